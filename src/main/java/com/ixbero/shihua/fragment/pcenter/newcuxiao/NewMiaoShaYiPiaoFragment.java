/*
 * Runs a one-page order form for the context.miaoSha item inside NewMiaoShaCuXiaoActivity. It
 * loads the customer, invoice and payment choices and lets the user pick a customer, delivery
 * address, oil store and carrier. It then asks the server for freight, works out the selling unit
 * price and total, and posts the order. Picks form a chain: a new customer wipes the address, an
 * address wipes store and carrier, a store wipes the carrier, and a carrier or quantity change
 * wipes the quantity-based results. Only refresh1 writes the total, and only requestYunFei's
 * callback calls it; request() refuses an empty total, so every quantity edit needs a new freight
 * fetch.
 */
package com.ixbero.shihua.fragment.pcenter.newcuxiao;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.activity.index.CuXiaoGouYouOrderOkActivity;
import com.ixbero.shihua.activity.pcenter.SelectYouHuiQuanForLXRActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GaoKeHuShuActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouDianZiXiaoShouHeTongActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouFuWuXieYiActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.TuijianrenChaXunActivity;
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewMiaoShaCuXiaoActivity;
import com.ixbero.shihua.activity.pcenter.newcuxiao.SelectYPJSYunFeiCuXiaoActivity;
import com.ixbero.shihua.bean.AllGouYouForm;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.Manager1;
import com.ixbero.shihua.bean.NewGouYouYP1;
import com.ixbero.shihua.bean.NormalPrice;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.QianZhiShenPi;
import com.ixbero.shihua.bean.QianZhiShenPiForm;
import com.ixbero.shihua.bean.TuiJianRen;
import com.ixbero.shihua.bean.YunFei;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.NumUtil;
import com.ixbero.shihua.utils.SoftKeyBoardListener;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_yipiaojiesuan_cuxiaogouyou)
public class NewMiaoShaYiPiaoFragment extends BaseFragment {
    private static final String TAG = "NewMiaoShaCuXiaoActivity";
    @ViewInject(R.id.ac_ypjs_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textYP;
    @ViewInject(R.id.ac_ypjs_youpin_cys)
    private TextView textCYS;
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutYP;
    @ViewInject(R.id.ac_ypjs_youpin_cys_rl)
    private RelativeLayout layoutCYS;
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;
    @ViewInject(R.id.ac_ypjs_goumai_getprice)
    private TextView textGetPrice;
    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;
    @ViewInject(R.id.ac_ypjs_jiage_jg)
    private TextView textYPDJJG;
    @ViewInject(R.id.ac_ypjs_youpin_cgyk)
    private TextView textYouKu;
    @ViewInject(R.id.ac_ypjs_youpin_cgyk_rl)
    private RelativeLayout layoutCGYK;
    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutYK;
    @ViewInject(R.id.ac_ypjs_juli)
    private TextView textJuLi;
    @ViewInject(R.id.ac_ypjs_address)
    private TextView textPSDZ;
    @ViewInject(R.id.ac_ypjs_select)
    private TextView textSelect;
    @ViewInject(R.id.ac_ypjs_select_kehujl)
    private TextView textSelectKHJL;
    @ViewInject(R.id.ac_ypjs_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView textSelectAdr;
    @ViewInject(R.id.ac_ypjs_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_ypjs_tuijianren_select)
    private TextView textTjrSelect;
    @ViewInject(R.id.ac_ypjs_tuijianren_ltd)
    private TextView textTJRLTD;
    @ViewInject(R.id.ac_ypjs_beizhu)
    private TextView textBZ;
    @ViewInject(R.id.ac_ypjs_jigou)
    private TextView textJG;
    @ViewInject(R.id.ac_ypjs_kehu_manager)
    private TextView textKeHuJL;
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKeHu;
    @ViewInject(R.id.ac_ypjs_chexing)
    private TextView textCHEXING;
    @ViewInject(R.id.ac_ypjs_yunfei_danjia)
    private TextView textYunFeiDJ;
    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text)
    private TextView textYDGL;
    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text1)
    private TextView textYD;
    @ViewInject(R.id.ac_ypjs_jjms)
    private TextView textJJMS;
    @ViewInject(R.id.ac_new_ypjs_yfdj_ll)
    private LinearLayout linearLayoutYF;
    @ViewInject(R.id.ac_ypjs_yunfei_dyyf)
    private TextView textDYYF;
    @ViewInject(R.id.ac_jj_txkh_dqcj)
    private TextView textDQCJ;
    @ViewInject(R.id.ac_jj_txkh_hdj)
    private TextView textHDJ;
    @ViewInject(R.id.fg_shenpi3_yhmoney1)
    private TextView textSelectYHQ;
    @ViewInject(R.id.ac_ypjs_yunfei_sfc)
    private TextView textSFC;
    @ViewInject(R.id.ac_ypjs_yunfei)
    private TextView textYunFei;
    @ViewInject(R.id.text_get_yunfeidata)
    private TextView textGetYunFeiData;
    @ViewInject(R.id.ac_ypjs_xiaoshou_jiage)
    private TextView textXSDJ;
    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textCountMoney;
    @ViewInject(R.id.ac_ypjs_pay_model)
    private RelativeLayout layoutPayModel;
    @ViewInject(R.id.ac_ypjs_pay_type)
    private TextView textPayType;
    @ViewInject(R.id.ac_ypjs_pay_zh)
    private EditText textPayZH;
    @ViewInject(R.id.ac_ypjs_pay_ltd)
    private EditText textPayLTD;
    @ViewInject(R.id.ac_ypjs_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;
    @ViewInject(R.id.ac_ypjs_fapiao_type)
    private TextView textFPType;
    @ViewInject(R.id.ac_gouyou_xieyi)
    private TextView textXY;
    @ViewInject(R.id.ac_gouyou_xieyi_cb)
    private CheckBox cbXy;
    @ViewInject(R.id.ac_ypjs_btn)
    private Button mButton;
    /**
     * Set once from context.miaoSha in initData. It is copied into ypdj1 for the selling-price
     * formula and repainted into the price labels by initYk.
     */
    private float price;// 活动价
    /**
     * Holds 0 until initYk or a store pick in showOilStoreList copies the store's up_amount.
     * refresh1 adds it to the selling unit price, and through the textDQCJ label it is added to
     * oil_online_price on submit.
     */
    private float upAmount;// 地区差价
    private float topjg;// 顶价
    private float buttomjg;// 底价
    private float originalPrice;// 原价
    private float priceUnit;

    @ViewInject(R.id.ac_dianzi_xiaoshouhetong)
    private TextView textDZXSHT;
    @ViewInject(R.id.ac_gaokehushu)
    private TextView textGKHS;
    /**
     * Sent as buy_car_type; nothing in this class moves it off the empty string.
     */
    private String chexingType = "";
    //提交
    private String belongUnit;
    /**
     * Customer id from initCustomer or the CUSTOMER result. While it is empty, the address, coupon
     * and freight buttons only show a toast.
     */
    private String keHuId;
    /**
     * Taken from context.miaoSha in initData; it keys the form request and goes into the order
     * JSON.
     */
    private String goodsId;
    /**
     * Manager id from the customer, replaced by a MANAGER result, and sent as manager_id.
     */
    private String khjlId;
    private String kehu;
    private String psdz;
    private String kehuJl;
    private String juLi;
    private String yp;
    /**
     * Float copy of price used in refresh1's selling-price sum; only initData sets it.
     */
    private float ypdj1;
    private String jg;
    private String xsdj;
    private String youKu;
    private String chexing;
    /**
     * Raw share-count text. request() accepts only digits because requestBuy turns it into an
     * Integer.
     */
    private String gmsl;

    private String payType;
    private String payItd;
    private String payZh;
    private String fpType;
    private String tjr;
    private String tjrLtd;
    private String bz;
    private String phoneNum;
    private String yunfei;
    private String yunfeidj;
    private String countMoney;
    private String ypdj;
    private String jgid;
    /**
     * The dialogs compare against this with equals, so the clear helpers reset it to the empty
     * string rather than to null.
     */
    private String youKuId = "";         // 选中的油库ID
    private String chengYunSId = "";     // 选中的承运商ID
    /**
     * Set only by the TUIJIANREN result and reset to null by the referee name's watcher. It is
     * sent as referee_id, so it is non-null only while the name still comes from a lookup.
     */
    private String tuijianrenId;

    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * The chosen delivery-address record, null until a QIANZHISHENPI result. clearContent sets it
     * back to null, after which the store, carrier and freight buttons ask for an address again.
     */
    private QianZhiShenPi qianZhiShenPi;

    private List<QianZhiShenPiForm.OilTypeListBean> mOilTypeListBeanListData = new ArrayList<>();
    /**
     * The store and carrier lists are replaced from qianZhiShenPi on every address pick. The pick
     * dialogs index into these same list instances, so the arrays shown must be built from them.
     */
    private List<QianZhiShenPi.OilStoreListBean> mOilStoreListBeanData = new ArrayList<>();               // 购油 专属油库
    private List<QianZhiShenPi.TransCompanyListBean> mTransCompanyListBeenData = new ArrayList<>();           // 承运商
    /**
     * The invoice and payment lists start empty and are filled by requestForm. A customer applied
     * before that finds no matching code in initFPLX or initPayModel.
     */
    private List<AllGouYouForm.DataBean.PayInvoiceListBean> mPayInvoiceListBeanListData = new ArrayList<>(); //  发票类型信息
    private List<AllGouYouForm.DataBean.PayModeListBean> mPayModeListBeanListData = new ArrayList<>();    //  支付类型信息
    private List<AllGouYouForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();  // 客户经理信息
    private List<AllGouYouForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();   // 客户信息；

    private NewMiaoShaCuXiaoActivity context;

    /**
     * Fixed freight for cost type 3, shown through Double's string form, so a package price of
     * "300" is shown as 300.0.
     */
    private double countYunfei1;
    /**
     * Per-ton freight total from refresh1; it is only formatted when it is not zero.
     */
    private BigDecimal countYunfei;

    /**
     * Reset for a new customer: drops the address record, the store and carrier picks, the
     * quantity and the total. Setting editGMSL's text runs its TextWatcher, so clearContent05 also
     * blanks the freight and price labels and ypsl drops to 0.
     */
    private void clearContent() {
        textPSDZ.setText("");
        qianZhiShenPi = null;
        textYouKu.setText("请选择采购油库");
        youKuId = "";
        textCYS.setText("请选择承运商");
        chengYunSId = "";
        editGMSL.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
    }

    /**
     * Reset for a new address: the same as clearContent, but it keeps the qianZhiShenPi just
     * assigned and the address text.
     */
    private void clearContent02() {
        textYouKu.setText("请选择采购油库");
        youKuId = "";
        textCYS.setText("请选择承运商");
        chengYunSId = "";
        editGMSL.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
    }

    /**
     * Reset for a new store: only the carrier and the quantity-based results depend on it.
     */
    private void clearContent03() {
        textCYS.setText("请选择承运商");
        chengYunSId = "";
        editGMSL.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
    }

    /**
     * Reset for a new carrier: the quantity must be entered again, which in turn forces a new
     * freight fetch.
     */
    private void clearContent04() {
        editGMSL.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
    }

    /**
     * Called by the quantity watcher on every edit. It blanks every freight and price result, so a
     * freight computed for an old quantity cannot be submitted with a new one.
     */
    private void clearContent05() {
        textJJMS.setText("");
        textYunFeiDJ.setText("");
        textDYYF.setText("");
        textSFC.setText("");
        textYunFei.setText("");
        textXSDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
    }

    // 优惠券信息
    private boolean isClear;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The host must be NewMiaoShaCuXiaoActivity or this cast throws ClassCastException;
        // miaoSha is read from it throughout the form.
        context = (NewMiaoShaCuXiaoActivity) getActivity();
        // The oil unit price cannot be edited: only initData and initYk write it, each time from
        // price.
        editYPDJ.setEnabled(false);
        // initData needs context and starts the form request; the listeners are attached after it.
        initData();
        initListener();
    }

    // 初始化油品金额，活动价格，地区差价
    private void initData() {
        price = context.miaoSha.getSeckill_price();
        ypdj1 = price;
        originalPrice = context.miaoSha.getOriginal_price();
        goodsId = context.miaoSha.getGoods_id();
        // upAmount is still 0 at this point, so the region-difference label shows zero and the
        // selling price equals price until a store supplies its up_amount.
        textDQCJ.setText(FloatUtil.subZeroAndDot("" + upAmount));// 地区差价
        textHDJ.setText(FloatUtil.subZeroAndDot("" + price));// 活动价
        editYPDJ.setText(FloatUtil.subZeroAndDot("" + price));
        textXSDJ.setText(FloatUtil.subZeroAndDot("" + (price + upAmount)));//销售单价
        textYP.setText(context.miaoSha.getOil_name());// 油品名称
        // The oil type id scopes the address picker, the coupon picker and the freight quote, and
        // it is sent as oil_type in the order.
        youPinId = context.miaoSha.getOil_type();
        requestForm(goodsId);
    }

    private void requestForm(String goodsId) {
        // Posts the goods id with sales_type 1. onSuccess replaces the customer, manager, invoice
        // and payment lists and then tries the single-customer shortcut.
        HashMap<String, Object> map = new HashMap<>();
        map.put("sales_type", 1);
        map.put("goods_id", goodsId);
        okHttpHelper.post(Contants.API.ALLGOUYOUFORM, map, new SpotsCallback<AllGouYouForm>(getActivity()) {
            @Override
            public void onSuccess(String response, AllGouYouForm data) throws IOException {
                mCustomerListBeenData = data.getData().getCustomer_list();
                mManagerListBeenData = data.getData().getManager_list();
                mPayInvoiceListBeanListData = data.getData().getPay_invoice_list();
                mPayModeListBeanListData = data.getData().getPay_mode_list();
                initCustomer();
            }
        });
    }

    // 只有一个客户时直接填入客户信息
    private void initCustomer() {
        // Auto-fills only when there is exactly one customer; otherwise the user picks one through
        // request code CUSTOMER.
        if (mCustomerListBeenData.size() == 1) {
            AllGouYouForm.DataBean.CustomerListBean customerListBean = mCustomerListBeenData.get(0);

            // Fills the same fields as the CUSTOMER result in onActivityResult. belongUnit and
            // jgid both take the unit code: belongUnit feeds the freight request's branch_code,
            // and jgid feeds belong_unit in the order and the contract screens.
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
            // Preselects the invoice type and pay mode from the customer's codes. The lists they
            // search were set just before in requestForm's callback.
            initFPLX(customerListBean.getInvoice_type());
            initPayModel(customerListBean.getPay_mode());
        }
    }

    // 查询油品类型
    private void requestOilType(String sotreType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("store_id", sotreType);
        okHttpHelper.post(Contants.API.QIANZHISPFORM, map, new SpotsCallback<QianZhiShenPiForm>(getActivity()) {
            @Override
            public void onSuccess(String response, QianZhiShenPiForm qianZhiShenPiForm) throws IOException {
                mOilTypeListBeanListData = qianZhiShenPiForm.getOil_type_list();
                if (mOilTypeListBeanListData == null) {

                }
            }
        });
    }

    // 询价
    private void requestPrice(String customerId, String buyNum, String storeId, String oilType, String branchCode) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customer_id", customerId);          // 客户
        map.put("buy_volume", buyNum);                     // 油品数量
        map.put("store_id", storeId);                      // 采购油库
        map.put("oil_type", oilType);                      // 油品ID
        map.put("belong_unit", branchCode);
        map.put("buy_order_type", "1");
        okHttpHelper.post(Contants.API.NORMALPRICEV2, map, new SpotsCallback<NormalPrice>(getActivity()) {
            @Override
            public void onSuccess(String response, NormalPrice normalPrice) throws IOException {
                if (TextUtils.isEmpty(normalPrice.getOil_max_price())) {

                } else if (TextUtils.isEmpty(normalPrice.getOil_min_price())) {

                } else if (TextUtils.isEmpty(normalPrice.getNormal_price())) {

                } else {
                    LogU.e("onSuccess", "0000000000000000000000000000000000");
                }
            }
        });
    }

    /**
     * Asks the server for the chosen carrier's freight terms; dunshu is the total volume worked
     * out by the freight button. onSuccess stores the cost type and fee parts that refresh1 and
     * toJson read, then calls refresh1.
     */
    private void requestYunFei(String companyid, String juli, String dunshu, String youpinId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("company_id", companyid);                      // 承运商id
        map.put("guess_distance", juli);                        // 距离
        map.put("buy_volume", dunshu);
        map.put("buy_oil_type", youpinId);
        map.put("buy_store_id", youKuId);
        map.put("customer_id", keHuId);
        map.put("branch_code", belongUnit);
        okHttpHelper.post(Contants.API.YUNFEIDETAILV2, map, new SpotsCallback<YunFei>(getActivity()) {
            @Override
            public void onSuccess(String response, YunFei data) throws IOException {
                // 判断所选择的承运商的运费计算方式
                textYD.setText(data.getTrans_cost_type_name());
                textJJMS.setText(data.getTrans_cost_type_name());
                // dyyf is parsed back from the label just set, so oil_ton_fare must be numeric
                // text, or new Float throws NumberFormatException.
                textDYYF.setText(data.getOil_ton_fare());
                dyyf = new Float(textDYYF.getText().toString().trim());
                // Kept as text. refresh1 treats "3" as fixed freight and any other value as per
                // ton, while toJson builds an order only for "1", "2" or "3".
                trans_cost_type = data.getTrans_cost_type();
                textSFC.setText(data.getTrans_fee_cost());
                trans_fee_unit_price = data.getTrans_fee_unit_price();
                trans_fee_cost = data.getTrans_fee_cost();

                // Each type picks a different unit fare for display and for yunfeidanjia, which
                // toJson sends in its fare fields. The freight total in refresh1 uses dyyf
                // instead.
                if (data.getTrans_cost_type().equals("1")) {
                    linearLayoutYF.setVisibility(View.VISIBLE);
                    textYunFeiDJ.setText(data.getTrans_unit_fare());
                    yunfeidanjia = new Float(data.getTrans_unit_fare());
                } else if (data.getTrans_cost_type().equals("2")) {
                    linearLayoutYF.setVisibility(View.VISIBLE);
                    textYunFeiDJ.setText(data.getTrans_one_fare());
                    yunfeidanjia = new Float(data.getTrans_one_fare());
                } else if (data.getTrans_cost_type().equals("3")) {
                    // 固定运费
                    linearLayoutYF.setVisibility(View.GONE);
                    textYunFeiDJ.setText(data.getPackage_price());
                    yunfeidanjia = new Float(data.getPackage_price());
                    // For type 3 the freight total is the package price itself and is written
                    // here; refresh1 does not recompute it.
                    countYunfei1 = new Double(data.getPackage_price());
                    textYunFei.setText(countYunfei1 + "");
                }
                // Runs last so that every value it reads has been set by this reply.
                refresh1();
            }
        });
    }

    // 计算运费、销售单价和总金额
    private void refresh1() {
        // Nothing is computed until an address is chosen and a freight reply has set
        // trans_cost_type.
        if (qianZhiShenPi != null && !TextUtils.isEmpty(trans_cost_type)) {
            if (trans_cost_type.equals("3")) {
                // 固定运费
                if (ypdj1 >= 0 && yunfeidanjia >= 0 && juli >= 0) {
                    // 油品活动单价+运费单价+地区差价  =  销售单价
                    xsdj1 = ypdj1 + dyyf + new Float(trans_fee_unit_price) + upAmount;
                    // Worked example: ypdj1 7000, dyyf 5.5, trans_fee_unit_price "2" and upAmount
                    // 50 give xsdj1 7057.5. initXSDJ then rounds that HALF_UP to two places for
                    // the label.
                    initXSDJ();
                }
            } else {
                // 按吨计算运费
                if (yunfeidanjia >= 0 && ypsl >= 0 && juli >= 0) {
                    // Per-ton freight is dyyf × miaoSha volume × shares. With volume 10, ypsl 3
                    // and dyyf 5.5 the product is 30 × 5.5 = 165.0, while a zero result is shown
                    // as "0" without formatting.
                    BigDecimal bigDecimal = new BigDecimal(context.miaoSha.getVolume());
                    BigDecimal multiply = bigDecimal.multiply(new BigDecimal(ypsl));
                    countYunfei = new BigDecimal(Float.toString(dyyf)).multiply(multiply);
                    if (countYunfei.compareTo(BigDecimal.ZERO) == 0) {
                        textYunFei.setText("0");
                    } else {
                        initYunfei();
                    }
                }
                // 销售单价
                if (ypdj1 >= 0 && yunfeidanjia >= 0 && juli >= 0) {
                    // 油品活动单价+运费单价+地区差价  =  销售单价
                    xsdj1 = ypdj1 + dyyf + new Float(trans_fee_unit_price) + upAmount;
                    LogU.e("油品单价计算====", "xsdj1=" + xsdj1 + ",ypdj1=" + ypdj1 + ",dyyf=" + dyyf + ",trans_fee_unit_price=" + trans_fee_unit_price + ",upAmount" + upAmount);
                    initXSDJ();
                }
            }
            // 汇总计算  小数点后两位
            if (xsdj1 >= 0 && ypsl >= 0) {
                // The total multiplies the selling-price label text, which initXSDJ has already
                // rounded, not xsdj1 itself. With 7057.5 and 30 units this gives 211725.0 before
                // initCountMoney formats it, and the label must parse as a BigDecimal.
                BigDecimal bigDecimal = new BigDecimal(context.miaoSha.getVolume());
                BigDecimal multiply = bigDecimal.multiply(new BigDecimal(ypsl));
                countMoney1 = new BigDecimal(textXSDJ.getText().toString().trim()).multiply(multiply);
                initCountMoney();
            }
        }
    }

    /**
     * Writes xsdj1 into textXSDJ. refresh1 reads this label back as the unit price of the total,
     * so the rounding done here carries into the total.
     */
    private void initXSDJ() {
        // Same HALF_UP rounding as freight and total. The ".00" pattern has no required integer
        // digit, so 0.5 renders as ".50".
        DecimalFormat df = new DecimalFormat(".00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String format = df.format(xsdj1);
        textXSDJ.setText(FloatUtil.subZeroAndDot(format));
    }

    /**
     * DecimalFormat formats the BigDecimal exactly, so HALF_UP acts on the exact product; for
     * example 1.005 becomes 1.01.
     */
    private void initCountMoney() {
        DecimalFormat df = new DecimalFormat(".00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String s = df.format(countMoney1);
        textCountMoney.setText(FloatUtil.subZeroAndDot(s));
    }

    /**
     * The same two-place HALF_UP formatting for the per-ton freight, reached only when it is not
     * zero.
     */
    private void initYunfei() {
        DecimalFormat df = new DecimalFormat(".00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String s = df.format(countYunfei);
        textYunFei.setText(FloatUtil.subZeroAndDot(s));
    }

    /**
     * Runs on each address pick. It preselects the first store even when there are several, takes
     * its up_amount and distance, and repaints the price labels. The selling price here is price +
     * upAmount, e.g. 7000 + 50 gives the text 7050.0 before subZeroAndDot.
     */
    private void initYk() {
        if (mOilStoreListBeanData != null && mOilStoreListBeanData.size() >= 1) {
            QianZhiShenPi.OilStoreListBean oilStoreListBean = mOilStoreListBeanData.get(0);
            textYouKu.setText(oilStoreListBean.getStore_name());// 采购油库
            youKuId = oilStoreListBean.getStore_id();// 采购油库id
            upAmount = oilStoreListBean.getUp_amount();//地区差价
            LogU.e("initYk()地区差价==", upAmount + "");
            textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));
            textHDJ.setText(FloatUtil.subZeroAndDot(price + ""));
            editYPDJ.setText(FloatUtil.subZeroAndDot(price + ""));
            textXSDJ.setText(FloatUtil.subZeroAndDot(price + upAmount + ""));
            // new Double throws NumberFormatException if guess_distance is not numeric. juli is
            // later sent as guess_distance in the freight request.
            juli = new Double(oilStoreListBean.getGuess_distance());//距离
            textJuLi.setText(oilStoreListBean.getGuess_distance());
        }
    }

    /**
     * Linear search by code: the first match sets the label and fapiaoType and stops, and no match
     * leaves both unchanged.
     */
    private void initFPLX(String field_value) {
        for (AllGouYouForm.DataBean.PayInvoiceListBean payInvoiceListBean : mPayInvoiceListBeanListData) {
            if (field_value.equals(payInvoiceListBean.getField_value())) {
                textFPType.setText(payInvoiceListBean.getField_text());
                fapiaoType = payInvoiceListBean.getField_value();
                return;
            }
        }
    }

    /**
     * Same search for the pay mode. request() later compares the label with its prompt text to
     * decide whether a mode was chosen.
     */
    private void initPayModel(String field_value) {
        for (AllGouYouForm.DataBean.PayModeListBean payModeListBean : mPayModeListBeanListData) {
            if (field_value.equals(payModeListBean.getField_value())) {
                textPayType.setText(payModeListBean.getField_text());
                payType = payModeListBean.getField_value();
                return;
            }
        }
    }

    /**
     * Attaches each control's listener once. The listeners read the fields at click time, so their
     * checks always reflect the current picks.
     */
    private void initListener() {
        // 服务协议
        textXY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GouYouFuWuXieYiActivity.class));
            }
        });
        // 选择客户
        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // issale is sent as 0 and isypjs as 1. The choice comes back as a BuyForm customer
                // under request code CUSTOMER.
                Intent xiala = new Intent(getActivity(), CustomerActivity.class);
                xiala.putExtra("issale", 0);
                xiala.putExtra("isypjs", 1);
                startActivityForResult(xiala, ActivitySign.Result.CUSTOMER);
            }
        });
        // 配送地址选择
        textSelectAdr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address picker is scoped to the customer and oil type and replies under
                // QIANZHISHENPI.
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                } else {
                    Intent intent = new Intent(getActivity(), SelectYPJSYunFeiCuXiaoActivity.class);
                    intent.putExtra("issale", 0);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("youpinid", youPinId);
                    startActivityForResult(intent, ActivitySign.Result.QIANZHISHENPI);
                }
            }
        });
        // 推荐人查询
        textTjrSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请输入推荐人");
                } else {
                    Intent intent = new Intent(getActivity(), TuijianrenChaXunActivity.class);
                    // tjr records the name searched for; the chosen referee comes back under
                    // TUIJIANREN.
                    tjr = textTJR.getText().toString().trim();
                    intent.putExtra("tuijianren", tjr);
                    startActivityForResult(intent, ActivitySign.Result.TUIJIANREN);
                }
            }
        });
        // Any edit of the referee name drops the looked-up id, so the id sent always belongs to
        // the name a lookup filled in.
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
        // 可用优惠券
        textSelectYHQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks customer, oil type and store in that order before asking for a share
                // count and unit price; the first missing item is the one reported.
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择用户");
                } else if (TextUtils.isEmpty(youPinId)) {
                    ToastUtils.show(getActivity(), "请选择购买油品");
                } else if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(getActivity(), "请选择采购油库");
                } else {
                    gmsl = editGMSL.getText().toString().trim();
                    if (TextUtils.isEmpty(gmsl)) {
                        ToastUtils.show(getActivity(), "请输入秒杀份数");
                    } else {
                        if (TextUtils.isEmpty(editYPDJ.getText().toString().trim())) {
                            ToastUtils.show(getActivity(), "油品单价不能为空");
                        } else {
                            isClear = false;
                            Intent intent = new Intent(getActivity(), SelectYouHuiQuanForLXRActivity.class);
                            intent.putExtra("customer_id", keHuId);
                            intent.putExtra("volume", gmsl);
                            intent.putExtra("youpinid", youPinId);
                            intent.putExtra("youkuid", youKuId);
                            startActivityForResult(intent, ActivitySign.Result.YHQ);
                        }
                    }
                }
            }
        });

        // 采购油库 选择
        layoutCGYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store list needs an address, and an address whose record has no carrier list
                // is refused here too.
                if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                } else {
                    if (qianZhiShenPi.getTrans_company_list() == null) {
                        ToastUtils.show(getActivity(), "选择的配送地址没有承运商无效！");
                    } else {
                        showOilStoreList(oilStoreListBeanListData());
                    }
                }
            }
        });

        layoutCYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The carrier list needs an address and a store, checked in that order.
                if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                } else if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(getActivity(), "请选择采购油库");
                } else if (mTransCompanyListBeenData == null) {
                    ToastUtils.show(getActivity(), "选择的配送地址没有承运商无效！");
                } else {
                    showTransCompanyList(transCompanyListBeanListDataToArray());
                }
            }
        });

        layoutPayModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayList(payModeListBeanListDataToArray());
            }
        });

        layoutFaPiaoType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFaPiaoTypeList(payInvoiceListBeanListData());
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
                // Each edit first wipes the freight and price results.
                clearContent05();
                if (s.length() > 0) {
                    String str = editGMSL.getText().toString().trim();
                    // A trailing dot is dropped before parsing, so "3." counts as 3 and a lone "."
                    // counts as 0.
                    if ((str.substring(str.length() - 1, str.length())).equals(".")) {//以“.”结尾
                        str = str.substring(0, str.length() - 1);
                    }
                    if (TextUtils.isEmpty(str)) {
                        ypsl = 0;
                        return;
                    }
                    ypsl = new Double(str);
                    float num = Float.parseFloat(s.toString());
                    // Above the limit the field is cleared. That setText re-enters this watcher
                    // with empty text and sets ypsl back to 0 before this call goes on; for
                    // example, with limit 5 a typed 8 leaves ypsl at 0.
                    if (num > context.miaoSha.getLimit_share()) {
                        editGMSL.setText("");
                        textCountMoney.setText("");
                        ToastUtils.show(getActivity(), "秒杀份数不可大于总份数");
                    }
                    // A zero count only shows a warning: ypsl is already 0, and the freight button
                    // refuses ypsl <= 0.
                    if (num == 0) {
                        ToastUtils.show(getActivity(), "秒杀份数不能为0！");
                    }
                    textCountMoney.setText("");
                    countMoney1 = new BigDecimal(Double.toString(0));
                } else {
                    // An empty field means no shares, which blocks the freight button.
                    ypsl = 0;
                }
            }
        });

        // 同意协议后才可提交
        cbXy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The buy button is usable only while the agreement box is checked.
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
        //申请
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });
        textDZXSHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A customer label that still shows its prompt text means no customer was picked.
                // The contract screen gets jgid as accept_branch with pjfgs "1", and the screen
                // below gets pjfgs "2".
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(getActivity(), "请选择客户名称");
                } else {
                    Intent intent = new Intent(getActivity(), GouYouDianZiXiaoShouHeTongActivity.class);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("accept_branch", jgid);// 所属机构号
                    intent.putExtra("pjfgs", "1");
                    startActivity(intent);
                }
            }
        });
        textGKHS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(getActivity(), "请选择客户名称");
                } else {
                    Intent intent = new Intent(getActivity(), GaoKeHuShuActivity.class);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("accept_branch", jgid);
                    intent.putExtra("pjfgs", "2");
                    startActivity(intent);
                }
            }
        });
        // 获取运费
        textGetYunFeiData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks customer, address, store, carrier and quantity in that order; the first
                // gap is reported and nothing is requested.
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                } else if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                } else if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(getActivity(), "请选择采购油库");
                } else if (TextUtils.isEmpty(chengYunSId)) {
                    ToastUtils.show(getActivity(), "请选择承运商");
                } else if (ypsl <= 0) {
                    ToastUtils.show(getActivity(), "请填写秒杀份数");
                } else {
                    // The freight quote's volume is miaoSha volume × shares, e.g. "10" × 3.0 gives
                    // "30", and juli goes as its double text, e.g. 12.5.
                    BigDecimal bigDecimal = new BigDecimal(context.miaoSha.getVolume());
                    BigDecimal multiply = bigDecimal.multiply(new BigDecimal(ypsl));
                    requestYunFei(chengYunSId, juli + "", multiply.toString(), youPinId);
                }
            }
        });
    }

    /**
     * Picking the store already chosen keeps the carrier, while any other store clears carrier and
     * quantity first. Either way distance and up_amount are reloaded; the selling-price label
     * waits for the next refresh1.
     */
    private void showOilStoreList(String[] oilStoreListBeanListData) {
        new AlertDialog.Builder(getActivity()).setTitle("选择油库").setItems(oilStoreListBeanListData, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (!youKuId.equals(mOilStoreListBeanData.get(which).getStore_id())) {
                    clearContent03();
                }
                youKuId = mOilStoreListBeanData.get(which).getStore_id();
                textYouKu.setText(mOilStoreListBeanData.get(which).getStore_name());
                textJuLi.setText(mOilStoreListBeanData.get(which).getGuess_distance());
                juli = new Double(mOilStoreListBeanData.get(which).getGuess_distance());
                upAmount = mOilStoreListBeanData.get(which).getUp_amount();
                textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));
                LogU.e("选择油库后的地区差价==", upAmount + "");
            }
        }).show();
    }

    /**
     * A null store list gives an empty array, so the dialog shows no items.
     */
    private String[] oilStoreListBeanListData() {
        String[] tem = new String[mOilStoreListBeanData == null ? 0 : mOilStoreListBeanData.size()];
        for (int i = 0; i < tem.length; i++) {
            tem[i] = mOilStoreListBeanData.get(i).getStore_name();
        }
        return tem;
    }

    /**
     * which indexes mPayInvoiceListBeanListData in the same order used to build the item texts.
     */
    private void showFaPiaoTypeList(String[] payInvoiceListBeanListDataToArray) {
        new AlertDialog.Builder(getActivity()).setTitle("发票类型").setItems(payInvoiceListBeanListDataToArray, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AllGouYouForm.DataBean.PayInvoiceListBean payInvoiceListBean = mPayInvoiceListBeanListData.get(which);
                textFPType.setText(payInvoiceListBean.getField_text());
                fapiaoType = payInvoiceListBean.getField_value();
            }
        }).show();
    }

    private String[] payInvoiceListBeanListData() {
        String[] tem = new String[mPayInvoiceListBeanListData.size()];
        for (int i = 0; i < tem.length; i++) {
            tem[i] = mPayInvoiceListBeanListData.get(i).getField_text();
        }
        return tem;
    }

    /**
     * Same id check as the store dialog: only a different carrier clears quantity and total.
     */
    private void showTransCompanyList(String[] transCompanyListBeanListData) {
        new AlertDialog.Builder(getActivity()).setTitle("选择承运商").setItems(transCompanyListBeanListData, new DialogInterface.OnClickListener() {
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

    private String[] transCompanyListBeanListDataToArray() {
        String[] tem = new String[mTransCompanyListBeenData.size()];
        for (int i = 0; i < tem.length; i++) {
            tem[i] = mTransCompanyListBeenData.get(i).getCompany_name();
        }
        return tem;
    }

    private void showPayList(String[] payModeDataToArrays) {
        new AlertDialog.Builder(getActivity()).setTitle("付款方式").setItems(payModeDataToArrays, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                AllGouYouForm.DataBean.PayModeListBean payModeListBean = mPayModeListBeanListData.get(which);
                textPayType.setText(payModeListBean.getField_text());
                payType = payModeListBean.getField_value();
            }
        }).show();
    }

    private String[] payModeListBeanListDataToArray() {
        String[] tem = new String[mPayModeListBeanListData.size()];
        for (int i = 0; i < tem.length; i++) {
            tem[i] = mPayModeListBeanListData.get(i).getField_text();
        }
        return tem;
    }

    /**
     * Computed order total. The clear helpers reset it to zero, and refresh1 sets it from the
     * selling-price label × volume × shares.
     */
    private BigDecimal countMoney1;
    /**
     * Distance of the chosen store, 0 until a store is set by initYk, the store dialog or
     * checkYkList.
     */
    private double juli;
    private String youPinId;
    /**
     * Share count parsed by the quantity watcher; it is 0 for an empty field, a lone dot, or an
     * entry above the limit.
     */
    private double ypsl;
    /**
     * Display unit fare from the freight reply; toJson passes its text in all three fare slots.
     */
    private float yunfeidanjia;
    /**
     * The per-ton fare that drives both the freight total and the selling unit price.
     */
    private float dyyf;
    private float xsdj1;
    private String fapiaoType;
    private String dyyf1;
    private String payType1;
    /**
     * Null until the first freight reply; refresh1 checks it and toJson switches on it.
     */
    private String trans_cost_type;
    private String trans_fee_unit_price;
    private String trans_fee_cost;

    /**
     * Each picker result is handled by its request code; a result other than RESULT_OK changes
     * nothing.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivitySign.Result.TUIJIANREN) {
            if (resultCode == getActivity().RESULT_OK) {
                TuiJianRen tuiJianRen = (TuiJianRen) data.getExtras().get("tuijianren");
                textTJR.setText(tuiJianRen.getReferee_name());
                textTJRLTD.setText(tuiJianRen.getReferee_unit());
                // Order matters: setText on textTJR runs its watcher, which nulls tuijianrenId, so
                // the id must be assigned after the name.
                tuijianrenId = tuiJianRen.getReferee_id();
            }
        }
        if (requestCode == ActivitySign.Result.ADDRESS) {//地址
            if (resultCode == getActivity().RESULT_OK) {
                //获取data中的值
                String address = data.getExtras().getString("address");
                textPSDZ.setText(address);
            }
        }
        if (requestCode == ActivitySign.Result.CUSTOMER) {
            if (resultCode == getActivity().RESULT_OK) {
                //获取data中的值
                BuyForm.DataBean.CustomerListBean c = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
                // Clears the address and everything after it before taking the new customer, so no
                // store or carrier from the previous customer carries over.
                clearContent();
                keHuId = c.getCustomer_id();//客户id
                khjlId = c.getManager_id();//客户经理id
                belongUnit = c.getUnit_code();
                textKeHu.setText(c.getCustomer_name());//客户名称
                textPayLTD.setText(c.getPay_company());
                textPayZH.setText(c.getPay_account());
                textKeHuJL.setText(c.getManager_name());//客户经理
                textJG.setText(c.getUnit_name());//合作机构
                jgid = c.getUnit_code();//合作机构id
                textPhoneNum.setText(c.getManager_phone());
                initFPLX(c.getInvoice_type());
                initPayModel(c.getPay_mode());
            }
        }
        if (requestCode == ActivitySign.Result.MANAGER) {
            if (resultCode == getActivity().RESULT_OK) {
                //获取data中的值
                Manager1 manager1 = (Manager1) data.getExtras().getSerializable("manager");
                // Replaces only the manager and unit shown and sent. belongUnit, used by the
                // freight request, keeps the customer's unit code.
                textKeHuJL.setText(manager1.getmanager_name());//客户经理
                khjlId = manager1.getmanager_id();
                textJG.setText(manager1.getUnit_name());//合作机构
                jgid = manager1.getUnit_code();//合作机构id
            }
        }
        // 配送地址
        if (requestCode == ActivitySign.Result.QIANZHISHENPI) {
            if (resultCode == getActivity().RESULT_OK) {
                //获取data中的值
                qianZhiShenPi = (QianZhiShenPi) data.getExtras().getSerializable("qianzhishenpi");
                clearContent02();
                mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();
                mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();
                initXGDetail(qianZhiShenPi);
                initYk();
                checkYkList();
            }
        }
        // 购油优惠券回调
        if (requestCode == ActivitySign.Result.YHQ) {
            if (resultCode == getActivity().RESULT_OK) {
            }
        }
    }

    // 初始化选择的详情信息
    private void initXGDetail(QianZhiShenPi qianZhiShenPi) {
        textPSDZ.setText(qianZhiShenPi.getBuy_address());
    }

    /**
     * Validates in screen order and returns at the first gap with a toast. Only after every check
     * passes are the read values handed to requestBuy through the fields.
     */
    private void request() {
        kehu = textKeHu.getText().toString().trim();
        // The customer label still holding its prompt text means no customer was chosen.
        if (kehu.equals("请选择客户名称")) {
            ToastUtils.show(getActivity(), "请选择客户名称");
            return;
        }

        psdz = textPSDZ.getText().toString().trim();
        if (TextUtils.isEmpty(psdz)) {
            ToastUtils.show(getActivity(), "请选择配送地址");
            return;
        }

        kehuJl = textKeHuJL.getText().toString().trim();
        phoneNum = textPhoneNum.getText().toString().trim();
        jg = textJG.getText().toString().trim();

        if (TextUtils.isEmpty(youKuId)) {
            ToastUtils.show(getActivity(), "请选择采购油库");
            return;
        }

        if (TextUtils.isEmpty(chengYunSId)) {
            ToastUtils.show(getActivity(), "请选择承运商");
            return;
        }

        yp = textYP.getText().toString().trim();

        gmsl = editGMSL.getText().toString().trim();
        if (TextUtils.isEmpty(gmsl)) {
            ToastUtils.show(getActivity(), "秒杀份数不能为空");
            return;
        }
        // Digits only, so "3.5" and "-1" are refused; requestBuy multiplies this value as an
        // Integer.
        if (!gmsl.matches("\\d+")) {
            ToastUtils.show(getActivity(), "秒杀份数须为整数");
            return;
        }
        ypdj = editYPDJ.getText().toString().trim();
        if (TextUtils.isEmpty(ypdj)) {
            ToastUtils.show(getActivity(), "油品单价不能为空");
            return;
        }
        juLi = textJuLi.getText().toString().trim();

        // In this class only requestYunFei's callback writes this label, so a non-empty value
        // means a freight reply has set trans_cost_type, which toJson reads.
        yunfeidj = textYunFeiDJ.getText().toString().trim();
        if (TextUtils.isEmpty(yunfeidj)) {
            ToastUtils.show(getActivity(), "运费单价不能为空");
            return;
        }

        // Freight, selling price and total are blanked by every quantity edit, so these checks
        // require a freight fetch after the last edit.
        yunfei = textYunFei.getText().toString().trim();
        if (TextUtils.isEmpty(yunfei)) {
            ToastUtils.show(getActivity(), "运费不能为空");
            return;
        }

        xsdj = textXSDJ.getText().toString().trim();
        if (TextUtils.isEmpty(xsdj)) {
            ToastUtils.show(getActivity(), "销售单价不能为空");
            return;
        }
        countMoney = textCountMoney.getText().toString().trim();
        if (TextUtils.isEmpty(countMoney)) {
            ToastUtils.show(getActivity(), "总金额不能为空");
            return;
        }
        dyyf1 = textDYYF.getText().toString().trim();

        payType1 = textPayType.getText().toString().trim();
        // A pay-mode label still showing its prompt text means no mode was picked.
        if (payType1.equals("请选择付款方式")) {
            ToastUtils.show(getActivity(), "请选择付款方式");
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
            ToastUtils.show(getActivity(), "请选择发票类型");
            return;
        }

        tjr = textTJR.getText().toString().trim();
        tjrLtd = textTJRLTD.getText().toString().trim();
        bz = textBZ.getText().toString().trim();
        requestBuy();
    }

    // 提交
    private void requestBuy() {
        // Puts the whole JSON order into one "data" parameter. When onSuccess runs, it shows the
        // server message, opens CuXiaoGouYouOrderOkActivity and finishes the host activity.
        HashMap<String, Object> map = new HashMap<>();

        // These locals shadow the countMoney1 and yunfei fields; both take the label text as
        // shown.
        String countMoney1 = NumUtil.etostr(textCountMoney.getText().toString().trim());
        String yunfei = textYunFei.getText().toString().trim();
        // ypdj + upAmount
        BigDecimal bigDecimal = new BigDecimal(ypdj).add(new BigDecimal(textDQCJ.getText().toString().trim()));
        // buy_volume is volume × shares as ints, e.g. 10 × 3 = "30". yunfeidanjia fills three fare
        // slots, and jgid goes in as belong_unit.
        map.put("data", toJson(
                keHuId, khjlId, phoneNum, jgid, youPinId, "" + new Integer(context.miaoSha.getVolume()) * new Integer(gmsl), chexingType, youKuId, bigDecimal.toString(), psdz, juLi
                , yunfeidanjia + "", yunfeidanjia + "", yunfeidanjia + "", yunfei, xsdj, countMoney1, payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz
        ));
        okHttpHelper.post(Contants.API.CUXIAOBUYYOU, map, new SpotsCallback<BaseBean<Object>>(getActivity()) {
            @Override
            public void onSuccess(String response, BaseBean<Object> objectBaseBean) throws IOException {
                ToastUtils.show(getActivity(), objectBaseBean.getStatus().getMessage());
                startActivity(new Intent(getActivity(), CuXiaoGouYouOrderOkActivity.class));
                context.finish();
            }
        });
    }

    /**
     * Chooses a NewGouYouYP1 constructor by trans_cost_type. Types 1 and 2 pass trans_ton_fare and
     * type 3 passes trans_fare, which hold the same yunfeidanjia text here, and the boolean flags
     * sit in different positions in each overload.
     */
    private String toJson(String customer_id, String manager_id, String manager_mobile, String belong_unit, String oil_type, String buy_volume, String buy_car_type, String buy_store_id, String oil_online_price, String buy_address, String distance, String trans_fare, String trans_ton_fare, String trans_ton_fare1, String trans_fee, String loop_buy_price, String buy_amount, String pay_mode, String pay_company, String pay_account, String invoice_type, String referee_id, String referee_unit, String remark) {
        if (trans_cost_type.equals("1")) {
            //里数
            return JSONUtil.toJSON(new NewGouYouYP1(customer_id, manager_id, manager_mobile, belong_unit, oil_type, buy_volume, buy_car_type, buy_store_id, oil_online_price, buy_address, distance, trans_ton_fare, trans_ton_fare1, trans_fee, loop_buy_price, buy_amount, pay_mode, pay_company, pay_account, invoice_type, referee_id, referee_unit, remark, trans_cost_type, trans_fee_cost, trans_fee_unit_price, false, dyyf1, chengYunSId, goodsId, "1", "1", gmsl));
        } else if (trans_cost_type.equals("2")) {
            // 吨运费
            return JSONUtil.toJSON(new NewGouYouYP1(customer_id, manager_id, manager_mobile, belong_unit, oil_type, buy_volume, buy_car_type, buy_store_id, oil_online_price, buy_address, distance, trans_ton_fare, trans_ton_fare1, trans_fee, loop_buy_price, buy_amount, pay_mode, pay_company, pay_account, invoice_type, referee_id, referee_unit, remark, false, trans_cost_type, trans_fee_cost, trans_fee_unit_price, false, dyyf1, chengYunSId, goodsId, "1", "1", gmsl));
        } else if (trans_cost_type.equals("3")) {
            // 固定运费
            return JSONUtil.toJSON(new NewGouYouYP1(customer_id, manager_id, manager_mobile, belong_unit, oil_type, buy_volume, buy_car_type, buy_store_id, oil_online_price, buy_address, distance, trans_fare, trans_ton_fare1, trans_fee, loop_buy_price, buy_amount, pay_mode, pay_company, pay_account, invoice_type, referee_id, referee_unit, remark, false, true, trans_cost_type, trans_fee_cost, trans_fee_unit_price, dyyf1, chengYunSId, goodsId, "1", "1", gmsl));
        } else {
            // For any other cost type the data parameter is sent as an empty string.
            return "";
        }
    }


    private void requestAddressData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customer_id", keHuId);
        map.put("approve_state", "2");       // 已审批
        new Pager().newBuidler()
                .putParams(map)
                .setUrl(Contants.API.CUXIAOQIANZHISP)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener() {
                    @Override
                    public void load(List data, int totalPage) {
                        // 只有一个地址时直接选中
                        if (data != null && data.size() != 0 && data.size() <= 1) {
                            qianZhiShenPi = (QianZhiShenPi) data.get(0);
                            mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();
                            mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();
                            initXGDetail(qianZhiShenPi);
                            initYk();
                            checkYkList();
                        }
                    }

                    @Override
                    public void refresh(List data, int totalPage) {

                    }

                    @Override
                    public void loadMore(List data, int totalPage) {

                    }
                })
                .setRefreshLayout(new MaterialRefreshLayout(getActivity()))
                .build(getActivity(), new TypeToken<Page<QianZhiShenPi>>() {
                }.getType())
                .request();
    }

    // 只有一个油库时直接选中
    private void checkYkList() {
        // Runs after initYk and clears carrier and quantity. With exactly one store it sets that
        // store and its distance again and chains to checkCYSList; with several, initYk's first
        // store stays and the carrier is left to the user.
        clearContent03();
        mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();
        if (mOilStoreListBeanData != null && mOilStoreListBeanData.size() != 0 && mOilStoreListBeanData.size() <= 1) {
            youKuId = mOilStoreListBeanData.get(0).getStore_id();
            textYouKu.setText(mOilStoreListBeanData.get(0).getStore_name());
            textJuLi.setText(mOilStoreListBeanData.get(0).getGuess_distance());
            juli = new Double(mOilStoreListBeanData.get(0).getGuess_distance());
            checkCYSList();
        }
    }

    // 只有一个承运商时直接选中
    private void checkCYSList() {
        // Clears quantity and total first, then auto-picks the carrier only when the list has
        // exactly one entry.
        clearContent04();
        mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();
        if (mTransCompanyListBeenData != null && mTransCompanyListBeenData.size() != 0 && mTransCompanyListBeenData.size() <= 1) {
            chengYunSId = mTransCompanyListBeenData.get(0).getCompany_id();
            textCYS.setText(mTransCompanyListBeenData.get(0).getCompany_name());
        }
    }

    // 软键盘
    private void setSoftKeyBoardListener() {
        softKeyBoardListener = new SoftKeyBoardListener(context);
        softKeyBoardListener.setListener(new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
            }

            @Override
            public void keyBoardHide(int height) {
            }
        });
    }
}
