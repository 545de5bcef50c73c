/*
 * Shows a web page in an in-app WebView, with a title bar, a back key and a share button.
 * initWebView takes the URL from the launching intent or, failing that, from the application-wide
 * default. It appends the signed-in user's token when the "istoken" extra asks for it, loads the
 * page and turns on zoom, JavaScript and DOM storage. Downloads and links with schemes other than
 * http or https go to other apps through ACTION_VIEW intents, while web links stay in the view.
 * The activity registers itself on the application singleton while alive, so holders of that
 * reference can call refresh to load the default URL.
 */
package com.ixbero.shihua.activity.helper;

import com.ixbero.shihua.http.Contants;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.helper.ShareSDKHelper;
import com.ixbero.shihua.utils.Config;
import com.ixbero.shihua.utils.LogU;

import org.xutils.view.annotation.ViewInject;

public class GuidePagesWebActivity extends BaseActivity {
    @ViewInject(R.id.rightbuttonres)
    private ImageView imageFenXiang;
    private static final String TAG = "GuidePagesWebActivity";
    @ViewInject(R.id.ac_ad_wb)
    private WebView mWebView;
    @ViewInject(R.id.back)
    private ImageView imageBack;
    @ViewInject(R.id.detail_tittle)
    private TextView textTitle;
    @ViewInject(R.id.ac_ad_progress)
    private ProgressBar mProgressBar;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_guidepages_web);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers this instance on the application singleton; onDestroy sets the field back to
        // null, so it is non-null only while this screen exists.
        SHApplication.getInstance().mGuidePagesWebActivity = this;
        textTitle.setText("示例公司-畅行宝");
    }

    @Override
    protected void initData() {
        initWebView();
    }

    private void initWebView() {
        //若URL为空，则取默认URL
        String url = "";
        // A missing or empty URL extra falls back to the application-wide url, the same choice the
        // share button makes.
        if (TextUtils.isEmpty(getIntent().getStringExtra(Config.URL)))
            url = SHApplication.getInstance().url;
        else
            url = getIntent().getStringExtra(Config.URL);
        boolean isToken = getIntent().getBooleanExtra("istoken", false);
        if (null != SHApplication.getInstance().getUser_2() && isToken) {
            if (url.substring(url.length() - 6, url.length()).equals("token="))
                url += SHApplication.getInstance().getUser_2().getToken();
            else
                url += (url.contains("?") ? "&" : "?") + "token=" + SHApplication.getInstance().getUser_2().getToken();
        }

        mWebView.loadUrl(url);
        // 日志中隐藏token
        LogU.e(TAG, "url" + url.replaceAll("token=[^&]*", "token=***"));
        mWebView.setVerticalScrollbarOverlay(true); // 指定垂直滚存的风格   
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true); //能够与Javascript交互  
        webSettings.setBuiltInZoomControls(true);//使用内置缩放控件
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);// 支持缩放
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // Downloads are not handled in the WebView; the URL is handed to any app that can view it,
        // and if no such app exists the click is dropped silently.
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden, and nothing here makes it visible again for later page
                // loads.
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
                // Schemes such as tel: or an app scheme open in an external app, and a failure to
                // find one is ignored; http and https links are loaded again in this view. Because
                // both branches return true, the WebView never performs the navigation itself.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                .parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                } else {
                    view.loadUrl(url);
                    return true;
                }
            }
        });
    }

    @Override
    protected void initListener() {
        imageFenXiang.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The shared link is the intent or default URL as given, without the token that
                // initWebView adds.
                String url = "";
                if (TextUtils.isEmpty(getIntent().getStringExtra(Config.URL)))
                    url = SHApplication.getInstance().url;
                else
                    url = getIntent().getStringExtra(Config.URL);

                // The share title, URL and context are also placed on the application singleton
                // before the share sheet is shown.
                SHApplication.getInstance().share_title = "畅行宝";
                SHApplication.getInstance().share_url = url;
                SHApplication.getInstance().sharing_type = "";
                SHApplication.getInstance().mContext = GuidePagesWebActivity.this;
                ShareSDKHelper shareSDKHelper = new ShareSDKHelper(GuidePagesWebActivity.this, Contants.SERVER + "web/download/app_icon.png", url, url, "畅行宝");
                shareSDKHelper.showShare();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history. Only when no history is left does it return RESULT_OK
        // with an empty intent and close the screen. Other keys get the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        SHApplication.getInstance().mGuidePagesWebActivity = null;
        super.onDestroy();
    }

    /**
     * Loads the application-wide url rather than the intent URL, and adds no token.
     */
    public void refresh() {
        String url = SHApplication.getInstance().url;
        LogU.e(TAG, "url" + url);
        mWebView.loadUrl(url);
    }

}
