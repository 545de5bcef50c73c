/*
 * Collects and submits a fuel card recharge discount request. On start it fetches two option lists
 * from the server, business types and recharge methods, which back the two pick-lists. A date
 * dialog fills the recharge time, and a radio group sets a yes/no flag. Each pick keeps its
 * display text in a TextView and its id in a field. On submit, request reads every view and stops
 * at the first missing entry with a toast. Otherwise requestBuy sends the ids and texts as one
 * JSON string, then opens the submission result screen and closes this one.
 */
package com.ixbero.shihua.activity.pcenter.jiayoukarecharge;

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
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.zijin.XinXiTiJiaoActivity;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JiaYouKaRecharge;
import com.ixbero.shihua.bean.JiaYouKaRechargeForm;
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

public class JiaYouKaRechargeActivity extends BaseActivity {
    @ViewInject(R.id.female)
    private RadioButton mNo;
    @ViewInject(R.id.male)
    private RadioButton mYes;
    @ViewInject(R.id.sex)
    private RadioGroup mProtocol;

    @ViewInject(R.id.ac_ypjs_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_ypjs_youpin_rl)
    private LinearLayout layoutYWLX;
    @ViewInject(R.id.ac_caiwuzj_pay_mode)
    private TextView tvYWLX;
    @ViewInject(R.id.ac_czsj_rl)
    private LinearLayout layoutCZSJ;
    @ViewInject(R.id.ac_czsj_tv)
    private TextView tvCZSJ;
    @ViewInject(R.id.fg_tijiao_btn)
    private Button btnTJ;

    @ViewInject(R.id.ac_kehubianhao)
    private LinearLayout layoutKHBH;
    @ViewInject(R.id.fg_kehumingcheng_et)
    private EditText etKHMC;
    @ViewInject(R.id.fg_jykkh_et)
    private EditText etKHBH1;
    @ViewInject(R.id.fg_khbh_et)
    private EditText etKHBH2;
    @ViewInject(R.id.fg_tiyoushengshu_et)
    private EditText etCZJE;
    @ViewInject(R.id.fg_scczje_et)
    private EditText etZSJFSL;
    @ViewInject(R.id.fg_zsjfjz_et)
    private EditText etZSJFJZ;
    @ViewInject(R.id.fg_zsjfjykh_et)
    private EditText etZSJFJYKH;
    @ViewInject(R.id.fg_dindandetail_beizhu)
    private EditText etBZ;
    @ViewInject(R.id.ac_czfs_rl)
    private LinearLayout layoutCZFS;
    @ViewInject(R.id.ac_czfs_tv)
    private TextView tvCZFS;

    /**
     * Holds the recharge date as year-month-day text. It is set only by the date dialog's confirm
     * button and is sent in place of the displayed text.
     */
    private String CZSJID;

    /**
     * Ids of the chosen business type and recharge method. Both stay null until a pick-list item
     * is chosen.
     */
    private String YWLXID;
    private String CZFSID;
    /**
     * Both lists start empty, so the pick-lists show no items if opened before the option fetch
     * returns.
     */
    private List<JiaYouKaRecharge.DataBean.BusinessTypeListBean> mBusinessTypeListBean = new ArrayList<>();
    private List<JiaYouKaRecharge.DataBean.RechargerTypeListBean> mRechargerTypeListBean = new ArrayList<>();
    private String YWLXstr;
    private String KHMCstr;
    private String KHBHstr1;
    private String KHBHstr2;
    private String CZJEstr;
    private String CZSJstr;
    private String CZFSstr;
    private String ZSJFSLstr;
    private String ZSJFJZstr;
    private String ZSJFJYKHstr;
    private String BZstr;
    /**
     * "1" matches the yes button and "0" the no button. The default "1" is sent unless the no
     * button is picked.
     */
    private String isOrNo = "1";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jaiyouke_recharge);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("加油卡充值环节优惠");
        //限制金额格式输入
        EdittextUtils.to4(etCZJE);
        EdittextUtils.to2(etZSJFSL);
        EdittextUtils.to4(etZSJFJZ);
    }

    @Override
    protected void initData() {
        getRequestData();
    }

    private void getRequestData() {
        okHttpHelper.post(Contants.API.JIAYOUKAYOUHUI, null, new SpotsCallback<JiaYouKaRecharge>(this) {
            @Override
            public void onSuccess(String response, JiaYouKaRecharge jiaYouKaRecharge) throws IOException {
                // A null result leaves both option lists as they were.
                if (jiaYouKaRecharge == null) return;
                // Both lists are replaced by the server's lists. Their order decides which bean
                // each dialog row index maps back to.
                mBusinessTypeListBean = jiaYouKaRecharge.getData().getBusiness_type_list();
                mRechargerTypeListBean = jiaYouKaRecharge.getData().getRecharger_type_list();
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
        //业务类型
        layoutYWLX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The names array is rebuilt on each tap, so the dialog always reflects the latest
                // fetched list.
                showOilList(oilTypeListBeanListDataToArray());
            }
        });
        //充值时间
        layoutCZSJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showDateDialog(tvCZSJ);
            }
        });

        //充值方式
        layoutCZFS.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showYHZKList(khjlListBeanListDataToArray());
            }
        });
        mProtocol.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (mYes.getId() == checkedId) {
                    isOrNo = "1";
                } else if (mNo.getId() == checkedId) {
                    isOrNo = "0";
                }
            }
        });
        //提交
        btnTJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                request();
            }
        });

    }

    private void showOilList(String[] strings) {

        new AlertDialog.Builder(this)
                //设置标题
                .setTitle("选择业务类型")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // which is the row index, and the names array was built in list order, so
                        // the same index picks the matching bean.
                        JiaYouKaRecharge.DataBean.BusinessTypeListBean businessTypeListBean = mBusinessTypeListBean.get(which);
                        tvYWLX.setText(businessTypeListBean.getItem_name());

                        // Only business type id "3" uses the second customer number field; for
                        // other types it is hidden.
                        if (businessTypeListBean.getItem_id().equals("3"))
                            layoutKHBH.setVisibility(View.VISIBLE);
                        else
                            layoutKHBH.setVisibility(View.GONE);

                        YWLXID = businessTypeListBean.getItem_id();
                        // Both customer numbers are cleared on every business type change, so a
                        // value typed for one type is not sent with another.
                        etKHBH1.setText("");
                        etKHBH2.setText("");

                    }
                }).show();
    }


    private String[] oilTypeListBeanListDataToArray() {

        // The array is sized from the current list, so an empty list gives an empty dialog.
        String[] strings = new String[mBusinessTypeListBean.size()];

        for (int i = 0; i < strings.length; i++) {
            strings[i] = mBusinessTypeListBean.get(i).getItem_name();
        }

        return strings;
    }

    private void showDateDialog(final TextView textView) {
        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);// 获取当前年份
        int mMonth = c.get(Calendar.MONTH);// 获取当前月份
        int mDay = c.get(Calendar.DAY_OF_MONTH);// 获取当前月份的日期号码
        View dateDialog = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker datePicker = dateDialog.findViewById(R.id.dialog_pcenter_dp);
        // The picker opens on today's date. No change listener is needed because the values are
        // read on confirm.
        datePicker.init(mYear, mMonth, mDay, null);
        new AlertDialog.Builder(this).setTitle("选择日期").setView(dateDialog)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months are zero-based, hence the +1: month index 2 is shown
                        // as 3. Months and days are not zero-padded.
                        textView.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());

                        CZSJID = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                    }
                }).show();
    }

    private void showYHZKList(String[] strings) {

        new AlertDialog.Builder(this)
                //设置标题
                .setTitle("选择充值方式")
                .setItems(strings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Uses the same index mapping as the business type dialog, against the
                        // recharge method list.
                        JiaYouKaRecharge.DataBean.RechargerTypeListBean rechargerTypeListBean = mRechargerTypeListBean.get(which);
                        tvCZFS.setText(rechargerTypeListBean.getItem_name());
                        CZFSID = rechargerTypeListBean.getItem_id();
                    }
                }).show();
    }

    private String[] khjlListBeanListDataToArray() {

        String[] strings = new String[mRechargerTypeListBean.size()];

        for (int i = 0; i < strings.length; i++) {
            strings[i] = mRechargerTypeListBean.get(i).getItem_name();
        }

        return strings;
    }

    private void request() {

        // Every field is read and trimmed first, then checked in screen order. The first failing
        // check shows a toast and returns without sending.
        YWLXstr = tvYWLX.getText().toString().trim();
        KHMCstr = etKHMC.getText().toString().trim();
        KHBHstr1 = etKHBH1.getText().toString().trim();
        KHBHstr2 = etKHBH2.getText().toString().trim();
        CZJEstr = etCZJE.getText().toString().trim();
        CZSJstr = tvCZSJ.getText().toString().trim();
        CZFSstr = tvCZFS.getText().toString().trim();
        ZSJFSLstr = etZSJFSL.getText().toString().trim();
        ZSJFJZstr = etZSJFJZ.getText().toString().trim();
        ZSJFJYKHstr = etZSJFJYKH.getText().toString().trim();
        BZstr = etBZ.getText().toString().trim();

        // A TextView still showing 请选择 has not been picked from its dialog. The same test is used
        // for the recharge method below.
        if (YWLXstr.equals("请选择")) {
            ToastUtils.show(this, "请选择业务类型");
            return;
        }
        if (TextUtils.isEmpty(KHMCstr)) {
            ToastUtils.show(this, "请填写客户名称");
            return;
        }
        // The first customer number is required for every business type.
        if (TextUtils.isEmpty(KHBHstr1)) {
            ToastUtils.show(this, "请填写客户编号");
            return;
        }
        // This is reached only after the business type check. For type "3", the second customer
        // number, which is shown only for that type, is also required.
        if (YWLXID.equals("3") && TextUtils.isEmpty(KHBHstr2)) {
            ToastUtils.show(this, "请填写客户编号");
            return;
        }
        if (TextUtils.isEmpty(CZJEstr)) {
            ToastUtils.show(this, "请填写充值金额");
            return;
        }
        // A time view still reading 选择时间 means no date was confirmed.
        if (CZSJstr.equals("选择时间")) {
            ToastUtils.show(this, "请选择充值时间");
            return;
        }
        if (CZFSstr.equals("请选择")) {
            ToastUtils.show(this, "请选择充值方式");
            return;
        }
        if (TextUtils.isEmpty(ZSJFSLstr)) {
            ToastUtils.show(this, "请填写赠送油分子数量");
            return;
        }
        if (TextUtils.isEmpty(ZSJFJZstr)) {
            ToastUtils.show(this, "请填写赠送油分子价值");
            return;
        }
        if (TextUtils.isEmpty(ZSJFJYKHstr)) {
            ToastUtils.show(this, "请填写赠送油分子加油卡号");
            return;
        }
        requestBuy();
    }

    private void requestBuy() {
        HashMap<String, Object> params = new HashMap<>();
        // The picks are sent as ids (YWLXID, CZSJID, CZFSID), while typed entries are sent as
        // their trimmed text. Everything goes into one JSON string under the key data.
        params.put("data", toJson(YWLXID, KHMCstr, KHBHstr1, KHBHstr2, CZJEstr, CZSJID, CZFSID, ZSJFSLstr, ZSJFJZstr, ZSJFJYKHstr, isOrNo, BZstr));
        okHttpHelper.post(Contants.API.JIAYOUKAYOUHUITIJIAO, params, new SpotsCallback<BaseBean<Object>>(JiaYouKaRechargeActivity.this) {
            @Override
            public void onSuccess(String response, BaseBean<Object> o) throws IOException {
                // The server's status message is shown, then the result screen is opened and this
                // form is finished, so pressing back does not return to a submitted form.
                ToastUtils.show(JiaYouKaRechargeActivity.this, o.getStatus().getMessage());
                JiaYouKaRechargeActivity.this.startActivity(new Intent(JiaYouKaRechargeActivity.this, XinXiTiJiaoActivity.class));
                finish();
            }
        });
    }

    private String toJson(String businessType
            , String khmc
            , String khbh1
            , String khbh2
            , String czje
            , String czsj
            , String czfs
            , String zsjfsl
            , String zsjfjz
            , String zsjfjykh
            , String isOrNo
            , String bz) {

        // Arguments go to the form bean in the same order they were received, so the call in
        // requestBuy must keep that order.
        JiaYouKaRechargeForm jiaYouKaRechargeForm = new JiaYouKaRechargeForm(businessType,
                khmc, khbh1, khbh2, czje, czsj, czfs, zsjfsl, zsjfjz, zsjfjykh, isOrNo, bz);
        return JSONUtil.toJSON(jiaYouKaRechargeForm);
    }

}
