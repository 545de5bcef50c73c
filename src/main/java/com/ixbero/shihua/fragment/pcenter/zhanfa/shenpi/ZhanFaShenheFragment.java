/*
 * Lets the user approve, reject or revoke the order opened in ZhanFaDaiBanShenHeActivity. init
 * reads the action value and job name from the host, then initView uses that action value to show
 * or hide each of the three buttons. Each button posts its own action code (1, 2 or 3), the
 * trimmed opinion text wrapped as JSON, and the host's order, job, approve and level ids to the
 * approval endpoint. On success it notifies the registered list screens, shows the server's
 * message and closes the host activity. initData must run before initView, because initView reads
 * the action value that initData copies.
 */
package com.ixbero.shihua.fragment.pcenter.zhanfa.shenpi;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.zhanfa.ZhanFaDaiBanShenHeActivity;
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

@ContentView(R.layout.fragment_yiku_shenpi)
public class ZhanFaShenheFragment extends BaseFragment {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;
    //操作
    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;
    //审批意见
    @ViewInject(R.id.fg_shenpi_yijian)
    private EditText textYijian;

    /**
     * The cast in init throws ClassCastException if any other activity hosts this fragment.
     */
    private ZhanFaDaiBanShenHeActivity context;
    /**
     * Copied from the host in initData and used only to choose the visible buttons; request sends
     * the button's own code, because its parameter of the same name shadows this field.
     */
    private int action;

    @Override
    public void init() {
        context = (ZhanFaDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approval may go without an opinion: an empty field is filled with the button's
                // label, so the content sent is never empty.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    textYijian.setText(mButtonOk.getText().toString());
                }
                request(toJson(textYijian.getText().toString().trim()), 1);
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting and revoking both require a reason; an empty field stops with a toast
                // and sends nothing.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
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
        // Button indexes 0, 1 and 2 here pair with the action codes 1, 2 and 3 that their click
        // handlers send.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }


    private void initData() {
        action = context.action;
        // Relies on the host having loaded mForm with its data before this fragment initialises.
        textCZ.setText(context.mForm.getData().getJob_name());
    }

    /**
     * order_type 8 and form_id 1 are fixed. data is the JSON from toJson; for example, an opinion
     * of "ok" is sent as {"content":"ok"}.
     */
    private void request(String data, int action) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_type", 8);
        map.put("form_id", 1);
        map.put("order_id", context.orderId);
        map.put("job_id", context.jobId);
        map.put("approve_id", context.approveId);
        map.put("level_id", context.levelId);
        map.put("action", action);
        map.put("data", data);
        okHttpHelper.post(Contants.API.APPROVE, map, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String url, Approve approve) throws IOException {
                // Notifies the list screens before finishing, so they can reload once the decision
                // is stored.
                refresh();
                ToastUtils.show(context, approve.getStatus().getMessage());
                // The fragment may already be detached when the response arrives, and getActivity
                // then returns null.
                if (getActivity () != null)
                    getActivity().finish();
            }
        });
    }

    /**
     * put cannot fail for this constant key and a string value; if it did, the empty object {}
     * would be returned.
     */
    private String toJson(String s) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", s);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Each target is optional and is called only while it is registered in the application
     * singleton.
     */
    private void refresh() {
        if (SHApplication.getInstance().mZhanFaFragment != null) {
            SHApplication.getInstance().mZhanFaFragment.refresh();
        }

        if (SHApplication.getInstance().mQiTaToExamineActivity != null) {
            SHApplication.getInstance().mQiTaToExamineActivity.refresh();

        }
    }
}
