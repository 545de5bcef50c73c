/*
 * Runs a promotional oil order form. On init it reads the base oil price, goods id and oil name
 * from the host NewZhongChouCuXiaoActivity's zongChou. It then posts a form request whose response
 * fills the oil store, invoice type, payment mode, customer and manager lists. The first oil store
 * is preselected, and the customer is preselected only when there is exactly one; otherwise the
 * customer comes back from CustomerActivity through onActivityResult. The unit price is price plus
 * the store's up amount, and the total is tonnage times that unit price, recomputed on every
 * tonnage edit or store pick. Submit checks each visible field against its prompt text and then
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.activity.index.CuXiaoGouYouOrderOkActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.TuijianrenChaXunActivity;
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewZhongChouCuXiaoActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.AllGouYouForm;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.CuXiaoZongChou;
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
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_zhongchou_cuxiaogouyou)
public class NewZhongChouLiangPiaoFragment extends BaseFragment {
    @ViewInject(R.id.ac_jingjiatianxiecomter_title) private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_jj_txkh_kehu) private TextView textKeHu;//客户名称
    @ViewInject(R.id.ac_jj_txkh_kehu_manager) private TextView textKeHuJL;//客户经理
    @ViewInject(R.id.ac_jj_txkh_phone_num) private TextView textPhoneNum;//联系电话
    @ViewInject(R.id.ac_jj_txkh_jigou) private TextView textJG;//机构
    @ViewInject(R.id.ac_jj_txkh_dqcj) private TextView textDQCJ;//当前差价
    @ViewInject(R.id.ac_jj_txkh_hdj) private TextView textHDJ;//划定价
    @ViewInject(R.id.ac_jj_txkh_xsdj) private TextView textXSDJ;//销售单价=当前差价+划定价
    @ViewInject(R.id.ac_jj_txkh_zje) private TextView textZJE;//总金额
    @ViewInject(R.id.ac_jj_txkh_pay_ltd) private TextView textPayLTD;//已选客户汇款抬头
    @ViewInject(R.id.ac_jj_txkh_pay_zh) private EditText eidtZH;//已选客户汇款账号
    @ViewInject(R.id.ac_jj_txkh_youpin) private TextView textYP;//油品
    @ViewInject(R.id.ac_jj_txkh_sl) private EditText editSL;//请输入吨数
    @ViewInject(R.id.ac_jj_txkh_pay_type) private TextView textPayType;//付款方式
    @ViewInject(R.id.ac_jj_txkh_fapiao_type) private TextView textFPType;//发票类型
    @ViewInject(R.id.ac_jj_txkh_tuijianren) private EditText textTJR;//推荐人
    @ViewInject(R.id.ac_jj_txkh_tuijianren_ltd) private TextView textTJRLTD;//推荐人单位
    @ViewInject(R.id.ac_jj_txkh_tuijianren_select) private TextView textTjrSelect;//请选择推荐人
    @ViewInject(R.id.ac_jj_txkh_beizhu) private TextView textBZ;//备注
    @ViewInject(R.id.ac_jj_txkh_btn) private Button mButton;
    @ViewInject(R.id.ac_jj_txkh_youku) private TextView textYouKu;
    @ViewInject(R.id.ac_jj_txkh_select) private TextView textSelect;//客户选择列表
    @ViewInject(R.id.ac_jj_txkh_youku_rl) private RelativeLayout layoutYK;
    @ViewInject(R.id.ac_jj_txkh_pay_model) private RelativeLayout layoutPayModel;
    @ViewInject(R.id.ac_jj_txkh_fapiao_type_rl) private RelativeLayout layoutFaPiaoType;
    /**
     * Tonnage times unit price, unrounded; set by the tonnage watcher and the oil store dialog and
     * sent with the order.
     */
    private BigDecimal countPrice ;
    /**
     * Base oil price taken from the host activity's zongChou; shown as 划定价.
     */
    private float price;
    private String goodsId;//商品ID
    private String customerID;//客户ID
    private String managerId;//客户经理ID
    private String phoneNum;//联系电话
    private String jg;//机构名称
    private String yp;//油品
    private String ds;//订售量(吨数)
    private String youKu;//油库
    private String payType1;//付款方式一
    private String payType, payItd, payZH , textFPTypeId;// 付款方式、汇款抬头、汇款账号、发票类型ID
    private String fpType; // 发票类型 填写框值
    private String tjr;// 推荐人
    private String tjrLtd;// 推荐人单位
    private String bz;//备注
    /**
     * Each list starts empty so a dialog opened before the form response arrives shows no items;
     * requestForm replaces these lists with the response's lists, which the later code
     * null-checks.
     */
    private List<AllGouYouForm.DataBean.OilStoreListBean> oilStoreListBeanList = new ArrayList<>();//油库list
    private List<AllGouYouForm.DataBean.PayInvoiceListBean> payInvoiceListBeanList = new ArrayList<>();//发票类型List
    private List<AllGouYouForm.DataBean.PayModeListBean> payModeListBeanList = new ArrayList<>();//付款方式List
    private List<AllGouYouForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();
    private List<AllGouYouForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();
    /**
     * Ids sent with the order instead of the displayed names: youkuId from the store pick, jgid
     * from the customer's unit code, tuijianrenId from the referrer search.
     */
    private String youkuId, jgid, tuijianrenId;
    /**
     * Price difference of the selected oil store; it is 0 until initYk or the store dialog sets
     * it.
     */
    private float upAmount;
    private static final String TAG = "NewZhongChouCuXiaoActivity";
    /**
     * Host activity cast; init needs the fragment to be attached to a NewZhongChouCuXiaoActivity,
     * or the cast throws ClassCastException.
     */
    private NewZhongChouCuXiaoActivity context;
    private BuyForm.DataBean.CustomerListBean bean;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {

       return  x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Must be assigned first, because initData reads zongChou through it.
        context = (NewZhongChouCuXiaoActivity) getActivity();
        EdittextUtils.to3(editSL);
        initData();
        initListener();
    }

    private void initData() {
        price = context.zongChou.getOil_price();
        goodsId = context.zongChou.getGoods_id();

        // upAmount is still 0 here, so the sales price shown equals price; initYk refreshes these
        // three views once the form response arrives.
        textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount+""));
        textHDJ.setText(FloatUtil.subZeroAndDot(price+""));
        // price+upAmount is a float sum evaluated before the string concatenation, e.g.
        // 6500.5f+20f gives "6520.5", not the two numbers joined.
        textXSDJ.setText(FloatUtil.subZeroAndDot(price+upAmount+""));
        // Asynchronous; the lists, the store and any single customer are filled later in the
        // callback.
        requestForm(goodsId);
        textYP.setText(context.zongChou.getOil_name());
    }

    private void requestForm(String goodId) {
        HashMap<String,Object> map = new HashMap<>();
        // The form is requested for sales type 3 and this goods id.
        map.put("sales_type",3);
        map.put("goods_id",goodId);
        okHttpHelper.post(Contants.API.ALLGOUYOUFORM, map, new SpotsCallback<AllGouYouForm>(getActivity()) {
            @Override
            public void onSuccess(String string, AllGouYouForm response) throws IOException {
                mCustomerListBeenData = response.getData().getCustomer_list();
                mManagerListBeenData = response.getData().getManager_list();
                oilStoreListBeanList = response.getData().getOil_store_list();
                payInvoiceListBeanList = response.getData().getPay_invoice_list();
                payModeListBeanList = response.getData().getPay_mode_list();
                // initYk and initCustomer run only after all five lists are assigned, because
                // initCustomer's invoice and payment lookups read the lists set just above.
                initYk();
                initCustomer();
            }
        });
    }

    private void initCustomer() {
        // Fields are filled automatically only when the account has exactly one customer.
        // Otherwise the customer is picked through textSelect (request CUSTOMER).
        if(1==mCustomerListBeenData.size()){
            AllGouYouForm.DataBean.CustomerListBean bean = mCustomerListBeenData.get(0);
            customerID = bean.getCustomer_id();
            managerId = bean.getManager_id();
            textKeHu.setText(bean.getCustomer_name());
            textPayLTD.setText(bean.getPay_company());//汇款抬头
            eidtZH.setText(bean.getPay_account());//汇款账号
            textKeHuJL.setText(bean.getManager_name());
            textJG.setText(bean.getUnit_name());
            jgid = bean.getUnit_code();
            textPhoneNum.setText(bean.getManager_phone());
            // Picks the invoice type and payment mode whose field values match the customer's
            // codes, in the lists loaded just before.
            initFPLX(bean.getInvoice_type());
            initPayModel(bean.getPay_mode());
        }
    }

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
                // A referrer name must be typed before the search opens; the trimmed name goes to
                // the lookup screen as "tuijianren".
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请输入推荐人");
                    return;
                }
                Intent intent = new Intent(getActivity(), TuijianrenChaXunActivity.class);
                intent.putExtra("tuijianren", textTJR.getText().toString().trim());
                // Request code TUIJIANREN must match the referrer branch in onActivityResult.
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
                request();
            }
        });
        // Each dialog builds its item array from the current list on every click, so it reflects
        // whatever the form response last loaded.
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
        editSL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every change to the tonnage field, so the total follows typing without a
                // separate button.
                if (s.length() > 0) {
                    String ds = editSL.getText().toString().trim();
                    // Drops one trailing decimal point while the user is still typing, so "12." is
                    // computed as 12 and a lone "." becomes empty.
                    String string = ds.substring(ds.length() - 1, ds.length());
                    if (string.equals(".")){
                        ds = ds.substring(0,ds.length() - 1);
                    }
                    // Empty after trimming the dot, as for a lone ".": the total is zeroed and the
                    // total view cleared.
                    if (ds.isEmpty()) {
                        countPrice = new BigDecimal(Double.toString(0));
                        textZJE.setText("");
                        return;
                    }
                    // Float.toString turns each float into its shortest decimal text before
                    // BigDecimal, so 6500.5f and 20f become exactly 6500.5 and 20. Their sum
                    // 6520.5 then goes back through float and text again.
                    BigDecimal b1 = new BigDecimal(Float.toString(price));
                    BigDecimal b2 = new BigDecimal(Float.toString(upAmount));
                    float floatBigDecimal = b1.add(b2).floatValue();
                    BigDecimal b3 = new BigDecimal(ds);
                    BigDecimal b4 = new BigDecimal(Float.toString(floatBigDecimal));
                    // Example: tonnage "3" at unit price 6520.5 gives countPrice 19561.5, which
                    // the ".00" HALF_UP format turns into "19561.50" before subZeroAndDot.
                    countPrice = b3.multiply(b4);
                    // Pattern ".00" always gives two decimals and requires no integer digit, so a
                    // total of 0.5 formats as ".50".
                    DecimalFormat df = new DecimalFormat(".00");
                    df.setRoundingMode(RoundingMode.HALF_UP);
                    String countZJE = df.format(countPrice);
                    textZJE.setText(FloatUtil.subZeroAndDot(countZJE+""));
                } else {  // 没输入数量
                    // A cleared field resets the total to zero and blanks the total view.
                    countPrice = new BigDecimal(Double.toString(0));
                    textZJE.setText("");
                }
            }
        });
        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), CustomerActivity.class);
                // Opens the customer list with issale set to 1; the chosen customer returns as the
                // "customer" extra.
                intent.putExtra("issale",1);
                // Request code CUSTOMER must match the customer branch in onActivityResult.
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });
    }

    /**
     * The item index maps straight back into payModeListBeanList because the array was built from
     * that list in the same order. The label is shown and field_value is kept in payType for the
     * order.
     */
    private void showPayList(String[] strings) {
        new AlertDialog.Builder(getActivity())
                .setTitle("付款方式")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        AllGouYouForm.DataBean.PayModeListBean bean = payModeListBeanList.get(which);
                        textPayType.setText(bean.getField_text());
                        payType = bean.getField_value();
                    }
                })
                .show();
    }

    private String[] payModeListBeanListDataToArray() {
        // A null list yields an empty array, so the dialog shows no items.
        int length = payModeListBeanList == null ? 0 : payModeListBeanList.size();
        String[] strings = new String[length];
        for (int i = 0; i < length; i++) {
            strings[i] = payModeListBeanList.get(i).getField_text();
        }
        return strings;
    }

    private void showOilStoreList(String[] strings) {
        new AlertDialog.Builder(getActivity())
                .setTitle("选择油库")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // A store pick replaces youkuId and upAmount, then refreshes the
                        // difference, base and sales price views.
                        AllGouYouForm.DataBean.OilStoreListBean bean = oilStoreListBeanList.get(which);
                        textYouKu.setText(bean.getStore_name());
                        youkuId = bean.getStore_id();
                        upAmount = bean.getUp_amount();
                        textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount+""));
                        textHDJ.setText(FloatUtil.subZeroAndDot(price+""));
                        textXSDJ.setText(FloatUtil.subZeroAndDot(price+upAmount+""));
                        // With no tonnage entered only the prices are refreshed and the total is
                        // left as it was.
                        if(TextUtils.isEmpty(editSL.getText().toString().trim())){
                            return;
                        }
                        // Recomputes the total for the new up amount with the same steps and
                        // rounding as the tonnage watcher, reading the tonnage field directly.
                        BigDecimal b1 = new BigDecimal(Float.toString(price));
                        BigDecimal b2 = new BigDecimal(Float.toString(upAmount));
                        float floatBigDecimal = b1.add(b2).floatValue();
                        BigDecimal b3 = new BigDecimal(editSL.getText().toString().trim());
                        BigDecimal b4 = new BigDecimal(Float.toString(floatBigDecimal));
                        countPrice = b3.multiply(b4);
                        DecimalFormat df = new DecimalFormat(".00");
                        df.setRoundingMode(RoundingMode.HALF_UP);
                        String countZJE = df.format(countPrice);
                        textZJE.setText(FloatUtil.subZeroAndDot(countZJE+""));
                    }
                })
                .show();
    }

    private String[] oilStoreListBeanListDataToArray() {
        int length = oilStoreListBeanList == null ? 0 : oilStoreListBeanList.size();
        String[] strings = new String[length];
        for (int i = 0; i < length; i++) {
            strings[i] = oilStoreListBeanList.get(i).getStore_name();
        }
        return strings;
    }

    /**
     * Preselects the first store so a store id and up amount are set even if the user never opens
     * the store dialog; a null or empty list leaves the prompt text in place.
     */
    private void initYk() {
        if (oilStoreListBeanList != null && oilStoreListBeanList.size()>=1) {
            AllGouYouForm.DataBean.OilStoreListBean bean = oilStoreListBeanList.get(0);
            textYouKu.setText(bean.getStore_name());
            youkuId = bean.getStore_id();
            upAmount = bean.getUp_amount();

            textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount+""));
            textHDJ.setText(FloatUtil.subZeroAndDot(price+""));
            textXSDJ.setText(FloatUtil.subZeroAndDot(price+upAmount+""));
        }
    }

    /**
     * 发票列表
     */
    private void showFaPiaoTypeList(String[] strings) {
        new AlertDialog.Builder(getActivity())
                .setTitle("发票类型")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Same index mapping as the payment dialog; field_value is kept in
                        // textFPTypeId and sent as the invoice type.
                        AllGouYouForm.DataBean.PayInvoiceListBean bean = payInvoiceListBeanList.get(which);
                        textFPType.setText(bean.getField_text());
                        textFPTypeId = bean.getField_value();

                    }
                })
                .show();
    }

    /**
     * Builds the invoice labels in list order; a null list gives an empty array.
     */
    private String[] payInvoiceListBeanListData() {
        int length = payInvoiceListBeanList == null ? 0 : payInvoiceListBeanList.size();
        String[] strings = new String[length];
        for (int i = 0; i < length; i++) {
            strings[i] = payInvoiceListBeanList.get(i).getField_text();
        }
        return strings;
    }

    private void request() {

        // A field counts as unselected while its text still equals the prompt string. These checks
        // work only while the strings match the texts these views start with, and the first
        // failing check stops submission with a toast.
        if (textKeHu.getText().toString().trim().equals("请选择客户名称")) {
            ToastUtils.show(getActivity(),"客户名称不能为空");
            return;
        }
        if (textKeHuJL.getText().toString().trim().equals("请选择客户经理")) {
            ToastUtils.show(getActivity(),"客户经理不能为空");
            return;
        }

        // The contact phone must pass either the mobile or the landline check.
        phoneNum = textPhoneNum.getText().toString().trim();
        if(!(Validation.isMobile(phoneNum)||Validation.isPhone(phoneNum))){
            ToastUtils.show(getActivity(),"联系电话格式不正确");
            return;
        }

        // The unit name only needs to be non-empty; the order sends jgid, not this text.
        jg = textJG.getText().toString().trim();
        if (TextUtils.isEmpty(jg)) {
            ToastUtils.show(getActivity(),"受理单位不能为空");
            return;
        }
        yp = textYP.getText().toString().trim();
        if (yp.equals("请选择油品")) {
            ToastUtils.show(getActivity(),"购买油品不能为空");
            return;
        }
        // Tonnage must be non-empty; it is sent as typed after trimming.
        ds = editSL.getText().toString().trim();
        if (TextUtils.isEmpty(ds)) {
            ToastUtils.show(getActivity(),"购买吨数不能为空");
            return;
        }
        youKu = textYouKu.getText().toString().trim();
        if (youKu.equals("请选择采购油库")) {
            ToastUtils.show(getActivity(),"采购油库不能为空");
            return;
        }
        payType1 = textPayType.getText().toString().trim();
        if (payType1.equals("请选择付款方式")) {
            ToastUtils.show(getActivity(),"付款方式不能为空");
            return;
        }

        // Remittance title and account are optional and become "" when blank.
        if (!TextUtils.isEmpty(textPayLTD.getText().toString().trim())) {
            payItd = textPayLTD.getText().toString().trim();
        }else {
            payItd = "";
        }

        if (!TextUtils.isEmpty(eidtZH.getText().toString().trim())) {
            payZH = eidtZH.getText().toString().trim();
        }else {
            payZH = "";
        }


        fpType = textFPType.getText().toString().trim();
        if (fpType.equals("请选择发票类型")) {
            ToastUtils.show(getActivity(),"发票类型不能为空");
            return;
        }

        // Only tuijianrenId is put in the order, and it is set only by a result from the referrer
        // search (request TUIJIANREN). The typed name itself is not sent.
        tjr = textTJR.getText().toString().trim(); // 推荐人可填可不填

        tjrLtd = textTJRLTD.getText().toString().trim(); // 推荐人单位可填可不填
        bz = textBZ.getText().toString().trim(); // 备注可填可不填
        // Reached only after every required check passes.
        requestBuy();
    }

    private void requestBuy() {
        HashMap<String,Object> map = new HashMap<>();
        // user_type is added only when getUser_2 returns a user.
        if(SHApplication.getInstance().getUser_2()!=null)
            map.put("user_type",SHApplication.getInstance().getUser_2().getUser_type());
        // Constructor arguments are positional, so their order must match CuXiaoZongChou. The unit
        // price string is passed twice, and countPrice passes through NumUtil.etostr and
        // subZeroAndDot before it is sent. Ids, not labels, go for customer, manager, unit, store,
        // payment and invoice.
        map.put("data",toJson(new CuXiaoZongChou(goodsId,customerID,managerId,phoneNum,jgid,ds,youkuId,
                (price+upAmount)+"",(price+upAmount)+"", FloatUtil.subZeroAndDot(NumUtil.etostr(countPrice+"")),
                payType, payItd, payZH,
                textFPTypeId, tuijianrenId, tjrLtd, bz)));
        // On success the order confirmation screen is started; this fragment stays in place.
        okHttpHelper.post(Contants.API.CANYUZONGCHOU, map, new SpotsCallback<BaseBean<Object>>(getActivity()) {
            @Override
            public void onSuccess(String string, BaseBean<Object> objectBaseBean) throws IOException {
                startActivity(new Intent(getActivity(), CuXiaoGouYouOrderOkActivity.class));
            }
        });
    }

    /**
     * Serialises the order bean with JSONUtil; the string goes in the "data" form field.
     */
    private String toJson(CuXiaoZongChou cuXiaoChaoChouBean) {
        return JSONUtil.toJSON(cuXiaoChaoChouBean);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The superclass handler runs first, then the request code selects the branch.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivitySign.Result.TUIJIANREN) { // 添加推荐人
            // Only RESULT_OK is handled; a cancelled search leaves the typed name and any previous
            // id unchanged.
            if (resultCode == getActivity().RESULT_OK) {
               TuiJianRen tuiJianRen = (TuiJianRen) data.getExtras().get("tuijianren");
                textTJR.setText(tuiJianRen.getReferee_name());
                textTJRLTD.setText(tuiJianRen.getReferee_unit());
                // Assigned after setText on purpose: setting textTJR fires its watcher, which
                // nulls tuijianrenId, so setting the id earlier would be lost.
                tuijianrenId = tuiJianRen.getReferee_id();
            }

        } else if (requestCode == ActivitySign.Result.CUSTOMER) { // 选择客户
            if (resultCode == getActivity().RESULT_OK) {
                // The picker returns a BuyForm customer bean, not the AllGouYouForm one used in
                // initCustomer, but the same fields are copied into the same views and ids.
                BuyForm.DataBean.CustomerListBean customerListBean =
                        (BuyForm.DataBean.CustomerListBean) data.getExtras().getSerializable("customer");
                customerID = customerListBean.getCustomer_id();
                managerId = customerListBean.getManager_id();
                textKeHu.setText(customerListBean.getCustomer_name());
                textPayLTD.setText(customerListBean.getPay_company());//汇款抬头
                eidtZH.setText(customerListBean.getPay_account());//汇款账号
                textKeHuJL.setText(customerListBean.getManager_name());
                textJG.setText(customerListBean.getUnit_name());
                jgid = customerListBean.getUnit_code();
                textPhoneNum.setText(customerListBean.getManager_phone());
                // These lookups need the form lists to be loaded; before the response they are
                // empty and nothing is preselected.
                initFPLX(customerListBean.getInvoice_type());
                initPayModel(customerListBean.getPay_mode());
            }

        }
    }

    /**
     * Scans the payment modes for the first field_value equal to payModel and selects it. A null
     * list returns at once and no match leaves the current selection; payModel itself must be
     * non-null, since equals is called on it.
     */
    private void initPayModel(String payModel) {
        if (payModeListBeanList == null) {
            return;
        }
        for (AllGouYouForm.DataBean.PayModeListBean bean : payModeListBeanList) {
            if(payModel.equals(bean.getField_value())){
                textPayType.setText(bean.getField_text());
                payType = bean.getField_value();
                return;
            }
        }
    }

    /**
     * Same lookup as initPayModel for invoice types: the first matching field_value sets the label
     * and textFPTypeId, a null list returns, and invoice_type must be non-null.
     */
    private void initFPLX(String invoice_type) {
        if (payInvoiceListBeanList == null) {
            return;
        }
        for (AllGouYouForm.DataBean.PayInvoiceListBean bean : payInvoiceListBeanList) {
            if(invoice_type.equals(bean.getField_value())){
                textFPType.setText(bean.getField_text());
                textFPTypeId = bean.getField_value();
                return;
            }
        }
    }
}
