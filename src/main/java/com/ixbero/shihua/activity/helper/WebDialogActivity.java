/*
 * Shows a web page in a dialog-styled activity. The URL is read from the "newweburl" intent extra
 * and loaded into a Tencent X5 WebView. The WebView has JavaScript, DOM storage and zoom enabled
 * and a transparent background.
 */
package com.ixbero.shihua.activity.helper;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.ixbero.shihua.R;

public class WebDialogActivity extends Activity {


    WebView mWebView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.web_dialog);
        mWebView = (WebView) findViewById(R.id.ac_ad_wb);
        initWebView();

    }
    private void initWebView() {
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = mWebView.getSettings();
        String ua = webSettings.getUserAgentString();
        // Appending ";Sale" keeps the default user agent but lets the page detect it is running
        // inside this app.
        webSettings.setUserAgentString(ua + ";Sale");//修改Webview的User-Agent
        webSettings.setLoadWithOverviewMode(true);//以概览模式加载页面
        /***
         * 设置webview背景透明
         */

        webSettings.setJavaScriptEnabled(true);
        mWebView.setBackgroundColor(Color.TRANSPARENT);
        // Alpha 1 out of 255 makes the view background almost fully transparent.
        mWebView.getBackground().setAlpha(1);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        // 设置websettings 声明web页面的访问权限
        webSettings.setSupportZoom(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // Pages loaded from file URLs cannot read other files or reach other origins through
        // scripts.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        mWebView.setVerticalScrollbarOverlay(true);

        // Page scripts can call this activity's exposed methods through the name "JSInterface".
        mWebView.addJavascriptInterface(this, "JSInterface");

        mWebView.loadUrl(getIntent().getExtras().getString("newweburl"));
    }

}
