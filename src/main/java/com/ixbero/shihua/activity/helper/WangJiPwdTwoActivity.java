/*
 * Second step of a forgotten-password flow. The user id and optional real user id come from the
 * launching intent, and a two-minute countdown locks the resend button. Tapping resend opens a
 * dialog with an image captcha. The captcha answer is posted to ask for a new SMS code, which
 * restarts the countdown. The confirm button checks the SMS code and the two new-password fields,
 * salts and hashes the password with the user id, and posts the change. The activity closes on
 * success.
 */
package com.ixbero.shihua.activity.helper;

import android.content.Intent;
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

import org.xutils.view.annotation.ViewInject;

public class WangJiPwdTwoActivity extends BaseActivity {

    private final static String TAG = "WangJiPwdTwoActivity";
    @ViewInject(R.id.ac_wangjipwd_title)
    private CustomTitle customTitle;

    @ViewInject(R.id.ac_wangjipwd_two_ok)
    private Button btnOK;
    @ViewInject(R.id.ac_wangjipwd_two_vcode)
    private EditText etCode;
    @ViewInject(R.id.ac_wangjipwd_two_pwd)
    private EditText etPSD1;
    @ViewInject(R.id.ac_wangjipwd_two_xpwd)
    private EditText etPSD2;
    @ViewInject(R.id.ac_phone_number)
    private TextView textPhoneNumber;
    @ViewInject(R.id.ac_daojishi)
    private Button textDJS;

    /**
     * psdname is the user id sent in the captcha and SMS requests; realUserId2, when non-empty,
     * takes its place for the password change; contactPerson is sent as user_name.
     */
    private String name, psdcode, psdname,realUserId2;
    private boolean isloaded;
    /**
     * Sent as plat_form in every request from this screen.
     */
    private String platForm = "android";// 平台
    private String contactPerson , phoneNum;// 联系人
    private String deviceId;// 设备id
    /**
     * Sent as enable_cus with the captcha, SMS-code and password-change requests.
     */
    private String enableCus = "0";

    /**
     * Assigned each time showIDCard builds a dialog, so captcha images always load into the most
     * recently built dialog.
     */
    private ImageView imageCode;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wangjipwd_two);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("忘记密码");

        restart();
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        // Keys "passwordcode", "wangjimima", "name" and "realuserid" must match the extras the
        // launching screen puts in the intent.
        psdcode = intent.getExtras().getString("passwordcode");
        psdname = intent.getExtras().getString("wangjimima");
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
                // showIDCard must run first: it assigns imageCode, which requestBuyForm's success
                // callback loads the captcha image into.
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
     * 取消倒计时
     */
    public void oncancel() {
        timer.cancel();
    }

    /**
     * 启动倒计时
     */
    public void restart() {
        // Disabling here and re-enabling only in onFinish keeps the user from requesting another
        // code during the two minutes.
        timer.start();
        textDJS.setClickable(false);
        textDJS.setEnabled(false);
    }

    /**
     * Runs 120000 ms with a tick every 1000 ms; integer division shows whole seconds, so 59999 ms
     * left displays "59 秒 ".
     */
    private CountDownTimer timer = new CountDownTimer(2 * 60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            textDJS.setText(millisUntilFinished / 1000 + " 秒 ");
        }

        @Override
        public void onFinish() {
            textDJS.setText("重新获取");
            textDJS.setEnabled(true);
            textDJS.setClickable(true);
            // onFinish restores the white-on-login style, while requestBuy switches to orange on
            // login_h before restarting, so the style shows which state the button is in.
            textDJS.setTextColor(getResources().getColor(R.color.white));
            textDJS.setBackgroundResource(R.drawable.login);
        }
    };

    private void showIDCard() {
        //图形验证码
        AlertDialog.Builder builder = new AlertDialog.Builder(WangJiPwdTwoActivity.this);
        final View view = LayoutInflater.from(this).inflate(R.layout.item_retrieve_password, null);
        builder.setView(view);
        // show() returns the dialog so the confirm handler can dismiss it after sending the
        // request.
        final AlertDialog dialog = builder.show();
        final EditText text = (EditText) view.findViewById(R.id.item_et_code);
        imageCode = (ImageView) view.findViewById(R.id.item_image_code);
        Button button = (Button) view.findViewById(R.id.item_btn_code);

        // Tapping the captcha image fetches a fresh one into the same view.
        imageCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestBuyForm();
            }
        });

        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String code = text.getText().toString().trim();

                // An empty answer keeps the dialog open and sends nothing.
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show(WangJiPwdTwoActivity.this, "请输入图形验证码！");
                    return;
                }

                // Clears the SMS code and both password fields so the form starts empty for the
                // code about to be sent.
                resetData();

                requestBuy(code);

                LogU.e(TAG, "==========" + code);
                // The dialog closes as soon as the request is sent; if the request fails, restart
                // is not called and the resend button stays enabled for another try.
                dialog.dismiss();
            }
        });

    }

    /**
     * Asks the server for a captcha for this user and device; the response data is Base64 text
     * that is decoded to image bytes for Glide. Empty data or zero decoded bytes leaves the image
     * unchanged.
     */
    private void requestBuyForm() {
        HashMap<String, Object> paramsTwo = new HashMap();
        paramsTwo.put("plat_form", platForm);
        DeviceUuidFactory uuidFactory = new DeviceUuidFactory(this);
        String uuid = uuidFactory.getUuid();
        paramsTwo.put("device_id", uuid);
        paramsTwo.put("user_id", psdname);
        paramsTwo.put("enable_cus", enableCus);
        okHttpHelper.post(Contants.API.FORGETPASSWORD, paramsTwo, new SpotsCallback<Captcha>(this) {

            @Override
            public void onSuccess(String response, Captcha ziJinForm) throws IOException {
                if (!TextUtils.isEmpty(ziJinForm.getData())) {
                    byte[] bytes = Base64.decode(ziJinForm.getData(), Base64.DEFAULT);
                    if (bytes.length > 0) {
                        Glide.with(getApplicationContext()).load(bytes).into(imageCode);
                    }
                }
            }


        });
    }

    private void getCode() {

        HashMap<String, Object> paramsTwo = new HashMap();
        paramsTwo.put("plat_form", platForm);
        DeviceUuidFactory uuidFactory = new DeviceUuidFactory(this);
        String uuid = uuidFactory.getUuid();
        paramsTwo.put("device_id", uuid);
        paramsTwo.put("user_id", psdname);
        paramsTwo.put("msg_verify_type", 1);

        okHttpHelper.post(Contants.API.GETCODETEST, paramsTwo, new SpotsCallback<YanZhengCode>(this) {

            @Override
            public void onSuccess(String response, YanZhengCode ziJinForm) throws IOException {
                ToastUtils.show(WangJiPwdTwoActivity.this, ziJinForm.getCode());

            }

        });
    }

    /**
     * Sends the captcha answer with the user id and name so the server sends an SMS code; the
     * success callback shows the server's status message and restarts the countdown.
     */
    private void requestBuy(String verifyCode) {
        HashMap<String, Object> paramsTwo = new HashMap();
        paramsTwo.put("plat_form", platForm);
        DeviceUuidFactory uuidFactory = new DeviceUuidFactory(this);
        String uuid = uuidFactory.getUuid();
        paramsTwo.put("device_id", uuid);
        paramsTwo.put("user_id", psdname);
        paramsTwo.put("user_name", contactPerson);
        paramsTwo.put("enable_cus", enableCus);
        paramsTwo.put("verify_code", verifyCode);
        okHttpHelper.post(Contants.API.GETCODE, paramsTwo, new SpotsCallback<BaseBean<Object>>(this) {

            @Override
            public void onSuccess(String response, BaseBean<Object> ziJinForm) throws IOException {
                ToastUtils.show(WangJiPwdTwoActivity.this, ziJinForm.getStatus().getMessage());

                textDJS.setBackgroundResource(R.drawable.login_h);
                textDJS.setTextColor(getResources().getColor(R.color.orange));
                restart();
            }

        });
    }

    private void modifyPwd() {
        String pwd1;
        String pwd2;

        // phoneNum receives the SMS verification code typed into etCode and is later sent as
        // verify_code.
        phoneNum = etCode.getText().toString().trim();
        if (!TextUtils.isEmpty(phoneNum)) {
            pwd1 = etPSD1.getText().toString().trim();
            pwd2 = etPSD2.getText().toString().trim();

            // trim only strips the ends, so inner spaces are removed too: "Ab1! Ab1! Ab1!" is 14
            // characters typed but 12 after removal, and it passes the length check.
            pwd1 = pwd1.replace(" ","");
            pwd2 = pwd2.replace(" ","");
            if (pwd1.length() < 12 || pwd2.length() < 12) {
                ToastUtils.show(WangJiPwdTwoActivity.this, "密码长度不能低于12位");
                return;
            }

            // Each lookahead needs at least one digit, uppercase letter, lowercase letter and
            // non-alphanumeric character, and matches() applies the pattern to the whole string,
            // so "Abcdefgh123!" passes and "abcdefgh123!" fails for lacking an uppercase letter.
            String regPwd = "(?=.*[0-9])(?=.*[A-Z])(?=.*[a-z])(?=.*[^a-zA-Z0-9]).{12,}";

            if (!pwd1.matches(regPwd) || !pwd2.matches(regPwd)) {
                ToastUtils.show(WangJiPwdTwoActivity.this, "密码必须包含大写字母、小写字母、数字和特殊符号");
                return;
            }

            if (!pwd1.equals(pwd2)) {
                ToastUtils.show(WangJiPwdTwoActivity.this, "两次输入的密码不一致");
                return;
            } else {
                // The same id is used both as the hash salt and as user_id, so they always agree:
                // realUserId2 when present, psdname otherwise.
                if (!TextUtils.isEmpty(realUserId2)){
                    requestModifyPwd(enableCus, encryptionPwd(realUserId2, pwd2), platForm,
                            new DeviceUuidFactory(this).getUuid(), realUserId2, phoneNum);
                }else {
                    requestModifyPwd(enableCus, encryptionPwd(psdname, pwd2), platForm,
                            new DeviceUuidFactory(this).getUuid(), psdname, phoneNum);
                }
            }
        } else {
            ToastUtils.show(WangJiPwdTwoActivity.this, "请输入验证码");
            return;
        }
    }

    /**
     * 修改密码请求
     */
    private void requestModifyPwd(String enableCusValue, String newPassword, String platFormValue,
                                  String deviceIdValue, String userIdValue, String verifyCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("enable_cus", enableCusValue);
        params.put("new_password", newPassword);
        params.put("plat_form", platFormValue);  // 平台
        params.put("device_id", deviceIdValue); // 设备编号
        params.put("user_id", userIdValue);
        params.put("verify_code", verifyCode);
        params.put("msg_verify_type", 1);

        okHttpHelper.post(Contants.API.CHANGEPASSWORD, params, new SpotsCallback<ModifyPwd>(this) {

            @Override
            public void onSuccess(String response, ModifyPwd ziJinForm) throws IOException {
                // Shows the server's message and closes this screen.
                ToastUtils.show(WangJiPwdTwoActivity.this, ziJinForm.getStatus().getMessage());
                finish();
            }

            @Override
            public void onError(String response, int errorCode) {
                super.onError(response, errorCode);
            }
        });
    }

    /**
     * The hash input is user id + password + the fixed suffix "CNCP", so "u1" with "P" hashes
     * "u1PCNCP"; any carriage returns or line feeds in the result are removed before it is sent.
     */
    private String encryptionPwd(String realUserId, String pwdValue) {

        String msgPwd = realUserId + pwdValue + "CNCP";
        String resultPwd = Crypto.passwordHash(msgPwd).replaceAll("\r|\n", "");
        return resultPwd;
    }

    private void resetData() {
        etCode.setText("");
        etPSD1.setText("");
        etPSD2.setText("");
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks from updating the button after the activity is destroyed.
        timer.cancel();
    }


}
