/*
 * Drives one approval step of a purchase order: it fills the screen from the host activity's
 * loaded form, lets the approver adjust the quantity and pick a coupon, and sends an approve,
 * reject or cancel decision to the server. init runs initData, then initView, then initLisener.
 * The host activity's mForm, action and order identifiers are shared state read throughout. The
 * one-argument request fetches a fresh funds figure for an edited quantity. The two-argument
 * request posts the decision, refreshes other screens held by SHApplication and then closes the
 * activity.
 */
package com.ixbero.shihua.fragment.pcenter.gouyou;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.ixbero.shihua.bean.NewAmount;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.EdittextUtils;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_gouyou_shenpi6)
public class GouYouShenPiFragment6 extends BaseFragment{
    /**
     * Host activity, set in init; every handler reads the form data and order identifiers from it,
     * so the fragment only works inside GouYouDaiBanShenHeActivity.
     */
    private GouYouDaiBanShenHeActivity context;

    @ViewInject(R.id.fg_shenpi3_ok)
    private Button mButtonOk;//审批
    @ViewInject(R.id.fg_shenpi3_not_ok)
    private Button mButtonNotOk;//驳回
    @ViewInject(R.id.fg_shenpi3_chexiao)
    private Button mButtonCx;//撤销

    @ViewInject(R.id.fg_shenpi3_yijian)
	private EditText textYijian;

    @ViewInject(R.id.fg_shenpi3_caozuo)
	private TextView textCZ;

    @ViewInject(R.id.fg_shenpi3_money)
	private TextView textJE;

    @ViewInject(R.id.fg_shenpi3_ypdj)
	private TextView textYPDJ;

    @ViewInject(R.id.fg_shenpi3_gysl)
	private TextView textGMSL;

    /**
     * Editable quantity, pre-filled with the form's buy volume; its text is what gets quoted and
     * submitted.
     */
    @ViewInject(R.id.fg_shenpi3_xgsl)
	private EditText editXGSL;

    /**
     * Shows either the required total or a tap prompt; tapping it requests a recalculated total.
     */
    @ViewInject(R.id.fg_shenpi3_sxzj)
	private TextView textSXZJ;

    @ViewInject(R.id.fg_shenpi3_khzj)
	private TextView textKHZJ;

    @ViewInject(R.id.fg_shenpi3_youhuiquan)
	private LinearLayout layoutYHQ;

    @ViewInject(R.id.fg_shenpi3_yhmoney)
	private TextView textJE1;

    @ViewInject(R.id.fg_shenpi3_yhmoney1)
	private TextView textYHJE;

    @ViewInject(R.id.fg_shenpi6_dw1)
	private TextView textDW1;

    @ViewInject(R.id.fg_shenpi6_dw2)
	private TextView textDW2;

    @ViewInject(R.id.fg_shenpi6_dw3)
	private TextView textDW3;

    @ViewInject(R.id.fg_shenpi6_dw4)
	private TextView textDW4;

    @ViewInject(R.id.fg_shenpi6_dw5)
	private TextView textDW5;

    @ViewInject(R.id.fg_shenpi_yhq)
	private TextView textYHQ;
    @ViewInject(R.id.fg_shenpi_ysjg)
	private TextView textYSJG;
    @ViewInject(R.id.fg_shenpi_zzdj)
	private TextView textZZDJ;
    @ViewInject(R.id.fg_shenpi_yhll)
	private LinearLayout linearLayout;
    @ViewInject(R.id.fg_shenpi3_sxzj_ll)
	private LinearLayout linearLayoutSXZJ;
    @ViewInject(R.id.fg_shenpi3_khzj_ll)
	private LinearLayout linearLayoutKHZJ;

    // 选中的优惠券
    private KeYongYouHuiQuan keYongYouHuiQuan;
    /**
     * Copied from the host in initData and read by initView to decide which of the three buttons
     * are shown.
     */
    private int action;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    /**
     * Order matters: initData must set action before initView reads it. The text watcher is added
     * last, so the initial setText on the quantity field does not replace the loaded total with
     * the tap prompt.
     */
    @Override
    public void init() {
        context = (GouYouDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();

    }

    private void initLisener() {
        editXGSL.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            // Any edit makes the shown total stale, so it is swapped for a prompt until the user
            // taps for a new quote.
            @Override
            public void afterTextChanged(Editable s) {
                textSXZJ.setText("点击查看所需资金");
            }
        });
        // Validates the quantity before asking the server for a new total. Empty or unparsable
        // text such as "." is rejected. With a minimum of 5 and a maximum of 30, an input of 3 or
        // 31 stops here and 12 goes on to request.
        textSXZJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editXGSL.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.show(getActivity(), "请填写购油量");
                    return;
                }
                double volume;
                try {
                    volume = Double.parseDouble(s);
                } catch (NumberFormatException e) {
                    ToastUtils.show(getActivity(), "请填写购油量");
                    return;
                }
                // Bounds come from the loaded form and are inclusive: a value equal to the minimum
                // or maximum passes.
                if (volume < context.mForm.getData().getBuy_min_volume()) {
                    ToastUtils.show(getActivity(),"购油量不可以小于最低购油量");

                    return;
                }
                if (volume > context.mForm.getData().getBuy_max_volume()) {
                    ToastUtils.show(getActivity(),"购油量不可以高于最高购油量");
                    return;
                }
                request(s);
            }
        });
        // Runs the same quantity checks as the quote tap, because approving submits the quantity
        // as entered.
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String s = editXGSL.getText().toString().trim();
                if (TextUtils.isEmpty(s)) {
                    ToastUtils.show(getActivity(), "请填写购油量");
                    return;
                }
                double volume;
                try {
                    volume = Double.parseDouble(s);
                } catch (NumberFormatException e) {
                    ToastUtils.show(getActivity(), "请填写购油量");
                    return;
                }
                if (volume < context.mForm.getData().getBuy_min_volume()) {
                    ToastUtils.show(getActivity(),"购油量不可以小于最低购油量");

                    return;
                }
                if (volume > context.mForm.getData().getBuy_max_volume()) {
                    ToastUtils.show(getActivity(),"购油量不可以高于最高购油量");
                    return;
                }
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {//如果意见为空，则默认意见为按钮文字
                    textYijian.setText(mButtonOk.getText().toString());
                }
                // Sends the trimmed text, not the parsed double. The coupon id is empty when no
                // coupon was picked in this session. Action 1 marks approval.
                request(toJson(textYijian.getText().toString().trim(),editXGSL.getText().toString().trim(), keYongYouHuiQuan != null ? keYongYouHuiQuan.getCoupon_id()+"" : ""),1);
            }
        });
        // Rejection needs a reason but skips quantity validation, so an empty quantity string can
        // be sent; the coupon id is fixed at "0" and the action is 2.
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                request(toJson(textYijian.getText().toString().trim(),editXGSL.getText().toString().trim(), "0"),2);
            }
        });
        // Cancel follows the same path as rejection with action 3.
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                request(toJson(textYijian.getText().toString().trim(),editXGSL.getText().toString().trim(), "0"),3);
            }
        });
        // Opens the coupon picker for this order; the chosen coupon arrives in onActivityResult
        // under request code YHQ.
        layoutYHQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SelectYouHuiQuanActivity.class);
                intent.putExtra("order_id", context.orderId);
                startActivityForResult(intent, ActivitySign.Result.YHQ);
            }
        });

    }

    /**
     * Indexes 0, 1 and 2 decide the approve, reject and cancel buttons in that order.
     */
    private void initView() {
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    /**
     * Copies read-only values from the host's form into the views. Price and quantities go through
     * FloatUtil.subZeroAndDot on their string form.
     */
    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
        textJE.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getOil_price() + "") + "元");
        textYPDJ.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getOil_price() + ""));
        textGMSL.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getBuy_volume() + ""));
        editXGSL.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getBuy_volume() + ""));
        // Puts the cursor at the end of the pre-filled quantity.
        editXGSL.setSelection(FloatUtil.subZeroAndDot(context.mForm.getData().getBuy_volume() + "").length());
        // The price breakdown (original price, coupon text, final price) only appears when the
        // form already carries coupon info.
        if (TextUtils.isEmpty(context.mForm.getData().getCoupon_info())) {
            linearLayout.setVisibility(View.GONE);
        } else {

            textYSJG.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getOrigin_oil_price() + ""));
            textYHQ.setText(context.mForm.getData().getCoupon_info());
            textZZDJ.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getOil_price() +""));

        }

        // When a coupon is already attached, the quantity cannot be focused by touch.
        if (!TextUtils.isEmpty(context.mForm.getData().getCoupon_info())){
            editXGSL.setFocusableInTouchMode(false);
            editXGSL.clearFocus();
        }

        // Order types 11 and 12 show per-litre units. Other types keep the layout's units and get
        // the decimal limit on the quantity field.
        if (context.orderType == 11 || context.orderType == 12) {
            textDW1.setText("元/升");
            textDW2.setText("升");
            textDW3.setText("元/升");
            textDW4.setText("升");
            textDW5.setText("升");

        }else {
            //双精度小数点后不能超过3位
            EdittextUtils.to3(editXGSL);
        }
        // Without a balance, both the required-funds and balance rows are hidden, so the quote tap
        // cannot be reached.
        if (TextUtils.isEmpty(context.mForm.getData().getBalance())) {
            linearLayoutSXZJ.setVisibility(View.GONE);
            linearLayoutKHZJ.setVisibility(View.GONE);
        } else {

            textSXZJ.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getTotal_amount() + ""));
            textKHZJ.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getBalance()));
        }
    }

    /**
     * Submits a decision. Order type 1 and form id 6 are fixed here, and the other identifiers
     * come from the host. The actionType is 1, 2 or 3 from the buttons, and s is the JSON built by
     * toJson.
     */
    private void request(String s,int actionType) {
        HashMap<String, Object> mMaps = new HashMap<String, Object>();
        mMaps.put("order_type", 1);
        mMaps.put("form_id", 6);
        mMaps.put("order_id", context.orderId);
        mMaps.put("job_id", context.jobId);
        mMaps.put("approve_id", context.approveId);
        mMaps.put("level_id", context.levelId);
        mMaps.put("action", actionType);
        mMaps.put("data", s);
        // Nothing runs here on failure; only success refreshes the other screens, shows the server
        // message and closes the host.
        okHttpHelper.post(Contants.API.APPROVE, mMaps, new SpotsCallback<Approve>(getActivity()){
            @Override
            public void onSuccess(String response, Approve approve) throws IOException {
                refresh();
                ToastUtils.show(context, approve.getStatus().getMessage());
                // The activity may already be gone when the response arrives, so it is only
                // finished if still attached.
                if (getActivity() != null)
                    getActivity().finish();
            }
        });
    }

    /**
     * Builds the data payload sent with a decision; all three values are sent as strings. If a put
     * fails, the exception is only printed and the object's contents so far are returned.
     */
    private String toJson(String yijian,String buy_volume,String coupon_id) {
        JSONObject object = new JSONObject();
        try {
            object.put("content", yijian);
            object.put("volume", buy_volume);
            object.put("coupon_id", coupon_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return object.toString();
    }

    //刷新数据
    private void refresh() {
        //刷新购油界面
        if (SHApplication.getInstance().mGouYouFragment != null){
            // Each screen is refreshed only if the application currently holds a reference to it.
            SHApplication.getInstance().mGouYouFragment.refresh();
        }
        //刷新待办审批界面
        if (SHApplication.getInstance().mToExamineActivity != null){
            SHApplication.getInstance().mToExamineActivity.refresh();
        }
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelling the picker leaves any earlier coupon choice in place.
        if (requestCode == ActivitySign.Result.YHQ && resultCode == getActivity().RESULT_OK) {
            // The picker must return the coupon as a Serializable extra under "coupon"; later
            // coupon amounts overwrite the earlier choice.
            keYongYouHuiQuan = (KeYongYouHuiQuan) data.getExtras().getSerializable("coupon");
            // Only the displayed discount and the coupon id sent on approval change; the shown
            // total is not recalculated here.
            textYHJE.setText("每吨优惠 ￥" + keYongYouHuiQuan.getAmount() + "元");
            textJE1.setText("-" + keYongYouHuiQuan.getAmount());
            textJE1.setVisibility(View.VISIBLE);
        }
    }
    /**
     * Quote request used by the required-funds tap; it sends only the order id and the raw
     * quantity text.
     */
    private void request(String s) {
        HashMap<String, Object> mMaps = new HashMap<String, Object>();
        mMaps.put("order_id", context.orderId);
        mMaps.put("new_volume", s);
        okHttpHelper.post(Contants.API.GETCOUNTAMOUNT, mMaps, new SpotsCallback<NewAmount>(getActivity()){
            @Override
            public void onSuccess(String response, NewAmount amount) throws IOException {
                // Replaces the prompt with the server's total as returned, without local
                // formatting.
                textSXZJ.setText(amount.getTotalAmount());
            }
        });
    }
}
