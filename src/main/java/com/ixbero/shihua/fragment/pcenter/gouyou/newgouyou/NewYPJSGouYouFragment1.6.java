package com.ixbero.shihua.fragment.pcenter.gouyou.newgouyou;

import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.NewKeYongYouHuiQuan;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.QianZhiShenPi;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.SwitchButton;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;

/**
 * Form fragment whose choices cascade: delivery record, then oil depot, then carrier, then
 * product, quantity and discounts. Changing one level must reset every level below it.
 */
@ContentView(R.layout.fragment_new_ypjs_gouyou1)
public class NewYPJSGouYouFragment1 extends BaseFragment {

    @ViewInject(R.id.layout_gouyou_zuidijia)
    private LinearLayout layoutGouYouZuiDiJia;
    @ViewInject(R.id.text_gouyou_zuidijia)
    private TextView textGouYouZuiDiJia;
    @ViewInject(R.id.layout30)
    private LinearLayout layout30;                              //产生运费券时出现此布局
    @ViewInject(R.id.text32)
    private TextView textView32;
    @ViewInject(R.id.text34)
    private TextView textView34;                                //运费券编号
    @ViewInject(R.id.layout40)
    private LinearLayout layout40;                              //产生优惠券时出现此布局
    @ViewInject(R.id.text44)
    private TextView textView44;                                //优惠券编号
    @ViewInject(R.id.text92)
    private TextView textView42;                                //实际享受优惠金额
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;                                  //购买数量
    /**
     * The clear methods reset this from Double.toString(0), which gives "0.0" with scale 1 rather
     * than BigDecimal.ZERO, so any printed value keeps one decimal place.
     */
    private BigDecimal countMoney1;
    @ViewInject(R.id.fg_shenpi3_yhmoney1)
    private TextView textSelectYHQ;                             //选择优惠券
    @ViewInject(R.id.layout_tishi)
    private LinearLayout layoutTiShi;                           //显示优惠券提示信息
    @ViewInject(R.id.text_gouyou_tishiwenzi)
    private TextView textGYTiShi;
    @ViewInject(R.id.layout_tishi1)
    private LinearLayout layoutTiShi1;                          //显示优惠券提示信息
    @ViewInject(R.id.text_gouyou_tishiwenzi1)
    private TextView textGYTiShi1;
    @ViewInject(R.id.layout_tishi2)
    private LinearLayout layoutTiShi2;                          //显示优惠券提示信息
    @ViewInject(R.id.text_gouyou_tishiwenzi2)
    private TextView textGYTiShi2;


    @ViewInject(R.id.layout_gouyou_lijian)
    private LinearLayout layoutGouYouLiJian;
    @ViewInject(R.id.text_gouyou_lijian)
    private TextView textGouYouLiJian;


    @ViewInject(R.id.ac_ypjs_fapiao_type)
    private TextView textFPType;                                //发票类型

    @ViewInject(R.id.ac_ypjs_address)
    private TextView textPSDZ;                                  //配送地址

    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textYP;                                    //油品
    private String youPinId;


    @ViewInject(R.id.ac_ypjs_youpin_cgyk)
    private TextView textYouKu;

    @ViewInject(R.id.ac_ypjs_juli)
    private TextView textJuLi;

    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textCountMoney;

    @ViewInject(R.id.ac_ypjs_pay_type)
    private TextView textPayType;                               //支付方式

    @ViewInject(R.id.ac_ypjs_pay_zh)
    private EditText textPayZH;

    @ViewInject(R.id.ac_ypjs_youpin_cys)
    private TextView textCYS;

    @ViewInject(R.id.layout41)
    private LinearLayout linearLayout41;

    @ViewInject(R.id.switchButton)
    private SwitchButton switchButton;                          //是否使用油分子

    @ViewInject(R.id.text_show_youfenzi)
    private TextView textShowYFZ;                               //是否使用油分子 (文字)
    @ViewInject(R.id.layout_show_youfenzi)
    private LinearLayout layoutShowYFZ;

    @ViewInject(R.id.text_show_youfenzi1)
    private TextView textShowYFZ1;
    @ViewInject(R.id.layout_show_youfenzi1)
    private LinearLayout layoutShowYFZ1;

    @ViewInject(R.id.text_youfenzi)
    private TextView textYouFenZi;                              //显示可用油分子数量

    @ViewInject(R.id.text_youfenzi_yuan)
    private TextView textYouFenZiYuan;

    @ViewInject(R.id.text_youfenzi_dun)
    private TextView textYouFenZiDun;

    private double juli;                                        //距离
    private String keHuId;

    private String payType;

    private QianZhiShenPi qianZhiShenPi;

    private String fapiaoType;

    @ViewInject(R.id.text46)
    private TextView text46;

    private List<BuyForm.DataBean.PayModeListBean> mPayModeListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.PayInvoiceListBean> mPayInvoiceListBeanListData = new ArrayList<>();
    private List<QianZhiShenPi.OilStoreListBean> mOilStoreListBeanData = new ArrayList<>();
    private List<QianZhiShenPi.TransCompanyListBean> mTransCompanyListBeenData = new ArrayList<>();

    /**
     * Backs the product dialog. A click is mapped back by index, so the names passed to
     * showOilList1 must come from this same list, in the same order. requestData replaces it
     * wholesale.
     */
    List<QianZhiShenPi.OilStoreListBean> list = new ArrayList<>();

    /**
     * Sets the label and payType from the first entry whose field_value equals type. With no
     * match, both keep their old values; a null type throws.
     */
    private void initPayModel(String type) {
        for (BuyForm.DataBean.PayModeListBean bean : mPayModeListBeanListData) {
            if (type.equals(bean.getField_value())) {
                textPayType.setText(bean.getField_text());
                payType = bean.getField_value();
                break;
            }
        }
    }

    private void initFPLX(String type) {
        for (BuyForm.DataBean.PayInvoiceListBean bean : mPayInvoiceListBeanListData) {
            if (type.equals(bean.getField_value())) {
                textFPType.setText(bean.getField_text());
                fapiaoType = bean.getField_value();
                break;
            }
        }
    }

    /**
     * transcost_orderid takes the record's order_id, not an address field. Only initClearData10
     * clears it again.
     */
    private void initXGDetail(QianZhiShenPi qianZhiShenPi) {
        textPSDZ.setText(qianZhiShenPi.getBuy_address());
        //配送地址ID
        transcost_orderid = qianZhiShenPi.getOrder_id();

        LogU.e("打印一票结算购油的地址信息", "配送地址===" + qianZhiShenPi.getBuy_address() +
                "配送地址id===" + transcost_orderid);
    }

    /**
     * Fetches records with approve_state "2" for keHuId and only swaps in the store list. Nothing
     * is shown until a dialog is built from that list.
     */
    private void requestData() {
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("customer_id", keHuId);                   //购油客户id
        datas.put("approve_state", "2");                   //审批状态
        okHttpHelper.post(Contants.API.QIANZHISP, datas, new SpotsCallback<QianZhiShenPi>(getActivity()) {
            @Override
            public void onSuccess(String response, QianZhiShenPi qianZhiShenPi) throws IOException {
                list = qianZhiShenPi.getOil_store_list();
            }

            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
            }
        });
    }


    private void showOilList1(String[] names) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择油品");
        builder.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which 下标从0开始
                youKuId = list.get(which).getStore_id();
                // Sets both youKuId and the textYP label from the same position in list.
                textYP.setText(list.get(which).getStore_name());
            }
        });
        builder.show();
    }

    private String[] oilTypeListBeanListDataToArray1() {
        String[] names;
        names = new String[list.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = list.get(i).getStore_name();
        }
        return names;
    }


    private List<BuyForm.DataBean.CustomerListBean.BankAccountListBean> bankAccountListBeanList = new ArrayList<>();

    /**
     * Loads the same approved records through the pager. Only the first load is handled; refresh
     * and loadMore do nothing.
     */
    private void requestAddressData() {
        HashMap<String, Object> datas = new HashMap<>();
        datas.put("customer_id", keHuId);
        datas.put("approve_state", "2");
        new Pager().newBuidler()
                .putParams(datas)
                .setUrl(Contants.API.QIANZHISP)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener() {
                    @Override
                    public void load(List datas, int totalPage) {
                        // An empty or missing result leaves the form unchanged.
                        if (datas == null || datas.size() == 0)
                            return;
                        // 只处理单个地址的情况
                        if (datas.size() <= 1) {
                            // Auto-fill runs only when there is exactly one record; with several,
                            // nothing is selected here. qianZhiShenPi must be assigned first,
                            // because initXGDetail and checkYkList read it.
                            qianZhiShenPi = (QianZhiShenPi) datas.get(0);
                            mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();
                            mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();
                            initXGDetail(qianZhiShenPi);
                            checkYkList();
                        }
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


    /**
     * Resets from the carrier down, then auto-selects the depot only when there is exactly one.
     * With several, the previous depot stays, and a choice arrives through setOilStoreData.
     */
    private void checkYkList() {
        initClearData12();
        mOilStoreListBeanData = qianZhiShenPi.getOil_store_list();
        if (mOilStoreListBeanData == null || mOilStoreListBeanData.size() == 0)
            return;
        if (mOilStoreListBeanData.size() <= 1) {
            //  只有一个仓库 刷新油库和距离
            youKuId = mOilStoreListBeanData.get(0).getStore_id();
            textYouKu.setText(mOilStoreListBeanData.get(0).getStore_name());
            textJuLi.setText(mOilStoreListBeanData.get(0).getGuess_distance());
            // The distance label is already set before this parse. A non-numeric distance
            // therefore throws here, with the label updated and no carrier refresh.
            juli = new Double(mOilStoreListBeanData.get(0).getGuess_distance());
            //  刷新运输公司
            checkCYSList();
        }
    }


    /**
     * An empty string means nothing is selected; every clear method puts these back to "".
     */
    private String youKuId = "";
    private String chengYunSId = "";


    /**
     * Applies a depot chosen outside this method. Unlike checkYkList, it does not clear dependent
     * fields first. Passing false for loadCarriers skips the carrier auto-select.
     */
    public void setOilStoreData(QianZhiShenPi.OilStoreListBean bean, boolean loadCarriers) {
        youKuId = bean.getStore_id();
        String youKuDetailName = bean.getStore_name();
        String juLiDetail = bean.getGuess_distance();
        // youKuId is already overwritten at this point, so a rejected bean leaves its id, possibly
        // null, in place.
        if (youKuId == null) {
            ToastUtils.show(getActivity(), "油库ID异常");
            return;
        }
        if (youKuDetailName == null) {
            ToastUtils.show(getActivity(), "油库名字异常");
            return;
        }
        try {
            // The distance is parsed before any label changes. A bad value shows a toast and
            // leaves the labels, juli and the carrier as they were, although youKuId has already
            // changed.
            juli = new Double(juLiDetail);
            textYouKu.setText(youKuDetailName);
            textJuLi.setText(juLiDetail);
            if (loadCarriers) {
                checkCYSList();
            }
        } catch (Exception e) {
            ToastUtils.show(getActivity(), "油库运距异常");
        }
    }


    /**
     * Needs a non-null qianZhiShenPi, which initClearData10 sets to null. It auto-selects only
     * when exactly one carrier exists.
     */
    private void checkCYSList() {
        initClearData13();


        mTransCompanyListBeenData = qianZhiShenPi.getTrans_company_list();
        if (mTransCompanyListBeenData == null || mTransCompanyListBeenData.size() == 0)
            return;
        if (mTransCompanyListBeenData.size() <= 1) {
            chengYunSId = mTransCompanyListBeenData.get(0).getCompany_id();
            textCYS.setText(mTransCompanyListBeenData.get(0).getCompany_name());
        }
    }

    /**
     * Index-based like showOilList1: names must come from bankListBeanListDataToArray over the
     * same bankAccountListBeanList. The account goes into an editable field, so the user can still
     * change it afterwards.
     */
    private void showBankList(String[] names) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择付款账户");
        builder.setItems(names, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which 下标从0开始
                BuyForm.DataBean.CustomerListBean.BankAccountListBean bean = bankAccountListBeanList.get(which);
                textPayZH.setText(bean.getBank_account());
            }
        });
        builder.show();
    }

    private String[] bankListBeanListDataToArray() {
        String[] names;
        names = new String[bankAccountListBeanList.size()];
        for (int i = 0; i < names.length; i++) {
            names[i] = bankAccountListBeanList.get(i).getBank_account();
        }
        return names;
    }


    /**
     * These start as "0", but every clear method sets them to "", so code reading them must accept
     * both.
     */
    private String youhuiquanId = "";
    private String total_amount = "0";
    private String distance = "0";
    private String amount = "0";

    private String total_youfenzi = "";

    private String transcost_orderid = "";


    private NewKeYongYouHuiQuan keYongYouHuiQuanYHQ;

    private NewKeYongYouHuiQuan keYongYouHuiQuanYFQ;


    /**
     * Widest reset: it also drops the address, transcost_orderid and qianZhiShenPi. checkYkList
     * and checkCYSList cannot run again until a record is loaded.
     */
    private void initClearData10() {
        text46.setText("0");
        gouyoulijianflag = "0";
        promotionId = "0";
        gouyouzuidijiaflag = "0";
        lowestPriceId = "0";
        textPSDZ.setText("");
        transcost_orderid = "";
        qianZhiShenPi = null;

        textYouKu.setText("请选择采购油库");
        youKuId = "";

        textCYS.setText("请选择承运商");
        chengYunSId = "";

        textYP.setText("请选择油品");
        youPinId = "";

        editGMSL.setText("");
        setDJ("");

        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));

        textSelectYHQ.setText("");
        keYongYouHuiQuanYHQ = null;
        keYongYouHuiQuanYFQ = null;

        textGYTiShi.setText("");
        layoutTiShi.setVisibility(View.GONE);

        textGYTiShi1.setText("");
        layoutTiShi1.setVisibility(View.GONE);
        textGYTiShi2.setText("");
        layoutTiShi2.setVisibility(View.GONE);

        layoutGouYouLiJian.setVisibility(View.GONE);
        textGouYouLiJian.setText("");

        layoutGouYouZuiDiJia.setVisibility(View.GONE);
        textGouYouZuiDiJia.setText("");

        linearLayout41.setVisibility(View.VISIBLE);
        layout40.setVisibility(View.GONE);
        textView42.setText("");
        textView44.setText("");
        youhuiquanId = "";
        total_amount = "";
        distance = "";
        amount = "";

        switchButton.setToggleOff();
        textShowYFZ.setText("(您当前可用油分子0个)");
        textSelectYHQ.setText("");
        layoutShowYFZ.setVisibility(View.GONE);
        textShowYFZ1.setVisibility(View.VISIBLE);
        layoutShowYFZ1.setVisibility(View.GONE);
        textYouFenZi.setText("");
        textYouFenZiYuan.setText("");
        textYouFenZiDun.setText("");
        total_youfenzi = "";
        score_discount_amount = "";
        score_discount_price = "";
        layout30.setVisibility(View.INVISIBLE);
        textView32.setText("");
        textView34.setText("");
        yunfeiquanId = "";
        yunfeiquanTotalAmount = "";
        yunfeiquanDistance = "";
        yunfeuquanAmount = "";

        flagYFZ = "0";
        flagYHQ = "0";
        flagYFQ = "0";

    }


    /**
     * Same as initClearData10, but keeps the address, transcost_orderid and qianZhiShenPi,
     * resetting from the depot down.
     */
    private void initClearData11() {
        text46.setText("0");
        gouyoulijianflag = "0";
        promotionId = "0";
        gouyouzuidijiaflag = "0";
        lowestPriceId = "0";
        textYouKu.setText("请选择采购油库");
        youKuId = "";
        textCYS.setText("请选择承运商");
        chengYunSId = "";

        textYP.setText("请选择油品");
        youPinId = "";

        editGMSL.setText("");
        setDJ("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));

        textSelectYHQ.setText("");
        keYongYouHuiQuanYHQ = null;
        keYongYouHuiQuanYFQ = null;

        textGYTiShi.setText("");
        layoutTiShi.setVisibility(View.GONE);

        textGYTiShi1.setText("");
        layoutTiShi1.setVisibility(View.GONE);
        textGYTiShi2.setText("");
        layoutTiShi2.setVisibility(View.GONE);

        layoutGouYouLiJian.setVisibility(View.GONE);
        textGouYouLiJian.setText("");

        layoutGouYouZuiDiJia.setVisibility(View.GONE);
        textGouYouZuiDiJia.setText("");

        linearLayout41.setVisibility(View.VISIBLE);
        layout40.setVisibility(View.GONE);
        textView42.setText("");
        textView44.setText("");
        youhuiquanId = "";
        total_amount = "";
        distance = "";
        amount = "";

        switchButton.setToggleOff();
        textShowYFZ.setText("(您当前可用油分子0个)");
        textSelectYHQ.setText("");
        layoutShowYFZ.setVisibility(View.GONE);
        textShowYFZ1.setVisibility(View.VISIBLE);
        layoutShowYFZ1.setVisibility(View.GONE);
        textYouFenZi.setText("");
        textYouFenZiYuan.setText("");
        textYouFenZiDun.setText("");
        total_youfenzi = "";
        score_discount_amount = "";
        score_discount_price = "";
        layout30.setVisibility(View.INVISIBLE);
        textView32.setText("");
        textView34.setText("");
        yunfeiquanId = "";
        yunfeiquanTotalAmount = "";
        yunfeiquanDistance = "";
        yunfeuquanAmount = "";

        flagYFZ = "0";
        flagYHQ = "0";
        flagYFQ = "0";
    }

    /**
     * Keeps the address and the depot, resetting from the carrier down. The three clear methods
     * repeat the same field list, so a new field must be added to each of them.
     */
    private void initClearData12() {
        text46.setText("0");
        gouyoulijianflag = "0";
        promotionId = "0";
        gouyouzuidijiaflag = "0";
        lowestPriceId = "0";
        textCYS.setText("请选择承运商");
        chengYunSId = "";

        textYP.setText("请选择油品");
        youPinId = "";

        editGMSL.setText("");
        setDJ("");
        textCountMoney.setText("");
        countMoney1 = new BigDecimal(Double.toString(0));

        textSelectYHQ.setText("");
        keYongYouHuiQuanYHQ = null;
        keYongYouHuiQuanYFQ = null;

        textGYTiShi.setText("");
        layoutTiShi.setVisibility(View.GONE);

        textGYTiShi1.setText("");
        layoutTiShi1.setVisibility(View.GONE);
        textGYTiShi2.setText("");
        layoutTiShi2.setVisibility(View.GONE);

        layoutGouYouLiJian.setVisibility(View.GONE);
        textGouYouLiJian.setText("");

        layoutGouYouZuiDiJia.setVisibility(View.GONE);
        textGouYouZuiDiJia.setText("");

        linearLayout41.setVisibility(View.VISIBLE);
        layout40.setVisibility(View.GONE);
        textView42.setText("");
        textView44.setText("");
        youhuiquanId = "";
        total_amount = "";
        distance = "";
        amount = "";

        switchButton.setToggleOff();
        textShowYFZ.setText("(您当前可用油分子0个)");
        textSelectYHQ.setText("");
        layoutShowYFZ.setVisibility(View.GONE);
        textShowYFZ1.setVisibility(View.VISIBLE);
        layoutShowYFZ1.setVisibility(View.GONE);
        textYouFenZi.setText("");
        textYouFenZiYuan.setText("");
        textYouFenZiDun.setText("");
        total_youfenzi = "";
        score_discount_amount = "";
        score_discount_price = "";
        layout30.setVisibility(View.INVISIBLE);
        textView32.setText("");
        textView34.setText("");
        yunfeiquanId = "";
        yunfeiquanTotalAmount = "";
        yunfeiquanDistance = "";
        yunfeuquanAmount = "";

        flagYFZ = "0";
        flagYHQ = "0";
        flagYFQ = "0";
    }

}
