/*
 * Lets the user approve, reject or revoke an order of type 22 with a written comment, sent as form
 * 1. init must run its steps in order: it takes the host activity, initData copies the permitted
 * action and the job name, initView shows or hides the three buttons from that action, and
 * initLisener wires the clicks. Each click checks the comment, wraps it by toJson into {"content":
 * ...} and calls request with action code 1, 2 or 3. On success the app-held list screens are
 * refreshed, the server message is shown and the host activity closes.
 */
package com.ixbero.shihua.fragment.pcenter.yiku;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.yiku.shenpi.DaDanYikuDaiBanShenHeActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 审批
 */

@ContentView(R.layout.fragment_yiku_shenpi)
public class DaDanYikuShenheFragment extends BaseFragment {


    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;

    //不同意
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;

    //撤销
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;
    /**
     * Permission value copied from the host; initView passes it to isShow to choose which buttons
     * appear.
     */
    private int action;

    @ViewInject(R.id.fg_shenpi_yijian)
    private EditText textYijian;
    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;
    private DaDanYikuDaiBanShenHeActivity context;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The cast is unconditional, so this fragment works only inside
        // DaDanYikuDaiBanShenHeActivity; any other host throws ClassCastException.
        context = (DaDanYikuDaiBanShenHeActivity) getActivity();
        // initData has to come before initView, because initView reads action, which initData
        // sets.
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank or whitespace-only comment is replaced by the button's own label.
                // Approval therefore always sends non-empty content, and the text box visibly
                // shows the label.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    textYijian.setText(mButtonOk.getText().toString());
                }
                request(toJson(textYijian.getText().toString().trim()), 1);
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    // Rejection needs a real reason: trim makes whitespace-only input count as
                    // empty, so nothing is sent.
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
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
        // isShow gets indexes 0, 1 and 2, while request sends the action codes 1, 2 and 3 for the
        // same buttons, one higher each.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
    }

    /**
     * 1> 同意
     * 2> 不同意
     * 3> 撤销
     *
     * @param json
     * @param i
     */
    private void request(String json, int i) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_type", 22);
        // Fixed form 1 marks a plain-comment approval; the distance and cost variant sends 2.
        params.put("form_id", 1);
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", i);
        params.put("data", json);
        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String msg, Approve data) throws IOException {
                // Dependent screens are refreshed before this activity is finished, so they reload
                // while still in the back stack.
                refresh();
                ToastUtils.show(DaDanYikuShenheFragment.this.context, data.getStatus().getMessage());
                // The response can arrive after the fragment is detached, when getActivity returns
                // null, so finish is guarded.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Builds a one-key object, for example "ok" becomes {"content":"ok"}. If put throws, the catch
     * falls through and returns the object as it stands, which can be "{}".
     */
    private String toJson(String string) {
        JSONObject joo = new JSONObject();
        try {
            joo.put("content", string);
            return joo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return joo.toString();
    }

    /**
     * 审批结束刷新
     */
    private void refresh() {
        // Each screen reference held on SHApplication is refreshed only when it is set, so a
        // missing one is skipped.
        if (SHApplication.getInstance().mYikuFragment != null) {
            SHApplication.getInstance().mYikuFragment.refresh();
        }

        if (SHApplication.getInstance().mToExamineActivity != null) {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }
    }
}
