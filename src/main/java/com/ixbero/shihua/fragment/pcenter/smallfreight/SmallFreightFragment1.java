/*
 * Shows the action buttons for one pending approval step of a small-freight order and submits the
 * chosen decision. init reads the host SmallFreightDaiBanShenHeActivity once and must run before
 * the listeners are set, because initData, initView and every click handler read its public
 * fields: the form, the ids and the action value. Each button wraps the opinion text as JSON and
 * posts it to the approve endpoint with an action code of 1, 2 or 3. A successful reply is shown
 * as a toast and closes the host activity. A form with id 100 is handled differently: the first
 * button opens an editing screen instead of submitting.
 */
package com.ixbero.shihua.fragment.pcenter.smallfreight;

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
import com.ixbero.shihua.activity.pcenter.gouyou.ModifySmallFreightActivity;
import com.ixbero.shihua.activity.pcenter.smallfreight.shenpi.SmallFreightDaiBanShenHeActivity;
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

@ContentView(R.layout.fragment_smallfreight1)
public class SmallFreightFragment1 extends BaseFragment {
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

    /**
     * Host activity, cast once in init; it supplies the loaded form and the order, job, approve
     * and level ids sent with every request.
     */
    private SmallFreightDaiBanShenHeActivity context;

    /**
     * Copied from the host in initData and used only to choose which of the three buttons are
     * visible.
     */
    private int action;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The cast has to come before initData, which dereferences context.mForm.
        context = (SmallFreightDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // For form 100 no approval is posted: the ids are forwarded to the modify screen
                // and this screen closes, so the opinion text is ignored.
                if (context.mForm.getData().getForm_id() == 100) {
                    Intent intent = new Intent(context, ModifySmallFreightActivity.class);
                    intent.putExtra("approve_id", context.approveId);
                    intent.putExtra("order_id", context.orderId);
                    intent.putExtra("JOBID", context.jobId);
                    intent.putExtra("level_id", context.levelId);
                    intent.putExtra("customer_id", context.customerId);
                    startActivity(intent);
                    context.finish();
                    return;
                }

                //判断是否填写意见
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    // An empty opinion is not rejected on approval: the button's caption is
                    // written into the field, so the request below carries it as the content.
                    textYijian.setText(mButtonOk.getText().toString());
                }
                // Action 1 is approve; for example, the opinion "同意" is sent as data
                // {"content":"同意"}.
                request(toJson(textYijian.getText().toString().trim()), 1);
            }
        });

        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting needs a reason; the prompt wording depends on whether the form is 100,
                // whose button reads 放弃运距.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    if (context.mForm.getData().getForm_id() == 100) {
                        ToastUtils.show(getActivity(), "请填写放弃运距的理由");
                    } else {
                        ToastUtils.show(getActivity(), "请填写不同意的理由");
                    }
                    return;
                }
                // Action 2 is the reject code.
                request(toJson(textYijian.getText().toString().trim()), 2);
            }
        });

        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Revoking also needs a reason and is sent as action 3.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                request(toJson(textYijian.getText().toString().trim()), 3);
            }
        });
    }

    private void initView() {
        // Indexes 0, 1 and 2 pair with the approve, reject and revoke buttons; isShow decides each
        // one from the host's action value, and GONE buttons take no space.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        action = context.action;
        // The job name of the current step is shown as the operation label.
        textCZ.setText(context.mForm.getData().getJob_name());

        // Only the captions change for form 100; the click handlers check the form id again
        // themselves.
        if (context.mForm.getData().getForm_id() == 100) {
            mButtonOk.setText("修改运距");
            mButtonNotOk.setText("放弃运距");
        }
    }

    /**
     * 提交审批操作
     */
    private void request(final String data, final int action) {
        // Builds the body: order_type 14, the form's own id, the host's order, job, approve and
        // level ids, the action code, and the JSON opinion string.
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_type", 14);
        params.put("form_id", context.mForm.getData().getForm_id());
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", action);
        params.put("data", data);

        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String response, Approve approve) throws IOException {
                ToastUtils.show(SmallFreightFragment1.this.context, approve.getStatus().getMessage());
                // The reply can arrive after the fragment has left its activity, so finish is only
                // called while it is still attached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

    }

    /**
     * Wraps the opinion as a single-key object, e.g. "ok" becomes {"content":"ok"}; a
     * JSONException is only logged, and the object built so far is returned.
     */
    private String toJson(String content) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
