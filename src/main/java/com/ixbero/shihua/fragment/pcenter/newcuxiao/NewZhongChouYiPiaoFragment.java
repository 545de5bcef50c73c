/*
 * Collects a customer, an approved address record, a store, a carrier, a quantity, freight
 * figures, and payment and invoice choices. It then posts them as one JSON string to CANYUZONGCHOU
 * for the item the host activity holds in zongChou. Choices cascade: a customer fetches address
 * records, an address record supplies the store and carrier lists, and each upstream change runs a
 * clearContent method that empties everything below it. A freight request fills trans_cost_type,
 * dyyf and related fields, after which refresh1 recomputes the per-unit sum and the total into
 * text views. request() validates those views in order, and requestBuy() reads them back for
 * submission.
 */
package com.ixbero.shihua.fragment.pcenter.newcuxiao;

import android.app.Activity;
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
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewZhongChouCuXiaoActivity;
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

@ContentView(R.layout.fragment_zhongzhou_ypjs_cuxiaogouyou)
public class NewZhongChouYiPiaoFragment extends BaseFragment {

    private static final String TAG = "NewZhongChouCuXiaoActivity";
    @ViewInject(R.id.ac_ypjs_btn)
    private Button mButton;
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKeHu;
    @ViewInject(R.id.ac_ypjs_pay_zh)
    private EditText textPayZH;
    @ViewInject(R.id.ac_ypjs_address)
    private TextView textPSDZ;

    /**
     * Its watcher parses the text into ypsl. On every change it first empties the freight and
     * total views through clearContent05.
     */
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;
    /**
     * Disabled in init, so it only ever shows price as written by initData or initYk. request()
     * reads it as ypdj, and requestBuy adds textDQCJ to it.
     */
    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;
    /**
     * Written by initCountMoney. request() refuses to submit while it is empty, and requestBuy
     * passes its text through NumUtil.etostr as total_amount.
     */
    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textCountMoney;
    @ViewInject(R.id.ac_ypjs_pay_ltd)
    private EditText textPayLTD;
    @ViewInject(R.id.ac_ypjs_fapiao_type)
    private TextView textFPType;
    @ViewInject(R.id.ac_ypjs_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_ypjs_tuijianren_ltd)
    private TextView textTJRLTD;
    @ViewInject(R.id.ac_ypjs_beizhu)
    private TextView textBZ;

    @ViewInject(R.id.ac_ypjs_pay_type)
    private TextView textPayType;
    /**
     * Shows upAmount. requestBuy parses its text as a BigDecimal, so it must hold a plain number
     * at submit time.
     */
    @ViewInject(R.id.ac_jj_txkh_dqcj)
    private TextView textDQCJ;
    @ViewInject(R.id.ac_jj_txkh_hdj)
    private TextView textHDJ;
    /**
     * Written by initData, initYk and initXSDJ, and emptied by clearContent05. refresh1 multiplies
     * this displayed text, not xsdj1, by ypsl, so the total follows the two-decimal rounding shown
     * here.
     */
    @ViewInject(R.id.ac_ypjs_xiaoshou_jiage)
    private TextView textXSDJ;
    @ViewInject(R.id.ac_ypjs_kehu_manager)
    private TextView textKeHuJL;
    @ViewInject(R.id.ac_ypjs_jigou)
    private TextView textJG;
    @ViewInject(R.id.ac_ypjs_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.fg_shenpi3_yhmoney1)
    private TextView textSelectYHQ;
    @ViewInject(R.id.ac_ypjs_tuijianren_select)
    private TextView textTjrSelect;
    @ViewInject(R.id.ac_gouyou_xieyi)
    private TextView textXY;
    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text)
    private TextView textYDGL;
    @ViewInject(R.id.ac_ypjs_youpin_cgyk_rl)
    private RelativeLayout layoutCGYK;
    @ViewInject(R.id.ac_ypjs_youpin_cys_rl)
    private RelativeLayout layoutCYS;
    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutYK;
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutYP;
    @ViewInject(R.id.ac_gouyou_xieyi_cb)
    private CheckBox cbXy;
    @ViewInject(R.id.ac_ypjs_select_kehujl)
    private TextView textSelectKHJL;
    @ViewInject(R.id.ac_dianzi_xiaoshouhetong)
    private TextView textDZXSHT;
    @ViewInject(R.id.ac_gaokehushu)
    private TextView textGKHS;
    @ViewInject(R.id.ac_ypjs_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;
    @ViewInject(R.id.ac_ypjs_chexing)
    private TextView textCHEXING;
    /**
     * Visible for freight modes "1" and "2", hidden for mode "3".
     */
    @ViewInject(R.id.ac_new_ypjs_yfdj_ll)
    private LinearLayout linearLayoutYF;
    /**
     * For mode "3" this holds the package price as Double text. For the other modes it holds the
     * formatted product of dyyf and ypsl, or "0".
     */
    @ViewInject(R.id.ac_ypjs_yunfei)
    private TextView textYunFei;//总运费
    /**
     * Filled only from a freight reply, so request() can treat a non-empty value as proof that
     * trans_cost_type has been set.
     */
    @ViewInject(R.id.ac_ypjs_yunfei_danjia)
    private TextView textYunFeiDJ;//运费单价
    @ViewInject(R.id.ac_ypjs_pay_model)
    private RelativeLayout layoutPayModel;
    @ViewInject(R.id.ac_ypjs_youpin_cys)
    private TextView textCYS;
    @ViewInject(R.id.ac_ypjs_juli)
    private TextView textJuLi;
    @ViewInject(R.id.ac_ypjs_goumai_getprice)
    private TextView textGetPrice;
    @ViewInject(R.id.text_get_yunfeidata)
    private TextView textGetYunFeiData;
    @ViewInject(R.id.ac_ypjs_select)
    private TextView textSelect;
    @ViewInject(R.id.ac_ypjs_youpin_cgyk)
    private TextView textYouKu;
    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView textSelectAdr;
    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text1)
    private TextView textYD;
    @ViewInject(R.id.ac_ypjs_jiage_jg)
    private TextView textYPDJJG;

    @ViewInject(R.id.ac_ypjs_yunfei_sfc)
    private TextView textSFC;
    /**
     * requestYunFei reads this view's text straight back into dyyf, so the server value must parse
     * as a float.
     */
    @ViewInject(R.id.ac_ypjs_yunfei_dyyf)
    private TextView textDYYF;
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textYP;
    @ViewInject(R.id.ac_ypjs_jjms)
    private TextView textJJMS;
    @ViewInject(R.id.ac_ypjs_title)
    private CustomTitle customTitle;


    /**
     * Source of zongChou in initData, and finished after a successful submit.
     */
    private NewZhongChouCuXiaoActivity context;
    private SoftKeyBoardListener softKeyBoardListener;
    private boolean isClear;


    private String yp;
    private String youKu;
    private String kehu;
    private String phoneNum;
    private String kehuJl;
    private String psdz;
    private String jg;
    private String jgid;
    private String chexing;
    /**
     * Freight mode from the last freight reply, null until then. refresh1 computes nothing while
     * it is empty, and toJson picks a constructor by its value.
     */
    private String trans_cost_type;
    private String trans_fee_cost;
    /**
     * Parsed with new Float in refresh1 and added into xsdj1, so it must be numeric once a freight
     * reply has arrived.
     */
    private String trans_fee_unit_price;
    /**
     * Starts empty rather than null because showTransCompanyList calls chengYunSId.equals before
     * any carrier is chosen. clearContent, clearContent02 and clearContent03 also reset it to
     * empty, not null.
     */
    private String chengYunSId = "";
    /**
     * Set from trans_unit_fare, trans_one_fare or package_price depending on trans_cost_type. A
     * mode other than "1", "2" or "3" leaves the previous value in place.
     */
    private float yunfeidanjia;
    /**
     * Sent unchanged as car_type in the submitted JSON.
     */
    private String chexingType = "";


    /**
     * Selected customer id. The address, coupon and freight buttons refuse to act while it is
     * empty.
     */
    private String keHuId;
    private String khjlId;
    /**
     * Set only by a TUIJIANREN result and nulled on any edit of textTJR, so a typed name without a
     * fresh lookup is submitted with a null referee id.
     */
    private String tuijianrenId;
    /**
     * Item id from zongChou. It is sent as goods_id with the form request and again as goodsId in
     * the JSON.
     */
    private String goodsId;
    /**
     * Set from zongChou.getOil_type(). It is sent as the oil type of the freight request and as
     * brand_type in the JSON, and it is handed to the address and coupon pickers.
     */
    private String youPinId;
    private String gmsl;
    private String ypdj;
    private String countMoney;
    private String payType;
    private String payType1;
    private String payItd;
    private String payZh;
    private String fpType;
    private String tjr;
    private String tjrLtd;
    private String bz;
    private String fapiaoType;

    private String yunfeidj;
    private String yunfei;
    private String xsdj;
    private String belongUnit;
    private String juLi;
    /**
     * Empty, not null, for the same reason as chengYunSId: showOilStoreList compares it with
     * equals before any store is chosen.
     */
    private String youKuId = "";
    private String dyyf1;
    /**
     * Parsed from the chosen store's guess_distance and sent to the freight request as Double
     * text, so 35 becomes "35.0".
     */
    private double juli;

    private List<QianZhiShenPiForm.OilTypeListBean> mOilTypeListBeanListData = new ArrayList<>();
    /**
     * Current approved address record. It is set by a QIANZHISHENPI result, or by
     * requestAddressData when exactly one record comes back, and nulled by clearContent. refresh1
     * computes nothing while it is null.
     */
    private QianZhiShenPi qianZhiShenPi;
    private List<QianZhiShenPi.OilStoreListBean> mOilStoreListBeanData = new ArrayList<>();
    private List<QianZhiShenPi.TransCompanyListBean> mTransCompanyListBeenData = new ArrayList<>();
    private List<AllGouYouForm.DataBean.PayInvoiceListBean> mPayInvoiceListBeanListData = new ArrayList<>();
    private List<AllGouYouForm.DataBean.PayModeListBean> mPayModeListBeanListData = new ArrayList<>();
    private List<AllGouYouForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();
    private List<AllGouYouForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();

    /**
     * Quantity parsed from editGMSL; 0 when the field is empty or holds only a decimal point.
     */
    private double ypsl;
    private float topjg;
    private float buttomjg;
    /**
     * dyyf times ypsl, computed in refresh1 for every freight mode except "3".
     */
    private BigDecimal countYunfei;
    /**
     * The number shown in textXSDJ times ypsl. Every clearContent method resets it to zero.
     */
    private BigDecimal countMoney1;
    /**
     * Taken from the freight reply's oil_ton_fare. It is added into xsdj1 and multiplied by ypsl
     * for countYunfei.
     */
    private float dyyf;
    /**
     * Set once in initData to the same value as price and used as the base of xsdj1.
     */
    private float ypdj1;
    /**
     * Comes from the chosen store and stays 0 until initYk or a store pick sets it, so initData
     * shows 0 here and textXSDJ equal to price.
     */
    private float upAmount;
    private double countYunfei1;
    private float price;
    private float priceUnit;
    private float originalPrice;
    private float xsdj1;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    /**
     * initData runs before initListener. The form request it starts returns asynchronously, so the
     * customer, invoice and pay-mode lists stay empty until its onSuccess runs.
     */
    @Override
    public void init() {
        // Throws ClassCastException if the fragment is attached to any other activity.
        context = (NewZhongChouCuXiaoActivity) getActivity();
        editYPDJ.setEnabled(false);

        initData();
        initListener();
    }

    private void initData() {
        // price and ypdj1 both start at zongChou's getOil_price(); only price is written to the
        // views below.
        ypdj1 = price = context.zongChou.getOil_price();
        goodsId = context.zongChou.getGoods_id();
        // upAmount is still 0 here. With a price of 6000, textDQCJ gets the text of 0.0 and
        // textXSDJ the text of 6000.0, both through subZeroAndDot, until a store is chosen.
        textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));
        textHDJ.setText(FloatUtil.subZeroAndDot(price + ""));
        editYPDJ.setText(FloatUtil.subZeroAndDot(price + ""));
        textXSDJ.setText(FloatUtil.subZeroAndDot((price + upAmount) + ""));
        textYP.setText(context.zongChou.getOil_name());
        youPinId = context.zongChou.getOil_type();
        // goodsId, not youPinId, is what requestForm sends as goods_id.
        requestForm(goodsId);
    }

    private void requestForm(String youPinId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sales_type", 3);
        map.put("goods_id", youPinId);
        okHttpHelper.post(Contants.API.ALLGOUYOUFORM, map, new SpotsCallback<AllGouYouForm>(getActivity()) {
            @Override
            public void onSuccess(String response, AllGouYouForm allGouYouForm) throws IOException {
                // All four lists are replaced before initCustomer runs, because initFPLX and
                // initPayModel search the invoice and pay-mode lists assigned here.
                mCustomerListBeenData = allGouYouForm.getData().getCustomer_list();
                mManagerListBeenData = allGouYouForm.getData().getManager_list();
                mPayInvoiceListBeanListData = allGouYouForm.getData().getPay_invoice_list();
                mPayModeListBeanListData = allGouYouForm.getData().getPay_mode_list();
                initCustomer();
            }
        });

    }

    private void initCustomer() {
        // Fields are filled in only when exactly one customer comes back. Otherwise the user picks
        // one through request code CUSTOMER.
        if (mCustomerListBeenData.size() == 1) {
            AllGouYouForm.DataBean.CustomerListBean customerListBean = mCustomerListBeenData.get(0);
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
            // Both lookups search the lists assigned just before. A value with no match leaves the
            // view at its previous text.
            initFPLX(customerListBean.getInvoice_type());
            initPayModel(customerListBean.getPay_mode());
        }
    }

    private void requestOilType(String keHuId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("store_id", keHuId);
        okHttpHelper.post(Contants.API.QIANZHISPFORM, map, new SpotsCallback<QianZhiShenPiForm>(getActivity()) {
            @Override
            public void onSuccess(String response, QianZhiShenPiForm qianZhiShenPiForm) throws IOException {
                mOilTypeListBeanListData = qianZhiShenPiForm.getOil_type_list();
                if (mOilTypeListBeanListData == null) {
                }

            }
        });
    }

    private void requestPrice(String customer_id, String buy_volume, String store_id, String oil_type, String belong_unit) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("customer_id", customer_id);
        map.put("buy_volume", buy_volume);
        map.put("store_id", store_id);
        map.put("oil_type", oil_type);
        map.put("belong_unit", belong_unit);
        map.put("buy_order_type", "1");
        okHttpHelper.post(Contants.API.NORMALPRICEV2, map, new SpotsCallback<NormalPrice>(getActivity()) {
            @Override
            public void onSuccess(String response, NormalPrice normalPrice) throws IOException {
                if (TextUtils.isEmpty(normalPrice.getOil_max_price()) || TextUtils.isEmpty(normalPrice.getOil_min_price()) || TextUtils.isEmpty(normalPrice.getNormal_price())) {
                    return;
                }
                LogU.e("onSuccess", "0000000000000000000000000000000000");
            }
        });
    }

    /**
     * Posts carrier, distance, quantity and oil type, together with the current youKuId, keHuId
     * and belongUnit fields. It copies the reply into the freight views and fields and ends with
     * refresh1. Only textGetYunFeiData calls it, after its checks pass.
     */
    private void requestYunFei(String company_id, String distance, String buy_volume, String oil_type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("company_id", company_id);
        map.put("guess_distance", distance);
        map.put("buy_volume", buy_volume);
        map.put("buy_oil_type", oil_type);
        map.put("buy_store_id", youKuId);
        map.put("customer_id", keHuId);
        map.put("branch_code", belongUnit);
        okHttpHelper.post(Contants.API.YUNFEIDETAILV2, map, new SpotsCallback<YunFei>(getActivity()) {
            @Override
            public void onSuccess(String response, YunFei yunFei) throws IOException {
                textYD.setText(yunFei.getTrans_cost_type_name());

                textJJMS.setText(yunFei.getTrans_cost_type_name()); //运费模式

                textDYYF.setText(yunFei.getOil_ton_fare());
                // Parsed from the view just filled. A missing or non-numeric oil_ton_fare throws
                // here, before trans_cost_type or any later field is updated.
                dyyf = new Float(textDYYF.getText().toString().trim());

                trans_cost_type = yunFei.getTrans_cost_type();
                textSFC.setText(yunFei.getTrans_fee_cost());

                trans_fee_unit_price = yunFei.getTrans_fee_unit_price();
                trans_fee_cost = yunFei.getTrans_fee_cost();
                // Mode "1" takes trans_unit_fare and mode "2" takes trans_one_fare. Both leave the
                // total freight for refresh1 to compute.
                if (yunFei.getTrans_cost_type().equals("1")) {
                    linearLayoutYF.setVisibility(View.VISIBLE);
                    textYunFeiDJ.setText(yunFei.getTrans_unit_fare());
                    yunfeidanjia = new Float(yunFei.getTrans_unit_fare());
                } else if (yunFei.getTrans_cost_type().equals("2")) {
                    linearLayoutYF.setVisibility(View.VISIBLE);
                    textYunFeiDJ.setText(yunFei.getTrans_one_fare());
                    yunfeidanjia = new Float(yunFei.getTrans_one_fare());
                } else if (yunFei.getTrans_cost_type().equals("3")) {
                    // Mode "3" hides the per-unit row and uses package_price both as yunfeidanjia
                    // and as the total freight itself.
                    linearLayoutYF.setVisibility(View.GONE);
                    textYunFeiDJ.setText(yunFei.getPackage_price());
                    yunfeidanjia = new Float(yunFei.getPackage_price());
                    countYunfei1 = new Double(yunFei.getPackage_price());
                    // Written as Double text rather than through initYunfei, so a package price of
                    // 500 shows as "500.0".
                    textYunFei.setText(countYunfei1 + "");
                }
                // Runs last so that it sees the new trans_cost_type, dyyf and
                // trans_fee_unit_price.
                refresh1();
            }
        });
    }

    /**
     * 刷新方法
     */
    private void refresh1() {
        // Recomputes the freight total, xsdj1 and the grand total from the current fields. Nothing
        // happens until an address record exists and a freight reply has set trans_cost_type.
        if (qianZhiShenPi != null) {
            if (!TextUtils.isEmpty(trans_cost_type)) {
                // Mode "3" skips countYunfei because textYunFei already holds the package price.
                if (trans_cost_type.equals("3")) {
                    if (ypdj1 >= 0 && yunfeidanjia >= 0 && juli >= 0) {
                        // Example: ypdj1 6000, dyyf 50, trans_fee_unit_price 30 and upAmount 20
                        // give 6100. Every term is a float, so the sum carries float rounding
                        // until initXSDJ rounds it.
                        xsdj1 = ypdj1 + dyyf + new Float(trans_fee_unit_price) + upAmount;
                        initXSDJ();
                    }
                } else {
                    if (yunfeidanjia >= 0 && ypsl >= 0 && juli>=0) {
                        // Built from decimal strings so that the product is exact. For example,
                        // dyyf 50.5 and ypsl 12 give "50.5" times "12.0" = 606.00.
                        countYunfei = new BigDecimal(Float.toString(dyyf))
                                .multiply(new BigDecimal(Double.toString(ypsl)));
                        // compareTo ignores scale, so 0.00 also takes this branch. Zero is written
                        // directly because the ".00" pattern has no integer digit and would print
                        // ".00".
                        if(countYunfei.compareTo(BigDecimal.ZERO)==0){
                            textYunFei.setText("0");
                        }else{
                            initYunfei();
                        }
                    }
                    // Same sum as in the mode "3" branch, computed after the freight total.
                    if (ypdj1 >= 0 && yunfeidanjia>=0 && juli >= 0){
                        xsdj1=ypdj1+dyyf+ new Float(trans_fee_unit_price)+upAmount;
                        initXSDJ();

                    }
                }
                // Reads textXSDJ back, so that view must hold a number here. Example: "6100.13"
                // times ypsl 2.0 gives 12200.260, which initCountMoney shows as 12200.26.
                if (xsdj1 >= 0&&ypsl >= 0) {
                    countMoney1 = new BigDecimal(textXSDJ.getText().toString().trim())
                            .multiply(new BigDecimal(Double.toString(ypsl)));
                    initCountMoney();
                }
            }
        }

    }


    /**
     * Puts xsdj1 into textXSDJ at two decimals. refresh1 then uses that text, not xsdj1, for the
     * total.
     */
    private void initXSDJ() {
        // Same HALF_UP rounding as the freight and total formatters. For example, 6080.125
        // becomes 6080.13.
        DecimalFormat df = new DecimalFormat(".00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String sss = df.format(xsdj1);
        textXSDJ.setText(FloatUtil.subZeroAndDot(sss + ""));
    }

    /**
     * DecimalFormat formats the BigDecimal without going through double, and HALF_UP then cuts it
     * to two decimals before subZeroAndDot.
     */
    private void initCountMoney() {
        DecimalFormat df = new DecimalFormat(".00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String sss = df.format(countMoney1);
        textCountMoney.setText(FloatUtil.subZeroAndDot(sss + ""));
    }


    /**
     * Called only when countYunfei is non-zero. It uses the same two-decimal HALF_UP format, so
     * 606.00 is passed to subZeroAndDot as "606.00".
     */
    private void initYunfei() {
        DecimalFormat df = new DecimalFormat(".00");
        df.setRoundingMode(RoundingMode.HALF_UP);
        String sss = df.format(countYunfei);
        textYunFei.setText(FloatUtil.subZeroAndDot(sss + ""));
    }

    /**
     * Preselects the first store of the address record whenever the list is non-empty, even when
     * it has several stores, and rewrites textDQCJ and textXSDJ from the new upAmount. checkYkList
     * runs right after and does not clear youKuId, so this first store stays chosen.
     */
    private void initYk() {
        if (mOilStoreListBeanData != null) {
            if (mOilStoreListBeanData.size() >= 1) {
                QianZhiShenPi.OilStoreListBean oilStoreListBean = mOilStoreListBeanData.get(0);
                textYouKu.setText(oilStoreListBean.getStore_name());
                youKuId = oilStoreListBean.getStore_id();
                upAmount = oilStoreListBean.getUp_amount();
                LogU.e("initYk()地区差价==",upAmount+"");
                textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));
                textHDJ.setText(FloatUtil.subZeroAndDot(price + ""));
                editYPDJ.setText(FloatUtil.subZeroAndDot(price + ""));
                // Example: price 6000 and upAmount 20 put the text of 6020.0 into textXSDJ.
                textXSDJ.setText(FloatUtil.subZeroAndDot((price + upAmount) + ""));
                // guess_distance must parse as a number, or new Double throws.
                juli = new Double(oilStoreListBean.getGuess_distance());
                textJuLi.setText(oilStoreListBean.getGuess_distance());
            }
        }
    }

    /**
     * Compares invoiceType with each field_value and shows the field_text of the first match. With
     * no match, neither the view nor fapiaoType changes.
     */
    private void initFPLX(String invoiceType) {
        for (AllGouYouForm.DataBean.PayInvoiceListBean PayInvoiceListBean : mPayInvoiceListBeanListData) {
            if (invoiceType.equals(PayInvoiceListBean.getField_value())) {
                textFPType.setText(PayInvoiceListBean.getField_text());
                fapiaoType = PayInvoiceListBean.getField_value();
                return;
            }
        }
    }

    /**
     * Same lookup for the pay mode, filling textPayType and payType.
     */
    private void initPayModel(String payMode) {
        for (AllGouYouForm.DataBean.PayModeListBean PayModeListBean : mPayModeListBeanListData) {
            if (payMode.equals(PayModeListBean.getField_value())) {
                textPayType.setText(PayModeListBean.getField_text());
                payType = PayModeListBean.getField_value();
                return;
            }
        }
    }


    /**
     * Wires every click and text listener. Pickers started with startActivityForResult report back
     * through onActivityResult under the request code each one uses.
     */
    private void initListener() {
        textXY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), GouYouFuWuXieYiActivity.class));
            }
        });

        // Starts CustomerActivity with issale 0 and isypjs 1. The chosen customer comes back under
        // CUSTOMER.
        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CustomerActivity.class);
                intent.putExtra("issale", 0);
                intent.putExtra("isypjs", 1);
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });
        // Needs a customer first. The picker receives keHuId and youPinId and returns an address
        // record under QIANZHISHENPI.
        textSelectAdr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                    return;
                }
                Intent intent = new Intent(getActivity(), SelectYPJSYunFeiCuXiaoActivity.class);
                intent.putExtra("issale", 0);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("youpinid", youPinId);
                startActivityForResult(intent, ActivitySign.Result.QIANZHISHENPI);
            }
        });
        // Hands the typed name to TuijianrenChaXunActivity. Its result sets tuijianrenId under
        // TUIJIANREN.
        textTjrSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // 推荐人查询
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请输入推荐人");
                } else {
                    Intent intent = new Intent(getActivity(), TuijianrenChaXunActivity.class);
                    tjr = textTJR.getText().toString().trim();
                    intent.putExtra("tuijianren", tjr);
                    startActivityForResult(intent, ActivitySign.Result.TUIJIANREN); // 跳转到推荐人页面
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
        // Checks customer, youPinId, store, quantity and price in that order, and stops at the
        // first empty one before starting SelectYouHuiQuanForLXRActivity.
        textSelectYHQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        // Needs an address record whose carrier list is not null. The dialog then lists the store
        // names from mOilStoreListBeanData.
        layoutCGYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                    return;
                }
                if (qianZhiShenPi.getTrans_company_list() == null) {
                    ToastUtils.show(getActivity(), "选择的配送地址没有承运商无效！");
                    return;
                }
                showOilStoreList(oilStoreListBeanListData());
            }
        });
        // Needs an address record, a non-null carrier list and a chosen store before carriers are
        // listed.
        layoutCYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                    return;
                }
                if (mTransCompanyListBeenData == null) {
                    ToastUtils.show(getActivity(), "选择的配送地址没有承运商无效！");
                    return;
                }
                if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(getActivity(), "请选择采购油库");
                } else {
                    showTransCompanyList(transCompanyListBeanListData());
                }
            }
        });
        // The pay-mode and invoice lists come from requestForm. Before it returns, these dialogs
        // have no items.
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

        // Every edit, including the setText calls in the clearContent methods, first empties the
        // freight and total views. The freight button must therefore be pressed again after the
        // quantity changes.
        editGMSL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                clearContent05();
                // Example: "12." is read as 12.0, while "." alone becomes empty and gives 0.
                if (s.length() > 0) {


                    String input = editGMSL.getText().toString().trim();
                    // A trailing decimal point is ignored while the number is still being typed
                    if (input.endsWith(".")) {
                        input = input.substring(0, input.length() - 1);

                    }
                    ypsl = TextUtils.isEmpty(input) ? 0 : new Double(input);
                    textCountMoney.setText("");
                    countMoney1 = new BigDecimal(Double.toString(0));
                } else {
                    ypsl = 0;
                }
            }
        });

        // The submit button can be used only while the agreement box is checked.
        cbXy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView,
                                         boolean isChecked) {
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

        // A customer counts as chosen once textKeHu no longer equals the exact literal it is
        // compared with. This screen gets keHuId, jgid and pjfgs "1".
        textDZXSHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(getActivity(), "请选择客户名称");
                    return;
                }
                Intent intent = new Intent(getActivity(), GouYouDianZiXiaoShouHeTongActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("accept_branch", jgid);

                intent.putExtra("pjfgs", "1");
                startActivity(intent);
            }
        });
        // Same check as above; this screen gets pjfgs "2".
        textGKHS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(getActivity(), "请选择客户名称");
                    return;
                }
                Intent intent = new Intent(getActivity(), GaoKeHuShuActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("accept_branch", jgid);
                intent.putExtra("pjfgs", "2");
                startActivity(intent);
            }
        });

        // Checks customer, address record, store, carrier and a positive quantity in that order.
        // The first missing one stops the freight request.
        textGetYunFeiData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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


                // juli and ypsl are sent as Double text, so a quantity of 12 becomes "12.0".
                requestYunFei(chengYunSId, juli + "", ypsl + "", youPinId);
            }
        });
    }


    /**
     * Clears from the address down: address text and record, store, carrier and quantity. Setting
     * editGMSL to empty runs its watcher, which also empties the freight and total views and sets
     * ypsl to 0.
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
     * Same cascade starting at the store; the address record is kept.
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
     * Starts at the carrier; store and address stay.
     */
    private void clearContent03() {

        textCYS.setText("请选择承运商");
        chengYunSId = "";
        editGMSL.setText("");

        textCountMoney.setText("");

        countMoney1 = new BigDecimal(Double.toString(0));
    }

    /**
     * Clears only the quantity, which through its watcher also clears the freight and total views.
     */
    private void clearContent04() {

        editGMSL.setText("");

        textCountMoney.setText("");

        countMoney1 = new BigDecimal(Double.toString(0));
    }

    /**
     * Only view text and countMoney1 are reset. trans_cost_type, dyyf, yunfeidanjia and xsdj1 keep
     * their last values, but request() refuses to submit until the emptied views are filled again.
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


    /**
     * which indexes mOilStoreListBeanData in the same order that oilStoreListBeanListData used for
     * the labels. Picking a different store clears the carrier and quantity, while picking the
     * same one keeps them.
     */
    private void showOilStoreList(String[] listData) {
        new AlertDialog.Builder(getActivity())
                .setTitle("选择油库")
                .setItems(listData, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (!youKuId.equals(mOilStoreListBeanData.get(which).getStore_id())) {
                            clearContent03();
                        }
                        youKuId = mOilStoreListBeanData.get(which).getStore_id();
                        textYouKu.setText(mOilStoreListBeanData.get(which).getStore_name());
                        textJuLi.setText(mOilStoreListBeanData.get(which).getGuess_distance());
                        juli = new Double(mOilStoreListBeanData.get(which).getGuess_distance());
                        // The new upAmount shows in textDQCJ now and enters xsdj1 at the next
                        // refresh1.
                        upAmount = mOilStoreListBeanData.get(which).getUp_amount();

                        textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));


                        LogU.e("选择油库后的地区差价==",upAmount+"");
                    }
                }).show();
    }

    private String[] oilStoreListBeanListData() {
        // A null store list gives an empty array and so an empty dialog.
        String[] strings = new String[mOilStoreListBeanData == null ? 0 : mOilStoreListBeanData.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = mOilStoreListBeanData.get(i).getStore_name();
        }
        return strings;
    }

    private void showFaPiaoTypeList(String[] listData) {
        new AlertDialog.Builder(getActivity())
                .setTitle("发票类型")
                .setItems(listData, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes mPayInvoiceListBeanListData, the list the labels were
                        // built from.
                        AllGouYouForm.DataBean.PayInvoiceListBean selectpayInvoiceBean = mPayInvoiceListBeanListData.get(which);
                        textFPType.setText(selectpayInvoiceBean.getField_text());
                        fapiaoType = selectpayInvoiceBean.getField_value();
                    }
                }).show();
    }

    private String[] payInvoiceListBeanListData() {
        String[] strings = new String[mPayInvoiceListBeanListData.size()];
        for (int i = 0; i < mPayInvoiceListBeanListData.size(); i++) {
            strings[i] = mPayInvoiceListBeanListData.get(i).getField_text();
        }
        return strings;
    }

    /**
     * A different carrier clears the quantity and, through its watcher, the freight figures.
     * Reselecting the same carrier keeps them.
     */
    private void showTransCompanyList(String[] listData) {
        new AlertDialog.Builder(getActivity())
                .setTitle("选择承运商")
                .setItems(listData, new DialogInterface.OnClickListener() {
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

    private String[] transCompanyListBeanListData() {
        String[] strings = new String[mTransCompanyListBeenData.size()];
        for (int i = 0; i < mTransCompanyListBeenData.size(); i++) {
            strings[i] = mTransCompanyListBeenData.get(i).getCompany_name();
        }
        return strings;
    }

    private void showPayList(String[] listData) {
        new AlertDialog.Builder(getActivity())
                .setTitle("付款方式")
                .setItems(listData, new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AllGouYouForm.DataBean.PayModeListBean selectpayModeBean = mPayModeListBeanListData.get(which);
                        textPayType.setText(selectpayModeBean.getField_text());
                        payType = selectpayModeBean.getField_value();
                    }
                }).show();
    }

    private String[] payModeListBeanListDataToArray() {
        String[] strings = new String[mPayModeListBeanListData.size()];
        for (int i = 0; i < mPayModeListBeanListData.size(); i++) {
            strings[i] = mPayModeListBeanListData.get(i).getField_text();
        }
        return strings;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivitySign.Result.TUIJIANREN) {
            // A cancelled child screen leaves the form untouched.
            if (resultCode == Activity.RESULT_OK) {
                Bundle bundle = data.getExtras();
                // The extras carry a TuiJianRen under "tuijianren". Its name, unit and id replace
                // the typed referee.
                TuiJianRen tuijianren = (TuiJianRen) bundle.get("tuijianren");
                textTJR.setText(tuijianren.getReferee_name());
                textTJRLTD.setText(tuijianren.getReferee_unit());
                tuijianrenId = tuijianren.getReferee_id();
            }
        } else if (requestCode == ActivitySign.Result.ADDRESS) {
            if (resultCode == Activity.RESULT_OK) {
                String address = data.getExtras().getString("address");
                textPSDZ.setText(address);
            }
        } else if (requestCode == ActivitySign.Result.CUSTOMER) {
            if (resultCode == Activity.RESULT_OK) {
                BuyForm.DataBean.CustomerListBean customerListBean
                        = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
                clearContent();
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
                // Tries to fill the address automatically. With none or several approved records,
                // the user picks one through request code QIANZHISHENPI.
                requestAddressData();
            }
        } else if (requestCode == ActivitySign.Result.MANAGER) {
            if (resultCode == Activity.RESULT_OK) {
                Manager1 manager1 = (Manager1) data.getExtras().getSerializable("manager");
                textKeHuJL.setText(manager1.getmanager_name());
                khjlId = manager1.getmanager_id();
                textJG.setText(manager1.getUnit_name());
                jgid = manager1.getUnit_code();
            }
        } else if (requestCode == ActivitySign.Result.QIANZHISHENPI) {
            if (resultCode == Activity.RESULT_OK) {
                // clearContent02 empties the old store and carrier first. The new lists must be
                // assigned before initYk and checkYkList, which read them.
                qianZhiShenPi
                        = (QianZhiShenPi) data.getExtras().getSerializable("qianzhishenpi");
                clearContent02();
                mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();
                mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();
                initXGDetail(qianZhiShenPi);
                initYk();
                checkYkList();
            }
        }
    }

    /**
     * Only the address text is taken from the record; request() later requires it to be non-empty.
     */
    private void initXGDetail(QianZhiShenPi qianZhiShenPi) {

        textPSDZ.setText(qianZhiShenPi.getBuy_address());


    }

    /**
     * Validates in screen order and stops at the first failure. Checks on text views compare
     * against the exact literal each one is tested with. Once all checks pass, every value is held
     * in a field and requestBuy sends them.
     */
    private void request() {
        kehu = textKeHu.getText().toString().trim();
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


        // Store and carrier are checked by id, not by view text.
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


        ypdj = editYPDJ.getText().toString().trim();
        if (TextUtils.isEmpty(ypdj)) {
            ToastUtils.show(getActivity(), "油品单价不能为空");
            return;
        }

        // Distance is read without any check.
        juLi = textJuLi.getText().toString().trim();

        // A non-empty textYunFeiDJ means at least one freight reply has arrived, so
        // trans_cost_type is set by the time toJson runs.
        yunfeidj = textYunFeiDJ.getText().toString().trim();
        if (TextUtils.isEmpty(yunfeidj)) {
            ToastUtils.show(getActivity(), "运费单价不能为空");
            return;
        }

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

        // Once a pay mode is chosen, empty payer fields are sent as empty strings.
        payType1 = textPayType.getText().toString().trim();
        if (payType1.equals("请选择付款方式")) {
            ToastUtils.show(getActivity(), "请选择付款方式");
            return;
        } else {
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

    /**
     * Builds price as ypdj plus textDQCJ with BigDecimal, so "6000" plus "20" gives 6020, then
     * posts the JSON from toJson under "data". On success it shows the server's status message,
     * opens CuXiaoGouYouOrderOkActivity and finishes the host activity.
     */
    private void requestBuy() {
        HashMap<String, Object> map = new HashMap<>();
        // total_amount goes through NumUtil.etostr, while the freight total yf is sent exactly as
        // shown.
        String s = NumUtil.etostr(textCountMoney.getText().toString().trim());
        String yf = textYunFei.getText().toString().trim();
        BigDecimal bigDecimal = new BigDecimal(ypdj).add(new BigDecimal(textDQCJ.getText().toString().trim()));
        // tuijianrenId can be null here when no lookup has been done since the last edit of
        // textTJR.
        map.put("data", toJson(keHuId, khjlId, phoneNum, jgid, youPinId, gmsl, chexingType, youKuId, bigDecimal.toString(), psdz, juLi, yunfeidanjia + "", yunfeidanjia + "", yunfeidanjia + "", yf, xsdj,
                s,
                payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz));
        okHttpHelper.post(Contants.API.CANYUZONGCHOU, map, new SpotsCallback<BaseBean<Object>>(getActivity()) {
            @Override
            public void onSuccess(String response, BaseBean<Object> objectBaseBean) throws IOException {
                ToastUtils.show(getActivity(), objectBaseBean.getStatus().getMessage());

                startActivity(new Intent(getActivity(), CuXiaoGouYouOrderOkActivity.class));
                context.finish();

            }
        });
    }

    /**
     * 转Json
     */
    private String toJson(String customer_id, String manager_id, String manager_phone, String accept_branch, String brand_type,
                          String buy_volume, String car_type, String store_id, String price, String buy_address, String guess_distance,
                          String origin_fee, String freight, String freight4Buyer, String freight4Seller,
                          String sale_price, String total_amount,
                          String pay_type, String pay_unit_id, String pay_account_id, String invoice_type, String referee_bu_id, String referee_unit, String remark) {
        // Picks a NewGouYouYP1 constructor by trans_cost_type and serializes it with JSONUtil. A
        // mode other than "1", "2" or "3" returns an empty string. The trailing "3", "1" and ""
        // arguments are the same in every branch.
        String json = "";
        // trans_cost_type must be non-null here. request() reaches requestBuy only when
        // textYunFeiDJ is filled, and only a freight reply fills it.
        if (trans_cost_type.equals("1")) {

            json = JSONUtil
                    .toJSON(new NewGouYouYP1(customer_id, manager_id, manager_phone, accept_branch, brand_type, buy_volume,
                            car_type, store_id, price, buy_address, guess_distance,
                            freight, freight4Buyer, freight4Seller, sale_price, total_amount, pay_type, pay_unit_id, pay_account_id,
                            invoice_type, referee_bu_id, referee_unit, remark,
                            trans_cost_type, trans_fee_cost, trans_fee_unit_price, false,
                            dyyf1, chengYunSId, goodsId, "3", "1", ""));
        } else if (trans_cost_type.equals("2")) {

            json = JSONUtil
                    .toJSON(new NewGouYouYP1(customer_id, manager_id, manager_phone, accept_branch, brand_type, buy_volume,
                            car_type, store_id, price, buy_address, guess_distance,
                            freight, freight4Buyer, freight4Seller, sale_price, total_amount, pay_type, pay_unit_id, pay_account_id,
                            invoice_type, referee_bu_id, referee_unit, remark,
                            false, trans_cost_type, trans_fee_cost, trans_fee_unit_price, false,
                            dyyf1, chengYunSId, goodsId, "3", "1", ""));

        } else if (trans_cost_type.equals("3")) {
            // Mode "3" passes origin_fee where the other modes pass freight, and its boolean
            // arguments sit in different positions.
            json = JSONUtil
                    .toJSON(new NewGouYouYP1(customer_id, manager_id, manager_phone, accept_branch, brand_type, buy_volume,
                            car_type, store_id, price, buy_address, guess_distance,
                            origin_fee, freight4Buyer, freight4Seller, sale_price, total_amount, pay_type, pay_unit_id, pay_account_id,
                            invoice_type, referee_bu_id, referee_unit, remark,
                            false, true, trans_cost_type, trans_fee_cost, trans_fee_unit_price,
                            dyyf1, chengYunSId, goodsId, "3", "1", ""));
        }
        return json;
    }

    // 获取地址数据信息
    private void requestAddressData() {
        // Asks Pager for this customer's records with approve_state "2" and acts only in the load
        // callback.
        HashMap<String, Object> map = new HashMap<>();
        map.put("customer_id", keHuId);
        map.put("approve_state", "2");

        new Pager().newBuidler()
                .putParams(map)
                .setUrl(Contants.API.QIANZHISP)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener() {
                    @Override
                    public void load(List data, int pageTotal) {
                        // Applies the record with the same steps as a QIANZHISHENPI result, except
                        // clearContent02, because the CUSTOMER branch has already run
                        // clearContent.
                        if (data != null) {
                            if (data.size() == 0) {
                                return;
                            } else if (data.size() > 1) {
                                return;
                            } else {
                                // The cast matches the Page<QianZhiShenPi> type passed to build.
                                qianZhiShenPi = (QianZhiShenPi) data.get(0);
                                mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();
                                mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();
                                initXGDetail(qianZhiShenPi);
                                initYk();
                                checkYkList();

                            }
                        }
                    }

                    @Override
                    public void refresh(List data, int pageTotal) {
                    }

                    @Override
                    public void loadMore(List data, int pageTotal) {
                    }
                }).setRefreshLayout(new MaterialRefreshLayout(getActivity()))
                .build(getActivity(), new TypeToken<Page<QianZhiShenPi>>() {
                }.getType())
                .request();
    }

    /**
     * Clears the carrier and quantity. It auto-selects the store and continues to checkCYSList
     * only when the record has exactly one store. With several stores the user picks through
     * layoutCGYK, although initYk has already preselected the first.
     */
    private void checkYkList() {
        clearContent03();
        List<QianZhiShenPi.OilStoreListBean> oil_store_list = qianZhiShenPi.getOil_store_list();
        mOilStoreListBeanData = oil_store_list;
        if (oil_store_list == null || oil_store_list.size() == 0) {
            return;
        }
        if (mOilStoreListBeanData.size() > 1) {
            return;
        }
        youKuId = mOilStoreListBeanData.get(0).getStore_id();
        textYouKu.setText(mOilStoreListBeanData.get(0).getStore_name());
        textJuLi.setText(mOilStoreListBeanData.get(0).getGuess_distance());
        juli = new Double(mOilStoreListBeanData.get(0).getGuess_distance());
        checkCYSList();
    }

    /**
     * Clears the quantity and picks the carrier automatically only when exactly one is listed.
     * Otherwise the user chooses through layoutCYS.
     */
    private void checkCYSList() {
        clearContent04();
        List<QianZhiShenPi.TransCompanyListBean> trans_company_list = qianZhiShenPi.getTrans_company_list();
        mTransCompanyListBeenData = trans_company_list;
        if (trans_company_list == null || trans_company_list.size() == 0) {
            return;
        }
        if (mTransCompanyListBeenData.size() > 1) {
            return;
        }
        chengYunSId = mTransCompanyListBeenData.get(0).getCompany_id();
        textCYS.setText(mTransCompanyListBeenData.get(0).getCompany_name());


    }


    /**
     * 监听软键盘的显示和隐藏
     */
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
