/*
 * Runs the first step of account unbinding: it takes an account identifier, the linked person's
 * name and a picture captcha, and asks the server to send an SMS code. requestBuyForm posts the
 * identifier to the FORGETPASSWORD endpoint, shows the returned Base64 image, RSA-decrypts the
 * returned real user id into realUserId and reveals the captcha row. request then checks the
 * stored identifier, the name and the captcha text, and requestBuy posts them to GETCODE. On
 * success the values go to ZHJBTwoActivity as extras and this screen closes. requestBuyForm must
 * run before request, because userId is assigned only there.
 */
package com.ixbero.shihua.activity.pcenter.zhanghaojiebang;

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
import com.ixbero.shihua.activity.helper.BaseActivity;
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
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

public class ZHJBOneActivity extends BaseActivity {

    @ViewInject(R.id.ac_wangjipwd_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_wangjipwd_phone_num)
    private EditText textPhoneNum;
    @ViewInject(R.id.ac_wangjipwd_yzm)
    private ImageView imageCode;
    @ViewInject(R.id.ac_wangjipwd_get_sms_yzm)
    private Button btnGetCode;
    @ViewInject(R.id.ac_tuxing_code)
    private LinearLayout layoutCaptcha;
    @ViewInject(R.id.ac_wangjipwd_tx_vcode)
    private EditText textCode;
    @ViewInject(R.id.ac_wangjipwd_name)
    private EditText textName;
    /**
     * Filled by request from the captcha field just before requestBuy sends it.
     */
    private String code;
    /**
     * Set only by requestBuyForm, so request sees the identifier from the last captcha fetch and
     * not the field's current text.
     */
    private String userId;
    private String name;
    private String deviceId;

    /**
     * Sent unchanged in both requests as plat_form and enable_cus.
     */
    private String platForm = "android";
    private String enableCus = "0";
    /**
     * Stays at its previous value, null at first, if decryption in requestBuyForm fails.
     */
    private String realUserId;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zhjb_one);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("账号解绑");
    }

    @Override
    protected void initData() {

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
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Fetches a captcha when the keyboard's Send action or the Enter key is used;
                // returning true consumes the event. The null check is needed because editor
                // actions can arrive without a KeyEvent.
                if (actionId == EditorInfo.IME_ACTION_SEND
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)){
                    requestBuyForm();

                    return true;
                }
                return false;
            }
        });
        textPhoneNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Clearing name and captcha here keeps values typed for a previous identifier from
                // being submitted with a new one.
                if (hasFocus) {
                    textName.setText("");
                    textCode.setText("");
                }
            }
        });
        textName.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Moving into the name field fetches a captcha, so it loads while the user types
                // the name.
                if (hasFocus) {
                    requestBuyForm();
                }
            }
        });
        // Tapping the image requests a fresh captcha for the current identifier.
        imageCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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

    /**
     * An empty identifier shows a toast and returns early, but userId is already set to the empty
     * string. In that case request also stops at its first check.
     */
    private void requestBuyForm() {
        userId = textPhoneNum.getText().toString().trim();
        if (TextUtils.isEmpty(userId)) {
            ToastUtils.show(this,"请输入手机号或用户名");
            return;
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("plat_form",platForm);
        params.put("device_id",new DeviceUuidFactory(this).getUuid());
        params.put("user_id",userId);
        params.put("enable_cus",enableCus);
        params.put("pic_verify_type",2);
        okHttpHelper.post(Contants.API.FORGETPASSWORD, params, new SpotsCallback<Captcha>(this) {
            @Override
            public void onSuccess(String respons_tag, Captcha body) throws IOException {
                // Empty data leaves the previous image in place. A decode that yields zero bytes
                // is skipped, so Glide only loads actual bytes.
                if (!TextUtils.isEmpty(body.getData())) {
                    byte[] decode = Base64.decode(body.getData(), Base64.DEFAULT);
                    if (decode.length > 0) {
                        Glide.with(getApplicationContext()).load(decode).into(imageCode);
                    }
                }
                // A failed decrypt is only printed. The flow continues, and
                // ZHJBTwoActivity.modifyPwd then falls back to the typed identifier when
                // realuserid is empty.
                try {
                    realUserId = RSA.decrypt(body.getReal_user_id(), RSA.PRIVATEKEY);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                LogU.e("------------------>","忘记密码1"+realUserId);
                // The captcha input row becomes visible only after a successful captcha response.
                layoutCaptcha.setVisibility(View.VISIBLE);
            }
        });
    }
    /**
     * Checks run in order: identifier, then name, then captcha. The first empty one shows its
     * toast and stops before any request is sent.
     */
    private void request (){
        if (TextUtils.isEmpty(userId)){
            ToastUtils.show(this,"手机号或者账号不能为空");
            return;
        }
        name = textName.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            ToastUtils.show(this,"请输入该帐号关联人的姓名");
            return;
        }
        code = textCode.getText().toString().trim();
        if (TextUtils.isEmpty(code)){
            ToastUtils.show(this,"请输入图形验证码");
            return;
        }
        requestBuy();
    }
    /**
     * Sends the same platform, device and identifier fields as requestBuyForm, plus user_name and
     * verify_code, to ask the server for the SMS code.
     */
    private void requestBuy(){
        HashMap<String, Object> param = new HashMap<>();
        param.put("plat_form",platForm);
        param.put("device_id",new DeviceUuidFactory(this).getUuid());
        param.put("user_id",userId);
        param.put("user_name",name);
        param.put("enable_cus",enableCus);
        param.put("verify_code",code);
        param.put("pic_verify_type",2);
        okHttpHelper.post(Contants.API.GETCODE, param, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String respons_tag, BaseBean<Object> body) throws IOException {
                // Shows the server's status message before moving on to the next step.
                ToastUtils.show(ZHJBOneActivity.this,body.getStatus().getMessage());
                Intent intent = new Intent(ZHJBOneActivity.this,ZHJBTwoActivity.class);
                // These extra keys must match the ones read in ZHJBTwoActivity.initData.
                intent.putExtra("wangjimima",userId);
                intent.putExtra("passwordcode",code);
                intent.putExtra("name",name);
                intent.putExtra("realuserid",realUserId);
                startActivity(intent);
                // Finishing removes this step from the back stack, so Back from step two does not
                // return here.
                finish();
            }
        });
    }
}
