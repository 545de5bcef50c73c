/*
 * Shows approval form 12: the step description, a read-only price list and an opinion box with
 * approve, reject and revoke buttons. init copies the activity's action code and then hides each
 * button for which isShow(action, 0/1/2) is false. A click sends the opinion text as {"content":
 * ...} to the approve endpoint with action 1, 2 or 3. On success it refreshes the registered list
 * screens, shows the server message and finishes the activity. The host must be a
 * GouYouDaiBanShenHeActivity with its form already loaded.
 */
package com.ixbero.shihua.fragment.pcenter.gouyou;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.shenpi.GouYouDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.ShenHeGouYou12Adapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.bean.GouYouForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_gouyou_shenpi12)
public class GouYouShenPiFragment12 extends BaseFragment {

    @ViewInject(R.id.fg_shenpi3_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi3_yijian)
    private EditText textYijian;
    @ViewInject(R.id.fg_shenpi3_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi3_chexiao)
    private Button mButtonCx;
    @ViewInject(R.id.fg_shenpi3_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_rlv_cys)
    private RecyclerView mRecyclerView;

    private GouYouDaiBanShenHeActivity context;
    /**
     * Holds the activity's action code, which decides which buttons are visible; it is not the
     * value sent in a request, since request takes its own action argument.
     */
    private int action;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        context = (GouYouDaiBanShenHeActivity) getActivity();
        // initData must run before initView, because initView reads the action field that initData
        // sets.
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = textYijian.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    // An empty opinion on approve defaults to the button's own label, written back
                    // into the box so the same text is sent.
                    s = mButtonOk.getText().toString();
                    textYijian.setText(s);
                }
                request(toJson(textYijian.getText().toString().trim()), 1);
            }
        });

        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = textYijian.getText().toString().trim();
                // Rejecting needs a written reason; if the trimmed text is empty, a toast is shown
                // and no request is made.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                request(toJson(textYijian.getText().toString().trim()), 2);
            }
        });

        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = textYijian.getText().toString().trim();
                // Revoking likewise needs a non-empty reason, and only then posts action 3.
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                request(toJson(textYijian.getText().toString().trim()), 3);
            }
        });
    }

    private void initView() {
        // Button slots 0, 1 and 2 map to approve, reject and revoke, matching the request codes 1,
        // 2 and 3.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        action = context.action;
        //操作描述信息框
        textCZ.setText(context.mForm.getData().getJob_name());
        //价格明细列表
        initShenHeData(context.mForm.getData().getPrice_list());
    }

    /**
     * 网络请求
     *
     * @param json
     * @param action
     */
    private void request(String json, int action) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("order_type", 1); //此处为钩游订单
        params.put("form_id", 12);
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", action);
        params.put("data", json);
        // Unlike form 11, this posts to the general APPROVE endpoint, and the reply is parsed as
        // Approve.
        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(
                getActivity()) {
            @Override
            public void onSuccess(String s, Approve approve) throws IOException {
                // Refresh runs before finish so the list screens are updated by the time the user
                // is back on them.
                refresh();
                ToastUtils.show(context, approve.getStatus().getMessage());
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * For example, "ok" becomes {"content":"ok"}, and if a JSONException occurs the
     * empty-or-partial object's text is still returned.
     */
    private String toJson(String content) {
        JSONObject approve = new JSONObject();
        try {
            approve.put("content", content);
            return approve.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return approve.toString();
    }

    /**
     * Each screen stored on the application is refreshed only when it is non-null, so this does
     * nothing if neither list is open.
     */
    private void refresh() {
        if (SHApplication.getInstance().mGouYouFragment != null) {
            SHApplication.getInstance().mGouYouFragment.refresh();
        }
        if (SHApplication.getInstance().mToExamineActivity != null) {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }
    }


    /**
     * 初始化审核钩游的表格12
     *
     * @param list
     */
    private void initShenHeData(List<GouYouForm.DataBean.PriceListBean> list) {
        // Every row of the price list is bound by ShenHeGouYou12Adapter using the
        // item_shenhe_gouyou12 layout.
        ShenHeGouYou12Adapter cysdAdapter = new ShenHeGouYou12Adapter(getActivity(), R.layout.item_shenhe_gouyou12, list);
        mRecyclerView.setHasFixedSize(true);
        // FullyLinearLayoutManager is used in place of the stock linear manager, and
        // setHasFixedSize tells the RecyclerView that adapter changes will not alter its own size.
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(cysdAdapter);
    }

}
