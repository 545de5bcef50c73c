/*
 * Fills in and submits an order for a promotional oil bundle. initData reads the bundle from the
 * intent and sets its prices, then requestForm fetches the customer, oil store, payment mode and
 * invoice option lists. When that reply arrives, the first oil store is preselected if the list is
 * not empty, and the form is filled from the customer when exactly one is listed. After that,
 * picker dialogs, the customer and referee lookup screens (through onActivityResult) and the share
 * count watcher update shared fields such as upAmount, countPrice, payType and textFPTypeId. The
 * submit button runs request, which checks the fields in order; requestBuy then posts the order as
 * JSON and opens the confirmation screen on success.
 */
package com.ixbero.shihua.activity.index.cuxiao.zuhe;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.activity.index.CuXiaoGouYouOrderOkActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.TuijianrenChaXunActivity;
import com.ixbero.shihua.bean.AllGouYouForm;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.CuXiaoGouYou;
import com.ixbero.shihua.bean.TuiJianRen;
import com.ixbero.shihua.bean.ZuHe;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.Validation;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

/**
 * ViewInject binds the view fields to the layout set in initLayout. The plain fields hold the
 * chosen IDs and computed amounts, which request and requestBuy read at submit time.
 */
public class ZuHeTianXieComterActivity extends BaseActivity {
    @ViewInject(R.id.ac_jingjiatianxiecomter_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_jj_txkh_select)
    private TextView textSelect;


    //客户名称
    @ViewInject(R.id.ac_jj_txkh_kehu)
    private TextView textKeHu;
    //客户经理
    @ViewInject(R.id.ac_jj_txkh_kehu_manager)
    private TextView textKeHuJL;
    //联系电话
    @ViewInject(R.id.ac_jj_txkh_phone_num)
    private TextView textPhoneNum;
    //受理单位
    @ViewInject(R.id.ac_jj_txkh_jigou)
    private TextView textJG;
    //油品
    @ViewInject(R.id.ac_jj_txkh_youpin)
    private TextView textYP;
    //购油份数
    @ViewInject(R.id.ac_jj_txkh_sl)
    private EditText editSL;
    //油库
    @ViewInject(R.id.ac_jj_txkh_youku)
    private TextView textYouKu;
    //油库选择
    @ViewInject(R.id.ac_jj_txkh_youku_rl)
    private RelativeLayout layoutYK;
    /**
     * Shows upAmount, the amount the chosen oil store adds to the base oil price.
     */
    @ViewInject(R.id.ac_jj_txkh_dqcj)
    private TextView textDQCJ;
    //核定价
    @ViewInject(R.id.ac_jj_txkh_hdj)
    private TextView textHDJ;
    //销售定价
    @ViewInject(R.id.ac_jj_txkh_xsdj)
    private TextView textXSDJ;
    //付款方式
    @ViewInject(R.id.ac_jj_txkh_pay_type)
    private TextView textPayType;
    //付款方式选择
    @ViewInject(R.id.ac_jj_txkh_pay_model)
    private RelativeLayout layoutPayModel;
    //付款公司
    @ViewInject(R.id.ac_jj_txkh_pay_ltd)
    private TextView textPayLTD;
    //付款账号
    @ViewInject(R.id.ac_jj_txkh_pay_zh)
    private EditText eidtZH;
    //发票类型
    @ViewInject(R.id.ac_jj_txkh_fapiao_type)
    private TextView textFPType;
    //发票类型选择
    @ViewInject(R.id.ac_jj_txkh_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;
    //推荐人
    @ViewInject(R.id.ac_jj_txkh_tuijianren)
    private EditText textTJR;

    /**
     * Tapping this starts the referee lookup, using the name typed into textTJR.
     */
    @ViewInject(R.id.ac_jj_txkh_tuijianren_select)
    private TextView textTjrSelect;

    //推荐人单位
    @ViewInject(R.id.ac_jj_txkh_tuijianren_ltd)
    private TextView textTJRLTD;
    //备注
    @ViewInject(R.id.ac_jj_txkh_beizhu)
    private TextView textBZ;
    //总价格
    @ViewInject(R.id.ac_jj_txkh_zje)
    private TextView textZJE;

    /**
     * Submit button; it runs request, which validates and then calls requestBuy.
     */
    @ViewInject(R.id.ac_jj_txkh_btn)
    private Button mButton;

    /**
     * Starts at the bundle price. The share count watcher and the store dialog recompute it as
     * upAmount × volume × shares + zuhePrice × shares, and it is reset to 0 when the count is
     * cleared. requestBuy sends it as is.
     */
    private float countPrice;//总价格

    /**
     * The bundle passed in under the "zuhe" extra; it supplies the goods ID, volume, oil price,
     * oil name and oil type.
     */
    private ZuHe zuHe;

    /**
     * Price of one share of the bundle, taken from its combination price.
     */
    private float zuhePrice;

    /**
     * Replaced as a whole by the form request. The store dialog items are built from this list in
     * order, so the tapped index picks the matching entry.
     */
    private List<AllGouYouForm.DataBean.OilStoreListBean> mOilStoreListBeanData = new ArrayList<>();

    /**
     * Invoice and payment mode options. initFPLX and initPayModel match a customer's stored code
     * against each entry's field_value.
     */
    private List<AllGouYouForm.DataBean.PayInvoiceListBean> payInvoiceListBeanList = new ArrayList<>();
    private List<AllGouYouForm.DataBean.PayModeListBean> payModeListBeanList = new ArrayList<>();
    /**
     * Manager options from the form request; only initKHJL reads them.
     */
    private List<AllGouYouForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();
    /**
     * The form is filled from this list only when it holds exactly one customer.
     */
    private List<AllGouYouForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();

    /**
     * Set from the customer bean, either by initCustomer or by the customer screen result.
     */
    private String customerID;
    private String managerId;
    private String phoneNum;
    private String jg;   //机构
    /**
     * Unit code sent with the order, while jg holds the displayed unit name that request checks
     * for emptiness.
     */
    private String jgid; //机构ID

    /**
     * ID of the chosen oil store, sent with the order.
     */
    private String youkuId;
    private String youKu;//油库选择
    /**
     * field_value of the chosen payment mode, which is sent with the order. payType1 holds only
     * the displayed label and is used for validation.
     */
    private String payType;

    private String payType1;
    private String payItd;
    private String payZH;
    private String fpType;
    private String tjr;
    private String tjrLtd;
    private String bz;
    /**
     * Set only from the referee lookup result; any edit of the name field clears it again.
     */
    private String tuijianrenId;

    private String goodsId;

    /**
     * Volume of one share; it scales upAmount in the total and gives the total volume sent.
     */
    private double volume;

    private String yp;
    /**
     * Share count as typed, kept as text for requestBuy.
     */
    private String fs;

    /**
     * Stays 0 until a store is preselected or picked, so at first the sales price equals the oil
     * price.
     */
    private float upAmount;

    /**
     * Oil price of the bundle; the sales unit price shown and sent is price + upAmount.
     */
    private float price;
    /**
     * field_value of the chosen invoice type, sent with the order.
     */
    private String textFPTypeId;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zuhetianxiecomter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("填写客户信息");
    }

    @Override
    protected void initData() {
        // The launching screen must put a Serializable ZuHe under "zuhe"; every later step in
        // initData reads from it.
        zuHe = (ZuHe) getIntent().getExtras().getSerializable("zuhe");
        zuhePrice = zuHe.getCombination_price();
        countPrice = zuhePrice;

        volume = new Double(zuHe.getVolume());
        price = new Float(zuHe.getOil_price());
        goodsId = zuHe.getGoods_id();

        // upAmount is still 0 here. initYk rewrites these three labels once the store list
        // arrives.
        textDQCJ.setText(upAmount + "");
        textHDJ.setText(price + "");
        textXSDJ.setText((price + upAmount) + "");

        // The request runs asynchronously, so the lists stay empty until its reply arrives.
        requestForm(goodsId);

        textYP.setText(zuHe.getOil_name());

    }
    /**
     * Posts sales_type 1 with the goods ID. On success it replaces all five option lists, then
     * runs initYk and initCustomer.
     */
    private void requestForm(String goodsId){
        HashMap<String,Object> map = new HashMap<String, Object>();
        map.put("sales_type", 1);
        map.put("goods_id", goodsId);

        okHttpHelper.post(Contants.API.ALLGOUYOUFORM, map, new SpotsCallback<AllGouYouForm>(this) {
            @Override
            public void onSuccess(String response, AllGouYouForm allGouYouForm) throws IOException {
                mCustomerListBeenData=allGouYouForm.getData().getCustomer_list();
                mManagerListBeenData=allGouYouForm.getData().getManager_list();
                mOilStoreListBeanData=allGouYouForm.getData().getOil_store_list();
                payInvoiceListBeanList=allGouYouForm.getData().getPay_invoice_list();
                payModeListBeanList= allGouYouForm.getData().getPay_mode_list();
                // All the lists are assigned first, because initCustomer calls initFPLX and
                // initPayModel, which search the invoice and payment mode lists.
                initYk();
                initCustomer();
            }
        });
    }
    /**
     * With zero or several customers nothing is filled in, and the user picks one through the
     * customer screen instead.
     */
    private void initCustomer(){
        if(mCustomerListBeenData.size()==1){
            AllGouYouForm.DataBean.CustomerListBean customerListBeanTem=mCustomerListBeenData.get(0);
            customerID=customerListBeanTem.getCustomer_id();
            managerId=customerListBeanTem.getManager_id();
            textKeHu.setText(customerListBeanTem.getCustomer_name());
            textPayLTD.setText(customerListBeanTem.getPay_company());
            eidtZH.setText(customerListBeanTem.getPay_account());
            textKeHuJL.setText(customerListBeanTem.getManager_name());
            textJG.setText(customerListBeanTem.getUnit_name());
            jgid = customerListBeanTem.getUnit_code();
            textPhoneNum.setText(customerListBeanTem.getManager_phone());
            // If no invoice or payment entry matches the customer's code, those labels and IDs
            // keep their previous values.
            initFPLX(customerListBeanTem.getInvoice_type());//发票信息
            initPayModel(customerListBeanTem.getPay_mode());//付款信息
        }
    }
    /**
     * Preselects the first store, as a dialog pick of that store would, but does not recompute
     * countPrice.
     */
    private void initYk() {
        if (mOilStoreListBeanData != null && mOilStoreListBeanData.size() >= 1){
            AllGouYouForm.DataBean.OilStoreListBean tem=mOilStoreListBeanData.get(0);
            textYouKu.setText(tem.getStore_name());
            youkuId=tem.getStore_id();
            upAmount=tem.getUp_amount();
            textDQCJ.setText(upAmount + "");
            textHDJ.setText(price + "");
            textXSDJ.setText((price + upAmount) + "");

        }
    }
    /**
     * Finds the first manager whose ID equals managerId and fills the manager, unit and phone
     * labels and jgid from that entry.
     */
    private void initKHJL(){
        if (mManagerListBeenData != null && mManagerListBeenData.size() > 0){
            for(AllGouYouForm.DataBean.ManagerListBean tem:mManagerListBeenData){
                if(managerId.equals(tem.getManager_id())){
                    textKeHuJL.setText(tem.getManager_name());
                    textJG.setText(tem.getUnit_name());
                    jgid = tem.getUnit_code();
                    textPhoneNum.setText(tem.getManager_phone());
                    break;
                }
            }
        }
    }

    @Override
    protected void initListener() {

        // The title bar's back view closes the screen without submitting anything.
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // A referee name must be typed before searching. The chosen referee comes back under
        // request code TUIJIANREN.
        textTjrSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(textTJR.getText().toString().trim())){
                    ToastUtils.show(ZuHeTianXieComterActivity.this,"请输入推荐人");
                    return;
                }
                Intent tuijian = new Intent(ZuHeTianXieComterActivity.this,TuijianrenChaXunActivity.class);
                tuijian.putExtra("tuijianren",textTJR.getText().toString().trim());
                startActivityForResult(tuijian,ActivitySign.Result.TUIJIANREN);
            }
        });

        // Clearing tuijianrenId on every edit means a referee ID is only sent when it came from a
        // lookup and the name was not changed afterwards.
        textTJR.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) { }

            @Override
            public void afterTextChanged(Editable editable) {
                // Editing the name drops the referee found by the lookup.
                tuijianrenId = null;
            }
        });

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });
        // The item array is rebuilt from the current list on each tap, so it reflects the latest
        // form reply.
        layoutYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilStoreList(oilStoreListBeanListDataToArray());
            }
        });

        layoutFaPiaoType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFaPiaoTypeList(payInvoiceListBeanListData());
            }
        });

        layoutPayModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayList(payModeListBeanListDataToArray());
            }
        });

        // Keeps the total label in step with the share count while the user types.
        editSL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: upAmount 0.5, volume 10, zuhePrice 100 and the text "3" give 0.5 × 10 ×
                // 3 + 100 × 3 = 15 + 300 = 315.
                if (s.length() > 0) {
                    countPrice = (float) (upAmount * volume * new
                            Integer(editSL.getText().toString().trim()) + zuhePrice * new
                            Integer(editSL.getText().toString().trim()));
                    textZJE.setText(countPrice + "");
                }else{
                    // An empty count sets the total to 0 and blanks the label instead of showing
                    // 0.
                    countPrice = 0.00f;
                    textZJE.setText("");
                }
            }
        });

        // Customer picker. It is marked with issale=1, and the result returns under request code
        // CUSTOMER.
        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent customer=new Intent(ZuHeTianXieComterActivity.this,CustomerActivity.class);
                customer.putExtra("issale",1);
                startActivityForResult(customer,ActivitySign.Result.CUSTOMER);
            }
        });
    }
    /**
     * The tapped index selects from payModeListBeanList. The label shows field_text, and payType
     * keeps field_value for the order.
     */
    private void showPayList(final String[] strArray){
        new AlertDialog.Builder(this)
                .setTitle("付款方式")
                .setItems(strArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which){
                        AllGouYouForm.DataBean.PayModeListBean liBean=payModeListBeanList.get(which);
                        textPayType.setText(liBean.getField_text());
                        payType=liBean.getField_value();
                    }
                }).show();
    }

    /**
     * Builds the dialog labels in list order, so the indexes match payModeListBeanList.
     */
    private String[] payModeListBeanListDataToArray(){
        int length = payModeListBeanList.size();
        String[] strArgs = new String[length];
        for (int index = 0; index < length; index++) {
            strArgs[index] = payModeListBeanList.get(index).getField_text();
        }
        return strArgs;
    }

    /**
     * A store pick updates upAmount and the three price labels. The total is recomputed only when
     * a share count has been entered.
     */
    private void showOilStoreList(final String[] strArray){
        new AlertDialog.Builder(this)
                .setTitle("选择油库")
                .setItems(strArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which){
                        AllGouYouForm.DataBean.OilStoreListBean sbean=mOilStoreListBeanData.get(which);
                        textYouKu.setText(sbean.getStore_name());
                        youkuId=sbean.getStore_id();
                        upAmount=sbean.getUp_amount();
                        textDQCJ.setText(upAmount+"");
                        textHDJ.setText(price+"");
                        textXSDJ.setText((price+upAmount)+"");
                        if (TextUtils.isEmpty(editSL.getText().toString().trim())){
                            return;
                        }
                        // Same formula as the share count watcher; for example, upAmount 1, volume
                        // 10, zuhePrice 100 and 2 shares give 10 × 2 + 200 = 220.
                        countPrice = (float) (upAmount *volume* (new
                                Integer(editSL.getText().toString().trim()).intValue()) + zuhePrice * (new
                                Integer(editSL.getText().toString().trim()).intValue()));
                        textZJE.setText(countPrice + "");
                    }
                }).show();
    }
    private String[] oilStoreListBeanListDataToArray(){
        int length = mOilStoreListBeanData.size();
        String[] strArgs = new String[length];
        for (int index = 0; index < length; index++) {
            strArgs[index] = mOilStoreListBeanData.get(index).getStore_name();
        }
        return strArgs;
    }
    /**
     * The tapped index selects from payInvoiceListBeanList. The label shows field_text, and
     * textFPTypeId keeps field_value.
     */
    private void showFaPiaoTypeList(final String[] strArray){
        new AlertDialog.Builder(this)
                .setTitle("发票类型")
                .setItems(strArray, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which){
                        AllGouYouForm.DataBean.PayInvoiceListBean liBean=payInvoiceListBeanList.get(which);
                        textFPType.setText(liBean.getField_text());
                        textFPTypeId=liBean.getField_value();

                    }
                }).show();
    }
    /**
     * Builds the invoice dialog labels in list order, matching payInvoiceListBeanList by index.
     */
    private String[] payInvoiceListBeanListData(){
        int length = payInvoiceListBeanList.size();
        String[] strArgs = new String[length];
        for (int index = 0; index < length; index++) {
            strArgs[index] = payInvoiceListBeanList.get(index).getField_text();
        }
        return strArgs;
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast. Where a
     * label still shows its placeholder text, nothing was chosen.
     */
    private void request() {
        if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
            ToastUtils.show(this, "客户名称不能为空");
            return;
        }
        if (textKeHuJL.getText().toString().trim().equals("请选择客户经理")) {
            ToastUtils.show(this, "客户经理不能为空");
            return;
        }
        phoneNum = textPhoneNum.getText().toString().trim();
        // The number passes if it passes either the mobile check or the phone check.
        if (!Validation.isMobile(phoneNum) && !Validation.isPhone(phoneNum)) {
            ToastUtils.show(this, "联系电话格式不正确");
            return;
        }
        jg = textJG.getText().toString().trim();
        if (TextUtils.isEmpty(jg)) {
            ToastUtils.show(this, "受理单位不能为空");
            return;
        }
        yp = textYP.getText().toString().trim();
        if (yp.equals("请选择油品")) {
            ToastUtils.show(this, "购买油品不能为空");
            return;
        }
        fs = editSL.getText().toString().trim();
        if (TextUtils.isEmpty(fs)) {
            ToastUtils.show(this, "购买份数不能为空");
            return;
        }
        youKu = textYouKu.getText().toString().trim();
        if (youKu.equals("请选择采购油库")) {
            ToastUtils.show(this, "采购油库不能为空");
            return;
        }
        payType1 = textPayType.getText().toString().trim();
        if (payType1.equals("请选择付款方式")) {
            ToastUtils.show(this, "付款方式不能为空");
            return;
        }
        // Pay company and account are optional; an empty value is sent as an empty string.
        payItd = textPayLTD.getText().toString().trim();
        if (TextUtils.isEmpty(payItd)) {
            payItd = "";
        } else {
            payItd = textPayLTD.getText().toString().trim();
        }
        payZH = eidtZH.getText().toString().trim();
        if (TextUtils.isEmpty(payZH)) {
            payZH = "";
        } else {
            payZH = eidtZH.getText().toString().trim();
        }
        fpType = textFPType.getText().toString().trim();
        if (fpType.equals("请选择发票类型")) {
            ToastUtils.show(this, "发票类型不能为空");
            return;
        }
        //推荐人
        tjr=textTJR.getText().toString().trim();
        // Referee unit and remark are optional and are read without checks.
        tjrLtd=textTJRLTD.getText().toString().trim();
        bz = textBZ.getText().toString().trim();
        requestBuy();
    }

    /**
     * Builds the order with the fields gathered by request and by the pickers, sends it and shows
     * the confirmation screen on success.
     */
    private void requestBuy(){
        HashMap<String,Object> map = new HashMap<String,Object>();
        // Total volume is the bundle volume times the share count, for example 10 × 3 = 30; both
        // values are parsed as decimals. The unit price (price + upAmount) is sent in two
        // positions, followed by the displayed total.
        CuXiaoGouYou bean=new CuXiaoGouYou(goodsId,"2","5",customerID,managerId,
                phoneNum,jgid,zuHe.getOil_type(),
                new BigDecimal(zuHe.getVolume()).multiply(new BigDecimal(fs)).stripTrailingZeros().toPlainString(),//总体积
                fs,youkuId,
                (price+upAmount)+"",(price+upAmount)+"",countPrice+"",
                payType,payItd,payZH,textFPTypeId,tuijianrenId,tjrLtd,bz);
        // The whole order is sent as one JSON string under the "data" key.
        map.put("data",toJson(bean));
        // On success the confirmation screen opens, and this screen is not finished.
        okHttpHelper.post(Contants.API.CUXIAOBUYYOU, map, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<Object> objectBaseBean) throws IOException {
                Intent intent=new Intent(ZuHeTianXieComterActivity.this, CuXiaoGouYouOrderOkActivity.class);
                startActivity(intent);
            }
        });
    }
    /**
     * Serializes the order bean through JSONUtil for the "data" parameter.
     */
    private String toJson(CuXiaoGouYou buy){
        return JSONUtil.toJSON(buy);
    }

    /**
     * Code TUIJIANREN returns a TuiJianRen under "tuijianren". Code CUSTOMER returns a BuyForm customer bean
     * under "customer" and fills the same fields as initCustomer.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Any other request code, and any result that is not RESULT_OK, is ignored.
        if (requestCode == ActivitySign.Result.TUIJIANREN && resultCode == RESULT_OK) {
            TuiJianRen tuiJianRen= (TuiJianRen)intent.getExtras().get("tuijianren");
            textTJR.setText(tuiJianRen.getReferee_name());
            textTJRLTD.setText(tuiJianRen.getReferee_unit());
            tuijianrenId=tuiJianRen.getReferee_id();
        }else if(requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK){
            // The bean comes from BuyForm rather than AllGouYouForm but provides the same getters,
            // so the steps mirror initCustomer.
            BuyForm.DataBean.CustomerListBean customerListBeanTem=(BuyForm.DataBean.CustomerListBean)intent.getExtras().getSerializable("customer");
            customerID=customerListBeanTem.getCustomer_id();
            managerId=customerListBeanTem.getManager_id();
            textKeHu.setText(customerListBeanTem.getCustomer_name());
            textPayLTD.setText(customerListBeanTem.getPay_company());
            eidtZH.setText(customerListBeanTem.getPay_account());
            textKeHuJL.setText(customerListBeanTem.getManager_name());
            textJG.setText(customerListBeanTem.getUnit_name());
            jgid = customerListBeanTem.getUnit_code();
            textPhoneNum.setText(customerListBeanTem.getManager_phone());
            initFPLX(customerListBeanTem.getInvoice_type());//发票信息
            initPayModel(customerListBeanTem.getPay_mode());//付款信息
        }
    }

    /**
     * Searches by field_value and takes the first match; if nothing matches, the previous payment
     * choice stays.
     */
    private void initPayModel(String id){//初始化付款信息
        for(AllGouYouForm.DataBean.PayModeListBean tem:payModeListBeanList){
            if(id.equals(tem.getField_value())){
                textPayType.setText(tem.getField_text());
                payType=tem.getField_value();
                break;
            }
        }

    }

    /**
     * Searches by field_value and takes the first match; if nothing matches, the previous invoice
     * choice stays.
     */
    private void initFPLX(String id){//初始化发票信息
        for(AllGouYouForm.DataBean.PayInvoiceListBean tem:payInvoiceListBeanList)
            if(id.equals(tem.getField_value())){
                textFPType.setText(tem.getField_text());
                textFPTypeId=tem.getField_value();
                break;
            }

    }
}
