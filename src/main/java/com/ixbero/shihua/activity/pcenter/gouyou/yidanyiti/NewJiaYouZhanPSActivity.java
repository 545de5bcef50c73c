/*
 * Builds a delivery order form. On start it posts one BUYFORM request and stores the customer,
 * manager, oil type, pay mode, invoice and branch lists it returns. If exactly one customer comes
 * back, that customer and its payment mode are filled in; otherwise the customer is picked in
 * another screen and read back in onActivityResult, the same way the address is. Oil type, payment
 * mode and delivery date are chosen in dialogs built from the stored lists at click time. keHuId
 * is the shared state the address picker and both contract screens depend on, so a customer must
 * be chosen before them.
 */
package com.ixbero.shihua.activity.pcenter.gouyou.yidanyiti;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GaoKeHuShuActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouDianZiXiaoShouHeTongActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouFuWuXieYiActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * Form for a gas-station delivery order. Choice lists come from one BUYFORM request. The customer
 * comes from CustomerActivity (request CUSTOMER) and the address from NewShouHuoAdrActivity (request
 * ADDRESS). Submit is enabled only while the agreement box is checked.
 */
public class NewJiaYouZhanPSActivity extends BaseActivity {

    @ViewInject(R.id.ac_ypjs_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_ypjs_select)
    private TextView textKHMC;
    @ViewInject(R.id.ac_ypjs_kehu)
    private TextView textKHMC1;
    @ViewInject(R.id.ac_ypjs_select_address)
    private TextView textXZDZ;
    @ViewInject(R.id.ac_ypjs_address)
    private TextView textXZDZ1;
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private RelativeLayout layoutGMYP;
    @ViewInject(R.id.ac_ypjs_youpin)
    private TextView textGMYP;
    @ViewInject(R.id.ac_shehuicar_tiyouyk_rl)
    private RelativeLayout layoutJYZ;
    @ViewInject(R.id.ac_shehuicar_tiyouyk)
    private TextView textJYZ;
    @ViewInject(R.id.ac_ypjs_goumai_num)
    private EditText editGMSL;
    @ViewInject(R.id.ac_ypjs_jiage)
    private EditText editYPDJ;
    @ViewInject(R.id.ac_ypjs_pay_ltd)
    private EditText editYJ;
    @ViewInject(R.id.ac_ypjs_count_money)
    private TextView textZJE;
    @ViewInject(R.id.ac_ypjs_pay_type)
    private TextView textFKFS;
    @ViewInject(R.id.ac_ypjs_beizhu)
    private EditText editBZ;
    @ViewInject(R.id.ac_dianzi_xiaoshouhetong)
    private TextView textDZXSHT;
    @ViewInject(R.id.ac_gaokehushu)
    private TextView textGKHS;
    @ViewInject(R.id.ac_ypjs_pay_model)
    private RelativeLayout layoutFKFS;
    @ViewInject(R.id.ac_shehuicar_songdadate)
    private TextView textTime;

    @ViewInject(R.id.ac_gouyou_xieyi_cb)
    private CheckBox cbXy;
    @ViewInject(R.id.ac_gouyou_xieyi)
    private TextView textXY;
    @ViewInject(R.id.ac_ypjs_btn)
    private Button btnTJ;

    /**
     * The lists start empty so that a dialog opened before the BUYFORM response shows no items
     * instead of failing. onSuccess then replaces each list object with the one from the response.
     */
    private List<BuyForm.DataBean.CustomerListBean> mCustomerListBeenData = new ArrayList<>();
    private List<BuyForm.DataBean.ManagerListBean> mManagerListBeenData = new ArrayList<>();
    private List<BuyForm.DataBean.OilTypeListBean> mOilTypeListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.BranchListBean> mOilStorelistListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.PayModeListBean> mPayModeListBeanListData = new ArrayList<>();
    private List<BuyForm.DataBean.PayInvoiceListBean> mPayInvoiceListBeanListData = new ArrayList<>();

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_jiayouzhan);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("加油站配送");
    }

    @Override
    protected void initData() {
        requestBuyForm();

    }

    /**
     * keHuId is set either by the single-customer prefill or by the customer picker result, and
     * stays null until then, which blocks the address picker. payType holds the field_value, not
     * the display text, of the chosen pay mode.
     */
    private String keHuId;
    private String payType;
    private void requestBuyForm() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.put("one_ticket_flag", 2);
        params.put("buy_order_type", "11");
        okHttpHelper.post(Contants.API.BUYFORM, params, new SpotsCallback<BuyForm>(this) {
            @Override
            public void onSuccess(String s, BuyForm baseBean) throws IOException {
                // All lists are assigned before initCustomer runs, because the pay-mode lookup it
                // triggers searches mPayModeListBeanListData and needs the fresh list.
                mCustomerListBeenData = baseBean.getData().getCustomer_list();
                mManagerListBeenData = baseBean.getData().getManager_list();
                mOilTypeListBeanListData = baseBean.getData().getOil_type_list();
                mPayModeListBeanListData = baseBean.getData().getPay_mode_list();
                mPayInvoiceListBeanListData = baseBean.getData().getPay_invoice_list();
                mOilStorelistListBeanListData = baseBean.getData().getBranch_list();
                initCustomer();
            }
        });
    }

    private void initCustomer() {
        // Only a response with exactly one customer is prefilled. With zero or several customers
        // nothing is shown, keHuId stays null, and the user has to pick through CustomerActivity.
        if(mCustomerListBeenData.size() == 1) {
            BuyForm.DataBean.CustomerListBean customerListBean = mCustomerListBeenData.get(0);
            keHuId = customerListBean.getCustomer_id();
            textKHMC1.setText(customerListBean.getCustomer_name());
            initPayModel(customerListBean.getPay_mode());
        }
    }

    private void initPayModel(String payMode) {
        // Scans the pay modes in order and takes the first whose field_value equals payMode,
        // showing its text and storing its value. If none matches, textFKFS and payType keep
        // whatever they held before. payMode must be non-null, since equals is called on it.
        for(BuyForm.DataBean.PayModeListBean Bean: mPayModeListBeanListData) {
            if(payMode.equals(Bean.getField_value())) {
                textFKFS.setText(Bean.getField_text());
                payType = Bean.getField_value();
                return;
            }
        }
    }

    @Override
    protected void initListener() {
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textKHMC.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Address, oil, station, quantity and price are reset before the picker opens,
                // because the address list is fetched per customer. The reset happens even if the
                // picker is then cancelled, and keHuId and the payment mode are left unchanged.
                clearContent();
                Intent intent = new Intent(NewJiaYouZhanPSActivity.this, CustomerActivity.class);
                intent.putExtra("issale", 0);
                // Request code CUSTOMER is matched in onActivityResult.
                startActivityForResult(intent, ActivitySign.Result.CUSTOMER);
            }
        });
        textXZDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address screen loads addresses by customer_id, so it is not opened until a
                // customer id exists.
                if (TextUtils.isEmpty(keHuId)) {
                    ToastUtils.show(NewJiaYouZhanPSActivity.this, "请选择客户");
                    return;
                }
                Intent intent=new Intent(NewJiaYouZhanPSActivity.this, NewShouHuoAdrActivity.class);
                intent.putExtra("customer_id",keHuId);
                // Request code ADDRESS is matched in onActivityResult.
                startActivityForResult(intent,ActivitySign.Result.ADDRESS);
            }
        });
        layoutGMYP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are rebuilt from the current list on every click. Opening this before the
                // BUYFORM response therefore shows an empty dialog.
                showOilList(oilTypeListBeanListDataToArray());
            }
        });
        layoutJYZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        textTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
        layoutFKFS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's item positions follow the list order, which lets showPayList index
                // mPayModeListBeanListData directly with the tapped position.
                showPayList(payModeListBeanListDataToArray());
            }
        });

        //协议
        cbXy.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Background, clickable and enabled are switched together, so the button's look
                // always matches whether it responds to clicks.
                if(b){
                    btnTJ.setBackgroundResource(R.drawable.login);
                    btnTJ.setClickable(true);
                    btnTJ.setEnabled(true);
                }else{
                    btnTJ.setBackgroundResource(R.drawable.login_h);
                    btnTJ.setClickable(false);
                    btnTJ.setEnabled(false);
                }
            }
        });
        textXY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(NewJiaYouZhanPSActivity.this, GouYouFuWuXieYiActivity.class));
            }
        });
        //电子协议
        textDZXSHT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Customer choice is detected by the label no longer equalling the placeholder
                // text, not by checking keHuId. The two stay in step only as long as every path
                // that sets a customer also changes this label.
                if(textKHMC1.getText().toString().trim().equals("请选择客户名称")){
                    ToastUtils.show(NewJiaYouZhanPSActivity.this, "请选择客户名称");
                    return;
                }
                Intent intent = new Intent(NewJiaYouZhanPSActivity.this, GouYouDianZiXiaoShouHeTongActivity.class);
                intent.putExtra("customer_id", keHuId);
                // Both contract screens get the same customer_id and differ only in the pjfgs
                // value they receive, "1" here and "2" below.
                intent.putExtra("pjfgs", "1");
                startActivity(intent);
            }
        });
        textGKHS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(textKHMC1.getText().toString().trim().equals("请选择客户名称")){
                    ToastUtils.show(NewJiaYouZhanPSActivity.this, "请选择客户名称");
                    return;
                }
                Intent intent = new Intent(NewJiaYouZhanPSActivity.this, GaoKeHuShuActivity.class);
                intent.putExtra("customer_id", keHuId);
                intent.putExtra("pjfgs", "2");
                startActivity(intent);
            }
        });
    }

    private void showOilList(String[] strings) {
        new AlertDialog.Builder(this)
                .setTitle("选择油品")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    private String[] oilTypeListBeanListDataToArray() {
        // The array has the same length as the list and element i comes from list index i. This
        // lets a dialog position map straight back to a list entry.
        String[] oilTypeListBeanListData = new String[mOilTypeListBeanListData.size()];
        for(int i = 0;i < oilTypeListBeanListData.length;i++) {
            oilTypeListBeanListData[i] = mOilTypeListBeanListData.get(i).getOil_item_name();
        }
        return oilTypeListBeanListData;
    }

    private void showOilStoreList(String[] strings) {
        new AlertDialog.Builder(this)
                .setTitle("选择提油分公司")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    private void showDateDialog() {
        Calendar instance = Calendar.getInstance();
        int year = instance.get(Calendar.YEAR);
        int month = instance.get(Calendar.MONTH);
        int day = instance.get(Calendar.DAY_OF_MONTH);

        View dateView = View.inflate(NewJiaYouZhanPSActivity.this,
                R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) dateView.findViewById(R.id.dialog_pcenter_dp);
        // A minimum a few seconds (5000 ms) before now blocks earlier days while keeping today
        // selectable.
        datePicker.setMinDate(System.currentTimeMillis() - 5000 );
        // The picker starts on today's date with no change listener; its value is only read when
        // the positive button is pressed.
        datePicker.init(year, month, day, null);

        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        new AlertDialog.Builder(NewJiaYouZhanPSActivity.this).setTitle("选择日期")
                .setView(dateView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months are zero-based, hence the +1. Parts are not
                        // zero-padded: year Y, month index 2 and day 5 give "Y-3-5".
                        textTime.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                    }
                })
                .show();
    }

    private void showPayList(String[] strings) {

        new AlertDialog.Builder(this)
                .setTitle("付款方式")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the position in the array from payModeListBeanListDataToArray,
                        // which has the same order as mPayModeListBeanListData.
                        BuyForm.DataBean.PayModeListBean payModeListBean = mPayModeListBeanListData.get(which);
                        textFKFS.setText(payModeListBean.getField_text());
                        payType = payModeListBean.getField_value();
                    }
                })
                .show();
    }

    private String[] payModeListBeanListDataToArray() {
        // Labels are field_text; the matching field_value is looked up by position only after a
        // tap.
        String[] payModeListBeanListData = new String[mPayModeListBeanListData.size()];
        for(int i = 0;i < payModeListBeanListData.length;i++) {
            payModeListBeanListData[i] = mPayModeListBeanListData.get(i).getField_text();
        }
        return payModeListBeanListData;
    }

    private void clearContent() {
        // Fields are reset to their placeholder texts, not to empty strings, so the labels still
        // prompt the user. Quantity and price are edit fields and are emptied instead.
        textXZDZ1.setText("请选择配送地址");
        textGMYP.setText("请选择油品");
        textJYZ.setText("请选择加油站");
        editGMSL.setText("");
        editYPDJ.setText("");
    }

    private String adr;
    private String adrId;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each branch requires RESULT_OK, so backing out of a picker leaves the form as it was,
        // apart from the reset done before the customer picker opened. Both branches read
        // data.getExtras(), so the result intent must carry extras.
        if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            // The picked customer arrives as a Serializable under "customer" and is applied the
            // same way as the single-customer prefill: id, name, then payment-mode lookup.
            BuyForm.DataBean.CustomerListBean customerListBean = (BuyForm.DataBean.CustomerListBean) bundle.getSerializable("customer");
            keHuId = customerListBean.getCustomer_id();
            textKHMC1.setText(customerListBean.getCustomer_name());
            initPayModel(customerListBean.getPay_mode());
        }else if (requestCode == ActivitySign.Result.ADDRESS && resultCode == RESULT_OK) {
            Bundle bundle=data.getExtras();
            // adr and adrId are both kept in fields, but only the address text is shown.
            adr = bundle.getString("address");
            adrId = bundle.getString("addressid");
            textXZDZ1.setText(adr);
        }
    }

}
