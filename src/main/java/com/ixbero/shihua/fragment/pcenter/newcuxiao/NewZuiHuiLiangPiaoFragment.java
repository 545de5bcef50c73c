/*
 * Builds and submits a promotional oil purchase order inside NewZuiHuiCuXiaoActivity, whose zuiHui
 * object supplies the goods id, favored price, oil name, oil type and volumes. On init it posts a
 * form request, and the response fills the customer, manager, oil store, invoice and pay mode
 * lists, then picks defaults from them. The unit price is always price + upAmount, where upAmount
 * comes from the chosen oil store, and the total is recomputed whenever the quantity or the store
 * changes. The customer and referee come back through onActivityResult, while the store, invoice
 * type and pay mode come from dialogs that index into the loaded lists. On submit, request()
 * checks the fields in a fixed order and stops at the first failure; only then does requestBuy()
 * post the order as JSON and open the confirmation screen.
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
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewZuiHuiCuXiaoActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.AllGouYouForm;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.CuXiaoGouYou;
import com.ixbero.shihua.bean.TuiJianRen;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.helper.ActivitySign;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_zuihui_cuxiaogouyou)
public class NewZuiHuiLiangPiaoFragment extends BaseFragment {
    private static final String TAG = "NewZuiHuiCuXiaoActivity";
    @ViewInject(R.id.ac_jingjiatianxiecomter_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_jj_txkh_dqcj)
    private TextView textDQCJ;
    @ViewInject(R.id.ac_jj_txkh_hdj)
    private TextView textHDJ;
    @ViewInject(R.id.ac_jj_txkh_xsdj)
    private TextView textXSDJ;
    @ViewInject(R.id.ac_jj_txkh_sl)
    private EditText editSL;
    @ViewInject(R.id.ac_jj_txkh_zje)
    private TextView textZJE;
    // 客户名称
    @ViewInject(R.id.ac_jj_txkh_kehu)
    private TextView textKeHu;
    @ViewInject(R.id.ac_jj_txkh_select)
    private TextView textSelect;
    @ViewInject(R.id.ac_jj_txkh_kehu_manager)
    private TextView textKeHuJL;
    @ViewInject(R.id.ac_jj_txkh_jigou)
    private TextView textJG;
    @ViewInject(R.id.ac_jj_txkh_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_jj_txkh_youpin)
    private TextView textYP;
    @ViewInject(R.id.ac_jj_txkh_youku)
    private TextView textYouKu;
    @ViewInject(R.id.ac_jj_txkh_pay_ltd)
    private TextView textPayLTD;
    @ViewInject(R.id.ac_jj_txkh_pay_zh)
    private EditText eidtZH;

    @ViewInject(R.id.ac_jj_txkh_fapiao_type)
    private TextView textFPType;
    @ViewInject(R.id.ac_jj_txkh_pay_type)
    private TextView textPayType;
    // 推荐人
    @ViewInject(R.id.ac_jj_txkh_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_jj_txkh_tuijianren_ltd)
    private TextView textTJRLTD;
    @ViewInject(R.id.ac_jj_txkh_beizhu)
    private TextView textBZ;
    @ViewInject(R.id.ac_jj_txkh_btn)
    private Button mButton;
    //推荐人查询
    @ViewInject(R.id.ac_jj_txkh_tuijianren_select)
    private TextView textTjrSelect;

    /**
     * Snapshots of view text taken by request() during validation; of these, fs, payItd, payZH,
     * tjrLtd and bz are sent with the order.
     */
    private String yp;
    private String fs;//份数
    private String youKu;
    private String payType1;
    private String payItd;
    private String payZH;
    private String fpType;
    private String tjr;
    private String tjrLtd;
    private String bz;
    //客户id
    private String customerID;
    /**
     * Manager id of the chosen customer; it is sent with the order and is also the key initKHJL
     * matches against the manager list.
     */
    private String managerId;
    //手机号码
    private String phoneNum;
    //受理单位
    private String jg;
    /**
     * Unit code sent with the order, taken from the customer or manager entry; jg only holds the
     * shown unit name for the empty check.
     */
    private String jgid;
    //油库id
    private String youkuId;
    //请选择油库
    @ViewInject(R.id.ac_jj_txkh_youku_rl)
    private RelativeLayout layoutYK;
    //请选择付款方式
    @ViewInject(R.id.ac_jj_txkh_pay_model)
    private RelativeLayout layoutPayModel;
    @ViewInject(R.id.ac_jj_txkh_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;

    //总金额
    private double countPrice;
    /**
     * Favored price read from zuiHui; it is added to upAmount for the displayed selling price, the
     * order price fields and the total.
     */
    private float price;
    private float oldCountPrice;
    //原价
    private float originalPrice;
    //上浮金额
    private float upAmount;
    //油品id
    private String goodsId;
    /**
     * Field value of the chosen pay mode, which is what the order sends; textPayType only shows
     * its label.
     */
    private String payType;
    /**
     * Field value of the chosen invoice type, which is what the order sends; textFPType only shows
     * its label.
     */
    private String fpTypeId;

    /**
     * The form response replaces these lists wholesale. Each dialog builds its item array from the
     * same list, so the clicked position indexes the matching bean.
     */
    private List<AllGouYouForm.DataBean.OilStoreListBean> oilStoreListBeanList = new ArrayList<>();
    private List<AllGouYouForm.DataBean.PayInvoiceListBean> payInvoiceListBeanList = new ArrayList<>();
    private List<AllGouYouForm.DataBean.PayModeListBean> payModeListBeanList = new ArrayList<>();
    private List<AllGouYouForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();
    private List<AllGouYouForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();

    /**
     * Host activity, set by the cast in init(); the cast throws ClassCastException if the fragment
     * is attached to any other activity.
     */
    private NewZuiHuiCuXiaoActivity context;
    private BuyForm.DataBean.CustomerListBean bean;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout named by @ContentView and binds every @ViewInject field in one step.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        context = (NewZuiHuiCuXiaoActivity) getActivity();
        EdittextUtils.to3(editSL);
        // initData must run after context is assigned, because it reads context.zuiHui straight
        // away.
        initData();
        initListener();
    }

    private void initData() {
        // upAmount is still 0 at this point, so the first selling price shown equals price; initYk
        // corrects it once the form arrives.
        price = context.zuiHui.getFavored_price();
        originalPrice = context.zuiHui.getOriginal_price();
        goodsId = context.zuiHui.getGoods_id();
        textDQCJ.setText(FloatUtil.subZeroAndDot("" + upAmount));
        textHDJ.setText(FloatUtil.subZeroAndDot("" + price));
        textXSDJ.setText(FloatUtil.subZeroAndDot("" + (price + upAmount)));
        // The call is asynchronous, so the lists stay empty until onSuccess runs; dialogs opened
        // before then show no items.
        requestForm(goodsId);
        //油品名称
        textYP.setText(context.zuiHui.getOil_name());
    }

    /**
     * 请求购油表单数据
     */
    private void requestForm(String goodsId) {
        HashMap<String, Object> params = new HashMap<>();
        // Form request for sales type 2 and the current goods, which returns every list the page
        // offers.
        params.put("sales_type", 2);
        params.put("goods_id", goodsId);
        okHttpHelper.post(Contants.API.ALLGOUYOUFORM, params, new SpotsCallback<AllGouYouForm>(getActivity()) {
            @Override
            public void onSuccess(String url, AllGouYouForm response) throws IOException {
                mCustomerListBeenData = response.getData().getCustomer_list();
                mManagerListBeenData = response.getData().getManager_list();
                oilStoreListBeanList = response.getData().getOil_store_list();
                payInvoiceListBeanList = response.getData().getPay_invoice_list();
                payModeListBeanList = response.getData().getPay_mode_list();
                // initYk runs before initCustomer, and the invoice and pay lists are assigned
                // first, which initCustomer's calls to initFPLX and initPayModel depend on.
                initYk();
                initCustomer();
            }
        });
    }

    private void initCustomer() {
        // The customer is filled in automatically only when the form returns exactly one. With
        // zero or several, the user has to pick one through CustomerActivity (request CUSTOMER).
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
            // Maps the customer's stored invoice type and pay mode onto the loaded lists, so both
            // the label and the id are preset.
            initFPLX(customerListBean.getInvoice_type());
            initPayModel(customerListBean.getPay_mode());
        }
    }

    /**
     * Defaults to the first oil store and applies its upAmount. With an empty or null list,
     * youkuId stays null and the store view keeps its layout text.
     */
    private void initYk() {
        if (oilStoreListBeanList != null && oilStoreListBeanList.size() >= 1) {
            AllGouYouForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeanList.get(0);
            textYouKu.setText(oilStoreListBean.getStore_name());
            youkuId = oilStoreListBean.getStore_id();
            upAmount = oilStoreListBean.getUp_amount();
            textDQCJ.setText(FloatUtil.subZeroAndDot("" + upAmount));
            textHDJ.setText(FloatUtil.subZeroAndDot("" + price));
            // For example, price 100 with a store upAmount of 3 shows 3, 100 and 103.
            textXSDJ.setText(FloatUtil.subZeroAndDot("" + (price + upAmount)));
        }
    }

    /**
     * Fills the manager name, unit, unit code and phone from the first manager whose id equals
     * managerId; without a match nothing changes.
     */
    private void initKHJL() {
        if (mManagerListBeenData != null && mManagerListBeenData.size() > 0) {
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
    }

    private void initListener() {
        //推荐人--查询
        textTjrSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A lookup needs a non-empty name; the trimmed text is handed to
                // TuijianrenChaXunActivity, which answers under request TUIJIANREN.
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请输入推荐人");
                } else {
                    Intent intent = new Intent(getActivity(), TuijianrenChaXunActivity.class);
                    intent.putExtra("tuijianren", textTJR.getText().toString().trim());
                    startActivityForResult(intent, ActivitySign.Result.TUIJIANREN);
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
        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every check and the network post happen in request(); a click does nothing more.
                request();
            }
        });
        layoutYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The array is rebuilt on each click, so it reflects the list as it is at that
                // moment.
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
        editSL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    // Total = quantity × (price + upAmount), kept as double. For example, 2.5 t
                    // × (100 + 3) gives 257.5.
                    countPrice = new Double(s.toString()) * (price + upAmount);
                    textZJE.setText(FloatUtil.subZeroAndDot(NumUtil.etostr("" + countPrice)));
                    double v = new Double(s.toString());
                    // Remaining tonnage is total_volume minus saled_volume; with 50 and 45,
                    // entering 6 exceeds 5 and clears the field. That setText fires this watcher
                    // again with empty text, which runs the else branch.
                    if (v > context.zuiHui.getTotal_volume() - context.zuiHui.getSaled_volume()) {
                        editSL.setText("");
                        countPrice = 0.00;
                        textZJE.setText("");
                        ToastUtils.show(getActivity(), "购买吨数不可大于剩余吨数");
                    }
                    // Zero only shows a warning here; request() is what blocks a zero quantity on
                    // submit.
                    if (v == 0.0) {
                        ToastUtils.show(getActivity(), "购买吨数不能为0！");
                    }

                } else {
                    countPrice = 0.00;
                    textZJE.setText("");
                }
            }
        });
        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CustomerActivity.class);
                // Opens the customer picker with issale set to 1; the pick returns through
                // onActivityResult under request CUSTOMER.
                intent.putExtra("issale", 1);
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });
    }

    private void showPayList(final String[] items) {
        new AlertDialog.Builder(getActivity())
                .setTitle("付款方式")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is a position in items, and items was built from
                        // payModeListBeanList in the same order.
                        AllGouYouForm.DataBean.PayModeListBean bean = payModeListBeanList.get(which);
                        textPayType.setText(bean.getField_text());
                        payType = bean.getField_value();
                    }
                })
                .show();
    }

    private String[] payModeListBeanListDataToArray() {
        int size = payModeListBeanList.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = payModeListBeanList.get(i).getField_text();
        }
        return strings;
    }

    /**
     * Selecting a store sets youkuId and upAmount, refreshes the three price views and, if a
     * quantity is present, the total.
     */
    private void showOilStoreList(final String[] items) {
        new AlertDialog.Builder(getActivity())
                .setTitle("选择油库")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AllGouYouForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeanList.get(which);
                        textYouKu.setText(oilStoreListBean.getStore_name());
                        youkuId = oilStoreListBean.getStore_id();

                        //刷新页面UI
                        upAmount = oilStoreListBean.getUp_amount();
                        textDQCJ.setText(FloatUtil.subZeroAndDot("" + upAmount));
                        textHDJ.setText(FloatUtil.subZeroAndDot("" + price));
                        textXSDJ.setText(FloatUtil.subZeroAndDot("" + (price + upAmount)));
                        if (TextUtils.isEmpty(editSL.getText().toString().trim())) {
                            return;
                        }
                        // For example, quantity 2 with price 100 and a new upAmount of 5 gives a
                        // total of 210.
                        countPrice = new Double(editSL.getText().toString().trim()) * (price + upAmount);
                        textZJE.setText(FloatUtil.subZeroAndDot(NumUtil.etostr("" + countPrice)));
                    }
                }).show();
    }

    private String[] oilStoreListBeanListDataToArray() {
        // Guards against a null list because the response may assign null; the other two array
        // builders call size() directly.
        int size = oilStoreListBeanList == null ? 0 : oilStoreListBeanList.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = oilStoreListBeanList.get(i).getStore_name();
        }
        return strings;
    }

    private void showFaPiaoTypeList(final String[] items) {
        new AlertDialog.Builder(getActivity())
                .setTitle("发票类型")
                .setItems(items, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position maps into payInvoiceListBeanList because the item array was
                        // built from it in order.
                        AllGouYouForm.DataBean.PayInvoiceListBean bean = payInvoiceListBeanList.get(which);
                        textFPType.setText(bean.getField_text());
                        fpTypeId = bean.getField_value();
                    }
                })
                .show();
    }

    private String[] payInvoiceListBeanListData() {
        int size = payInvoiceListBeanList.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = payInvoiceListBeanList.get(i).getField_text();
        }
        return strings;
    }


    /**
     * Checks the fields in a fixed order and shows a toast and returns at the first failure, so
     * only the first problem is reported. Several views are compared with fixed literals, which
     * block submission while a view still shows that text.
     */
    private void request() {
        //判断是否选中客户ID
        if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
            ToastUtils.show(getActivity(), "客户名称不能为空");
            return;
        }
        //判断是否选中客户经理
        if (textKeHuJL.getText().toString().trim().equals("请选择客户经理")) {
            ToastUtils.show(getActivity(), "客户经理不能为空");
            return;
        }
        phoneNum = textPhoneNum.getText().toString().trim();
        // The phone passes if either Validation.isMobile or Validation.isPhone accepts it.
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
        fs = editSL.getText().toString().trim();
        if (TextUtils.isEmpty(fs)) {
            ToastUtils.show(getActivity(), "购买份数不能为空");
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
        payItd = textPayLTD.getText().toString().trim();
        // An empty payer company or account is sent as an empty string rather than blocking the
        // order.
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
        //点击发送按钮之前判断吨数是否为0
        double edit = new Double(editSL.getText().toString());
        if (edit <= 0) {
            ToastUtils.show(getActivity(), "购买吨数不能为0！");
            return;
        }
        fpType = textFPType.getText().toString().trim();
        if (fpType.equals("请选择发票类型")) {
            ToastUtils.show(getActivity(), "发票类型不能为空");
            return;
        }
        // tjr is read for the record only; the referee sent with the order is tuijianrenId, which
        // holds a value only after a lookup result with no later edit of the name.
        tjr = textTJR.getText().toString().trim();
        tjrLtd = textTJRLTD.getText().toString().trim();
        bz = textBZ.getText().toString().trim();
        //如果都通过
        requestBuy();
    }

    /**
     * 油品订单提交
     */
    private void requestBuy() {
        HashMap<String, Object> params = new HashMap<>();
        // The double total is passed through NumUtil.etostr, trimmed by FloatUtil.subZeroAndDot,
        // then passed through etostr again before it is sent.
        String zje1 = FloatUtil.subZeroAndDot(NumUtil.etostr("" + countPrice));
        String string = NumUtil.etostr(zje1);
        // The quantity text is sent twice, as the goods count and as fs, and price + upAmount
        // fills both price fields.
        CuXiaoGouYou gouYou = new CuXiaoGouYou(goodsId,
                "2",
                "2",
                customerID,
                managerId,
                phoneNum,
                jgid,
                context.zuiHui.getOil_type(),
                editSL.getText().toString().trim(),//商品数量
                fs,//份数
                youkuId,
                "" + (price + upAmount),
                "" + (price + upAmount),
                string,
                payType,
                payItd,
                payZH,
                fpTypeId,
                tuijianrenId,//推荐人id
                tjrLtd,//推荐人单位
                bz);
        // The whole order travels as one JSON string under the single key "data".
        params.put("data", toJson(gouYou));
        okHttpHelper.post(Contants.API.CUXIAOBUYYOU, params, new SpotsCallback<BaseBean<Object>>(getActivity()) {
            @Override
            public void onSuccess(String url, BaseBean<Object> response) throws IOException {
                // The shared child fragment is refreshed before the confirmation screen opens.
                refresh();
                Intent intent = new Intent(getActivity(), CuXiaoGouYouOrderOkActivity.class);
                startActivity(intent);
            }
        });
    }

    private void refresh() {
        // The refresh is skipped when the application holds no mZhChildFragment.
        if (SHApplication.getInstance().mZhChildFragment != null) {
            SHApplication.getInstance().mZhChildFragment.refresh();
        }
    }

    private String toJson(CuXiaoGouYou gouYou) {
        return JSONUtil.toJSON(gouYou);
    }


    /**
     * Referee id sent with the order; a lookup result sets it and any edit of textTJR clears it.
     */
    private String tuijianrenId;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request TUIJIANREN returns a TuiJianRen under "tuijianren". It fills the referee name, unit
        // and the id used on submit.
        if (requestCode == ActivitySign.Result.TUIJIANREN && getActivity().RESULT_OK == resultCode) {//推荐人获取信息
            TuiJianRen tuiJianRen = (TuiJianRen) data.getExtras().get("tuijianren");
            // setText fires the textTJR watcher, which clears tuijianrenId, so the id must be
            // assigned after this call, as the next lines do.
            textTJR.setText(tuiJianRen.getReferee_name());
            textTJRLTD.setText(tuiJianRen.getReferee_unit());
            tuijianrenId = tuiJianRen.getReferee_id();
        }
        // Request CUSTOMER returns a customer under "customer". It overwrites every customer,
        // manager and payer field, then reapplies that customer's invoice type and pay mode.
        if (requestCode == ActivitySign.Result.CUSTOMER && getActivity().RESULT_OK == resultCode) {//客户信息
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

    /**
     * Selects the first pay mode whose value equals pay_mode; with no match, the label and payType
     * keep their earlier values.
     */
    private void initPayModel(String pay_mode) {
        for (AllGouYouForm.DataBean.PayModeListBean payModeListBean : payModeListBeanList) {
            if (pay_mode.equals(payModeListBean.getField_value())) {
                textPayType.setText(payModeListBean.getField_text());
                payType = payModeListBean.getField_value();
                return;
            }
        }
    }

    /**
     * Selects the first invoice type whose value equals invoice_type; with no match, the label and
     * fpTypeId keep their earlier values.
     */
    private void initFPLX(String invoice_type) {
        for (AllGouYouForm.DataBean.PayInvoiceListBean payInvoiceListBean : payInvoiceListBeanList) {
            if (invoice_type.equals(payInvoiceListBean.getField_value())) {
                textFPType.setText(payInvoiceListBean.getField_text());
                fpTypeId = payInvoiceListBean.getField_value();
                return;
            }
        }
    }
}
