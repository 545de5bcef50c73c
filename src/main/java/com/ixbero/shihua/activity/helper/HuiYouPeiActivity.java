/*
 * Hosts a web page opened from a push message. initData reads the "push_url" extra and posts it to
 * the HUIYOUPEI API; the URL in the response becomes flagId. initWebView then adds the user token
 * and an HH:mm "random" parameter, configures the WebView and loads the page. Scripts on the page
 * call back into the activity through the "JSInterface" bridge to close the screen, open other
 * activities, save images, pick images to upload and show or hide a banner. An upload takes three
 * steps: the chrome client stores the page's callback, the page calls getFileChooserType to pick
 * camera or gallery, and onActivityResult sends the chosen URI back.
 */
package com.ixbero.shihua.activity.helper;

import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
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
import com.ixbero.shihua.bean.HuiYouPeiForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.DeviceUuidFactory;
import com.ixbero.shihua.utils.DonwloadSaveImg;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;

public class HuiYouPeiActivity extends BaseActivity {
    private static final String TAG = "HuiYouPeiActivity";
    @ViewInject(R.id.ac_ad_wb)
    private WebView mWebView;
    @ViewInject(R.id.ac_ad_progress)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.imageView)
    private ImageView imageView;
    @ViewInject(R.id.linearLayout)
    private LinearLayout linearLayout;
    @ViewInject(R.id.text)
    private TextView text;


    /**
     * The two request codes tell gallery results (1) apart from camera results (2) in
     * onActivityResult.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 1;//表示回调的onActivityResult的requestCode
    private final static int FILE_CAMERA_RESULT_CODE = 2;//表示回调的onActivityResult的requestCode
    /**
     * Pending upload callbacks from the page: uploadMessage serves the single-URI openFileChooser
     * forms and uploadMessageAboveL serves onShowFileChooser. Each is answered once and then set
     * to null.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * The camera writes to this fixed name in DCIM, so each capture replaces the last one, and
     * onActivityResult rebuilds the same path to read it.
     */
    private final static String IMAGE_FILE_NAME = "image.jpg";

    /**
     * Holds the page URL returned by the server. initWebView adds the token and random parameters
     * to it, and its host decides which links stay in the WebView.
     */
    private String flagId = "";
    //推送传入的地址
    private String huiyoupeiUrl = "";
    /**
     * Read by initWebView and onKeyDown; while false, the page loads without cache and the back
     * key closes the screen.
     */
    private boolean status;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_huiyoupei_webview);
        SHApplication.getInstance().is_modify = false;
        // Opened here so that the banner logic and the close button can read and write the saved
        // "time" value.
        sp = this.getSharedPreferences("spconfig", MODE_PRIVATE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        SHApplication.getInstance().mHuiYouPeiActivity = this;
    }

    @Override
    protected void initData() {
        // The launching intent must carry extras. Without a push_url nothing is requested and no
        // page is loaded.
        huiyoupeiUrl = getIntent().getExtras().getString("push_url");
        if (!TextUtils.isEmpty(huiyoupeiUrl)) {
            requestHuiYouPeiForm(huiyoupeiUrl);
        }
    }

    /**
     * 请求网页地址，成功后加载网页
     */
    private void requestHuiYouPeiForm(String msg_url) {
        HashMap<String, Object> parameters = new HashMap<String, Object>();
        if (!TextUtils.isEmpty(msg_url)) {
            parameters.put("msg_url", msg_url);
        } else {
            parameters.put("msg_url", "");
        }
        okHttpHelper.post(Contants.API.HUIYOUPEI, parameters, new SpotsCallback<HuiYouPeiForm>(this) {
            @Override
            public void onSuccess(String response, HuiYouPeiForm huiYouPeiForm) throws IOException {
                // Only a non-empty data string becomes the page URL; otherwise initWebView is not
                // run.
                if (!TextUtils.isEmpty(huiYouPeiForm.getData())) {
                    flagId = huiYouPeiForm.getData() + "";
                    initWebView();
                }
            }
        });
    }

    private void initWebView() {
        // The current time as HH:mm becomes the random parameter, for example "&random=09:41", so
        // the URL changes from minute to minute.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        String str = sdf.format(curDate);
        if (SHApplication.getInstance().getUser_2() != null) {
            if (flagId.substring(flagId.length() - 6, flagId.length()).equals("token=")) {
                flagId += SHApplication.getInstance().getUser_2().getToken();
            } else {
                flagId += (flagId.contains("?") ? "&" : "?") + "token=" + SHApplication.getInstance().getUser_2().getToken();
            }
        }
        flagId += "&random=" + str;
        // 日志中隐藏token
        LogU.e(TAG + " ===", flagId.replaceAll("token=[^&]*", "token=***"));
        mWebView.loadUrl(flagId);
        LogU.e(TAG, "url" + flagId.replaceAll("token=[^&]*", "token=***"));
        mWebView.setVerticalScrollbarOverlay(true); // 指定垂直滚存的风格   
        WebSettings webSettings = mWebView.getSettings();
        // The page sees the default user agent followed by ";Sale".
        webSettings.setUserAgentString(webSettings.getUserAgentString() + ";Sale");
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true); //能够与Javascript交互  
        webSettings.setBuiltInZoomControls(true);//使用内置缩放控件
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);// 支持缩放
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        if (!status) {
            webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }

        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        mWebView.setVerticalScrollbarOverlay(true);

        // Makes this activity's @JavascriptInterface methods callable from page scripts under the
        // name JSInterface.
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

            // The openFileChooser forms and onShowFileChooser only store the callback and start no
            // picker. Returning true from onShowFileChooser tells the WebView the callback will be
            // answered later. That happens in onActivityResult, after the page calls
            // getFileChooserType.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                uploadMessageAboveL = filePathCallback;
                return true;
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // 证书错误时不继续加载
                sslErrorHandler.cancel();
            }


            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // There are three cases. A non-web scheme goes to an external app. A web link on
                // the same host as flagId stays here. A web link on any other host opens outside.
                // So with flagId on host A, a link to A/x loads here and B/y opens in another app.
                // Failures to find an app are ignored, and every branch returns true.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri
                                .parse(url));
                        startActivity(intent);
                    } catch (Exception e) {
                    }
                    return true;
                } else if (TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(flagId).getHost())) {
                    view.loadUrl(url);
                    return true;
                } else {
                    try {
                        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                    } catch (Exception e) {
                    }
                    return true;
                }
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                // 获取设备唯一标志并传给页面
                super.onPageFinished(webView, url);
                // After each finished page, the id from DeviceUuidFactory is passed to the page's
                // getIphoneCode function as a quoted string.
                String uniqueId = "";
                DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(HuiYouPeiActivity.this);
                uniqueId += deviceUuidFactory.getUuid();
                Log.e(TAG, "设备唯一标志：" + uniqueId);
                webView.loadUrl("javascript:getIphoneCode(\"" + uniqueId + "\")");
            }
        });
        // This load runs with the clients and the JSInterface bridge already attached, so its
        // links, SSL errors and page-finished events go through them.
        mWebView.loadUrl(flagId);

    }


    @Override
    protected void initListener() {
        // The close image hides the banner and saves the click time under "time". isNonoilMall
        // later compares that time with now to decide whether the banner comes back.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogU.e("点击事件获取当前时间===", TimeUtils.getCurrentTime());
                linearLayout.setVisibility(View.GONE);
                //保存点击时间
                String currentTime = TimeUtils.getCurrentTime();
                SharedPreferences.Editor sp_editor = sp.edit();
                sp_editor.putString("time", currentTime);
                sp_editor.commit();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the page history first. With no history left and status false, it returns
        // RESULT_OK and closes. The back key is consumed either way.
        if (keyCode == KeyEvent.KEYCODE_BACK
                && mWebView.canGoBack()) {
            mWebView.goBack();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!status) {
                setResult(RESULT_OK, new Intent());
                finish();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        // Clears the application-wide reference so it does not keep pointing at a destroyed
        // activity.
        SHApplication.getInstance().mHuiYouPeiActivity = null;
        super.onDestroy();
    }

    //js调原生
    @JavascriptInterface
    @Override
    public void closePage() {
        // Called from page script to close this screen.
        LogU.e("调用h5界面的方法", "===调用该方法了closePage！");
        //调用关闭当前页面
        finish();
    }

    /**
     * 跳转到昆仑银行页面
     */

    @JavascriptInterface
    public void myZh(String result) {
        LogU.e("测试h5调用安卓方法=", "调用成功了！");
        // Opens KunLunBankActivity with the string from the page as its "url" extra.
        Intent kunlunbankIntent = new Intent(HuiYouPeiActivity.this, KunLunBankActivity.class);
        kunlunbankIntent.putExtra("url", result);
        startActivity(kunlunbankIntent);
    }


    //上传图片类型
    @JavascriptInterface
    public void getFileChooserType(int resultCode) {
        // A value of 1 opens the camera and 0 opens the gallery. Any other value starts nothing,
        // so a stored upload callback stays pending.
        LogU.e("调用h5界面的方法", "调用该方法了getFileChooserType！");
        //自选图片
        if (resultCode == 1) {
            //调用相机
            takeCamera();
        } else if (resultCode == 0) {
            //调用相册
            takePhoto();
        }

    }


    private void takePhoto() {
        // Picks a single image through ACTION_GET_CONTENT; the result comes back under
        // FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        HuiYouPeiActivity.this.startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }


    private void takeCamera() {
        Intent intentCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Without mounted external storage the camera app gets no output file, and
        // onActivityResult then shows a toast and reports a null URI.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File file = new File(storageDir, IMAGE_FILE_NAME);
            intentCapture.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        startActivityForResult(intentCapture, FILE_CAMERA_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode,
                                    Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Results that arrive with no pending callback are ignored. A cancel or failure answers
        // each pending callback with null, so the page is not left waiting.
        if (uploadMessage == null && uploadMessageAboveL == null) {
            return;
        }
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
            // The photo is read from the fixed DCIM file, not from the returned intent. The array
            // callback gets a one-element array, which holds null when no storage was mounted.
            Uri result = null;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File file = new File(storageDir, IMAGE_FILE_NAME);
                result = Uri.fromFile(file);
            } else {
                Toast.makeText(getApplicationContext(), "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
            }
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{result});
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // For a gallery pick, the array callback goes through onActivityResultAboveL, and the
            // single-URI callback gets the intent's data or null.
            Uri result = intent == null ? null : intent.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(intent);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }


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

            if (dataString != null) {
                results = new Uri[]{Uri.parse(dataString)};
            }
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }


    /**
     * Loads the application-wide url without adding a token or the random parameter.
     */
    public void refresh() {
        String url = SHApplication.getInstance().url;
        LogU.e(TAG, "url" + url);
        mWebView.loadUrl(url);
    }

    //跳转到订单评价
    @JavascriptInterface
    public void jumpActivity() {
        String result = "跳转到销售订单评价";
        LogU.e("测试h5调用安卓方法=", result);
        // Opens the order rating screen when the page asks for it.
        startActivity(new Intent(HuiYouPeiActivity.this, OrderPJActivity.class));
    }


    //下载并保存图片
    @JavascriptInterface
    public void donwloadSaveImg(String img) {
        String result = "下载保存图片";
        LogU.e("测试h5调用安卓方法=", result);
        // Passes the image string from the page to DonwloadSaveImg, which downloads and saves it.
        DonwloadSaveImg.donwloadImg(HuiYouPeiActivity.this, img);
    }

    /**
     * sp holds the banner-close time under "time"; flag keeps the last value passed to
     * isNonoilMall.
     */
    SharedPreferences sp = null;
    private int flag = 0;
    Handler handler = null;
    @JavascriptInterface
    public void isNonoilMall(int num) {

        LogU.e("调用h5界面的方法", "isNonoilMall！" + num);
        // Bridge calls arrive off the UI thread, so every branch changes the banner through
        // runOnUiThread. Only 1 can show the banner; 0 and every other value hide it.
        flag = num;

        if (num == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String getTime = sp.getString("time",null);
                    LogU.e("打印保存的时间信息",getTime+"");
                    // status starts true and stays true if parsing throws, as with no saved time
                    // (null) or a string in another format. While true, the banner shows only if
                    // no time was saved, so a close within the last 24 hours keeps it hidden. A
                    // false result, meaning more than 24 hours have passed or the saved time is
                    // later than now, shows the banner again.
                    Boolean status = true;
                    try {
                        status = judgmentDate(getTime, TimeUtils.getCurrentTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    LogU.e("打印判断时间差是否大于24小时",status+"");
                    if(status){
                        if(TextUtils.isEmpty(getTime)){
                            linearLayout.setVisibility(View.VISIBLE);
                        }else{
                            linearLayout.setVisibility(View.GONE);
                        }

                    }else{
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                }
            });

        } else if(num == 0){
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    linearLayout.setVisibility(View.GONE);
                }
            });
        }else{
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    linearLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    public static boolean judgmentDate(String start_date, String end_date) throws Exception {
        // Returns true when end falls from 0 to 24 hours after start, both read as "yyyy-M-d
        // HH:mm:ss". A difference of 90,000,000 ms is 25 hours, giving false. 3,600,000 ms is 1
        // hour, giving true. Exactly 24 hours still counts as true, and a negative difference
        // gives false. A null or badly formatted string makes parse throw.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
        Date start_date1 = sdf.parse(start_date);
        Date end_date1 = sdf.parse(end_date);
        long l = end_date1.getTime() - start_date1.getTime();
        if (l < 0) {
            return false;
        } else {
            double v = l * 1.0 / 1000 / (60 * 60);
            if (v > 24) {
                return false;
            } else {
                return true;
            }
        }
    }

}
