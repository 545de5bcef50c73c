/*
 * Opens a bank web page inside the activity with JavaScript and DOM storage enabled. initData
 * works out the address from the "url" extra, which is either a plain address or a JSON response.
 * The WebViewClient keeps every link inside the same WebView so its history builds up. The back
 * arrow and the system back key both go through onBackPressed, which walks back through that
 * history before closing.
 */
package com.ixbero.shihua.activity.kunlunbank;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.view.CustomTitle;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

/**
 * 昆仑银行页面：在本页打开 "url"（财务 H5 接口给出的页面地址），页内跳转不离开本页。
 */
public class KunLunBankActivity extends BaseActivity {
    @ViewInject(R.id.ac_kunlun_bank_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_kunlun_bank_webview)
    private WebView mWebView;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kunlun_bank);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("昆仑银行");
        mWebView.getSettings().setJavaScriptEnabled(true);
        mWebView.getSettings().setDomStorageEnabled(true);
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation in this WebView
                // instead of handing it to another app.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    protected void initData() {
        String url = getIntent().getStringExtra("url");
        // 调用页传来的是财务 H5 接口的原始应答时，页面地址在其 data 中
        if (url != null && url.trim().startsWith("{")) {
            try {
                url = new JSONObject(url).optString("data");
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        mWebView.loadUrl(url);
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Routing the title arrow through onBackPressed gives it the same history-first
                // behaviour as the hardware back key.
                onBackPressed();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // 页内有上一页时先返回上一页
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            finish();
        }
    }
}
