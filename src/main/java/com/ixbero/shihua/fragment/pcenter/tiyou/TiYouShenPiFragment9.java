/*
 * Shows one pending oil-pickup approval form so the approver can confirm or change the carrier,
 * the vehicle and the arrival date and time, then approve, reject or revoke it. The fields are
 * filled from the host activity's form by init, which must run initData before initView because
 * initView reads the action and vehicle that initData sets. The shared car and chengyunshangID
 * fields are changed by the vehicle picker result and the carrier dialog, and the button handlers
 * read them. Each of the three buttons posts to the approve API with its own action code and a
 * JSON payload, then refreshes the registered lists and closes the host.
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
 * 提油：提油车辆确认
 */
@ContentView(R.layout.fragment_tiyou_shenpi8)
public class TiYouShenPiFragment9 extends BaseFragment {
    @ViewInject(R.id.fg_shenpi_tiyou_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.ac_shehuicar_thcys)
    private TextView textCYS;
    @ViewInject(R.id.fg_shenpi_tiyou_sddate)
    private TextView textSDDate;
    @ViewInject(R.id.fg_shenpi_tiyou_sdtime)
    private TextView textSDTime;
    @ViewInject(R.id.fg_shenpi_tiyou_yijian)
    private EditText textYijian;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_tiyou_car_ll)
    private LinearLayout carlinearLayout;
    //车牌
    @ViewInject(R.id.fg_tiyou_car_chepai)
    private TextView textCP;
    //舱数
    @ViewInject(R.id.fg_tiyou_car_sc)
    private TextView textSC;
    //数量
    @ViewInject(R.id.fg_tiyou_car_shuliang)
    private TextView textSL;
    //泵
    @ViewInject(R.id.fg_tiyou_car_db)
    private TextView textDB;
    //公司
    @ViewInject(R.id.fg_tiyou_car_ltd)
    private TextView textLtd;

    //驾驶员
    @ViewInject(R.id.fg_tiyou_car_jiashiyuan)
    private TextView textJSY;
    //联系电话
    @ViewInject(R.id.fg_tiyou_car_phone)
    private TextView textPhone;
    //身份证号
    @ViewInject(R.id.fg_tiyou_car_idcard)
    private TextView textIdCard;
    /**
     * Starts as a copy of the form's car info; a vehicle picker result replaces it, and choosing
     * another carrier sets it to null until a new vehicle is picked.
     */
    private JiChuCar car =new JiChuCar();
    //打电话按钮
    @ViewInject(R.id.fg_tiyou_car_dadianhua)
    private TextView textDDH;
    //替换按钮
    @ViewInject(R.id.fg_tiyou_car_tihuan)
    private TextView textTH;
    @ViewInject(R.id.fg_shenpi_tiyou_addcar)
    private TextView textAddCar;
    @ViewInject(R.id.ac_shehuicar_thcys_rl)
    private RelativeLayout layoutTHCYS;
    /**
     * Carrier id sent as trans_id in both payloads and as transid to the vehicle picker; it starts
     * as the form's real transport company and changes when a carrier is chosen in the dialog.
     */
    private String chengyunshangID;
    private int action;
    /**
     * Carriers offered in the carrier dialog, in the same order as the names built by
     * carrierNamesArray, so a dialog index maps straight to an entry here.
     */
    private List<TiYouShenPiForm.DataBean.ReserveListBean> carInfoBeanList = new ArrayList<>();
    private TiYouDaiBanShenHeActivity context;
    /**
     * Fixed hourly pickup slots from 08:00 to 22:00, 15 entries, indexed directly by the time
     * dialog's click position.
     */
    String[] time = new String[]{"08:00","09:00","10:00","11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00","19:00","20:00","21:00","22:00"};

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //注解inject
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The host must be a TiYouDaiBanShenHeActivity, otherwise this cast throws; its mForm,
        // action and ids feed every later step.
        context = (TiYouDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Covers both a carrier change that cleared the vehicle (null) and a form that
                // arrived with no plate number.
                if (car == null || TextUtils.isEmpty(car.getPlate_number())) {
                    ToastUtils.show(getActivity(), "请选择车辆");
                    return;
                }
                // These two checks reject the dialogs' placeholder titles, so a date and a time
                // must hold real values before approving.
                if (textSDDate.getText().toString().trim().equals("选择日期")) {
                    ToastUtils.show(getActivity(), "请选择日期");
                    return;
                }
                if (textSDTime.getText().toString().trim().equals("选择时间")) {
                    ToastUtils.show(getActivity(), "请选择时间");
                    return;
                }
                // An empty opinion is replaced by the OK button's label, so approval never sends a
                // blank content field.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    textYijian.setText(mButtonOk.getText().toString());
                }
                // Joins the date and time with a space in the same shape as the form's
                // arrive_date, so the text to convert matches the text that is sent.
                long stringToDate = TimeUtils.dateToTime(textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim());
                // Rejects a chosen moment that is now or already past; for example, today's date
                // with 08:00 selected at 09:30 is refused.
                if (stringToDate <= System.currentTimeMillis()) {
                    ToastUtils.show(getActivity(), "提油时间无效，请重新选择");
                    return;
                }
                // Action 1 sends the full vehicle details through toJson.
                request(toJson(textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim(), textYijian.getText().toString().trim()), 1);
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejecting needs a reason; unlike approval, no default text is put in the field.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                // Reject and revoke send blank vehicle fields. Here arrive_date carries the date
                // and time text.
                request(toJson1(textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim(), textYijian.getText().toString().trim()), 2);
            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                // Action 3 uses the same blank-vehicle payload as reject and also needs a reason.
                request(toJson1(textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim(), textYijian.getText().toString().trim()), 3);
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
                // Dials the phone of whichever vehicle is currently held in car.
                PhoneUtils.startPhone(getActivity(), car.getDriver_phone());
            }
        });
        textTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Replacing a vehicle opens the same picker as adding one, limited by the current
                // customer, manager and carrier.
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
        layoutTHCYS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Names are built fresh on each click from carInfoBeanList.
                showCarrierList(carrierNamesArray());
            }
        });
    }

    private void startPSActivity() {
        Intent intent = new Intent(getActivity(), YunshuLtdPSActivity.class);
        // Request code ADDCAR must match the check in onActivityResult.
        intent.putExtra("customer_id", context.mForm.getData().getCustomer_id());
        // Passing chengyunshangID lets the picker use the carrier chosen in the carrier dialog,
        // not only the form's original one.
        intent.putExtra("managerid", context.mForm.getData().getManager_id());
        intent.putExtra("transid", chengyunshangID);
        startActivityForResult(intent, ActivitySign.Result.ADDCAR);
    }

    private void initView() {
        // The card-or-add-car choice depends on the form's original plate number, not on the car
        // field.
        String plate_number = context.mForm.getData().getCar_info().getPlate_number();
        if (TextUtils.isEmpty(plate_number)) {
            carlinearLayout.setVisibility(View.GONE);
            textAddCar.setVisibility(View.VISIBLE);

        } else {
            carlinearLayout.setVisibility(View.VISIBLE);
            textAddCar.setVisibility(View.GONE);
            initCar(car);
        }

        // Each button's visibility comes from isShow with the host's action value and a fixed
        // index: 0 for approve, 1 for reject, 2 for revoke.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        action = context.action;
        TiYouShenPiForm.DataBean.CarInfoBean car_info = context.mForm.getData().getCar_info();
        // Copies the form's car info field by field into a JiChuCar so the form vehicle and a
        // picker result can share the same display and payload code.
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
        textCYS.setText(context.mForm.getData().getReal_trans_company_name());
        chengyunshangID = context.mForm.getData().getReal_trans_company();
        carInfoBeanList = context.mForm.getData().getReserve_list();
        // The form's arrive_date must hold a date and a time separated by a space; without a
        // space, index 1 is out of range and this line throws.
        textSDDate.setText(context.mForm.getData().getArrive_date().split(" ")[0]);
        textSDTime.setText(context.mForm.getData().getArrive_date().split(" ")[1]);
        initCar(car);

    }

    /**
     * The action parameter shadows the field: it is the button's code (1, 2 or 3), not the host's
     * action used for button visibility.
     */
    private void request(String data, final int action) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_type", 2);
        // form_id 9 and order_type 2 are fixed for this screen; the remaining ids come from the
        // host activity.
        params.put("form_id", 9);
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", action);
        params.put("data", data);

        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(getActivity()) {

            @Override
            public void onSuccess(String response, Approve s) throws IOException {
                // The lists are refreshed before the host is finished, so they already show the
                // new state when the user goes back to them.
                refresh();
                ToastUtils.show(context, s.getStatus().getMessage());
                // The response can arrive after the fragment is detached, when getActivity returns
                // null; the check prevents a crash there.
                if (null != getActivity()) {
                    getActivity().finish();
                }

            }
        });
    }

    /**
     * Builds the approve payload from the selected vehicle; on a JSONException the keys put so far
     * are still returned.
     */
    private String toJson(String time, String reason) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tanker_type", car.getTanker_type());
            jsonObject.put("plate_number", car.getPlate_number());
            jsonObject.put("driver_name", car.getDriver_name());
            jsonObject.put("driver_phone", car.getDriver_phone());
            jsonObject.put("driver_id", car.getDriver_id());
            jsonObject.put("arrive_date", time);
            jsonObject.put("content", reason);
            jsonObject.put("trans_id", chengyunshangID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Same keys as toJson, but all vehicle fields are empty strings; only arrive_date, content and
     * trans_id carry values.
     */
    private String toJson1(String time, String reason) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tanker_type", "");
            jsonObject.put("plate_number", "");
            jsonObject.put("driver_name", "");
            jsonObject.put("driver_phone", "");
            jsonObject.put("driver_id", "");
            jsonObject.put("arrive_date", time);
            jsonObject.put("content", reason);
            jsonObject.put("trans_id", chengyunshangID);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 选择抵达时间
     */
    private void showDateDialog() {
        // The picker opens on the current day, whatever date the text view currently shows.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        View view = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, month, day, null);
        // The lower bound is set five seconds before now so that today, the initial value, stays
        // within range and earlier days are blocked.
        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder
                .setTitle("选择日期")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        // DatePicker months are zero-based, so getMonth() 0 becomes 1, and no
                        // parts are zero-padded: month 3, day 5 gives "-3-5".
                        String s = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                        textSDDate.setText(s);

                    }
                })
                .show();
    }

    /**
     * Three screens registered on the application singleton are each refreshed only if currently
     * set, so any of them can be absent.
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
        // Only the vehicle picker's request code with RESULT_OK is handled; a cancelled picker
        // leaves the current vehicle and layout as they were.
        if (requestCode == ActivitySign.Result.ADDCAR)
            if (resultCode == Activity.RESULT_OK) {
                carlinearLayout.setVisibility(View.VISIBLE);
                textAddCar.setVisibility(View.GONE);
                // If the "car" extra is null, the card is shown with the earlier text, and the
                // null car is later refused by the approve button.
                car = (JiChuCar) data.getExtras().getSerializable("car");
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


            }
    }

    /**
     * The parameter shadows the field, so this shows whatever vehicle is passed in; driver fields
     * get fixed Chinese label prefixes.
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
        AlertDialog.Builder builder  = new AlertDialog.Builder(getActivity())
                .setTitle("选择时间")
                .setItems(time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textSDTime.setText(time[which]);
                    }
                });
        builder.show();
    }
    /**
     * Choosing a carrier clears the vehicle and shows the add-car entry, because a vehicle picked
     * for the old carrier cannot be kept; a new one must be picked before approval.
     */
    private void showCarrierList(String[] carriers) {
        AlertDialog.Builder builder  = new AlertDialog.Builder(context)
                .setTitle("选择承运商")
                .setItems(carriers, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TiYouShenPiForm.DataBean.ReserveListBean reserveListBean = carInfoBeanList.get(which);
                        textCYS.setText(reserveListBean.getPay_name());
                        chengyunshangID = reserveListBean.getPay_id();
                        car=null;
                        carlinearLayout.setVisibility(View.GONE);
                        textAddCar.setVisibility(View.VISIBLE);
                    }
                });
        builder.show();
    }

    /**
     * An empty carrier list gives an empty array, so the dialog opens with a title and no items.
     */
    private String[] carrierNamesArray() {
        int size = carInfoBeanList.size();
        String[] carrierNamesArray = new String[size];
        for (int i = 0; i < size; i++) {
            carrierNamesArray[i] = carInfoBeanList.get(i).getPay_name();
        }
        return carrierNamesArray;
    }

}
