/*
 * Runs a self-pickup form for an oil pickup order. It loads the order's form data from the server
 * by pickup order number, fills the header views, and lets the user choose a vehicle and a
 * delivery address through child activities, plus a depot, date, time and volume. On submit it
 * checks these inputs, builds a JSON payload and posts it. When the server replies with error code
 * 6241, a dialog offers an unfreeze request whose response opens a web page. The string flag is
 * shared state: after that error, or after the activity restarts, later form reloads refresh only
 * the volume fields.
 */
package com.ixbero.shihua.activity.pcenter.tiyou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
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
import com.ixbero.shihua.bean.NewJiaYouZhanTiYou;
import com.ixbero.shihua.bean.TiYouForm;
import com.ixbero.shihua.bean.TiYouResult;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.PhoneUtils;
import com.ixbero.shihua.utils.TiYouResultUtils;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class JiaYouZhanZiTiActivity extends BaseActivity {

    @ViewInject(R.id.ac_shehuicar_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_shehuicar_kehu)
    private TextView textKH;
    @ViewInject(R.id.ac_shehuicar_manager)
    private TextView textManager;
    @ViewInject(R.id.ac_shehuicar_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_shehuicar_jigou)
    private TextView textLtd;
    @ViewInject(R.id.ac_shehuicar_select_address)
    private TextView textXZDD;

    @ViewInject(R.id.text4)
    private TextView showTYDH;

    @ViewInject(R.id.ac_shehuicar_tiyounum)
    private TextView textTYDH;
    @ViewInject(R.id.ac_shehuicar_goumai_youpin)
    private TextView textGMYP;
    @ViewInject(R.id.ac_shehuicar_address)
    private TextView textPSDZ;
    @ViewInject(R.id.ac_shehuicar_kecunliang)
    private TextView textKCL;
    @ViewInject(R.id.ac_shehuicar_caigouyk)
    private TextView textCGYK;
    @ViewInject(R.id.ac_shehuicar_dongjieyouliang)
    private TextView textDJYL;
    @ViewInject(R.id.ac_shehuicar_tiyouliang)
    private EditText eidtTYL;
    @ViewInject(R.id.ac_shehuicar_tiyouyk_rl)
    private RelativeLayout layoutTYYK;
    @ViewInject(R.id.ac_shehuicar_tiyouyk)
    private TextView textTYYK;
    @ViewInject(R.id.ac_shehuicar_songdadate)
    private TextView textSDDate;
    @ViewInject(R.id.ac_shehuicar_songdatime)
    private TextView textSDTIME;


    @ViewInject(R.id.ac_shehuicar_chepai)
    private TextView textCP;
    @ViewInject(R.id.ac_shehuicar_phone)
    private TextView textPhone;
    @ViewInject(R.id.ac_shehuicar_idcard)
    private TextView textIDCard;
    @ViewInject(R.id.ac_shehuicar_jiashiyuan)
    private TextView textJSY;
    @ViewInject(R.id.ac_shehuicar_tihuan)
    private TextView textTH;
    @ViewInject(R.id.ac_shehuicar_dadianhua)
    private TextView textDDH;

    @ViewInject(R.id.ac_shehuicar_beizhu)
    private EditText editBZ;
    @ViewInject(R.id.ac_shehuicar_btn)
    private Button mOk;


    //添加的车辆信息
    @ViewInject(R.id.ac_shehuicar_sc)
    private TextView textSC;
    @ViewInject(R.id.ac_shehuicar_cx)
    private TextView textCarType;
    @ViewInject(R.id.ac_shehuicar_db)
    private TextView textDB;
    @ViewInject(R.id.fg_tiyou_car_ltd)
    private TextView textltd;
    @ViewInject(R.id.ac_shehuicar_car_type)
    private TextView textCX;

    @ViewInject(R.id.ac_shehuicar_ll)
    private LinearLayout carlinearLayout;

    @ViewInject(R.id.ac_shehuicar_address_ll)
    private LinearLayout layoutAdr;

    //添加车辆
    @ViewInject(R.id.ac_shehuicar_addcar)
    private TextView textAddCar;

    /**
     * Deadline text from the form response, in a format that TimeUtils.dateToTime parses. The
     * submit check compares the chosen pickup time against it.
     */
    private String jzDate;
    private String tiyouOrderNum;//提油单号
    /**
     * Sent to the vehicle picker as belong_flag. It stays "1" unless the shehuiziti extra is true,
     * in which case initView sets it to "3".
     */
    private String belongFlag = "1";

    /**
     * Customer id from the form response. It is empty until the first response arrives, so the
     * add-car click checks it. The address picker, the vehicle picker and the unfreeze request all
     * receive it.
     */
    private String customId;

    //提油的油库
    private List<TiYouForm.DataBean.OilStoreListBean> oilStoreListBeenData;
    /**
     * Id of the chosen depot, sent as la_oil_store_id. A reload sets it to the first store only
     * while it is still empty, so a user's choice survives a restart reload.
     */
    private String store_id;

    private List<TiYouForm.DataBean.TankerTypeListBean> tankerTypeListBeenData;
    /**
     * Type code of the last tanker type matched by initCheXing. It keeps its old value when no
     * range matches.
     */
    private int tanker_type;

    //车辆信息
    private JiChuCar car;
    /**
     * Copy of the shehuiziti extra. When true, submit skips the address check, sends an empty
     * address and toJson sends "1" instead of "0".
     */
    private boolean isSince;

    /**
     * When this is "1", initData hides the address chooser.
     */
    private String yporlp;

    /**
     * Order id from the launching intent. It is read only by the unfreeze request.
     */
    private String orderId;


    private String isSplit;

    /**
     * "0" makes the form response run init, which fills every header field. "1" makes it run init1
     * instead. onRestart and error code 6241 set it to "1".
     */
    private String flag = "0";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jiayouzhan_zt);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("加油站自提");

        // Extras are dereferenced directly, so the launching intent must carry a bundle with these
        // keys.
        boolean sheHuiZiTi = getIntent().getExtras().getBoolean("shehuiziti");

        String issince = getIntent().getExtras().getString("yporlp");

        orderId = getIntent().getExtras().getString("order_id");

        isSplit = getIntent().getExtras().getString("issplit");

        // Social pickup hides the address block and changes the belong flag passed to the vehicle
        // picker.
        if (sheHuiZiTi) {
            //选择了社会自提
            layoutAdr.setVisibility(View.GONE);
            belongFlag = "3";
        } else {
            //选择了加油站自提
            if (issince.equals("1")) {
                //炼化用户进的页面

                if(SHApplication.getInstance().getUser_2().getUser_type().equals("2")){
                    //不显示添加车辆
                    textAddCar.setVisibility(View.GONE);
                    // For user type "2" the add-car entry is hidden. An empty JiChuCar is
                    // installed so the submit null check passes. Its getters then supply the
                    // driver and plate values.
                    car = new JiChuCar();
                }else{
                    textAddCar.setVisibility(View.VISIBLE);
                }
            } else {

                //显示添加车辆
                textAddCar.setVisibility(View.VISIBLE);
            }
        }

        // The vehicle details stay hidden until a vehicle comes back in onActivityResult. initData
        // sets the address chooser's visibility again from yporlp.
        carlinearLayout.setVisibility(View.GONE);
        textXZDD.setVisibility(View.GONE);


    }

    @Override
    protected void initData() {

        Bundle bundle = getIntent().getExtras();

        // Reads the same extra that initView read into a local, but keeps it in a field for the
        // submit and picker code.
        isSince = bundle.getBoolean("shehuiziti");

        tiyouOrderNum = bundle.getString("tiyou_order");

        yporlp = bundle.getString("yporlp");
        if (yporlp.equals("1")) {
            textXZDD.setVisibility(View.GONE);
        } else {
            textXZDD.setVisibility(View.VISIBLE);
        }


        // With no order number, no request is made. customId then stays empty and the add-car
        // click only shows the wait toast.
        if (TextUtils.isEmpty(tiyouOrderNum)) {

        } else {
            requestBuyForm(tiyouOrderNum);
        }
    }

    private void requestBuyForm(String apply_order_no) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("apply_order_no", apply_order_no);

        okHttpHelper.post(Contants.API.TIYOUFORM, map, new SpotsCallback<TiYouForm>(this) {
            @Override
            public void onSuccess(String response, TiYouForm tiYouForm) throws IOException {

                // Keeps the whole response because init, init1 and the vehicle picker intents (for
                // manager_id) read from it later.
                JiaYouZhanZiTiActivity.this.tiYouForm = tiYouForm;

                jzDate = tiYouForm.getData().getTake_jzsj();

                //假如等于空这个值
                if (TextUtils.isEmpty(jzDate)) {
                    // A missing deadline becomes a far-future moment, so the "not after deadline"
                    // check in submit does not reject ordinary pickup times.
                    jzDate = "2099-01-01 00:00";
                }

                customId = tiYouForm.getData().getCustomer_id();
                oilStoreListBeenData = tiYouForm.getData().getOil_store_list();
                tankerTypeListBeenData = tiYouForm.getData().getTanker_type_list();

                // First load fills all fields. Reloads after a restart or after error 6241 use
                // init1.
                if (flag.equals("0")) {
                    init();
                } else {
                    init1();
                }

                // The first store is preselected until one is chosen. With an empty list, the label
                // keeps its text and submit compares it with "请选择油库".
                if (oilStoreListBeenData.size() > 0 && TextUtils.isEmpty(store_id)) {
                    textTYYK.setText(oilStoreListBeenData.get(0).getStore_name());
                    store_id = oilStoreListBeenData.get(0).getStore_id();
                }
            }
        });
    }

    /**
     * Scans tanker types in list order and takes the first whose range is open at the minimum and
     * closed at the maximum. For example, with min 10 and max 20, a volume of 20 matches but 10
     * does not. With no match, the truck type label and tanker_type keep their previous values.
     */
    private void initCheXing(double tysl) {
        if (tankerTypeListBeenData == null) {
            return;
        }
        for (TiYouForm.DataBean.TankerTypeListBean tt : tankerTypeListBeenData) {
            if (tysl > tt.getMin_loader() && tysl <= tt.getMax_loader()) {
                textCX.setText(tt.getTanker_type_name());
                tanker_type = tt.getTanker_type();
                break;
            }
        }
    }

    /**
     * Fills the header from the stored form. It runs only on the first response while flag is "0".
     */
    private void init() {
        textKH.setText(tiYouForm.getData().getCustomer_name());
        textManager.setText(tiYouForm.getData().getManager_name());
        textPhoneNum.setText(tiYouForm.getData().getContact_tel());
        textLtd.setText(tiYouForm.getData().getAccept_branch());
        textTYDH.setText(tiYouForm.getData().getApply_order_no());

        textGMYP.setText(tiYouForm.getData().getBuy_oil_name());
        textPSDZ.setText(tiYouForm.getData().getBuy_address());

        // The volume is concatenated with an empty string to get its text before FloatUtil formats
        // it for display.
        textKCL.setText(FloatUtil.subZeroAndDot("" + tiYouForm.getData().getCan_order_volume()));

        textCGYK.setText(tiYouForm.getData().getBuy_store_name());

        textDJYL.setText(tiYouForm.getData().getLa_frozen_volume());

    }

    /**
     * Refreshes just the orderable and frozen volume labels. Other header fields keep what init
     * wrote.
     */
    private void init1() {
        textKCL.setText(FloatUtil.subZeroAndDot("" + tiYouForm.getData().getCan_order_volume()));
        textDJYL.setText(tiYouForm.getData().getLa_frozen_volume());
    }


    @Override
    protected void initListener() {

        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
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
                // The list is null until the form response arrives; the dialog builder indexes
                // into it.
                if (oilStoreListBeenData == null) {
                    ToastUtils.show(JiaYouZhanZiTiActivity.this, "请等待数据加载完成");
                    return;
                }
                showOilStoreList(oilStoreListBeanListDataToArray());
            }
        });

        textXZDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JiaYouZhanZiTiActivity.this, ShouHuoAdrActivity.class);
                intent.putExtra("customer_id", customId);
                // Result code ADDRESS is handled in onActivityResult as the address reply.
                startActivityForResult(intent, ActivitySign.Result.ADDRESS);
            }
        });

        textAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty customId means the form has not loaded. This also keeps tiYouForm from
                // being read while still null on the next lines.
                if (TextUtils.isEmpty(customId)) {
                    ToastUtils.show(JiaYouZhanZiTiActivity.this, "请等待数据加载完成");
                } else {
                    Intent intent = new Intent(JiaYouZhanZiTiActivity.this, SheHuiCarPSActivity.class);
                    intent.putExtra("customer_id", customId);
                    intent.putExtra("managerid", tiYouForm.getData().getManager_id());
                    intent.putExtra("shehuiziti", isSince);
                    intent.putExtra("belong_flag", belongFlag);

                    startActivityForResult(intent, ActivitySign.Result.ADDCAR);
                }

            }
        });

        eidtTYL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // A trailing dot is dropped before parsing. For example, "12." parses as 12.0, and
                // a lone "." becomes "" and sets the volume to 0 without matching a truck type.
                if (s.length() > 0) {
                    String tysl = eidtTYL.getText().toString().trim();
                    String lastString = tysl.substring(tysl.length() - 1, tysl.length());

                    if (lastString.equals(".")) {
                        tysl = tysl.substring(0, tysl.length() - 1);
                    }

                    if (tysl.length() == 0) {
                        JiaYouZhanZiTiActivity.this.tysl = 0;
                        return;
                    }
                    // Stores the parsed volume for the submit check and re-selects the truck type
                    // for it.
                    JiaYouZhanZiTiActivity.this.tysl = new Double(tysl);
                    initCheXing(JiaYouZhanZiTiActivity.this.tysl);
                } else {
                    JiaYouZhanZiTiActivity.this.tysl = 0;
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //添加后的车辆
                if (car == null) {
                    ToastUtils.show(JiaYouZhanZiTiActivity.this, "请选择车辆");
                    return;
                }

                String psdz = textPSDZ.getText().toString().trim();
                // The address is required unless this is social pickup.
                if (TextUtils.isEmpty(psdz) && !isSince) {
                    ToastUtils.show(JiaYouZhanZiTiActivity.this, "请选择配送地址");
                    return;
                }

                tyl = eidtTYL.getText().toString().trim();
                if (TextUtils.isEmpty(tyl)) {
                    ToastUtils.show(JiaYouZhanZiTiActivity.this, "提油量必须大于0");
                    return;
                }
                // The volume read by the watcher must be above 0.
                if (JiaYouZhanZiTiActivity.this.tysl <= 0) {
                    ToastUtils.show(JiaYouZhanZiTiActivity.this, "提油量必须大于0");
                    return;
                }
                String tiyouyk = textTYYK.getText().toString().trim();
                // The label showing this text means no depot was chosen or preselected.
                if (tiyouyk.equals("请选择油库")) {
                    ToastUtils.show(JiaYouZhanZiTiActivity.this, "请选择油库");
                    return;
                }

                String date = textSDDate.getText().toString().trim();
                if (date.equals("选择日期")) {
                    ToastUtils.show(JiaYouZhanZiTiActivity.this, "请选择日期");
                    return;
                }
                String time = textSDTIME.getText().toString().trim();
                if (time.equals("选择时间")) {
                    ToastUtils.show(JiaYouZhanZiTiActivity.this, "请选择时间");
                    return;
                }
                // Builds "year-month-day hour:minute" from the two labels. The month and day are
                // unpadded, as written by showDateDialog.
                String detime = textSDDate.getText().toString().trim() + " " + textSDTIME.getText().toString().trim();
                if (TimeUtils.dateToTime(detime) <= System.currentTimeMillis()) {
                    ToastUtils.show(JiaYouZhanZiTiActivity.this, "提油时间无效，请重新选择");
                    return;
                }
                // Compares against jzDate, which the form response always sets, using the fallback
                // when the server value is empty.
                if (TimeUtils.dateToTime(date + " " + textSDTIME.getText().toString().toString()) > TimeUtils.dateToTime(jzDate)) {
                    ToastUtils.show(JiaYouZhanZiTiActivity.this, "提油时间不能大于截止时间");
                    return;
                }
                String beizhu = editBZ.getText().toString().trim();

                // Freeze id and last order id are sent empty. Social pickup sends an empty address
                // even if one is shown. The raw volume text, not the parsed double, is sent.
                String json = toJson("1", tiyouOrderNum, isSince == true ? "" : psdz, "", car.getDriver_name(),
                        car.getDriver_phone(), car.getDriver_id(), car.getPlate_number(), tyl, store_id, detime, beizhu, "");

                requestTiYou(json);
            }
        });

        textDDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Removes the label prefix that onActivityResult added before dialing.
                String phone = textPhone.getText().toString().replace("联系电话：", "").trim();
                PhoneUtils.startPhone(JiaYouZhanZiTiActivity.this, phone);
            }
        });

        textTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Opens the same picker as add-car. There is no customId check here; the button
                // sits inside the vehicle block, which becomes visible after a vehicle result.
                Intent intent = new Intent(JiaYouZhanZiTiActivity.this, SheHuiCarPSActivity.class);
                intent.putExtra("customer_id", customId);
                intent.putExtra("managerid", tiYouForm.getData().getManager_id());
                intent.putExtra("shehuiziti", isSince);
                intent.putExtra("belong_flag", belongFlag);

                startActivityForResult(intent, ActivitySign.Result.ADDCAR);
            }
        });
    }

    private void requestTiYou(String data) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("data", data);
        okHttpHelper.post(Contants.API.TIYOU, map, new SpotsCallback<TiYouResult>(this) {
            @Override
            public void onSuccess(String response, TiYouResult tiYouResult) throws IOException {

                // Success handling is delegated entirely to TiYouResultUtils.
                TiYouResultUtils.dealResult(JiaYouZhanZiTiActivity.this, tiYouResult);
            }

            @Override
            public void onError(String msg, int code) {

                // Error code 6241 switches later reloads to init1 and offers the unfreeze dialog
                // with the server message. Any other error shows the message as a toast.
                if (code == 6241) {
                    flag = "1";
                    show("提示", msg);
                } else {
                    ToastUtils.show(JiaYouZhanZiTiActivity.this, msg);
                }
            }
        });
    }

    /**
     * Builds the dialog inside runOnUiThread. Its positive button requests type 5 with the current
     * customer and order ids. The negative button just closes it.
     */
    private void show(final String title, final String msg) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(JiaYouZhanZiTiActivity.this)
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
     * Posts the type, customer and order ids. On success, the raw response text is passed to
     * KunLunBankActivity as its url extra, and the parsed bean is ignored.
     */
    private void request(int type, String companyId, String orderID) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("type", type);
        map.put("customer_id", companyId);
        map.put("order_id", orderID);
        okHttpHelper.post(Contants.API.CAIWUH5, map, new SpotsCallback<KunLunBankForm>(this) {
            @Override
            public void onSuccess(String response, KunLunBankForm kunLunBankForm) throws IOException {
                // 这里response是字符串类型的url
                Intent intent = new Intent(JiaYouZhanZiTiActivity.this, KunLunBankActivity.class);
                intent.putExtra("url", response);
                startActivity(intent);
            }
        });
    }

    /**
     * Any return to this activity reloads the form with flag "1". Only the volume labels refresh,
     * and the chosen depot is kept.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        flag = "1";
        requestBuyForm(tiyouOrderNum);

    }

    private void showDateDialog() {
        Calendar c = Calendar.getInstance();
        int year = c.get(Calendar.YEAR);
        int monthOfYear = c.get(Calendar.MONTH);
        int dayOfMonth = c.get(Calendar.DAY_OF_MONTH);

        final View view = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);

        // The minimum date is a moment just before now, so today stays selectable and earlier days
        // are blocked.
        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        datePicker.init(year, monthOfYear, dayOfMonth, null);
        datePicker.setMinDate(System.currentTimeMillis() - 5000);

        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("选择日期")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {


                        int year = datePicker.getYear();
                        int monthOfYear = datePicker.getMonth();
                        int dayofMontth = datePicker.getDayOfMonth();

                        // DatePicker months are zero-based, hence +1. For example, month index 4
                        // with day 7 writes "year-5-7".
                        textSDDate.setText(year + "-" + (monthOfYear + 1) + "-" + dayofMontth);

                    }
                })
                .show();

    }

    /**
     * Writes the label on every picker change as unpadded hour:minute, for example 9 and 5 give
     * "9:5". The single button only closes the dialog.
     */
    private void showTimeDialog() {

        final View view = View.inflate(this, R.layout.dialog_time, null);
        final TimePicker tp = (TimePicker) view.findViewById(R.id.dialog_tp);

        tp.setIs24HourView(true);
        tp.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                textSDTIME.setText(hourOfDay + ":" + minute);
            }
        });


        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("选择时间")
                .setView(view)
                .setNegativeButton("确认", null)
                .show();
    }

    private void showOilStoreList(String[] list) {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("选择提油分公司")
                .setItems(list, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The dialog items come from oilStoreListBeanListDataToArray in list
                        // order, so which indexes the same bean.
                        TiYouForm.DataBean.OilStoreListBean bean = oilStoreListBeenData.get(which);
                        textTYYK.setText(bean.getStore_name());
                        store_id = bean.getStore_id();
                    }
                })
                .show();
    }

    /**
     * Copies store names in list order. An empty list gives an empty array.
     */
    private String[] oilStoreListBeanListDataToArray() {
        String[] ossList = new String[oilStoreListBeenData.size()];
        for (int i = 0; i < ossList.length; i++) {
            ossList[i] = oilStoreListBeenData.get(i).getStore_name();
        }

        return ossList;
    }

    /**
     * Wraps the values in NewJiaYouZhanTiYou and serialises it. The social pickup state is added
     * as "1" or "0" between memo and lastorder_id.
     */
    private String toJson(String type, String nums, String wayuid, String freeze_id, String driver_name,
                          String driver_phone, String driver_idcard, String plat_number, String la_need_volume,
                          String la_oil_store_id, String la_need_time, String memo, String lastorder_id) {

        NewJiaYouZhanTiYou jiaYouZhanTiYou = new NewJiaYouZhanTiYou(type, nums, wayuid, freeze_id, driver_name,
                driver_phone, driver_idcard, plat_number, la_need_volume, la_oil_store_id, la_need_time, memo, isSince == true ? "1" : "0", lastorder_id);

        return JSONUtil.toJSON(jiaYouZhanTiYou);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        //ADDCAR代表添加车辆的返回
        if (requestCode == ActivitySign.Result.ADDCAR && resultCode == Activity.RESULT_OK) {
            carlinearLayout.setVisibility(View.VISIBLE);
            textAddCar.setVisibility(View.GONE);

            // If the extra is missing, car becomes null while the vehicle block is already shown,
            // and submit then asks for a vehicle again.
            car = (JiChuCar) data.getExtras().getSerializable("car");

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

        } else if (requestCode == ActivitySign.Result.ADDRESS && resultCode == Activity.RESULT_OK) {
            //地址
            String psAddress = data.getExtras().getString("address");
            textPSDZ.setText(psAddress);
        }
    }

    /**
     * Hourly slots from 08:00 to 22:00, fifteen entries, offered by showTimeList.
     */
    String[] time = {"08:00", "09:00",
            "10:00", "11:00",
            "12:00", "13:00",
            "14:00", "15:00",
            "16:00", "17:00",
            "18:00", "19:00",
            "20:00", "21:00",
            "22:00"};

    private void showTimeList() {
        new android.support.v7.app.AlertDialog.Builder(this)
                .setTitle("选择时间")
                .setItems(time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // The chosen slot's text becomes the time part of the pickup moment built
                        // at submit.
                        textSDTIME.setText(time[which]);
                    }
                })
                .show();
    }

    ///////////////////////////////////成员变量//////////////////////////////////////////////////

    private String tyl;
    /**
     * Volume parsed by the text watcher. It is 0 for empty text or a lone dot.
     */
    private double tysl;

    /**
     * Form response from requestBuyForm. It is null until the first success arrives.
     */
    private TiYouForm tiYouForm;

}
