/*
 * Collects and submits a gas-station delivery oil pickup request for an existing order. initData
 * reads the order extras and calls requestBuyForm, which loads the form, fills the read-only
 * fields and picks a default depot. The user then chooses a vehicle and address in child screens,
 * and a depot, date and time in dialogs. The submit button validates these fields and posts a JSON
 * payload through requestTiYou. If the server returns error 6241, the user can open a finance
 * page; onRestart then sets flag and reloads the form so that only the volume fields are
 * refreshed.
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
import com.ixbero.shihua.activity.pcenter.car.YunshuLtdPSActivity;
import com.ixbero.shihua.activity.pcenter.setting.ShouHuoAdrActivity;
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

import okhttp3.Call;

import org.xutils.view.annotation.ViewInject;

public class JiaYouZhanPeiSongActivity extends BaseActivity {

    @ViewInject(R.id.ac_shehuicar_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_shehuicar_select_address)
    private TextView textXZDD;
    @ViewInject(R.id.ac_shehuicar_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_shehuicar_tiyounum)
    private TextView textTYDH;
    @ViewInject(R.id.ac_shehuicar_jigou)
    private TextView textLtd;
    @ViewInject(R.id.ac_shehuicar_manager)
    private TextView textManager;
    @ViewInject(R.id.ac_shehuicar_kehu)
    private TextView textKH;
    @ViewInject(R.id.ac_shehuicar_caigouyk)
    private TextView textCGYK;
    @ViewInject(R.id.ac_shehuicar_goumai_youpin)
    private TextView textGMYP;
    @ViewInject(R.id.ac_shehuicar_address)
    private TextView textPSDZ;
    @ViewInject(R.id.ac_shehuicar_kecunliang)
    private TextView textKCL;
    @ViewInject(R.id.ac_shehuicar_dongjieyouliang)
    private TextView textDJYL;
    @ViewInject(R.id.ac_shehuicar_tiyouliang)
    private EditText eidtTYL;// 提油量
    @ViewInject(R.id.ac_shehuicar_chepai)
    private TextView textCP;
    @ViewInject(R.id.ac_shehuicar_cx)
    private TextView textCarType;
    @ViewInject(R.id.ac_shehuicar_car_type)
    private TextView textCX;
    @ViewInject(R.id.ac_shehuicar_sc)
    private TextView textSC;
    @ViewInject(R.id.ac_shehuicar_db)
    private TextView textDB;
    @ViewInject(R.id.ac_shehuicar_chengyunshang)
    private TextView tvCYS;
    @ViewInject(R.id.ac_shehuicar_jiashiyuan)
    private TextView textJSY;
    @ViewInject(R.id.ac_shehuicar_phone)
    private TextView textPhone;
    @ViewInject(R.id.ac_shehuicar_idcard)
    private TextView textIDCard;
    @ViewInject(R.id.ac_shehuicar_tiyouyk_rl)
    private RelativeLayout layoutTYFGS;// 提油油库
    @ViewInject(R.id.ac_shehuicar_tiyouyk)
    private TextView textTYYK;
    @ViewInject(R.id.ac_shehuicar_songdadate)
    private TextView textSDDate;
    @ViewInject(R.id.ac_shehuicar_songdatime)
    private TextView textSDTIME;
    @ViewInject(R.id.ac_shehuicar_beizhu)
    private EditText editBZ;
    @ViewInject(R.id.ac_shehuicar_btn)
    private Button mOk;
    @ViewInject(R.id.fg_tiyou_car_ltd)
    private TextView textltd;

    @ViewInject(R.id.text4)
    private TextView showTYDH;
    @ViewInject(R.id.ac_shehuicar_tihuan)
    private TextView textTH;
    @ViewInject(R.id.ac_shehuicar_dadianhua)
    private TextView textDDH;
    @ViewInject(R.id.ac_shehuicar_car_ll)
    private LinearLayout layoutAddCar;//添加车辆
    @ViewInject(R.id.ac_shehuicar_addcar)
    private TextView textAddCar;
    @ViewInject(R.id.ac_shehuicar_ll)
    private LinearLayout carlinearLayout;
    /**
     * Null until the form request succeeds; the depot click handler uses that null to tell whether
     * loading has finished.
     */
    private List<TiYouForm.DataBean.OilStoreListBean> oilStoreListBeenData;
    private List<TiYouForm.DataBean.TankerTypeListBean> tankerTypeListBeenData;
    // 提油单号
    private String tiyouOrderNum;
    private TiYouForm tiYouForm;
    private JiChuCar car;
    /**
     * Set by initCheXing from the entered volume; it is not part of the submitted JSON built
     * below.
     */
    private int tanker_type;
    private String store_id;
    private String customId;
    /**
     * Both are copied from the launching intent and sent back with every form request.
     */
    private String isSplit;
    private String orderId;
    /**
     * Value "1" keeps the add-address control visible; any other value hides it in initData.
     */
    private String yporlp;
    private String tyl;
    /**
     * Parsed volume kept in step with eidtTYL by the text watcher; it is zero while the field is
     * empty or holds only a dot.
     */
    private double tysl;
    /**
     * "0" until the first return to this screen or error 6241; after that each form reload goes
     * through init1 and refreshes only the volume fields.
     */
    private String flag="0";

    /**
     * Whole hours from 08:00 to 22:00, 15 entries; showTimeList offers them and writes the chosen
     * one into textSDTIME.
     */
    String[] time={"08:00","09:00","10:00","11:00","12:00","13:00","14:00","15:00","16:00","17:00","18:00","19:00","20:00","21:00","22:00"};

    /**
     * Pickup deadline from the form; the submit handler compares the chosen time against it.
     */
    private String jzDate;

    /**
     * Carrier id taken from the form, not from the chosen vehicle, and submitted as the transport
     * company.
     */
    private String chengyunshengID;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jiayouzhan_ps);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("加油站配送");
        carlinearLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {

        // All extras are read from the launching intent; without a tiyou_order no form is
        // requested, so the store list stays null and the labels stay empty.
        Bundle b = getIntent().getExtras();
        tiyouOrderNum = b.getString("tiyou_order");
        yporlp = b.getString("yporlp");
        orderId=getIntent().getExtras().getString("order_id");
        isSplit=getIntent().getExtras().getString("issplit");
        // Both branches start with an empty JiChuCar, so the submit check for a null car fires
        // only when a picker result carries no "car" extra.
        if(yporlp.equals("1")) {
            layoutAddCar.setVisibility(View.GONE);
            car=new JiChuCar();
        } else {
            layoutAddCar.setVisibility(View.GONE);
            textXZDD.setVisibility(View.GONE);
            car=new JiChuCar();
        }


        if (TextUtils.isEmpty(tiyouOrderNum)) {
            return;
        }
        requestBuyForm(tiyouOrderNum);
    }

    /**
     * Posts the order number, order id and split flag, and fills the screen from the returned
     * TiYouForm; this runs on the first load and again on every onRestart.
     */
    private void requestBuyForm(String applyOrderNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("apply_order_no", applyOrderNo);
        params.put("order_id",orderId);
        params.put("is_split",isSplit);
        okHttpHelper.post(Contants.API.TIYOUFORM, params, new SpotsCallback<TiYouForm>(this) {
            @Override
            public void onSuccess(String response, TiYouForm tiYouForm1) throws IOException {
                tiYouForm = tiYouForm1;

                jzDate=tiYouForm.getData().getTake_jzsj();

                // A far-future fallback, so the deadline check never blocks a submission when the
                // form has no deadline.
                if(TextUtils.isEmpty(jzDate)) {
                    jzDate="2099-01-01 00:00";
                }
                customId=tiYouForm.getData().getCustomer_id();

                oilStoreListBeenData = tiYouForm.getData().getOil_store_list();
                tankerTypeListBeenData = tiYouForm.getData().getTanker_type_list();
                // On the first load every field is filled; on later loads only the volume labels
                // change, so the values already on screen stay.
                if(flag.equals("0")) {
                    init();
                }else
                {
                    init1();
                }
                // The first depot is chosen by default while none is chosen yet. With an empty list
                // the depot text is left as it is, and the submit check rejects the "请选择油库" placeholder.
                if (TextUtils.isEmpty(store_id) && oilStoreListBeenData.size() > 0) {
                    textTYYK.setText(oilStoreListBeenData.get(0).getStore_name());
                    store_id = oilStoreListBeenData.get(0).getStore_id();
                }
            }
        });
    }


    /**
     * Picks the first tanker type whose range (min, max] holds the volume. With ranges (0,10] and
     * (10,20], 10 matches the first and 10.5 the second. If nothing matches, the label and
     * tanker_type keep their earlier values.
     */
    private void initCheXing(double loader) {
        if (tankerTypeListBeenData == null) {
            return;
        }
        for (TiYouForm.DataBean.TankerTypeListBean tankerTypeListBean : tankerTypeListBeenData) {
            if (loader > tankerTypeListBean.getMin_loader() && loader <= tankerTypeListBean.getMax_loader()) {
                textCX.setText(tankerTypeListBean.getTanker_type_name());
                tanker_type = tankerTypeListBean.getTanker_type();
                break;
            }
        }
    }

    /**
     * Full fill of the read-only fields from the form, and it also stores the carrier id that the
     * submit handler sends.
     */
    private void init() {
        tvCYS.setText(tiYouForm.getData().getTrans_company_name());
        chengyunshengID=tiYouForm.getData().getTrans_company();
        textKH.setText(tiYouForm.getData().getCustomer_name());
        textManager.setText(tiYouForm.getData().getManager_name());
        textPhoneNum.setText(tiYouForm.getData().getContact_tel());
        textLtd.setText(tiYouForm.getData().getAccept_branch());
        textTYDH.setText(tiYouForm.getData().getApply_order_no());
        textGMYP.setText(tiYouForm.getData().getBuy_oil_name());
        textPSDZ.setText(tiYouForm.getData().getBuy_address());
        textKCL.setText(FloatUtil.subZeroAndDot(tiYouForm.getData().getCan_order_volume() + ""));
        textCGYK.setText(tiYouForm.getData().getBuy_store_name());
        textDJYL.setText(tiYouForm.getData().getLa_frozen_volume());
    }

    /**
     * Reload path, used when flag is "1": it refreshes only the orderable and frozen volumes,
     * which can change after the finance step.
     */
    private void init1()
    {
        textKCL.setText(FloatUtil.subZeroAndDot(tiYouForm.getData().getCan_order_volume() + ""));
        textDJYL.setText(tiYouForm.getData().getLa_frozen_volume());
    }

    @Override
    protected void initListener() {
        // The back button in the custom title just closes the screen without saving.
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        textSDDate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showDateDialog();
            }
        });

        textSDTIME.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeList();
            }
        });

        layoutTYFGS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The store list is still null until the form arrives, so opening the picker
                // before that would fail.
                if (oilStoreListBeenData == null) {
                    ToastUtils.show(JiaYouZhanPeiSongActivity.this, "请等待数据加载完成");
                    return;
                }
                showOilStoreList(oilStoreListBeanListDataToArray());
            }
        });

        textDDH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Strips the "联系电话：" prefix that onActivityResult writes in front of the number,
                // leaving only the digits to dial.
                String phone = textPhone.getText().toString().replace("联系电话：", "").trim();
                PhoneUtils.startPhone(JiaYouZhanPeiSongActivity.this, phone);
            }
        });

        // Replace and add-vehicle both open the same picker with request code ADDCAR. The result is
        // handled in onActivityResult.
        textTH.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(JiaYouZhanPeiSongActivity.this, YunshuLtdPSActivity.class);
                intent.putExtra("customer_id",customId);
                intent.putExtra("managerid",tiYouForm.getData().getManager_id());
                startActivityForResult(intent, ActivitySign.Result.ADDCAR);
            }
        });

        textXZDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen address comes back under request code ADDRESS and replaces the
                // delivery address text.
                Intent intent = new Intent(JiaYouZhanPeiSongActivity.this,ShouHuoAdrActivity.class);
                intent.putExtra("customer_id",customId);//获取客户ID
                startActivityForResult(intent,ActivitySign.Result.ADDRESS);
            }
        });

        textAddCar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // customId is filled only by the form response, so an empty one means the form has
                // not loaded and the manager id is not available yet.
                if(TextUtils.isEmpty(customId)) {
                    ToastUtils.show(JiaYouZhanPeiSongActivity.this, "请等待数据加载完成");
                } else {
                    Intent intent = new Intent(JiaYouZhanPeiSongActivity.this, YunshuLtdPSActivity.class);
                    intent.putExtra("customer_id",customId);
                    intent.putExtra("managerid",tiYouForm.getData().getManager_id());
                    startActivityForResult(intent, ActivitySign.Result.ADDCAR);
                }
            }
        });

        eidtTYL.addTextChangedListener(new TextWatcher() {
            public void afterTextChanged(Editable s) {
            }
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the whole trimmed field rather than the changed slice. A trailing dot is
                // dropped before parsing, so "12." becomes 12.0 and a lone "." gives 0. Each
                // parsed value also updates the tanker type.
                if (s.length() > 0) {
                    String ints=eidtTYL.getText().toString().trim();
                    if (ints.substring(ints.length() - 1, ints.length()).equals(".")) {

                        ints=ints.substring(0,ints.length()-1);
                    }
                    if (ints.length() == 0) {
                        tysl=0;
                        return;
                    }
                    tysl=new Double(ints);
                    initCheXing(tysl);
                } else {
                    tysl=0;
                }
            }
        });


        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The checks run in a fixed order, and the first one that fails shows its toast
                // and stops the submission.
                if (car == null) {
                    ToastUtils.show(JiaYouZhanPeiSongActivity.this, "请选择车辆");
                    return;
                }

                // The delivery address is read from the label shown on screen, whether the form
                // filled it or the address picker set it.
                String placeName = textPSDZ.getText().toString().trim();
                if (TextUtils.isEmpty(placeName)) {
                    ToastUtils.show(JiaYouZhanPeiSongActivity.this, "请选择配送地址");
                    return;
                }

                tyl=eidtTYL.getText().toString().trim();
                if(TextUtils.isEmpty(tyl)) {
                    ToastUtils.show(JiaYouZhanPeiSongActivity.this,"提油量必须大于0");
                    return;
                }

                // An empty field was rejected just above, so this only checks that the volume read
                // by the watcher is positive.
                if(tysl<=0) {
                    ToastUtils.show(JiaYouZhanPeiSongActivity.this,"提油量必须大于0");
                    return;
                }

                // The placeholder text is the only sign that no depot was chosen, since an empty
                // store list leaves the label as it was.
                if(textTYYK.getText().toString().trim().equals("请选择油库")) {
                    ToastUtils.show(JiaYouZhanPeiSongActivity.this,"请选择油库");
                    return;
                }


                // The date and time labels hold their placeholder text until a value is picked, so
                // comparing against that text is how an unpicked field is found.
                String takeOilDate = textSDDate.getText().toString().trim();
                //如果没有选择日期
                if (takeOilDate.equals("选择日期")) {
                    ToastUtils.show(JiaYouZhanPeiSongActivity.this, "请选择预计提油日期");
                    return;
                }

                //如果没有选择时间
                if (textSDTIME.getText().toString().trim().equals("选择时间")) {
                    ToastUtils.show(JiaYouZhanPeiSongActivity.this, "请选择时间");
                    return;
                }

               // Both sides go through TimeUtils.dateToTime, so the chosen date and time must
               // parse in the same way as the deadline string.
               if(TimeUtils.dateToTime(takeOilDate+" "+textSDTIME.getText().toString().toString())>TimeUtils.dateToTime(jzDate))
               {
                   ToastUtils.show(JiaYouZhanPeiSongActivity.this,"提油时间不能大于截止时间");
                   return;
               }

                String plantime = textSDDate.getText().toString().trim() + " " + textSDTIME.getText().toString().trim();
                // The planned time must be strictly later than the current time; a slot earlier
                // today is rejected here even though the date picker allows today.
                if (TimeUtils.dateToTime(plantime) <= System.currentTimeMillis()) {
                    ToastUtils.show(JiaYouZhanPeiSongActivity.this, "提油时间无效，请重新选择");
                    return;
                }
                String remark = editBZ.getText().toString().trim();

                // Type "2" and an empty payment are fixed for this screen. Driver, phone, id and
                // plate come from the chosen car, and the volume is sent as the raw text tyl, not
                // the parsed tysl.
                String result = toJson("2", tiyouOrderNum, placeName, "", car.getDriver_name(), car.getDriver_phone(), car.getDriver_id(), car.getPlate_number(), tyl, store_id, plantime, remark,chengyunshengID);
                requestTiYou(result);
            }
        });
    }

    private void requestTiYou(String result) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("data", result);
        okHttpHelper.post(Contants.API.TIYOU, params, new SpotsCallback<TiYouResult>(JiaYouZhanPeiSongActivity.this) {
            @Override
            public void onSuccess(String response, TiYouResult tiYouResult) throws IOException {
                // Handling of a successful result is left entirely to TiYouResultUtils.
                TiYouResultUtils.dealResult(JiaYouZhanPeiSongActivity.this, tiYouResult);
            }

            @Override
            public void onFailure(Call call, Exception e) {
                super.onFailure(call, e);
            }

            @Override
            public void onError(String errorMsg, int errorCode) {
                // Error 6241 sets flag and offers the unfreeze dialog; any other error is only
                // shown as a toast.
                if(errorCode==6241) {
                    flag="1";
                    show("提示",errorMsg);
                } else {
                    ToastUtils.show(JiaYouZhanPeiSongActivity.this, errorMsg);
                }
            }
        });
    }



    private void show(final String title,final String content) {
        // The dialog is built inside runOnUiThread, so this method can be called from the network
        // callback; runOnUiThread runs the block at once when already on the UI thread.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(JiaYouZhanPeiSongActivity.this).setTitle(title).setMessage(content).setNegativeButton("取消",null).setPositiveButton("去解冻", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Type 5 with the customer and order ids asks the finance endpoint for the
                        // unfreeze page.
                        request(5, customId,  orderId);
                    }
                }).create().show();
            }
        });

    }
    /**
     * Posts to the finance endpoint and opens KunLunBankActivity. The raw response body, not the
     * parsed KunLunBankForm, is passed as the "url" extra.
     */
    private void request(int type,  String customerId,String orderNo) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("type", type);
        params.put("customer_id", customerId);
        params.put("order_id", orderNo);

        okHttpHelper.post(Contants.API.CAIWUH5, params, new SpotsCallback<KunLunBankForm>(this) {
            @Override
            public void onSuccess(String response, KunLunBankForm bankForm) throws IOException {
                Intent intent = new Intent(JiaYouZhanPeiSongActivity.this, KunLunBankActivity.class);
                intent.putExtra("url",response);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Returning from any other screen, such as the finance page, switches to the partial
        // refill and reloads the form, so the available and frozen volumes are current.
        flag="1";
        requestBuyForm(tiyouOrderNum);
    }

    /**
     * The picker opens on today's date. Subtracting 5000 ms from the minimum keeps today
     * selectable even though the minimum is taken a moment before the picker reads it.
     */
    private void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        int mYear = calendar.get(Calendar.YEAR);
        int mMonth = calendar.get(Calendar.MONTH);
        int mDay = calendar.get(Calendar.DAY_OF_MONTH);

        View rootView = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) rootView.findViewById(R.id.dialog_pcenter_dp);
        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        datePicker.init(mYear, mMonth, mDay, null);
        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择日期").setView(rootView).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // DatePicker months are 0-based, so one is added. Month and day are written
                // without zero padding.
                textSDDate.setText(datePicker.getYear() + "-" + (datePicker.getMonth()+1) + "-" + datePicker.getDayOfMonth());

            }
        }).show();
    }



    /**
     * Writes each change straight into the time label as hour:minute without zero padding. The
     * single "确认" button only closes the dialog.
     */
    private void showTimeDialog() {
        View rootView = View.inflate(this, R.layout.dialog_time, null);
        TimePicker timePicker = (TimePicker) rootView.findViewById(R.id.dialog_tp);
        timePicker.setIs24HourView(true);

        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                textSDTIME.setText(hourOfDay + ":" + minute);
            }
        });
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择时间").setView(rootView).setNegativeButton("确认", null).show();

    }


    /**
     * The dialog index maps back to oilStoreListBeenData because the names array keeps the list
     * order.
     */
    private void showOilStoreList(String[] items) {
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择提油分公司").setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                TiYouForm.DataBean.OilStoreListBean oilStoreListBean = oilStoreListBeenData.get(which);
                textTYYK.setText(oilStoreListBean.getStore_name());
                store_id = oilStoreListBean.getStore_id();
            }
        }).show();
    }

    /**
     * Copies the store names in list order; an empty list gives an empty array and so a dialog
     * with no items.
     */
    private String[] oilStoreListBeanListDataToArray() {
        int size = oilStoreListBeenData.size();
        String[] items = new String[size];
        for (int i = 0; i < size; i++) {
            String item = oilStoreListBeenData.get(i).getStore_name();
            items[i] = item;
        }
        return items;
    }

    private String toJson(String type, String applyOrderNo, String takeOilPlace, String payment, String driverName, String dirverTel, String driverCardNum, String plateNumber, String oilVolume, String storeId, String plantime, String driverRemark,String transCompany) {
        // The extra "0" is a fixed argument passed between the remark and the carrier id; JSONUtil
        // serializes the bean as the value of the "data" parameter.
        NewJiaYouZhanTiYou tiYou = new NewJiaYouZhanTiYou(type, applyOrderNo, takeOilPlace, payment, driverName, dirverTel, driverCardNum, plateNumber, oilVolume, storeId, plantime, driverRemark, "0",transCompany);
        return JSONUtil.toJSON(tiYou);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code ADDCAR is the vehicle picker and ADDRESS is the address picker. Results that are not
        // RESULT_OK are ignored, so a cancelled pick leaves the previous selection.
        if (requestCode==ActivitySign.Result.ADDCAR&&resultCode== Activity.RESULT_OK) {
            carlinearLayout.setVisibility(View.VISIBLE);
            textAddCar.setVisibility(View.GONE);

            // Showing the vehicle panel and hiding the add button happen before the null check, so
            // a result without a car still switches the layout.
            car = (JiChuCar) data.getExtras().getSerializable("car");
            if (car != null) {
                textCP.setText(car.getPlate_number());
                textSC.setText(car.getCabin_count_name());
                textCarType.setText(car.getTanker_type_name());
                textDB.setText(car.getHas_pump_name());
                // The carrier shown here is the vehicle's, while the submission uses the carrier
                // id from the form.
                textltd.setText(car.getTrans_company());
                textJSY.setText("驾驶员：" + car.getDriver_name());
                textPhone.setText("联系电话：" + car.getDriver_phone());
                textIDCard.setText("证件号：" + car.getDriver_id());
            }
        } else if (requestCode == ActivitySign.Result.ADDRESS && resultCode == Activity.RESULT_OK) {
            // The returned address overwrites whatever the form or an earlier pick had put in the
            // label.
            String addres=data.getExtras().getString("address");
            textPSDZ.setText(addres);
        }
    }

    private void showTimeList() {
        // Chosen entries keep the zero-padded "HH:mm" form of the time array.
        new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择时间").setItems(time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textSDTIME.setText(time[which]);
            }
        }).show();
    }
}
