/*
 * Web page activity that loads the address from the Config.URL extra, or the application-wide url
 * when that is empty, and appends the logged-in user's token when "istoken" is set. While alive it
 * registers itself on SHApplication so other code can reach it, and on destroy it clears that
 * reference only if it still points here. Links with http or https schemes load inside the
 * WebView; any other scheme is passed to the system as a view intent. Back first walks the WebView
 * history before closing the page.
 */
package com.ixbero.shihua.activity.helper;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ixbero.shihua.R;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.utils.Config;
import com.ixbero.shihua.utils.LogU;

import org.xutils.view.annotation.ViewInject;

/**
 * 网页：打开 Config.URL 传入的地址（没有时用 SHApplication.url）；"istoken" 为 true 时带上登录 token
 */
public class WebViewActivity extends BaseActivity {
    private static final String TAG = "WebViewActivity";
    @ViewInject(R.id.ac_ad_wb)
    protected WebView mWebView;
    @ViewInject(R.id.ac_ad_progress)
    private ProgressBar mProgressBar;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_adwebview);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        mWebView.addJavascriptInterface(this, "JSInterface");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Other schemes go to another app; if no app can handle one, the exception is
                // swallowed and nothing happens. Because both branches return true, the WebView
                // never follows a link on its own here.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                    }
                } else {
                    view.loadUrl(url);
                }
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        SHApplication.getInstance().mWebViewActivity = this;
        String url = getIntent().getStringExtra(Config.URL);
        if (TextUtils.isEmpty(url)) {
            url = SHApplication.getInstance().url;
        }
        if (getIntent().getBooleanExtra("istoken", false) && SHApplication.getInstance().getUser_2() != null) {
            String token = SHApplication.getInstance().getUser_2().getToken();
            // Handles three cases: a URL ending in "token=" gets the value directly, one that
            // already has a query gets "&token=", and any other gets "?token="; for example,
            // a.html?id=1 becomes a.html?id=1&token=T.
            url += url.endsWith("token=") ? token : (url.contains("?") ? "&" : "?") + "token=" + token;
        }
        // Token values are masked before the URL is logged.
        LogU.e(TAG, "url" + url.replaceAll("token=[^&]*", "token=***"));
        mWebView.loadUrl(url);
    }

    @Override
    protected void initListener() {
    }

    /**
     * Reloads the application-wide url, not the address this page was opened with, and adds no
     * token.
     */
    public void refresh() {
        mWebView.loadUrl(SHApplication.getInstance().url);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // The check ensures that a newer instance which has already registered itself is not
        // cleared.
        if (SHApplication.getInstance().mWebViewActivity == this) {
            SHApplication.getInstance().mWebViewActivity = null;
        }
        super.onDestroy();
    }
}
