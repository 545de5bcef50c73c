/*
 * Drives a fuel purchase order form: the user picks a customer, then a delivery address record, an
 * oil store, a carrier and an oil type, and then enters a quantity. Freight and the unit price are
 * fetched from the server, and the sale price per ton and the order total are computed before the
 * order is posted. Choices cascade: each picker clears the fields below it through the
 * clearContent helpers, and a customer, address, store or carrier is selected automatically when
 * its list holds exactly one entry. When the quantity field loses focus, requestYunFei stores the
 * freight type and rates and then calls requestPrice. Writing that price into the price field
 * fires its watcher, whose refresh1 recomputes the sale price and total. Submitting runs
 * request()'s ordered checks, then requestBuy() serializes the form through toJson or toJson1 and
 * opens the next screen.
 */
package com.ixbero.shihua.fragment.pcenter.gouyou.newgouyou;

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
import com.umeng.analytics.MobclickAgent;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.activity.pcenter.SelectYouHuiQuanForLXRActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GaoKeHuShuActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouDianZiXiaoShouHeTongActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouFuWuXieYiActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.OneKeyTiYouActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.SelectYPJSYunFeiActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.TuijianrenChaXunActivity;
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
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.Contants;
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

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 购油下单界面
 */
@ContentView(R.layout.fragment_new_ypjs_gouyou)
public class NewYPJSGouYouFragment extends BaseFragment {
    private static final String TAG = "NewGouYouActivity1";
    @ViewInject(R.id.ac_ypjs_title)
    private CustomTitle customTitle;

    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKeHu;//客户名称
    @ViewInject(R.id.ac_ypjs_pay_ltd)
    private EditText textPayLTD;//付款公司
    @ViewInject(R.id.ac_ypjs_pay_zh)
    private EditText textPayZH;//付款账号
    @ViewInject(R.id.ac_ypjs_kehu_manager)
    private TextView textKeHuJL;//客户经理

    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutYP;
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textYP;
    @ViewInject(R.id.ac_ypjs_jjms)
    private TextView textJJMS;

    @ViewInject(R.id.ac_ypjs_jigou)
    private TextView textJG;
    @ViewInject(R.id.ac_ypjs_phone_num)
    private TextView textPhoneNum;//电话
    @ViewInject(R.id.ac_ypjs_chexing)
    private TextView textCHEXING;
    @ViewInject(R.id.ac_ypjs_youku_rl)
    private RelativeLayout layoutYK;
    @ViewInject(R.id.ac_ypjs_youpin_cgyk_rl)
    private RelativeLayout layoutCGYK;
    @ViewInject(R.id.ac_ypjs_youpin_cgyk)
    private TextView textYouKu;//油库
    @ViewInject(R.id.ac_ypjs_youpin_cys_rl)
    private RelativeLayout layoutCYS;
    @ViewInject(R.id.ac_ypjs_youpin_cys)
    private TextView textCYS;//承运商
    /**
     * Quantity input, limited to three decimals in init; its text watcher parses it into ypsl, and
     * its focus listener starts the freight request.
     */
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;
    @ViewInject(R.id.ac_ypjs_pay_model)
    private RelativeLayout layoutPayModel;
    @ViewInject(R.id.ac_ypjs_pay_type)
    private TextView textPayType;
    @ViewInject(R.id.ac_ypjs_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_ypjs_tuijianren_select)
    private TextView textTjrSelect;
    @ViewInject(R.id.ac_ypjs_tuijianren_ltd)
    private TextView textTJRLTD;
    @ViewInject(R.id.ac_ypjs_address)
    private TextView textPSDZ;//配送地址
    @ViewInject(R.id.ac_ypjs_juli)
    private TextView textJuLi;
    @ViewInject(R.id.ac_gaokehushu)
    private TextView textGKHS;
    @ViewInject(R.id.ac_dianzi_xiaoshouhetong)
    private TextView textDZXSHT;
    @ViewInject(R.id.ac_ypjs_goumai_getprice)
    private TextView textGetPrice;
    @ViewInject(R.id.ac_ypjs_jiage_jg)
    private TextView textYPDJJG;//单价价格
    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;//单价
    /**
     * Total freight. refresh1 writes it for freight types 1 and 2, and requestYunFei writes the
     * package price for type 3; requestBuy sends this text as the trans cost.
     */
    @ViewInject(R.id.ac_ypjs_yunfei)
    private TextView textYunFei;
    /**
     * Sale price per ton, written by initXSDJ; refresh1 reads this text back to compute the order
     * total.
     */
    @ViewInject(R.id.ac_ypjs_xiaoshou_jiage)
    private TextView textXSDJ;//销售单价
    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textCountMoney;//总额
    @ViewInject(R.id.ac_ypjs_beizhu)
    private TextView textBZ;//备注
    /**
     * Freight unit price from requestYunFei; request() refuses to submit unless it parses to a
     * positive number.
     */
    @ViewInject(R.id.ac_ypjs_yunfei_danjia)
    private TextView textYunFeiDJ;//运费单价
    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text)
    private TextView textYDGL;//运费
    @ViewInject(R.id.ac_ypjs_yunfei_danjia_text1)
    private TextView textYD;//运费类型名称
    /**
     * Row holding the freight unit price, shown for freight types 1 and 2 and hidden for type 3.
     */
    @ViewInject(R.id.ac_new_ypjs_yfdj_ll)
    private LinearLayout linearLayoutYF;
    /**
     * Per-ton freight text; request() copies it into dyyf1, which goes into the order JSON.
     */
    @ViewInject(R.id.ac_ypjs_yunfei_dyyf)
    private TextView textDYYF;
    /**
     * Shows the trans_fee_cost value from the freight response.
     */
    @ViewInject(R.id.ac_ypjs_yunfei_sfc)
    private TextView textSFC;
    @ViewInject(R.id.ac_gouyou_xieyi)
    private TextView textXY;//协议
    /**
     * Agreement checkbox; its listener enables mButton only while it is checked.
     */
    @ViewInject(R.id.ac_gouyou_xieyi_cb)
    private CheckBox cbXy;//选择协议
    @ViewInject(R.id.ac_ypjs_btn)
    private Button mButton;//确定按钮
    @ViewInject(R.id.ac_ypjs_select)
    private TextView textSelect;//选择客户按钮
    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView textSelectAdr;//选择地址按钮
    @ViewInject(R.id.ac_ypjs_fapiao_type)
    private TextView textFPType;
    @ViewInject(R.id.ac_ypjs_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;

    /**
     * Shows the applied coupon amount and also opens the coupon picker when tapped.
     */
    @ViewInject(R.id.fg_shenpi3_yhmoney1)
    private TextView textSelectYHQ;// 选择优惠券
    @ViewInject(R.id.ac_ypjs_select_kehujl)
    private TextView textSelectKHJL;// 选择客户经理
    @ViewInject(R.id.ac_ypjs_select9)
    private TextView selectBank;// 选择付款账户

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this,inflater,container);
    }

    /**
     * Sets the input limits first, then sends the form-data request and attaches the listeners;
     * the response arrives later in a callback, so the listeners are already in place when
     * initCustomer fills fields.
     */
    @Override
    public void init() {
        EdittextUtils.to2(editYPDJ);//限制两位小数
        EdittextUtils.to3(editGMSL);//限制三位小数
        initData();
        initListener();
    }

    private void initData(){
        requestBuyForm();
    }

    /**
     * Fetches the option lists the whole form draws on: customers, managers, pay modes, invoice
     * types and tanker types. The user type comes from the logged-in user held by SHApplication.
     * Every later lookup by field value or dialog index reads these lists.
     */
    private void requestBuyForm() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.put("one_ticket_flag", 1);
        params.put("buy_order_type", "1");
        okHttpHelper.post(Contants.SERVER + "v1/buy_form", params, new
                SpotsCallback<BuyForm>(getActivity()) {
                    @Override
                    public void onSuccess(String json, BuyForm o) throws IOException {
                        // All lists are replaced before initCustomer runs, because initCustomer's
                        // initFPLX and initPayModel search the invoice and pay-mode lists stored
                        // here.
                        mCustomerListBeenData = o.getData().getCustomer_list();
                        mManagerListBeenData = o.getData().getManager_list();
                        mPayModeListBeanListData = o.getData().getPay_mode_list();
                        mPayInvoiceListBeanListData = o.getData().getPay_invoice_list();
                        mTankerTypeListBeenData = o.getData().getTanker_type_list();
                        initCustomer();
                    }
                });
    }

    /**
     * Ids of the chosen customer, its manager and the accepting unit. An empty keHuId is what most
     * pickers check to demand a customer first.
     */
    private String keHuId;
    private String khjlId;
    private String jgid;
    private String kehuJl;
    private String kehu;

    /**
     * Text snapshots that request() reads from the views just before submission and that
     * requestBuy then sends.
     */
    private String phoneNum;
    private String tjr;
    private String psdz;
    private String gmsl;
    private String ypdj;
    private String yp;
    private String yunfei;
    private String xsdj;
    private String countMoney;
    private String juLi;
    private String jg;
    private String bz;
    private String payType;
    private String payType1;
    private String fpType;
    private float ypdj1;//油品单价
    private float dyyf;//吨油运费
    /**
     * Set by requestYunFei from whichever response field matches the freight type; requestBuy
     * sends this one value three times, as the package, unit and one-trip fare.
     */
    private float yunfeidanjia;//运费单价
    private String yunfeidj;
    /**
     * Per-ton freight times quantity, computed in BigDecimal by refresh1 for freight types 1 and
     * 2.
     */
    private BigDecimal countYunfei;//原始运费
    private double juli;
    /**
     * Highest and lowest oil price from the last normal_price response.
     */
    private float topjg, buttomjg;
    /**
     * Parsed quantity. It is 0 when the field is empty or holds only ".", and the price and
     * freight guards treat 0 as "no quantity".
     */
    private double ypsl;//油品数量
    private float priceUnit;//单价
    private float xsdj1;//销售单价
    /**
     * Set to 0 by every clear helper that empties the quantity, and recomputed by refresh1.
     */
    private BigDecimal countMoney1;//总额
    private String tuijianrenId;
    private String fapiaoType;
    /**
     * Package price for freight type 3, shown directly as the total freight.
     */
    private double countYunfei1;
    /**
     * Store and carrier ids start as "" so that the equals comparisons in the store and carrier
     * dialogs work before anything has been picked.
     */
    private String youKuId = "";
    private String tjrLtd;
    private String chengYunSId = "";
    private String chexingType = "";
    private String belongUnit;
    private String youPinId;
    private String payItd;
    private String payZh;
    private String trans_fee_unit_price, trans_fee_cost;

    /**
     * Applied coupon, or null. Its presence decides whether requestBuy uses toJson1 with the
     * coupon fields or plain toJson.
     */
    private KeYongYouHuiQuan keYongYouHuiQuan;
    private List<QianZhiShenPiForm.OilTypeListBean> mOilTypeListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();//客户经理
    private List<BuyForm.DataBean.PayModeListBean> mPayModeListBeanListData = new ArrayList<>();//付款方式
    private List<BuyForm.DataBean.PayInvoiceListBean> mPayInvoiceListBeanListData = new ArrayList<>();//发票类型
    private List<BuyForm.DataBean.TankerTypeListBean> mTankerTypeListBeenData = new ArrayList<>();//车型
    private List<QianZhiShenPi.OilStoreListBean> mOilStoreListBeanData = new ArrayList<>();//油库
    private List<QianZhiShenPi.TransCompanyListBean> mTransCompanyListBeenData = new ArrayList<>();//承运商
    private List<BuyForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();//客户

    /**
     * Chosen address record, holding the stores and carriers available for it. Null means no
     * address: that blocks the store, carrier, oil and price actions, and refresh1 returns without
     * doing anything.
     */
    private QianZhiShenPi qianZhiShenPi;
    /**
     * Store list filled by requestData and read by showOilList1 and
     * oilTypeListBeanListDataToArray1.
     */
    List<QianZhiShenPi.OilStoreListBean> list = new ArrayList<>();
    /**
     * True once a coupon has been applied. The next change to the price field then drops the
     * coupon. onActivityResult sets it after writing the discounted price, so that write keeps the
     * coupon.
     */
    private boolean isClear;

    /**
     * Request codes: TUIJIANREN referrer, ADDRESS address, CUSTOMER customer, MANAGER customer
     * manager, QIANZHISHENPI address record with stores and carriers, YHQ coupon. Every branch
     * requires RESULT_OK, so a cancelled picker changes nothing here.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivitySign.Result.TUIJIANREN && resultCode == Activity.RESULT_OK) {
            TuiJianRen ren = (TuiJianRen) data.getExtras().get("tuijianren");
            textTJR.setText(ren.getReferee_name());
            textTJRLTD.setText(ren.getReferee_unit());
            // Assigned after textTJR.setText on purpose: that setText fires the referee watcher,
            // which nulls tuijianrenId, so an id assigned earlier would be lost.
            tuijianrenId = ren.getReferee_id();
        }
        if (requestCode == ActivitySign.Result.ADDRESS && resultCode == Activity.RESULT_OK) {//地址
            String adr = data.getExtras().getString("address");
            textPSDZ.setText(adr);
        }
        if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == Activity.RESULT_OK) {
            BuyForm.DataBean.CustomerListBean bean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
            // The customer's bank accounts feed the pay-account picker. With exactly one account,
            // its number replaces the pay account copied a few lines below.
            bankAccountListBeanList = bean.getBank_account_list();
            keHuId = bean.getCustomer_id();
            khjlId = bean.getManager_id();
            belongUnit = bean.getUnit_code();
            textKeHu.setText(bean.getCustomer_name());
            textPayLTD.setText(bean.getPay_company());
            textPayZH.setText(bean.getPay_account());
            textKeHuJL.setText(bean.getManager_name());
            textJG.setText(bean.getUnit_name());
            jgid = bean.getUnit_code();
            textPhoneNum.setText(bean.getManager_phone());
            if (bankAccountListBeanList != null && bankAccountListBeanList.size()==1) {
                textPayZH.setText(bankAccountListBeanList.get(0).getBank_account());
            }
            // Invoice type and pay mode are matched by field value against the buy_form lists;
            // when nothing matches, the previous selection stays.
            initFPLX(bean.getInvoice_type());
            initPayModel(bean.getPay_mode());
            // Loads the customer's address records; requestAddressData selects one automatically
            // only when a single record comes back.
            requestAddressData();
        }
        if (requestCode == ActivitySign.Result.MANAGER && resultCode == Activity.RESULT_OK) {
            // Only the manager name, id, unit and unit code change here; the phone field keeps the
            // number from the customer.
            Manager1 manager = (Manager1) data.getExtras().getSerializable("manager");
            textKeHuJL.setText(manager.getmanager_name());
            khjlId = manager.getmanager_id();
            textJG.setText(manager.getUnit_name());
            jgid = manager.getUnit_code();
        }
        if (requestCode == ActivitySign.Result.QIANZHISHENPI && resultCode == Activity.RESULT_OK) {
            // The store and carrier lists come from the picked record. checkYkList then clears
            // from the carrier down and auto-selects a lone store and a lone carrier.
            qianZhiShenPi = (QianZhiShenPi) data.getExtras().getSerializable("qianzhishenpi");
            mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();
            mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();
            initXGDetail(qianZhiShenPi);
            checkYkList();
        }
        if (requestCode == ActivitySign.Result.YHQ && resultCode == Activity.RESULT_OK) {
            // A coupon already applied is added back first, so only the new one is taken off.
            double base = new Double(editYPDJ.getText().toString().trim()) + (keYongYouHuiQuan == null ? 0 : new Double(keYongYouHuiQuan.getAmount()));
            keYongYouHuiQuan = (KeYongYouHuiQuan) data.getExtras().getSerializable("coupon");
            textSelectYHQ.setText("每吨优惠 ￥" + keYongYouHuiQuan.getAmount() + "元");
            // The coupon amount is taken off the undiscounted unit price per ton, for example 7000 -
            // 200 gives 6800. The picker only opens when editYPDJ is not empty, so a number is
            // present here.
            double yhje = base - new Double(keYongYouHuiQuan.getAmount());
            editYPDJ.setText(FloatUtil.subZeroAndDot("" + yhje));
            isClear = true;
        } else if (requestCode == ActivitySign.Result.YHQ) {
            // Picker closed without a choice: a coupon still applied is dropped by the next price change.
            isClear = keYongYouHuiQuan != null;
        }
    }

    /**
     * Linear search of the pay modes for the customer's stored value. The first match sets both
     * the label and payType; with no match, both stay as they were.
     */
    private void initPayModel(String pay_mode) {
        for (BuyForm.DataBean.PayModeListBean bean : mPayModeListBeanListData) {
            if (pay_mode.equals(bean.getField_value())) {
                textPayType.setText(bean.getField_text());
                payType = bean.getField_value();
                break;
            }
        }
    }

    /**
     * Same search over the invoice types: the first match sets the label and fapiaoType, and with
     * no match both are left unchanged.
     */
    private void initFPLX(String fp_type) {
        for (BuyForm.DataBean.PayInvoiceListBean bean : mPayInvoiceListBeanListData) {
            if (fp_type.equals(bean.getField_value())) {
                textFPType.setText(bean.getField_text());
                fapiaoType = bean.getField_value();
                break;
            }
        }
    }

    /**
     * Only the address text is shown; the store and carrier lists are taken from the record by the
     * callers.
     */
    private void initXGDetail(QianZhiShenPi qianZhiShenPi) {
        textPSDZ.setText(qianZhiShenPi.getBuy_address());
    }

    /**
     * Widest reset, run when a new customer is about to be picked. It clears the address text and
     * record, store, carrier, oil, quantity, price, total and coupon. qianZhiShenPi is nulled
     * before the field edits, so refresh1, which those edits fire, returns at once.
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
        // Emptying the quantity fires its watcher. That watcher also empties the price and sets
        // ypsl to 0, and the price watcher then runs refresh1.
        editGMSL.setText("");
        editYPDJ.setText("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));

        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }

    /**
     * Same reset as clearContent04: the oil choice and everything that depends on it.
     */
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
     * Resets from the store down and keeps the address; the address picker calls it before
     * opening.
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
        // The total is cleared after the quantity and price edits because those edits run
        // refresh1. While an address record is still set, refresh1 can write a fresh total of 0
        // there.
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));

        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }

    /**
     * Resets from the carrier down. It runs when a different store is picked, and at the start of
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
     * Resets from the oil down. It runs when a different carrier is picked, and at the start of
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
     * Resets quantity, price, total and coupon; it runs when a different oil type is picked.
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
     * Drops only the coupon and its label and leaves the discounted price in editYPDJ; the price
     * watcher calls it while isClear is set.
     */
    private void clearContent3() {
        textSelectYHQ.setText("选择优惠券");
        keYongYouHuiQuan = null;
    }

    //客户
    private void initCustomer() {
        if (mCustomerListBeenData.size() == 1) {
            BuyForm.DataBean.CustomerListBean bean = mCustomerListBeenData.get(0);
            keHuId = bean.getCustomer_id();
            khjlId = bean.getManager_id();
            belongUnit = bean.getUnit_code();
            textKeHu.setText(bean.getCustomer_name());
            textPayLTD.setText(bean.getPay_company());
            textPayZH.setText(bean.getPay_account());
            textKeHuJL.setText(bean.getManager_name());
            textJG.setText(bean.getUnit_name());
            jgid = bean.getUnit_code();
            textPhoneNum.setText(bean.getManager_phone());
            bankAccountListBeanList = bean.getBank_account_list();
            initFPLX(bean.getInvoice_type());
            initPayModel(bean.getPay_mode());
            requestAddressData();
        }
    }

    /**
     * Asks which oil types the given store offers and opens the oil dialog with them; a null list
     * opens nothing.
     */
    private void requestOilType(String store_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("store_id", store_id);
        okHttpHelper.post(Contants.SERVER + "v1/transcost_store_list", params, new
                SpotsCallback<QianZhiShenPiForm>(getActivity()) {
                    @Override
                    public void onSuccess(String json, QianZhiShenPiForm form) throws IOException {
                        // The list is kept so that the dialog's chosen index can be mapped back to
                        // an oil item id.
                        mOilTypeListBeanListData = form.getOil_type_list();
                        if (mOilTypeListBeanListData != null) {
                            showOilList(oilTypeListBeanListDataToArray());
                        }
                    }
                });
    }

    /**
     * Fetches the normal unit price for this customer, quantity, store, oil type and accepting
     * unit.
     */
    private void requestPrice(String customer_id, String buy_volume, String store_id, String oil_type, String belong_unit) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", customer_id);
        params.put("buy_volume", buy_volume);
        params.put("store_id", store_id);
        params.put("oil_type", oil_type);
        params.put("belong_unit", belong_unit);
        params.put("buy_order_type", "1");

        okHttpHelper.post(Contants.SERVER + "v1/normal_price", params, new
                SpotsCallback<NormalPrice>(getActivity()) {
                    @Override
                    public void onSuccess(String json, NormalPrice normalPrice) throws IOException {
                        // An empty normal_price leaves the price field alone. Otherwise the price
                        // bounds are stored and the price is written to editYPDJ. That write fires
                        // the price watcher, which runs refresh1 to recompute the sale price and
                        // total.
                        if (!normalPrice.getNormal_price().equals("")) {
                            topjg = new Float(normalPrice.getOil_max_price());
                            buttomjg = new Float(normalPrice.getOil_min_price());
                            priceUnit = new Float(normalPrice.getNormal_price());
                            editYPDJ.setText(FloatUtil.subZeroAndDot(priceUnit + ""));
                        }
                    }
                });
    }

    /**
     * Fetches freight for the carrier, the estimated distance, the quantity and the oil type, and
     * adds the current store id from youKuId.
     */
    private void requestYunFei(String company_id, String guess_distance, String buy_volume, String buy_oil_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("company_id", company_id);
        params.put("guess_distance", guess_distance);
        params.put("buy_volume", buy_volume);
        params.put("buy_oil_type", buy_oil_type);
        params.put("buy_store_id", youKuId);

        okHttpHelper.post(Contants.SERVER + "v1/buy_transcost_detail", params, new
                SpotsCallback<YunFei>(getActivity()) {
                    @Override
                    public void onSuccess(String json, YunFei yunFei) throws IOException {
                        textYD.setText(yunFei.getTrans_cost_type_name());
                        textJJMS.setText(yunFei.getTrans_cost_type_name());
                        textDYYF.setText(yunFei.getOil_ton_fare());
                        dyyf = new Float(yunFei.getOil_ton_fare());
                        // trans_cost_type selects both the freight formula in refresh1 and the
                        // toJson branch used when the order is submitted.
                        trans_cost_type = yunFei.getTrans_cost_type();
                        textSFC.setText(yunFei.getTrans_fee_cost());
                        trans_fee_unit_price = yunFei.getTrans_fee_unit_price();
                        trans_fee_cost = yunFei.getTrans_fee_cost();
                        // Type 1 takes the unit fare and type 2 the one-trip fare as the freight
                        // unit price, with the unit row shown. Type 3 hides the row and uses the
                        // package price both as the unit price and as the total freight. Any other
                        // type leaves yunfeidanjia unchanged.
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
                            textYunFei.setText(countYunfei1 + "");
                        }
                        // The price is requested only after the freight fields are stored. When
                        // the price write then triggers refresh1, the per-ton freight, the fee and
                        // the type are already current.
                        requestPrice(keHuId, ypsl + "", youKuId, youPinId, belongUnit);
                    }
                });
    }

    /**
     * Recomputes the sale price per ton as ypdj1 + dyyf + trans_fee_unit_price, then the total. It
     * does nothing until an address record exists and a freight type has been fetched. Example:
     * price 6800, per-ton freight 120 and fee 15 give 6935; with 10.5 tons the total is 72817.5.
     */
    private void refresh1() {
        if (qianZhiShenPi != null && !TextUtils.isEmpty(trans_cost_type)) {
            // Type 3 has a fixed package freight already shown by requestYunFei, so only the sale
            // price is computed in this branch.
            if (trans_cost_type.equals("3")) {
                if (ypdj1 >= 0 && yunfeidanjia >= 0 && juli >= 0) {
                    xsdj1 = ypdj1 + dyyf + new Float(trans_fee_unit_price);
                    initXSDJ();
                }
            } else {
                if (yunfeidanjia >= 0 && ypsl >= 0 && juli >= 0) {
                    // Freight total = per-ton freight × quantity, for example 120 × 10.5 = 1260.
                    // Building the BigDecimals from Float.toString and Double.toString uses the
                    // short decimal form of each value rather than its full binary expansion.
                    countYunfei = new BigDecimal(Float.toString(dyyf)).multiply(new BigDecimal(Double.toString(ypsl)));
                    // Zero, for example after the quantity is cleared, is written as "0". The
                    // ".00" pattern used by initYunfei has no required integer digit and would
                    // format zero as ".00".
                    if (countYunfei.compareTo(BigDecimal.ZERO) == 0) {
                        textYunFei.setText("0");
                    } else {
                        initYunfei();
                    }
                }
                if (ypdj1 >= 0 && yunfeidanjia >= 0 && juli >= 0) {
                    xsdj1 = ypdj1 + dyyf + new Float(trans_fee_unit_price);
                    initXSDJ();
                }
            }
            // The total multiplies the sale price as displayed, not xsdj1, so it is computed from
            // the rounded figure the user sees. For example, "6935" × 10.5 gives 72817.5.
            if (xsdj1 >= 0 && ypsl >= 0) {
                countMoney1 = new BigDecimal(textXSDJ.getText().toString().trim()).multiply(new BigDecimal(Double.toString(ypsl)));
                initCountMoney();
            }
        }
    }

    /**
     * Formats to two decimals with DecimalFormat's default HALF_EVEN rounding, while
     * initCountMoney and initYunfei set HALF_UP. The pattern has no required integer digit, so 0.5
     * becomes ".50" before it goes through FloatUtil.subZeroAndDot.
     */
    private void initXSDJ() {
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        String xsdj = decimalFormat.format(xsdj1);
        textXSDJ.setText(FloatUtil.subZeroAndDot(xsdj));
    }

    /**
     * Rounds the exact BigDecimal total to two decimals HALF_UP, for example 72817.505 becomes
     * "72817.51", before FloatUtil.subZeroAndDot.
     */
    private void initCountMoney() {
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String money = decimalFormat.format(countMoney1);
        textCountMoney.setText(FloatUtil.subZeroAndDot(money));
    }

    /**
     * Same two-decimal HALF_UP formatting for the freight total, for example 1260.125 becomes
     * "1260.13".
     */
    private void initYunfei() {
        DecimalFormat decimalFormat = new DecimalFormat(".00");
        decimalFormat.setRoundingMode(RoundingMode.HALF_UP);
        String yunfei = decimalFormat.format(countYunfei);
        textYunFei.setText(FloatUtil.subZeroAndDot(yunfei));
    }

    /**
     * Looks up khjlId in the manager list to fill the manager name, unit, unit code and phone. A
     * null or empty list returns at once, and the first matching id wins.
     */
    private void initKHJL() {
        if (mManagerListBeenData == null || mManagerListBeenData.size() <= 0) {
            return;
        }
        for (BuyForm.DataBean.ManagerListBean bean : mManagerListBeenData) {
            if (khjlId.equals(bean.getManager_id())) {
                textKeHuJL.setText(bean.getManager_name());
                textJG.setText(bean.getUnit_name());
                jgid = bean.getUnit_code();
                textPhoneNum.setText(bean.getManager_phone());
                break;
            }
        }
    }

    private void initListener() {
        // The price watcher is the single place where a price change, typed or fetched, leads to a
        // recomputed sale price and total.
        editYPDJ.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty price field, or a lone ".", counts as a price of 0.
                if (s.length() > 0 && !s.toString().trim().equals(".")) {
                    ypdj1 = new Float(editYPDJ.getText().toString().trim());
                } else {
                    ypdj1 = 0.0f;
                }
                // After a coupon has been applied, any later price change, whether typed or from a
                // new price fetch, drops the coupon but keeps the current price text.
                if (isClear) {
                    clearContent3();
                }
                refresh1();
            }
        });
        textXY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(getActivity(), GouYouFuWuXieYiActivity.class));
            }
        });
        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The form is cleared as soon as the picker opens, so backing out of the picker
                // still leaves the fields empty.
                clearContent();
                Intent intent = new Intent(getActivity(), CustomerActivity.class);
                intent.putExtra("issale", 0);
                intent.putExtra("isypjs", 1);
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });
        textSelectAdr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears from the store down before checking for a customer, so the store, carrier
                // and oil choices are dropped even when the toast stops the pick.
                clearContent02();
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                    return;
                }
                Intent intent = new Intent(getActivity(), SelectYPJSYunFeiActivity.class);
                intent.putExtra("issale", 0);
                intent.putExtra("customer_id", keHuId);
                startActivityForResult(intent, ActivitySign.Result.QIANZHISHENPI);
            }
        });
        selectBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Accounts come from the chosen customer; when there are none, only a toast is
                // shown.
                if (bankAccountListBeanList == null || bankAccountListBeanList.size() == 0) {
                    ToastUtils.show(getActivity(), "付款账户为空无法选择");
                    return;
                }
                showBankList(bankListBeanListDataToArray());
            }
        });
        textTjrSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The typed name is the query passed to the referee lookup screen, whose result
                // comes back through the TUIJIANREN branch.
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
        textSelectYHQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checks run in a fixed order and report the first missing item; the quantity, oil
                // and store then go to the coupon screen so that it can offer matching coupons.
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择用户");
                    return;
                } else if (TextUtils.isEmpty(youPinId)) {
                    ToastUtils.show(getActivity(), "请选择购买油品");
                    return;
                } else if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(getActivity(), "请选择采购油库");
                    return;
                }
                gmsl = editGMSL.getText().toString().trim();
                if (TextUtils.isEmpty(gmsl)) {
                    ToastUtils.show(getActivity(), "请输入购买数量");
                    return;
                } else if (TextUtils.isEmpty(editYPDJ.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "油品单价不能为空");
                    return;
                }
                // Cleared while the picker is open; the YHQ result branch sets it again, true
                // after a coupon is chosen and, on cancel, true only if a coupon is still applied.
                isClear = false;
                Intent intent = new Intent(getActivity(), SelectYouHuiQuanForLXRActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("volume", gmsl);
                intent.putExtra("youpinid", youPinId);
                intent.putExtra("youkuid", youKuId);
                startActivityForResult(intent, ActivitySign.Result.YHQ);
            }
        });
        layoutYP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Oil types depend on the store, and the order of checks makes address, store and
                // carrier all required before the oil list is fetched.
                if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                    return;
                } else if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(getActivity(), "请选择采购油库");
                    return;
                } else if (TextUtils.isEmpty(chengYunSId)) {
                    ToastUtils.show(getActivity(), "请选择承运商");
                    return;
                }

                requestOilType(youKuId);
            }
        });
        layoutCGYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                    return;
                }
                // An address record without a carrier list is refused here, so no store can be
                // chosen for it.
                if (qianZhiShenPi.getTrans_company_list() == null) {
                    ToastUtils.show(getActivity(), "选择的配送地址没有承运商无效！");
                    return;
                }
                showOilStoreList(oilStoreListBeanListData());
            }
        });
        layoutCYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                    return;
                } else if (TextUtils.isEmpty(youKuId)) {
                    ToastUtils.show(getActivity(), "请选择采购油库");
                    return;
                } else if (mTransCompanyListBeenData == null || mTransCompanyListBeenData.size() <= 0) {
                    return;
                }
                showTransCompanyList(transCompanyListBeanListData());
            }
        });
        layoutPayModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's chosen index maps straight back into mPayModeListBeanListData from
                // buy_form.
                showPayList(payModeListBeanListDataToArray());
            }
        });
        layoutFaPiaoType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same for invoice types: the chosen index maps back into
                // mPayInvoiceListBeanListData.
                showFaPiaoTypeList(payInvoiceListBeanListData());
            }
        });
        textGetPrice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Manual price fetch. Unlike the focus path, it skips the carrier check and the
                // freight request, so a sale price and total appear only if freight was fetched
                // earlier; refresh1 needs trans_cost_type.
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                    return;
                } else if (qianZhiShenPi == null) {
                    ToastUtils.show(getActivity(), "请选择地址");
                    return;
                } else if (TextUtils.isEmpty(youPinId)) {
                    ToastUtils.show(getActivity(), "请选择油品");
                    return;
                } else if (ypsl <= 0) {
                    ToastUtils.show(getActivity(), "请填写购买数量");
                    return;
                }
                requestPrice(keHuId,ypsl + "", youKuId, youPinId, belongUnit);
            }
        });
        editGMSL.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean b) {
                if (!b) {//失去焦点时请求运费
                    if (TextUtils.isEmpty(keHuId)){
                        ToastUtils.show(getActivity(),"请选择客户");
                        return;
                    }else if (qianZhiShenPi == null) {
                        ToastUtils.show(getActivity(), "请选择地址");
                        return;
                    } else if (TextUtils.isEmpty(youPinId)) {
                        ToastUtils.show(getActivity(), "请选择油品");
                        return;
                    }else if (TextUtils.isEmpty(chengYunSId)) {
                        ToastUtils.show(getActivity(), "请选择承运商");
                        return;
                    } else if (ypsl <= 0) {
                        ToastUtils.show(getActivity(), "请填写购买数量");
                        return;
                    }
                // On focus loss, freight is requested with the distance stored for the chosen
                // store, and its callback in turn requests the price.
                requestYunFei(chengYunSId, juli + "", ypsl + "", youPinId);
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
                // Every quantity change empties the price, so a price fetched for an earlier
                // quantity is never kept. A new price arrives when the field loses focus or when
                // the price button is used.
                editYPDJ.setText("");
                if (s.length() > 0) {
                    String sl = editGMSL.getText().toString().trim();
                    // A trailing dot is dropped before parsing: "12." gives 12, and "." gives ""
                    // and so 0.
                    if (sl.substring(sl.length() - 1, sl.length()).equals(".")) {
                        sl = sl.substring(0, sl.length() - 1);
                    }
                    ypsl = sl.isEmpty() ? 0 : new Double(sl);
                } else {
                    ypsl = 0;
                }
                refresh1();
            }
        });
        cbXy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // The submit button is usable only while the agreement box is checked.
                if (b) {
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
        textDZXSHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The customer label still showing its placeholder prompt means no customer has
                // been chosen; the contract screen needs the customer id and unit.
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(getActivity(), "请选择客户名称");
                } else {
                    Intent intent = new Intent(getActivity(), GouYouDianZiXiaoShouHeTongActivity.class);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("accept_branch", belongUnit);
                    intent.putExtra("pjfgs", "1");
                    startActivity(intent);
                }
            }
        });
        textGKHS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same customer check as the contract link; only the screen opened and the pjfgs
                // value differ.
                if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
                    ToastUtils.show(getActivity(), "请选择客户名称");
                } else {
                    Intent intent = new Intent(getActivity(), GaoKeHuShuActivity.class);
                    intent.putExtra("customer_id", keHuId);
                    intent.putExtra("accept_branch", belongUnit);
                    intent.putExtra("pjfgs", "2");
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast. Only when all checks
     * pass are the optional fields read and requestBuy called. Most checks compare view text with
     * its placeholder prompt or test it for emptiness.
     */
    private void request() {
        kehu = textKeHu.getText().toString().trim();
        if (kehu.equals("请选择客户名称")) {
            ToastUtils.show(getActivity(), "请选择客户名称");
        } else {
            psdz = textPSDZ.getText().toString().trim();
            if (TextUtils.isEmpty(psdz)) {
                ToastUtils.show(getActivity(), "请选择配送地址");
            } else if (TextUtils.isEmpty(youKuId)) {
                ToastUtils.show(getActivity(), "请选择采购油库");
            } else if (TextUtils.isEmpty(chengYunSId)) {
                ToastUtils.show(getActivity(), "请选择承运商");
            } else {
                yp = textYP.getText().toString().trim();
                if (yp.equals("请选择油品")) {
                    ToastUtils.show(getActivity(), "请选择油品");
                } else {
                    gmsl = editGMSL.getText().toString().trim();
                    if (TextUtils.isEmpty(gmsl)) {
                        ToastUtils.show(getActivity(), "购买数量不能为空");
                    } else {
                        ypdj = editYPDJ.getText().toString().trim();
                        if (TextUtils.isEmpty(ypdj)) {
                            ToastUtils.show(getActivity(), "油品单价不能为空");
                        } else {
                            kehuJl = textKeHuJL.getText().toString().trim();
                            if (kehuJl.equals("请选择客户经理")) {
                                ToastUtils.show(getActivity(), "请选择客户经理");
                            } else {
                                phoneNum = textPhoneNum.getText().toString().trim();
                                // The contact number, taken from the manager phone field, must
                                // pass either the mobile or the landline check.
                                if (!Validation.isMobile(phoneNum) && !Validation.isPhone(phoneNum)) {
                                    ToastUtils.show(getActivity(), "联系电话格式不正确");
                                } else {
                                    jg = textJG.getText().toString().trim();
                                    if (TextUtils.isEmpty(jg)) {
                                        ToastUtils.show(getActivity(), "受理单位不能为空");
                                    } else {
                                        juLi = textJuLi.getText().toString().trim();
                                        if (TextUtils.isEmpty(juLi)) {
                                            ToastUtils.show(getActivity(), "预估距离必须大于0km");
                                        } else {
                                            yunfeidj = textYunFeiDJ.getText().toString().trim();
                                            // The freight unit price must parse to a positive
                                            // number; requestYunFei sets it together with
                                            // trans_cost_type, which toJson branches on.
                                            if (TextUtils.isEmpty(yunfeidj) || new Double(yunfeidj) <= 0) {
                                                ToastUtils.show(getActivity(), "运费单价必须大于0");
                                            } else {
                                                yunfei = textYunFei.getText().toString().trim();
                                                if (TextUtils.isEmpty(yunfei)) {
                                                    ToastUtils.show(getActivity(), "运费不能为空");
                                                } else {
                                                    xsdj = textXSDJ.getText().toString().trim();
                                                    if (TextUtils.isEmpty(xsdj)) {
                                                        ToastUtils.show(getActivity(), "销售单价不能为空");
                                                    } else {
                                                        countMoney = textCountMoney.getText().toString().trim();
                                                        if (TextUtils.isEmpty(countMoney)) {
                                                            ToastUtils.show(getActivity(), "总金额不能为空");
                                                        } else {
                                                            // The per-ton freight text is kept in dyyf1, which
                                                            // toJson and toJson1 put into the order.
                                                            dyyf1 = textDYYF.getText().toString().trim();
                                                            if (TextUtils.isEmpty(dyyf1)) {
                                                                ToastUtils.show(getActivity(), "吨油运费不能为空");
                                                            } else {
                                                                payType1 = textPayType.getText().toString().trim();
                                                                if (payType1.equals("请选择付款方式")) {
                                                                    ToastUtils.show(getActivity(), "请选择付款方式");
                                                                } else {
                                                                    // Pay company and pay account are optional; a blank
                                                                    // value is sent as an empty string.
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
                                                                    } else {
                                                                        // Referee name, referee unit and remark are optional
                                                                        // and are sent exactly as typed.
                                                                        tjr = textTJR.getText().toString().trim();
                                                                        tjrLtd = textTJRLTD.getText().toString().trim();
                                                                        bz = textBZ.getText().toString().trim();
                                                                        requestBuy();
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    private void requestBuy() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("buy_order_type", 1);//ypjs

        // The total text is passed through NumUtil.etostr before it is sent.
        String countPrice = textCountMoney.getText().toString().trim();
        countPrice = NumUtil.etostr(countPrice);

        // The freight total is sent as displayed, including the "0" that refresh1 writes for zero
        // freight.
        String yqian = textYunFei.getText().toString().trim();

        // The coupon decides the serializer. The single freight unit price fills the package, unit
        // and one-trip fare parameters, and toJson or toJson1 uses the one its trans_cost_type
        // branch needs.
        if (keYongYouHuiQuan == null) {
            params.put("data", toJson(keHuId, khjlId, phoneNum, jgid, youPinId, gmsl, chexingType, youKuId, ypdj,
                    psdz, juLi, yunfeidanjia + "", yunfeidanjia + "", yunfeidanjia + "", yqian, xsdj, countPrice,
                    payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz));
        } else {
            // The coupon's id, total amount and per-ton amount are passed as coupon id, discount
            // amount and discount price.
            params.put("data", toJson1(keHuId, khjlId, phoneNum, jgid, youPinId, gmsl, chexingType, youKuId, ypdj,
                    psdz, juLi, yunfeidanjia + "", yunfeidanjia + "", yunfeidanjia + "", yqian, xsdj, countPrice,
                    payType, payItd, payZh, fapiaoType, tuijianrenId, tjrLtd, bz, keYongYouHuiQuan.getCoupon_id(),
                    keYongYouHuiQuan.getTotal_amount(), keYongYouHuiQuan.getAmount()));
        }
        okHttpHelper.post(Contants.SERVER + "v1/buy", params, new SpotsCallback<BaseBean<Object>>(getActivity()) {
            @Override
            public void onSuccess(String json, BaseBean<Object> o) throws IOException {
                // On success, an analytics event is logged and the server message is shown. The
                // order details are handed to the pick-up screen, and the host activity is
                // finished so that Back does not return to the submitted form.
                MobclickAgent.onEvent(getActivity(), "buyoil2");
                ToastUtils.show(getActivity(), o.getStatus().getMessage());
                String order_id = o.getStatus().getOrder_id();
                String wait_time = o.getStatus().getWait_time();
                String remark = o.getStatus().getRemark();
                String expect_gain_score = o.getStatus().getExpect_gain_score();
                String is_first_order = o.getStatus().getIs_first_order();
                String lowest_price_count = o.getStatus().getLowest_price_count();
                String lowest_price_validdays = o.getStatus().getLowest_price_validdays();
                Intent intent = new Intent(getActivity(), OneKeyTiYouActivity.class);
                intent.putExtra("order_id", order_id);
                intent.putExtra("wait_time", wait_time);
                intent.putExtra("is_gouyou_type", "1");
                intent.putExtra("remark", remark);
                intent.putExtra("expect_gain_score", expect_gain_score);
                intent.putExtra("is_first_order", is_first_order);
                intent.putExtra("lowest_price_count", lowest_price_count);
                intent.putExtra("lowest_price_validdays", lowest_price_validdays);
                startActivity(intent);
                getActivity().finish();
            }
        });
    }

    /**
     * Builds the order JSON for the current freight type, using a different GouYouYP constructor
     * for each of types 1, 2 and 3; any other type gives an empty string. trans_cost_type,
     * trans_fee_cost, trans_fee_unit_price, dyyf1 and chengYunSId come from fields rather than
     * parameters.
     */
    private String toJson(String customer_id, String manager_id, String contact_tel, String accept_branch,
                          String buy_oil_type, String buy_volume, String tanker_type, String buy_store_id,
                          String oil_price, String buy_address,
                          String guess_distance, String package_price, String trans_unit_fare, String trans_one_fare,
                          String trans_cost, String sale_price, String total_amount, String pay_mode,
                          String pay_company, String pay_account, String invoice_type, String referee_person,
                          String referee_unit, String remark) {
        String json;
        if (trans_cost_type.equals("1")) {
            GouYouYP gouYouSH = new GouYouYP(customer_id, manager_id, contact_tel, accept_branch, buy_oil_type,
                    buy_volume, tanker_type, buy_store_id, oil_price, buy_address, guess_distance, trans_unit_fare,
                    trans_one_fare, trans_cost, sale_price, total_amount, pay_mode, pay_company, pay_account,
                    invoice_type, referee_person, referee_unit, remark,trans_cost_type,trans_fee_cost,trans_fee_unit_price,false,dyyf1,chengYunSId);
            json = JSONUtil.toJSON(gouYouSH);
            return json;
        } else if (trans_cost_type.equals("2")) {
            GouYouYP gouYouSH = new GouYouYP(customer_id, manager_id, contact_tel, accept_branch, buy_oil_type,
                    buy_volume, tanker_type, buy_store_id, oil_price, buy_address, guess_distance, trans_unit_fare,
                    trans_one_fare, trans_cost, sale_price, total_amount, pay_mode, pay_company, pay_account,
                    invoice_type, referee_person, referee_unit, remark, false,trans_cost_type,trans_fee_cost,trans_fee_unit_price,false,dyyf1,chengYunSId);
            json = JSONUtil.toJSON(gouYouSH);
            return json;
        } else if (trans_cost_type.equals("3")) {
            // Type 3 passes package_price where types 1 and 2 pass trans_unit_fare; requestBuy
            // gives both parameters the same value.
            GouYouYP gouYouSH = new GouYouYP(customer_id, manager_id, contact_tel, accept_branch, buy_oil_type,
                    buy_volume, tanker_type, buy_store_id, oil_price, buy_address, guess_distance, package_price,
                    trans_one_fare, trans_cost, sale_price, total_amount, pay_mode, pay_company, pay_account,
                    invoice_type, referee_person, referee_unit, remark, false,true,trans_cost_type,trans_fee_cost,trans_fee_unit_price,dyyf1,chengYunSId);
            json = JSONUtil.toJSON(gouYouSH);
            return json;
        }
        return "";
    }

    /**
     * Same branching as toJson, with the coupon id, discount amount and discount price added to
     * each constructor call.
     */
    private String toJson1(String customer_id, String manager_id, String contact_tel, String accept_branch,
                           String buy_oil_type, String buy_volume, String tanker_type, String buy_store_id,
                           String oil_price, String buy_address,
                           String guess_distance, String package_price, String trans_unit_fare, String trans_one_fare,
                           String trans_cost, String sale_price, String total_amount, String pay_mode,
                           String pay_company, String pay_account, String invoice_type, String referee_person,
                           String referee_unit, String remark, String coupon_id, String discount_amount,
                           String discount_price) {
        String json;
        if (trans_cost_type.equals("1")) {
            GouYouYP gouYouSH = new GouYouYP(customer_id, manager_id, contact_tel, accept_branch, buy_oil_type,
                    buy_volume, tanker_type, buy_store_id, oil_price, buy_address, guess_distance, trans_unit_fare,
                    trans_one_fare, trans_cost, sale_price, total_amount, pay_mode, pay_company, pay_account,
                    invoice_type, referee_person, referee_unit, remark, coupon_id, discount_amount, discount_price,trans_cost_type,trans_fee_cost,trans_fee_unit_price,false,dyyf1,chengYunSId);
            json = JSONUtil.toJSON(gouYouSH);
            return json;
        } else if (trans_cost_type.equals("2")) {
            GouYouYP gouYouSH = new GouYouYP(customer_id, manager_id, contact_tel, accept_branch, buy_oil_type,
                    buy_volume, tanker_type, buy_store_id, oil_price, buy_address, guess_distance, trans_unit_fare,
                    trans_one_fare, trans_cost, sale_price, total_amount, pay_mode, pay_company, pay_account,
                    invoice_type, referee_person, referee_unit, remark, false, coupon_id, discount_amount, discount_price,false,trans_cost_type,trans_fee_cost,trans_fee_unit_price,false,dyyf1,chengYunSId);
            json = JSONUtil.toJSON(gouYouSH);
            return json;
        } else if (trans_cost_type.equals("3")) {
            GouYouYP gouYouSH = new GouYouYP(customer_id, manager_id, contact_tel, accept_branch, buy_oil_type,
                    buy_volume, tanker_type, buy_store_id, oil_price, buy_address, guess_distance, package_price,
                    trans_one_fare, trans_cost, sale_price, total_amount, pay_mode, pay_company, pay_account,
                    invoice_type, referee_person, referee_unit, remark, false,true, coupon_id, discount_amount,
                    discount_price, false,true,trans_cost_type,trans_fee_cost,trans_fee_unit_price,dyyf1,chengYunSId);
            json = JSONUtil.toJSON(gouYouSH);
            return json;
        }
        return "";
    }

    /**
     * Picking an entry sets the label and payType from the same index in mPayModeListBeanListData.
     */
    private void showPayList(String[] payModel) {
        new AlertDialog.Builder(getActivity()).setTitle("付款方式").setItems(payModel,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyForm.DataBean.PayModeListBean payModeListBean = mPayModeListBeanListData.get(which);
                        textPayType.setText(payModeListBean.getField_text());
                        payType = payModeListBean.getField_value();
                    }
                }).show();
    }

    /**
     * Labels are built in list order so that a dialog index maps straight back to the list entry.
     */
    private String[] payModeListBeanListDataToArray() {
        String[] payType = new String[mPayModeListBeanListData.size()];
        for (int i = 0; i < payType.length; i++) {
            payType[i] = mPayModeListBeanListData.get(i).getField_text();
        }
        return payType;
    }

    /**
     * Picking an entry sets the invoice label and fapiaoType from the same index in
     * mPayInvoiceListBeanListData.
     */
    private void showFaPiaoTypeList(String[] fpType) {
        new AlertDialog.Builder(getActivity()).setTitle("发票类型").setItems(fpType,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyForm.DataBean.PayInvoiceListBean payInvoiceListBean = mPayInvoiceListBeanListData.get
                                (which);
                        textFPType.setText(payInvoiceListBean.getField_text());
                        fapiaoType = payInvoiceListBean.getField_value();
                    }
                }).show();
    }

    private String[] payInvoiceListBeanListData() {
        String[] fapiaoType = new String[mPayInvoiceListBeanListData.size()];
        for (int i = 0; i < fapiaoType.length; i++) {
            fapiaoType[i] = mPayInvoiceListBeanListData.get(i).getField_text();
        }
        return fapiaoType;
    }

    /**
     * Store names in list order, index-aligned with mOilStoreListBeanData for showOilStoreList.
     */
    private String[] oilStoreListBeanListData() {
        String[] fapiaoType = new String[mOilStoreListBeanData.size()];
        for (int i = 0; i < fapiaoType.length; i++) {
            fapiaoType[i] = mOilStoreListBeanData.get(i).getStore_name();
        }
        return fapiaoType;
    }

    /**
     * Carrier names in list order, index-aligned with mTransCompanyListBeenData for
     * showTransCompanyList.
     */
    private String[] transCompanyListBeanListData() {
        String[] fapiaoType = new String[mTransCompanyListBeenData.size()];
        for (int i = 0; i < fapiaoType.length; i++) {
            fapiaoType[i] = mTransCompanyListBeenData.get(i).getCompany_name();
        }
        return fapiaoType;
    }

    /**
     * Picking a different oil clears the quantity, price, total and coupon; picking the same one
     * keeps them.
     */
    private void showOilList(String[] oil) {
        new AlertDialog.Builder(getActivity()).setTitle("选择油品").setItems(oil,
                new DialogInterface.OnClickListener() {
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
     * Picking a different store clears from the carrier down. The store's estimated distance is
     * shown and parsed into juli, which requestYunFei sends as guess_distance.
     */
    private void showOilStoreList(String[] oil) {
        new AlertDialog.Builder(getActivity()).setTitle("选择油库").setItems(oil,
                new DialogInterface.OnClickListener() {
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
     * Picking a different carrier clears from the oil down; picking the same carrier keeps the
     * oil, quantity and price.
     */
    private void showTransCompanyList(String[] oil) {
        new AlertDialog.Builder(getActivity()).setTitle("选择承运商").setItems(oil,
                new DialogInterface.OnClickListener() {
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
     * Oil names in list order, index-aligned with mOilTypeListBeanListData for showOilList.
     */
    private String[] oilTypeListBeanListDataToArray() {
        String[] oilType = new String[mOilTypeListBeanListData.size()];
        for (int i = 0; i < oilType.length; i++) {
            oilType[i] = mOilTypeListBeanListData.get(i).getOil_item_name();
        }
        return oilType;
    }

    /**
     * Posts the customer id with approve_state "2" to transcost_list and keeps only the returned
     * record's store list in list; errors go to the parent callback.
     */
    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", keHuId);
        params.put("approve_state", "2");
        okHttpHelper.post(Contants.SERVER + "v1/transcost_list", params, new
                SpotsCallback<QianZhiShenPi>(getActivity()) {
                    @Override
                    public void onSuccess(String json, QianZhiShenPi o) throws IOException {
                        list = o.getOil_store_list();
                    }

                    @Override
                    public void onError(String message, int code) {
                        super.onError(message, code);
                    }
                });
    }

    /**
     * Dialog over list: the choice sets youKuId from that entry and writes the store name into
     * textYP.
     */
    private void showOilList1(String[] oil) {
        new AlertDialog.Builder(getActivity()).setTitle("选择油品").setItems(oil,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        youKuId = list.get(which).getStore_id();
                        textYP.setText(list.get(which).getStore_name());
                    }
                }).show();
    }

    /**
     * Store names from list, index-aligned with it for showOilList1.
     */
    private String[] oilTypeListBeanListDataToArray1() {
        String[] oilType = new String[list.size()];
        for (int i = 0; i < oilType.length; i++) {
            oilType[i] = list.get(i).getStore_name();
        }
        return oilType;
    }

    /**
     * 请求地址
     */
    private void requestAddressData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", keHuId);
        params.put("approve_state", "2");
        // Paged request for the customer's address records with approve_state "2"; a new
        // MaterialRefreshLayout is passed to the builder, and the refresh and load-more callbacks
        // do nothing.
        new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.SERVER + "v1/transcost_list")
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener() {
                    @Override
                    public void load(List datas, int totalPage) {
                        // Auto-selection happens only with exactly one record. Otherwise the
                        // address stays empty until the user picks one on the address screen.
                        if (datas == null || datas.size() == 0 || datas.size() > 1) {
                            return;
                        }
                        // Takes the same steps as the QIANZHISHENPI result branch: store record
                        // and lists, show the address, then auto-select the store and carrier.
                        qianZhiShenPi = (QianZhiShenPi) datas.get(0);
                        mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();//油库
                        mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();//承运商
                        initXGDetail(qianZhiShenPi);
                        checkYkList();//油库
                    }

                    @Override
                    public void refresh(List datas, int totalPage) {

                    }

                    @Override
                    public void loadMore(List datas, int totalPage) {

                    }
                })
                .setRefreshLayout(new MaterialRefreshLayout(getActivity()))
                .build(getActivity(), new TypeToken<Page<QianZhiShenPi>>() {
                }.getType())
                .request();
    }

    //只有一个油库时自动选中
    private void checkYkList() {
        // clearContent03 runs first so that a carrier, oil or amounts from an earlier address
        // never survive; after a lone store is set, checkCYSList does the same for carriers.
        clearContent03();
        mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();//油库
        if (mOilStoreListBeanData == null || mOilStoreListBeanData.size() == 0 || mOilStoreListBeanData.size() > 1) {
            return;
        }
        youKuId = mOilStoreListBeanData.get(0).getStore_id();
        textYouKu.setText(mOilStoreListBeanData.get(0).getStore_name());
        textJuLi.setText(mOilStoreListBeanData.get(0).getGuess_distance());
        // juli becomes the distance sent by requestYunFei.
        juli = new Double(mOilStoreListBeanData.get(0).getGuess_distance());
        checkCYSList();
    }

    //只有一个承运商时自动选中
    private void checkCYSList() {
        // clearContent04 resets the oil and amounts before a lone carrier is chosen; with several
        // carriers, the user picks through the carrier row.
        clearContent04();
        mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();//承运商
        if (mTransCompanyListBeenData == null || mTransCompanyListBeenData.size() == 0 || mTransCompanyListBeenData.size() > 1) {
            return;
        }
        chengYunSId = mTransCompanyListBeenData.get(0).getCompany_id();
        textCYS.setText(mTransCompanyListBeenData.get(0).getCompany_name());
    }

    /**
     * Bank accounts of the current customer, replaced on each customer selection and index-aligned
     * with the labels from bankListBeanListDataToArray.
     */
    private List<BuyForm.DataBean.CustomerListBean.BankAccountListBean> bankAccountListBeanList = new ArrayList<>();
    /**
     * The choice only changes the displayed pay account, which request() later reads back as
     * payZh.
     */
    private void showBankList(String[] oil) {
        new AlertDialog.Builder(getActivity()).setTitle("选择付款账户").setItems(oil,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        BuyForm.DataBean.CustomerListBean.BankAccountListBean oilTypeListBean = bankAccountListBeanList.get(which);
                        textPayZH.setText(oilTypeListBean.getBank_account());
                    }
                }).show();
    }
    private String[] bankListBeanListDataToArray() {
        String[] oilType = new String[bankAccountListBeanList.size()];
        for (int i = 0; i < oilType.length; i++) {
            oilType[i] = bankAccountListBeanList.get(i).getBank_account();
        }
        return oilType;
    }

    /**
     * Null until the first freight response arrives; refresh1 returns while it is empty, and
     * toJson branches on it.
     */
    private String trans_cost_type;// 运费类型
    /**
     * Filled by request() from the per-ton freight text and read by toJson and toJson1.
     */
    private String dyyf1;// 吨油运费

}
