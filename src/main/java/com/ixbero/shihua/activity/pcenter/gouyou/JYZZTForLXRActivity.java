/*
 * Runs an order form for buying an oil product. It loads every option list with one BUYFORM post,
 * prefills the customer when that list holds exactly one entry, and lets the user pick oil type,
 * depot, payment mode and invoice type through dialogs. A unit price comes from NORMALPRICE when
 * the quantity field loses focus or the price link is tapped. Watchers on the quantity and price
 * fields keep countMoney1 and the shown total equal to their product. A chosen coupon lowers the
 * shown unit price, and request() validates the form before requestBuy() posts BUY. Until the form
 * response arrives the lists are empty, so the dialogs offer nothing.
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
import com.ixbero.shihua.activity.helper.ManagerActivity;
import com.ixbero.shihua.activity.pcenter.SelectYouHuiQuanForLXRActivity;
import com.ixbero.shihua.activity.pcenter.setting.ShouHuoAdrActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.GouYouLP;
import com.ixbero.shihua.bean.KeYongYouHuiQuan;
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
 * 加油站自提
 */
public class JYZZTForLXRActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Title bar; its back view finishes the activity without submitting anything.
     */
    @ViewInject(R.id.ac_ypjs_title)
    private CustomTitle customTitle;
    private static final String TAG = "NewLPZTForLXRActivity";

    @ViewInject(R.id.ac_ypjs_select) //客户
    private TextView textSelect;
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKeHu;
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutYP;
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textYP;
    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutYK;
    @ViewInject(R.id.ac_ypjs_youku)
    private TextView textYouKu;
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;
    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;
    @ViewInject(R.id.ac_ypjs_kehu_manager)
    private TextView textKeHuJL;
    @ViewInject(R.id.ac_ypjs_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_ypjs_jigou)
    private TextView textJG;
    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textCountMoney;
    @ViewInject(R.id.ac_ypjs_pay_model)
    private RelativeLayout layoutPayModel;
    @ViewInject(R.id.ac_ypjs_pay_type)
    private TextView textPayType;
    @ViewInject(R.id.ac_ypjs_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;
    @ViewInject(R.id.ac_ypjs_fapiao_type) // 发票类型
    private TextView textFPType;
    @ViewInject(R.id.ac_ypjs_tuijianren_select)
    private TextView textTjrSelect;
    @ViewInject(R.id.ac_ypjs_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_ypjs_tuijianren_ltd)
    private TextView textTJRLTD;
    @ViewInject(R.id.ac_ypjs_beizhu)
    private TextView textBZ;
    @ViewInject(R.id.ac_ypjs_btn) //确认支付按钮
    private Button mButton;
    @ViewInject(R.id.ac_ypjs_jiage_jg)
    private TextView textYPDJJG;
    @ViewInject(R.id.ac_ypjs_select_kehujl)
    private TextView textSelectKHJL;

    @ViewInject(R.id.ac_ypjs_pay_ltd)
    private EditText textPayLTD;
    @ViewInject(R.id.ac_ypjs_pay_zh)
    private EditText textPayZH;

    @ViewInject(R.id.ac_lpzt_goumai_getprice) // 获取价格
    private TextView textGetPrice;
    @ViewInject(R.id.ac_gouyou_xieyi) // 协议
    private TextView textXY;
    @ViewInject(R.id.ac_gouyou_xieyi_cb) // 协议Cb
    private CheckBox cbXy;
    /**
     * belongUnit is the chosen customer's unit code. It is sent as belong_unit with every price
     * request and as accept_branch to the contract and customer-count screens.
     */
    private String phoneNum, belongUnit;
    /**
     * Trimmed view texts read while validating. gmsl is also refreshed by the price, coupon and
     * focus listeners before they use it.
     */
    private String kehu, yp, youKu, gmsl, ypdj, kehuJl, jg, countMoney, payType1, tjr, tjrLtd, bz;

    /**
     * Product of ypdj1 and ypsl computed by refresh(); the clear helpers reset it to zero.
     */
    private BigDecimal countMoney1;

    /**
     * Each list is replaced by the BUYFORM response. A dialog position indexes straight into the
     * matching list, so the label arrays must keep the list order.
     */
    private List<BuyForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();
    private List<BuyForm.DataBean.OilTypeListBean> mOilTypeListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.BranchListBean> mOilStorelistListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.PayModeListBean> mPayModeListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.PayInvoiceListBean> mPayInvoiceListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();

    /**
     * Ids and values sent with the order. payType and fapiaoType hold the field_value of the
     * chosen entry, not its shown text.
     */
    private String payItd, payZh, keHuId, khjlId, youPinId, youKuId, tuijianrenId, payType, fapiaoType;

    /**
     * fpType only holds the invoice text for the placeholder check. jgid is the accepting unit's
     * code that goes into the order.
     */
    private String fpType, jgid;

    /**
     * Coupon now applied to the unit price. When it is null, requestBuy builds the order without
     * coupon fields.
     */
    private KeYongYouHuiQuan keYongYouHuiQuan;
    /**
     * Quantity parsed from the quantity field; 0 while that field is empty or holds only a dot.
     */
    private double ypsl = 0;
    @ViewInject(R.id.ac_gaokehushu)
    private TextView textGKHS;

    @ViewInject(R.id.fg_shenpi3_yhmoney1)
    private TextView textSelectYHQ;
    @ViewInject(R.id.ac_dianzi_xiaoshouhetong)
    private TextView textDZXSHT;

    /**
     * While true, any change to the price field drops the applied coupon. It is set after a coupon
     * is applied and cleared just before the coupon picker opens.
     */
    private boolean isClear;
    /**
     * topjg and buttomjg take the max and min prices from the price response; here they are only
     * logged.
     */
    private float topjg;
    private float buttomjg;
    /**
     * Unit price used for the total and sent twice in the order; it already has any coupon amount
     * subtracted.
     */
    private float ypdj1;

    /**
     * Starts as "1" and becomes "0" after the first failed price request. Nothing sets it back, so
     * an automatic retry happens at most once while this activity lives.
     */
    private String isFlag = "1";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jyzzt);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("加油站自提");
        EdittextUtils.to2(editYPDJ);
    }

    @Override
    protected void initData() {
        // The dialogs and the single-customer prefill depend on the lists filled in this request's
        // callback.
        requestBuyForm();
    }

    private void requestBuyForm() {
        // buy_order_type goes out as the string "12" here and in requestPrice, but as the integer
        // 12 in requestBuy.
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.put("one_ticket_flag", 2);
        params.put("buy_order_type", "12");

        okHttpHelper.post(Contants.API.BUYFORM, params, new SpotsCallback<BuyForm>(this) {
            @Override
            public void onSuccess(String string, BuyForm buyForm) throws IOException {
                // The response lists replace the fields, so initCustomer must run after these
                // assignments: it searches the pay-mode and invoice lists.
                mCustomerListBeenData = buyForm.getData().getCustomer_list();
                mManagerListBeenData = buyForm.getData().getManager_list();
                mOilTypeListBeanListData = buyForm.getData().getOil_type_list();
                mPayModeListBeanListData = buyForm.getData().getPay_mode_list();
                mPayInvoiceListBeanListData = buyForm.getData().getPay_invoice_list();
                mOilStorelistListBeanListData = buyForm.getData().getBranch_list();
                initCustomer();
            }
        });
    }

    private void refresh() {
        // Both values are set only by parsing text or from a response. An empty field gives 0, so
        // a missing price shows a total of 0 rather than skipping the update.
        if (ypdj1 >= 0 && ypsl >= 0) {
            LogU.e(TAG, "ypdj1" + ypdj1 + "^^^^^ypsl" + ypsl);
            // Going through Float.toString and Double.toString keeps the short decimal forms. For
            // example, 6500.5 and 2.5 multiply to exactly 16251.25 instead of carrying a binary
            // tail.
            countMoney1 = new BigDecimal(Float.toString(ypdj1)).multiply(new BigDecimal(Double.toString(ypsl)));
            initCountMoney();
        }
    }

    private void requestBuy() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("buy_order_type", 12);
        // The total sent is the formatted text on screen, not countMoney1, after passing through
        // NumUtil.etostr.
        String countMoney = textCountMoney.getText().toString().trim();
        countMoney = NumUtil.etostr(countMoney);
        LogU.e(TAG, "金额：" + countMoney);
        if (keYongYouHuiQuan == null) {
            // Without a coupon, the order JSON has no coupon fields. With one, toJson1 adds the
            // coupon id, its total amount and its per-unit amount.
            params.put("data", toJson(keHuId, khjlId, phoneNum, jgid, youPinId, gmsl, youKuId, ypdj1 + "", ypdj1 + "", countMoney,
                    payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz));
        } else {
            params.put("data", toJson1(keHuId, khjlId, phoneNum, jgid, youPinId, gmsl, youKuId, ypdj1 + "", ypdj1 + "", countMoney,
                    payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz,
                    keYongYouHuiQuan.getCoupon_id(), keYongYouHuiQuan.getTotal_amount(), keYongYouHuiQuan.getAmount()));
        }
        // On success it shows the server message, opens the confirmation screen and finishes, so
        // going back does not return to the filled form.
        okHttpHelper.post(Contants.API.BUY, params, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String string, BaseBean<Object> resultInfo) throws IOException {
                ToastUtils.show(JYZZTForLXRActivity.this, resultInfo.getStatus().getMessage());
                startActivity(new Intent(JYZZTForLXRActivity.this, GouYouOrderOkActivity.class));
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
        // The coupon picker also checks that a price is present, because on return it subtracts
        // the coupon from that price.
        textSelectYHQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The coupon picker needs a customer, product id, depot id, quantity and a price.
                // Its result is handled under request YHQ.
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(JYZZTForLXRActivity.this, "请选择用户");
                    return;
                }
                if (TextUtils.isEmpty(youPinId)) {
                    ToastUtils.show(JYZZTForLXRActivity.this, "请选择购买油品");
                    return;
                }
                if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(JYZZTForLXRActivity.this, "请选择分公司");
                    return;
                }
                gmsl = editGMSL.getText().toString().trim();
                if (TextUtils.isEmpty(gmsl)) {
                    ToastUtils.show(JYZZTForLXRActivity.this, "请输入购买数量");
                    return;
                }
                if (TextUtils.isEmpty(editYPDJ.getText().toString().trim())) {
                    ToastUtils.show(JYZZTForLXRActivity.this, "油品单价不能为空");
                } else {
                    // Cleared before the picker opens, so the price rewrite done when a coupon
                    // comes back under request YHQ does not discard that coupon. It is set again
                    // once the coupon has been applied.
                    if (keYongYouHuiQuan != null) {
                        // Gives back the old coupon before another is picked. For example, a shown
                        // 6450 with amount 50 becomes 6500. isClear is still true at this point,
                        // so the price watcher runs clearContent3 and the old coupon is dropped;
                        // if the picker is then cancelled, the full price stays with no coupon.
                        double ypdj = new Double(editYPDJ.getText().toString().trim());
                        ypdj = ypdj + new Double(keYongYouHuiQuan.getAmount());
                        editYPDJ.setText(FloatUtil.subZeroAndDot(ypdj + ""));
                    }
                    isClear = false;
                    Intent intent = new Intent(JYZZTForLXRActivity.this, SelectYouHuiQuanForLXRActivity.class);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("volume", gmsl);
                    intent.putExtra("youpinid", youPinId);
                    intent.putExtra("youkuid", youKuId);
                    startActivityForResult(intent, ActivitySign.Result.YHQ);
                }
            }
        });
        // Requests a price on demand. Oil and depot are checked by their placeholder texts, not by
        // their ids.
        textGetPrice.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(JYZZTForLXRActivity.this, "请选择客户");
                    return;
                }
                yp = textYP.getText().toString().trim();
                if (yp.equals("请选择油品")) {
                    ToastUtils.show(JYZZTForLXRActivity.this, "购买油品不能为空");
                    return;
                }

                youKu = textYouKu.getText().toString().trim();
                if (youKu.equals("请选择分公司")) {
                    ToastUtils.show(JYZZTForLXRActivity.this, "采购油库不能为空");
                    return;
                }

                gmsl = editGMSL.getText().toString().trim();
                if (TextUtils.isEmpty(gmsl)) {
                    ToastUtils.show(JYZZTForLXRActivity.this, "购买数量不能为空");
                    return;
                }

                // The activity's belongUnit is passed explicitly, and youKuId is sent as store_id.
                requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit);

            }
        });
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });
        // Leaving the quantity field fetches a fresh price. The same checks apply, so leaving it
        // with the form incomplete shows a toast instead.
        editGMSL.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (!hasFocus) {
                    if (TextUtils.isEmpty(keHuId)) {
                        ToastUtils.show(JYZZTForLXRActivity.this, "请选择客户");
                        return;
                    }
                    yp = textYP.getText().toString().trim();
                    if (yp.equals("请选择油品")) {
                        ToastUtils.show(JYZZTForLXRActivity.this, "购买油品不能为空");
                        return;
                    }

                    youKu = textYouKu.getText().toString().trim();
                    if (youKu.equals("请选择分公司")) {
                        ToastUtils.show(JYZZTForLXRActivity.this, "采购油库不能为空");
                        return;
                    }

                    gmsl = editGMSL.getText().toString().trim();
                    if (TextUtils.isEmpty(gmsl)) {
                        ToastUtils.show(JYZZTForLXRActivity.this, "购买数量不能为空");
                        return;
                    }

                    requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit);
                }
            }
        });
        textXY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JYZZTForLXRActivity.this, GouYouFuWuXieYiActivity.class));
            }
        });
        // Every quantity change blanks the price. That runs the price watcher first, so the total
        // drops to 0, and the coupon is dropped when isClear is set. A new price must then be
        // fetched.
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
                    // 去掉末尾的小数点
                    String s1 = editGMSL.getText().toString().trim();
                    // Looks only at the last character, so "12." is read as 12, while a lone "."
                    // becomes empty and gives 0.
                    String str = s1.substring(s1.length() - 1, s1.length());
                    if (str.equals(".")) {
                        s1 = s1.substring(0, s1.length() - 1);
                    }
                    ypsl = s1.isEmpty() ? 0 : new Double(s1);
                } else {
                    ypsl = 0;
                }
                refresh();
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
                // The price written by a price response also comes through here, so a new server
                // price drops an applied coupon when isClear is set.
                if (s.length() > 0) {
                    ypdj1 = new Float(editYPDJ.getText().toString().trim());
                } else {
                    ypdj1 = 0;
                }
                LogU.e(TAG, "最低价" + buttomjg);
                LogU.e(TAG, "最高价" + topjg);
                LogU.e(TAG, "单价" + ypdj1);
                if (isClear) {
                    clearContent3();
                }
                // Runs after the coupon check so the total always uses the price now shown.
                refresh();
            }
        });
        // The submit button works only while the agreement box is ticked.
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
        // Both the contract screen and the customer-count screen need a customer. They get the
        // same ids and differ only in the pjfgs value, "1" here and "2" below.
        textDZXSHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String customerName = textKeHu.getText().toString().trim();
                if (customerName.equals("请选择客户名称")) {
                    ToastUtils.show(JYZZTForLXRActivity.this, "请选择客户名称");
                } else {
                    Intent intent = new Intent(JYZZTForLXRActivity.this, GouYouDianZiXiaoShouHeTongActivity.class);
                    intent.putExtra("customer_id",keHuId);
                    intent.putExtra("accept_branch",belongUnit);
                    intent.putExtra("pjfgs","1");
                    startActivity(intent);
                }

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

        // Opens the customer-count screen with the chosen customer id and belongUnit.
        textGKHS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String customerName = textKeHu.getText().toString().trim();
                if (customerName.equals("请选择客户名称")) {
                    ToastUtils.show(JYZZTForLXRActivity.this, "请选择客户名称");
                } else {
                    Intent intent = new Intent(JYZZTForLXRActivity.this, GaoKeHuShuActivity.class);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("accept_branch", belongUnit);
                    intent.putExtra("pjfgs", "2");
                    startActivity(intent);
                }

            }
        });
    }

    /**
     * Prefills only when exactly one customer is offered; with none or several, the user must pick
     * one. It fills the same fields as the customer branch of onActivityResult.
     */
    private void initCustomer() {
        // Customer
        if (mCustomerListBeenData.size() == 1) {
            BuyForm.DataBean.CustomerListBean customerListBean = mCustomerListBeenData.get(0);
            keHuId = customerListBean.getCustomer_id();
            khjlId = customerListBean.getManager_id();
            belongUnit = customerListBean.getUnit_code();
            textKeHu.setText(customerListBean.getCustomer_name());
            textPayLTD.setText(customerListBean.getPay_company());
            textPayZH.setText(customerListBean.getPay_account());
            textKeHuJL.setText(customerListBean.getManager_name());
            textJG.setText(customerListBean.getUnit_name());
            jgid = customerListBean.getUnit_code();
            textPhoneNum.setText(customerListBean.getManager_phone());
            initFPLX(customerListBean.getInvoice_type());
            initPayModel(customerListBean.getPay_mode());
        }
    }

    /**
     * On success the three prices must all be present; otherwise nothing changes. Writing the
     * price into the field runs its watcher, which recomputes the total.
     */
    private void requestPrice(final String customerId, final String buyVolume, final String storeId, final String oilType, final String belongUnit) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", customerId);
        params.put("buy_volume", buyVolume);
        params.put("store_id", storeId);
        params.put("oil_type", oilType);
        params.put("belong_unit", belongUnit);
        params.put("buy_order_type", "12");

        LogU.e("customer_id", customerId);
        LogU.e("buy_volume", buyVolume);
        LogU.e("store_id", storeId);
        LogU.e("oil_type", oilType);
        LogU.e("belong_unit", belongUnit);

        okHttpHelper.post(Contants.API.NORMALPRICE, params, new SpotsCallback<NormalPrice>(this) {
            @Override
            public void onSuccess(String string, NormalPrice normalPrice) throws IOException {
                String topjg1 = normalPrice.getOil_max_price();
                String buttomjg1 = normalPrice.getOil_min_price();
                String ypdj = normalPrice.getNormal_price();
                if (!TextUtils.isEmpty(topjg1) && !TextUtils.isEmpty(buttomjg1) && !TextUtils.isEmpty(ypdj)) {
                    LogU.e("onSuccess", "0000000000000000000000000000000000");
                    topjg = new Float(topjg1);
                    buttomjg = new Float(buttomjg1);
                    ypdj1 = new Float(ypdj);
                    // ypdj1 is set before the text, and the watcher then parses the text back into
                    // ypdj1.
                    editYPDJ.setText(FloatUtil.subZeroAndDot(ypdj1 + ""));
                }
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
                // The retry reads the activity's current ids and quantity, not this call's
                // arguments. Because isFlag turns "0" right after, a failed retry is not repeated.
                if (isFlag.equals("1")) {
                    requestPrice(keHuId, gmsl, youKuId, youPinId, JYZZTForLXRActivity.this.belongUnit);
                    LogU.e("onFailure", "111111111111111111111111");
                }
                isFlag = "0";
            }

            @Override
            public void onError(String resultDes, int errcode) {
                super.onError(resultDes, errcode);
                if (isFlag.equals("1")) {
                    requestPrice(keHuId, gmsl, youKuId, youPinId, JYZZTForLXRActivity.this.belongUnit);
                    LogU.e("onFailure", "22222222222222222222222");
                }
                isFlag = "0";
            }

            @Override
            public void onJsonError(Response response, int errCode, Exception e) {
                super.onJsonError(response, errCode, e);
                if (isFlag.equals("1")) {
                    requestPrice(keHuId, gmsl, youKuId, youPinId, JYZZTForLXRActivity.this.belongUnit);
                    LogU.e("onFailure", "333333333333333333333333333");
                }
                isFlag = "0";
            }
        });
    }

    /**
     * Copies name, unit name, unit code and phone from the first manager entry whose id equals
     * khjlId. With an empty list or no match, the values already set by the manager result stay as
     * they are.
     */
    private void initKHJL() {
        // KeHuJingLi
        if (mManagerListBeenData != null && mManagerListBeenData.size() > 0) {
            for (BuyForm.DataBean.ManagerListBean managerListBean : mManagerListBeenData) {
                String managerId = managerListBean.getManager_id();
                if (khjlId.equals(managerId)) {
                    textKeHuJL.setText(managerListBean.getManager_name());
                    textJG.setText(managerListBean.getUnit_name());
                    jgid = managerListBean.getUnit_code();
                    textPhoneNum.setText(managerListBean.getManager_phone());
                    break;
                }
            }
        }
    }

    /**
     * Formats countMoney1 for display. requestBuy later reads this shown text back as the order
     * total.
     */
    private void initCountMoney() {
        // Keeps two decimals, rounded half up, so 18.375 becomes 18.38. A value under 1 such as
        // 0.5 is written as "0.50".
        DecimalFormat df = new DecimalFormat("0.00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String count = df.format(countMoney1);
        // The two-decimal string is passed through FloatUtil.subZeroAndDot before it is shown.
        textCountMoney.setText(FloatUtil.subZeroAndDot(count));
    }


    /**
     * Checks the fields in a fixed order and stops at the first failure with a toast. Picker
     * fields count as unset while they show their placeholder; typed fields count as unset when
     * empty.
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
        if (youKu.equals("请选择分公司")) {
            ToastUtils.show(this, "请选择分公司");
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
        // The phone is accepted when either the mobile check or the landline check passes.
        if (!Validation.isMobile(phoneNum) && !Validation.isPhone(phoneNum)) {
            //手机号码格式不正确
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

        tjr = textTJR.getText().toString().trim();
        tjrLtd = textTJRLTD.getText().toString().trim();

        bz = textBZ.getText().toString().trim();

        // requestBuy sends the stored ids, tuijianrenId, tjrLtd, bz and the shown total, not the
        // customer, oil or depot texts checked above.
        requestBuy();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ac_ypjs_select: // 客户名称
                // The product, depot, quantity, price and coupon are cleared before the customer
                // picker opens. They stay cleared even if the picker is cancelled.
                clearContent();
                Intent intent = new Intent(this, CustomerActivity.class);
                intent.putExtra("issale", 0);
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
                break;

            case R.id.ac_ypjs_youpin_rl: // 油品
                showOilList(oilTypeListBeanListDataToArray());
                break;

            case R.id.ac_ypjs_youku_rl:
                // This list can come back null from the form response, so it is checked before the
                // dialog is built.
                if (mOilStorelistListBeanListData == null || mOilStorelistListBeanListData.size() == 0) {
                    ToastUtils.show(this, "请先选择分公司");
                } else {
                    showOilStoreList(oilStoreListBeanListDataToArray());
                }
                break;

            case R.id.ac_ypjs_pay_model: // 付款方式
                showPayList(payModeListBeanListDataToArray());
                break;

            case R.id.ac_ypjs_fapiao_type_rl: // 发票类型
                showFaPiaoTypeList(payInvoiceListBeanListData());
                break;

            // The referrer lookup needs a typed name. The chosen referrer's id and unit come back
            // under request TUIJIANREN.
            case R.id.ac_ypjs_tuijianren_select: //推荐人
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())) {
                    ToastUtils.show(JYZZTForLXRActivity.this, "请输入推荐人");
                } else {
                    Intent intent3 = new Intent(this, TuijianrenChaXunActivity.class);
                    tjr = textTJR.getText().toString().trim();
                    intent3.putExtra("tuijianren", tjr);
                    startActivityForResult(intent3, ActivitySign.Result.TUIJIANREN);
                }
                break;
            case R.id.ac_ypjs_select_kehujl:
                // The picked manager comes back under request MANAGER, where its unit and phone
                // replace the customer's defaults.
                Intent intent1 = new Intent(this, ManagerActivity.class);
                startActivityForResult(intent1, ActivitySign.Result.MANAGER);
                break;
            case R.id.ac_ypjs_select_address:
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(this, "请选择客户");
                } else {
                    Intent intent2 = new Intent(this, ShouHuoAdrActivity.class);
                    intent2.putExtra("customer_id", keHuId);
                    startActivityForResult(intent2, ActivitySign.Result.ADDRESS);
                }
                break;
        }
    }

    /**
     * Clears the product and depot as well as what clearContent1 clears. The total text is blanked
     * after the field resets, because those resets run the watchers, which write a total of 0.
     */
    private void clearContent() {
        textYP.setText("请选择油品");
        youPinId = "";
        textYouKu.setText("请选择分公司");
        youKuId = "";
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }

    /**
     * Used when a different oil type is picked: clears quantity, price and coupon but keeps the
     * depot.
     */
    private void clearContent1() {
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }

    private void clearContent2() {
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }

    /**
     * Drops only the coupon and its label, leaving the shown price as it is.
     */
    private void clearContent3() {
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every branch acts only on RESULT_OK, so a cancelled picker leaves the form unchanged.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivitySign.Result.TUIJIANREN && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            TuiJianRen manager = (TuiJianRen) bundle.get("tuijianren");
            // Setting the name runs the name watcher, which nulls tuijianrenId, so the id must be
            // assigned after this line.
            textTJR.setText(manager.getReferee_name());
            textTJRLTD.setText(manager.getReferee_unit());
            tuijianrenId = manager.getReferee_id();
        } else if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK) {
            Bundle bundle1 = data.getExtras();
            BuyForm.DataBean.CustomerListBean customer = (BuyForm.DataBean.CustomerListBean) bundle1.getSerializable("customer");
            // Mirrors initCustomer. The product and depot were already cleared when the picker
            // opened.
            keHuId = customer.getCustomer_id();
            khjlId = customer.getManager_id();
            belongUnit = customer.getUnit_code();
            textKeHu.setText(customer.getCustomer_name());
            textPayLTD.setText(customer.getPay_company());
            textPayZH.setText(customer.getPay_account());
            textKeHuJL.setText(customer.getManager_name());
            textJG.setText(customer.getUnit_name());
            jgid = customer.getUnit_code();
            textPhoneNum.setText(customer.getManager_phone());
            initPayModel(customer.getPay_mode());
            initFPLX(customer.getInvoice_type());
        } else if (requestCode == ActivitySign.Result.MANAGER && resultCode == RESULT_OK) {
            Bundle bundle1 = data.getExtras();
            Manager1 manager = (Manager1) bundle1.getSerializable("manager");
            // Choosing a manager updates the name, id and accepting unit, and the phone number
            // when the manager list holds the new manager.
            textKeHuJL.setText(manager.getmanager_name());
            khjlId = manager.getmanager_id();
            textJG.setText(manager.getUnit_name());
            jgid = manager.getUnit_code();
            initKHJL();
        } else if (requestCode == ActivitySign.Result.YHQ && resultCode == RESULT_OK) {
            Bundle bundle1 = data.getExtras();
            keYongYouHuiQuan = (KeYongYouHuiQuan) bundle1.getSerializable("coupon");
            // The per-unit amount is shown, then taken off the price: 6500 with amount 50 gives
            // 6450.0, which is formatted before it is written back.
            textSelectYHQ.setText("每吨优惠 ￥" + keYongYouHuiQuan.getAmount() + "元");
            double ypdj = new Double(editYPDJ.getText().toString().trim());
            ypdj = ypdj - new Double(keYongYouHuiQuan.getAmount());
            editYPDJ.setText(FloatUtil.subZeroAndDot(ypdj + ""));
            isClear = true;
        }
    }

    private void showOilList(String[] list) {
        new AlertDialog
                .Builder(this)
                .setTitle("选择油品")
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // The dialog position indexes this list, which matches the label array's
                        // order.
                        BuyForm.DataBean.OilTypeListBean bean = mOilTypeListBeanListData.get(which);
                        // Picking the oil type already chosen keeps the quantity, price and
                        // coupon.
                        if (!bean.getOil_item_id().equals(youPinId)) {
                            clearContent1();
                        }
                        textYP.setText(bean.getOil_item_name());
                        youPinId = bean.getOil_item_id();
                    }
                })
                .show();
    }

    private void showOilStoreList(String[] list) {
        new AlertDialog
                .Builder(this)
                .setTitle("选择油库")
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyForm.DataBean.BranchListBean bean = mOilStorelistListBeanListData.get(which);
                        // Changing the depot clears the price and coupon, but keeps the quantity.
                        if (!bean.getBranch_code().equals(youKuId)) {
                            clearContent3();
                            editYPDJ.setText("");
                        }
                        textYouKu.setText(bean.getBranch_name());
                        // The id is stored after the comparison above, so that comparison sees the
                        // previous depot.
                        youKuId = bean.getBranch_code();
                    }
                })
                .show();
    }

    private void showPayList(String[] list) {
        new AlertDialog
                .Builder(this)
                .setTitle("付款方式")
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Keeps the shown text for the placeholder check and the field_value for
                        // the order.
                        BuyForm.DataBean.PayModeListBean bean = mPayModeListBeanListData.get(which);
                        textPayType.setText(bean.getField_text());
                        payType = bean.getField_value();
                    }
                })
                .show();
    }

    private void showFaPiaoTypeList(String[] list) {
        new AlertDialog
                .Builder(this)
                .setTitle("发票类型")
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Keeps the shown text for the placeholder check and the field_value for
                        // the order.
                        BuyForm.DataBean.PayInvoiceListBean bean = mPayInvoiceListBeanListData.get(which);
                        textFPType.setText(bean.getField_text());
                        fapiaoType = bean.getField_value();
                    }
                })
                .show();
    }

    /**
     * Builds the dialog labels in list order, so a picked position maps back to the same list
     * entry. An empty list gives an empty array.
     */
    private String[] oilStoreListBeanListDataToArray() {
        int length = mOilStorelistListBeanListData.size();
        String[] items = new String[length];
        for (int i = 0; i < length; i++) {
            items[i] = mOilStorelistListBeanListData.get(i).getBranch_name();
        }
        return items;
    }

    /**
     * Labels come from the oil item names, in list order.
     */
    private String[] oilTypeListBeanListDataToArray() {
        int length = mOilTypeListBeanListData.size();
        String[] items = new String[length];
        for (int i = 0; i < length; i++) {
            items[i] = mOilTypeListBeanListData.get(i).getOil_item_name();
        }
        return items;
    }


    /**
     * Labels come from field_text, in list order.
     */
    private String[] payModeListBeanListDataToArray() {
        int length = mPayModeListBeanListData.size();
        String[] items = new String[length];
        for (int i = 0; i < length; i++) {
            items[i] = mPayModeListBeanListData.get(i).getField_text();
        }
        return items;
    }

    /**
     * Labels come from field_text, in list order.
     */
    private String[] payInvoiceListBeanListData() {
        int length = mPayInvoiceListBeanListData.size();
        String[] items = new String[length];
        for (int i = 0; i < length; i++) {
            items[i] = mPayInvoiceListBeanListData.get(i).getField_text();
        }
        return items;
    }

    /**
     * Wraps the order fields in a GouYouLP and serialises it with JSONUtil. Both unit-price slots
     * receive the same value from requestBuy.
     */
    private String toJson(String keHuId, String khjlId, String phoneNum, String jgid, String youPinId, String gmsl,
                          String youKuId, String ypdj1, String ypdj2, String countMoney,
                          String payType, String payItd, String payZh, String fpType,
                          String tuijianrenId, String tjrLtd, String bz) {
        GouYouLP gouYouLP = new GouYouLP(keHuId, khjlId, phoneNum, jgid, youPinId, gmsl,
                youKuId, ypdj1, ypdj2, countMoney,
                payType, payItd, payZh, fpType,
                tuijianrenId, tjrLtd, bz);
        return JSONUtil.toJSON(gouYouLP);
    }

    /**
     * Same as toJson, plus the coupon id, the coupon's total amount and its per-unit amount.
     */
    private String toJson1(String keHuId, String khjlId, String phoneNum, String jgid, String youPinId, String gmsl,
                           String youKuId, String ypdj1, String ypdj2, String countMoney,
                           String payType, String payItd, String payZh, String fpType,
                           String tuijianrenId, String tjrLtd, String bz,
                           String couponId, String couponAmount, String couponUse) {
        GouYouLP gouYouLP = new GouYouLP(keHuId, khjlId, phoneNum, jgid, youPinId, gmsl,
                youKuId, ypdj1, ypdj2, countMoney,
                payType, payItd, payZh, fpType,
                tuijianrenId, tjrLtd, bz,
                couponId, couponAmount, couponUse);
        return JSONUtil.toJSON(gouYouLP);
    }

    /**
     * Selects the first pay-mode entry whose field_value equals payModel. With no match, the
     * earlier text and payType stay.
     */
    private void initPayModel(String payModel) {
        for (BuyForm.DataBean.PayModeListBean bean : mPayModeListBeanListData) {
            if (payModel.equals(bean.getField_value())) {
                textPayType.setText(bean.getField_text());
                payType = bean.getField_value();
                break;
            }
        }
    }

    /**
     * Selects the first invoice entry whose field_value equals fplx. With no match, the earlier
     * text and fapiaoType stay.
     */
    private void initFPLX(String fplx) {
        for (BuyForm.DataBean.PayInvoiceListBean bean : mPayInvoiceListBeanListData) {
            if (fplx.equals(bean.getField_value())) {
                textFPType.setText(bean.getField_text());
                fapiaoType = bean.getField_value();
                break;
            }
        }
    }
}
