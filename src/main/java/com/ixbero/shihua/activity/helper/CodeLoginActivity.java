/*
 * Logs a user in with a phone number and an SMS code. A tap on getCode posts a signed code request
 * and, when the reply status is 200, starts the countdown button. A tap on the login button checks
 * the phone, the code and the privacy checkbox, then posts the login. On success it either queues
 * a password-change screen in SHApplication, when the server sets modify, or saves the login;
 * jumpToTargetActivity then opens any queued intent or returns CODE_LOGIN_SUCCESS to the caller.
 * The phone field can be prefilled from a "phone" extra.
 */
package com.ixbero.shihua.activity.helper;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.umeng.analytics.MobclickAgent;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.YinSiXieYiActivity;
import com.ixbero.shihua.activity.pcenter.setting.ModifyLoginPwdActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Command;
import com.ixbero.shihua.bean.TokenData;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.sign.MD5;
import com.ixbero.shihua.utils.DeviceUuidFactory;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CountdownButton;
import com.ixbero.shihua.view.CustomTitle1;

import java.lang.reflect.Type;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.common.util.KeyValue;
import org.xutils.http.RequestParams;
import org.xutils.http.body.MultipartBody;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class CodeLoginActivity extends BaseActivity{
    @ViewInject(R.id.ac_login_title)
    private CustomTitle1 mCustomTitle;
    @ViewInject(R.id.ac_login_btn)
    private Button mButton;
    @ViewInject(R.id.ac_login_et_user)
    private EditText editTextUser;

    @ViewInject(R.id.ac_login_et_pwd)
    private EditText editTextCode;
    @ViewInject(R.id.getCode)
            private CountdownButton getCode;
    @ViewInject(R.id.checkbox)
        private CheckBox checkbox;
    @ViewInject(R.id.yinsi)
       private TextView yinsi;

    private String userID;
    /**
     * Both preference handles stay null until initLayout opens the "userinfo" and "Datadefault"
     * files.
     */
    SharedPreferences sp = null;
    SharedPreferences sp1 = null;
    /**
     * Holds the last trimmed phone read by either click handler. Each handler overwrites it before
     * use.
     */
    String phone;
    @Override
    protected void initView(Bundle saveInstanceState) {
        mCustomTitle.setTitle("");
    }

    @Override
    protected void initLayout(Bundle saveInstanceState) {
        setContentView(R.layout.activity_code_login);
        sp = getSharedPreferences("userinfo", Activity.MODE_PRIVATE);
        sp1 = getSharedPreferences("Datadefault", Activity.MODE_PRIVATE);
    }
    @Override
    protected void initData() {
        Intent intent = getIntent();

        Bundle extras = intent.getExtras();
        String UserID =intent.getStringExtra("phone");
        // The field is prefilled only when the caller passed a non-empty "phone" extra; otherwise
        // it keeps its layout text.
        if (!TextUtils.isEmpty(UserID)) {
            editTextUser.setText(UserID);
        }
    }
    @Override
    protected void initListener() {
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                phone= editTextUser.getText().toString().trim();
               String code = editTextCode.getText().toString().trim();
                // The checks run in this order (phone, then code, then checkbox) and stop at the
                // first failure, so each tap reports at most one problem.
                if (TextUtils.isEmpty(phone)) {
                    editTextUser.setError("请输入手机号");
                    return;
                }
                if (TextUtils.isEmpty(code)) {
                    editTextCode.setError("请输入验证码");
                    return;
                }
                if (!checkbox.isChecked()){
                    ToastUtils.show(CodeLoginActivity.this, "请先同意用户隐私协议");
                    return;
                }
                // The code field is read and trimmed again here, which gives the same value as
                // code above.
                codeLogin(phone,editTextCode.getText().toString().trim());
            }
        });
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(CodeLoginActivity.this, YinSiXieYiActivity.class));
            }
        });
        getCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Requesting a code needs only a phone number; the privacy checkbox is not checked
                // on this path.
                phone= editTextUser.getText().toString().trim();
                if (TextUtils.isEmpty(phone)) {
                    editTextUser.setError("请输入手机号");
                    return;
                }
                getCode(phone);
            }
        });
    }
    /**
     * Shows a dialog with the dialog_initmate layout and loads a server page into its WebView,
     * with a progress bar. Because setCancelable(false) blocks back presses and outside taps, only
     * the know button closes it. If the dialog has no window, the dialog is shown empty.
     */
    private void startDialog() {
        final AlertDialog alertDialog = new AlertDialog.Builder(this).create();
        alertDialog.show();
        alertDialog.setCancelable(false);
        Window window = alertDialog.getWindow();
        if (window != null) {
            window.setContentView(R.layout.dialog_initmate);
            window.setGravity(Gravity.CENTER);
            TextView tv_content = (TextView) window.findViewById(R.id.tv_content);
            TextView know = (TextView) window.findViewById(R.id.know);
            final ProgressBar progressBar = (ProgressBar) window.findViewById(R.id.ac_ad_progress);
            WebView wb = (WebView) window.findViewById(R.id.ac_ad_wb);

            initWebView(wb,progressBar,Contants.SERVER + "web/H5Views/html/CustomerIntimacyShow_android.html");
            know.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    alertDialog.dismiss();
                }
            });
        }

    }
    //    初始化WebView
    private void initWebView(final WebView webView, final ProgressBar progressBar, String url) {
        // Sets up the given WebView for a zoomable page that fits the screen, with JavaScript and
        // DOM storage turned on and a transparent background. The progress bar is tied to load
        // progress, and links are routed through the client below before url is loaded.
        WebSettings settings = webView.getSettings();
        String userAgent = settings.getUserAgentString();
        // Appends ";Sale" to the device's default user agent rather than replacing it.
        settings.setUserAgentString(userAgent+";Sale");
        settings.setUseWideViewPort(true);//自适应分辨率
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);//设置显示缩放按钮
        settings.setBlockNetworkImage(false);
        settings.setDomStorageEnabled(true);
        settings.setSupportZoom(true);//支持缩放
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccess(true);//允许加载本地资源
        settings.setTextZoom(100);//webView字体大小固定

        settings.setAllowFileAccessFromFileURLs(false);//不允许文件URL跨域访问
        settings.setAllowUniversalAccessFromFileURLs(false);
        webView.setVerticalScrollbarOverlay(true);
        webView.setBackgroundColor(Color.TRANSPARENT);
        webView.getBackground().setAlpha(0);

        // Exposes this activity to page scripts under the name JSInterface.
        webView.addJavascriptInterface(this, "JSInterface");
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView webView, int newProgress) {
                // At 100 the bar is hidden, not filled, and no code here shows it again for this
                // WebView.
                if (newProgress == 100) {
                    progressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    progressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(webView, newProgress);
            }


        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                // Links that are not http or https, such as tel:, go to any app that handles
                // ACTION_VIEW. If no app handles them, the exception is dropped and the link is
                // still treated as handled. Web links load in this same WebView.
                if (!url.startsWith("http:") && !url.startsWith("https:")) {
                    try {
                        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                        startActivity(intent);
                    }
                    catch (Exception e) {
                    }
                    return true;
                }
                webView.loadUrl(url);
                return true;
            }
            @Override
            public void onPageFinished(WebView webView, String url) {
                super.onPageFinished(webView, url);
            }
        });

        webView.loadUrl(url);
    }
    /**
     * Requests an SMS code for userId. It shows the loading dialog, signs the request fields with
     * MD5, posts them as a multipart form, and starts the countdown only when the reply status
     * code is "200".
     */
    private void getCode(String userId){
        showDialog();
        DeviceUuidFactory deviceUuidFactory = new DeviceUuidFactory(this);
        String uuid = deviceUuidFactory.getUuid();
        // Local time at second precision. The same sendTime string is both hashed and sent as
        // send_time, so the two values always match.
        SimpleDateFormat formatter=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date curDate=new Date();
        String sendTime =formatter.format(curDate);
        String str="YOUR_SIGN_KEY";
        // The fields are joined with '|' in the order the trailing note gives, with verify type 4
        // and then str last. The uppercase MD5 hex of this string is sent as encrypt_data, while
        // str itself is not sent.
        String originString=uuid+"|android|"+userId+"|4|"+sendTime+"|"+str;//device_id|plat_form|user_id|verify_type|send_time|sign
        final String encryptString= MD5.stringToMD5(originString).toUpperCase();
        //获取验证码
        RequestParams params =new RequestParams(Contants.API.getCode);
        List<KeyValue> params2 = new ArrayList<KeyValue>();
        params2.add(new KeyValue("plat_form","android"));
        params2.add(new KeyValue("device_id",uuid));
        params2.add(new KeyValue("telephone",userId));
        params2.add(new KeyValue("verify_type","4"));
        params2.add(new KeyValue("send_time",sendTime));
        params2.add(new KeyValue("encrypt_data",encryptString));
        // The list is sent as a UTF-8 multipart body, whereas codeLogin uses addBodyParameter.
        params.setRequestBody(new MultipartBody(params2, "UTF-8"));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                try {
                    JSONObject jo = new JSONObject(result);
                    JSONObject int_shishi_dd = jo.getJSONObject("status");
                    // A reply without status or code throws JSONException, which is only printed,
                    // so the user sees no message in that case.
                    if(int_shishi_dd.getString("code").equals("200")){
                        // The countdown start is posted through the base class's handler rather
                        // than called directly in the callback.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                getCode.start();
                            }
                        });

                    }else{
                        toast(int_shishi_dd.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                toast("发送验证码异常");
            }
            @Override
            public void onCancelled(Callback.CancelledException cex) {
            }
            @Override
            public void onFinished() {
                // onFinished runs after success, error or cancel, so the dialog is dismissed and
                // the login button is clickable again on every path.
                mButton.setClickable(true);
                dismissDialog();
            }
        });

    }
    /**
     * Posts a code login (login_type 1) with device, version and push details, then sends a
     * successful login either to the password-change flow or to saveLogin before moving on.
     */
    private void codeLogin(String userId,String code) {
        showDialog();
        // The button stays disabled until onFinished, which blocks repeat submissions while a
        // request is in flight.
        mButton.setClickable(false);
        // Keeps the first ten digits of the millisecond clock, which is whole seconds. For
        // example, 1700000000123 gives "1700000000", and that parses to 1700000000.
        int timestamp = Integer.parseInt(String.valueOf(System.currentTimeMillis()).toString().substring(0, 10));

        RequestParams params = new RequestParams(Contants.API.LOGIN);
        params.addBodyParameter("user_id", userId);
        params.addBodyParameter("timestamp", timestamp + "");
        params.addBodyParameter("login_type", "1");
        params.addBodyParameter("verify_code", code);
        params.addBodyParameter("plat_form", "android");
        params.addBodyParameter("version", SHApplication.getInstance().getVersion());
        params.addBodyParameter("uuid", new DeviceUuidFactory(this).getUuid());
        params.addBodyParameter("enable_cus", "0");
        params.addBodyParameter("device_model", Build.BRAND + "-" + Build.MODEL);
        params.addBodyParameter("push_channel", "JG");
        params.addBodyParameter("reg_id", SHApplication.jPushRegistrationId);//极光推id
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                dismissDialog();

                // The analytics event is sent for every reply that reaches onSuccess, including
                // ones with a non-200 status.
                MobclickAgent.onEventObject(CodeLoginActivity.this, "login_in", null);

                Type type = new TypeToken<TokenData>() {
                }.getType();
                // The whole reply is mapped into TokenData. dataBean can be null when the reply
                // carries no data object.
                TokenData tokenData = (TokenData) JSONUtil.fromJson(result, type);
                TokenData.DataBean dataBean = tokenData.getData();
                if (tokenData.getStatus().getCode().equals("200")) {
                    // The assignment stores the server's modify flag on SHApplication, and the if
                    // tests that stored value. When it is true, an intent to
                    // ModifyLoginPwdActivity carrying the token data and phone is queued instead
                    // of saving the login, and jumpToTargetActivity below then opens it.
                    if ((SHApplication.getInstance().modify = tokenData.getData().isModify())) {
                        SHApplication.getInstance().is_modify = tokenData.getData().isModify();//需要修改密码
                        Intent intent = new Intent(CodeLoginActivity.this, ModifyLoginPwdActivity.class);
                        intent.putExtra("baseBean", tokenData.getData());
                        intent.putExtra("uname", editTextUser.getText().toString().trim());
                        intent.putExtra("isCodeLogin", true);
                        SHApplication.getInstance().putIntent(intent);
                    } else {
                        // The login is saved under the trimmed phone from the field, read again
                        // here rather than taken from the phone field set at submit.
                        saveLogin(tokenData.getData(), editTextUser.getText().toString().trim());
                    }
                    jumpToTargetActivity();//跳到intent对于的页面，若无，直接退出并返回到相应的页面
                } else {//提示
                    if (dataBean != null) {
                        dataBean.isNeed_verify();
                    }
                    // A non-200 status shows the server message and leaves the user on this screen
                    // to try again.
                    ToastUtils.show(CodeLoginActivity.this, tokenData.getStatus().getMessage());
                }

            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                toast("登录异常");
            }

            @Override

            public void onCancelled(Callback.CancelledException cex) {
            }

            @Override
            public void onFinished() {
                mButton.setClickable(true);
                // This runs after onSuccess has already dismissed the dialog, so on success the
                // dialog is dismissed twice.
                dismissDialog();
            }
        });
    }
    /**
     * 跳到intent对于的页面
     */
    private void jumpToTargetActivity() {
        SHApplication application = SHApplication.getInstance();
        // A queued intent is opened and this screen closes. Otherwise result code
        // CODE_LOGIN_SUCCESS is returned to the caller.
        Intent intent = application.getIntent();
        if (intent != null) {
            application.jumpToTargetActivity(CodeLoginActivity.this);//跳转到目标Activity
            finish();
        } else {
            setResult(Command.CODE_LOGIN_SUCCESS);
            finish();
        }
    }
}
