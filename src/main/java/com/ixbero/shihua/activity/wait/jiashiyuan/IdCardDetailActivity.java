/*
 * Shows ID card data passed from a previous screen, lets the user correct the name and address and
 * add a phone number, then uploads the record with a stamped photo. initData reads the IdCard and
 * image path, fills the fields, and replaces the path with a watermarked, scaled copy. That copy
 * is what the confirm button uploads. The upload is a multipart POST signed with an HMAC header
 * over the date, the body MD5 and the bearer token. On a "200" status it refreshes the driver
 * management screen or fragment if either is registered, then closes.
 */
package com.ixbero.shihua.activity.wait.jiashiyuan;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.squareup.picasso.MemoryPolicy;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.IdCard;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.utils.BitMapUtils;
import com.ixbero.shihua.utils.BitmapUtil;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.ImageUtil;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.Validation;
import com.ixbero.shihua.view.CustomTitle;

import java.io.File;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

public class IdCardDetailActivity extends BaseActivity {
    private final static String TAG = "IdCardDetailActivity";
    @ViewInject(R.id.ac_idcard_detail_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_idcard_detail_img)
    private ImageView imageView;
    @ViewInject(R.id.ac_idcard_detail_id)
    private TextView textId;
    @ViewInject(R.id.ac_idcard_detail_name)
    private EditText textName;
    @ViewInject(R.id.ac_idcard_detail_sex)
    private TextView textSex;
    @ViewInject(R.id.ac_idcard_detail_mz)
    private TextView textMz;
    @ViewInject(R.id.ac_idcard_detail_address)
    private EditText textAddress;
    @ViewInject(R.id.ac_idcard_detail_phone)
    private EditText editPhone;
    @ViewInject(R.id.ac_idcard_detail_syb)
    private Button buttonSYB;
    @ViewInject(R.id.ac_idcard_detail_ok)
    private Button buttonOk;
    private IdCard idCard;
    /**
     * Starts as the local image path from the extras, then is replaced in initData by the path of
     * the stamped and scaled copy, which request sends as the "imgs" file.
     */
    private String imgUrl;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_idcard_detail);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("身份证信息");
    }

    @Override
    protected void initData() {
        idCard = (IdCard) getIntent().getExtras().getSerializable("idcard");
        imgUrl = getIntent().getExtras().getString("imgurl");
        // Without an IdCard there is nothing to show or upload, so the screen closes; the return
        // stops the fields below from being filled.
        if (idCard == null){
            ToastUtils.show(this,"发生错误");
            finish();
            return;
        }
        textId.setText(idCard.getId());
        textName.setText(idCard.getName());
        textSex.setText("性别："+idCard.getSex());
        textMz.setText("民族："+idCard.getNation());
        textAddress.setText(idCard.getAddress());
        // Decodes the file, draws a red text stamp at size 10 in the centre, saves it using the
        // original path, and scales that saved file.
        if (!TextUtils.isEmpty(imgUrl)) {
            Bitmap bitmap = BitmapFactory.decodeFile(imgUrl);
            String savePath = BitmapUtil.saveFile(ImageUtil.drawTextToCenter(this, bitmap, "惠购油专用", 10, Color.RED), imgUrl);
            imgUrl = BitMapUtils.zoomBitMapFromPath(this,savePath);
            // NO_CACHE makes Picasso decode the new file instead of reusing a cached bitmap for
            // the same path.
            Picasso.with(this).load(new File(imgUrl)).memoryPolicy(MemoryPolicy.NO_CACHE).into(imageView);
        }
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The second button leaves without uploading, exactly like the title bar's back arrow.
        buttonSYB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name is required and the phone must pass Validation.isPhone; the address may
                // be empty, while id, sex and nation come unchanged from the scanned card.
                String name = textName.getText().toString().trim();
                if (TextUtils.isEmpty(name)){
                    ToastUtils.show(IdCardDetailActivity.this,"请填写姓名");
                    return;
                }
                String address = textAddress.getText().toString().trim();
                String phone = editPhone.getText().toString().trim();
                if (!Validation.isPhone(phone)){
                    ToastUtils.show(IdCardDetailActivity.this,"手机号码格式不正确");
                    return;
                }
                // 上传身份证数据
                request(Contants.API.BCJSY,toJson(idCard.getId(),name,phone,address,idCard.getSex(),idCard.getNation()),imgUrl);
            }
        });
    }


    /**
     * The loading dialog opened here is closed in onFinished, which xUtils runs after success,
     * error or cancel.
     */
    private void request(String strUrl,String data,String imgurl){
        showDialog();
        // The same MD5 value goes into the signed text and the Content-MD5 header, so the
        // signature matches the body actually sent.
        String md5String = MD5Util.getMD5String(data);
        // Read once and reused for the Date header, because a second call could give a different
        // date than the one signed.
        String currentDate = CalendarUtils.getGLDate();
        // The signed lines must follow the order in the headers list of proxyAuthorization (date,
        // content-md5, authorization) and carry the same values sent in those headers.
        String clientSign = "date: " + currentDate + "\n" +
                "content-md5: " + md5String + "\n" +
                "authorization: Bearer " + SHApplication.getInstance().getUser_2().getToken();

        String s = HMACTest.stringToSign(clientSign);
        String proxyAuthorization = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + s + "\"";

        RequestParams params = new RequestParams(strUrl);
        // Multipart is needed to send the image file alongside the text fields.
        params.setMultipart(true);
        params.addHeader("Authorization","Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", proxyAuthorization);
        params.addHeader("Content-MD5", md5String);
        params.addHeader("Date", currentDate);
        params.addBodyParameter("type", "0");
        params.addBodyParameter("data", data);
        LogU.e(TAG,"data"+data);
        params.addBodyParameter("imgs",new File(imgurl));
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {
                LogU.e(TAG,result);
                BaseBean<Object> baseBean = (BaseBean<Object>) JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>(){}.getType());
                // The code is compared as the string "200"; any other code shows the server's
                // message and keeps the screen open for another try.
                if (baseBean.getStatus().getCode().equals("200")) {
                    ToastUtils.show(IdCardDetailActivity.this, baseBean.getStatus().getMessage());
                    MobclickAgent.onEventObject(IdCardDetailActivity.this,"submit_driver_message",null);
                    // Each list screen is refreshed only if the application currently holds a
                    // reference to it.
                    if (SHApplication.getInstance().mJiaShiYuanGuanLiActivity != null) {
                        SHApplication.getInstance().mJiaShiYuanGuanLiActivity.refresh();
                    }
                    if (SHApplication.getInstance().mJiaShiYuanGuanLiFragment != null) {
                        SHApplication.getInstance().mJiaShiYuanGuanLiFragment.refresh();
                    }
                    finish();
                } else {
                    ToastUtils.show(IdCardDetailActivity.this, baseBean.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                LogU.e(TAG, "error" + ex);
                ToastUtils.show(IdCardDetailActivity.this, "发生错误");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

            }

            @Override
            public void onFinished() {
                dismissDialog();
            }
        });
    }

    /**
     * Maps the fields to the server's driver_* keys plus address; if put throws, the object built
     * so far is still returned as text.
     */
    private String toJson(String id,String name,String phone,String address,String sex,String nation){
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("driver_id",id);
            jsonObject.put("driver_name",name);
            jsonObject.put("driver_phone",phone);
            jsonObject.put("address",address);
            jsonObject.put("driver_sex",sex);
            jsonObject.put("driver_nation",nation);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
