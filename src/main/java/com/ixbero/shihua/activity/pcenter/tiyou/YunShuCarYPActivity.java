/*
 * Collects delivery details for one oil pickup order and submits them. initData reads the order
 * number from the intent and posts it; the response supplies the customer id, the oil store list
 * and the tanker type ranges, and it fills the header fields. The user types a volume, which
 * selects a tanker type, then picks a store, date, time and, through an address screen, a delivery
 * address. The submit button checks these fields, serializes them through TiYouSH and posts them.
 * The flag field decides whether a reload of the order rewrites every header field or only the two
 * volume fields.
 */
package com.ixbero.shihua.activity.pcenter.tiyou;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Editable;
import android.text.InputType;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.kunlunbank.KunLunBankActivity;
import com.ixbero.shihua.activity.pcenter.setting.ShouHuoAdrActivity;
import com.ixbero.shihua.bean.KunLunBankForm;
import com.ixbero.shihua.bean.TiYouForm;
import com.ixbero.shihua.bean.TiYouResult;
import com.ixbero.shihua.bean.TiYouSH;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.TiYouResultUtils;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

/**
 * 运输公司配送写配送信息的Activity
 */
@Deprecated
public class YunShuCarYPActivity extends BaseActivity {
    @ViewInject(R.id.ac_shehuicar_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_shehuicar_kehu)
    private TextView textKH;
    @ViewInject(R.id.ac_shehuicar_jigou)
    private TextView textLtd;
    @ViewInject(R.id.ac_shehuicar_phone_num)
    private TextView textPhoneNum;
    @ViewInject(R.id.ac_shehuicar_manager)
    private TextView textManager;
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
    @ViewInject(R.id.ac_shehuicar_car_type)
    private TextView textCX;
    @ViewInject(R.id.ac_shehuicar_tiyouyk)
    private TextView textTYYK;
    @ViewInject(R.id.ac_shehuicar_tiyouyk_rl)
    private RelativeLayout layoutTYYK;
    @ViewInject(R.id.ac_shehuicar_beizhu)
    private EditText editBZ;
    @ViewInject(R.id.ac_shehuicar_songdadate)
    private TextView textSDDate;
    @ViewInject(R.id.ac_shehuicar_songdatime)
    private TextView textSDTIME;
    @ViewInject(R.id.ac_shehuicar_btn)
    private Button mOk;
    @ViewInject(R.id.ac_shehuicar_select_address)
    private TextView textXZDD;//选择地点
    /**
     * Last volume parsed from the input field; it is rewritten on each text change that yields a
     * number.
     */
    private double tysl;
    /**
     * Latest order response; null until the first request succeeds, and init and init1 read from
     * it.
     */
    private TiYouForm tiYouForm;
    /**
     * Starts empty and is replaced by the server's list, so opening the store dialog before the
     * response arrives shows no items.
     */
    private List<TiYouForm.DataBean.OilStoreListBean> oilStoreListBeenData = new ArrayList<>();
    /**
     * Replaced by the server's ranges; while empty, initCheXing matches nothing and the tanker
     * type stays unset.
     */
    private List<TiYouForm.DataBean.TankerTypeListBean> tankerTypeListBeenData = new ArrayList<>();
    /**
     * Set only when a store is picked in the dialog. Submission checks the store label instead of
     * this id.
     */
    private String store_id;
    private String tiyouOrderNum;
    /**
     * Stays 0 until a range in initCheXing matches, and is sent as text, so "0" goes out if none
     * did.
     */
    private int tanker_type;
    private String customerId;
    /**
     * "0" makes a loaded response fill every header field through init; "1" makes it refresh only
     * the volumes through init1. onRestart and error code 6241 set it to "1".
     */
    private String flag = "0";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shehuicar_yp);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("中油公司配送");
        // Allows digits with a decimal point, so inputs such as "12.5" reach the text watcher.
        eidtTYL.setInputType(InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_FLAG_DECIMAL);
        EdittextUtils.to3(eidtTYL);
        // Starts the time field at the current time, so a time is present even if the picker is
        // never opened.
        textSDTIME.setText(TimeUtils.getCurrentOnlyTime());
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        tiyouOrderNum = bundle.getString("tiyou_order");
        // With no order number no request is made, so the form stays blank and both lists stay
        // empty.
        if (TextUtils.isEmpty(tiyouOrderNum)) {
            return;
        }
        requestBuyForm(tiyouOrderNum);

    }

    /**
     * 获取初始信息
     *
     * @param id 订单号
     */
    private void requestBuyForm(String id) {
        HashMap<String, Object> date = new HashMap<>();
        date.put("apply_order_no", id);
        okHttpHelper.post(Contants.API.TIYOUFORM, date, new SpotsCallback<TiYouForm>(this) {
            @Override
            public void onSuccess(String message, TiYouForm response) throws IOException {
                tiYouForm = response;
                customerId = tiYouForm.getData().getCustomer_id();
                oilStoreListBeenData = tiYouForm.getData().getOil_store_list();
                tankerTypeListBeenData = tiYouForm.getData().getTanker_type_list();
                // On the first load flag is "0" and the full header is written. Later loads keep
                // what the user changed, such as a chosen address, because init1 does not touch
                // it.
                if (flag.equals("0")) {
                    init();
                } else {
                    init1();
                }
            }
        });
    }

    /**
     * 根据提油量判断车型
     *
     * @param dou 提油量
     */
    private void initCheXing(double dou) {
        // Scans the ranges in list order and stops at the first one whose lower bound is exclusive
        // and upper bound inclusive. With a range of min 0 and max 10, a volume of 10 matches and
        // a volume of 0 does not. If nothing matches, the label and tanker_type keep their earlier
        // values.
        for (TiYouForm.DataBean.TankerTypeListBean b : tankerTypeListBeenData) {
            if (dou > b.getMin_loader() && dou <= b.getMax_loader()) {
                textCX.setText(b.getTanker_type_name());
                tanker_type = b.getTanker_type();
                return;
            }
        }

    }

    /**
     * 初始化数据
     */
    private void init() {
        textKH.setText(tiYouForm.getData().getCustomer_name());//客户名
        textManager.setText(tiYouForm.getData().getManager_name());//客户经理名
        textPhoneNum.setText(tiYouForm.getData().getContact_tel());//联系人电话
        textLtd.setText(tiYouForm.getData().getAccept_branch());//分买机构
        textTYDH.setText(tiYouForm.getData().getApply_order_no());//提油单号
        textGMYP.setText(tiYouForm.getData().getBuy_oil_name());//购买油品
        textPSDZ.setText(tiYouForm.getData().getBuy_address());//配送地址
        // Appending "" turns the value into a String before it is passed to setText.
        textKCL.setText(tiYouForm.getData().getCan_order_volume() + "");//可提油量
        textCGYK.setText(tiYouForm.getData().getBuy_store_name());//采购油库
        textCGYK.setText(tiYouForm.getData().getBuy_store_name());//采购油库
        textDJYL.setText(tiYouForm.getData().getLa_frozen_volume());//冻结油量
    }

    /**
     * Refreshes only the available and frozen volumes. Address, store and other fields the user
     * may have edited stay as they are.
     */
    private void init1() {
        textKCL.setText(tiYouForm.getData().getCan_order_volume() + "");//可提油量
        textDJYL.setText(tiYouForm.getData().getLa_frozen_volume());//冻结油量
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
                showTimeDialog();
            }
        });
        textXZDD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(YunShuCarYPActivity.this, ShouHuoAdrActivity.class);
                // Passes the customer id from the loaded form; it is null if the form has not
                // loaded yet.
                intent.putExtra("customer_id", customerId);
                // Request code ADDRESS must match the check in onActivityResult, which is where the
                // chosen address is written into the delivery-address field.
                startActivityForResult(intent, ActivitySign.Result.ADDRESS);
            }
        });
        layoutTYYK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds the names from the current list on each click, so the dialog's item index
                // matches the list index read in showOilStoreList.
                showOilStoreList(oilStoreListBeanListDataToArray());
            }
        });
        eidtTYL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs only for non-empty text, so clearing the field leaves tysl and the tanker
                // type at their last values.
                if (s.length() > 0) {
                    String string = eidtTYL.getText().toString().trim();
                    String newString;
                    // Drops a trailing decimal point before parsing. "12." becomes "12" and parses
                    // to 12.0, while a lone "." becomes empty and returns without parsing.
                    String substring = string.substring(string.length() - 1, string.length());
                    if (substring.equals(".")) {
                        String substring1 = string.substring(0, string.length() - 1);
                        newString = substring1;
                    }else newString = string;
                    if (newString.isEmpty()) return;
                    tysl = new Double(newString);
                    initCheXing(tysl);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        mOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Kept in a field so the same trimmed string is passed to toJson below.
                tyl = eidtTYL.getText().toString().trim();
                if (TextUtils.isEmpty(tyl)) {
                    ToastUtils.show(YunShuCarYPActivity.this, "提油量必须大于0");
                    return;
                }
                double v1 = new Double(eidtTYL.getText().toString().trim());
                if (v1 <= 0) {
                    ToastUtils.show(YunShuCarYPActivity.this, "提油量必须大于0");
                    return;
                }
                // Relies on the store label still showing its placeholder text when no store has
                // been chosen.
                String iskukong = textTYYK.getText().toString().trim();
                if (iskukong.equals("请选择油库")) {
                    ToastUtils.show(YunShuCarYPActivity.this, "请选择油库");
                    return;
                }
                // The date label keeps its placeholder until the date dialog's confirm button
                // writes a value.
                String s = textSDDate.getText().toString().trim();
                if (s.equals("选择日期")) {
                    ToastUtils.show(YunShuCarYPActivity.this, "请选择日期");
                    return;
                }
                boolean s1 = textSDTIME.equals("选择时间");
                if (s1) {
                    ToastUtils.show(YunShuCarYPActivity.this, "请选择时间");
                    return;
                }
                String dizhi = textPSDZ.getText().toString().trim();
                String beizhu = editBZ.getText().toString().trim();
                // Joins the unpadded date and time with a space. An hour of 9 and a minute of 7
                // give "9:7" after the date.
                String sdtime = textSDDate.getText().toString().trim() + " " + textSDTIME.getText().toString().trim();
                // Passes the fixed type "2" first. The argument order must match toJson's
                // parameters, which go straight into the TiYouSH constructor.
                String json = toJson("2", tiyouOrderNum, dizhi, tanker_type + "", tyl, store_id, sdtime, beizhu);
                requestTiYou(json);
            }
        });
    }

    /**
     * 提油
     */
    private void requestTiYou(String json) {
        HashMap<String, Object> date = new HashMap<>();
        date.put("data", json);
        okHttpHelper.post(Contants.API.TIYOU, date, new SpotsCallback<TiYouResult>(this) {
            @Override
            public void onSuccess(String message, TiYouResult response) throws IOException {
                // Handling of a successful result is left entirely to TiYouResultUtils.
                TiYouResultUtils.dealResult(YunShuCarYPActivity.this, response);
            }
            @Override
            public void onError(String message, int code) {
                // Code 6241 sets flag to "1" and shows a dialog with the server's message. Any
                // other error only shows the message as a toast.
                if (code == 6241) {
                    flag = "1";
                    show("提示", message);
                } else ToastUtils.show(YunShuCarYPActivity.this, message);

            }
        });
    }

    /**
     * Builds the dialog inside runOnUiThread, so it is shown on the main thread whatever thread
     * the callback runs on.
     */
    private void show(final String title, final String message) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(YunShuCarYPActivity.this).setTitle(title).setMessage(message)
                        .setNegativeButton("取消", null)
                        .setPositiveButton("去解冻", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                            }
                        });
                builder.create().show();
            }
        });

    }

    private void request(int type, String customer_id, String order_id) {
        HashMap<String, Object> date = new HashMap<>();
        date.put("type", type);
        date.put("customer_id", customer_id);
        date.put("order_id", order_id);
        okHttpHelper.post(Contants.API.CAIWUH5, date, new SpotsCallback<KunLunBankForm>(this) {
            @Override
            public void onSuccess(String url, KunLunBankForm response) throws IOException {
                Intent intent = new Intent(YunShuCarYPActivity.this, KunLunBankActivity.class);
                intent.putExtra("url", url);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // On return from another screen the order is reloaded with flag "1". Only the volumes
        // refresh, so a delivery address written by onActivityResult is not overwritten.
        flag = "1";
        requestBuyForm(tiyouOrderNum);
    }

    private void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        View view = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker dp = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        dp.init(year, month, day, null);
        // Setting the minimum five seconds in the past keeps today selectable while blocking
        // earlier days.
        dp.setMinDate(System.currentTimeMillis() - 5000);
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("到账日期").setView(view).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                int year = dp.getYear();
                int month = dp.getMonth();
                int day = dp.getDayOfMonth();
                // DatePicker months are zero-based, so 1 is added. The text is unpadded, so month
                // index 2 and day 5 give "-3-5".
                month++;
                textSDDate.setText(year + "-" + month + "-" + day);
            }
        });
        builder.show();
    }

    private void showTimeDialog() {
        View view = View.inflate(this, R.layout.dialog_time, null);
        TimePicker timePicker = (TimePicker) view.findViewById(R.id.dialog_tp);
        timePicker.setIs24HourView(true);
        // Writes the time on every picker change, so the dialog's only button just closes it with
        // the last value already shown.
        timePicker.setOnTimeChangedListener(new TimePicker.OnTimeChangedListener() {
            @Override
            public void onTimeChanged(TimePicker view, int hourOfDay, int minute) {
                // Hour and minute are not zero-padded; 14 and 5 give "14:5".
                textSDTIME.setText(hourOfDay + ":" + minute);
            }
        });
        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("选择时间").setView(view).setNegativeButton("确认", null);
        builder.show();
    }

    private void showOilStoreList(String[] chars) {
        android.support.v7.app.AlertDialog.Builder builder = new android.support.v7.app.AlertDialog.Builder(this).setTitle("选择油库")
                .setItems(chars, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the clicked position, which indexes the same list the names
                        // were built from.
                        TiYouForm.DataBean.OilStoreListBean oil = oilStoreListBeenData.get(which);
                        textTYYK.setText(oil.getStore_name());
                        store_id = oil.getStore_id();
                    }
                });
        builder.show();

    }

    /**
     * Copies store names in list order, giving the dialog items the same indexes as
     * oilStoreListBeenData.
     */
    private String[] oilStoreListBeanListDataToArray() {
        int size = oilStoreListBeenData.size();
        String[] data = new String[size];
        for (int i = 0; i < size; i++) {
            data[i] = oilStoreListBeenData.get(i).getStore_name();
        }
        return data;
    }

    /**
     * Trimmed volume text from the latest submit click; it is written before the checks run.
     */
    private String tyl;

    /**
     * Wraps the fields in a TiYouSH in constructor order and returns JSONUtil's serialization of
     * it as the request's "data" value.
     */
    private String toJson(String type, String applyOrderNo, String deliverAddress, String tankerType, String deliverVolume, String deliverStoreId, String deliverTimeS, String preOrderRemark) {
        String result;
        TiYouSH car = new TiYouSH(type, applyOrderNo, deliverAddress, tankerType, deliverVolume, deliverStoreId, deliverTimeS, preOrderRemark);
        result = JSONUtil.toJSON(car);
        return result;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Reacts only to the address request with RESULT_OK, so a cancelled pick leaves the
        // current address in place.
        if (requestCode == ActivitySign.Result.ADDRESS && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            // Reads the chosen address from the "address" extra and shows it in the delivery
            // address field, which the submit button sends.
            String address = bundle.getString("address");
            textPSDZ.setText(address);
        }
    }
}
