/*
 * Signs a user in with an account and password. When the account field loses focus, the screen
 * asks the server for that account's login rules. The reply sets need_check_password and userID,
 * and decides whether the captcha row is shown; the row's tag carries that flag. The login click
 * reads all three, so their values depend on the account field having lost focus first. The
 * password is sent as a salted, timestamped hash. On success the login is either saved or a
 * password-change screen is queued in SHApplication, and jumpToTargetActivity then opens any
 * queued screen and closes this one.
 */
package com.ixbero.shihua.activity.helper;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.YinSiXieYiActivity;
import com.ixbero.shihua.activity.pcenter.setting.ModifyLoginPwdActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Command;
import com.ixbero.shihua.bean.ErrorCount;
import com.ixbero.shihua.bean.TokenData;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.Crypto;
import com.ixbero.shihua.utils.DeviceUuidFactory;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.Validation;
import com.ixbero.shihua.utils.rsa.RSA;
import com.ixbero.shihua.view.CustomTitle1;
import com.ixbero.shihua.view.ValidationCode;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 登录
 */
public class LoginActivity extends BaseActivity {
    private static final String TAG = "LoginActivity";

    @ViewInject(R.id.ac_login_title)
    private CustomTitle1 mCustomTitle;
    @ViewInject(R.id.ac_login_et_user)
    private EditText editTextUser;
    @ViewInject(R.id.ac_login_et_pwd)
    private EditText editTextPwd;
    @ViewInject(R.id.ac_login_et_code)
    private EditText editTextCode;
    @ViewInject(R.id.ac_zhuce_btn)
    private Button btnZhuCe;

    @ViewInject(R.id.ac_login_btn)
    private Button mButton;

    @ViewInject(R.id.ac_login_wj)//忘记密码
    private TextView textWj;

    @ViewInject(R.id.yinsi)
    private TextView yinsi;

    @ViewInject(R.id.ac_login_vcode)//验证码
    private ValidationCode validationCode;

    @ViewInject(R.id.ac_login_vcode_ll)
    private LinearLayout mLinearLayout;

    @ViewInject(R.id.checkbox)
    private CheckBox checkbox;

    @ViewInject(R.id.ac_login_ll)
    private LinearLayout linearLayout;


    @ViewInject(R.id.ac_login_et_token)
    private EditText editTextToken;

    @ViewInject(R.id.ac_login_code)
    private TextView ac_login_code;

    private String userID;/*由 errorCount 接口返回并解密，登录时优先使用*/


    /**
     * Opened in initLayout; the "userinfo" file supplies the remembered account name that initData
     * puts in the account field.
     */
    SharedPreferences userInfoPrefs=null;
    SharedPreferences defaultDataPrefs=null;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_login);
        userInfoPrefs = LoginActivity.this.getSharedPreferences("userinfo", MODE_PRIVATE);
        defaultDataPrefs = getSharedPreferences("Datadefault", MODE_PRIVATE);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("");
    }

    @Override
    protected void initData() {
        // Starts the captcha flag as false so the Boolean cast in request never meets a null tag
        // before a server reply has set it.
        mLinearLayout.setTag(false);

        Bundle bundle = getIntent().getExtras();
        // A missing stored name gives null, which leaves the account field empty.
        String DefaultLoginName = userInfoPrefs.getString("uname",null);//读取用户名
        editTextUser.setText(DefaultLoginName);
    }

    @Override
    protected void initListener() {
        // Opens the reset screen and finishes this one, so going back does not return to this
        // login form.
        textWj.setOnClickListener(new View.OnClickListener() {//忘记密码
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this,WangJiPwdActivity.class));
                finish();
            }
        });

        editTextUser.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // The rules lookup runs only when focus leaves a non-blank account field. Each
                // edit followed by leaving the field sends a fresh request, whose reply replaces
                // the earlier userID and flags.
                if(!hasFocus){
                    String s = editTextUser.getText().toString().trim();
                    if(!TextUtils.isEmpty(s)){
                        errorCount(editTextUser.getText().toString().trim());
                    }
                }
            }
        });

        editTextToken.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On leaving the token field, its text is copied into both the logged-in user
                // record and the isShowView record, and each is stored back through SHApplication.
                // With no logged-in user, nothing is written and a toast explains why.
                if(!hasFocus){
                    TokenData.DataBean user = SHApplication.getInstance().getUser_2();
                    if(user==null){
                        ToastUtils.show(LoginActivity.this,"登录一个账号才能使用该功能");
                        return;
                    }
                    user.setToken(editTextToken.getText().toString().trim());
                    SHApplication.getInstance().putUser(user);
                    TokenData.DataBean isShowView = SHApplication.getInstance().getIsShowView();
                    isShowView.setToken(editTextToken.getText().toString().trim());
                    SHApplication.getInstance().putIsShowView(isShowView);
                }
            }
        });

        mButton.setOnClickListener(new View.OnClickListener() {//登陆
            @Override
            public void onClick(View v) {
                String user = editTextUser.getText().toString().trim();
                String pwd = editTextPwd.getText().toString().trim();
                if (TextUtils.isEmpty(user)) {
                    editTextUser.setError( "请输入用户名");
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    editTextPwd.setError("密码不能为空");
                    return;
                }
               // need_check_password stays "" until errorCount answers, so the 12-character
               // minimum applies only after the server returned "1". In that case an 8-character
               // password is rejected here.
               if("1".equals(need_check_password)){
                   if(pwd.length()<12){
                       editTextPwd.setError("密码长度最低12位");
                       return;
                   }
               }
                // Consent to the privacy terms is required before any request is sent.
                if(!checkbox.isChecked()){
                    ToastUtils.show(LoginActivity.this,"请先同意用户隐私协议");
                    return;
                }

                // A non-empty userID from the errorCount reply replaces the typed name as the
                // login id. The typed name is still what gets saved or passed on after success.
                String user1 = "";
                if(!TextUtils.isEmpty(userID)){
                    user1 = userID;
                }else{
                    user1=user;
                }
                request(user1, pwd, editTextCode.getText().toString().trim());
            }
        });
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {//返回
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnZhuCe.setOnClickListener(new View.OnClickListener() {//注册按钮
            @Override
            public void onClick(View v) {
                // Registration happens in a web page at this path, and this screen finishes behind
                // it.
                Intent intent = new Intent(LoginActivity.this, NewWebViewActivity4.class);
                intent.putExtra("newweburl4", "/hgy_h5/index.html#/RegisterType");
                startActivity(intent);
                finish();

            }
        });
        yinsi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(LoginActivity.this,YinSiXieYiActivity.class));
            }
        });

        ac_login_code.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String account = editTextUser.getText().toString().trim();
                Intent intent = new Intent(LoginActivity.this, CodeLoginActivity.class);
                // Only a value that passes Validation.isPhone is sent as the "phone" extra; any
                // other text is not passed to the code-login screen.
                if(Validation.isPhone(account)){
                    intent.putExtra("phone",account);
                }
                // Request code CODE_LOGIN is matched in onActivityResult.
                startActivityForResult(intent,Command.CODE_LOGIN);
            }
        });

    }

    /**
     * Empty until errorCount succeeds; the value "1" turns on the 12-character password minimum in
     * the login click handler.
     */
    private String need_check_password = "";

    private void errorCount(String user_id) {
        HashMap<String, Object> m = new HashMap<>();
        m.put("user_id",user_id);
        m.put("plat_form","Android");
        // The callback overrides onBeforeRequest with an empty body, replacing the base callback's
        // version of that step for this lookup.
        okHttpHelper.post(Contants.API.PWDCOUNT, m, new SpotsCallback<ErrorCount>(this) {
            @Override
            public void onSuccess(String response, ErrorCount errorCount) throws IOException {
                super.onSuccess(response, errorCount);

                need_check_password = errorCount.getNeed_check_password();/*"1"-密码长度至少12位*/

                // Any need_verify other than the string "0.0" shows the captcha row and sets its
                // tag true. "0.0" leaves the row as it was, so this reply can show the row but
                // never hides it.
                if(!errorCount.getNeed_verify().equals("0.0")){
                    mLinearLayout.setVisibility(View.VISIBLE);
                    mLinearLayout.setTag(true);
                }
                // An empty real_user_id resets userID so the typed name is used for login. A
                // non-empty one is RSA-decrypted with the app's private key.
                if(!TextUtils.isEmpty(errorCount.getReal_user_id())){
                    try {
                        userID = RSA.decrypt(errorCount.getReal_user_id(), RSA.PRIVATEKEY);/*获取不为空，需要解密*/
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }else{
                    userID="";
                }

            }

            @Override
            public void onBeforeRequest(Request request) {
            }
        });
    }


    private void request(String user, String pwd, String code) {
        // 请求  校验验证码
        if (!checkVCode(code) && (boolean) mLinearLayout.getTag()) {
            ToastUtils.show(this, "您的验证码有误");
            refreshCode();
            return;
        }
        showDialog();
        // The button stays disabled until onFinished, so a second tap cannot send a duplicate
        // login while one is in flight.
        mButton.setClickable(false);
        // Keeps the first ten digits of the millisecond clock, which are whole seconds while the
        // clock has 13 digits; 1234567890123 becomes 1234567890. The same value goes into the
        // timestamp field and into the password hash.
        int millis = Integer.parseInt(String.valueOf(System.currentTimeMillis()).toString().substring(0, 10));
        RequestParams params = new RequestParams(Contants.API.LOGIN);
        params.addBodyParameter("user_id", user);
        params.addBodyParameter("timestamp", millis + "");
        params.addBodyParameter("password", encryptionPwd(millis, user, pwd));

        params.addBodyParameter("plat_form", "android");
        params.addBodyParameter("version", SHApplication.getInstance().getVersion());
        //推送模块参数
        params.addBodyParameter("uuid", new DeviceUuidFactory(LoginActivity.this).getUuid());
        Log.e(TAG, "设备唯一标志：" + new DeviceUuidFactory(LoginActivity.this).getUuid());
        params.addBodyParameter("enable_cus", "0");
        //移动端数据采集
        params.addBodyParameter("device_model", Build.BRAND + "-" + Build.MODEL);//设备信息和设备型号
        params.addBodyParameter("push_channel", "JG");/*固定的*/
        params.addBodyParameter("reg_id", SHApplication.jPushRegistrationId);

        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                dismissDialog();
                LogU.e(TAG, result);
                TokenData tokenData = JSONUtil.fromJson(result, new TypeToken<TokenData>() {
                }.getType());
                // Only status code "200" counts as success; any other code keeps the user on this
                // screen.
                if (tokenData.getStatus().getCode().equals("200")) {

                    // The assignment copies isModify into SHApplication.modify, and the branch
                    // runs when it is true. The password-change screen, carrying the token data
                    // and the typed name, is then parked in SHApplication instead of saving the
                    // login, and jumpToTargetActivity opens it.
                    if (SHApplication.getInstance().modify = tokenData.getData().isModify()) {
                        SHApplication.getInstance().is_modify = tokenData.getData().isModify();
                        Intent intent = new Intent(LoginActivity.this, ModifyLoginPwdActivity.class);/*提醒修改密码*/

                        intent.putExtra("baseBean", tokenData.getData());
                        intent.putExtra("uname", editTextUser.getText().toString().trim());
                        SHApplication.getInstance().putIntent(intent);
                    }else{
                        // Saves the token data under the typed account name, not the decrypted
                        // userID.
                        saveLogin(tokenData.getData(), editTextUser.getText().toString().trim());
                    }
                    jumpToTargetActivity();
                } else {
                    // After a failed login the server decides the captcha row. need_verify true
                    // shows the row and makes the code mandatory; otherwise the row is hidden and
                    // the code is ignored on the next try.
                    if (tokenData.getData() != null && tokenData.getData().isNeed_verify()) {
                        mLinearLayout.setVisibility(View.VISIBLE);
                        mLinearLayout.setTag(true);
                    } else {
                        mLinearLayout.setVisibility(View.GONE);
                        mLinearLayout.setTag(false);
                    }
                    ToastUtils.show(LoginActivity.this, tokenData.getStatus().getMessage());
                    refreshCode();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                ex.printStackTrace();
                refreshCode();
            }

            @Override
            public void onCancelled(CancelledException cex) {
            }

            @Override
            public void onFinished() {
                // Runs after success or error alike, re-enabling the button and closing the
                // dialog, which onSuccess may already have dismissed.
                mButton.setClickable(true);
                dismissDialog();
                LogU.e(TAG, "登录结束了");
            }
        });

    }

    private void refreshCode() {
        // Only a visible captcha is redrawn; a hidden one is left unchanged.
        if (mLinearLayout.getVisibility() == View.VISIBLE) {
            validationCode.refresh();
        }
    }

    private void jumpToTargetActivity() {
        SHApplication application = SHApplication.getInstance();
        // A pending Intent, such as the password-change screen queued by request, is launched by
        // SHApplication before this screen closes. Without one, the screen just closes.
        if (application.getIntent() != null) {
            application.jumpToTargetActivity(this);
            finish();
        } else {
            finish();
        }

    }

    private boolean checkVCode(String code) {
        LogU.e(TAG, validationCode.getmCodeString());
        // Matching ignores letter case, so "aB3" and "AB3" both pass.
        return validationCode.isEqualsIgnoreCase(code);
    }

    /*
     * 对密码进行两次加盐哈希：
     * 第一次：passwordHash(用户名 + 密码 + "CNCP")
     * 第二次：passwordHash(时间戳 + 用户名 + 第一次结果 + "YNCNCP")
     */
    private String encryptionPwd(int millis, String user, String pwd) {
        String one;
        String two;
        // Each stage strips CR and LF from the hash text before reuse. With user "u", password "p"
        // and timestamp 1234567890, the first hash is taken over "upCNCP", and the second over
        // "1234567890u" plus that result plus "YNCNCP".
        one = Crypto.passwordHash(user + pwd + "CNCP").replaceAll("\r|\n", "");
        two = (millis + user + one + "YNCNCP").replaceAll("\r|\n", "");

        return Crypto.passwordHash(two).replaceAll("\r|\n", "");
    }

    /**
     * Event CODE_LOGIN_SUCCESS closes this screen. It is the same code CodeLoginActivity returns as
     * its result.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(Integer org) {
        if (org == Command.CODE_LOGIN_SUCCESS) {
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Closes this screen only when the code-login screen started with CODE_LOGIN reports
        // CODE_LOGIN_SUCCESS.
        if (requestCode == Command.CODE_LOGIN && resultCode == Command.CODE_LOGIN_SUCCESS) {
            finish();
        }

    }
}
