/*
 * Lets the user enter and save invoice details for a customer picked from a separate customer
 * list. Picking a customer puts its name into the company-name views and stores its id. It then
 * posts that id to fetch the customer's saved invoice data, which is written into the form fields.
 * The two invoice-type tabs only swap highlight styles and which of two sections is visible.
 * Pressing OK checks the fields in a fixed order, stops at the first failure with a toast, and
 * otherwise posts every field as JSON with the stored customer id.
 */
package com.ixbero.shihua.activity.pcenter.fapiao;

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
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.FaPiao;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.Validation;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;

/**
 * 发票信息维护
 */
public class FaPiaoXinxiWeiHuActivity extends BaseActivity implements OnAddressSelectedListener {
    @ViewInject(R.id.ac_fapiaoxinxiweihu_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_fapiaoxinxiweihu_ltd_phone)
    private EditText editLtdPhone;//公司电话
    @ViewInject(R.id.ac_fapiaoxinxiweihu_khyh)
    private EditText editKHYH;//开户银行
    @ViewInject(R.id.ac_fapiaoxinxiweihu_khzh)
    private EditText editKHZH;//账号
    @ViewInject(R.id.ac_fapiaoxinxiweihu_sprname)
    private EditText editSprName;//收票人
    @ViewInject(R.id.ac_fapiaoxinxiweihu_sprphone)
    private EditText editSprPhone;//收票人电话
    @ViewInject(R.id.ac_fapiaoxinxiweihu_xxdz)
    private EditText editXXDZ;//详细地址
    @ViewInject(R.id.ac_fapiaoxinxiweihu_adr)
    private EditText editAdr;//注册地址
    @ViewInject(R.id.ac_fapiaoxinxiweihu_sbh)
    private EditText editSbh;//纳税识别号

    /**
     * Set only in onActivityResult when a customer comes back, so the OK handler treats an empty
     * value here as "no customer chosen yet".
     */
    @ViewInject(R.id.ac_fapiaoxinxiweihu_ltd)
    private TextView textLtd;//固定的公司名称
    @ViewInject(R.id.ac_fapiaoxinxiweihu_zz_ltd)
    private TextView textZZLtd;//增值专用发票的公司名称
    /**
     * Filled only by onAddressSelected or by fetched invoice data; the OK handler rejects an empty
     * region.
     */
    @ViewInject(R.id.ac_fapiaoxinxiweihu_diqu_tv)
    private TextView textDiqu;//地区
    /**
     * Doubles as the tap target that opens the customer list and, after a choice, shows the chosen
     * customer's name.
     */
    @ViewInject(R.id.ac_fapiaoxinxiweihu_select)
    private TextView textSelect;//选择客户
    @ViewInject(R.id.ac_fapiaoxinxiweihu_diqu)
    private LinearLayout layoutDiqu;
    @ViewInject(R.id.ac_fapiaoxinxiweihu_btn_ok)
    private Button mButtonOk;
    @ViewInject(R.id.ac_fapiaoxinxiweihu_zz_tv)
    private TextView textZZ;//普通发票
    @ViewInject(R.id.ac_fapiaoxinxiweihu_zzs_tv)
    private TextView textZZS;//增值专用发票
    @ViewInject(R.id.ac_fapiaoxinxiweihu_zz_ll)
    private LinearLayout layoutZZ;//普通发票View
    @ViewInject(R.id.ac_fapiaoxinxiweihu_zzs_ll)
    private LinearLayout layoutZZS;//增值专用发票 View


    /**
     * Null until CustomerActivity returns a customer; sent as customer_id in both the fetch
     * request and the save request.
     */
    private String customerId;//客户id

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fapiaoxinxiweihu);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("发票信息维护");
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {//图标
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutDiqu.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectAddress();
            }
        });
        // The result comes back through onActivityResult under the same CUSTOMER request code;
        // issale is passed as 0 to the customer list.
        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(FaPiaoXinxiWeiHuActivity.this, CustomerActivity.class);
                intent.putExtra("issale", 0);
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });
        // This listener and the next mirror each other, so after any tap exactly one tab has the
        // orange style and only its section is visible.
        textZZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textZZ.setTextColor(getResources().getColor(R.color.main_orgen));
                textZZ.setBackgroundResource(R.drawable.orange);
                textZZS.setTextColor(getResources().getColor(R.color.gray));
                textZZS.setBackgroundResource(R.drawable.gray_k);
                showZZView();
            }
        });
        textZZS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                textZZS.setTextColor(getResources().getColor(R.color.main_orgen));
                textZZS.setBackgroundResource(R.drawable.orange);
                textZZ.setTextColor(getResources().getColor(R.color.gray));
                textZZ.setBackgroundResource(R.drawable.gray_k);
                showZZSView();
            }
        });
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The company name is not typed but copied from the chosen customer, so this check
                // is what blocks saving before a customer is picked.
                String ltd = textLtd.getText().toString().trim();
                if (TextUtils.isEmpty(ltd)) {
                    ToastUtils.show(FaPiaoXinxiWeiHuActivity.this, "请选择客户");
                    return;
                }

                String sbh = editSbh.getText().toString().trim();
                if (TextUtils.isEmpty(sbh)) {
                    ToastUtils.show(FaPiaoXinxiWeiHuActivity.this, "纳税人识别号不可以为空");
                    return;
                }

                String adr = editAdr.getText().toString().trim();
                if (TextUtils.isEmpty(adr)) {
                    ToastUtils.show(FaPiaoXinxiWeiHuActivity.this, "注册地址不可以为空");
                    return;
                }

                // Unlike the other fields, the two phone numbers are not tested for emptiness;
                // each must match either the landline or the mobile pattern of Validation.
                String ltdPhone = editLtdPhone.getText().toString().trim();
                if (!Validation.isPhone(ltdPhone) && !Validation.isMobile(ltdPhone)) {
                    ToastUtils.show(FaPiaoXinxiWeiHuActivity.this, "公司电话格式不正确");
                    return;
                }

                String khyh = editKHYH.getText().toString().trim();
                if (TextUtils.isEmpty(khyh)) {
                    ToastUtils.show(FaPiaoXinxiWeiHuActivity.this, "开户银行不可以为空");
                    return;
                }

                String khzh = editKHZH.getText().toString().trim();
                if (TextUtils.isEmpty(khzh)) {
                    ToastUtils.show(FaPiaoXinxiWeiHuActivity.this, "开户账户不可以为空");
                    return;
                }

                String sprName = editSprName.getText().toString().trim();
                if (TextUtils.isEmpty(sprName)) {
                    ToastUtils.show(FaPiaoXinxiWeiHuActivity.this, "收票人不可以为空");
                    return;
                }

                String sprPhone = editSprPhone.getText().toString().trim();
                if (!Validation.isPhone(sprPhone) && !Validation.isMobile(sprPhone)) {
                    ToastUtils.show(FaPiaoXinxiWeiHuActivity.this, "收票人电话格式不正确");
                    return;
                }

                String diqu = textDiqu.getText().toString().trim();
                if (TextUtils.isEmpty(diqu)) {
                    ToastUtils.show(FaPiaoXinxiWeiHuActivity.this, "请选择地区");
                    return;
                }

                String xxAdr = editXXDZ.getText().toString().trim();
                if (TextUtils.isEmpty(xxAdr)) {
                    ToastUtils.show(FaPiaoXinxiWeiHuActivity.this, "详细地址不可以为空");
                    return;
                }
                // All ten values arrive trimmed. The order of the checks above decides which toast
                // appears first: with both the tax id and the registered address empty, only the
                // tax id message shows.
                requestEditData(ltd, sbh, adr, ltdPhone, khyh, khzh, sprName, sprPhone, diqu, xxAdr);//发起请求数据

            }
        });
    }

    /**
     * 初始化发票详情界面
     *
     * @param faPiao
     */
    private void initFaPiaoDetail(FaPiao faPiao) {
        // Every field is read through getData(). The company name views and the invoice-type tabs
        // are left alone, so the name from the chosen customer stays, and any text the user
        // already typed in these fields is replaced.
        editSbh.setText(faPiao.getData().getTaxpayer_id());//纳税识别号
        editAdr.setText(faPiao.getData().getReg_address());//注册地址
        editLtdPhone.setText(faPiao.getData().getPhone());//公司电话
        editKHYH.setText(faPiao.getData().getDeposit_bank());//开户银行
        editKHZH.setText(faPiao.getData().getDeposit_account());//开户账号
        editSprName.setText(faPiao.getData().getCheck_taker());//收票人
        editSprPhone.setText(faPiao.getData().getCheck_phone());//收票人电话
        textDiqu.setText(faPiao.getData().getCheck_area());//地区
        editXXDZ.setText(faPiao.getData().getCheck_address());//详细地址

    }

    /**
     * Shows the special VAT invoice section and hides the ordinary one; showZZView below does the
     * reverse.
     */
    private void showZZSView() {
        layoutZZS.setVisibility(View.VISIBLE);
        layoutZZ.setVisibility(View.GONE);
    }

    private void showZZView() {
        layoutZZS.setVisibility(View.GONE);
        layoutZZ.setVisibility(View.VISIBLE);
    }

    @Override
    protected void initData() {

    }

    private void requestEditData(String ltd, String sbh, String ddess, String ltdPhone, String khyh, String khzh, String sprName,
                                 String sprPhone, String diqu, String xxAddess) {
        // The values go in positionally, in the order the OK handler collected them. The bean is
        // then turned into a single JSON string sent as the "data" parameter beside customer_id.
        FaPiao.DataBean dataBean = new FaPiao.DataBean(ltd, sbh, ddess, ltdPhone, khyh,
                khzh, sprName, sprPhone, diqu, xxAddess);
        String json = JSONUtil.toJSON(dataBean);

        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", customerId);
        params.put("data", json);

        okHttpHelper.post(Contants.API.EDITFAPIAO, params, new SpotsCallback<BaseBean<Object>>(this) {

            @Override
            public void onSuccess(String tag, BaseBean<Object> result) throws IOException {
                // A successful response only shows the server's status message; the form stays
                // open and is not fetched again.
                ToastUtils.show(FaPiaoXinxiWeiHuActivity.this, result.getStatus().getMessage());
            }
        });
    }


    /**
     * Fetches the saved invoice data for the current customerId and hands the parsed result to
     * initFaPiaoDetail on success.
     */
    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", customerId);
        okHttpHelper.post(Contants.API.GETFAPIAO, params, new SpotsCallback<FaPiao>(this) {


            @Override
            public void onSuccess(String tag, FaPiao result) throws IOException {
                initFaPiaoDetail(result);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // CUSTOMER must match the request code passed to startActivityForResult when opening
        // CustomerActivity.
        if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK) {
            // The chosen customer arrives as a Serializable extra under the key "customer".
            BuyForm.DataBean.CustomerListBean customerListBean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
            textSelect.setText(customerListBean.getCustomer_name());
            // customerId is stored before requestData runs, so the fetch carries the id of the
            // customer just chosen.
            customerId = customerListBean.getCustomer_id();
            textZZLtd.setText(customerListBean.getCustomer_name());
            textLtd.setText(customerListBean.getCustomer_name());
            requestData();
        }
    }

    //选择地区
    private void selectAddress() {
        // The dialog reports the user's choice through onAddressSelected because this activity
        // registers itself as the listener.
        BottomDialog dialog = new BottomDialog(this);
        dialog.setOnAddressSelectedListener(this);
        dialog.show();
    }

    @Override
    public void onAddressSelected(Province province, City city, County county, Street street) {

        // Each deeper level that is not null overwrites the text with a longer concatenation
        // without separators, so the last non-null level wins; for example, names "A", "B", "C"
        // with no street give "ABC".
        if (province != null) {
            textDiqu.setText(province.name);
        }
        if (city != null) {
            textDiqu.setText(province.name + city.name);
        }
        if (county != null) {
            textDiqu.setText(province.name + city.name + county.name);
        }
        if (street != null) {
            textDiqu.setText(province.name + city.name + county.name + street.name);
        }
    }
}
