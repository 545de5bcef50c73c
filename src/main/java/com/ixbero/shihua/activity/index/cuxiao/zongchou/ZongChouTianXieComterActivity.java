/*
 * Collects a buyer's order for a crowdfunded oil promotion and posts it to the server. The
 * promotion record passed in the launching intent gives the base price and goods id. The form's
 * option lists (customers, managers, oil stores, payment modes, invoice types) are then loaded
 * with one request. A customer can come from that list, from CustomerActivity, or be typed in with
 * a referee from TuijianrenChaXunActivity. The total shown is recomputed whenever the quantity or
 * the oil store changes. On submit, the fields are checked in a fixed order and the order is sent
 * as one JSON string.
 */
package com.ixbero.shihua.activity.index.cuxiao.zongchou;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.activity.index.CuXiaoGouYouOrderOkActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.TuijianrenChaXunActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.AllGouYouForm;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.CuXiaoZongChou;
import com.ixbero.shihua.bean.TuiJianRen;
import com.ixbero.shihua.bean.ZongChou;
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
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class ZongChouTianXieComterActivity extends BaseActivity {
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zongchoutianxiecomter);
    }

    @ViewInject(R.id.ac_jingjiatianxiecomter_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_jj_txkh_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_jj_txkh_kehu_manager)
    private TextView textKeHuJL;
    @ViewInject(R.id.ac_jj_txkh_youpin)
    private TextView textYP;
    @ViewInject(R.id.ac_jj_txkh_sl)
    private EditText editSL;
    @ViewInject(R.id.ac_jj_txkh_youku)
    private TextView textYouKu;
    /**
     * Store id of the chosen oil store. initYk sets it from the first store and showOilStoreList
     * from a later pick, and requestBuy sends it as the store.
     */
    private String youkuId;
    @ViewInject(R.id.ac_jj_txkh_pay_type)
    private TextView textPayType;
    @ViewInject(R.id.ac_jj_txkh_pay_ltd)
    private TextView textPayLTD;
    @ViewInject(R.id.ac_jj_txkh_pay_zh)
    private EditText eidtZH;
    @ViewInject(R.id.ac_jj_txkh_fapiao_type)
    private TextView textFPType;
    /**
     * Field value of the chosen invoice type. The server gets this code, not the label in
     * textFPType.
     */
    private String textFPTypeId;
    @ViewInject(R.id.ac_jj_txkh_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_jj_txkh_tuijianren_ltd)
    private TextView textTJRLTD;
    @ViewInject(R.id.ac_jj_txkh_beizhu)
    private TextView textBZ;
    @ViewInject(R.id.ac_jj_txkh_hdj)
    private TextView textHDJ;
    @ViewInject(R.id.ac_jj_txkh_dqcj)
    private TextView textDQCJ;
    @ViewInject(R.id.ac_jj_txkh_xsdj)
    private TextView textXSDJ;
    @ViewInject(R.id.ac_jj_txkh_zje)
    private TextView textZJE;
    @ViewInject(R.id.ac_jj_txkh_btn)
    private Button mButton;
    @ViewInject(R.id.ac_jj_txkh_pay_model)
    private RelativeLayout layoutPayModel;
    @ViewInject(R.id.ac_jj_txkh_youku_rl)
    private RelativeLayout layoutYK;
    @ViewInject(R.id.ac_jj_txkh_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;
    /**
     * requestForm replaces these lists wholesale. The dialogs map a tapped position straight back
     * into them, so each label array must be built from the same list in the same order.
     */
    private List<AllGouYouForm.DataBean.OilStoreListBean> oilStoreListBeanList = new ArrayList<>();
    private List<AllGouYouForm.DataBean.PayInvoiceListBean> payInvoiceListBeanList = new ArrayList<>();
    private List<AllGouYouForm.DataBean.PayModeListBean> payModeListBeanList = new ArrayList<>();
    private List<AllGouYouForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();
    private List<AllGouYouForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();
    @ViewInject(R.id.ac_jj_txkh_kehu)
    private TextView textKeHu;
    @ViewInject(R.id.ac_jj_txkh_jigou)
    private TextView textJG;
    @ViewInject(R.id.ac_jj_txkh_select)
    private TextView textSelect;
    @ViewInject(R.id.ac_jj_txkh_tuijianren_select)
    private TextView textTjrSelect;
    /**
     * price comes from the promotion record. upAmount is the chosen store's up_amount, added to
     * price to give the sale price. It stays 0 until a store is set.
     */
    private float price, upAmount;
    /**
     * Quantity times unit price, set by the quantity watcher and the oil store dialog. requestBuy
     * sends it as the order total.
     */
    private BigDecimal countPrice;
    private ZongChou zongChou;
    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("填写购油信息");
        EdittextUtils.to3(editSL);
    }

    private String goodsId;

    @Override
    protected void initData() {
        // Requires the launching intent to carry a serializable "zongchou" extra. upAmount is
        // still 0 here, so the sale price label shows the base price until initYk runs.
        zongChou = (ZongChou) getIntent().getExtras().getSerializable("zongchou");
        price = zongChou.getOil_price();
        goodsId = zongChou.getGoods_id();
        textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));
        textHDJ.setText(FloatUtil.subZeroAndDot(price + ""));
        // Java evaluates left to right, so price + upAmount is added as floats before the empty
        // string turns it into text. For example, 7200.5 and 50.0 give "7250.5", not the two
        // numbers joined.
        textXSDJ.setText(FloatUtil.subZeroAndDot(price + upAmount + ""));
        // Asynchronous. The option lists and the store's upAmount are filled in only when
        // onSuccess runs.
        requestForm(goodsId);
        textYP.setText(zongChou.getOil_name());
    }

    private void requestForm(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("sales_type", 3);
        params.put("goods_id", id);
        okHttpHelper.post(Contants.API.ALLGOUYOUFORM, params, new SpotsCallback<AllGouYouForm>(this) {

            @Override
            public void onSuccess(String url, AllGouYouForm gouYouForm) throws IOException {
                // The server's lists replace the local ones as they arrive, so any earlier
                // contents are lost.
                mCustomerListBeenData = gouYouForm.getData().getCustomer_list();
                mManagerListBeenData = gouYouForm.getData().getManager_list();
                oilStoreListBeanList = gouYouForm.getData().getOil_store_list();

                payInvoiceListBeanList = gouYouForm.getData().getPay_invoice_list();

                payModeListBeanList = gouYouForm.getData().getPay_mode_list();

                // initYk runs first so upAmount and the store are set. initCustomer runs after the
                // pay mode and invoice lists are stored, because initFPLX and initPayModel search
                // those lists.
                initYk();
                initCustomer();

            }

        });

    }

    private void initCustomer() {
        // Only a single returned customer is filled in automatically. With none or several, the
        // user picks one through CustomerActivity (request CUSTOMER).
        if (mCustomerListBeenData.size() == 1) {
            AllGouYouForm.DataBean.CustomerListBean CustomerListBean = mCustomerListBeenData.get(0);
            customerID = CustomerListBean.getCustomer_id();
            managerId = CustomerListBean.getManager_id();
            textKeHu.setText(CustomerListBean.getCustomer_name());
            textPayLTD.setText(CustomerListBean.getPay_company());
            eidtZH.setText(CustomerListBean.getPay_account());
            textKeHuJL.setText(CustomerListBean.getManager_name());
            textJG.setText(CustomerListBean.getUnit_name());
            jgid = CustomerListBean.getUnit_code();
            textPhoneNum.setText(CustomerListBean.getManager_phone());
            // The customer's invoice and pay mode codes are turned into labels by matching them
            // against the loaded lists. With no match, the placeholder labels stay and request()
            // rejects the form.
            initFPLX(CustomerListBean.getInvoice_type());
            initPayModel(CustomerListBean.getPay_mode());
        }
    }

    /**
     * Finds the manager whose id equals managerId and copies that manager's name, unit, unit code
     * and phone into the form.
     */
    private void initKHJL() {
        if (mManagerListBeenData != null && mManagerListBeenData.size() > 0) {
            for (AllGouYouForm.DataBean.ManagerListBean rb : mManagerListBeenData) {
                // managerId must already be set, since equals is called on it. The loop stops at
                // the first match.
                if (managerId.equals(rb.getManager_id())) {
                    textKeHuJL.setText(rb.getManager_name());
                    textJG.setText(rb.getUnit_name());
                    jgid = rb.getUnit_code();
                    textPhoneNum.setText(rb.getManager_phone());
                    break;
                }
            }
        }
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textTjrSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The lookup screen receives the trimmed name typed here and answers through
                // onActivityResult with request TUIJIANREN.
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())) {
                    ToastUtils.show(ZongChouTianXieComterActivity.this, "请输入推荐人");
                    return;
                }
                Intent intent = new Intent(ZongChouTianXieComterActivity.this, TuijianrenChaXunActivity.class);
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
                // The button only starts validation. request() decides whether anything is posted.
                request();
            }
        });
        layoutYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store names are rebuilt on every tap, so the dialog always reflects the
                // latest list from requestForm.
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
                // An empty field, or one holding only ".", resets countPrice to zero and clears
                // the total label.
                if (s.length() > 0) {
                    String sl = editSL.getText().toString().trim();
                    // drop a trailing decimal point before parsing
                    if (sl.substring(sl.length() - 1, sl.length()).equals(".")) {
                        // For example, "12." becomes "12" and "." becomes "", which the next check
                        // handles.
                        sl = sl.substring(0, sl.length() - 1);
                    }
                    if (sl.isEmpty()) {
                        countPrice = new BigDecimal(Double.toString(0));
                        textZJE.setText("");
                        return;
                    }
                    // Worked case: price 7200.5, upAmount 50, quantity "2.5". The unit price is
                    // 7250.5, and countPrice is 2.5 × 7250.5 = 18126.25.
                    BigDecimal b1 = new BigDecimal(Float.toString(price));
                    BigDecimal b2 = new BigDecimal(Float.toString(upAmount));
                    // The decimal sum goes back through float, and then through Float.toString,
                    // before it multiplies the quantity. The multiplier therefore carries only
                    // float precision.
                    float sj = b1.add(b2).floatValue();
                    // new BigDecimal parses the trimmed quantity text exactly, with no float step
                    // in between.
                    BigDecimal b3 = new BigDecimal(sl);
                    BigDecimal b4 = new BigDecimal(Float.toString(sj));
                    countPrice = b3.multiply(b4);
                    // The ".00" pattern keeps two decimals with HALF_UP rounding, so 101.0025
                    // formats as "101.00". A value below 1, such as 0.5, formats as ".50" with no
                    // leading zero.
                    DecimalFormat myDecimalFormat = new DecimalFormat(".00");
                    myDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                    String str = myDecimalFormat.format(countPrice);
                    textZJE.setText(FloatUtil.subZeroAndDot(str + ""));
                } else {
                    countPrice = new BigDecimal(Double.toString(0));
                    textZJE.setText("");
                }
            }
        });
        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZongChouTianXieComterActivity.this, CustomerActivity.class);
                // Opens the customer picker with issale set to 1. The picked customer comes back
                // with request CUSTOMER.
                intent.putExtra("issale", 1);
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });
    }

    private void showPayList(String[] strings) {
        new AlertDialog.Builder(this)
                .setTitle("付款方式")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped position in the array built by
                        // payModeListBeanListDataToArray, so it indexes the same list. The field
                        // value becomes payType and the text becomes the label.
                        AllGouYouForm.DataBean.PayModeListBean PayModeListBean = payModeListBeanList.get(which);
                        textPayType.setText(PayModeListBean.getField_text());
                        payType = PayModeListBean.getField_value();
                    }
                })
                .show();
    }

    private String[] payModeListBeanListDataToArray() {
        String[] da = new String[payModeListBeanList.size()];
        for (int i = 0; i < da.length; i++) {
            da[i] = payModeListBeanList.get(i).getField_text();
        }
        return da;
    }

    private void showOilStoreList(String[] strings) {
        new AlertDialog.Builder(this)
                .setTitle("选择油库")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Picking a store refreshes upAmount and all three price labels. When a
                        // quantity is present, it also recomputes the total.
                        AllGouYouForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeanList.get(which);
                        textYouKu.setText(oilStoreListBean.getStore_name());
                        youkuId = oilStoreListBean.getStore_id();
                        upAmount = oilStoreListBean.getUp_amount();
                        textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));
                        textHDJ.setText(FloatUtil.subZeroAndDot(price + ""));
                        textXSDJ.setText(FloatUtil.subZeroAndDot(price + upAmount + ""));
                        // With no quantity yet, only the price labels change. countPrice keeps its
                        // last value.
                        if (TextUtils.isEmpty(editSL.getText().toString().trim())) {
                            return;
                        }
                        BigDecimal b1 = new BigDecimal(Float.toString(price));
                        BigDecimal b2 = new BigDecimal(Float.toString(upAmount));
                        float sj = b1.add(b2).floatValue();
                        // Parses the trimmed quantity text as it stands, without the
                        // trailing-point stripping the quantity watcher does.
                        BigDecimal b3 = new BigDecimal(editSL.getText().toString().trim());
                        BigDecimal b4 = new BigDecimal(Float.toString(sj));
                        countPrice = b3.multiply(b4);
                        DecimalFormat myDecimalFormat = new DecimalFormat(".00");
                        myDecimalFormat.setRoundingMode(RoundingMode.HALF_UP);
                        String str = myDecimalFormat.format(countPrice);
                        textZJE.setText(FloatUtil.subZeroAndDot(str + ""));
                    }
                })
                .show();
    }

    private String[] oilStoreListBeanListDataToArray() {
        // A null list gives an empty array, so the dialog opens with no items instead of throwing.
        String[] da = new String[oilStoreListBeanList == null ? 0 : oilStoreListBeanList.size()];
        for (int i = 0; i < da.length; i++) {
            da[i] = oilStoreListBeanList.get(i).getStore_name();
        }
        return da;
    }

    private void initYk() {
        // Preselects the first store, so a form with at least one store starts with a store, an
        // upAmount and matching price labels.
        if (oilStoreListBeanList != null && oilStoreListBeanList.size() >= 1) {
            AllGouYouForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeanList.get(0);
            textYouKu.setText(oilStoreListBean.getStore_name());
            youkuId = oilStoreListBean.getStore_id();
            upAmount = oilStoreListBean.getUp_amount();
            textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount + ""));
            textHDJ.setText(FloatUtil.subZeroAndDot(price + ""));
            textXSDJ.setText(FloatUtil.subZeroAndDot(price + upAmount + ""));
        }

    }

    private void showFaPiaoTypeList(String[] strings) {
        new AlertDialog.Builder(this)
                .setTitle("发票类型")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The position maps back into payInvoiceListBeanList. Only the field value
                        // is kept for sending.
                        AllGouYouForm.DataBean.PayInvoiceListBean payInvoiceListBean = payInvoiceListBeanList.get(which);
                        textFPType.setText(payInvoiceListBean.getField_text());
                        textFPTypeId = payInvoiceListBean.getField_value();

                    }
                })
                .show();
    }

    private String[] payInvoiceListBeanListData() {
        String[] da = new String[payInvoiceListBeanList.size()];
        for (int i = 0; i < da.length; i++) {
            da[i] = payInvoiceListBeanList.get(i).getField_text();
        }
        return da;
    }

    /**
     * Working copies filled by request() and by the customer and referee results, then read by
     * requestBuy. Only some of them reach the payload.
     */
    private String customerID, managerId, jg, phoneNum, jgid, ds, payType1, payType, payItd, youKu, payZH, fpType, tjr, tjrLtd, bz;
    /**
     * Referee id from a successful lookup. Editing the referee name clears it, so a typed name
     * alone sends no id.
     */
    private String tuijianrenId;

    private void request() {
        // Required fields are detected by their unchanged placeholder text. The first failing
        // check shows a toast and stops, and nothing is sent.
        if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
            ToastUtils.show(this, "客户名称不能为空");
            return;
        }
        if (textKeHuJL.getText().toString().trim().equals("请选择客户经理")) {
            ToastUtils.show(this, "客户经理不能为空");
            return;
        }
        phoneNum = textPhoneNum.getText().toString().trim();
        // The phone passes if either the mobile check or the landline check accepts it.
        if (!Validation.isMobile(phoneNum) && !Validation.isPhone(phoneNum)) {
            ToastUtils.show(this, "联系电话格式不正确");
            return;
        }
        jg = textJG.getText().toString().trim();
        if (TextUtils.isEmpty(jg)) {
            ToastUtils.show(this, "受理单位不能为空");
            return;
        }
        // textYP is filled from the promotion record in initData, so this check fails only if the
        // label still holds its placeholder.
        yp = textYP.getText().toString().trim();
        if (yp.equals("请选择油品")) {
            ToastUtils.show(this, "购买油品不能为空");
            return;
        }
        // Only emptiness is checked here. The value itself is sent as typed, trimmed.
        ds = editSL.getText().toString().trim();
        if (TextUtils.isEmpty(ds)) {
            ToastUtils.show(this, "购买吨数不能为空");
            return;
        }
        youKu = textYouKu.getText().toString().trim();
        if (youKu.equals("请选择采购油库")) {
            ToastUtils.show(this, "采购油库不能为空");
            return;
        }
        payType1 = textPayType.getText().toString().trim();
        if (payType1.equals("请选择付款方式")) {
            ToastUtils.show(this, "付款方式不能为空");
            return;
        }
        payItd = textPayLTD.getText().toString().trim();
        // An empty company or account is sent as "". The else branches reread the same trimmed
        // text, so the value is unchanged.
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
            ToastUtils.show(this, "发票类型不能为空");
            return;
        }
        // tjr is read but not sent. The payload carries tuijianrenId, which is set only by a
        // successful referee lookup (request TUIJIANREN).
        tjr = textTJR.getText().toString().trim();

        tjrLtd = textTJRLTD.getText().toString().trim();

        // The remark and referee unit are optional and are sent as they are, possibly empty.
        bz = textBZ.getText().toString().trim();
        requestBuy();
    }

    private void requestBuy() {
        HashMap<String, Object> params = new HashMap<>();
        // user_type is added only when the application holds a second user object. Otherwise the
        // request carries only the data field.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        // The unit price is sent twice, both times as the decimal sum of price and upAmount. The
        // total comes from countPrice, not from the text shown. Payment and invoice are sent as
        // their field values, not their display text.
        String unitPrice = new BigDecimal(Float.toString(price))
                .add(new BigDecimal(Float.toString(upAmount))).toPlainString();
        // The total is countPrice's string form, passed through NumUtil.etostr and then
        // FloatUtil.subZeroAndDot. It is not taken from textZJE.
        params.put("data", toJson(new CuXiaoZongChou(goodsId, customerID, managerId, phoneNum, jgid,
                ds, youkuId, unitPrice, unitPrice, FloatUtil.subZeroAndDot(NumUtil.etostr(countPrice + "")), payType, payItd,
                payZH, textFPTypeId, tuijianrenId, tjrLtd, bz)));
        okHttpHelper.post(Contants.API.CANYUZONGCHOU, params, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String url, BaseBean<Object> jingJiaBaoJiaBuyBean2) throws IOException {
                // On success the confirmation screen opens on top. This activity is not finished,
                // so the back button returns to the filled form.
                Intent intent = new Intent(ZongChouTianXieComterActivity.this, CuXiaoGouYouOrderOkActivity.class);
                startActivity(intent);
            }

        });
    }

    /**
     * Serialises the order bean with JSONUtil. The result is sent as the single "data" parameter.
     */
    private String toJson(CuXiaoZongChou buy) {
        return JSONUtil.toJSON(buy);
    }

    /**
     * Oil label text captured by request() for the placeholder check.
     */
    private String yp;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // TUIJIANREN: referee lookup, CUSTOMER: customer selection
        if (requestCode == ActivitySign.Result.TUIJIANREN && resultCode == RESULT_OK) {
            // TUIJIANREN result: the lookup returns a TuiJianRen under "tuijianren", which fills
            // the name and unit.
            TuiJianRen tuiJianRen = (TuiJianRen) data.getExtras().get("tuijianren");
            // setText fires the referee watcher, which clears tuijianrenId. The id must therefore
            // be assigned after this call, or it would be wiped.
            textTJR.setText(tuiJianRen.getReferee_name());
            textTJRLTD.setText(tuiJianRen.getReferee_unit());
            tuijianrenId = tuiJianRen.getReferee_id();
        } else if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK) {
            // CUSTOMER result: fills the same fields as initCustomer, but from the picker's
            // BuyForm bean. The invoice and pay mode labels then come from the lists loaded by
            // requestForm.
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
     * Finds the pay mode whose field value equals the customer's code, and sets both the label and
     * payType. If the list is empty or nothing matches, the placeholder stays.
     */
    private void initPayModel(String pay_mode) {
        for (AllGouYouForm.DataBean.PayModeListBean p : payModeListBeanList) {
            if (pay_mode.equals(p.getField_value())) {
                textPayType.setText(p.getField_text());
                payType = p.getField_value();
                break;
            }
        }
    }

    /**
     * Same matching as initPayModel, applied to invoice types. A match sets textFPType and
     * textFPTypeId; otherwise both keep their earlier values.
     */
    private void initFPLX(String invoice_type) {
        for (AllGouYouForm.DataBean.PayInvoiceListBean p : payInvoiceListBeanList) {
            if (invoice_type.equals(p.getField_value())) {
                textFPType.setText(p.getField_text());
                textFPTypeId = p.getField_value();
                break;
            }
        }
    }
}
