/*
 * Runs an order form for buying oil. It loads the form's option lists from BUYFORM and lets the
 * user pick the customer, manager, oil type, depot, payment mode and invoice type through dialogs
 * and child activities. It asks NORMALPRICE for a suggested unit price with min and max bounds,
 * and posts the finished order to BUY. Each choice is kept twice: as display text in a view and as
 * an id in a field. Validation compares the view text with placeholder strings, but the order
 * request sends the ids. Text watchers on the volume and unit-price fields keep ypsl and ypdj1
 * current and recompute the total, and changing an earlier choice clears the later ones along with
 * the price.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.activity.helper.ManagerActivity;
import com.ixbero.shihua.activity.pcenter.setting.ShouHuoAdrActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.GouYouLP;
import com.ixbero.shihua.bean.Manager1;
import com.ixbero.shihua.bean.NormalPrice;
import com.ixbero.shihua.bean.TuiJianRen;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.NumUtil;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.Validation;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

/**
 * Acts as the shared click listener for the picker rows and lookup buttons registered in
 * initListener; every other view gets its own anonymous listener.
 */
public class NewLPZTActivity extends BaseActivity implements View.OnClickListener {

    private static final String TAG = "NewLPZTActivity";

    @ViewInject(R.id.ac_ypjs_title)
    private CustomTitle customTitle;

    private String kehu;

    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKeHu;

    private String kehuJl;

    @ViewInject(R.id.ac_ypjs_kehu_manager)
    private TextView textKeHuJL;

    private String phoneNum;

    @ViewInject(R.id.ac_ypjs_phone_num)
    private TextView textPhoneNum;

    private String jg;

    @ViewInject(R.id.ac_ypjs_jigou)
    private TextView textJG;

    private String yp;

    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textYP;

    private String youKu;

    @ViewInject(R.id.ac_ypjs_youku)
    private TextView textYouKu;

    private String gmsl;

    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;

    /**
     * ypdj holds the raw unit-price text read at submit time. ypdj1 is the parsed value that
     * refresh multiplies and requestBuy sends.
     */
    private String ypdj;
    private float ypdj1;
    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;

    /**
     * countMoney1 is the exact product of unit price and volume. countMoney is only the displayed
     * total, re-read from the view during validation.
     */
    private BigDecimal countMoney1;
    private String countMoney;
    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textCountMoney;

    @ViewInject(R.id.ac_ypjs_btn)
    private Button mButton;

    private String payType1;
    private String payType;
    @ViewInject(R.id.ac_ypjs_pay_type)
    private TextView textPayType;

    private String payItd;
    @ViewInject(R.id.ac_ypjs_pay_ltd)
    private EditText textPayLTD;

    private String payZh;
    @ViewInject(R.id.ac_ypjs_pay_zh)
    private EditText textPayZH;

    private String fpType;
    private String fapiaoType;
    @ViewInject(R.id.ac_ypjs_fapiao_type)
    private TextView textFPType;

    private String tjr;
    private String tuijianrenId;
    @ViewInject(R.id.ac_ypjs_tuijianren)
    private EditText textTJR;

    private String tjrLtd;
    @ViewInject(R.id.ac_ypjs_tuijianren_ltd)
    private TextView textTJRLTD;

    private String bz;
    @ViewInject(R.id.ac_ypjs_beizhu)
    private TextView textBZ;

    @ViewInject(R.id.ac_ypjs_select)
    private TextView textSelect;

    @ViewInject(R.id.ac_ypjs_tuijianren_select)
    private TextView textTjrSelect;

    @ViewInject(R.id.ac_ypjs_select_kehujl)
    private TextView textSelectKHJL;

    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutYP;

    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutYK;

    @ViewInject(R.id.ac_ypjs_pay_model)
    private RelativeLayout layoutPayModel;

    @ViewInject(R.id.ac_ypjs_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;

    @ViewInject(R.id.ac_lpzt_goumai_getprice)
    private TextView textGetPrice;
    @ViewInject(R.id.ac_ypjs_jiage_jg)
    private TextView textYPDJJG;
    /**
     * topjg and buttomjg are the upper and lower unit-price bounds from the last successful price
     * response. They stay 0 until one arrives.
     */
    private float topjg;
    private float buttomjg;

    @ViewInject(R.id.ac_gouyou_xieyi)
    private TextView textXY;
    @ViewInject(R.id.ac_gouyou_xieyi_cb)
    private CheckBox cbXy;

    @ViewInject(R.id.ac_dianzi_xiaoshouhetong)
    private TextView textDZXSHT;
    private String dianziXSHT;


    @ViewInject(R.id.ac_gaokehushu)
    private TextView textGKHS;
    private String gaokehushu;

    /**
     * Each list is replaced as a whole by requestBuyForm, and its order matches the labels built
     * for the picker dialogs, so a dialog index maps straight back to an element here.
     */
    private List<BuyForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();
    private List<BuyForm.DataBean.OilTypeListBean> mOilTypeListBeanListData = new ArrayList<>();
    /**
     * Filled from the oil type chosen in showOilList, so it is empty until an oil type has been
     * picked.
     */
    private List<BuyForm.DataBean.OilTypeListBean.OilstoreListBean> mOilStorelistListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.PayModeListBean> mPayModeListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.PayInvoiceListBean> mPayInvoiceListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();
    private String keHuId;   //客户id
    private String khjlId;   //客户经理id
    private String jgid;     //机构id
    private String belongUnit;//归属单位id

    private String youPinId; //油品Id
    private String youKuId; //油库Id

    /**
     * Parsed purchase volume from editGMSL; 0 when the field is empty or holds only a dot.
     */
    private double ypsl = 0.0;

    // 价格请求失败时只自动重试一次
    private String isFlag = "1";


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_lpzt);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("两票自提");
        EdittextUtils.to2(editYPDJ);
        EdittextUtils.to3(editGMSL);
    }

    @Override
    protected void initData() {

        requestBuyForm();
    }

    /**
     * Fetches every option list the form needs in one request; each picker dialog and the
     * auto-fill for a single customer read from these lists afterwards.
     */
    private void requestBuyForm() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        map.put("one_ticket_flag", 2);
        okHttpHelper.post(Contants.API.BUYFORM, map, new SpotsCallback<BuyForm>(this) {
            @Override
            public void onSuccess(String response, BuyForm data) throws IOException {
                // The five lists are overwritten with the server's lists rather than merged, so
                // options from any earlier load are dropped.
                mCustomerListBeenData = data.getData().getCustomer_list();
                mManagerListBeenData = data.getData().getManager_list();
                mOilTypeListBeanListData = data.getData().getOil_type_list();
                mPayModeListBeanListData = data.getData().getPay_mode_list();
                mPayInvoiceListBeanListData = data.getData().getPay_invoice_list();

                // Runs only after all lists are assigned, because initCustomer looks up the
                // manager, pay mode and invoice type in them.
                initCustomer();
            }
        });

    }

    /**
     * Recomputes the displayed total from the current unit price and volume; a negative value in
     * either leaves the last total on screen.
     */
    private void refresh() {

        if (ypdj1 < 0) {//单价小于0不计算总价
            return;
        }
        if (ypsl < 0) {//数量小于0不计算总价
            return;
        }
        LogU.e(TAG, "ypdj1" + ypdj1 + "^^^^^ypsl" + ypsl);
        // Both factors go through their decimal string form so BigDecimal does not carry the
        // binary float expansion: a unit price of 5.2f and a volume of 1000.5 give 5.2 × 1000.5 =
        // 5202.60 rather than a long tail of digits.
        countMoney1 = new BigDecimal(Float.toString(this.ypdj1)).multiply(new BigDecimal(Double.toString(this.ypsl)));
        initCountMoney();

    }

    /**
     * Builds and posts the order; request must have run first, because it fills gmsl, phoneNum,
     * payItd, payZh, tjrLtd and bz from the views.
     */
    private void requestBuy() {
        HashMap map = new HashMap();
        map.put("buy_order_type", 2);
        LogU.e(TAG, "金额：" + NumUtil.etostr(textCountMoney.getText().toString().trim()));
        // toJson takes its arguments by position, so this order must match the parameter order
        // there. ypdj1 fills both the unit-price and the normal-price slots, and the money value
        // is the displayed total passed through NumUtil.etostr.
        map.put("data",
                toJson(
                        keHuId, khjlId, phoneNum,
                        jgid, youPinId, gmsl,
                        youKuId, ypdj1 + "", ypdj1 + "",
                        NumUtil.etostr(textCountMoney.getText().toString().trim()),
                        payType, payItd, payZh, fapiaoType,
                        tuijianrenId, tjrLtd, bz)
        );
        okHttpHelper.post(Contants.API.BUY, map, new SpotsCallback<BaseBean<Object>>(this) {

            @Override
            public void onSuccess(String response, BaseBean<Object> bean) throws IOException {
                // Shows the status message from the server response, then opens the confirmation
                // screen.
                ToastUtils.show(NewLPZTActivity.this, bean.getStatus().getMessage());
                startActivity(new Intent(NewLPZTActivity.this, GouYouOrderOkActivity.class));
                // Finishing removes the submitted form from the back stack, so going back from the
                // confirmation screen does not return to it.
                finish();
            }
        });

    }

    @Override
    protected void initListener() {
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textSelect.setOnClickListener(this);
        layoutYP.setOnClickListener(this);
        layoutYK.setOnClickListener(this);
        layoutPayModel.setOnClickListener(this);
        layoutFaPiaoType.setOnClickListener(this);
        textTjrSelect.setOnClickListener(this);
        textSelectKHJL.setOnClickListener(this);

        // Manual price request. The checks run in order, and the first one that fails shows a
        // toast and stops; the oil and depot checks compare view text with the placeholder, not
        // the ids.
        textGetPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(NewLPZTActivity.this, "请选择客户");
                    return;
                }
                yp = textYP.getText().toString().trim();
                if (yp.equals("请选择油品")) {
                    ToastUtils.show(NewLPZTActivity.this, "购买油品不能为空");
                    return;
                }
                youKu = textYouKu.getText().toString().trim();
                if (youKu.equals("请选择采购油库")) {
                    ToastUtils.show(NewLPZTActivity.this, "采购油库不能为空");
                    return;
                }
                gmsl = editGMSL.getText().toString().trim();
                if (TextUtils.isEmpty(gmsl)) {
                    ToastUtils.show(NewLPZTActivity.this, "购买数量不能为空");
                    return;
                }
                // Passes the ids chosen in the pickers along with the typed volume; the server's
                // reply sets the bounds and fills editYPDJ.
                requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit);
            }
        });

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });

        // Leaving the volume field asks for a price with the same checks as the price button, so
        // the price updates without a tap.
        editGMSL.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(keHuId)) {
                        ToastUtils.show(NewLPZTActivity.this, "请选择客户");
                        return;
                    }
                    yp = textYP.getText().toString().trim();
                    if (yp.equals("请选择油品")) {
                        ToastUtils.show(NewLPZTActivity.this, "购买油品不能为空");
                        return;
                    }
                    youKu = textYouKu.getText().toString().trim();
                    if (youKu.equals("请选择采购油库")) {
                        ToastUtils.show(NewLPZTActivity.this, "采购油库不能为空");
                        return;
                    }
                    gmsl = editGMSL.getText().toString().trim();
                    if (TextUtils.isEmpty(gmsl)) {
                        ToastUtils.show(NewLPZTActivity.this, "购买数量不能为空");
                        return;
                    }
                    requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit);

                }
            }
        });

        textXY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewLPZTActivity.this, GouYouFuWuXieYiActivity.class));
            }
        });

        // Any change to the volume empties the unit-price field first, because the quoted price
        // belongs to the old volume. That setText also fires the unit-price watcher, which sets
        // ypdj1 to 0.
        editGMSL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                editYPDJ.setText("");
                if (s.length() > 0) {
                    String str = editGMSL.getText().toString().trim();
                    // One trailing dot is removed before parsing so partial input still counts:
                    // "12." becomes "12", or 12.0, and a lone "." becomes the empty string, or 0.
                    String str1 = str.substring(str.length() - 1, str.length());
                    if (str1.equals(".")) {
                        str = str.substring(0, str.length() - 1);
                    }
                    ypsl = str.isEmpty() ? 0 : new Double(str);
                } else {
                    ypsl = 0;
                }
                refresh();
            }
        });

        // Re-parses the unit price on every edit, shows a warning when it falls outside the bounds
        // from the last price response, and recomputes the total.
        editYPDJ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    ypdj1 = new Float(editYPDJ.getText().toString().trim());
                } else {
                    ypdj1 = 0;
                }
                LogU.e("NewLPZTActivity", "最低价" + buttomjg);
                LogU.e("NewLPZTActivity", "最高价" + topjg);
                LogU.e("NewLPZTActivity", "单价" + ypdj1);
                // Before any price response both bounds are 0, so any positive price entered by
                // hand shows the above-maximum message until a quote arrives.
                if (ypdj1 < buttomjg) {
                    textYPDJJG.setVisibility(View.VISIBLE);
                    textYPDJJG.setText("单价低于最低价");
                } else if (ypdj1 > topjg) {
                    textYPDJJG.setVisibility(View.VISIBLE);
                    textYPDJJG.setText("单价高于最高价");
                } else {
                    textYPDJJG.setVisibility(View.GONE);

                }
                refresh();
            }
        });
        // The agreement checkbox gates submission: only while it is checked is the order button
        // clickable and enabled, with its active background.
        cbXy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mButton.setBackgroundResource(R.drawable.login);
                    mButton.setClickable(true);
                    mButton.setEnabled(true);

                } else {
                    mButton.setBackgroundResource(R.drawable.login_h);
                    mButton.setClickable(false);
                    mButton.setEnabled(false);
                }
            }
        });
        // Opens the contract screen for the chosen customer and branch. Both this and the notice
        // screen below need a customer to be picked, and they differ only in their target activity
        // and their pjfgs value.
        textDZXSHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(NewLPZTActivity.this, "请选择客户名称");
                    return;
                }
                Intent intent = new Intent(NewLPZTActivity.this, GouYouDianZiXiaoShouHeTongActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("accept_branch", belongUnit);
                intent.putExtra("pjfgs", "1");
                startActivity(intent);
            }
        });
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

        textGKHS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(NewLPZTActivity.this, "请选择客户名称");
                    return;
                }
                Intent intent = new Intent(NewLPZTActivity.this, GaoKeHuShuActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("accept_branch", belongUnit);
                intent.putExtra("pjfgs", "2");
                startActivity(intent);
            }
        });
    }

    /**
     * Auto-selects the customer only when the form returned exactly one. With zero or several, the
     * fields stay empty until the user picks through CustomerActivity, which fills the same fields
     * in onActivityResult.
     */
    private void initCustomer() {
        if (mCustomerListBeenData.size() == 1) {
            BuyForm.DataBean.CustomerListBean customerListBean = mCustomerListBeenData.get(0);
            keHuId = customerListBean.getCustomer_id();
            khjlId = customerListBean.getManager_id();
            belongUnit = customerListBean.getUnit_code();
            textKeHu.setText(customerListBean.getCustomer_name());
            textPayLTD.setText(customerListBean.getPay_company());
            textPayZH.setText(customerListBean.getPay_account());
            initKHJL();
            initFPLX(customerListBean.getInvoice_type());
            initPayModel(customerListBean.getPay_mode());

        }
    }

    /**
     * Posts the quote request. Success sets the bounds and the unit price, and each failure path
     * retries through the same method while isFlag is still "1".
     */
    private void requestPrice(String customer_id, String buy_volume, String store_id, String oil_type, String belong_unit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customer_id", customer_id);
        map.put("buy_volume", buy_volume);
        map.put("store_id", store_id);
        map.put("oil_type", oil_type);
        map.put("belong_unit", belong_unit);

        LogU.e("customer_id", customer_id);
        LogU.e("buy_volume", buy_volume);
        LogU.e("store_id", store_id);
        LogU.e("oil_type", oil_type);
        LogU.e("belong_unit", belong_unit);

        okHttpHelper.post(Contants.API.NORMALPRICE, map, new SpotsCallback<NormalPrice>(this) {
            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                if (isFlag.equals("1")) {
                    requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit);
                    LogU.e("onFailure", "111111111111111111111111");
                }
                // isFlag is set to "0" after the first failure and is never set back to "1" in
                // this class, so from then on failures are not retried.
                isFlag = "0";
            }

            @Override
            public void onJsonError(Response response, int errorCode, Exception e) {
                super.onJsonError(response, errorCode, e);
                if (isFlag.equals("1")) {
                    requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit);
                    LogU.e("onFailure", "333333333333333333333333333");
                }
                isFlag = "0";
            }

            @Override
            public void onError(String error_msg, int errorCode) {
                super.onError(error_msg, errorCode);
                if (isFlag.equals("1")) {
                    requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit);
                    LogU.e("onFailure", "22222222222222222222222");
                }
                isFlag = "0";
            }

            @Override
            public void onSuccess(String response, NormalPrice normalPrice) throws IOException {
                // An answer missing the max, min or normal price is ignored, and the earlier
                // bounds and unit price are kept.
                if (TextUtils.isEmpty(normalPrice.getOil_max_price()) || TextUtils.isEmpty(normalPrice.getOil_min_price()) || TextUtils.isEmpty(normalPrice.getNormal_price())) {
                    return;
                }
                LogU.e("onSuccess", "0000000000000000000000000000000000");
                topjg = new Float(normalPrice.getOil_max_price());
                buttomjg = new Float(normalPrice.getOil_min_price());
                // ypdj1 is set directly, and the setText below fires the unit-price watcher
                // anyway, which re-parses the shown text, runs the bounds check against the new
                // bounds and recomputes the total.
                ypdj1 = new Float(normalPrice.getNormal_price());
                editYPDJ.setText(FloatUtil.subZeroAndDot(ypdj1 + ""));

            }
        });
    }

    /**
     * Finds the manager whose id matches khjlId and copies their name, unit, unit id and phone
     * into the form. If none matches, those views keep what they held before.
     */
    private void initKHJL() {
        //客户经理
        if (mManagerListBeenData != null && mManagerListBeenData.size() > 0) {

            for (BuyForm.DataBean.ManagerListBean manager : mManagerListBeenData) {
                if (khjlId.equals(manager.getManager_id())) {
                    textKeHuJL.setText(manager.getManager_name());
                    textJG.setText(manager.getUnit_name());
                    jgid = manager.getUnit_code();
                    textPhoneNum.setText(manager.getManager_phone());
                    break;
                }
            }
        }
    }

    /**
     * Formats the total with two decimals, rounding half up, before FloatUtil.subZeroAndDot:
     * 5202.605 becomes "5202.61". With no integer digits in the pattern, 0.5 formats as ".50".
     */
    private void initCountMoney() {
        DecimalFormat df = new DecimalFormat(".00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String s = df.format(countMoney1);
        textCountMoney.setText(FloatUtil.subZeroAndDot(s));
    }

    /**
     * Reads and validates the form in screen order. The first failing check shows its toast and
     * stops, so requestBuy runs only when every required field passed.
     */
    private void request() {

        kehu = textKeHu.getText().toString().trim();
        if (kehu.equals("请选择客户名称")) {
            ToastUtils.show(this, "请选择客户名称");
            return;
        }
        yp = textYP.getText().toString().trim();
        if (yp.equals("请选择油品")) {
            ToastUtils.show(this, "请选择油品");
            return;
        }
        youKu = textYouKu.getText().toString().trim();
        if (youKu.equals("请选择采购油库")) {
            ToastUtils.show(this, "请选择采购油库");
            return;
        }
        gmsl = editGMSL.getText().toString().trim();
        if (TextUtils.isEmpty(gmsl)) {
            ToastUtils.show(this, "购买数量不能为空");
            return;
        }
        ypdj = editYPDJ.getText().toString().trim();
        if (TextUtils.isEmpty(ypdj)) {
            ToastUtils.show(this, "油品单价不能为空");
            return;
        }
        kehuJl = textKeHuJL.getText().toString().trim();
        if (kehuJl.equals("请选择客户经理")) {
            ToastUtils.show(this, "请选择客户经理");
            return;
        }
        phoneNum = textPhoneNum.getText().toString().trim();
        // The phone is accepted if either Validation.isMobile or Validation.isPhone accepts it.
        if (!Validation.isMobile(phoneNum) && !Validation.isPhone(phoneNum)) {
            ToastUtils.show(this, "联系电话格式不正确");
            return;
        }
        jg = textJG.getText().toString().trim();
        if (TextUtils.isEmpty(jg)) {
            ToastUtils.show(this, "受理单位不能为空");
            return;
        }
        countMoney = textCountMoney.getText().toString().trim();
        if (TextUtils.isEmpty(countMoney)) {
            ToastUtils.show(this, "总金额不能为空");
            return;
        }
        payType1 = textPayType.getText().toString().trim();
        if (payType1.equals("请选择付款方式")) {
            ToastUtils.show(this, "请选择付款方式");

            return;
        }
        payItd = textPayLTD.getText().toString().trim();
        if (TextUtils.isEmpty(payItd)) {
            payItd = "";
        } else {
            payItd = textPayLTD.getText().toString().trim();
        }
        payZh = textPayZH.getText().toString().trim();
        if (TextUtils.isEmpty(payZh)) {
            payZh = "";
        } else {
            payZh = textPayZH.getText().toString().trim();
        }
        fpType = textFPType.getText().toString().trim();
        if (fpType.equals("请选择发票类型")) {
            ToastUtils.show(this, "请选择发票类型");
            return;
        }
        // The referee name is read here, but the order sends tuijianrenId, which only the lookup
        // result sets.
        tjr = textTJR.getText().toString().trim();
        tjrLtd = textTJRLTD.getText().toString().trim();
        bz = textBZ.getText().toString().trim();

        requestBuy();

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_ypjs_select:
                // Choosing a customer first resets oil, depot, volume, price and total, since
                // those choices and the quoted price depend on the customer.
                clearContent();
                Intent intent = new Intent(this, CustomerActivity.class);
                intent.putExtra("issale", 0);
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
                break;
            case R.id.ac_ypjs_select_kehujl:
                Intent intent2 = new Intent(this, ManagerActivity.class);
                startActivityForResult(intent2, ActivitySign.Result.MANAGER);
                break;
            case R.id.ac_ypjs_tuijianren_select:
                // The referee lookup needs typed text; the name is passed to
                // TuijianrenChaXunActivity, and the chosen referee comes back in onActivityResult.
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())) {
                    ToastUtils.show(this, "请输入推荐人");
                    return;
                }
                Intent intent1 = new Intent(this, TuijianrenChaXunActivity.class);
                tjr = textTJR.getText().toString().trim();
                intent1.putExtra("tuijianren", tjr);
                startActivityForResult(intent1, ActivitySign.Result.TUIJIANREN);
                break;
            case R.id.ac_ypjs_youpin_rl:
                showOilList(oilTypeListBeanListDataToArray());
                break;
            case R.id.ac_ypjs_youku_rl:
                // The depot list comes from the chosen oil type, so the dialog is refused until an
                // oil type has been picked.
                if (mOilStorelistListBeanListData == null || mOilStorelistListBeanListData.size() == 0) {
                    ToastUtils.show(this, "请先选择油品");
                    return;
                }
                showOilStoreList(oilStoreListBeanListDataToArray());
                break;
            case R.id.ac_ypjs_pay_model:
                showPayList(payModeListBeanListDataToArray());
                break;
            case R.id.ac_ypjs_fapiao_type_rl:
                showFaPiaoTypeList(payInvoiceListBeanListData());
                break;
            case R.id.ac_ypjs_select_address:
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(this, "请选择客户");
                    return;
                }
                Intent intent3 = new Intent(this, ShouHuoAdrActivity.class);
                intent3.putExtra("customer_id", keHuId);
                startActivityForResult(intent3, ActivitySign.Result.ADDRESS);
                break;
            default:
                break;
        }
    }

    /**
     * 清空油品、油库、数量、单价和总金额
     */
    private void clearContent() {
        textYP.setText("请选择油品");
        youPinId = "";
        textYouKu.setText("请选择采购油库");
        youKuId = "";
        // Clearing the volume fires its watcher, which clears the price and recomputes the total.
        // The total view is blanked last so that recomputation does not leave a value behind.
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
    }

    /**
     * Same reset as clearContent but keeps the oil type; used when a different oil type is picked.
     */
    private void clearContent1() {
        textYouKu.setText("请选择采购油库");
        youKuId = "";
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
    }

    /**
     * Keeps oil type and depot and clears only volume, price and total; used when a different
     * depot is picked.
     */
    private void clearContent2() {
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
    }

    /**
     * Applies results from the referee, customer and manager pickers. Any other request code, or a
     * result that is not RESULT_OK, changes nothing.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivitySign.Result.TUIJIANREN && resultCode == Activity.RESULT_OK) {
            TuiJianRen tuiJianRen = (TuiJianRen) data.getExtras().get("tuijianren");
            // The name is set before tuijianrenId because setting textTJR fires its watcher, which
            // nulls the id; the reverse order would lose the referee.
            textTJR.setText(tuiJianRen.getReferee_name());
            textTJRLTD.setText(tuiJianRen.getReferee_unit());
            tuijianrenId = tuiJianRen.getReferee_id();
        } else if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == Activity.RESULT_OK) {
            // Same field filling as initCustomer; oil and depot were already cleared when the
            // picker was opened.
            BuyForm.DataBean.CustomerListBean customerListBean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
            keHuId = customerListBean.getCustomer_id();
            khjlId = customerListBean.getManager_id();
            belongUnit = customerListBean.getUnit_code();
            textKeHu.setText(customerListBean.getCustomer_name());
            textPayLTD.setText(customerListBean.getPay_company());
            textPayZH.setText(customerListBean.getPay_account());
            initKHJL();
            initPayModel(customerListBean.getPay_mode());
            initFPLX(customerListBean.getInvoice_type());

        } else if (requestCode == ActivitySign.Result.MANAGER && resultCode == Activity.RESULT_OK) {
            // Replaces the manager and unit with the picked manager; the phone view keeps its
            // earlier value.
            Manager1 manager1 = (Manager1) data.getExtras().getSerializable("manager");
            textKeHuJL.setText(manager1.getmanager_name());
            khjlId = manager1.getmanager_id();
            textJG.setText(manager1.getUnit_name());
            jgid = manager1.getUnit_code();
        }
    }

    /**
     * Item positions match mOilTypeListBeanListData, because the labels were built from that list
     * in order.
     */
    private void showOilList(String[] items) {


        new AlertDialog.Builder(this)
                .setTitle("选择油品")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyForm.DataBean.OilTypeListBean oilTypeListBean = mOilTypeListBeanListData.get(which);
                        // The new id is compared with youPinId before it is overwritten, so
                        // picking the same oil type again keeps the depot, volume and price.
                        if (!oilTypeListBean.getOil_item_id().equals(youPinId)) {
                            clearContent1();
                        }
                        textYP.setText(oilTypeListBean.getOil_item_name());
                        youPinId = oilTypeListBean.getOil_item_id();
                        // Swaps in this oil type's depots, which the depot dialog reads next.
                        mOilStorelistListBeanListData = oilTypeListBean.getOilstore_list();


                    }
                }).show();
    }

    private void showOilStoreList(String[] items) {

        new AlertDialog.Builder(this)
                .setTitle("选择油库")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyForm.DataBean.OilTypeListBean.OilstoreListBean oilstoreListBean = mOilStorelistListBeanListData.get(which);
                        // Re-picking the same depot keeps the volume and price; a different depot
                        // clears them, since the quote was for the old depot.
                        if (!oilstoreListBean.getStore_id().equals(youKuId)) {
                            clearContent2();
                        }
                        textYouKu.setText(oilstoreListBean.getStore_name());
                        youKuId = oilstoreListBean.getStore_id();

                    }
                }).show();
    }

    /**
     * Shows the pay-mode labels; the chosen item's value is kept in payType for the order, and its
     * text goes to the view.
     */
    private void showPayList(String[] items) {
        new AlertDialog.Builder(this).setTitle("付款方式").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BuyForm.DataBean.PayModeListBean payModeListBean = mPayModeListBeanListData.get(which);
                textPayType.setText(payModeListBean.getField_text());
                payType = payModeListBean.getField_value();

            }
        }).show();
    }

    /**
     * Same pattern for invoice type: the label goes to the view and the value to fapiaoType.
     */
    private void showFaPiaoTypeList(String[] items) {
        new AlertDialog.Builder(this).setTitle("发票类型").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                BuyForm.DataBean.PayInvoiceListBean payInvoiceListBean = mPayInvoiceListBeanListData.get(which);
                textFPType.setText(payInvoiceListBean.getField_text());
                fapiaoType = payInvoiceListBean.getField_value();

            }
        }).show();
    }

    /**
     * The label arrays below are built in list order so a dialog's which index is also the list
     * index used in its click handler.
     */
    private String[] oilStoreListBeanListDataToArray() {
        String[] temp = new String[mOilStorelistListBeanListData.size()];
        int i = 0;
        for (BuyForm.DataBean.OilTypeListBean.OilstoreListBean factory : mOilStorelistListBeanListData) {
            temp[i] = factory.getStore_name();
            i++;
        }
        return temp;
    }

    private String[] oilTypeListBeanListDataToArray() {
        String[] temp = new String[mOilTypeListBeanListData.size()];
        int i = 0;
        for (BuyForm.DataBean.OilTypeListBean factory : mOilTypeListBeanListData) {
            temp[i] = factory.getOil_item_name();
            i++;
        }
        return temp;
    }

    private String[] payModeListBeanListDataToArray() {
        String[] temp = new String[mPayModeListBeanListData.size()];
        int i = 0;
        for (BuyForm.DataBean.PayModeListBean factory : mPayModeListBeanListData) {
            temp[i] = factory.getField_text();
            i++;
        }
        return temp;
    }

    private String[] payInvoiceListBeanListData() {
        String[] temp = new String[mPayInvoiceListBeanListData.size()];
        int i = 0;
        for (BuyForm.DataBean.PayInvoiceListBean factory : mPayInvoiceListBeanListData) {
            temp[i] = factory.getField_text();
            i++;
        }
        return temp;
    }

    /**
     * Packs the order fields into a GouYouLP, in the constructor's positional order, and
     * serializes it with JSONUtil for the data parameter.
     */
    private String toJson(String customerId, String manageId, String
            phone, String accept_branch, String oil_item, String buy_volume, String store, String unit_price, String normal_price, String money, String
                                  pay_mode, String pay_company, String pay_account, String invoice_type, String referee, String unit, String remark) {
        return JSONUtil.toJSON(new GouYouLP(customerId, manageId, phone, accept_branch, oil_item, buy_volume, store, unit_price, normal_price, money, pay_mode, pay_company, pay_account, invoice_type, referee, unit, remark));
    }

    /**
     * Pre-selects the customer's stored pay mode by matching its value; if nothing matches, the
     * view and payType keep their earlier values.
     */
    private void initPayModel(String pam) {
        //付款方式
        for (BuyForm.DataBean.PayModeListBean payMode : mPayModeListBeanListData) {
            if (pam.equals(payMode.getField_value())) {
                textPayType.setText(payMode.getField_text());
                payType = payMode.getField_value();
                break;
            }
        }
    }

    /**
     * Pre-selects the customer's stored invoice type in the same way, leaving the view and
     * fapiaoType unchanged when no value matches.
     */
    private void initFPLX(String pam) {
        //发票类型
        for (BuyForm.DataBean.PayInvoiceListBean payMode : mPayInvoiceListBeanListData) {
            if (pam.equals(payMode.getField_value())) {
                textFPType.setText(payMode.getField_text());
                fapiaoType = payMode.getField_value();
                break;
            }
        }
    }
}
