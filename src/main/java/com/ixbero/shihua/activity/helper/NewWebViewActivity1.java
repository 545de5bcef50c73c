/*
 * Hosts an in-app web page whose start URL comes from the launching intent and, when a user is
 * signed in, is extended with the user's token, an order id and the current HH:mm time before
 * loading. Page scripts reach the activity through the methods exposed as JSInterface: they can
 * close the screen, open other activities, save an image, or choose the source for a pending file
 * upload. For an upload, the chrome client stores the WebView's callback, the page then calls
 * getFileChooserType to start the gallery or camera, and onActivityResult delivers the chosen Uri
 * and clears the callback. The activity is stored on SHApplication from initView until onDestroy,
 * and refresh reloads the URL held in SHApplication.url.
 */
package com.ixbero.shihua.activity.helper;

import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.kunlunbank.KunLunBankActivity;
import com.ixbero.shihua.activity.pcenter.orderpingjia.OrderPJActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.utils.DeviceUuidFactory;
import com.ixbero.shihua.utils.DonwloadSaveImg;
import com.ixbero.shihua.utils.LogU;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.view.annotation.ViewInject;

public class NewWebViewActivity1 extends BaseActivity {

    private static final String TAG = "NewWebViewActivity1";

    /**
     * Filled by xUtils view injection from the layout; initWebView dereferences it, so injection
     * must be done before initData runs.
     */
    @ViewInject(R.id.ac_ad_wb)
    private WebView mWebView;
    @ViewInject(R.id.ac_ad_progress)
    private ProgressBar mProgressBar;

    /**
     * Holds the full start URL, not an id; after initWebView it also supplies the reference host
     * for shouldOverrideUrlLoading.
     */
    private String flagId = "";
    private String orderId = "";

    @Override
    protected void initListener() {

    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_webview);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Stays set until onDestroy clears it, so code holding the application instance can reach
        // this screen, for example to call refresh.
        SHApplication.getInstance().mNewWebViewActivity1 = this;
    }

    @Override
    protected void initData() {
        // Both values are read through getExtras, so the intent must carry a bundle; a missing key
        // gives null.
        flagId = getIntent().getExtras().getString("newweburl");
        orderId = getIntent().getExtras().getString("order_id");
        initWebView();
    }

    private void initWebView() {
        // 格式化时间
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
        Date curDate = new Date(System.currentTimeMillis());// 获取当前时间
        // The random value is the HH:mm time, so it changes only once a minute.
        String time = simpleDateFormat.format(curDate);
        // Without a user the URL is loaded exactly as it was passed in.
        if (SHApplication.getInstance().getUser_2() != null) {
            // flagId must be at least six characters long here, since its last six are compared. A
            // URL ending in "token=" only needs the value, giving
            // "...token=<token>&order_id=<id>&random=14:05"; otherwise a whole token parameter is
            // added, after "&" if the URL already has a query and after "?" if it does not.
            if (flagId.substring(flagId.length() - 6, flagId.length()).equals("token=")) {
                flagId += SHApplication.getInstance().getUser_2().getToken() + "&order_id=" + orderId + "&random=" + time;
            } else {
                flagId += (flagId.contains("?") ? "&" : "?") + "token=" + SHApplication.getInstance().getUser_2().getToken() + "&order_id=" + orderId + "&random=" + time;
            }
        }
        LogU.e(TAG + " ===", flagId);
        mWebView.loadUrl(flagId);
        LogU.e(TAG, "url" + flagId);
        mWebView.setVerticalScrollbarOverlay(true);

        //WebView加载web资源
        WebSettings webSettings = mWebView.getSettings();
        // Every request from this view carries the default agent followed by ";Sale".
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";Sale");
        webSettings.setUseWideViewPort(true);//设置webview推荐使用的窗口
        webSettings.setLoadWithOverviewMode(true);//是否使用overview模式加载页面 自适应屏幕大小
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);//显示放大缩小 controler  设置支持缩放
        webSettings.setBlockNetworkImage(false);//是否显示网络图像
        webSettings.setDomStorageEnabled(true);//设置支持dom存储
        webSettings.setSupportZoom(true);//设置支持缩放
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // Every load goes to the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//不使用缓存
        // Pages loaded from file URLs cannot read other files or other origins.
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebView.setVerticalScrollbarOverlay(true);
        // Exposes this activity's @JavascriptInterface methods to page scripts as the global
        // JSInterface object.
        mWebView.addJavascriptInterface(this, "JSInterface");
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden, and nothing in this class shows it again for later
                // loads.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }


            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                uploadMessage = uploadMsg;
            }

            public void openFileChooser(ValueCallback uploadMsg, String acceptType) {
                uploadMessage = uploadMsg;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                uploadMessage = uploadMsg;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true keeps the request pending without opening a picker; the page must
                // call getFileChooserType for a gallery or camera to start.
                uploadMessageAboveL = filePathCallback;
                return true;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling aborts any load whose certificate fails validation.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // 本站网页链接在当前WebView中加载
                if (url.startsWith("http:") || url.startsWith("https:")) {
                    String host = Uri.parse(url).getHost();
                    // Only links to the same host as the start URL stay in this WebView.
                    if (host != null && host.equalsIgnoreCase(Uri.parse(flagId).getHost())) {
                        view.loadUrl(url);
                        return true;
                    }
                }

                // 其他协议交给系统处理
                try {
                    // Other schemes and links to other hosts go to whatever app handles
                    // ACTION_VIEW; if none can, the exception is swallowed.
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {

                }
                // Returns true in every case, so the WebView never loads the URL on its own.
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                String deviceId = "" + new DeviceUuidFactory(NewWebViewActivity1.this).getUuid();
                Log.e(TAG, "\u8bbe\u5907\u552f\u4e00\u6807\u5fd7\uff1a" + deviceId);
                // Runs after each finished page, in-site navigations included, passing the device
                // id in double quotes to the page's getIphoneCode function.
                view.loadUrl("javascript:getIphoneCode(\"" + deviceId + "\")");
            }
        });

        // This load happens after the clients and the JSInterface are attached, so it is handled
        // by them.
        mWebView.loadUrl(flagId);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the web history; only when there is none does it finish with RESULT_OK
        // and an empty intent.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();// 返回前一个页面
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            setResult(RESULT_OK, new Intent());
            this.finish();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        SHApplication.getInstance().mNewWebViewActivity1 = null;
        super.onDestroy();
    }

    @Override
    @JavascriptInterface
    public void closePage() {
        LogU.e("\u8c03\u7528h5\u754c\u9762\u7684\u65b9\u6cd5", "===\u8c03\u7528\u8be5\u65b9\u6cd5\u4e86closePage\uff01");
        finish();
    }

    @JavascriptInterface
    public void myZh(String text) {
        LogU.e("\u6d4b\u8bd5h5\u8c03\u7528\u5b89\u5353\u65b9\u6cd5=", "\u8c03\u7528\u6210\u529f\u4e86\uff01");
        // Opens KunLunBankActivity with the page's text under the "url" extra.
        Intent mIntent = new Intent(NewWebViewActivity1.this, KunLunBankActivity.class);
        mIntent.putExtra("url", text);
        NewWebViewActivity1.this.startActivity(mIntent);
    }

    @JavascriptInterface
    public void getFileChooserType(int fileChooserType) {
        LogU.e("\u8c03\u7528h5\u754c\u9762\u7684\u65b9\u6cd5", "\u8c03\u7528\u8be5\u65b9\u6cd5\u4e86getFileChooserType\uff01");
        // Values other than 0 and 1 start nothing, leaving any pending upload callback unanswered.
        switch (fileChooserType) {
            case 0:
                takePhoto();
                break;
            case 1:
                takeCamera();
                break;
        }
    }

    /**
     * 从相册选择图片
     */
    private void takePhoto() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * 拍照
     */
    private void takeCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) { //判断存储卡是否可以用，可用进行存储
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            // Every capture targets DCIM/image.jpg, so each new photo replaces the previous one;
            // onActivityResult rebuilds the same path to read it.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(path, IMAGE_FILE_NAME)));
        }
        startActivityForResult(intent, FILE_CAMERA_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result that arrives with no pending callback is ignored.
        if (uploadMessage == null && uploadMessageAboveL == null)
            return;
        // On cancel or failure, null is delivered to whichever callbacks are pending and both are
        // cleared, so the page's request is answered.
        if (resultCode != RESULT_OK) {
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(null);
                uploadMessageAboveL = null;
            }
            if (uploadMessage != null) {
                uploadMessage.onReceiveValue(null);
                uploadMessage = null;
            }
            return;
        }
        if (requestCode == FILE_CAMERA_RESULT_CODE) {
            Uri selected = null;
            // If storage is not mounted, a toast is shown and selected stays null, so the page
            // receives a null Uri, wrapped in an array for the newer callback.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {  //判断存储卡是否可以用，可用进行存储
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File cameraFile = new File(path, IMAGE_FILE_NAME);
                selected = Uri.fromFile(cameraFile);
            } else {
                Toast.makeText(getApplicationContext(), "\u672a\u627e\u5230\u5b58\u50a8\u5361\uff0c\u65e0\u6cd5\u5b58\u50a8\u7167\u7247\uff01", Toast.LENGTH_SHORT).show();
            }
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{selected});
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(selected);
                uploadMessage = null;
            }
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // result is used only by the older single-Uri callback; the array callback reads the
            // intent itself.
            Uri result = data == null ? null : data.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    /**
     * Builds the Uri array for the newer callback: ClipData items first, then a single data string
     * replaces them if present. With three clip items and a data string the page gets one Uri;
     * with a null intent it gets null.
     */
    private void onActivityResultAboveL(Intent intent) {
        Uri[] results = null;
        if (intent != null) {
            String dataString = intent.getDataString();
            ClipData clipData = intent.getClipData();
            if (clipData != null) {
                results = new Uri[clipData.getItemCount()];
                for (int i = 0; i < clipData.getItemCount(); i++) {
                    ClipData.Item item = clipData.getItemAt(i);
                    results[i] = item.getUri();
                }
            }
            if (dataString != null)
                results = new Uri[]{Uri.parse(dataString)};
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }


    /**
     * uploadMessage serves the older single-Uri file request and uploadMessageAboveL the Uri-array
     * one; each is set by the chrome client and reset to null once answered.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Request codes that tell onActivityResult whether the result came from the gallery chooser or
     * the camera.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 1;
    private final static int FILE_CAMERA_RESULT_CODE = 2;

    private final static String IMAGE_FILE_NAME = "image.jpg";

    /**
     * Loads whatever URL SHApplication.url holds at the time of the call, not flagId.
     */
    public void refresh() {
        String Reurl = SHApplication.getInstance().url;
        LogU.e(TAG, "url" + Reurl);
        mWebView.loadUrl(Reurl);
    }


    /**
     * 跳转到销售订单评价
     */
    @JavascriptInterface
    public void jumpActivity() {
        LogU.e("\u6d4b\u8bd5h5\u8c03\u7528\u5b89\u5353\u65b9\u6cd5=", "\u8df3\u8f6c\u5230\u9500\u552e\u8ba2\u5355\u8bc4\u4ef7");
        // Opens OrderPJActivity with no extras.
        Intent intent = new Intent(this, OrderPJActivity.class);
        startActivity(intent);
    }


    /**
     * 下载保存图片
     *
     * @param savePhotoURL 保存图片的url
     */
    @JavascriptInterface
    public void donwloadSaveImg(String savePhotoURL) {
        LogU.e("\u6d4b\u8bd5h5\u8c03\u7528\u5b89\u5353\u65b9\u6cd5=", "\u4e0b\u8f7d\u4fdd\u5b58\u56fe\u7247");
        // Hands the page-supplied image URL and this activity to DonwloadSaveImg.donwloadImg.
        DonwloadSaveImg.donwloadImg(this, savePhotoURL);
    }
}
