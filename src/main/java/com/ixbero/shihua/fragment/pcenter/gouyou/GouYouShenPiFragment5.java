/*
 * Shows one approval step for an order and sends the approver's decision to the server. init()
 * casts the host activity and copies its action, form data and ids into the screen. It then wires
 * three decision buttons and a coupon picker. The approve button and the coupon picker both check
 * the edited volume against the form's minimum and maximum. Every decision is sent through
 * request() as a JSON string built by toJson(). A coupon choice comes back through
 * onActivityResult and is dropped again whenever the volume text changes.
 */
package com.ixbero.shihua.fragment.pcenter.gouyou;

import android.app.Activity;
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

@ContentView(R.layout.fragment_gouyou_shenpi5)
public class GouYouShenPiFragment5 extends BaseFragment {

    /**
     * Host activity, set in init(). It supplies mForm, action, orderId, jobId, approveId, levelId
     * and orderType, so this fragment only works inside GouYouDaiBanShenHeActivity; any other host
     * makes the cast throw ClassCastException.
     */
    private GouYouDaiBanShenHeActivity context;

    @ViewInject(R.id.fg_shenpi3_money)
    private TextView textJE;
    @ViewInject(R.id.fg_shenpi3_ypdj)
    private TextView textYPDJ;
    @ViewInject(R.id.fg_shenpi3_gysl)
    private TextView textGMSL;
    @ViewInject(R.id.fg_shenpi3_xgsl)
    private EditText editXGSL;
    @ViewInject(R.id.fg_shenpi3_yijian)
    private EditText textYijian;
    @ViewInject(R.id.fg_shenpi3_caozuo)
    private TextView textCZ;


    @ViewInject(R.id.fg_shenpi3_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi3_not_ok)
    private Button mButtonNotOk;

    @ViewInject(R.id.fg_shenpi3_chexiao)
    private Button mButtonCx;

    /**
     * Copied from the host in initData(); initView() then reads it to decide which decision
     * buttons appear.
     */
    private int action;

    @ViewInject(R.id.fg_shenpi3_youhuiquan)
    private LinearLayout layoutYHQ;

    @ViewInject(R.id.fg_shenpi3_yhmoney)
    private TextView textYHJE;//优惠券的金额

    @ViewInject(R.id.fg_shenpi3_yhmoney1)
    private TextView textJE1;//优惠后的金额

    @ViewInject(R.id.fg_shenpi5_dw1)
    private TextView textDW1;//单位

    @ViewInject(R.id.fg_shenpi5_dw2)
    private TextView textDW2;//单位

    @ViewInject(R.id.fg_shenpi5_dw3)
    private TextView textDW3;//单位

    /**
     * Written only by the coupon-row click handler, after the volume passes validation, and sent
     * to the coupon picker as the "volume" extra.
     */
    private String volume;

    /**
     * Coupon returned by the picker; null until one is chosen and set back to null when the volume
     * text is edited.
     */
    private KeYongYouHuiQuan keYongYouHuiQuan;
    /**
     * Set to true on the first coupon selection and never cleared in this fragment, so from then
     * on every volume edit resets the coupon display.
     */
    private boolean isSelectedQ;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils injects the @ViewInject fields here; none of them may be touched before this
        // returns.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Order matters: initView() needs the action that initData() copies, and listeners are
        // attached last so the prefilled volume text does not fire the TextWatcher.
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

            @Override
            public void afterTextChanged(Editable s) {
                // 购油量改变后，已选的优惠券作废
                if (isSelectedQ){
                    // Puts the coupon row back to its prompt and clears the discount line, so a
                    // coupon priced for the old volume is never submitted with a new one.
                    textYHJE.setText("选择优惠券");
                    textJE1.setText("");
                    keYongYouHuiQuan = null;
                }
            }
        });

        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {



                String s = editXGSL.getText().toString().trim();
                if (!TextUtils.isEmpty(s)) {

                        // isNumber rejects text Double cannot parse, e.g. "12a"; "12.5" passes to
                        // the range checks.
                        if (!isNumber(s)) {
                            ToastUtils.show(getActivity(), "请填写购油量");
                            return;
                        }

                        // Worked example: with buy_min_volume 1000 and buy_max_volume 5000, "500"
                        // stops here, "6000" stops at the next check and "3000" goes on to submit.
                        if (new Double(s) < context.mForm.getData().getBuy_min_volume()) {//不可以小于最低购油量
                            ToastUtils.show(getActivity(), "购油量不可以小于最低购油量");
                            return;
                        }

                        if (new Double(s)> context.mForm.getData().getBuy_max_volume()){//不可以大于最大购油量
                            ToastUtils.show(getActivity(), "购油量不可以高于最高购油量");
                            return;
                        }



                    if (TextUtils.isEmpty(textYijian.getText().toString().trim())) { // 审批意见
                        // An empty approval comment is filled with the approve button's own label,
                        // so the approve action always sends non-empty content.
                        textYijian.setText(mButtonOk.getText().toString());
                    }

                    // coupon_id is the chosen coupon's id as a string, or an empty string when
                    // none is selected.
                    String data = toJson(textYijian.getText().toString().trim(), editXGSL.getText().toString().trim()
                            ,keYongYouHuiQuan!=null?keYongYouHuiQuan.getCoupon_id()+"":"" );

                    request(data, 1); // 通过>提交1
                } else {
                    ToastUtils.show(getActivity(), "请填写购油量");
                }
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 没有填写备注
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) { // 审批意见
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                } else {

                    // Rejection needs only a reason; the volume is sent as typed, without the
                    // range checks, and coupon_id is always "0".
                    String data = toJson(textYijian.getText().toString().trim(), editXGSL.getText().toString().trim(),"0");
                    request(data, 2); // 不同意>提交2
                }
            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 没有填写备注
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) { // 审批意见
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                } else {

                    // Revocation follows the same rules as rejection but sends action 3.
                    String data = toJson(textYijian.getText().toString().trim(), editXGSL.getText().toString().trim(),"0");
                    request(data, 3); // 撤销>提交3
                }
            }
        });



        layoutYHQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Runs the same empty, numeric and range checks as the approve button before
                // opening the coupon picker.
                volume = editXGSL.getText().toString().trim();

                if (TextUtils.isEmpty(volume)) {
                    ToastUtils.show(getActivity(),"请填写购油量");
                    return;
                }

                if (!isNumber(volume)) {
                    ToastUtils.show(getActivity(), "请填写购油量");
                    return;
                }

                if (new Double(volume) < context.mForm.getData().getBuy_min_volume()) {//不可以小于最低购油量
                    ToastUtils.show(getActivity(), "购油量不可以小于最低购油量");
                    return;
                }

                if (new Double(volume) > context.mForm.getData().getBuy_max_volume()) {//不可以大于最大购油量
                    ToastUtils.show(getActivity(), "购油量不可以高于最高购油量");
                    return;
                }

                // The picker receives the order id and the validated volume; its result arrives in
                // onActivityResult.
                Intent intent = new Intent(getActivity(), SelectYouHuiQuanActivity.class);
                intent.putExtra("order_id",context.orderId);
                intent.putExtra("volume",volume);
                // YHQ must match the request code checked in onActivityResult.
                startActivityForResult(intent,ActivitySign.Result.YHQ);
            }
        });

    }

    private void initView() {

        // isShow is called with indexes 0, 1 and 2 for approve, reject and revoke, and each button
        // is hidden when it returns false.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
        // Both the money field and the unit-price field show the oil price, passed through
        // FloatUtil.subZeroAndDot; the money field adds the currency unit.
        textJE.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getOil_price()+"")+"元");
        textYPDJ.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getOil_price()+""));
        textGMSL.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getBuy_volume()+""));
        editXGSL.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getBuy_volume()+""));
        // Moves the cursor to the end of the prefilled volume, using the length of the same
        // formatted string.
        editXGSL.setSelection(FloatUtil.subZeroAndDot(context.mForm.getData().getBuy_volume()+"").length());

        // Order types 11 and 12 get per-litre unit labels. Other types keep the layout's labels
        // and have EdittextUtils.to3 applied to the volume field.
        if (context.orderType == 11 || context.orderType == 12) {
            textDW1.setText("元/升");
            textDW2.setText("升");
            textDW3.setText("升");
        }else {
            EdittextUtils.to3(editXGSL);
        }
    }

    /**
     * data 是数据，type 是审批动作
     */

    private void request(String data, int type) {
        // Every request carries fixed order_type 1 and form_id 5, the host's ids, the decision
        // code (1 approve, 2 reject, 3 revoke) and the JSON payload.
        final HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("order_type", 1);
        params.put("form_id", 5);
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", type);
        params.put("data",data);

        // SpotsCallback is built with the current activity. Only onSuccess is overridden here.
        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String url, Approve response) throws IOException {
                refresh();
                ToastUtils.show(context, response.getStatus().getMessage());
                // The fragment can be detached by the time the response arrives, so the host is
                // finished only while getActivity() still returns it.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Counts any string Double.parseDouble accepts as a number; callers pass trimmed text.
     */
    private boolean isNumber(String s) {
        try {
            Double.parseDouble(s);
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Builds a payload like {"content":"ok","volume":"3000","coupon_id":"12"}, with every value
     * stored as a string. A JSONException is only printed, and whatever keys were already put are
     * still returned.
     */
    private String toJson(String yijian, String gouyouliang,String quanid) {

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", yijian);
            jsonObject.put("volume", gouyouliang);
            jsonObject.put("coupon_id", quanid);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * 刷新我的或审批
     */
    private void refresh() {
        // Both refresh targets are held on the application object and may be null, so each is
        // refreshed only when it is present.
        if (SHApplication.getInstance().mGouYouFragment != null) {
            SHApplication.getInstance().mGouYouFragment.refresh();
        }
        if (SHApplication.getInstance().mToExamineActivity != null) {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Any other request code, or a cancelled picker, leaves the current coupon state
        // unchanged.
        if (requestCode == ActivitySign.Result.YHQ) {
            if (resultCode == Activity.RESULT_OK) {
                isSelectedQ = true;
                // Relies on the result intent carrying a Serializable KeYongYouHuiQuan under
                // "coupon".
                Bundle extras = data.getExtras();

                keYongYouHuiQuan = (KeYongYouHuiQuan) extras.getSerializable("coupon");
                // The discount is labelled per litre for order types 11 and 12 and per ton for all
                // others, matching the unit labels set in initData().
                if (context.orderType == 11 || context.orderType == 12) {
                    textYHJE.setText("每升优惠 ￥"+keYongYouHuiQuan.getAmount()+"元");
                }else {
                    textYHJE.setText("每吨优惠 ￥"+keYongYouHuiQuan.getAmount()+"元");
                }

                // Shows the coupon amount as a deduction, e.g. an amount of 50 displays "-50元";
                // the view is made visible because the layout may start it hidden.
                textJE1.setText("-"+keYongYouHuiQuan.getAmount()+"元");
                textJE1.setVisibility(View.VISIBLE);
            }
        }
    }
}
