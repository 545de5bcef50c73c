/*
 * Collects the buyer details for an oil purchase under a price promotion and submits them as an
 * order. initData reads the promotion passed in the Intent and shows its prices. It then requests
 * the form options for the goods: customers, managers, oil depots, invoice types and payment
 * modes. When that reply arrives, the first depot and, where there is only one, the customer are
 * filled in. Customer and referee choices come back through onActivityResult, while depot, invoice
 * type and payment mode are picked in dialogs. The quantity watcher and the depot dialog keep the
 * total price up to date, and request() validates the fields before requestBuy() posts the order.
 */
package com.ixbero.shihua.activity.index.cuxiao.zuihui;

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
import com.ixbero.shihua.bean.CuXiaoGouYou;
import com.ixbero.shihua.bean.TuiJianRen;
import com.ixbero.shihua.bean.ZuiHui;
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
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

/**
 * 醉惠活动填写客户信息页面
 */

public class ZuiHuiTianXieComterActivity extends BaseActivity {
    @ViewInject(R.id.ac_jingjiatianxiecomter_title)
    private CustomTitle mCustomTitle;          //标题栏
    @ViewInject(R.id.ac_jj_txkh_kehu)
    private TextView textKeHu;                  //客户名称
    @ViewInject(R.id.ac_jj_txkh_select)
    private TextView textSelect;                //客户名称选择
    @ViewInject(R.id.ac_jj_txkh_kehu_manager)
    private TextView textKeHuJL;                //客户经理
    @ViewInject(R.id.ac_jj_txkh_phone_num)
    private TextView textPhoneNum;              //联系电话
    @ViewInject(R.id.ac_jj_txkh_jigou)
    private TextView textJG;                    //受理机构
    @ViewInject(R.id.ac_jj_txkh_youpin)
    private TextView textYP;                    //购买油品
    @ViewInject(R.id.ac_jj_txkh_sl)
    private EditText editSL;                    //数量
    @ViewInject(R.id.ac_jj_txkh_youku)
    private TextView textYouKu;                 //采购油库
    @ViewInject(R.id.ac_jj_txkh_pay_ltd)
    private TextView textPayLTD;                //收款单位
    @ViewInject(R.id.ac_jj_txkh_pay_zh)
    private EditText eidtZH;                //收款账号
    @ViewInject(R.id.ac_jj_txkh_tuijianren)
    private EditText textTJR;                   //推荐人
    @ViewInject(R.id.ac_jj_txkh_tuijianren_select)
    private TextView textTjrSelect;             //选择推荐人
    @ViewInject(R.id.ac_jj_txkh_tuijianren_ltd)
    private TextView textTJRLTD;                //推荐人单位
    @ViewInject(R.id.ac_jj_txkh_dqcj)
    private TextView textDQCJ;                  //当前差价
    @ViewInject(R.id.ac_jj_txkh_hdj)
    private TextView textHDJ;                   //活动价
    @ViewInject(R.id.ac_jj_txkh_xsdj)
    private TextView textXSDJ;                  //销售单价
    @ViewInject(R.id.ac_jj_txkh_zje)
    private TextView textZJE;                   //总金额
    @ViewInject(R.id.ac_jj_txkh_fapiao_type)
    private TextView textFPType;                //发票类型
    @ViewInject(R.id.ac_jj_txkh_pay_type)
    private TextView textPayType;               //付款方式
    @ViewInject(R.id.ac_jj_txkh_youku_rl)
    private RelativeLayout layoutYK;             //油库容器
    @ViewInject(R.id.ac_jj_txkh_fapiao_type_rl)
    private RelativeLayout layoutFaPiaoType;    //发票类型容器
    @ViewInject(R.id.ac_jj_txkh_pay_model)
    private RelativeLayout layoutPayModel;      //付款方式容器
    @ViewInject(R.id.ac_jj_txkh_beizhu)
    private TextView textBZ;                    //备注
    @ViewInject(R.id.ac_jj_txkh_btn)
    private Button mButton;                     //提交按钮
    /**
     * Option lists start out empty and are replaced by the server reply in requestForm. The
     * selection dialogs build their item arrays from these lists in list order, so a clicked index
     * maps straight back to the matching list entry.
     */
    private List<AllGouYouForm.DataBean.CustomerListBean> mCustomerListBeenData=new ArrayList<>();
    private List<AllGouYouForm.DataBean.ManagerListBean> mManagerListBeenData=new ArrayList<>();
    private List<AllGouYouForm.DataBean.OilStoreListBean> oilStoreListBeanList = new ArrayList<>();
    private List<AllGouYouForm.DataBean.PayInvoiceListBean> payInvoiceListBeanList=new ArrayList<>();
    private List<AllGouYouForm.DataBean.PayModeListBean> payModeListBeanList=new ArrayList<>();
    /**
     * Customer, manager and accepting-unit codes sent with the order; they are set by initCustomer
     * or by a customer chosen in onActivityResult, never from the visible text.
     */
    private String customerID,managerId,jgid;
    private BuyForm.DataBean.CustomerListBean bean;
    /**
     * Trimmed field values captured by request() just before requestBuy() builds the order.
     */
    private String phoneNum, jg, yp, fs, youKu,payType,payType1,payItd,payZH,fpType,tjr,tjrLtd,bz;
    /**
     * Referee id sent with the order. Only the referee lookup result sets it, so it stays null if
     * no lookup was done or the name was edited afterwards.
     */
    private String tuijianrenId;
    /**
     * Ids of the chosen depot and invoice type, set by the preselection or by the dialogs and sent
     * instead of the displayed names.
     */
    private String youkuId;
    private String textFPTypeId;
    private ZuiHui zuiHui;
    private String goodsId;
    /**
     * price is the promotion price and upAmount is the chosen depot's difference; their sum is the
     * selling unit price. upAmount stays 0 until a depot is set.
     */
    private float price,originalPrice,upAmount;
    private float oldCountPrice;
    /**
     * Total amount last computed from quantity times unit price. It is reset to 0 when the
     * quantity is cleared and is sent with the order in requestBuy.
     */
    private double countPrice;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zuihuitianxiecomter);
    }
    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("填写购油信息");
        EdittextUtils.to3(editSL);
    }

    @Override
    protected void initData() {
        // The activity must be started with a serializable ZuiHui under the key "zuihui"; prices,
        // goods id, oil name and type, and the remaining volume checked later all come from it.
        zuiHui = (ZuiHui) getIntent().getExtras().getSerializable("zuihui");
        price = zuiHui.getFavored_price();
        originalPrice=zuiHui.getOriginal_price();
        goodsId = zuiHui.getGoods_id();
        // upAmount is still 0 here, so with a promotion price of 5000 the three labels read 0,
        // 5000 and 5000 until initYk applies a depot difference.
        textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount+""));
        textHDJ.setText(FloatUtil.subZeroAndDot(price+""));
        textXSDJ.setText(FloatUtil.subZeroAndDot((price+upAmount)+""));
        // The request runs asynchronously. Until it answers, the option lists are empty, so a
        // dialog opened that early has no items.
        requestForm(goodsId);
        textYP.setText(zuiHui.getOil_name());
    }
    private void requestForm(String goodsId) {
        HashMap<String, Object> map=new HashMap<>();
        map.put("sales_type", 2);
        map.put("goods_id", goodsId);
        okHttpHelper.post(Contants.API.ALLGOUYOUFORM, map, new SpotsCallback<AllGouYouForm>(this) {
            @Override
            public void onSuccess(String response, AllGouYouForm allGouYouForm) throws IOException {
                mCustomerListBeenData=allGouYouForm.getData().getCustomer_list();
                mManagerListBeenData = allGouYouForm.getData().getManager_list();
                oilStoreListBeanList = allGouYouForm.getData().getOil_store_list();
                payInvoiceListBeanList = allGouYouForm.getData().getPay_invoice_list();
                payModeListBeanList = allGouYouForm.getData().getPay_mode_list();
                // Depot first, so upAmount is in place; initCustomer then matches the customer's
                // invoice type and payment mode against the lists assigned just above.
                initYk();
                initCustomer();
            }
        });
    }
    private void initCustomer() {
        // Fields are filled in automatically only when there is exactly one customer. Otherwise
        // the user picks one through textSelect, and the result comes back with request code CUSTOMER.
        if (mCustomerListBeenData.size() == 1) {
            AllGouYouForm.DataBean.CustomerListBean bean=mCustomerListBeenData.get(0);
            customerID = bean.getCustomer_id();
            managerId = bean.getManager_id();
            textKeHu.setText(bean.getCustomer_name());
            textPayLTD.setText(bean.getPay_company());
            eidtZH.setText(bean.getPay_account());
            textKeHuJL.setText(bean.getManager_name());
            textJG.setText(bean.getUnit_name());
            jgid=bean.getUnit_code();
            textPhoneNum.setText(bean.getManager_phone());
            initFPLX(bean.getInvoice_type());
            initPayModel(bean.getPay_mode());
        }
    }
    /**
     * Preselects the first depot in the reply and refreshes the difference, activity price and
     * unit price labels. An empty or null list leaves the depot unset and the prompt text in
     * place.
     */
    private void initYk() {
        if (oilStoreListBeanList!=null&&oilStoreListBeanList.size()>=1){
        AllGouYouForm.DataBean.OilStoreListBean bean=oilStoreListBeanList.get(0);
        textYouKu.setText(bean.getStore_name());
        youkuId = bean.getStore_id();
        upAmount = bean.getUp_amount();
        textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount+""));
        textHDJ.setText(FloatUtil.subZeroAndDot(price+""));
        textXSDJ.setText(FloatUtil.subZeroAndDot((price+upAmount)+""));}
    }
    private void initKHJL() {
        if (mManagerListBeenData!=null&&mManagerListBeenData.size()>0){
        for (AllGouYouForm.DataBean.ManagerListBean managerListBean:mManagerListBeenData){
            if (managerId.equals(managerListBean.getManager_id())){
                textKeHuJL.setText(managerListBean.getManager_name());
                textJG.setText(managerListBean.getUnit_name());
                jgid=managerListBean.getUnit_code();
                textPhoneNum.setText(managerListBean.getManager_phone());
                break;
            }
        }}
    }
    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        textTjrSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A referee lookup needs a typed name. The chosen referee comes back with request
                // code TUIJIANREN.
                if (TextUtils.isEmpty(textTJR.getText().toString().trim())){
                    ToastUtils.show(ZuiHuiTianXieComterActivity.this,"请输入推荐人");
                }else {
                Intent intent=new Intent(ZuiHuiTianXieComterActivity.this, TuijianrenChaXunActivity.class);
                intent.putExtra("tuijianren",textTJR.getText().toString().trim());
                // Request code TUIJIANREN is matched in onActivityResult.
                startActivityForResult(intent,ActivitySign.Result.TUIJIANREN);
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
        // Submission runs through request(), which stops at the first invalid field.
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
        editSL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                if(s.length() > 0){ //当EditText内容大于0时，就做其他操作
                    // The total is quantity times selling unit price, where the unit price is the
                    // activity price plus the chosen depot's difference. For example, 3 tons at
                    // 5000 plus 100 gives 15300. The product is stored in the double without
                    // narrowing.
                    countPrice=new Double(s.toString())*(price+upAmount);
                    textZJE.setText(FloatUtil.subZeroAndDot(NumUtil.etostr(countPrice+"")));
                    double c=new Double(s.toString());
                    // Remaining tons are the promotion's total volume minus its sold volume. With
                    // 100 total and 80 sold, entering 25 is rejected while 20 is kept.
                    if (c>zuiHui.getTotal_volume()-zuiHui.getSaled_volume()) {
                        // Clearing the text fires this watcher again with empty input, which takes
                        // the else branch and zeroes the total a second time.
                        editSL.setText("");
                        countPrice=0;
                        textZJE.setText("");
                        ToastUtils.show(ZuiHuiTianXieComterActivity.this,"购买吨数不可大于剩余吨数");
                    }
                    // A quantity of 0 only warns here and stays in the field; request() refuses
                    // any quantity not above 0.
                    if (c == 0) {
                        ToastUtils.show(ZuiHuiTianXieComterActivity.this,"购买吨数不能为0！");
                    }
                }else{
                    countPrice=0;
                    textZJE.setText("");
                }
            }
        });
        textSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ZuiHuiTianXieComterActivity.this, CustomerActivity.class);
                intent.putExtra("issale",1);
                // Request code CUSTOMER is matched in onActivityResult.
                startActivityForResult(intent,ActivitySign.Result.CUSTOMER);
            }
        });
    }

    /**
     * Shows the payment mode names. The clicked position indexes payModeListBeanList, and its
     * field_value becomes payType, the code sent with the order.
     */
    private void showPayList(String[] strings) {
        new AlertDialog.Builder(this).setTitle("付款方式").
        setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                        AllGouYouForm.DataBean.PayModeListBean bean=payModeListBeanList.get(which);
                        textPayType.setText(bean.getField_text());
                        payType=bean.getField_value();
                    }
                }
        ).show();
    }
    /**
     * Builds the dialog labels from each mode's field_text, in list order.
     */
    private String[] payModeListBeanListDataToArray() {
        int i=payModeListBeanList.size();
        String[]data=new String[i];
        for (int j = 0; j < i; j++) {
            data[j]=payModeListBeanList.get(j).getField_text();
        }
        return data;
    }
    /**
     * Picking a depot changes the difference and so the selling unit price. For example, with
     * price 5000 and a depot difference of 100, the unit price becomes 5100.
     */
    private void showOilStoreList(String[] strings) {
        new AlertDialog.Builder(this).setTitle("选择油库").
        setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                        AllGouYouForm.DataBean.OilStoreListBean bean=oilStoreListBeanList.get(which);
                        textYouKu.setText(bean.getStore_name());
                        youkuId = bean.getStore_id();
                        upAmount = bean.getUp_amount();
                        textDQCJ.setText(FloatUtil.subZeroAndDot(upAmount+""));
                        textHDJ.setText(FloatUtil.subZeroAndDot(price+""));
                        textXSDJ.setText(FloatUtil.subZeroAndDot((price+upAmount)+""));
                        // With no quantity entered, the total is left as it is. Otherwise it is
                        // recomputed at the new unit price, so 2 tons at 5100 gives 10200.
                        if (TextUtils.isEmpty(editSL.getText().toString().trim())){
                        }else{
                        countPrice=new Double(editSL.getText().toString().trim())*(price+upAmount);
                        textZJE.setText(FloatUtil.subZeroAndDot(NumUtil.etostr(countPrice+"")));}
                    }
                }
        ).show();
    }
    private String[] oilStoreListBeanListDataToArray() {
        // A null depot list gives an empty array, so the dialog opens with no items.
        int i=oilStoreListBeanList==null?0:oilStoreListBeanList.size();
        String[]data=new String[i];
        for (int j = 0; j < i; j++) {
            data[j]=oilStoreListBeanList.get(j).getStore_name();
        }
        return data;
    }
    /**
     * The clicked position indexes payInvoiceListBeanList, and its field_value is kept in
     * textFPTypeId for the order.
     */
    private void showFaPiaoTypeList(String[] strings){
        new AlertDialog.Builder(this).setTitle("发票类型").
        setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                        AllGouYouForm.DataBean.PayInvoiceListBean bean=payInvoiceListBeanList.get(which);
                        textFPType.setText(bean.getField_text());
                        textFPTypeId=bean.getField_value();
                    }
                }
        ).show();
    }
    /**
     * Invoice type labels from field_text, in the same order as payInvoiceListBeanList.
     */
    private String[] payInvoiceListBeanListData() {
        int i=payInvoiceListBeanList.size();
        String[]data=new String[i];
        for (int j = 0; j < i; j++) {
            data[j]=payInvoiceListBeanList.get(j).getField_text();
        }
        return data;
    }
    /**   客户名称,客户经理,联系电话,受理机构,购买油品,数量,采购油库,付款方式,收款单位,收款账号,推荐人,推荐人单位,备注,发票类型          */
    private void request() {
        // Checks run in a fixed order and the first failure shows a toast and returns. A selection
        // field that still shows its prompt text counts as not chosen.
        if (textKeHu.getText().toString().trim().equals("请选择客户名称")){
            ToastUtils.show(this,"客户名称不能为空");
            return;
        }
        if (textKeHuJL.getText().toString().trim().equals("请选择客户经理")){
            ToastUtils.show(this,"客户经理不能为空");
            return;
        }
        phoneNum = textPhoneNum.getText().toString().trim();
        // The number passes if it is valid either as a mobile number or as a landline number.
        if (!Validation.isMobile(phoneNum) && !Validation.isPhone(phoneNum)) {
            ToastUtils.show(this, "联系电话格式不正确");
            return;
        }
        jg = textJG.getText().toString().trim();
        if (TextUtils.isEmpty(jg)) {
            ToastUtils.show(this,"受理单位不能为空");
            return;
        }
        yp = textYP.getText().toString().trim();
        if (yp.equals("请选择油品")) {
            ToastUtils.show(this, "购买油品不能为空");
            return;
        }
        // fs is both checked here and sent as one of the quantity values in the order.
        fs = editSL.getText().toString().trim();
        if (TextUtils.isEmpty(fs)) {
            ToastUtils.show(this, "购买份数不能为空");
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
        // A blank receiving company or account is sent as an empty string; filling them is
        // optional.
        payItd = textPayLTD.getText().toString().trim();
        if (TextUtils.isEmpty(payItd)) {
            payItd="";
        }else{
        payItd = textPayLTD.getText().toString().trim();}
        payZH = eidtZH.getText().toString().trim();
        if (TextUtils.isEmpty(payZH)) {
            payZH="";
        }else{
        payZH = eidtZH.getText().toString().trim();}
        // The quantity is parsed as a number and must be greater than 0, which catches a 0 left in
        // the field after the watcher's warning.
        if (new Double(editSL.getText().toString()) <=0) {
            ToastUtils.show(this,"购买吨数不能为0！");
            return;
        }

        fpType = textFPType.getText().toString().trim();
        if (fpType.equals("请选择发票类型")) {
            ToastUtils.show(this, "发票类型不能为空");
            return;
        }
        // Referee name, referee unit and remark are optional and are read without checks.
        tjr = textTJR.getText().toString().trim();
        tjrLtd = textTJRLTD.getText().toString().trim();
        bz = textBZ.getText().toString().trim();
        requestBuy();
    }
    private void requestBuy() {
        HashMap<String,Object>map=new HashMap<>();
        // The total goes through the same NumUtil.etostr and FloatUtil.subZeroAndDot steps as the
        // total label, and etostr is applied once more on the result.
        String s=NumUtil.etostr(FloatUtil.subZeroAndDot(NumUtil.etostr(countPrice+"")));
        // The order is serialized to JSON and posted under the single key "data". The unit price
        // is passed twice as price+upAmount, and the quantity twice as the trimmed field text and
        // fs.
        map.put("data",toJson(new CuXiaoGouYou(goodsId,"2","2",customerID,managerId,phoneNum,jgid,zuiHui.getOil_type(),editSL.getText().toString().trim(),fs,youkuId,(price+upAmount)+"",(price+upAmount)+"",s,payType,payItd,payZH,textFPTypeId,tuijianrenId,tjrLtd,bz)));
        okHttpHelper.post(Contants.API.CUXIAOBUYYOU, map, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<Object> o) throws IOException {
                // If the application still holds its child list fragment, it is refreshed before
                // the order-success screen is opened.
                refresh();
                startActivity(new Intent(ZuiHuiTianXieComterActivity.this, CuXiaoGouYouOrderOkActivity.class));
            }
        });
    }
    /**
     * The fragment is shared through the application instance and may be null, so the refresh is
     * skipped in that case.
     */
    private void refresh() {
        if (SHApplication.getInstance().mZhChildFragment!=null){
        SHApplication.getInstance().mZhChildFragment.refresh();
        }
    }
    private String toJson(CuXiaoGouYou cuXiaoGouYou) {
        return JSONUtil.toJSON(cuXiaoGouYou);
    }
    /**
     * Only RESULT_OK replies are used; a cancelled pick leaves all fields unchanged.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == ActivitySign.Result.TUIJIANREN&&resultCode==RESULT_OK) {
            TuiJianRen bean= (TuiJianRen) data.getExtras().get("tuijianren");
            // Setting the name fires textTJR's watcher, which clears tuijianrenId, so the id has
            // to be assigned after the text, as on the lines below.
            textTJR.setText(bean.getReferee_name());
            textTJRLTD.setText(bean.getReferee_unit());
            tuijianrenId = bean.getReferee_id();
        }else if (requestCode == ActivitySign.Result.CUSTOMER&&resultCode==RESULT_OK) {
            // Fills the same fields as initCustomer, here from a customer bean returned by
            // CustomerActivity under the key "customer". This replaces the customer, manager,
            // unit, payment details, invoice type and payment mode.
            BuyForm.DataBean.CustomerListBean bean=(BuyForm.DataBean.CustomerListBean)data.getExtras().getSerializable("customer");
                customerID = bean.getCustomer_id();
                managerId = bean.getManager_id();
                textKeHu.setText(bean.getCustomer_name());
                textPayLTD.setText(bean.getPay_company());
                eidtZH.setText(bean.getPay_account());
                textKeHuJL.setText(bean.getManager_name());
                textJG.setText(bean.getUnit_name());
                jgid=bean.getUnit_code();
                textPhoneNum.setText(bean.getManager_phone());
                initFPLX(bean.getInvoice_type());
                initPayModel(bean.getPay_mode());
        }
    }

    /**
     * Selects the payment mode whose field_value equals the customer's code, setting both its
     * label and payType. If no entry matches, the current selection stays.
     */
    private void initPayModel(String payModel) {
        for (AllGouYouForm.DataBean.PayModeListBean payModeListBean : payModeListBeanList) {
            if (payModel .equals(payModeListBean.getField_value())){
                textPayType.setText(payModeListBean.getField_text());
                payType=payModeListBean.getField_value();
                break;
            }
        }
    }

    /**
     * Selects the invoice type whose field_value equals the customer's invoice type. If no entry
     * matches, the label and textFPTypeId keep their previous values.
     */
    private void initFPLX(String invoiceType) {
        for (AllGouYouForm.DataBean.PayInvoiceListBean payInvoiceListBean : payInvoiceListBeanList) {
            if (invoiceType .equals(payInvoiceListBean.getField_value())){
                textFPType.setText(payInvoiceListBean.getField_text());
            textFPTypeId=payInvoiceListBean.getField_value();
            break;
            }
        }
    }
}
