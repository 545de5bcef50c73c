/*
 * Drives one approval step of an oil-pickup order inside the host activity
 * TiYouDaiBanShenHeActivity, reading its shared fields (mForm, action, orderType and the order,
 * job, approve and level ids) directly. The user picks a vehicle in a picker activity whose result
 * lands in the car field through onActivityResult, picks a date from a DatePicker dialog and an
 * hour from a fixed list, then approves, rejects or cancels. Each button serialises the car, the
 * chosen time and the opinion text with toJson, and request posts that string with action code 1,
 * 2 or 3. On success, screens held on the application are refreshed and the host activity
 * finishes.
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
import android.widget.TextView;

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
 * 选择提油的车辆，和提油的日期时间，
 * 车辆是必须的，并且只能选择一个
 */
@ContentView(R.layout.fragment_tiyou_shenpi12)
public class TiYouShenPiFragment11 extends BaseFragment {

    /**
     * Prompt shown while no vehicle has been chosen; a successful picker result hides it and shows
     * the carlinearLayout card instead.
     */
    @ViewInject(R.id.fg_shenpi_tiyou_addcar)
    private TextView textAddCar;
    @ViewInject(R.id.fg_tiyou_car_ll)
    private LinearLayout carlinearLayout;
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
    @ViewInject(R.id.fg_tiyou_car_dadianhua)
    private TextView textDDH;
    @ViewInject(R.id.fg_tiyou_car_tihuan)
    private TextView textTH;
    @ViewInject(R.id.fg_shenpi_tiyou_sddate)
    private TextView textSDDate;
    @ViewInject(R.id.fg_shenpi_tiyou_sdtime)
    private TextView textSDTime;
    /**
     * Opinion text sent as the "content" field; it is required for reject and cancel, and filled
     * automatically on approve when left empty.
     */
    @ViewInject(R.id.fg_shenpi_tiyou_yijian)
    private EditText textYijian;
    @ViewInject(R.id.fg_shenpi_tiyou_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.ac_kehumingcheng_et)
    private EditText editYGJL;//预估距离
    @ViewInject(R.id.ac_shijiyunfei_et)
    private EditText editYGYF;//预估运费
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;
    /**
     * Host activity, cast in init; every order value this fragment sends or shows is read from it,
     * so it must stay alive while the fragment is used.
     */
    private TiYouDaiBanShenHeActivity context;
    /**
     * Starts as an empty JiChuCar so the approve check and toJson always have an object before any
     * selection; the picker result replaces it.
     */
    private JiChuCar car = new JiChuCar();
    /**
     * Copied from the host in initData; initView passes it to isShow to decide which of the three
     * buttons appear.
     */
    private int action;

    private List<TiYouShenPiForm.DataBean.ReserveListBean> carInfoBeanList = new ArrayList<>();


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The xUtils injector inflates the layout named by @ContentView and fills every
        // @ViewInject field, so all view fields are usable only after this returns.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Throws ClassCastException if the fragment is hosted by any other activity type.
        context = (TiYouDaiBanShenHeActivity) getActivity();
        // initData must run before initView, because initView reads the action value that initData
        // copies from the host.
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A car counts as chosen only once it carries a plate number, which the initial
                // empty JiChuCar does not supply.
                if (car == null || TextUtils.isEmpty(car.getPlate_number())) {
                    ToastUtils.show(getActivity(), "请选择车辆");
                    return;
                }
                // The date view still showing the literal prompt "选择日期" is taken to mean no date
                // was picked; the time check below works the same way.
                if (textSDDate.getText().toString().trim().equals("选择日期")) {
                    ToastUtils.show(getActivity(), "请选择日期");
                    return;
                }
                if (textSDTime.getText().toString().trim().equals("选择时间")) {
                    ToastUtils.show(getActivity(), "请选择时间");
                    return;
                }
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    // When no opinion is typed, the approve button's own label is written into the
                    // field and then sent as the content.
                    textYijian.setText(mButtonOk.getText().toString());
                }
                // Date and time are joined with one space and parsed by TimeUtils.dateToTime; a
                // slot at or before the current millisecond is refused, so picking today's 08:00
                // at 10:30 fails while today's 22:00 passes.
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
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                // Only the opinion is required here; the date and time are sent as the two views
                // show them, even if they still hold their prompts.
                request(toJson(textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim(), textYijian.getText().toString().trim()), 2);
            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                request(toJson(textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim(), textYijian.getText().toString().trim()), 3);
            }
        });
        textAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startPSActivity();
            }
        });
        textDDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the phone of the car last returned by the picker, or of the empty initial
                // car if none was picked yet.
                PhoneUtils.startPhone(getActivity(), car.getDriver_phone());
            }
        });
        // Replacing the vehicle reuses the same picker as adding one; the new result simply
        // overwrites car.
        textTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //选车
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

        // orderType 1 opens the company-vehicle picker with belong_flag "2"; any other value opens
        // the other picker with belong_flag "1".
        if (context.orderType == 1) {
            intent = new Intent(getActivity(), YunshuLtdPSActivity.class);
            intent.putExtra("belong_flag", "2");
        } else {
            intent = new Intent(getActivity(), SheHuiCarPSActivity.class);
            intent.putExtra("belong_flag", "1");
        }
        // Requires mForm's data and its car info to be non-null, since the dispatch number is read
        // from getCar_info().
        intent.putExtra("customer_id", context.mForm.getData().getCustomer_id());//客户Id
        intent.putExtra("managerid", context.mForm.getData().getManager_id());//客户经理Id
        intent.putExtra("shehuiziti", true);
        intent.putExtra("transid", context.mForm.getData().getCar_info().getTrans_id());//调度单号
        // Request code ADDCAR is the one handled in onActivityResult.
        startActivityForResult(intent, ActivitySign.Result.ADDCAR);
    }

    private void initView() {
        carlinearLayout.setVisibility(View.GONE);
        textAddCar.setVisibility(View.VISIBLE);
        // isShow is called with indices 0, 1 and 2, which are separate from the codes 1, 2 and 3
        // that request sends.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    /**
     * 获取数据
     */
    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
        editYGJL.setText(context.mForm.getData().getGuess_distance());
        editYGYF.setText(context.mForm.getData().getTrans_cost());
    }

    /**
     * The action parameter shadows the field: it carries the request code chosen by the clicked
     * button, not the host's action value.
     */
    private void request(String data, int action) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_type", 2);
        params.put("form_id", 11);
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", action);
        params.put("data", data);
        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String content, Approve result) throws IOException {
                // Other screens are refreshed before the host finishes, so lists behind it show
                // the new approval state when it closes.
                refresh();
                ToastUtils.show(context, result.getStatus().getMessage());
                // getActivity returns null once the fragment is detached, which can happen before
                // the network reply arrives.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Builds the "data" string from the current car's fields plus the arrival time and opinion
     * passed in; values are read at call time, so a later car change does not affect an already
     * built string.
     */
    private String toJson(String time, String content) {
        JSONObject mData = new JSONObject();
        try {
            mData.put("tanker_type", car.getTanker_type());
            mData.put("plate_number", car.getPlate_number());
            mData.put("driver_name", car.getDriver_name());
            mData.put("driver_phone", car.getDriver_phone());
            mData.put("driver_id", car.getDriver_id());
            mData.put("arrive_date", time);
            mData.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return mData.toString();
    }

    /**
     * 显示日期对话框
     */
    private void showDateDialog() {
        Calendar ca = Calendar.getInstance();
        int mYear = ca.get(Calendar.YEAR);
        int mMonth = ca.get(Calendar.MONTH);
        int mDay = ca.get(Calendar.DAY_OF_MONTH);

        View view = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);

        // Opens on today's date; a null listener means the date is read only when the dialog's
        // confirm button is pressed.
        datePicker.init(mYear, mMonth, mDay, null);
        // Days before today cannot be picked; the minimum sits five seconds before now, so today
        // stays selectable.
        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        new AlertDialog.Builder(getActivity()).setTitle("选择日期").setView(view).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months run from 0, hence the +1; no zero padding is added, so
                        // month index 2 becomes "3" in the year-month-day text.
                        textSDDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                    }
                }).show();
    }

    /**
     * 刷新数据
     */
    private void refresh() {
        // Each of the three screens held on the application is checked for null and skipped when
        // absent.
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
        // Only the vehicle picker's request code is handled; any other result is ignored here.
        switch (requestCode) {
            case ActivitySign.Result.ADDCAR:
                // A cancelled or failed pick leaves the previous car and card text unchanged.
                if (resultCode != Activity.RESULT_OK) {
                    return;
                }
                carlinearLayout.setVisibility(View.VISIBLE);
                textAddCar.setVisibility(View.GONE);
                // The picker returns the chosen vehicle as a Serializable extra under the key
                // "car".
                car = (JiChuCar) data.getExtras().getSerializable("car");
                // The card fields are refilled only when a car actually came back.
                if (car != null) {
                    textCP.setText(car.getPlate_number());
                    textSC.setText(car.getCabin_count_name());
                    textSL.setText(car.getTanker_type_name());
                    textDB.setText(car.getHas_pump_name());
                    textLtd.setText(car.getTrans_company());
                    textJSY.setText("驾驶员：" + car.getDriver_name());
                    textPhone.setText("联系电话：" + car.getDriver_phone());
                    textIdCard.setText("证件号：" + car.getDriver_id());
                }
                break;
        }
    }

    /**
     * Fifteen hourly slots from 08:00 to 22:00; the dialog's item index maps straight into this
     * array.
     */
    String[] time = new String[]{"08:00", "09:00", "10:00", "11:00", "12:00",
            "13:00", "14:00", "15:00", "16:00", "17:00", "18:00",
            "19:00", "20:00", "21:00", "22:00"};

    private void showTimeList() {
        new AlertDialog.Builder(getActivity()).setTitle("选择时间").setItems(time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row's position, e.g. 1 sets "09:00".
                textSDTime.setText(time[which]);
            }
        }).show();
    }
}
