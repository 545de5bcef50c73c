/*
 * Shows a driver's detail page, an HTML page from the server, inside a WebView under a title bar.
 * initData reads the driver id from the "jiashiyuanid" extra. init then builds the full address
 * from the web base, the relative path, the logged-in user's token, that id and the current time,
 * and passes it to initWebView. initWebView starts the load, turns on JavaScript, zoom and
 * fit-to-width, and shows load progress in a bar. It keeps web links inside the view and sends
 * other schemes to outside apps, and the back key walks the page history before leaving.
 */
package com.ixbero.shihua.activity.qiangdan;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.view.CustomTitle;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.view.annotation.ViewInject;

public class JiaShiYuanDetailsActivity extends BaseActivity {

    private static final String TAG = "JiaShiYuanDetailsActivity";
    @ViewInject(R.id.ac_kf_title)
    private CustomTitle customTitle;
   @ViewInject(R.id.ac_ad_wb)
   private WebView mWebView;
    @ViewInject(R.id.ac_ad_progress)
    private ProgressBar mProgressBar;

    private String jiashiyuanID;
    /**
     * This is a relative path: init overwrites the field with the base-prefixed form, and initData
     * calls init once.
     */
    private String url = "/H5Views/html/Driver_detail.html";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jiashiyuan_details);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("驾驶员详情");
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        jiashiyuanID = bundle.getString("jiashiyuanid");
        init();

    }

    private void init() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        // The current hour and minute, for example 09:05, go at the end of the address, so the
        // address changes from one minute to the next.
        String MSG = simpleDateFormat.format(new Date(System.currentTimeMillis()));
        url = Contants.API.WEB + url;
        // Needs a logged-in user, because the token is read straight from getUser_2().
        initWebView(url + "?token=" + SHApplication.getInstance().getUser_2().getToken() + "&driver_id=" + jiashiyuanID + "&random" + MSG);
    }


    @SuppressLint("SetJavaScriptEnabled")
    private void initWebView(String url) {
        mWebView.loadUrl(url);
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings settings = mWebView.getSettings();
        // A wide viewport with overview mode lays the page out at its full width and then scales
        // it to fit the screen.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Once progress reaches 100 the bar is hidden, and nothing here shows it again, so
                // later page loads in this view show no progress.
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
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    // Web links load in this same view; returning true tells the WebView not to
                    // handle the address itself.
                    view.loadUrl(url);
                    return true;
                }
                // Non-web schemes are handed to other apps
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    JiaShiYuanDetailsActivity.this.startActivity(intent);
                } catch (Exception e) {
                }
                // True is returned whether or not an app was found, so a scheme such as tel: is
                // never loaded as a page, and the exception for a missing handler is dropped.
                return true;
            }
        });
    }

    @Override
    protected void initListener() {
        // The title-bar back closes at once, skipping both the web history step and the RESULT_OK
        // result that the back key sets.
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web history. Otherwise back finishes the activity with RESULT_OK and
        // an empty intent, and the key is reported as handled. Other keys get default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK, new Intent());
            finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
