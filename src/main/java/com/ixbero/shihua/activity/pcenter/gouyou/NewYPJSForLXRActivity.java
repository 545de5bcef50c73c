/*
 * Builds and submits an oil purchase order from a single form. The user picks customer, delivery
 * address, store, carrier and oil type through picker screens and dialogs, and the app fetches
 * freight and unit price from the server and keeps the derived totals on screen. Choices form a
 * cascade: customer, address, store, carrier, oil type, then quantity and price, then coupon. Each
 * clearContent variant resets everything below the level that changed. Losing focus on the
 * quantity field starts a fixed chain: requestYunFei stores the freight mode and rates, then calls
 * requestPrice, which writes the price into editYPDJ, whose TextWatcher runs refresh1. request
 * then validates the displayed texts, and requestBuy serializes them into the order.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.activity.pcenter.SelectYouHuiQuanForLXRActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.GouYouYP;
import com.ixbero.shihua.bean.KeYongYouHuiQuan;
import com.ixbero.shihua.bean.Manager1;
import com.ixbero.shihua.bean.NormalPrice;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.QianZhiShenPi;
import com.ixbero.shihua.bean.QianZhiShenPiForm;
import com.ixbero.shihua.bean.TuiJianRen;
import com.ixbero.shihua.bean.YunFei;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.JSONUtil;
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

import org.xutils.view.annotation.ViewInject;

/**
 * Placeholder texts shown in the views, such as 请选择客户名称, 请选择油品 and 请选择付款方式, serve as the markers
 * for "nothing chosen". request compares against them as plain strings, so changing a placeholder
 * in the layout or in the clearContent methods must be matched in those checks.
 */
public class NewYPJSForLXRActivity extends BaseActivity {
    private static final String TAG = "NewYPJSActivity";
    @ViewInject(R.id.ac_ypjs_title)
    private CustomTitle customTitle;

    // 客户
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKeHu;

    //支行
    @ViewInject(R.id.ac_ypjs_pay_ltd)
    private EditText textPayLTD;
    //付款账户
    @ViewInject(R.id.ac_ypjs_pay_zh)
    private EditText textPayZH;

    // 客户经理
    @ViewInject(R.id.ac_ypjs_kehu_manager)
    private TextView textKeHuJL;

    //客户电话
    @ViewInject(R.id.ac_ypjs_phone_num)
    private TextView textPhoneNum;

    @ViewInject(R.id.ac_ypjs_jigou)
    private TextView textJG;

    @ViewInject(R.id.ac_ypjs_juli)
    private TextView textJuLi;


    @ViewInject(R.id.ac_ypjs_jiage_jg)
    private TextView textYPDJJG;
    //油票单价
    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;
    @ViewInject(R.id.ac_ypjs_goumai_getprice)
    private TextView textGetPrice;

    //运费单价
    @ViewInject(R.id.ac_ypjs_yunfei_danjia)
    private TextView textYunFeiDJ;

    //运费说明
    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text)
    private TextView textYDGL;

    //运费计费方式名称
    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text1)
    private TextView textYD;


    //销售单价
    @ViewInject(R.id.ac_ypjs_xiaoshou_jiage)
    private TextView textXSDJ;


    //运费
    @ViewInject(R.id.ac_ypjs_yunfei)
    private TextView textYunFei;


    //吨油运费
    @ViewInject(R.id.ac_ypjs_yunfei_dyyf)
    private TextView textDYYF;

    @ViewInject(R.id.ac_ypjs_yunfei_sfc)
    private TextView textSFC;


    //金额
    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textCountMoney;

    //支付方式
    @ViewInject(R.id.ac_ypjs_pay_type)
    private TextView textPayType;

    //发票类型
    @ViewInject(R.id.ac_ypjs_fapiao_type)
    private TextView textFPType;
    //备注
    @ViewInject(R.id.ac_ypjs_beizhu)
    private TextView textBZ;

    @ViewInject(R.id.ac_ypjs_jjms)
    private TextView textJJMS;

    @ViewInject(R.id.ac_new_ypjs_yfdj_ll)
    private LinearLayout linearLayoutYF;

    // 推荐人
    @ViewInject(R.id.ac_ypjs_tuijianren_select)
    private TextView textTjrSelect;
    @ViewInject(R.id.ac_ypjs_tuijianren)
    private EditText textTJR;

    // 推荐人单位
    @ViewInject(R.id.ac_ypjs_tuijianren_ltd)
    private TextView textTJRLTD;

    @ViewInject(R.id.ac_gouyou_xieyi_cb)
    private CheckBox cbXy;

    // 协议
    @ViewInject(R.id.ac_gouyou_xieyi)
    private TextView textXY;

    @ViewInject(R.id.ac_ypjs_btn)
    private Button mButton;

    @ViewInject(R.id.ac_dianzi_xiaoshouhetong)
    private TextView textDZXSHT;

    @ViewInject(R.id.ac_gaokehushu)
    private TextView textGKHS;

    // 选择客户
    @ViewInject(R.id.ac_ypjs_select)
    private TextView textSelect;
    //选择付款账户
    @ViewInject(R.id.ac_ypjs_select9)
    private TextView selectBank;
    //选择收货地址
    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView textSelectAdr;

    @ViewInject(R.id.fg_shenpi3_yhmoney1)
    private TextView textSelectYHQ;

    //选择客户经理
    @ViewInject(R.id.ac_ypjs_select_kehujl)
    private TextView textSelectKHJL;
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textYP;

    @ViewInject(R.id.ac_ypjs_youpin_cgyk)
    private TextView textYouKu;

    @ViewInject(R.id.ac_ypjs_youpin_cys)
    private TextView textCYS;

    // 车型
    @ViewInject(R.id.ac_ypjs_chexing)
    private TextView textCHEXING;

    //采购油库
    @ViewInject(R.id.ac_ypjs_youpin_cgyk_rl)
    private RelativeLayout layoutCGYK;

    //承运商
    @ViewInject(R.id.ac_ypjs_youpin_cys_rl)
    private RelativeLayout layoutCYS;

    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutYK;

    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutYP;

    @ViewInject(R.id.ac_ypjs_pay_model)
    private RelativeLayout layoutPayModel;


    @ViewInject(R.id.ac_ypjs_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;

    // 购买的数量
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;
    //收货地址
    @ViewInject(R.id.ac_ypjs_address)
    private TextView textPSDZ;

    /**
     * These strings are snapshots of form texts taken inside request (gmsl and tjr are also
     * written by click handlers). requestBuy reads them, so they hold meaningful values only after
     * request has passed all its checks.
     */
    private String yp;
    private String kehu;
    private String kehuJl;
    private String jg;
    private String juLi;
    private String gmsl;
    private String payType1;
    private String ypdj;
    /**
     * Unit price parsed from editYPDJ by its TextWatcher, and 0 when the field is empty. refresh1
     * adds the per-ton freight and the fee to it to get the sales unit price.
     */
    private float ypdj1;
    private String xsdj;
    /**
     * Sales unit price computed in refresh1 as ypdj1 + dyyf + trans_fee_unit_price. initXSDJ
     * rounds it into textXSDJ, and that text, not this float, is what the total is multiplied
     * from.
     */
    private float xsdj1;
    private String psdz;
    private String payZh;
    private String payItd;
    private String tjr;
    private String tjrLtd;
    private String bz;
    private String yunfei;
    private String chexing;
    private String countMoney;
    private String phoneNum;
    /**
     * Unit code taken from the customer, or from the manager picker result. It is sent as the
     * organization of the order.
     */
    private String jgid;
    /**
     * Purchase quantity parsed by the editGMSL TextWatcher, and 0 when empty. It is the multiplier
     * for the freight and the total, and it is sent as buy_volume in both the freight and the
     * price request.
     */
    private double ypsl;
    /**
     * Highest and lowest oil price from the last non-empty price response. Together with buttomjg,
     * it is written only by requestPrice.
     */
    private float topjg;
    private float buttomjg;
    /**
     * Chosen delivery address record, which carries the store and carrier lists. Handlers treat
     * null as "no address chosen" and stop with a toast, and refresh1 returns at once while it is
     * null.
     */
    private QianZhiShenPi qianZhiShenPi;
    /**
     * Normal price from the last price response. requestPrice reaches it through the outer-class
     * qualifier because the callback parameter there has the same name.
     */
    private float priceUnit;

    /**
     * Order total as a BigDecimal: the displayed sales unit price times ypsl. Every clearContent
     * variant that empties the quantity resets it to zero.
     */
    private BigDecimal countMoney1;

    /**
     * Guessed distance of the chosen store, parsed from guess_distance when the store is picked or
     * auto-selected. It is sent as guess_distance in the freight request.
     */
    private double juli;
    private String dyyf1;
    /**
     * Per-ton freight from the freight response. refresh1 multiplies it by ypsl for the freight
     * total and adds it into the sales unit price.
     */
    private float dyyf;
    private String fapiaoType;
    private String fpType;
    /**
     * Freight rate selected by trans_cost_type in requestYunFei. requestBuy sends its string form
     * as all three transport fee arguments.
     */
    private float yunfeidanjia;
    private String yunfeidj;
    /**
     * Freight total for modes other than 3, computed exactly in refresh1. countYunfei1 below holds
     * the package price that mode 3 shows as the freight instead.
     */
    private BigDecimal countYunfei;
    private double countYunfei1;
    /**
     * When true, any change to the unit price drops the chosen coupon. The coupon click sets it
     * false before opening the picker, and onActivityResult sets it true only after writing the
     * discounted price, so that one write keeps the coupon.
     */
    private boolean isClear;
    private String payType;
    private String youKu;

    /**
     * Fee cost and fee unit price from the freight response. Both are sent with the order, and the
     * unit price is also added into the sales unit price.
     */
    private String trans_fee_cost;

    private String keHuId;
    private String khjlId;
    private String belongUnit;
    /**
     * Freight mode string from the freight response, compared against 1, 2 and 3. It stays empty
     * until that response arrives, which makes refresh1 return early. toJson and toJson1 use it to
     * pick the order constructor.
     */
    private String trans_cost_type;
    private String trans_fee_unit_price;
    /**
     * These start as empty strings, not null, because the store and carrier dialogs call equals on
     * them and TextUtils.isEmpty treats an empty string as "not chosen".
     */
    private String youKuId = "";
    private String chengYunSId = "";

    /**
     * Starts null. clearContent03, run from checkYkList, sets it to an empty string before any
     * address record can enable the oil type picker, so the equals call in showOilList sees a
     * string.
     */
    private String youPinId;
    private String chexingType = "";
    /**
     * Option lists. The oil types come from requestOilType; the manager, pay mode, invoice and
     * tanker lists come from requestBuyForm; the store and carrier lists come from the chosen
     * address record. Each dialog indexes the same list its labels were built from.
     */
    private List<QianZhiShenPiForm.OilTypeListBean> mOilTypeListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();
    private List<BuyForm.DataBean.PayModeListBean> mPayModeListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.PayInvoiceListBean> mPayInvoiceListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.TankerTypeListBean> mTankerTypeListBeenData = new ArrayList<>();
    private List<QianZhiShenPi.OilStoreListBean> mOilStoreListBeanData = new ArrayList<>();
    private List<QianZhiShenPi.TransCompanyListBean> mTransCompanyListBeenData = new ArrayList<>();
    List<QianZhiShenPi.OilStoreListBean> list = new ArrayList<>();
    private List<BuyForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();
    private String tuijianrenId;
    //选择的优惠券
    private KeYongYouHuiQuan keYongYouHuiQuan;

    /**
     * Bank accounts of the current customer, replaced whenever a customer is set. The pay account
     * dialog is built from this list and indexes into it.
     */
    private List<BuyForm.DataBean.CustomerListBean.BankAccountListBean> bankAccountListBeanList = new ArrayList<>();

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_ypjs_for_lxr);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("一票结算");
        EdittextUtils.to2(editYPDJ);
        EdittextUtils.to3(editGMSL);
    }

    @Override
    protected void initData() {
        requestBuyForm();  // 请求自己的数据
    }


    /**
     * Posts user_type with one_ticket_flag 1 and buy_order_type "1" to load the form options. On
     * success it replaces the customer, manager, pay mode, invoice and tanker lists, then calls
     * initCustomer.
     */
    private void requestBuyForm() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.put("one_ticket_flag", 1);
        params.put("buy_order_type", "1");

        okHttpHelper.post(Contants.API.BUYFORM, params, new SpotsCallback<BuyForm>(this) {

            @Override
            public void onSuccess(String message, BuyForm buyForm) throws IOException {


                mCustomerListBeenData = buyForm.getData().getCustomer_list();      // 客户
                mManagerListBeenData = buyForm.getData().getManager_list();          // 客户经理
                mPayModeListBeanListData = buyForm.getData().getPay_mode_list();    // 支付方式
                mPayInvoiceListBeanListData = buyForm.getData().getPay_invoice_list();         // 发票类型
                mTankerTypeListBeenData = buyForm.getData().getTanker_type_list();      // 车型
                // Must run after the list assignments above, because initFPLX and initPayModel
                // inside it look up the customer's defaults in the invoice and pay mode lists just
                // stored.
                initCustomer();

            }


        });

    }

    /**
     * Full reset below the customer, run before the customer picker opens. qianZhiShenPi is nulled
     * before the quantity is emptied, so the refresh1 calls fired by the quantity and price
     * watchers return at once. The customer name and ids themselves stay until a new pick arrives.
     */
    private void clearContent() {
        textPSDZ.setText("");
        qianZhiShenPi = null;
        textYouKu.setText("请选择采购油库");
        youKuId = "";
        textCYS.setText("请选择承运商");
        chengYunSId = "";
        textYP.setText("请选择油品");
        youPinId = "";
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        // Built from Double.toString(0), so the reset total is a zero BigDecimal with one decimal
        // place.
        countMoney1 = new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }

    private void clearContent1() {
        textYP.setText("请选择油品");
        youPinId = "";
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }

    /**
     * Reset from the store down, run when the address picker opens. The address text and record
     * stay until a new address comes back.
     */
    private void clearContent02() {
        textYouKu.setText("请选择采购油库");
        youKuId = "";
        textCYS.setText("请选择承运商");
        chengYunSId = "";
        textYP.setText("请选择油品");
        youPinId = "";
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }

    /**
     * Reset from the carrier down. It runs when a different store is picked and at the start of
     * checkYkList.
     */
    private void clearContent03() {
        textCYS.setText("请选择承运商");
        chengYunSId = "";
        textYP.setText("请选择油品");
        youPinId = "";
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }

    /**
     * Reset from the oil type down. It runs when a different carrier is picked and at the start of
     * checkCYSList.
     */
    private void clearContent04() {
        textYP.setText("请选择油品");
        youPinId = "";
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }


    /**
     * Resets quantity, unit price, total and coupon when another oil type is picked. The picker
     * stores the new oil type right after this call.
     */
    private void clearContent2() {
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }


    /**
     * Drops only the coupon. The unit-price watcher calls it whenever isClear is true.
     */
    private void clearContent3() {
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }


    /**
     * 初始化客户
     */
    private void initCustomer() {
        // Fills the form from the customer only when the account has exactly one customer; with
        // none or several, the customer picker is the only way in. The unit code becomes both
        // belongUnit (used by the price and document requests) and jgid (the order's
        // organization).
        if (mCustomerListBeenData.size() == 1) {
            keHuId = mCustomerListBeenData.get(0).getCustomer_id();
            khjlId = mCustomerListBeenData.get(0).getManager_id();
            belongUnit =mCustomerListBeenData.get(0).getUnit_code();
            textKeHu.setText(mCustomerListBeenData.get(0).getCustomer_name());
            textPayLTD.setText(mCustomerListBeenData.get(0).getPay_company());
            textPayZH.setText(mCustomerListBeenData.get(0).getPay_account());
            textKeHuJL.setText(mCustomerListBeenData.get(0).getManager_name());
            textJG.setText(mCustomerListBeenData.get(0).getUnit_name());
            jgid = mCustomerListBeenData.get(0).getUnit_code();
            textPhoneNum.setText(mCustomerListBeenData.get(0).getManager_phone());
            bankAccountListBeanList = mCustomerListBeenData.get(0).getBank_account_list();
            initFPLX(mCustomerListBeenData.get(0).getInvoice_type());
            initPayModel(mCustomerListBeenData.get(0).getPay_mode());
            // Reads keHuId, so the customer fields above must be set first.
            requestAddressData();
        }
    }


    /**
     * 油品
     */
    private void requestOilType(final String youkuid) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("store_id", youkuid);

        okHttpHelper.post(Contants.API.QIANZHISPFORM, params, new SpotsCallback<QianZhiShenPiForm>(this) {

            @Override
            public void onSuccess(String message, QianZhiShenPiForm qianZhiShenPiForm) throws IOException {
                mOilTypeListBeanListData = qianZhiShenPiForm.getOil_type_list();
                if (mOilTypeListBeanListData == null) return;
                showOilList(oilTypeListBeanListDataToArray());
            }
        });

    }

    /**
     * 计算价格
     */
    private void requestPrice(String hintTxt, String ypdj, String youkuid, String youpinid, String belongUnit) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", hintTxt);
        params.put("buy_volume", ypdj);
        params.put("store_id", youkuid);
        params.put("oil_type", youpinid);
        params.put("belong_unit", belongUnit);
        params.put("buy_order_type", "1");
        okHttpHelper.post(Contants.API.NORMALPRICE, params, new SpotsCallback<NormalPrice>(this) {

            @Override
            public void onSuccess(String message, NormalPrice priceUnit) throws IOException {

                if (priceUnit.getNormal_price().equals("")) return;
                else {
                    topjg = new Float(priceUnit.getOil_max_price());
                    buttomjg = new Float(priceUnit.getOil_min_price());


                    // The outer-class qualifier is needed because the callback parameter priceUnit
                    // hides the field of the same name.
                    NewYPJSForLXRActivity.this.priceUnit = new Float(priceUnit.getNormal_price());

                    // Writing the field fires its TextWatcher: ypdj1 is parsed again, the coupon
                    // is dropped if isClear is true, and refresh1 recomputes the sales unit price
                    // and the total.
                    editYPDJ.setText(FloatUtil.subZeroAndDot("" + NewYPJSForLXRActivity.this.priceUnit));
                }


            }


        });

    }

    /**
     * 计算运费
     */
    private void requestYunFei(String hintTxt, String kehuid, String ypdj, String youkuid) {


        HashMap<String, Object> params = new HashMap<>();
        params.put("company_id", hintTxt);
        params.put("guess_distance", kehuid);
        params.put("buy_volume", ypdj);
        params.put("buy_oil_type", youkuid);
        params.put("buy_store_id", youKuId);
        okHttpHelper.post(Contants.API.YUNFEIDETAIL, params, new SpotsCallback<YunFei>(this) {

            @Override
            public void onSuccess(String message, YunFei yunFei) throws IOException {


                textYD.setText(yunFei.getTrans_cost_type_name());
                textJJMS.setText(yunFei.getTrans_cost_type_name());
                textDYYF.setText(yunFei.getOil_ton_fare());

                dyyf = new Float(yunFei.getOil_ton_fare());

                trans_cost_type = yunFei.getTrans_cost_type();

                textSFC.setText(yunFei.getTrans_fee_cost());

                trans_fee_unit_price = yunFei.getTrans_fee_unit_price();

                trans_fee_cost = yunFei.getTrans_fee_cost();

                // The rate shown and kept in yunfeidanjia depends on the mode: unit fare for 1,
                // one fare for 2, package price for 3. Only mode 3 hides the rate row and writes
                // the freight total here, because refresh1 computes freight only for the other
                // modes.
                if (yunFei.getTrans_cost_type().equals("1")) {
                    linearLayoutYF.setVisibility(View.VISIBLE);
                    textYunFeiDJ.setText(yunFei.getTrans_unit_fare());
                    yunfeidanjia = new Float(yunFei.getTrans_unit_fare());
                } else if (yunFei.getTrans_cost_type().equals("2")) {
                    linearLayoutYF.setVisibility(View.VISIBLE);
                    textYunFeiDJ.setText(yunFei.getTrans_one_fare());
                    yunfeidanjia = new Float(yunFei.getTrans_one_fare());
                } else if (yunFei.getTrans_cost_type().equals("3")) {
                    linearLayoutYF.setVisibility(View.GONE);
                    textYunFeiDJ.setText(yunFei.getPackage_price());
                    yunfeidanjia = new Float(yunFei.getPackage_price());
                    countYunfei1 = new Double(yunFei.getPackage_price());
                    // Shows the double's toString, so a package price of 800 is displayed as
                    // 800.0.
                    textYunFei.setText("" + countYunfei1);
                }

                // Reads the fields as they are when the response arrives, not the arguments this
                // request was sent with.
                requestPrice(keHuId, "" + ypsl, youKuId, youPinId, belongUnit);
            }


        });
    }

    /**
     * Recomputes sales unit price, freight and total from ypdj1, dyyf, trans_fee_unit_price and
     * ypsl. It does nothing until an address is chosen and a freight response has set
     * trans_cost_type. Both text watchers and each price response call it, so it runs several
     * times per edit.
     */
    private void refresh1() {
        if (qianZhiShenPi == null || TextUtils.isEmpty(trans_cost_type)) return;
        else {
            // In mode 3 the freight total is the fixed package price set in requestYunFei, so only
            // the sales unit price is recomputed here.
            if (trans_cost_type.equals("3")) {

                if (ypdj1 >= 0 && yunfeidanjia >= 0 && juli >= 0) {
                    xsdj1 = ypdj1 + dyyf + new Float(trans_fee_unit_price);
                    initXSDJ();
                }
            } else {
                if (yunfeidanjia >= 0 && ypsl >= 0 && juli >= 0) {

                    // Freight is per-ton freight times quantity. The BigDecimals are built from
                    // the decimal strings of the float and double, so the product carries no
                    // binary error: dyyf 120.5 and ypsl 10 give 1205.00.
                    countYunfei = new BigDecimal(Float.toString(dyyf))
                            .multiply(new BigDecimal(Double.toString(ypsl)));
                    // A zero product is shown as a bare 0 instead of going through initYunfei.
                    if (countYunfei.compareTo(BigDecimal.ZERO) == 0) {
                        textYunFei.setText("0");
                    } else {
                        initYunfei();
                    }
                }

                if (ypdj1 >= 0 && yunfeidanjia >= 0 && juli >= 0) {
                    // Example: ypdj1 6500, dyyf 120.5 and trans_fee_unit_price "3.25" give xsdj1
                    // 6623.75, which initXSDJ shows after two-decimal rounding.
                    xsdj1 = ypdj1 + dyyf + new Float(trans_fee_unit_price);
                    initXSDJ();
                }

            }
            if (xsdj1 >= 0.00 && ypsl >= 0) {
                // Multiplies the rounded text in textXSDJ rather than xsdj1, so the total matches
                // the shown unit price: 6623.75 times ypsl 10 gives 66237.50. The text must parse
                // as a BigDecimal at this point.
                countMoney1 = new BigDecimal(textXSDJ.getText().toString().trim()).multiply(new BigDecimal(Double.toString(ypsl)));
                initCountMoney();
            }
        }
    }

    private void initXSDJ() {
        // The pattern has two fixed decimals and no required integer digit, so 0.456 formats as
        // .46 and 6623.745 as 6623.75 under HALF_UP. The float is widened to double before
        // formatting.
        DecimalFormat decimalFormat1 = new DecimalFormat(".00");
        decimalFormat1.setRoundingMode(RoundingMode.HALF_UP);
        String countms = decimalFormat1.format(xsdj1);
        textXSDJ.setText(FloatUtil.subZeroAndDot(countms));
    }

    /**
     * Same two-decimal HALF_UP formatting, applied to the BigDecimal total directly, so 66237.505
     * becomes 66237.51 without going through double.
     */
    private void initCountMoney() {
        DecimalFormat decimalFormat1 = new DecimalFormat(".00");
        decimalFormat1.setRoundingMode(RoundingMode.HALF_UP);
        String countms = decimalFormat1.format(countMoney1);
        textCountMoney.setText(FloatUtil.subZeroAndDot(countms));
    }

    /**
     * Formats the exact freight product the same way before display, so 1205.00 is rounded to two
     * places and then passed to FloatUtil.subZeroAndDot.
     */
    private void initYunfei() {
        DecimalFormat decimalFormat1 = new DecimalFormat(".00");
        decimalFormat1.setRoundingMode(RoundingMode.HALF_UP);
        String countms = decimalFormat1.format(countYunfei);
        textYunFei.setText(FloatUtil.subZeroAndDot(countms));
    }




    /**
     * 初始化客户经理
     */
    private void initKHJL() {
        if (mManagerListBeenData != null && mManagerListBeenData.size() > 0) {
            for (BuyForm.DataBean.ManagerListBean mManagerListBean : mManagerListBeenData) {
                if (khjlId.equals(mManagerListBean.getManager_id())) {
                    textKeHuJL.setText(mManagerListBean.getManager_name());
                    textJG.setText(mManagerListBean.getUnit_name());
                    jgid = mManagerListBean.getUnit_code();
                    textPhoneNum.setText(mManagerListBean.getManager_phone());
                    break;
                }
            }
        }
    }

    /**
     * Handlers are chained through text watchers. Writing editGMSL empties editYPDJ, and writing
     * editYPDJ reruns refresh1. Programmatic setText calls anywhere in the class therefore trigger
     * these paths too.
     */
    @Override
    protected void initListener() {

        customTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        //改变单价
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
                } else

                    ypdj1 = 0;

                // isClear is still false while onActivityResult writes a coupon-discounted price,
                // so that write keeps the coupon. A later change, whether typed, emptied by the
                // quantity watcher or filled in by a new server price, drops it.
                if (isClear) {
                    clearContent3();
                }
                refresh1();
            }
        });


        /**
         * 协议
         *
         */
        textXY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                startActivity(new Intent(NewYPJSForLXRActivity.this, GouYouFuWuXieYiActivity.class));
            }
        });


        /**
         * 选择的客户
         *
         */
        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset runs before the picker opens, so a cancelled pick still leaves
                // everything below the customer empty.
                clearContent();
                Intent intent = new Intent(NewYPJSForLXRActivity.this, CustomerActivity.class);
                intent.putExtra("issale", 0);
                intent.putExtra("isypjs", 1);
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });


        /**
         * 选择的地址
         *
         */
        textSelectAdr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The reset runs before the customer check, so it happens even when only the toast
                // is shown. The chosen address returns under the QIANZHISHENPI request code.
                clearContent02();
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "请选择客户");
                    return;
                }
                Intent intent = new Intent(NewYPJSForLXRActivity.this, SelectYPJSYunFeiActivity.class);
                intent.putExtra("issale", 0);
                intent.putExtra("customer_id", keHuId);
                startActivityForResult(intent, ActivitySign.Result.QIANZHISHENPI);
            }

        });


        /**
         * 选择付款账户
         */
        selectBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list belongs to the current customer. When it is null or empty, a toast is
                // shown instead of an empty dialog.
                if (bankAccountListBeanList == null || bankAccountListBeanList.size() == 0) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "付款账户为空无法选择");
                } else {
                    showBankList(bankListBeanListDataToArray());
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

        /**
         * 推荐人
         *
         */
        textTjrSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Only a non-empty, trimmed name is sent to the lookup screen. The found referee
                // comes back under TUIJIANREN.
                String str = textTJR.getText().toString().trim();
                if (TextUtils.isEmpty(str)) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "请输入推荐人");
                } else {
                    Intent intent = new Intent(NewYPJSForLXRActivity.this, TuijianrenChaXunActivity.class);
                    tjr = textTJR.getText().toString().trim();
                    intent.putExtra("tuijianren", tjr);
                    startActivityForResult(intent, ActivitySign.Result.TUIJIANREN);
                }
            }
        });


        textSelectYHQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A coupon needs customer, oil type, store, quantity and unit price, checked in
                // that order. The quantity text is captured in gmsl here and sent as volume.
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "请选择用户");
                } else if (TextUtils.isEmpty(youPinId)) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "请选择购买油品");
                } else if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "请选择采购油库");
                } else if (TextUtils.isEmpty((gmsl = editGMSL.getText().toString().trim()))) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "请输入购买数量");
                } else if (TextUtils.isEmpty(editYPDJ.getText().toString().trim())) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "油品单价不能为空");
                } else {
                    // Cleared so that the discounted price written back on return does not trigger
                    // clearContent3 against the new coupon.
                    isClear = false;
                    Intent intent = new Intent(NewYPJSForLXRActivity.this, SelectYouHuiQuanForLXRActivity.class);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("volume", gmsl);
                    intent.putExtra("youpinid", youPinId);
                    intent.putExtra("youkuid", youKuId);
                    startActivityForResult(intent, ActivitySign.Result.YHQ);
                }
            }
        });

        layoutYP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Requires an address, a store and a carrier. The oil types are fetched from the
                // server for the chosen store on every click.
                if (qianZhiShenPi == null) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "请选择地址");
                } else if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "请选择采购油库");
                } else if (TextUtils.isEmpty(chengYunSId)) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "请选择承运商");
                } else {
                    requestOilType(youKuId);

                }

            }
        });

        layoutCGYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                if (qianZhiShenPi == null) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "请选择地址");
                } else if (qianZhiShenPi.getTrans_company_list() == null) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "选择的配送地址没有承运商无效！");
                } else {


                    showOilStoreList(oilStoreListBeanListData());

                }

            }
        });

        layoutCYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qianZhiShenPi == null) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "请选择地址");
                } else if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "请选择采购油库");
                } else {
                    // When there are no carriers, the click does nothing and shows no toast.
                    if (mTransCompanyListBeenData != null && mTransCompanyListBeenData.size() > 0) {
                        showTransCompanyList(transCompanyListBeanListData());
                    }
                }
            }
        });


        layoutPayModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The labels come from the pay mode list loaded by requestBuyForm. Before that
                // list is loaded, the dialog has no items.
                showPayList(payModeListBeanListDataToArray());
            }
        });

        layoutFaPiaoType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFaPiaoTypeList(payInvoiceListBeanListData());
            }
        });


        textGetPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Fetches the price without a freight request. If no freight response has come
                // yet, trans_cost_type is empty and refresh1 returns early, so only the unit price
                // field changes.
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "请选择客户");
                } else if (qianZhiShenPi == null) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "请选择地址");
                } else if (TextUtils.isEmpty(youPinId)) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "请选择油品");
                } else if (ypsl <= 0) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "请填写购买数量");
                } else {
                    requestPrice(keHuId, "" + ypsl, youKuId, youPinId, belongUnit);
                }
            }
        });


        editGMSL.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // Only losing focus starts the freight-then-price chain. The checks run in the
                // listed order, and the first one that fails shows its toast.
                if (hasFocus) {
                    //此处为得到焦点时的处理内容
                } else {
                    //此处为失去焦点时的处理内容
                    if (TextUtils.isEmpty(keHuId)) {
                        ToastUtils.show(NewYPJSForLXRActivity.this, "请选择客户");
                    } else if (qianZhiShenPi == null) {
                        ToastUtils.show(NewYPJSForLXRActivity.this, "请选择地址");
                    } else if (TextUtils.isEmpty(youPinId)) {
                        ToastUtils.show(NewYPJSForLXRActivity.this, "请选择油品");
                    } else if (TextUtils.isEmpty(chengYunSId)) {
                        ToastUtils.show(NewYPJSForLXRActivity.this, "请选择承运商");
                    } else if (ypsl <= 0) {
                        ToastUtils.show(NewYPJSForLXRActivity.this, "请填写购买数量");
                    } else {

                        // The arguments are carrier id, distance, quantity and oil type id.
                        // requestYunFei reads the store from youKuId itself.
                        requestYunFei(chengYunSId, "" + juli, "" + ypsl, youPinId);
                    }

                }
            }
        });

        // 监控购买数量
        editGMSL.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {


            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Emptying the unit price first forces a fresh price for the new quantity. Through
                // that field's watcher it also drops a coupon when isClear is set, and it leaves
                // ypdj1 at 0 until a price arrives.
                editYPDJ.setText("");
                if (s.length() > 0) {
                    String text_gmsl_temp = editGMSL.getText().toString().trim();
                    // The last character is checked so a trailing dot can be cut before parsing:
                    // 12. becomes 12, and a lone . becomes empty, which gives 0.
                    String subText = text_gmsl_temp.substring(text_gmsl_temp.length() - 1, text_gmsl_temp.length());

                    // 去掉末尾的小数点
                    if (subText.equals(".")) {
                        text_gmsl_temp = text_gmsl_temp.substring(0, text_gmsl_temp.length() - 1);
                    }
                    ypsl = text_gmsl_temp.isEmpty() ? 0 : new Double(text_gmsl_temp);
                } else {

                    ypsl = 0;
                }
                // Runs with ypdj1 at 0, so until a new price arrives the sales unit price reflects
                // only freight and fee.
                refresh1();


            }
        });

        cbXy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The agreement checkbox gates submission by enabling the order button and
                // switching its background.
                if (isChecked) {
                    mButton.setBackgroundResource(R.drawable.login);
                    mButton.setClickable(true);
                    mButton.setEnabled(true); // 选中
                } else {
                    mButton.setBackgroundResource(R.drawable.login_h);
                    mButton.setClickable(false);
                    mButton.setEnabled(false); // 不选中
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
                // Both document screens receive the customer id and belongUnit as accept_branch.
                // This one gets pjfgs "1" and the next one "2". The customer placeholder text
                // blocks both.
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "请选择客户名称");
                } else {
                    Intent intent = new Intent(NewYPJSForLXRActivity.this, GouYouDianZiXiaoShouHeTongActivity.class);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("accept_branch", belongUnit);
                    intent.putExtra("pjfgs", "1");
                    startActivity(intent);
                }
            }
        });


        textGKHS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(NewYPJSForLXRActivity.this, "请选择客户名称");
                } else {
                    Intent intent = new Intent(NewYPJSForLXRActivity.this, GaoKeHuShuActivity.class);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("accept_branch", belongUnit);
                    intent.putExtra("pjfgs", "2");
                    startActivity(intent);
                }
            }
        });


    }


    /**
     * Checks the form in a fixed order and shows only the first failing message. Most checks read
     * a view's text into a field as a side effect, and requestBuy later sends those fields. Picker
     * texts are compared against their placeholders.
     */
    private void request() {
        kehu = textKeHu.getText().toString().trim();
        if (kehu.equals("请选择客户名称")) {

            ToastUtils.show(NewYPJSForLXRActivity.this, "请选择客户名称");
        } else if (TextUtils.isEmpty(psdz = textPSDZ.getText().toString().trim())) {
            ToastUtils.show(NewYPJSForLXRActivity.this, "请选择配送地址");
        } else if (TextUtils.isEmpty(youKuId)) {
            ToastUtils.show(NewYPJSForLXRActivity.this, "请选择采购油库");
        } else if (TextUtils.isEmpty(chengYunSId)) {
            ToastUtils.show(NewYPJSForLXRActivity.this, "请选择承运商");
        } else if ((yp = textYP.getText().toString().trim()).equals("请选择油品")) {
            ToastUtils.show(NewYPJSForLXRActivity.this, "请选择油品");
        } else if (TextUtils.isEmpty(gmsl = editGMSL.getText().toString().trim())) {
            ToastUtils.show(NewYPJSForLXRActivity.this, "购买数量不能为空");
        } else if (TextUtils.isEmpty(ypdj = editYPDJ.getText().toString().trim())) {
            ToastUtils.show(NewYPJSForLXRActivity.this, "油品单价不能为空");
        } else if ((kehuJl = textKeHuJL.getText().toString().trim()).equals("请选择客户经理")) {
            ToastUtils.show(NewYPJSForLXRActivity.this, "请选择客户经理");
        } else if (!Validation.isMobile((phoneNum = textPhoneNum.getText().toString().trim())) && !Validation.isPhone(phoneNum)) {
            ToastUtils.show(NewYPJSForLXRActivity.this, "联系电话格式不正确");
        } else if (TextUtils.isEmpty(jg = textJG.getText().toString().trim())) {
            ToastUtils.show(NewYPJSForLXRActivity.this, "受理单位不能为空");
        } else if (TextUtils.isEmpty(juLi = textJuLi.getText().toString().trim())) {
            ToastUtils.show(NewYPJSForLXRActivity.this, "预估距离必须大于0km");
        } else if (TextUtils.isEmpty(yunfeidj = textYunFeiDJ.getText().toString().trim()) ||
                (new Double(yunfeidj)) <= 0) {
            ToastUtils.show(NewYPJSForLXRActivity.this, "运费单价必须大于0");
        } else if (TextUtils.isEmpty(yunfei = textYunFei.getText().toString().trim())) {
            ToastUtils.show(NewYPJSForLXRActivity.this, "运费不能为空");
        } else if (TextUtils.isEmpty(xsdj = textXSDJ.getText().toString().trim())) {
            ToastUtils.show(NewYPJSForLXRActivity.this, "销售单价不能为空");
        } else if (TextUtils.isEmpty(countMoney = textCountMoney.getText().toString().trim())) {
            ToastUtils.show(NewYPJSForLXRActivity.this, "总金额不能为空");
        } else if (TextUtils.isEmpty(dyyf1 = textDYYF.getText().toString().trim())) {
            ToastUtils.show(NewYPJSForLXRActivity.this, "吨油运费不能为空");
        } else if ((payType1 = textPayType.getText().toString().trim()).equals("请选择付款方式")) {
            ToastUtils.show(NewYPJSForLXRActivity.this, "请选择付款方式");
        } else {

            // The bank branch and account are optional. Empty text is sent as an empty string.
            if (TextUtils.isEmpty((payItd = textPayLTD.getText().toString().trim()))) {
                payItd = "";
            } else {
                payItd = textPayLTD.getText().toString().trim();
            }

            if (TextUtils.isEmpty((payZh = textPayZH.getText().toString().trim()))) {
                payZh = "";
            } else {
                payZh = textPayZH.getText().toString().trim();
            }


            // The invoice type is checked last, after the optional bank fields have been read.
            // Only then are the referee, referee unit and remark captured and the order sent.
            if ((fpType = textFPType.getText().toString().trim()).equals("请选择发票类型")) {
                ToastUtils.show(NewYPJSForLXRActivity.this, "请选择发票类型");
            } else {
                tjr = textTJR.getText().toString().trim();
                tjrLtd = textTJRLTD.getText().toString().trim();
                bz = textBZ.getText().toString().trim();
                requestBuy();
                return;
            }
        }


    }

    /**
     * Sends buy_order_type 1 and a JSON string under data. Without a coupon toJson builds it; with
     * one, toJson1 adds coupon id, total amount and per-ton amount. The same yunfeidanjia string
     * fills all three transport fee arguments.
     */
    private void requestBuy() {
        HashMap<String, Object> params = new HashMap<>();

        params.put("buy_order_type", 1);

        // 总金额，取销售单价 * 数量
        String countMoneyStr = NumUtil.etostr(textCountMoney.getText().toString().trim());
        // 运费 = 吨油运费*数量
        String yunFeiStr = textYunFei.getText().toString().trim();
        if (keYongYouHuiQuan == null) {
            String data = toJson(keHuId, khjlId, phoneNum, jgid, youPinId,
                    gmsl, chexingType, youKuId, ypdj, psdz, juLi, yunfeidanjia + "", yunfeidanjia + "", yunfeidanjia + "", yunFeiStr, xsdj, countMoneyStr, payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz);
            params.put("data", data);
        } else {
            String data = toJson1(keHuId, khjlId, phoneNum, jgid, youPinId,
                    gmsl, chexingType, youKuId, ypdj, psdz, juLi, yunfeidanjia + "", yunfeidanjia + "", yunfeidanjia + "", yunFeiStr, xsdj, countMoneyStr, payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz, keYongYouHuiQuan.getCoupon_id(),keYongYouHuiQuan.getTotal_amount(), keYongYouHuiQuan.getAmount());
            params.put("data", data);
        }
        okHttpHelper.post(Contants.API.BUY, params, new SpotsCallback<BaseBean<Object>>(this) {

            @Override
            public void onSuccess(String message, BaseBean<Object> baseBean) throws IOException {

                // On success the server's status message is shown, the confirmation screen opens
                // and this form closes.
                ToastUtils.show(NewYPJSForLXRActivity.this, baseBean.getStatus().getMessage());
                startActivity(new Intent(NewYPJSForLXRActivity.this, GouYouOrderOkActivity.class));
                finish();
            }

        });
    }


    /**
     * Picks a GouYouYP constructor by trans_cost_type. The overloads differ in where the boolean
     * flags sit. Modes 1 and 2 forward transport_fee2 and mode 3 forwards transport_fee1, but
     * requestBuy passes the same value for all three. A mode other than 1, 2 or 3 returns an empty
     * string.
     */
    private String toJson(String customer_id, String manager_id, String
            phone, String organization, String oil_type, String
                          oil_volume, String need_car_type, String store_id, String oil_unit_price, String purchase_place,
                          String buy_guess_distance, String transport_fee1, String transport_fee2, String transport_fee3, String transport_fee_cost, String oil_total_price, String oil_total_money,
                          String pay_mode, String pay_company, String pay_account, String invoice_type, String referee_id, String transport_company_id, String remark) {

        if (trans_cost_type.equals("1")) {
            return JSONUtil.toJSON(new GouYouYP(customer_id, manager_id, phone, organization, oil_type, oil_volume,
                    need_car_type, store_id, oil_unit_price, purchase_place, buy_guess_distance, transport_fee2, transport_fee3, transport_fee_cost, oil_total_price, oil_total_money, pay_mode, pay_company,
                    pay_account, invoice_type, referee_id, transport_company_id, remark, trans_cost_type, trans_fee_cost, trans_fee_unit_price, false, dyyf1, chengYunSId));
        } else if (trans_cost_type.equals("2")) {
            return JSONUtil.toJSON(new GouYouYP(customer_id, manager_id, phone, organization, oil_type, oil_volume,
                    need_car_type, store_id, oil_unit_price, purchase_place, buy_guess_distance, transport_fee2, transport_fee3, transport_fee_cost, oil_total_price, oil_total_money, pay_mode, pay_company,
                    pay_account, invoice_type, referee_id, transport_company_id, remark, false, trans_cost_type, trans_fee_cost, trans_fee_unit_price, false, dyyf1, chengYunSId));
        } else if (trans_cost_type.equals("3")) {
            return JSONUtil.toJSON(new GouYouYP(customer_id, manager_id, phone, organization, oil_type, oil_volume,
                    need_car_type, store_id, oil_unit_price, purchase_place, buy_guess_distance, transport_fee1, transport_fee3, transport_fee_cost, oil_total_price, oil_total_money, pay_mode, pay_company,
                    pay_account, invoice_type, referee_id, transport_company_id, remark, false, true, trans_cost_type, trans_fee_cost, trans_fee_unit_price, dyyf1, chengYunSId));
        }
        return "";

    }

    /**
     * Coupon version of toJson. Coupon id, total amount and per-ton amount are inserted among the
     * flags, and each mode uses its own constructor overload, chosen by the argument positions. A
     * mode other than 1, 2 or 3 returns an empty string.
     */
    private String toJson1(String customer_id, String manager_id, String
            phone, String organization, String oil_type, String
                           oil_volume, String need_car_type, String store_id, String oil_unit_price, String purchase_place,
                           String buy_guess_distance, String transport_fee1, String transport_fee2, String transport_fee3, String transport_fee_cost, String oil_total_price, String oil_total_money,
                           String pay_mode, String pay_company, String pay_account, String invoice_type, String referee_id, String transport_company_id, String remark, String COUPONID,
                           String total_amount, String amount) {

        if (trans_cost_type.equals("1")) {
            return JSONUtil.toJSON(new GouYouYP(customer_id, manager_id, phone, organization, oil_type, oil_volume,
                    need_car_type, store_id, oil_unit_price, purchase_place, buy_guess_distance, transport_fee2, transport_fee3, transport_fee_cost, oil_total_price, oil_total_money, pay_mode, pay_company,
                    pay_account, invoice_type, referee_id, transport_company_id, remark, COUPONID, total_amount, amount, trans_cost_type, trans_fee_cost, trans_fee_unit_price, false, dyyf1, chengYunSId));
        } else if (trans_cost_type.equals("2")) {
            return JSONUtil.toJSON(new GouYouYP(customer_id, manager_id, phone, organization, oil_type, oil_volume,
                    need_car_type, store_id, oil_unit_price, purchase_place, buy_guess_distance, transport_fee2, transport_fee3, transport_fee_cost, oil_total_price, oil_total_money, pay_mode, pay_company,
                    pay_account, invoice_type, referee_id, transport_company_id, remark, false, COUPONID, total_amount, amount, false, trans_cost_type, trans_fee_cost, trans_fee_unit_price, false, dyyf1, chengYunSId));
        } else if (trans_cost_type.equals("3")) {
            return JSONUtil.toJSON(new GouYouYP(customer_id, manager_id, phone, organization, oil_type, oil_volume,
                    need_car_type, store_id, oil_unit_price, purchase_place, buy_guess_distance, transport_fee1, transport_fee3, transport_fee_cost, oil_total_price, oil_total_money, pay_mode, pay_company,
                    pay_account, invoice_type, referee_id, transport_company_id, remark, false, true, COUPONID, total_amount, amount, false, true, trans_cost_type, trans_fee_cost, trans_fee_unit_price, dyyf1, chengYunSId));
        }
        return "";
    }


    /**
     * 付款方式选择框
     *
     * @param payList
     */
    private void showPayList(final String[] payList) {

        new AlertDialog.Builder(this)
                .setTitle("付款方式")
                .setItems(payList, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        BuyForm.DataBean.PayModeListBean payModeListBean = mPayModeListBeanListData.get(which);

                        textPayType.setText(payModeListBean.getField_text());

                        payType = payModeListBean.getField_value();
                    }
                }).show();
    }

    /**
     * Labels are in list order, so index i of the array matches index i of
     * mPayModeListBeanListData.
     */
    private String[] payModeListBeanListDataToArray() {
        int size = mPayModeListBeanListData.size();
        String[] mvs = new String[size];

        for (int i = 0; i < size; i++) {
            mvs[i] = mPayModeListBeanListData.get(i).getField_text();
        }
        return mvs;
    }


    /**
     * 发票类型选择框
     *
     * @param payList
     */
    private void showFaPiaoTypeList(final String[] payList) {

        new AlertDialog.Builder(this)
                .setTitle("发票类型")
                .setItems(payList, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        BuyForm.DataBean.PayInvoiceListBean payInvoiceListBean = mPayInvoiceListBeanListData.get(which);

                        textFPType.setText(payInvoiceListBean.getField_text());

                        fapiaoType = payInvoiceListBean.getField_value();
                    }
                }).show();
    }

    private String[] payInvoiceListBeanListData() {
        int size = mPayInvoiceListBeanListData.size();
        String[] mvs = new String[size];

        for (int i = 0; i < size; i++) {
            mvs[i] = mPayInvoiceListBeanListData.get(i).getField_text();
        }
        return mvs;
    }

    /**
     * Store names in the order of mOilStoreListBeanData, the list that showOilStoreList indexes.
     */
    private String[] oilStoreListBeanListData() {
        int size = mOilStoreListBeanData.size();
        String[] mvs = new String[size];

        for (int i = 0; i < size; i++) {
            mvs[i] = mOilStoreListBeanData.get(i).getStore_name();
        }
        return mvs;
    }

    /**
     * Carrier names in the order of mTransCompanyListBeenData, the list that showTransCompanyList
     * indexes.
     */
    private String[] transCompanyListBeanListData() {
        int size = mTransCompanyListBeenData.size();
        String[] mvs = new String[size];

        for (int i = 0; i < size; i++) {
            mvs[i] = mTransCompanyListBeenData.get(i).getCompany_name();
        }
        return mvs;
    }


    /**
     * 油品选择框
     *
     * @param oilTypeList
     */
    private void showOilList(final String[] oilTypeList) {

        new AlertDialog.Builder(this)
                .setTitle("选择油品")
                .setItems(oilTypeList, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (!youPinId.equals(mOilTypeListBeanListData.get(which).getOil_item_id())) {
                            clearContent2();
                        }
                        youPinId = mOilTypeListBeanListData.get(which).getOil_item_id();
                        textYP.setText(mOilTypeListBeanListData.get(which).getOil_item_name());
                    }
                }).show();
    }


    /**
     * 油库选择框
     *
     * @param oilStoreList
     */
    private void showOilStoreList(final String[] oilStoreList) {

        new AlertDialog.Builder(this)
                .setTitle("选择油库")
                .setItems(oilStoreList, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        if (!youKuId.equals(mOilStoreListBeanData.get(which).getStore_id())) {
                            clearContent03();
                        }
                        youKuId = mOilStoreListBeanData.get(which).getStore_id();
                        textYouKu.setText(mOilStoreListBeanData.get(which).getStore_name());
                        textJuLi.setText(mOilStoreListBeanData.get(which).getGuess_distance());
                        juli = new Double(mOilStoreListBeanData.get(which).getGuess_distance());
                    }
                }).show();
    }

    /**
     * 承运商选择框
     *
     * @param transCompanyList
     */
    private void showTransCompanyList(final String[] transCompanyList) {

        new AlertDialog.Builder(this)
                .setTitle("选择承运商")
                .setItems(transCompanyList, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        if (!chengYunSId.equals(mTransCompanyListBeenData.get(which).getCompany_id())) {
                            clearContent04();
                        }
                        chengYunSId = mTransCompanyListBeenData.get(which).getCompany_id();

                        textCYS.setText(mTransCompanyListBeenData.get(which).getCompany_name());
                    }
                }).show();
    }


    /**
     * Oil type names in the order of mOilTypeListBeanListData, the list that showOilList indexes.
     */
    private String[] oilTypeListBeanListDataToArray() {
        int size = mOilTypeListBeanListData.size();
        String[] mvs = new String[size];
        for (int i = 0; i < size; i++) {
            mvs[i] = mOilTypeListBeanListData.get(i).getOil_item_name();
        }

        return mvs;
    }


    /**
     * Dispatches on the request code. Only RESULT_OK results are applied, except that any coupon
     * result, even a cancelled one, sets isClear again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == ActivitySign.Result.TUIJIANREN && resultCode == Activity.RESULT_OK) {
            TuiJianRen tuiJianRen = (TuiJianRen) data.getExtras().get("tuijianren");


            textTJR.setText(tuiJianRen.getReferee_name());
            textTJRLTD.setText(tuiJianRen.getReferee_unit());
            // Assigned after setText because the textTJR watcher clears tuijianrenId on every text
            // change; setting the id first would lose it.
            tuijianrenId = tuiJianRen.getReferee_id();

        } else if (requestCode == ActivitySign.Result.ADDRESS && resultCode == Activity.RESULT_OK) {
            String adr = data.getExtras().getString("address");
            textPSDZ.setText(adr);
        } else if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == Activity.RESULT_OK) {
            // Mirrors initCustomer for a picked customer. When that customer has exactly one bank
            // account, its number replaces the pay account text.
            BuyForm.DataBean.CustomerListBean customerListBean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
            bankAccountListBeanList = customerListBean.getBank_account_list();
            keHuId = customerListBean.getCustomer_id();
            khjlId = customerListBean.getManager_id();
            belongUnit = customerListBean.getUnit_code();

            textKeHu.setText(customerListBean.getCustomer_name());
            textPayLTD.setText(customerListBean.getPay_company());
            textPayZH.setText(customerListBean.getPay_account());
            textKeHuJL.setText(customerListBean.getManager_name());
            textJG.setText(customerListBean.getUnit_name());
            jgid = customerListBean.getUnit_code();  // 受理单位
            textPhoneNum.setText(customerListBean.getManager_phone());

            if (bankAccountListBeanList != null && (bankAccountListBeanList.size()) == 1) {
                textPayZH.setText(bankAccountListBeanList.get(0).getBank_account());
            }

            initFPLX(customerListBean.getInvoice_type());
            initPayModel(customerListBean.getPay_mode());
            requestAddressData();
        } else if (requestCode == ActivitySign.Result.MANAGER && resultCode == Activity.RESULT_OK) {
            // A manager pick updates the manager name, id, unit text and jgid, but leaves the
            // phone shown unchanged.
            Manager1 manager1 = (Manager1) data.getExtras().getSerializable("manager");

            textKeHuJL.setText(manager1.getmanager_name());
            khjlId = manager1.getmanager_id();
            textJG.setText(manager1.getUnit_name());
            jgid = manager1.getUnit_code();
        } else if (requestCode == ActivitySign.Result.QIANZHISHENPI && resultCode == Activity.RESULT_OK) {

            // The address record replaces the store and carrier lists. checkYkList then resets
            // from the carrier down and auto-selects a lone store.
            qianZhiShenPi = (QianZhiShenPi) data.getExtras().getSerializable("qianzhishenpi");
            mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();
            mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();
            initXGDetail(qianZhiShenPi);

            checkYkList();
        } else if (requestCode == ActivitySign.Result.YHQ && resultCode == Activity.RESULT_OK) {
            // A coupon still held means the price shown is already discounted by its amount.
            double oldAmount = keYongYouHuiQuan == null ? 0 : new Double(keYongYouHuiQuan.getAmount());
            // Example of picking again: shown price 6300 with a held 200 coupon and a new 150
            // coupon gives 6300 + 200 - 150 = 6350.
            keYongYouHuiQuan = (KeYongYouHuiQuan) data.getExtras().getSerializable("coupon");
            textSelectYHQ.setText("每吨优惠 " + "￥" + keYongYouHuiQuan.getAmount() + "元");
            // The coupon amount is taken off the undiscounted unit price, per ton, e.g. 6500 - 200
            // = 6300. The click handler checked that editYPDJ was not empty before the picker was launched.
            double temp = new Double(editYPDJ.getText().toString().trim()) + oldAmount - new Double(keYongYouHuiQuan.getAmount());


            // This write runs the unit-price watcher while isClear is still false, so the new
            // coupon survives. isClear is set only afterwards, so later price changes drop it.
            editYPDJ.setText(FloatUtil.subZeroAndDot(temp + ""));
            isClear = true;
        } else if (requestCode == ActivitySign.Result.YHQ) {
            // On a cancelled pick, a coupon still held stays guarded, so a later price change
            // drops it; with none held, nothing is cleared.
            isClear = keYongYouHuiQuan != null;
        }

    }

    /**
     * Finds the pay mode whose field value equals the customer's default, then shows its label and
     * stores its value. When nothing matches, the previous text and payType stay.
     */
    private void initPayModel(String pay_mode_value) {
        for (BuyForm.DataBean.PayModeListBean payModeListBean : mPayModeListBeanListData) {
            if (pay_mode_value.equals(payModeListBean.getField_value())) {
                textPayType.setText(payModeListBean.getField_text());
                payType = payModeListBean.getField_value();
                break;
            }
        }
    }

    /**
     * Same lookup for the invoice type. When nothing matches, the previous label and fapiaoType
     * stay.
     */
    private void initFPLX(String invoice_type_value) {
        for (BuyForm.DataBean.PayInvoiceListBean payInvoiceListBean : mPayInvoiceListBeanListData) {
            if (invoice_type_value.equals(payInvoiceListBean.getField_value())) {
                textFPType.setText(payInvoiceListBean.getField_text());
                fapiaoType = payInvoiceListBean.getField_value();
                break;
            }
        }
    }


    private void initXGDetail(QianZhiShenPi qianZhiShenPi) {
        textPSDZ.setText(qianZhiShenPi.getBuy_address());
    }


    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", keHuId);
        params.put("approve_state", "2");

        okHttpHelper.post(Contants.API.QIANZHISP, params, new SpotsCallback<QianZhiShenPi>(this) {

            @Override
            public void onSuccess(String message, QianZhiShenPi qianZhiShenPi) throws IOException {
                list = qianZhiShenPi.getOil_store_list();
            }


            @Override
            public void onError(String message, int code) {
                super.onError(message, code);
            }
        });
    }

    private void showOilList1(final String[] oilTypeList) {

        new AlertDialog.Builder(this)
                .setTitle("选择油品")
                .setItems(oilTypeList, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        youKuId = list.get(which).getStore_id();
                        textYP.setText(list.get(which).getStore_name());
                    }
                }).show();
    }

    private String[] oilTypeListBeanListDataToArray1() {
        int size = list.size();
        String[] mvs = new String[size];
        for (int i = 0; i < size; i++) {
            mvs[i] = list.get(i).getStore_name();
        }
        return mvs;
    }

    /**
     * Requests address records for keHuId, filtered by approve_state "2", through Pager, typed as
     * a Page of QianZhiShenPi. Only the first load is handled. An empty result does nothing, and
     * exactly one record is taken as the address; with several, the user picks through the address
     * screen.
     */
    private void requestAddressData() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", keHuId);
        params.put("approve_state", "2");

        new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.QIANZHISP)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener() {
                    @Override
                    public void load(List data, int pageTotal) {

                        if (data == null || data.size() == 0) return;
                        // 只有一个地址时直接选中
                        if (data.size() <= 1) {

                            qianZhiShenPi = (QianZhiShenPi) data.get(0);

                            mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();
                            mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();

                            initXGDetail(qianZhiShenPi);
                            checkYkList();
                        }
                    }

                    @Override
                    public void loadMore(List data, int pageTotal) {

                    }

                    @Override
                    public void refresh(List data, int pageTotal) {

                    }
                })
                .setRefreshLayout(new MaterialRefreshLayout(this))
                .build(this, new TypeToken<Page<QianZhiShenPi>>(){}.getType())
                .request();

    }

    /**
     * Resets from the carrier down, then auto-selects the store when the address has exactly one.
     * That fills in the distance and moves on to checkCYSList. With none or several stores, the
     * store stays unchosen.
     */
    private void checkYkList() {
        clearContent03();
        mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();

        if (mOilStoreListBeanData == null || mOilStoreListBeanData.size() == 0) return;
        if (mOilStoreListBeanData.size() <= 1) {
            youKuId = mOilStoreListBeanData.get(0).getStore_id();
            textYouKu.setText(mOilStoreListBeanData.get(0).getStore_name());
            textJuLi.setText(mOilStoreListBeanData.get(0).getGuess_distance());
            juli = new Double(mOilStoreListBeanData.get(0).getGuess_distance());
            checkCYSList();
        }
    }

    /**
     * Resets from the oil type down, then auto-selects the carrier when the address lists exactly
     * one. With none or several, the carrier stays unchosen.
     */
    private void checkCYSList() {
        clearContent04();
        mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();

        if (mTransCompanyListBeenData == null || mTransCompanyListBeenData.size() == 0) return;
        if (mTransCompanyListBeenData.size() <= 1) {
            chengYunSId = mTransCompanyListBeenData.get(0).getCompany_id();
            textCYS.setText(mTransCompanyListBeenData.get(0).getCompany_name());


        }
    }

    /**
     * 付款账户选择框
     *
     * @param bankList
     */
    private void showBankList(final String[] bankList) {

        new AlertDialog.Builder(this)
                .setTitle("选择付款账户")
                .setItems(bankList, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyForm.DataBean.CustomerListBean.BankAccountListBean bankAccountListBean = bankAccountListBeanList.get(which);
                        textPayZH.setText(bankAccountListBean.getBank_account());
                    }
                }).show();
    }

    /**
     * Account numbers in list order, matching the index that showBankList uses.
     */
    private String[] bankListBeanListDataToArray() {
        int size = bankAccountListBeanList.size();
        String[] mvs = new String[size];

        for (int i = 0; i < size; i++) {
            mvs[i] = bankAccountListBeanList.get(i).getBank_account();
        }
        return mvs;
    }
}
