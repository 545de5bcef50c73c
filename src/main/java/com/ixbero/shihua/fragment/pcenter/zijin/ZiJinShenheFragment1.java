/*
 * Lets the user approve, reject or revoke one item from the list, with a written opinion. init
 * casts the host to ZiJinDaiBanShenHeActivity, copies its action and job name, sets button
 * visibility and attaches the click listeners. Each button wraps the opinion text as JSON and
 * posts it to APPROVE with the host's ids and an action code of 1, 2 or 3. On success it notifies
 * the registered list screens, shows the server's message and finishes the host activity.
 */
package com.ixbero.shihua.fragment.pcenter.zijin;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.zijin.ZiJinDaiBanShenHeActivity;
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
public class ZiJinShenheFragment1 extends BaseFragment {

    /**
     * Host activity set in init; it supplies action, mForm and the order, job, approve and level
     * ids used by request.
     */
    private ZiJinDaiBanShenHeActivity context;
    /**
     * Copied from the host in initData and used only to decide which buttons show; request sends
     * its own action parameter, not this field.
     */
    private int action;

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

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The cast requires the host to be ZiJinDaiBanShenHeActivity. The order matters, since
        // initView reads the action that initData copies.
        context = (ZiJinDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();
    }

    private void initLisener(){
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = textYijian.getText().toString().trim();
                // A blank opinion on approval is filled with the button's own label, so the
                // request still carries non-empty content.
                if(TextUtils.isEmpty(msg)){
                    textYijian.setText(mButtonOk.getText().toString());
                }
                String mMsg = textYijian.getText().toString().trim();
                request(toJson(mMsg), 1);
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = textYijian.getText().toString().trim();
                if(TextUtils.isEmpty(msg)){
                    // Rejecting needs a reason; with an empty field it shows a prompt and sends
                    // nothing.
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                String mMsg = textYijian.getText().toString().trim();
                request(toJson(mMsg), 2);
            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String msg = textYijian.getText().toString().trim();
                if(TextUtils.isEmpty(msg)){
                    // Revoking also needs a reason and stops here when the field is empty.
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                String mMsg = textYijian.getText().toString().trim();
                request(toJson(mMsg), 3);
            }
        });
    }

    private void initView(){
        // Each button's visibility comes from isShow on the host's action with indexes 0, 1 and 2.
        mButtonOk.setVisibility(isShow(action,0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action,1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action,2) ? View.VISIBLE : View.GONE);

    }

    private void initData(){

        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
    }

    /**
     * The action parameter shadows the field, so the value posted is the button's code: 1 approve,
     * 2 reject, 3 revoke.
     */
    private void request(String data, final int action){
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_type", 5);
        params.put("form_id", 1);
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", action);
        params.put("data", data);
        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String response, Approve res) throws IOException {
                // Registered screens are notified before the host finishes.
                refresh();
                ToastUtils.show(context, res.getStatus().getMessage());
                // The callback may arrive after the fragment is detached, when getActivity returns
                // null.
                if(getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Wraps the opinion as a single field; for example "ok" becomes {"content":"ok"}. If put
     * throws, the object stays empty and "{}" is returned.
     */
    private String toJson(String msg){
        JSONObject json = new JSONObject();
        try {
            json.put("content", msg);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }

    /**
     * Each of the two registered screens is notified only when it is set on the application
     * singleton.
     */
    private void refresh(){
       if(SHApplication.getInstance().mZiJinFragment != null){
           SHApplication.getInstance().mZiJinFragment.refresh();
       }
        if(SHApplication.getInstance().mQiTaToExamineActivity != null){
            SHApplication.getInstance().mQiTaToExamineActivity.refresh();
        }
    }
}
