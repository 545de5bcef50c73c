/*
 * Creates or edits a delivery address and saves it to the server. initData reads customer_id and
 * an optional address_bean from the launching intent. When the bean is present, the form is filled
 * and the bean's id is kept so the save refers to that record. Tapping the region row starts
 * DiZhiSelectActivity, whose result supplies longitude, latitude and the text for the region
 * label. The title's right button checks the form, builds a JSON string with toJson and posts it
 * through request, which closes the screen once the server answers.
 */
package com.ixbero.shihua.activity.pcenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.ditu.DiZhiSelectActivity;
import com.ixbero.shihua.bean.Address;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.Validation;
import com.ixbero.shihua.view.CustomTitleText;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class AddNewAdrActivity extends BaseActivity implements OnAddressSelectedListener{

    @ViewInject(R.id.ac_add_new_adr_titles)
    private CustomTitleText mCustomTitleText;
    @ViewInject(R.id.ac_add_new_adr_person)
    private EditText editPerson;
    @ViewInject(R.id.ac_add_new_adr_phone_num)
    private EditText editPhone;
    @ViewInject(R.id.ac_add_new_adr_diqu)
    private TextView textDiqu;
    @ViewInject(R.id.ac_add_new_adr_address)
    private EditText editXXAdd;
    @ViewInject(R.id.ac_add_new_adr_switch)
    private Switch mSwitch;
    @ViewInject(R.id.ac_add_new_adr_diqu_rl)
    private LinearLayout mRelativeLayoutDiQu;

    private String kehuId;//客户id
    private Address address;//传入的地址实体类
    /**
     * Stays null for a new address. org.json's put removes a key whose value is null, so toJson
     * then sends no addr_id.
     */
    private String addressId;

    /**
     * mProvince, mCity and mPrea are filled from the bean or from onAddressSelected and passed to
     * toJson, but the JSON's province, city and area keys are always written as empty strings.
     */
    private String mProvince;
    private String mCity;
    private String mPrea;
    private String mStreet = "";
    /**
     * jingdu and weidu come from the bean or from the map picker's result. While they are null,
     * toJson leaves their keys out of the JSON.
     */
    private String jingdu;//经度
    private String weidu;//纬度
    /**
     * Raw address text from the picker, kept so its prefix can be stripped before display.
     */
    private String dizhi;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_add_new_adr);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitleText.setTitle("添加新地址");
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // The launching intent must carry extras, because bundle is used directly. If customer_id
        // is missing, kehuId stays null and the key is dropped from the JSON.
        kehuId = bundle.getString("customer_id");
        address = (Address) bundle.getSerializable("address_bean");
        // A null bean means add mode: addressId, the coordinates and the form all stay empty.
        if (address != null) {
            //编辑地址文本
            addressId = address.getAddr_id()+"";
            mProvince = address.getAddr_province();
            mCity = address.getAddr_city();
            mPrea = address.getAddr_area();
            jingdu = address.getAddr_longitude();
            weidu = address.getAddr_latitude();
            initAddress();
        }
    }

    private void initAddress() {
        editPerson.setText(address.getAddr_person());//联系人;
        editPhone.setText(address.getAddr_tel());//联系号码;
        // In edit mode the region label starts empty. It is filled only by a later pick in
        // onActivityResult or onAddressSelected.
        textDiqu.setText("");
        editXXAdd.setText(address.getAddr_detail());//详细地址;
        // Only the exact string 1 turns the switch on. getAddr_default must not return null here.
        mSwitch.setChecked(address.getAddr_default().equals("1"));//是否默认地址;
    }

    @Override
    protected void initListener() {
        mRelativeLayoutDiQu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(AddNewAdrActivity.this, DiZhiSelectActivity.class);
                // ADDRESS is the request code matched in onActivityResult; change both together.
                startActivityForResult(intent, ActivitySign.Result.ADDRESS);
            }
        });

        mCustomTitleText.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCustomTitleText.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The checks run in this order. The first one that fails shows a toast and returns
                // without sending anything.
                String resPerson = editPerson.getText().toString().trim();
                if (TextUtils.isEmpty(resPerson)) {
                    ToastUtils.show(AddNewAdrActivity.this,"请填写收货人");
                    return;
                }
                String userPhone = editPhone.getText().toString().trim();
                // The number is accepted if either Validation.isPhone or Validation.isMobile
                // accepts it.
                if (!Validation.isPhone(userPhone) && !Validation.isMobile(userPhone)) {
                    ToastUtils.show(AddNewAdrActivity.this,"联系号码格式不正确");
                    return;
                }
                String diqu = textDiqu.getText().toString().trim();
                // Only the placeholder text -请选择- counts as no region chosen, so an empty label
                // passes this check.
                if (diqu.equals("-请选择-")) {
                    ToastUtils.show(AddNewAdrActivity.this,"请选择地址");
                    return;
                }
                // The detail text is not validated and may be empty.
                String xiangxi = editXXAdd.getText().toString().trim();

                // The switch is sent as 1 when it marks the default address and 0 otherwise.
                request(toJson(mProvince, mCity, mPrea, xiangxi, resPerson, userPhone,mSwitch.isChecked() ? "1" : "0",jingdu,weidu));
            }
        });
    }

    /**
     * 选择地址
     */
    private void selectAddress() {
        // Opens the region dialog with this activity as its listener, so the chosen levels arrive
        // in onAddressSelected.
        BottomDialog dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(this);
        dialog.show();
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        // Builds the label from the non-null levels with non-empty names, in province, city,
        // county, street order, with no separators, and stores each name in its field. For
        // example, A, B, null county and C give ABC. A skipped level keeps its previous field
        // value, so here mPrea is unchanged.
        StringBuffer mStringBuffer = new StringBuffer();
        if (province != null) {
            if (!TextUtils.isEmpty(province.name)) {
                mProvince = province.name;
                mStringBuffer.append(province.name);
            }
        }
        if (city != null) {
            if (!TextUtils.isEmpty(city.name)) {
                mCity = city.name;
                mStringBuffer.append(city.name);
            }
        }
        if (county != null) {
            if (!TextUtils.isEmpty(county.name)) {
                mPrea = county.name;
                mStringBuffer.append(county.name);
            }
        }
        if (street != null) {
            if (!TextUtils.isEmpty(street.name)) {
                mStreet = street.name;
                mStringBuffer.append(street.name);
            }
        }
        textDiqu.setText(mStringBuffer);
    }

    private void request(String json) {
        // The whole JSON string travels as a single form field named data to the save-address
        // endpoint. On success the server's status message is shown and the activity finishes
        // without setting a result.
        HashMap<String, Object> params = new HashMap<>();
        params.put("data", json);
        okHttpHelper.post(Contants.API.SAVEADDRESS, params, new SpotsCallback<BaseBean<Object>>(AddNewAdrActivity.this) {

            @Override
            public void onSuccess(String t, BaseBean<Object> body) throws IOException {
                ToastUtils.show(AddNewAdrActivity.this, body.getStatus().getMessage());
                AddNewAdrActivity.this.finish();
            }
        });
    }

    /**
     * 地址保存
     *
     * @param addr_provice 省
     * @param addr_city    市
     * @param addr_area    区
     * @param addr_detail  详细地址
     * @param addr_person  联系人
     * @param addr_tel     联系号码
     * @param addr_default 是否默认
     * @param jd           经度
     * @param wd           纬度
     */
    private String toJson(String addr_provice, String addr_city, String addr_area, String addr_detail, String addr_person, String addr_tel, String addr_default,String jd,String wd) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("customer_id", kehuId);
            jsonObject.put("addr_id", addressId);
            jsonObject.put("addr_province", "");
            jsonObject.put("addr_city", "");
            jsonObject.put("addr_area", "");
            // The location text travels only in addr_detail: the trimmed region label followed
            // directly by the detail. For example, label X区Y路 and detail 3号 give X区Y路3号.
            jsonObject.put("addr_detail", textDiqu.getText().toString().trim() +addr_detail);
            jsonObject.put("addr_default", addr_default);
            jsonObject.put("addr_person", addr_person);
            jsonObject.put("addr_tel", addr_tel);
            // A null longitude or latitude removes that key, so a save without a map pick sends no
            // coordinates.
            jsonObject.put("addr_longitude", jd);
            jsonObject.put("addr_latitude", wd);
            return jsonObject.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // On a JSONException, the empty string is what gets posted as data.
        return "";
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the ADDRESS request is handled; any other code gets just the super call.
        switch (requestCode) {
            case ActivitySign.Result.ADDRESS: {
                // A cancelled pick leaves the coordinates and the label as they were.
                if (resultCode == RESULT_OK) {
                    // The picker must return extras holding jingdu, weidu and dizhi. dizhi must be
                    // non-null because replaceAll is called on it.
                    jingdu = data.getExtras().getString("jingdu");
                    weidu = data.getExtras().getString("weidu");
                    dizhi = data.getExtras().getString("dizhi");

                    LogU.e("经度",jingdu);
                    LogU.e("纬度",weidu);

                    // The prefix contains no regex metacharacters, so replaceAll removes every
                    // literal occurrence of it. For example, "当前地址： X区Y路" becomes "X区Y路".
                    String replace = dizhi.replaceAll("当前地址： ", "");
                    textDiqu.setText(replace);
                }
                break;
            }
        }
    }
}
