/*
 * Drives a flash-sale purchase form inside NewMiaoShaCuXiaoActivity, taking the item's prices,
 * goods id, volume and share limit from the host's miaoSha. The fragment posts for the form
 * options (customers, managers, oil stores, invoice types, pay modes), stores each list in a
 * field, and prefills the first store and, when there is exactly one, the customer. The user
 * changes choices through list dialogs and through the customer and referee picker activities,
 * whose results return in onActivityResult. Each change to the share count or store recomputes
 * countPrice. The buy button validates the fields in order, then posts the order as JSON and opens
 * the confirmation screen.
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
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewMiaoShaCuXiaoActivity;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The layout named here is inflated, and the annotated view fields are bound, by x.view().inject
 * in createView, so no view field may be touched before that call.
 */
@ContentView(R.layout.fragment_liangpiaoziti_cuxiaogouyou)
public class NewMiaoShaLiangPiaoFragment extends BaseFragment {
    private static final String TAG = "NewMiaoShaCuXiaoActivity";
    @ViewInject(R.id.ac_jj_txkh_select)
    private TextView textSelect;
    @ViewInject(R.id.ac_jj_txkh_tuijianren)
    private EditText textTJR;
    @ViewInject(R.id.ac_jj_txkh_tuijianren_ltd)
    private TextView textTJRLTD;
    @ViewInject(R.id.ac_jj_txkh_tuijianren_select)
    private TextView textTjrSelect;
    @ViewInject(R.id.ac_jj_txkh_kehu)
    private TextView textKeHu;
    @ViewInject(R.id.ac_jj_txkh_kehu_manager)
    private TextView textKeHuJL;
    @ViewInject(R.id.ac_jj_txkh_jigou)
    private TextView textJG;
    @ViewInject(R.id.ac_jj_txkh_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_jj_txkh_youpin)
    private TextView textYP;
    @ViewInject(R.id.ac_jj_txkh_hdj)
    private TextView textHDJ;
    @ViewInject(R.id.ac_jj_txkh_dqcj)
    private TextView textDQCJ;
    @ViewInject(R.id.ac_jj_txkh_xsdj)
    private TextView textXSDJ;
    @ViewInject(R.id.ac_jj_txkh_youku)
    private TextView textYouKu;
    @ViewInject(R.id.ac_jj_txkh_pay_type)
    private TextView textPayType;
    @ViewInject(R.id.ac_jj_txkh_fapiao_type)
    private TextView textFPType;
    @ViewInject(R.id.ac_jj_txkh_beizhu)
    private TextView textBZ;
    @ViewInject(R.id.ac_jj_txkh_sl)
    private EditText editSL;
    @ViewInject(R.id.ac_jj_txkh_youku_rl)
    private RelativeLayout layoutYK;
    @ViewInject(R.id.ac_jj_txkh_pay_model)
    private RelativeLayout layoutPayModel;
    @ViewInject(R.id.ac_jj_txkh_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;
    @ViewInject(R.id.ac_jj_txkh_pay_ltd)
    private TextView textPayLTD;
    @ViewInject(R.id.ac_jj_txkh_pay_zh)
    private EditText eidtZH;
    @ViewInject(R.id.ac_jj_txkh_zje)
    private TextView textZJE;
    @ViewInject(R.id.ac_jj_txkh_btn)
    private Button mButton;
    /**
     * Replaced wholesale by the server list in requestForm; the store dialog maps a clicked
     * position straight back into this list, so its order must match the array shown.
     */
    private List<AllGouYouForm.DataBean.OilStoreListBean> oilStoreListBeanList = new ArrayList<>();
    private String youKu;//油库
    private String youkuId;//油库ID
    private List<AllGouYouForm.DataBean.PayInvoiceListBean> payInvoiceListBeanList = new ArrayList<>();
    private String fpType;//发票类型
    private String textFPTypeId;//发票类型ID
    private List<AllGouYouForm.DataBean.PayModeListBean> payModeListBeanList = new ArrayList<>();
    private String payType;//付款方式
    /**
     * Holds the pay-mode label text only for the placeholder check in request, while payType holds
     * the field value that is sent.
     */
    private String payType1;
    private String payItd;//付款单位
    private List<AllGouYouForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();
    private String phoneNum;//联系电话
    private String jg;//所属机构
    private String yp;//油品
    private String fs;//份数
    private String payZH;//卡号
    private String managerId;//经理ID
    private String customerID;//客户ID
    private String tuijianrenId;//推荐人ID
    private String tjr;//推荐人
    private String goodsId;//商品ID
    private String tjrLtd;//推荐人单位
    private String bz;//备注
    private List<AllGouYouForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();
    /**
     * The selling unit price is price + upAmount; with price 6 and upAmount 0.3 the unit shown in
     * textXSDJ is 6.3.
     */
    private float price;//活动价
    private float originalPrice;//原价
    /**
     * Starts at zero and is overwritten by the chosen oil store's up_amount, first in initYk and
     * later in the store dialog.
     */
    private float upAmount = 0.00f;//加点
    private String jgid;//机构ID
    /**
     * Kept equal to shares × (price + upAmount) × volume by the share watcher and the store
     * dialog; it is zero whenever the share field is empty.
     */
    private float countPrice;//总金额
    private float oldCountPrice;//旧总金额
    private NewMiaoShaCuXiaoActivity context;
    private BuyForm.DataBean.CustomerListBean bean;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        return view;
    }

    @Override
    public void init() {
        // Must be assigned before initData, which reads every price and id from context.miaoSha.
        context = ((NewMiaoShaCuXiaoActivity) (getActivity()));
        initData();
        initListener();
    }

    private void initData() {
        price = context.miaoSha.getSeckill_price();
        originalPrice = context.miaoSha.getOriginal_price();
        goodsId = context.miaoSha.getGoods_id();
        // Until the form response arrives, upAmount is still zero, so the selling price first
        // shows the bare flash-sale price.
        textDQCJ.setText(FloatUtil.subZeroAndDot("" + upAmount));
        textHDJ.setText(FloatUtil.subZeroAndDot("" + price));
        textXSDJ.setText(FloatUtil.subZeroAndDot("" + (price + upAmount)));

        // The request is asynchronous; until its callback runs, every option list is empty and the
        // dialogs open with no items.
        requestForm(goodsId);
        textYP.setText(context.miaoSha.getOil_name());
    }

    private void requestForm(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("sales_type", 1);
        map.put("goods_id", id);
        okHttpHelper.post(Contants.API.ALLGOUYOUFORM, map, new SpotsCallback<AllGouYouForm>(getActivity()) {
            @Override
            public void onSuccess(String response, AllGouYouForm form) throws IOException {
                // All lists are stored before initCustomer runs, because its initFPLX and
                // initPayModel calls search the invoice and pay-mode lists.
                mCustomerListBeenData = form.getData().getCustomer_list();
                mManagerListBeenData = form.getData().getManager_list();
                oilStoreListBeanList = form.getData().getOil_store_list();
                payInvoiceListBeanList = form.getData().getPay_invoice_list();
                payModeListBeanList = form.getData().getPay_mode_list();


                initYk();

                initCustomer();

            }
        });
    }

    private void initCustomer() {
        // A customer is prefilled only when the server returns exactly one; with none or several
        // the user must pick through textSelect.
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

            // The customer's stored invoice type and pay mode are codes; they are matched against
            // field_value in the loaded lists to set both label and id.
            initFPLX(customerListBean.getInvoice_type());
            initPayModel(customerListBean.getPay_mode());

        }
    }

    private void initYk() {
        // With no stores, the labels and upAmount keep their zero-markup values and the
        // placeholder remains, so request later stops at the store check.
        if (oilStoreListBeanList == null || oilStoreListBeanList.size() < 1) {

        } else {
            // The first store becomes the default; with up_amount 0.3 and price 6, textDQCJ shows
            // 0.3 and textXSDJ shows 6.3.
            AllGouYouForm.DataBean.OilStoreListBean bean = oilStoreListBeanList.get(0);
            textYouKu.setText(bean.getStore_name());
            youkuId = bean.getStore_id();
            upAmount = bean.getUp_amount();
            textDQCJ.setText(FloatUtil.subZeroAndDot("" + upAmount));
            textHDJ.setText(FloatUtil.subZeroAndDot("" + price));
            textXSDJ.setText(FloatUtil.subZeroAndDot("" + (price + upAmount)));
        }
    }

    /**
     * Finds the first manager whose id equals managerId and copies that manager's name, unit name,
     * unit code and phone into the form; managerId must be non-null because equals is called on
     * it.
     */
    private void initKHJL() {
        if (mManagerListBeenData != null && mManagerListBeenData.size() > 0) {
            for (AllGouYouForm.DataBean.ManagerListBean bean : mManagerListBeenData) {
                if (managerId.equals(bean.getManager_id())) {
                    textKeHuJL.setText(bean.getManager_name());
                    textJG.setText(bean.getUnit_name());
                    jgid = bean.getUnit_code();
                    textPhoneNum.setText(bean.getManager_phone());
                    break;
                }
            }
        }
    }

    private void initListener() {
        textTjrSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // A name must be typed first; it is sent as the "tuijianren" extra, and the chosen
                // referee comes back under request code TUIJIANREN.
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
                request();

            }
        });
        layoutYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The name array is built at click time from the current list, so dialog positions
                // line up with list indexes.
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
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Recomputes on every edit; for 3 shares, price 6, upAmount 0.3 and volume "5",
                // countPrice is 3 × 6.3 × 5 = 94.5.
                if (s.length() > 0) {
                    countPrice = (new Integer(s.toString()) * (price + upAmount)) * new Float(context.miaoSha.getVolume());
                    textZJE.setText(FloatUtil.subZeroAndDot("" + countPrice));

                    int shares = new Integer(s.toString());

                    // Clearing the field re-enters this watcher with empty text, which takes the
                    // else branch and zeroes the total again.
                    if (shares > context.miaoSha.getLimit_share()) {
                        editSL.setText("");
                        countPrice = 0;
                        textZJE.setText("");
                        ToastUtils.show(getActivity(), "秒杀份数不可大于总份数");

                    }
                    // A zero count only warns here; request blocks it at submit time.
                    if (shares == 0) {
                        ToastUtils.show(getActivity(), "秒杀份数不能为0！");
                    }


                } else {
                    countPrice = 0;
                    textZJE.setText("");
                }
            }
        });

        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CustomerActivity.class);
                // The "issale" extra is passed to the picker, and the chosen customer returns
                // under request code CUSTOMER.
                intent.putExtra("issale", 1);
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });
    }

    private void showPayList(String[] data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("付款方式")
                .setItems(data, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The index is the clicked position in the array built from this same
                        // list.
                        AllGouYouForm.DataBean.PayModeListBean bean = payModeListBeanList.get(which);
                        textPayType.setText(bean.getField_text());
                        payType = bean.getField_value();
                    }
                });

        builder.show();
    }

    private String[] payModeListBeanListDataToArray() {
        int size = payModeListBeanList.size();
        String[] data = new String[size];
        for (int i = 0; i < size; i++) {
            String string = payModeListBeanList.get(i).getField_text();
            data[i] = string;
        }
        return data;
    }

    private void showOilStoreList(String[] data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("选择油库")
                .setItems(data, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AllGouYouForm.DataBean.OilStoreListBean bean = oilStoreListBeanList.get(which);
                        textYouKu.setText(bean.getStore_name());
                        youkuId = bean.getStore_id();
                        upAmount = bean.getUp_amount();
                        textDQCJ.setText(FloatUtil.subZeroAndDot("" + upAmount));
                        textHDJ.setText(FloatUtil.subZeroAndDot("" + price));
                        textXSDJ.setText(FloatUtil.subZeroAndDot("" + (price + upAmount)));
                        // With no share count there is no total to refresh; the share watcher has
                        // already left countPrice at zero.
                        if (TextUtils.isEmpty(editSL.getText().toString().trim())){
                            return;
                        }
                        // Uses the same formula as the share watcher, so the total follows the new
                        // store's markup; with 2 shares, price 6, upAmount 0.5 and volume 5, it
                        // becomes 65.
                        countPrice = (new Integer(editSL.getText().toString().trim()) * (price + upAmount)) * new Float(context.miaoSha.getVolume());

                        textZJE.setText(FloatUtil.subZeroAndDot("" + countPrice));

                    }


                });

        builder.show();
    }

    private String[] oilStoreListBeanListDataToArray() {
        // A null list yields an empty array, so the dialog opens with no entries.
        int size = oilStoreListBeanList == null ? 0 : oilStoreListBeanList.size();
        String[] data = new String[size];
        for (int i = 0; i < size; i++) {
            String string = oilStoreListBeanList.get(i).getStore_name();
            data[i] = string;
        }
        return data;
    }

    private void showFaPiaoTypeList(String[] data) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
                .setTitle("发票类型")
                .setItems(data, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AllGouYouForm.DataBean.PayInvoiceListBean bean = payInvoiceListBeanList.get(which);
                        textFPType.setText(bean.getField_text());
                        textFPTypeId = bean.getField_value();

                    }


                });

        builder.show();
    }

    private String[] payInvoiceListBeanListData() {
        int size = payInvoiceListBeanList.size();
        String[] data = new String[size];
        for (int i = 0; i < size; i++) {
            String string = payInvoiceListBeanList.get(i).getField_text();
            data[i] = string;
        }
        return data;
    }

    private void request() {
        // Each check compares a label with its layout prompt text; a label still showing its
        // prompt means nothing was chosen. The first failing check shows its toast and returns.
        if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
            ToastUtils.show(getActivity(), "客户名称不能为空");

            return;
        }
        if (textKeHuJL.getText().toString().trim().equals("请选择客户经理")) {
            ToastUtils.show(getActivity(), "客户经理不能为空");

            return;
        }
        phoneNum = textPhoneNum.getText().toString().trim();
        // The number is rejected only if it passes neither the mobile nor the landline check.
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
        // Pay company and account are optional; an empty value is sent as an empty string.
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

        // fs was already checked as non-empty above, so this parses the same share text to refuse
        // a zero count.
        if ((new Integer(editSL.getText().toString())) == 0) {
            ToastUtils.show(getActivity(), "秒杀份数不能为0！");

            return;
        }
        fpType = textFPType.getText().toString().trim();
        if (fpType.equals("请选择发票类型")) {
            ToastUtils.show(getActivity(), "发票类型不能为空");

            return;
        }
        // The referee fields are optional and have no checks. The referee id comes only from the
        // lookup result.
        tjr = textTJR.getText().toString().trim();
        tjrLtd = textTJRLTD.getText().toString().trim();
        bz = textBZ.getText().toString().trim();
        requestBuy();
    }

    private void requestBuy() {
        HashMap<String, Object> map = new HashMap<>();
        // The total is formatted with subZeroAndDot and then passed through NumUtil.etostr before
        // it goes into the order.
        String etostr = NumUtil.etostr(FloatUtil.subZeroAndDot("" + countPrice));
        // The quantity argument is volume × shares as text, so volume 5 and 3 shares send "15".
        // The unit price price + upAmount fills two arguments. The whole order is serialized to
        // JSON under the key "data".
        map.put("data", toJson(new CuXiaoGouYou(goodsId, "2", "1", customerID, managerId,
                phoneNum, jgid, context.miaoSha.getOil_type(), new Integer(context.miaoSha.getVolume()) * new Integer(fs) + "", fs, youkuId,
                (price + upAmount) + "", (price + upAmount) + "", etostr,
                payType, payItd, payZH, textFPTypeId, tuijianrenId, tjrLtd, bz)));

        okHttpHelper.post(Contants.API.CUXIAOBUYYOU, map, new SpotsCallback<BaseBean<Object>>(getActivity()) {
            @Override
            public void onSuccess(String response, BaseBean<Object> baseBean) throws IOException {
                // On success the server's status message is shown, the confirmation screen opens,
                // and the host activity finishes, so Back does not return to this filled form.
                ToastUtils.show(getActivity(), baseBean.getStatus().getMessage());
                startActivity(new Intent(getActivity(), CuXiaoGouYouOrderOkActivity.class));
                context.finish();

            }

        });

    }

    private String toJson(CuXiaoGouYou cuXiaoGouYou) {
        return JSONUtil.toJSON(cuXiaoGouYou);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request code TUIJIANREN is the referee lookup started from textTjrSelect.
        if (requestCode == ActivitySign.Result.TUIJIANREN) {
            // Any result other than OK, such as a cancelled lookup, leaves the referee fields
            // unchanged.
            if (resultCode == getActivity().RESULT_OK) {
                TuiJianRen bean1 = (TuiJianRen) data.getExtras().get("tuijianren");

                // Setting textTJR fires its watcher, which nulls tuijianrenId, so the id has to be
                // assigned after both texts are set.
                textTJR.setText(bean1.getReferee_name());
                textTJRLTD.setText(bean1.getReferee_unit());
                // tuijianrenId is set only here; editing the name field afterwards clears the id.
                tuijianrenId = bean1.getReferee_id();

            }
        }
        // Request code CUSTOMER is the customer picker started from textSelect.
        if (requestCode == ActivitySign.Result.CUSTOMER) {
            if (resultCode == getActivity().RESULT_OK) {
                // A picked customer overwrites the same fields that initCustomer fills, here read
                // from a BuyForm bean.
                BuyForm.DataBean.CustomerListBean bean = (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");

                customerID = bean.getCustomer_id();
                managerId = bean.getManager_id();

                textKeHu.setText(bean.getCustomer_name());
                textPayLTD.setText(bean.getPay_company());
                eidtZH.setText(bean.getPay_account());

                textKeHuJL.setText(bean.getManager_name());
                textJG.setText(bean.getUnit_name());
                jgid = bean.getUnit_code();
                textPhoneNum.setText(bean.getManager_phone());
                // These lookups search the lists from the form response; if it has not arrived,
                // the lists are empty and the invoice and pay labels stay unchanged.
                initFPLX(bean.getInvoice_type());
                initPayModel(bean.getPay_mode());

            }
        }

    }

    /**
     * The first option whose field_value equals pay_mode sets both label and payType. With no
     * match, both keep their previous values. pay_mode must be non-null.
     */
    private void initPayModel(String pay_mode) {
        for (AllGouYouForm.DataBean.PayModeListBean bean : payModeListBeanList) {
            if (pay_mode.equals(bean.getField_value())) {
                textPayType.setText(bean.getField_text());
                payType = bean.getField_value();
                break;
            }
        }
    }

    /**
     * Works the same way for the invoice list: the first matching field_value sets textFPType and
     * textFPTypeId, and no match leaves both as they were.
     */
    private void initFPLX(String value) {
        for (AllGouYouForm.DataBean.PayInvoiceListBean bean : payInvoiceListBeanList) {
            if (value.equals(bean.getField_value())) {
                textFPType.setText(bean.getField_text());
                textFPTypeId = bean.getField_value();
                break;
            }
        }
    }

}
