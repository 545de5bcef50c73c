/*
 * Loads a server-hosted web page into a WebView. init builds the full address from the web base,
 * the user's token and an HH:mm stamp, then initWebView loads it and attaches clients. A progress
 * bar tracks loading. One text button closes the screen and the other steps back through web
 * history, while the hardware back key closes the activity instead of navigating the page.
 */
package com.ixbero.shihua.activity.pcenter;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.http.Contants;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.view.annotation.ViewInject;

public class JiFenChouJiangActivity extends BaseActivity {
    @ViewInject(R.id.fg_webview)
    private WebView mWebView;
    @ViewInject(R.id.ac_ad_progress)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.back)
    private TextView textBack;
    @ViewInject(R.id.fanhui)
    private TextView textFH;

    /**
     * Relative page path; init prefixes the web base onto this field, so init must run only once
     * per instance or the base would be added twice.
     */
    private String url = "/H5Views/slot-machine/";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jifen_choujiang);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        init();
    }

    @Override
    protected void initListener() {
        textBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textFH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mWebView.canGoBack()) {//允许webView后退历史访问则
                    mWebView.goBack();//让webView后退
                }
            }
        });
    }

    private void init() {
        SimpleDateFormat simple = new SimpleDateFormat("HH:mm");
        // The random value is the current hour and minute, so it changes at most once a minute and
        // two loads within the same minute use the same address.
        String random = simple.format(new Date(System.currentTimeMillis()));
        url = Contants.API.WEB + url;
        // The token comes from the user returned by getUser_2 and goes in the query string before
        // the time stamp.
        String webUrl = url + "?token=" + SHApplication.getInstance().getUser_2().getToken() + "&random=" + random;
        initWebView(webUrl);
        // The logged address leaves out the token.
        Log.e("JiFenChouJiangActivity", url + "?random=" + random);
    }

    /**
     * 初始化WebView
     */
    private void initWebView(String webUrl) {
        mWebView.loadUrl(webUrl);
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true); //支持viewport属性
        webSettings.setLoadWithOverviewMode(true); //图片适应WebView大小
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden, and nothing here shows it again, so later page loads
                // show no progress.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress); //设置当前进度
                }
                super.onProgressChanged(view, newProgress);
            }

        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Below API 26, http and https links load in this WebView and any other scheme is
                // sent to an ACTION_VIEW intent, with failures ignored; on API 26 and later it
                // returns false, so the WebView loads the link itself.
                int apiVersion = Build.VERSION.SDK_INT;
                if (apiVersion < Build.VERSION_CODES.O) {
                    if (url.startsWith("http:") || url.startsWith("https:") ) {
                        view.loadUrl(url);
                        return true;
                    }
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        //没有可打开该链接的应用时忽略
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back closes the screen rather than going back in the page history; only the textFH
        // button navigates history.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
                finish();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
