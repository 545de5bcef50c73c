/*
 * Shows the settlement step of a fuel pickup approval, where the approver picks a payment mode and
 * posts a decision. init copies the host's action code, shows the job name and sets button
 * visibility. The two payment rows toggle payMode between "1" and "2" and swap which check image
 * is visible. Each decision button passes payMode and the opinion through toJson to request with
 * action 1, 2 or 3. On success, request refreshes the registered screens, shows the server message
 * and finishes the host.
 */
package com.ixbero.shihua.fragment.pcenter.tiyou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.tiyou.shenpi.TiYouDaiBanShenHeActivity;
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
 * 提油申请<br>
 * 第四步结算
 */
@ContentView(R.layout.fragment_tiyou_shenpi4)
public class TiYouShenPiFragment4 extends BaseFragment {

    @ViewInject(R.id.fg_shenpi_tiyou_caozuo)
    private TextView textCZ;

    /**
     * Tapping this row selects payMode "1" and shows imageViewDSDF; the CYF row below selects "2"
     * and shows imageViewCYF.
     */
    @ViewInject(R.id.fg_shenpi_tiyou_dsdf)
    private LinearLayout layoutDSDF;
    @ViewInject(R.id.fg_shenpi_tiyou_dsdf_img)
    private ImageView imageViewDSDF;
    @ViewInject(R.id.fg_shenpi_tiyou_cyf)
    private LinearLayout layoutCYF;
    @ViewInject(R.id.fg_shenpi_tiyou_cyf_img)
    private ImageView imageViewCYF;

    @ViewInject(R.id.fg_shenpi_tiyou_yijian)
    private EditText textYijian;

    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;

    private TiYouDaiBanShenHeActivity context;
    private int action;

    /**
     * Defaults to "1", the DSDF row; the images' starting visibility comes from the layout, not
     * from this value.
     */
    private String payMode = "1";

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Requires TiYouDaiBanShenHeActivity as host; any other host makes this cast throw
        // ClassCastException.
        context = (TiYouDaiBanShenHeActivity) getActivity();

        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A blank opinion becomes the approve button's label, so approval always sends
                // non-empty content.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    textYijian.setText(mButtonOk.getText().toString());
                }
                request(toJson(payMode, textYijian.getText().toString().trim()), 1);
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reject and revoke send nothing until a reason is typed.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                } else {
                    request(toJson(payMode, textYijian.getText().toString().trim()), 2);
                }

            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                } else {
                    request(toJson(payMode, textYijian.getText().toString().trim()), 3);
                }

            }
        });
        layoutDSDF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sets the mode and swaps the markers, so after any tap exactly one check image is
                // visible.
                payMode = "1";
                imageViewCYF.setVisibility(View.GONE);
                imageViewDSDF.setVisibility(View.VISIBLE);
            }
        });
        layoutCYF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payMode = "2";
                imageViewCYF.setVisibility(View.VISIBLE);
                imageViewDSDF.setVisibility(View.GONE);
            }
        });

    }

    private void initView() {
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }


    /**
     * Unlike the vehicle step, only the job name is read from the form; nothing else is prefilled.
     */
    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
    }

    private void request(String data, int action) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_type", 2);
        // form_id 4 marks the settlement step, with the same order_type 2 and id fields as the
        // vehicle step.
        params.put("form_id", 4);
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", action);
        params.put("data", data);
        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String response, Approve approve) throws IOException {
                refresh();
                ToastUtils.show(context, approve.getStatus().getMessage());
                // Finishes the host only if the fragment is still attached when the callback runs.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 刷新
     */
    private void refresh() {
        //刷新“我的提油”界面
        if (SHApplication.getInstance().mTiYouFragment != null) {
            SHApplication.getInstance().mTiYouFragment.refresh();
        }
        //刷新“提油审核列表”界面
        if (SHApplication.getInstance().mToExamineActivity != null) {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }
        //刷新“代办审核”界面
        if (SHApplication.getInstance().mNewTiYouShenHeListActivity != null) {
            SHApplication.getInstance().mNewTiYouShenHeListActivity.refresh();
        }
    }

    private String toJson(String id, String reason) {
        JSONObject jsonObject = new JSONObject();
        try {
            // amount is always sent as the string "0"; the id argument becomes pay_mode and reason
            // becomes content.
            jsonObject.put("amount", "0");
            jsonObject.put("pay_mode", id);
            jsonObject.put("content", reason);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
