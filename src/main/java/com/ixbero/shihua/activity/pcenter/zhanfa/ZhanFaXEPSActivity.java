/*
 * Runs a form for submitting an order: it loads choice lists from the server, lets the user pick
 * branch, station, oil type, discount, date and time, then validates the inputs and posts them as
 * JSON. initData calls getRequestData, which fills the branch, oil and discount lists, puts the
 * station list on the application instance and then calls initCustomer. Each dialog writes the
 * chosen id into a field; the station comes back from XuanZeJYZActivity through onActivityResult.
 * request treats the prompt strings as "nothing chosen" markers, so they must match the defaults
 * and the texts clearData restores, before requestBuy posts the data and leaves the screen.
 */
package com.ixbero.shihua.activity.pcenter.zhanfa;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.jiayouzhan.XuanZeJYZActivity;
import com.ixbero.shihua.activity.pcenter.zijin.XinXiTiJiaoActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.ZhanFaXEPS;
import com.ixbero.shihua.bean.ZhanFaXEPSForm;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * The String fields hold the current choices; the display strings double as validation markers,
 * while the id fields (fenGSId, stationid, youPinId, youhuiZKId) are what gets submitted.
 */
public class ZhanFaXEPSActivity extends BaseActivity {
    @ViewInject(R.id.ac_ypjs_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_fgs_select)
    private TextView textFGS;
    @ViewInject(R.id.ac_shehuicar_songdatime)
    private TextView textXZshijian;
    @ViewInject(R.id.ac_tysj_rl)
    private LinearLayout layoutXZSJ;
    @ViewInject(R.id.ac_xzfgs_tv)
    private TextView textShowXZFGS;
    @ViewInject(R.id.ac_xzjyz_select)
    private TextView textXZJYZselect;
    @ViewInject(R.id.ac_xzjyz_layout)
    private LinearLayout layoutXZJYZ;
    @ViewInject(R.id.ac_caiwuzj_pay_mode)
    private TextView textShowYouPin;
    @ViewInject(R.id.ac_xzjyz_tv)
    private TextView textShowXZJYZ;
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private LinearLayout layoutYP;
    @ViewInject(R.id.ac_yhzk_rl)
    private LinearLayout layoutYHZK;
    @ViewInject(R.id.ac_yhzk_tv)
    private TextView textShowYHZK;
    @ViewInject(R.id.fg_kehumingcheng_et)
    private EditText textKHMC;
    @ViewInject(R.id.fg_jykkh_et)
    private EditText textJYKKH;
    @ViewInject(R.id.fg_tiyoushengshu_et)
    private EditText textTYSS;
    @ViewInject(R.id.fg_scczje_et)
    private EditText textTYCS;
    @ViewInject(R.id.fg_sbsj_tv)
    private TextView textXZRQ;
    @ViewInject(R.id.fg_dindandetail_beizhu)
    private EditText etBeiZhu;
    @ViewInject(R.id.fg_tijiao_btn)
    private Button buttonTiJiao;
    private String prefertype;
    private String branchcode;

    /**
     * Must equal the text that request checks and clearData restores; showOilList replaces it with
     * the chosen oil name.
     */
    private String youpin = "请选择油品";
    private String youhuiZK = "选择折扣";
    private String fengongsi1 = "请选择";
    /**
     * Stays at the prompt until onActivityResult stores a station name, and request refuses to
     * submit while it still matches.
     */
    private String jiayouzhan = "请选择";
    private String kehu;
    private String jiayouka;
    private String tiyou;
    private String jiayou;
    private String beizhu;
    private String fenGSId;
    private String stationid;
    private String takedate;
    /**
     * The lists start empty, so a dialog opened before the response arrives has no items;
     * getRequestData replaces them whole rather than adding to them.
     */
    private List<ZhanFaXEPSForm.DataBean.OilTypeListBean> mOilTypeListBeanListData = new ArrayList<>();
    private List<ZhanFaXEPSForm.DataBean.PreferTypeListBean> preferTypeListBeen = new ArrayList<>();
    private List<ZhanFaXEPSForm.DataBean.BranchListBean> fengongsi = new ArrayList<>();
    /**
     * Starts null, so the first oil choice never equals it and always clears the dependent inputs
     * in showOilList.
     */
    private String youPinId;
    private String youKuId;
    private String youhuiZKId;
    private String oil_item_id;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zhanfa_xeps);

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("站发小额");
        EdittextUtils.to3(textTYSS);
    }

    @Override
    protected void initData() {
        getRequestData();
    }

    /**
     * Posts with no parameters. On success it copies the lists out of the response and keeps the
     * station list on the application instance rather than on this activity.
     */
    private void getRequestData() {
        okHttpHelper.post(Contants.API.ZFXEPSTIJIAO, null, new SpotsCallback<ZhanFaXEPSForm>(this) {
            @Override
            public void onSuccess(String msg, ZhanFaXEPSForm response) throws IOException {
                if (response != null) {
                    mOilTypeListBeanListData = response.getData().getOil_type_list();
                    preferTypeListBeen = response.getData().getPrefer_type_list();
                    SHApplication.getInstance().xzjyzList = response.getData().getStation_list();
                    branchcode = response.getData().getBranch_code();
                    fengongsi = response.getData().getBranch_list();
                    // Must come after fengongsi is replaced, or it would check the empty list and
                    // never preselect a branch.
                    initCustomer();
                }

            }
        });
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The branch labels are built from fengongsi at click time, so they reflect the latest
        // server data.
        textFGS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilListFGS(oilTypeListBeanListDataToArrayFGS());
            }
        });

        // clearData runs right after the picker starts, so the typed fields and date, time and
        // discount labels reset each time the user goes to choose a station; the chosen station
        // arrives later in onActivityResult.
        textXZJYZselect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ZhanFaXEPSActivity.this, XuanZeJYZActivity.class);
                startActivityForResult(intent, ActivitySign.Result.JIAYOUZHAN);
                clearData();
            }
        });

        layoutYP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOilList(oilTypeListBeanListDataToArray());
            }
        });

        layoutYHZK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYHZKList(khjlListBeanListDataToArray());
            }
        });

        buttonTiJiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });

        textXZRQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog();
            }
        });
        textXZshijian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeList();
            }
        });

    }

    /**
     * Builds labels in the same order as preferTypeListBeen, so a dialog index maps straight back
     * to a list entry.
     */
    private String[] khjlListBeanListDataToArray() {
        int size = preferTypeListBeen.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = preferTypeListBeen.get(i).getItem_name();
        }
        return strings;
    }

    private void showYHZKList(String[] strings) {
        new AlertDialog.Builder(ZhanFaXEPSActivity.this).setTitle("选择优惠折扣").setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which indexes the same list the labels came from; the discount id is what gets
                // submitted, and the name is shown in textShowYHZK, which request checks.
                ZhanFaXEPSForm.DataBean.PreferTypeListBean preferTypeListBeen1 = preferTypeListBeen.get(which);
                youhuiZK = preferTypeListBeen1.getItem_name();
                youhuiZKId = preferTypeListBeen1.getItem_id();
                textShowYHZK.setText(youhuiZK);
            }
        }).show();
    }


    /**
     * Uses the same order as mOilTypeListBeanListData, so the picked index selects the matching
     * bean.
     */
    private String[] oilTypeListBeanListDataToArray() {
        int size = mOilTypeListBeanListData.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = mOilTypeListBeanListData.get(i).getOil_item_name();
        }
        return strings;
    }

    private void showOilList(String[] strings) {
        new AlertDialog.Builder(ZhanFaXEPSActivity.this).setTitle("选择油品").setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ZhanFaXEPSForm.DataBean.OilTypeListBean oilTypeListBean = mOilTypeListBeanListData.get(which);
                // The card number, liters and count fields are cleared only when the oil id
                // changes. Picking the same oil again keeps them, and the first pick always clears
                // them because youPinId is still null.
                if (!oilTypeListBean.getOil_item_id().equals(youPinId)) {
                    clearContent1();
                }
                textShowYouPin.setText(oilTypeListBean.getOil_item_name());

                youPinId = oilTypeListBean.getOil_item_id();
                youpin = oilTypeListBean.getOil_item_name();
            }
        }).show();
    }

    /**
     * Also drops youKuId, along with the three inputs tied to the oil type.
     */
    private void clearContent1() {
        youKuId = "";
        textJYKKH.setText("");
        textTYSS.setText("");
        textTYCS.setText("");
    }

    /**
     * Fifteen fixed hourly slots from 08:00 to 22:00. The chosen slot is shown in textXZshijian
     * and later appended to the date in request.
     */
    String time[] = new String[]{"08:00", "09:00", "10:00", "11:00", "12:00", "13:00",
            "14:00", "15:00", "16:00", "17:00",
            "18:00", "19:00", "20:00", "21:00", "22:00"};

    private void showTimeList() {
        new AlertDialog.Builder(ZhanFaXEPSActivity.this).setTitle("选择时间").setItems(time, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                textXZshijian.setText(time[which]);
            }
        }).show();
    }

    /**
     * The minimum date is set a few seconds before now, so today stays selectable and earlier days
     * do not. The picker starts on the current day with no change listener.
     */
    private void showDateDialog() {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int mouth = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
//设置自定义日期选择布局
        View view = View.inflate(ZhanFaXEPSActivity.this, R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        //DatePicker初始化 不设日期变化监听
        datePicker.init(year, mouth, day, null);
        //设置最小日期
        datePicker.setMinDate(System.currentTimeMillis() - 5000);
        new AlertDialog.Builder(ZhanFaXEPSActivity.this)
                .setTitle("选择日期").setView(view)
                .setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            // DatePicker months are zero-based, so a month index of 2 is shown as 3. Parts are not
            // zero-padded, giving labels like year-3-5.
            @Override
            public void onClick(DialogInterface dialog, int which) {
                //获取日期选择器中的最新日期并更新主界面视图
                textXZRQ.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
            }
        }).show();
    }

    /**
     * Handles only the station picker's success result. It reads a serialized StationListBean and
     * stores its name for display and validation, and its id for submission.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code JIAYOUZHAN must match the one passed to startActivityForResult for the station
        // picker. The extras key "jiayouzhan" must match what that picker puts in its result.
        if (requestCode == ActivitySign.Result.JIAYOUZHAN && resultCode == RESULT_OK) {
            ZhanFaXEPSForm.DataBean.StationListBean stationListBean = (ZhanFaXEPSForm.DataBean.StationListBean) data.getExtras().getSerializable("jiayouzhan");
            jiayouzhan = stationListBean.getStation_name();
            stationid = stationListBean.getStation_id();
            textShowXZJYZ.setText(jiayouzhan);

        }
    }

    /**
     * Reads trimmed text from every input and checks it in a fixed order, showing a toast for the
     * first failure only; requestBuy runs only when every check passes.
     */
    private void request() {
        fengongsi1 = textShowXZFGS.getText().toString().trim();
        kehu = textKHMC.getText().toString().trim();
        jiayouka = textJYKKH.getText().toString().trim();
        tiyou = textTYSS.getText().toString().trim();
        jiayou = textTYCS.getText().toString().trim();
        beizhu = etBeiZhu.getText().toString().trim();
        // The branch is validated against its displayed text; initCustomer fills it in
        // automatically when the server returns exactly one branch.
        if (fengongsi1.equals("请选择")) {
            ToastUtils.show(this, "请选择分公司");
        } else if (jiayouzhan.equals("请选择")) {
            ToastUtils.show(this, "请选择加油站");
        } else if (youpin.equals("请选择油品")) {
            ToastUtils.show(this, "请选择油品");
        } else if (TextUtils.isEmpty(kehu)) {
            ToastUtils.show(this, "请填写客户名称");
        } else if (TextUtils.isEmpty(jiayouka)) {
            ToastUtils.show(this, "请填写加油卡卡号或编号");
        } else if (TextUtils.isEmpty(tiyou)) {
            ToastUtils.show(this, "请填写提油升数");
        } else if (TextUtils.isEmpty(jiayou) || Integer.valueOf(jiayou) > 20) {
            ToastUtils.show(this, "加油次数填写不正确");
        } else {
            // Date, time and discount are validated by comparing their labels with the prompts
            // that clearData restores.
            String qiter = textXZRQ.getText().toString().trim();
            if (qiter.equals("选择日期")) {
                ToastUtils.show(this, "请选择日期");
            } else {
                String shijian = textXZshijian.getText().toString().trim();
                if (shijian.equals("选择时间")) {
                    ToastUtils.show(this, "请选择时间");
                } else {
                    String huiZK = textShowYHZK.getText().toString().trim();
                    if (huiZK.equals("选择折扣")) {
                        ToastUtils.show(this, "请选择折扣");
                    } else {
                        takedate = qiter + shijian;
                        // The final value is the date label, one space, then the time slot, such
                        // as a date label followed by " 09:00".
                        takedate = qiter + " " + shijian;

                        requestBuy();
                    }


                }
            }
        }

    }
    /**
     * Sends the form as a JSON string under the single key "data". On success it shows the
     * server's status message, opens XinXiTiJiaoActivity and finishes, so Back does not return to
     * the submitted form.
     */
    private void requestBuy() {
        HashMap<String, Object> params = new HashMap<>();
        // Arguments are positional: fenGSId fills the branchcode parameter, jiayou becomes
        // fill_frequency and tiyou becomes fill_quantity, so the order must follow toJson's
        // parameter list.
        params.put("data", toJson(fenGSId, stationid, kehu, jiayouka, jiayou, youPinId, youhuiZKId, takedate, beizhu, tiyou));
        okHttpHelper.post(Contants.API.ZFXEPSTIJIAOBTN, params, new SpotsCallback<BaseBean<Object>>(this) {

            @Override
            public void onSuccess(String msg, BaseBean<Object> response) throws IOException {
                ToastUtils.show(ZhanFaXEPSActivity.this, response.getStatus().getMessage());
                Intent intent = new Intent(ZhanFaXEPSActivity.this, XinXiTiJiaoActivity.class);
                startActivity(intent);
                finish();
            }
        });
    }
    /**
     * Passes its arguments in the same order to the ZhanFaXEPS constructor and lets JSONUtil
     * serialize the bean, so the JSON field names come from that bean.
     */
    private String toJson(String branchcode, String stationid, String header_name, String card_code, String fill_frequency,
                        String oil_item_id, String prefer_type, String take_date, String remark, String fill_quantity) {
        return JSONUtil.toJSON(new ZhanFaXEPS(branchcode,stationid,
                header_name,
                card_code,
                fill_frequency,
                oil_item_id,
                prefer_type,
                take_date,
                remark,
                fill_quantity ));
    }
    /**
     * Resets the oil prompt, the typed inputs and the date, time and discount labels to the exact
     * prompt strings request checks. The id fields and the station keep their values until
     * replaced.
     */
    private void clearData() {
        youpin = "请选择油品";
        textShowYouPin.setText("请选择油品");
        textKHMC.setText("");
        textJYKKH.setText("");
        textTYSS.setText("");
        textTYCS.setText("");
        textXZRQ.setText("选择日期");
        textXZshijian.setText("选择时间");
        textShowYHZK.setText("选择折扣");
        etBeiZhu.setText("");
    }

    /**
     * Shows the chosen branch name, which request validates, and stores its branch code in fenGSId
     * for submission.
     */
    private void showOilListFGS(String[] strings) {
        new AlertDialog.Builder(ZhanFaXEPSActivity.this).setTitle("选择分公司").setItems(strings, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                ZhanFaXEPSForm.DataBean.BranchListBean branchListBean = fengongsi.get(which);
                textShowXZFGS.setText(branchListBean.getBranch_name());
                fenGSId = branchListBean.getBranch_code();

            }
        }).show();
    }

    /**
     * Branch names in fengongsi order, so the dialog index selects the same BranchListBean.
     */
    private String[] oilTypeListBeanListDataToArrayFGS() {
        int size = fengongsi.size();
        String[] strings = new String[size];
        for (int i = 0; i < size; i++) {
            strings[i] = fengongsi.get(i).getBranch_name();
        }
        return strings;
    }
    /**
     * With exactly one branch it is preselected and its code stored. With zero or several branches
     * the label keeps its prompt, so the user must choose one.
     */
    private void initCustomer() {
        if (fengongsi.size() == 1) {
            ZhanFaXEPSForm.DataBean.BranchListBean customerBeen = fengongsi.get(0);
            String customerName = customerBeen.getBranch_name();
            fenGSId = customerBeen.getBranch_code();
            textShowXZFGS.setText(customerName);
        }

    }


}
