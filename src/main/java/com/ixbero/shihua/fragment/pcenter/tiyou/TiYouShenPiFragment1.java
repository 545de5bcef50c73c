/*
 * Runs the approval screen for a fuel pickup order, hosted by TiYouDaiBanShenHeActivity, whose
 * action code, ids, delivery type and form data it reads. On startup, init copies the action and
 * the planned arrival date and time from the host, then shows only the buttons that action
 * permits. The reviewer picks a vehicle in a separate picker activity, whose result replaces the
 * car field and fills the car panel, and picks a date and time through dialogs. Approve, reject
 * and revoke each build a JSON payload from the car, date, time and opinion and post it with an
 * action code of 1, 2 or 3. On success the open order lists are refreshed and the host activity is
 * closed.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.car.SheHuiCarPSActivity;
import com.ixbero.shihua.activity.pcenter.car.YunshuLtdPSActivity;
import com.ixbero.shihua.activity.pcenter.tiyou.shenpi.TiYouDaiBanShenHeActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.bean.JiChuCar;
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

@ContentView(R.layout.fragment_tiyou_shenpi1)
public class TiYouShenPiFragment1 extends BaseFragment {
    /**
     * The host activity, cast in init. Every read of order ids, form data and delivery type goes
     * through it, so the fragment only works inside that activity.
     */
    private TiYouDaiBanShenHeActivity context;
    /**
     * Copied from the host in initData and passed to isShow to decide which of the three buttons
     * appear.
     */
    private int action;
    /**
     * Starts as an empty JiChuCar rather than null, so toJson and the call button have an object
     * to read before any vehicle is chosen.
     */
    private JiChuCar car = new JiChuCar();


    @ViewInject(R.id.fg_shenpi_tiyou_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi_tiyou_addcar)
    private TextView textAddCar;
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;
    @ViewInject(R.id.fg_tiyou_car_chepai)
    private TextView textCP;
    @ViewInject(R.id.fg_tiyou_car_sc)
    private TextView textSC;
    @ViewInject(R.id.fg_tiyou_car_shuliang)
    private TextView textSL;
    @ViewInject(R.id.fg_tiyou_car_db)
    private TextView textDB;
    @ViewInject(R.id.fg_tiyou_car_ltd)
    private TextView textLtd;
    @ViewInject(R.id.fg_tiyou_car_jiashiyuan)
    private TextView textJSY;
    @ViewInject(R.id.fg_tiyou_car_phone)
    private TextView textPhone;
    @ViewInject(R.id.fg_tiyou_car_idcard)
    private TextView textIdCard;
    @ViewInject(R.id.fg_shenpi_tiyou_sddate)
    private TextView textSDDate;
    @ViewInject(R.id.fg_shenpi_tiyou_sdtime)
    private TextView textSDTime;
    @ViewInject(R.id.fg_shenpi_tiyou_yijian)
    private EditText textYijian;
    @ViewInject(R.id.fg_tiyou_car_dadianhua)
    private TextView textDDH;
    @ViewInject(R.id.fg_tiyou_car_tihuan)
    private TextView textTH;
    @ViewInject(R.id.fg_tiyou_car_ll)
    private LinearLayout carlinearLayout;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // initData must run before initView, because initView reads the action that initData
        // copies from the host.
        context = (TiYouDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();

    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A car counts as chosen only when it has a plate number. The empty default car
                // fails this check until a vehicle comes back from the picker.
                if (car == null || TextUtils.isEmpty(car.getPlate_number())) {
                    ToastUtils.show(getActivity(), "请选择车辆");
                    return;
                }


                // The placeholder label means no date is set yet. initData may already have
                // replaced it with the date part of the order's arrival date.
                if (textSDDate.getText().toString().trim().equals("选择日期")) {
                    ToastUtils.show(getActivity(), "请选择日期");
                    return;
                }
                if (textSDTime.getText().toString().trim().equals("选择时间")) {
                    ToastUtils.show(getActivity(), "请选择时间");
                    return;
                }
                // An empty opinion is filled with the approve button's label, so approval never
                // sends a blank content field.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    textYijian.setText(mButtonOk.getText().toString());
                }
                // The date and time labels are joined with a space and parsed to milliseconds. A
                // slot at or before the current moment, such as an earlier hour today, is
                // rejected.
                if (TimeUtils.dateToTime(textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim()) <= System.currentTimeMillis()) {
                    ToastUtils.show(getActivity(), "提油时间无效，请重新选择");
                    return;
                }
                request(toJson(textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim(), textYijian.getText().toString().trim()), 1);
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting requires a typed reason, unlike approving, which supplies a default
                // opinion.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                // Reject and revoke need only an opinion. They skip the vehicle and date checks
                // and send whatever car and the date and time fields hold.
                request(toJson(textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim(), textYijian.getText().toString().trim()), 2);

            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Revoking also requires a reason before the request is sent with action code 3.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                request(toJson(textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim(), textYijian.getText().toString().trim()), 3);
            }
        });
        // Both the add link and the replace link open the same picker, and the result is handled
        // in onActivityResult either way.
        textAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPSActivity();
            }
        });
        textDDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials whatever phone number the current car holds. This is the default empty car
                // until a selection is returned.
                PhoneUtils.startPhone(getActivity(), car.getDriver_phone());
            }
        });
        textTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPSActivity();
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
                showTimeList();
            }
        });
    }


    private void startPSActivity() {
        Intent intent;
        //判断配送类型来打开要选的车辆信息
        if (!TextUtils.isEmpty(context.deliveryType) && context.deliveryType.equals("1")) {
            intent = new Intent(getActivity(), SheHuiCarPSActivity.class);
            intent.putExtra("belong_flag", "1");
        } else {
            intent = new Intent(getActivity(), YunshuLtdPSActivity.class);
            intent.putExtra("belong_flag", "2");
        }
        // The picker gets the customer, manager and transport company ids from the host's form
        // data, so that form must already be loaded.
        intent.putExtra("customer_id", context.mForm.getData().getCustomer_id());//客户id
        intent.putExtra("managerid", context.mForm.getData().getManager_id());
        intent.putExtra("shehuiziti", false);//是否是社会自提车辆
        intent.putExtra("transid", context.mForm.getData().getCar_info().getTrans_id());//运输公司id
        // Request code ADDCAR must match the case in onActivityResult. The fragment's own call
        // routes the result back here.
        startActivityForResult(intent, ActivitySign.Result.ADDCAR);
    }

    private void initView() {
        // The car panel stays hidden and the add link stays visible until a vehicle is returned.
        carlinearLayout.setVisibility(View.GONE);
        textAddCar.setVisibility(View.VISIBLE);
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
        String str = context.mForm.getData().getArrive_date();

        // The arrival date is split on spaces. Part 0 goes to the date label and part 1 to the
        // time label, and any further parts are ignored. With no space, only the date label
        // changes and the time label keeps its placeholder.
        String[] split = str.split(" ");
        for (int i = 0; i < split.length; i++) {
            if (i == 0) {
                textSDDate.setText(split[i]);
            } else if (i == 1) {
                textSDTime.setText(split[i]);
            }
        }

    }

    private void request(String data, int action) {
        HashMap<String, Object> param = new HashMap<>();
        // The order type and form id are fixed here. The order, job, approval and level ids come
        // from the host, and action is this method's argument (1 approve, 2 reject, 3 revoke).
        param.put("order_type", 2);
        param.put("form_id", 1);
        param.put("order_id", context.orderId);
        param.put("job_id", context.jobId);
        param.put("approve_id", context.approveId);
        param.put("level_id", context.levelId);
        param.put("action", action);
        param.put("data", data);

        okHttpHelper.post(Contants.API.APPROVE, param, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String url, Approve approve) throws IOException {
                // Open lists are refreshed before the host finishes, so they show the new approval
                // state.
                refresh();
                ToastUtils.show(context, approve.getStatus().getMessage());
                // The fragment may already be detached when the callback arrives, in which case
                // getActivity returns null and nothing is closed.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Each of the three list holders in the application object is checked separately. Only those
     * that are currently set get refreshed.
     */
    private void refresh() {
        //刷新列表
        if (SHApplication.getInstance().mTiYouFragment != null) {
            SHApplication.getInstance().mTiYouFragment.refresh();
        }
        if (SHApplication.getInstance().mToExamineActivity != null) {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }
        //待审批列表刷新
        if (SHApplication.getInstance().mNewTiYouShenHeListActivity != null) {
            SHApplication.getInstance().mNewTiYouShenHeListActivity.refresh();
        }
    }

    /**
     * Combines the selected car's fields with the given arrival date and opinion into one JSON
     * string, which is sent as the "data" parameter.
     */
    private String toJson(String arrive_date, String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tanker_type", car.getTanker_type());//槽车类型
            jsonObject.put("plate_number", car.getPlate_number());//车牌号
            jsonObject.put("driver_name", car.getDriver_name());//司机名字
            jsonObject.put("driver_phone", car.getDriver_phone());//联系电话
            jsonObject.put("driver_id", car.getDriver_id());//证件号
            jsonObject.put("arrive_date", arrive_date);//预计到达时间
            jsonObject.put("content", content);//审批意见

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }



    private void showDateDialog() {
        Calendar calendar = Calendar.getInstance(); // 获取当前时间
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);
        View view = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, month, dayOfMonth, null);
        // Setting the minimum a few seconds before now keeps today as the earliest selectable day,
        // so past days cannot be picked.
        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        new AlertDialog.Builder(getActivity())
                .setTitle("选择日期")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months are zero-based, so one is added. For example, index 2
                        // is written as 3. Parts are not zero-padded.
                        textSDDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                    }
                }).show();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case ActivitySign.Result.ADDCAR:
                // Only an OK result changes state. A cancelled picker leaves the previous car and
                // panel as they were.
                if (resultCode == getActivity().RESULT_OK) {
                    carlinearLayout.setVisibility(View.VISIBLE);
                    textAddCar.setVisibility(View.GONE);
                    // The picker returns the vehicle as a Serializable extra under the key "car".
                    JiChuCar jiChuCar = (JiChuCar) data.getExtras().getSerializable("car");
                    this.car = jiChuCar;
                    if (jiChuCar != null) {
                        textCP.setText(car.getPlate_number());
                        textSC.setText(car.getCabin_count_name());
                        textSL.setText(car.getTanker_type_name());
                        textDB.setText(car.getHas_pump_name());
                        textLtd.setText(car.getTrans_company());
                        textJSY.setText("驾驶员：" + car.getDriver_name());
                        textPhone.setText("联系电话：" + car.getDriver_phone());
                        textIdCard.setText("证件号：" + car.getDriver_id());
                    }
                }
                break;
        }
    }
    
    
    /**
     * The pickup time slots run every hour from 08:00 to 22:00, fifteen in all, and the time
     * dialog shows them in this order.
     */
    String[] time = {"08:00", "09:00", "10:00", "11:00", "12:00",
            "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00"};

    private void showTimeList() {
        new AlertDialog.Builder(getActivity())
                .setTitle("选择时间")
                .setItems(time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the index of the tapped row in the same array. For example, 2
                        // sets "10:00".
                        textSDTime.setText(time[which]);
                    }
                }).show();
    }

}
