/*
 * Lets an approver review one fuel-pickup order inside its host screen and then approve, reject or
 * revoke it. On start it copies the order's vehicle, carrier, carrier choices and arrival date
 * from the host's loaded form into local fields and views. It then shows only the action buttons
 * that the host's action value allows. The user can change the date, the hourly time slot, the
 * carrier or the vehicle, and a carrier change clears the vehicle. Each button builds a JSON
 * payload and posts it with the host's order ids; on success the registered list screens refresh
 * and the host closes.
 */
package com.ixbero.shihua.fragment.pcenter.tiyou;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.car.YunshuLtdPSActivity;
import com.ixbero.shihua.activity.pcenter.tiyou.shenpi.TiYouDaiBanShenHeActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.bean.TiYouShenPiForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.PhoneUtils;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * The layout is inflated and the annotated views are bound by xUtils in createView, so every view
 * field below is filled only after that injection.
 */
@ContentView(R.layout.fragment_tiyou_shenpi7)
public class TiYouShenPiFragment6 extends BaseFragment {

    // title
    @ViewInject(R.id.fg_tiyou_car_ll)
    private LinearLayout carlinearLayout;
    @ViewInject(R.id.fg_tiyou_car_chepai)
    private TextView textCP;        // 车牌
    @ViewInject(R.id.fg_tiyou_car_sc)
    private TextView textSC;        // 仓舱
    @ViewInject(R.id.fg_tiyou_car_shuliang)
    private TextView textSL;        // 数量
    @ViewInject(R.id.fg_tiyou_car_db)
    private TextView textDB;        // 是否带泵
    @ViewInject(R.id.fg_tiyou_car_ltd)
    private TextView textLtd;       // 承运商
    @ViewInject(R.id.fg_tiyou_car_jiashiyuan)
    private TextView textJSY;       // 驾驶员
    @ViewInject(R.id.fg_tiyou_car_phone)
    private TextView textPhone;     // 电话号码
    @ViewInject(R.id.fg_tiyou_car_idcard)
    private TextView textIdCard;     // 身份证号
    @ViewInject(R.id.fg_tiyou_car_dadianhua)
    private TextView textDDH;       // 打电话

    //title 操作承运商 和 添加车辆
    @ViewInject(R.id.ac_shehuicar_thcys_rl)
    private RelativeLayout layoutTHCYS;
    @ViewInject(R.id.ac_shehuicar_thcys)
    private TextView textCYS;   // 承运商
    @ViewInject(R.id.fg_shenpi_tiyou_caozuo)
    private TextView textCZ;    // 操作承运商
    @ViewInject(R.id.fg_shenpi_tiyou_sddate)
    private TextView textSDDate;// 日期
    @ViewInject(R.id.fg_shenpi_tiyou_sdtime)
    private TextView textSDTime;// 时间
    @ViewInject(R.id.fg_shenpi_tiyou_addcar)
    private TextView textAddCar;   // 添加车辆
    @ViewInject(R.id.fg_tiyou_car_tihuan)
    private TextView textTH; //替换车辆

    // content
    @ViewInject(R.id.fg_shenpi_tiyou_yijian)
    private EditText textYijian;// 意见

    // 操作
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;   // 同意
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;     // 不同意
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;     // 撤销



    /**
     * Host activity, cast in init; its form, ids and action are read throughout, so this fragment
     * works only inside that activity.
     */
    private TiYouDaiBanShenHeActivity context;


    /**
     * Copied from the host in initData and passed to isShow with 0, 1 and 2 to decide which of the
     * approve, reject and revoke buttons are visible.
     */
    private int action;
    /**
     * Working copy of the vehicle that toJson sends. It is seeded from the form's car info,
     * replaced by the vehicle picker's result and set to null when another carrier is chosen, so
     * the approve payload then carries empty vehicle fields.
     */
    private JiChuCar car = new JiChuCar();
    /**
     * Carrier choices from the form's reserve list; the carrier dialog's item index points
     * straight into this list, so its order must match the array built from it.
     */
    private List<TiYouShenPiForm.DataBean.ReserveListBean> carInfoBeanList=new ArrayList<>();
    /**
     * Current carrier id, starting as the form's real carrier. It is sent as transid to the
     * vehicle picker and as trans_id in both payloads, and is overwritten when a carrier is
     * picked.
     */
    private String chengyunshangID;
    /**
     * 选择时间
     */
    String[] time = {
            "08:00", "09:00", "10:00", "11:00","12:00","13:00", "14:00", "15:00", "16:00",
            "17:00", "18:00", "19:00","20:00","21:00","22:00",
    };

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout named by @ContentView and fills every @ViewInject field before init
        // runs.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // initData must run before initView because initView reads the action and car that
        // initData fills; the listeners are attached last.
        this.context = (TiYouDaiBanShenHeActivity) getActivity();
        //数据状态
        initData();
        //页面显示
        initView();
        initLisener();
    }

    private void initLisener() {
        // 同意按钮
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Rejects approval while the date or time label still shows its placeholder
                // prompt, because the pair is parsed into a timestamp next.
                if (textSDDate.getText().toString().trim().equals("选择日期")) {
                    ToastUtils.show(getActivity(),"请选择日期");
                    return;
                }
                if (textSDTime.getText().toString().trim().equals("选择时间")) {
                    ToastUtils.show(getActivity(),"请选择时间");
                    return;
                }

                //提油时间,需要限制必须当前时间之后
                long selectTime1 = TimeUtils.dateToTime(textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim());
                if (selectTime1 <= System.currentTimeMillis()) {
                    ToastUtils.show(getActivity(),"提油时间无效，请重新选择");
                    return;
                }

                //意见可以为空
                if (TextUtils.isEmpty(textYijian.getText().toString().trim()) ) {
                    textYijian.setText(mButtonOk.getText().toString());
                }  request(toJson(textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim(),  textYijian.getText().toString().trim()), 1);
            }
        });
        //不同意按钮
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不需要验证时间
                if ( TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(),"请填写不同意的理由");
                    return;
                } request(toJson1(textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim(),  textYijian.getText().toString().trim()), 2);
            }
        });
        // 撤销
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //不需要验证时间
                if ( TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(),"请填写撤销订单的理由");
                    return;
                } request(toJson1(textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim(),  textYijian.getText().toString().trim()), 3);
            }
        });

        //添加车辆
        textAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPSActivity();
            }
        });
        //点击联系电话
        textDDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the phone of whatever vehicle is currently held in car.
                PhoneUtils.startPhone(getActivity(), car.getDriver_phone());
            }
        });

        //点击替换车辆
        textTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPSActivity();
            }
        });

        //选择日期
        textSDDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });

        //选择时间
        textSDTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeList();
            }
        });

        //点击选择承运商
        layoutTHCYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the names array fresh from carInfoBeanList on every tap.
                showOilStoreList10(oilStoreListBeanListDataToArray10());
            }
        });

    }

    // 选择车辆
    private void startPSActivity() {
        // Opens the vehicle picker scoped to the form's customer, its manager and the current
        // carrier id; the chosen vehicle arrives in onActivityResult under ADDCAR.
        Intent intent = new Intent(getActivity(), YunshuLtdPSActivity.class);
        intent.putExtra("customer_id",context.mForm.getData().getCustomer_id());
        intent.putExtra("managerid",context.mForm.getData().getManager_id());
        intent.putExtra("transid",chengyunshangID);
        startActivityForResult(intent, ActivitySign.Result.ADDCAR);
    }

    // view
    private void initView() {
        // 判断是否有车
        if (TextUtils.isEmpty(context.mForm.getData().getCar_info().getPlate_number())) {
            carlinearLayout.setVisibility(View.GONE);
            textAddCar.setVisibility(View.VISIBLE);
        } else {
            // 生成车辆信息
            carlinearLayout.setVisibility(View.VISIBLE);
            textAddCar.setVisibility(View.GONE);
            initCar(car);
        }

        // 判断状态
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    // 数据
    private void initData() {
        action = context.action;
        // 生成车辆信息
        TiYouShenPiForm.DataBean.CarInfoBean carInfo = context.mForm.getData().getCar_info();
        car.setCabin_count_name(carInfo.getCabin_count_name());
        car.setDriver_id(carInfo.getDriver_id());
        car.setDriver_name(carInfo.getDriver_name());
        car.setDriver_phone(carInfo.getDriver_phone());
        car.setHas_pump_name(carInfo.getHas_pump_name());
        car.setPlate_number(carInfo.getPlate_number());
        car.setTanker_type(carInfo.getTanker_type());
        car.setTanker_type_name(carInfo.getTanker_type_name());
        car.setTrans_company(carInfo.getTrans_company());

        textCZ.setText(context.mForm.getData().getJob_name());
        //承运商
        textCYS.setText(context.mForm.getData().getReal_trans_company_name());
        chengyunshangID=context.mForm.getData().getReal_trans_company();
        carInfoBeanList=context.mForm.getData().getReserve_list();
        // 提油日期和时间
        textSDDate.setText(context.mForm.getData().getArrive_date().split(" ")[0]);
        textSDTime.setText(context.mForm.getData().getArrive_date().split(" ")[1]);

        initCar(car);
    }


    /**
     * Posts an approval record built from the host's order, job, approve and level ids plus the
     * fixed values 2 and 6 for order_type and form_id. status is 1 for approve, 2 for reject and 3
     * for revoke, and data is the JSON string from toJson or toJson1.
     */
    private void request(String data, int status) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_type", 2);
        map.put("form_id", 6);
        map.put("order_id", context.orderId);
        map.put("job_id", context.jobId);
        map.put("approve_id", context.approveId);
        map.put("level_id", context.levelId);
        map.put("action", status);
        map.put("data", data);
        okHttpHelper.post(Contants.API.APPROVE, map, new SpotsCallback<Approve>(getActivity()) {

            @Override
            public void onSuccess(String response, Approve approve) throws IOException {
                // On success, the registered list screens refresh first, then the server message
                // is shown using the stored host as context. The host is finished only if this
                // fragment is still attached.
                refresh();
                ToastUtils.show(context, approve.getStatus().getMessage());
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }


    /**
     * Puts the current vehicle's tanker type, plate, driver name, driver phone and driver id, plus
     * the arrival time, the opinion and the carrier id, into one JSON object. Each vehicle field
     * becomes an empty string when car is null. A JSONException is only printed, and whatever was
     * put so far is returned.
     */
    private String toJson(String arrive_data, String content) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tanker_type", car == null ? "" : car.getTanker_type());
            jsonObject.put("plate_number", car == null ? "" : car.getPlate_number());
            jsonObject.put("driver_name", car == null ? "" : car.getDriver_name());
            jsonObject.put("driver_phone", car == null ? "" : car.getDriver_phone());
            jsonObject.put("driver_id", car == null ? "" : car.getDriver_id());
            jsonObject.put("arrive_date", arrive_data);
            jsonObject.put("content", content);
            jsonObject.put("trans_id", chengyunshangID);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Uses the same keys as toJson, but every vehicle field is always an empty string, so only the
     * arrival time, the reason and the carrier id carry data.
     */
    private String toJson1(String arrive_data, String content) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tanker_type","");
            jsonObject.put("plate_number", "");
            jsonObject.put("driver_name", "");
            jsonObject.put("driver_phone","");
            jsonObject.put("driver_id", "");
            jsonObject.put("arrive_date", arrive_data);
            jsonObject.put("content", content);
            jsonObject.put("trans_id", chengyunshangID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }



    /**
     * Asks each screen registered on the application object to reload; any screen that is null is
     * skipped.
     */
    private void refresh() {
        if (SHApplication.getInstance().mTiYouFragment != null) {
            SHApplication.getInstance().mTiYouFragment.refresh();
        }
        if (SHApplication.getInstance().mToExamineActivity != null) {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }
        if (SHApplication.getInstance().mNewTiYouShenHeListActivity != null) {
            SHApplication.getInstance().mNewTiYouShenHeListActivity.refresh();
        }


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code ADDCAR with RESULT_OK changes the vehicle. A cancelled pick leaves the
        // current one in place.
        switch (requestCode) {
            case ActivitySign.Result.ADDCAR:
                getActivity();
                switch (resultCode) {
                    case Activity.RESULT_OK:
                        // 获取数据
                        carlinearLayout.setVisibility(View.VISIBLE);
                        textAddCar.setVisibility(View.GONE);
                        // The picked vehicle replaces car even when the extra is missing. In that
                        // case car becomes null and the labels keep showing the previous vehicle.
                        car = (JiChuCar) data.getExtras().getSerializable("car");
                        if (car != null) {
                            initCar(car);
                        }
                        break;
                    default:
                        break;
                }
                break;
        }
    }

    /**
     * The parameter shadows the field. Labels are written straight from its getters, and the
     * driver, phone and id are prefixed by their captions.
     */
    private void initCar(JiChuCar car) {
        textCP.setText(car.getPlate_number());
        textSC.setText(car.getCabin_count_name());
        textSL.setText(car.getTanker_type_name());
        textDB.setText(car.getHas_pump_name());
        textLtd.setText(car.getTrans_company());
        textJSY.setText("驾驶员：" + car.getDriver_name());
        textPhone.setText("联系电话：" + car.getDriver_phone());
        textIdCard.setText("证件号：" + car.getDriver_id());
    }


    /**
     * 选择日期
     */
    private void showDateDialog() {
        // The picker opens on today's date.
        final Calendar calendar = Calendar.getInstance();
        final int year = calendar.get(Calendar.YEAR);
        final int month = calendar.get(Calendar.MONTH);
        final int day = calendar.get(Calendar.DAY_OF_MONTH);
        final View view1 = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view1.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, month, day, null);

        // The earliest selectable day is now minus five seconds, so past days are disabled while
        // today stays available.
        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        new AlertDialog.Builder(getActivity())
                .setTitle("选择日期")
                .setView(view1)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // DatePicker months are zero-based, hence the plus one. Parts are not
                        // zero-padded, so day 5 of month index 2 gives a date ending in -3-5.
                        textSDDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                    }
                })
                .show();
    }

    //提油时间
    private void showTimeList() {
        new AlertDialog.Builder(getActivity())
                .setTitle("选择时间")
                .setItems(time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index in time, so the label gets exactly one
                        // of the fifteen hourly slots.
                        textSDTime.setText(time[which]);
                    }
                })
                .show();

    }

    // 选择承运商
    private void showOilStoreList10(final String[] strings) {
        // Shows the carrier names in list order. Picking one sets the label and the carrier id and
        // drops the vehicle, hiding the card and showing the add-vehicle link, so a vehicle for
        // the new carrier must be chosen again.
        new AlertDialog.Builder(context)
                .setTitle("选择承运商")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TiYouShenPiForm.DataBean.ReserveListBean carInfoBean = carInfoBeanList.get(which);
                        textCYS.setText(carInfoBean.getPay_name());
                        chengyunshangID = carInfoBean.getPay_id();
                        car = null;
                        carlinearLayout.setVisibility(View.GONE);
                        textAddCar.setVisibility(View.VISIBLE);
                    }
                })
                .show();

    }

    //承运商
    private String[] oilStoreListBeanListDataToArray10() {
        // Returns one name per reserve entry at the same index; an empty list gives an empty array
        // and so an empty dialog.
        int size = carInfoBeanList.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {

            strings[i] = carInfoBeanList.get(i).getPay_name();
        }
        return strings;
    }

}
