/*
 * Runs the second step of account unbinding: the user enters the SMS code that step one triggered,
 * and OK posts it to the CHANGEPASSWORD endpoint. The identifier, contact name, captcha and
 * decrypted user id arrive as intent extras in initData. A 120-second CountDownTimer keeps the
 * resend button disabled and is started as soon as the view is set up. Pressing resend opens a
 * dialog that loads a fresh picture captcha. Submitting the dialog reposts GETCODE with the typed
 * captcha and restarts the countdown on success. The timer is cancelled in onDestroy so its
 * callbacks stop touching views.
 */
package com.ixbero.shihua.activity.pcenter.zhanghaojiebang;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Base64;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.Captcha;
import com.ixbero.shihua.bean.ModifyPwd;
import com.ixbero.shihua.bean.YanZhengCode;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.Crypto;
import com.ixbero.shihua.utils.DeviceUuidFactory;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

public class ZHJBTwoActivity extends BaseActivity {
    private static final String TAG = "WangJiPwdTwoActivity";
    @ViewInject(R.id.ac_wangjipwd_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_wangjipwd_two_ok)
    private Button btnOK;
    /**
     * Holds the trimmed SMS code typed into etCode, read each time OK is pressed.
     */
    private String phoneNum;
    @ViewInject(R.id.ac_wangjipwd_two_vcode)
    private EditText etCode;
    @ViewInject(R.id.ac_daojishi)
    private Button textDJS;
    @ViewInject(R.id.ac_phone_number)
    private TextView textPhoneNumber;
    private String platForm = "android";
    private String enableCus = "0";
    private String deviceId;
    private String psdname;
    /**
     * Not injected; showIDCard points it at the image inside its dialog, and requestBuyForm loads
     * captchas into it.
     */
    private ImageView imageCode;
    private boolean isloaded;
    private String psdcode;
    private String contactPerson;
    private String name;
    /**
     * Decrypted user id from step one; it may be null when decryption there failed.
     */
    private String realUserId2;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zhjb_two);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("账号解绑");
        // The countdown starts right away because step one has just asked for an SMS code.
        restart();
    }

    @Override
    protected void initData() {
        // getExtras() is null when no extras were passed. ZHJBOneActivity always sets all four
        // keys before starting this screen.
        psdcode = getIntent().getExtras().getString("passwordcode");
        psdname = getIntent().getExtras().getString("wangjimima");
        contactPerson = getIntent().getExtras().getString("name");
        realUserId2 = getIntent().getExtras().getString("realuserid");
        textPhoneNumber.setText("验证码已发送至您的手机");
    }

    @Override
    protected void initListener() {
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               finish();
            }
        });
        textDJS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // showIDCard must run first so that imageCode refers to the dialog's image before
                // the captcha response arrives.
                showIDCard();
                requestBuyForm();
            }
        });
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                modifyPwd();
            }
        });
    }

    /**
     * Counts 120000 ms in 1000 ms ticks. The label uses integer division, so 65400 ms remaining
     * shows as "65 秒".
     */
    private CountDownTimer timer = new CountDownTimer(1000 * 120, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            textDJS.setText(millisUntilFinished / 1000 + " 秒 ");

        }

        @Override
        public void onFinish() {
            // When the countdown ends, the button is re-enabled and restyled so the user can
            // request a new code.
            textDJS.setText("重新获取");
            textDJS.setEnabled(true);
            textDJS.setClickable(true);
            textDJS.setTextColor(getResources().getColor(R.color.white));
            textDJS.setBackgroundResource(R.drawable.login);

        }
    };

    public void oncancel() {
        timer.cancel();
    }

    @Override
    protected void onDestroy() {
        // Cancelling before super.onDestroy stops pending ticks from updating the button after the
        // activity is gone.
        timer.cancel();
        super.onDestroy();
    }

    /**
     * Disables the button while the timer runs; only the timer's onFinish turns it back on.
     */
    public void restart() {
        timer.start();
        textDJS.setClickable(false);
        textDJS.setEnabled(false);
    }

    /**
     * Builds a captcha dialog each time resend is pressed. An empty entry shows a toast and keeps
     * the dialog open. Otherwise requestBuy is called and the dialog is dismissed without waiting
     * for the response.
     */
    private void showIDCard() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        View view = LayoutInflater.from(this).inflate(R.layout.item_retrieve_password, null);
        builder.setView(view);
        final AlertDialog dialog = builder.show();

        final EditText text = (EditText) view.findViewById(R.id.item_et_code);
        imageCode = (ImageView) view.findViewById(R.id.item_image_code);
        Button button = (Button) view.findViewById(R.id.item_btn_code);

        // Tapping the dialog's image fetches a new captcha into that same image.
        imageCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBuyForm();
            }
        });
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String trim = text.getText().toString().trim();
                if (TextUtils.isEmpty(trim)) {
                    ToastUtils.show(ZHJBTwoActivity.this, "请输入图形验证码！");
                    return;
                }
                requestBuy(trim);
                LogU.e(TAG, "==========" + trim);
                dialog.dismiss();
            }
        });
    }

    /**
     * Does the same captcha fetch as step one, but for the identifier passed from step one. It
     * only updates the image and does not read real_user_id.
     */
    private void requestBuyForm() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("plat_form", platForm);
        params.put("device_id", new DeviceUuidFactory(this).getUuid());
        params.put("user_id", psdname);
        params.put("enable_cus", enableCus);
        params.put("pic_verify_type", 2);
        okHttpHelper.post(Contants.API.FORGETPASSWORD, params, new SpotsCallback<Captcha>(this) {
            @Override
            public void onSuccess(String respons_tag, Captcha body) throws IOException {

                if (!TextUtils.isEmpty(body.getData())) {
                    byte[] decode = Base64.decode(body.getData(), Base64.DEFAULT);
                    if (decode.length > 0) {
                        Glide.with(getApplicationContext()).load(decode).into(imageCode);
                    }
                }
            }
        });
    }

    private void getCode() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("plat_form", platForm);
        params.put("device_id", new DeviceUuidFactory(this).getUuid());
        params.put("user_id", psdname);
        params.put("msg_verify_type", 2);
        okHttpHelper.post(Contants.API.GETCODETEST, params, new SpotsCallback<YanZhengCode>(this) {
            @Override
            public void onSuccess(String respons_tag, YanZhengCode body) throws IOException {
                ToastUtils.show(ZHJBTwoActivity.this, body.getCode());
            }
        });
    }

    /**
     * Resends the step-one GETCODE request with the newly typed captcha. On success the button
     * gets its counting style back and the countdown restarts, which disables it again.
     */
    private void requestBuy(String verifyCode) {
        HashMap<String, Object> param = new HashMap<>();
        param.put("plat_form", platForm);
        param.put("device_id", new DeviceUuidFactory(this).getUuid());
        param.put("user_id", psdname);
        param.put("user_name", contactPerson);
        param.put("enable_cus", enableCus);
        param.put("verify_code", verifyCode);
        param.put("pic_verify_type", 2);
        okHttpHelper.post(Contants.API.GETCODE, param, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String respons_tag, BaseBean<Object> body) throws IOException {
                ToastUtils.show(ZHJBTwoActivity.this, body.getStatus().getMessage());
                textDJS.setBackgroundResource(R.drawable.login_h);
                textDJS.setTextColor(getResources().getColor(R.color.orange));
                restart();
            }
        });
    }

    private void modifyPwd() {
        phoneNum = etCode.getText().toString().trim();
        if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.show(this, "请输入验证码");
            return;
        }
        // Uses the decrypted id from step one when there is one. TextUtils.isEmpty is true for
        // both null and "", so either case falls back to the typed identifier.
        if (TextUtils.isEmpty(realUserId2)) {
            requestModifyPwd(enableCus, platForm, new DeviceUuidFactory(this).getUuid(), psdname,
                    phoneNum);
        } else {
            requestModifyPwd(enableCus, platForm, new DeviceUuidFactory(this).getUuid(), realUserId2,
                    phoneNum);
        }

    }

    /**
     * Posts the SMS code for the chosen user id. On success it shows the server's status message
     * and closes this screen, ending the flow. Errors go only to the SpotsCallback default
     * handler.
     */
    private void requestModifyPwd(String encryptTypeCode, String platForm, String deviceId,
                                  String userId, String code) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("enable_cus", encryptTypeCode);
        params.put("new_password", "123456abc");
        params.put("plat_form", platForm);
        params.put("device_id", deviceId);
        params.put("user_id", userId);
        params.put("verify_code", code);
        params.put("msg_verify_type", 2);
        okHttpHelper.post(Contants.API.CHANGEPASSWORD, params, new SpotsCallback<ModifyPwd>(this) {
            @Override
            public void onSuccess(String respons_tag, ModifyPwd body) throws IOException {
                ToastUtils.show(ZHJBTwoActivity.this, body.getStatus().getMessage());
                finish();
            }

            @Override
            public void onError(String respons_tag, int code) {
                super.onError(respons_tag, code);

            }
        });
    }

    /**
     * 密码加密
     *
     * @param pwd     密码
     * @param saltStr 盐值
     * @return 加密过的密码
     */
    private String encryptionPwd(String pwd, String saltStr) {
        String passwordHash = Crypto.passwordHash(pwd + saltStr + "CNCP");
        String resultPwd = passwordHash.replaceAll("\r|\n", "");
        LogU.e(TAG, "第一次加密" + resultPwd);
        return resultPwd;
    }

}
