/*
 * Shows the approval form for a form-1 buy order inside GouYouDaiBanShenHeActivity and sends the
 * approver's decision. init reads the host activity first, because initData copies its action code
 * and fills the job name, prices and unit labels from the host's mForm and orderType. initView
 * then uses that action code to choose which of the three buttons to show. Each button wraps the
 * opinion text into JSON and posts it with action 1, 2 or 3; on success the buy-order list and
 * approval list are told to refresh through SHApplication and the host closes.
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

@ContentView(R.layout.fragment_gouyou_shenpi1)
public class GouYouShenPiFragment1 extends BaseFragment {
    private int action;
    private GouYouDaiBanShenHeActivity context;
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;
    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi_yijian)
    private EditText textYijian;
    @ViewInject(R.id.fg_shenpi1_dw1)
    private TextView textDW1;//原始金钩单位
    @ViewInject(R.id.fg_shenpi1_dw2)
    private TextView textDW2;//最终单价单位

    @ViewInject(R.id.fg_shenpi_yhll)
    private LinearLayout linearLayout;
    @ViewInject(R.id.fg_shenpi_ysjg)
    private TextView textYSJG;//原始金钩
    @ViewInject(R.id.fg_shenpi_yhq)
    private TextView textYHQ;//优惠券
    @ViewInject(R.id.fg_shenpi_zzdj)
    private TextView textZZDJ;//最终单价

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The host must be a GouYouDaiBanShenHeActivity or this cast throws; its fields supply
        // every id sent in request.
        context = (GouYouDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approving needs no typed opinion: an empty box is filled with the button's own
                // label, which is then sent as the content.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim()))
                    textYijian.setText(mButtonOk.getText().toString());
                String json = toJson(textYijian.getText().toString().trim());
                request(json, 1);//审核通过
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting requires a reason; with an empty or whitespace-only box a toast asks
                // for one and nothing is sent.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                String json = toJson(textYijian.getText().toString().trim());
                request(json, 2);//审核不通过
            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Revoking likewise stops with a toast until a reason is typed.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                String json = toJson(textYijian.getText().toString().trim());
                request(json, 3);//撤销
            }
        });
    }

    private void initView() {
        // isShow from BaseFragment decides each button from the host's action value and the button
        // index 0, 1 or 2; GONE makes hidden buttons take no space.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());//职责
        // Without coupon info the whole price breakdown row is hidden; with it, the original and
        // final oil prices are shown beside the coupon text, each turned into a string and passed
        // through FloatUtil.subZeroAndDot.
        if (TextUtils.isEmpty(context.mForm.getData().getCoupon_info())) {//优惠券信息为空 隐藏
            linearLayout.setVisibility(View.GONE);
        } else {
            textYSJG.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getOrigin_oil_price() + ""));
            textYHQ.setText(context.mForm.getData().getCoupon_info());
            textZZDJ.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getOil_price() + ""));
        }
        // Order types 11 and 12 switch both unit labels to per-litre and litres; any other type
        // keeps the units set in the layout.
        if (context.orderType == 11 || context.orderType == 12) {
            textDW1.setText("元/升");
            textDW2.setText("升");
        }
    }

    /**
     * The action parameter is the decision code (1 approve, 2 reject, 3 revoke) and hides the
     * action field that only drives button visibility; order_type and form_id are fixed at 1 here.
     */
    private void request(String jsonData, int action) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("order_type", 1);
        map.put("form_id", 1);
        map.put("order_id", context.orderId);
        map.put("job_id", context.jobId);
        map.put("approve_id", context.approveId);
        map.put("level_id", context.levelId);
        map.put("action", action);
        map.put("data", jsonData);
        okHttpHelper.post(Contants.API.APPROVE, map, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String url, Approve approve) throws IOException {
                // The lists are refreshed before the host closes so they reflect the new approval
                // state.
                refresh();
                ToastUtils.show(context, approve.getStatus().getMessage());//提示信息
                // The response can arrive after the fragment is detached, when getActivity returns
                // null, so finishing is skipped then.
                if (getActivity() != null)
                    getActivity().finish();//返回上层Activity
            }
        });
    }

    private String toJson(String content) {
        // Produces an object with the single key content; for example the opinion ok becomes
        // {"content":"ok"}.
        JSONObject json = new JSONObject();
        try {
            json.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    private void refresh() {//更新购油主页面 和 审批列表界面
        // GouYouFragment clears this reference in onDestroyView, so the check skips that list once
        // its view is gone.
        if (SHApplication.getInstance().mGouYouFragment != null)
            SHApplication.getInstance().mGouYouFragment.refresh();
        if (SHApplication.getInstance().mToExamineActivity != null)
            SHApplication.getInstance().mToExamineActivity.refresh();
    }

}
