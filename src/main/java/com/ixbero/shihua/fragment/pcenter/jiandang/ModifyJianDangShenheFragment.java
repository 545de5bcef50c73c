/*
 * Action panel for one pending approval. It shows the job name and up to three buttons (approve,
 * reject, revoke), whose visibility comes from the host's action value. init must set context
 * first, then initData copies action before initView uses it, and the listeners are attached last.
 * Each button posts its decision as action code 1, 2 or 3 together with the opinion text wrapped
 * as JSON. When the form id is 100, approving instead opens the record-editing screen. After a
 * successful post the server message is shown and the host activity finishes.
 */
package com.ixbero.shihua.fragment.pcenter.jiandang;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jiandang.ModifyJianDangActivity1;
import com.ixbero.shihua.activity.pcenter.jiandang.ModifyJianDangDaiBanShenHeActivity;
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
 * 审核的操作页面
 */
@ContentView(R.layout.fragment_modfiy_jiandang_shenhe)
public class ModifyJianDangShenheFragment extends BaseFragment {
    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;

    @ViewInject(R.id.fg_shenpi_yijian)
    private EditText textYijian;

    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;

    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;

    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;

    /**
     * Copied from the host in initData and passed to isShow with indexes 0, 1 and 2 to decide
     * which buttons appear.
     */
    private int action;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    /**
     * The host must be the pending-approval activity; init casts to it and every request reads its
     * ids and form from it.
     */
    private ModifyJianDangDaiBanShenHeActivity context;

    @Override
    public void init() {
        context = (ModifyJianDangDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {

        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For form 100 no approval is posted here: the ids are forwarded to the editing
                // activity and the host is closed.
                if (context.mForm.getData().getForm_id() == 100) { //建档数据修改
                    Intent intent = new Intent(context, ModifyJianDangActivity1.class);
                    intent.putExtra("approve_id", context.approveId);
                    intent.putExtra("order_id", context.orderId);
                    intent.putExtra("JOBID", context.jobId);
                    intent.putExtra("level_id", context.levelId);
                    startActivity(intent);
                    context.finish();
                } else {
                    // An empty opinion box is filled with the form's approve_content. The request
                    // sends the trimmed text of the opinion box.
                    if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                        textYijian.setText(context.mForm.getData().getApprove_content());
                    }
                    // Action code 1 means approve.
                    request(toJson(textYijian.getText().toString().trim()), 1);
                }
            }
        });

        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reject requires a non-blank reason, and the prompt wording depends on whether
                // the form id is 100.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    if (context.mForm.getData().getForm_id() == 100) {
                        ToastUtils.show(getActivity(), "请填写放弃修改建档的理由");
                    } else {
                        ToastUtils.show(getActivity(), "请填写不同意的理由");
                    }
                    return;
                }
                // Action code 2 means reject, sent with the trimmed reason.
                request(toJson(textYijian.getText().toString().trim()), 2);
            }
        });

        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Revoking also requires a non-blank reason before anything is sent.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                // Action code 3 means revoke.
                request(toJson(textYijian.getText().toString().trim()), 3);
            }
        });

    }

    private void initView() {
        // Visibility must be set after initData, because initData is what fills the action field.
        mButtonOk.setVisibility((isShow(action, 0) ? View.VISIBLE : View.GONE));
        mButtonNotOk.setVisibility((isShow(action, 1) ? View.VISIBLE : View.GONE));
        mButtonCx.setVisibility((isShow(action, 2) ? View.VISIBLE : View.GONE));
    }

    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
        // Form 100 relabels the first two buttons for editing the record rather than plain approve
        // or disagree.
        if (context.mForm.getData().getForm_id() == 100) { //建档修改
            mButtonOk.setText("建档修改");
            mButtonNotOk.setText("放弃建档修改");
        } else {
            mButtonOk.setText("同意");
            mButtonNotOk.setText("不同意");
        }
    }


    /**
     * 请求
     */
    private void request(String body, int action) {
        // The action parameter shadows the field: here it is the button's code 1–3, not the host's
        // visibility value. order_type is fixed at 19, and the other ids come from the host.
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_type", 19);
        params.put("form_id", context.mForm.getData().getForm_id());
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", action);
        params.put("data", body);
        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String url, Approve response) throws IOException {
                ToastUtils.show(context, response.getStatus().getMessage());
                // The fragment may be detached by the time the response arrives, so the host is
                // finished only if it is still attached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }


    /**
     * Wraps the text as a one-key JSON object; for example, "ok" becomes {"content":"ok"}.
     */
    private String toJson(String text) {
        JSONObject obj = new JSONObject();
        try {
            obj.put("content", text);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }


}
