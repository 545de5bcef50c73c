/*
 * Collects and submits a sign-off request for a fuel station. initData posts to the form endpoint,
 * and the response fills the station, preferential-type and branch lists that back the picker
 * dialogs. Each choice, whether from a dialog, a date picker or the station picker activity, is
 * stored in a string field whose placeholder value means "not chosen yet". request() checks those
 * fields and the text inputs in a fixed order, and the first gap shows a toast and stops. When
 * nothing is missing, requestBuy serializes every value into one JSON string and posts it. On
 * success it opens XinXiTiJiaoActivity and closes this screen.
 */
package com.ixbero.shihua.activity.pcenter.jiayouzhan;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.zijin.XinXiTiJiaoActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.JiaYouZhanHuiQian;
import com.ixbero.shihua.bean.JiaYouZhanHuiQianForm;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class JiaYouZhanHQActivity extends BaseActivity implements View.OnClickListener {
    @ViewInject(R.id.ac_customer_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_fgs_select)
    private TextView mFGSselect;
    @ViewInject(R.id.ac_xzfgs_tv)
    private TextView mFGSshow;


    @ViewInject(R.id.ac_jyz_select)
    private TextView mJYZselect;
    @ViewInject(R.id.ac_jyz_tv)
    private TextView mJYZshow;

    @ViewInject(R.id.ac_sbsj_rl)
    private RelativeLayout mSBtimeLayout;
    @ViewInject(R.id.ac_sqsj_r2)
    private RelativeLayout mSQtimeLayout;
    @ViewInject(R.id.ac_sqsj_r3)
    private RelativeLayout mLayoutYHLX;
    @ViewInject(R.id.ac_sbsj_tv)
    private TextView mShowData;
    @ViewInject(R.id.ac_sqsj_tv)
    private TextView mShowTime;
    @ViewInject(R.id.ac_yzdk_tv)
    private TextView mShowYHLX;
    @ViewInject(R.id.fg_kehumingcheng_et)
    private EditText mYHFDEdt;
    @ViewInject(R.id.fg_dindandetail_lianxidianhua)
    private EditText mSYNRshow;
    @ViewInject(R.id.fg_dindandetail_shouliltd)
    private EditText mHQNRshow;
    @ViewInject(R.id.fg_dindandetail_beizhu)
    private EditText mBeiZhuEdt;


    @ViewInject(R.id.bt_tijiao)
    private Button mTiJiaoBtn;
    /**
     * request() overwrites this from mFGSshow's text before comparing it with the placeholder. The
     * branch check therefore depends on what that view displays, not on this initial value.
     */
    private String kehu="请选择";
    private String jiayouzhan="请选择";
    /**
     * shebaoshijian and shenqingshijian are compared verbatim with this exact placeholder in
     * request(). clearData writes the same string back, while the on-screen labels get their own
     * text, and validation reads only these fields.
     */
    private String shebaoshijian="选择时间";
    private String shenqingshijian="选择时间";
    /**
     * An empty string means no preferential type is chosen yet; request() tests it with
     * TextUtils.isEmpty.
     */
    private String youhuileixing="";
    private String youhuifudu;
    private String shenyineirong;
    private String huiqianneirong;
    private String beizhu;
    /**
     * Set first from the form response's branch_code, and replaced later by showOilList or
     * initCustomer. It is the branch value that gets submitted.
     */
    private String branchcode;
    private String stationid;
    private String fenGSId;

    /**
     * Holds the item id of the chosen preferential type and is sent as valuePreferType.
     * youhuileixing keeps the display name. showYHLX sets both together and clearData resets both,
     * so a non-empty youhuileixing means this was assigned.
     */
    private String prefertype;

    /**
     * All three lists start empty and are replaced when the form response arrives. A dialog opened
     * before that response shows no items.
     */
    private List<JiaYouZhanHuiQianForm.DataBean.StationListBean> jiayouzhanList=new ArrayList<>();
    private List<JiaYouZhanHuiQianForm.DataBean.PreferTypeListBean> youhuileixingList=new ArrayList<>();
    private List<JiaYouZhanHuiQianForm.DataBean.BranchListBean> fengongsi=new ArrayList<>();




    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_jiayouzhan_hq);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("加油站会签");
    }

    @Override
    protected void initData() {
        getRequestData();
    }

    private void getRequestData() {
        // No parameters are sent; the form endpoint returns every list the screen needs in one
        // response.
        okHttpHelper.post(Contants.API.JIAYOUZHANHUIQIANFORM, null, new SpotsCallback<JiaYouZhanHuiQianForm>(this) {
            @Override
            public void onSuccess(String response, JiaYouZhanHuiQianForm result) throws IOException {
                // A null result returns silently, leaving the lists empty and branchcode unset.
                if(result==null){
                    return;
                }
                jiayouzhanList=result.getData().getStation_list();
                youhuileixingList=result.getData().getPrefer_type_list();
                // The same station list is also published on the application singleton's
                // jyzhqList.
                SHApplication.getInstance().jyzhqList=result.getData().getStation_list();
                branchcode = result.getData().getBranch_code();
                fengongsi=result.getData().getBranch_list();

                // Runs only after fengongsi has been replaced, so the single-branch check sees the
                // server's list and not the initial empty one.
                initCustomer();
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
        mFGSselect.setOnClickListener(this);
        mJYZselect.setOnClickListener(this);
        mSBtimeLayout.setOnClickListener(this);
        mSQtimeLayout.setOnClickListener(this);
        mLayoutYHLX.setOnClickListener(this);
        mTiJiaoBtn.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ac_fgs_select:
                // The dialog items are the branch names in fengongsi order. Item index `which`
                // therefore points back to the matching bean.
                showOilList(oilTypeListBeanListDataToArray());
                break;
            case R.id.ac_jyz_select:
                // Request code JIAYOUZHAN must match the check in onActivityResult. clearData runs as
                // soon as the picker opens, not when a station comes back.
                startActivityForResult(new Intent(this, XuanZeJYZActivity1.class), ActivitySign.Result.JIAYOUZHAN);
                clearData();
                break;
            case R.id.ac_sbsj_rl:
               // Both date rows share the same picker layout. showDateDialog stores the report
               // date and showDateDialog1 stores the apply date.
               showDateDialog(mShowData);
                break;
            case R.id.ac_sqsj_r2:
                showDateDialog1(mShowTime);
                break;
            case R.id.ac_sqsj_r3:
                // youhuileixingList() allocates a new array on every call. With no types loaded,
                // the dialog simply has no items.
                if (youhuileixingList() != null) {
                    showYHLX(youhuileixingList());
                }
                break;
            case R.id.bt_tijiao:
                // request() validates every field before anything is sent, and returns without a
                // network call if any field is missing.
                request();
            default:
                break;
        }
    }

    /**
     * Resets the dates, the preferential type and the four text inputs to their "empty" values.
     * The branch and station selections (kehu, branchcode, jiayouzhan, stationid) are left as they
     * were.
     */
    private void clearData(){
        mShowData.setText("请选择时间");
        mShowTime.setText("请选择时间");
        mShowYHLX.setText("");
        shebaoshijian="选择时间";
        shenqingshijian="选择时间";
        youhuileixing="";
        prefertype=null;
        mYHFDEdt.setText("");
        mSYNRshow.setText("");
        mHQNRshow.setText("");
        mBeiZhuEdt.setText("");

    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the request code and RESULT_OK must match. Backing out of the picker therefore
        // leaves the previous station in place, and data is only read when a station was returned.
        if (requestCode == ActivitySign.Result.JIAYOUZHAN && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            // The extra must be stored under the key "jiayouzhan" as a serializable
            // StationListBean; a different key yields null here.
            JiaYouZhanHuiQianForm.DataBean.StationListBean yewuyalist = (JiaYouZhanHuiQianForm.DataBean.StationListBean) bundle.getSerializable("jiayouzhan");
            // Replacing the placeholder with the station name is what lets request()'s station
            // check pass.
            jiayouzhan = yewuyalist.getStation_name();
            stationid = yewuyalist.getStation_id();
            mJYZshow.setText(jiayouzhan);

        }

    }

    private void showYHLX(final String[] timeModules) {
        AlertDialog.Builder builderTiaojian = new AlertDialog.Builder(JiaYouZhanHQActivity.this)
                .setTitle("优惠类型")
                .setItems(timeModules, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // `which` indexes the array built from youhuileixingList in the same
                        // order, so get(which) is the bean behind the tapped name.
                        prefertype= youhuileixingList.get(which).getItem_id();
                        mShowYHLX.setText(timeModules[which]);
                        youhuileixing=timeModules[which];
                    }
                });
        builderTiaojian.show();
    }

    /**
     * This method has the same name as the list field. It maps each bean to its item name, keeping
     * list order so dialog indices line up with the list.
     */
    private String[] youhuileixingList() {
        String[] timeModules = new String[youhuileixingList.size()];
        for (int index = 0; index < youhuileixingList.size(); index++) {
            timeModules[index] = youhuileixingList.get(index).getItem_name();
        }
        return timeModules;
    }


    /**
     * Opens a date picker preset to today. On confirm it stores the apply date as year-month-day
     * without zero padding, adding 1 because DatePicker months are zero-based: month index 2, day
     * 5 gives "<year>-3-5". Cancel only dismisses the dialog.
     */
    private void showDateDialog1(final TextView Time) {
        Calendar ca = Calendar.getInstance();
        int ayear = ca.get(Calendar.YEAR);
        int amonth = ca.get(Calendar.MONTH);
        int adate = ca.get(Calendar.DAY_OF_MONTH);
        View viewDate = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker dp = (DatePicker) viewDate.findViewById(R.id.dialog_pcenter_dp);
        dp.init(ayear, amonth, adate, null);

        AlertDialog.Builder builderDate = new AlertDialog.Builder(JiaYouZhanHQActivity.this);
        builderDate.setTitle("选择日期").setView(viewDate).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Time.setText(dp.getYear() + "-" + (dp.getMonth() + 1) + "-" + dp.getDayOfMonth());
                shenqingshijian = dp.getYear() + "-" + (dp.getMonth() + 1) + "-" + dp.getDayOfMonth();


            }
        }).show();
    }

    /**
     * Maps jiayouzhanList to station names in list order, so a dialog index maps back to the same
     * bean.
     */
    private String[] khjlListBeanListDataToArray() {
        String[] timeModules = new String[jiayouzhanList.size()];
        for (int index = 0; index < jiayouzhanList.size(); index++) {
            timeModules[index] = jiayouzhanList.get(index).getStation_name();
        }
        return timeModules;
    }


    /**
     * Picks a station inline from jiayouzhanList and sets stationid, the label and jiayouzhan the
     * same way onActivityResult does.
     */
    private void showDQDialog(final String[] timeModules) {
        AlertDialog.Builder builderTiaojian = new AlertDialog.Builder(JiaYouZhanHQActivity.this)
                .setTitle("选择加油站")
                .setItems(timeModules, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        stationid = jiayouzhanList.get(which).getStation_id();
                        mJYZshow.setText(timeModules[which]);
                        jiayouzhan = timeModules[which];

                    }
                });
        builderTiaojian.show();
    }


    /**
     * Same flow as showDateDialog1, but the confirmed value goes to shebaoshijian, the report
     * date.
     */
    private void showDateDialog(final TextView Time) {
        Calendar ca = Calendar.getInstance();
        int ayear = ca.get(Calendar.YEAR);
        int amonth = ca.get(Calendar.MONTH);
        int adate = ca.get(Calendar.DAY_OF_MONTH);
        View viewDate = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker dp = (DatePicker) viewDate.findViewById(R.id.dialog_pcenter_dp);
        dp.init(ayear, amonth, adate, null);

        AlertDialog.Builder builderDate = new AlertDialog.Builder(JiaYouZhanHQActivity.this);
        builderDate.setTitle("选择日期").setView(viewDate).setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                Time.setText(dp.getYear() + "-" + (dp.getMonth() + 1) + "-" + dp.getDayOfMonth());
                shebaoshijian= dp.getYear() + "-" + (dp.getMonth() + 1) + "-" + dp.getDayOfMonth();

            }
        }).show();
    }

    /**
     * Inputs are trimmed first, so whitespace-only text counts as empty. Checks run in a fixed
     * order, and only the first missing item is reported. beizhu is optional and is not checked.
     */
    private void request(){
        kehu=mFGSshow.getText().toString().trim();
        youhuifudu=mYHFDEdt.getText().toString().trim();
        shenyineirong=mSYNRshow.getText().toString().trim();
        huiqianneirong=mHQNRshow.getText().toString().trim();
        beizhu=mBeiZhuEdt.getText().toString().trim();

        // kehu holds the branch label's text here. It only differs from the placeholder after
        // showOilList or initCustomer has set a branch name.
        if(kehu.equals("请选择")){
            ToastUtils.show(this,"请选择分公司");
            return;
        }
        if(jiayouzhan.equals("请选择")){
            ToastUtils.show(this,"请选择加油站");
            return;
        }
        if(shebaoshijian.equals("选择时间")){
            ToastUtils.show(this,"请选择申报时间");
            return;
        }
        if(shenqingshijian.equals("选择时间")){
            ToastUtils.show(this,"请选择申请时间");
            return;
        }
        if(TextUtils.isEmpty(youhuileixing)){
            ToastUtils.show(this,"请选择优惠类型");
            return;
        }
        if(TextUtils.isEmpty(youhuifudu)){
            ToastUtils.show(this,"请输入优惠幅度");
            return;
        }
        if(TextUtils.isEmpty(shenyineirong)){
            ToastUtils.show(this,"请输入审议内容");
            return;
        }
        if(TextUtils.isEmpty(huiqianneirong)){
            ToastUtils.show(this,"请输入会签内容");
            return;
        }

        // Reached only when every required value is present. At that point prefertype is set as
        // well, because youhuileixing passed its check.
        requestBuy();

    }


    private void requestBuy(){

        HashMap<String, Object> params = new HashMap<>();
        // Every value goes into a single JSON string under the one "data" parameter instead of
        // separate form fields.
        params.put("data", toJson(branchcode,stationid, shebaoshijian,shenqingshijian,shenyineirong,huiqianneirong,prefertype,youhuifudu,beizhu));

        okHttpHelper.post(Contants.API.JIAYOUZHANTIJIAO, params, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<Object> result) throws IOException {
                // After the server's message is shown, the next screen opens and this one
                // finishes, so Back does not return to the filled-in form.
                ToastUtils.show(JiaYouZhanHQActivity.this,result.getStatus().getMessage());
                startActivity(new Intent(JiaYouZhanHQActivity.this, XinXiTiJiaoActivity.class));
                finish();
            }
        });

    }

    /**
     * Arguments go to the JiaYouZhanHuiQian constructor by position. Since they are all Strings,
     * swapping two still compiles and sends values under the wrong names.
     */
    private String toJson(String branchcode,String stationid, String expectedTimeReport,String expectedTimeApply,String comment,String signComment
            ,String valuePreferType,String valuePreferRate,String remark){

        return JSONUtil.toJSON(new JiaYouZhanHuiQian(branchcode,stationid,expectedTimeReport,expectedTimeApply,comment,signComment,valuePreferType,valuePreferRate,remark));

    }




    private void showOilList(final String[] timeModules) {
        AlertDialog.Builder builderTiaojian = new AlertDialog.Builder(this)
                .setTitle("选择分公司")
                .setItems(timeModules, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // `which` indexes fengongsi directly, because the items came from
                        // oilTypeListBeanListDataToArray in the same order.
                        JiaYouZhanHuiQianForm.DataBean.BranchListBean oiltypelistbean = fengongsi.get(which);
                        String oil = oiltypelistbean.getBranch_name();
                        mFGSshow.setText(oil);
                        branchcode = oiltypelistbean.getBranch_code();
                    }
                });
        builderTiaojian.show();
    }
    private String[] oilTypeListBeanListDataToArray() {
        String[] goodsTypeArray = new String[fengongsi.size()];
        for (int index = 0; index < fengongsi.size(); index++) {
            goodsTypeArray[index] = fengongsi.get(index).getBranch_name();
        }
        return goodsTypeArray;
    }


    private void initCustomer() {
        // Only exactly one branch is filled in automatically. With zero or several branches, the
        // label keeps its text until the user picks one, and request() rejects the form until
        // then.
        if (fengongsi.size() == 1) {
            JiaYouZhanHuiQianForm.DataBean.BranchListBean oiltypelistbean = fengongsi.get(0);
            String oil = oiltypelistbean.getBranch_name();
            mFGSshow.setText(oil);
            branchcode = oiltypelistbean.getBranch_code();
        }
    }

}
