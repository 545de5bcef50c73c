/*
 * Displays the purchase service agreement page from the server in a WebView under a titled header,
 * and tapping the header closes the screen.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import com.ixbero.shihua.http.Contants;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 类的作用：购油服务协议
 */
public class GouYouFuWuXieYiActivity extends BaseActivity {
    @ViewInject(R.id.ac_gouyoufuwuxieyi_title)
    private CustomTitle mCustomTitle;//title
    @ViewInject(R.id.ac_gouyoufuwuxieyi_wv)
    private WebView mWebView;//WebView展示内容

    @Override
    protected void initLayout(Bundle bundle) {
        setContentView(R.layout.activity_gouyoufuwuxieyi);
    }

    @Override
    protected void initView(Bundle bundle) {
        mCustomTitle.setTitle("购油服务协议");
    }

    @Override
    protected void initData() {
        mWebView.loadUrl(Contants.SERVER + "web/H5Views/html/user_protocol.html");
    }

    @Override
    protected void initListener() {
        //左上角的返回
        mCustomTitle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
