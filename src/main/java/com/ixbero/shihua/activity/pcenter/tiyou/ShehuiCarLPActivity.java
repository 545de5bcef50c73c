/*
 * Runs a fuel pickup order screen for a social vehicle, in either self-pickup or delivery mode,
 * chosen by intent extras. The screen loads the order by its apply number and fills read-only
 * fields, a vehicle panel, carrier and oil store choices, and deadline and volume data. The user
 * then picks a carrier, oil store, date, hourly time slot, vehicle and, for delivery, an address,
 * and submits them as one JSON string. Two string flags steer later refreshes: flag limits a
 * refresh to the volume fields, and flag1 keeps the vehicle the user chose. A 6241 error offers a
 * dialog that fetches a URL and opens it in another screen.
 */
package com.ixbero.shihua.activity.pcenter.tiyou;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.kunlunbank.KunLunBankActivity;
import com.ixbero.shihua.activity.pcenter.car.SheHuiCarPSActivity;
import com.ixbero.shihua.activity.pcenter.setting.ShouHuoAdrActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.bean.KunLunBankForm;
import com.ixbero.shihua.bean.TiYouForm;
import com.ixbero.shihua.bean.TiYouResult;
import com.ixbero.shihua.bean.TiYouSH;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.PhoneUtils;
import com.ixbero.shihua.utils.TiYouResultUtils;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 社会车辆 自提/配送
 */
public class ShehuiCarLPActivity extends BaseActivity {
    @ViewInject(R.id.ac_shehuicar_title)                   private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_shehuicar_address_ll)              private LinearLayout layoutAdr;//地址布局
    @ViewInject(R.id.ac_shehuicar_tiyouliang)              private EditText eidtTYL;//提油量
    @ViewInject(R.id.ac_shehuicar_beizhu)                  private EditText editBZ;//备注

    @ViewInject(R.id.layout_shehuicar_chengyunshang)       private RelativeLayout layoutCYS;//承运商
    @ViewInject(R.id.ac_shehuicar_chengyunshang)           private TextView tvCYS;

    @ViewInject(R.id.ac_shehuicar_dadianhua)               private TextView textDDH;//拨打电话
    @ViewInject(R.id.ac_shehuicar_tihuan)                  private TextView textTH;//更换车辆

    @ViewInject(R.id.ac_shehuicar_tiyounum)                private TextView textTYDH;//提油指令单号
    @ViewInject(R.id.ac_shehuicar_kehu)                    private TextView textKH;//客户
    @ViewInject(R.id.ac_shehuicar_manager)                 private TextView textManager;//客户经理
    @ViewInject(R.id.ac_shehuicar_phone)                   private TextView textPhone;
    @ViewInject(R.id.ac_shehuicar_phone_num)               private TextView textPhoneNum;
    @ViewInject(R.id.ac_shehuicar_jigou)                   private TextView textLtd;//机构
    @ViewInject(R.id.ac_shehuicar_goumai_youpin)           private TextView textGMYP;//购买油品
    @ViewInject(R.id.ac_shehuicar_address)                 private TextView textPSDZ;//配送地址
    @ViewInject(R.id.ac_shehuicar_kecunliang)              private TextView textKCL;//可存量
    @ViewInject(R.id.ac_shehuicar_caigouyk)                private TextView textCGYK;//采购油库

    @ViewInject(R.id.ac_shehuicar_ll)                      private LinearLayout carlinearLayout;
    @ViewInject(R.id.ac_shehuicar_thcys_rl)                private RelativeLayout layoutTHCYS;//替换的承运商
    @ViewInject(R.id.ac_shehuicar_thcys)                   private TextView tvTHCYS;
    @ViewInject(R.id.fg_tiyou_car_ltd)                     private TextView textltd;//运输机构
    @ViewInject(R.id.ac_shehuicar_tiyouyk_rl)              private RelativeLayout layoutTYYK;
    @ViewInject(R.id.ac_shehuicar_tiyouyk)                 private TextView textTYYK;//油库
    @ViewInject(R.id.ac_shehuicar_car_type)                private TextView textCX;//按提油量匹配的车型
    @ViewInject(R.id.ac_shehuicar_cx)                      private TextView textCarType;//车型-显示车型
    @ViewInject(R.id.ac_shehuicar_sc)                      private TextView textSC;//舱室
    @ViewInject(R.id.ac_shehuicar_db)                      private TextView textDB;//泵/车载泵
    @ViewInject(R.id.ac_shehuicar_jiashiyuan)              private TextView textJSY;
    @ViewInject(R.id.ac_shehuicar_chepai)                  private TextView textCP;//车牌
    @ViewInject(R.id.ac_shehuicar_idcard)                  private TextView textIDCard;
    @ViewInject(R.id.ac_shehuicar_btn)                     private Button mOk;
    @ViewInject(R.id.ac_shehuicar_select_address)          private TextView textXZDD;//选择地址
    @ViewInject(R.id.ac_shehuicar_songdadate)              private TextView textSDDate;
    @ViewInject(R.id.ac_shehuicar_songdatime)              private TextView textSDTIME;
    @ViewInject(R.id.ac_shehuicar_addcar)                  private TextView textAddCar;
    @ViewInject(R.id.ac_shehuicar_dongjieyouliang)         private TextView textDJYL;//冻结油量

    /**
     * Filled by each requestBuyForm response. They stay null until the first response arrives, so
     * the oil store click guards against that.
     */
    private List<TiYouForm.DataBean.TankerTypeListBean> tankerTypeListBeenData;
    private List<TiYouForm.DataBean.OilStoreListBean> oilStoreListBeenData;
    /**
     * Starts empty rather than null, so opening the carrier dialog before the form loads shows an
     * empty list instead of failing.
     */
    private List<TiYouForm.DataBean.TransCompanyListBean> transCompanyListBeenData = new ArrayList<>();
    /**
     * Decides whether a delivery address is validated, whether send_address is sent blank, and the
     * "1"/"0" self-pickup value that toJson adds.
     */
    private boolean isSince;//是否为自提
    private TiYouForm tiYouForm;
    /**
     * tiyouOrderNum is the apply_order_no sent to the form request. customId is copied from the
     * response, and its emptiness is used to detect that the form has not loaded. orderId only
     * feeds the unfreeze request.
     */
    private String orderId, tiyouOrderNum, customId;
    /**
     * Pickup deadline string; a submitted time later than this is rejected.
     */
    private String jzDate;
    /**
     * When "1", the carrier row is shown and a carrier must be chosen before adding a vehicle;
     * otherwise the address picker is shown.
     */
    private String yporlp;
    /**
     * Parsed quantity kept in step with the quantity field; used only to match a tanker type.
     */
    private double tysl;
    private String tyl;
    private String store_id;//油库ID
    private String chengyunshang;
    private String chengyunshangID;//承运商ID
    private String belongFlag = "1";//车辆归属标识，自提为 3
    /**
     * Vehicle assigned by the server. It is shown and submitted only while flag1 is "0".
     */
    private TiYouForm.DataBean.TankerDataBean tankerDataBean;
    private String cheLiangType;
    /**
     * Set by initCheXing to the first tanker type whose load range holds the quantity. It stays 0
     * if nothing has matched, and is sent as a string, e.g. "0".
     */
    private int tanker_type;//选中车型
    /**
     * "0" lets the next form response fill every header field through init. Once onRestart or a
     * 6241 error sets it to "1", responses refresh only the volume fields through init1.
     */
    private String flag = "0";
    /**
     * "0" means the vehicle comes from the server's tanker_data. It becomes "1" once the user
     * picks a carrier, opens the vehicle picker or returns from it. From then on, refreshes leave the shown vehicle
     * alone and submission uses car instead.
     */
    private String flag1 = "0";
    /**
     * Vehicle returned by the picker. It is cleared when a carrier is chosen, and it supplies the
     * driver and plate fields on submission once flag1 is "1".
     */
    private JiChuCar car; //选择的车辆
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shehuicar_lp);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        boolean selfTake = getIntent().getExtras().getBoolean("shehuiziti");
        String type = getIntent().getExtras().getString("yporlp");
        orderId = getIntent().getExtras().getString("order_id");

        if (selfTake) {
            layoutTHCYS.setVisibility(View.GONE);
            mCustomTitle.setTitle("社会车辆自提");
            layoutAdr.setVisibility(View.GONE);
            belongFlag = "3";
        } else {
            mCustomTitle.setTitle("社会车辆配送");
            layoutCYS.setVisibility(View.GONE);
            layoutTHCYS.setVisibility(View.GONE);
            // In this case car starts as an empty object rather than null, so the flag1 "1"
            // submission path passes its null check with blank driver fields until a vehicle is
            // returned.
            if (type.equals("1")&&SHApplication.getInstance().getUser_2().getUser_type().equals("2")){
                textAddCar.setVisibility(View.VISIBLE);
                car = new JiChuCar();//防止空指针
            }else{
                textAddCar.setVisibility(View.VISIBLE);
            }
        }
        // Accepts only digits and a decimal point, so the text watcher mostly sees numeric text.
        eidtTYL.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        EdittextUtils.to3(eidtTYL);
        // The vehicle panel stays hidden until the form response or the picker provides a vehicle.
        carlinearLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        isSince = bundle.getBoolean("shehuiziti");
        tiyouOrderNum = bundle.getString("tiyou_order");
        yporlp = bundle.getString("yporlp");
        cheLiangType = getIntent().getExtras().getString("delivery_type");
        if (yporlp.equals("1")) {
            textXZDD.setVisibility(View.GONE);
            layoutTHCYS.setVisibility(View.VISIBLE);
        } else {
            textXZDD.setVisibility(View.VISIBLE);
            layoutCYS.setVisibility(View.GONE);
        }
        // Without an order number no request is sent, so customId stays null and the add-vehicle
        // button only shows the wait message.
        if (TextUtils.isEmpty(tiyouOrderNum)) {
            return;
        }
        requestBuyForm(tiyouOrderNum);
    }

    /**
     * 请求提油单信息
     *
     * @param tiyouOrderNum
     */
    private void requestBuyForm(String tiyouOrderNum) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("apply_order_no", tiyouOrderNum);

        okHttpHelper.post(Contants.API.TIYOUFORM, map, new SpotsCallback<TiYouForm>(this) {
                @Override
                public void onSuccess(String message, TiYouForm tiYouForm1) throws IOException {
                    tiYouForm = tiYouForm1;
                    jzDate = tiYouForm.getData().getTake_jzsj();
                    // A missing deadline becomes a far-future value, so the deadline check on
                    // submission only rejects times past that value.
                    if (TextUtils.isEmpty(jzDate)) {
                        jzDate = "2099-01-01 00:00";
                    }
                    customId = tiYouForm.getData().getCustomer_id();
                    oilStoreListBeenData = tiYouForm.getData().getOil_store_list();
                    tankerTypeListBeenData = tiYouForm.getData().getTanker_type_list();
                    transCompanyListBeenData = tiYouForm1.getData().getTrans_company_list();
                    tankerDataBean = tiYouForm1.getData().getTanker_data();
                    // Only while the user has not chosen or opened a vehicle: a server vehicle
                    // fills the panel and hides the add button; otherwise the panel is hidden and
                    // the add button shown.
                    if (flag1.equals("0")){
                        if (tankerDataBean != null && !tankerDataBean.equals("")){
                            carlinearLayout.setVisibility(View.VISIBLE);
                            textAddCar.setVisibility(View.GONE);
                            textCP.setText(tankerDataBean.getPlate_number());
                            textSC.setText(tankerDataBean.getCabin_count_name());
                            textCarType.setText(tankerDataBean.getTanker_type_name());
                            textDB.setText(tankerDataBean.getHas_pump_name());
                            textltd.setText(tankerDataBean.getTrans_company());
                            textJSY.setText("驾驶员：" + tankerDataBean.getDriver_name());
                            textPhone.setText("联系电话：" + tankerDataBean.getDriver_phone());
                            textIDCard.setText("证件号：" + tankerDataBean.getDriver_id());
                        }else{
                            carlinearLayout.setVisibility(View.GONE);
                            textAddCar.setVisibility(View.VISIBLE);
                        }
                    }
                    // The first load fills all header fields. Later loads after onRestart or a
                    // 6241 error only update the volumes, so a carrier picked from the dialog is
                    // not overwritten by the server's carrier.
                    if (flag.equals("0")) {
                        init();
                    }else{
                        init1();
                    }
                    // The first oil store is preselected while none is chosen yet, so refreshes
                    // after onRestart keep an earlier choice from the list. An empty list leaves
                    // the store untouched.
                    if (TextUtils.isEmpty(store_id) && oilStoreListBeenData.size() > 0) {
                        textTYYK.setText(oilStoreListBeenData.get(0).getStore_name());
                        store_id = oilStoreListBeenData.get(0).getStore_id();
                    }
                }
            });
    }

    /**
     * 初始化车型
     */
    private void initCheXing(double slt) {
        if (tankerTypeListBeenData == null) {
            return;
        }
        for (TiYouForm.DataBean.TankerTypeListBean tankerTypeListBean : tankerTypeListBeenData) {
            if (slt > tankerTypeListBean.getMin_loader() && slt <= tankerTypeListBean.getMax_loader()) {
                textCX.setText(tankerTypeListBean.getTanker_type_name());
                tanker_type = tankerTypeListBean.getTanker_type();
                break;
            }
        }
    }

    /**
     * 初始化控件值
     */
    private void init() {
        tvTHCYS.setText(tiYouForm.getData().getTrans_company_name());

        chengyunshangID = tiYouForm.getData().getTrans_company();//获取承运商信息，传递到选择车辆页面
        textKH.setText(tiYouForm.getData().getCustomer_name());
        textManager.setText(tiYouForm.getData().getManager_name());
        textPhoneNum.setText(tiYouForm.getData().getContact_tel());
        textLtd.setText(tiYouForm.getData().getAccept_branch());
        textTYDH.setText(tiYouForm.getData().getApply_order_no());
        textGMYP.setText(tiYouForm.getData().getBuy_oil_name());
        textPSDZ.setText(tiYouForm.getData().getBuy_address());
        textKCL.setText(FloatUtil.subZeroAndDot("" + tiYouForm.getData().getCan_order_volume()));
        textCGYK.setText(tiYouForm.getData().getBuy_store_name());//采购油库
        textCGYK.setText(tiYouForm.getData().getBuy_store_name());
        textDJYL.setText(tiYouForm.getData().getLa_frozen_volume());//冻结油量
    }
    /**
     * Refreshes only the orderable and frozen volumes, which can change after unfreezing or
     * another submission.
     */
    private void init1(){
        textKCL.setText(FloatUtil.subZeroAndDot("" + tiYouForm.getData().getCan_order_volume()));
        textDJYL.setText(tiYouForm.getData().getLa_frozen_volume());//冻结油量
    }

    @Override
    protected void initListener() {

        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //选择承运商方法
        layoutTHCYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names come from the carrier list in the same order, so the tapped index maps
                // straight back to the list in showOilStoreList10.
                showOilStoreList10(oilStoreListBeanListDataToArray10());
            }
        });

        textSDDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });

        textSDTIME.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeList();
            }
        });


        layoutTYYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (oilStoreListBeenData == null) {
                    ToastUtils.show(ShehuiCarLPActivity.this, "请等待数据加载完成");
                    return;
                }
                showOilStoreList(oilStoreListBeanListDataToArray());
            }
        });

        textXZDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the customer id to the address picker; the chosen address comes back
                // under request code ADDRESS.
                Intent intent = new Intent(ShehuiCarLPActivity.this, ShouHuoAdrActivity.class);
                intent.putExtra("customer_id", customId);
                startActivityForResult(intent,ActivitySign.Result.ADDRESS);
            }
        });

        textAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // customId is set only by the form response, so an empty value means the form,
                // including tiYouForm used below, has not arrived yet.
                if (TextUtils.isEmpty(customId)){
                    ToastUtils.show(ShehuiCarLPActivity.this,"请等待数据加载完成");
                    return;
                }
                if(yporlp.equals("1")){//承运商是必填项。
                    if (TextUtils.isEmpty(chengyunshangID)){
                        ToastUtils.show(ShehuiCarLPActivity.this,"请先选择承运商！");
                        return;
                    }
                }
                // Set before the picker opens, so even if the user backs out, later refreshes stop
                // restoring the server vehicle and submission reads car.
                flag1 = "1";
                Intent intent1 = new Intent(ShehuiCarLPActivity.this, SheHuiCarPSActivity.class);
                intent1.putExtra("customer_id", customId);
                intent1.putExtra("managerid", tiYouForm.getData().getManager_id());
                intent1.putExtra("shehuiziti", isSince);//是否为自提
                intent1.putExtra("belong_flag", belongFlag);//谁安排的车
                intent1.putExtra("transid", chengyunshangID);
                startActivityForResult(intent1,ActivitySign.Result.ADDCAR);
            }
        });

        eidtTYL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A trailing dot is dropped before parsing, so "12." gives 12.0 and a lone "."
                // gives an empty string and 0.
                if (s.length() > 0) {
                    String slSt = eidtTYL.getText().toString().trim();
                    String trim = slSt.substring(slSt.length() - 1, slSt.length());
                    if (trim.equals(".")) {
                        String st = slSt.substring(0, slSt.length() - 1);
                        slSt = st;
                    }
                    tysl = slSt.isEmpty() ? 0 : new Double(slSt);
                    initCheXing(tysl);
                } else {
                    // An empty field zeroes the quantity but leaves the matched tanker type as it
                    // was.
                    tysl = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //提交申请动作
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank plate text means no vehicle is shown. Otherwise the checks run in order:
                // delivery address, positive quantity, store, date, time, a time after now, and a
                // time no later than the deadline.
                String pNumber = textCP.getText().toString().trim();
                if (pNumber != null && !pNumber.equals("")) {
                    String adr = textPSDZ.getText().toString().trim();//输出配送地址
                    if (TextUtils.isEmpty(adr) && !isSince) {//自提不用校验
                        ToastUtils.show(ShehuiCarLPActivity.this, "请选择配送地址");
                        return;
                    }
                    tyl = eidtTYL.getText().toString().trim();//申请提油量
                    if (TextUtils.isEmpty(tyl)) {
                        ToastUtils.show(ShehuiCarLPActivity.this, "提油量必须大于0");
                        return;
                    }
                    if (new Double(eidtTYL.getText().toString().trim()) <= 0) {
                        ToastUtils.show(ShehuiCarLPActivity.this, "提油量必须大于0");
                        return;
                    }
                    String yk = textTYYK.getText().toString().trim();//提油油库
                    // The placeholder texts compared here and below must match the layout's
                    // initial texts, or an unset choice would pass.
                    if (yk.equals("请选择油库")) {
                        ToastUtils.show(ShehuiCarLPActivity.this, "请选择油库");
                        return;
                    }
                    String date = textSDDate.getText().toString().trim();//提油日期
                    if (date.equals("选择日期")) {
                        ToastUtils.show(ShehuiCarLPActivity.this, "请选择日期");
                        return;
                    }
                    if (textSDTIME.getText().toString().trim().equals("选择时间")) {
                        ToastUtils.show(ShehuiCarLPActivity.this, "请选择时间");
                        return;
                    }
                    // Joins the date from showDateDialog, such as an unpadded year-month-day, with
                    // a slot such as 08:00, and compares it in milliseconds with the clock and the
                    // deadline.
                    String d = textSDDate.getText().toString().trim() + " " + textSDTIME.getText().toString().trim();
                    if(TimeUtils.dateToTime(d) <= System.currentTimeMillis()){
                        ToastUtils.show(ShehuiCarLPActivity.this, "提油时间无效，请重新选择");
                        return;
                    }
                    if (TimeUtils.dateToTime(date+" "+textSDTIME.getText().toString().toString()) > TimeUtils.dateToTime(jzDate)) {
                        ToastUtils.show(ShehuiCarLPActivity.this, "提油时间不能大于截止时间");
                        return;
                    }
                    String beizhu = editBZ.getText().toString().trim();//备注
                    String tj=null;
                    // While flag1 is "0", the server vehicle supplies driver and plate. After the
                    // user picks a carrier or vehicle, car supplies them, and a car cleared by a
                    // carrier choice blocks submission.
                    if (flag1.equals("0")){
                        if (tankerDataBean != null && !tankerDataBean.equals("")){
                            tj = toJson("1", tiyouOrderNum, isSince ? "" : adr, tanker_type + "", tankerDataBean.getDriver_name(), tankerDataBean.getDriver_phone(), tankerDataBean.getDriver_id(), tankerDataBean.getPlate_number(), tyl, store_id, d, beizhu, chengyunshangID);
                        }
                    }else{
                        if (car == null) {//已选车辆被清除
                            ToastUtils.show(ShehuiCarLPActivity.this,"请选择车辆");
                            return;
                        }
                        tj = toJson("1", tiyouOrderNum, isSince ? "" : adr, tanker_type + "", car.getDriver_name(), car.getDriver_phone(), car.getDriver_id(), car.getPlate_number(), tyl, store_id, d, beizhu, chengyunshangID);
                    }
                    requestTiYou(tj);
                }else{
                    ToastUtils.show(ShehuiCarLPActivity.this,"请选择车辆");
                }
            }
        });

        //电话点击事件，拨打电话给驾驶员
        textDDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The phone view holds a label prefix, so it is stripped to leave only the number
                // to dial.
                String phoneNum = textPhone.getText().toString().replace("联系电话：", "").trim();
                PhoneUtils.startPhone(ShehuiCarLPActivity.this,phoneNum);
            }
        });

        //更换车辆
        textTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the add button, this does not set flag1 itself. onActivityResult sets it
                // only when the picker returns RESULT_OK.
                Intent intent = new Intent(ShehuiCarLPActivity.this,SheHuiCarPSActivity.class);
                intent.putExtra("customer_id", customId);
                intent.putExtra("managerid", tiYouForm.getData().getManager_id());
                intent.putExtra("shehuiziti", isSince);//是否为自提
                intent.putExtra("belong_flag", belongFlag);//谁安排的车
                intent.putExtra("transid", chengyunshangID);
                startActivityForResult(intent,ActivitySign.Result.ADDCAR);
            }
        });

    }

    /**
     * Sends the whole order as one JSON string under the key data. TiYouResultUtils handles a
     * success, and errors are shown to the user.
     */
    private void requestTiYou(String jsonStr) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("data", jsonStr);

        okHttpHelper.post(Contants.API.TIYOU, map, new SpotsCallback<TiYouResult>(this) {
            @Override
            public void onSuccess(String message, TiYouResult obj) throws IOException {
                TiYouResultUtils.dealResult(ShehuiCarLPActivity.this, obj);
            }

            @Override
            public void onError(String message,int s) {
                // Code 6241 shows a dialog with the server message that can lead to unfreezing. It
                // also sets flag so the refresh on return keeps the header and refreshes only the
                // volumes.
                if (s == 6241) {
                    flag = "1";
                    show("提示", message);
                }else{
                    ToastUtils.show(ShehuiCarLPActivity.this,message);
                }
            }

        });

    }

    /**
     * Posts dialog creation to the UI thread, so the network callback may call it from any thread.
     * The positive button starts the type 5 request.
     */
    private void show(final String title, final String msg) {

        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(ShehuiCarLPActivity.this)
                        .setTitle(title)
                        .setMessage(msg)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("去解冻", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                request(5, customId, orderId);
                            }
                        })
                        .create()
                        .show();
            }
        });

    }

    /**
     * Posts type, customer and order ids, then opens KunLunBankActivity, passing the success
     * message as its url extra.
     */
    private void request(int type, String customerId, String order_id) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("customer_id", customerId);
        map.put("order_id", order_id);

        okHttpHelper.post(Contants.API.CAIWUH5, map, new SpotsCallback<KunLunBankForm>(this) {
                    @Override
                    public void onSuccess(String message, KunLunBankForm kunLunBankForm) throws IOException {
                        Intent intent = new Intent(ShehuiCarLPActivity.this, KunLunBankActivity.class);
                        intent.putExtra("url", message);
                        startActivity(intent);
                    }
                });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        flag = "1";
        requestBuyForm(tiyouOrderNum);
    }

    /**
     * Opens on today's date and blocks earlier days with a minimum of now minus five seconds. The
     * result is written without zero padding, e.g. month index 0 becomes "1".
     */
    private void showDateDialog() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int monthOfYear = c.get(Calendar.MONTH);
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);

        View v = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) v.findViewById(R.id.dialog_pcenter_dp);
        datePicker.setMinDate(System.currentTimeMillis() - 5000);// 只能大于的当前的时间，
        datePicker.init(year, monthOfYear, dayOfMonth, null);
        datePicker.setMinDate(System.currentTimeMillis() - 5000);// 只能大于的当前的时间，

        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("选择日期")
                .setView(v)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textSDDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                    }
                })
                .show();
    }

    /**
     * Writes every wheel change straight to the time field without zero padding, e.g. 8 and 5 give
     * "8:5"; the only button just closes the dialog.
     */
    private void showTimeDialog() {
        View v = View.inflate(this, R.layout.dialog_time, null);
        TimePicker timePicker = (TimePicker) v.findViewById(R.id.dialog_tp);
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                textSDTIME.setText(hourOfDay + ":" + minute);
            }
        });
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("选择时间")
                .setView(v)
                .setNegativeButton("确认", null)
                .show();
    }

    //选择承运商
    private void showOilStoreList10(String[] strArr) {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("选择承运商")
                .setItems(strArr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TiYouForm.DataBean.TransCompanyListBean transCompanyListBean = transCompanyListBeenData.get(which);
                        tvTHCYS.setText(transCompanyListBean.getCompany_name());
                        chengyunshangID = transCompanyListBean.getCompany_id();//承运商ID
                        car = null;
                        flag1 = "1";
                        carlinearLayout.setVisibility(View.GONE);
                        textAddCar.setVisibility(View.VISIBLE);
                    }
                })
                .show();
    }
    /**
     * Builds carrier names in list order; an empty list gives an empty array.
     */
    private String[] oilStoreListBeanListDataToArray10() {
        int size = transCompanyListBeenData.size();

        String[] strArr = new String[size];
        for (int i = 0; i < size; i++) {
            strArr[i] = transCompanyListBeenData.get(i).getCompany_name();
        }

        return strArr;
    }

    /**
     * The tapped index reads the oil store list directly, so it depends on the array coming from
     * that same list.
     */
    private void showOilStoreList(String[] strArr) {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("选择油库")
                .setItems(strArr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TiYouForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeenData.get(which);
                        textTYYK.setText(oilStoreListBean.getStore_name());
                        store_id = oilStoreListBean.getStore_id();
                    }
                })
                .show();
    }

    /**
     * Fails if the store list is still null, so its caller checks for that first.
     */
    private String[] oilStoreListBeanListDataToArray() {
        int size = oilStoreListBeenData.size();

        String[] strArr = new String[size];
        for (int i = 0; i < size; i++) {
            strArr[i] = oilStoreListBeenData.get(i).getStore_name();
        }

        return strArr;
    }

    /**
     * Wraps the fields in a TiYouSH, adds "1" or "0" for self pickup from isSince, and serializes
     * it with JSONUtil.
     */
    private String toJson(String money_flag, String apply_order_no, String send_address, String tanker_type,
                                        String driver_name, String driver_phone, String driver_id, String plate_number,
                                        String apply_volume, String store_id, String take_time, String apply_remark,
                                        String trans_company_id) {
        TiYouSH car = new TiYouSH(money_flag, apply_order_no, send_address, tanker_type,
                driver_name, driver_phone, driver_id, plate_number,
                apply_volume, store_id, take_time, apply_remark,
                isSince ? "1" : "0",trans_company_id);
        return JSONUtil.toJSON(car);
    }

    /**
     * Fifteen hourly slots from 08:00 to 22:00, shown by showTimeList. They are zero-padded,
     * unlike the date text.
     */
    String time[] = {"08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00"};

    /**
     * Request code ADDCAR comes from both vehicle buttons and ADDRESS from the address picker;
     * results other than RESULT_OK are ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code ADDCAR comes from both the add-vehicle and change-vehicle actions. flag1 is set
        // even if no car comes back, so a refresh will no longer restore the server's vehicle.
        if (requestCode == ActivitySign.Result.ADDCAR && resultCode == RESULT_OK) {
            flag1 = "1";
            carlinearLayout.setVisibility(View.VISIBLE);
            textAddCar.setVisibility(View.GONE);
            // If the extras hold no car, the panel is shown with whatever text it held before, and
            // car becomes null, so submission will ask for a vehicle.
            car = (JiChuCar)data.getExtras().getSerializable("car");
            if (car != null){
                textCP.setText(car.getPlate_number());
                textSC.setText(car.getCabin_count_name());
                textCarType.setText(car.getTanker_type_name());
                textDB.setText(car.getHas_pump_name());
                textltd.setText(car.getTrans_company());
                textJSY.setText("驾驶员：" + car.getDriver_name());
                textPhone.setText("联系电话：" + car.getDriver_phone());
                textIDCard.setText("证件号：" + car.getDriver_id());
            }
        }
        //返回地址处理
        if (requestCode == ActivitySign.Result.ADDRESS && resultCode == RESULT_OK) {
            String address = data.getExtras().getString("address");
            textPSDZ.setText(address);
        }

    }

    /**
     * Fills the time field with the tapped slot, in the zero-padded form the submission time
     * string uses.
     */
    private void showTimeList() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("选择时间")
                .setItems(time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textSDTIME.setText(time[which]);
                    }
                })
                .show();
    }
}
