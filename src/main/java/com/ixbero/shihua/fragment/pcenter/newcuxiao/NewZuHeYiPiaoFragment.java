/*
 * Builds and submits an oil purchase order for the promotional goods held by the host
 * NewZuHeCuXiaoActivity, filling the form from server lists and from picker screens. The flow is
 * customer, then delivery address (which supplies the store and carrier lists), then store and
 * carrier, then a freight request whose reply sets the freight, the sale unit price and the total.
 * request() checks the form and requestBuy() posts it as JSON. Selections live in id fields such
 * as keHuId, youKuId and chengYunSId, and each clearContent variant resets whatever depends on the
 * choice just changed. Several values are read back from view text at submit time, so views and
 * fields must agree.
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
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewZuHeCuXiaoActivity;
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

@ContentView(R.layout.fragment_zuhe_ypjs_cuxiaogouyou)
public class NewZuHeYiPiaoFragment extends BaseFragment {

    /**
     * Tagged with the host activity's simple name, not this fragment's.
     */
    private static final String TAG = NewZuHeCuXiaoActivity.class.getSimpleName();
    /**
     * Host activity, set by the cast in init. initData reads countPrice1, ypPrice and newZuHeYp
     * from it, and requestBuy finishes it after an order succeeds. A host of any other class makes
     * the cast throw ClassCastException.
     */
    private NewZuHeCuXiaoActivity context;
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKeHu;//客户名称
    @ViewInject(R.id.ac_ypjs_select)
    private TextView textSelect;//选择客户按钮
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textYP;//油品名称
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutYP;//订购油品
    @ViewInject(R.id.ac_ypjs_youpin_cgyk_rl)
    private RelativeLayout layoutCGYK;//采购油库
    @ViewInject(R.id.ac_ypjs_youpin_cgyk)
    private TextView textYouKu;//采购油库
    @ViewInject(R.id.ac_ypjs_phone_num)
    private TextView textPhoneNum;//手机号
    @ViewInject(R.id.ac_ypjs_jigou)
    private TextView textJG;//机构
    @ViewInject(R.id.ac_ypjs_chexing)
    private TextView textCHEXING;//车型
    /**
     * Disabled in init, so it only shows the goods price. request() reads its text as ypdj, and
     * requestBuy adds the regional difference to that text.
     */
    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;//油品单价
    @ViewInject(R.id.ac_ypjs_jiage_jg)
    private TextView textYPDJJG;//油品单价上下浮动价格
    /**
     * Shows the transport cost type name from the freight reply. It is cleared whenever the
     * quantity changes.
     */
    @ViewInject(R.id.ac_ypjs_jjms)
    private TextView textJJMS;
    /**
     * Freight unit price from the freight reply. request() refuses to submit while it is empty, so
     * a freight reply of type 1, 2 or 3 must arrive after the last quantity change.
     */
    @ViewInject(R.id.ac_ypjs_yunfei_danjia)
    private TextView textYunFeiDJ;
    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text)
    private TextView textYDGL;
    /**
     * Shows the same cost type name as textJJMS.
     */
    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text1)
    private TextView textYD;
    /**
     * Per-ton fare. requestYunFei parses its trimmed text into dyyf, and request() sends the text
     * as dyyf1.
     */
    @ViewInject(R.id.ac_ypjs_yunfei_dyyf)
    private TextView textDYYF;
    /**
     * Shows trans_fee_cost from the freight reply.
     */
    @ViewInject(R.id.ac_ypjs_yunfei_sfc)
    private TextView textSFC;
    /**
     * request() refuses an empty total, and requestBuy sends this text, through NumUtil.etostr, as
     * the order amount.
     */
    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textCountMoney;//结算总金额
    @ViewInject(R.id.ac_ypjs_btn)
    private Button mButton;//提交订单
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;//购买数量
    /**
     * Shows the chosen store's distance; request() sends this text as juLi.
     */
    @ViewInject(R.id.ac_ypjs_juli)
    private TextView textJuLi;//距离点
    @ViewInject(R.id.ac_ypjs_goumai_getprice)
    private TextView textGetPrice;//获取单价
    /**
     * Freight total. refresh1 sets it for cost types 1 and 2, and requestYunFei sets it directly
     * for type 3; request() sends the text as yf.
     */
    @ViewInject(R.id.ac_ypjs_yunfei)
    private TextView textYunFei;//运费
    /**
     * request() takes non-empty text here as proof that an address was chosen; clearContent
     * empties it.
     */
    @ViewInject(R.id.ac_ypjs_address)
    private TextView textPSDZ;//配送地址
    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView textSelectAdr;//选择地址
    @ViewInject(R.id.ac_ypjs_kehu_manager)
    private TextView textKeHuJL;//客户经理
    @ViewInject(R.id.ac_ypjs_select_kehujl)
    private TextView textSelectKHJL;//选择经理
    /**
     * requestBuy parses this text into a BigDecimal and adds it to the unit price, so it must hold
     * a number whenever an order is submitted.
     */
    @ViewInject(R.id.ac_jj_txkh_dqcj)
    private TextView textDQCJ;//地区差价
    /**
     * Shows the goods price without the regional difference.
     */
    @ViewInject(R.id.ac_jj_txkh_hdj)
    private TextView textHDJ;
    @ViewInject(R.id.ac_ypjs_pay_type)
    private TextView textPayType;//付款方式
    @ViewInject(R.id.ac_ypjs_pay_ltd)
    private EditText textPayLTD;//付款单位
    @ViewInject(R.id.ac_ypjs_pay_zh)
    private EditText textPayZH;//付款账号
    @ViewInject(R.id.ac_ypjs_fapiao_type)
    private TextView textFPType;//发票类型
    @ViewInject(R.id.ac_ypjs_youpin_cys)
    private TextView textCYS;//承运商
    /**
     * Sale unit price. refresh1 multiplies this displayed text, not xsdj1, by the tonnage to get
     * the total.
     */
    @ViewInject(R.id.ac_ypjs_xiaoshou_jiage)
    private TextView textXSDJ;
    /**
     * Referee name typed by the user. Any edit nulls tuijianrenId through the watcher in
     * initListener.
     */
    @ViewInject(R.id.ac_ypjs_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_ypjs_tuijianren_select)
    private TextView textTjrSelect;
    /**
     * Referee unit, filled from the TUIJIANREN result and sent as tjrLtd.
     */
    @ViewInject(R.id.ac_ypjs_tuijianren_ltd)
    private TextView textTJRLTD;
    @ViewInject(R.id.ac_ypjs_beizhu)
    private TextView textBZ;
    @ViewInject(R.id.ac_dianzi_xiaoshouhetong)
    private TextView textDZXSHT;//电子销售合同
    @ViewInject(R.id.ac_gaokehushu)
    private TextView textGKHS;
    @ViewInject(R.id.ac_gouyou_xieyi_cb)
    private CheckBox cbXy;
    @ViewInject(R.id.ac_gouyou_xieyi)
    private TextView textXY;//服务协议
    @ViewInject(R.id.ac_ypjs_title)
    private CustomTitle customTitle;

    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutYK;
    @ViewInject(R.id.ac_ypjs_youpin_cys_rl)
    private RelativeLayout layoutCYS;
    @ViewInject(R.id.ac_ypjs_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;
    @ViewInject(R.id.ac_ypjs_pay_model)
    private RelativeLayout layoutPayModel;//付款方式
    /**
     * Shown for freight cost types 1 and 2 and hidden for type 3.
     */
    @ViewInject(R.id.ac_new_ypjs_yfdj_ll)
    private LinearLayout linearLayoutYF;//运费单价
    @ViewInject(R.id.fg_shenpi3_yhmoney1)
    private TextView textSelectYHQ;
    @ViewInject(R.id.text_get_yunfeidata)
    private TextView textGetYunFeiData;
    private SoftKeyBoardListener softKeyBoardListener;
    private String youKu;
    private String yp;
    private String gmsl;
    /**
     * Tonnage parsed from editGMSL. It is 0 when the field is empty, and the freight request is
     * refused while it is not positive.
     */
    private double ypsl;
    private String ypdj;
    private String xsdj;
    /**
     * Sale unit price as a float: ypdj1 + dyyf + trans_fee_unit_price + upAmount, computed in
     * refresh1.
     */
    private float xsdj1;
    /**
     * Per-ton fare from the freight reply. refresh1 multiplies it by ypsl to get the freight total
     * for cost types other than 3.
     */
    private float dyyf;
    private String dyyf1;
    /**
     * Set once from the host's goods price in initData. Stores and freight never change it.
     */
    private float price;    //油品单价
    private float priceUnit;
    /**
     * Same value as price; this copy is the one summed into the sale unit price.
     */
    private float ypdj1;
    /**
     * Distance of the chosen store, parsed from guess_distance. It is sent to the freight request
     * as a string.
     */
    private double juli;
    private float originalPrice;
    private float topjg;
    private float buttomjg;
    /**
     * The chosen store's up_amount, 0 until initYk or the store dialog sets it. It is added into
     * the sale price and shown in textDQCJ.
     */
    private float upAmount;
    /**
     * Unit code of the customer, or of the manager after a MANAGER result. It goes to the contract
     * screens and the order.
     */
    private String jgid;
    private String phoneNum;
    /**
     * Address result from the picker or requestAddressData; null means no address. It supplies the
     * store and carrier lists, and refresh1 does nothing while it is null.
     */
    private QianZhiShenPi qianZhiShenPi;
    private String juLi;
    private String keHuId;
    /**
     * Starts as an empty string, so the equals() in showTransCompanyList cannot throw, and
     * TextUtils.isEmpty reads "" as no carrier chosen.
     */
    private String chengYunSId = "";
    private String khjlId;
    private String psdz;
    /**
     * Empty-string start for the same reason as chengYunSId, here for showOilStoreList and the
     * store checks.
     */
    private String youKuId = "";
    private String youPinId;
    private String kehu;
    private String kehuJl;
    private String jg;
    /**
     * Customer's unit code. Only a customer selection sets it, and it is sent as branch_code in
     * the freight request.
     */
    private String belongUnit;
    private String chexing;
    /**
     * Passed to toJson as checiId.
     */
    private String chexingType = "";
    private String goodsId;
    /**
     * field_value of the chosen invoice type. The order sends this value, while fpType only holds
     * the visible text for the placeholder check.
     */
    private String fapiaoType;
    private String yunfei;
    private String countMoney;
    private String yunfeidj;
    private String payZh;
    private String payItd;
    private String fpType;
    private String bz;
    private String tjr;
    private String tuijianrenId;
    private String tjrLtd;
    /**
     * field_value of the chosen pay mode. payType1 below holds only the visible text, for the
     * placeholder check.
     */
    private String payType;
    private String payType1;
    /**
     * Freight unit price for the reply's cost type: trans_unit_fare for 1, trans_one_fare for 2,
     * package_price for 3. requestBuy sends it in three slots.
     */
    private float yunfeidanjia;
    /**
     * Order total as a BigDecimal. Each clearContent variant and each quantity edit reset it to
     * zero.
     */
    private BigDecimal countMoney1;
    private BigDecimal countYunfei;
    /**
     * Opening total from the host, countPrice1 + ypPrice, shown before any freight is known.
     */
    private double countPrice;
    private boolean isClear;
    private double countYunfei1;
    /**
     * Cost type from the latest freight reply, null until one arrives. refresh1 and toJson branch
     * on "1", "2" and "3".
     */
    private String trans_cost_type;
    /**
     * Added into the sale unit price by refresh1, and sent with trans_fee_cost in the order.
     */
    private String trans_fee_unit_price;
    private String trans_fee_cost;
    @Override
    public View createView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the @ContentView layout, fills the @ViewInject fields and returns the root
        // view.
        return x.view ().inject ( this, inflater, container );
    }

    @Override
    public void init () {
        context = (NewZuHeCuXiaoActivity) getActivity ();
        // Quantity and unit price come from the host's goods, so the quantity field takes no focus
        // and the price field is disabled.
        editGMSL.setFocusable ( false );
        editGMSL.setFocusableInTouchMode ( false );
        editYPDJ.setEnabled ( false );
        // initData runs before initListener, so setting the quantity in initData does not fire the
        // quantity watcher. That watcher would otherwise clear the sale price and total just
        // shown.
        initData ();
        initListener ();
    }

    private void initData () {
        // For example, countPrice1 100 and ypPrice 200 show a total of 300 before any freight
        // reply.
        countPrice = context.countPrice1 + context.ypPrice;
        // new Float(String) throws NumberFormatException if the goods price is not numeric.
        ypdj1 = price = new Float ( context.newZuHeYp.getGoods_price () );
        ypsl = context.newZuHeYp.getCountSl ();
        goodsId = context.newZuHeYp.getGoods_id ();
        // upAmount is still 0 here, so the difference shows 0 and the sale price equals the goods
        // price until a store is chosen.
        textDQCJ.setText ( FloatUtil.subZeroAndDot ( upAmount + "" ) );
        textHDJ.setText ( FloatUtil.subZeroAndDot ( price + "" ) );
        editYPDJ.setText ( FloatUtil.subZeroAndDot ( price + "" ) );
        textXSDJ.setText ( FloatUtil.subZeroAndDot ( (price + upAmount) + "" ) );
        textYP.setText ( context.newZuHeYp.getGoods_name () );
        youPinId = context.newZuHeYp.getOil_type ();
        editGMSL.setText ( context.newZuHeYp.getCountSl () + "" );
        textCountMoney.setText ( FloatUtil.subZeroAndDot ( NumUtil.etostr ( countPrice + "" ) ) );
        requestForm ( goodsId );
    }

    /**
     * Loads the customers, managers, invoice types and pay modes for this goods id, then tries to
     * auto-fill the customer.
     */
    private void requestForm (String goodsId) {
        HashMap <String, Object> params = new HashMap <> ();
        params.put ( "sales_type", 2 );
        params.put ( "goods_id", goodsId );
        okHttpHelper.post ( Contants.API.ALLGOUYOUFORM, params, new SpotsCallback <AllGouYouForm> ( getActivity () ) {
            @Override
            public void onSuccess (String response, AllGouYouForm allGouYouForm) throws IOException {
                // Each list is replaced by the server's value, which may be null. The pickers and
                // initFPLX/initPayModel check for null before use.
                mCustomerListBeenData = allGouYouForm.getData ().getCustomer_list ();
                mManagerListBeenData = allGouYouForm.getData ().getManager_list ();
                mPayInvoiceListBeanListData = allGouYouForm.getData ().getPay_invoice_list ();
                mPayModeListBeanListData = allGouYouForm.getData ().getPay_mode_list ();
                // Runs after all four lists are assigned, because it looks up the customer's
                // invoice type and pay mode in them.
                initCustomer ();
            }
        } );
    }

    private List <AllGouYouForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList <> ();
    private List <AllGouYouForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList <> ();
    private List <AllGouYouForm.DataBean.PayInvoiceListBean> mPayInvoiceListBeanListData = new ArrayList <> ();
    private List <AllGouYouForm.DataBean.PayModeListBean> mPayModeListBeanListData = new ArrayList <> ();

    /**
     * Auto-fills only when exactly one customer is returned; otherwise the user picks one through
     * request code CUSTOMER. Unlike that path, nothing is cleared first.
     */
    private void initCustomer () {
        if (mCustomerListBeenData.size () == 1) {
            AllGouYouForm.DataBean.CustomerListBean customerListBean = mCustomerListBeenData.get ( 0 );
            keHuId = customerListBean.getCustomer_id ();
            khjlId = customerListBean.getManager_id ();
            belongUnit = customerListBean.getUnit_code ();
            textKeHu.setText ( customerListBean.getCustomer_name () );
            textPayLTD.setText ( customerListBean.getPay_company () );
            textPayZH.setText ( customerListBean.getPay_account () );
            textKeHuJL.setText ( customerListBean.getManager_name () );
            textJG.setText ( customerListBean.getUnit_name () );
            // jgid and belongUnit both take the unit code here. A later MANAGER result changes
            // only jgid.
            jgid = customerListBean.getUnit_code ();
            textPhoneNum.setText ( customerListBean.getManager_phone () );
            // If the customer's invoice type matches no entry, the invoice view and fapiaoType
            // keep their earlier values.
            initFPLX ( customerListBean.getInvoice_type () );
            initPayModel ( customerListBean.getPay_mode () );
        }
    }

    private List <QianZhiShenPiForm.OilTypeListBean> mOilTypeListBeanListData = new ArrayList <> ();
    /**
     * Store list of the current address. Dialog positions index into this same list.
     */
    private List <QianZhiShenPi.OilStoreListBean> mOilStoreListBeanData = new ArrayList <> ();
    private List <QianZhiShenPi.TransCompanyListBean> mTransCompanyListBeenData = new ArrayList <> ();

    /**
     * Posts the store id and replaces mOilTypeListBeanListData with the reply's oil type list.
     */
    private void requestOilType (String belongUnit) {
        HashMap <String, Object> params = new HashMap <> ();
        params.put ( "store_id", belongUnit );
        okHttpHelper.post ( Contants.API.QIANZHISPFORM, params, new SpotsCallback <QianZhiShenPiForm> ( getActivity () ) {
            @Override
            public void onSuccess (String response, QianZhiShenPiForm qianZhiShenPiForm) throws IOException {
                mOilTypeListBeanListData = qianZhiShenPiForm.getOil_type_list ();
                if (mOilTypeListBeanListData == null) {
                }
            }
        } );
    }

    /**
     * Posts customer, volume, store, oil type and unit with buy_order_type "1". On success it only
     * writes a log line when all three price strings are present; no field or view is updated.
     */
    private void requestPrice (String customerId, String Volume, String oilStoreId, String oilType, String unitCode) {
        HashMap <String, Object> params = new HashMap <> ();
        params.put ( "customer_id", customerId );
        params.put ( "buy_volume", Volume );
        params.put ( "store_id", oilStoreId );
        params.put ( "oil_type", oilType );
        params.put ( "belong_unit", unitCode );
        params.put ( "buy_order_type", "1" );
        okHttpHelper.post ( Contants.API.NORMALPRICEV2, params, new SpotsCallback <NormalPrice> ( getActivity () ) {
            @Override
            public void onSuccess (String response, NormalPrice normalPrice) throws IOException {
                if (!TextUtils.isEmpty ( normalPrice.getOil_max_price () ) && !TextUtils.isEmpty ( normalPrice.getOil_min_price () ) && !TextUtils.isEmpty ( normalPrice.getNormal_price () )) {
                    LogU.e ( "onSuccess", "0000000000000000000000000000000000" );
                }
            }
        } );

    }

    /**
     * youKuId, keHuId and belongUnit come from fields, not parameters, so the store and customer
     * must already be chosen.
     */
    private void requestYunFei (String cysID, String jl, String gmsl, String youPinId) {
        HashMap <String, Object> params = new HashMap <> ();
        params.put ( "company_id", cysID );
        params.put ( "guess_distance", jl );
        params.put ( "buy_volume", gmsl );
        params.put ( "buy_oil_type", youPinId );
        params.put ( "buy_store_id", youKuId );
        params.put ( "customer_id", keHuId );
        params.put ( "branch_code", belongUnit );
        okHttpHelper.post ( Contants.API.YUNFEIDETAILV2, params, new SpotsCallback <YunFei> ( getActivity () ) {
            @Override
            public void onSuccess (String response, YunFei yunFei) throws IOException {

                textYD.setText(yunFei.getTrans_cost_type_name());
                textJJMS.setText(yunFei.getTrans_cost_type_name());

                textDYYF.setText ( yunFei.getOil_ton_fare () );
                // Parsed from the view text just set, so a missing or non-numeric fare throws
                // NumberFormatException.
                dyyf = new Float ( textDYYF.getText ().toString ().trim () );

                // Stored before branching, so refresh1 and toJson later see the same type.
                trans_cost_type = yunFei.getTrans_cost_type ();
                textSFC.setText ( yunFei.getTrans_fee_cost () );
                trans_fee_unit_price = yunFei.getTrans_fee_unit_price ();
                trans_fee_cost = yunFei.getTrans_fee_cost ();

                // The cost type decides which fare becomes the unit price. A type other than 1 to
                // 3 leaves yunfeidanjia and textYunFeiDJ as they were.
                if (yunFei.getTrans_cost_type ().equals ( "1" )) {
                    linearLayoutYF.setVisibility ( View.VISIBLE );
                    textYunFeiDJ.setText ( yunFei.getTrans_unit_fare () );
                    yunfeidanjia = new Float ( yunFei.getTrans_unit_fare () );

                } else if (yunFei.getTrans_cost_type ().equals ( "2" )) {
                    linearLayoutYF.setVisibility ( View.VISIBLE );
                    textYunFeiDJ.setText ( yunFei.getTrans_one_fare () );
                    yunfeidanjia = new Float ( yunFei.getTrans_one_fare () );

                } else if (yunFei.getTrans_cost_type ().equals ( "3" )) {
                    linearLayoutYF.setVisibility ( View.GONE );
                    textYunFeiDJ.setText ( yunFei.getPackage_price () );
                    yunfeidanjia = new Float ( yunFei.getPackage_price () );
                    // For type 3 the freight is the package price as a whole, shown through
                    // Double.toString rather than initYunfei; for example, "1500" shows as
                    // "1500.0".
                    countYunfei1 = new Double ( yunFei.getPackage_price () );
                    textYunFei.setText ( countYunfei1 + "" );

                }
                refresh1 ();
            }
        } );
    }

    /**
     * Recomputes the freight total, sale unit price and order total from the latest freight reply.
     * It does nothing until an address and a cost type exist.
     */
    private void refresh1 () {
        if (qianZhiShenPi != null && !TextUtils.isEmpty ( trans_cost_type )) {
            if (trans_cost_type.equals ( "3" )) {
                // The float and double fields default to 0, so these checks stop only negative
                // values.
                if (ypdj1 >= 0 && yunfeidanjia >= 0 && juli >= 0) {
                    // For example, 6500 + 120.5 + 20 + 2 gives 6642.5. The sum is done in float,
                    // and trans_fee_unit_price must be a numeric string.
                    xsdj1 = ypdj1 + dyyf + new Float ( trans_fee_unit_price ) + upAmount;
                    initXSDJ ();
                }
            } else {
                if (yunfeidanjia >= 0 && ypsl >= 0 && juli >= 0) {
                    // Builds both operands from their decimal strings, so the product uses the
                    // digits shown. For example, 120.5 × 30.0 = 3615.00, formatted as "3615.00"; a
                    // zero product shows "0".
                    if ((countYunfei = new BigDecimal ( Float.toString ( dyyf ) ).multiply ( new BigDecimal ( Double.toString ( ypsl ) ) )).compareTo ( BigDecimal.ZERO ) == 0) {
                        textYunFei.setText ( "0" );
                    } else {
                        initYunfei ();
                    }
                }
                if (ypdj1 >= 0 && yunfeidanjia >= 0 && juli >= 0) {
                    xsdj1 = ypdj1 + dyyf + new Float ( trans_fee_unit_price ) + upAmount;
                    initXSDJ ();
                }
            }
            // If textXSDJ shows 6642.5 and ypsl is 30, countMoney1 becomes 199275.00. Because it
            // reads the view, the two-place rounding of initXSDJ carries into the total.
            if (xsdj1 >= 0 && ypsl >= 0) {
                countMoney1 = new BigDecimal ( textXSDJ.getText ().toString ().trim () ).multiply ( new BigDecimal ( Double.toString ( ypsl ) ) );
                initCountMoney ();
            }
        }
    }

    private void initXSDJ () {
        // With the ".00" pattern there is no minimum integer digit and no grouping. So 6642.5
        // becomes "6642.50" and 0.5 becomes ".50". HALF_UP, as the total and the freight
        // formatters use.
        DecimalFormat format = new DecimalFormat ( ".00" );
        format.setRoundingMode ( RoundingMode.HALF_UP );
        String s = format.format ( xsdj1 );
        textXSDJ.setText ( FloatUtil.subZeroAndDot ( s ) );

    }

    /**
     * Formats the BigDecimal total directly. refresh1 is its only caller, and it sets countMoney1
     * just before the call.
     */
    private void initCountMoney () {
        DecimalFormat format3 = new DecimalFormat ( ".00" );
        format3.setRoundingMode ( RoundingMode.HALF_UP );
        String s3 = format3.format ( countMoney1 );
        textCountMoney.setText ( FloatUtil.subZeroAndDot ( s3 ) );
    }

    /**
     * Called only from refresh1, after the freight product has been found non-zero.
     */
    private void initYunfei () {
        DecimalFormat format2 = new DecimalFormat ( ".00" );
        format2.setRoundingMode ( RoundingMode.HALF_UP );
        String s2 = format2.format ( countYunfei );
        textYunFei.setText ( FloatUtil.subZeroAndDot ( s2 ) );
    }

    /**
     * After an address is chosen, preselects its first store and shows that store's difference and
     * distance. The sale price view becomes price + upAmount.
     */
    private void initYk () {
        if (mOilStoreListBeanData != null && mOilStoreListBeanData.size () >= 1) {
            QianZhiShenPi.OilStoreListBean oilStoreListBean = mOilStoreListBeanData.get ( 0 );
            textYouKu.setText ( oilStoreListBean.getStore_name () );
            youKuId = oilStoreListBean.getStore_id ();
            // upAmount changes here, but xsdj1 and the total stay as they are until the next
            // freight reply runs refresh1.
            upAmount = oilStoreListBean.getUp_amount ();
            LogU.e ( "initYk()地区差价==", upAmount + "" );
            textDQCJ.setText ( FloatUtil.subZeroAndDot ( upAmount + "" ) );
            textHDJ.setText ( FloatUtil.subZeroAndDot ( price + "" ) );
            editYPDJ.setText ( FloatUtil.subZeroAndDot ( price + "" ) );
            textXSDJ.setText ( FloatUtil.subZeroAndDot ( (price + upAmount) + "" ) );
            // The distance string must be numeric, or new Double throws NumberFormatException.
            juli = new Double ( oilStoreListBean.getGuess_distance () );
            textJuLi.setText ( oilStoreListBean.getGuess_distance () );

        }
    }

    /**
     * Finds the invoice entry whose field_value equals the customer's code. The first match wins,
     * and a null list or no match changes nothing.
     */
    private void initFPLX (String type) {
        if (mPayInvoiceListBeanListData == null) {
            return;
        }
        for (AllGouYouForm.DataBean.PayInvoiceListBean listBean : mPayInvoiceListBeanListData) {
            if (type.equals ( listBean.getField_value () )) {
                textFPType.setText ( listBean.getField_text () );
                fapiaoType = listBean.getField_value ();
                break;
            }
        }
    }

    /**
     * Same lookup as initFPLX, for the pay mode list and payType.
     */
    private void initPayModel (String type) {
        if (mPayModeListBeanListData == null) {
            return;
        }
        for (AllGouYouForm.DataBean.PayModeListBean listBean : mPayModeListBeanListData) {
            if (type.equals ( listBean.getField_value () )) {
                textPayType.setText ( listBean.getField_text () );
                payType = listBean.getField_value ();
                break;
            }
        }
    }

    private void initListener () {
        textXY.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                startActivity ( new Intent ( getActivity (), GouYouFuWuXieYiActivity.class ) );
            }
        } );
        textSelect.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                // Result returns under request code CUSTOMER and is handled in onActivityResult.
                Intent intent = new Intent ( getActivity (), CustomerActivity.class );
                intent.putExtra ( "issale", 0 );
                intent.putExtra ( "isypjs", 1 );
                startActivityForResult ( intent, ActivitySign.Result.CUSTOMER );
            }
        } );
        //选择地址
        textSelectAdr.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                // The address picker is keyed by customer id and oil type, so a customer is
                // required first. Its result returns under QIANZHISHENPI.
                if (TextUtils.isEmpty ( keHuId )) {
                    ToastUtils.show ( getActivity (), "请选择客户" );
                    return;
                }
                startActivityForResult ( new Intent ( getActivity (), SelectYPJSYunFeiCuXiaoActivity.class )
                                .putExtra ( "issale", 0 )
                                .putExtra ( "customer_id", keHuId )
                                .putExtra ( "youpinid", youPinId ),
                        ActivitySign.Result.QIANZHISHENPI );
            }
        } );

        textTjrSelect.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                if (TextUtils.isEmpty ( textTJR.getText ().toString ().trim () )) {
                    ToastUtils.show ( getActivity (), "请输入推荐人" );
                    return;
                }
                Intent intent = new Intent ( getActivity (), TuijianrenChaXunActivity.class );
                tjr = textTJR.getText ().toString ().trim ();
                // The typed referee name is the search key; the chosen referee's id and unit come
                // back through request code TUIJIANREN.
                intent.putExtra ( "tuijianren", tjr );
                startActivityForResult ( intent, ActivitySign.Result.TUIJIANREN );
            }
        } );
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

        //选择优惠券按钮
        textSelectYHQ.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                // Checks customer, oil type, store, quantity and price in that order. The first
                // missing value shows a toast, and the coupon picker does not open.
                if (TextUtils.isEmpty ( keHuId )) {
                    ToastUtils.show ( getActivity (), "请选择用户" );
                    return;
                }
                if (TextUtils.isEmpty ( youPinId )) {
                    ToastUtils.show ( getActivity (), "请选择购买油品" );
                    return;
                }
                if (TextUtils.isEmpty ( youKuId )) {
                    ToastUtils.show ( getActivity (), "请选择采购油库" );
                    return;
                }
                gmsl = editGMSL.getText ().toString ().trim ();
                if (TextUtils.isEmpty ( gmsl )) {
                    ToastUtils.show ( getActivity (), "请输入秒杀份数" );
                    return;
                }
                if (TextUtils.isEmpty ( editYPDJ.getText ().toString ().trim () )) {
                    ToastUtils.show ( getActivity (), "油品单价不能为空" );
                    return;
                }
                isClear = false;
                Intent intent = new Intent ( getActivity (), SelectYouHuiQuanForLXRActivity.class );
                intent.putExtra ( "customer_id", keHuId );
                intent.putExtra ( "volume", gmsl );
                intent.putExtra ( "youpinid", youPinId );
                intent.putExtra ( "youkuid", youKuId );
                startActivityForResult ( intent, ActivitySign.Result.YHQ );
            }
        } );

        layoutCGYK.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                // The store dialog needs an address whose carrier list is present, not just a
                // store list.
                if (qianZhiShenPi == null) {
                    ToastUtils.show ( getActivity (), "请选择地址" );
                    return;
                }
                if (qianZhiShenPi.getTrans_company_list () == null) {
                    ToastUtils.show ( getActivity (), "选择的配送地址没有承运商无效！" );
                    return;
                }
                showOilStoreList ( oilStoreListBeanListData () );
            }
        } );
        layoutCYS.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                // A carrier is chosen only after a store, since changing the store clears the
                // carrier.
                if (qianZhiShenPi == null) {
                    ToastUtils.show ( getActivity (), "请选择地址" );
                    return;
                }
                if (TextUtils.isEmpty ( youKuId )) {
                    ToastUtils.show ( getActivity (), "请选择采购油库" );
                    return;
                }
                showTransCompanyList ( transCompanyListBeanListData () );
            }
        } );
        layoutPayModel.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                // Builds names from mPayModeListBeanListData; a null or empty list gives an empty
                // dialog.
                showPayList ( payModeListBeanListDataToArray () );
            }
        } );
        layoutFaPiaoType.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                // Builds names from mPayInvoiceListBeanListData; a null or empty list gives an
                // empty dialog.
                showFaPiaoTypeList ( payInvoiceListBeanListData () );
            }
        } );
        editGMSL.addTextChangedListener ( new TextWatcher () {
            @Override
            public void beforeTextChanged (CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged (CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged (Editable s) {
                // Every edit, including programmatic ones, clears the freight and price results
                // first, so a new freight request is needed after any quantity change.
                clearContent05 ();
                if (s.length () > 0) {
                    String substring = editGMSL.getText ().toString ().trim ();
                    // A trailing decimal point is dropped before parsing, so "12." becomes 12.0.
                    if (substring.substring ( substring.length () - 1, substring.length () ).equals ( "." )) {
                        substring = substring.substring ( 0, substring.length () - 1 );
                    }
                    ypsl = new Double ( substring );
                    textCountMoney.setText ( "" );
                    countMoney1 = new BigDecimal ( Double.toString ( 0 ) );
                } else {
                    // An empty field sets the tonnage to 0, which the freight button rejects.
                    ypsl = 0;
                }
            }
        } );
        cbXy.setOnCheckedChangeListener ( new CompoundButton.OnCheckedChangeListener () {
            @Override
            public void onCheckedChanged (CompoundButton buttonView, boolean isChecked) {
                // Submitting is possible only while the agreement box is checked; unchecking
                // disables the button and switches it to the login_h background.
                if (isChecked) {
                    mButton.setBackgroundResource ( R.drawable.login );
                    mButton.setClickable ( true );
                    mButton.setEnabled ( true );
                } else {
                    mButton.setBackgroundResource ( R.drawable.login_h );
                    mButton.setClickable ( false );
                    mButton.setEnabled ( false );
                }
            }
        } );
        mButton.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick (View v) {

                request ();
            }
        } );
        textDZXSHT.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                // A customer counts as missing while textKeHu still shows the exact placeholder
                // "请选择客户名称".
                if (textKeHu.getText ().toString ().trim ().equals ( "请选择客户名称" )) {
                    ToastUtils.show ( getActivity (), "请选择客户名称" );
                } else {
                    Intent intent = new Intent ( getActivity (), GouYouDianZiXiaoShouHeTongActivity.class );
                    intent.putExtra ( "customer_id", keHuId );
                    intent.putExtra ( "accept_branch", jgid );
                    // The contract screen gets pjfgs "1"; the notice screen below gets "2" with
                    // the same customer and unit.
                    intent.putExtra ( "pjfgs", "1" );
                    startActivity ( intent );
                }

            }
        } );
        textGKHS.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                if (textKeHu.getText ().toString ().trim ().equals ( "请选择客户名称" )) {
                    ToastUtils.show ( getActivity (), "请选择客户名称" );
                } else {
                    Intent intent = new Intent ( getActivity (), GaoKeHuShuActivity.class );
                    intent.putExtra ( "customer_id", keHuId );
                    intent.putExtra ( "accept_branch", jgid );
                    intent.putExtra ( "pjfgs", "2" );
                    startActivity ( intent );
                }

            }
        } );
        textGetYunFeiData.setOnClickListener ( new View.OnClickListener () {
            @Override
            public void onClick (View v) {
                // Checks customer, address, store, carrier and a positive tonnage, in that order,
                // before asking for freight.
                if (TextUtils.isEmpty ( keHuId )) {
                    ToastUtils.show ( getActivity (), "请选择客户" );
                    return;
                }
                if (qianZhiShenPi == null) {
                    ToastUtils.show ( getActivity (), "请选择地址" );
                    return;
                }
                if (TextUtils.isEmpty ( youKuId )) {
                    ToastUtils.show ( getActivity (), "请选择采购油库" );
                    return;
                }
                if (TextUtils.isEmpty ( chengYunSId )) {
                    ToastUtils.show ( getActivity (), "请选择承运商" );
                    return;
                }
                if (ypsl <= 0) {
                    ToastUtils.show ( getActivity (), "请填写购买吨数" );
                    return;
                }
                // The double fields are concatenated into strings, so a tonnage of 30 is sent as
                // "30.0".
                requestYunFei ( chengYunSId, juli + "", ypsl + "", youPinId );

            }
        } );

    }

    /**
     * Runs on a new customer: drops the address, store, carrier and total that depended on the old
     * one.
     */
    private void clearContent () {
        textPSDZ.setText ( "" );
        qianZhiShenPi = null;
        textYouKu.setText ( "请选择采购油库" );
        youKuId = "";
        textCYS.setText ( "请选择承运商" );
        chengYunSId = "";
        textCountMoney.setText ( "" );
        countMoney1 = new BigDecimal ( Double.toString ( 0 ) );
    }

    /**
     * Runs on a new address: drops the store, carrier and total, but keeps the address.
     */
    private void clearContent02 () {
        textYouKu.setText ( "请选择采购油库" );
        youKuId = "";
        textCYS.setText ( "请选择承运商" );
        chengYunSId = "";
        textCountMoney.setText ( "" );
        countMoney1 = new BigDecimal ( Double.toString ( 0 ) );
    }

    /**
     * Drops the carrier and total; used when the store changes or a store list is re-checked.
     */
    private void clearContent03 () {
        textCYS.setText ( "请选择承运商" );
        chengYunSId = "";
        textCountMoney.setText ( "" );
        countMoney1 = new BigDecimal ( Double.toString ( 0 ) );
    }

    /**
     * Drops only the total; used when the carrier changes or a carrier list is re-checked.
     */
    private void clearContent04 () {
        textCountMoney.setText ( "" );
        countMoney1 = new BigDecimal ( Double.toString ( 0 ) );
    }

    /**
     * Drops the freight reply's outputs, the sale price and the total; used on every quantity
     * edit.
     */
    private void clearContent05 () {
        textJJMS.setText ( "" );
        textYunFeiDJ.setText ( "" );
        textDYYF.setText ( "" );
        textSFC.setText ( "" );
        textYunFei.setText ( "" );
        textXSDJ.setText ( "" );
        textCountMoney.setText ( "" );
        countMoney1 = new BigDecimal ( Double.toString ( 0 ) );
    }

    private void showOilStoreList (String[] data) {
        new AlertDialog.Builder ( getActivity () )
                .setTitle ( "选择油库" )
                .setItems ( data, new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick (DialogInterface dialog, int which) {
                        // Choosing a different store clears the carrier and total. Picking the
                        // same store again keeps them.
                        if (!youKuId.equals ( mOilStoreListBeanData.get ( which ).getStore_id () )) {
                            clearContent03 ();
                        }
                        youKuId = mOilStoreListBeanData.get ( which ).getStore_id ();
                        textYouKu.setText ( mOilStoreListBeanData.get ( which ).getStore_name () );
                        textJuLi.setText ( mOilStoreListBeanData.get ( which ).getGuess_distance () );
                        juli = new Double ( mOilStoreListBeanData.get ( which ).getGuess_distance () );
                        // The new difference shows at once, but the sale price and total wait for
                        // the next freight reply.
                        upAmount = mOilStoreListBeanData.get ( which ).getUp_amount ();
                        textDQCJ.setText ( FloatUtil.subZeroAndDot ( upAmount + "" ) );
                        LogU.e ( "选择油库后的地区差价==", upAmount + "" );
                    }
                } ).show ();
    }

    /**
     * Store names in list order, so a dialog position maps to the same index in
     * mOilStoreListBeanData. A null list gives an empty array.
     */
    private String[] oilStoreListBeanListData () {
        int size = mOilStoreListBeanData == null ? 0 : mOilStoreListBeanData.size ();
        String[] strings = new String[size];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = mOilStoreListBeanData.get ( i ).getStore_name ();
        }
        return strings;
    }

    private void showFaPiaoTypeList (String[] data) {
        new AlertDialog.Builder ( getActivity () )
                .setTitle ( "发票类型" )
                .setItems ( data, new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick (DialogInterface dialog, int which) {
                        // The position indexes mPayInvoiceListBeanListData, the list the names
                        // were built from.
                        AllGouYouForm.DataBean.PayInvoiceListBean payInvoiceListBean = mPayInvoiceListBeanListData.get ( which );
                        textFPType.setText ( payInvoiceListBean.getField_text () );
                        fapiaoType = payInvoiceListBean.getField_value ();
                    }
                } ).show ();
    }

    private String[] payInvoiceListBeanListData () {
        int size = mPayInvoiceListBeanListData == null ? 0 : mPayInvoiceListBeanListData.size ();
        String[] strings = new String[size];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = mPayInvoiceListBeanListData.get ( i ).getField_text ();
        }
        return strings;
    }

    private void showTransCompanyList (String[] data) {
        new AlertDialog.Builder ( getActivity () )
                .setTitle ( "选择承运商" )
                .setItems ( data, new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick (DialogInterface dialog, int which) {
                        // Choosing a different carrier clears only the total. The same carrier
                        // keeps it.
                        if (!chengYunSId.equals ( mTransCompanyListBeenData.get ( which ).getCompany_id () )) {
                            clearContent04 ();
                        }
                        chengYunSId = mTransCompanyListBeenData.get ( which ).getCompany_id ();
                        textCYS.setText ( mTransCompanyListBeenData.get ( which ).getCompany_name () );
                    }
                } ).show ();
    }

    private String[] transCompanyListBeanListData () {
        int size = mTransCompanyListBeenData == null ? 0 : mTransCompanyListBeenData.size ();
        String[] strings = new String[size];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = mTransCompanyListBeenData.get ( i ).getCompany_name ();
        }
        return strings;
    }

    private void showPayList (String[] data) {
        new AlertDialog.Builder ( getActivity () )
                .setTitle ( "付款方式" )
                .setItems ( data, new DialogInterface.OnClickListener () {
                    @Override
                    public void onClick (DialogInterface dialog, int which) {
                        // The position indexes mPayModeListBeanListData; payType gets the
                        // field_value and the view gets the text.
                        AllGouYouForm.DataBean.PayModeListBean payModeListBean = mPayModeListBeanListData.get ( which );
                        textPayType.setText ( payModeListBean.getField_text () );
                        payType = payModeListBean.getField_value ();
                    }
                } ).show ();
    }

    private String[] payModeListBeanListDataToArray () {
        int size = mPayModeListBeanListData == null ? 0 : mPayModeListBeanListData.size ();
        String[] strings = new String[size];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = mPayModeListBeanListData.get ( i ).getField_text ();
        }
        return strings;
    }


    /**
     * Request codes: TUIJIANREN referee, ADDRESS address text, CUSTOMER customer, MANAGER manager,
     * QIANZHISHENPI address approval, YHQ coupon. For RESULT_OK, data and its extras are read
     * without a null check.
     */
    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult ( requestCode, resultCode, data );
        if (requestCode == ActivitySign.Result.TUIJIANREN) {
            if (resultCode == getActivity ().RESULT_OK) {
                TuiJianRen tuijianren = (TuiJianRen) data.getExtras ().get ( "tuijianren" );
                // setText fires the referee watcher, which nulls tuijianrenId, so the id must be
                // assigned after this line, as it is below.
                textTJR.setText ( tuijianren.getReferee_name () );
                textTJRLTD.setText ( tuijianren.getReferee_unit () );
                tuijianrenId = tuijianren.getReferee_id ();
            }
        } else if (requestCode == ActivitySign.Result.ADDRESS) {
            if (resultCode == getActivity ().RESULT_OK) {
                String address = data.getExtras ().getString ( "address" );
                textPSDZ.setText ( address );
            }
        } else if (requestCode == ActivitySign.Result.CUSTOMER) {
            // 选择客户返回
            if (resultCode == getActivity ().RESULT_OK) {
                BuyForm.DataBean.CustomerListBean customerListBean = (BuyForm.DataBean.CustomerListBean) data.getExtras ().getSerializable ( "customer" );
                // Clears first, so the previous customer's address, store, carrier and total do
                // not carry over to the new one.
                clearContent ();
                keHuId = customerListBean.getCustomer_id ();
                khjlId = customerListBean.getManager_id ();
                belongUnit = customerListBean.getUnit_code ();
                textKeHu.setText ( customerListBean.getCustomer_name () );
                textPayLTD.setText ( customerListBean.getPay_company () );
                textPayZH.setText ( customerListBean.getPay_account () );
                textKeHuJL.setText ( customerListBean.getManager_name () );
                textJG.setText ( customerListBean.getUnit_name () );
                jgid = customerListBean.getUnit_code ();
                textPhoneNum.setText ( customerListBean.getManager_phone () );
                initFPLX ( customerListBean.getInvoice_type () );
                initPayModel ( customerListBean.getPay_mode () );
            }
        } else if (requestCode == ActivitySign.Result.MANAGER) {
            if (resultCode == getActivity ().RESULT_OK) {
                // Replaces the manager and jgid only; belongUnit keeps the customer's unit, so the
                // freight request still uses it.
                Manager1 manager = (Manager1) data.getExtras ().getSerializable ( "manager" );
                textKeHuJL.setText ( manager.getmanager_name () );
                khjlId = manager.getmanager_id ();
                textJG.setText ( manager.getUnit_name () );
                jgid = manager.getUnit_code ();
            }
        } else if (requestCode == ActivitySign.Result.QIANZHISHENPI) {
            if (resultCode == getActivity ().RESULT_OK) {
                qianZhiShenPi = (QianZhiShenPi) data.getExtras ().getSerializable ( "qianzhishenpi" );
                // qianZhiShenPi is assigned before the clear, because initYk and checkYkList read
                // its lists. initYk preselects the first store, and checkYkList auto-picks the
                // carrier when there is one store.
                clearContent02 ();
                mOilStoreListBeanData = qianZhiShenPi.getOil_store_list ();
                mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list ();
                initXGDetail ( qianZhiShenPi );
                initYk ();
                checkYkList ();
            }
        } else if (requestCode == ActivitySign.Result.YHQ) {
            if (resultCode == getActivity ().RESULT_OK) {

            }
        }
    }

    private void initXGDetail (QianZhiShenPi qianZhiShenPi) {
        // request() treats this non-empty text as the chosen address.
        textPSDZ.setText ( qianZhiShenPi.getBuy_address () );
    }

    /**
     * Reads and checks the form in a fixed order. The first failure shows a toast and returns, so
     * nothing is posted until every required value is present.
     */
    private void request () {
        kehu = textKeHu.getText ().toString ().trim ();
        if (kehu.equals ( "请选择客户名称" )) {
            ToastUtils.show ( getActivity (), "请选择客户名称" );
            return;
        }
        psdz = textPSDZ.getText ().toString ().trim ();
        if (TextUtils.isEmpty ( psdz )) {
            ToastUtils.show ( getActivity (), "请选择配送地址" );
            return;
        }
        kehuJl = textKeHuJL.getText ().toString ().trim ();
        phoneNum = textPhoneNum.getText ().toString ().trim ();
        jg = textJG.getText ().toString ().trim ();

        if (TextUtils.isEmpty ( youKuId )) {
            ToastUtils.show ( getActivity (), "请选择采购油库" );
            return;
        }
        if (TextUtils.isEmpty ( chengYunSId )) {
            ToastUtils.show ( getActivity (), "请选择承运商" );
            return;
        }
        yp = textYP.getText ().toString ().trim ();

        gmsl = editGMSL.getText ().toString ().trim ();
        if (TextUtils.isEmpty ( gmsl )) {
            ToastUtils.show ( getActivity (), "秒杀份数不能为空" );
            return;
        }
        ypdj = editYPDJ.getText ().toString ().trim ();
        if (TextUtils.isEmpty ( ypdj )) {
            ToastUtils.show ( getActivity (), "油品单价不能为空" );
            return;
        }

        juLi = textJuLi.getText ().toString ().trim ();
        yunfeidj = textYunFeiDJ.getText ().toString ().trim ();
        if (TextUtils.isEmpty ( yunfeidj )) {
            ToastUtils.show ( getActivity (), "运费单价不能为空" );
            return;
        }
        yunfei = textYunFei.getText ().toString ().trim ();
        if (TextUtils.isEmpty ( yunfei )) {
            ToastUtils.show ( getActivity (), "运费不能为空" );
            return;
        }
        xsdj = textXSDJ.getText ().toString ().trim ();
        if (TextUtils.isEmpty ( xsdj )) {
            ToastUtils.show ( getActivity (), "销售单价不能为空" );
            return;
        }
        countMoney = textCountMoney.getText ().toString ().trim ();
        if (TextUtils.isEmpty ( countMoney )) {
            ToastUtils.show ( getActivity (), "总金额不能为空" );
            return;
        }
        dyyf1 = textDYYF.getText ().toString ().trim ();
        payType1 = textPayType.getText ().toString ().trim ();
        if (payType1.equals ( "请选择付款方式" )) {
            ToastUtils.show ( getActivity (), "请选择付款方式" );
            return;
        }
        // Payer company and account are optional and become "" when blank.
        if (TextUtils.isEmpty ( textPayLTD.getText ().toString ().trim () )) {
            payItd = "";
        } else {
            payItd = textPayLTD.getText ().toString ().trim ();
        }
        if (TextUtils.isEmpty ( textPayZH.getText ().toString ().trim () )) {
            payZh = "";
        } else {
            payZh = textPayZH.getText ().toString ().trim ();
        }
        fpType = textFPType.getText ().toString ().trim ();
        // Pay mode and invoice type count as unpicked while their views show the exact placeholder
        // text.
        if (fpType.equals ( "请选择发票类型" )) {
            ToastUtils.show ( getActivity (), "请选择发票类型" );
            return;
        }
        tjr = textTJR.getText ().toString ().trim ();
        tjrLtd = textTJRLTD.getText ().toString ().trim ();
        bz = textBZ.getText ().toString ().trim ();

        // requestBuy uses the fields set above (gmsl, ypdj, xsdj, payItd, payZh, bz and others),
        // so it must follow these reads.
        requestBuy ();
    }

    private void requestBuy () {
        HashMap <String, Object> params = new HashMap <> ();
        String money = NumUtil.etostr ( textCountMoney.getText ().toString ().trim () );
        String yf1 = textYunFei.getText ().toString ().trim ();
        // For example, ypdj "6500" and a displayed difference of "2" give "6502".
        BigDecimal bigDecimal = new BigDecimal ( ypdj ).add ( new BigDecimal ( textDQCJ.getText ().toString ().trim () ) );
        // Arguments are positional: the total lands in toJson's payType1 parameter and the pay
        // mode in payType. yunfeidanjia fills all three freight unit slots.
        params.put ( "data", toJson ( keHuId, khjlId, phoneNum, jgid, youPinId, gmsl, chexingType, youKuId, bigDecimal.toString (), psdz, juLi, yunfeidanjia + "", yunfeidanjia + "", yunfeidanjia + "", yf1,
                xsdj, money, payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz ) );

        okHttpHelper.post ( Contants.API.CUXIAOBUYYOU, params, new SpotsCallback <BaseBean <Object>> ( getActivity () ) {
            @Override
            public void onSuccess (String response, BaseBean <Object> objectBaseBean) throws IOException {
                // On success: the server message is shown, the order confirmation screen opens and
                // the host activity finishes.
                ToastUtils.show ( getActivity (), objectBaseBean.getStatus ().getMessage () );
                startActivity ( new Intent ( getActivity (), CuXiaoGouYouOrderOkActivity.class ) );
                context.finish ();
            }
        } );
    }

    /**
     * Serializes the order with one of three NewGouYouYP1 constructors, chosen by the cost type.
     * They differ in which freight unit slot they take and in the boolean flags passed.
     */
    private String toJson (String keHuId, String khjlId, String phoneNum, String jgid, String youPinId, String gmsl, String checiId, String youKuId, String ypdj, String psdz,
                           String juLi, String yfdj, String yfdj1, String yfdj2, String yf, String xsdj, String payType1,
                           String payType, String payItd, String payZh, String fapiaoType, String tuijianrenId,
                           String tjrLtd, String bz) {

        // Calling equals() on trans_cost_type needs a freight reply. Any type other than "1", "2"
        // or "3" falls through to an empty string, which is then sent as data.
        if (trans_cost_type.equals ( "1" )) {
            return JSONUtil.toJSON ( new NewGouYouYP1 ( keHuId, khjlId, phoneNum, jgid, youPinId, gmsl, checiId, youKuId, ypdj, psdz,
                    juLi, yfdj1, yfdj2, yf, xsdj, payType1,
                    payType, payItd, payZh, fapiaoType, tuijianrenId,
                    tjrLtd, bz, trans_cost_type, trans_fee_cost, trans_fee_unit_price, false, dyyf1, chengYunSId, goodsId,"5","1","") );
        } else if (trans_cost_type.equals ( "2" )) {
            return JSONUtil.toJSON ( new NewGouYouYP1 ( keHuId, khjlId, phoneNum, jgid, youPinId, gmsl, checiId, youKuId, ypdj, psdz,
                    juLi, yfdj1, yfdj2, yf, xsdj, payType1,
                    payType, payItd, payZh, fapiaoType, tuijianrenId,
                    tjrLtd, bz, false, trans_cost_type, trans_fee_cost, trans_fee_unit_price, false, dyyf1, chengYunSId, goodsId,"5","1","") );

        } else if (trans_cost_type.equals ( "3" )) {
            // Type 3 passes yfdj where the others pass yfdj1. Both hold yunfeidanjia, so the value
            // sent is the same.
            return JSONUtil.toJSON ( new NewGouYouYP1 ( keHuId, khjlId, phoneNum, jgid, youPinId, gmsl, checiId, youKuId, ypdj, psdz,
                    juLi, yfdj, yfdj2, yf, xsdj, payType1,
                    payType, payItd, payZh, fapiaoType, tuijianrenId,
                    tjrLtd, bz, false, true, trans_cost_type, trans_fee_cost, trans_fee_unit_price, dyyf1, chengYunSId, goodsId,"5","1","") );
        }
        return "";
    }

    /**
     * 地址列表加载
     */
    private void requestAddressData () {
        HashMap <String, Object> params = new HashMap <> ();
        params.put ( "customer_id", keHuId );
        params.put ( "approve_state", "2" );
        new Pager ().newBuidler ()
                .putParams ( params )
                .setUrl ( Contants.API.QIANZHISP )
                .setLoadMore ( true )
                .setOnPageListener ( new Pager.OnPageListener () {
                    @Override
                    public void load (List datas, int totalPage) {
                        if (datas == null || datas.size () == 0) {
                        } else {
                            // With exactly one address, it is adopted like a QIANZHISHENPI result,
                            // but without clearContent02 first.
                            if (datas.size () <= 1) {
                                qianZhiShenPi = (QianZhiShenPi) datas.get ( 0 );
                                mOilStoreListBeanData = qianZhiShenPi.getOil_store_list ();
                                mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list ();
                                initXGDetail ( qianZhiShenPi );
                                initYk ();
                                checkYkList ();
                            }
                        }
                    }

                    @Override
                    public void loadMore (List datas, int totalPage) {

                    }

                    @Override
                    public void refresh (List datas, int totalPage) {

                    }
                } )
                .setRefreshLayout ( new MaterialRefreshLayout ( getActivity () ) )
                .build ( getActivity (), new TypeToken <Page <QianZhiShenPi>> () {
                }.getType () )
                .request ();
    }

    /**
     * Clears the carrier and total. When the address has exactly one store, it selects that store
     * and goes on to the carrier list. With several stores, youKuId keeps whatever initYk set.
     */
    private void checkYkList () {
        clearContent03 ();
        List <QianZhiShenPi.OilStoreListBean> data = qianZhiShenPi.getOil_store_list ();
        mOilStoreListBeanData = data;
        if (mOilStoreListBeanData == null || mOilStoreListBeanData.size () == 0) {
        } else {
            if (mOilStoreListBeanData.size () <= 1) {
                youKuId = mOilStoreListBeanData.get ( 0 ).getStore_id ();
                textYouKu.setText ( mOilStoreListBeanData.get ( 0 ).getStore_name () );
                textJuLi.setText ( mOilStoreListBeanData.get ( 0 ).getGuess_distance () );
                // upAmount is not set here; initYk already took it from the same first store.
                juli = new Double ( mOilStoreListBeanData.get ( 0 ).getGuess_distance () );
                checkCYSList ();
            }
        }
    }

    /**
     * Clears the total. When the address has exactly one carrier, it selects it; otherwise the
     * carrier stays empty until the user picks one.
     */
    private void checkCYSList () {
        clearContent04 ();
        List <QianZhiShenPi.TransCompanyListBean> data = qianZhiShenPi.getTrans_company_list ();
        mTransCompanyListBeenData = data;
        if (mTransCompanyListBeenData == null || mTransCompanyListBeenData.size () == 0) {
        } else {
            if (mTransCompanyListBeenData.size () <= 1) {
                chengYunSId = mTransCompanyListBeenData.get ( 0 ).getCompany_id ();
                textCYS.setText ( mTransCompanyListBeenData.get ( 0 ).getCompany_name () );
            }
        }
    }

    /**
     * 监听软键盘的出现和隐藏
     */
    private void setSoftKeyBoardListener () {
        softKeyBoardListener = new SoftKeyBoardListener ( context );
        softKeyBoardListener.setListener ( new SoftKeyBoardListener.OnSoftKeyBoardChangeListener () {

            @Override
            public void keyBoardShow (int height) {
            }

            @Override
            public void keyBoardHide (int height) {
            }
        } );
    }


}
