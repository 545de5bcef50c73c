/*
 * Shows the management screen for one fuel-pickup order. It loads the order's vehicle and driver,
 * its evaluation status and which document buttons apply, each through its own POST keyed by
 * order_id, and fills the matching views from each response. The buttons dial the shown driver,
 * open evaluation or web document screens, resend the pickup QR code, cancel the order, or open a
 * car picker. A picker's result replaces the shown vehicle in place and arms the change button,
 * which posts the car held in the car field. The evaluation status is fetched again on resume
 * unless the application says no refresh is needed.
 */
package com.ixbero.shihua.activity.pcenter.tiyou.shenpied;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity1;
import com.ixbero.shihua.activity.index.ManagerEvaluationActivity;
import com.ixbero.shihua.activity.index.ViewEvaluationActivity;
import com.ixbero.shihua.activity.pcenter.car.SheHuiCarPSActivity;
import com.ixbero.shihua.activity.pcenter.car.YunshuLtdPSActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.bean.OrderCar;
import com.ixbero.shihua.bean.OrderGuanLiForm;
import com.ixbero.shihua.bean.PJForm;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.PhoneUtils;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;

import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

/**
 * 提油管理——订单管理
 */
public class XinxiGengHuanActivity extends BaseActivity {

    @ViewInject(R.id.ac_xinxigenghuan_title)
    private CustomTitle customTitle;//标题
    @ViewInject(R.id.ac_xinxigenghuan_pj)
    private TextView textPj;//评价
    @ViewInject(R.id.ac_xinxigenghuan_erweima)
    private TextView textErCode;//获取电子提油二维码
    @ViewInject(R.id.ac_xinxigenghuan_cx)
    private TextView textCx;//撤销订单
    @ViewInject(R.id.ac_xinxigenghuan_gh)
    private TextView textGh;//更改
    @ViewInject(R.id.ac_shehuicar_tihuan)
    private TextView textTH;//替换
    @ViewInject(R.id.ac_shehuicar_chepai)
    private TextView textCP;//车牌
    @ViewInject(R.id.ac_shehuicar_jiashiyuan)
    private TextView textJSY;//司机
    @ViewInject(R.id.ac_shehuicar_phone)
    private TextView textPhone;//电话
    @ViewInject(R.id.ac_shehuicar_idcard)
    private TextView textIDCard;//证件号
    @ViewInject(R.id.ac_shehuicar_sc)
    private TextView textSC;//仓舱
    @ViewInject(R.id.ac_shehuicar_cx)
    private TextView textCarType;//车型
    @ViewInject(R.id.ac_shehuicar_db)
    private TextView textDB;//带泵
    @ViewInject(R.id.fg_tiyou_car_ltd)
    private TextView textltd;//承运公司
    @ViewInject(R.id.ac_shehuicar_dadianhua)
    private TextView textDDH;//打电话
    @ViewInject(R.id.ac_shehuicar_ll)
    private LinearLayout linearLayout;//显示隐藏
    @ViewInject(R.id.fapiao)
    private TextView textKJFP;//开具发票
    @ViewInject(R.id.jiesuandan)
    private TextView textKJJSD;//开具结算单
    @ViewInject(R.id.youpinpeisongdan)
    private TextView textYPPSD;//油品配送单

    /**
     * Keys every request made by this screen and is forwarded to the evaluation and delivery-note
     * screens.
     */
    private String orderId;
    private String approveId;
    private String customerId;
    /**
     * Set only from a picker result in onActivityResult; requestGh reads it when the change button
     * is tapped, so it holds the most recently picked car.
     */
    private JiChuCar car;
    private String managerId;
    /**
     * When true, initData hides the QR-code button, so batch operations cannot resend a code.
     */
    private boolean isPiLing;//是否为批量操作
    /**
     * A value of 1 routes replacement to YunshuLtdPSActivity; any other value goes to
     * SheHuiCarPSActivity.
     */
    public int orderType;//提油订单类型

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_xinxigenghuan);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("订单管理");
    }

    /**
     * Starts as "" and is overwritten only by a successful car-details response; if that request
     * fails, the picker receives "" as transid.
     */
    private String trans_id = "";//车辆详情返回的transid
    /**
     * Holds is_assess from GETPJ; "0" means not yet evaluated and "1" means evaluated, and it
     * decides both textPj's image and where a tap on it leads.
     */
    private String pjStute;//评价的状态
    private String isSince="";
    private String deliveryType="";

    @Override
    protected void initData() {
        //车辆详情接口返回值含有transid
        orderId = getIntent().getExtras().getString("order_id");
        approveId = getIntent().getExtras().getString("approve_id");
        customerId = getIntent().getExtras().getString("customer_id");
        managerId = getIntent().getExtras().getString("managerid");
        isSince=getIntent().getExtras().getString("shehuiziti");
        deliveryType=getIntent().getExtras().getString("car_type");
        // Bundle.getInt returns 0 when the extra is absent, which sends replacement down the
        // SheHuiCarPSActivity branch.
        orderType=getIntent().getExtras().getInt("order_type");
        isPiLing = getIntent().getExtras().getBoolean("isPiLing");
        if (isPiLing) {
            textErCode.setVisibility(View.GONE);
        }
        // The three requests are independent: each writes only its own fields and views, so the
        // screen does not depend on the order in which they complete.
        requestCarData(orderId);
        request(orderId);
        requestData(orderId);
    }

    //get开票，结算接口
    private String invoice_button;//开具发票
    private String invoice_button_url;
    private String settle_button;//开具结算单
    private String settle_button_url;
    private String billdelivery_button;//油品配送单
    private String billdelivery_button_url;

    private void requestData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", id);
        // The order type is sent here as the fixed string "2", whatever the orderType field holds.
        map.put("order_type", "2");
        okHttpHelper.post(Contants.API.MOREOPERATIONS, map, new SpotsCallback<OrderGuanLiForm>(this){

            @Override
            public void onSuccess(String s, OrderGuanLiForm orderGuanLiForm) throws IOException {
                // The URLs are kept for the click handlers, which check them for emptiness again
                // before opening a page.
                invoice_button = orderGuanLiForm.getData().getInvoice_button();
                invoice_button_url = orderGuanLiForm.getData().getInvoice_button_url();
                settle_button = orderGuanLiForm.getData().getSettle_button();
                settle_button_url = orderGuanLiForm.getData().getSettle_button_url();
                billdelivery_button = orderGuanLiForm.getData().getBilldelivery_button();
                billdelivery_button_url = orderGuanLiForm.getData().getBilldelivery_button_url();
                // A flag of "1" shows its button and any other value hides it. For example,
                // invoice "1", settle "0" and billdelivery "1" leave only the settlement button
                // hidden.
                if (invoice_button.equals("1")){
                    textKJFP.setVisibility(View.VISIBLE);
                }else {
                    textKJFP.setVisibility(View.GONE);
                }
                if (settle_button.equals("1")){
                    textKJJSD.setVisibility(View.VISIBLE);
                }else {
                    textKJJSD.setVisibility(View.GONE);
                }
                if (billdelivery_button.equals("1")){
                    textYPPSD.setVisibility(View.VISIBLE);
                }else {
                    textYPPSD.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg, int code) {
                // A failed lookup hides all three document buttons, so none is shown without a URL
                // behind it.
                super.onError(msg, code);
                textKJFP.setVisibility(View.GONE);
                textKJJSD.setVisibility(View.GONE);
                textYPPSD.setVisibility(View.GONE);
            }
        });
    }

    private void request(String id) {
        //获取评价状态
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", id);
        okHttpHelper.post(Contants.API.GETPJ, map, new SpotsCallback<PJForm>(this) {
            // These hooks are overridden with empty bodies and no super call, so whatever
            // SpotsCallback does in them is skipped for this request.
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onResponse(Response response) {
            }

            @Override
            public void onSuccess(String s, PJForm tiYouEngine) throws IOException {
                pjStute = tiYouEngine.getIs_assess();
                // The button appears only for user type "2". is_assess "0" shows the image for
                // rating, and "1" shows the image for viewing. Any other combination leaves
                // textPj's visibility as it was.
                if (pjStute.equals("0") && SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {
                    textPj.setVisibility(View.VISIBLE);
                    textPj.setBackground(getResources().getDrawable(R.mipmap.pingjia));
                } else if (pjStute.equals("1") && SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {
                    textPj.setVisibility(View.VISIBLE);
                    textPj.setBackground(getResources().getDrawable(R.mipmap.chakanpingjia));
                }
            }
        });
    }

    //车辆详情接口
    private void requestCarData(String id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", id);
        okHttpHelper.post(Contants.API.GETORDERCAR, map, new SpotsCallback<OrderCar>(this) {
            @Override
            public void onSuccess(String s, OrderCar orderCar) throws IOException {
                // Kept so that the car picker started from textTH knows the current transport
                // record.
                trans_id = orderCar.getData().getTrans_id();
                textCP.setText(orderCar.getData().getPlate_number());//车牌
                textSC.setText(orderCar.getData().getCabin_count_name());//仓舱
                textCarType.setText(orderCar.getData().getTanker_type_name());//车型
                textDB.setText(orderCar.getData().getHas_pump_name());//是否带泵
                textltd.setText(orderCar.getData().getTrans_company());//承运商
                // The "联系电话：" prefix added here is stripped again by the dial handler, so both
                // places must use the same label text.
                textJSY.setText("驾驶员：" + orderCar.getData().getDriver_name());//司机
                textPhone.setText("联系电话：" + orderCar.getData().getDriver_phone());//电话
                textIDCard.setText("证件号：" + orderCar.getData().getDriver_id());//司机id
                linearLayout.setVisibility(View.VISIBLE);
            }

            @Override
            public void onError(String msg, int code) {
                super.onError(msg, code);
                // INVISIBLE rather than GONE keeps the vehicle block's space in the layout.
                linearLayout.setVisibility(View.INVISIBLE);
            }
        });
    }

    @Override
    protected void initListener() {
        //拨打电话
        textDDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials whatever number is currently shown, after removing the label. After a
                // successful pick, that is the replacement driver's phone set in onActivityResult.
                String trim=textPhone.getText().toString().replace("联系电话：", "").trim();
                PhoneUtils.startPhone(XinxiGengHuanActivity.this,trim);
            }
        });
        //去评价
        textPj.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //0为未评价1为已评价
                if (pjStute.equals("0")) {
                    Intent intent = new Intent(XinxiGengHuanActivity.this, ManagerEvaluationActivity.class);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("gouyoupingjia", "承运商评价");
                    startActivity(intent);
                } else if (pjStute.equals("1")) {
                    Intent intent = new Intent(XinxiGengHuanActivity.this, ViewEvaluationActivity.class);
                    intent.putExtra("order_id", orderId);
                    intent.putExtra("gouyoupingjia", "承运商评价");
                    startActivity(intent);
                }
            }
        });
        //点击返回按钮回到上一个界面
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //获取电子提油二维码
        textErCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requestErCode();
            }
        });
        //撤销
        textCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order type is sent here as the integer 2, unlike the string "2" used by
                // requestData.
                cxOrder(orderId, 2);
            }
        });
        //更换车辆
        textTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                LogU.e("提油订单类型=======",orderType+"");

                // Type 1 opens the company-transport picker with belong_flag "2" and shehuiziti
                // false. Every other type opens the social-vehicle picker with belong_flag "3" and
                // shehuiziti true. Both pickers use ADDCAR so their results reach
                // onActivityResult.
                if (orderType == 1) {
                    Intent intent = new Intent(XinxiGengHuanActivity.this, YunshuLtdPSActivity.class);
                    intent.putExtra("customer_id", customerId);
                    intent.putExtra("shehuiziti", false);
                    intent.putExtra("transid", trans_id);
                    intent.putExtra("managerid", managerId);
                    intent.putExtra("belong_flag", "2");
                    intent.putExtra("order_type", orderType);
                    startActivityForResult(intent, ActivitySign.Result.ADDCAR);
                }else {
                    Intent intent = new Intent(XinxiGengHuanActivity.this, SheHuiCarPSActivity.class);
                    intent.putExtra("customer_id", customerId);
                    intent.putExtra("belong_flag", "3");
                    intent.putExtra("shehuiziti", true);
                    intent.putExtra("transid", trans_id);
                    intent.putExtra("managerid", managerId);
                    intent.putExtra("order_type", orderType);
                    startActivityForResult(intent, ActivitySign.Result.ADDCAR);
                }

            }
        });
        textYPPSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //油品配送单
                if (!TextUtils.isEmpty(billdelivery_button_url)){
                    Intent intent = new Intent(XinxiGengHuanActivity.this, NewWebViewActivity1.class);
                    intent.putExtra("newweburl",billdelivery_button_url);
                    intent.putExtra("order_id", orderId);
                    startActivity(intent);
                }else {
                    // An empty or missing URL shows a failure toast instead of opening the web
                    // screen.
                    ToastUtils.show(XinxiGengHuanActivity.this,"跳转油品配送单界面失败");
                }
            }
        });
        textKJFP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转开具发票界面
                if (!TextUtils.isEmpty(invoice_button_url)){
                    Intent intent = new Intent(XinxiGengHuanActivity.this, NewWebViewActivity.class);
                    intent.putExtra("newweburl",invoice_button_url);
                    startActivity(intent);
                }else {
                    ToastUtils.show(XinxiGengHuanActivity.this,"跳转开具发票界面失败");
                }
            }
        });
        textKJJSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转开具结算单界面
                if (!TextUtils.isEmpty(settle_button_url)){
                    Intent intent = new Intent(XinxiGengHuanActivity.this, NewWebViewActivity.class);
                    intent.putExtra("newweburl",settle_button_url);
                    startActivity(intent);
                }else {
                    ToastUtils.show(XinxiGengHuanActivity.this,"跳转开具结算单界面失败");
                }
            }
        });
    }

    //重新发送提油二维码根据提油单号获取
    private void requestErCode() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        okHttpHelper.post(Contants.API.ERWEIMACF, map, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String s, BaseBean<Object> stringBaseBean) throws IOException {
                // The toast shows the server's status message, and a QR-resend analytics event is
                // recorded on each success callback.
                ToastUtils.show(XinxiGengHuanActivity.this, stringBaseBean.getStatus().getMessage());
                MobclickAgent.onEventObject(XinxiGengHuanActivity.this, "take_oil_QR_code_resend", null);
            }
        });
    }

    //更改车辆
    private void requestGh() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        // The car is sent as a JSON string built by toJson from the picked car's five fields,
        // under the key data.
        map.put("data", toJson(car.getTanker_type(), car.getPlate_number(), car.getDriver_name(),
                car.getDriver_phone(), car.getDriver_id()));
        okHttpHelper.post(Contants.API.GHORDERCAR, map, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String s, BaseBean<Object> stringBaseBean) throws IOException {
                ToastUtils.show(XinxiGengHuanActivity.this, stringBaseBean.getStatus().getMessage());
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code ADDCAR is the one both car pickers are started with in textTH's listener, so
        // only a picker's result lands here; cancelling leaves the views and car unchanged.
        if (requestCode == ActivitySign.Result.ADDCAR && resultCode == RESULT_OK) {
            // Each accepted result replaces the previously picked car.
            car = (JiChuCar) data.getExtras().getSerializable("car");
            // The views are refreshed only when the result carries a car; the change listener
            // below is installed either way.
            if (car != null) {
                textCP.setText(car.getPlate_number());
                textSC.setText(car.getCabin_count_name());
                textCarType.setText(car.getTanker_type_name());
                textDB.setText(car.getHas_pump_name());
                textltd.setText(car.getTrans_company());
                textJSY.setText("驾驶员：" + car.getDriver_name());
                textPhone.setText("联系电话：" + car.getDriver_phone());
                textIDCard.setText("证件号：" + car.getDriver_id());
            }
            // The change button gets its listener and image only after a picker returns RESULT_OK.
            // Each later result installs a fresh listener in place of the old one, and requestGh
            // reads car at tap time, so the latest pick is what gets posted.
            textGh.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requestGh();
                }
            });
            textGh.setBackground(getResources().getDrawable(R.mipmap.genghuancheliang));
        }
    }

    //json数据
    private String toJson(String tanker_type, String plate_number, String driver_name, String driver_phone, String driver_id) {
        // Android's JSONObject.put removes the key when the value is null, so a missing car field
        // is left out of the JSON rather than written as null.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tanker_type", tanker_type);
            jsonObject.put("plate_number", plate_number);
            jsonObject.put("driver_name", driver_name);
            jsonObject.put("driver_phone", driver_phone);
            jsonObject.put("driver_id", driver_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void cxOrder(String order_id, int order_type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", order_id);
        // The order type goes into the form as an int; CXORDER is called only from textCx, with
        // type 2.
        map.put("order_type", order_type);
        okHttpHelper.post(Contants.API.CXORDER, map, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String s, BaseBean<Object> stringBaseBean) throws IOException {
                ToastUtils.show(XinxiGengHuanActivity.this, stringBaseBean.getStatus().getMessage());
                // A cancel analytics event is logged alongside the server-message toast whenever
                // the callback reports success.
                MobclickAgent.onEventObject(XinxiGengHuanActivity.this, "take_oil_order_cancel", null);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Skips the refresh when the application reports none is needed. Otherwise the evaluation
        // status is fetched again, so returning from an evaluation screen can switch textPj
        // between rating and viewing.
        if (SHApplication.getInstance().isNoNeedFlush(this)) return;
        request(orderId);
    }
}
