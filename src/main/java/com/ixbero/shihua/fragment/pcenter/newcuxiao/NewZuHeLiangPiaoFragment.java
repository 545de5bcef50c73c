/*
 * Order form for a combined promotional purchase. It loads the selectable customers, oil stores,
 * invoice types and payment modes for the goods chosen in the host activity, lets the user fill in
 * and adjust the order, and submits it as JSON. init casts the host to NewZuHeCuXiaoActivity and
 * reads its chosen goods, quantity and prices; requestForm then fetches the option lists,
 * preselects the first store and fills the customer when only one is returned. Customer, address
 * and referrer come back from separate activities through onActivityResult, while store, invoice
 * type and payment mode are picked in list dialogs. The submit button runs request, which
 * validates the fields, and then requestBuy posts the order.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.activity.index.CuXiaoGouYouOrderOkActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.TuijianrenChaXunActivity;
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewZuHeCuXiaoActivity;
import com.ixbero.shihua.activity.pcenter.setting.ShouHuoAdrActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.AllGouYouForm;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.NewZuHeYp;
import com.ixbero.shihua.bean.TuiJianRen;
import com.ixbero.shihua.bean.ZuHeGouYou;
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

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_zuhe_lp_cuxiaogouyou)
public class NewZuHeLiangPiaoFragment extends BaseFragment {

    private static final String TAG = "NewZuHeCuXiaoActivity";

    @ViewInject(R.id.ac_jingjiatianxiecomter_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_jj_txkh_kehu)
    private TextView textKeHu;
    @ViewInject(R.id.ac_jj_txkh_pay_ltd)
    private TextView textPayLTD;
    @ViewInject(R.id.ac_jj_txkh_pay_zh)
    private EditText eidtZH;
    @ViewInject(R.id.ac_jj_txkh_kehu_manager)
    private TextView textKeHuJL;
    @ViewInject(R.id.ac_jj_txkh_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_jj_txkh_select)
    private TextView textSelect;

    @ViewInject(R.id.ac_jj_txkh_jigou)
    private TextView textJG;
    @ViewInject(R.id.ac_jj_txkh_sl)
    private TextView textSL;
    @ViewInject(R.id.ac_jj_txkh_xsdj)
    private TextView textXSDJ;
    @ViewInject(R.id.ac_jj_txkh_hdj)
    private TextView textHDJ;
    @ViewInject(R.id.ac_jj_txkh_dqcj)
    private TextView textDQCJ;

    @ViewInject(R.id.ac_jj_txkh_zje)
    private TextView textZJE;
    @ViewInject(R.id.ac_jj_txkh_youpin)
    private TextView textYP;

    @ViewInject(R.id.ac_ypjs_address)
    private TextView textPSDZ;
    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView textPSDZSelect;

    @ViewInject(R.id.ac_jj_txkh_youku)
    private TextView textYouKu;
    @ViewInject(R.id.ac_jj_txkh_youku_rl)
    private RelativeLayout layoutYK;

    @ViewInject(R.id.ac_jj_txkh_pay_model)
    private RelativeLayout layoutPayModel;
    @ViewInject(R.id.ac_jj_txkh_pay_type)
    private TextView textPayType;

    @ViewInject(R.id.ac_jj_txkh_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;
    @ViewInject(R.id.ac_jj_txkh_fapiao_type)
    private TextView textFPType;

    @ViewInject(R.id.ac_jj_txkh_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_jj_txkh_tuijianren_select)
    private TextView textTjrSelect;
    @ViewInject(R.id.ac_jj_txkh_tuijianren_ltd)
    private TextView textTJRLTD;

    @ViewInject(R.id.ac_jj_txkh_btn)
    private Button mButton;

    @ViewInject(R.id.ac_jj_txkh_beizhu)
    private TextView textBZ;

    /**
     * Customer id, set by initCustomer or by the CUSTOMER result. The address picker refuses to
     * open while it is empty, because it is passed to ShouHuoAdrActivity to list that customer's
     * addresses.
     */
    private String customerID;
    private String managerId;
    private String jgid;
    private String fpType;
    private String phoneNum;
    private String jg;
    private NewZuHeCuXiaoActivity context;
    private String yp;
    private String youKu;
    private String payType1;
    private String payItd;
    private String payZH;
    private String youkuId;
    /**
     * Delivery address id, set only by the ADDRESS result. request checks this id rather than the
     * address text before submitting.
     */
    private String adrId;
    private double countPrice;
    private String goodsId;
    /**
     * Unit price of the host's newZuHeYp. The selling price shown and submitted is price plus
     * upAmount.
     */
    private float price;
    /**
     * Surcharge of the chosen oil store. It keeps the float default 0 until initYk or the store
     * dialog sets it, so the first display shows a selling price equal to price.
     */
    private float upAmount;
    private String tjrLtd;
    /**
     * Referrer id from the lookup result. The text watcher on textTJR clears it on every edit, so
     * it can still be null when the order is sent.
     */
    private String tuijianrenId;
    private String tjr;
    private String bz;
    /**
     * Payment mode code (field_value) that is sent with the order. textPayType only shows the
     * matching label, and request validates that label, not this code.
     */
    private String payType;
    private BuyForm.DataBean.CustomerListBean bean;
    /**
     * Invoice type code (field_value) that is sent with the order. textFPType holds its label.
     */
    private String textFPTypeId;

    /**
     * Option lists from the form response. requestForm replaces them as a whole, and each dialog
     * maps the clicked position straight back into the list its labels were built from.
     */
    private List<AllGouYouForm.DataBean.OilStoreListBean> oilStoreListBeanList = new ArrayList<>();
    private List<AllGouYouForm.DataBean.PayInvoiceListBean> payInvoiceListBeanList = new ArrayList<>();
    private List<AllGouYouForm.DataBean.PayModeListBean> payModeListBeanList = new ArrayList<>();
    private List<AllGouYouForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();
    private List<AllGouYouForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();




    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout named in ContentView and binds every ViewInject field from it, so
        // those view fields are usable only after this returns.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Throws ClassCastException if the fragment is hosted by any other activity, since pricing
        // and item data are read from NewZuHeCuXiaoActivity's fields.
        context = (NewZuHeCuXiaoActivity) getActivity();
        textSelect.setVisibility(View.VISIBLE);
        initData();
        initListener();
    }

    private void initData() {
        // This is the starting total, shown until a store is picked from the list. initYk also
        // recomputes this total when it preselects the first store.
        countPrice = context.countPrice1 + context.ypPrice;

        goodsId = context.newZuHeYp.getGoods_id();
        price = new Float(context.newZuHeYp.getGoods_price());
        // upAmount is still 0 here. With price 5.5, the surcharge shows 0 and the selling price
        // shows 5.5 until a store is applied.
        textDQCJ.setText(FloatUtil.subZeroAndDot("" + upAmount));
        textHDJ.setText(FloatUtil.subZeroAndDot("" + price));
        textXSDJ.setText(FloatUtil.subZeroAndDot("" + (price + upAmount)));

        // 直接获取表单的数据
        requestForm(goodsId);

        // 数量直接从前面获取
        textSL.setText(context.newZuHeYp.getCountSl() + "");

        // 总金额直接从前面获取
        textZJE.setText(FloatUtil.subZeroAndDot(NumUtil.etostr(countPrice + "")));

        // 油品名称
        textYP.setText(context.newZuHeYp.getGoods_name());
    }

    /**
     * Posts the goods id with fixed sales_type and is_optional values. The lists and the
     * preselections are filled in only when the callback succeeds.
     */
    private void requestForm(String goodsId) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sales_type", 5);
        params.put("goods_id", goodsId);
        params.put("is_optional", 1);
        okHttpHelper.post(Contants.API.ALLGOUYOUFORM, params, new SpotsCallback<AllGouYouForm>(getActivity()) {
            @Override
            public void onSuccess(String result, AllGouYouForm allGouYouForm) throws IOException {
                // Any of these lists can come back null; initYk and the store label builder check
                // for that, while the other lists are used directly.
                mCustomerListBeenData = allGouYouForm.getData().getCustomer_list();
                mManagerListBeenData = allGouYouForm.getData().getManager_list();
                oilStoreListBeanList = allGouYouForm.getData().getOil_store_list();
                payInvoiceListBeanList = allGouYouForm.getData().getPay_invoice_list();
                payModeListBeanList = allGouYouForm.getData().getPay_mode_list();

                // Runs after all five lists are assigned. initCustomer resolves the customer's
                // invoice and pay codes against payInvoiceListBeanList and payModeListBeanList, so
                // it must not run before them.
                initYk();
                initCustomer();
            }
        });
    }

    /**
     * Fills the customer fields only when the form returns exactly one customer. With zero or
     * several, the fields keep their initial text and the user must pick through CustomerActivity
     * (request code CUSTOMER).
     */
    private void initCustomer() {
        if (mCustomerListBeenData.size() == 1) {
            AllGouYouForm.DataBean.CustomerListBean customerListBean = mCustomerListBeenData.get(0);
            customerID = customerListBean.getCustomer_id();
            managerId = customerListBean.getManager_id();
            textKeHu.setText(customerListBean.getCustomer_name());
            textPayLTD.setText(customerListBean.getPay_company());
            eidtZH.setText(customerListBean.getPay_account());
            textKeHuJL.setText(customerListBean.getManager_name());
            textJG.setText(customerListBean.getUnit_name());
            jgid = customerListBean.getUnit_code();
            textPhoneNum.setText(customerListBean.getManager_phone());
            // The customer's stored codes are mapped to list labels. A code with no match leaves
            // the prompt text in place, and request then rejects the form.
            initFPLX(customerListBean.getInvoice_type());
            initPayModel(customerListBean.getPay_mode());
        }
    }

    private void initListener() {
        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The customer chosen there comes back as a Serializable extra under "customer" in
                // onActivityResult.
                Intent intent = new Intent(getActivity(), CustomerActivity.class);
                intent.putExtra("issale", 1);
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });

        textPSDZSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(customerID)) {
                    ToastUtils.show(getActivity(), "请选择客户");
                    return;
                }
                Intent intent = new Intent(getActivity(), ShouHuoAdrActivity.class);
                intent.putExtra("customer_id", customerID);
                startActivityForResult(intent, ActivitySign.Result.ADDRESS);
            }
        });
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Finishes the host activity, which also destroys this fragment and triggers
                // onDestroy.
                context.finish();
            }
        });

        textTjrSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The referrer lookup needs typed text to search with. The chosen referrer id only
                // arrives through the result with request code TUIJIANREN.
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请输入推荐人");
                    return;
                }
                Intent intent = new Intent(getActivity(), TuijianrenChaXunActivity.class);
                intent.putExtra("tuijianren", textTJR.getText().toString().trim());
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

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Nothing is sent unless every check in request passes.
                request();
            }
        });

        layoutYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty store list gives a dialog with no items.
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
     * The clicked position indexes payModeListBeanList directly. This is correct only because
     * payModeListBeanListDataToArray builds the labels in the same order from the same list.
     */
    private void showPayList(String[] strings) {
        new AlertDialog.Builder(getActivity())
                .setTitle("付款方式")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {
                        AllGouYouForm.DataBean.PayModeListBean payModeListBean = payModeListBeanList.get(position);
                        textPayType.setText(payModeListBean.getField_text());
                        payType = payModeListBean.getField_value();
                    }
                })
                .show();
    }

    /**
     * Builds one label per pay mode, in list order, so that label i matches element i.
     */
    private String[] payModeListBeanListDataToArray() {
        String[] strings = new String[payModeListBeanList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = payModeListBeanList.get(i).getField_text();
        }
        return strings;
    }

    /**
     * Selecting a store reprices the goods line. The surcharge, the selling price and the grand
     * total are all redrawn from the store's up_amount.
     */
    private void showOilStoreList(String[] strings) {
        new AlertDialog.Builder(getActivity())
                .setTitle("选择油库")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {

                        AllGouYouForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeanList.get(position);
                        textYouKu.setText(oilStoreListBean.getStore_name());
                        youkuId = oilStoreListBean.getStore_id();
                        upAmount = oilStoreListBean.getUp_amount();

                        textDQCJ.setText(FloatUtil.subZeroAndDot("" + upAmount));
                        textHDJ.setText(FloatUtil.subZeroAndDot("" + price));
                        textXSDJ.setText(FloatUtil.subZeroAndDot("" + (price + upAmount)));
                        // The goods line is repriced and the host's countPrice1 is added. With
                        // count 10, price 5.5, surcharge 0.5 and countPrice1 20, the total is 10 *
                        // 6.0 + 20 = 80.
                        countPrice = new Float(context.newZuHeYp.getCountSl()) * (price + upAmount) + context.countPrice1;
                        textZJE.setText(FloatUtil.subZeroAndDot(NumUtil.etostr(countPrice + "")));
                    }
                })
                .show();
    }

    private String[] oilStoreListBeanListDataToArray() {
        // A null list yields an empty array instead of failing, which matches the null check in
        // initYk.
        String[] strings = new String[oilStoreListBeanList == null ? 0 : oilStoreListBeanList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = oilStoreListBeanList.get(i).getStore_name();
        }
        return strings;
    }

    /**
     * Preselects the first store and applies its surcharge the same way the store dialog does. If
     * the list is null or empty, the store prompt stays and request stops at the store check.
     */
    private void initYk() {
        if (oilStoreListBeanList != null && oilStoreListBeanList.size() >= 1) {
            AllGouYouForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeanList.get(0);
            textYouKu.setText(oilStoreListBean.getStore_name());
            youkuId = oilStoreListBean.getStore_id();
            upAmount = oilStoreListBean.getUp_amount();
            textDQCJ.setText(FloatUtil.subZeroAndDot("" + upAmount));
            textHDJ.setText(FloatUtil.subZeroAndDot("" + price));
            textXSDJ.setText(FloatUtil.subZeroAndDot("" + (price + upAmount)));
            countPrice = new Float(context.newZuHeYp.getCountSl()) * (price + upAmount) + context.countPrice1;
            textZJE.setText(FloatUtil.subZeroAndDot(NumUtil.etostr(countPrice + "")));
        }
    }

    private void initKHJL() {
        if (mManagerListBeenData != null && mManagerListBeenData.size() > 0) {
            AllGouYouForm.DataBean.ManagerListBean mManagerListBean;
            for (AllGouYouForm.DataBean.ManagerListBean managerListBean : mManagerListBeenData) {
                if (managerId.equals(managerListBean.getManager_id())) {
                    mManagerListBean = managerListBean;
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
     * The clicked position indexes payInvoiceListBeanList, which payInvoiceListBeanListData reads
     * in the same order.
     */
    private void showFaPiaoTypeList(String[] strings) {
        new AlertDialog.Builder(getActivity())
                .setTitle("发票类型")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int position) {

                        AllGouYouForm.DataBean.PayInvoiceListBean invoiceListBean = payInvoiceListBeanList.get(position);
                        textFPType.setText(invoiceListBean.getField_text());
                        textFPTypeId = invoiceListBean.getField_value();

                    }
                })
                .show();
    }

    /**
     * Builds the invoice type labels in list order, so each dialog position maps back to the same
     * element.
     */
    private String[] payInvoiceListBeanListData() {
        String[] strings = new String[payInvoiceListBeanList.size()];
        for (int i = 0; i < strings.length; i++) {
            strings[i] = payInvoiceListBeanList.get(i).getField_text();
        }
        return strings;
    }

    /**
     * Checks the fields in a fixed order. The first failure shows a toast and returns, so only one
     * problem is reported per tap.
     */
    private void request() {
        // Text views still showing their layout prompt count as unset, so these checks compare the
        // trimmed text to the exact prompt string.
        if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
            ToastUtils.show(getActivity(), "客户名称不能为空");
            return;
        }
        if (textKeHuJL.getText().toString().trim().equals("请选择客户经理")) {
            ToastUtils.show(getActivity(), "客户经理不能为空");
            return;
        }
        phoneNum = textPhoneNum.getText().toString().trim();
        // A number passes if it is either a valid mobile number or a valid landline number.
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
        // The address is checked by its id, which only the ADDRESS result supplies.
        if (TextUtils.isEmpty(adrId)) {
            ToastUtils.show(getActivity(), "请选择配送地址");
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
        // The pay company and the pay account are optional. Empty values are sent as empty
        // strings.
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
        // Referrer name, referrer unit and remark are sent as typed, without any check.
        tjr = textTJR.getText().toString().trim();
        tjrLtd = textTJRLTD.getText().toString().trim();
        bz = textBZ.getText().toString().trim();
        requestBuy();
    }


    /**
     * Builds one ZuHeGouYou order from this form plus the host's item list, and posts it as JSON.
     */
    private void requestBuy() {
        HashMap<String, Object> params = new HashMap<>();

        // The submitted total is read back from the displayed text, so it matches what the user
        // saw. That is the initial total, or the total from the store pricing.
        String etostr = NumUtil.etostr(FloatUtil.subZeroAndDot(textZJE.getText().toString().trim()));
        // The constructor is positional. The selling price price + upAmount is passed for two
        // slots, and codes (payType, textFPTypeId, youkuId), not labels, are sent for the picked
        // options.
        ZuHeGouYou zuHeGouYou = new ZuHeGouYou(goodsId, "2", "5", customerID, managerId, phoneNum, jgid,
                context.newZuHeYp.getOil_type(), context.newZuHeYp.getCountSl() + "", "", youkuId, (price + upAmount) + "",
                (price + upAmount) + "", etostr, payType, payItd, payZH, textFPTypeId, tuijianrenId, tjrLtd, bz, adrId
        );

        List<ZuHeGouYou.ItemBean> itemBeanList = new ArrayList<>();
        // Every host list entry whose goods_type is not "1" becomes an item with its own count,
        // price and line total. The top-level fields carry context.newZuHeYp.
        for (NewZuHeYp zuHeYp : context.list) {
            if (!zuHeYp.getGoods_type().equals("1")) {
                itemBeanList.add(new ZuHeGouYou.ItemBean(zuHeYp.getGoods_type(), zuHeYp.getGoods_id(),
                        zuHeYp.getCountSl() + "", zuHeYp.getGoods_price(), zuHeYp.getCountPrice() + ""));
            }
        }

        zuHeGouYou.setItem(itemBeanList);
        // The whole order travels as one JSON string under the "data" key.
        params.put("data", toJson(zuHeGouYou));

        okHttpHelper.post(Contants.API.CUXIAOBUYYOU1, params, new SpotsCallback<BaseBean<Object>>(getActivity()) {
            @Override
            public void onSuccess(String result, BaseBean<Object> objectBaseBean) throws IOException {
                // Opens the confirmation screen on success. This fragment and its host stay open
                // underneath.
                startActivity(new Intent(getActivity(), CuXiaoGouYouOrderOkActivity.class));
            }
        });
    }


    /**
     * Serializes the order with JSONUtil for the "data" parameter.
     */
    private String toJson(ZuHeGouYou zuHeGouYou) {
        return JSONUtil.toJSON(zuHeGouYou);
    }

    /**
     * Request codes: TUIJIANREN is the referrer lookup, CUSTOMER the customer picker, ADDRESS the
     * delivery address. Each branch reads extras only on RESULT_OK.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivitySign.Result.TUIJIANREN) {
            if (resultCode == getActivity().RESULT_OK) {
                TuiJianRen tuiJianRen = (TuiJianRen) data.getExtras().get("tuijianren");
                // setText fires the text watcher, which sets tuijianrenId to null. The id must
                // therefore be assigned after this line, or it would be wiped.
                textTJR.setText(tuiJianRen.getReferee_name());
                textTJRLTD.setText(tuiJianRen.getReferee_unit());
                tuijianrenId = tuiJianRen.getReferee_id();
            }
        }
        if (requestCode == ActivitySign.Result.CUSTOMER) {
            if (resultCode == getActivity().RESULT_OK) {

                // This result carries a BuyForm customer bean, not the AllGouYouForm bean used by
                // initCustomer, but the fields are copied the same way.
                BuyForm.DataBean.CustomerListBean customerListBean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
                customerID = customerListBean.getCustomer_id();
                managerId = customerListBean.getManager_id();
                textKeHu.setText(customerListBean.getCustomer_name());
                textPayLTD.setText(customerListBean.getPay_company());
                eidtZH.setText(customerListBean.getPay_account());
                textKeHuJL.setText(customerListBean.getManager_name());
                textJG.setText(customerListBean.getUnit_name());
                jgid = customerListBean.getUnit_code();
                textPhoneNum.setText(customerListBean.getManager_phone());
                initFPLX(customerListBean.getInvoice_type());
                initPayModel(customerListBean.getPay_mode());
            }
        }
        if (requestCode == ActivitySign.Result.ADDRESS) {
            if (resultCode == getActivity().RESULT_OK) {

                // Both "address" and "addressid" are read from the same extras. Only the id is
                // checked before submitting.
                String string = data.getExtras().getString("address");
                adrId = data.getExtras().getString("addressid");
                textPSDZ.setText(string);
            }
        }
    }

    /**
     * Finds the pay mode whose field_value equals payMode and shows its label. payMode must be
     * non-null because equals is called on it, and no match leaves the field unchanged.
     */
    private void initPayModel(String payMode) {
        for (AllGouYouForm.DataBean.PayModeListBean payModeListBean : payModeListBeanList) {
            if (payMode.equals(payModeListBean.getField_value())) {
                textPayType.setText(payModeListBean.getField_text());
                payType = payModeListBean.getField_value();
                break;
            }
        }
    }

    /**
     * Finds the invoice type whose field_value equals the given code and stores both label and
     * code. The code must be non-null, and no match leaves the prompt in place.
     */
    private void initFPLX(String string) {
        for (AllGouYouForm.DataBean.PayInvoiceListBean payInvoiceListBean : payInvoiceListBeanList) {
            if (string.equals(payInvoiceListBean.getField_value())) {
                textFPType.setText(payInvoiceListBean.getField_text());
                textFPTypeId = payInvoiceListBean.getField_value();
                break;
            }
        }
    }

    @Override
    public void onDestroy() {
        // Clears the application-wide zuheList before the fragment goes away, so any later reader
        // of that shared field sees null.
        SHApplication.getInstance().zuheList = null;
        super.onDestroy();
    }
}
