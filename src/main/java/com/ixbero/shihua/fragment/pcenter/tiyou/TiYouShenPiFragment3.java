/*
 * Shows the vehicle-arrangement step of a fuel pickup approval and posts the approver's decision.
 * init reads the action code, form and request ids from the host TiYouDaiBanShenHeActivity, copies
 * the form's car info into a local JiChuCar and fills the labels. Tapping the replace label opens
 * a car picker, and the picked car comes back through onActivityResult to replace that JiChuCar.
 * Each of the three decision buttons builds a JSON payload in toJson from the current car, the
 * date and time labels and the opinion text, and request posts it with action 1, 2 or 3. On
 * success, request refreshes the other registered screens and closes the host activity.
 */
package com.ixbero.shihua.fragment.pcenter.tiyou;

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
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.car.SheHuiCarPSActivity;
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
import java.util.Calendar;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 提油申请<br>
 * 第三步安排车辆
 */
@ContentView(R.layout.fragment_tiyou_shenpi3)
public class TiYouShenPiFragment3 extends BaseFragment {

    /**
     * Shows the job name of the current approval step, set once in initData.
     */
    @ViewInject(R.id.fg_shenpi_tiyou_caozuo)
    private TextView textCZ;

    /**
     * Car detail labels from here through textIdCard are written only by initCar, first from the
     * form's car info and later from any car picked in the car picker.
     */
    @ViewInject(R.id.fg_tiyou_car_chepai)
    private TextView textCP;
    @ViewInject(R.id.fg_tiyou_car_db)
    private TextView textDB;
    @ViewInject(R.id.fg_tiyou_car_sc)
    private TextView textSC;
    @ViewInject(R.id.fg_tiyou_car_shuliang)
    private TextView textSL;
    @ViewInject(R.id.fg_tiyou_car_tihuan)
    private TextView textTH;
    /**
     * Tapping it dials the phone of whichever car is current at tap time.
     */
    @ViewInject(R.id.fg_tiyou_car_dadianhua)
    private TextView textDDH;
    @ViewInject(R.id.fg_tiyou_car_ltd)
    private TextView textLtd;
    @ViewInject(R.id.fg_tiyou_car_jiashiyuan)
    private TextView textJSY;
    @ViewInject(R.id.fg_tiyou_car_phone)
    private TextView textPhone;
    @ViewInject(R.id.fg_tiyou_car_idcard)
    private TextView textIdCard;

    /**
     * The date and time label texts are joined with one space into a single string; it is both
     * what the approve button checks against the clock and what every decision sends as
     * arrive_date.
     */
    @ViewInject(R.id.fg_shenpi_tiyou_sddate)
    private TextView textSDDate;
    @ViewInject(R.id.fg_shenpi_tiyou_sdtime)
    private TextView textSDTime;
    /**
     * Opinion text: approve fills it with the button label when blank, while reject and revoke
     * refuse to send without it.
     */
    @ViewInject(R.id.fg_shenpi_tiyou_yijian)
    private EditText textYijian;

    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;

    /**
     * Host activity cast in init; it supplies action, mForm, deliveryType and the ids that request
     * sends.
     */
    private TiYouDaiBanShenHeActivity context;
    /**
     * Permission code from the host; initView passes it to isShow with index 0, 1 and 2 for the
     * approve, reject and revoke buttons.
     */
    private int action;
    /**
     * The car whose fields toJson sends; it starts as a copy of the form's car info and is
     * replaced by a picked car in onActivityResult.
     */
    private JiChuCar car = new JiChuCar();

    //设置提货时间
    String[] time = {"08:00", "09:00", "10:00", "11:00", "12:00",
            "13:00", "14:00", "15:00", "16:00", "17:00",
            "18:00", "19:00", "20:00", "21:00", "22:00"};

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The fragment must be hosted by TiYouDaiBanShenHeActivity; any other host makes this cast
        // throw ClassCastException.
        context = (TiYouDaiBanShenHeActivity) getActivity();

        // initData must come first: it sets action, which initView reads, and fills car, which the
        // listeners use.
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank opinion is replaced by the approve button's own label, so approval never
                // sends empty content.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    textYijian.setText(mButtonOk.getText().toString());
                }
                //判断时间是否有效
                if (TimeUtils.dateToTime(textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim()) <= System.currentTimeMillis()) {
                    // The joined date and time must parse to a moment later than now; otherwise
                    // nothing is sent, although the opinion may already have been filled in above.
                    ToastUtils.show(getActivity(), "提油时间无效，请重新选择");
                    return;
                }
                // Action 1 is approve, 2 reject and 3 revoke, as passed by the three buttons.
                request(toJson(textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim(), textYijian.getText().toString().trim()), 1);
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                } else {
                    // Rejection requires a reason and skips the time check. The arrive_date sent
                    // here is the date and time labels.
                    request(toJson(textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim(), textYijian.getText().toString().trim()), 2);
                }
            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                } else {
                    // Revoke, like reject, needs a reason and does not check the time.
                    request(toJson(textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim(), textYijian.getText().toString().trim()), 3);
                }

            }
        });
        textDDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.startPhone(getActivity(), car.getDriver_phone());
            }
        });
        textTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否是社会车辆
                Intent intent;
                // A deliveryType of "1" opens the social-vehicle picker; any other value,
                // including null or empty, which TextUtils.isEmpty catches, opens the
                // transport-company picker.
                if (!TextUtils.isEmpty(context.deliveryType)) {
                    //社会车辆
                    if (context.deliveryType.equals("1")) {
                        intent = new Intent(getActivity(), SheHuiCarPSActivity.class);
                    } else {
                        intent = new Intent(getActivity(), YunshuLtdPSActivity.class);
                    }
                } else {
                    intent = new Intent(getActivity(), YunshuLtdPSActivity.class);
                }
                // The picker gets the manager id, the transport id from the form's car info and
                // the customer id; shehuiziti is always false here.
                intent.putExtra("managerid", context.mForm.getData().getManager_id());
                intent.putExtra("shehuiziti", false);
                intent.putExtra("transid", context.mForm.getData().getCar_info().getTrans_id());
                intent.putExtra("customer_id", context.mForm.getData().getCustomer_id());
                // Request code ADDCAR is the only code onActivityResult accepts before reading the
                // picked car.
                startActivityForResult(intent, ActivitySign.Result.ADDCAR);
            }
        });
        textSDDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
        textSDTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The time is picked from the fixed hourly list in time, so the label always holds
                // an on-the-hour value from 08:00 to 22:00.
                showTimeList();
            }
        });
    }

    private void initView() {

        // Each button is shown only when isShow allows its index for this action code; otherwise
        // it is removed from layout with GONE.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }


    private void initData() {
        action = context.action;
        // Only these car_info fields are copied; anything else in car_info is not carried into car
        // or the sent JSON.
        TiYouShenPiForm.DataBean.CarInfoBean car_info = context.mForm.getData().getCar_info();
        car.setCabin_count_name(car_info.getCabin_count_name());
        car.setDriver_id(car_info.getDriver_id());
        car.setDriver_name(car_info.getDriver_name());
        car.setDriver_phone(car_info.getDriver_phone());
        car.setHas_pump_name(car_info.getHas_pump_name());
        car.setPlate_number(car_info.getPlate_number());
        car.setTanker_type(car_info.getTanker_type());
        car.setTanker_type_name(car_info.getTanker_type_name());
        car.setTrans_company(car_info.getTrans_company());
        textCZ.setText(context.mForm.getData().getJob_name());
        // arrive_date must hold a date and a time separated by a space; for "D 10:00" the date
        // label gets D and the time label gets "10:00", and any text after a second space is
        // dropped.
        textSDDate.setText(context.mForm.getData().getArrive_date().split(" ")[0]);
        textSDTime.setText(context.mForm.getData().getArrive_date().split(" ")[1]);
        initCar(car);
    }


    private void request(String data, int action) {
        // order_type 2 and form_id 3 mark this as the vehicle step of a fuel order; action and the
        // JSON data vary per button.
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_type", 2);
        params.put("form_id", 3);
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", action);
        params.put("data", data);
        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String response, Approve approve) throws IOException {
                refresh();
                ToastUtils.show(context, approve.getStatus().getMessage());
                // The fragment may already be detached when the callback runs, so the host is
                // finished only if it is still attached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    private void showDateDialog() {
        //日历
        Calendar calendar = Calendar.getInstance();
        // Today is the picker's starting date.
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        View viewDp = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) viewDp.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, month, day, null);
        // The minimum sits a few seconds before now, so today stays selectable while earlier days
        // are blocked.
        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        new AlertDialog.Builder(getActivity()).setTitle("选择日期").setView(viewDp).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // getMonth is zero-based, hence the +1; parts are not zero-padded, so month index
                // 2, day 5 gives "-3-5" after the year.
                String data = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                textSDDate.setText(data);
            }
        }).show();
    }

    /**
     * Writes the label on every wheel change, unpadded, so 9 hours 5 minutes shows "9:5"; the
     * dialog's only button just closes it.
     */
    private void showTimeDialog() {
        //设置时间
        View viewTp = View.inflate(getActivity(), R.layout.dialog_time, null);
        final TimePicker timePicker = (TimePicker) viewTp.findViewById(R.id.dialog_tp);
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                String timeStr = hourOfDay + ":" + minute;
                textSDTime.setText(timeStr);
            }
        });
        new AlertDialog.Builder(getActivity()).setTitle("选择时间").setView(viewTp).setNegativeButton("确认", null).show();
    }

    /**
     * Builds the decision payload: the five car fields plus arrive_date and content; if a put
     * throws, the trace is printed and whatever was added so far is returned.
     */
    private String toJson(String date, String reason) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tanker_type", car.getTanker_type());
            jsonObject.put("plate_number", car.getPlate_number());
            jsonObject.put("driver_name", car.getDriver_name());
            jsonObject.put("driver_phone", car.getDriver_phone());
            jsonObject.put("driver_id", car.getDriver_id());
            jsonObject.put("arrive_date", date);
            jsonObject.put("content", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Each of the three screens held by the application singleton is refreshed only when it is
     * registered, that is non-null.
     */
    private void refresh() {

        //刷新“我的提油”界面
        if (SHApplication.getInstance().mTiYouFragment != null) {
            SHApplication.getInstance().mTiYouFragment.refresh();
        }
        //刷新“提油审核列表”界面
        if (SHApplication.getInstance().mToExamineActivity != null) {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }
        //刷新“代办审核”界面
        if (SHApplication.getInstance().mNewTiYouShenHeListActivity != null) {
            SHApplication.getInstance().mNewTiYouShenHeListActivity.refresh();
        }
    }

    /**
     * 选择车辆
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code ADDCAR with RESULT_OK is handled. The labels are redrawn only when the
        // car extra is non-null.
        if (requestCode == ActivitySign.Result.ADDCAR && resultCode == getActivity().RESULT_OK) {
            // The picked car replaces the field, so the next toJson call and the dial action use
            // it.
            car = (JiChuCar) data.getExtras().getSerializable("car");
            if (car != null) {
                initCar(car);
            }
        }
    }

    /**
     * Driver name, phone and id are shown with Chinese prefixes; the other labels take the raw
     * values.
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

    private void showTimeList() {
        new AlertDialog.Builder(getActivity()).setTitle("选择时间").setItems(time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row's index into time, so the label gets exactly that entry.
                textSDTime.setText(time[which]);
            }
        }).show();
    }

}
