/*
 * Fills in and submits an order form for the item held by the host NewJingJiaCuXiaoActivity,
 * reading its price, jingJia and yingjia fields. init shows the base prices, then requestForm
 * loads the customer, manager, store, invoice and pay-mode lists. Its callback picks the first
 * store, prefills the customer whose id equals yingjia with that customer's manager, invoice type
 * and pay mode, and shows the total. The store, invoice and pay dialogs and the customer and
 * referee pickers later change the same shared fields such as upAmount, payType, textFPTypeId and
 * tuijianrenId. The submit button runs request, which checks the visible text, and requestBuy then
 * posts the order as JSON.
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
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.activity.index.CuXiaoGouYouOrderOkActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.TuijianrenChaXunActivity;
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewJingJiaCuXiaoActivity;
import com.ixbero.shihua.bean.AllGouYouForm;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.CuXiaoGouYou;
import com.ixbero.shihua.bean.TuiJianRen;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.NumUtil;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.utils.Validation;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_jingjia_lp_cuxiaogouyou)
public class NewJingJiaLiangPiaoFragment extends BaseFragment {
    private static final String TAG = "NewJingJiaCuXiaoActivity";
    private BuyForm.DataBean.CustomerListBean bean;
    /**
     * Set by a cast in init, so the fragment only works inside NewJingJiaCuXiaoActivity; any other
     * host makes the cast throw ClassCastException. The back button finishes this activity, not
     * just the fragment.
     */
    private NewJingJiaCuXiaoActivity context;

    @ViewInject(R.id.ac_jingjiatianxiecomter_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_jj_txkh_dqcj)
    private TextView textDQCJ;
    @ViewInject(R.id.ac_jj_txkh_hdj)
    private TextView textHDJ;
    @ViewInject(R.id.ac_jj_txkh_xsdj)
    private TextView textXSDJ;
    @ViewInject(R.id.ac_jj_txkh_sl)
    private TextView textSL;
    @ViewInject(R.id.ac_jj_txkh_zje)
    private TextView textZJE;
    @ViewInject(R.id.ac_jj_txkh_youpin_ppdz)
    private LinearLayout llpsdz;
    @ViewInject(R.id.ac_jj_txkh_kehu)
    private TextView textKeHu;
    @ViewInject(R.id.ac_jj_txkh_kehu_manager)
    private TextView textKeHuJL;
    @ViewInject(R.id.ac_jj_txkh_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_jj_txkh_jigou)
    private TextView textJG;
    @ViewInject(R.id.ac_jj_txkh_youpin)
    private TextView textYP;
    @ViewInject(R.id.ac_jj_txkh_youku)
    private TextView textYouKu;
    @ViewInject(R.id.ac_jj_txkh_fapiao_type)
    private TextView textFPType;
    @ViewInject(R.id.ac_jj_txkh_pay_type)
    private TextView textPayType;
    @ViewInject(R.id.ac_jj_txkh_pay_ltd)
    private TextView textPayLTD;
    @ViewInject(R.id.ac_jj_txkh_pay_zh)
    private EditText eidtZH;
    @ViewInject(R.id.ac_jj_txkh_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_jj_txkh_tuijianren_ltd)
    private TextView textTJRLTD;
    @ViewInject(R.id.ac_jj_txkh_beizhu)
    private TextView textBZ;
    @ViewInject(R.id.ac_jj_txkh_btn)
    private Button mButton;
    @ViewInject(R.id.ac_jj_txkh_youku_rl)
    private RelativeLayout layoutYK;
    @ViewInject(R.id.ac_jj_txkh_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;
    @ViewInject(R.id.ac_jj_txkh_pay_model)
    private RelativeLayout layoutPayModel;
    @ViewInject(R.id.ac_jj_txkh_select)
    private TextView textSelect;
    @ViewInject(R.id.ac_jj_txkh_tuijianren_select)
    private TextView textTjrSelect;

    /**
     * Set only from the referee lookup result and cleared on every change to the referee text, so
     * requestBuy sends null unless the name shown came from the lookup.
     */
    private String tuijianrenId;//推荐人ID

    /**
     * Option lists filled by requestForm. They start empty, so dialogs and lookups that run before
     * the response find nothing. The response may also replace them with null, which is why their
     * readers check for null before use.
     */
    private List<AllGouYouForm.DataBean.OilStoreListBean> oilStoreListBeanList = new ArrayList<>();
    private List<AllGouYouForm.DataBean.PayInvoiceListBean> payInvoiceListBeanList = new ArrayList<>();
    private List<AllGouYouForm.DataBean.PayModeListBean> payModeListBeanList = new ArrayList<>();//支付方式的列表
    private List<AllGouYouForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();//客户经理
    private List<AllGouYouForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();//客户

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    /**
     * context must be assigned before initData, which reads price and jingJia from it and then
     * starts requestForm.
     */
    @Override
    public void init() {
        context = (NewJingJiaCuXiaoActivity) getActivity();

        llpsdz.setVisibility(View.GONE);
        initData();
        initListener();
    }
    /**
     * Surcharge of the chosen store, added to price to give the unit price. It stays 0 until
     * initYk or the store dialog sets it.
     */
    private float upAmount;
    private float price;
    private String goodsId;


    /**
     * Runs while upAmount is still 0, so all three price labels start at the base price: with
     * price 5.25 they show 5.25, 5.25 and 5.25 before FloatUtil formatting. requestForm is
     * asynchronous, so the volume and oil name below are shown before its callback runs.
     */
    private void initData() {
        price = context.price;
        goodsId = context.jingJia.getGoods_id();

        textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));
        textHDJ.setText(FloatUtil.subZeroAndDot(price + ""));
        textXSDJ.setText(FloatUtil.subZeroAndDot((price + upAmount) + ""));

        requestForm(goodsId);
        textSL.setText(context.jingJia.getVolume());
        textYP.setText(context.jingJia.getOil_name());
    }

    /**
     * onSuccess assigns all five lists before calling initYk and initCustomer, so both read the
     * new data. The total is set after initYk so that it includes the first store's surcharge.
     */
    private void requestForm(String goodsId) {
        HashMap<String, Object> pMap = new HashMap<>();
        pMap.put("sales_type", 4);
        pMap.put("goods_id", goodsId);
        okHttpHelper.post(Contants.API.ALLGOUYOUFORM, pMap, new SpotsCallback<AllGouYouForm>(getActivity()) {
            @Override
            public void onSuccess(String url, AllGouYouForm pM) throws IOException {
                mCustomerListBeenData = pM.getData().getCustomer_list();
                mManagerListBeenData = pM.getData().getManager_list();
                oilStoreListBeanList = pM.getData().getOil_store_list();
                payInvoiceListBeanList = pM.getData().getPay_invoice_list();
                payModeListBeanList = pM.getData().getPay_mode_list();

                initYk();
                initCustomer();
                // new Double parses the volume string, and a non-numeric volume throws
                // NumberFormatException. Example: volume "10", price 5.25 and upAmount 0.5 give 10
                // × 5.75 = 57.5. The store dialog computes the same total, and this path does not
                // store it in countPrice.
                textZJE.setText(new Double(context.jingJia.getVolume()) * (price + upAmount) + "");
            }
        });
    }

    /**
     * Stops at the first customer whose id equals the host's yingjia. If no customer matches, the
     * customer fields keep the text the layout gave them. customerID and managerId are set before
     * initKHJL because initKHJL matches on managerId.
     */
    private void initCustomer() {
        if(mCustomerListBeenData == null || mCustomerListBeenData.size() == 0) {
            return;
        }
        for (AllGouYouForm.DataBean.CustomerListBean customerListBean : mCustomerListBeenData) {
            if (customerListBean.getCustomer_id().equals(context.yingjia)) {
                customerID = customerListBean.getCustomer_id();
                managerId = customerListBean.getManager_id();
                textKeHu.setText(customerListBean.getCustomer_name());
                textPayLTD.setText(customerListBean.getPay_company());
                eidtZH.setText(customerListBean.getPay_account());

                initKHJL();

                initFPLX(customerListBean.getInvoice_type());
                initPayModel(customerListBean.getPay_mode());
                return;
            }
        }
    }

    private void initListener() {
        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {//客户列表
                Intent mIntent = new Intent(getActivity(), CustomerActivity.class);
                mIntent.putExtra("issale", 1);
                // CUSTOMER must match the branch in onActivityResult that reads the "customer" extra.
                startActivityForResult(mIntent, ActivitySign.Result.CUSTOMER);
            }
        });
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                context.finish();
            }
        });

        // Refuses an empty name. Otherwise it passes the trimmed text to the lookup screen, whose
        // result arrives in onActivityResult.
        textTjrSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请输入推荐人");
                    return;
                }
                Intent mIntent = new Intent(getActivity(), TuijianrenChaXunActivity.class);
                mIntent.putExtra("tuijianren", textTJR.getText().toString().trim());
                // TUIJIANREN must match the branch in onActivityResult that reads the "tuijianren" extra.
                startActivityForResult(mIntent, ActivitySign.Result.TUIJIANREN);
            }
        });
        // afterTextChanged also fires on setText calls made by code, which is why onActivityResult
        // assigns tuijianrenId only after it has set the name.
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

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });

        layoutYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilStoreList(oilStoreListBeanListDataToArray());
            }
        });
        layoutFaPiaoType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showFaPiaoTypeList(payInvoiceListBeanListData());
            }
        });
        layoutPayModel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showPayList(payModeListBeanListDataToArray());
            }
        });
    }

    /**
     * which indexes payModeListBeanList directly because the dialog items were built from that
     * same list in the same order. payType keeps field_value for the order, and the text is only
     * shown.
     */
    private void showPayList(String[] payModelArray) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("付款方式").setItems(payModelArray, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 参数which表示单击的按钮的索引
                AllGouYouForm.DataBean.PayModeListBean payModeListBean = payModeListBeanList.get(which);
                textPayType.setText(payModeListBean.getField_text());
                payType = payModeListBean.getField_value();
            }
        });
        builder.show();
    }

    /**
     * A null list gives an empty array, so the dialog opens with no items and its click handler
     * never runs.
     */
    private String[] payModeListBeanListDataToArray() {
        int size = payModeListBeanList == null ? 0 : payModeListBeanList.size();
        String[] array = new String[size];
        for (int i = 0; i < size; i++) {
            array[i] = payModeListBeanList.get(i).getField_text();
        }
        return array;
    }

    /**
     * Choosing a store changes upAmount, so the unit price and total are recomputed here. The
     * total is the same double product as the one set when the form loads.
     */
    private void showOilStoreList(String[] oilStoreArray) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("选择油库").setItems(oilStoreArray, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 参数which表示单击的按钮的索引
                AllGouYouForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeanList.get(which);

                // youkuId, not the shown store name, is what requestBuy sends.
                textYouKu.setText(oilStoreListBean.getStore_name());
                youkuId = oilStoreListBean.getStore_id();
                upAmount = oilStoreListBean.getUp_amount();
                textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));
                textHDJ.setText(FloatUtil.subZeroAndDot(price + ""));
                textXSDJ.setText(FloatUtil.subZeroAndDot((price + upAmount) + ""));
                // The total is recomputed here because requestBuy reads it back from textZJE. A
                // stale label would submit the previous store's price.
                countPrice = new Double(context.jingJia.getVolume()) * (price + upAmount);
                textZJE.setText(countPrice + "");
            }
        });
        builder.show();
    }

    /**
     * Keeps the order of oilStoreListBeanList so that the dialog index maps back to the same
     * store.
     */
    private String[] oilStoreListBeanListDataToArray() {
        int size = oilStoreListBeanList == null ? 0 : oilStoreListBeanList.size();
        String[] array = new String[size];
        for (int i = 0; i < size; i++) {
            array[i] = oilStoreListBeanList.get(i).getStore_name();
        }
        return array;
    }

    /**
     * Defaults to the first store and refreshes the three price labels but not the total;
     * requestForm sets the total right after this call. An empty or null list leaves upAmount and
     * youkuId unchanged.
     */
    private void initYk() {
        if (oilStoreListBeanList == null || oilStoreListBeanList.size() < 1) {
            return;
        }
        AllGouYouForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeanList.get(0);
        textYouKu.setText(oilStoreListBean.getStore_name());
        youkuId = oilStoreListBean.getStore_id();
        upAmount = oilStoreListBean.getUp_amount();
        textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));
        textHDJ.setText(FloatUtil.subZeroAndDot(price + ""));
        textXSDJ.setText(FloatUtil.subZeroAndDot((price + upAmount) + ""));
    }

    /**
     * Calls managerId.equals, so callers must set managerId first; both callers do so. jgid takes
     * the unit code that requestBuy sends, while textJG shows the unit name that request only
     * checks is non-empty.
     */
    private void initKHJL() {
        if (mManagerListBeenData == null || mManagerListBeenData.size() <= 0) {
            return;
        }
        for (AllGouYouForm.DataBean.ManagerListBean managerListBean : mManagerListBeenData) {
            if (managerId.equals(managerListBean.getManager_id())) {
                textKeHuJL.setText(managerListBean.getManager_name());
                textJG.setText(managerListBean.getUnit_name());
                jgid = managerListBean.getUnit_code();
                textPhoneNum.setText(managerListBean.getManager_phone());
                return;
            }
        }
    }

    /**
     * The same index mapping as the pay dialog applies: textFPTypeId keeps field_value for
     * requestBuy, and textFPType is the label that request checks.
     */
    private void showFaPiaoTypeList(String[] fpTypeArray) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("发票类型").setItems(fpTypeArray, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // 参数which表示单击的按钮的索引
                AllGouYouForm.DataBean.PayInvoiceListBean payInvoiceListBean = payInvoiceListBeanList.get(which);
                textFPType.setText(payInvoiceListBean.getField_text());
                textFPTypeId = payInvoiceListBean.getField_value();
            }
        });
        builder.show();
    }

    /**
     * A null list gives an empty array, which leaves the invoice dialog without items.
     */
    private String[] payInvoiceListBeanListData() {
        int size = payInvoiceListBeanList == null ? 0 : payInvoiceListBeanList.size();
        String[] array = new String[size];
        for (int i = 0; i < size; i++) {
            array[i] = payInvoiceListBeanList.get(i).getField_text();
        }
        return array;
    }

    private String customerID;//购油客户id
    /**
     * Fields filled by initCustomer, onActivityResult, the dialogs and request, and read by
     * requestBuy. request overwrites its own fields on each submit, so only values that passed its
     * checks are posted.
     */
    private String managerId;
    private String phoneNum;
    private String jg;
    private String yp;
    private String youKu;
    private String payType1;
    private String fpType;
    private String tjr;
    private String tjrLtd;
    private String bz;
    private double countPrice;
    private String youkuId;
    private String jgid;
    private String payType;
    private String payItd;
    private String payZH;
    private String textFPTypeId;

    /**
     * Each check compares the visible text against a fixed prompt string or emptiness and stops at
     * the first failure with a toast, so a field still showing its prompt counts as not chosen.
     * requestBuy runs only when every check passes.
     */
    private void request() {
        if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
            ToastUtils.show(getActivity(), "客户名称不能为空");
            return;
        }
        if (textKeHuJL.getText().toString().trim().equals("请选择客户经理")) {
            ToastUtils.show(getActivity(), "客户经理不能为空");
            return;
        }
        phoneNum = textPhoneNum.getText().toString().trim();
        // The number passes if either validator accepts it, so both mobile and landline formats
        // are allowed.
        if (!Validation.isMobile(phoneNum) && !Validation.isPhone(phoneNum)) {
            ToastUtils.show(getActivity(), "联系电话格式不正确");
            return;
        }
        jg = textJG.getText().toString().trim();
        if (TextUtils.isEmpty(jg)) {
            ToastUtils.show(getActivity(), "受理单位不能为空");
            return;
        }
        yp = textYP.getText().toString().trim();
        if (yp.equals("请选择油品")) {
            ToastUtils.show(getActivity(), "购买油品不能为空");
            return;
        }
        youKu = textYouKu.getText().toString().trim();
        if (youKu.equals("请选择采购油库")) {
            ToastUtils.show(getActivity(), "采购油库不能为空");
            return;
        }
        payType1 = textPayType.getText().toString().trim();
        if (payType1.equals("请选择付款方式")) {
            ToastUtils.show(getActivity(), "付款方式不能为空");
            return;
        }
        // Both branches yield the trimmed text, so an empty payer company or account is sent as an
        // empty string rather than being rejected.
        payItd = textPayLTD.getText().toString().trim();
        if (TextUtils.isEmpty(payItd)) {
            payItd = "";
        } else {
            payItd = textPayLTD.getText().toString().trim();
        }
        payZH = eidtZH.getText().toString().trim();
        if (TextUtils.isEmpty(payZH)) {
            payZH = "";
        } else {
            payZH = eidtZH.getText().toString().trim();
        }
        fpType = textFPType.getText().toString().trim();
        if (fpType.equals("请选择发票类型")) {
            ToastUtils.show(getActivity(), "发票类型不能为空");
            return;
        }

        // tjr is collected, but requestBuy sends tuijianrenId together with tjrLtd and bz, so a
        // typed name that skipped the lookup goes out without an id.
        tjr = textTJR.getText().toString().trim();

        tjrLtd = textTJRLTD.getText().toString().trim();
        bz = textBZ.getText().toString().trim();

        requestBuy();

    }

    /**
     * The amount comes from the shown total text passed through FloatUtil and NumUtil rather than
     * being recomputed, so it reflects the most recent store choice. The unit price price +
     * upAmount is passed twice, for example "5.75" and "5.75".
     */
    private void requestBuy() {
        HashMap<String, Object> pMap = new HashMap<>();
        //金额
        String s = NumUtil.etostr(FloatUtil.subZeroAndDot(textZJE.getText().toString().trim()));
        CuXiaoGouYou cuXiaoGouYou = new CuXiaoGouYou(goodsId, "2", "4", customerID, managerId, phoneNum,
                jgid, context.jingJia.getOil_type(), context.jingJia.getVolume(), "", youkuId, (price + upAmount) + "", (price + upAmount) + "", s,
                payType, payItd,
                payZH, textFPTypeId,tuijianrenId,  tjrLtd, bz);
        // The whole order goes as one "data" parameter holding the JSON from JSONUtil.
        pMap.put("data", toJson(cuXiaoGouYou));
        okHttpHelper.post(Contants.API.CUXIAOBUYYOU, pMap, new SpotsCallback<BaseBean<Object>>(getActivity()) {
            @Override
            public void onSuccess(String url, BaseBean<Object> pM) throws IOException {
                // On success it only opens the confirmation screen; this fragment and its activity
                // stay on the back stack.
                startActivity(new Intent(getActivity(), CuXiaoGouYouOrderOkActivity.class));
            }
        });
    }

    private String toJson(CuXiaoGouYou cuXiaoGouYou) {
        return JSONUtil.toJSON(cuXiaoGouYou);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch acts only on RESULT_OK and reads data.getExtras() without a null check, so
        // the picker must return an intent with the expected extra.
        if (requestCode == ActivitySign.Result.TUIJIANREN) {//TUIJIANREN为 推荐人查询传回的数据
            if (resultCode == getActivity().RESULT_OK) {
                Bundle bundle = data.getExtras();
                TuiJianRen mTJR = (TuiJianRen) bundle.get("tuijianren");
                // setText triggers the TextWatcher, which clears tuijianrenId. The id is therefore
                // assigned after the text; swapping these lines would lose it.
                textTJR.setText(mTJR.getReferee_name());
                textTJRLTD.setText(mTJR.getReferee_unit());
                tuijianrenId=mTJR.getReferee_id();
            }
        }
        if (requestCode == ActivitySign.Result.CUSTOMER) {//CUSTOMER为 选择客户 获得客户
            if (resultCode == getActivity().RESULT_OK) {
                Bundle bundle = data.getExtras();
                // Repeats initCustomer's steps with the bean the picker returns. If requestForm
                // has not answered yet, the empty lists make initKHJL, initFPLX and initPayModel
                // do nothing, leaving manager, invoice and pay mode as they were.
                BuyForm.DataBean.CustomerListBean mCustomerListBean = (BuyForm.DataBean.CustomerListBean) bundle.getSerializable("customer");
                customerID = mCustomerListBean.getCustomer_id();
                managerId = mCustomerListBean.getManager_id();
                textKeHu.setText(mCustomerListBean.getCustomer_name());
                textPayLTD.setText(mCustomerListBean.getPay_company());
                eidtZH.setText(mCustomerListBean.getPay_account());
                initKHJL();
                initFPLX(mCustomerListBean.getInvoice_type());
                initPayModel(mCustomerListBean.getPay_mode());
            }
        }
    }

    /**
     * Selects the pay-mode entry whose field_value equals the customer's pay mode. If none
     * matches, the earlier choice and payType stay as they are.
     */
    private void initPayModel(String payMode) {
        if (payModeListBeanList == null) {
            return;
        }
        for (AllGouYouForm.DataBean.PayModeListBean payModeListBean : payModeListBeanList) {
            if (payMode.equals(payModeListBean.getField_value())) {
                textPayType.setText(payModeListBean.getField_text());
                payType = payModeListBean.getField_value();
                return;
            }
        }
    }

    /**
     * Selects the invoice type the same way, by field_value. If none matches, textFPType keeps its
     * prompt and request blocks the submit until the user picks one.
     */
    private void initFPLX(String invoiceType) {
        if (payInvoiceListBeanList == null) {
            return;
        }
        for (AllGouYouForm.DataBean.PayInvoiceListBean payInvoiceListBean : payInvoiceListBeanList) {
            if (invoiceType.equals(payInvoiceListBean.getField_value())) {
                textFPType.setText(payInvoiceListBean.getField_text());
                textFPTypeId = payInvoiceListBean.getField_value();
                return;
            }
        }
    }
}
