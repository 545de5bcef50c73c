/*
 * Runs an approval screen for one order inside its host activity, which supplies the job name,
 * arrival date and time, request ids, car and driver data and an action flag. The user can pick a
 * date from a DatePicker and an hour from a fixed list, type an opinion, then approve, reject or
 * revoke. Each button posts to the approve API with action code 1, 2 or 3 and a JSON payload built
 * from the host's car info. On success, other registered screens are refreshed through the
 * application singleton and the host activity is closed.
 */
package com.ixbero.shihua.fragment.pcenter.tiyou;

import android.content.DialogInterface;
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

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.tiyou.shenpi.TiYouDaiBanShenHeActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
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

@ContentView(R.layout.fragment_tiyou_shenpi2)
public class TiYouShenPiFragment2 extends BaseFragment {

    /**
     * Set in init by casting the host activity, so the fragment only works inside that activity
     * type; ids, form data, car info and the action flag are all read from it.
     */
    private TiYouDaiBanShenHeActivity context;

    @ViewInject(R.id.fg_shenpi_tiyou_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi_tiyou_date)
    private TextView textDate;
    @ViewInject(R.id.fg_shenpi_tiyou_time)
    private TextView textTime;
    @ViewInject(R.id.fg_shenpi_tiyou_yijian)
    private EditText textYijian;


    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;

    /**
     * Hour choices for the time dialog; the tapped index maps straight to an entry, e.g. 0 gives
     * "08:00" and 14 gives "22:00".
     */
    String[] time = new String[]{
            "08:00", "09:00", "10:00", "11:00", "12:00",
            "13:00", "14:00", "15:00", "16:00", "17:00",
            "18:00", "19:00", "20:00", "21:00", "22:00"
    };


    /**
     * Copied from the host in initData; initView uses it only to decide which of the three buttons
     * are shown.
     */
    private int action;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Order matters: context must be set first, and initData must fill action before initView
        // reads it.
        context = (TiYouDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();

    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // On approve, an empty opinion is filled with the button's label instead of
                // blocking the request, unlike reject and revoke.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    textYijian.setText(mButtonOk.getText().toString());
                }
                // If the field still shows the placeholder text, no value has been chosen, so the
                // request is stopped with a toast.
                if (textDate.getText().toString().trim().equals("选择日期")) {
                    ToastUtils.show(getActivity(), "请选择日期");
                    return;
                }
                if (textTime.getText().toString().trim().equals("选择日期")) {
                    ToastUtils.show(getActivity(), "请选择日期");
                    return;
                }
                String date = textDate.getText().toString().trim();
                String time = textTime.getText().toString().trim();
                // Joined with one space, the same shape that initData splits arrive_date on;
                // TimeUtils.dateToTime turns it into epoch milliseconds for the check below.
                String dateTime = date+" "+time;
                String yijian = textYijian.getText().toString().trim();
                long timeStamp = TimeUtils.dateToTime(dateTime);
                // Only approval requires a future pickup time; a past or current time shows a
                // toast and sends nothing.
                if (timeStamp > System.currentTimeMillis()){
                    request(toJson(dateTime, yijian), 1);
                } else {
                    ToastUtils.show(getActivity(),"提油时间无效，请重新选择");
                }
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                // Reject and revoke send only the date text, without the time part.
                String date = textDate.getText().toString().trim();
                String yijian = textYijian.getText().toString().trim();
                request(toJson(date, yijian), 2);
            }
        });

        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                String date = textDate.getText().toString().trim();
                String yijian = textYijian.getText().toString().trim();
                request(toJson(date, yijian), 3);
            }
        });

        textDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog();
            }
        });
        textTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeList();
            }
        });
    }


    private void initView() {
        // isShow takes the host's action flag with slot 0, 1 or 2 for each button; GONE buttons
        // also give up their layout space.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
        // arrive_date is split on spaces: the first piece goes to the date field and the second to
        // the time field, and any further pieces are ignored; with no space only the date is set
        // and the time keeps its layout text.
        String[] strings = context.mForm.getData().getArrive_date().split(" ");
        for (int i = 0; i < strings.length; i++) {
            if (i == 0) {
                textDate.setText(strings[i]);
            } else if (i == 1) {
                textTime.setText(strings[i]);
            }
        }
    }

    /**
     * This parameter shadows the action field: it is the pressed button's code (1 approve, 2
     * reject, 3 revoke), not the host's flag.
     */
    private void request(String json, int action) {
        HashMap<String, Object> params = new HashMap<>();
        // order_type and form_id are fixed at 2 for every call; the other ids come from the host
        // activity.
        params.put("order_type", 2);
        params.put("form_id", 2);
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", action);
        params.put("data", json);

        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String response, Approve approve) throws IOException {
                // Other screens are refreshed before this one closes, so their lists already show
                // the new state; finish is guarded because the fragment may be detached by the
                // time the response arrives.
                TiYouShenPiFragment2.this.refresh();
                ToastUtils.show(TiYouShenPiFragment2.this.context, approve.getStatus().getMessage());
                if (getActivity() != null) {
                    getActivity().finish();
                }

            }
        });
    }

    /**
     * Builds the data payload from the host's carInfoBean driver and tanker fields plus the date
     * and opinion text; a JSONException is only printed, and whatever fields were put before it
     * are still returned.
     */
    private String toJson(String date, String yijian) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("tanker_type", context.carInfoBean.getTanker_type());
            jsonObject.put("plate_number", context.carInfoBean.getPlate_number());
            jsonObject.put("driver_name", context.carInfoBean.getDriver_name());
            jsonObject.put("driver_phone", context.carInfoBean.getDriver_phone());
            jsonObject.put("driver_id", context.carInfoBean.getDriver_id());
            jsonObject.put("arrive_date", date);
            jsonObject.put("content", yijian);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void showDateDialog() {
        final Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        // Calendar months start at 0, the same base DatePicker.init expects.
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        View view = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view
                .findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, month, day, null);

        datePicker.setMinDate(System.currentTimeMillis() - 5000);//不能选择前一天的时间

        // 提供自定义布局文件
        new AlertDialog.Builder(getActivity()).setTitle("确认送达日期")
                .setView(view).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        int year = datePicker.getYear();
                        // Adds one to turn the zero-based picker month into a calendar month;
                        // there is no zero padding, so month index 2 and day 5 give "-3-5" after
                        // the year.
                        int month = datePicker.getMonth() + 1;
                        int dayOfMonth = datePicker.getDayOfMonth();
                        textDate.setText(year + "-" + month
                                + "-" + dayOfMonth);


                    }
                }).show();
    }

    private void refresh() {
        // Each screen held by the application singleton is refreshed only if it is currently
        // registered (non-null), so any that are gone are skipped.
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

    private void showTimeList() {
        new AlertDialog.Builder(getActivity()).setTitle("选择时间")
                .setItems(time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the tapped row's index, used directly into the time array.
                        textTime.setText(time[which]);
                    }
                }).show();
    }
}
