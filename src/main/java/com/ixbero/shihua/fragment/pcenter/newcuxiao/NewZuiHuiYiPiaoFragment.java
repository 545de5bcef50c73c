/*
 * Drives a promotional oil-purchase order screen hosted in NewZuiHuiCuXiaoActivity. The promoted
 * goods, favoured unit price and oil type come from the host's zuiHui record, while the customer,
 * manager, invoice-type and payment-mode lists come from a form request keyed by goods_id. The
 * user then works down a fixed chain: customer, delivery-address record, oil store, carrier,
 * quantity. Each result arrives in onActivityResult or a dialog callback and clears everything
 * below it through the clearContent variants. Freight is fetched on demand by requestYunFei; its
 * response fixes trans_cost_type and the freight figures, which refresh1 combines with the unit
 * price, regional difference upAmount and quantity ypsl into the sale unit price and total.
 * request() validates the displayed texts in order, and requestBuy() posts them as JSON built by
 * toJson according to the freight type.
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
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewZuiHuiCuXiaoActivity;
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

/**
 * 最惠一票即送购油
 */

@ContentView(R.layout.fragment_zuihui_ypjs_cuxiaogouyou)
public class NewZuiHuiYiPiaoFragment extends BaseFragment {

    private static final String TAG = "NewZuiHuiCuXiaoActivity";
    /**
     * Host activity, set by the cast in init(). Its zuiHui record supplies the goods id, prices
     * and oil type, and it is finished after an order succeeds.
     */
    private NewZuiHuiCuXiaoActivity context;

    // Title
    @ViewInject(R.id.ac_ypjs_title)
    private CustomTitle customTitle;

    // 客户ID
    private String keHuId;
    // 客户经理ID
    private String khjlId;

    // 客户信息
    @ViewInject(R.id.ac_ypjs_select)
    private TextView textSelect;
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKeHu;
    /**
     * Manager name, filled from the chosen customer or from a MANAGER result and read back as
     * kehuJl in request().
     */
    @ViewInject(R.id.ac_ypjs_kehu_manager)
    private TextView textKeHuJL;
    @ViewInject(R.id.ac_ypjs_select_kehujl)
    private TextView textSelectKHJL;
    @ViewInject(R.id.ac_ypjs_phone_num)
    private TextView textPhoneNum;
    /**
     * Unit name, set together with jgid from either the customer or the manager result.
     */
    @ViewInject(R.id.ac_ypjs_jigou)
    private TextView textJG;
    /**
     * Editable paying company; request() sends its trimmed text as payItd, or "" when it is blank.
     */
    @ViewInject(R.id.ac_ypjs_pay_ltd)
    private EditText textPayLTD;
    @ViewInject(R.id.ac_ypjs_pay_zh)
    private EditText textPayZH;

    // 配送地址
    @ViewInject(R.id.ac_ypjs_address)
    private TextView textPSDZ;
    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView textSelectAdr;

    // 推荐人信息
    @ViewInject(R.id.ac_ypjs_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_ypjs_tuijianren_ltd)
    private TextView textTJRLTD;
    @ViewInject(R.id.ac_ypjs_tuijianren_select)
    private TextView textTjrSelect;

    // 前置审批信息
    private QianZhiShenPi qianZhiShenPi;
    /**
     * Row holding the freight unit price; requestYunFei shows it for freight types 1 and 2 and
     * hides it for type 3.
     */
    @ViewInject(R.id.ac_new_ypjs_yfdj_ll)
    private LinearLayout linearLayoutYF;
    /**
     * Selected carrier id; "" means none is chosen. It starts as "" rather than null, so the
     * equals() comparison in the carrier dialog is not made on null. clearContent, clearContent02
     * and clearContent03 reset it to "".
     */
    private String chengYunSId = "";

    // 油品信息
    // 油品类型ID
    private String youPinId;
    /**
     * Oil type name from the promotion; request() reads it into yp.
     */
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textYP;

    // 购买信息
    private String chexingType = "";
    @ViewInject(R.id.ac_jj_txkh_dqcj)
    private TextView textDQCJ;
    @ViewInject(R.id.ac_jj_txkh_hdj)
    private TextView textHDJ;
    /**
     * Oil unit price field, disabled in init(). Its text is the favoured price, and requestBuy
     * adds the regional difference to it.
     */
    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;
    /**
     * Quantity input. Its watcher parses the text into ypsl and wipes the freight and price
     * displays on every change.
     */
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;
    /**
     * Regional price difference of the selected oil store. It stays 0 until initYk or the store
     * dialog applies a store, so initData first shows the sale price as price + 0.
     */
    private float upAmount;
    // 是否是清空
    private boolean isClear;

    // 油库距离
    @ViewInject(R.id.ac_ypjs_juli)
    private TextView textJuLi;
    /**
     * Estimated distance of the selected store, parsed from guess_distance. It is sent to
     * requestYunFei and must be non-negative before refresh1 recomputes prices.
     */
    private double juli;

    // 运费信息
    @ViewInject(R.id.ac_ypjs_yunfei_sfc)
    private TextView textSFC;
    // 吨油运费
    @ViewInject(R.id.ac_ypjs_yunfei_dyyf)
    private TextView textDYYF;
    @ViewInject(R.id.ac_ypjs_yunfei_danjia)
    private TextView textYunFeiDJ;
    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text1)
    private TextView textYD;
    @ViewInject(R.id.ac_ypjs_yunfei)
    private TextView textYunFei;
    @ViewInject(R.id.ac_ypjs_xiaoshou_jiage)
    private TextView textXSDJ;
    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textCountMoney;

    // 付款信息
    @ViewInject(R.id.ac_ypjs_pay_model)
    private RelativeLayout layoutPayModel;
    /**
     * Shows the chosen payment mode label; request() rejects it while it still holds the
     * placeholder text.
     */
    @ViewInject(R.id.ac_ypjs_pay_type)
    private TextView textPayType;
    @ViewInject(R.id.ac_ypjs_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;
    @ViewInject(R.id.ac_ypjs_fapiao_type)
    private TextView textFPType;
    /**
     * Label read from textPayType only to detect the placeholder; the code sent with the order is
     * payType.
     */
    private String payType1;
    /**
     * Payment mode code (field_value) set by initPayModel or the payment dialog; this code, not
     * the label, goes into the order.
     */
    private String payType;
    private String payItd;
    private String payZh;
    private String fpType;

    // 备注信息
    @ViewInject(R.id.ac_ypjs_beizhu)
    private TextView textBZ;
    private String bz;

    /**
     * Submit button; the agreement checkbox listener enables it only while the box is checked.
     */
    @ViewInject(R.id.ac_ypjs_btn)
    private Button mButton;

    // 推荐人ID
    private String tuijianrenId;

    // 参数
    private String youKu;
    private String psdz;
    private String yp;
    private String gmsl;
    // 油品单价
    private String ypdj;
    private String kehu;
    private String kehuJl;
    private String phoneNum;
    private String jg;
    private String xsdj;
    private String yunfei;
    private String yunfeidj;
    private String countMoney;

    /**
     * Unit code used as unitCode in the order and as accept_branch for the contract screens. A
     * MANAGER result overrides the value taken from the customer.
     */
    private String jgid;

    /**
     * Unit code of the chosen customer, sent as branch_code in the freight request.
     */
    private String belongUnit;
    /**
     * Promoted goods id from zuiHui; used by requestForm and written into the order.
     */
    private String goodsId;

    private String chexing;
    private float topjg;
    private float buttomjg;
    /**
     * Total freight for type 3, equal to the package price whatever the quantity.
     */
    private double countYunfei1;
    /**
     * Freight total for types other than 3, computed in refresh1 as per-ton freight times
     * quantity.
     */
    private BigDecimal countYunfei;
    /**
     * Selected oil store id; "" means none. It is set by initYk, the store dialog or checkYkList,
     * and cleared by clearContent and clearContent02.
     */
    private String youKuId = "";
    /**
     * Quantity parsed from editGMSL. It is 0 when the field is empty or holds just ".", and the
     * freight button refuses to run at 0.
     */
    private double ypsl;
    /**
     * Exact order total, the displayed sale unit price times the quantity; every clearContent
     * variant resets it to zero.
     */
    private BigDecimal countMoney1;
    /**
     * Sale unit price computed in refresh1 as ypdj1 + dyyf + trans_fee_unit_price + upAmount, then
     * shown rounded by initXSDJ.
     */
    private float xsdj1;
    @ViewInject(R.id.ac_gouyou_xieyi)
    private TextView textXY;
    @ViewInject(R.id.ac_gouyou_xieyi_cb)
    private CheckBox cbXy;
    // 客户原价
    private float originalPrice;
    // 油品默认单价
    private float price;
    private float priceUnit;
    private String juLi;
    private String tjr;
    private String tjrLtd;
    @ViewInject(R.id.ac_gaokehushu)
    private TextView textGKHS;
    // 电子销售合同
    @ViewInject(R.id.ac_dianzi_xiaoshouhetong)
    private TextView textDZXSHT;
    @ViewInject(R.id.ac_ypjs_goumai_getprice)
    private TextView textGetPrice;
    /**
     * Freight unit price taken from the field that matches the freight type: getTrans_unit_fare
     * for type 1, getTrans_one_fare for type 2 and getPackage_price for type 3. It is sent three
     * times as the order's freight unit price.
     */
    private float yunfeidanjia;
    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text)
    private TextView textYDGL;
    @ViewInject(R.id.ac_ypjs_jiage_jg)
    private TextView textYPDJJG;
    @ViewInject(R.id.ac_ypjs_chexing)
    private TextView textCHEXING;
    @ViewInject(R.id.ac_ypjs_youpin_cgyk_rl)
    private RelativeLayout layoutCGYK;
    /**
     * Shows the chosen store name, or the placeholder restored by clearContent and clearContent02.
     */
    @ViewInject(R.id.ac_ypjs_youpin_cgyk)
    private TextView textYouKu;
    /**
     * Oil unit price used in the refresh1 formulas; it is assigned only in initData, from the
     * favoured price.
     */
    private float ypdj1;
    // 承运商
    @ViewInject(R.id.ac_ypjs_youpin_cys_rl)
    private RelativeLayout layoutCYS;
    @ViewInject(R.id.ac_ypjs_youpin_cys)
    private TextView textCYS;
    /**
     * Per-ton freight parsed from oil_ton_fare in the freight response. It is multiplied by ypsl
     * for the freight total and added into the sale unit price.
     */
    private float dyyf;
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutYP;
    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutYK;
    // 吨油运费
    private String dyyf1;
    // 运费类型
    private String trans_cost_type;
    // 运费
    private String trans_fee_cost;
    /**
     * Freight unit-price component from the freight response. refresh1 parses it with new Float
     * and adds it to the sale unit price, so it must be a numeric string whenever trans_cost_type
     * is set.
     */
    private String trans_fee_unit_price;
    // 键盘监听
    private SoftKeyBoardListener softKeyBoardListener;
    /**
     * Triggers requestYunFei once customer, address record, store, carrier and a positive quantity
     * are all present.
     */
    @ViewInject(R.id.text_get_yunfeidata)
    private TextView textGetYunFeiData;
    /**
     * Shows the freight type name; clearContent05 empties it on each quantity edit.
     */
    @ViewInject(R.id.ac_ypjs_jjms)
    private TextView textJJMS;

    // 选择优惠券
    @ViewInject(R.id.fg_shenpi3_yhmoney1)
    private TextView textSelectYHQ;

    // 油品类型、油库、承运商
    private List<QianZhiShenPiForm.OilTypeListBean> mOilTypeListBeanListData = new ArrayList<>();
    /**
     * Oil stores of the current delivery-address record. The list is replaced whenever a record is
     * applied, and the store dialog indexes into it by position.
     */
    private List<QianZhiShenPi.OilStoreListBean> mOilStoreListBeanData = new ArrayList<>();
    /**
     * Carriers of the current delivery-address record; the carrier dialog maps the tapped position
     * straight into this list.
     */
    private List<QianZhiShenPi.TransCompanyListBean> mTransCompanyListBeenData = new ArrayList<>();
    // 发票信息
    private List<AllGouYouForm.DataBean.PayInvoiceListBean> mPayInvoiceListBeanListData = new ArrayList<>();
    // 付款类型
    private List<AllGouYouForm.DataBean.PayModeListBean> mPayModeListBeanListData = new ArrayList<>();
    // 客户经理
    private List<AllGouYouForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();
    /**
     * Customers returned by requestForm; initCustomer applies the list automatically only when it
     * has exactly one entry.
     */
    private List<AllGouYouForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the layout named in @ContentView and fills every @ViewInject field, so
        // the view fields can be used only after this returns.
        return x.view().inject(this, inflater, container);
    }

    /**
     * Uses the injected views and needs the host to be NewZuiHuiCuXiaoActivity; any other host
     * makes the cast throw ClassCastException.
     */
    @Override
    public void init() {
        // 获取Activity
        this.context = (NewZuiHuiCuXiaoActivity) getActivity();

        // The unit price comes from the promotion, so the field is locked against editing.
        editYPDJ.setEnabled(false);

        // initData reads context.zuiHui and so relies on the cast above; the listeners are
        // attached afterwards.
        initData();
        initListener();
    }

    /**
     * Seeds the prices from the promotion and starts the form request. For example, a favoured
     * price of 7.5 with upAmount still 0 shows 7.5 as the default price, the unit price and the
     * sale price.
     */
    private void initData() {
        // The chained assignment gives ypdj1 and price the same favoured price.
        ypdj1 = price = context.zuiHui.getFavored_price();
        originalPrice = context.zuiHui.getOriginal_price();
        goodsId = context.zuiHui.getGoods_id();
        // 地区差价设置
        textDQCJ.setText(FloatUtil.subZeroAndDot("" + upAmount));
        // 默认单价\油品单价设置
        textHDJ.setText(FloatUtil.subZeroAndDot("" + price));
        // 默认单价\油品单价设置
        editYPDJ.setText(FloatUtil.subZeroAndDot("" + price));
        // 销售单价设置
        textXSDJ.setText(FloatUtil.subZeroAndDot("" + (price + upAmount)));
        // 油品类型名称设置
        textYP.setText(context.zuiHui.getOil_name());
        // 油品类型ID设置
        youPinId = context.zuiHui.getOil_type();
        // 请求表单
        requestForm(goodsId);
    }

    /**
     * Posts sales_type and goods_id. The response replaces the customer, manager, invoice and
     * payment lists as a whole, so until it arrives the invoice and payment dialogs open with no
     * items.
     */
    private void requestForm(String goodsId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sales_type", 2);
        params.put("goods_id", goodsId);
        okHttpHelper.post(Contants.API.ALLGOUYOUFORM, params, new SpotsCallback<AllGouYouForm>(getActivity()) {
            // All four lists are assigned before initCustomer runs, because it needs the invoice
            // and payment lists to turn the customer's codes into labels.
            @Override
            public void onSuccess(String result, AllGouYouForm form) throws IOException {
                // 客户集合
                mCustomerListBeenData = form.getData().getCustomer_list();
                // 客户经理集合
                mManagerListBeenData = form.getData().getManager_list();
                // 发票信息集合
                mPayInvoiceListBeanListData = form.getData().getPay_invoice_list();
                // 付款方式集合
                mPayModeListBeanListData = form.getData().getPay_mode_list();

                // 客户 客户经理 发票 付款方式初始化
                initCustomer();
            }
        });
    }

    private void initCustomer() {
        // Customer fields are filled automatically only for exactly one customer. Otherwise the
        // user picks one through request code CUSTOMER.
        if (mCustomerListBeenData.size() == 1) {
            // Uses the same field mapping as the CUSTOMER branch of onActivityResult, except that
            // nothing downstream is cleared first.
            AllGouYouForm.DataBean.CustomerListBean customerListBean = mCustomerListBeenData.get(0);
            // 客户（公司）ID
            keHuId = customerListBean.getCustomer_id();
            // 客户经理ID
            khjlId = customerListBean.getManager_id();
            // 所属单位code
            belongUnit = customerListBean.getUnit_code();
            // 客户（公司）名
            textKeHu.setText(customerListBean.getCustomer_name());
            // 付款企业
            textPayLTD.setText(customerListBean.getPay_company());
            // 付款账号
            textPayZH.setText(customerListBean.getPay_account());
            // 客户经理
            textKeHuJL.setText(customerListBean.getManager_name());
            // 机构名
            textJG.setText(customerListBean.getUnit_name());
            // 机构id
            jgid = customerListBean.getUnit_code();
            // 联系方式
            textPhoneNum.setText(customerListBean.getManager_phone());
            // 发票类型
            initFPLX(customerListBean.getInvoice_type());
            // 付款方式
            initPayModel(customerListBean.getPay_mode());
        }
    }

    // 请求油品类型
    private void requestOilType(String storeId) {
        // Posts store_id and keeps the returned oil type list. The assignment comes before the
        // null check, so a null list replaces the previous one.
        HashMap<String, Object> params = new HashMap<>();
        params.put("store_id", storeId);
        okHttpHelper.post(Contants.API.QIANZHISPFORM, params, new SpotsCallback<QianZhiShenPiForm>(getActivity()) {
            @Override
            public void onSuccess(String result, QianZhiShenPiForm qianZhiShenPiForm) throws IOException {
                mOilTypeListBeanListData = qianZhiShenPiForm.getOil_type_list();
                if (mOilTypeListBeanListData == null) {
                    return;
                }
            }
        });
    }

    /**
     * Posts customer, volume, store, oil type and belong_unit with buy_order_type "1". The
     * response is only checked for empty max, min and normal prices; none of its values are stored
     * or shown.
     */
    private void requestPrice(String customerId, String buyVolume, String storeId, String oilType, String belongUnit) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", customerId);
        params.put("buy_volume", buyVolume);
        params.put("store_id", storeId);
        params.put("oil_type", oilType);
        params.put("belong_unit", belongUnit);
        params.put("buy_order_type", "1");
        okHttpHelper.post(Contants.API.NORMALPRICEV2, params, new SpotsCallback<NormalPrice>(getActivity()) {
            @Override
            public void onSuccess(String result, NormalPrice normalPrice) throws IOException {
                if (TextUtils.isEmpty(normalPrice.getOil_max_price()) || TextUtils.isEmpty(normalPrice.getOil_min_price()) || TextUtils.isEmpty(normalPrice.getNormal_price())) {
                    return;
                }
                // Reached only when all three price strings are non-empty; the success path logs
                // and does nothing more.
                LogU.e("onSuccess", "0000000000000000000000000000000000");

            }
        });
    }

    // 请求运费详情
    private void requestYunFei(String companyId, String guessDistance, String buyVolume, String buyOilType) {
        // Besides its arguments, it reads youKuId, keHuId and belongUnit from the fragment, so
        // these must be set before the call; the freight button checks the first two.
        HashMap<String, Object> params = new HashMap<>();
        // 承运商id
        params.put("company_id", companyId);
        params.put("guess_distance", guessDistance);
        params.put("buy_volume", buyVolume);
        // 购油油品类型
        params.put("buy_oil_type", buyOilType);
        params.put("buy_store_id", youKuId);
        // 客户ID
        params.put("customer_id", keHuId);
        // 所属单位
        params.put("branch_code", belongUnit);
        okHttpHelper.post(Contants.API.YUNFEIDETAILV2, params, new SpotsCallback<YunFei>(getActivity()) {
            // The freight strings and trans_cost_type are stored before refresh1 runs, because
            // refresh1 returns early while the freight type is empty.
            @Override
            public void onSuccess(String result, YunFei yunFei) throws IOException {

                // 运费类型名称
                textYD.setText(yunFei.getTrans_cost_type_name());
                // The freight type name appears in two views; only textJJMS is also cleared on
                // quantity edits.
                textJJMS.setText(yunFei.getTrans_cost_type_name());
                // 吨油运费
                textDYYF.setText(yunFei.getOil_ton_fare());
                // Re-parses the text just set. An empty or non-numeric oil_ton_fare makes new
                // Float throw NumberFormatException.
                dyyf = new Float(textDYYF.getText().toString().trim());
                // 运费类型
                trans_cost_type = yunFei.getTrans_cost_type();
                // textSFC shows trans_fee_cost as returned; the same string is kept in
                // trans_fee_cost for the order.
                textSFC.setText(yunFei.getTrans_fee_cost());
                // 运费
                trans_fee_unit_price = yunFei.getTrans_fee_unit_price();
                trans_fee_cost = yunFei.getTrans_fee_cost();
                // 按运费类型显示运费单价
                if (yunFei.getTrans_cost_type().equals("1")) {
                    // For types 1 and 2 the unit-price row is visible and refresh1 computes the
                    // freight total. For type 3 the row is hidden and the package price is shown
                    // as the freight itself.
                    linearLayoutYF.setVisibility(View.VISIBLE);
                    textYunFeiDJ.setText(yunFei.getTrans_unit_fare());
                    // new Float fails on an empty or non-numeric fare in the same way as the
                    // per-ton freight above.
                    yunfeidanjia = new Float(yunFei.getTrans_unit_fare());
                } else if (yunFei.getTrans_cost_type().equals("2")) {
                    linearLayoutYF.setVisibility(View.VISIBLE);
                    textYunFeiDJ.setText(yunFei.getTrans_one_fare());
                    yunfeidanjia = new Float(yunFei.getTrans_one_fare());
                } else if (yunFei.getTrans_cost_type().equals("3")) {
                    linearLayoutYF.setVisibility(View.GONE);
                    textYunFeiDJ.setText(yunFei.getPackage_price());
                    yunfeidanjia = new Float(yunFei.getPackage_price());
                    // For type 3 the package price is the whole freight, whatever the quantity. A
                    // package price of 300 displays as "300.0" because the double is concatenated
                    // into a string. For any type other than 1, 2 or 3 the freight displays stay
                    // unchanged, yet refresh1 still runs.
                    countYunfei1 = new Double(yunFei.getPackage_price());
                    textYunFei.setText(countYunfei1 + "");
                }
                // Recomputes freight, sale unit price and total from the values just stored.
                refresh1();
            }
        });
    }

    // 重新计算
    private void refresh1() {
        // Nothing can be computed until a delivery-address record exists and a freight response
        // has set trans_cost_type.
        if (qianZhiShenPi == null || TextUtils.isEmpty(trans_cost_type)) {
            return;
        }
        // For type 3 the freight total was already set from the package price, so only the sale
        // unit price is recalculated here.
        if (trans_cost_type.equals("3")) {
            // These are non-negative guards; the float and double fields default to 0, so they
            // pass even before real values arrive.
            if (ypdj1 >= 0 && yunfeidanjia >= 0 && juli >= 0) {
                // Example: ypdj1 7.5, dyyf 0.2, trans_fee_unit_price "0.1" and upAmount 0.3 give
                // about 8.1, which initXSDJ rounds to two decimals with HALF_UP.
                xsdj1 = ypdj1 + dyyf + new Float(trans_fee_unit_price) + upAmount;
                initXSDJ();
            }
        } else {
            if (yunfeidanjia >= 0 && ypsl >= 0 && juli >= 0) {
                // Going through Float.toString and Double.toString keeps the decimal text. For
                // example, dyyf 0.2 and ypsl 30 multiply as 0.2 × 30.0 = 6.00, with no binary
                // noise.
                BigDecimal a = new BigDecimal(Float.toString(dyyf));
                BigDecimal b = new BigDecimal(Double.toString(ypsl));
                countYunfei = a.multiply(b);
                // compareTo ignores scale, so a product such as 0.00 counts as zero, where
                // equals(BigDecimal.ZERO) would not.
                if (countYunfei.compareTo(BigDecimal.ZERO) == 0) {
                    // Shown as "0" because the ".00" pattern in initYunfei would print ".00" for
                    // zero.
                    textYunFei.setText("0");// 运费为0时直接显示0
                } else {
                    initYunfei();
                }
            }
            if (ypdj1 >= 0 && yunfeidanjia >= 0 && juli >= 0) {
                xsdj1 = ypdj1 + dyyf + new Float(trans_fee_unit_price) + upAmount;
                initXSDJ();
            }
        }
        // The total multiplies the displayed, already rounded sale unit price rather than xsdj1,
        // so the total and the unit price agree on screen. Example: "8.10" × 30.0 = 243.000, which
        // initCountMoney formats as 243.00. The BigDecimal constructor needs textXSDJ to hold a
        // number, as written by initXSDJ in the steps above.
        if (xsdj1 >= 0 && ypsl >= 0) {
            BigDecimal c = new BigDecimal(textXSDJ.getText().toString().trim());
            BigDecimal d = new BigDecimal(Double.toString(ypsl));
            countMoney1 = c.multiply(d);
            initCountMoney();
        }
    }

    // 销售单价
    private void initXSDJ() {
        // Same HALF_UP rounding as the totals. Values below 1 print without a leading zero, e.g.
        // 0.5 gives ".50".
        DecimalFormat df = new DecimalFormat(".00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        // format(xsdj1) widens the float to double, so a value such as 8.1f rounds to 8.10 under
        // HALF_UP despite its binary tail.
        String zhixin_price = df.format(xsdj1);
        textXSDJ.setText(FloatUtil.subZeroAndDot(zhixin_price));
    }

    // 总金额
    private void initCountMoney() {
        // Formats the exact BigDecimal total. HALF_UP turns 243.005 into 243.01, and a value below
        // 1 such as 0.5 prints as ".50".
        DecimalFormat df = new DecimalFormat(".00");
        // 设置舍入方式
        df.setRoundingMode(RoundingMode.HALF_UP);
        String total_price = df.format(countMoney1);
        textCountMoney.setText(FloatUtil.subZeroAndDot(total_price));
    }

    // 运费
    private void initYunfei() {
        // Applies the same two-decimal HALF_UP formatting to countYunfei; refresh1 shows a zero
        // freight as "0" directly and does not call this.
        DecimalFormat df = new DecimalFormat(".00");
        // 设置舍入方式
        df.setRoundingMode(RoundingMode.HALF_UP);
        String total_price = df.format(countYunfei);
        textYunFei.setText(FloatUtil.subZeroAndDot(total_price));
    }

    // 默认选中第一个油库
    private void initYk() {
        // Preselects the first store of the current address record and resets the price displays
        // for its regional difference. A null or empty store list leaves the previous store state
        // untouched.
        if (mOilStoreListBeanData == null) {
            return;
        }
        if (mOilStoreListBeanData.size() < 1) {
            return;
        }
        QianZhiShenPi.OilStoreListBean data = mOilStoreListBeanData.get(0);
        // 油库
        textYouKu.setText(data.getStore_name());
        // 油库id
        youKuId = data.getStore_id();

        // Example: price 7.5 and up_amount 0.3 give a displayed sale unit price of about 7.8 in
        // the lines below.
        upAmount = data.getUp_amount();
        LogU.e("initYk()地区差价==", "" + upAmount);
        // 地区差价设置
        textDQCJ.setText(FloatUtil.subZeroAndDot("" + upAmount));

        // 默认单价\油品单价设置
        textHDJ.setText(FloatUtil.subZeroAndDot("" + price));
        // 默认单价\油品单价设置
        editYPDJ.setText(FloatUtil.subZeroAndDot("" + price));

        // 销售单价设置
        textXSDJ.setText(FloatUtil.subZeroAndDot("" + (price + upAmount)));

        // guess_distance must be numeric, because new Double throws on empty or non-numeric text.
        // The parsed distance feeds the freight request.
        juli = new Double(data.getGuess_distance());
        textJuLi.setText(data.getGuess_distance());
    }

    // 初始化发票类型
    private void initFPLX(String id) {
        // Linear search by field_value; the first match sets both the label and fapiaoType. With
        // no match, or before the form response fills the list, the previous invoice type stays.
        for (AllGouYouForm.DataBean.PayInvoiceListBean payInvoiceListBean : mPayInvoiceListBeanListData) {
            if (id.equals(payInvoiceListBean.getField_value())) {
                textFPType.setText(payInvoiceListBean.getField_text());
                fapiaoType = payInvoiceListBean.getField_value();
                return;
            }
        }
    }

    // 初始化付款方式
    private void initPayModel(String id) {
        // Same lookup for the payment mode: the first entry whose field_value equals id sets the
        // label and payType, and no match leaves both as they were.
        for (AllGouYouForm.DataBean.PayModeListBean payModeListBean : mPayModeListBeanListData) {
            if (id.equals(payModeListBean.getField_value())) {
                textPayType.setText(payModeListBean.getField_text());
                payType = payModeListBean.getField_value();
                return;
            }
        }
    }

    // 监听
    private void initListener() {

        // 点击购油服务协议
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
                // The picked customer comes back under CUSTOMER as a serialized BuyForm customer
                // and is applied in onActivityResult.
                Intent intent = new Intent(getActivity(), CustomerActivity.class);
                intent.putExtra("issale", 0);
                intent.putExtra("isypjs", 1);
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });

        // 配送地址
        textSelectAdr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address screen is scoped by customer_id, so a customer has to be chosen
                // first.
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                    return;
                }
                // Also passes the promotion's oil type as youpinid.
                Intent intent = new Intent(getActivity(), SelectYPJSYunFeiCuXiaoActivity.class);
                intent.putExtra("issale", 0);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("youpinid", youPinId);
                // The reply comes back under QIANZHISHENPI carrying a QianZhiShenPi record.
                startActivityForResult(intent, ActivitySign.Result.QIANZHISHENPI);
            }
        });

        // 查询推荐人
        textTjrSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lookup searches by the typed name, so an empty field is refused.
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请输入推荐人");
                    return;
                }
                Intent intent = new Intent(getActivity(), TuijianrenChaXunActivity.class);
                tjr = textTJR.getText().toString().trim();
                intent.putExtra("tuijianren", tjr);
                // The chosen referee returns under TUIJIANREN.
                startActivityForResult(intent, ActivitySign.Result.TUIJIANREN);
            }
        });
        // This watcher also fires on the setText in the TUIJIANREN result, which is why that
        // branch assigns tuijianrenId only after setting the name.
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

        // 选择优惠券
        textSelectYHQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in this order: customer, oil type, store, quantity, unit price. The
                // first missing item is reported and nothing opens.
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择用户");
                    return;
                }
                if (TextUtils.isEmpty(youPinId)) {
                    ToastUtils.show(getActivity(), "请选择购买油品");
                    return;
                }
                if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(getActivity(), "请选择采购油库");
                    return;
                }
                // gmsl keeps the raw text, which is passed to the coupon screen as volume.
                gmsl = editGMSL.getText().toString().trim();
                if (TextUtils.isEmpty(gmsl)) {
                    ToastUtils.show(getActivity(), "请输入秒杀份数");
                    return;
                }
                if (TextUtils.isEmpty(editYPDJ.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "油品单价不能为空");
                    return;
                }
                // isClear is reset before the coupon screen opens; its result comes back under
                // YHQ.
                isClear = false;
                Intent i = new Intent(getActivity(), SelectYouHuiQuanForLXRActivity.class);
                i.putExtra("customer_id", keHuId);
                i.putExtra("volume", gmsl);
                i.putExtra("youpinid", youPinId);
                i.putExtra("youkuid", youKuId);
                startActivityForResult(i, ActivitySign.Result.YHQ);
            }
        });

        // 查询采购油库
        layoutCGYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store picker needs an address record, and a record with a null carrier list
                // is refused.
                if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                    return;
                }
                if (qianZhiShenPi.getTrans_company_list() == null) {
                    ToastUtils.show(getActivity(), "选择的配送地址没有承运商无效！");
                    return;
                }
                // The dialog items are the store names in list order, so the tapped index maps
                // straight into mOilStoreListBeanData.
                showOilStoreList(oilStoreListBeanListData());
            }
        });

        // 查询承运商
        layoutCYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A carrier can be chosen only after an address record and a store.
                if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(getActivity(), "请选择采购油库");
                    return;
                }
                showTransCompanyList(transCompanyListBeanListData());
            }
        });

        // 付款方式

        layoutPayModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the labels from the payment list loaded by requestForm.
                showPayList(payModeListBeanListDataToArray());
            }
        });

        // 发票类型
        layoutFaPiaoType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the labels from the invoice list loaded by requestForm.
                showFaPiaoTypeList(payInvoiceListBeanListData());
            }
        });

        // 秒杀份数
        editGMSL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit wipes the freight, sale price and total, so after changing the
                // quantity the freight must be fetched again before submitting.
                clearContent05();
                String ypslStr = "";
                // Example: "12." is trimmed to "12" and parsed to 12.0, while a lone "." becomes
                // "" and gives 0.
                if (s.length() > 0) {
                    String ypslOld = editGMSL.getText().toString().trim();
                    // 去掉末尾的小数点
                    if ((ypslOld.substring(ypslOld.length() - 1, ypslOld.length())).equals(".")) {
                        ypslStr = ypslOld.substring(0, ypslOld.length() - 1);
                    } else {
                        ypslStr = ypslOld;
                    }
                    ypsl = ypslStr.isEmpty() ? 0 : new Double(ypslStr);
                    textCountMoney.setText("");
                    countMoney1 = new BigDecimal(Double.toString(0));
                } else {
                    // An empty field gives 0, which the freight button rejects.
                    ypsl = 0;
                }
            }
        });

        // 协议勾选后才能购买
        cbXy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The button follows the agreement checkbox: background, clickability and the
                // enabled flag change together.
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

        // 购买
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // request() validates the form and only then calls requestBuy.
                request();
            }
        });

        // 电子销售合同
        textDZXSHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // textKeHu holds this placeholder until a customer is applied, so comparing
                // against it detects that none is chosen.
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(getActivity(), "请选择客户名称");
                    return;
                }
                // Opens the electronic sales contract for the customer and unit, with pjfgs "1";
                // GaoKeHuShuActivity below receives "2".
                Intent i = new Intent(getActivity(), GouYouDianZiXiaoShouHeTongActivity.class);
                i.putExtra("customer_id", keHuId);
                i.putExtra("accept_branch", jgid);
                i.putExtra("pjfgs", "1");
                startActivity(i);
            }
        });

        textGKHS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(getActivity(), "请选择客户名称");
                    return;
                }
                Intent i = new Intent(getActivity(), GaoKeHuShuActivity.class);
                i.putExtra("customer_id", keHuId);
                i.putExtra("accept_branch", jgid);
                i.putExtra("pjfgs", "2");
                startActivity(i);
            }
        });

        // 获取运费数据
        textGetYunFeiData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The guards mirror what requestYunFei needs: customer, address record, store and
                // carrier, then a positive quantity.
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                    return;
                }
                if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                    return;
                }
                if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(getActivity(), "请选择采购油库");
                    return;
                }
                if (TextUtils.isEmpty(chengYunSId)) {
                    ToastUtils.show(getActivity(), "请选择承运商");
                    return;
                }

                if (ypsl <= 0) {
                    ToastUtils.show(getActivity(), "请填写购买吨数");
                    return;
                }
                // Distance and quantity are sent as Java number strings; for example, juli 12.5
                // and ypsl 30 become "12.5" and "30.0".
                requestYunFei(chengYunSId, juli + "", ypsl + "", youPinId);
            }
        });
    }

    // 选择客户之后
    private void clearContent() {
        // 配送地址 清空
        textPSDZ.setText("");
        // 审批信息
        qianZhiShenPi = null;
        // 采购油库
        textYouKu.setText("请选择采购油库");
        // Clearing the store id forces a new store choice before freight can be fetched or an
        // order submitted.
        youKuId = "";
        // 承运商
        textCYS.setText("请选择承运商");
        // With the carrier id emptied, the freight button and request() both stop at the carrier
        // check.
        chengYunSId = "";
        // 油品量
        editGMSL.setText("");

        // 总金额
        textCountMoney.setText("");
        // The editGMSL.setText("") above fires the quantity watcher, so clearContent05 also runs
        // and ypsl drops to 0 as part of this reset.
        countMoney1 = new BigDecimal(Double.toString(0));
    }

    // 选择配送地址之后
    private void clearContent02() {
        // 采购油库
        textYouKu.setText("请选择采购油库");
        // clearContent02 keeps the address record and clears from the store downward; its caller
        // then refills the stores and carriers.
        youKuId = "";
        // 承运商
        textCYS.setText("请选择承运商");
        chengYunSId = "";
        // 油品量
        editGMSL.setText("");

        // 总金额
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
    }

    // 选择完采购油库之后
    private void clearContent03() {
        // 承运商
        textCYS.setText("请选择承运商");
        // clearContent03 keeps the address and store and clears the carrier, quantity and total.
        chengYunSId = "";
        // 油品量
        editGMSL.setText("");
        // 总金额
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
    }

    // 选择完承运商之后
    private void clearContent04() {
        // 油品量
        editGMSL.setText("");
        // 总金额
        textCountMoney.setText("");
        // clearContent04 clears only the quantity and total; through the quantity watcher the
        // freight and price displays are emptied as well.
        countMoney1 = new BigDecimal(Double.toString(0));
    }

    // 油品量修改 文字改变时候
    private void clearContent05() {
        // clearContent05 empties all freight and price displays but not trans_cost_type or the
        // numeric fields behind them. request() then fails on the empty freight unit price until
        // freight is fetched again.
        textJJMS.setText("");
        // 运费单价
        textYunFeiDJ.setText("");
        // 吨油运费
        textDYYF.setText("");
        textSFC.setText("");
        // 运费
        textYunFei.setText("");
        // 销售单价
        textXSDJ.setText("");
        // 总金额
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));
    }

    // 选择油库列表
    private void showOilStoreList(String[] str) {
        new AlertDialog.Builder(getActivity())
                .setTitle("选择油库")
                .setItems(str, new DialogInterface.OnClickListener() {//添加列表
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Downstream data is cleared only when a different store is picked;
                        // choosing the same store again keeps the carrier and quantity.
                        if (!youKuId.equals(mOilStoreListBeanData.get(which).getStore_id())) {
                            // 清空数据
                            clearContent03();
                        }
                        youKuId = mOilStoreListBeanData.get(which).getStore_id();
                        textYouKu.setText(mOilStoreListBeanData.get(which).getStore_name());
                        textJuLi.setText(mOilStoreListBeanData.get(which).getGuess_distance());
                        juli = new Double(mOilStoreListBeanData.get(which).getGuess_distance());
                        // Distance and regional difference come from the chosen store; the
                        // displayed sale unit price is not recalculated here.
                        upAmount = mOilStoreListBeanData.get(which).getUp_amount();
                        textDQCJ.setText(FloatUtil.subZeroAndDot("" + upAmount));
                        LogU.e("选择油库后的地区差价==", "" + upAmount);
                    }
                })
                .show();
    }

    private String[] oilStoreListBeanListData() {
        // A null list yields an empty array, so the dialog opens with no items.
        String[] str = new String[mOilStoreListBeanData == null ? 0 : mOilStoreListBeanData.size()];
        for (int i = 0; i < str.length; i++) {
            str[i] = mOilStoreListBeanData.get(i).getStore_name();
        }
        return str;
    }

    // 选择发票类型列表
    private void showFaPiaoTypeList(String[] strs) {
        new AlertDialog.Builder(getActivity())
                .setTitle("发票类型")
                .setItems(strs, new DialogInterface.OnClickListener() {//添加列表
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index maps directly into the invoice list because the dialog items
                        // were built from it in the same order.
                        AllGouYouForm.DataBean.PayInvoiceListBean payInvoiceListBean = mPayInvoiceListBeanListData.get(which);
                        textFPType.setText(payInvoiceListBean.getField_text());
                        fapiaoType = payInvoiceListBean.getField_value();
                    }
                })
                .show();
    }

    private String[] payInvoiceListBeanListData() {
        String[] str = new String[mPayInvoiceListBeanListData.size()];
        for (int i = 0; i < str.length; i++) {
            str[i] = mPayInvoiceListBeanListData.get(i).getField_text();
        }
        return str;
    }

    // 选择承运商列表
    private void showTransCompanyList(String[] strs) {
        new AlertDialog.Builder(getActivity())
                .setTitle("选择承运商")
                .setItems(strs, new DialogInterface.OnClickListener() {//添加列表
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A different carrier clears the quantity and total; picking the same
                        // carrier keeps them.
                        if (!chengYunSId.equals(mTransCompanyListBeenData.get(which).getCompany_id())) { // 清空后面数据
                            clearContent04();
                        }
                        chengYunSId = mTransCompanyListBeenData.get(which).getCompany_id();
                        textCYS.setText(mTransCompanyListBeenData.get(which).getCompany_name());
                    }
                })
                .show();
    }

    private String[] transCompanyListBeanListData() {
        // A null carrier list yields an empty array and an empty dialog.
        String[] str = new String[mTransCompanyListBeenData == null ? 0 : mTransCompanyListBeenData.size()];
        for (int i = 0; i < str.length; i++) {
            str[i] = mTransCompanyListBeenData.get(i).getCompany_name();
        }
        return str;
    }


    // 选择付款方式列表
    private void showPayList(String[] strs) {
        new AlertDialog.Builder(getActivity())
                .setTitle("付款方式")
                .setItems(strs, new DialogInterface.OnClickListener() {//添加列表
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index maps into the payment list, which built the dialog items in
                        // the same order.
                        AllGouYouForm.DataBean.PayModeListBean payModeListBean = mPayModeListBeanListData.get(which);
                        textPayType.setText(payModeListBean.getField_text());
                        payType = payModeListBean.getField_value();
                    }
                })
                .show();
    }

    private String[] payModeListBeanListDataToArray() {
        String[] str = new String[mPayModeListBeanListData.size()];
        for (int i = 0; i < str.length; i++) {
            str[i] = mPayModeListBeanListData.get(i).getField_text();
        }
        return str;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch checks its own request code and RESULT_OK, so cancelled results change
        // nothing.
        super.onActivityResult(requestCode, resultCode, data);
        // 推荐人
        if (requestCode == ActivitySign.Result.TUIJIANREN && resultCode == getActivity().RESULT_OK) {
            // The referee arrives as a TuiJianRen extra; its name and unit are shown and its id is
            // kept for the order.
            TuiJianRen tuiJianRen = (TuiJianRen) data.getExtras().get("tuijianren");
            // This setText fires the referee-name watcher, which nulls tuijianrenId, so the id
            // must be assigned after it.
            textTJR.setText(tuiJianRen.getReferee_name());
            textTJRLTD.setText(tuiJianRen.getReferee_unit());
            tuijianrenId = tuiJianRen.getReferee_id();
        }
        // 配送地址
        if (requestCode == ActivitySign.Result.ADDRESS && resultCode == getActivity().RESULT_OK) {
            // This branch only updates the address text; stores, carriers and the address record
            // stay as they are.
            String address = data.getExtras().getString("address");
            // 配送地址
            textPSDZ.setText(address);
        }
        // 查询客户
        if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == getActivity().RESULT_OK) {
            // clearContent runs before the new customer's fields are filled, dropping the old
            // address record, store, carrier, quantity and total.
            BuyForm.DataBean.CustomerListBean customerListBean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
            // 清空之前的数据
            clearContent();
            // 客户（公司）ID
            keHuId = customerListBean.getCustomer_id();
            // 客户经理ID
            khjlId = customerListBean.getManager_id();
            // 所属单位code
            belongUnit = customerListBean.getUnit_code();
            // 客户（公司）名
            textKeHu.setText(customerListBean.getCustomer_name());
            // 付款企业
            textPayLTD.setText(customerListBean.getPay_company());
            // 付款账号
            textPayZH.setText(customerListBean.getPay_account());
            // 客户经理
            textKeHuJL.setText(customerListBean.getManager_name());
            // 机构名
            textJG.setText(customerListBean.getUnit_name());
            // 机构id
            jgid = customerListBean.getUnit_code();
            // 联系方式
            textPhoneNum.setText(customerListBean.getManager_phone());
            // 发票类型
            initFPLX(customerListBean.getInvoice_type());
            // 付款方式
            initPayModel(customerListBean.getPay_mode());
        }
        // 客户经理
        if (requestCode == ActivitySign.Result.MANAGER && resultCode == getActivity().RESULT_OK) {
            // A manager result replaces the manager name and id and the unit name and code,
            // leaving the customer untouched.
            Manager1 manager = (Manager1) data.getExtras().getSerializable("manager");
            // 客户经理
            textKeHuJL.setText(manager.getmanager_name());
            // 客户经理ID
            khjlId = manager.getmanager_id();
            // 机构名
            textJG.setText(manager.getUnit_name());
            // 机构id
            jgid = manager.getUnit_code();
        }
        // 选择配送地址
        if (requestCode == ActivitySign.Result.QIANZHISHENPI && resultCode == getActivity().RESULT_OK) {
            // The address record supplies the store and carrier lists; clearContent02 resets the
            // store, carrier, quantity and total before they are refilled.
            qianZhiShenPi = (QianZhiShenPi) data.getExtras().getSerializable("qianzhishenpi");
            // After the lists are replaced, initYk preselects the first store. checkYkList also
            // picks the carrier when there is exactly one store and one carrier. With several
            // stores, the first store stays selected and the carrier is left to the user.
            clearContent02();
            // 采购油库
            mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();
            // 承运商
            mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();
            // 配送地址
            initXGDetail(qianZhiShenPi);
            // 采购油库
            initYk();
            // 只有一个油库时自动选中
            checkYkList();
        }
        // 优惠券返回的数据
        if (requestCode == ActivitySign.Result.YHQ && resultCode == getActivity().RESULT_OK) {
        }
    }

    // 设置配送地址
    private void initXGDetail(QianZhiShenPi qianZhiShenPi) {
        // Only the address text is shown; the caller keeps the record itself in qianZhiShenPi.
        textPSDZ.setText(qianZhiShenPi.getBuy_address());
    }

    // 校验并提交购买
    private void request() {
        // 客户名称
        kehu = textKeHu.getText().toString().trim();
        // Validation reads the displayed texts in form order and stops at the first missing item
        // with a toast; requestBuy runs only when every check passes.
        if (kehu.equals("请选择客户名称")) {
            ToastUtils.show(getActivity(), "请选择客户名称");
            return;
        }
        // 配送地址
        psdz = textPSDZ.getText().toString().trim();
        if (TextUtils.isEmpty(psdz)) {
            ToastUtils.show(getActivity(), "请选择配送地址");
            return;
        }
        // 客户经理
        kehuJl = textKeHuJL.getText().toString().trim();
        // 联系方式
        phoneNum = textPhoneNum.getText().toString().trim();
        // 机构
        jg = textJG.getText().toString().trim();
        // 采购油库
        if (TextUtils.isEmpty(youKuId)) {
            // Store and carrier are checked by their ids, not by their display text.
            ToastUtils.show(getActivity(), "请选择采购油库");
            return;
        }
        // 承运商
        if (TextUtils.isEmpty(chengYunSId)) {
            ToastUtils.show(getActivity(), "请选择承运商");
            return;
        }
        // 油品
        yp = textYP.getText().toString().trim();
        // 秒杀份数
        gmsl = editGMSL.getText().toString().trim();
        // gmsl is the raw quantity text, so a value such as "12." passes here and is sent as
        // typed.
        if (TextUtils.isEmpty(gmsl)) {
            ToastUtils.show(getActivity(), "秒杀份数不能为空");
            return;
        }
        // 油品单价
        ypdj = editYPDJ.getText().toString().trim();
        if (TextUtils.isEmpty(ypdj)) {
            ToastUtils.show(getActivity(), "油品单价不能为空");
            return;
        }
        // 距离
        juLi = textJuLi.getText().toString().trim();
        // 运费单价
        yunfeidj = textYunFeiDJ.getText().toString().trim();
        // textYunFeiDJ is filled only by a freight response and emptied on every quantity edit, so
        // this check requires freight fetched for the current quantity.
        if (TextUtils.isEmpty(yunfeidj)) {
            ToastUtils.show(getActivity(), "运费单价不能为空");
            return;
        }
        // 运费
        yunfei = textYunFei.getText().toString().trim();
        // For types 1 and 2 a zero freight shows "0", which is not empty and passes.
        if (TextUtils.isEmpty(yunfei)) {
            ToastUtils.show(getActivity(), "运费不能为空");
            return;
        }
        // 销售单价
        xsdj = textXSDJ.getText().toString().trim();
        if (TextUtils.isEmpty(xsdj)) {
            ToastUtils.show(getActivity(), "销售单价不能为空");
            return;
        }
        // 总金额
        countMoney = textCountMoney.getText().toString().trim();
        if (TextUtils.isEmpty(countMoney)) {
            ToastUtils.show(getActivity(), "总金额不能为空");
            return;
        }
        // 吨油运费
        dyyf1 = textDYYF.getText().toString().trim();
        // 付款方式
        payType1 = textPayType.getText().toString().trim();
        if (payType1.equals("请选择付款方式")) {
            ToastUtils.show(getActivity(), "请选择付款方式");
            return;
        }
        // 付款企业
        if (TextUtils.isEmpty(textPayLTD.getText().toString().trim())) {
            // The paying company and account are optional; blanks become "" instead of stopping
            // the submit.
            payItd = "";
        } else {
            payItd = textPayLTD.getText().toString().trim();
        }
        // 付款账号
        if (TextUtils.isEmpty(textPayZH.getText().toString().trim())) {
            payZh = "";
        } else {
            payZh = textPayZH.getText().toString().trim();
        }
        // 发票类型
        fpType = textFPType.getText().toString().trim();
        if (fpType.equals("请选择发票类型")) {
            ToastUtils.show(getActivity(), "请选择发票类型");
            return;
        }

        // 推荐人
        tjr = textTJR.getText().toString().trim();
        // 推荐人所在单位
        tjrLtd = textTJRLTD.getText().toString().trim();
        // 备注
        bz = textBZ.getText().toString().trim();

        // Referee, referee unit and remark are optional. tuijianrenId is null unless a lookup
        // result was applied after the last edit of the name.
        requestBuy();
    }

    private void requestBuy() {

        HashMap<String, Object> params = new HashMap<>();

        // 总金额
        String countMoney = NumUtil.etostr(textCountMoney.getText().toString().trim());
        // 运费
        String yunFeiStr = textYunFei.getText().toString().trim();

        // 油品单价加上地区差价
        String str = textDQCJ.getText().toString().trim();
        // The unit price sent is the editYPDJ text plus the displayed regional difference, added
        // as exact BigDecimals; for example, "7.5" + "0.3" gives "7.8". textDQCJ must hold a
        // number, as written by initData, initYk and the store dialog.
        BigDecimal c = new BigDecimal(ypdj);
        BigDecimal d = new BigDecimal(str);
        BigDecimal e = c.add(d);


        // yunfeidanjia is passed three times. toJson uses the second and third for types 1 and 2,
        // and the first and third for type 3, so all carry the same value. The sale unit price and
        // total are the rounded display texts.
        params.put("data", toJson(keHuId,//客户ID
                khjlId,//客户经理ID
                phoneNum,//联系方式
                jgid,//所属单位
                youPinId,//油品类型
                gmsl,//油品购买量
                chexingType,//车型
                youKuId,//油库
                e.toString(),//油品单价
                psdz,//配送地址
                juLi,//距离
                yunfeidanjia + "",//运费单价
                yunfeidanjia + "",//运费单价
                yunfeidanjia + "",//运费单价
                yunFeiStr,//运费
                xsdj,//销售单价
                countMoney, payType,//付款方式
                payItd,//企业全称
                payZh,//账号
                fapiaoType,//发票类型
                tuijianrenId,//推荐人ID
                tjrLtd,//推荐人所在企业
                bz));//备注

        // On success it shows the server message, opens CuXiaoGouYouOrderOkActivity and finishes
        // the host activity, which also takes this fragment down.
        okHttpHelper.post(Contants.API.CUXIAOBUYYOU, params, new SpotsCallback<BaseBean<Object>>(getActivity()) {
            @Override
            public void onSuccess(String result, BaseBean<Object> objectBaseBean) throws IOException {
                ToastUtils.show(getActivity(), objectBaseBean.getStatus().getMessage());
                startActivity(new Intent(getActivity(), CuXiaoGouYouOrderOkActivity.class));
                // 结束界面
                context.finish();
            }
        });
    }

    // 发票类型
    private String fapiaoType;


    // 按运费类型组装不同的参数
    private String toJson(String customerId,
                          String customerManager,
                          String customerManagerPhone,
                          String unitCode,
                          String youPinId,
                          String gmsl,
                          String chexingType,
                          String youKuId,
                          String decimal,
                          String psdz,
                          String juLi,
                          String yunfeiDanJia,
                          String yunfeiDanJia2,
                          String yunfeiDanJia3,
                          String yunfei,
                          String xsdj,
                          String countMoney,
                          String payType,
                          String payItd,
                          String payZh,
                          String fapiaoType,
                          String tuijianrenId,
                          String tjrLtd,
                          String bz) {
        // trans_cost_type is set whenever request() gets this far, because the freight unit price
        // text it requires is written only by a freight response that also sets the type. The
        // three branches call different NewGouYouYP1 constructor overloads, told apart by where
        // the boolean arguments sit. An unknown freight type yields "" as the data parameter.
        if (trans_cost_type.equals("1")) {
            // Type 1 passes a single boolean, false, after the three freight strings.
            return JSONUtil.toJSON(new NewGouYouYP1(customerId, // 客户公司ID
                    customerManager,  // 客户经理ID
                    customerManagerPhone,  // 电话
                    unitCode,  // 单位
                    youPinId,  // 油品ID
                    gmsl, // 购买数量
                    chexingType,  // 车型
                    youKuId,
                    decimal, // 油品单价 + 地区差价
                    psdz,  // 配送地址
                    juLi, // 距离
                    yunfeiDanJia2,  // 运费单价
                    yunfeiDanJia3,
                    yunfei, // 运费
                    xsdj, // 销售单价
                    countMoney, // 总金额
                    payType,  // 付款方式
                    payItd,  // 付款企业
                    payZh,
                    fapiaoType,
                    tuijianrenId,  // 推荐人ID
                    tjrLtd,
                    bz,  // 备注
                    trans_cost_type,   // 运费类型
                    trans_fee_cost,
                    trans_fee_unit_price,
                    false,
                    dyyf1,             // 吨油运费
                    chengYunSId,       // 承运商
                    goodsId,         // 商品ID
                    "2",
                    "1",
                    ""));
        } else if (trans_cost_type.equals("2")) {
            // Type 2 passes false before the freight type and false again after the freight
            // strings.
            return JSONUtil.toJSON(new NewGouYouYP1(customerId, // 客户公司ID
                    customerManager,  // 客户经理ID
                    customerManagerPhone,  // 电话
                    unitCode,  // 单位
                    youPinId,  // 油品ID
                    gmsl, // 购买数量
                    chexingType,  // 车型
                    youKuId,
                    decimal, // 油品单价 + 地区差价
                    psdz,  // 配送地址
                    juLi, // 距离
                    yunfeiDanJia2,  // 运费单价
                    yunfeiDanJia3,
                    yunfei, // 运费
                    xsdj, // 销售单价
                    countMoney, // 总金额
                    payType,  // 付款方式
                    payItd,  // 付款企业
                    payZh,
                    fapiaoType,
                    tuijianrenId,  // 推荐人ID
                    tjrLtd,
                    bz,  // 备注
                    false,
                    trans_cost_type,      // 运费类型
                    trans_fee_cost,
                    trans_fee_unit_price,
                    false,
                    dyyf1,                // 吨油运费
                    chengYunSId,          // 承运商
                    goodsId,              // 商品ID
                    "2",
                    "1",
                    ""));
        } else if (trans_cost_type.equals("3")) {
            // Type 3 passes false and then true before the freight type. Its freight unit price
            // argument is yunfeiDanJia instead of yunfeiDanJia2, which holds the same value.
            return JSONUtil.toJSON(new NewGouYouYP1(customerId, // 客户公司ID
                    customerManager,  // 客户经理ID
                    customerManagerPhone,  // 电话
                    unitCode,  // 单位
                    youPinId,  // 油品ID
                    gmsl, // 购买数量
                    chexingType,  // 车型
                    youKuId,
                    decimal, // 油品单价 + 地区差价
                    psdz,  // 配送地址
                    juLi, // 距离
                    yunfeiDanJia,  // 运费单价
                    yunfeiDanJia3,
                    yunfei, // 运费
                    xsdj, // 销售单价
                    countMoney, // 总金额
                    payType,  // 付款方式
                    payItd,  // 付款企业
                    payZh,
                    fapiaoType,
                    tuijianrenId,  // 推荐人ID
                    tjrLtd,
                    bz,  // 备注
                    false,
                    true,
                    trans_cost_type,      // 运费类型
                    trans_fee_cost,
                    trans_fee_unit_price,
                    dyyf1,                // 吨油运费
                    chengYunSId,          // 承运商
                    goodsId,              // 商品ID
                    "2",
                    "1",
                    ""));
        } else {
            return "";
        }


    }

    /**
     * Loads the customer's records with approve_state "2" through Pager. When exactly one comes
     * back, it is applied like an address result, but without the clearContent02 reset.
     */
    private void requestAddressData() {
        HashMap<String, Object> params = new HashMap<>();
        // 客户ID
        params.put("customer_id", keHuId);
        params.put("approve_state", "2");

        // The TypeToken tells Pager to parse into Page<QianZhiShenPi>, and load casts its items
        // directly to QianZhiShenPi.
        new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.QIANZHISP)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener() {
                    @Override
                    public void load(List datas, int totalPage) {
                        // Null or empty results leave the form unchanged.
                        if (datas == null || datas.size() == 0) return;
                        // After the empty check, this condition means exactly one record; when
                        // there are several records, nothing is applied.
                        if (datas != null && datas.size() <= 1) {
                            qianZhiShenPi = (QianZhiShenPi) datas.get(0);
                            mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();
                            mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();
                            // 配送地址
                            initXGDetail(qianZhiShenPi);
                            // 采购油库
                            initYk();
                            // 只有一个油库时自动选中
                            checkYkList();
                        }
                    }

                    @Override
                    public void refresh(List datas, int totalPage) {
                    }

                    @Override
                    public void loadMore(List datas, int totalPage) {
                    }
                }).setRefreshLayout(new MaterialRefreshLayout(getActivity()))
                .build(getActivity(), new TypeToken<Page<QianZhiShenPi>>() {
                }.getType())
                .request();
    }

    /**
     * Syncs the store list from qianZhiShenPi and auto-selects a store only when there is exactly
     * one, then tries the same for carriers. qianZhiShenPi must be non-null, which both callers
     * ensure.
     */
    private void checkYkList() {
        // Clears the carrier, quantity and total first, so any later auto-selection starts from an
        // empty carrier.
        clearContent03();

        List<QianZhiShenPi.OilStoreListBean> data = qianZhiShenPi.getOil_store_list();
        mOilStoreListBeanData = data;

        if (mOilStoreListBeanData == null) {
            return;
        }
        if (mOilStoreListBeanData.size() == 0) {
            return;
        }
        // With several stores, the selection made by initYk stays and the carrier is left for the
        // user.
        if (mOilStoreListBeanData.size() > 1) {
            return;
        }
        // 赋值
        youKuId = mOilStoreListBeanData.get(0).getStore_id();
        textYouKu.setText(mOilStoreListBeanData.get(0).getStore_name());
        textJuLi.setText(mOilStoreListBeanData.get(0).getGuess_distance());
        // Sets the single store's distance. upAmount is not touched here because initYk already
        // took it from the same first store.
        juli = new Double(mOilStoreListBeanData.get(0).getGuess_distance());
        // 获取承运商
        checkCYSList();
    }

    /**
     * Follows the same pattern for carriers: it clears the quantity and total, then fills
     * chengYunSId only when there is a single carrier.
     */
    private void checkCYSList() {
        clearContent04();

        List<QianZhiShenPi.TransCompanyListBean> data = qianZhiShenPi.getTrans_company_list();
        mTransCompanyListBeenData = data;
        if (mTransCompanyListBeenData == null) {
            return;
        }
        if (mTransCompanyListBeenData.size() == 0) {
            return;
        }
        // With several carriers, chengYunSId stays "" from the address reset, and the freight
        // button asks for a carrier.
        if (mTransCompanyListBeenData.size() > 1) {
            return;
        }
        // 赋值
        chengYunSId = mTransCompanyListBeenData.get(0).getCompany_id();
        textCYS.setText(mTransCompanyListBeenData.get(0).getCompany_name());

    }

    // 设置键盘监听
    private void setSoftKeyBoardListener() {
        // Creates a keyboard listener on the host activity with empty show and hide callbacks and
        // keeps it in softKeyBoardListener.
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
