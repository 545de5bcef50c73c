/*
 * Drives the order form for the oil lot won in a bid. The bid price, oil type and volume come from
 * the host NewJingJiaCuXiaoActivity, and the user adds the customer, delivery address, store,
 * carrier, payment and invoice details. Loading runs requestForm, then initCustomer for the
 * customer matching the host's yingjia, then requestAddressData, which fills the store and carrier
 * choices from an approved address record. The freight button calls requestYunFei, whose reply
 * feeds refresh1 to compute the sale price, freight total and order total. The clearContent
 * methods reset dependent choices when an upstream choice changes, and request validates the
 * displayed texts before requestBuy posts them as JSON built by toJson.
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
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewJingJiaCuXiaoActivity;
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

@ContentView(R.layout.fragment_jingjia_yp_cuxiaogouyou)
public class NewJingJiaYiPiaoFragment extends BaseFragment {
    private static final String TAG = "NewJingJiaCuXiaoActivity";
    //标题
    @ViewInject(R.id.ac_ypjs_title)
    private CustomTitle customTitle;
    /**
     * Agreement checkbox. Its listener enables the submit button only while it is checked, so
     * request can run only after the user accepts.
     */
    @ViewInject(R.id.ac_gouyou_xieyi_cb)
    private CheckBox cbXy;
    //客户
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKeHu;
    //客户经理
    @ViewInject(R.id.ac_ypjs_kehu_manager)
    private TextView textKeHuJL;
    @ViewInject(R.id.ac_ypjs_select_kehujl)
    private TextView textSelectKHJL;
    //机构名称
    @ViewInject(R.id.ac_ypjs_jigou)
    private TextView textJG;
    //联系电话
    @ViewInject(R.id.ac_ypjs_phone_num)
    private TextView textPhoneNum;
    //油品名称
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textYP;
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutYP;
    //地区差价
    @ViewInject(R.id.ac_jj_txkh_dqcj)
    private TextView textDQCJ;
    //轰动价
    @ViewInject(R.id.ac_jj_txkh_hdj)
    private TextView textHDJ;
    //选择客户
    @ViewInject(R.id.ac_ypjs_select)
    private TextView textSelect;
    //选择配送地址
    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView textSelectAdr;
    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutYK;
    //采购距离
    @ViewInject(R.id.ac_ypjs_juli)
    private TextView textJuLi;
    //承运商
    @ViewInject(R.id.ac_ypjs_youpin_cys)
    private TextView textCYS;
    //车型
    @ViewInject(R.id.ac_ypjs_chexing)
    private TextView textCHEXING;

    /**
     * Tapping this row opens the carrier picker, which needs an address record and a chosen store.
     */
    @ViewInject(R.id.ac_ypjs_youpin_cys_rl)
    private RelativeLayout layoutCYS;

    //采购油库
    @ViewInject(R.id.ac_ypjs_youpin_cgyk)
    private TextView textYouKu;

    /**
     * Tapping this row opens the store picker, which needs an address record that has a carrier
     * list.
     */
    @ViewInject(R.id.ac_ypjs_youpin_cgyk_rl)
    private RelativeLayout layoutCGYK;

    //采购数量
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;
    //地址
    @ViewInject(R.id.ac_ypjs_address)
    private TextView textPSDZ;
    //销售价格
    @ViewInject(R.id.ac_ypjs_xiaoshou_jiage)
    private TextView textXSDJ;
    //油品金额
    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;
    //油品单价金额
    @ViewInject(R.id.ac_ypjs_jiage_jg)
    private TextView textYPDJJG;
    @ViewInject(R.id.ac_ypjs_goumai_getprice)
    private TextView textGetPrice;
    //金额数
    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textCountMoney;
    //付款方式
    @ViewInject(R.id.ac_ypjs_pay_model)
    private RelativeLayout layoutPayModel;
    /**
     * Shows the label of the chosen payment mode. request rejects the order while it still shows
     * the placeholder prompt, and the code that is sent is kept in payType.
     */
    @ViewInject(R.id.ac_ypjs_pay_type)
    private TextView textPayType;
    //开户单位
    @ViewInject(R.id.ac_ypjs_pay_ltd)
    private EditText textPayLTD;
    //银行帐号
    @ViewInject(R.id.ac_ypjs_pay_zh)
    private EditText textPayZH;
    //发票类型
    @ViewInject(R.id.ac_ypjs_fapiao_type)
    private TextView textFPType;
    /**
     * Tapping this row opens the invoice type picker over mPayInvoiceListBeanListData.
     */
    @ViewInject(R.id.ac_ypjs_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;
    //推荐人
    @ViewInject(R.id.ac_ypjs_tuijianren)
    private EditText textTJR;
    /**
     * Referee unit, filled from the referee lookup result and sent with the order as tjrLtd.
     */
    @ViewInject(R.id.ac_ypjs_tuijianren_ltd)
    private TextView textTJRLTD;
    //备注
    @ViewInject(R.id.ac_ypjs_beizhu)
    private TextView textBZ;
    //协议
    @ViewInject(R.id.ac_gouyou_xieyi)
    private TextView textXY;
    //掉入电子合同
    @ViewInject(R.id.ac_dianzi_xiaoshouhetong)
    private TextView textDZXSHT;
    /**
     * Opens the customer count page. Like textDZXSHT it needs a customer to be chosen, and it
     * passes pjfgs "2".
     */
    @ViewInject(R.id.ac_gaokehushu)
    private TextView textGKHS;
    /**
     * Starts the referee lookup with the name typed in textTJR.
     */
    @ViewInject(R.id.ac_ypjs_tuijianren_select)
    private TextView textTjrSelect;

    /**
     * Opens the coupon picker once customer, oil, store, volume and unit price are all present.
     */
    @ViewInject(R.id.fg_shenpi3_yhmoney1)
    private TextView textSelectYHQ;

    /**
     * Fetches freight data through requestYunFei after customer, address, store, carrier and a
     * positive volume are set.
     */
    @ViewInject(R.id.text_get_yunfeidata)
    private TextView textGetYunFeiData;

    /**
     * Freight total. For types 1 and 2 it is the per-ton freight times the volume, computed in
     * refresh1. For type 3 it is the package price, set in requestYunFei.
     */
    @ViewInject(R.id.ac_ypjs_yunfei)
    private TextView textYunFei;
    /**
     * Freight unit price from the server, taken from a different reply field for each transport
     * type. request refuses to submit while it is empty.
     */
    @ViewInject(R.id.ac_ypjs_yunfei_danjia)
    private TextView textYunFeiDJ;
    /**
     * Per-ton freight from the freight reply. Its text is parsed into dyyf and sent as dyyf1.
     */
    @ViewInject(R.id.ac_ypjs_yunfei_dyyf)
    private TextView textDYYF;
    /**
     * Additional fee amount from the freight reply, shown as returned.
     */
    @ViewInject(R.id.ac_ypjs_yunfei_sfc)
    private TextView textSFC;


    /**
     * Submit button. It is enabled and clickable only while cbXy is checked, and its click runs
     * request.
     */
    @ViewInject(R.id.ac_ypjs_btn)
    private Button mButton;
    /**
     * Freight unit price row. It is visible for transport types 1 and 2 and hidden for type 3,
     * where a package price applies.
     */
    @ViewInject(R.id.ac_new_ypjs_yfdj_ll)
    private LinearLayout linearLayoutYF;
    /**
     * This view and textJJMS both show the transport mode name from the freight reply.
     * clearContent05 clears textJJMS but not this one.
     */
    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text1)
    private TextView textYD;
    @ViewInject(R.id.ac_ypjs_jjms)
    private TextView textJJMS;
    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text)
    private TextView textYDGL;
    /**
     * Goods id of the bid, read in initData. It is sent to the form request and inside the order
     * JSON.
     */
    private String goodsId;//商品id
    /**
     * Id of the selected customer. While it is empty the address, coupon and freight actions stop
     * with a toast, and requestYunFei sends it as customer_id.
     */
    private String keHuId;//客户id
    private String khjlId; //客户经理id
    private String kehu;//客户
    private String kehuJl; //客户经理
    private String jg;
    /**
     * Branch code of the customer's unit, set together with the customer or manager. It is passed
     * as accept_branch and as orgId.
     */
    private String jgid;
    private String yp;//油品名称
    private String phoneNum;
    /**
     * Volume text, captured by the coupon click and again in request, and sent as buyVolume.
     */
    private String gmsl;//购买数量
    private String ypdj;//油品金额
    private String juLi;//距离
    private String yunfeidj;//运费单价
    private String yunfei;//运费
    /**
     * Sale price text, captured in request from textXSDJ and sent as salePrice.
     */
    private String xsdj;//销售价格
    private String countMoney;//金额数
    private String psdz;//配送地址
    /**
     * Payment mode code (field_value) sent with the order. payType1 holds only the displayed
     * label, which is checked against the placeholder.
     */
    private String payType; //付款方式
    /**
     * Invoice type code (field_value) sent as invoiceType. fpType holds only the displayed label.
     */
    private String fapiaoType;//发票类型
    private String payType1; //付款方式
    private String payZh;//银行账号
    private String payItd;//开户单位
    private String fpType;//发票类型
    private String tjr;//推荐人
    private String tjrLtd;
    private String bz;
    /**
     * Per-ton freight text, captured in request and passed to every NewGouYouYP1 variant.
     */
    private String dyyf1;

    private List<QianZhiShenPiForm.OilTypeListBean> mOilTypeListBeanListData = new ArrayList<>();
    /**
     * Stores from the current address record. Its positions match the store picker items, which
     * are built from this list in order.
     */
    private List<QianZhiShenPi.OilStoreListBean> mOilStoreListBeanData = new ArrayList<>();
    /**
     * Carriers from the current address record, indexed the same way as the carrier picker items.
     */
    private List<QianZhiShenPi.TransCompanyListBean> mTransCompanyListBeenData = new ArrayList<>();
    //发票类型
    private List<AllGouYouForm.DataBean.PayInvoiceListBean> mPayInvoiceListBeanListData = new ArrayList<>();
    //付款方式
    private List<AllGouYouForm.DataBean.PayModeListBean> mPayModeListBeanListData = new ArrayList<>();
    //客户经理
    private List<AllGouYouForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();
    //客户
    private List<AllGouYouForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();
    /**
     * Starts as an empty string, so the equals check in showOilStoreList has a receiver before any
     * store is chosen. The clearContent methods reset it the same way.
     */
    private String youKuId = "";
    /**
     * Carrier id. It starts empty so showTransCompanyList can compare against it, and an empty
     * value blocks the freight request and submission.
     */
    private String chengYunSId = "";
    private String chexingType = "";
    /**
     * Oil type from the bid. It is sent to the freight and order requests and passed to the
     * address and coupon pickers.
     */
    private String youPinId;// 油品id
    /**
     * Purchase volume in tons, parsed from editGMSL. The freight total and the order total both
     * multiply by it.
     */
    private double ypsl;//油品数量

    /**
     * Approved delivery record, chosen in the address picker or loaded automatically. null means
     * no address, and refresh1, the store and carrier rows and the freight button all stop on
     * null.
     */
    private QianZhiShenPi qianZhiShenPi;
    /**
     * Computed sale price per ton: bid price plus per-ton freight plus the additional unit fee
     * plus the regional difference.
     */
    private float xsdj1;//售价
    /**
     * Bid price per ton from the host activity. It excludes the regional difference, which
     * refresh1 adds separately.
     */
    private float ypdj1;//油品单价
    /**
     * Order total, equal to the sale price text times the volume. Every clearContent method resets
     * it to zero.
     */
    private BigDecimal countMoney1;//金额数
    /**
     * Estimated distance of the chosen store, parsed from its guess_distance and sent to the
     * freight request.
     */
    private double juli;
    /**
     * Package price for transport type 3, shown directly as the freight total.
     */
    private double countYunfei1;//算出的运费/吨(运费单价按吨)
    /**
     * Freight unit price for the transport type in the reply. toJson's three transport cost
     * arguments all carry this value.
     */
    private float yunfeidanjia;//运费单价
    private String trans_cost_type;//运费类型 为3时默认是包含运费单价
    /**
     * Additional fee per ton from the freight reply. refresh1 parses it into the sale price, so it
     * must be numeric text.
     */
    private String trans_fee_unit_price;
    /**
     * Additional fee amount from the freight reply, passed unchanged into the order JSON.
     */
    private String trans_fee_cost;
    /**
     * Freight total for types 1 and 2, computed with BigDecimal from dyyf and ypsl.
     */
    private BigDecimal countYunfei;
    /**
     * Per-ton freight parsed from textDYYF. It is added into the sale price and multiplied by the
     * volume for the freight total.
     */
    private float dyyf;
    /**
     * Bid price from the host activity. The displayed unit price is this value plus upAmount.
     */
    private float price;//货到价
    private float priceUnit;
    /**
     * Regional price difference of the chosen store. It stays zero until initYk or the store
     * picker sets it.
     */
    private float upAmount;//地区差价
    private float topjg;//最高售价
    private float buttomjg;//最低成交价
    /**
     * Host activity. It supplies the bid data and is finished after a successful order.
     */
    private NewJingJiaCuXiaoActivity context;
    private boolean isClear;
    /**
     * Unit code of the selected customer, sent as branch_code to the freight request.
     */
    private String belongUnit;
    private String youKu;
    private String chexing;
    private SoftKeyBoardListener softKeyBoardListener;

    /**
     * Referee id from the lookup. It is cleared whenever the name text changes and is sent as
     * refereeForSale.
     */
    private String tuijianrenId;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    /**
     * The host must be NewJingJiaCuXiaoActivity, because the cast fails otherwise. initData runs
     * before initListener, so the volume it writes into editGMSL does not fire the volume watcher
     * and wipe the form.
     */
    @Override
    public void init() {
        context = (NewJingJiaCuXiaoActivity) getActivity();
        // The unit price and volume come from the bid, so both fields are locked against user
        // entry.
        editYPDJ.setEnabled(false);
        editGMSL.setFocusable(false);
        editGMSL.setFocusableInTouchMode(false);
        initData();
        initListener();
    }


    /**
     * upAmount is still zero here, so price alone fills the bid price, unit price and sale price.
     * For example, 5000 shows in all three until a store with a regional difference is applied.
     */
    private void initData() {
        ypdj1 = price = context.price;
        goodsId = context.jingJia.getGoods_id();
        textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));
        textHDJ.setText(FloatUtil.subZeroAndDot(price + ""));
        editYPDJ.setText(FloatUtil.subZeroAndDot((price + upAmount) + ""));
        textXSDJ.setText(FloatUtil.subZeroAndDot((price + upAmount) + ""));
        textYP.setText(context.jingJia.getOil_name());
        youPinId = context.jingJia.getOil_type();
        editGMSL.setText(context.jingJia.getVolume());
        // The bid volume must be numeric text, or the Double constructor throws
        // NumberFormatException.
        ypsl = new Double((context.jingJia.getVolume()));
        requestForm(goodsId);
    }

    /**
     * Posts sales_type 2 with the goods id. The reply replaces the customer, manager, invoice and
     * payment lists, any of which may come back null. Only after that does initCustomer run, so
     * its lookups see the new lists.
     */
    private void requestForm(String goodsId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sales_type", 2);
        params.put("goods_id", goodsId);
        okHttpHelper.post(Contants.API.ALLGOUYOUFORM, params, new SpotsCallback<AllGouYouForm>(getActivity()) {
            @Override
            public void onSuccess(String tag, AllGouYouForm form) throws IOException {
                mCustomerListBeenData = form.getData().getCustomer_list();
                mManagerListBeenData = form.getData().getManager_list();
                mPayInvoiceListBeanListData = form.getData().getPay_invoice_list();
                mPayModeListBeanListData = form.getData().getPay_mode_list();
                initCustomer();

            }
        });
    }

    /**
     * Looks for the customer whose id equals the host's yingjia and fills the form the same way a
     * CUSTOMER picker result does, stopping at the first match. A null or empty list, or no match,
     * leaves the form unchanged.
     */
    private void initCustomer() {
        if (mCustomerListBeenData == null) return;
        if (mCustomerListBeenData.size() == 0) return;
        for (AllGouYouForm.DataBean.CustomerListBean customerListBean : mCustomerListBeenData) {
            if (customerListBean.getCustomer_id().equals(context.yingjia)) {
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
                // The invoice and payment lists were set just before this call in requestForm's
                // callback, so these code-to-label lookups search the current lists.
                initFPLX(customerListBean.getInvoice_type());
                initPayModel(customerListBean.getPay_mode());
                // The address request comes last because it sends keHuId, which is set above.
                requestAddressData();
                break;
            }

        }
    }

    private void requestOilType(String spId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("store_id", spId);
        okHttpHelper.post(Contants.API.QIANZHISPFORM, params, new SpotsCallback<QianZhiShenPiForm>(getActivity()) {
            @Override
            public void onSuccess(String tag, QianZhiShenPiForm form) throws IOException {
                mOilTypeListBeanListData = form.getOil_type_list();
                if (mOilTypeListBeanListData == null) return;
            }
        });
    }

    private void requestPrice(String customerId, String buyVolume, String storeId, String oilType, String branchCode) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", customerId);
        params.put("buy_volume", buyVolume);
        params.put("store_id", storeId);
        params.put("oil_type", oilType);
        params.put("belong_unit", branchCode);
        params.put("buy_order_type", "1");
        okHttpHelper.post(Contants.API.NORMALPRICEV2, params, new SpotsCallback<NormalPrice>(getActivity()) {
            @Override
            public void onSuccess(String tag, NormalPrice price) throws IOException {
                if (TextUtils.isEmpty(price.getOil_max_price())
                        ||(TextUtils.isEmpty(price.getOil_min_price()))
                        ||(TextUtils.isEmpty(price.getNormal_price()))) return;
                LogU.e("onSuccess","0000000000000000000000000000000000");
            }
        });
    }

    /**
     * Posts the carrier id, distance, volume and oil type, together with youKuId, keHuId and
     * belongUnit read from fields. The reply sets the transport type, per-ton freight, additional
     * fee and the unit price for that type, and then refresh1 recomputes the prices. A type other
     * than 1, 2 or 3 matches no branch and leaves yunfeidanjia as it was.
     */
    private void requestYunFei(String spId, String juLi, String gmsl, String oilType) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("company_id", spId);
        params.put("guess_distance", juLi);
        params.put("buy_volume", gmsl);
        params.put("buy_oil_type", oilType);
        params.put("buy_store_id", youKuId);
        params.put("customer_id", keHuId);
        params.put("branch_code", belongUnit);
        okHttpHelper.post(Contants.API.YUNFEIDETAILV2, params, new SpotsCallback<YunFei>(getActivity()) {
            @Override
            public void onSuccess(String tag, YunFei fei) throws IOException {
                //运输模式
                textYD.setText(fei.getTrans_cost_type_name());
                textJJMS.setText(fei.getTrans_cost_type_name());
                textDYYF.setText(fei.getOil_ton_fare());
                // The freshly set text is parsed here, so the per-ton freight must be numeric or
                // the Float constructor throws.
                dyyf = new Float(textDYYF.getText().toString().trim());
                //运费类型
                trans_cost_type = fei.getTrans_cost_type();
                //单位附加项
                textSFC.setText(fei.getTrans_fee_cost());
                //单位附加价格
                trans_fee_unit_price = fei.getTrans_fee_unit_price();
                //附加项费用
                trans_fee_cost = fei.getTrans_fee_cost();
                // Type 1 takes trans_unit_fare and type 2 takes trans_one_fare as the unit price.
                // For both, the freight total is left to refresh1.
                if (fei.getTrans_cost_type().equals("1")) {
                    linearLayoutYF.setVisibility(View.VISIBLE);
                    textYunFeiDJ.setText(fei.getTrans_unit_fare());
                    yunfeidanjia = new Float(fei.getTrans_unit_fare());
                } else if (fei.getTrans_cost_type().equals("2")) {
                    linearLayoutYF.setVisibility(View.VISIBLE);
                    textYunFeiDJ.setText(fei.getTrans_one_fare());
                    yunfeidanjia = new Float(fei.getTrans_one_fare());
                } else if (fei.getTrans_cost_type().equals("3")) {
                    linearLayoutYF.setVisibility(View.GONE);
                    textYunFeiDJ.setText(fei.getPackage_price());
                    yunfeidanjia = new Float(fei.getPackage_price());
                    // For type 3 the package price is the freight total itself, so it is written
                    // to textYunFei here.
                    countYunfei1 = new Double(fei.getPackage_price());
                    textYunFei.setText(countYunfei1 + "");
                }
                refresh1();
            }
        });
    }

    /**
     * Does nothing without an address record or a transport type. The sale price is ypdj1 + dyyf +
     * trans_fee_unit_price + upAmount, so 5000, 120, 10 and 30 give 5160.
     */
    private void refresh1() {
        if (qianZhiShenPi == null) {
            return;
        } else {
            if (TextUtils.isEmpty(trans_cost_type)) {
                return;
            } else {
                if (trans_cost_type.equals("3")) {
                    // Type 3 has no volume-based freight total, so only the sale price is
                    // recomputed.
                    if (ypdj1 >= 0 && yunfeidanjia >= 0 && juli >= 0) {
                        xsdj1 = ypdj1 + dyyf + new Float(trans_fee_unit_price) + upAmount;
                        initXSDJ();
                    }
                } else {
                    if (yunfeidanjia >= 0 && ypsl >= 0 && juli >= 0) {
                        // Building BigDecimal from the string forms keeps float artifacts out of
                        // the product. For example, 120.5 per ton × 20.0 tons gives exactly
                        // 2410.00.
                        countYunfei = (new BigDecimal(Float.toString(dyyf))).multiply(new BigDecimal(Double.toString(ypsl)));
                        // A zero freight total is written as a plain 0 instead of going through
                        // the two-decimal format.
                        if (countYunfei.compareTo(BigDecimal.ZERO) == 0) {
                            textYunFei.setText("0");
                        } else {
                            initYunfei();
                        }

                    }

                    if (ypdj1 >= 0 && yunfeidanjia >= 0 && juli >= 0) {
                        xsdj1 = ypdj1 + dyyf + new Float(trans_fee_unit_price) + upAmount;
                        initXSDJ();
                    }
                }
                // The total multiplies the formatted sale price text, not xsdj1, so it matches
                // what is shown. 5160.13 × 20 gives 103202.60, where 5160.125 × 20 would give
                // 103202.50.
                if (xsdj1 >= 0 && ypsl >= 0) {
                    countMoney1 = (new BigDecimal(textXSDJ.getText().toString().trim())).multiply(new BigDecimal(Double.toString(ypsl)));
                    initCountMoney();
                }
            }
        }

    }

    /**
     * Same HALF_UP rounding as the total and freight, so 5160.125 shows as 5160.13. Values below 1
     * get no leading zero, for example ".50".
     */
    private void initXSDJ() {
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String s = decimalFormat.format(xsdj1);
        textXSDJ.setText(FloatUtil.subZeroAndDot(s));
    }

    /**
     * Formats the order total to two decimals with HALF_UP, for example 103202.605 to 103202.61.
     * The result then passes through FloatUtil.subZeroAndDot for display.
     */
    private void initCountMoney() {
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String s = decimalFormat.format(countMoney1);
        textCountMoney.setText(FloatUtil.subZeroAndDot(s));
    }

    /**
     * Applies the same two-decimal HALF_UP format to the type 1 and 2 freight total, for example
     * 2400.125 to 2400.13.
     */
    private void initYunfei() {
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String s1 = decimalFormat.format(countYunfei);
        textYunFei.setText(FloatUtil.subZeroAndDot(s1));
    }

    /**
     * Takes the first store of the address record as the default choice. Its regional difference
     * is applied to the unit price and sale price, so 5000 plus 30 shows 5030, and its distance
     * goes to juli. A null or empty store list leaves everything untouched.
     */
    private void initYk() {
        if (mOilStoreListBeanData == null) return;
        if (mOilStoreListBeanData.size() < 1) return;
        QianZhiShenPi.OilStoreListBean oilStoreListBean = mOilStoreListBeanData.get(0);
        textYouKu.setText(oilStoreListBean.getStore_name());
        youKuId = oilStoreListBean.getStore_id();
        upAmount = oilStoreListBean.getUp_amount();
        LogU.e("initYk()地区差价==", upAmount + "");
        textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));
        textHDJ.setText(FloatUtil.subZeroAndDot(price + ""));
        editYPDJ.setText(FloatUtil.subZeroAndDot((price + upAmount) + ""));
        textXSDJ.setText(FloatUtil.subZeroAndDot((price + upAmount) + ""));
        //初始化距离
        juli = new Double(oilStoreListBean.getGuess_distance());
        textJuLi.setText(oilStoreListBean.getGuess_distance());
    }

    /**
     * Finds the invoice type entry whose code equals value and shows its label, stopping at the
     * first match. No match leaves the label and fapiaoType unchanged. value is the receiver of
     * equals, so it must not be null.
     */
    private void initFPLX(String value) {
        if (mPayInvoiceListBeanListData == null) {
            return;
        }
        for (AllGouYouForm.DataBean.PayInvoiceListBean payInvoiceListBean : mPayInvoiceListBeanListData) {
            if (value.equals(payInvoiceListBean.getField_value())) {
                textFPType.setText(payInvoiceListBean.getField_text());
                fapiaoType = payInvoiceListBean.getField_value();
                break;

            }
        }
    }

    /**
     * Does the same code-to-label lookup for the payment mode, setting payType on the first match.
     */
    private void initPayModel(String value) {
        if (mPayModeListBeanListData == null) {
            return;
        }
        for (AllGouYouForm.DataBean.PayModeListBean payModeListBean : mPayModeListBeanListData) {
            if (value.equals(payModeListBean.getField_value())) {
                textPayType.setText(payModeListBean.getField_text());
                payType = payModeListBean.getField_value();
                break;
            }
        }
    }

    private void initListener() {
        //客户服务协议
        textXY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), GouYouFuWuXieYiActivity.class));
            }
        });
        //选择客户
        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CustomerActivity.class);
                intent.putExtra("issale", 0);
                intent.putExtra("isypjs", 1);
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });
        //选择地址
        textSelectAdr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address picker needs a customer id. Its result comes back under request code
                // QIANZHISHENPI.
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                    return;
                }
                // Passes the customer id and the bid's oil type, and the picker returns the
                // approved address record.
                Intent intent = new Intent(getActivity(), SelectYPJSYunFeiCuXiaoActivity.class);
                intent.putExtra("issale", 0);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("youpinid", youPinId);
                startActivityForResult(intent, ActivitySign.Result.QIANZHISHENPI);
            }
        });
        //选择推荐人
        textTjrSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The referee search needs the typed name; the chosen referee comes back under
                // request code TUIJIANREN.
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请输入推荐人");
                    return;
                }
                Intent intent = new Intent(getActivity(), TuijianrenChaXunActivity.class);
                tjr = textTJR.getText().toString().trim();
                intent.putExtra("tuijianren", tjr);
                startActivityForResult(intent, ActivitySign.Result.TUIJIANREN);
            }
        });
        // This watcher also fires when the lookup result writes the name, which is why
        // onActivityResult assigns tuijianrenId after setting the text.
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

        //选择优惠券
        textSelectYHQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                gmsl = editGMSL.getText().toString().trim();
                if (TextUtils.isEmpty(gmsl)) {
                    ToastUtils.show(getActivity(), "请输入秒杀份数");
                    return;
                }
                if (TextUtils.isEmpty(editYPDJ.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "油品单价不能为空");
                    return;
                }
                // Coupon selection needs customer, oil, store and volume, and its result uses
                // request code YHQ.
                isClear = false;
                Intent intent = new Intent(getActivity(), SelectYouHuiQuanForLXRActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("volume", gmsl);
                intent.putExtra("youpinid", youPinId);
                intent.putExtra("youkuid", youKuId);
                startActivityForResult(intent, ActivitySign.Result.YHQ);
            }
        });
        //点击油库
        layoutCGYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                    return;
                }
                // With a null carrier list the address cannot be used for ordering, so the store
                // picker is not shown.
                if (qianZhiShenPi.getTrans_company_list() == null) {
                    ToastUtils.show(getActivity(), "选择的配送地址没有承运商无效！");
                    return;
                }
                showOilStoreList(oilStoreListBeanListData());
            }
        });
        //点击承运商
        layoutCYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        //付款方式
        layoutPayModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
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
        //采购数量
        editGMSL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void onTextChanged(CharSequence s, int i, int i2, int i3) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                clearContent05();
                if (editable.length() > 0) {
                    String spString = editGMSL.getText().toString().trim();
                    // A trailing dot is dropped before parsing, so "12." is read as 12.0. An
                    // emptied field sets the volume to 0.
                    String spString1 = spString.substring(spString.length() - 1, spString.length());
                    if (spString1.equals(".")) {
                        spString = spString.substring(0, spString.length() - 1);
                    }
                    ypsl = new Double(spString);
                    textCountMoney.setText("");
                    countMoney1 = (new BigDecimal(Double.toString(0)));
                } else {
                    ypsl = 0;

                }

            }
        });


        cbXy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked == true) {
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
            public void onClick(View view) {
                request();
            }
        });
        //掉入电子合同
        textDZXSHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(getActivity(), "请选择客户名称");
                } else {
                    Intent intent = new Intent(getActivity(), GouYouDianZiXiaoShouHeTongActivity.class);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("accept_branch", jgid);
                    intent.putExtra("pjfgs", "1");
                    startActivity(intent);
                }
            }
        });
        //高客户数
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
        //获取运费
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
                requestYunFei(chengYunSId, juli + "", ypsl + "", youPinId);
            }
        });

    }

    /**
     * The clearContent methods form levels. This one clears the address record and everything
     * below it, clearContent02 the store and below, clearContent03 the carrier and total,
     * clearContent04 the total only, and clearContent05 the computed freight and price displays.
     */
    private void clearContent() {
        textPSDZ.setText("");
        qianZhiShenPi = null;
        textYouKu.setText("请选择采购油库");
        youKuId = "";
        textCYS.setText("请选择承运商");
        chengYunSId = "";
        textCountMoney.setText("");
        countMoney1 = (new BigDecimal(Double.toString(0)));
    }

    private void clearContent02() {
        textYouKu.setText("请选择采购油库");
        youKuId = "";
        textCYS.setText("请选择承运商");
        chengYunSId = "";
        textCountMoney.setText("");
        countMoney1 = (new BigDecimal(Double.toString(0)));
    }

    private void clearContent03() {
        textCYS.setText("请选择承运商");
        chengYunSId = "";
        textCountMoney.setText("");
        countMoney1 = (new BigDecimal(Double.toString(0)));
    }

    private void clearContent04() {
        textCountMoney.setText("");
        countMoney1 = (new BigDecimal(Double.toString(0)));
    }

    /**
     * Clears every value filled by requestYunFei and refresh1. request then refuses to submit
     * until freight is fetched again, because it checks these texts for emptiness.
     */
    private void clearContent05() {
        textJJMS.setText("");
        textYunFeiDJ.setText("");
        textDYYF.setText("");
        textSFC.setText("");
        textYunFei.setText("");
        textXSDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = (new BigDecimal(Double.toString(0)));
    }

    /**
     * Picking a different store drops the chosen carrier and total, while the same store keeps
     * them. The new regional difference updates the unit price, but the sale price display changes
     * only on the next freight fetch.
     */
    private void showOilStoreList(String[] items) {
        new AlertDialog.Builder(getActivity())
                .setTitle("选择油库")
                .setItems(items, new DialogInterface.OnClickListener() {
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
                        editYPDJ.setText(FloatUtil.subZeroAndDot((price + upAmount) + ""));
                        LogU.e("选择油库后的地区差价==", upAmount + "");
                    }
                }).show();
    }

    /**
     * Builds the store picker labels in list order, so the dialog's which index addresses
     * mOilStoreListBeanData directly. A null list yields an empty array.
     */
    private String[] oilStoreListBeanListData() {
        int size = mOilStoreListBeanData == null ? 0 : mOilStoreListBeanData.size();
        String[] array = new String[size];
        for (int i = 0; i < size; i++) {
            QianZhiShenPi.OilStoreListBean bean = mOilStoreListBeanData.get(i);
            array[i] = bean.getStore_name();
        }
        return array;
    }

    //发票类型
    private void showFaPiaoTypeList(String[] items) {
        new AlertDialog.Builder(getActivity())
                .setTitle("发票类型")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AllGouYouForm.DataBean.PayInvoiceListBean fapiaoListBean = mPayInvoiceListBeanListData.get(which);
                        textFPType.setText(fapiaoListBean.getField_text());
                        fapiaoType = fapiaoListBean.getField_value();
                    }
                }).show();
    }

    /**
     * Builds the invoice labels in list order, matching the indexes used by showFaPiaoTypeList. A
     * null list yields no items.
     */
    private String[] payInvoiceListBeanListData() {
        int size = mPayInvoiceListBeanListData == null ? 0 : mPayInvoiceListBeanListData.size();
        String[] array = new String[size];
        for (int i = 0; i < size; i++) {
            AllGouYouForm.DataBean.PayInvoiceListBean payInvoiceListBean = mPayInvoiceListBeanListData.get(i);
            array[i] = payInvoiceListBean.getField_text();
        }
        return array;
    }

    //承运商
    private void showTransCompanyList(String[] items) {
        new AlertDialog.Builder(getActivity())
                .setTitle("选择承运商")
                .setItems(items, new DialogInterface.OnClickListener() {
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
     * Builds the carrier labels in list order, matching the indexes used by showTransCompanyList.
     */
    private String[] transCompanyListBeanListData() {
        int size = mTransCompanyListBeenData.size();
        String[] array = new String[size];
        for (int i = 0; i < size; i++) {
            QianZhiShenPi.TransCompanyListBean transCompanyListBean = mTransCompanyListBeenData.get(i);
            array[i] = transCompanyListBean.getCompany_name();
        }
        return array;
    }

    //付款方式
    private void showPayList(String[] items) {
        new AlertDialog.Builder(getActivity())
                .setTitle("付款方式")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AllGouYouForm.DataBean.PayModeListBean payListBean = mPayModeListBeanListData.get(which);
                        textPayType.setText(payListBean.getField_text());
                        payType = payListBean.getField_value();

                    }
                }).show();
    }

    /**
     * Builds the payment labels in list order. A null list yields an empty array.
     */
    private String[] payModeListBeanListDataToArray() {
        int size = mPayModeListBeanListData == null ? 0 : mPayModeListBeanListData.size();
        String[] array = new String[size];
        for (int i = 0; i < size; i++) {
            AllGouYouForm.DataBean.PayModeListBean payModeListBean = mPayModeListBeanListData.get(i);
            array[i] = payModeListBean.getField_text();
        }
        return array;
    }

    /**
     * Results are applied only with RESULT_OK. CUSTOMER replaces the customer, resets everything
     * from the address down and reloads addresses. QIANZHISHENPI installs the chosen address
     * record and its store and carrier lists.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ActivitySign.Result.TUIJIANREN:
                if (resultCode == getActivity().RESULT_OK) {
                    TuiJianRen tuiJianRen = (TuiJianRen) data.getExtras().get("tuijianren");
                    // Setting the name fires the textTJR watcher, which nulls tuijianrenId, so the
                    // id must be assigned after this call.
                    textTJR.setText(tuiJianRen.getReferee_name());
                    textTJRLTD.setText(tuiJianRen.getReferee_unit());
                    tuijianrenId = tuiJianRen.getReferee_id();
                }
                break;
            case ActivitySign.Result.ADDRESS:
                if (resultCode == getActivity().RESULT_OK) {
                    String adr = data.getExtras().getString("address");
                    textPSDZ.setText(adr);
                }
                break;
            case ActivitySign.Result.CUSTOMER:
                if (resultCode == getActivity().RESULT_OK) {
                    final BuyForm.DataBean.CustomerListBean customerListBean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
                    // The reset runs before the new customer's fields are written, so no address,
                    // store, carrier or total from the previous customer survives.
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
                    requestAddressData();
                }
                break;
            case ActivitySign.Result.MANAGER:
                if (resultCode == getActivity().RESULT_OK) {
                    Manager1 manager1 = (Manager1) data.getExtras().getSerializable("manager");
                    textKeHuJL.setText(manager1.getmanager_name());
                    khjlId = manager1.getmanager_id();
                    textJG.setText(manager1.getUnit_name());
                    jgid = manager1.getUnit_code();
                    // This break sits inside the if, so a non-OK result for MANAGER continues into
                    // case QIANZHISHENPI. That case's own RESULT_OK check then leaves it without
                    // effect.
                    break;
                }
            case ActivitySign.Result.QIANZHISHENPI:
                if (resultCode == getActivity().RESULT_OK) {
                    qianZhiShenPi = (QianZhiShenPi) data.getExtras().getSerializable("qianzhishenpi");
                    // Clears the old store and carrier before the new record's lists are
                    // installed.
                    clearContent02();
                    mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();
                    mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();
                    initXGDetail(qianZhiShenPi);
                    // initYk picks the first store. checkYkList then clears the carrier and, when
                    // there is exactly one store and one carrier, selects them automatically.
                    initYk();

                    checkYkList();

                }
                break;
            default:
        }
    }

    private void initXGDetail(QianZhiShenPi qianZhiShenPi) {
        textPSDZ.setText(qianZhiShenPi.getBuy_address());
    }

    /**
     * Reads the displayed values in form order and stops at the first missing one with a toast.
     * Placeholder prompts count as unset for the customer, payment mode and invoice type.
     * requestBuy posts the order only after every check passes.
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
        juLi = textJuLi.getText().toString().trim();
        // The freight unit price, freight total, sale price and order total stay empty until a
        // freight fetch fills them, so these checks make requestYunFei a precondition for
        // ordering.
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
        payType1 = textPayType.getText().toString().trim();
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

    /**
     * Sends the total after NumUtil.etostr, the displayed freight, and a unit price rebuilt from
     * the bid price and regional difference texts.
     */
    private void requestBuy() {
        HashMap<String, Object> params = new HashMap<>();
        String dsf = NumUtil.etostr(textCountMoney.getText().toString().trim());
        String yf = textYunFei.getText().toString().trim();
        // The unit price sent is the displayed bid price plus the displayed regional difference.
        // For example, 5000 and 30 give 5030. Both texts must parse as BigDecimal.
        BigDecimal ypdj1 = new BigDecimal(textHDJ.getText().toString().trim());
        String dqcj = textDQCJ.getText().toString().trim();
        BigDecimal dqcj1 = new BigDecimal(dqcj);
        ypdj1 = ypdj1.add(dqcj1);
        // The argument order must follow toJson's parameter list: customer, manager, phone,
        // branch, oil type, volume, compartment, store, unit price, then the remaining order
        // fields.
        params.put("data", toJson(keHuId, khjlId, phoneNum, jgid, youPinId, gmsl, chexingType, youKuId, ypdj1.toString(), psdz, juLi,
                yunfeidanjia + "", yunfeidanjia + "", yunfeidanjia + "", yf, xsdj, dsf, payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz));
        okHttpHelper.post(Contants.API.CUXIAOBUYYOU, params, new SpotsCallback<BaseBean<Object>>(getActivity()) {
            @Override
            public void onSuccess(String tag, BaseBean<Object> o) throws IOException {
                // On success the server's status message is shown, the order confirmation page
                // opens and the host activity is finished.
                ToastUtils.show(getActivity(), o.getStatus().getMessage());
                startActivity(new Intent(getActivity(), CuXiaoGouYouOrderOkActivity.class));
                context.finish();
            }
        });
    }

    /**
     * Chooses the NewGouYouYP1 constructor by transport type. Type 1 passes transCostRight, type 2
     * passes transCostRight with an extra false flag before the type, and type 3 passes
     * transCostUnit with false and true flags. Any other type yields an empty string.
     */
    private String toJson(String spId, String managerId, String phoneNum, String orgId, String oilType, String buyVolume, String compartment, String storeId, String unitPrice,
                          String address, String distance, String transCostUnit, String transCostRight, String otherCost, String salePrice, String buyAmount, String totalMoney
            , String payType, String invoiceTitle, String accountNo, String invoiceType, String refereeForSale, String refereeForSaleUnit, String message) {

        String jsonStr = "";
        if (trans_cost_type.equals("1")) {
            jsonStr = JSONUtil.toJSON(new NewGouYouYP1(spId, managerId, phoneNum, orgId, oilType, buyVolume, compartment, storeId, unitPrice, address, distance,
                    transCostRight, otherCost, salePrice, buyAmount, totalMoney, payType, invoiceTitle, accountNo, invoiceType, refereeForSale, refereeForSaleUnit, message, trans_cost_type,
                    trans_fee_cost, trans_fee_unit_price, false, dyyf1, chengYunSId, goodsId,"4","1",""));
            return jsonStr;
        } else if (trans_cost_type.equals("2")) {
            jsonStr = JSONUtil.toJSON(new NewGouYouYP1(spId, managerId, phoneNum, orgId, oilType, buyVolume, compartment, storeId, unitPrice, address, distance,
                    transCostRight, otherCost, salePrice, buyAmount, totalMoney, payType, invoiceTitle, accountNo, invoiceType, refereeForSale, refereeForSaleUnit, message, false, trans_cost_type,
                    trans_fee_cost, trans_fee_unit_price, false, dyyf1, chengYunSId, goodsId,"4","1",""));
            return jsonStr;
        } else if (trans_cost_type.equals("3")) {
            jsonStr = JSONUtil.toJSON(new NewGouYouYP1(spId, managerId, phoneNum, orgId, oilType, buyVolume, compartment, storeId, unitPrice, address, distance,
                    transCostUnit, otherCost, salePrice, buyAmount, totalMoney, payType, invoiceTitle, accountNo, invoiceType, refereeForSale, refereeForSaleUnit, message, false, true,
                    trans_cost_type, trans_fee_cost, trans_fee_unit_price, dyyf1, chengYunSId, goodsId,"4","1",""));
            return jsonStr;
        }
        return jsonStr;
    }

    /**
     * Pages through the customer's address records filtered by approve_state 2. A result is
     * applied only when the loaded list holds exactly one record. With none or several, the user
     * must pick one through the address picker.
     */
    private void requestAddressData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", keHuId);
        params.put("approve_state", "2");
        new Pager().newBuidler().putParams(params)
                .setUrl(Contants.API.QIANZHISP)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener() {
                    @Override
                    public void load(List data, int pageTotal) {
                        if (data == null || data.size() == 0) return;
                        if (data.size() > 1) return;


                        // The single record is applied the same way as an address picker result:
                        // address text, default store, then automatic store and carrier selection.
                        qianZhiShenPi = (QianZhiShenPi) data.get(0);
                        mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();
                        mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();
                        initXGDetail(qianZhiShenPi);
                        initYk();

                        checkYkList();

                    }

                    @Override
                    public void loadMore(List data, int pageTotal) {
                    }

                    @Override
                    public void refresh(List data, int pageTotal) {

                    }
                })

                .setRefreshLayout(new MaterialRefreshLayout(getActivity()))
                .build(getActivity(),
                        new TypeToken<Page<QianZhiShenPi>>() {
                        }.getType())
                .request();

    }

    /**
     * Runs after the store list is installed. It always clears the carrier and total first. With
     * exactly one store it selects that store, sets the distance and moves on to the carriers.
     */
    private void checkYkList() {

            clearContent03();
            mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();
            if (mOilStoreListBeanData == null) return;
            if (mOilStoreListBeanData.size() == 0) return;
            // The list size is already known to be at least 1 here, so this condition means
            // exactly one store.
            if (mOilStoreListBeanData.size() <= 1) {
                youKuId = mOilStoreListBeanData.get(0).getStore_id();
                textYouKu.setText(mOilStoreListBeanData.get(0).getStore_name());
                textJuLi.setText(mOilStoreListBeanData.get(0).getGuess_distance());
                juli = new Double(mOilStoreListBeanData.get(0).getGuess_distance());
                checkCYSList();
            }


    }

    /**
     * Clears the total, then selects the carrier automatically when the record lists exactly one.
     */
    private void checkCYSList() {

            clearContent04();
            mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();
            if (mTransCompanyListBeenData == null) return;
            if (mTransCompanyListBeenData.size() == 0) return;
            if (mTransCompanyListBeenData.size() <= 1) {
                chengYunSId = mTransCompanyListBeenData.get(0).getCompany_id();
                textCYS.setText(mTransCompanyListBeenData.get(0).getCompany_name());
            }
    }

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
