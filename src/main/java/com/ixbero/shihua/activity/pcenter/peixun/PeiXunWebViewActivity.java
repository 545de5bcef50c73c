/*
 * Shows a web page in a WebView, with the header text taken from the "huizhengce_title" intent
 * extra. The URL comes from the Config.URL extra or, when that is empty, from the url field on the
 * application singleton. When "istoken" is set and a user is present, the user's token is appended
 * to the URL. After each page finishes loading, the device UUID is passed into the page's
 * getIphoneCode script function. The share button copies the title and URL onto the application
 * singleton and opens ShareSDKHelper. The back key steps through the WebView history before it
 * finishes the activity with RESULT_OK.
 */
package com.ixbero.shihua.activity.pcenter.peixun;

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
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.helper.ShareSDKHelper;
import com.ixbero.shihua.utils.Config;
import com.ixbero.shihua.utils.DeviceUuidFactory;
import com.ixbero.shihua.utils.LogU;

import org.xutils.view.annotation.ViewInject;

public class PeiXunWebViewActivity extends BaseActivity {

    private static final String TAG = "PeiXunWebViewActivity";
    @ViewInject(R.id.detail_tittle)
    private TextView textTitle;
    @ViewInject(R.id.back)
    private ImageView imageBack;


    @ViewInject(R.id.ac_ad_wb)
    private WebView mWebView;
    @ViewInject(R.id.ac_ad_progress)
    private ProgressBar mProgressBar;

    @ViewInject(R.id.rightbuttonres)
    private ImageView imageFenXiang;
    /**
     * Read once in initView and reused as the share title.
     */
    private String title;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_peixun_webview);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title = getIntent().getExtras().getString("huizhengce_title");
        textTitle.setText("" + title);
    }

    @Override
    protected void initData() {
        initWebView();
    }

    @Override
    protected void initListener() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        imageFenXiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the same fallback as initWebView, but the token is appended only to a local
                // variable there, so the shared link never carries it.
                String share_url = TextUtils.isEmpty(getIntent().getStringExtra(Config.URL)) ? SHApplication.getInstance().url : getIntent().getStringExtra(Config.URL);
                // Fields on the application singleton are set before showShare is called, so they
                // hold this page's values; sharing_type is cleared to an empty string.
                SHApplication.getInstance().share_title = title;
                SHApplication.getInstance().share_url = share_url;
                SHApplication.getInstance().sharing_type = "";
                SHApplication.getInstance().mContext = PeiXunWebViewActivity.this;
                // The share icon URL is built from the server base, and share_url is passed for
                // both link arguments.
                new ShareSDKHelper(PeiXunWebViewActivity.this, Contants.SERVER + "web/download/app_icon.png",
                        share_url, share_url, title).showShare();
            }
        });
    }

    private void initWebView() {
        // A missing or empty extra falls back to the application-wide url.
        String url = TextUtils.isEmpty(getIntent().getStringExtra(Config.URL)) ? SHApplication.getInstance().url : getIntent().getStringExtra(Config.URL);
        // Defaults to false, so a token is added only when a caller asks for it.
        boolean istoken = getIntent().getBooleanExtra("istoken", false);
        if (SHApplication.getInstance().getUser_2() != null) {
            if (istoken) {
                // When the URL already ends with "token=", only the value is added:
                // "p?id=2&token=" becomes "p?id=2&token=abc".
                if (url.substring(url.length()-6,url.length()).equals("token=")){
                    url = url + SHApplication.getInstance().getUser_2().getToken();
                }else {
                    url = url + (url.contains("?") ? "&" : "?") + "token=" + SHApplication.getInstance().getUser_2().getToken();
                }


            }
        }
        mWebView.loadUrl(url);
        LogU.e(TAG, "url" + url);
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = mWebView.getSettings();

        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        // Downloads are handed to whatever app handles ACTION_VIEW for the URL; if none exists,
        // the exception is swallowed and nothing happens.
        mWebView.setDownloadListener(new DownloadListener() {
            public void onDownloadStart(String url,
                                        String userAgent, String contentDisposition, String mimetype,
                                        long contentLength) {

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
                // At 100 the bar is hidden; below that it only tracks the percentage.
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
                // http and https links are loaded in this same WebView; returning true stops the
                // WebView from loading them a second time itself.
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    view.loadUrl(url);
                    return true;
                }

                // other schemes are handed to the system
                else {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                        // do nothing
                    }
                    // Returns true even when no app took the intent, so the WebView never tries to
                    // load a non-web scheme.
                    return true;
                }

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // A new factory is created after every finished page, so each navigation passes
                // the UUID to the page again.
                DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(PeiXunWebViewActivity.this);
                String deviceId = "" + deviceUuidFactory.getUuid();
                // The ID is placed inside double quotes, building a call such as
                // getIphoneCode("id") that runs through a javascript: URL.
                String key = "getIphoneCode(\"" + deviceId + "\")";
                view.loadUrl("javascript:" + key);
            }
        });

    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the WebView history; only when there is none left does the next branch
        // close the activity.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();

            return true;
        }
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Sets RESULT_OK with an empty intent, so a caller started for result sees success on
            // any back-key exit.
            setResult(RESULT_OK, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 刷新页面
     */
    public void refresh() {
        // Reloads the application-wide url, not the intent's URL, and no token is appended here.
        String url = SHApplication.getInstance().url;
        LogU.e(TAG, "url" + url);
        mWebView.loadUrl(url);
    }


}
