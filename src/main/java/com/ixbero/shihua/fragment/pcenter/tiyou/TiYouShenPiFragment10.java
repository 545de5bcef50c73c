/*
 * Shows the tanker, driver and carrier details of a fuel-pickup approval form held by the hosting
 * TiYouDaiBanShenHeActivity, lets the approver pick a pickup date and hour, and posts an approve,
 * reject or revoke decision. init takes the host activity, then initData copies the form into the
 * views and into the driver/car string fields, initView picks which decision buttons show, and
 * initLisener wires the clicks. Each decision button builds a JSON string with toJson from those
 * string fields plus the chosen date, hour and comment, and request posts it with a status code.
 * On success the list screens registered on SHApplication are refreshed and the host activity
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
import com.ixbero.shihua.activity.qiangdan.JiaShiYuanDetailsActivity;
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
import com.ixbero.shihua.view.CircleImageView;
import com.ixbero.shihua.view.RatingBar;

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

@ContentView(R.layout.fragment_tiyou_shenpi11)
public class TiYouShenPiFragment10 extends BaseFragment {
    /**
     * Plate number copied from the form's car_info in initData; this and the other driver/car
     * strings below are what toJson sends, so a car picked in onActivityResult changes only the
     * views and the car field, not the submitted values.
     */
    private String chepaihao;
    //车型
    private String chexing;
    //是否带泵
    private String bengche;
    //驾驶员
    private String jiashiyuan;
    //联系电话
    private String lianxidianhua;
    //身份证号
    private String shenfenzhenghao;
    /**
     * Host activity, set in init; it supplies the form (mForm), the order, job, approve and level
     * ids, the action code and the carrier fields.
     */
    private TiYouDaiBanShenHeActivity context;
    /**
     * Copied from context.action in initData; initView passes it to isShow with 0, 1 and 2 to
     * decide the approve, reject and revoke buttons.
     */
    private int action;
    /**
     * Replaced by the car returned from the add-car screen in onActivityResult and set to null in
     * showOilStoreList10.
     */
    private JiChuCar car = new JiChuCar();
    /**
     * Source for oilStoreListBeanListDataToArray10 and showOilStoreList10; a dialog item's index
     * is used directly as an index into this list.
     */
    private List<TiYouShenPiForm.DataBean.ReserveListBean> carInfoBeanList = new ArrayList<>();
    @ViewInject(R.id.ac_shijiyunfei_et)
    private TextView editYGYF;//预估运费
    @ViewInject(R.id.layout_chengyunshang)
    private LinearLayout layoutShowCYS;
    @ViewInject(R.id.fg_chengyunshang_dadianhua)
    private TextView textCYSCall;
    /**
     * Copied from context.isTransCompany; "1" shows the carrier block and hides the driver-details
     * link, anything else does the reverse. It is the receiver of equals, so it must not be null.
     */
    private String isCYSShow;
    @ViewInject(R.id.chengyunshang_name)
    private TextView textCYSCompany;
    @ViewInject(R.id.ac_chengyunshang_tv)
    private TextView textCYSName;
    @ViewInject(R.id.ac_chengyunshang_et)
    private TextView textCYSPhone;
    @ViewInject(R.id.ac_kehumingcheng_et)
    private TextView editYGJL;//预估公里数
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_tiyou_car_ll)
    private LinearLayout carlinearLayout;
    @ViewInject(R.id.fg_shenpi_tiyou_addcar)
    private TextView textAddCar;
    @ViewInject(R.id.fg_shenpi_tiyou_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;
    @ViewInject(R.id.fg_shenpi_tiyou_sddate)
    private TextView textSDDate;
    @ViewInject(R.id.fg_shenpi_tiyou_sdtime)
    private TextView textSDTime;
    /**
     * Fifteen hourly slots from 08:00 to 22:00 offered by showTimeList; the chosen string is
     * written verbatim into textSDTime and becomes the time part of arrive_date.
     */
    String[] time = {"08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00",
            "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00"};
    //  车
    @ViewInject(R.id.fg_tiyou_car_chepai)
    private TextView textCP;
    @ViewInject(R.id.fg_tiyou_car_jiashiyuan)
    private TextView textJSY;
    @ViewInject(R.id.fg_tiyou_car_dadianhua)
    private TextView textDDH;
    @ViewInject(R.id.fg_tiyou_car_phone)
    private TextView textPhone;
    @ViewInject(R.id.fg_tiyou_car_db)
    private TextView textDB;
    @ViewInject(R.id.fg_tiyou_car_sc)
    private TextView textSC;
    @ViewInject(R.id.fg_tiyou_car_shuliang)
    private TextView textSL;
    @ViewInject(R.id.fg_tiyou_car_tihuan)
    private TextView textTH;
    @ViewInject(R.id.fg_tiyou_car_ltd)
    private TextView textLtd;
    @ViewInject(R.id.fg_tiyou_car_idcard)
    private TextView textIdCard;//证件号
    @ViewInject(R.id.fg_shenpi_tiyou_yijian)
    private EditText textYijian;
    @ViewInject(R.id.jiashiyuan_details)
    private LinearLayout layoutJSYDetails;//驾驶员
    @ViewInject(R.id.item_kehujingli)
    private TextView name;
    @ViewInject(R.id.item_huileyuan_kehujl_touxiang)
    private CircleImageView circleImageView;
    @ViewInject(R.id.star)
    private RatingBar ratingBar;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The cast throws ClassCastException if this fragment is hosted by any other activity.
        context = (TiYouDaiBanShenHeActivity) getActivity();
        isCYSShow = context.isTransCompany;
        if (isCYSShow.equals("1")) {
            layoutShowCYS.setVisibility(View.VISIBLE);
        } else {
            layoutShowCYS.setVisibility(View.GONE);
        }
        // initData must run before initView because it is what sets action from the host activity.
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {//审批通过
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty comment is replaced by the approve button's own label, so approving
                // never sends an empty content field.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    textYijian.setText(mButtonOk.getText().toString());
                }
                String time = textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim();
                if (TextUtils.isEmpty(time)) {
                    ToastUtils.show(getActivity(), "提油时间无效，请重新选择");
                    return;
                }
                // The date part comes from the date dialog or the form (year-month-day) and the
                // time part from the hour list, e.g. a picked day plus "09:00".
                long times = TimeUtils.dateToTime(time);
                long currentTimes = System.currentTimeMillis();
                // A pickup time equal to or earlier than now is refused before any request is
                // sent.
                if (times <= currentTimes) {//不晚于当前时间
                    ToastUtils.show(getActivity(), "提油时间无效，请重新选择");
                    return;
                }

                String arriveDate = textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim();
                // Status 1 means approve; the same date and hour text is sent as arrive_date.
                request(toJson(arriveDate, textYijian.getText().toString().trim()), 1);
            }
        });
        //审批不通过
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unlike approve, reject has no default comment, so the reason is mandatory.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                String arriveDate = textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim();
                // Status 2 means reject; no check is made on the pickup time here.
                request(toJson(arriveDate, textYijian.getText().toString().trim()), 2);
            }
        });
        //撤销
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                String arriveDate = textSDDate.getText().toString().trim() + " " + textSDTime.getText().toString().trim();
                // Status 3 means revoke; the current date and hour are sent unchecked.
                request(toJson(arriveDate, textYijian.getText().toString().trim()), 3);
            }
        });
        textDDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the driver phone from the loaded form, not from a car picked later in
                // onActivityResult.
                String phone = context.mForm.getData().getCar_info().getDriver_phone();
                PhoneUtils.startPhone(getActivity(), phone);
            }
        });
        textCYSCall.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The call is skipped when the host activity has no carrier contact number.
                if (!TextUtils.isEmpty(context.transCompanyUserTel)) {
                    PhoneUtils.startPhone(getActivity(), context.transCompanyUserTel);
                }

            }
        });
        //提油时间
        textSDDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
        //提油时间
        textSDTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeList();
            }
        });
        layoutJSYDetails.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //查看驾驶员
                Intent intent = new Intent(getActivity(), JiaShiYuanDetailsActivity.class);
                // The driver's ID number from the form is passed as the driver key for the details
                // screen.
                intent.putExtra("jiashiyuanid",shenfenzhenghao);
                startActivity(intent);
            }
        });
    }

    /**
     * deliveryType "1" opens SheHuiCarPSActivity with belong_flag "1"; any other value, including
     * null or empty, opens YunshuLtdPSActivity with belong_flag "2". The chosen car comes back
     * through onActivityResult under request code ADDCAR.
     */
    private void startPSActivity() {
        Intent intent;
        if (!TextUtils.isEmpty(context.deliveryType) && (context.deliveryType.equals("1"))) {
            intent = new Intent(getActivity(), SheHuiCarPSActivity.class);
            intent.putExtra("belong_flag", "1");
        } else {
            intent = new Intent(getActivity(), YunshuLtdPSActivity.class);
            intent.putExtra("belong_flag", "2");
        }
        intent.putExtra("customer_id", context.mForm.getData().getCustomer_id());
        intent.putExtra("managerid", context.mForm.getData().getManager_id());
        intent.putExtra("shehuiziti", false);
        intent.putExtra("delivery_type", context.mForm.getData().getDelivery_type());
        startActivityForResult(intent, ActivitySign.Result.ADDCAR);
    }

    private void initView() {
        // Each button's visibility depends on isShow for its own index (0 approve, 1 reject, 2
        // revoke), so any mix of the three may appear.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        action = context.action;
        // Every value here is read through context.mForm.getData(), so the host must have loaded
        // its form before init; a missing form or car_info throws here.
        textCZ.setText(context.mForm.getData().getJob_name());
        chepaihao = context.mForm.getData().getCar_info().getPlate_number();
        chexing = context.mForm.getData().getCar_info().getTanker_type();
        bengche = context.mForm.getData().getCar_info().getHas_pump_name();
        jiashiyuan = context.mForm.getData().getCar_info().getDriver_name(); //驾驶员
        lianxidianhua = context.mForm.getData().getCar_info().getDriver_phone(); //联系电话
        shenfenzhenghao = context.mForm.getData().getCar_info().getDriver_id(); //身份证号

        textCP.setText(chepaihao);
        textSC.setText(context.mForm.getData().getCar_info().getCabin_count_name());
        textSL.setText(context.mForm.getData().getCar_info().getTanker_type_name());
        textDB.setText(context.mForm.getData().getCar_info().getHas_pump_name());

        // With no transport company the label is both hidden and cleared, so no stale text
        // remains.
        if (TextUtils.isEmpty(context.mForm.getData().getCar_info().getTrans_company())) {
            textLtd.setVisibility(View.GONE);
            textLtd.setText("");
        } else {
            textLtd.setVisibility(View.VISIBLE);
            textLtd.setText(context.mForm.getData().getCar_info().getTrans_company());
        }

        textJSY.setText("驾驶员：" + context.mForm.getData().getCar_info().getDriver_name());
        textPhone.setText("联系电话：" + context.mForm.getData().getCar_info().getDriver_phone());
        textIdCard.setText("证件号：" + context.mForm.getData().getCar_info().getDriver_id());

        //驾驶员
        name.setText(context.mForm.getData().getCar_info().getDriver_name());
        // Repeats the visibility choice made in init and also fills the carrier company, name and
        // phone from the host activity.
        if (isCYSShow.equals("1")) {
            layoutShowCYS.setVisibility(View.VISIBLE);
            textCYSCompany.setText(context.mForm.getData().getCar_info().getTrans_company());
            textCYSName.setText(context.transCompanyUserName);
            textCYSPhone.setText(context.transCompanyUserTel);
            layoutJSYDetails.setVisibility(View.GONE);
        } else {
            layoutShowCYS.setVisibility(View.GONE);
            layoutJSYDetails.setVisibility(View.VISIBLE);
        }
        ratingBar.setClickable(false);
        // The average point is parsed with Float.parseFloat, so it must be a numeric string; null
        // or text throws here.
        ratingBar.setStar(Float.parseFloat(context.mForm.getData().getCar_info().getDriver_avg_point()));
        editYGJL.setText(context.mForm.getData().getGuess_distance());
        editYGYF.setText(context.mForm.getData().getTrans_cost());
        String time = context.mForm.getData().getArrive_date();
        // arrive_date is split on spaces: "D T" puts D in the date view and T in the time view,
        // extra parts are ignored, and a value without a space sets only the date.
        String[] times = time.split(" ");
        for (int i = 0; i < times.length; i++) {
            if (i == 0) {
                textSDDate.setText(times[i]);
            } else if (i == 1) {
                textSDTime.setText(times[i]);
            }
        }
    }

    private void request(String advise, int status) {
        HashMap<String, Object> params = new HashMap<>();
        // order_type 2 and form_id 10 are fixed values naming this form; the ids after them come
        // from the host activity.
        params.put("order_type", 2);
        params.put("form_id", 10);
        params.put("order_id", context.orderId);//order_id
        params.put("job_id", context.jobId); //job_id
        params.put("approve_id", context.approveId); //approve_id
        params.put("level_id", context.levelId); //level_id
        params.put("action", status); //审批动作 1：通过 2：不同意 3：撤销
        // advise is the whole JSON string produced by toJson, sent as one parameter.
        params.put("data", advise); //提油信息(JSON格式)
        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String response, Approve status) throws IOException {
                // The registered list screens are refreshed before finishing so they reload the
                // changed order; getActivity is checked because the fragment may already be
                // detached when the reply arrives.
                TiYouShenPiFragment10.this.refresh();
                ToastUtils.show(TiYouShenPiFragment10.this.context, status.getStatus().getMessage());
                if (TiYouShenPiFragment10.this.getActivity() != null) {
                    TiYouShenPiFragment10.this.getActivity().finish();
                }
            }
        });
    }

    /**
     * disc becomes arrive_date and advise becomes content; trans_id is always sent as an empty
     * string. On JSONException the trace is printed and the object built so far is still returned.
     */
    private String toJson(String disc, String advise) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tanker_type", chexing);
            jsonObject.put("plate_number", chepaihao);
            jsonObject.put("driver_name", jiashiyuan);
            jsonObject.put("driver_phone", lianxidianhua);
            jsonObject.put("driver_id", shenfenzhenghao);
            jsonObject.put("arrive_date", disc);//到达时间
            jsonObject.put("content", advise);
            jsonObject.put("trans_id", "");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }


    //选择日期
    private void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);//获取年月日
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        View dialogView = View.inflate(getActivity(), R.layout.dialog_date, null);//获取自定义布局
        final DatePicker datePicker = (DatePicker) dialogView.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, month, day, null);
        // The picker starts at today, and its minimum date is set five seconds before now so that
        // today stays the earliest selectable day.
        datePicker.setMinDate(System.currentTimeMillis() - 5000);//为DatePicker指定约束，不能早于当前日期
        new AlertDialog.Builder(getActivity())
                .setTitle("选择日期")
                .setView(dialogView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // getMonth is zero-based, hence +1, and no zero padding is added: month
                        // index 4, day 3 gives year-5-3.
                        textSDDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) +
                                "-" + datePicker.getDayOfMonth());
                    }
                })
                .show();
    }

    /**
     * Each screen registered on SHApplication is refreshed only if it is currently set; any of
     * them may be null.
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
        // Only request code ADDCAR with RESULT_OK is handled; data is then expected to be non-null.
        if (requestCode == ActivitySign.Result.ADDCAR) {
            if (resultCode == Activity.RESULT_OK) {
                // The car block is shown and the add prompt hidden whenever the result is OK, even
                // if the car extra turns out to be missing.
                carlinearLayout.setVisibility(View.VISIBLE);
                textAddCar.setVisibility(View.GONE);
                Bundle bundle = data.getExtras();
                // If "car" is absent the cast yields null, the field becomes null and the views
                // keep their previous text.
                car = (JiChuCar) bundle.getSerializable("car");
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
    }

    private void showTimeList() {
        new AlertDialog.Builder(getActivity())
                .setTitle("选择时间")
                .setItems(time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        // which is the tapped row index, valid for the time array because the same
                        // array supplied the rows.
                        textSDTime.setText(time[which]);
                    }
                })
                .show();
    }

    /**
     * itemsStr should come from oilStoreListBeanListDataToArray10 so that which lines up with
     * carInfoBeanList. Picking any entry clears the selected car, hides the car block and shows
     * the add-car prompt.
     */
    private void showOilStoreList10(String[] itemsStr) {
        new AlertDialog.Builder(context)
                .setTitle("选择承运商")
                .setItems(itemsStr, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TiYouShenPiForm.DataBean.ReserveListBean item = carInfoBeanList.get(which);
                        car = null;
                        carlinearLayout.setVisibility(View.GONE);
                        textAddCar.setVisibility(View.VISIBLE);
                    }
                })
                .show();
    }

    private String[] oilStoreListBeanListDataToArray10() {
        // Maps each entry's pay_name in order; an empty list gives an empty array.
        int length = carInfoBeanList.size();
        String[] result = new String[length];
        for (int i = 0; i < length; i++) {
            result[i] = carInfoBeanList.get(i).getPay_name();
        }
        return result;
    }
}
