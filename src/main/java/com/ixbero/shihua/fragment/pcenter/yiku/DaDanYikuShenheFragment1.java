/*
 * Approval form 2 for an order of type 22: the user approves, rejects or revokes while also giving
 * a new distance and a new transport cost. initData shows the old distance and cost and decides
 * from is_editable whether the new-value fields can be edited. When they are locked, the fields
 * are filled with the server's modified values. Each button validates its input, packs the new
 * distance, new cost, the is_editable flag and the comment into one JSON string via toJson, and
 * posts it with action code 1, 2 or 3. A successful reply refreshes the app-held screens, shows
 * the server message and finishes the host activity. getNewTransCost asks the server for the cost
 * that matches a given distance and writes the reply into the cost field.
 */
package com.ixbero.shihua.fragment.pcenter.yiku;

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
import com.ixbero.shihua.bean.YiKuShenheXYFForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 审批
 */

@ContentView(R.layout.fragment_yiku_shenpi1)
public class DaDanYikuShenheFragment1 extends BaseFragment {


    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;

    //不同意
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;

    //撤销
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;

    //新运距
    @ViewInject(R.id.fg_shenpi_xinyunju)
    private EditText editXYJ;

    //运费
    @ViewInject(R.id.fg_shenpi_xinyunfei)
    private EditText editXYF;
    @ViewInject(R.id.fg_shenpi_yuanyunju)
    private TextView textYYJ;
    @ViewInject(R.id.fg_shenpi_yuanyunfei)
    private TextView textYYF;

    /**
     * Copied from the host in initData; initView passes it to isShow to set button visibility.
     */
    private int action;


    @ViewInject(R.id.fg_shenpi2_yijian)
    private EditText textYijian;

    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;
    private DaDanYikuDaiBanShenHeActivity context;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The unconditional cast ties this fragment to DaDanYikuDaiBanShenHeActivity as host; any
        // other host throws ClassCastException.
        context = (DaDanYikuDaiBanShenHeActivity) getActivity();
        // initData must run before initView, since action is only set there.
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Approval needs a new distance even when the fields are locked. In that case the
                // field already holds the server's modified distance, so the check passes unless
                // the server sent an empty one.
                if (TextUtils.isEmpty(editXYJ.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写新运距");
                    return;
                }
                editXYF.getText().toString().trim();

                // An empty comment on approval becomes the button's label, so content is never
                // blank for action 1.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    textYijian.setText(mButtonOk.getText().toString());
                }

                // The is_editable flag is sent back exactly as received with the form, next to the
                // two typed values and the comment.
                request(toJson(editXYJ.getText().toString().trim(), editXYF.getText().toString().trim(),
                        context.mForm.getData().getIs_editable(), textYijian.getText().toString().trim()), 1);
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting requires a comment; whitespace alone is trimmed to empty and blocks
                // the request.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                // Distance and cost are still packed into the JSON, so empty fields go out as
                // empty strings.
                request(toJson(editXYJ.getText().toString().trim(), editXYF.getText().toString().trim(),
                        context.mForm.getData().getIs_editable(), textYijian.getText().toString().trim()), 2);
            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Revoking likewise requires a non-blank comment before anything is sent.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                request(toJson(editXYJ.getText().toString().trim(), editXYF.getText().toString().trim(),
                        context.mForm.getData().getIs_editable(), textYijian.getText().toString().trim()), 3);
            }
        });
    }


    private void initView() {
        // isShow receives indexes 0 to 2, one below the action codes 1 to 3 that request sends for
        // the same buttons.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
        textYYJ.setText(context.mForm.getData().getOld_distance());
        textYYF.setText(context.mForm.getData().getOld_trans_cost());
        // Only the exact string "0" locks both fields; any other value makes them editable.
        if (context.mForm.getData().getIs_editable().equals("0")) {
            // Cursor, focus and touch focus are all switched off, so the locked fields cannot be
            // edited either by touch or by keyboard.
            editXYJ.setCursorVisible(false);
            editXYJ.setFocusable(false);
            editXYJ.setFocusableInTouchMode(false);
            editXYF.setCursorVisible(false);
            editXYF.setFocusable(false);
            editXYF.setFocusableInTouchMode(false);
            editXYJ.setText(context.mForm.getData().getModified_distance());
            editXYF.setText(context.mForm.getData().getModified_trans_cost());
        } else {
            // In the editable case, editXYF is given EdittextUtils.to2 and asks for focus first.
            // editXYJ asks for focus last, so editXYJ ends up holding it.
            editXYF.setFocusable(true);
            editXYF.setCursorVisible(true);
            editXYF.setFocusableInTouchMode(true);
            editXYF.requestFocus();
            EdittextUtils.to2(editXYF);
            editXYJ.setFocusable(true);
            editXYJ.setCursorVisible(true);
            editXYJ.setFocusableInTouchMode(true);
            editXYJ.requestFocus();
        }
    }

    /**
     * 1> 同意
     * 2> 不同意
     * 3> 撤销
     *
     * @param json
     * @param i
     */
    private void request(String json, int i) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_type", 22);
        // form_id 2 tells the server this submission carries distance and cost values, unlike form
        // 1.
        params.put("form_id", 2);
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", i);
        params.put("data", json);
        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String msg, Approve data) throws IOException {
                // Dependent screens are refreshed before finishing so their lists reload.
                refresh();
                ToastUtils.show(DaDanYikuShenheFragment1.this.context, data.getStatus().getMessage());
                // The response may come back after the fragment is detached, when getActivity is
                // null, so finish is guarded.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * 上传参数
     *
     * @param editXYJ
     * @param editXYF
     * @param isEditable
     * @param content
     * @return
     */
    private String toJson(String editXYJ, String editXYF, String isEditable, String content) {
        // With four keys it returns, for example,
        // {"modified_distance":"12","modified_trans_cost":"30","is_editable":"1","content":"ok"}.
        // If put throws, the object built so far is returned instead.
        JSONObject joo = new JSONObject();
        try {
            joo.put("modified_distance", editXYJ);
            joo.put("modified_trans_cost", editXYF);
            joo.put("is_editable", isEditable);
            joo.put("content", content);
            return joo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return joo.toString();
    }


    /**
     * 审批结束刷新
     */
    private void refresh() {
        // Each screen kept on SHApplication is refreshed only when its reference is set.
        if (SHApplication.getInstance().mYikuFragment != null) {
            SHApplication.getInstance().mYikuFragment.refresh();
        }

        if (SHApplication.getInstance().mToExamineActivity != null) {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }
    }


    /**
     * Posts the order id and a distance to the new-cost endpoint and writes the server's
     * modified_trans_cost into editXYF.
     */
    private void getNewTransCost(String editXYJ) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", context.orderId);
        params.put("modified_distance", editXYJ);
        okHttpHelper.post(Contants.API.GETNEWTRANSCOST, params, new SpotsCallback<YiKuShenheXYFForm>(getActivity()) {
            @Override
            public void onSuccess(String msg, YiKuShenheXYFForm data) throws IOException {
                // Concatenating with "" turns the returned value into text, whatever its type,
                // before setText.
                editXYF.setText(data.getModified_trans_cost() + "");
            }

            @Override
            public void onError(String msg, int code) {
                // super.onError runs first so the callback's default error handling still happens,
                // then a message asks the user to fetch the data again.
                super.onError(msg, code);
                ToastUtils.show(getActivity(), "网络异常获取数据失败，请重新获取数据！");
            }


        });
    }


}
