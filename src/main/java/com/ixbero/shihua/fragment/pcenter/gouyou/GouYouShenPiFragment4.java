/*
 * Renders the bargaining step of an order approval, where the approver may change the unit price
 * and the quantity. On init it copies the order data from the hosting activity into read-only
 * labels and editable fields, sets the units and coupon row, and picks the visible buttons from
 * the host's action value. Submit checks the new price against the current and maximum prices and
 * the quantity against the volume limits, then posts old and new values with action 1. Not Ok and
 * Revoke post only a reason with codes 2 and 3. Success refreshes the list screens held on the
 * application singleton and closes the activity.
 */
package com.ixbero.shihua.fragment.pcenter.gouyou;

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
import com.ixbero.shihua.activity.pcenter.gouyou.shenpi.GouYouDaiBanShenHeActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.fragment.helper.BaseFragment;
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

@ContentView(R.layout.fragment_gouyou_shenpi4)
public class GouYouShenPiFragment4 extends BaseFragment {
    /**
     * Fields are filled by the xUtils inject call in createView and stay null until it runs.
     */
    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi_yhll)
    private LinearLayout linearLayout;
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;
    @ViewInject(R.id.fg_shenpi_ypdj)
    private TextView textYPDJ;
    @ViewInject(R.id.fg_shenpi_ysjg)
    private TextView textYSJG;
    @ViewInject(R.id.fg_shenpi_yhq)
    private TextView textYHQ;
    @ViewInject(R.id.fg_shenpi_zzdj)
    private TextView textZZDJ;
    @ViewInject(R.id.fg_shenpi_xgjg)
    private EditText editXGJG;
    @ViewInject(R.id.fg_shenpi_gmsl)
    private TextView textGMSL;
    @ViewInject(R.id.fg_shenpi_xgsl)
    private EditText editXGSL;
    @ViewInject(R.id.fg_shenpi2_yijian)
    private EditText editYJ;

    /**
     * The six unit labels switch to litre units for order types 11 and 12. Otherwise they keep the
     * layout's text.
     */
    @ViewInject(R.id.fg_shenpi4_dw1)
    private TextView textDW1;
    @ViewInject(R.id.fg_shenpi4_dw2)
    private TextView textDW2;
    @ViewInject(R.id.fg_shenpi4_dw3)
    private TextView textDW3;
    @ViewInject(R.id.fg_shenpi4_dw4)
    private TextView textDW4;
    @ViewInject(R.id.fg_shenpi4_dw5)
    private TextView textDW5;
    @ViewInject(R.id.fg_shenpi4_dw6)
    private TextView textDW6;

    /**
     * Read only by initView to choose the buttons. The codes posted are the handlers' own 1, 2 and
     * 3.
     */
    private int action;
    private GouYouDaiBanShenHeActivity context;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The host must be this activity type, or the cast throws. initData must run before
        // initView because it sets action.
        context = (GouYouDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        // The label is set here before any click, so an empty opinion on submit becomes this text.
        mButtonOk.setText("提交议价");
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editXGJG.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "价格不可以为空");
                    return;
                }
                float xgPrice = new Float(editXGJG.getText().toString().trim());
                // The new price must be above 0 and between the current price and the maximum
                // price, inclusive. With a current price of 5000 and a maximum of 5200, 4900 and
                // 5300 are rejected and 5000 and 5100 pass.
                if (xgPrice <= 0) {
                    ToastUtils.show(getActivity(), "价格必须大于0");
                    return;
                }
                if (xgPrice < context.mForm.getData().getOil_price()) {
                    ToastUtils.show(getActivity(), "价格不可以小于当前价格");
                    return;
                }
                if (xgPrice > context.mForm.getData().getOil_max_price()) {
                    ToastUtils.show(getActivity(), "价格不可以高于最高价");
                    return;
                }
                if (TextUtils.isEmpty(editXGSL.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写数量");
                    return;
                }
                double ds;
                try {
                    ds = Double.parseDouble(editXGSL.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.show(getActivity(), "请填写正确的数量");
                    return;
                }

                // Both volume bounds are inclusive, and each error message includes the limit that
                // was broken.
                if (ds > context.mForm.getData().getBuy_max_volume()) {
                    ToastUtils.show(getActivity(), "数量不可以大于" + context.mForm.getData().getBuy_max_volume() + "吨");
                    return;
                }
                if (ds < context.mForm.getData().getBuy_min_volume()) {
                    ToastUtils.show(getActivity(), "数量不可以小于" + context.mForm.getData().getBuy_min_volume() + "吨");
                    return;
                }
                if (TextUtils.isEmpty(editYJ.getText().toString().trim())) {
                    editYJ.setText(mButtonOk.getText().toString());
                }
                // Old values come from the form and new values from the inputs. The new ones are
                // converted with plain string concatenation, so a float price of 5100 is sent as
                // "5100.0" and a quantity of 20 as "20.0".
                request(toJson(context.mForm.getData().getOil_price() + "",
                        context.mForm.getData().getBuy_volume() + "",
                        xgPrice + "",
                        ds + "",
                        editYJ.getText().toString().trim()),1);
            }
        });

        //不同意
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editYJ.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                // Rejecting sends the old values with empty new price and quantity, and requires
                // only a reason.
                request(toJson(context.mForm.getData().getOil_price() + "",
                        context.mForm.getData().getBuy_volume() + "",
                        "", "",
                        editYJ.getText().toString().trim()),2);
            }
        });
        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editYJ.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                request(toJson(context.mForm.getData().getOil_price() + "",
                        context.mForm.getData().getBuy_volume() + "",
                        "", "",
                        editYJ.getText().toString().trim()),3);
            }
        });

    }

    /**
     * isShow is asked with indexes 0, 1 and 2 for Ok, Not Ok and Revoke.
     */
    private void initView() {
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);

    }

    private void initData() {
        this.action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
        textYPDJ.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getOil_price() + ""));
        // The editable fields start at the current price and volume, so an unchanged submit still
        // passes the range checks if the current values lie within the limits.
        editXGJG.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getOil_price() + ""));
        textGMSL.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getBuy_volume() + ""));
        editXGSL.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getBuy_volume() + ""));
        // Without coupon text the breakdown row is hidden. With coupon text it shows the original
        // price, the coupon and the resulting price.
        if (TextUtils.isEmpty(context.mForm.getData().getCoupon_info())) {
            linearLayout.setVisibility(View.GONE);
        } else {
            textYSJG.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getOrigin_oil_price()+""));
            textYHQ.setText(context.mForm.getData().getCoupon_info());
            textZZDJ.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getOil_price()+""));
        }
        // A coupon locks the quantity field against touch focus. Without one, the field is
        // explicitly made focusable again.
        if (!TextUtils.isEmpty(context.mForm.getData().getCoupon_info())) {
            editXGSL.setFocusableInTouchMode(false);
            editXGSL.clearFocus();
        } else {
            editXGSL.setFocusableInTouchMode(true);
        }

        if (context.orderType == 11 || context.orderType == 12) {
            textDW4.setText("元/升");
            textDW1.setText("元/升");
            textDW2.setText("升");
            textDW3.setText("元/升");
            textDW5.setText("升");
            textDW6.setText("升");
        } else {
            // For other order types, the quantity and price fields are passed through to3 and to2.
            EdittextUtils.to3(editXGSL);
            EdittextUtils.to2(editXGJG);
        }
    }


    /**
     * Same request shape as the form-3 step but with form_id 4. On success it refreshes the other
     * screens, shows the server message and finishes the activity if it is still attached.
     */
    private void request(String data, int action) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_type", 1);
        map.put("order_id", context.orderId);
        map.put("job_id", context.jobId);
        map.put("form_id", 4);
        map.put("approve_id", context.approveId);
        map.put("level_id", context.levelId);
        map.put("action", action);
        map.put("data", data);
        okHttpHelper.post(Contants.API.APPROVE, map, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String response, Approve approve) throws IOException {
                refresh();
                ToastUtils.show(context, approve.getStatus().getMessage());
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });
    }

    /**
     * Every value is stored as a string under fixed keys. The catch only logs, so the returned
     * string is the JSON built so far.
     */
    private String toJson(String oldPrice, String oldSl, String newPrice, String newSl, String content) {
        JSONObject js = new JSONObject();
        try {
            js.put("old_oil_price", oldPrice);
            js.put("old_buy_volume", oldSl);
            js.put("new_oil_price", newPrice);
            js.put("new_buy_volume", newSl);
            js.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return js.toString();
    }

    /**
     * The two screens on the application singleton are refreshed only when present, since either
     * may be null.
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
