/*
 * Collects a company's oil purchase request, checks it and posts it to the server, then opens the
 * confirmation screen. xUtils fills the annotated view fields from the ids in their annotations.
 * Two rows open the same address dialog. The shared textView field records which of the two labels
 * the picked address is written into, so each row sets it before the dialog opens. On submit,
 * request reads the labels and edit boxes, builds one WYGY object, turns it into JSON and sends it
 * as a single form parameter.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import chihane.jdaddressselector.BottomDialog;
import chihane.jdaddressselector.OnAddressSelectedListener;
import chihane.jdaddressselector.model.City;
import chihane.jdaddressselector.model.County;
import chihane.jdaddressselector.model.Province;
import chihane.jdaddressselector.model.Street;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.WYGY;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.Validation;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;

public class WoYaoGouYouActivity extends BaseActivity implements OnAddressSelectedListener {
    @ViewInject(R.id.ac_woyaogouyou_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_woyaogouyou_szd)
    private TextView textSzd;

    @ViewInject(R.id.ac_woyaogouyou_ltd_address)
    private TextView textAdr;

    @ViewInject(R.id.ac_woyaogouyou_ltd)
    private EditText editLTD;

    @ViewInject(R.id.ac_woyaogouyou_name)
    private EditText editName;

    @ViewInject(R.id.ac_woyaogouyou_phone)
    private EditText editPhone;

    @ViewInject(R.id.ac_woyaogouyou_xx_address)
    private EditText editXXAdr;

    @ViewInject(R.id.ac_woyaogouyou_qiyou)
    private EditText editQIYOU;

    @ViewInject(R.id.ac_woyaogouyou_caiyou)
    private EditText editCAIYOU;

    @ViewInject(R.id.ac_woyaogouyou_beizhu)
    private EditText editBeizhu;

    @ViewInject(R.id.ac_woyaogouyou_ltd_address_ll)
    private LinearLayout layoutAdr;

    @ViewInject(R.id.ac_woyaogouyou_szd_ll)
    private LinearLayout layoutSzd;

    @ViewInject(R.id.ac_woyaogouyou_tijiao)
    private Button mButton;

    /**
     * These four hold the parts of the latest pick; mStreet starts as an empty string while the
     * other three start null. Each keeps its old value when a later pick leaves that level out.
     */
    private String mStreet = "";
    /**
     * Target label for the next address pick, assigned by the two row listeners; onAddressSelected
     * writes into whatever it holds at that moment.
     */
    private TextView textView;
    private String mProvince;
    private String mCity;
    private String mPrea;

    @Override
    protected void initLayout(Bundle savedIns) {
        setContentView(R.layout.activity_woyaogouyou);
    }

    @Override
    protected void initView(Bundle savedIns) {
        mCustomTitle.setTitle("我要购油");


    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOrHideJP();
                finish();
            }
        });
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });

        layoutSzd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The target must be set before the dialog opens, otherwise the pick would land in
                // the label chosen by the previous click.
                textView = textSzd;
                selectAddress();
            }
        });
        layoutAdr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textView = textAdr;
                selectAddress();

            }
        });
    }


    /**
     * Checks run in a fixed order and stop at the first failure with a toast, so at most one
     * message shows per tap. Company, contact and both address parts are required. The two oil
     * fields, the location label and the remark are sent even when empty.
     */
    private void request() {
        String ltd = editLTD.getText().toString().trim();
        if (TextUtils.isEmpty(ltd)) {
            ToastUtils.show(this, "请输入公司名称");
            return;
        }
        String name = editName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.show(this, "请输入联系人名称");
            return;
        }
        String phone = editPhone.getText().toString().trim();
        // The number is rejected only when it fails both checks, so one that passes either the
        // mobile or the landline check is accepted.
        if (!Validation.isMobile(phone) && !Validation.isPhone(phone)) {
            ToastUtils.show(this, "联系电话格式不正确");
            return;
        }
        // textAdr is filled only by the address dialog, so this stays empty until the user has
        // picked a company address.
        String address = textAdr.getText().toString().trim();
        if (TextUtils.isEmpty(address)) {
            ToastUtils.show(this, "请选择公司地址");
            return;
        }
        String xxAddress = editXXAdr.getText().toString().trim();
        if (TextUtils.isEmpty(xxAddress)) {
            ToastUtils.show(this, "请填写公司详细地址");
            return;
        }
        String qiyou = editQIYOU.getText().toString().trim();
        String caiyou = editCAIYOU.getText().toString().trim();
        String szd = textSzd.getText().toString().trim();
        String beizhu = editBeizhu.getText().toString().trim();
        // Region and detail are joined with no separator, e.g. a picked region text followed
        // directly by the typed street and number.
        WYGY wygy = new WYGY(ltd, name, phone, address + xxAddress, qiyou, caiyou, szd, beizhu);
        String json = JSONUtil.toJSON(wygy);

        // The whole form travels as one JSON string under the single key "data".
        HashMap<String, Object> params = new HashMap<>();
        params.put("data", json);
        okHttpHelper.post(Contants.API.WOYAOGOUYOU, params, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String msg, BaseBean<Object> baseBean) throws IOException {
                // Only a successful reply opens the confirmation screen. This activity is not
                // finished here, so it stays underneath it.
                startActivity(new Intent(WoYaoGouYouActivity.this, WoYaoGouYouOkActivity.class));

            }
        });

    }

    /**
     * A new dialog is built on every tap, with this activity as its listener, so the result comes
     * back through onAddressSelected.
     */
    private void selectAddress() {
        BottomDialog dialog = new BottomDialog(WoYaoGouYouActivity.this);
        dialog.setOnAddressSelectedListener(this);
        dialog.show();
    }


    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {
        StringBuffer stringBuffer = new StringBuffer();
        if (province != null && !TextUtils.isEmpty(province.name)) {
            mProvince = province.name;
            stringBuffer.append(province.name);
        }
        if (city != null && !TextUtils.isEmpty(city.name)) {
            mCity = city.name;
            stringBuffer.append(city.name);
        }
        if (county != null && !TextUtils.isEmpty(county.name)) {
            mPrea = county.name;

            stringBuffer.append(county.name);
        }
        if (street != null && !TextUtils.isEmpty(street.name)) {
            mStreet = street.name;
            stringBuffer.append(street.name);

        }
        textView.setText(stringBuffer);
    }
}
