/*
 * Lets the current approver act on an order hosted by YunFeiDaiBanShenHeActivity by approving,
 * rejecting or revoking it, with an opinion text. init reads the host's action to choose which of
 * the three buttons to show and the host's form data to label them. For form 100, approve opens
 * ModifyYPJSYunFeiActivity and sends no request. Every other action posts the host's ids and the
 * opinion, wrapped as a JSON object, to APPROVE with order_type 4 and action code 1, 2 or 3. On
 * success it calls refresh on the list screens registered in SHApplication, shows the server
 * message and closes the host.
 */
package com.ixbero.shihua.fragment.pcenter.yunfei;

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
import com.ixbero.shihua.activity.pcenter.gouyou.ModifyYPJSYunFeiActivity;
import com.ixbero.shihua.activity.pcenter.yunfei.shenpi.YunFeiDaiBanShenHeActivity;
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
public class YunFeiShenheFragment1 extends BaseFragment {
    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi_yijian)
    private EditText textYijian;
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;//同意  修改运距
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;//不同意放弃运距
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;//撤销订单


    /**
     * Must be a YunFeiDaiBanShenHeActivity with mForm loaded before init, since initData and every
     * click handler read mForm.getData().
     */
    private YunFeiDaiBanShenHeActivity context;

    /**
     * Copied from the host in initData and read only by initView to choose the buttons.
     */
    private int action;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        context = (YunFeiDaiBanShenHeActivity) getActivity();
        // initData must run before initView, because initView reads the action that initData
        // copies; in the other order it would still be 0.
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 表单 100：修改运距
                if (context.mForm.getData().getForm_id() == 100){
                    Intent it = new Intent(context, ModifyYPJSYunFeiActivity.class);
                    it.putExtra("approve_id",context.approveId);
                    it.putExtra("order_id",context.orderId);
                    it.putExtra("JOBID",context.jobId);
                    it.putExtra("level_id",context.levelId);
                    it.putExtra("customer_id",context.customerId);
                    startActivity(it);

                    // For form 100 the host closes right after launching the modify screen, and
                    // the return skips the approve request.
                    context.finish();
                    return;
                }

                // Approve needs no typed opinion: an empty box is filled with the button's current
                // label, so the request always carries non-empty content.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    textYijian.setText(mButtonOk.getText().toString());
                }
                request(toJson(textYijian.getText().toString().trim()), 1);
            }
        });

        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reject needs a typed opinion. With an empty box only a toast is shown, worded by
                // form id, and nothing is sent.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    if (context.mForm.getData().getForm_id() == 100){
                        ToastUtils.show(getActivity(),"请填写放弃运距的理由");
                    }else{
                        ToastUtils.show(getActivity(), "请填写不同意的理由");
                    }
                    return;
                }

                request(toJson(textYijian.getText().toString().trim()), 2);

            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Revoke also needs a typed opinion, so an empty box sends nothing.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                request(toJson(textYijian.getText().toString().trim()), 3);

            }
        });
    }

    private void initView() {
        // Each button's visibility comes from isShow with action and that button's index 0, 1 or
        // 2. GONE removes hidden buttons from the layout.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());

        // The click handlers test the same form id, so the relabelled buttons match what they do.
        if (context.mForm.getData().getForm_id() == 100){
            mButtonOk.setText("修改运距");
            mButtonNotOk.setText("放弃运距");
        }

    }

    /**
     * The action parameter is the request code 1, 2 or 3 and shadows the field that holds the
     * host's visibility action.
     */
    private void request(String str, int action) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_type", 4);  //4（运费）
        map.put("form_id", context.mForm.getData().getForm_id());
        map.put("order_id", context.orderId);
        map.put("job_id", context.jobId);  //岗位Id
        map.put("approve_id", context.approveId);
        map.put("level_id", context.levelId);
        map.put("action", action);  //1审批通过 2审批不通过  3撤销
        // data is the JSON string built by toJson, sent as a single value.
        map.put("data", str);
        okHttpHelper.post(Contants.API.APPROVE,
                map, new SpotsCallback<Approve>(getActivity()) {
                    @Override
                    public void onSuccess(String url, Approve entity) throws IOException {
                        // Registered screens are refreshed first, then the message is shown and
                        // the host is finished. getActivity() is checked because the fragment may
                        // already be detached when the response arrives.
                        refresh();
                        ToastUtils.show(context, entity.getStatus().getMessage());

                        if (getActivity() != null) {
                            getActivity().finish();
                        }
                    }
                });
    }

    /**
     * Wraps the opinion as a one-key object, e.g. 同意 becomes {"content":"同意"}. On JSONException it
     * prints the stack trace and returns the object's current string.
     */
    private String toJson(String text) {
        JSONObject json = new JSONObject();
        try {
            json.put("content", text);
            return json.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return json.toString();
        }
    }

    private void refresh() {
        // The null checks skip any screen that is not currently registered in SHApplication.
        if (SHApplication.getInstance().mYunFeiFragment != null) {
            SHApplication.getInstance().mYunFeiFragment.refresh();
        }
        if (SHApplication.getInstance().mToExamineActivity != null) {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }
    }
}
