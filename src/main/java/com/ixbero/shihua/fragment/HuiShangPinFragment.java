/*
 * Shows a web page in a Tencent X5 WebView inside the index screen, with the signed-in user's
 * token added to its URL, and links the page's JavaScript to native screens. init calls
 * initWebView, which applies the settings and installs two clients: one stores file-upload
 * callbacks and the other keeps same-host links inside the view. The page calls the JSInterface
 * methods, and getFileChooserType opens the camera or the gallery. onActivityResult then passes
 * the chosen Uri back through whichever stored callback is set and clears it. Login and logout
 * events reload the page through refresh.
 */
package com.ixbero.shihua.fragment;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.HuiZhengCeWebViewActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.kunlunbank.KunLunBankActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.MessageEvent;
import com.ixbero.shihua.bean.StartBean;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.utils.Config;
import com.ixbero.shihua.utils.DeviceUuidFactory;
import com.ixbero.shihua.utils.DonwloadSaveImg;
import com.ixbero.shihua.utils.IndexLoginListener;
import com.ixbero.shihua.utils.LogU;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_huishangpin)
public class HuiShangPinFragment extends BaseFragment implements IndexLoginListener {
    /**
     * Request codes that pair each startActivityForResult call with its branch in
     * onActivityResult: 1 is the gallery picker and 2 is the camera.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 1;
    private static final int FILE_CAMERA_RESULT_CODE = 2;

    @ViewInject(R.id.ac_ad_wb)
    private WebView mWebView;

    @ViewInject(R.id.ac_ad_progress)
    private ProgressBar mProgressBar;

    @ViewInject(R.id.imageView)
    private ImageView imageView;

    @ViewInject(R.id.imageView_shuaxin)
    private ImageView imageViewShuaXin;

    @ViewInject(R.id.linearLayout)
    private LinearLayout linearLayout;

    @ViewInject(R.id.text)
    private TextView text;

    /**
     * The single-Uri callback comes from the openFileChooser overloads and the array callback from
     * onShowFileChooser. Each is set to null after one delivery so a later result never reaches a
     * callback that has already been answered.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;
    /**
     * takeCamera writes to this fixed name in DCIM and onActivityResult reads the same name back,
     * so each new photo overwrites the last one.
     */
    private static final String IMAGE_FILE_NAME = "image.jpg";

    /**
     * Base page URL; initWebView appends the token to it, and isOwnHost takes the allowed host
     * from it.
     */
    private String flagId = Contants.API.WEBV3 + "/hgy_h5/index.html#/BenefitCommodity";
    private int flag = 0;
    Handler handler = null;
    private static final String TAG = "HuiShangPinFragment";
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Registers this fragment on IndexActivity, but only when that activity is the host.
        if (getActivity() instanceof IndexActivity) {
            IndexActivity indexActivity = (IndexActivity) getActivity();
            indexActivity.huiShangPinFragment = this;
        }
        // xUtils inflates the @ContentView layout and fills the @ViewInject fields; this must
        // happen before init touches mWebView or the buttons.
        View v = x.view().inject(this, inflater, container);

        return v;
    }

    @Override
    public void init() {
        initData();
        initListener();
    }

    public void initData() {
        initWebView();
    }

    private void initListener() {
        imageViewShuaXin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogU.e(TAG,"点击刷新按钮的事件");
                // Runs initWebView again, which clears the cache and history and reloads with the
                // current token and a new random value.
                initData();
            }
        });
    }

    @SuppressLint("JavascriptInterface")
    private void initWebView() {

        mWebView.clearCache(true);
        mWebView.clearHistory();
        // The "HH:mm" time, for example 14:05, is sent as the random parameter, so the URL changes
        // once per minute.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String date = sdf.format(new Date((System.currentTimeMillis())));

        String pageUrl = flagId;
        if (SHApplication.getInstance().getUser_2() != null) {
            // If flagId ends in "token=", the token is appended directly; otherwise "?" or "&" is
            // chosen by whether a query already exists. With the default flagId, which has no "?",
            // the result is flagId + "?token=T&random=14:05". With no user, the plain flagId is
            // loaded.
            if (flagId.substring(flagId.length() - 6, flagId.length()).equals("token=")) {
                pageUrl = flagId + SHApplication.getInstance().getUser_2().getToken() + "&random=" + date;
            } else {
                pageUrl = flagId + (flagId.contains("?") ? "&" : "?") + "token=" + SHApplication.getInstance().getUser_2().getToken() + "&random=" + date;
            }
        }

        LogU.e(TAG+" ===", pageUrl);
        // The page is requested here and again at the end of this method, after the settings and
        // clients are in place.
        mWebView.loadUrl(pageUrl);
        LogU.e(TAG,"url" + pageUrl);
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = mWebView.getSettings();

        String ua = webSettings.getUserAgentString();//  默认的用户代理字符串

        // Appends ";Sale" to the default user agent so the page can detect this container.
        webSettings.setUserAgentString(ua + ";Sale");//设置用户代理
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setBlockNetworkImage(false);
        webSettings.setDomStorageEnabled(true);
        webSettings.setSupportZoom(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setAllowFileAccess(true);
        // Together with clearCache, LOAD_NO_CACHE makes each load fetch from the network.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        // 不允许文件URL跨域访问
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);

        mWebView.setVerticalScrollbarOverlay(true);
        // Exposes every @JavascriptInterface method of this fragment to the page as JSInterface.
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

            // The openFileChooser overloads only store the callback; the picker itself opens when
            // the page calls getFileChooserType.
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
                // Returning true tells the WebView this callback will be answered.
                // onActivityResult answers it, with null when the user cancels.
                uploadMessageAboveL = filePathCallback;
                return true;
            }
        });

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // Cancelling stops loading any page whose certificate fails validation.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // http or https links on flagId's host stay in this view. Every other URL,
                // including other hosts and non-web schemes, goes to ACTION_VIEW. If no app can
                // open it, the exception is swallowed, and returning true still blocks the
                // navigation.
                if ((url.startsWith("http:") || url.startsWith("https:")) && isOwnHost(url)) {
                    view.loadUrl(url);
                    return true;
                }

                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                    startActivity(intent);
                } catch (Exception e) {
                }
                return true;
            }

            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                // After each page finishes, the device UUID is passed to the page's getIphoneCode
                // function; the string concatenation turns a null id into "null".
                DeviceUuidFactory uuidFactory = new DeviceUuidFactory(getContext());
                String uuid = "" + uuidFactory.getUuid();
                Log.e(TAG, "设备唯一标志：" + uuid);

                view.loadUrl("javascript:getIphoneCode(\"" + uuid + "\")");

            }
        });

        mWebView.loadUrl(pageUrl);
    }

    private boolean isOwnHost(String url) {
        // Compares hosts ignoring case, and returns false when either flagId or url has no host.
        String ownHost = Uri.parse(flagId).getHost();
        return ownHost != null && ownHost.equalsIgnoreCase(Uri.parse(url).getHost());
    }

    @Override
    public void onDestroy() {
        // Clears the application-wide reference when this fragment is destroyed.
        SHApplication.getInstance().mNewWebViewActivity = null;
        super.onDestroy();
    }


    /**
     * H5调用关闭页面，目前只记录日志
     */
    @JavascriptInterface
    public void closePage() {
        LogU.e("调用h5界面的方法", "===调用该方法了closePage！");
    }

    /**
     * 接收h5界面传递过来的参数
     */
    @JavascriptInterface
    public void myZh(String myZhId) {
        LogU.e("测试h5调用安卓方法=", "调用成功了！");
        // Opens KunLunBankActivity with the page-supplied value as its "url" extra.
        Intent intent = new Intent(getContext(), KunLunBankActivity.class);
        intent.putExtra("url", myZhId);
        startActivity(intent);
    }

    /**
     * 点击h5页面“相机调用”相关逻辑
     */
    @JavascriptInterface
    public void getFileChooserType(int type) {
        LogU.e("调用h5界面的方法", "调用该方法了getFileChooserType！");
        // 1 opens the camera and 0 opens the gallery; any other value does nothing.
        if (type == 1) {
            takeCamera();
        } else if (type == 0) {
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
        startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
    }

    //相机拍照
    private void takeCamera() {
        // When storage is mounted, EXTRA_OUTPUT asks the camera to write the full image to
        // DCIM/image.jpg; otherwise the camera starts with no output path.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri = null;
        //判断sd卡是否可用，如果可以，则获取照片的uri，然后开启相机
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            File outDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM); // 获取手机的公有目录
            imageUri = Uri.fromFile(new File(outDir, IMAGE_FILE_NAME)); // 获取照片的URI
            intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, imageUri);
        }
        startActivityForResult(intent, FILE_CAMERA_RESULT_CODE);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // If no upload callback is waiting, there is nothing to deliver.
        if (null == uploadMessage && null == uploadMessageAboveL) {
            return;
        }
        // On cancel or failure, both callbacks receive null and are cleared, so the page can ask
        // again.
        if (resultCode != Activity.RESULT_OK) {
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
            Uri photoUri = null;
            // The camera result ignores data and rebuilds the same DCIM file Uri that takeCamera
            // used. If storage is missing, a toast is shown and photoUri stays null, so the array
            // callback receives {null}.
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                File pictureFile = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
                photoUri = Uri.fromFile(new File(pictureFile, IMAGE_FILE_NAME));
            } else {
                Toast.makeText(this.getContext().getApplicationContext(), "未找到存储卡，无法存储照片！", Toast.LENGTH_SHORT).show();
            }
            if (uploadMessageAboveL != null) {
                uploadMessageAboveL.onReceiveValue(new Uri[]{photoUri});
                uploadMessageAboveL = null;
            } else if (uploadMessage != null) {
                uploadMessage.onReceiveValue(photoUri);
                uploadMessage = null;
            }
        } else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // This Uri is used only by the single-Uri callback; the array callback reads the
            // intent in onActivityResultAboveL.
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
     * Requires uploadMessageAboveL to be non-null, which the caller checks. A multi-select
     * ClipData fills the array, but a non-null data string then replaces it with a single Uri.
     * Three picks with ClipData and no data string give three Uris; a null intent delivers null.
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
     * EventBus delivers on the main thread; only the "login_or_out" message triggers a reload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getMessage() != null) {
            if (messageEvent.getMessage().equals("login_or_out")) {
                refresh();
            }
        }
    }

    @Override
    public void refresh() {
        // Loads the application's shared url field rather than flagId, and adds no token here.
        String url_huishangpin = SHApplication.getInstance().url;
        LogU.e("HuiShangPinFragment", "url" + url_huishangpin);
        mWebView.loadUrl(url_huishangpin);
    }

    @JavascriptInterface
    public void donwloadSaveImg(String imgUrl) {
        LogU.e("测试h5调用安卓方法=", "下载保存图片");

        // Passes the page-given image URL and this context to DonwloadSaveImg for download and
        // saving.
        DonwloadSaveImg.donwloadImg(getContext(), imgUrl);


    }

    /**
     * 方法说明:判断第二个时间是否在第一个时间之后24小时以内
     *
     * @return true，如果相差不超过24小时 ，false 如果早于输入时间或超过24小时
     * @Param str
     */
    public static boolean judgmentDate(String str, String now) throws Exception {
        // Both strings must match this pattern, or parse throws. For example, now 30 hours after
        // str gives hours = 30.0, so the result is false; exactly 24 hours gives true; now earlier
        // than str gives false.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-M-d HH:mm:ss");
        Date date = format.parse(str);
        long a = date.getTime();

        Date date2 = format.parse(now);
        long b = date2.getTime();
        if (b - a < 0) {
            //今天的时间小于传递时间，返回false
            return false;
        }
        double hours = (double) (b - a) / (double) (1000 * 60 * 60);
        if (hours <= 24) {
            return true;
        }
        return false;
    }

    /**
     * H5跳转原生界面
     *
     * @param pageName
     * @param pageParam
     */
    @JavascriptInterface
    public void jumpToPrimitive(String h5Method, String pageName, String pageParam) {

        LogU.e("测试h5调用安卓方法h5Method=", "调用成功了！");
        // Wraps pageName and pageParam for BaseActivity.startActivityForPageName, so the host
        // activity must be a BaseActivity or the cast fails.
        StartBean startBean = new StartBean(pageName, pageParam);

        ((BaseActivity) getActivity()).startActivityForPageName(startBean);

    }

    /**
     * H5跳转外部连接
     */
    @JavascriptInterface
    public void jumpToOuter(String h5Method, String pageParam, String url) {

        // Argument mapping: url goes to Config.URL, pageParam becomes the title, h5Method is
        // stored as "huizhengce_url", and the id is empty.
        Intent intent = new Intent(getActivity(), HuiZhengCeWebViewActivity.class);
        intent.putExtra(Config.URL, url);
        intent.putExtra("huizhengce_title", pageParam);
        intent.putExtra("huizhengce_url", h5Method);
        intent.putExtra("huizhengce_id", "");
        startActivity(intent);
    }

    /**
     * H5跳转H5界面
     */
    @JavascriptInterface
    public void jumpToH5Pages(String url) {
        // Opens url in a separate NewWebViewActivity under the "newweburl" extra.
        Intent intent = new Intent(getActivity(), NewWebViewActivity.class);
        intent.putExtra("newweburl", url);
        startActivity(intent);

    }

    @JavascriptInterface
    public void jumpActivity(){

    }

}
