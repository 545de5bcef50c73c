/*
 * Shows the bank-transaction details of the approval form held by the host activity (trade number,
 * account, amount, date, time, status) and offers a single approve button. Clicking it builds a
 * small JSON payload and posts it with form id 11 and action 1 to the finance endpoint, along with
 * the order, job, approval and level ids read from the activity. On success it refreshes the
 * registered list screens, toasts the server message and closes the activity. The host must be a
 * GouYouDaiBanShenHeActivity whose form data is already loaded before init runs.
 */
package com.ixbero.shihua.fragment.pcenter.gouyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.shenpi.GouYouDaiBanShenHeActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.KunLunBankForm;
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

@ContentView(R.layout.fragment_gouyou_shenpi11)
public class GouYouShenPiFragment11 extends BaseFragment {

    private GouYouDaiBanShenHeActivity context;
    @ViewInject(R.id.fg_shenpi1_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_yinhangliushuihao)
    private EditText etYHLSH;
    @ViewInject(R.id.fg_jiaoyizhanghao)
    private EditText etJYZH;
    @ViewInject(R.id.fg_zhifujine)
    private EditText etJYJE;
    @ViewInject(R.id.fg_jiaoyiriqi)
    private EditText etJYRQ;
    @ViewInject(R.id.fg_jiaoyishijian)
    private EditText etJYSJ;
    @ViewInject(R.id.fg_jiaoyizhuangtai)
    private EditText etJYZT;
    @ViewInject(R.id.fg_shenpi1_ok)
    private Button btnOK;
    private int action;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }


    @Override
    public void init() {
        // The cast throws if the fragment is hosted elsewhere, and it must come first because
        // initData and the click handler both read the activity's fields.
        context = (GouYouDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        //同意按钮事件
        btnOK.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approval always sends the fixed content text together with the activity's
                // current orderStatus, with action code 1.
                request(toJson("同意", context.orderStatus), 1);
            }
        });
    }

    private void initView() {
    }

    private void initData() {
        action = context.action;
        //操作描述信息框
        textCZ.setText(context.mForm.getData().getJob_name());
        //填充数据到各个view
        etYHLSH.setText(context.mForm.getData().getTrade_no());
        etJYZH.setText(context.mForm.getData().getAccount());
        etJYJE.setText(context.mForm.getData().getPay_amount());
        etJYRQ.setText(context.mForm.getData().getOrder_date());
        etJYSJ.setText(context.mForm.getData().getOrder_time());
        etJYZT.setText(context.mForm.getData().getOrder_status());
    }

    /**
     * 网络请求
     *
     * @param json
     * @param action
     */
    private void request(String json, int action) {
        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("order_type", 1); //此处为钩游订单
        params.put("form_id", 11);
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", action);
        params.put("data", json);
        // The reply is parsed as KunLunBankForm and onSuccess reads its status message, so a reply
        // without a status object would fail there.
        okHttpHelper.post(Contants.API.FINANCESH, params, new SpotsCallback<KunLunBankForm>(
                getActivity()) {
            @Override
            public void onSuccess(String s, KunLunBankForm kunLunBankForm) throws IOException {
                // The list screens are refreshed before the activity finishes so they reflect the
                // new order state when the user returns.
                refresh();
                ToastUtils.show(context, kunLunBankForm.getStatus().getMessage());
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * For example, content "同意" and value "5" produce {"content":"同意","order_status_value":"5"}.
     */
    private String toJson(String content, String value) {
        JSONObject approve = new JSONObject();
        try {
            approve.put("content", content);
            approve.put("order_status_value", value);
            return approve.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only after a JSONException, and then returns whatever fields were added before
        // the failure.
        return approve.toString();
    }

    /**
     * Each globally registered screen is refreshed only if it is currently set on the application
     * instance.
     */
    private void refresh() {
        if (SHApplication.getInstance().mGouYouFragment != null) {
            SHApplication.getInstance().mGouYouFragment.refresh();
        }
        if (SHApplication.getInstance().mToExamineActivity != null) {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }
    }
}
