/*
 * Builds a manager-evaluation H5 page address from the branch and manager ids passed in the intent
 * plus the logged-in user's token, and shows that page in a WebView. initData calls initWebView,
 * which appends the query parameters to the relative path set in the constructor and puts the web
 * base address in front. It then loads the page and configures settings and clients. Link handling
 * keeps same-host H5Views pages inside the WebView, hands non-http schemes to the system, and
 * closes the screen three seconds after any other http link. The back key and the back text step
 * through WebView history before leaving.
 */
package com.ixbero.shihua.activity.index.dianpin;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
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
import com.ixbero.shihua.utils.LogU;

import org.xutils.view.annotation.ViewInject;

public class DianPinActivity extends BaseActivity {
    private static final String TAG = "WebViewActivity";
    @ViewInject(R.id.ac_dianpin_title)
    private TextView mCustomTitle;
    /*
    上面这个是标题栏
     */
    @ViewInject(R.id.ac_ad_progress) //进度条
    private ProgressBar mProgressBar;
    @ViewInject(R.id.ac_ad_wb)
    private WebView mWebView; //webView

    @ViewInject(R.id.fanhui)
    private TextView textBack;

    private String url;
    private String resultURL;
    public DianPinActivity() {
        // The relative path ends in "?", so the first parameter is appended without "&".
        this.url = "/H5Views/html/leader_assess.html?";
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dianpin);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        initWebView();
    }

    private void initWebView() {
        Bundle bundle=getIntent().getExtras();
        String accept_branch_id=bundle.getString("brandid");
        /*分公司id*/
        url=url+"accept_branch_id="+accept_branch_id;
        String managerId=bundle.getString("managerid");
        url=url+"&manager_id="+managerId;
        url=Contants.API.WEB+url;
        // Without a logged-in user the method returns here, so nothing is loaded and none of the
        // settings or clients below are installed.
        if (SHApplication.getInstance().getUser_2() == null) {
            return;
        }
        url=url+"&token="+SHApplication.getInstance().getUser_2().getToken();
        mWebView.loadUrl(url);
        // 日志中不输出 token
        LogU.e(TAG, "url" + url.substring(0, url.indexOf("&token=")));
        mWebView.setVerticalScrollbarOverlay(true);
        android.webkit.WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);// 设置可用JavaScript
        settings.setBuiltInZoomControls(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        // Mixed-content mode exists only from Lollipop on, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        /*下面这一段是用来点击下载*/
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                // The download address is opened with ACTION_VIEW; if no app can handle it the
                // exception is ignored and nothing happens.
                Uri uri = Uri.parse(url);
                Intent intent = new Intent(Intent.ACTION_VIEW,uri);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException ignored) {
                }
            }
        });
        /*进度条*/
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                if (newProgress == 100) {
                    // 网页加载完成
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    // 网页加载中
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);

            }
        });
        //处理网页链接
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Non-http schemes are passed to the system, and any failure to open them is
                // swallowed.
                if(!url.startsWith("http:") && !url.startsWith("https:") ) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                }else{
                    if(isH5ViewsPage(url)){
                        view.loadUrl(url);
                    }else{
                        // An http link outside the H5Views pages is not loaded; the screen closes
                        // after 3000 ms instead.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        },3000);
                    }
                }
                return true;
            }
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Reads the WebView's current address rather than the callback argument, and logs
                // it only when it contains "jingli_dianping".
                resultURL=mWebView.getUrl();
                if(resultURL.contains("jingli_dianping")){
                    Log.e("resultURL=======",resultURL);
                }
            }
        });


    }

    /**
     * Returns true only when the page host equals the web base host, ignoring case, and the
     * address contains "H5Views". An address with no host, such as a relative one, yields false.
     */
    private boolean isH5ViewsPage(String pageUrl) {
        String host = Uri.parse(pageUrl).getHost();
        String baseHost = Uri.parse(Contants.API.WEB).getHost();
        return host != null && host.equalsIgnoreCase(baseHost) && pageUrl.contains("H5Views");
    }

    @Override
    protected void initListener() {
        mCustomTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back text only steps back in history and does nothing when there is none,
                // unlike the title, which closes the screen.
                if(mWebView.canGoBack()){
                    mWebView.goBack();
                }
            }
        });
    }
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key first walks back through WebView history and other keys get the default
        // handling. Back with no history left returns RESULT_OK with an empty intent and closes
        // the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        setResult(RESULT_OK, new Intent());
        finish();
        return true;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();

    }
    
}
