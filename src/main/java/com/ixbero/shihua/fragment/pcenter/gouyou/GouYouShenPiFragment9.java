/*
 * Shows one fuel-purchase order for approval at step form 9 and sends agree, disagree or revoke,
 * with an opinion, to the approval API. init casts the host to GouYouDaiBanShenHeActivity.
 * initData then copies the action and order form into read-only views, initView uses that action
 * to show the buttons, and initLisener wires them. Unlike form 8, the volume can't be edited and
 * only the opinion is sent; a coupon section appears when the form carries coupon info. A
 * successful request refreshes the shared lists in SHApplication and closes the host.
 */
package com.ixbero.shihua.fragment.pcenter.gouyou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.shenpi.GouYouDaiBanShenHeActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_gouyou_shenpi9)
public class GouYouShenPiFragment9 extends BaseFragment {

    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;//操作
    @ViewInject(R.id.fg_shenpi9_ypdj)
    private TextView textYPDJ;//油品单价
    @ViewInject(R.id.fg_shenpi9_gmsl)
    private TextView textGMSL;//购买数量
    @ViewInject(R.id.fg_shenpi9_dw1)
    private TextView textDW1;//单位1
    @ViewInject(R.id.fg_shenpi9_dw2)
    private TextView textDW2;//单位2
    @ViewInject(R.id.fg_shenpi9_dw3)
    private TextView textDW3;//单位3
    @ViewInject(R.id.fg_shenpi9_dw4)
    private TextView textDW4;//单位4
    @ViewInject(R.id.fg_shenpi_yijian)
    private EditText textYijian;//意见

    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;

    /**
     * Coupon section holding the original price, the coupon text and the final unit price; hidden
     * when the form has no coupon info.
     */
    @ViewInject(R.id.fg_shenpi_yhll)
    private LinearLayout linearLayout;

    @ViewInject(R.id.fg_shenpi_ysjg)
    private TextView textYSJG;

    @ViewInject(R.id.fg_shenpi_yhq)
    private TextView textYHQ;

    @ViewInject(R.id.fg_shenpi_zzdj)
    private TextView textZZDJ;

    /**
     * Host activity, set in init; request reads the order, job, approve and level ids from it.
     */
    private GouYouDaiBanShenHeActivity context;
    /**
     * Set from the host in initData; initView passes it to isShow with 0, 1 and 2 for agree,
     * disagree and revoke.
     */
    private int action;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        context = (GouYouDaiBanShenHeActivity) getActivity();
        // initData must run before initView, because initView reads action.
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    // Agree has no validation: an empty opinion becomes the agree button's label,
                    // so content is never empty.
                    textYijian.setText(mButtonOk.getText().toString());
                }
                request(toJson(textYijian.getText().toString().trim()), 1);
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disagree and revoke both require a typed reason and otherwise stop with a toast.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                // The actions are 1 for agree, 2 for disagree and 3 for revoke.
                request(toJson(textYijian.getText().toString().trim()), 2);
            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                request(toJson(textYijian.getText().toString().trim()), 3);
            }
        });
    }


    private void initView() {
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }


    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
        textYPDJ.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getOil_price() + ""));//油品单价
        textGMSL.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getBuy_volume() + ""));//购油数量
        // Empty or null coupon info hides the whole coupon section; otherwise the origin price,
        // coupon text and current oil price fill it.
        if (TextUtils.isEmpty(context.mForm.getData().getCoupon_info())) {
            linearLayout.setVisibility(View.GONE);
        } else {
            textYSJG.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getOrigin_oil_price() + ""));
            textYHQ.setText(context.mForm.getData().getCoupon_info());
            // The final unit price is the form's oil price, the same value shown in textYPDJ.
            textZZDJ.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getOil_price() + ""));
        }

        // Only order types 11 and 12 relabel the four units as yuan per litre and litres; other
        // types keep the layout's labels.
        if (context.orderType == 11 || context.orderType == 12) {
            textDW1.setText("元/升");
            textDW2.setText("升");
            textDW3.setText("元/升");
            textDW4.setText("升");
        }
    }


    private void request(String josn, int action) {
        HashMap<String, Object> map = new HashMap<>();
        // order_type 1 and form_id 9 are fixed for this form.
        map.put("order_type", 1);
        map.put("form_id", 9);
        map.put("order_id", context.orderId);
        map.put("job_id", context.jobId);
        map.put("approve_id", context.approveId);
        map.put("level_id", context.levelId);
        map.put("action", action);
        map.put("data", josn);
        // Only success is handled here; failure is left to SpotsCallback.
        okHttpHelper.post(Contants.API.APPROVE, map, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String response, Approve approve) throws IOException {
                refresh();
                ToastUtils.show(context, approve.getStatus().getMessage());
                // The response may arrive after the fragment is detached, so the host is finished
                // only while it is still attached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Example: toJson("ok") gives an object with just content "ok". On JSONException the trace is
     * printed and the empty object's text is returned.
     */
    private String toJson(String content) {
        JSONObject object = new JSONObject();
        try {
            object.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }


    /**
     * Each SHApplication list holder may be null and is refreshed only when set.
     */
    private void refresh() {
        if (SHApplication.getInstance().mGouYouFragment != null) {
            //刷新购油列表
            SHApplication.getInstance().mGouYouFragment.refresh();
        }
        if (SHApplication.getInstance().mToExamineActivity != null) {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }

    }
}
