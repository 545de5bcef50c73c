/*
 * Shows the approval action panel for a large move-stock order and sends the chosen decision to
 * the approve API. init reads action and the job name from the host DaDanYikuDaiBanShenHeActivity,
 * then shows or hides the three buttons, then wires their clicks. Agree goes through a
 * confirmation dialog and sends action 1. Disagree sends action 2 and revoke sends action 3, and
 * both need a typed reason. The host also supplies the order, job, approve and level ids that
 * request sends. On success, the registered stock-move list screens are refreshed and the host
 * activity is finished.
 */
package com.ixbero.shihua.fragment.pcenter.yiku;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.yiku.shenpi.DaDanYikuDaiBanShenHeActivity;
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

@ContentView(R.layout.fragment_yiku_shenpi3)
public class DaDanYikuShenheFragment2 extends BaseFragment {


    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;

    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;

    @ViewInject(R.id.fg_shenpi_yijian)
    private EditText textYijian;

    /**
     * Copied from the host in initData and used only to decide button visibility; request takes
     * its own action argument, which is the value that is sent.
     */
    private int action;
    private DaDanYikuDaiBanShenHeActivity context1;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The host must be a DaDanYikuDaiBanShenHeActivity, because every later step reads its
        // action, form and id fields through this reference.
        context1 = (DaDanYikuDaiBanShenHeActivity) getActivity();
        // initData must run before initView: initView reads action, which stays 0 until initData
        // copies it from the host.
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty opinion is filled with the Agree button's label, so the approval always
                // sends some content; the request itself waits for the dialog's confirm button.
                String string = textYijian.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    textYijian.setText(mButtonOk.getText().toString());
                }
                show("提示","请再次确认该订单剩余所有库存量已完成ERP换库操作");
            }
        });

        //不同意
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rejecting needs a typed reason; with an empty box only a toast is shown and
                // nothing is sent.
                String string = textYijian.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                } else {
                    request(toJson(textYijian.getText().toString().trim()), 2);
                }
            }
        });

        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Revoking follows the same rule as rejecting, but sends action 3.
                String string = textYijian.getText().toString().trim();
                if (TextUtils.isEmpty(string)) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                } else {
                    request(toJson(textYijian.getText().toString().trim()), 3);
                }
            }
        });
    }

    private void initView() {
        // Each button's visibility comes from isShow with the host's action and a fixed index: 0
        // for agree, 1 for disagree, 2 for revoke.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);

    }

    private void initData() {
        action = context1.action;
        textCZ.setText(context1.mForm.getData().getJob_name());
    }


    /**
     * The form fields are fixed at order_type 22 and form_id 3, and the ids come from the host.
     * The typed opinion goes in data as a JSON string, for example {"content":"同意"}.
     */
    private void request(String data, int action) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_type", 22);
        map.put("form_id", 3);
        map.put("order_id", context1.orderId);
        map.put("job_id", context1.jobId);
        map.put("approve_id", context1.approveId);
        map.put("level_id", context1.levelId);
        map.put("action", action);
        map.put("data", data);
        okHttpHelper.post(Contants.API.APPROVE, map, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String response, Approve shenpi) throws IOException {
                // Lists are refreshed before the host is finished, so they reload while this
                // screen is closing; the null check covers a fragment that has already been
                // detached.
                refresh();
                ToastUtils.show(context1, shenpi.getStatus().getMessage());
                if (getActivity() != null)
                    getActivity().finish();
            }
        });
    }

    /**
     * Wraps the opinion text as the "content" field of a JSON object. If put throws, the object is
     * returned in whatever state it has at that point.
     */
    private String toJson(String string) {
        JSONObject object = new JSONObject();
        try {
            object.put("content", string);
            return object.toString();
        } catch (JSONException e) {
            e.printStackTrace();
            return object.toString();
        }
    }

    /**
     * Both screens register themselves on the application object and may be absent, so each is
     * refreshed only when its reference is set.
     */
    private void refresh() {
        if (SHApplication.getInstance().mYikuFragment != null) {
            SHApplication.getInstance().mYikuFragment.refresh();
        }
        if (SHApplication.getInstance().mToExamineActivity != null) {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }
    }

    /**
     * The dialog is posted to the host's UI thread. Cancel only closes it; confirm reads the
     * opinion box again at that moment and sends action 1.
     */
    private void show(final String title, final String message) {
        context1.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new AlertDialog.Builder(getActivity())
                        .setTitle(title)//设置对话框标题
                        .setMessage(message)//设置显示的内容
                        .setNegativeButton("取消", null)//不执行任何
                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                            @Override
                            public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                request(toJson(textYijian.getText().toString().trim()), 1);
                            }

                        })
                        .create().show();
            }
        });

    }
}
