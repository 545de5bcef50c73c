/*
 * Lets the user set a new login password and then signs in again with it. The confirm button leads
 * to modifyPwd, which validates the old and new inputs, hashes them with the user id and hands
 * them to requestModifyPwd. A 200 reply clears the application's modify flag and calls login,
 * which hashes the new password again with a timestamp, saves the returned session and finishes.
 * While the modify flag is set, both the title back button and the hardware back key keep the user
 * on this screen. dataBean comes from the launching intent and supplies the user id and the
 * request token.
 */
package com.ixbero.shihua.activity.pcenter.setting;

import android.os.Build;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Command;
import com.ixbero.shihua.bean.ModifyPwd;
import com.ixbero.shihua.bean.TokenData;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.Crypto;
import com.ixbero.shihua.utils.DeviceUuidFactory;
import com.ixbero.shihua.utils.EventBusUtil;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.Validation;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.VCodeButton;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;

/**
 * 修改登录密码，修改成功后重新登录
 */
public class ModifyLoginPwdActivity extends BaseActivity {
    private static final String TAG = "ModifyLoginPwd";

    @ViewInject(R.id.ac_modify_login_pwd_title)
    private CustomTitle mCustomTitle;//标题栏

    // 旧密码输入框，获取验证码时按手机号校验
    @ViewInject(R.id.ac_modify_login_pwd_phone)
    private EditText textPhoneNum;

    @ViewInject(R.id.ac_modify_login_pwd_vcode)
    private EditText textVcode;//验证码

    @ViewInject(R.id.ac_modify_login_pwd_pwd)
    private EditText textPwd;//新密码

    @ViewInject(R.id.ac_modify_login_pwd_pwd_once)
    private EditText textPwdOnce;//再次输入密码


    @ViewInject(R.id.ac_modify_login_pwd_btn_vcode)
    private VCodeButton mVCodeButton;//获取验证码


    @ViewInject(R.id.ac_modify_login_pwd_ok)
    private Button mOk;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_modify_login_pwd);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("修改登录密码");
    }


    @Override
    protected void initData() {
        // May be null when the intent carries no "baseBean"; modifyPwd then falls back to the
        // application's stored user, and requestModifyPwd sends a null token.
        dataBean = (TokenData.DataBean) getIntent().getSerializableExtra("baseBean");
    }


    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks leaving while the application marks the password as needing change; only
                // a successful modify reply clears the flag.
                if (SHApplication.getInstance().modify) {
                    ToastUtils.show(ModifyLoginPwdActivity.this, "请修改密码");
                } else {
                    finish();
                }
            }
        });
        mVCodeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 获取验证码
                getVcode();

            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyPwd();


            }
        });
    }

    private void modifyPwd() {
        // The field the layout calls phone holds the old password here, and it is only checked for
        // being non-empty.
        String oldPwd = textPhoneNum.getText().toString().trim();
        if (!TextUtils.isEmpty(oldPwd)) {
            // Spaces are stripped before the checks, so a space never counts as the required
            // special character; "Ab cdefgh1234!" is tested as "Abcdefgh1234!".
            String newOncePwd = textPwd.getText().toString().trim().replace(" ", "");
            String newTwicePwd = textPwdOnce.getText().toString().trim().replace(" ", "");
            if (newOncePwd.length() < 12 || newTwicePwd.length() < 12) {
                ToastUtils.show(this,"密码长度不能低于12位");
                return;
            } else {
                // Each lookahead demands one digit, one uppercase letter, one lowercase letter and
                // one non-alphanumeric character, and .{12,} enforces the length; "Abcdefgh1234!"
                // passes, while "abcdefgh1234!" fails for lacking an uppercase letter.
                if (newOncePwd.matches("(?=.*[0-9])(?=.*[A-Z])(?=.*[a-z])(?=.*[^a-zA-Z0-9]).{12,}")
                        && newTwicePwd.matches("(?=.*[0-9])(?=.*[A-Z])(?=.*[a-z])(?=.*[^a-zA-Z0-9]).{12,}")) {
                    if (newOncePwd.equals(newTwicePwd)) {
                        //修改密码接口
                        TokenData.DataBean bean = dataBean;

                        if (bean == null) {
                            bean = SHApplication.getInstance().getUser_2();
                        }

                        // The same user id salts both the old and the new password hash, using the
                        // one-round encryptionPwd form.
                        String uid = bean.getUser_id();
                        requestModifyPwd(uid, encryptionPwd(uid, oldPwd), encryptionPwd(uid, newOncePwd));
                    } else {
                        ToastUtils.show(this, "两次输入的密码不一致");
                    }
                } else {
                    ToastUtils.show(this, "密码必须包含大写字母、小写字母、数字和特殊符号");
                }
            }
        } else {
            ToastUtils.show(ModifyLoginPwdActivity.this, "旧密码不可以为空");
        }
    }

    TokenData.DataBean dataBean;


    private void requestModifyPwd(final String uid, String oldene, String newene) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("old_password", oldene);
        params.put("new_password", newene);
        okHttpHelper.modfyPwd(Contants.API.MODIFYLOGINPWD, params, new SpotsCallback<ModifyPwd>(this) {
            @Override
            public void onSuccess(String response, ModifyPwd modifyPwd) throws IOException {
                // The server message is shown for every reply, including failures, before the code
                // is checked.
                ToastUtils.show(ModifyLoginPwdActivity.this, modifyPwd.getStatus().getMessage());
                // String.valueOf lets the check work whatever type getCode returns; any code other
                // than 200 stops here and leaves the modify flag set.
                if (!"200".equals(String.valueOf(modifyPwd.getStatus().getCode()))) {
                    return;
                }
                //修改成功后用新密码重新登录
                SHApplication.getInstance().modify = false;

                // The new password is re-read from the field with the same trimming and space
                // removal as modifyPwd, so it matches what was hashed and sent.
                login(uid, textPwd.getText().toString().trim().replace(" ", ""));
            }


            @Override
            public void onError(String response, int code) {
                super.onError(response, code);
            }
        }, dataBean != null ? dataBean.getToken() : null);
    }

    public void getVcode() {
        //检查手机号
        String textPhoneNumStr = textPhoneNum.getText().toString().trim();
        // Checks the same field that modifyPwd reads as the old password; the countdown starts
        // only for text that Validation.isMobile accepts.
        if (!Validation.isMobile(textPhoneNumStr)) {
            ToastUtils.show(this, "您输入的手机号码格式有误");
            return;
        }
        mVCodeButton.startTimeDown();
    }

    private void login(final String uname, String pwd) {
        // Keeps the first 10 digits of the millisecond clock, which for a 13-digit value are the
        // whole seconds, e.g. 1234567890123 becomes 1234567890. The same value goes into both the
        // request and the password hash.
        int timestamp = Integer.parseInt(String.valueOf(System.currentTimeMillis()).toString().substring(0, 10));

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("user_id", uname);
        params.put("timestamp", timestamp);
        params.put("password", encryptionPwd(timestamp, uname, pwd));
        params.put("plat_form", "android");// 平台
        params.put("version", SHApplication.getInstance().getVersion());// 版本号
        params.put("device_model", Build.BRAND + "-" + Build.MODEL);// 设备型号
        params.put("uuid", new DeviceUuidFactory(this).getUuid());// 设备唯一标识
        Log.e(TAG,"设备唯一标志："+new DeviceUuidFactory(this).getUuid());
        params.put("enable_cus", "0");
        params.put("push_channel", "JG");//JG为极光推送
        params.put("reg_id", SHApplication.jPushRegistrationId);//极光推送唯一标识
        okHttpHelper.post(Contants.API.LOGIN, params, new SpotsCallback<TokenData>(this) {
            @Override
            public void onSuccess(String response, TokenData tokenResult) {
                // Only a 200 reply saves the session and closes the screen.
                if (tokenResult.getStatus().getCode().equals("200")) {

                    // The saved user name comes from the launching intent's "uname" extra, not
                    // from uid.
                    saveLogin(tokenResult.getData(), getIntent().getStringExtra("uname"));
                    // CODE_LOGIN_SUCCESS is posted only when the intent marks this as a code
                    // login.
                    if (getIntent().getBooleanExtra("isCodeLogin", false))
                        EventBusUtil.post(Command.CODE_LOGIN_SUCCESS);
                    finish();
                }
            }
        });
    }


    /**
     * 登录加密
     */


    private String encryptionPwd(int timestamp, String uname, String pwd) {
        // Runs two hash rounds and strips CR and LF after each. The first hashes user id +
        // password + a fixed suffix; the second hashes timestamp + user id + that first hash + a
        // second fixed suffix. Stripping keeps line breaks in passwordHash output out of the next
        // input and out of the request.
        String str = Crypto.passwordHash(uname + pwd + "CNCP").replaceAll("\r|\n", "");
        String e = timestamp + uname + str + "YNCNCP";
        e = e.replaceAll("\r|\n", "");

        return Crypto.passwordHash(e).replaceAll("\r|\n", "");
    }

    /**
     * Runs only the first round of the login hash, with no timestamp; the modify request uses it
     * for both the old and the new password.
     */
    private String encryptionPwd(String uname, String pwd) {
        String str = Crypto.passwordHash(uname + pwd + "CNCP").replaceAll("\r|\n", "");
        return str;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key is always consumed, so it either shows the prompt or finishes; other keys
        // keep the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (SHApplication.getInstance().modify) {
                ToastUtils.show(this, "请修改密码");
            } else {
                finish();
            }
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Gives both password fields the same hint text, sized 14sp across its whole length.
     */
    private void setHintColor() {

        SpannableString ss = new SpannableString("密码由数字和字母组成");//定义hint的值
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(14, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小 true表示单位是sp

        textPwd.setHint(new SpannableString((ss)));
        textPwdOnce.setHint(new SpannableString((ss)));
    }
}
