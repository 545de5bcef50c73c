/*
 * Hosts a web page in an embedded WebView and bridges it to native screens. initData reads the
 * "newweburl" extra, and initWebView appends the signed-in user's token, configures the view and
 * registers this activity as the JavaScript object "JSInterface". The page uses the annotated
 * methods to open native activities, pick or shoot images, scan codes and close itself. Results
 * come back through onActivityResult, which reloads after login, finishes after unsealing, passes
 * scan text into the page or answers the pending file-chooser callback. A banner's visibility
 * depends on a dismissal time kept in the "spconfig" preferences.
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
import com.ixbero.shihua.activity.HWCaptureActivity;
import com.ixbero.shihua.activity.index.qianfeng.QianFenJieFengActivity;
import com.ixbero.shihua.activity.index.qianfeng.QianFenPaiZhaoActivity;
import com.ixbero.shihua.activity.kunlunbank.KunLunBankActivity;
import com.ixbero.shihua.activity.pcenter.newtiyou.NewYPJSTiYouActivity;
import com.ixbero.shihua.activity.pcenter.newtiyou.NewZiTiActivity;
import com.ixbero.shihua.activity.pcenter.orderpingjia.OrderPJActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.CodeContants;
import com.ixbero.shihua.bean.TiYouForm;
import com.ixbero.shihua.utils.DeviceUuidFactory;
import com.ixbero.shihua.utils.DonwloadSaveImg;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.TimeUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

/**
 * 描述：网页浏览器
 */
public class NewWebViewActivity extends BaseActivity {



    /**
     * Request codes for the gallery picker and the camera; onActivityResult uses them to tell
     * which source is answering the pending file-chooser callback.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 1;
    private static final int FILE_CAMERA_RESULT_CODE = 2;

    /**
     * Camera output goes to this fixed name in the public DCIM directory, so each capture
     * overwrites the last one and the result handler can rebuild the same path.
     */
    private static final String IMAGE_FILE_NAME = "image.jpg"; // 拍照文件名称


    @ViewInject(R.id.ac_ad_wb)
    private WebView mWebView;

    @ViewInject(R.id.ac_ad_progress)
    private ProgressBar mProgressBar;

    /**
     * Page URL: it starts as the intent extra and gains the token parameter in initWebView and
     * again after login, and isSameHost compares link hosts against it.
     */
    private String flagId = "";

    @ViewInject(R.id.imageView)
    private ImageView imageView;
    @ViewInject(R.id.linearLayout)
    private LinearLayout linearLayout;
    @ViewInject(R.id.text)
    private TextView text;
    /**
     * Preferences file "spconfig"; its "time" key holds when the banner was last dismissed,
     * written by the close icon and read by isNonoilMall.
     */
    SharedPreferences sp = null;
    /**
     * When true the page keeps the default cache mode, and Back with no page history does nothing.
     */
    private boolean status;//链接是否包含“客户建档链接” true：是，false：否
    private int flag = 0;
    Handler h = null;

    private static final String TAG = "NewWebViewActivity";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_webview);
        // Clears the application-wide is_modify flag each time this screen is created.
        SHApplication.getInstance().is_modify = false;
        sp = getSharedPreferences("spconfig", MODE_PRIVATE);
        sp.getString("time", null);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        // Publishes this instance through the application object until onDestroy clears it.
        SHApplication.getInstance().mNewWebViewActivity = this;
    }

    @Override
    protected void initData() {
        // The intent must carry a non-null "newweburl" extra, otherwise the contains call throws.
        Bundle extras = getIntent().getExtras();
        flagId = extras.getString("newweburl");
        status = flagId.contains("CustomerRecord");//判断flagId是否包含CustomerRecord
        LogU.e("判断是否包含客户建档链接", status + "");
        initWebView();
    }

    private void initWebView() {

        if (SHApplication.getInstance().getUser_2() != null) {
            // A URL ending in "token=" gets the value appended directly; otherwise "&token=" or
            // "?token=" is added depending on whether a query exists, e.g. page?a=1 becomes
            // page?a=1&token=T and page becomes page?token=T. The URL needs at least six
            // characters for this substring.
            if (flagId.substring(flagId.length() - 6, flagId.length()).equals("token=")) {
                flagId = flagId + SHApplication.getInstance().getUser_2().getToken();
            } else {
                flagId = flagId + (flagId.contains("?") ? "&" : "?") + "token=" + SHApplication.getInstance().getUser_2().getToken();
            }
        }

        LogU.e(TAG + " ===", flagId);
        mWebView.loadUrl(flagId);
        LogU.e(TAG, "url" + flagId);
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings settings = mWebView.getSettings();
        String uastring=settings.getUserAgentString();
        // Appends ;Sale to the existing user agent, so every request from this view carries that
        // marker.
        settings.setUserAgentString(uastring+";Sale");
        settings.setUseWideViewPort(true); // 将图片调整到适合webview的大小
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        //其他的使用体验设置 html5
        settings.setSupportZoom(true); // 支持缩放
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        // Only pages that are not customer records bypass the cache and are fetched from the
        // network every time.
        if (!status) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);

        mWebView.setVerticalScrollbarOverlay(true);
        // Exposes every @JavascriptInterface method of this activity to page scripts as
        // window.JSInterface.
        mWebView.addJavascriptInterface(this, "JSInterface");

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once a load reaches 100 and nothing here makes it visible
                // again for later loads.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

            // The openFileChooser overloads and onShowFileChooser only store the callback and open
            // no picker; getFileChooserType opens one, and onActivityResult answers whichever
            // callback is stored.
            public void openFileChooser(ValueCallback<Uri> valueCallback) {
                uploadMessage = valueCallback;
            }

            public void openFileChooser(ValueCallback valueCallback, String acceptType) {
                uploadMessage = valueCallback;
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String capture) {
                uploadMessage = uploadFile;
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true tells the view that the result will be delivered through
                // filePathCallback.
                uploadMessageAboveL = filePathCallback;
                return true;
            }


        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Any certificate error cancels the load instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // http and https links on the same host as flagId stay in this view; any other
                // link, including other hosts and custom schemes, goes to the system with
                // ACTION_VIEW, and a launch failure such as no matching app is ignored. Returning
                // true in every case keeps the view from navigating by itself.
                if ((url.startsWith("http:") || url.startsWith("https:")) && isSameHost(url)) {
                    webView.loadUrl(url);
                    return true;
                }
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                // After every finished page load, the device id is passed to the page's
                // getIphoneCode function as a quoted string argument.
                String uuid = "" + new DeviceUuidFactory(NewWebViewActivity.this).getUuid();
                Log.e(TAG, "设备唯一标志：" + uuid);
                webView.loadUrl("javascript:getIphoneCode(" + "\"" + uuid + "\")");
            }


        });

        // Loaded again now that the clients and JavaScript interface are attached, so this load is
        // handled by them.
        mWebView.loadUrl(flagId);
    }

    private boolean isSameHost(String url) {
        // The comparison ignores case; if flagId has no host, every link counts as foreign and is
        // sent outside.
        String host = Uri.parse(flagId).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }


    @Override
    protected void initListener() {
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogU.e("点击事件获取当前时间===", TimeUtils.getCurrentTime());
                // Close icon on the banner: hides it and records the current time with a
                // synchronous commit, which isNonoilMall later compares against to keep it hidden
                // for 24 hours.
                linearLayout.setVisibility(View.GONE);
                String currentTime = TimeUtils.getCurrentTime();
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("time", currentTime);
                editor.commit();
            }
        });
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back first walks the page history. With no history left, an ordinary page returns
        // RESULT_OK to its caller and closes, while a CustomerRecord page swallows the key and
        // stays open. Other keys get the default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && mWebView.canGoBack()) {
            mWebView.goBack();
        } else if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (!status) {
                Intent mIntent = new Intent();
                setResult(RESULT_OK, mIntent);
                finish();
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
        return true;
    }

    @Override
    protected void onDestroy() {
        // Removes the application object's reference to this instance before it is destroyed.
        SHApplication.getInstance().mNewWebViewActivity = null;
        super.onDestroy();
    }

    @Override
    @JavascriptInterface
    public void closePage() {
        LogU.e("调用h5界面的方法", "===调用该方法了closePage！");
        finish();
    }

    @JavascriptInterface
    public void myZh(String url) {
        LogU.e("测试h5调用安卓方法=", "调用成功了！");
        Intent intent = new Intent(NewWebViewActivity.this, KunLunBankActivity.class);
        // The page supplies the URL that KunLunBankActivity receives in its "url" extra.
        intent.putExtra("url", url);
        NewWebViewActivity.this.startActivity(intent);
    }

    @JavascriptInterface
    public void getFileChooserType(int i) {
        LogU.e("调用h5界面的方法", "调用该方法了getFileChooserType！");
        // 1 opens the camera and 0 the gallery picker; any other value starts nothing and leaves
        // the stored callback pending.
        if (i == 1) {
            //调用摄像头
            takeCamera();
        } else if (i == 0) {
            //照片选择
            takePhoto();
        }

    }

    //照片选择
    private void takePhoto() {
        // GET_CONTENT with CATEGORY_OPENABLE limits the choice to image content that can be opened
        // as a stream; the chooser answers under FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    //拍照
    private void takeCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // 判断存储卡是否可以用，可用进行存储
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            File file = new File(path, IMAGE_FILE_NAME);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        }
        startActivityForResult(intent, FILE_CAMERA_RESULT_CODE);
    }

    /**
     * Pending file-chooser callbacks: uploadMessage comes from the single-Uri openFileChooser
     * forms and uploadMessageAboveL from onShowFileChooser, and each is set to null once answered.
     */
    private ValueCallback<Uri> uploadMessage;  // 表单的数据信息
    private ValueCallback<Uri[]> uploadMessageAboveL;//表单的数据信息

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // After login the URL is rebuilt from the original extra with the new token, whatever the
        // result code, and the page reloads signed in.
        if (requestCode == CodeContants.TOLOGIN) {
            flagId = getIntent().getExtras().getString("newweburl");
            if (SHApplication.getInstance().getUser_2() != null) {
                if (flagId.substring(flagId.length() - 6, flagId.length()).equals("token=")) {
                    flagId = flagId + SHApplication.getInstance().getUser_2().getToken();
                } else {
                    flagId = flagId + (flagId.contains("?") ? "&" : "?") + "token=" + SHApplication.getInstance().getUser_2().getToken();
                }
            }

            LogU.e(TAG + " ===", flagId);
            mWebView.loadUrl(flagId);
            return;

        }
        // A successful unseal screen closes this page as well.
        if (resultCode == RESULT_OK && requestCode == CodeContants.JIEFENG_REQUEST) {
            finish();
            return;
        }
        if (resultCode == RESULT_OK && requestCode == CodeContants.SCAN_H5_QR) {
            // String.valueOf turns a missing result into the text null, and JSONObject.quote
            // escapes the value into a JavaScript string literal.
            String scanResult = intent.getStringExtra("codedContent");
            // 扫码内容转义后再传给页面脚本
            mWebView.loadUrl("javascript:qrResult(" + JSONObject.quote(String.valueOf(scanResult)) + ")");
            return;
        }
        // From here on only file-chooser results are handled; with no pending callback the result
        // is dropped.
        if (null == uploadMessage && null == uploadMessageAboveL) return;
        // Cancel or failure answers each pending callback with null and clears it, which ends the
        // page's file request.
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
        Uri result = null;
        // The camera writes to EXTRA_OUTPUT instead of returning data, so the Uri is rebuilt from
        // the same DCIM path. Without storage the toast is shown and the callback still fires,
        // with a one-element array holding null in the array form.
        if (requestCode == FILE_CAMERA_RESULT_CODE) {
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                File file = new File(path, IMAGE_FILE_NAME);
                result = Uri.fromFile(file);
            } else {
                Toast.makeText(NewWebViewActivity.this.getApplicationContext(), "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
            }
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{result});
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {

                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // The array form is handed to onActivityResultAboveL; the single form gets
            // intent.getData(), or null when no intent came back.
            if (null != intent) result = intent.getData();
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
            // Multiple selections arrive in ClipData and fill one slot per item; a non-null data
            // string then replaces them with a single-element array, so a single pick wins. With
            // neither, the callback receives null.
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

    public void refresh() {

        // Loads whatever URL the application object currently holds; no token is appended here.
        String newweburl = SHApplication.getInstance().url;
        LogU.e(TAG, "url" + newweburl);
        mWebView.loadUrl(newweburl);

    }

    /*******************************************安卓和网页的交互********************************************************************/

    //跳转到销售订单评价页面
    @JavascriptInterface
    public void jumpActivity() {
        LogU.e("测试h5调用安卓方法=", "跳转到销售订单评价");
        Intent intent = new Intent(NewWebViewActivity.this, OrderPJActivity.class);
        startActivity(intent);
    }

    //下载保存图片
    @JavascriptInterface

    public void donwloadSaveImg(String path) {
        LogU.e("测试h5调用安卓方法=", "下载保存图片");
        // Hands the page-supplied image path to DonwloadSaveImg for download and saving, with this
        // activity as context.
        DonwloadSaveImg.donwloadImg(this, path);
    }


    @JavascriptInterface
    public void isNonoilMall(int i) {
        LogU.e("调用h5界面的方法", "isNonoilMall！" + i);
        // JavaScript bridge calls do not run on the main thread, so every branch posts its view
        // changes through runOnUiThread.
        flag = i;
        if (i == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String time1 = sp.getString("time", null);
                    LogU.e("打印保存的时间信息", time1 + "");
                    boolean timeRes;
                    try {
                        // Trace: with no stored time, parse throws, which counts as within 24
                        // hours, and the empty value then shows the banner; a dismissal 5 hours
                        // ago gives true with a stored time, so it stays hidden; 30 hours ago
                        // gives false and shows it again.
                        timeRes = judgmentDate(time1, TimeUtils.getCurrentTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                        timeRes = true;
                    }
                    LogU.e("打印判断时间差是否大于24小时", timeRes + "");
                    if (timeRes) {
                        //未超过24小时或时间无法解析：本地时间为空则显示，不为空则隐藏
                        if (TextUtils.isEmpty(time1)) {
                            linearLayout.setVisibility(View.VISIBLE);
                        } else {
                            linearLayout.setVisibility(View.GONE);
                        }

                    } else {
                        //超过24小时
                        linearLayout.setVisibility(View.VISIBLE);
                    }

                }
            });
        } else if (i == 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    linearLayout.setVisibility(View.GONE);
                }
            });
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    linearLayout.setVisibility(View.GONE);
                }
            });
        }
    }

    //判度时间差
    public static boolean judgmentDate(String f, String s) throws Exception {

        // A single M and d accept both one- and two-digit months and days when parsing; a null or
        // unparsable string throws to the caller.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
        Date d1 = simpleDateFormat.parse(f);// 定义起始日期
        Date d2 = simpleDateFormat.parse(s);// 定义结束日期
        // Example: a gap of 86,400,000 ms is exactly 24.0 hours and returns true, 90,000,000 ms is
        // 25.0 hours and returns false, and a start after the end returns false.
        long m = d2.getTime() - d1.getTime();
        if (m < 0) {
            return false;
        }
        Double hour = 1.0 * m / (3600 * 1000);
        if (hour <= 24) {
            return true;
        }
        return false;
    }

    /**
     * 跳转到拍照页面
     * @param icon_title 标题
     * @param op_type 操作类型
     * @param order_id 订单ID
     */
    @JavascriptInterface
    public void jumpToPrimitive(String icon_title, String buy_order, String upload,
                                String op_type, String order_id) {
        // Only icon_title, op_type and order_id are forwarded, and the screen is started without
        // expecting a result.
        Intent intent = new Intent(this, QianFenPaiZhaoActivity.class);
        intent.putExtra("icon_title", icon_title);
        intent.putExtra("op_type", op_type);
        intent.putExtra("order_id", order_id);
        startActivity(intent);
    }

    /**
     * @tilte : 二维码扫描
     */
    @JavascriptInterface
    public void scanH5QR() {
        Intent intent = new Intent(this, HWCaptureActivity.class);
        // The scanned text comes back in onActivityResult under SCAN_H5_QR and is passed to the
        // page's qrResult function.
        startActivityForResult(intent, CodeContants.SCAN_H5_QR);
    }

    /**
     * 跳转到解封页面
     * @param op_type 操作类型，4：到达
     * @param order_id 订单ID
     */
    @JavascriptInterface
    public void jumpToJieFeng(String op_type, String order_id) {
        Intent intent = new Intent(this, QianFenJieFengActivity.class);
        intent.putExtra("op_type", op_type);
        intent.putExtra("order_id", order_id);
        // op_type "4" selects the arrival title and any other value the unseal title; a RESULT_OK
        // return then finishes this page.
        intent.putExtra("icon_title", op_type.equals("4") ? "确认到达" : "铅封解封");
        startActivityForResult(intent, CodeContants.JIEFENG_REQUEST);
    }

    /**
     * web登陆
     */
    @JavascriptInterface
    public void goLogin2() {
        Intent intent = new Intent(this, LoginActivity.class);
        // On return, onActivityResult rebuilds the URL with the new user's token and reloads it.
        startActivityForResult(intent, CodeContants.TOLOGIN);
    }

    @JavascriptInterface
    public void goTakeOil(String params) {
        JSONObject tiyouPara = null;
        try {
            // buy_order_type and order_id are required; a missing key throws JSONException, which
            // is caught, and no screen opens. buy_order_type "1" picks NewYPJSTiYouActivity with
            // yporlp "1", and anything else picks NewZiTiActivity with "2".
            tiyouPara = new JSONObject(params);
            String buy_order_type = tiyouPara.getString("buy_order_type");
            String order_id = tiyouPara.getString("order_id");
            Intent intent;
            if (buy_order_type.equals("1")) {
                intent = new Intent(NewWebViewActivity.this, NewYPJSTiYouActivity.class);
                intent.putExtra("yporlp", "1");
            } else {
                intent = new Intent(NewWebViewActivity.this, NewZiTiActivity.class);
                intent.putExtra("yporlp", "2");

            }
            intent.putExtra("order_id", order_id);
            // With mergeFlag present only that boolean is passed; otherwise apply_order_no is
            // required as tiyou_order, and is_distribution_order is added when present and
            // non-empty.
            if (tiyouPara.has("mergeFlag")) {
                intent.putExtra("mergeFlag", tiyouPara.getBoolean("mergeFlag"));
            } else {
                intent.putExtra("tiyou_order", tiyouPara.getString("apply_order_no"));
                if (tiyouPara.has("is_distribution_order")) {
                    String isDistributionOrder = tiyouPara.getString("is_distribution_order");
                    if (!TextUtils.isEmpty(isDistributionOrder)) {
                        intent.putExtra("is_distribution_order", isDistributionOrder);
                    }
                }
            }
            startActivity(intent);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 按 buy_order_type 跳转到提油页面
     * @param tiYouForm 提油表单
     * @param buy_order_type 为 "1" 时跳转 NewYPJSTiYouActivity，否则跳转 NewZiTiActivity
     * @param order_id 订单ID
     * @param tiyou_order 提油单号
     */

    public void gouyou(TiYouForm tiYouForm, String buy_order_type, String order_id, String tiyou_order) {
        Intent intent;
        // Both branches send the same order_id, tiYouForm and tiyou_order extras; only the target
        // screen and yporlp differ.
        if (buy_order_type.equals("1")) {
            intent = new Intent(NewWebViewActivity.this, NewYPJSTiYouActivity.class);
            intent.putExtra("yporlp", "1");
            intent.putExtra("order_id", order_id);
            intent.putExtra("tiYouForm", tiYouForm);
            intent.putExtra("tiyou_order", tiyou_order);
            startActivity(intent);
        } else {
            intent = new Intent(NewWebViewActivity.this, NewZiTiActivity.class);
            intent.putExtra("yporlp", "2");
            intent.putExtra("order_id", order_id);
            intent.putExtra("tiYouForm", tiYouForm);
            intent.putExtra("tiyou_order", tiyou_order);
            startActivity(intent);
        }
    }

}
