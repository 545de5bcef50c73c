/*
 * Runs a delivery order form for oil. BUYFORM loads the customer, manager, oil type, branch, pay
 * mode and invoice type lists, and a single returned customer fills the form by itself. The user
 * picks a customer, a delivery address (whose result carries the carrier list), a carrier, an oil
 * and a branch, then types a quantity. NORMALPRICE returns the unit price. Two text watchers
 * recompute the total as unit price times quantity, and a coupon lowers the unit price by its
 * per-ton amount. request() checks every field in a fixed order before requestBuy posts the order
 * as JSON to BUY.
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
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.GouYouLP;
import com.ixbero.shihua.bean.KeYongYouHuiQuan;
import com.ixbero.shihua.bean.Manager1;
import com.ixbero.shihua.bean.NormalPrice;
import com.ixbero.shihua.bean.QianZhiShenPi;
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
import java.util.Map;

import okhttp3.Call;
import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

/**
 * 加油站配送
 */
public class JYZPSForLXRActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Log tag for the total and price logging in refresh, requestBuy and the unit-price watcher;
     * requestPrice logs under its own tags.
     */
    private static final String TAG = "NewLPZTForLXRActivity";

    @ViewInject(R.id.ac_ypjs_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_ypjs_select)
    private TextView textSelect;
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKeHu;
    /**
     * Paying company; filled from the chosen customer but editable, and read into payItd by
     * request().
     */
    @ViewInject(R.id.ac_ypjs_pay_ltd)
    private EditText textPayLTD;
    /**
     * Paying account; filled from the chosen customer but editable, and read into payZh by
     * request().
     */
    @ViewInject(R.id.ac_ypjs_pay_zh)
    private EditText textPayZH;
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutYP;
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textYP;
    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutYK;
    @ViewInject(R.id.ac_ypjs_youpin_cys_rl)
    private RelativeLayout layoutCYS;
    @ViewInject(R.id.ac_ypjs_youpin_cys)
    private TextView textCYS;
    @ViewInject(R.id.ac_ypjs_youku)
    private TextView textYouKu;
    /**
     * Quantity input. Its watcher parses the text into ypsl and empties the unit price on every
     * edit, so a changed quantity needs a fresh price.
     */
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;
    /**
     * Unit price input. Its watcher parses it into ypdj1; requestPrice fills it, and choosing or
     * dropping a coupon shifts it by the coupon amount.
     */
    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;
    /**
     * Shows the rounded total, and requestBuy sends this displayed text as the amount rather than
     * countMoney1.
     */
    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textCountMoney;
    @ViewInject(R.id.ac_ypjs_pay_model)
    private RelativeLayout layoutPayModel;
    @ViewInject(R.id.ac_ypjs_pay_type)
    private TextView textPayType;
    @ViewInject(R.id.ac_ypjs_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;
    @ViewInject(R.id.ac_ypjs_fapiao_type)
    private TextView textFPType;
    @ViewInject(R.id.ac_ypjs_tuijianren_select)
    private TextView textTjrSelect;
    /**
     * Referee name typed by the user; the lookup behind textTjrSelect takes this text as its
     * search value.
     */
    @ViewInject(R.id.ac_ypjs_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_ypjs_beizhu)
    private TextView textBZ;
    @ViewInject(R.id.ac_ypjs_select_kehujl)
    private TextView textSelectKHJL;
    @ViewInject(R.id.ac_ypjs_kehu_manager)
    private TextView textKeHuJL;
    @ViewInject(R.id.ac_ypjs_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_ypjs_jigou)
    private TextView textJG;
    @ViewInject(R.id.ac_ypjs_tuijianren_ltd)
    private TextView textTJRLTD;
    /**
     * Submit button; the agreement checkbox listener switches its background, clickable and
     * enabled state together.
     */
    @ViewInject(R.id.ac_ypjs_btn)
    private Button mButton;
    @ViewInject(R.id.ac_gouyou_xieyi_cb)
    private CheckBox cbXy;
    @ViewInject(R.id.ac_gouyou_xieyi)
    private TextView textXY;
    @ViewInject(R.id.ac_lpzt_goumai_getprice)
    private TextView textGetPrice;
    @ViewInject(R.id.ac_gaokehushu)
    private TextView textGKHS;
    @ViewInject(R.id.ac_dianzi_xiaoshouhetong)
    private TextView textDZXSHT;
    /**
     * Delivery address text; an empty value means no address yet, which both the carrier picker
     * and request() reject.
     */
    @ViewInject(R.id.ac_ypjs_address)
    private TextView textPSDZ;
    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView textSelectAdr;
    @ViewInject(R.id.ac_ypjs_jiage_jg)
    private TextView textYPDJJG;
    /**
     * Coupon label and picker trigger; it reverts to its placeholder whenever keYongYouHuiQuan is
     * set back to null.
     */
    @ViewInject(R.id.fg_shenpi3_yhmoney1)
    private TextView textSelectYHQ;

    /**
     * Id of the chosen carrier. It is reset to "" when the address picker opens, and request()
     * refuses an empty value.
     */
    private String chengYunSId;
    /**
     * The six lists below start empty and are replaced by the BUYFORM response, so a picker opened
     * before that response shows an empty dialog.
     */
    private List<BuyForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();
    private List<BuyForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();
    private List<BuyForm.DataBean.OilTypeListBean> mOilTypeListBeanListData = new ArrayList<>();//油品
    private List<BuyForm.DataBean.BranchListBean> mOilStorelistListBeanListData = new ArrayList<>();//油库
    private List<BuyForm.DataBean.PayModeListBean> mPayModeListBeanListData = new ArrayList<>();//支付方式
    private List<BuyForm.DataBean.PayInvoiceListBean> mPayInvoiceListBeanListData = new ArrayList<>();//发票类型


    /**
     * Guards the single retry in requestPrice: "1" allows one retry, and the first failure sets it
     * to "0"; nothing in this class sets it back.
     */
    private String isFlag = "1";
    private String payType;//支付方式
    private String fapiaoType;//发票类型
    private String keHuId;
    private String youPinId;//油品
    private String gmsl;//购买数量
    private String youKuId;//油库
    private String ypdj;//油品单价
    /**
     * Exact total built by refresh from ypdj1 and ypsl, and set to zero by the clear methods;
     * initCountMoney formats it for display.
     */
    private BigDecimal countMoney1;//总金额
    private String countMoney;//总金额 String
    private String payType1;//付款方式用于判断是否填写
    private String tjr;//推荐人
    private String bz;//备注
    private String jg;//机构
    private String khjlId;//客户经理
    private String phoneNum;//客户经理联系电话
    private String tjrLtd;//推荐人联系单位
    private String payItd;//开户单位
    private String payZh;//付款账号
    private String kehuJl, yp, youKu, kehu, fpType, jgid;
    /**
     * Last result of the address picker; its carrier list feeds mTransCompanyListBeenData.
     */
    private QianZhiShenPi qianZhiShenPi;
    private String tuijianrenId; //推荐人ID
    /**
     * Chosen coupon, or null for none. It decides between toJson and toJson1 in requestBuy, and
     * the clear methods and the unit-price watcher reset it.
     */
    private KeYongYouHuiQuan keYongYouHuiQuan;
    private List<QianZhiShenPi.TransCompanyListBean> mTransCompanyListBeenData = new ArrayList<>();
    /**
     * When true, the next unit-price edit drops the coupon. The YHQ result sets it after writing
     * the discounted price, and the coupon picker sets it to false before opening.
     */
    private boolean isClear;
    /**
     * Maximum and minimum price from NORMALPRICE; in this class they are only logged.
     */
    private float topjg;
    private float buttomjg;
    /**
     * Quantity parsed from editGMSL, 0 when the field is empty or holds only a dot.
     */
    private double ypsl = 0;
    /**
     * Unit code of the chosen customer, sent to the price request and to both contract screens.
     */
    private String belongUnit;
    /**
     * Unit price as a float, set by the unit-price watcher (0 when empty) and by a successful
     * price response.
     */
    private float ypdj1;
    /**
     * Address id from the ADDRESS result; cleared together with the customer.
     */
    private String adrID;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jyzps);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("加油站配送");
        // Applies the EdittextUtils.to2 helper to the unit price field before any listener is
        // attached.
        EdittextUtils.to2(editYPDJ);
    }

    @Override
    protected void initData() {
        // Loading the lists is the only work started when the data is initialised; every picker
        // depends on its result.
        requestBuyForm();
    }


    /**
     * Posts the user type with fixed one_ticket_flag and buy_order_type values. On success it
     * swaps in all six lists and then tries to fill in the customer.
     */
    private void requestBuyForm() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        map.put("one_ticket_flag", 2);
        map.put("buy_order_type", "11");

        okHttpHelper.post(Contants.API.BUYFORM, map, new SpotsCallback<BuyForm>(this) {
            @Override
            public void onSuccess(String s, BuyForm result) throws IOException {

                // Each list field now refers to the response's list; the pickers and
                // initPayModel/initFPLX read these fields when used.
                mCustomerListBeenData = result.getData().getCustomer_list();
                mManagerListBeenData = result.getData().getManager_list();
                mOilTypeListBeanListData = result.getData().getOil_type_list();
                mPayModeListBeanListData = result.getData().getPay_mode_list();
                mPayInvoiceListBeanListData = result.getData().getPay_invoice_list();
                mOilStorelistListBeanListData = result.getData().getBranch_list();

                //客户
                initCustomer();
            }
        });
    }

    /**
     * Recomputes the total from the current unit price and quantity, then redisplays it. For
     * example, ypdj1 7450.5 and ypsl 9.8 give 73014.9.
     */
    private void refresh() {
        // A negative price or quantity leaves the previous total on screen.
        if (ypdj1 < 0 || ypsl < 0) {
            return;
        }
        LogU.e(TAG, "ypdj1" + ypdj1 + "^^^^^" + "ypsl" + ypsl);
        // Both numbers go through their decimal string form, so the product uses 7450.5 and not
        // the binary float value behind it.
        countMoney1 = new BigDecimal(Float.toString(ypdj1)).multiply(new BigDecimal(Double.toString(ypsl)));
        initCountMoney();
    }

    /**
     * Builds the BUY request from the fields request() has just read. ypdj1 fills both the oil
     * unit price and the freight unit price parameters.
     */
    private void requestBuy() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("buy_order_type", 11);

        // Reads the total as displayed, after rounding, and passes it through NumUtil.etostr
        // before sending.
        String mm = textCountMoney.getText().toString().trim();
        mm = NumUtil.etostr(mm);
        LogU.e(TAG, "金额：" + mm);

        // With no coupon chosen, toJson builds the order through the constructor that takes the
        // address and carrier directly.
        if (keYongYouHuiQuan == null) {
            map.put("data", toJson(keHuId, khjlId, phoneNum, jgid, youPinId, gmsl, youKuId, "" + ypdj1, "" + ypdj1, mm,
                    payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz));

        } else {
            // With a coupon, GouYouLP is built through its other constructor. The last three
            // arguments are the coupon id, its total amount and its per-ton amount; toJson1 adds
            // the address text and carrier id as toJson does.
            map.put("data", toJson1(keHuId, khjlId, phoneNum, jgid, youPinId, gmsl, youKuId, "" + ypdj1, "" + ypdj1, mm,
                    payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz, keYongYouHuiQuan.getCoupon_id(), keYongYouHuiQuan.getTotal_amount(), keYongYouHuiQuan.getAmount()));
        }


        // On success it shows the server message, opens the confirmation screen and finishes this
        // form, so Back does not return to the filled order.
        okHttpHelper.post(Contants.API.BUY, map, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String s, BaseBean<Object> result) throws IOException {
                ToastUtils.show(JYZPSForLXRActivity.this, result.getStatus().getMessage());
                startActivity(new Intent(JYZPSForLXRActivity.this, GouYouOrderOkActivity.class));
                finish();
            }
        });
    }

    @Override
    protected void initListener() {
        // The title's back control only closes the screen; nothing entered is kept.
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // These seven views share the switch in onClick(View).
        textSelect.setOnClickListener(this);
        layoutYP.setOnClickListener(this);
        layoutYK.setOnClickListener(this);
        layoutPayModel.setOnClickListener(this);
        layoutFaPiaoType.setOnClickListener(this);
        textTjrSelect.setOnClickListener(this);
        textSelectKHJL.setOnClickListener(this);

        layoutCYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A carrier can be picked only after an address. The names come from
                // mTransCompanyListBeenData, which the address chosen under request QIANZHISHENPI
                // fills.
                if (textPSDZ.getText().toString().trim().equals("")) {
                    ToastUtils.show(JYZPSForLXRActivity.this, "请选择地址");
                } else {
                    showTransCompanyList(transCompanyListBeanListData());
                }
            }
        });

        textSelectAdr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The carrier is cleared before the customer check, so tapping here without a
                // customer still drops any chosen carrier.
                clearContent02();
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(JYZPSForLXRActivity.this, "请选择客户");
                    return;
                }
                // The picker gets the customer id. Its result comes back under QIANZHISHENPI with
                // the address and the carrier list.
                Intent intent = new Intent(JYZPSForLXRActivity.this, SelectYPJSYunFeiActivity.class);
                intent.putExtra("customer_id", keHuId);
                startActivityForResult(intent, ActivitySign.Result.QIANZHISHENPI);
            }
        });

        //选择用户优惠卷
        textSelectYHQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Customer, oil, branch, quantity and unit price must all be set before a coupon
                // can be chosen, because the picker receives the first four.
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(JYZPSForLXRActivity.this, "请选择用户");
                    return;
                }
                if (TextUtils.isEmpty(youPinId)) {
                    ToastUtils.show(JYZPSForLXRActivity.this, "请选择购买油品");
                    return;
                }
                if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(JYZPSForLXRActivity.this, "请选择分公司");
                    return;
                }

                gmsl = editGMSL.getText().toString().trim();
                if (TextUtils.isEmpty(gmsl)) {
                    ToastUtils.show(JYZPSForLXRActivity.this, "请输入购买数量");
                    return;
                }
                if (TextUtils.isEmpty(editYPDJ.getText().toString().trim())) {
                    ToastUtils.show(JYZPSForLXRActivity.this, "油品单价不能为空");
                    return;
                }
                // An applied coupon's per-ton amount is added back first, so the next coupon works
                // from the base price: 7400 with a 50 coupon becomes 7450 again. isClear is still
                // true here, so the watcher run by setText also drops the old coupon.
                if (keYongYouHuiQuan != null) {
                    double p = new Double(editYPDJ.getText().toString().trim()) + new Double(keYongYouHuiQuan.getAmount());
                    editYPDJ.setText(FloatUtil.subZeroAndDot(p + ""));
                }
                // Stays false until the YHQ result has written the discounted price, so that write
                // does not clear the coupon just chosen. If the picker is cancelled it stays
                // false.
                isClear = false;
                Intent intent = new Intent(JYZPSForLXRActivity.this, SelectYouHuiQuanForLXRActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("volume", gmsl);
                intent.putExtra("youpinid", youPinId);
                intent.putExtra("youkuid", youKuId);
                startActivityForResult(intent, ActivitySign.Result.YHQ);
            }
        });


        // Checks customer, oil, branch and quantity, then asks for the price. Oil and branch are
        // checked by their placeholder text, not their ids.
        textGetPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(JYZPSForLXRActivity.this, "请选择客户");
                    return;
                }
                yp = textYP.getText().toString().trim();
                if (yp.equals("请选择油品")) {
                    ToastUtils.show(JYZPSForLXRActivity.this, "购买油品不能为空");
                    return;
                }
                youKu = textYouKu.getText().toString().trim();
                if (youKu.equals("请选择分公司")) {
                    ToastUtils.show(JYZPSForLXRActivity.this, "采购油库不能为空");
                    return;
                }

                gmsl = editGMSL.getText().toString().trim();
                if (TextUtils.isEmpty(gmsl)) {
                    ToastUtils.show(JYZPSForLXRActivity.this, "购买数量不能为空");
                    return;
                }
                // Sends the ids and unit code held in fields, not the texts checked above.
                requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit);
            }
        });

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });

        // 购买数量输入框失去焦点时获取价格
        editGMSL.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Runs the same checks as the price button whenever the quantity field loses
                // focus, so leaving it with the form incomplete shows a toast.
                if (!hasFocus) {
                    if (TextUtils.isEmpty(keHuId)) {
                        ToastUtils.show(JYZPSForLXRActivity.this, "请选择客户");
                        return;
                    }
                    yp = textYP.getText().toString().trim();
                    if (yp.equals("请选择油品")) {
                        ToastUtils.show(JYZPSForLXRActivity.this, "购买油品不能为空");
                        return;
                    }
                    youKu = textYouKu.getText().toString().trim();
                    if (youKu.equals("请选择分公司")) {
                        ToastUtils.show(JYZPSForLXRActivity.this, "采购油库不能为空");
                        return;
                    }

                    gmsl = editGMSL.getText().toString().trim();
                    if (TextUtils.isEmpty(gmsl)) {
                        ToastUtils.show(JYZPSForLXRActivity.this, "购买数量不能为空");
                        return;
                    }
                    requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit);
                }
            }
        });

        textXY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(JYZPSForLXRActivity.this, GouYouFuWuXieYiActivity.class));
            }
        });

        // Quantity watcher: every change empties the price, reparses ypsl and recomputes the
        // total.
        editGMSL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // setText runs the price watcher at once: ypdj1 becomes 0, the coupon is dropped
                // if isClear is true, and the total becomes zero.
                editYPDJ.setText("");
                if (s.length() > 0) {
                    //数量
                    String num = editGMSL.getText().toString().trim();
                    // A trailing dot is cut before parsing, so "12." gives 12 and a lone "." gives
                    // 0 through the empty check below.
                    if (num.substring(num.length() - 1, num.length()).equals(".")) {
                        num = num.substring(0, num.length() - 1);
                    }

                    ypsl = TextUtils.isEmpty(num) ? 0 : new Double(num);
                } else {
                    ypsl = 0;
                }
                // ypdj1 is 0 at this point, so the total shown stays zero until a price is set
                // again.
                refresh();
            }
        });
        // Price watcher: parses the text into ypdj1, drops the coupon when isClear is true, then
        // recomputes the total.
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
                    //单价
                    ypdj1 = new Float(editYPDJ.getText().toString().trim());
                } else {
                    ypdj1 = 0;
                }
                LogU.e(TAG, "最低价" + buttomjg);
                LogU.e(TAG, "最高价" + topjg);
                LogU.e(TAG, "单价" + ypdj1);
                // A price edit after a coupon is applied removes the coupon, but the price keeps
                // its discounted value.
                if (isClear) {
                    clearContent3();
                }
                refresh();
            }
        });

        // Submit is possible only while the agreement box is checked; unchecking also disables the
        // button.
        cbXy.setOnCheckedChangeListener(new CheckBox.OnCheckedChangeListener() {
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
        //电子销售合同
        textDZXSHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Needs a chosen customer, detected by the customer text no longer being its
                // placeholder. It then opens the contract screen with the customer id, unit code
                // and pjfgs "1".
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(JYZPSForLXRActivity.this, "请选择客户名称");
                    return;
                }
                Intent intent = new Intent(JYZPSForLXRActivity.this, GouYouDianZiXiaoShouHeTongActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("accept_branch", belongUnit);
                intent.putExtra("pjfgs", "1");
                startActivity(intent);
            }
        });
        // Any change to the referee text runs the watcher below, including changes made in code.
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

        // Same check as the contract link; it opens GaoKeHuShuActivity with pjfgs "2".
        textGKHS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(JYZPSForLXRActivity.this, "请选择客户名称");
                    return;
                }
                Intent intent = new Intent(JYZPSForLXRActivity.this, GaoKeHuShuActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("accept_branch", belongUnit);
                intent.putExtra("pjfgs", "2");
                startActivity(intent);
            }
        });

    }

    /**
     * Resets the carrier choice; it runs each time a new address is about to be picked.
     */
    private void clearContent02() {
        textCYS.setText("请选择承运商");
        chengYunSId = "";
    }

    /**
     * Carrier names in list order, so the index the dialog returns picks the same element in
     * mTransCompanyListBeenData.
     */
    private String[] transCompanyListBeanListData() {
        String[] strings;
        int size = mTransCompanyListBeenData.size();
        strings = new String[size];
        for (int i = 0; i < size; i++) {
            QianZhiShenPi.TransCompanyListBean transCompanyListBean = mTransCompanyListBeenData.get(i);
            String company_name = transCompanyListBean.getCompany_name();
            strings[i] = company_name;
        }
        return strings;
    }

    /**
     * Copies the single customer's ids, unit, payer details and manager into the form, as the
     * CUSTOMER result does.
     */
    private void initCustomer() {
        // The form is filled in automatically only when exactly one customer comes back. With none
        // or several, the user has to pick one through request CUSTOMER.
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
            // jgid holds the customer's unit code and is sent in the order; a manager chosen later
            // can change it.
            jgid=customerListBean.getUnit_code();
            textPhoneNum.setText(customerListBean.getManager_phone());
            String invoice_type = customerListBean.getInvoice_type();
            String pay_mode = customerListBean.getPay_mode();
            // Selects the customer's invoice type and pay mode in the dialogs' lists by matching
            // their codes.
            initFPLX(invoice_type);
            initPayModel(pay_mode);
        }
    }

    /**
     * Lists carrier names; the index clicked is used to read the same element's id and name.
     */
    private void showTransCompanyList(final String[] strings) {
        new AlertDialog.Builder(this).setTitle("选择承运商").setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                QianZhiShenPi.TransCompanyListBean transCompanyListBean = mTransCompanyListBeenData.get(which);
                chengYunSId = transCompanyListBean.getCompany_id();
                textCYS.setText(mTransCompanyListBeenData.get(which).getCompany_name());
            }
        }).show();
    }

    /**
     * Requests the normal price for customer, quantity, branch, oil and unit. The response goes
     * into the price field, whose watcher then recomputes the total.
     */
    private void requestPrice(String kehuid, String bugNum, String youkuid, String youpinid, String belong_unit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customer_id", kehuid);
        map.put("buy_volume", bugNum);
        map.put("store_id", youkuid);
        map.put("oil_type", youpinid);
        map.put("belong_unit", belong_unit);
        map.put("buy_order_type", "11");

        LogU.e("customer_id", kehuid);
        LogU.e("buy_volume", bugNum);
        LogU.e("store_id", youkuid);
        LogU.e("oil_type", youpinid);
        LogU.e("belong_unit", belong_unit);
        okHttpHelper.post(Contants.API.NORMALPRICE, map, new SpotsCallback<NormalPrice>(this) {
            @Override
            public void onSuccess(String s, NormalPrice result) throws IOException {

                // All three prices must be present; otherwise nothing changes, and the price field
                // stays as the quantity watcher left it.
                if (!TextUtils.isEmpty(result.getOil_max_price()) && !TextUtils.isEmpty(result.getOil_min_price()) && !TextUtils.isEmpty(result.getNormal_price())) {
                    LogU.e("onSuccess", "0000000000000000000000000000000000");
                    topjg = new Float(result.getOil_max_price()).floatValue();
                    buttomjg = new Float(result.getOil_min_price()).floatValue();
                    ypdj1 = new Float(result.getNormal_price()).floatValue();
                    // Setting the text runs the price watcher again, which reparses ypdj1 and
                    // drops the coupon if isClear is true.
                    editYPDJ.setText(FloatUtil.subZeroAndDot(ypdj1 + ""));
                }
            }

            // 失败时只重试一次
            @Override
            public void onFailure(Call call, Exception e) {
                // Each of the three failure paths retries once and uses the current field values,
                // not the arguments of the failed call.
                super.onFailure(call, e);
                if (isFlag.equals("1")) {
                    requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit);
                    LogU.e("onFailure", "111111111111111111111111");
                }
                // Set after the retry is issued; the retry runs later, so any failure it has finds
                // "0" and stops.
                isFlag = "0";

            }

            @Override
            public void onError(String errorCode, int errnoCode) {
                super.onError(errorCode, errnoCode);
                if (isFlag.equals("1")) {
                    requestPrice(keHuId, gmsl, youKuId, youPinId, belongUnit);
                    LogU.e("onFailure", "22222222222222222222222");
                }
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
        });
    }

    /**
     * 初始化界面 查看客户经理
     */
    private void initKHJL() {
        // Finds the chosen manager in the BUYFORM list by id and copies its name, unit, unit code
        // and phone. If no match exists, the phone from the previous choice stays.
        if (mManagerListBeenData != null && mManagerListBeenData.size() > 0) {
            for (BuyForm.DataBean.ManagerListBean managerListBean : mManagerListBeenData) {
                // khjlId is set from the MANAGER result just before this method runs.
                if (khjlId.equals(managerListBean.getManager_id())) {
                    textKeHuJL.setText(managerListBean.getManager_name());
                    textJG.setText(managerListBean.getUnit_name());
                    jgid=managerListBean.getUnit_code();
                    textPhoneNum.setText(managerListBean.getManager_phone());
                    break;
                }
            }
        }
    }

    /**
     * Formats countMoney1 to two decimals for display; refresh sets it first, so it is not null
     * here.
     */
    private void initCountMoney() {
        // Rounds to two places with HALF_UP, so 73015.875 shows as 73015.88, and 0.5 as "0.50".
        DecimalFormat df = new DecimalFormat("0.00");  //四舍五入
        df.setRoundingMode(RoundingMode.HALF_UP);
        String s = df.format(countMoney1);
        textCountMoney.setText(FloatUtil.subZeroAndDot(s));
    }

    /**
     * Checks the form from top to bottom; the first failure shows a toast and stops. Most choice
     * fields are checked by their placeholder text.
     */
    private void request() {
        //检验 客户
        kehu = textKeHu.getText().toString().trim();
        if (kehu.equals("请选择客户名称")) {
            ToastUtils.show(this, "请选择客户名称");
            return;
        }

        // The carrier check follows this one because choosing an address is what supplies
        // carriers.
        if (textPSDZ.getText().toString().trim().equals("")) {
            ToastUtils.show(this, "请选择地址");
            return;
        }

        //承运商
        if (TextUtils.isEmpty(chengYunSId)) {
            ToastUtils.show(this, "请选择承运商");
            return;
        }

        //检验 油品
        yp = textYP.getText().toString().trim();
        if (yp.equals("请选择油品")) {
            ToastUtils.show(this, "请选择油品");
            return;
        }

        //检验 油库
        youKu = textYouKu.getText().toString().trim();
        if (youKu.equals("请选择分公司")) {
            ToastUtils.show(this, "请选择分公司");
            return;
        }

        //检验 购买数量
        gmsl = editGMSL.getText().toString().trim();
        if (TextUtils.isEmpty(gmsl)) {
            ToastUtils.show(this, "购买数量不能为空");
            return;
        }

        //检验 油品单价
        ypdj = editYPDJ.getText().toString().trim();
        if (TextUtils.isEmpty(ypdj)) {
            ToastUtils.show(this, "油品单价不能为空");
            return;
        }

        //检验 客户经理
        kehuJl = textKeHuJL.getText().toString().trim();
        if (kehuJl.equals("请选择客户经理")) {
            ToastUtils.show(this, "请选择客户经理");
            return;
        }

        //检验 电话 正确性
        phoneNum = textPhoneNum.getText().toString().trim();
        // The number must pass either the mobile or the landline check of Validation.
        if (!Validation.isMobile(phoneNum) && !Validation.isPhone(phoneNum)) {
            ToastUtils.show(this, "联系电话格式不正确");
            return;
        }

        //检验 机构
        jg = textJG.getText().toString().trim();
        if (TextUtils.isEmpty(jg)) {
            ToastUtils.show(this, "受理单位不能为空");
            return;
        }

        //检验 总金额
        countMoney = textCountMoney.getText().toString().trim();
        if (TextUtils.isEmpty(countMoney)) {
            ToastUtils.show(this, "总金额不能为空");
            return;
        }

        // 检验 付款方式
        payType1 = textPayType.getText().toString().trim();
        if (payType1.equals("请选择付款方式")) {
            ToastUtils.show(this, "请选择付款方式");
            return;
        }

        // Payer company and account may be empty; they are sent as "".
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

        //检验 发票类型
        fpType = textFPType.getText().toString().trim();
        if (fpType.equals("请选择发票类型")) {
            ToastUtils.show(this, "请选择发票类型");
            return;
        }

        //推荐人
        tjr = textTJR.getText().toString().trim();

        //推荐人联系单位
        tjrLtd = textTJRLTD.getText().toString().trim();

        bz = textBZ.getText().toString().trim();

        // requestBuy reads the values this method has just stored, such as gmsl, phoneNum, payItd,
        // payZh, tjrLtd and bz.
        requestBuy();
    }

    @Override
    public void onClick(View v) {
        // Handles the seven views registered in initListener with this activity as listener.
        switch (v.getId()) {
            case R.id.ac_ypjs_select:
                // The order fields are cleared before the customer picker opens, even if the user
                // then cancels it.
                clearContent();
                //用户
                Intent intentKehu = new Intent(this, CustomerActivity.class);
                intentKehu.putExtra("issale", 0);
                startActivityForResult(intentKehu, ActivitySign.Result.CUSTOMER);
                break;
            case R.id.ac_ypjs_youpin_rl:
                showOilList(oilTypeListBeanListDataToArray());
                break;
            case R.id.ac_ypjs_youku_rl:
                // The branch list comes from BUYFORM; when it is empty the dialog is not shown.
                if (mOilStorelistListBeanListData == null || mOilStorelistListBeanListData.size() == 0) {
                    ToastUtils.show(this, "请先选择分公司");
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
            case R.id.ac_ypjs_tuijianren_select:
                // The lookup needs a typed name; its result comes back under TUIJIANREN.
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())) {
                    ToastUtils.show(this, "请输入推荐人");
                } else {
                    Intent intentTJR = new Intent(this, TuijianrenChaXunActivity.class);


                    tjr = textTJR.getText().toString().trim();
                    intentTJR.putExtra("tuijianren", tjr);
                    startActivityForResult(intentTJR, ActivitySign.Result.TUIJIANREN);
                }
                break;
            case R.id.ac_ypjs_select_kehujl:
                startActivityForResult(new Intent(this, ManagerActivity.class), ActivitySign.Result.MANAGER);
                break;
            default:
                break;
        }
    }


    //选择用户前清空
    private void clearContent() {
        // Clears the oil, branch, quantity, price, total, coupon and address. The quantity and
        // price setText calls run their watchers, which show a zero total, so the total is emptied
        // after them.
        textYP.setText("请选择油品");
        youPinId = "";
        textYouKu.setText("请选择分公司");
        youKuId = "";
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        // Makes the total an exact zero rather than leaving the previous product.
        countMoney1 = new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
        textPSDZ.setText("");
        adrID = "";
    }

    //选择油品回调信息后要清空
    private void clearContent1() {
        // Runs when a different oil is picked: quantity, price, total and coupon are cleared, but
        // customer, branch and address stay.
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }

    /**
     * Clears quantity, price, total and coupon, the same fields as clearContent1.
     */
    private void clearContent2() {
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }

    //单价变化后清空选择的优惠券
    private void clearContent3() {
        // Drops only the coupon; the price shown keeps any discount already subtracted.
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch runs only on RESULT_OK and reads its extras from data.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivitySign.Result.TUIJIANREN && resultCode == RESULT_OK) {
            TuiJianRen tuiJianRen = (TuiJianRen) data.getExtras().get("tuijianren");
            // The name is set before the id, because this setText runs the watcher that nulls
            // tuijianrenId.
            textTJR.setText(tuiJianRen.getReferee_name());
            textTJRLTD.setText(tuiJianRen.getReferee_unit());
            tuijianrenId = tuiJianRen.getReferee_id();
        } else if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK) {
            // Sets the same customer fields as initCustomer, then selects the customer's pay mode
            // and invoice type.
            BuyForm.DataBean.CustomerListBean customerListBean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
            keHuId = customerListBean.getCustomer_id();
            khjlId = customerListBean.getManager_id();
            belongUnit = customerListBean.getUnit_code();
            textKeHu.setText(customerListBean.getCustomer_name());
            textPayLTD.setText(customerListBean.getPay_company());
            textPayZH.setText(customerListBean.getPay_account());
            textKeHuJL.setText(customerListBean.getManager_name());
            textJG.setText(customerListBean.getUnit_name());
            jgid=customerListBean.getUnit_code();
            textPhoneNum.setText(customerListBean.getManager_phone());
            String invoice_type = customerListBean.getInvoice_type();
            String pay_mode = customerListBean.getPay_mode();
            initPayModel(pay_mode);
            initFPLX(invoice_type);

        } else if (requestCode == ActivitySign.Result.MANAGER && resultCode == RESULT_OK) {
            Manager1 manager = (Manager1) data.getExtras().getSerializable("manager");
            // The manager's name, id and unit change here. The phone is taken from the manager
            // list when the new manager is in it, and request() validates that number.
            textKeHuJL.setText(manager.getmanager_name());
            khjlId = manager.getmanager_id();
            textJG.setText(manager.getUnit_name());
            jgid=manager.getUnit_code();
            initKHJL();
        } else if (requestCode == ActivitySign.Result.YHQ && resultCode == RESULT_OK) {
            //选择优惠券
            keYongYouHuiQuan = (KeYongYouHuiQuan) data.getExtras().getSerializable("coupon");
            // Shows the coupon's per-ton amount on the coupon control.
            textSelectYHQ.setText("每吨优惠 ￥" + keYongYouHuiQuan.getAmount() + "元");

            // Takes the per-ton amount off the current price: 7450 with a 50 coupon gives 7400.
            // The coupon handler required a non-empty price before opening the picker.
            double v = new Double(editYPDJ.getText().toString().trim()) - new Double(keYongYouHuiQuan.getAmount());

            // isClear is false while this setText runs the watcher, so the new coupon survives and
            // only the total is recomputed.
            editYPDJ.setText(FloatUtil.subZeroAndDot(v + ""));
            // From here on, a manual price edit removes the coupon.
            isClear = true;
        } else if (requestCode == ActivitySign.Result.QIANZHISHENPI && resultCode == RESULT_OK) {
            // Result of the address picker started from textSelectAdr.
            qianZhiShenPi = (QianZhiShenPi) data.getExtras().getSerializable("qianzhishenpi");
            // This result is the only source of the carrier list. It replaces any list received
            // earlier, and its address becomes the delivery address.
            mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();
            textPSDZ.setText(qianZhiShenPi.getBuy_address());
        } else if (requestCode == ActivitySign.Result.ADDRESS && resultCode == RESULT_OK) {
            // Both the address name and its id come from the result's extras.
            String adrName = data.getExtras().getString("address");
            adrID = data.getExtras().getString("addressid");
            textPSDZ.setText(adrName);
        }
    }

    //弹出油品列表
    private void showOilList(final String[] strings) {
        // Picking a different oil clears quantity, price and coupon; picking the same oil keeps
        // them. The first pick always clears, because youPinId is then null or "".
        new AlertDialog.Builder(this)
                .setTitle("选择油品")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyForm.DataBean.OilTypeListBean oilTypeListBean = mOilTypeListBeanListData.get(which);
                        if (!oilTypeListBean.getOil_item_id().equals(youPinId)) {
                            clearContent1();
                        }
                        textYP.setText(oilTypeListBean.getOil_item_name());
                        youPinId = oilTypeListBean.getOil_item_id();
                    }
                })
                .show();
    }

    //弹出油库列表
    private void showOilStoreList(final String[] strings) {
        // Branch picker; the index clicked selects the same element in
        // mOilStorelistListBeanListData.
        new AlertDialog.Builder(this)
                .setTitle("选择油库")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyForm.DataBean.BranchListBean oilStorelistListBean = mOilStorelistListBeanListData.get(which);
                        // Changing the branch clears the price and coupon, but keeps the quantity.
                        if (!oilStorelistListBean.getBranch_code().equals(youKuId)) {
                            clearContent3();
                            editYPDJ.setText("");
                        }
                        textYouKu.setText(oilStorelistListBean.getBranch_name());
                        youKuId = oilStorelistListBean.getBranch_code();


                    }
                })
                .show();
    }

    //弹出支付方式列表
    private void showPayList(final String[] strings) {
        // Stores the pay mode's display text and the value sent in the order.
        new AlertDialog.Builder(this)
                .setTitle("付款方式")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyForm.DataBean.PayModeListBean payModeListBean = mPayModeListBeanListData.get(which);
                        textPayType.setText(payModeListBean.getField_text());
                        payType = payModeListBean.getField_value();
                    }
                })
                .show();
    }

    //弹出开票类型列表
    private void showFaPiaoTypeList(final String[] strings) {
        // Stores the invoice type's display text and the value sent in the order.
        new AlertDialog.Builder(this)
                .setTitle("发票类型")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyForm.DataBean.PayInvoiceListBean payInvoiceListBean = mPayInvoiceListBeanListData.get(which);
                        textFPType.setText(payInvoiceListBean.getField_text());
                        fapiaoType = payInvoiceListBean.getField_value();
                    }
                })
                .show();
    }


    //油库列表 list转中文数组
    private String[] oilStoreListBeanListDataToArray() {
        // Branch names in list order, so the dialog index matches the list.
        String[] strings;
        int size = mOilStorelistListBeanListData.size();
        strings = new String[size];
        for (int i = 0; i < size; i++) {
            BuyForm.DataBean.BranchListBean oilStorelistListBean = mOilStorelistListBeanListData.get(i);
            String oilStoreName = oilStorelistListBean.getBranch_name();
            strings[i] = oilStoreName;

        }
        return strings;
    }

    //油品列表 list转中文数组
    private String[] oilTypeListBeanListDataToArray() {
        // Oil names in list order, so the dialog index matches the list.
        String[] strings;
        int size = mOilTypeListBeanListData.size();
        strings = new String[size];
        for (int i = 0; i < size; i++) {
            BuyForm.DataBean.OilTypeListBean oilTypeListBean = mOilTypeListBeanListData.get(i);
            String oilTypeName = oilTypeListBean.getOil_item_name();
            strings[i] = oilTypeName;

        }
        return strings;
    }

    //支付方式列表 list转中文数组
    private String[] payModeListBeanListDataToArray() {
        // Pay mode texts in list order, so the dialog index matches the list.
        String[] strings;
        int size = mPayModeListBeanListData.size();
        strings = new String[size];
        for (int i = 0; i < size; i++) {
            BuyForm.DataBean.PayModeListBean payModeListBean = mPayModeListBeanListData.get(i);
            String type = payModeListBean.getField_text();
            strings[i] = type;

        }
        return strings;
    }


    //发票列表 list转中文数组
    private String[] payInvoiceListBeanListData() {
        // Invoice type texts in list order, so the dialog index matches the list.
        String[] strings;
        int size = mPayInvoiceListBeanListData.size();
        strings = new String[size];
        for (int i = 0; i < size; i++) {
            BuyForm.DataBean.PayInvoiceListBean shipReasonListDataBean = mPayInvoiceListBeanListData.get(i);
            String shipReason_name = shipReasonListDataBean.getField_text();
            strings[i] = shipReason_name;
        }
        return strings;
    }

    /**
     * Builds the order object through the constructor that takes the address text and carrier id
     * as its last two arguments, then serialises it with JSONUtil. The arguments are positional,
     * so their order must match the constructor.
     */
    private String toJson(String kehumingcheng, String kehujingli, String lianxidianhua
            , String shouliudanwei, String youpingcangkuid, String goumaiyoupinshuliang, String fengongsiid
            , String youpingdanjia, String yunfeidanjia, String zongjine, String fukuangfangshi, String kaihuzhanghu
            , String fukuanzhanghao, String fapiaoleixing, String tuijianrenID, String tuijianrendanwei, String beizhu) {
        GouYouLP gouYouLP = new GouYouLP(kehumingcheng, kehujingli, lianxidianhua
                , shouliudanwei, youpingcangkuid, goumaiyoupinshuliang, fengongsiid
                , youpingdanjia, yunfeidanjia, zongjine, fukuangfangshi, kaihuzhanghu
                , fukuanzhanghao, fapiaoleixing, tuijianrenID, tuijianrendanwei, beizhu, textPSDZ.getText().toString().trim(), chengYunSId);
        return JSONUtil.toJSON(gouYouLP);
    }

    /**
     * Builds the order through the coupon constructor, whose last three arguments are the coupon
     * values. Address and carrier are set afterwards, because that constructor does not take them.
     */
    private String toJson1(String kehumingcheng, String kehujingli, String lianxidianhua
            , String shouliudanwei, String youpingcangkuid, String goumaiyoupinshuliang, String fengongsiid
            , String youpingdanjia, String yunfeidanjia, String zongjine, String fukuangfangshi, String kaihuzhanghu
            , String fukuanzhanghao, String fapiaoleixing, String tuijianrenID, String tuijianrendanwei, String beizhu, String xiaofeijuanid, String discount1, String discount2) {
        GouYouLP gouYouLP = new GouYouLP(kehumingcheng, kehujingli, lianxidianhua
                , shouliudanwei, youpingcangkuid, goumaiyoupinshuliang, fengongsiid
                , youpingdanjia, yunfeidanjia, zongjine, fukuangfangshi, kaihuzhanghu
                , fukuanzhanghao, fapiaoleixing, tuijianrenID, tuijianrendanwei, beizhu, xiaofeijuanid, discount1, discount2);
        gouYouLP.setBuy_address(textPSDZ.getText().toString().trim());
        gouYouLP.setTrans_company(chengYunSId);
        return JSONUtil.toJSON(gouYouLP);
    }

    //结算 初始化支付方式
    private void initPayModel(String pay_mode) {
        // Selects the first pay mode whose value equals pay_mode; if none matches, the text and
        // payType keep what they had.
        for (BuyForm.DataBean.PayModeListBean payModeListBean2 : mPayModeListBeanListData) {
            if (pay_mode.equals(payModeListBean2.getField_value())) {
                textPayType.setText(payModeListBean2.getField_text());
                payType = payModeListBean2.getField_value();
                break;
            }
        }
    }

    //结算 初始化发票列表
    private void initFPLX(String invoice_type) {
        // Selects the first invoice type whose value equals invoice_type; if none matches, the
        // text and fapiaoType keep what they had.
        for (BuyForm.DataBean.PayInvoiceListBean payInvoiceListBean : mPayInvoiceListBeanListData) {
            if (invoice_type.equals(payInvoiceListBean.getField_value())) {
                textFPType.setText(payInvoiceListBean.getField_text());
                fapiaoType = payInvoiceListBean.getField_value();
                break;
            }
        }
    }
}
