/*
 * Shows the approval form for a pending file-creation item and sends the reviewer's decision. All
 * of its data comes from the hosting DangAnDaiBanShenHeActivity: the form, the approve, order, job
 * and level ids, and the action value. init reads that host, sets the button labels, then shows or
 * hides each button from the action value, then attaches the click handlers. Each decision is
 * wrapped as {"content": opinion} and posted to the approve endpoint with code 1, 2 or 3, and a
 * successful reply shows the server message and closes the host. A form_id of 100 marks a
 * not-yet-submitted item, for which the first button opens the edit screen instead.
 */
package com.ixbero.shihua.fragment.pcenter.dangan;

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
import com.ixbero.shihua.activity.pcenter.dangan.DangAnDaiBanShenHeActivity;
import com.ixbero.shihua.activity.pcenter.jiandang.ModifyKeHuJianDangV2Activity;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 建档待审批的 审批
 */
@ContentView(R.layout.fragment_yiku_shenpi)
public class DangAnShenheFragment extends BaseFragment {


    /**
     * Host activity, cast in init. Every handler and request reads the form and ids from it, so it
     * must be set before any of them run.
     */
    private DangAnDaiBanShenHeActivity context;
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
    private int action;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    /**
     * The order matters: initData must copy action before initView reads it, and context must be
     * set before either of them.
     */
    @Override
    public void init() {

        //获取上下文
        context = (DangAnDaiBanShenHeActivity) getActivity();
        LogU.e("打印建档审核的界面", "DangAnShenheFragment");
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        //同意按钮
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // For form_id 100 the item is not submitted yet, so this button edits the file
                // rather than approving it. It forwards the four ids to the edit screen and closes
                // the host, and sends no request.
                if (context.mForm.getData().getForm_id()==100){//如果是待提交那么就修改建档
                    Intent intent = new Intent(context, ModifyKeHuJianDangV2Activity.class);
                    intent.putExtra("approve_id", context.approveId);
                    intent.putExtra("order_id", context.orderId);
                    intent.putExtra("JOBID", context.jobId);
                    intent.putExtra("level_id", context.levelId);
                    startActivity(intent);
                    context.finish();
                }else {//如果不是提交那么就审批
                    // A blank opinion is replaced with the form's approve_content. The field shows
                    // that text and it is sent. For example, a blank field and an approve_content
                    // of "同意" send {"content":"同意"}.
                    if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                        textYijian.setText(context.mForm.getData().getApprove_content());
                    }
                    request(toJson(textYijian.getText().toString().trim()), 1);
                }
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //不同意：
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    if (context.mForm.getData().getForm_id()==100){
                        //放弃提报
                        ToastUtils.show(getActivity(), "请填写放弃提报的理由");
                    }else {
                        //不同意
                        ToastUtils.show(getActivity(), "请填写不同意的理由");
                    }
                } else {
                    //通过审批接口去订单状态
                    request(toJson(textYijian.getText().toString().trim()), 2);
                }
            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //撤销:
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                } else {
                    request(toJson(textYijian.getText().toString().trim()), 3);
                }
            }
        });
    }

    private void initView() {
        // isShow, from BaseFragment, is asked about positions 0, 1 and 2 of the host's action
        // value, one for each button. Hidden buttons use GONE, so they take no space.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {

        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
        // The same form_id 100 test as in the agree handler, so the labels always match what the
        // buttons do.
        if (context.mForm.getData().getForm_id()==100){
            mButtonOk.setText("修改档案");
            mButtonNotOk.setText("放弃提报");
        }else {
            mButtonOk.setText("同意");
            mButtonNotOk.setText("不同意");
        }
    }


    /**
     * The action parameter here is the decision code (1 agree, 2 disagree, 3 revoke), not the
     * action field. order_type is fixed at 11, as in the status requests.
     */
    private void request(String data, int action) {
        final HashMap<String, Object> map = new HashMap<>();
        map.put("order_type", 11);
        map.put("form_id", context.mForm.getData().getForm_id());
        map.put("order_id", context.orderId);
        map.put("job_id", context.jobId);
        map.put("approve_id", context.approveId);
        map.put("level_id", context.levelId);
        map.put("action", action);
        map.put("data", data);

        // SpotsCallback is given the activity. Only onSuccess is overridden here, so failures are
        // left to SpotsCallback's own handling.
        okHttpHelper.post(Contants.API.APPROVE, map, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String response, Approve approve) throws IOException {
                ToastUtils.show(context, approve.getStatus().getMessage());
                // The reply can arrive after the fragment has been detached, when getActivity()
                // returns null. The toast above uses the stored host instead.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Wraps the opinion text as the data field. For example, "ok" becomes {"content":"ok"}. If put
     * throws, the exception is only printed and the object is still returned.
     */
    private String toJson(String value) {
        JSONObject json = new JSONObject();
        try {
            json.put("content", value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return json.toString();
    }
}
