/*
 * Loads an order form from the server by the host activity's order number, fills the customer,
 * volume and car views from it, and lets the user pick a date, an hour slot, a depot, a volume and
 * a car before posting a submission as JSON. requestBuyForm runs from init and again from onResume
 * when the host's flag is "1"; handlers that need customer data wait until customId is filled by
 * that response. flag1 decides whose car is used: "0" means the car in the form's tanker data, "1"
 * means the car returned by the car picker. A server error 6241 offers a finance page, and opening
 * it sets the host flag so the form is reloaded on return.
 */
package com.ixbero.shihua.fragment.pcenter.tiyou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.kunlunbank.KunLunBankActivity;
import com.ixbero.shihua.activity.pcenter.car.SheHuiCarPSActivity;
import com.ixbero.shihua.activity.pcenter.tiyou.NewZTQiangDanActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.bean.KunLunBankForm;
import com.ixbero.shihua.bean.NewZTQiangDan;
import com.ixbero.shihua.bean.TiYouForm;
import com.ixbero.shihua.bean.TiYouResult;
import com.ixbero.shihua.fragment.helper.BaseFragment;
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

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_tiyou_ziti)
public class TiYouZitiFragment extends BaseFragment{
    /**
     * Host activity, cast in init; its yporlp, flag, tiyouOrderNum0 and orderId are read here, and
     * flag is also written by request.
     */
    private NewZTQiangDanActivity context;
    @ViewInject(R.id.ac_shehuicar_tiyouyk_rl)
    private RelativeLayout layoutTYYK;
    @ViewInject(R.id.ac_shehuicar_songdadate)
    private TextView textSDDate;
    @ViewInject(R.id.ac_shehuicar_songdatime)
    private TextView textSDTIME;
    @ViewInject(R.id.ac_shehuicar_addcar)
    private TextView textAddCar;
    /**
     * Numeric volume parsed from eidtTYL on every text change; it is 0.0 when the field is empty
     * or holds only a dot, and submit requires it to be above zero.
     */
    private double tysl;
    /**
     * Raw trimmed volume text captured at submit and sent in the JSON as typed, not the parsed
     * tysl.
     */
    private String tyl;
    @ViewInject(R.id.ac_shehuicar_kecunliang)
    private TextView textKCL;
    @ViewInject(R.id.ac_shehuicar_phone)
    private TextView textPhone;
    @ViewInject(R.id.ac_shehuicar_tiyouyk)
    private TextView textTYYK;
    @ViewInject(R.id.ac_shehuicar_idcard)
    private TextView textIDCard;
    @ViewInject(R.id.ac_shehuicar_jiashiyuan)
    private TextView textJSY;
    @ViewInject(R.id.ac_shehuicar_dongjieyouliang)
    private TextView textDJYL;
    @ViewInject(R.id.ac_shehuicar_dadianhua)
    private TextView textDDH;
    @ViewInject(R.id.ac_shehuicar_manager)
    private TextView textManager;
    @ViewInject(R.id.ac_shehuicar_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_shehuicar_kehu)
    private TextView textKH;
    @ViewInject(R.id.ac_shehuicar_jigou)
    private TextView textLtd;
    @ViewInject(R.id.ac_shehuicar_tiyounum)
    private TextView textTYDH;
    @ViewInject(R.id.ac_shehuicar_sc)
    private TextView textSC;
    @ViewInject(R.id.ac_shehuicar_cx)
    private TextView textCarType;
    @ViewInject(R.id.ac_shehuicar_db)
    private TextView textDB;
    @ViewInject(R.id.ac_shehuicar_chepai)
    private TextView textCP;
    @ViewInject(R.id.ac_shehuicar_goumai_youpin)
    private TextView textGMYP;
    @ViewInject(R.id.ac_shehuicar_car_type)
    private TextView textCX;
    @ViewInject(R.id.ac_shehuicar_caigouyk)
    private TextView textCGYK;
    @ViewInject(R.id.ac_shehuicar_tihuan)
    private TextView textTH;
    @ViewInject(R.id.ac_shehuicar_beizhu)
    private EditText editBZ;
    @ViewInject(R.id.ac_shehuicar_btn)
    private Button mOk;
    /**
     * Null until the first successful form response; replaced on each reload.
     */
    private TiYouForm tiYouForm;
    private List<TiYouForm.DataBean.OilStoreListBean> oilStoreListBeenData;
    private List<TiYouForm.DataBean.TankerTypeListBean> tankerTypeListBeenData;
    private List<TiYouForm.DataBean.TransCompanyListBean> transCompanyListBeenData = new ArrayList<>();
    /**
     * Set by initCheXing from the first matching load range; if no range ever matches it stays 0
     * and is still sent as the car type.
     */
    private int tanker_type;
    private String customId;
    private String belongFlag = "1";
    /**
     * Preselected as the first depot on every form load and replaced when the user picks from the
     * depot dialog.
     */
    private String store_id;
    private boolean isSince;
    /**
     * Car returned by the picker; also created empty in init for one user case so later reads of
     * it have an object.
     */
    private JiChuCar car;
    /**
     * "0" until the user opens the car picker or a car comes back; while "0", reloads refill the
     * car views from the form's tanker data.
     */
    private String flag1 ="0";
    private String tiyouOrderNum;
    private String orderId;
    @ViewInject(R.id.ac_shehuicar_tiyouliang)
    private EditText eidtTYL;
    /**
     * Deadline text from the form, or "2099-01-01 00:00" when empty; submit rejects a chosen time
     * later than this.
     */
    private String jzDate;
    @ViewInject(R.id.ac_shehuicar_ll)
    private LinearLayout carlinearLayout;
    /**
     * Fifteen whole-hour slots from 08:00 to 22:00 offered by showTimeList; the chosen text is
     * appended to the date at submit.
     */
    String[] time ={"08:00","09:00","10:00","11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00","19:00","20:00","21:00","22:00"};
    private TiYouForm.DataBean.TankerDataBean tankerDataBean;
    @ViewInject(R.id.fg_tiyou_car_ltd)
    private TextView textltd;
    private String yporlp;
    private String cheLiangType;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the @ContentView layout and binds every @ViewInject field, so those
        // fields are null before this returns.
        View view = x.view().inject(this, inflater, container);
        return view;
    }

    @Override
    public void init() {
        // Host must be a NewZTQiangDanActivity, otherwise this cast throws; every later read of
        // context depends on it.
        context = (NewZTQiangDanActivity) getActivity();
        // When the host's yporlp is "1" and the user type is "2" the add-car link starts hidden,
        // but a form response without tanker data can make it visible again.
        if(context.yporlp.equals("1")&&SHApplication.getInstance().getUser_2().getUser_type().equals("2")){
            textAddCar.setVisibility(View.GONE);
            car = new JiChuCar();
        }else{
            textAddCar.setVisibility(View.VISIBLE);
        }
        // Volume accepts digits with a decimal point; EdittextUtils.to3 is applied on top.
        eidtTYL.setInputType(InputType.TYPE_CLASS_NUMBER|InputType.TYPE_NUMBER_FLAG_DECIMAL);
        EdittextUtils.to3(eidtTYL);
        // Car block stays hidden until either the form's tanker data or a picked car fills it.
        carlinearLayout.setVisibility(View.GONE);
        tiyouOrderNum = context.tiyouOrderNum0;
        orderId = context.orderId;
        // Fires the form request and attaches listeners immediately, before the response arrives.
        initData();
        initListener();
    }
    private void initData() {
        requestBuyForm(tiyouOrderNum);
    }


    /**
     * Posts apply_order_no and, on success, stores the form, deadline, customer id, depot,
     * tanker-type and transport-company lists, then fills views according to flag1 and the host
     * flag.
     */
    private void requestBuyForm(String tiyouOrderNum) {
        HashMap<String ,Object> map = new HashMap<>();
        map.put("apply_order_no",tiyouOrderNum);
        okHttpHelper.post(Contants.API.TIYOUFORM,map,new SpotsCallback<TiYouForm>(getActivity()){

            @Override
            public void onSuccess(String message, TiYouForm result) throws IOException {
                // A response without data leaves every earlier value in place.
                if(result.getData() == null){
                    return;
                }
                tiYouForm = result;
                jzDate = tiYouForm.getData().getTake_jzsj();//截至时间
                if(TextUtils.isEmpty(jzDate)){
                    jzDate = "2099-01-01 00:00";//没有截止时间时默认设置为2099年
                }
                customId = result.getData().getCustomer_id();
                oilStoreListBeenData = result.getData().getOil_store_list();
                tankerTypeListBeenData = result.getData().getTanker_type_list();
                transCompanyListBeenData = result.getData().getTrans_company_list();
                tankerDataBean = tiYouForm.getData().getTanker_data();//车辆信息
                // Guarded by flag1 so a reload never overwrites a car the user has picked.
                if(flag1.equals("0")){
                    if(tankerDataBean==null||tankerDataBean.equals("")){
                        carlinearLayout.setVisibility(View.GONE);
                        textAddCar.setVisibility(View.VISIBLE);
                    }else{
                        carlinearLayout.setVisibility(View.VISIBLE);
                        textAddCar.setVisibility(View.GONE);
                        textCP.setText(tankerDataBean.getPlate_number());
                        textSC.setText(tankerDataBean.getCabin_count_name());
                        textCarType.setText(tankerDataBean.getTanker_type_name());
                        textDB.setText(tankerDataBean.getHas_pump_name());
                        textltd.setText(tankerDataBean.getTrans_company());
                        textJSY.setText("驾驶员："+tankerDataBean.getDriver_name());
                        textPhone.setText("联系电话："+tankerDataBean.getDriver_phone());
                        textIDCard.setText("证件号："+tankerDataBean.getDriver_id());
                    }
                }

                // Host flag "0" fills all header fields; any other value refreshes only the
                // orderable and frozen volumes, as after returning from the finance page.
                if(context.flag.equals("0")){
                    initView();
                }else{
                    initView1();
                }
                // Resets the depot to the first entry on every load, so a depot picked before a
                // reload is replaced.
                if(oilStoreListBeenData.size()>0){
                    textTYYK.setText(oilStoreListBeenData.get(0).getStore_name());
                    store_id = oilStoreListBeenData.get(0).getStore_id();
                }
            }
        });
    }
    /**
     * Picks the first tanker type whose range (min, max] contains the volume; e.g. with ranges
     * (0,10] and (10,20], 10 selects the first and 10.5 the second. With no match, textCX and
     * tanker_type keep their previous values.
     */
    private void initCheXing(double tysl) {
        for (TiYouForm.DataBean.TankerTypeListBean bean : tankerTypeListBeenData) {
            if (tysl > bean.getMin_loader() && tysl <= bean.getMax_loader()) {
                textCX.setText(bean.getTanker_type_name());//车型
                tanker_type = bean.getTanker_type();
                break;
            }
        }

    }
    /**
     * Full header fill from the loaded form; only called when the host flag is "0".
     */
    private void initView(){
        textKH.setText(tiYouForm.getData().getCustomer_name());
        textManager.setText(tiYouForm.getData().getManager_name());
        textPhoneNum.setText(tiYouForm.getData().getContact_tel());
        textLtd.setText(tiYouForm.getData().getAccept_branch());
        textTYDH.setText(tiYouForm.getData().getApply_order_no());
        textGMYP.setText(tiYouForm.getData().getBuy_oil_name());
        textKCL.setText(FloatUtil.subZeroAndDot(""+(tiYouForm.getData().getCan_order_volume())));
        textCGYK.setText(tiYouForm.getData().getBuy_store_name());
        textDJYL.setText(tiYouForm.getData().getLa_frozen_volume());
    }
    /**
     * Partial refresh used when the host flag is not "0"; the other header views keep what they
     * showed before.
     */
    private void initView1(){
        textKCL.setText(FloatUtil.subZeroAndDot(""+(tiYouForm.getData().getCan_order_volume())));
        textDJYL.setText(tiYouForm.getData().getLa_frozen_volume());
    }

    private void initListener() {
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
                // Names array is rebuilt from the current depot list on each click, so it matches
                // whatever the last load returned.
                showOilStoreList(oilStoreListBeanListDataToArray());
            }
        });
        textAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // customId is empty until the form response arrives, so the picker is not opened
                // before the form loads.
                if(TextUtils.isEmpty(customId)){
                    ToastUtils.show(getActivity(),"请等待当前表单完成");
                    return;
                }
                // Switches to the picked-car mode before any result returns, so from now on
                // reloads leave the car views alone and submit reads driver data from car.
                flag1 = "1";
                Intent intent = new Intent(getActivity(),SheHuiCarPSActivity.class);
                intent.putExtra("customer_id",customId);
                intent.putExtra("managerid",tiYouForm.getData().getManager_id());
                intent.putExtra("shehuiziti",true);
                intent.putExtra("belong_flag",belongFlag);
                startActivityForResult(intent,ActivitySign.Result.ADDCAR);
            }
        });
        eidtTYL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Strips one trailing dot so that "12." parses as 12 while typing; a lone "."
                // becomes empty and sets tysl to 0.0 without updating the car type.
                if(s.length()>0){
                    String input = eidtTYL.getText().toString().trim();
                    String substring = input.substring(input.length()-1,input.length());
                    if(substring.equals(".")){
                        input = input.substring(0,input.length()-1);
                    }
                    if(input.length()==0){
                        tysl = 0.0;
                        return;
                    }
                    // Each parsed value immediately re-selects the tanker type through
                    // initCheXing.
                    tysl = new Double(input);
                    initCheXing(tysl);
                }else{
                    tysl = 0.0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks run in a fixed order, each showing a toast and stopping at the first
                // failure: car plate, volume text, positive volume, depot, date, time, time in the
                // future, time within the deadline.
                String cp = textCP.getText().toString().trim();
                if(cp==null||cp.equals("")){
                    ToastUtils.show(getActivity(),"请选择车辆");
                    return;
                }
                tyl = eidtTYL.getText().toString().trim();
                if(TextUtils.isEmpty(tyl)){
                    ToastUtils.show(getActivity(),"提油量必须大于0");
                    return ;
                }
                if(tysl<=0){
                    ToastUtils.show(getActivity(),"提油量必须大于0");
                    return ;
                }
                // Depot, date and time are detected as unselected by comparing against their
                // placeholder texts, so changing those texts in the layout changes these checks.
                if(textTYYK.getText().toString().trim().equals("请选择油库")){
                    ToastUtils.show(getActivity(),"请选择油库");
                    return;
                }
                String eddate = textSDDate.getText().toString().trim();
                if(eddate.equals("选择日期")){
                    ToastUtils.show(getActivity(),"请选择日期");
                    return;
                }
                if(textSDTIME.getText().toString().trim().equals("选择时间")){
                    ToastUtils.show(getActivity(),"请选择时间");
                    return;
                }
                // Date and hour are joined with a space into the value parsed here and also sent
                // as take_oil_date.
                String yyyy_MM_dd = textSDDate.getText().toString().trim()+" "+textSDTIME.getText().toString().trim();
                // Time must be strictly later than now; a slot equal to the current instant is
                // rejected.
                if(TimeUtils.dateToTime(yyyy_MM_dd)<=System.currentTimeMillis()){
                    ToastUtils.show(getActivity(),"提油时间无效，请重新选择");
                    return;
                }
                long s = TimeUtils.dateToTime(eddate+" "+textSDTIME.getText().toString().toString());
                long s1 = TimeUtils.dateToTime(jzDate);
                // Equal to the deadline is allowed; only later times are rejected.
                if(s>s1){
                    ToastUtils.show(getActivity(),"提油时间不能大于截止时间");
                    return;
                }
                String json = null;
                String bz = editBZ.getText().toString().trim();
                // In form-car mode the JSON is built only when tanker data exists; in picked-car
                // mode it always uses car, which onActivityResult or init set.
                if(flag1.equals("0")){
                    if(tankerDataBean!=null&&!tankerDataBean.equals("")){
                        // Sends "1" as the flag, an empty accept branch and the derived
                        // tanker_type as text alongside the driver, plate, volume, depot, time,
                        // remark and order id.
                        json = toJson("1",tiyouOrderNum,"",""+tanker_type,tankerDataBean.getDriver_name(),tankerDataBean.getDriver_phone(),
                                tankerDataBean.getDriver_id(),tankerDataBean.getPlate_number(),tyl,store_id,yyyy_MM_dd,bz,orderId);
                    }
                }else{
                    json = toJson("1",tiyouOrderNum,"",""+tanker_type,car.getDriver_name(),car.getDriver_phone(),
                            car.getDriver_id(),car.getPlate_number(),tyl,store_id,yyyy_MM_dd,bz,orderId);
                }

                requestTiYou(json);
            }
        });
        textDDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the label prefix added when the car was shown, leaving only the driver's
                // number to dial.
                String phone = textPhone.getText().toString().replace("联系电话：", "").trim();
                PhoneUtils.startPhone(getActivity(),phone);
            }
        });
        // Replacing the car uses the same request code ADDCAR as adding one, so the result goes
        // through the same handler in onActivityResult.
        textTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike the add-car link, this neither checks customId nor sets flag1; flag1
                // becomes "1" only if the picker returns RESULT_OK.
                Intent i = new Intent(getActivity(),SheHuiCarPSActivity.class);
                i.putExtra("customer_id",customId);
                i.putExtra("managerid",tiYouForm.getData().getManager_id());
                i.putExtra("shehuiziti",true);
                i.putExtra("belong_flag",belongFlag);
                startActivityForResult(i,ActivitySign.Result.ADDCAR);
            }
        });
    }
    /**
     * Posts the submission JSON under the "data" key; a success result is handed to
     * TiYouResultUtils.dealResult with the host activity.
     */
    private void requestTiYou(String json) {
        HashMap<String ,Object> map = new HashMap<>();
        map.put("data",json);
        okHttpHelper.post(Contants.API.TIYOUV2,map,new SpotsCallback<TiYouResult>(getActivity()){

            @Override
            public void onSuccess(String message, TiYouResult result) throws IOException {
                TiYouResultUtils.dealResult(context,result);
            }

            @Override
            public void onError(String message,int code) {
                // Error code 6241 opens a dialog whose positive button leads to the finance page;
                // any other error is only toasted.
                if(code==6241){
                    show("提示",message);
                }else{
                    ToastUtils.show(context,message);
                }
            }
        });
    }
    /**
     * Builds the dialog on the host activity's UI thread; the positive button calls request with
     * type 5 for the current customer and order.
     */
    private void show(final String title, final String message){
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog
                        .Builder(getActivity())
                        .setTitle(title)
                        .setMessage(message)
                        .setNegativeButton("取消",null)
                        .setPositiveButton("去解冻", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                request(5,customId,orderId);
                            }
                        })
                        .create()
                        .show();
            }
        });
    }
    /**
     * 请求财务页面地址，type=5 时跳转解冻
     * @param type
     * @param customId 客户id
     */
    private void request(int type, String customId,String order_id){
        // On success sets the host flag to "1" before opening KunLunBankActivity with the response
        // message as its URL, so onResume reloads the form when the user comes back.
        HashMap<String ,Object> map = new HashMap<>();
        map.put("type",type);
        map.put("customer_id",customId);//客户customId
        map.put("order_id",order_id);
        okHttpHelper.post(Contants.API.CAIWUH5,map,new SpotsCallback<KunLunBankForm>(context){

            @Override
            public void onSuccess(String message, KunLunBankForm result) throws IOException {
                context.flag = "1";
                Intent intent = new Intent(context,KunLunBankActivity.class);
                intent.putExtra("url",message);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Initial load comes from init; this reload only happens once the host flag is "1", and
        // then on every later resume.
        if(context.flag.equals("1")){
            requestBuyForm(tiyouOrderNum);
        }
    }

    private void showDateDialog(){
        Calendar calendar = Calendar.getInstance();
        int y = calendar.get(Calendar.YEAR);
        int m = calendar.get(Calendar.MONTH);
        int d = calendar.get(Calendar.DAY_OF_MONTH);
        View view = View.inflate(getActivity(),R.layout.dialog_date,null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        // Minimum date is set a few seconds before now so today remains the earliest selectable
        // day.
        datePicker.setMinDate(System.currentTimeMillis()-5000);
        datePicker.init(y, m, d, null);

        datePicker.setMinDate(System.currentTimeMillis()-5000);
        new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setTitle("选择日期")
                .setView(view)
                .setNegativeButton("取消",null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months are zero-based, hence the +1; month and day are
                        // written without zero padding.
                        textSDDate.setText(datePicker.getYear()+"-"+(datePicker.getMonth()+1)+"-"+datePicker.getDayOfMonth());
                    }
                })
                .show();
    }
    /**
     * Writes hour and minute without zero padding each time the picker changes; the dialog's only
     * button just closes it.
     */
    private void showTimeDialog() {
        View view = View.inflate(getActivity(), R.layout.dialog_time, null);
        final TimePicker timePicker = (TimePicker) view.findViewById(R.id.dialog_tp);
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener()
        {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute)
            {
                textSDTIME.setText(hourOfDay+":"+minute);
            }
        });
        new android.support.v7.app.AlertDialog.Builder(getActivity())
                .setTitle("选择时间")
                .setView(view)
                .setNegativeButton("确认",null)
                .show();
    }
    private void showOilStoreList(String[] oilStoreNameList){
        new android.support.v7.app.AlertDialog
                .Builder(getActivity())
                .setTitle("选择油库")
                .setItems(oilStoreNameList, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Dialog item index maps straight to the depot list because the names
                        // array was built from it in the same order.
                        TiYouForm.DataBean.OilStoreListBean bean = oilStoreListBeenData.get(which);
                        textTYYK.setText(bean.getStore_name());
                        store_id = bean.getStore_id();
                    }
                }).show();
    }

    private String[] oilStoreListBeanListDataToArray() {
        // A null depot list yields an empty array rather than an exception.
        int size = oilStoreListBeenData == null ? 0 : oilStoreListBeenData.size();
        String[] array = new String[size];
        TiYouForm.DataBean.OilStoreListBean bean;
        for (int i=0;i<size;i++) {
            bean = oilStoreListBeenData.get(i);
            array[i] = bean.getStore_name();
        }
        return array;
    }
    private String toJson(String flag,String tiyouorderId,String accept_branch,String car_type,String driver_name,String driver_phone,
                          String driver_idcard,String chepai,String ty_volume,String depot_id,String take_oil_date,
                          String remark,String orderid) {
        // Adds two fixed values, "1" and "0", before the order id when building the payload, then
        // serializes it with JSONUtil.
        NewZTQiangDan ztQiangdan = new NewZTQiangDan(flag,tiyouorderId,accept_branch,car_type,driver_name,driver_phone,
                driver_idcard,chepai,ty_volume,depot_id,take_oil_date,
                remark,"1","0",orderid);
        return JSONUtil.toJSON(ztQiangdan);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the ADDCAR request with RESULT_OK is handled; cancelled pickers leave the views and
        // flag1 as they were.
        switch (requestCode){
            case ActivitySign.Result.ADDCAR:
                switch (resultCode){
                    case Activity.RESULT_OK:
                        flag1 = "1";
                        // Car block is shown before the extra is read, so if no "car" extra is
                        // present the block appears with its previous texts.
                        carlinearLayout.setVisibility(View.VISIBLE);
                        textAddCar.setVisibility(View.GONE);
                        Bundle bundle = data.getExtras();
                        car = (JiChuCar) bundle.getSerializable("car");
                        if(car!=null){
                            textCP.setText(car.getPlate_number());//车牌
                            textSC.setText(car.getCabin_count_name());//舱型
                            textCarType.setText(car.getTanker_type_name());//车型
                            textDB.setText(car.getHas_pump_name());//泵
                            textltd.setText(car.getTrans_company());
                            textJSY.setText("驾驶员："+car.getDriver_name());//驾驶员
                            textPhone.setText("联系电话："+car.getDriver_phone());//电话
                            textIDCard.setText("证件号："+car.getDriver_id());//证件号
                        }
                        break;
                }
                break;
        }
    }
    private void showTimeList() {
        new android.support.v7.app.AlertDialog
                .Builder(getActivity())
                .setTitle("选择时间")
                .setItems(time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Writes the chosen slot text as is, so every time sent is a whole hour in
                        // HH:mm form.
                        textSDTIME.setText(time[which]);
                    }
                }).show();
    }
}
