/*
 * First step of password recovery: fetch a picture captcha for an account, then ask the server to
 * send a code and move to the next step. Pressing send in the account field, focusing the name
 * field or tapping the captcha image calls requestBuyForm. It posts the account and receives a
 * Base64 image plus an encrypted real user id. The image is shown, the id is decrypted into
 * realUserId, and the captcha row is revealed. The get-code button runs request, which needs the
 * userId set by requestBuyForm plus the typed name and captcha. On success it passes account,
 * captcha text, name and real user id to WangJiPwdTwoActivity and closes.
 */
package com.ixbero.shihua.activity.helper;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Base64;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.Captcha;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.DeviceUuidFactory;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.rsa.RSA;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;

/**
 * 忘记密码
 */

public class WangJiPwdActivity extends BaseActivity {
    @ViewInject(R.id.ac_wangjipwd_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_wangjipwd_phone_num)
    private EditText textPhoneNum;
    @ViewInject(R.id.ac_wangjipwd_name)
    private EditText textName;
    @ViewInject(R.id.ac_wangjipwd_yzm)
    private ImageView imageCode;
    @ViewInject(R.id.ac_wangjipwd_tx_vcode)
    private EditText textCode;

    /**
     * Reset to null at the start of each captcha request, so an id decrypted for an earlier
     * account is never carried forward.
     */
    private String realUserId;

    @ViewInject(R.id.ac_wangjipwd_get_sms_yzm)
    private Button btnGetCode;
    @ViewInject(R.id.ac_tuxing_code)
    private LinearLayout layoutCaptcha;

    /**
     * userId is read from the account field only in requestBuyForm, so both requests send the
     * account that the current captcha was fetched for.
     */
    private String userId, name, code;
    private String platForm = "android";
    /**
     * These fixed values go into both the captcha request and the code request.
     */
    private String enableCus = "0";

    private String deviceId;


    @Override
    protected void initData() {
    }

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wangjipwd);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("忘记密码");
    }

    @Override
    protected void initListener() {

        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textPhoneNum.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
                // keyEvent can be null when an IME action fires, hence the check before reading
                // its key code.
                if (actionId == EditorInfo.IME_ACTION_SEND || (keyEvent != null && keyEvent
                        .getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    requestBuyForm();
                    return true;
                }
                return false;
            }
        });
        textPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Going back to the account field wipes name and captcha text, since they belong
                // to the captcha fetched for the previous account.
                if (hasFocus) {
                    textName.setText("");
                    textCode.setText("");
                }
            }
        });
        textName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    // Moving on to the name field fetches a captcha for the account just typed.
                    requestBuyForm();
                }
            }
        });
        imageCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the image fetches a new captcha for the account currently in the field.
                requestBuyForm();
            }
        });
        btnGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });
    }

    private void requestBuyForm() {
        userId = textPhoneNum.getText().toString().trim();
        // On a blank account nothing is sent and the shown captcha and realUserId are left as they
        // were.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.show(this, "请输入手机号或用户名");
            return;
        }
        realUserId = null;
        HashMap<String, Object> map = new HashMap<>();
        map.put("plat_form", platForm);
        map.put("device_id", new DeviceUuidFactory(WangJiPwdActivity.this).getUuid());//设备Id
        map.put("user_id", userId); //手机号或账号
        map.put("enable_cus", enableCus);
        // Both requests send the same picture-verification type of 1.
        map.put("pic_verify_type", 1);

        okHttpHelper.post(Contants.API.FORGETPASSWORD, map, new SpotsCallback<Captcha>(this) {
            @Override
            public void onSuccess(String response, Captcha captcha) throws IOException {
                // A missing or zero-length image is skipped, leaving any earlier captcha image in
                // place.
                if (!TextUtils.isEmpty(captcha.getData())) {
                    byte[] decode = Base64.decode(captcha.getData(), Base64.DEFAULT);
                    if (decode.length > 0) {
                        Glide.with(getApplicationContext()).load(decode).into(imageCode);
                    }
                }
                try {
                    // If decryption fails, realUserId stays null and the captcha row is still
                    // shown.
                    realUserId = RSA.decrypt(captcha.getReal_user_id(), RSA.PRIVATEKEY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogU.e("------------------>", "忘记密码1"+realUserId);
                // The row is revealed after every successful response, even when no image was
                // loaded.
                layoutCaptcha.setVisibility(View.VISIBLE);
            }
        });
    }

    private void request() {
        // userId is null until requestBuyForm has run once, so submitting before fetching a
        // captcha stops here.
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.show(this, "手机号或者账号不能为空");
            return;
        }
        name = textName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, "请输入该帐号关联人的姓名");
            return;
        }
        code = textCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)) {
            ToastUtils.show(this, "请输入图形验证码");
            return;
        }
        requestBuy();
    }

    private void requestBuy() {
        // Sends the same identifying fields as the captcha request plus the person's name and the
        // typed captcha.
        HashMap<String, Object> map = new HashMap<>();
        map.put("plat_form", platForm);//app 平台标识
        map.put("device_id", new DeviceUuidFactory(WangJiPwdActivity.this).getUuid());//设备Id
        map.put("user_id", userId);//用户手机号或账号
        map.put("user_name", name);//用户姓名
        map.put("enable_cus", enableCus);
        map.put("verify_code", code);  //图形验证码
        map.put("pic_verify_type", 1);

        okHttpHelper.post(Contants.API.GETCODE, map, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<Object> baseBean) throws IOException {
                // The server's status message is shown before moving on.
                ToastUtils.show(WangJiPwdActivity.this, baseBean.getStatus().getMessage());
                Intent intent = new Intent(WangJiPwdActivity.this, WangJiPwdTwoActivity.class);
                intent.putExtra("wangjimima", userId);
                intent.putExtra("passwordcode", code);
                intent.putExtra("name", name);
                // May be null when decryption failed; the next screen receives it as is.
                intent.putExtra("realuserid", realUserId);
                startActivity(intent);
                // Finishing here means going back from step two skips this screen.
                WangJiPwdActivity.this.finish();
            }
        });
    }
}
