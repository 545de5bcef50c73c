/*
 * Shows a QR code for the app's download page and lets the user share that page. The page link is
 * built from Contants.SERVER when the activity object is created. It is encoded into the image in
 * initView and passed to ShareSDKHelper on each share. Before sharing, the click handler logs an
 * analytics event and writes the title, link, type and this activity into fields of the
 * SHApplication instance.
 */
package com.ixbero.shihua.activity.pcenter.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import com.umeng.analytics.MobclickAgent;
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

/*下载分享页面
* */
public class XiaZaiShareActivity extends BaseActivity {
    @ViewInject(R.id.ac_xiazai_img)
    private ImageView imageView;

    @ViewInject(R.id.ac_xiazai_share_btn)
    private Button button;

    @ViewInject(R.id.ac_gouyou_title)
    private CustomTitle mCustomTitle;

    /**
     * time is set once in the constructor from curDate as HH:mm:ss, e.g. "14:05:09"; no other code
     * in this class reads it.
     */
    SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
    String time;
    Date curDate = new Date(System.currentTimeMillis());//获取当前时间
    private String apkUrl = Contants.SERVER + "web/H5Views/html/shareDownLoadLink.html";

    public XiaZaiShareActivity() {
        time = sdf.format(curDate);
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_xiazai_share);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The QR code encodes the same page link that the share button sends out.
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

                //友盟统计
                MobclickAgent.onEventObject(XiaZaiShareActivity.this, "download_sharing", null);
                // These application-wide fields are overwritten on every tap with this page's
                // title, link, an empty type and a reference to this activity.
                SHApplication.getInstance().share_title = "示例商城";
                SHApplication.getInstance().share_url = apkUrl;
                SHApplication.getInstance().sharing_type = "";
                SHApplication.getInstance().mContext = XiaZaiShareActivity.this;
                // The page link is passed twice, next to the icon address built from the same
                // server base and the share title.
                ShareSDKHelper shareSDKHelper = new ShareSDKHelper(XiaZaiShareActivity.this,
                        Contants.SERVER + "web/download/app_icon.png",
                        apkUrl, apkUrl, "示例商城");
                shareSDKHelper.showShare();
            }
        });

        // The listener is on the whole title view, not only its back button, so a click anywhere
        // on the title closes the screen.
        mCustomTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
