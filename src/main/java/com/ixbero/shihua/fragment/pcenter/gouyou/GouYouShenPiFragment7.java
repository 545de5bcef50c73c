/*
 * Shows one approval form from the host GouYouDaiBanShenHeActivity, lets the approver pick sale
 * method, department, transit, sale category and customer unit, and posts the decision to the
 * approval API. init() first casts the host activity. initData() then copies the form's fields and
 * lists into views and sets default ids, and initView() shows the buttons allowed by the host's
 * action value. Last, initLisener() wires the buttons and rows. Each picker dialog writes a chosen
 * id into a field, and the three buttons read those fields through toJson() into request() with
 * action 1, 2 or 3. A successful post refreshes the screens registered on SHApplication and
 * finishes the host activity.
 */
package com.ixbero.shihua.fragment.pcenter.gouyou;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.KeHuKaiFaLtdActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.shenpi.GouYouDaiBanShenHeActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.bean.GouYouForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_gouyou_shenpi7)
public class GouYouShenPiFragment7 extends BaseFragment {
    /**
     * Set in init() by casting getActivity(), so this fragment can only be hosted by
     * GouYouDaiBanShenHeActivity; any other host throws ClassCastException. It supplies action,
     * mForm and the order, job, approve and level ids that request() sends.
     */
    private GouYouDaiBanShenHeActivity context;
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;
    @ViewInject(R.id.fg_shenpi3_xsfs_ll)
    private LinearLayout layoutFS;
    @ViewInject(R.id.fg_shenpi3_fydd_ll)
    private LinearLayout layoutFYDD;
    @ViewInject(R.id.fg_shenpi3_ltd_ll)
    private LinearLayout layoutLtd;
    @ViewInject(R.id.fg_shenpi3_xsbm_ll)
    private LinearLayout layoutXSBM;
    @ViewInject(R.id.fg_shenpi3_xslb_ll)
    private LinearLayout layoutXSLB;
    @ViewInject(R.id.fg_shenpi3_ysfs_ll)
    private LinearLayout layoutYSFS;
    @ViewInject(R.id.fg_shenpi3_xsbm)
    private TextView textXSBM;
    @ViewInject(R.id.fg_shenpi3_xsfs_tv)
    private TextView textFS;
    @ViewInject(R.id.fg_shenpi_yijian)
    private EditText textYijian;
    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi3_ltd)
    private TextView textLtd;
    @ViewInject(R.id.fg_shenpi3_ltdbh)
    private TextView textLTDBH;
    @ViewInject(R.id.fg_shenpi3_fydd)
    private TextView textFYDD;
    @ViewInject(R.id.fg_shenpi3_ysfs)
    private TextView textYSFS;

    /**
     * 申请单
     */
    @ViewInject(R.id.fg_shenpi3_gs)
    private TextView textGS;
    @ViewInject(R.id.fg_shenpi3_gsbh)
    private TextView textGSBH;
    @ViewInject(R.id.fg_shenpi3_xsbh)
    private TextView textXSBH;
    @ViewInject(R.id.fg_shenpi3_ywdy)
    private TextView textYWDY;
    @ViewInject(R.id.fg_shenpi3_xsid)
    private TextView textXSBMID;
    @ViewInject(R.id.fg_shenpi3_ysbh)
    private TextView textYSBH;
    @ViewInject(R.id.fg_shenpi3_xszt)
    private TextView textXSZT;

    @ViewInject(R.id.fg_shenpi3_xslb)
    private TextView textXSLB;
    /**
     * Form data taken from the host in initData(); its company code and ERP unit code are read
     * again at submit time, not copied into fields.
     */
    private GouYouForm.DataBean dataBean;
    /**
     * Copied from the host; initView() passes it to isShow with 0, 1 and 2 to decide which of the
     * three buttons are visible.
     */
    private int action;

    /**
     * 付款列表
     */
    private List<GouYouForm.DataBean.PayListBean> payListBeenData;
    /**
     * 销售部门
     */
    private List<GouYouForm.DataBean.DepartListBean> departListBeen;

    /**
     * 转运列表
     */
    private List<GouYouForm.DataBean.TransitListBean> transitListBeen;

    /**
     * 发运单位
     */
    private List<GouYouForm.DataBean.DispatchListBean> dispatchListBeen;

    /***
     * 创建单位
     */
    private List<GouYouForm.DataBean.CreateUnitListBean> createUnitListBeen;
    //销售类别
    private List<GouYouForm.DataBean.ErpSaleTypeListBean> erpSaleTypeListBeen;
    /**
     * 销售部门id
     */
    private String xsbmId;
    /**
     * 付款方式id
     */
    private String payId;

    /**
     * 转运id
     */
    private String ysfsId;

    /**
     * 客户单位id
     */
    private String ltdId;
    /**
     * 发运单位id
     */
    private String fyddId;
    /**
     * 销售类别id
     */
    private String xiaoshouleibieId = "";

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The cast must come first: initData() reads action and mForm from context, and initView()
        // and the listeners use what initData() stored.
        context = (GouYouDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // A sale category is required only when the form offers one; the same non-empty
                // test makes the category row visible in initData(). With no list, the id is reset
                // to "" so any earlier value is not sent.
                if (erpSaleTypeListBeen != null && erpSaleTypeListBeen.size() != 0) {
                    if (TextUtils.isEmpty(xiaoshouleibieId)) {
                        ToastUtils.show(getActivity(), "请选择销售类别");
                        return;
                    }
                } else {
                    xiaoshouleibieId = "";
                }

                // payId starts null and is set only by the payment dialog, so approving always
                // requires a pick in that dialog.
                if (TextUtils.isEmpty(payId)) {
                    ToastUtils.show(getActivity(), "请选择销售方式");
                    return;
                }
                String mKFDW = textLtd.getText().toString().trim();
                // The same id that makes the customer unit row visible in showERPList also makes a
                // unit name mandatory here.
                if (payId.equals("22")) {
                    if (TextUtils.isEmpty(mKFDW)) {
                        ToastUtils.show(getActivity(), "请填写客户开发单位");
                        return;
                    }

                }
                // An empty opinion on approve is filled with the button's own label, so the
                // content key is never empty; reject and cancel instead insist on typed text.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    textYijian.setText(mButtonOk.getText().toString());
                }

                // The company code is passed twice, once for the bukrs key and once for vkorg, and
                // the ERP unit code goes to werks; action 1 marks approval.
                request(toJson(payId, textYijian.getText().toString().trim(), dataBean.getCompany_code(), dataBean.getCompany_code(), xsbmId, dataBean.getErp_unit_code(), ysfsId, fyddId, ltdId, xiaoshouleibieId), 1);
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                // Rejection skips every selection check, so ids never chosen are still null here
                // and are dropped from the JSON; action 2.
                request(toJson(payId, textYijian.getText().toString().trim(), dataBean.getCompany_code(), dataBean.getCompany_code(), xsbmId, dataBean.getErp_unit_code(), ysfsId, fyddId, ltdId, xiaoshouleibieId), 2);

            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                // Cancel sends the same payload as reject, differing only in action 3 and its
                // prompt text.
                request(toJson(payId, textYijian.getText().toString().trim(), dataBean.getCompany_code(), dataBean.getCompany_code(), xsbmId, dataBean.getErp_unit_code(), ysfsId, fyddId, ltdId, xiaoshouleibieId), 3);

            }
        });
        layoutFS.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Names are built in list order so the dialog's which index points straight back
                // into payListBeenData.
                showERPList(payDatasToArray());

            }
        });


        layoutXSBM.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showXSBMList(xsbmDatasToArray());
            }
        });
        layoutYSFS.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                showYSFSList(ysfsDatasToArray());
            }
        });
        layoutFYDD.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
            }
        });
        layoutLtd.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The unit list is handed over through the application object, not the intent, so
                // it must be set before the activity starts. Request code KFDW is the one matched
                // in onActivityResult.
                SHApplication.getInstance().unitList = createUnitListBeen;
                Intent intent = new Intent(getActivity(),
                        KeHuKaiFaLtdActivity.class);
                startActivityForResult(intent, ActivitySign.Result.KFDW);
            }
        });
        layoutXSLB.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // This row is only visible when erpSaleTypeListBeen is non-empty, so the list used
                // here has at least one entry.
                showXSLBList(showXSLBListData());
            }
        });

    }

    /**
     * Index i of the result is entry i of the list, which the dialog callbacks rely on to map a
     * tapped position back to its id.
     */
    private String[] payDatasToArray() {
        int size = payListBeenData.size();
        String[] arr = new String[size];
        for (int i = 0; i < size; i++) {
            arr[i] = payListBeenData.get(i).getPay_name();
        }
        return arr;
    }

    private String[] xsbmDatasToArray() {
        int size = departListBeen.size();
        String[] arr = new String[size];
        for (int i = 0; i < size; i++) {
            arr[i] = departListBeen.get(i).getPay_name();
        }
        return arr;
    }

    private String[] fyddDatasToArray() {
        int size = dispatchListBeen.size();
        String[] arr = new String[size];
        for (int i = 0; i < size; i++) {
            arr[i] = dispatchListBeen.get(i).getPay_name();
        }
        return arr;
    }

    private String[] kfdwDatasToArray() {
        int size = createUnitListBeen.size();
        String[] arr = new String[size];
        for (int i = 0; i < size; i++) {
            arr[i] = createUnitListBeen.get(i).getPay_name();
        }
        return arr;
    }

    /**
     * Lists payment methods; the tapped entry's id becomes payId and its name fills textFS.
     */
    private void showERPList(String[] arr) {

        new AlertDialog.Builder(getActivity())
                .setTitle("选择方式")
                .setItems(arr,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {

                                payId = payListBeenData.get(which).getPay_id();
                                // For example, picking an entry whose id is "22" shows the
                                // customer unit row, and any other id hides it; ltdId is not
                                // cleared on hide, so a unit chosen earlier is still sent.
                                if (payId.equals("22")) {
                                    layoutLtd.setVisibility(View.VISIBLE);
                                } else {
                                    layoutLtd.setVisibility(View.GONE);
                                }
                                textFS.setText(payListBeenData.get(which).getPay_name());
                            }
                        }).show();
    }

    private void showXSBMList(String[] arr) {

        new AlertDialog.Builder(getActivity())
                .setTitle("选择部门")
                .setItems(arr,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                textXSBM.setText(departListBeen.get(which)
                                        .getPay_name());
                                // The id is both stored for submission and echoed in textXSBMID,
                                // keeping the visible code in step with what will be posted.
                                xsbmId = departListBeen.get(which).getPay_id();

                                textXSBMID.setText(xsbmId);

                            }
                        }).show();
    }

    /**
     * Sets the unit name and ltdId from createUnitListBeen by index but, unlike onActivityResult,
     * leaves textLTDBH unchanged.
     */
    private void showKFDWList(String[] arr) {

        new AlertDialog.Builder(getActivity())
                .setTitle("选择单位")
                .setItems(arr,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                textLtd.setText(createUnitListBeen.get(which)
                                        .getPay_name());
                                ltdId = createUnitListBeen.get(which).getPay_id();

                            }
                        }).show();
    }

    private void showYSFSList(String[] arr) {
        new AlertDialog.Builder(getActivity())
                .setTitle("选择方式")
                .setItems(arr,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                textYSFS.setText(transitListBeen.get(which)
                                        .getPay_name());
                                // The transit id is echoed in textYSBH, as initYSFS does for the
                                // default.
                                ysfsId = transitListBeen.get(which).getPay_id();
                                textYSBH.setText(ysfsId);
                            }
                        }).show();

    }

    private void showFYDDList(String[] arr) {
        new AlertDialog.Builder(getActivity())
                .setTitle("选择方式")
                .setItems(arr,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                textFYDD.setText(dispatchListBeen.get(which)
                                        .getPay_name());
                                // Only the name and fyddId change here; no separate code view is
                                // updated for the dispatch unit.
                                fyddId = dispatchListBeen.get(which).getPay_id();
                            }
                        }).show();

    }

    private String[] ysfsDatasToArray() {
        int size = transitListBeen.size();
        String[] arr = new String[size];
        for (int i = 0; i < size; i++) {
            arr[i] = transitListBeen.get(i).getPay_name();
        }
        return arr;
    }


    private void initView() {
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        // Values from the host are read once; later changes in the activity are not seen by this
        // fragment.
        action = context.action;
        dataBean = context.mForm.getData();
        textCZ.setText(dataBean.getJob_name());
        payListBeenData = dataBean.getPay_list();//付款
        erpSaleTypeListBeen = dataBean.getErp_sale_type_list();//销售类别

        /**
         * 申请单
         */
        textGS.setText(dataBean.getCompany());
        String gongsi_id = dataBean.getCompany_code();
        textGSBH.setText(gongsi_id);
        textXSZT.setText(dataBean.getOrgan());
        textXSBH.setText(dataBean.getOrgan_code());
        textYWDY.setText(dataBean.getErp_unit_code());
        // The dispatch name and code from the form are only a fallback: initFYDD() below replaces
        // both whenever the dispatch list has entries.
        textFYDD.setText(dataBean.getDispatch_name());
        fyddId = dataBean.getDispatch_code();

        String ofsetBranchTitle = dataBean.getDepart_code();//部门
        String ofsetmidBranchTitle = dataBean.getTransit_code();//中转

        dataBean.getCreate_uint_code();//客户开发单位
        // ltdId is not defaulted in initData(), so it stays null until a unit comes back through
        // onActivityResult.
        createUnitListBeen = dataBean.getCreate_unit_list();

        // Visibility here and the check in the approve handler use the same condition, so a hidden
        // row never blocks approval.
        if (erpSaleTypeListBeen != null && erpSaleTypeListBeen.size() != 0) {
            layoutXSLB.setVisibility(View.VISIBLE);
        } else {
            layoutXSLB.setVisibility(View.GONE);
        }

        // The department and transit ids saved on the form are matched against their lists, while
        // the dispatch unit always takes the list's first entry.
        initXSBM(ofsetBranchTitle);
        initYSFS(ofsetmidBranchTitle);
        initFYDD();

    }

    /**
     * Matches the code against each entry's pay_id and stops at the first hit. A non-empty code
     * with no match leaves the fields untouched, and an empty code falls back to the first entry
     * if there is one.
     */
    private void initKFDW(String kfdw) {
        if (!TextUtils.isEmpty(kfdw)) {
            for (GouYouForm.DataBean.CreateUnitListBean bean : createUnitListBeen) {
                if (kfdw.equals(bean.getPay_id())) {
                    textLtd.setText(bean.getPay_name());
                    ltdId = bean.getPay_id();
                    textLTDBH.setText(ltdId);
                    return;
                }
            }

        } else {
            if (createUnitListBeen != null && createUnitListBeen.size() > 0) {
                textLtd.setText(createUnitListBeen.get(0).getPay_name());
                ltdId = createUnitListBeen.get(0).getPay_id();
                textLTDBH.setText(ltdId);
            }
        }
    }

    /**
     * If the list is non-empty its first entry wins, so fyddId ends as that entry's id rather than
     * the form's dispatch code; with a null or empty list, the values from initData() stay.
     */
    private void initFYDD() {
        dispatchListBeen = dataBean.getDispatch_list();
        if (dispatchListBeen != null && dispatchListBeen.size() > 0) {
            textFYDD.setText(dispatchListBeen.get(0).getPay_name());
            fyddId = dispatchListBeen.get(0).getPay_id();
        }
    }

    /**
     * Picks the transit entry whose id equals the saved code. For example, code "B" with entries A
     * and B selects B. If the code is non-empty but absent, nothing is set and ysfsId stays null;
     * an empty code or null list falls to the first-entry branch, which does nothing for a null
     * list.
     */
    private void initYSFS(String ysfs) {
        transitListBeen = dataBean.getTransit_list();
        if (!TextUtils.isEmpty(ysfs) && transitListBeen != null) {
            for (GouYouForm.DataBean.TransitListBean bean : transitListBeen) {
                if (ysfs.equals(bean.getPay_id())) {
                    textYSFS.setText(bean.getPay_name());
                    ysfsId = bean.getPay_id();
                    textYSBH.setText(ysfsId);
                    return;
                }
            }

        } else {
            if (transitListBeen != null && transitListBeen.size() > 0) {
                textYSFS.setText(transitListBeen.get(0).getPay_name());
                ysfsId = transitListBeen.get(0).getPay_id();
                textYSBH.setText(ysfsId);
            }
        }
    }

    /**
     * Same matching as initYSFS but for departments: a saved code selects its entry, an unmatched
     * code leaves xsbmId null, and an empty code selects the first department.
     */
    private void initXSBM(String xsbm) {
        departListBeen = dataBean.getDepart_list();
        if (!TextUtils.isEmpty(xsbm) && departListBeen != null) {
            for (GouYouForm.DataBean.DepartListBean bean : departListBeen) {
                if (xsbm.equals(bean.getPay_id())) {
                    textXSBM.setText(bean.getPay_name());
                    xsbmId = bean.getPay_id();
                    textXSBMID.setText(xsbmId);
                    return;
                }
            }

        } else {
            if (departListBeen != null && departListBeen.size() > 0) {
                textXSBM.setText(departListBeen.get(0).getPay_name());
                xsbmId = departListBeen.get(0).getPay_id();
                textXSBMID.setText(xsbmId);
            }
        }
    }

    /**
     * i is the decision code (1 approve, 2 reject, 3 cancel) and sbumit is the JSON string from
     * toJson(); the order, job, approve and level ids come from the host activity.
     */
    private void request(String sbumit, int i) {
        HashMap<String, Object> params = new HashMap<>();

        params.put("order_type", 1);
        params.put("form_id", 7);
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", i);
        params.put("data", sbumit);
        // SpotsCallback is built with the activity; only onSuccess is overridden here, so this
        // fragment takes no action of its own on failure.
        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(getActivity()) {

                    @Override
                    public void onSuccess(String response, Approve msg) throws IOException {
                        // Other screens are refreshed before the host is finished. getActivity()
                        // is checked because the response may arrive after this fragment has been
                        // detached.
                        GouYouShenPiFragment7.this.refresh();
                        ToastUtils.show(GouYouShenPiFragment7.this.context, msg.getStatus().getMessage());
                        if (getActivity() != null)
                            getActivity().finish();
                    }
                }
        );
    }

    /**
     * Arguments map by position to the keys below, in the order the click handlers pass them.
     * Android's JSONObject.put removes the key when the value is null, so unchosen ids are simply
     * missing from the result.
     */
    private String toJson(String f1, String f2, String f3, String f4, String f5, String f6, String f7, String f8, String f9, String f10) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("sale_type", f1);
            jsonObject.put("content", f2);
            jsonObject.put("bukrs", f3);
            jsonObject.put("vkorg", f4);
            jsonObject.put("vkbur", f5);
            jsonObject.put("werks", f6);
            jsonObject.put("oic_mot", f7);
            jsonObject.put("zfhdd", f8);
            jsonObject.put("zjybh", f9);
            jsonObject.put("zxslb", f10);


        } catch (JSONException e) {
            // On a JSONException the error is printed and the object built so far is still
            // returned.
            e.printStackTrace();
        }

        return jsonObject.toString();
    }

    /**
     * 同意和不同意都需要刷新
     */
    private void refresh() {
        // Each screen is refreshed only if it is currently registered on the application object; a
        // null entry is skipped.
        if (SHApplication.getInstance().mGouYouFragment != null) {
            SHApplication.getInstance().mGouYouFragment.refresh();
        }
        if (SHApplication.getInstance().mToExamineActivity != null) {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // KeHuKaiFaLtdActivity returns the chosen unit as a Serializable under "khdw"; its
            // name, its id for submission, and the id echoed in textLTDBH are all set from it.
            case ActivitySign.Result.KFDW:
                // Any other result code, such as a cancelled pick, leaves the earlier unit
                // selection in place.
                if (resultCode == getActivity().RESULT_OK) {
                    Bundle bundle = data.getExtras();
                    GouYouForm.DataBean.CreateUnitListBean mGouYouFormData_banchItem = (GouYouForm.DataBean.CreateUnitListBean) bundle
                            .getSerializable("khdw");
                    textLtd.setText(mGouYouFormData_banchItem.getPay_name());
                    ltdId = mGouYouFormData_banchItem.getPay_id();
                    textLTDBH.setText(ltdId);
                }
                break;

        }

    }

    /**
     * The tapped index selects from erpSaleTypeListBeen; its id becomes xiaoshouleibieId, which
     * the approve check requires when the list is non-empty.
     */
    private void showXSLBList(String[] arr) {
        new AlertDialog.Builder(getActivity())
                .setTitle("选择销售类别")
                .setItems(arr,
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                xiaoshouleibieId = erpSaleTypeListBeen.get(which).getPay_id();
                                textXSLB.setText(erpSaleTypeListBeen.get(which)
                                        .getPay_name());
                            }
                        }).show();
    }

    /**
     * Builds the category dialog's items in list order, so position i in the dialog maps to entry
     * i in erpSaleTypeListBeen.
     */
    private String[] showXSLBListData() {
        int size = erpSaleTypeListBeen.size();
        String[] arr = new String[size];
        for (int i = 0; i < size; i++) {
            arr[i] = erpSaleTypeListBeen.get(i).getPay_name();
        }
        return arr;
    }
}
