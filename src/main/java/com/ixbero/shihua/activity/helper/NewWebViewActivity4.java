/*
 * Hosts a web page in a com.tencent.smtt WebView and bridges it to native screens. initData reads
 * the page address from the "newweburl4" extra, and initWebView appends the logged-in user's
 * token, prefixes Contants.API.WEBV3 for relative paths, configures the view and exposes this
 * activity to page script as "JSInterface". The page drives the native side through that bridge:
 * picking or shooting images for its file inputs, showing a banner whose dismissal time is kept in
 * the "spconfig" preferences, opening other activities, or logging in again via request.
 * File-chooser callbacks are parked in two fields by the WebChromeClient and answered in
 * onActivityResult after getFileChooserType launches a picker.
 */
package com.ixbero.shihua.activity.helper;

import android.content.ClipData;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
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

import com.google.gson.reflect.TypeToken;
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
import com.ixbero.shihua.activity.pcenter.setting.ModifyLoginPwdActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.MessageEvent;
import com.ixbero.shihua.bean.TokenData;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.utils.Crypto;
import com.ixbero.shihua.utils.DeviceUuidFactory;
import com.ixbero.shihua.utils.DonwloadSaveImg;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class NewWebViewActivity4 extends BaseActivity {
    @ViewInject(R.id.ac_ad_wb)
    private WebView mWebView;
    @ViewInject(R.id.ac_ad_progress)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.imageView)
    private ImageView imageView;
    @ViewInject(R.id.text)
    private TextView text;
    @ViewInject(R.id.linearLayout)
    private LinearLayout linearLayout;
    /**
     * Page address: the raw extra at first, then rewritten by initWebView into the final URL that
     * isSameHost compares links against.
     */
    private String flagId = "";
    private static final String TAG = "NewWebViewActivity4";
    /**
     * Preference files opened in initLayout; in this class only configPrefs is read or written,
     * holding the banner dismissal time under "time".
     */
    SharedPreferences configPrefs = null;
    SharedPreferences dataPrefs = null;
    SharedPreferences userPrefs = null;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_webview4);
        // Resets the application-wide password-change flag, which request sets again when the
        // server reports modify.
        SHApplication.getInstance().is_modify = false;


        configPrefs = getSharedPreferences("spconfig", MODE_PRIVATE);
        dataPrefs = getSharedPreferences("Datadefault", MODE_PRIVATE);
        userPrefs = getSharedPreferences("userinfo", MODE_PRIVATE);
        String returntime = configPrefs.getString("time", null);



    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Registers this instance on the application so other code can reach it, for example to
        // call refresh; onDestroy clears it again.
        SHApplication.getInstance().mNewWebViewActivity4 = this;
    }

    @Override
    protected void initData() {
        Bundle extras = getIntent().getExtras();
        flagId = extras.getString("newweburl4");
        // An empty or missing address closes the screen at once, and the return keeps initWebView
        // from running on a finishing activity.
        if (TextUtils.isEmpty(flagId)) {
            finish();
            return;
        }
        isOrderNotice = getIntent().getBooleanExtra("isOrderNotice", false);
        // Pages whose address contains "CustomerRecord" keep the default cache mode and cannot be
        // left with the back key once their history is empty.
        status = flagId.contains("CustomerRecord");
        LogU.e("判断是否包含客户建档链接", status + "");
        initWebView();
    }

    private void initWebView() {
        if (SHApplication.getInstance().getUser_2() != null) {
            // Takes the last six characters to see whether the URL already ends in "token=", so
            // the token is filled in rather than added a second time; an address shorter than six
            // characters makes substring throw StringIndexOutOfBoundsException.
            String sub = flagId.substring(flagId.length() - 6, flagId.length());
            if (sub.equals("token=")) {
                flagId = flagId + SHApplication.getInstance().getUser_2().getToken();
            } else {
                // For example "page?id=3" becomes "page?id=3&token=T" and "page" becomes
                // "page?token=T", where T is the user's token.
                flagId = flagId + (flagId.contains("?") ? "&" : "?") + "token=" + SHApplication.getInstance().getUser_2().getToken();
            }
        }
        // Relative paths get the Contants.API.WEBV3 base; anything starting with "http", which
        // includes "https", is used as is.
        flagId = (flagId.startsWith("http") ? "" : Contants.API.WEBV3) + flagId;
        LogU.e("NewWebViewActivity4 ===", flagId);
        // This first load starts before the clients are installed; the load at the end of the
        // method repeats it with them in place.
        mWebView.loadUrl(flagId);
        LogU.e(TAG, "url" + flagId);

        //设置滚动条不占空间  否则页面底部有留白区域
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings settings = mWebView.getSettings();
        //设置UserAgent
        String userAgent = settings.getUserAgentString();
        // The page sees the stock user agent followed by ";Sale".
        settings.setUserAgentString(userAgent + ";Sale");
        settings.setUseWideViewPort(true);
        //扩大比例的缩放
        settings.setLoadWithOverviewMode(true);
        //让webview能够执行javascript
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);
        // Ordinary pages bypass the cache on every load; CustomerRecord pages keep the default
        // mode.
        if (!status) {
            settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        }
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        //设置滚动条不占空间  否则页面底部有留白区域
        mWebView.setVerticalScrollbarOverlay(true);
        // Each method annotated @JavascriptInterface below becomes callable from page script as
        // JSInterface.methodName(...).
        mWebView.addJavascriptInterface(this, "JSInterface");
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Once progress reaches 100 the bar is gone for good; nothing here makes it
                // visible again for later loads.
                if (newProgress == 100) { //加载完毕 隐藏进度条
                    mProgressBar.setVisibility(View.GONE);
                } else { //其他情况更新进度条
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }


            // The openFileChooser variants only park the single-Uri callback; no picker opens
            // until the page calls getFileChooserType, and onActivityResult answers through
            // uploadMessage.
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
            public boolean onShowFileChooser(
                    WebView webView, ValueCallback<Uri[]> filePathCallback,
                    WebChromeClient.FileChooserParams fileChooserParams) {
                // Returning true claims the request, so the WebView waits for uploadMessageAboveL
                // to be answered; the picker itself is launched by getFileChooserType.
                uploadMessageAboveL = filePathCallback;
                return true;
            }

        });

        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public void onReceivedSslError(WebView webView, final SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling aborts the load of any page whose certificate fails validation
                // instead of proceeding.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Only http or https links whose host matches flagId's host, ignoring case, stay
                // in this WebView; a link to any other host goes to the system like any other
                // scheme.
                if ((url.startsWith("http:") || url.startsWith("https:")) && isSameHost(url)) {
                    view.loadUrl(url);
                    return true;
                }

                // 非http链接交给系统处理
                try {
                    // Other schemes and foreign hosts go to whatever app handles ACTION_VIEW; if
                    // none can, the exception is swallowed and the link is ignored. True is
                    // returned in every case, so the WebView never loads these itself.
                    final Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                    return true;
                }
                return true;
            }

            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
                //生成uuid
                String deviceUuid = "";
                deviceUuid += new DeviceUuidFactory(NewWebViewActivity4.this).getUuid();
                Log.e(TAG, "设备唯一标志：" + deviceUuid);
                // After every finished page, pushes the device UUID into the page by calling its
                // global getIphoneCode function with the value as a quoted string literal.
                webView.loadUrl("javascript:getIphoneCode(\"" + deviceUuid + "\")");//调用js中的getIphoneCode方法
            }
        });
        mWebView.loadUrl(flagId);
    }

    /**
     * Compares the host of the current flagId with that of url; if flagId has no host, every link
     * counts as foreign and isSameHost returns false.
     */
    private boolean isSameHost(String url) {
        String host = Uri.parse(flagId).getHost();
        return host != null && host.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    @Override
    protected void initListener() {
        // Closing the banner stores the current time under "time", which isNonoilMall later checks
        // to keep the banner hidden for 24 hours; commit writes synchronously.
        imageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogU.e("点击事件获取当前时间===", TimeUtils.getCurrentTime());
                linearLayout.setVisibility(View.GONE);
                //得到当前时间
                String str = TimeUtils.getCurrentTime();
                SharedPreferences.Editor editor = configPrefs.edit();
                String time = str;
                editor.putString("time", time);
                editor.commit();//提交修改

            }
        });

    }


    /**
     * Pending file-input callbacks: uploadMessage for the openFileChooser path,
     * uploadMessageAboveL for onShowFileChooser. Each is answered once in onActivityResult and
     * then cleared; while both are null, results are ignored.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * Request codes telling onActivityResult whether a gallery pick or a camera shot returned; the
     * camera output always uses the same file name in DCIM.
     */
    private final static int FILE_CHOOSER_RESULT_CODE = 1;
    private static final int FILE_CAMERA_RESULT_CODE = 2;
    private static final String IMAGE_FILE_NAME = "image.jpg";


    private boolean status;
    /**
     * When set from the intent, onResume reloads the page every time the screen returns to the
     * foreground.
     */
    boolean isOrderNotice;

    /**
     * 点击返回上一页面而不是退出浏览器
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history first. With no history left, ordinary pages close with
        // RESULT_OK and an empty intent, while CustomerRecord pages consume the key and stay open.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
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
        // Clears the application's reference before teardown so it no longer hands out this
        // instance.
        SHApplication.getInstance().mNewWebViewActivity4 = null;
        super.onDestroy();
        isOnlyActivityAndStartApp();
    }

    @Override
    @JavascriptInterface
    public void closePage() {
        LogU.e("调用h5界面的方法", "===调用该方法了closePage！");
        finish();
    }

    @JavascriptInterface
    public void myZh(String payString) {
        LogU.e("测试h5调用安卓方法=", "调用成功了！");
        // Opens KunLunBankActivity, passing the string from the page unchanged as its "url" extra.
        Intent intent = new Intent(NewWebViewActivity4.this, KunLunBankActivity.class);
        intent.putExtra("url", payString);
        startActivity(intent);
    }

    @JavascriptInterface
    public void getFileChooserType(int fileChooserType) {
        LogU.e("调用h5界面的方法", "调用该方法了getFileChooserType！");
        // Launches the camera for 1 and the gallery for 0; any other value does nothing.
        if (fileChooserType == 1) {//拍照
            takeCamera();
        } else if (fileChooserType == 0) {//调用手机相册 选择照片
            takePhoto();
        }
    }

    /**
     * 从相册选择图片
     */
    private void takePhoto() {
        Intent i = new Intent(Intent.ACTION_GET_CONTENT);
        i.addCategory(Intent.CATEGORY_OPENABLE);
        i.setType("image/*");
        this.startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    /**
     * 拍照获取图片
     */
    private void takeCamera() {
        Intent picture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // EXTRA_OUTPUT is set only when external storage is mounted; onActivityResult rebuilds the
        // same file URI by the same rule instead of storing it.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
            Uri uri = Uri.fromFile(new File(dcim, IMAGE_FILE_NAME));
            picture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        }

        startActivityForResult(picture, FILE_CAMERA_RESULT_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results arriving with no pending callback are dropped. Any non-OK result, such as a
        // cancelled picker, answers the waiting callback with null so the WebView is not left
        // waiting on it.
        if (null == uploadMessage && null == uploadMessageAboveL) return;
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
        // The camera branch answers with the DCIM/image.jpg URI; without mounted storage photoUri
        // stays null, so the array callback gets a one-element array holding null and the
        // single-Uri callback gets null.
        if (requestCode == FILE_CAMERA_RESULT_CODE) {
            Uri photoUri = null;
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File dcim = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                photoUri = Uri.fromFile(new File(dcim, IMAGE_FILE_NAME));
            } else {
                Toast.makeText(getApplicationContext(), "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
            }

            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{photoUri});
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(photoUri);
                uploadMessage = null;
            }

        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // Gallery picks go to onActivityResultAboveL for the array callback, or pass
            // data.getData() straight to the single-Uri callback.
            Uri result = data == null ? null : data.getData();
            if (uploadMessageAboveL != null) {
                onActivityResultAboveL(data);
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(result);
                uploadMessage = null;
            }
        }
    }

    private void onActivityResultAboveL(Intent intent) {
        // Builds the array from ClipData when several items return, but a non-null data string
        // then replaces it with a single URI; three clip items plus a data string yield one URI. A
        // null intent answers null.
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
            if (dataString != null) results = new Uri[]{Uri.parse(dataString)};
        }
        uploadMessageAboveL.onReceiveValue(results);
        uploadMessageAboveL = null;
    }

    /*
    刷新网页
     */
    public void refresh() {
        // Loads whatever URL the application currently holds in its url field, not flagId; other
        // code reaches this through the instance registered in initView.
        String url = SHApplication.getInstance().url;
        LogU.e(TAG, "url" + url);
        mWebView.loadUrl(url);
    }

    @JavascriptInterface
    public void jumpActivity() {
        LogU.e("测试h5调用安卓方法=", "跳转到销售订单评价");
        // Opens OrderPJActivity on top of this page, which stays open beneath it.
        startActivity(new Intent(NewWebViewActivity4.this, OrderPJActivity.class));
    }

    @JavascriptInterface
    public void donwloadSaveImg(String imgPath) {
        LogU.e("测试h5调用安卓方法=", "下载保存图片");
        // Hands the page-supplied image path to DonwloadSaveImg.donwloadImg with this activity as
        // context.
        DonwloadSaveImg.donwloadImg(this, imgPath);
    }


    /**
     * Last value passed to isNonoilMall.
     */
    private int flag = 0;
    Handler handler = null;

    @JavascriptInterface
    public void isNonoilMall(int flag) {
        LogU.e("调用h5界面的方法", "isNonoilMall！" + flag);
        // Bridge calls arrive off the UI thread, so every branch posts its view change with
        // runOnUiThread. Only flag 1 can show the banner; 0 and any other value hide it.
        this.flag = flag;
        if (flag == 1) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    String returntime = configPrefs.getString("time", null);
                    LogU.e("打印保存的时间信息", returntime + "");
                    boolean b = false;
                    // judgmentDate throws when no time is stored, since parsing null fails, or
                    // when the stored text does not parse; b then becomes true and the empty check
                    // below decides. With a stored time, true means it was dismissed within the
                    // last 24 hours, so the banner stays hidden; false, older or later than now,
                    // shows it.
                    try {
                        b = judgmentDate(returntime, TimeUtils.getCurrentTime());
                    } catch (Exception e) {
                        e.printStackTrace();
                        b = true;
                    }
                    LogU.e("打印判断时间差是否大于24小时", "" + b);

                    if (b) {
                        if (TextUtils.isEmpty(returntime)) {//没有保存时间 直接展示
                            linearLayout.setVisibility(View.VISIBLE);
                        } else {//24小时内已关闭过
                            linearLayout.setVisibility(View.GONE);
                        }
                    } else {//超过24小时  设置弹窗展示
                        linearLayout.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else if (flag == 0) {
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

    /**
     * 当前时间与保存的时间判断是否在24小时以内
     *
     * @param start
     * @param end
     * @return
     * @throws Exception
     */
    public static boolean judgmentDate(String start, String end) throws Exception {
        // Parses both times with the pattern "yyyy-M-d HH:mm:ss" and returns true only when end is
        // not before start and at most 24 hours later. For example a gap of 36,000,000 ms is 10.0
        // hours and gives true, 90,000,000 ms is 25.0 hours and gives false, and a negative gap
        // gives false. Text that cannot be parsed throws ParseException.
        boolean bl = false;
        SimpleDateFormat cal = new SimpleDateFormat(
                "yyyy-M-d HH:mm:ss");
        //获取开始时间毫秒数
        long l1 = cal.parse(start).getTime();
        //获取结束时间毫秒数

        long l2 = cal.parse(end).getTime();
        //判断开始时间和结束时间的大小
        if (l2 - l1 < 0) {
            return bl;//开始时间大于结束时间
        }
        double time = (l2 - l1) * 1.0 / (1000 * 60 * 60);//相差小时数

        if (time <= 24.00) {
            return !bl;//时间差小于24小时
        }
        //时间差大于24小时
        return bl;

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Also runs on the first resume after creation, so a fresh screen loads the page and then
        // reloads it.
        if (isOrderNotice) {
            mWebView.reload();
        }
    }

    @JavascriptInterface
    public void newClosePage(String vtext, String vjstoken) {
        LogU.e("调用h5界面的方法", "===调用该方法了newClosePage！");
        // The page passes a user name and password; request logs in with them, with an empty third
        // argument.
        request(vtext, vjstoken, "");

    }

    public void request(final String uname, String upwd, final String flag) {
        // Shows the progress dialog; onSuccess and onFinished both dismiss it.
        showDialog();
        // Seconds since the epoch from the first ten digits of the millisecond clock, so
        // 1700000000123 becomes 1700000000; the same value is sent and mixed into the password
        // hash.
        int timestamp = Integer.parseInt(String.valueOf(System.currentTimeMillis()).toString().substring(0, 10));
        final RequestParams params = new RequestParams(Contants.API.LOGIN);
        params.addBodyParameter("user_id", uname);
        params.addBodyParameter("timestamp", timestamp + "");
        // The password is not sent as typed; encryptionPwd hashes it together with the user name
        // and this timestamp.
        params.addBodyParameter("password", encryptionPwd(timestamp, uname, upwd));
        params.addBodyParameter("plat_form", "android");
        params.addBodyParameter("version", SHApplication.getInstance().getVersion());
        params.addBodyParameter("uuid", new DeviceUuidFactory(this).getUuid());
        Log.e(TAG, "设备唯一标志：" + new DeviceUuidFactory(this).getUuid());
        params.addBodyParameter("enable_cus", "0");
        params.addBodyParameter("device_model", Build.BRAND + "-" + Build.MODEL);
        params.addBodyParameter("push_channel", "JG");
        params.addBodyParameter("reg_id", SHApplication.jPushRegistrationId);
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                TokenData loginData = (TokenData) JSONUtil.fromJson(result, new TypeToken<TokenData>() {
                }.getType());
                final TokenData.DataBean dataBean = loginData.getData();
                // Status code "200" means login worked: if the server demands a password change,
                // an intent for ModifyLoginPwdActivity is stored on the application rather than
                // started, otherwise saveLogin records the session; either way this page closes.
                // Any other code shows the server message, opens LoginActivity and closes this
                // page.
                if (loginData.getStatus().getCode().equals("200")) {
                    SHApplication.getInstance().modify = loginData.getData().isModify();
                    if (SHApplication.getInstance().modify) {
                        SHApplication.getInstance().is_modify = loginData.getData().isModify();
                        Intent intent = new Intent(NewWebViewActivity4.this, ModifyLoginPwdActivity.class);
                        intent.putExtra("baseBean", loginData.getData());
                        intent.putExtra("uname", uname);
                        SHApplication.getInstance().putIntent(intent);
                    } else {
                        saveLogin(loginData.getData(), uname);

                    }
                    finish();
                } else {
                    if (dataBean != null) {
                        dataBean.isNeed_verify();
                    }
                    ToastUtils.show(NewWebViewActivity4.this, loginData.getStatus().getMessage());
                    Intent intent = new Intent(NewWebViewActivity4.this, LoginActivity.class);
                    startActivity(intent);
                    finish();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // Errors only print and toast; the dialog is closed by onFinished, which runs
                // after every outcome.
                ex.printStackTrace();
                toast("登录异常");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismissDialog();
                LogU.e(TAG, "登录结束了");
            }
        });
    }

    /**
     * 两次哈希生成登录密码
     */
    private String encryptionPwd(int timestamp, String uname, String upwd) {
        // Two rounds of Crypto.passwordHash, stripping line breaks after each: first over user
        // name, password and "CNCP", then over timestamp, user name, first hash and "YNCNCP". For
        // user u, password p and timestamp 100, the inputs are "upCNCP" and then "100u" plus the
        // first hash plus "YNCNCP".
        String one = uname + upwd + "CNCP";
        String one2 = Crypto.passwordHash(one).replaceAll("\r|\n", "");
        LogU.e(TAG, "第一次加密");
        String two = timestamp + uname + one2 + "YNCNCP";
        String two3 = Crypto.passwordHash(two).replaceAll("\r|\n", "");
        LogU.e(TAG, "第二次加密");
        return two3;
    }

    private void jumpToTargetActivity() {

        // Announces "registerSuccess" on the EventBus, then lets the application start any intent
        // it stored, such as the one request saves, before closing; with nothing stored it only
        // closes.
        EventBus.getDefault().post(new MessageEvent("registerSuccess"));
        SHApplication instance = SHApplication.getInstance();
        if (instance.getIntent() != null) {
            instance.jumpToTargetActivity(this);
            finish();
        } else {
            finish();
        }
    }
}
