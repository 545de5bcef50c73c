/*
 * Lets the reviewer act on a gas-station order by agreeing, disagreeing or revoking, with a
 * written opinion. init reads the allowed-action value and the job name from the host
 * JiaYouZhanDaiBanShenHeActivity. It shows only the buttons that isShow permits and then wires
 * their clicks. Each click wraps the opinion in a JSON object and posts it with the order, job,
 * approval and level IDs and an action code of 1, 2 or 3 to the APPROVE endpoint. On success it
 * asks the registered list screens to refresh, shows the server message and closes the activity.
 */
package com.ixbero.shihua.fragment.pcenter.jiayouzhan.shenpi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jiayouzhan.shenpi.JiaYouZhanDaiBanShenHeActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_yiku_shenpi)
public class JiaYouZhanShenheFragment extends BaseFragment {
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;
    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi_yijian)
    private EditText textYijian;
    /**
     * Copied from the host in initData and read by initView, which is why init calls initData
     * before initView.
     */
    private int action;
    private JiaYouZhanDaiBanShenHeActivity context;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        context = (JiaYouZhanDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 未填写意见时以按钮文字作为意见
                if (TextUtils.isEmpty(textYijian.getText().toString().trim()))
                    textYijian.setText(mButtonOk.getText().toString());
                // Action code 1 means agree. Unlike the other two buttons, agree never blocks on
                // an empty opinion.
                request(toJson(textYijian.getText().toString().trim()), 1);

            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is trimmed first, so an opinion made only of spaces counts as empty and
                // blocks the request.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                // Action code 2 means disagree.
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
                // Action code 3 means revoke.
                request(toJson(textYijian.getText().toString().trim()), 3);
            }
        });
    }

    private void initView() {
        // The visibility checks use indices 0, 1 and 2 for agree, disagree and revoke. The request
        // codes for the same buttons are 1, 2 and 3.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }


    private void initData() {
        action = context.action;
        // The host's mForm must already hold data, because getData is called on it without a null
        // check.
        textCZ.setText(context.mForm.getData().getJob_name());
    }


    /**
     * The action parameter shadows the field, so the code sent is the one chosen by the clicked
     * button, not the host's permission value.
     */
    private void request(String content, int action) {
        HashMap<String, Object> params = new HashMap<>();
        // Order type 7 and form_id 1 are fixed for every review sent from this screen.
        params.put("order_type", 7);
        params.put("form_id", 1);
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", action);
        // data carries the JSON string from toJson. For example, an opinion of ok is sent as
        // {"content":"ok"}.
        params.put("data", content);

        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String response, Approve data) throws IOException {
                // The list screens are refreshed before the activity finishes, while this fragment
                // still has its context.
                JiaYouZhanShenheFragment.this.refresh();
                ToastUtils.show(context, data.getStatus().getMessage());
                getActivity().finish();
            }
        });
    }

    private String toJson(String content) {
        JSONObject obj = new JSONObject();
        try {
            // If put throws, the trace is printed and the object is still returned, possibly
            // without the content key.
            obj.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return obj.toString();
    }

    private void refresh() {
        // Each registered screen is refreshed only when its reference is set. The list fragment
        // clears its own reference in onDestroyView.
        if (null != SHApplication.getInstance().mJiaYouZhanFragment) {
            SHApplication.getInstance().mJiaYouZhanFragment.refresh();
        }
        if (null != SHApplication.getInstance().mQiTaToExamineActivity) {
            SHApplication.getInstance().mQiTaToExamineActivity.refresh();
        }
    }


}
