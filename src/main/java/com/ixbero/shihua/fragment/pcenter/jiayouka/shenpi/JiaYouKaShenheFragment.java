/*
 * Lets an approver act on a pending fuel-card order: approve it, reject it, or revoke it. init
 * must run initData before initView, because initData copies the host's action, which then decides
 * which of the three buttons are visible. Each button posts to the approve API with the approver's
 * opinion wrapped as JSON and a code of 1, 2 or 3. On success, refresh updates any list screens
 * registered on the application, a server message is shown as a toast, and the host activity
 * closes. The host must be JiaYoukaDaiBanShenHeActivity, since the cast in init assumes it.
 */
package com.ixbero.shihua.fragment.pcenter.jiayouka.shenpi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jiayouka.JiaYoukaDaiBanShenHeActivity;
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
 * 加油卡订单审批操作
 */

@ContentView(R.layout.fragment_yiku_shenpi)
public class JiaYouKaShenheFragment extends BaseFragment {
    private JiaYoukaDaiBanShenHeActivity context;
    @ViewInject(R.id.fg_shenpi_yijian)
    private EditText textYijian;
    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;
    /**
     * Copied from the host in initData and only read in initView. It stays 0 if initView ever ran
     * first.
     */
    private int action;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);    }

    @Override
    public void init() {
        context = (JiaYoukaDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty opinion on approve is replaced by the button's own label, so approvals
                // always send non-empty content. Reject and revoke instead demand a reason and
                // send nothing until one is typed.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    textYijian.setText(mButtonOk.getText().toString());
                }
                // The trimmed opinion is what gets wrapped. Surrounding spaces typed by the user
                // never reach the server.
                request(toJson(textYijian.getText().toString().trim()), 1);
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                } else {
                    request(toJson(textYijian.getText().toString().trim()), 2);
                }
            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                } else {
                    request(toJson(textYijian.getText().toString().trim()), 3);

                }
            }
        });
    }

    private void initView() {
        // Each button's visibility comes from isShow for its own index (0 approve, 1 reject, 2
        // revoke) tested against action. A hidden button uses GONE, so it takes no layout space.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        // mForm's data must already be loaded on the host, because the form id and job name are
        // read from it here and again in request.
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
    }

    // actionState: 1 同意, 2 不同意, 3 撤销
    private void request(String data,int actionState) {
        HashMap<String, Object> params = new HashMap<>();
        // Every identifier for the approval step comes from the host activity. Only the action
        // code and the opinion JSON come from this fragment.
        params.put("order_type", 6);
        params.put("form_id", context.mForm.getData().getForm_id());
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", actionState);
        params.put("data", data);
        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String message, Approve mApprove) throws IOException {
                // refresh runs before finish, so the screens behind this one are told to reload
                // while this one closes.
                refresh();
                ToastUtils.show(JiaYouKaShenheFragment.this.context, mApprove.getStatus().getMessage());
                // getActivity is null once the fragment is detached. The check stops finish from
                // running on a screen that has already gone.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * An opinion of "同意" becomes {"content":"同意"}. A JSONException is printed and swallowed, and
     * an empty object string would then be sent.
     */
    private String toJson(String yijian) {
        JSONObject j = new JSONObject();
        try {
            j.put("content", yijian);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return j.toString();
    }

    /**
     * Both screens are held as optional references on the application object. Each is refreshed
     * only if it is currently registered, so a missing one is skipped without error.
     */
    private void refresh() {
        if (SHApplication.getInstance().mJiaYouKaFragment != null) {
            SHApplication.getInstance().mJiaYouKaFragment.refresh();
        }
        if (SHApplication.getInstance().mQiTaToExamineActivity != null) {
            SHApplication.getInstance().mQiTaToExamineActivity.refresh();
        }
    }
}
