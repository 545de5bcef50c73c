/*
 * Collects and submits a delivery request for one pickup order. initData reads the order numbers
 * from the intent extras, and requestBuyForm loads the order form. The user then picks an oil
 * store, an arrival date and hour, a car and an address, and types a volume. The submit button
 * checks these values against the form's deadline and the current time, then posts them as JSON
 * through requestTiYou. The fields flag, store_id, tanker_type, car and chengyunshangID are shared
 * between the form callback, the pickers and submission. The form must load first, because jzDate,
 * customId and the store list come only from its response.
 */
package com.ixbero.shihua.activity.pcenter.tiyou;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputType;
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
import com.ixbero.shihua.activity.pcenter.car.YunshuLtdPSActivity;
import com.ixbero.shihua.activity.pcenter.setting.ShouHuoAdrActivity;
import com.ixbero.shihua.bean.JiChuCar;
import com.ixbero.shihua.bean.KunLunBankForm;
import com.ixbero.shihua.bean.TiYouForm;
import com.ixbero.shihua.bean.TiYouResult;
import com.ixbero.shihua.bean.TiYouSH;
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
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class YunShuCarLPActivity extends BaseActivity {
    @ViewInject(R.id.ac_shehuicar_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_shehuicar_tiyouyk_rl)
    private RelativeLayout layoutTYYK;
    @ViewInject(R.id.ac_shehuicar_thcys_rl)
    private RelativeLayout layoutTHCYS;
    @ViewInject(R.id.layout_shehuicar_chengyunshang)
    private RelativeLayout layoutCYS;
    @ViewInject(R.id.ac_shehuicar_btn)
    private Button mOk;
    @ViewInject(R.id.ac_shehuicar_kehu)
    private TextView textKH;
    @ViewInject(R.id.ac_shehuicar_manager)
    private TextView textManager;
    @ViewInject(R.id.ac_shehuicar_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_shehuicar_jigou)
    private TextView textLtd;

    @ViewInject(R.id.ac_shehuicar_tiyounum)
    private TextView textTYDH;
    @ViewInject(R.id.ac_shehuicar_goumai_youpin)
    private TextView textGMYP;
    @ViewInject(R.id.ac_shehuicar_address)
    private TextView textPSDZ;
    @ViewInject(R.id.ac_shehuicar_kecunliang)
    private TextView textKCL;
    @ViewInject(R.id.ac_shehuicar_dongjieyouliang)
    private TextView textDJYL;
    @ViewInject(R.id.ac_shehuicar_caigouyk)
    private TextView textCGYK;
    @ViewInject(R.id.ac_shehuicar_tiyouliang)
    private EditText eidtTYL;
    @ViewInject(R.id.ac_shehuicar_tiyouyk)
    private TextView textTYYK;
    @ViewInject(R.id.ac_shehuicar_songdadate)
    private TextView textSDDate;
    @ViewInject(R.id.ac_shehuicar_songdatime)
    private TextView textSDTIME;
    @ViewInject(R.id.ac_shehuicar_beizhu)
    private EditText editBZ;
    @ViewInject(R.id.ac_shehuicar_dadianhua)
    private TextView textDDH;
    @ViewInject(R.id.ac_shehuicar_phone)
    private TextView textPhone;
    @ViewInject(R.id.ac_shehuicar_car_ll)
    private LinearLayout layoutAddCar;
    @ViewInject(R.id.ac_shehuicar_addcar)
    private TextView textAddCar;
    @ViewInject(R.id.ac_shehuicar_car_type)
    private TextView textCX;
    @ViewInject(R.id.ac_shehuicar_ll)
    private LinearLayout carlinearLayout;
    @ViewInject(R.id.ac_shehuicar_chengyunshang)
    private TextView tvCYS;
    @ViewInject(R.id.ac_shehuicar_thcys)
    private TextView tvTHCYS;
    @ViewInject(R.id.ac_shehuicar_select_address)
    private TextView textXZDD;
    @ViewInject(R.id.ac_shehuicar_tihuan)
    private TextView textTH;


    @ViewInject(R.id.ac_shehuicar_cx)
    private TextView textCarType;
    @ViewInject(R.id.ac_shehuicar_chepai)
    private TextView textCP;
    @ViewInject(R.id.ac_shehuicar_sc)
    private TextView textSC;
    @ViewInject(R.id.ac_shehuicar_db)
    private TextView textDB;
    @ViewInject(R.id.fg_tiyou_car_ltd)
    private TextView textltd;
    @ViewInject(R.id.ac_shehuicar_idcard)
    private TextView textIDCard;

    @ViewInject(R.id.ac_shehuicar_jiashiyuan)
    private TextView textJSY;

    /**
     * Holds the last form response. It stays null until the first fetch succeeds, and several
     * click handlers check it before use.
     */
    private TiYouForm tiYouForm;

    private String orderId;
    /**
     * Holds the deadline string from the form. Submission turns it into a time and rejects any
     * arrival later than it.
     */
    private String jzDate;
    private String customId;
    /**
     * This list and the store list are replaced on every successful form fetch, including the one
     * started by onRestart.
     */
    private List<TiYouForm.DataBean.TankerTypeListBean> tankerTypeListBeenData;
    private List<TiYouForm.DataBean.OilStoreListBean> oilStoreListBeenData;
    /**
     * initData sets this to an empty JiChuCar. It is replaced by the car the picker returns, and
     * its driver and plate getters feed the submitted JSON.
     */
    private JiChuCar car;
    /**
     * Set either by preselecting the first store or by a choice in the store dialog, and sent as
     * the store id.
     */
    private String store_id;
    /**
     * Set only by initCheXing, so it keeps the int default of 0 until some typed volume falls
     * inside a tanker range.
     */
    private int tanker_type;
    /**
     * Holds the volume parsed live from the text field, used to pick the tanker type; submission
     * reads the text again on its own.
     */
    private double tysl;
    private String tyl;
    /**
     * When this is "1", the carrier row is shown; any other value shows the replace-carrier row
     * and the address selector.
     */
    private String yporlp;
    private String cheLiangType;
   /**
    * Filled only by init, so it keeps the carrier from the first full load of the form.
    */
   private String chengyunshangID;
    /**
     * The pickup order number. It is used both to fetch the form and as the order number in the
     * submitted JSON.
     */
    private String tiyouOrderNum;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shehuicar_lp);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("中油车辆配送");
        // Restricts input to numbers with an optional decimal point, so parsing in the watcher and
        // on submit sees numeric text.
        eidtTYL.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        EdittextUtils.to3(eidtTYL);
        // The car detail block stays hidden until the car picker returns a car.
        carlinearLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();

        // The launching intent must carry extras and a non-null yporlp, because equals is called
        // on that value directly.
        orderId = bundle.getString("order_id");
        tiyouOrderNum = bundle.getString("tiyou_order");
        yporlp = bundle.getString("yporlp");

        Bundle bundle1 = getIntent().getExtras();
        cheLiangType = bundle1.getString("delivery_type");
        if (yporlp.equals("1")) {
            layoutAddCar.setVisibility(View.GONE);
            car = new JiChuCar();
            layoutTHCYS.setVisibility(View.GONE);
            layoutCYS.setVisibility(View.VISIBLE);

        } else {
            layoutAddCar.setVisibility(View.GONE);
            textXZDD.setVisibility(View.VISIBLE);
            car = new JiChuCar();
            layoutCYS.setVisibility(View.GONE);
            layoutTHCYS.setVisibility(View.VISIBLE);
        }
        // Without a pickup order number no form is fetched, so tiYouForm, jzDate, customId and the
        // lists stay null.
        if (TextUtils.isEmpty(tiyouOrderNum)) {
            return;
        }
        requestBuyForm(tiyouOrderNum);
    }

    /**
     * Posts the order number and, on success, stores the form and its lists before filling the
     * labels. flag decides whether a full or partial fill runs.
     */
    private void requestBuyForm(String apply_order_no) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("apply_order_no", apply_order_no);

        okHttpHelper.post(Contants.API.TIYOUFORM, params, new SpotsCallback<TiYouForm>(this) {
            @Override
            public void onSuccess(String message, TiYouForm tiYouForm) throws IOException {
                YunShuCarLPActivity.this.tiYouForm = tiYouForm;
                jzDate = YunShuCarLPActivity.this.tiYouForm.getData().getTake_jzsj();
                // An empty deadline is replaced by a far-future value, so the deadline check on
                // submit does not block any arrival time.
                if (TextUtils.isEmpty(jzDate)) {
                    jzDate = "2099-01-01 00:00";
                }
                customId = YunShuCarLPActivity.this.tiYouForm.getData().getCustomer_id();
                oilStoreListBeenData = YunShuCarLPActivity.this.tiYouForm.getData().getOil_store_list();
                tankerTypeListBeenData = YunShuCarLPActivity.this.tiYouForm.getData().getTanker_type_list();
                // On the first load flag is "0" and init fills every header label. After onRestart
                // or a 6241 error flag is "1", and init1 refreshes only the volumes.
                if (flag.equals("0")) {
                    init();
                } else {
                    init1();
                }


                // The first store is preselected while none is chosen yet, so reloads keep the
                // user's choice.
                if (TextUtils.isEmpty(store_id) && oilStoreListBeenData.size() > 0) {
                    textTYYK.setText(oilStoreListBeenData.get(0).getStore_name());
                    store_id = oilStoreListBeenData.get(0).getStore_id();
                }
            }
        });
    }

    /**
     * Picks the first tanker type whose range holds the volume. The lower bound is exclusive and
     * the upper bound inclusive. Example: with ranges (0, 8] and (8, 15], a volume of 10 fails the
     * first because 10 > 8, then matches the second since 10 > 8 and 10 <= 15. If nothing matches,
     * the label and tanker_type keep their earlier values.
     */
    private void initCheXing(double tiyouliang) {
        if (tankerTypeListBeenData == null) {
            return;
        }
        for (TiYouForm.DataBean.TankerTypeListBean typeListBean : tankerTypeListBeenData) {
            if (tiyouliang > typeListBean.getMin_loader() && tiyouliang <= typeListBean.getMax_loader()) {
                textCX.setText(typeListBean.getTanker_type_name());
                tanker_type = typeListBean.getTanker_type();
                break;
            }
        }
    }

    /**
     * Copies the form's customer, manager, contact, branch, order, product, address and store
     * values into the labels. It also records the carrier name and id used later on submit.
     */
    private void init() {
        tvCYS.setText(tiYouForm.getData().getTrans_company_name());
        chengyunshangID = tiYouForm.getData().getTrans_company();
        textKH.setText(tiYouForm.getData().getCustomer_name());
        textManager.setText(tiYouForm.getData().getManager_name());
        textPhoneNum.setText(tiYouForm.getData().getContact_tel());
        textLtd.setText(tiYouForm.getData().getAccept_branch());
        textTYDH.setText(tiYouForm.getData().getApply_order_no());
        textGMYP.setText(tiYouForm.getData().getBuy_oil_name());
        textPSDZ.setText(tiYouForm.getData().getBuy_address());
        // The orderable volume is turned into a string before FloatUtil.subZeroAndDot formats it
        // for display.
        textKCL.setText(FloatUtil.subZeroAndDot("" + tiYouForm.getData().getCan_order_volume()));
        textCGYK.setText(tiYouForm.getData().getBuy_store_name());
        textCGYK.setText(tiYouForm.getData().getBuy_store_name());
        textDJYL.setText(tiYouForm.getData().getLa_frozen_volume());
    }

    /**
     * Refreshes only the orderable and frozen volume labels. The header fields and the carrier id
     * from the first load are left as they were.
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
                // The store list arrives with the form, so the picker is refused with a wait
                // message until the first fetch succeeds.
                if (oilStoreListBeenData == null) {
                    ToastUtils.show(YunShuCarLPActivity.this, "请等待数据加载完成");
                    return;
                }
                showOilStoreList(oilStoreListBeanListDataToArray());
            }
        });
        textDDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strips the label prefix that onActivityResult adds to the driver phone text,
                // leaving only the number to dial.
                String phone = textPhone.getText().toString().replace("联系电话：", "").trim();
                PhoneUtils.startPhone(YunShuCarLPActivity.this, phone);
            }
        });
        textTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both this action and the add-car action open the same car picker with the ADDCAR
                // request code. This one guards on tiYouForm and the other on customId, and both
                // are set in the same form callback.
                if (tiYouForm == null) {
                    ToastUtils.show(YunShuCarLPActivity.this, "请等待数据加载完成");
                    return;
                }
                Intent intent = new Intent(YunShuCarLPActivity.this, YunshuLtdPSActivity.class);
                intent.putExtra("customer_id", customId);
                intent.putExtra("managerid", tiYouForm.getData().getManager_id());
                startActivityForResult(intent, ActivitySign.Result.ADDCAR);
            }
        });
        textXZDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the address picker for this customer. Its result comes back under the
                // ADDRESS request code and replaces the delivery address label.
                Intent intent = new Intent(YunShuCarLPActivity.this, ShouHuoAdrActivity.class);
                intent.putExtra("customer_id", customId);
                startActivityForResult(intent, ActivitySign.Result.ADDRESS);
            }
        });

        textAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(customId)) {
                    ToastUtils.show(YunShuCarLPActivity.this, "请等待数据加载完成");
                    return;
                }
                Intent intent = new Intent(YunShuCarLPActivity.this, YunshuLtdPSActivity.class);
                intent.putExtra("customer_id", customId);
                intent.putExtra("managerid", tiYouForm.getData().getManager_id());
                startActivityForResult(intent, ActivitySign.Result.ADDCAR);
            }
        });
        eidtTYL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // A trailing dot is dropped before parsing. For example, "12." parses as 12, and a
                // lone "." becomes empty and yields 0. Clearing the field sets tysl to 0 without
                // changing the tanker type already chosen.
                if (s.length() > 0) {
                    String str = eidtTYL.getText().toString().trim();
                    String str1 = str.substring(str.length() - 1, str.length());
                    if (str1.equals(".")) {
                        str = str.substring(0, str.length() - 1);
                    }
                    tysl = str.isEmpty() ? 0 : new Double(str);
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
            public void onClick(View v) {
                // The checks run in order, and the first one that fails shows its message and
                // stops the submission.
                if (car == null) {
                    ToastUtils.show(YunShuCarLPActivity.this, "请选择车辆");
                    return;
                }
                String shouhuo_address = textPSDZ.getText().toString().trim();
                if (TextUtils.isEmpty(shouhuo_address)) {
                    ToastUtils.show(YunShuCarLPActivity.this, "请选择配送地址");
                    return;
                }
                tyl = eidtTYL.getText().toString().trim();
                if (TextUtils.isEmpty(tyl)) {
                    ToastUtils.show(YunShuCarLPActivity.this, "提油量必须大于0");
                    return;
                }
                // The volume text is parsed again here, and zero or negative values are rejected
                // even though the text is not empty.
                double SJtiyouliang = new Double(eidtTYL.getText().toString().trim());
                if (SJtiyouliang <= 0) {
                    ToastUtils.show(YunShuCarLPActivity.this, "提油量必须大于0");
                    return;
                }
                // The store, date and time are treated as unset while their labels still show the
                // placeholder text the layout starts with.
                if (textTYYK.getText().toString().trim().equals("请选择油库")) {
                    ToastUtils.show(YunShuCarLPActivity.this, "请选择油库");
                    return;
                }
                String arrive_date = textSDDate.getText().toString().trim();
                if (arrive_date.equals("选择日期")) {
                    ToastUtils.show(YunShuCarLPActivity.this, "请选择日期");
                    return;
                }
                String arrive_time1 = textSDTIME.getText().toString().trim();
                if (arrive_time1.equals("选择时间")) {
                    ToastUtils.show(YunShuCarLPActivity.this, "请选择时间");
                    return;
                }
                // The arrival is built from the date label plus the hour label and must not be
                // later than the form deadline. It is checked again below and must also lie after
                // the current time.
                long arrive = TimeUtils.dateToTime(arrive_date + " " + textSDTIME.getText().toString().toString());
                long end_time = TimeUtils.dateToTime(jzDate);
                if (arrive > end_time) {
                    ToastUtils.show(YunShuCarLPActivity.this, "提油时间不能大于截止时间");
                    return;
                }
                String arrive_time = textSDDate.getText().toString().trim() + " " + textSDTIME.getText().toString().trim();
                long vvvvvvvv = TimeUtils.dateToTime(arrive_time);
                if (vvvvvvvv <= System.currentTimeMillis()) {
                    ToastUtils.show(YunShuCarLPActivity.this, "提油时间无效，请重新选择");
                    return;
                }
                String reamrk = editBZ.getText().toString().trim();

                // The first and thirteenth arguments are fixed as "2" and "0", filling the
                // joinstyle and mode slots of toJson. The volume is sent as the trimmed text the
                // user typed.
                String json = toJson("2", tiyouOrderNum, shouhuo_address, tanker_type + "", car.getDriver_name(), car.getDriver_phone(), car.getDriver_id(), car.getPlate_number(), tyl, store_id, arrive_time, reamrk, "0", chengyunshangID);
                requestTiYou(json);
            }
        });
    }

    /**
     * Stays "0" until onRestart runs or a submission fails with code 6241, after which it remains
     * "1". requestBuyForm reads it to choose between init and init1.
     */
    private String flag = "0";

    /**
     * A successful result is passed to TiYouResultUtils.dealResult. Error code 6241 sets flag and
     * shows a dialog offering to unfreeze, and any other error only shows its message.
     */
    private void requestTiYou(String str) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("data", str);
        okHttpHelper.post(Contants.API.TIYOU, params, new SpotsCallback<TiYouResult>(YunShuCarLPActivity.this) {
            @Override
            public void onSuccess(String message, TiYouResult tiYouResult) throws IOException {
                TiYouResultUtils.dealResult(YunShuCarLPActivity.this, tiYouResult);
            }

            @Override
            public void onError(String message, int code) {
                if (code == 6241) {
                    flag = "1";
                    show("提示", message);
                } else {
                    ToastUtils.show(YunShuCarLPActivity.this, message);
                }
            }
        });
    }

    /**
     * The dialog is built inside runOnUiThread, so it is created on the main thread whatever
     * thread the error callback runs on. Its positive button starts request with type 5 for this
     * customer and order.
     */
    private void show(final String title, final String content) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(YunShuCarLPActivity.this).setTitle(title).setMessage(content).
                        setNegativeButton("取消", null).setPositiveButton("去解冻", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        request(5, customId, orderId);
                    }
                }).create().show();
            }
        });

    }

    /**
     * Posts the type, customer id and order id. On success it opens KunLunBankActivity with the
     * response message, not the parsed bean, as the url extra.
     */
    private void request(int type, String customer_id, String order_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("customer_id", customer_id);
        params.put("order_id", order_id);
        okHttpHelper.post(Contants.API.CAIWUH5, params, new SpotsCallback<KunLunBankForm>(this) {
            @Override
            public void onSuccess(String message, KunLunBankForm kunLunBankForm) throws IOException {
                Intent intent = new Intent(YunShuCarLPActivity.this, KunLunBankActivity.class);
                intent.putExtra("url", message);
                startActivity(intent);
            }
        });
    }

    /**
     * Coming back from any other screen, including the pickers and the unfreeze page, refetches
     * the form with flag set to "1", so only the volume labels refresh. store_id survives because
     * the first store is preselected only while it is empty.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        flag = "1";
        requestBuyForm(tiyouOrderNum);
    }

    private void showDateDialog() {
        final DatePicker datePicker;
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        View view = View.inflate(this, R.layout.dialog_date, null);
        datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        // The minimum date is set slightly before now, both before and after init, so today stays
        // selectable and earlier days are blocked.
        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        datePicker.init(year, month, day, null);
        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择日期").setView(view).setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months count from zero, hence the +1. The date is written
                        // without zero padding and later joined with the hour label for
                        // TimeUtils.dateToTime.
                        textSDDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                    }
                }).show();
    }

    private void showTimeDialog() {
        TimePicker timePicker;
        View view = View.inflate(this, R.layout.dialog_time, null);
        timePicker = (TimePicker) view.findViewById(R.id.dialog_tp);
        timePicker.setIs24HourView(true);
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                textSDTIME.setText(hourOfDay + ":" + minute);
            }
        });
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择时间")
                .setView(view).setNegativeButton("确认", null).show();
    }

    /**
     * The dialog's items come from oilStoreListBeanListDataToArray in list order, so the tapped
     * index maps directly back into oilStoreListBeenData.
     */
    private void showOilStoreList(final String[] str) {
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择油库")
                .setItems(str, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        TiYouForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeenData.get(which);
                        textTYYK.setText(oilStoreListBean.getStore_name());
                        store_id = oilStoreListBean.getStore_id();
                    }
                }).show();
    }

    /**
     * Builds the store names in the same order as the list, giving an empty array when the list is
     * empty.
     */
    private String[] oilStoreListBeanListDataToArray() {
        String[] str = new String[oilStoreListBeenData.size()];
        for (int i = 0; i < str.length; i++) {
            TiYouForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeenData.get(i);
            str[i] = oilStoreListBean.getStore_name();
        }

        return str;
    }
    /**
     * Packs the positional arguments into a TiYouSH in the same order and serializes it with
     * JSONUtil. Callers must keep the argument order aligned with that constructor.
     */
    private String toJson(String joinstyle, String applyorderno,String customeraddress,String tankertype,String drivername, String driverphone,String driverid,String carnum,String volume,String oilstoreid, String arrivedatetime,
                          String customerremark,String mode,String transcompany) {
        TiYouSH CaiGouSH = new TiYouSH(joinstyle,applyorderno,customeraddress,tankertype,drivername,driverphone,driverid,
                carnum,volume,oilstoreid,arrivedatetime,customerremark,mode,transcompany);
        return JSONUtil.toJSON(CaiGouSH);
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code ADDCAR is the car picker, reached from both the replace and add-car actions.
        // Request code ADDRESS is the delivery address picker.
        if (requestCode == ActivitySign.Result.ADDCAR && resultCode == Activity.RESULT_OK) {
            // The car block is shown and the add-car link hidden before the returned car is
            // checked. The result intent must carry extras, or getExtras fails.
            carlinearLayout.setVisibility(View.VISIBLE);
            textAddCar.setVisibility(View.GONE);
            // The picker returns the car as a serializable "car" extra. It replaces the
            // placeholder car set in initData, and the labels below are filled only when it is
            // non-null.
            car = (JiChuCar) data.getExtras().getSerializable("car");
            if (car != null) {
                textCP.setText(car.getPlate_number());
                textSC.setText(car.getCabin_count_name());
                textCarType.setText(car.getTanker_type_name());
                textDB.setText(car.getHas_pump_name());
                textltd.setText(car.getTrans_company());
                // The driver, phone and id labels carry text prefixes. The dial action strips the
                // phone prefix before dialing.
                textJSY.setText("驾驶员：" + car.getDriver_name());
                textPhone.setText("联系电话：" + car.getDriver_phone());
                textIDCard.setText("证件号：" + car.getDriver_id());
            }
        } else if (requestCode == ActivitySign.Result.ADDRESS && resultCode == Activity.RESULT_OK) {
            // The chosen address overwrites the label that init filled from the form, and
            // submission reads that label as the delivery address.
            String saddr = data.getExtras().getString("address");

            textPSDZ.setText(saddr);

        }
    }
    /**
     * Offers fixed hourly slots. The chosen slot's text is joined to the date label for both time
     * checks and for the submitted arrival time.
     */
    private void showTimeList(){
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择时间")
                .setItems(time, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textSDTIME.setText(time[which]);
                    }
                }).show();
    }
    /**
     * Fifteen hourly slots from 08:00 to 22:00. Each slot is zero-padded to two-digit hours,
     * unlike the date.
     */
    String time[] = new String[]{"08:00", "09:00", "10:00", "11:00", "12:00", "13:00", "14:00", "15:00", "16:00", "17:00", "18:00", "19:00", "20:00", "21:00", "22:00"};
}
