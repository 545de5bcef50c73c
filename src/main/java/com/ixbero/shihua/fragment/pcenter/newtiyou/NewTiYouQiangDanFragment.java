/*
 * Builds and submits a pickup order that needs a hired car. init fetches the order form for the
 * host's apply order number, fills the labels and wires the pickers. Address, store, date, time
 * and car are picked through dialogs and child activities, whose results land in onActivityResult.
 * Submit checks each required field in turn, packs the values into JSON through toJson and posts
 * them. When the server returns error code 6241, a dialog can request a finance page and open it
 * in KunLunBankActivity. Doing so sets the host's flag to "1", so onResume refetches the form.
 */
package com.ixbero.shihua.fragment.pcenter.newtiyou;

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
import com.ixbero.shihua.activity.pcenter.setting.ShouHuoAdrActivity;
import com.ixbero.shihua.activity.pcenter.newtiyou.NewZiTiActivity;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.bean.KunLunBankForm;
import com.ixbero.shihua.bean.NewZTQiangDan1;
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

/**
 * 我要找车 tab of NewZiTiActivity: the self-pickup order form of TiYouQiangDanFragment, hosted by
 * NewZiTiActivity (apply order number, order id and flag come from it).
 */
@ContentView(R.layout.fragment_tiyou_qiangdan)
public class NewTiYouQiangDanFragment extends BaseFragment {
    /**
     * Host activity, set in init. Its flag, tiyouOrderNum0 and orderId are read here, and request
     * also writes flag.
     */
    private NewZiTiActivity context;

    @ViewInject(R.id.ac_shehuicar_address)
    private TextView textDZ;
    @ViewInject(R.id.ac_shehuicar_select_address)
    private TextView textXZDZ;
    @ViewInject(R.id.ac_shehuicar_dadianhua)
    private TextView textDDH;
    @ViewInject(R.id.ac_shehuicar_songdadate)
    private TextView textSDDate;
    @ViewInject(R.id.ac_shehuicar_songdatime)
    private TextView textSDTIME;
    @ViewInject(R.id.ac_shehuicar_chepai)
    private TextView textCP;
    @ViewInject(R.id.ac_shehuicar_tiyouyk_rl)
    private RelativeLayout layoutTYYK;
    @ViewInject(R.id.ac_shehuicar_tiyouyk)
    private TextView textTYYK;
    @ViewInject(R.id.ac_shehuicar_tiyouliang)
    private EditText eidtTYL;
    @ViewInject(R.id.ac_shehuicar_caigouyk)
    private TextView textCGYK;
    @ViewInject(R.id.ac_shehuicar_goumai_youpin)
    private TextView textGMYP;
    @ViewInject(R.id.ac_shehuicar_dongjieyouliang)
    private TextView textDJYL;
    @ViewInject(R.id.ac_shehuicar_kecunliang)
    private TextView textKCL;
    @ViewInject(R.id.ac_shehuicar_beizhu)
    private EditText editBZ;
    @ViewInject(R.id.ac_shehuicar_kehu)
    private TextView textKH;
    @ViewInject(R.id.ac_shehuicar_tiyounum)
    private TextView textTYDH;
    @ViewInject(R.id.ac_shehuicar_btn)
    private Button mOk;
    @ViewInject(R.id.ac_shehuicar_manager)
    private TextView textManager;
    @ViewInject(R.id.ac_shehuicar_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_shehuicar_jigou)
    private TextView textLtd;
    @ViewInject(R.id.ac_shehuicar_tihuan)
    private TextView textTH;
    @ViewInject(R.id.ac_shehuicar_jiashiyuan)
    private TextView textJSY;
    @ViewInject(R.id.ac_shehuicar_phone)
    private TextView textPhone;
    @ViewInject(R.id.ac_shehuicar_idcard)
    private TextView textIDCard;
    @ViewInject(R.id.ac_shehuicar_sc)
    private TextView textSC;
    @ViewInject(R.id.ac_shehuicar_cx)
    private TextView textCarType;
    @ViewInject(R.id.ac_shehuicar_db)
    private TextView textDB;
    @ViewInject(R.id.ac_shehuicar_addcar)
    private TextView textAddCar;
    @ViewInject(R.id.ac_shehuicar_car_type)
    private TextView textCX;
    @ViewInject(R.id.fg_tiyou_car_ltd)
    private TextView textltd;
    @ViewInject(R.id.ac_shehuicar_ll)
    private LinearLayout carlinearLayout;

    @ViewInject(R.id.ac_kehumingcheng_et)
    private EditText editYGJL;
    @ViewInject(R.id.ac_shijiyunfei_et)
    private EditText editYGYF;

    /**
     * Set only when a form response carries data. customId is set in the same step, so textAddCar
     * takes a non-empty customId to mean the form, and its manager id, are loaded.
     */
    private TiYouForm tiYouForm;

    /**
     * Stays null until the form arrives, which is what the store picker checks before it opens.
     */
    private List<TiYouForm.DataBean.OilStoreListBean> oilStoreListBeenData;
    /**
     * Starts empty so initCheXing can loop safely before the form arrives; each response replaces
     * it.
     */
    private List<TiYouForm.DataBean.TankerTypeListBean> tankerTypeListBeenData = new ArrayList<>();
    private List<TiYouForm.DataBean.TransCompanyListBean> transCompanyListBeenData = new ArrayList<>();
    /**
     * Chosen store id, submitted as cgck through toJson. Once it is set, a refetch no longer
     * resets it to the first store.
     */
    private String store_id;
    /**
     * Tanker type code matched from the volume by initCheXing; it stays 0 until some range
     * matches.
     */
    private int tanker_type;

    private String customId;

    /**
     * Starts as an empty JiChuCar from init, so submit can read driver and plate before any car is
     * picked. The ADDCAR result replaces it.
     */
    private JiChuCar car;
    /**
     * Id and text of the delivery address returned by ShouHuoAdrActivity. This text field, not the
     * label, is what gets submitted.
     */
    private String addID;
    private String address;
    /**
     * Passed as belong_flag to SheHuiCarPSActivity by both car buttons.
     */
    private String belongFlag = "1";

    /**
     * Numeric pickup volume, kept current by the eidtTYL watcher; submit rejects values of 0 or
     * less.
     */
    private double tysl;
    /**
     * Never assigned in this class, so textTH passes false for shehuiziti.
     */
    private boolean isSince;

    private String tyl;
    /**
     * Deadline string from take_jzsj, parsed by TimeUtils.dateToTime at submit.
     */
    private String jzDate;
    private String tiyouOrderNum;
    private String orderId;

    private String yporlp;

    /**
     * Fifteen hourly slots, from 08:00 to 22:00, offered by showTimeList. The chosen slot becomes
     * the time part of the submitted date.
     */
    String[] time = { "08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00",
            "18:00", "19:00", "20:00", "21:00", "22:00" };

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        return view;
    }

    @Override
    public void init() {
        context = (NewZiTiActivity) getActivity();
        car = new JiChuCar();
        // Decimal number keyboard. The watcher still trims a trailing dot, because the field can
        // hold "12." while the user is typing.
        eidtTYL.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        EdittextUtils.to3(eidtTYL);
        EdittextUtils.to2(editYGYF);
        // Car details stay hidden until a car comes back from SheHuiCarPSActivity.
        carlinearLayout.setVisibility(View.GONE);
        // Copied once here, so later changes to these host fields are not seen by this fragment.
        tiyouOrderNum = context.tiyouOrderNum0;
        orderId = context.orderId;

        // initData only starts the async form request, and the listeners are wired before the
        // response arrives. That is why the store and car handlers check for loaded data.
        initData();
        initListener();

    }

    private void initData() {
        requestBuyForm(tiyouOrderNum);
    }

    private void requestBuyForm(String tiyouOrderNum0) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("apply_order_no", tiyouOrderNum0);
        okHttpHelper.post(Contants.API.TIYOUFORM, params, new SpotsCallback<TiYouForm>(getActivity()) {
            @Override
            public void onSuccess(String message, TiYouForm tiYouForm) throws IOException {
                // Without data nothing changes, and the form-derived fields stay null or empty.
                if (tiYouForm.getData() == null) {
                    return;
                }

                NewTiYouQiangDanFragment.this.tiYouForm = tiYouForm;
                jzDate = tiYouForm.getData().getTake_jzsj();
                if (TextUtils.isEmpty(jzDate))
                    jzDate = "2099-01-01 00:00";
                customId = tiYouForm.getData().getCustomer_id();
                oilStoreListBeenData = tiYouForm.getData().getOil_store_list();
                tankerTypeListBeenData = tiYouForm.getData().getTanker_type_list();
                transCompanyListBeenData = tiYouForm.getData().getTrans_company_list();

                // Flag "0" fills every header label. Any other value, such as "1" after a finance
                // page visit, only refreshes the available and frozen volumes and leaves the other
                // labels as first shown.
                if (context.flag.equals("0")) {
                    initView();
                } else {
                    initView1();

                }

                // Defaults to the first store only while none is chosen, so a refetch in onResume
                // keeps the user's choice. An empty list leaves the label untouched.
                if (oilStoreListBeenData.size() > 0 && TextUtils.isEmpty(store_id)) {
                    textTYYK.setText(oilStoreListBeenData.get(0).getStore_name());
                    store_id = oilStoreListBeenData.get(0).getStore_id();
                }
            }
        });
    }

    /**
     * Picks the first tanker type whose range holds num, exclusive at the bottom and inclusive at
     * the top. With ranges 0–10 and 10–20, 10 selects the first type and 10.5 the second. If
     * nothing matches, the previous type and text stay.
     */
    private void initCheXing(double num) {
        for (TiYouForm.DataBean.TankerTypeListBean item : tankerTypeListBeenData) {
            if (num > item.getMin_loader() && num <= item.getMax_loader()) {
                textCX.setText(item.getTanker_type_name());
                tanker_type = item.getTanker_type();
                break;
            }
        }
    }

    private void initView() {

        textKH.setText(tiYouForm.getData().getCustomer_name());
        textManager.setText(tiYouForm.getData().getManager_name());
        textPhoneNum.setText(tiYouForm.getData().getContact_tel());
        textLtd.setText(tiYouForm.getData().getAccept_branch());
        textTYDH.setText(tiYouForm.getData().getApply_order_no());
        textGMYP.setText(tiYouForm.getData().getBuy_oil_name());
        // The available volume goes through FloatUtil.subZeroAndDot after string concatenation;
        // the frozen volume below is shown as sent.
        textKCL.setText(FloatUtil.subZeroAndDot(tiYouForm.getData().getCan_order_volume() + ""));
        textCGYK.setText(tiYouForm.getData().getBuy_store_name());
        textDJYL.setText(tiYouForm.getData().getLa_frozen_volume());

    }

    private void initView1() {
        textKCL.setText(FloatUtil.subZeroAndDot(tiYouForm.getData().getCan_order_volume() + ""));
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
                // The store list is null until the form arrives, so the picker would have nothing
                // to show before then.
                if (oilStoreListBeenData == null) {
                    ToastUtils.show(getActivity(), "请等待数据加载完成");
                    return;
                }
                showOilStoreList(oilStoreListBeanListDataToArray());
            }
        });

        textXZDZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), ShouHuoAdrActivity.class);
                // The address picker is scoped to the customer from the form; customId is still
                // null if this is pressed before loading finishes.
                intent.putExtra("customer_id", customId);
                startActivityForResult(intent, ActivitySign.Result.ADDRESS);
            }
        });
        textAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A non-empty customId means tiYouForm is set, so reading its manager id below is
                // valid.
                if (TextUtils.isEmpty(customId)) {
                    ToastUtils.show(getActivity(), "请等待数据加载完成");
                    return;
                }

                Intent intent = new Intent(getActivity(), SheHuiCarPSActivity.class);
                intent.putExtra("customer_id", customId);
                intent.putExtra("managerid", tiYouForm.getData().getManager_id());
                intent.putExtra("shehuiziti", true);
                intent.putExtra("belong_flag", belongFlag);
                startActivityForResult(intent, ActivitySign.Result.ADDCAR);

            }
        });

        eidtTYL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // Parses on every change. "12." drops its dot and yields 12, while "." becomes
                // empty and resets tysl to 0, as an empty field does. Each parsed number also
                // refreshes the tanker type.
                if (s.length() > 0) {
                    String num = eidtTYL.getText().toString().trim();
                    if (num.substring(num.length() - 1, num.length()).equals("."))
                        num = num.substring(0, num.length() - 1);
                    if (num.length() == 0) {
                        tysl = 0;
                        return;
                    }

                    tysl = new Double(num);
                    initCheXing(tysl);
                } else {
                    tysl = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This local shadows the address field. The label is only compared with its "请选择"
                // prompt; the field value is what gets submitted.
                String address = textDZ.getText().toString().trim();
                if (address.equals("请选择")) {
                    ToastUtils.show(getActivity(), "请选择配送地址");
                    return;
                }

                // Checks run in screen order and stop at the first failure, each with its own
                // toast.
                String YGJL = editYGJL.getText().toString().trim();
                if (TextUtils.isEmpty(YGJL)) {
                    ToastUtils.show(getActivity(), "请填写预估距离");
                    return;
                }
                String YGYF = editYGYF.getText().toString().trim();
                if (TextUtils.isEmpty(YGYF)) {
                    ToastUtils.show(getActivity(), "请填写预估运费");
                    return;
                }

                tyl = eidtTYL.getText().toString().trim();
                if (TextUtils.isEmpty(tyl)) {
                    ToastUtils.show(getActivity(), "提油量必须大于0");
                    return;
                }

                // The text check above catches an empty field; this one catches input the watcher
                // parsed as 0, such as "0" or "0.".
                if (tysl <= 0) {
                    ToastUtils.show(getActivity(), "提油量必须大于0");
                    return;
                }

                String tyyk = textTYYK.getText().toString().trim();
                if (tyyk.equals("请选择油库")) {
                    ToastUtils.show(getActivity(), "请选择油库");
                    return;
                }

                String sDate = textSDDate.getText().toString().trim();
                if (sDate.equals("选择日期")) {
                    ToastUtils.show(getActivity(), "请选择日期");
                    return;
                }

                String sTime = textSDTIME.getText().toString().trim();
                if (sTime.equals("选择时间")) {
                    ToastUtils.show(getActivity(), "请选择时间");
                    return;
                }

                String dates = textSDDate.getText().toString().trim() + " "
                        + textSDTIME.getText().toString().trim();
                // The picked date plus time slot must lie after the current time. The date text
                // from showDateDialog and a slot such as "08:00" are joined with a space before
                // TimeUtils.dateToTime parses them.
                if (TimeUtils.dateToTime(dates) > System.currentTimeMillis()) {

                } else {
                    ToastUtils.show(getActivity(), "提油时间无效，请重新选择");
                    return;
                }

                long time1 = TimeUtils.dateToTime(sDate + " " + textSDTIME.getText().toString().toString());
                long times = TimeUtils.dateToTime(jzDate);
                // The same instant must not be later than the form's deadline; being exactly equal
                // passes.
                if (time1 > times) {
                    ToastUtils.show(getActivity(), "提油时间不能大于截止时间");
                    return;
                }

                String remark = editBZ.getText().toString().trim();
                // A fixed "1" goes first as openid. The address passed is the field from the
                // address picker. Driver and plate come from car, which is still the empty
                // JiChuCar if no car was picked.
                String json = toJson("1", tiyouOrderNum, NewTiYouQiangDanFragment.this.address, tanker_type + "",
                        car.getDriver_name(), car.getDriver_phone(), car.getDriver_id(), car.getPlate_number(), tyl,
                        store_id, dates, remark, addID, YGJL, YGYF);


                requestTiYou(json);

            }
        });

        textDDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dials the driver. onActivityResult set this label to "联系电话：" plus the phone, so
                // the prefix is stripped back off here.
                String s = textPhone.getText().toString().replace("联系电话：", "").trim();
                PhoneUtils.startPhone(getActivity(), s);
            }
        });

        textTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the same car picker as textAddCar, but takes shehuiziti from isSince
                // instead of true and has no loading check.
                Intent intent = new Intent(getActivity(), SheHuiCarPSActivity.class);
                intent.putExtra("customer_id", customId);
                intent.putExtra("managerid", tiYouForm.getData().getManager_id());
                intent.putExtra("shehuiziti", isSince);
                intent.putExtra("belong_flag", belongFlag);
                startActivityForResult(intent, ActivitySign.Result.ADDCAR);
            }
        });

    }

    private void requestTiYou(String json) {
        HashMap<String, Object> params = new HashMap<>();
        // The whole order travels as one JSON string under "data".
        params.put("data", json);

        okHttpHelper.post(Contants.API.TIYOUV2, params, new SpotsCallback<TiYouResult>(getActivity()) {
            @Override
            public void onSuccess(String message, TiYouResult result) throws IOException {
                // TiYouResultUtils decides, given the host activity, what follows a successful
                // submit.
                TiYouResultUtils.dealResult(context, result);
            }

            @Override
            public void onError(String message, int code) {
                // Code 6241 gets a dialog with the server's message and a "去解冻" action; every
                // other error becomes a toast.
                if (code == 6241) {
                    show("提示", message);
                } else
                    ToastUtils.show(context, message);
            }
        });
    }

    private void show(final String title, final String content) {
        // runOnUiThread builds the dialog on the main thread, whatever thread the error callback
        // runs on.
        context.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(getActivity()).setTitle(title).setMessage(content)
                        .setNegativeButton("取消", null).setPositiveButton("去解冻", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                // Confirming requests the finance page with type 5, for this
                                // customer and the host's order id.
                                request(5, customId, orderId);
                            }
                        }).create().show();
            }
        });
    }

    private void request(int i, String customId, String orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("type", i);
        map.put("customer_id", customId);
        map.put("order_id", orderId);

        okHttpHelper.post(Contants.API.CAIWUH5, map, new SpotsCallback<KunLunBankForm>(context) {
            @Override
            public void onSuccess(String message, KunLunBankForm kunLunForm) throws IOException {
                // Flag "1" is set before the page opens, so onResume refetches the form on return
                // and initView1 refreshes the volumes.
                context.flag = "1";
                Intent intent = new Intent(context, KunLunBankActivity.class);
                // The success message string itself is used as the page URL.
                intent.putExtra("url", message);
                startActivity(intent);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refetches only after a finance page visit; any other resume keeps the form as loaded.
        if (context.flag.equals("1")) {
            requestBuyForm(tiyouOrderNum);
        }
    }

    private void showDateDialog() {
        final Calendar calendar = Calendar.getInstance();

        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        View view = View.inflate(getActivity(), R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        // A minimum just before now keeps today selectable and blocks past days. The same minimum
        // is set again after init.
        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        datePicker.init(year, month, day, null);
        datePicker.setMinDate(System.currentTimeMillis() - 5000);

        new android.support.v7.app.AlertDialog.Builder(getActivity()).setTitle("选择日期").setView(view)
                .setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months start at 0, hence the +1. There is no zero padding, so
                        // month index 2 and day 5 yield the year followed by "-3-5".
                        textSDDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-"
                                + datePicker.getDayOfMonth());
                    }
                }).show();
    }

    private void showTimeDialog() {
        View view = View.inflate(getActivity(), R.layout.dialog_time, null);
        TimePicker timePicker = (TimePicker) view.findViewById(R.id.dialog_tp);
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                textSDTIME.setText(hourOfDay + ":" + minute);
            }
        });

        new android.support.v7.app.AlertDialog.Builder(getActivity()).setTitle("选择时间").setView(view)
                .setNegativeButton("确认", null).show();

    }

    private void showOilStoreList(String[] items) {
        new android.support.v7.app.AlertDialog.Builder(getActivity()).setTitle("选择油库").setItems(items,
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which indexes oilStoreListBeenData directly, so the item array must
                        // follow the list's order, as oilStoreListBeanListDataToArray does.
                        TiYouForm.DataBean.OilStoreListBean item = oilStoreListBeenData.get(which);
                        textTYYK.setText(item.getStore_name());
                        store_id = item.getStore_id();
                    }
                }).show();
    }

    private String[] oilStoreListBeanListDataToArray() {
        int length = oilStoreListBeenData.size();
        String[] items = new String[length];
        for (int i = 0; i < length; i++)
            items[i] = oilStoreListBeenData.get(i).getStore_name();
        return items;
    }

    /**
     * Argument order must match NewZTQiangDan1's constructor. Two fixed "1" values and orderId are
     * added before JSONUtil serializes the object.
     */
    private String toJson(String openid, String no, String add, String cx, String jsyName, String jsyPhone,
                          String jsyID, String cp, String tyl, String cgck, String sTime, String remark, String addId,
                          String yujijuli, String yugufeiyong) {
        NewZTQiangDan1 data = new NewZTQiangDan1(openid, no, add, cx, jsyName, jsyPhone, jsyID, cp, tyl, cgck, sTime,
                remark, "1", "1", addId, yujijuli, yugufeiyong, orderId);
        return JSONUtil.toJSON(data);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A car result reveals the car panel and hides the add button, so any later change goes
        // through textTH.
        if (requestCode == ActivitySign.Result.ADDCAR && resultCode == this.getActivity().RESULT_OK) {
            carlinearLayout.setVisibility(View.VISIBLE);
            textAddCar.setVisibility(View.GONE);
            // Reads the Serializable "car" extra. A null car still reveals the panel but leaves
            // its labels unchanged.
            JiChuCar car = (JiChuCar) data.getExtras().getSerializable("car");
            this.car = car;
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
        } else if (requestCode == ActivitySign.Result.ADDRESS && resultCode == this.getActivity().RESULT_OK) {
            // Both the label and the submitted field take the "address" extra; "addressid" goes to
            // addID.
            String a = data.getExtras().getString("address");
            this.addID = data.getExtras().getString("addressid");
            this.address = data.getExtras().getString("address");
            textDZ.setText(a);

            // Distance and freight are cleared, so submit fails until they are entered again for
            // the new address.
            editYGJL.setText("");
            editYGYF.setText("");
        }
    }

    private void showTimeList() {
        new android.support.v7.app.AlertDialog.Builder(this.getActivity()).setTitle("选择时间")
                .setItems(time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen slot text goes straight into the time label, for example
                        // "14:00".
                        textSDTIME.setText(time[which]);
                    }
                }).show();
    }
}
