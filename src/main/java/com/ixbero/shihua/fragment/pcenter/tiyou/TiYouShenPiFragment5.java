/*
 * A fragment for the final step of an order approval: it shows approve, reject and revoke buttons,
 * lets the user pick pay mode "3" or "4", and posts the chosen mode and the comment to the approve
 * endpoint. init copies the host activity's action and form data, sets which buttons are visible,
 * then attaches listeners. Each button calls request with its own action code. On success, open
 * screens held by the application singleton are refreshed, the server message is shown, and the
 * host activity closes.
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

@ContentView(R.layout.fragment_tiyou_shenpi5)

/**
 * 提油审批表单5：选择支付方式并提交审批意见
 */
public class TiYouShenPiFragment5 extends BaseFragment {


    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;

    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;

    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;  //撤销

    @ViewInject(R.id.fg_shenpi_tiyou_caozuo)//当前订单操作
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi_tiyou_yijian)//审批意见
    private EditText textYijian;

    /**
     * Set by casting the host activity in init, so hosting this fragment in any other activity
     * throws ClassCastException.
     */
    private TiYouDaiBanShenHeActivity context;
    /**
     * Copied from the host in initData and passed to isShow only to decide button visibility; it
     * is not the action code sent to the server.
     */
    private int action;
    /**
     * Sent as pay_mode with every action. It starts as "3", the same value the first option's
     * click sets, and is changed only by the two option listeners.
     */
    private String payMode="3";
    @ViewInject(R.id.fg_shenpi_tiyou_qryf)
    private LinearLayout layoutQRYF;
    @ViewInject(R.id.fg_shenpi_tiyou_hdzf)
    private LinearLayout layoutHDZF;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        context = (TiYouDaiBanShenHeActivity) getActivity();
        // initData must run before initView, because initView reads the action value that initData
        // sets.
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {

        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty comment is replaced by the approve button's own label, so approval
                // always sends non-empty content. Reject and revoke refuse to send without a typed
                // reason.
                if(TextUtils.isEmpty(textYijian.getText().toString().trim())){
                    textYijian.setText(mButtonOk.getText().toString());
                }
                // Codes sent as action are 1 approve, 2 reject and 3 revoke. The isShow indices
                // for the same buttons are 0, 1 and 2.
                request(toJson(payMode,textYijian.getText().toString().trim()), 1);
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(textYijian.getText().toString().trim())){
                    ToastUtils.show(getActivity(),"请填写不同意的理由");
                    return;
                }
                request(toJson(payMode,textYijian.getText().toString().trim()), 2);
            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if(TextUtils.isEmpty(textYijian.getText().toString().trim())){
                    ToastUtils.show(getActivity(),"请填写撤销订单的理由");
                    return;
                }
                request(toJson(payMode,textYijian.getText().toString().trim()), 3);
            }
        });
//选择支付方式 3
        layoutQRYF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               // The two check images act as a radio pair: selecting one option shows its image
               // and hides the other.
               payMode="3";
                imageViewHDZF.setVisibility(View.GONE);
                imageViewQRYF.setVisibility(View.VISIBLE);
            }
        });

        //选择支付方式 4
        layoutHDZF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                payMode="4";
                imageViewHDZF.setVisibility(View.VISIBLE);
                imageViewQRYF.setVisibility(View.GONE);
            }
        });
    }

    private void initView() {
        // For example, the approve button stays visible only when isShow(action, 0) is true for
        // the host's action value.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action,2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        action = context.action;
        // Requires the host's form data to be loaded before this fragment's init runs.
        textCZ.setText(context.mForm.getData().getJob_name());
    }

    @ViewInject(R.id.fg_shenpi_tiyou_qryf_img)
    private ImageView imageViewQRYF;
    @ViewInject(R.id.fg_shenpi_tiyou_hdzf_img)
    private ImageView imageViewHDZF;
    private void request(String data, int action1) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // order_type 2 and form_id 5 are fixed for this form. Only action and data change from
        // click to click.
        params.put("order_type", 2);
        params.put("form_id", 5);
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", action1);
        params.put("data", data);

        okHttpHelper.post(Contants.API.APPROVE,params, new SpotsCallback<Approve>(getActivity()) {

            @Override
            public void onSuccess(String responseStr, Approve approve) throws IOException {
                // Refresh runs before finish, so lists that show this order update when the user
                // returns to them.
                TiYouShenPiFragment5.this.refresh();
                ToastUtils.show(TiYouShenPiFragment5.this.context, approve.getStatus().getMessage());
                // The response arrives asynchronously, so the fragment may already be detached,
                // and getActivity would then return null.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

    }

    /**
     * For pay mode "4" and the comment "同意", this returns a JSON string with amount "0", pay_mode
     * "4" and content "同意". The amount is always "0".
     */
    private String toJson(String mode,String content){
        JSONObject object=new JSONObject();
        try {
            object.put("amount","0");
            object.put("pay_mode",mode);
            object.put("content",content);
        }catch (JSONException e){
            e.printStackTrace();
        }
        return object.toString();
    }

    private void refresh() {
        // Each of the three screen references is checked separately, because any of them may be
        // null when that screen is not open.
        if (SHApplication.getInstance().mTiYouFragment != null) {
            SHApplication.getInstance().mTiYouFragment.refresh();
        }
        if (SHApplication.getInstance().mToExamineActivity != null) {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }
        if (SHApplication.getInstance().mNewTiYouShenHeListActivity != null) {
            SHApplication.getInstance().mNewTiYouShenHeListActivity.refresh();
        }

    }
}
