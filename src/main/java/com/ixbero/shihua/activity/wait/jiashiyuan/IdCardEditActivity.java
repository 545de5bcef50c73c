/*
 * Edits a driver's record passed in as a Serializable JiaShiYuan under "idcard". initData fills
 * the fields and loads the ID card photo. The OK button checks the name and phone, then request
 * posts the edited name, phone and address to BCJSY together with the unchanged ID number, sex and
 * nation. After the response it refreshes the driver list activity and fragment held on
 * SHApplication, when they are set, and closes.
 */
package com.ixbero.shihua.activity.wait.jiashiyuan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JiaShiYuan;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.Validation;
import com.ixbero.shihua.view.CustomTitle;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

import java.io.IOException;
import java.util.HashMap;

/**
 * 编辑驾驶员：展示 "idcard"（JiaShiYuan）的身份证信息，姓名、地址、手机号可改，保存后刷新驾驶员列表。
 */
public class IdCardEditActivity extends BaseActivity {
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
    /**
     * Set once in initData and read later by request for the fields the user cannot edit.
     */
    private JiaShiYuan jiaShiYuan;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_idcard_detail);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("编辑驾驶员");
    }

    @Override
    protected void initData() {
        jiaShiYuan = (JiaShiYuan) getIntent().getSerializableExtra("idcard");
        // Without a driver there is nothing to show, so the screen reports an error and closes;
        // the return stops the field assignments below from running.
        if (jiaShiYuan == null) {
            ToastUtils.show(this, "发生错误");
            finish();
            return;
        }
        // The ID number, sex and nation are shown in plain TextViews and cannot be edited; only
        // name, address and phone are EditTexts.
        textId.setText(jiaShiYuan.getDriver_id());
        textName.setText(jiaShiYuan.getDriver_name());
        textSex.setText("性别：" + jiaShiYuan.getDriver_sex());
        textMz.setText("民族：" + jiaShiYuan.getDriver_nation());
        textAddress.setText(jiaShiYuan.getAddress());
        editPhone.setText(jiaShiYuan.getDriver_phone());
        // An "imgurl" extra takes priority over the picture URL stored on the driver. With
        // neither, the image view keeps whatever the layout gives it.
        String imgUrl = getIntent().getStringExtra("imgurl");
        if (TextUtils.isEmpty(imgUrl)) {
            imgUrl = jiaShiYuan.getId_pic_url();
        }
        if (!TextUtils.isEmpty(imgUrl)) {
            Picasso.with(this).load(imgUrl).into(imageView);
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
        buttonSYB.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This button also closes without saving, like the back arrow.
                finish();
            }
        });
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = textName.getText().toString().trim();
                // The name is trimmed first, so a name made only of spaces counts as empty.
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show(IdCardEditActivity.this, "请填写姓名");
                    return;
                }
                String phone = editPhone.getText().toString().trim();
                // The number passes if either Validation check accepts it, so both mobile and
                // landline formats are allowed. The address is sent without any check and may be
                // empty.
                if (!Validation.isMobile(phone) && !Validation.isPhone(phone)) {
                    ToastUtils.show(IdCardEditActivity.this, "手机号码格式不正确");
                    return;
                }
                request(name, phone, textAddress.getText().toString().trim());
            }
        });
    }

    /**
     * 修改驾驶员（type 1），成功后刷新驾驶员管理列表并关闭本页。
     */
    private void request(final String name, final String phone, final String address) {
        // The record goes out as one JSON string in the data parameter. driver_id, driver_sex and
        // driver_nation are copied from the original record, not from the screen.
        JSONObject json = new JSONObject();
        try {
            json.put("driver_id", jiaShiYuan.getDriver_id());
            json.put("driver_name", name);
            json.put("driver_phone", phone);
            json.put("address", address);
            json.put("driver_sex", jiaShiYuan.getDriver_sex());
            json.put("driver_nation", jiaShiYuan.getDriver_nation());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", "1");
        params.put("data", json.toString());
        okHttpHelper.post(Contants.API.BCJSY, params, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<Object> baseBean) throws IOException {
                // The toast shows whatever message the server put in the status.
                ToastUtils.show(IdCardEditActivity.this, baseBean.getStatus().getMessage());
                // Each list screen is refreshed only when SHApplication currently holds a
                // reference to it; both checks run before this page closes.
                if (SHApplication.getInstance().mJiaShiYuanGuanLiActivity != null) {
                    SHApplication.getInstance().mJiaShiYuanGuanLiActivity.refresh();
                }
                if (SHApplication.getInstance().mJiaShiYuanGuanLiFragment != null) {
                    SHApplication.getInstance().mJiaShiYuanGuanLiFragment.refresh();
                }
                finish();
            }
        });
    }
}
