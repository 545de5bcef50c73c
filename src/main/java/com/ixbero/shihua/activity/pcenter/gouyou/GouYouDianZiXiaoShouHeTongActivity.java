/*
 * Shows the oil-purchase terms page from the server in a WebView under a fixed title and lets the
 * user share it. The share button logs the analytics event "h5_sharing" and then opens a share
 * sheet built from the app icon URL, the same terms page URL and the same title text.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import com.ixbero.shihua.http.Contants;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.helper.ShareSDKHelper;

import org.xutils.view.annotation.ViewInject;

/**
 * 电子销售合约
 */
public class GouYouDianZiXiaoShouHeTongActivity extends BaseActivity {
    @ViewInject(R.id.back_left)
    private ImageView imageBack;//左返回
    @ViewInject(R.id.back_right)
    private ImageView imageFenXiang;//右分享
    @ViewInject(R.id.tittle_center)
    private TextView textTitle;
    @ViewInject(R.id.ac_gouyoufuwuxieyi_wv)
    private WebView mWebView;//WebView展示内容

    @Override
    protected void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_gouyoufuwuxieyi);
    }

    @Override
    protected void initView(Bundle bundle) {
        textTitle.setText("示例平台购油条款");
    }

    @Override
    protected void initData() {
        // The address is built from Contants.SERVER, so it follows the configured server; the
        // share handler repeats the same path and the two must be kept in step.
        mWebView.loadUrl(Contants.SERVER + "web/H5Views/xieyi/xieyi.html");
    }

    @Override
    protected void initListener() {
        //左上角的返回
        imageBack.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //右上角的分享图标
        imageFenXiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The event is logged with a null attribute map, before the share sheet opens.
                MobclickAgent.onEventObject(GouYouDianZiXiaoShouHeTongActivity.this, "h5_sharing", null);
                // The terms page URL fills both the third and fourth arguments, after the icon
                // image URL.
                new ShareSDKHelper(
                        GouYouDianZiXiaoShouHeTongActivity.this,
                        Contants.SERVER + "web/download/app_icon.png",
                        Contants.SERVER + "web/H5Views/xieyi/xieyi.html",
                        Contants.SERVER + "web/H5Views/xieyi/xieyi.html",
                        "示例平台购油条款"
                ).showShare();
            }
        });
    }
}
