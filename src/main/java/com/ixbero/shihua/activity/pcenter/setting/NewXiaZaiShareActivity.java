/*
 * Shows a QR code for a download page built from the server base URL, and offers to share that
 * link. initView draws the QR code into imageView. The share button writes the title, URL and this
 * activity into app-wide fields on SHApplication, then builds a ShareSDKHelper with an icon URL,
 * the link and the title and shows its share UI. Tapping the title bar closes the screen.
 */
package com.ixbero.shihua.activity.pcenter.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.helper.ShareSDKHelper;
import com.ixbero.shihua.utils.ZXingUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.view.annotation.ViewInject;

public class NewXiaZaiShareActivity extends BaseActivity {

    @ViewInject(R.id.ac_xiazai_share_btn)
    private Button button;

    @ViewInject(R.id.ac_gouyou_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_xiazai_img)
    private ImageView imageView;

    /**
     * These run as field initializers, so time holds the clock at the moment the activity object
     * is constructed.
     */
    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm:ss");
    Date curDate = new Date(System.currentTimeMillis());
    String time = simpleDateFormat.format(curDate);
    private String apkUrl = Contants.SERVER + "web/H5Views/html/shareDownLoadLink.html";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_xiazai_share);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        ZXingUtils.Create2QR(apkUrl, imageView);
        mCustomTitle.setTitle("下载分享");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // These app-wide fields are written before showShare is called and stay set after
                // this screen closes.
                SHApplication.getInstance().share_title = "示例应用";
                SHApplication.getInstance().share_url = apkUrl;
                SHApplication.getInstance().sharing_type = "";
                SHApplication.getInstance().mContext = NewXiaZaiShareActivity.this;
                ShareSDKHelper sharesdkHelper = new ShareSDKHelper(NewXiaZaiShareActivity.this,
                        Contants.SERVER + "web/download/app_icon.png", apkUrl, apkUrl, "示例应用");
                sharesdkHelper.showShare();
            }
        });

        // The listener is on the whole title view, so a tap anywhere on it finishes the activity.
        mCustomTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
