/*
 * Builds and submits a one-ticket fuel purchase order with freight, and keeps its prices and
 * totals current while the user fills it in. initData loads the buy form lists (customers,
 * managers, pay modes, invoice types, tanker types). With exactly one customer, the form fills
 * itself; otherwise the user picks one. The user then picks a route (QIANZHISHENPI), which
 * supplies the store, distance and fares, then an oil type for that store and a quantity, after
 * which a price request returns the allowed range and a suggested unit price. Text watchers on
 * quantity and unit price rerun refresh1 to recompute freight, sales unit price and total, and the
 * submit button validates every field before posting the order.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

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
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.Manager1;
import com.ixbero.shihua.bean.NormalPrice;
import com.ixbero.shihua.bean.QianZhiShenPi;
import com.ixbero.shihua.bean.QianZhiShenPiForm;
import com.ixbero.shihua.bean.TuiJianRen;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.FloatUtil;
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

import org.xutils.view.annotation.ViewInject;

/**
 * 一票结算
 */

public class NewYPJSActivity extends BaseActivity {

    private static final String TAG = "NewYPJSActivity";

    @ViewInject(R.id.ac_ypjs_title)
    private CustomTitle customTitle;

    /**
     * Customer id, set by initCustomer or the CUSTOMER result; while empty, the route picker and
     * the price request refuse to run.
     */
    private String keHuId;
    /**
     * Manager id copied from the customer; initKHJL matches it against the manager list, and a
     * MANAGER result can replace it.
     */
    private String khjlId;
    /**
     * Customer's unit code, sent as belong_unit in the price request and as accept_branch to the
     * contract screens.
     */
    private String belongUnit;
    private String ypdj;
    private String psdz;
    private String youKuId;
    /**
     * Unit price parsed from editYPDJ, or 0 when the field is empty; checked against buttomjg and
     * topjg and added to freight to give xsdj1.
     */
    private float ypdj1;
    private String payType;
    private String yp;
    /**
     * Quantity parsed from editGMSL, or 0 when the field is empty; a trailing dot is dropped
     * before parsing.
     */
    private double ypsl;

    private String yunfeidj;
    private String yunfei;
    private String dyyf1;
    /**
     * Per-ton freight parsed from the route's oil_ton_fare; refresh1 uses it as the freight per
     * unit when the route has a unit fare.
     */
    private float dyyf;
    private String xsdj;
    /**
     * Sales unit price: ypdj1 plus the per-unit freight chosen in refresh1.
     */
    private float xsdj1;
    private String countMoney;
    /**
     * Order total as a BigDecimal; each clear method resets it to zero.
     */
    private BigDecimal countMoney1;
    private String chexingType = "";
    private String payItd;
    private String payZh;

    private String jgid;
    private String phoneNum;

    private String kehuJl;
    private String juLi;
    private String bz;
    private String tjr;
    private String tuijianrenId;

    private String youPinId;
    /**
     * Maximum, minimum and suggested unit price from the price request. All three start at 0, so
     * before a price has been fetched any positive unit price counts as above the maximum, both in
     * the price watcher and in request().
     */
    private float topjg, buttomjg, priceUnit;

    private String chexing;
    private String jg;

    private String kehu;
    private String youKu;
    private String payType1;
    /**
     * Distance parsed from the route; refresh1 only checks that it is not negative.
     */
    private double juli;
    /**
     * Freight rate from the route, per ton-km when the route has a unit fare and per ton
     * otherwise, as chosen in initXGDetail.
     */
    private float yunfeidanjia;
    private String tjrLtd;
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKeHu;
    @ViewInject(R.id.ac_ypjs_select)
    private TextView textSelect;

    @ViewInject(R.id.ac_ypjs_address)
    private TextView textPSDZ;
    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView textSelectAdr;

    /**
     * Route picked through QIANZHISHENPI; null until one returns, and set back to null by
     * clearContent. The oil list, the price request and refresh1 all need it.
     */
    private QianZhiShenPi qianZhiShenPi;

    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutYK;
    @ViewInject(R.id.ac_ypjs_youku)
    private TextView textYouKu;

    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutYP;
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textYP;

    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;
    @ViewInject(R.id.ac_ypjs_jiage_jg)
    private TextView textYPDJJG;

    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;

    @ViewInject(R.id.ac_ypjs_pay_model)
    private RelativeLayout layoutPayModel;
    @ViewInject(R.id.ac_ypjs_pay_type)
    private TextView textPayType;

    @ViewInject(R.id.ac_ypjs_chexing)
    private TextView textCHEXING;

    @ViewInject(R.id.ac_ypjs_kehu_manager)
    private TextView textKeHuJL;
    @ViewInject(R.id.ac_ypjs_select_kehujl)
    private TextView textSelectKHJL;

    @ViewInject(R.id.ac_ypjs_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_ypjs_jigou)
    private TextView textJG;

    @ViewInject(R.id.ac_ypjs_juli)
    private TextView textJuLi;

    @ViewInject(R.id.ac_ypjs_yunfei_danjia)
    private TextView textYunFeiDJ;

    @ViewInject(R.id.ac_ypjs_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_ypjs_tuijianren_select)
    private TextView textTjrSelect;

    @ViewInject(R.id.ac_ypjs_yunfei)
    private TextView textYunFei;

    @ViewInject(R.id.ac_ypjs_xiaoshou_jiage)
    private TextView textXSDJ;

    @ViewInject(R.id.ac_ypjs_tuijianren_ltd)
    private TextView textTJRLTD;

    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textCountMoney;

    /**
     * Its tag holds a Boolean set by initXGDetail, true when the route has a unit fare; requestBuy
     * reads it to decide which fare slot receives yunfeidj.
     */
    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text)
    private TextView textYDGL;

    private String fpType;

    @ViewInject(R.id.ac_ypjs_beizhu)
    private TextView textBZ;
    @ViewInject(R.id.ac_ypjs_yunfei_dyyf)
    private TextView textDYYF;

    @ViewInject(R.id.ac_ypjs_goumai_getprice)
    private TextView textGetPrice;

    @ViewInject(R.id.ac_ypjs_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;
    @ViewInject(R.id.ac_ypjs_fapiao_type)
    private TextView textFPType;
    private String fapiaoType;

    @ViewInject(R.id.ac_ypjs_pay_ltd)
    private EditText textPayLTD;

    @ViewInject(R.id.ac_ypjs_pay_zh)
    private EditText textPayZH;

    @ViewInject(R.id.ac_gouyou_xieyi)
    private TextView textXY;

    @ViewInject(R.id.ac_gouyou_xieyi_cb)
    private CheckBox cbXy;

    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text1)
    private TextView textYD;

    @ViewInject(R.id.ac_dianzi_xiaoshouhetong)
    private TextView textDZXSHT;

    @ViewInject(R.id.ac_gaokehushu)
    private TextView textGKHS;

    /**
     * Oil types for the current route's store; emptied when a new route arrives, so the next tap
     * on the oil row fetches the list again.
     */
    private List<QianZhiShenPiForm.OilTypeListBean> mOilTypeListBeanListData = new ArrayList<>();

    /**
     * These lists come from requestBuyForm. Each picker dialog indexes them by the position of the
     * chosen item, so their order must match the label arrays built from them.
     */
    private List<BuyForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();

    private List<BuyForm.DataBean.PayModeListBean> mPayModeListBeanListData = new ArrayList<>();

    private List<BuyForm.DataBean.PayInvoiceListBean> mPayInvoiceListBeanListData = new ArrayList<>();

    private List<BuyForm.DataBean.TankerTypeListBean> mTankerTypeListBeenData = new ArrayList<>();

    private List<BuyForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_ypjs);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("一票结算");

        EdittextUtils.to2(editYPDJ);
        EdittextUtils.to3(editGMSL);

    }

    @Override
    protected void initData() {

        // Customer auto-fill runs only after this request answers, since initCustomer is called
        // from its success callback.
        requestBuyForm();

    }

    @ViewInject(R.id.ac_ypjs_btn)
    private Button mButton;

    private String gmsl;
    /**
     * Total freight, equal to per-unit freight times quantity; initYunfei shows it and requestBuy
     * sends it as the fare total.
     */
    private double countYunfei;


    /**
     * Posts the user's type with one_ticket_flag 1. On success it replaces all five lists before
     * calling initCustomer, whose lookups for manager, invoice type and pay mode read those lists.
     */
    private void requestBuyForm() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        map.put("one_ticket_flag", 1);
        okHttpHelper.post(Contants.API.BUYFORM, map, new SpotsCallback<BuyForm>(this) {
            @Override
            public void onSuccess(String msg, BuyForm buyForm) throws IOException {
                mCustomerListBeenData = buyForm.getData().getCustomer_list();
                mManagerListBeenData = buyForm.getData().getManager_list();
                mPayModeListBeanListData = buyForm.getData().getPay_mode_list();
                mPayInvoiceListBeanListData = buyForm.getData().getPay_invoice_list();
                mTankerTypeListBeenData = buyForm.getData().getTanker_type_list();
                initCustomer();
            }
        });
    }

    /**
     * Runs before the customer picker opens. It clears the address, route, oil, quantity, unit
     * price and total. qianZhiShenPi and youPinId are reset before the inputs are cleared, so the
     * watchers fired by setText reach refresh1 with no route and it returns at once.
     */
    private void clearContent() {
        //地址
        textPSDZ.setText("");
        qianZhiShenPi = null;
        //油品
        textYP.setText("请选择油品");
        youPinId = "";
        //购买数量
        editGMSL.setText("");
        //油品单价
        editYPDJ.setText("");
        //总金额
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0.00));
    }

    /**
     * Runs before the route picker opens. It clears the oil, quantity, unit price and total but
     * keeps the address and route. Clearing the two inputs fires their watchers, which drop ypsl
     * and ypdj1 to 0 and rerun refresh1; the total text is blanked afterwards.
     */
    private void clearContent1() {
        //油品
        textYP.setText("请选择油品");
        youPinId = "";
        //购买数量
        editGMSL.setText("");
        //油品单价
        editYPDJ.setText("");
        //总金额
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0.00));
    }

    /**
     * Runs when a different oil is chosen, because the price and quantity belong to the previous
     * oil.
     */
    private void clearContent2() {
        //购买数量
        editGMSL.setText("");
        //油品单价
        editYPDJ.setText("");
        //总金额
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0.00));
    }

    /**
     * Copies the customer's ids and payer details into the form, then turns its manager, invoice
     * and pay mode codes into labels through the loaded lists.
     */
    private void initCustomer() {
        // Auto-fill happens only when exactly one customer is returned. Otherwise the form waits
        // for a pick through request code CUSTOMER.
        if (mCustomerListBeenData.size() == 1) {
            BuyForm.DataBean.CustomerListBean customerListBean = mCustomerListBeenData.get(0);
            keHuId = customerListBean.getCustomer_id();
            khjlId = customerListBean.getManager_id();
            belongUnit = customerListBean.getUnit_code();

            textKeHu.setText(customerListBean.getCustomer_name());

            textPayLTD.setText(customerListBean.getPay_company());

            textPayZH.setText(customerListBean.getPay_account());

            // khjlId must be assigned before this call, since initKHJL compares each manager
            // against it.
            initKHJL();

            initFPLX(customerListBean.getInvoice_type());

            initPayModel(customerListBean.getPay_mode());

        }
    }

    /**
     * Fetches the oil types for a store, caches them in mOilTypeListBeanListData and opens the oil
     * picker straight from the response.
     */
    private void requestOilType(String storeId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("store_id", storeId);
        okHttpHelper.post(Contants.API.QIANZHISPFORM, map, new SpotsCallback<QianZhiShenPiForm>(this) {
            @Override
            public void onSuccess(String msg, QianZhiShenPiForm qianZhiShenPiForm) throws IOException {
                mOilTypeListBeanListData = qianZhiShenPiForm.getOil_type_list();
                showOilList(oilTypeListBeanListDataToArray());
            }
        });
    }

    /**
     * Asks for the price of a given volume of one oil from one store for a customer and unit. The
     * response sets the max, min and suggested prices, and writing the suggested price into
     * editYPDJ fires its watcher, which re-parses ypdj1, redoes the bound check and runs refresh1.
     */
    private void requestPrice(String customerId, String buyVolume, String storeId, String oilType, String belongUnit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customer_id", customerId);
        map.put("buy_volume", buyVolume);
        map.put("store_id", storeId);
        map.put("oil_type", oilType);
        map.put("belong_unit", belongUnit);
        okHttpHelper.post(Contants.API.NORMALPRICE, map, new SpotsCallback<NormalPrice>(this) {
            @Override
            public void onSuccess(String msg, NormalPrice normalPrice) throws IOException {
                // new Float(String) parses the server text and throws NumberFormatException on
                // non-numeric text.
                topjg = new Float(normalPrice.getOil_max_price());
                buttomjg = new Float(normalPrice.getOil_min_price());
                priceUnit = new Float(normalPrice.getNormal_price());

                editYPDJ.setText(FloatUtil.subZeroAndDot(priceUnit + ""));

            }
        });
    }


    /**
     * Recomputes freight, sales unit price and total from the shared fields. With a unit fare, the
     * route's per-ton freight dyyf is the freight per unit; otherwise the per-ton rate
     * yunfeidanjia is. For example, dyyf 120, ypsl 10 and ypdj1 6500 give freight 1200, sales
     * price 6620 and total 66200. Negative inputs skip the matching step.
     */
    private void refresh1() {
        if (qianZhiShenPi==null){
            return;
        }
        if (!TextUtils.isEmpty(qianZhiShenPi.getTrans_unit_fare())) {
            if (yunfeidanjia >= 0 && ypsl >= 0 && juli >= 0) {
                countYunfei = dyyf * ypsl;
                initYunfei();
            }

            if (ypdj1 >= 0 && yunfeidanjia >= 0 && juli >= 0) {
                xsdj1 = ypdj1 + dyyf;
                initXSDJ();
            }
        } else {
            if (yunfeidanjia >= 0 && ypsl >= 0) {
                countYunfei = yunfeidanjia * ypsl;
                initYunfei();
            }

            if (ypdj1 >= 0 && yunfeidanjia >= 0) {
                xsdj1 = ypdj1 + yunfeidanjia;
                initXSDJ();
            }
        }

        if (xsdj1 >= 0 && ypsl >= 0) {
            // Building from Float.toString keeps the float's short decimal text, for example
            // "6620.5", instead of the long binary expansion that new BigDecimal(float) would
            // give.
            BigDecimal b1 = new BigDecimal(Float.toString(xsdj1));
            BigDecimal b2 = new BigDecimal(Double.toString(ypsl));
            countMoney1 = b1.multiply(b2);

            initCountMoney();
        }
    }


    /**
     * The ".00" pattern gives two decimals with DecimalFormat's default HALF_EVEN rounding and no
     * forced integer digit, so 6620.5 becomes "6620.50" and 0.5 becomes ".50".
     */
    private void initXSDJ() {
        DecimalFormat df = new DecimalFormat(".00");
        String text = df.format(xsdj1);
        textXSDJ.setText(FloatUtil.subZeroAndDot(text));
    }

    /**
     * Unlike the freight and sales price, the total rounds HALF_UP, so a BigDecimal total of 1.005
     * is shown as "1.01".
     */
    private void initCountMoney() {
        DecimalFormat df = new DecimalFormat(".00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String text = df.format(countMoney1);
        textCountMoney.setText(FloatUtil.subZeroAndDot(text));
    }

    /**
     * countYunfei is a double here, so rounding works on its binary value with the default
     * HALF_EVEN mode.
     */
    private void initYunfei() {
        DecimalFormat df = new DecimalFormat(".00");
        String text = df.format(countYunfei);
        textYunFei.setText(FloatUtil.subZeroAndDot(text));
    }

    /**
     * Stops at the first manager whose id equals khjlId and fills name, unit name, unit code and
     * phone from it. With no match, the previous manager fields stay as they were.
     */
    private void initKHJL() {
        if (mManagerListBeenData != null && mManagerListBeenData.size() > 0) {
            for (BuyForm.DataBean.ManagerListBean managerListBean : mManagerListBeenData) {
                if (khjlId.equals(managerListBean.getManager_id())) {
                    textKeHuJL.setText(managerListBean.getManager_name());
                    textJG.setText(managerListBean.getUnit_name());
                    jgid = managerListBean.getUnit_code();
                    textPhoneNum.setText(managerListBean.getManager_phone());

                    break;
                }
            }
        }
    }

    @Override
    protected void initListener() {
        // Tapping the title bar closes the screen.
        customTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        editYPDJ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field counts as a price of 0.
                if (s.length() > 0) {
                    ypdj1 = new Float(editYPDJ.getText().toString().trim());
                } else {
                    ypdj1 = 0;
                }

                // Shows a hint when the price is outside the fetched range and hides it when
                // inside. The hint only warns; request() is what blocks an out-of-range submit.
                if (ypdj1 < buttomjg) {
                    textYPDJJG.setVisibility(View.VISIBLE);
                    textYPDJJG.setText("单价低于最低价");
                } else if (ypdj1 > topjg) {
                    textYPDJJG.setVisibility(View.VISIBLE);
                    textYPDJJG.setText("单价高于最高价");
                } else {
                    textYPDJJG.setVisibility(View.GONE);
                }

                refresh1();

            }
        });

        //协议
        textXY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewYPJSActivity.this, GouYouFuWuXieYiActivity.class));
            }
        });


        //选择绑定客户
        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The form is cleared before the picker opens, so it stays cleared even if the
                // picker is cancelled, because onActivityResult ignores non-OK results.
                clearContent();

                Intent intent = new Intent(NewYPJSActivity.this, CustomerActivity.class);
                intent.putExtra("issale", 0);
                intent.putExtra("isypjs", 1);
                // The chosen customer comes back in onActivityResult under request code CUSTOMER.
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });

        textSelectAdr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Oil, quantity and price are cleared even when the customer check below then
                // stops the pick.
                clearContent1();

                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(NewYPJSActivity.this, "请选择客户");
                    return;
                }

                Intent intent = new Intent(NewYPJSActivity.this, SelectYPJSYunFeiActivity.class);
                intent.putExtra("issale", 0);
                intent.putExtra("customer_id", keHuId);
                // The chosen route comes back under request code QIANZHISHENPI and fills fares, distance and
                // store.
                startActivityForResult(intent, ActivitySign.Result.QIANZHISHENPI);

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

        //查询推荐人
        textTjrSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())) {
                    ToastUtils.show(NewYPJSActivity.this, "请输入推荐人");
                    return;
                }

                Intent intent = new Intent(NewYPJSActivity.this, TuijianrenChaXunActivity.class);
                tjr = textTJR.getText().toString().trim();
                intent.putExtra("tuijianren", tjr);
                // The matched referee comes back under request code TUIJIANREN with its id and unit.
                startActivityForResult(intent, ActivitySign.Result.TUIJIANREN);
            }
        });


        //油品
        layoutYP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no cached oil list, a route is needed so its store can be queried.
                // Otherwise the cached list is shown again without a request.
                if (mOilTypeListBeanListData.size() == 0) {
                    if (qianZhiShenPi==null){
                        ToastUtils.show(NewYPJSActivity.this, "请选择地址");

                        return;
                    }
                    requestOilType(qianZhiShenPi.getStore_id());
                } else {
                    showOilList(oilTypeListBeanListDataToArray());
                }
            }
        });

        //付款方式
        layoutPayModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayList(payModeListBeanListDataToArray());
            }
        });

        //发票类型
        layoutFaPiaoType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showFaPiaoTypeList(payInvoiceListBeanListData());
            }
        });

        //成交单价
        textGetPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The price request needs, in this order, a customer, a route, an oil and a
                // quantity above 0; the first missing one is reported. ypsl + "" sends the
                // double's text, for example "10.0".
                if(TextUtils.isEmpty(keHuId)){
                    ToastUtils.show(NewYPJSActivity.this,"请选择客户");
                    return;
                }

                if (qianZhiShenPi==null){
                    ToastUtils.show(NewYPJSActivity.this,"请选择地址");
                    return;
                }

                if(TextUtils.isEmpty(youPinId)){
                    ToastUtils.show(NewYPJSActivity.this,"请选择油品");
                    return;
                }

                if(ypsl<=0){
                    ToastUtils.show(NewYPJSActivity.this,"请填写购买数量");
                    return;
                }

                requestPrice(keHuId, ypsl + "", qianZhiShenPi.getStore_id(), youPinId, belongUnit);

            }
        });


        // Leaving the quantity field runs the same checks and price request as the price button,
        // so moving on from quantity fetches a fresh price.
        editGMSL.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (!hasFocus) {
                    if(TextUtils.isEmpty(keHuId)){
                        ToastUtils.show(NewYPJSActivity.this,"请选择客户");
                        return;
                    }

                    if (qianZhiShenPi==null){
                        ToastUtils.show(NewYPJSActivity.this,"请选择地址");
                        return;
                    }

                    if(TextUtils.isEmpty(youPinId)){
                        ToastUtils.show(NewYPJSActivity.this,"请选择油品");
                        return;
                    }

                    if(ypsl<=0){
                        ToastUtils.show(NewYPJSActivity.this,"请填写购买数量");
                        return;
                    }

                    requestPrice(keHuId, ypsl + "", qianZhiShenPi.getStore_id(), youPinId, belongUnit);

                }
            }
        });

        editGMSL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Any quantity change clears the unit price, since price depends on volume.
                // Clearing it fires the price watcher, which sets ypdj1 to 0.
                editYPDJ.setText("");

                if (s.length() > 0) {
                    String s3 = editGMSL.getText().toString().trim();
                    // Dropping a trailing dot lets "12." parse as 12, and a lone "." becomes empty
                    // and counts as 0.
                    String s5 = s3.substring(s3.length() - 1, s3.length());
                    if (s5.equals(".")) {
                        s3 = s3.substring(0, s3.length() - 1);
                    }
                    ypsl = s3.isEmpty() ? 0 : new Double(s3);
                } else {
                    ypsl = 0;
                }
                refresh1();
            }
        });

        // Ticking the agreement enables the submit button and swaps its background; unticking
        // disables it, so request() can only run while the box is ticked.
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

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                request();

            }
        });

        textDZXSHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A customer is treated as chosen when the name label no longer shows its
                // placeholder text, not by checking keHuId.
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(NewYPJSActivity.this, "请选择客户名称");
                    return;
                }
                Intent intent = new Intent(NewYPJSActivity.this, GouYouDianZiXiaoShouHeTongActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("accept_branch", belongUnit);
                intent.putExtra("pjfgs", "1");
                startActivity(intent);
            }
        });

        textGKHS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(NewYPJSActivity.this, "请选择客户名称");
                    return;
                }
                Intent intent = new Intent(NewYPJSActivity.this, GaoKeHuShuActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("accept_branch", belongUnit);
                intent.putExtra("pjfgs", "2");
                startActivity(intent);
            }
        });


    }

    /**
     * Checks the fields in on-screen order and stops at the first failure with a toast. Each value
     * is read from what the views display, while the price range check uses ypdj1 against the
     * fetched bounds. Only when every check passes does requestBuy run.
     */
    private void request() {

        kehu = textKeHu.getText().toString().trim();

        if (kehu.equals("请选择客户名称")) {
            ToastUtils.show(this, "请选择客户名称");
            return;
        }

        psdz = textPSDZ.getText().toString().trim();
        if (TextUtils.isEmpty(psdz)) {
            ToastUtils.show(this, "请选择配送地址");
            return;
        }

        yp = textYP.getText().toString().trim();
        if (yp.equals("请选择油品")) {
            ToastUtils.show(this, "请选择油品");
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

        LogU.e(TAG, "最高价格：" + topjg);
        LogU.e(TAG, "最低价格：" + buttomjg);
        LogU.e(TAG, "当前价格：" + ypdj1);

        if (ypdj1 > topjg) {
            ToastUtils.show(this, "油品单价不该高于最高价");
            return;
        } else if (ypdj1 < buttomjg) {
            ToastUtils.show(this, "油品单价不该低于最低价");
            return;
        }


        kehuJl = textKeHuJL.getText().toString().trim();
        if (kehuJl.equals("请选择客户经理")) {
            ToastUtils.show(this, "请选择客户经理");
            return;
        }

        phoneNum = textPhoneNum.getText().toString().trim();
        // The contact number passes if it is either a mobile or a landline number.
        if (!Validation.isMobile(phoneNum) && !Validation.isPhone(phoneNum)) {
            ToastUtils.show(this, "联系电话格式不正确");
            return;
        }

        jg = textJG.getText().toString().trim();
        if (TextUtils.isEmpty(jg)) {
            ToastUtils.show(this, "受理单位不能为空");
            return;
        }

        juLi = textJuLi.getText().toString().trim();
        if (TextUtils.isEmpty(juLi)) {
            ToastUtils.show(this, "预估距离必须大于0km");
            return;
        }

        yunfeidj = textYunFeiDJ.getText().toString().trim();
        // The freight rate text must parse to a number above 0.
        if (TextUtils.isEmpty(yunfeidj) || new Float(yunfeidj) <= 0) {
            ToastUtils.show(this, "运费单价必须大于0");
            return;
        }

        yunfei = textYunFei.getText().toString().trim();
        if (TextUtils.isEmpty(yunfei)) {
            ToastUtils.show(this, "运费不能为空");
            return;
        }

        xsdj = textXSDJ.getText().toString().trim();
        if (TextUtils.isEmpty(xsdj)) {
            ToastUtils.show(this, "销售单价不能为空");
            return;
        }

        countMoney = textCountMoney.getText().toString().trim();
        if (TextUtils.isEmpty(countMoney)) {
            ToastUtils.show(this, "总金额不能为空");
            return;
        }

        dyyf1 = textDYYF.getText().toString().trim();
        if (TextUtils.isEmpty(dyyf1)) {
            ToastUtils.show(this, "吨油运费不能为空");
            return;
        }

        payType1 = textPayType.getText().toString().trim();
        if (payType1.equals("请选择付款方式")) {
            ToastUtils.show(this, "请选择付款方式");
            return;
        }

        // Payer company and account are optional; blank input is stored as "".
        if (TextUtils.isEmpty(textPayLTD.getText().toString().trim())) {
            payItd = "";
        } else {
            payItd = textPayLTD.getText().toString().trim();
        }
        if (TextUtils.isEmpty(textPayZH.getText().toString().trim())) {
            payZh = "";
        } else {
            payZh = textPayZH.getText().toString().trim();
        }

        fpType = textFPType.getText().toString().trim();
        if (fpType.equals("请选择发票类型")) {
            ToastUtils.show(this, "请选择发票类型");
            return;
        }

        // Referee, referee unit and remark are optional and are read without checks.
        tjr = textTJR.getText().toString().trim();

        tjrLtd = textTJRLTD.getText().toString().trim();

        bz = textBZ.getText().toString().trim();

        requestBuy();
    }

    /**
     * Posts the order with buy_order_type 1. The freight rate is placed in the unit-fare slot when
     * textYDGL's tag is true and in the one-fare slot otherwise, with the other slot blank. The
     * fare total comes from countYunfei, not from the displayed text.
     */
    private void requestBuy() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("buy_order_type", 1);
        String countMoney3 = NumUtil.etostr(textCountMoney.getText().toString().trim());
        String countFare = NumUtil.etostr(FloatUtil.subZeroAndDot(countYunfei + ""));
        map.put("data", toJson(keHuId, khjlId, phoneNum, jgid, youPinId, gmsl, chexingType,
                youKuId, ypdj, psdz, juLi, ((boolean) textYDGL.getTag() ? yunfeidj : ""), ((boolean) textYDGL.getTag() ? "" : yunfeidj),
                countFare, xsdj, countMoney3, payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz));
        okHttpHelper.post(Contants.API.BUY, map, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String msg, BaseBean<Object> objectBaseBean) throws IOException {
                // On success it shows the server's message, opens the order-done screen and closes
                // this one.
                ToastUtils.show(NewYPJSActivity.this, objectBaseBean.getStatus().getMessage());
                startActivity(new Intent(NewYPJSActivity.this, GouYouOrderOkActivity.class));
                finish();
            }
        });
    }


    private String toJson(String keHuId, String khjlId, String contact_user_phone, String belong_branch, String youPinId, String buy_volume, String chexingType,
                          String store_id, String buy_price, String address, String guess_distance, String trans_unit_fare, String trans_one_fare,
                          String count_fare, String sales_price, String sales_total, String payType, String paySub, String payType2, String fapiaoType, String uptxr,
                          String uptjryw, String bz) {
        TextUtils.isEmpty(trans_unit_fare);
        return "";
    }

    /**
     * which is a position in the label array, and that array is built from
     * mPayModeListBeanListData in the same order, so the same index finds the matching entry. The
     * chosen entry's field_value is kept in payType for submission.
     */
    private void showPayList(final String[] payTypes) {
        new AlertDialog.Builder(this).setTitle("付款方式")
                .setItems(payTypes, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyForm.DataBean.PayModeListBean payModeListBean = mPayModeListBeanListData.get(which);
                        textPayType.setText(payModeListBean.getField_text());
                        payType = payModeListBean.getField_value();
                    }
                })
                .show();
    }

    /**
     * One label per pay mode, at the same index as its list entry.
     */
    private String[] payModeListBeanListDataToArray() {
        String[] payTypes = new String[mPayModeListBeanListData.size()];
        for (int i = 0; i < payTypes.length; i++) {
            payTypes[i] = mPayModeListBeanListData.get(i).getField_text();
        }
        return payTypes;
    }


    /**
     * Same index pairing as the pay mode dialog; the chosen field_value is kept in fapiaoType.
     */
    private void showFaPiaoTypeList(final String[] payInvoices) {
        new AlertDialog.Builder(this).setTitle("发票类型")
                .setItems(payInvoices, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyForm.DataBean.PayInvoiceListBean payInvoiceListBean = mPayInvoiceListBeanListData.get(which);
                        textFPType.setText(payInvoiceListBean.getField_text());
                        fapiaoType = payInvoiceListBean.getField_value();
                    }
                })
                .show();
    }

    /**
     * One label per invoice type, at the same index as its list entry.
     */
    private String[] payInvoiceListBeanListData() {
        String[] payInvoices = new String[mPayInvoiceListBeanListData.size()];
        for (int i = 0; i < payInvoices.length; i++) {
            payInvoices[i] = mPayInvoiceListBeanListData.get(i).getField_text();
        }
        return payInvoices;
    }

    /**
     * Choosing a different oil clears quantity, price and total, and choosing the same oil keeps
     * them. youPinId is "" rather than null by this point, because opening the route picker runs
     * clearContent1 and the oil list needs a route.
     */
    private void showOilList(final String[] oils) {
        new AlertDialog.Builder(this).setTitle("选择油品")
                .setItems(oils, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!youPinId.equals(mOilTypeListBeanListData.get(which).getOil_item_id())) {
                            clearContent2();
                        }

                        youPinId = mOilTypeListBeanListData.get(which).getOil_item_id();
                        textYP.setText(mOilTypeListBeanListData.get(which).getOil_item_name());
                    }
                })
                .show();
    }

    /**
     * One oil name per entry, at the same index as mOilTypeListBeanListData.
     */
    private String[] oilTypeListBeanListDataToArray() {
        String[] oils = new String[mOilTypeListBeanListData.size()];
        for (int i = 0; i < oils.length; i++) {
            oils[i] = mOilTypeListBeanListData.get(i).getOil_item_name();
        }
        return oils;
    }

    /**
     * Only RESULT_OK is handled, so a cancelled picker leaves the form unchanged. TUIJIANREN is referee,
     * ADDRESS is address text only, CUSTOMER is customer, MANAGER is manager, and QIANZHISHENPI is the route with its
     * fares.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);


        if (requestCode == ActivitySign.Result.TUIJIANREN && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            TuiJianRen tuiJianRen = (TuiJianRen) bundle.get("tuijianren");
            textTJR.setText(tuiJianRen.getReferee_name());
            textTJRLTD.setText(tuiJianRen.getReferee_unit());
            tuijianrenId = tuiJianRen.getReferee_id();

        } else if (requestCode == ActivitySign.Result.ADDRESS && resultCode == RESULT_OK) {

            String address_select = data.getExtras().getString("address");
            textPSDZ.setText(address_select);

        } else if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK) {
            // Does the same work as initCustomer for a customer picked from the list.
            BuyForm.DataBean.CustomerListBean customerListBean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
            keHuId = customerListBean.getCustomer_id();
            khjlId = customerListBean.getManager_id();
            belongUnit = customerListBean.getUnit_code();
            textKeHu.setText(customerListBean.getCustomer_name());

            textPayLTD.setText(customerListBean.getPay_company());

            textPayZH.setText(customerListBean.getPay_account());

            initKHJL();
            initFPLX(customerListBean.getInvoice_type());
            initPayModel(customerListBean.getPay_mode());
        } else if (requestCode == ActivitySign.Result.MANAGER && resultCode == RESULT_OK) { // 选择客户经理返回
            // A manager picked here replaces the one derived from the customer, including its unit
            // code jgid.
            Manager1 manager = (Manager1) data.getExtras().getSerializable("manager");
            textKeHuJL.setText(manager.getmanager_name());
            khjlId = manager.getmanager_id();
            textJG.setText(manager.getUnit_name());
            jgid = manager.getUnit_code();
        } else if (requestCode == ActivitySign.Result.QIANZHISHENPI && resultCode == RESULT_OK) { // 选择运费返回
            qianZhiShenPi = (QianZhiShenPi) data.getExtras().getSerializable("qianzhishenpi");
            // Emptying the cached oil list makes the oil row fetch the types for the new route's
            // store.
            mOilTypeListBeanListData = new ArrayList<>();
            initXGDetail(qianZhiShenPi);
        }
    }

    /**
     * Turns a pay mode code into its label and stores the code. With no match, the previous
     * selection stays. The parameter shadows the field, hence this.payType.
     */
    private void initPayModel(String payType) {
        for (BuyForm.DataBean.PayModeListBean payModeListBean : mPayModeListBeanListData) {
            if (payType.equals(payModeListBean.getField_value())) {
                textPayType.setText(payModeListBean.getField_text());
                this.payType = payModeListBean.getField_value();
                break;
            }
        }
    }

    /**
     * Turns an invoice type code into its label and stores the code in fapiaoType. With no match,
     * the previous selection stays.
     */
    private void initFPLX(String fplx) {
        for (BuyForm.DataBean.PayInvoiceListBean payInvoiceListBean : mPayInvoiceListBeanListData) {
            if (fplx.equals(payInvoiceListBean.getField_value())) {
                textFPType.setText(payInvoiceListBean.getField_text());
                fapiaoType = payInvoiceListBean.getField_value();
                break;
            }
        }
    }

    /**
     * A route with no unit fare is priced per ton using its one fare, and the tag is set to false.
     * Otherwise it is priced per ton-km using the unit fare, and the tag is set to true. Totals
     * are not recomputed here; the next edit to quantity or price runs refresh1 with these rates.
     */
    private void initXGDetail(QianZhiShenPi qianZhiShenPi) {
        if (TextUtils.isEmpty(qianZhiShenPi.getTrans_unit_fare())) {
            textYD.setText("元/吨");
            textYDGL.setTag(false);
            textYunFeiDJ.setText(qianZhiShenPi.getTrans_one_fare());
            yunfeidanjia = new Float(qianZhiShenPi.getTrans_one_fare());
        } else {
            textYD.setText("元/吨*公里");
            textYDGL.setTag(true);
            textYunFeiDJ.setText(qianZhiShenPi.getTrans_unit_fare());
            yunfeidanjia = new Float(qianZhiShenPi.getTrans_unit_fare());
        }

        textJuLi.setText(qianZhiShenPi.getGuess_distance());

        textDYYF.setText(qianZhiShenPi.getOil_ton_fare());

        // refresh1 reads this per-ton freight when the route has a unit fare.
        dyyf = new Float(qianZhiShenPi.getOil_ton_fare());

        textPSDZ.setText(qianZhiShenPi.getBuy_address());

        juli = new Double(qianZhiShenPi.getGuess_distance());

        // The route's store id doubles as the depot id sent with the order.
        youKuId = qianZhiShenPi.getStore_id();

        textYouKu.setText(qianZhiShenPi.getBuy_store());

    }
}
