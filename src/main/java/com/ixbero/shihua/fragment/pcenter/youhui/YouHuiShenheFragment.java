/*
 * Lets the user approve, reject or revoke an order from within YouHuiDaiBanShenHeActivity. init
 * first copies the host's action value and job name, then uses action to choose which of the three
 * buttons are shown, then wires the buttons. Each button posts the host's order, job, approve and
 * level ids with an action code of 1, 2 or 3 and the opinion text wrapped as JSON. On success the
 * screens registered in SHApplication are refreshed, the server's message is toasted and the host
 * is finished.
 */
package com.ixbero.shihua.fragment.pcenter.youhui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.youhui.YouHuiDaiBanShenHeActivity;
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
public class YouHuiShenheFragment extends BaseFragment {

    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;

    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;

    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;

    @ViewInject(R.id.fg_shenpi_yijian)
    private EditText textYijian;

    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;

    private YouHuiDaiBanShenHeActivity context;

    /**
     * Copied from the host in initData; initView passes it to isShow with indexes 0, 1 and 2 to
     * decide the visibility of the approve, reject and revoke buttons.
     */
    private int action;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // initData must run before initView, since initView reads the action field that initData
        // sets.
        context = (YouHuiDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {


        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approval does not require an opinion: an empty field is filled with the approve
                // button's own label before sending.
                if(TextUtils.isEmpty(textYijian.getText().toString().trim())){
                    textYijian.setText(mButtonOk.getText().toString());
                }
                request(toJson(textYijian.getText().toString().trim()), 1);
            }
        });

        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejection and revocation both demand a typed reason and send nothing without
                // one.
                if(TextUtils.isEmpty(textYijian.getText().toString().trim())){
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                request(toJson(textYijian.getText().toString().trim()), 2);
            }
        });

        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(textYijian.getText().toString().trim())){
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                request(toJson(textYijian.getText().toString().trim()), 3);
            }
        });

    }

    private void initView() {
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE: View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE: View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE: View.GONE);
    }

    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
    }

    private void request(String content, int actionType){

        HashMap<String, Object> map = new HashMap<>();
        // order_type and form_id are fixed for this screen; the ids below all come from the host
        // activity.
        map.put("order_type", 9);
        map.put("form_id", 1);
        map.put("order_id", context.orderId);
        map.put("job_id", context.jobId);
        map.put("approve_id",context.approveId );
        map.put("level_id", context.levelId);
        map.put("action", actionType);
        // data carries the opinion as JSON text, not as a nested map.
        map.put("data", content);

        okHttpHelper.post(Contants.API.APPROVE, map, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String message, Approve response) throws IOException {
                // Other screens are refreshed before the host finishes; finish is skipped if the
                // fragment is already detached.
                refresh();
                ToastUtils.show(context, response.getStatus().getMessage());
                if(getActivity()!=null){
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Wraps the opinion under the key content, e.g. ok becomes {"content":"ok"}; the catch only
     * satisfies the checked exception declared by put.
     */
    private String toJson(String yijian) {
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("content", yijian);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    private void refresh(){
        // Each shared reference is null-checked, so nothing is called when that screen is not
        // currently alive.
        if (SHApplication.getInstance().mYouHuiFragment != null)
            SHApplication.getInstance().mYouHuiFragment.refresh();

        if (SHApplication.getInstance().mQiTaToExamineActivity != null)
            SHApplication.getInstance().mQiTaToExamineActivity.refresh();

    }
}
