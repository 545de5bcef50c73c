/*
 * Shows one fuel-purchase order for approval at step form 8, lets the approver edit the purchase
 * volume, and sends agree, disagree or revoke to the approval API. init reads the host
 * GouYouDaiBanShenHeActivity first. initData then copies the host's action and order form into the
 * views, and initView uses that action to choose which of the three buttons to show. Each button
 * handler checks its input, packs opinion and volume into JSON through toJson and passes it to
 * request, which posts it, refreshes the shared lists held by SHApplication and closes the host on
 * success. Picking a coupon goes through SelectYouHuiQuanActivity and comes back in
 * onActivityResult.
 */
package com.ixbero.shihua.fragment.pcenter.gouyou;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.SelectYouHuiQuanActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.shenpi.GouYouDaiBanShenHeActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.bean.KeYongYouHuiQuan;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_gouyou_shenpi8)
public class GouYouShenPiFragment8 extends BaseFragment {

    @ViewInject(R.id.fg_shenpi3_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi3_money)
    private TextView textJE;
    @ViewInject(R.id.fg_shenpi8_dw1)
    private TextView textDW1;
    @ViewInject(R.id.fg_shenpi3_ypdj)
    private TextView textYPDJ;
    @ViewInject(R.id.fg_shenpi8_dw2)
    private TextView textDW2;
    @ViewInject(R.id.fg_shenpi3_gysl)
    private TextView textGMSL;
    /**
     * Editable copy of the purchase volume; its trimmed text, not a parsed number, is what gets
     * sent.
     */
    @ViewInject(R.id.fg_shenpi3_xgsl)
    private EditText editXGSL;
    @ViewInject(R.id.fg_shenpi8_dw3)
    private TextView textDW3;
    @ViewInject(R.id.fg_shenpi3_yijian)
    private EditText textYijian;

    @ViewInject(R.id.fg_shenpi3_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi3_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi3_chexiao)
    private Button mButtonCx;
    @ViewInject(R.id.fg_shenpi3_youhuiquan)
    private LinearLayout layoutYHQ;
    @ViewInject(R.id.fg_shenpi3_yhmoney)
    private TextView textYHJE;
    /**
     * Host activity, set in init; every handler reads orderId, jobId, approveId, levelId,
     * orderType and mForm from it, so nothing here works before init runs.
     */
    private GouYouDaiBanShenHeActivity context;
    /**
     * Copied from the host in initData and read by initView, which passes it to isShow with 0, 1
     * and 2 for the agree, disagree and revoke buttons.
     */
    private int action;
    /**
     * Last coupon returned by SelectYouHuiQuanActivity; null until one is chosen.
     */
    private KeYongYouHuiQuan keYongYouHuiQuan;
    @ViewInject(R.id.fg_shenpi3_yhmoney1)
    private TextView textJE1;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The cast assumes the host is GouYouDaiBanShenHeActivity; any other host throws
        // ClassCastException here.
        context = (GouYouDaiBanShenHeActivity) getActivity();
        // initData must come before initView, since it sets action, which initView reads.
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Agree path: the volume must be present, numeric and within the form's minimum
                // and maximum before anything is sent.
                String volume = editXGSL.getText().toString().trim();
                if (TextUtils.isEmpty(volume)) {
                    ToastUtils.show(getActivity(), "请填写购油量");
                    return;
                }
                double volumeValue;
                try {
                    // Example: "abc" throws NumberFormatException and shows the correct-volume
                    // toast, while "12.5" parses to 12.5.
                    volumeValue = Double.parseDouble(volume);
                } catch (NumberFormatException e) {
                    ToastUtils.show(getActivity(), "请填写正确的购油量");
                    return;
                }
                // With a minimum of 100 and a maximum of 500, 50 stops here, 600 stops at the next
                // check and 200 passes both; the bounds themselves are allowed.
                if (volumeValue < context.mForm.getData().getBuy_min_volume()) {
                    ToastUtils.show(getActivity(), "购油量不可以小于最低购油量");
                    return;
                }
                if (volumeValue > context.mForm.getData().getBuy_max_volume()) {
                    ToastUtils.show(getActivity(), "购油量不可以高于最高购油量");
                    return;
                }
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    // An empty opinion is filled with the agree button's label, so an agree
                    // request never carries empty content.
                    textYijian.setText(mButtonOk.getText().toString());
                }

                // Action 1 is agree; the coupon id is sent empty on this path.
                request(toJson(textYijian.getText().toString().trim(), editXGSL.getText().toString().trim(), ""), 1);
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Disagree needs a typed reason; unlike agree, the volume is not checked and is
                // sent as typed.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                // Action 2, with coupon id "0".
                request(toJson(textYijian.getText().toString().trim(), editXGSL.getText().toString().trim(), "0"), 2);
            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                // Action 3 is revoke, also with coupon id "0"; it needs a typed reason just as
                // disagree does.
                request(toJson(textYijian.getText().toString().trim(), editXGSL.getText().toString().trim(), "0"), 3);
            }
        });

        layoutYHQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SelectYouHuiQuanActivity.class);
                // The order id is passed so the picker is tied to this order.
                intent.putExtra("order_id", context.orderId);
                // YHQ is the request code matched in onActivityResult.
                startActivityForResult(intent, ActivitySign.Result.YHQ);
            }
        });
    }


    private void initView() {
        // Index 0 controls agree, 1 disagree and 2 revoke; hidden buttons take no space.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }


    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
        // The oil price appears twice: here with the yuan suffix, and bare in textYPDJ.
        textJE.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getOil_price() + "") + "元");
        textYPDJ.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getOil_price() + ""));//油品单价
        textGMSL.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getBuy_volume() + ""));//购油数量
        // The editable volume starts at the current purchase volume, so agreeing without edits
        // resubmits that same value.
        editXGSL.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getBuy_volume() + ""));//修改的数量
        // Order types 11 and 12 switch the three unit labels to yuan per litre and litres; other
        // types keep the layout's labels and pass the edit box to EdittextUtils.to3 instead.
        if (context.orderType == 11 || context.orderType == 12) {
            textDW1.setText("元/升");
            textDW2.setText("升");
            textDW3.setText("升");
        } else {
            EdittextUtils.to3(editXGSL);
        }
    }


    /**
     * Posts one approval decision; josn is the string from toJson and action is 1, 2 or 3 from the
     * buttons.
     */
    private void request(String josn, int action) {
        HashMap<String, Object> map = new HashMap<>();
        // order_type 1 and form_id 8 are fixed for this form; the remaining ids come from the
        // host.
        map.put("order_type", 1);
        map.put("form_id", 8);
        map.put("order_id", context.orderId);
        map.put("job_id", context.jobId);
        map.put("approve_id", context.approveId);
        map.put("level_id", context.levelId);
        map.put("action", action);
        map.put("data", josn);
        // Only success is handled here; any failure handling belongs to SpotsCallback.
        okHttpHelper.post(Contants.API.APPROVE, map, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String response, Approve approve) throws IOException {
                // Lists are refreshed before the host closes, so the screens returned to show the
                // new state.
                refresh();
                ToastUtils.show(context, approve.getStatus().getMessage());
                // The fragment may be detached by the time the response arrives, so the host is
                // finished only while it is still attached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Example: toJson("ok", "200", "0") gives an object with content "ok", volume "200" and
     * coupon_id "0". If a put throws, the trace is printed and the fields put so far are still
     * returned.
     */
    private String toJson(String content, String volume, String ids) {
        JSONObject object = new JSONObject();
        try {
            object.put("content", content);
            object.put("volume", volume);
            object.put("coupon_id", ids);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }


    /**
     * Either list holder in SHApplication may be null; each is refreshed only when set.
     */
    private void refresh() {
        if (SHApplication.getInstance().mGouYouFragment != null) {
            //刷新购油列表
            SHApplication.getInstance().mGouYouFragment.refresh();
        }
        if (SHApplication.getInstance().mToExamineActivity != null) {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the coupon request code with RESULT_OK is handled; a cancelled picker leaves the
        // earlier coupon and labels unchanged.
        if (requestCode == ActivitySign.Result.YHQ && resultCode == Activity.RESULT_OK) {
            Bundle bundle = data.getExtras();
            // The picked coupon arrives as a Serializable under the key "coupon".
            keYongYouHuiQuan = (KeYongYouHuiQuan) bundle.getSerializable("coupon");
            // Example: an amount of 50 shows 每吨优惠 ￥50元 here and -50 in textJE1, which is then made
            // visible.
            textYHJE.setText("每吨优惠 ￥" + keYongYouHuiQuan.getAmount() + "元");
            textJE1.setText("-" + keYongYouHuiQuan.getAmount());
            textJE1.setVisibility(View.VISIBLE);
        }
    }
}
