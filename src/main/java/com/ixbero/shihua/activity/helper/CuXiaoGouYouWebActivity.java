package com.ixbero.shihua.activity.helper;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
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

import com.umeng.analytics.MobclickAgent;
import com.ixbero.shihua.R;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.GetWeiDuCountForm;
import com.ixbero.shihua.bean.MessageEvent;
import com.ixbero.shihua.helper.ShareSDKHelper;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.DeviceUuidFactory;
import com.ixbero.shihua.utils.LogU;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Request;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ViewInject;

/**
 * 促销购油页面
 */

public class CuXiaoGouYouWebActivity extends BaseActivity {


    private static final String TAG = "CuXiaoGouYouWebActivity";
    @ViewInject(R.id.back)
    private ImageView imageBack;

    @ViewInject(R.id.rightbuttonres)
    private ImageView imageFenXiang;
    @ViewInject(R.id.detail_tittle)
    private TextView textTitle;
    @ViewInject(R.id.ac_ad_wb)
    private WebView mWebView;
    @ViewInject(R.id.ac_ad_progress)
    private ProgressBar mProgressBar;
    private String title;
    private String imgUrl;
    private String url = "";
    /**
     * 页面初始化监听
     *
     * @param savedInstanceState 页面bundle缓存
     */
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cuxiaogouyou_webview);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        title = getIntent().getExtras().getString("huizhengce_title");
        imgUrl = getIntent().getExtras().getString("huizhengce_url");
        url = getIntent().getExtras().getString("huizhengce_url_new");
        textTitle.setText(title + "");
    }

    @Override
    protected void initData() {
        initWebView();
    }

    @Override
    protected void initListener() {
        imageBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        imageFenXiang.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                MobclickAgent.onEventObject(CuXiaoGouYouWebActivity.this, "h5_sharing", null);
                SHApplication.getInstance().share_title = title;
                SHApplication.getInstance().share_url = url;
                SHApplication.getInstance().sharing_type = "";
                SHApplication.getInstance().mContext = CuXiaoGouYouWebActivity.this;
                new ShareSDKHelper(CuXiaoGouYouWebActivity.this, imgUrl, url,
                        url, title).showShare();
            }
        });
    }

    private void initWebView() {
        mWebView.loadUrl(url + "");
        LogU.e(TAG, "url" + url);
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = mWebView.getSettings();
        //允许使用宽视域
        webSettings.setUseWideViewPort(true);
        //让网页自适应屏幕显示
        webSettings.setLoadWithOverviewMode(true);
        //使网页支持打开js
        webSettings.setJavaScriptEnabled(true);
        //显示缩放控件
        webSettings.setBuiltInZoomControls(true);
        //显示网络图片
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 下载监听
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
                if (newProgress == 100) {
                    /**
                     * 隐藏加载进度条
                     */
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
                    view.loadUrl(url);
                    return true;
                }
                try {
                    // 以下固定写法
                    final Intent intent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    // 防止crash (如果手机上没有安装处理某个scheme开头的url的APP, 会导致crash)
                    return true;// 没有安装该app时，返回true，表示拦截自定义链接，但不跳转，避免弹出上面的错误页面
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String UUID = "" + new DeviceUuidFactory(CuXiaoGouYouWebActivity.this).getUuid();
                view.loadUrl("javascript:getIphoneCode(\"" + UUID + "\")");
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }
        if (mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        }
        setResult(RESULT_OK, new Intent());
        finish();
        return true;
    }

    public void refresh() {
        String url = SHApplication.getInstance().url;
        LogU.e(TAG, "url" + url);
        mWebView.loadUrl(url);
    }

    public void getWeiDuCount() {
        Map<String, Object> params = new HashMap<String, Object>();
        okHttpHelper.post(Contants.API.GETWEIDUCOUNT, null, new SpotsCallback<GetWeiDuCountForm>(this) {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onError(String message, int errorCode) {
            }

            @Override
            public void onSuccess(String message, GetWeiDuCountForm response) throws IOException {
                EventBus.getDefault().post(new MessageEvent(response.getCount()));
                SHApplication.getInstance().weiDuCount = response.getCount();
                LogU.e("获取惠政策未读信息=======", response.getCount() + "");
            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {
            }
        });
    }

}
