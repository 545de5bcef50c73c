/*
 * Renders an approval step for an order and sends the approver's decision to the approval API. On
 * init it reads the order data and identifiers from the hosting activity, pre-fills the volume and
 * delivery-number fields, and shows the Ok, Not Ok and Revoke buttons according to the host's
 * action value. Ok validates the volume and number before posting action code 1. Not Ok and Revoke
 * require only a reason and post codes 2 and 3. A successful post refreshes the list screens held
 * on the application singleton and then closes the activity.
 */
package com.ixbero.shihua.fragment.pcenter.gouyou;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

/**
 * The xUtils inject call in createView inflates this layout and fills the annotated fields, so
 * every view field stays null until createView has run.
 */
@ContentView(R.layout.fragment_gouyou_shenpi3)
public class GouYouShenPiFragment3 extends BaseFragment {

    @ViewInject(R.id.fg_shenpi2_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi2_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi2_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi2_chexiao)
    private Button mButtonCx;
    @ViewInject(R.id.fg_shenpi2_order_num)
    private EditText editNum;
    @ViewInject(R.id.fg_shenpi2_sl)
    private EditText editSL;
    @ViewInject(R.id.fg_shenpi2_yijian)
    private EditText editYJ;
    @ViewInject(R.id.fg_shenpi2_dw)
    private TextView textDW;
    /**
     * Copied from the host in initData and used only by initView to pick the visible buttons. The
     * action codes sent to the server are the click handlers' own 1, 2 and 3, not this value.
     */
    private int action;
    private GouYouDaiBanShenHeActivity context;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The host must be this activity type, or the cast throws. All order data and IDs are read
        // from it later.
        this.context = (GouYouDaiBanShenHeActivity) getActivity();
        // initData must run before initView, because it sets the action field that initView reads.
        initData();
        initView();
        initListener();
    }

    private void initData() {
        this.action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
        editSL.setText(FloatUtil.subZeroAndDot(context.mForm.getData().getBuy_volume()+""));
        // When the form already carries a number, it is shown and the field is taken out of touch
        // focus. Otherwise the approver types it in.
        if (!TextUtils.isEmpty(context.mForm.getData().getFy())){
            editNum.setFocusableInTouchMode(false);
            editNum.clearFocus();
            editNum.setText(context.mForm.getData().getFy());
        }
        // Order types 11 and 12 show the litre unit. Every other type keeps the layout's unit and
        // passes the volume field through EdittextUtils.to3 instead.
        if (context.orderType == 11 || context.orderType == 12) {
            textDW.setText("升");
        }else {
            EdittextUtils.to3(editSL);
        }
    }

    private void initView() {
        // isShow is asked with indexes 0, 1 and 2 for Ok, Not Ok and Revoke, which send action
        // codes 1, 2 and 3.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initListener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(editSL.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写开单量");
                    return;
                }
                if (TextUtils.isEmpty(editSL.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写开单量");
                    return;
                }
                double sl;
                try {
                    // Text that is not a valid double, such as "1..2", stops the submit with a
                    // toast.
                    sl = Double.parseDouble(editSL.getText().toString().trim());
                } catch (NumberFormatException e) {
                    ToastUtils.show(getActivity(), "请填写正确的开单量");
                    return;
                }
                // Both bounds are inclusive. With a minimum of 10 and a maximum of 30, "5" and
                // "35" are rejected and "10", "20" and "30" pass.
                if (sl < context.mForm.getData().getBuy_min_volume()) {
                    ToastUtils.show(getActivity(), "开单量不能小于最低开单量");
                    return;
                }
                if (sl > context.mForm.getData().getBuy_max_volume()) {
                    ToastUtils.show(getActivity(), "开单量不能高于最高开单量");
                    return;
                }
                String[] params = getRequestParams();
                // checkParams rejects a blank trimmed number first. request() then checks the
                // untrimmed text, so whitespace-only input never reaches it.
                if (checkParams(params)) {
                    if (request()){
                        // An empty opinion is replaced by the Ok button's label and written back
                        // into the field, so approval never sends empty content.
                        if (TextUtils.isEmpty(editYJ.getText().toString().trim())) {
                            editYJ.setText(mButtonOk.getText().toString());
                        }
                        request(toJson(params[0], params[1], editYJ.getText().toString().trim()),1);
                    }

                }
            }
        });
        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Rejecting checks only the reason. The volume and number are sent as they stand,
                // even if empty.
                String[] params = getRequestParams();
                if (TextUtils.isEmpty(editYJ.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                request(toJson(params[0], params[1], editYJ.getText().toString().trim()),2);
            }
        });

        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] params = getRequestParams();
                if (TextUtils.isEmpty(editYJ.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                request(toJson(params[0], params[1], editYJ.getText().toString().trim()),3);
            }
        });

    }


    private String[] getRequestParams() {
        return new String[]{
                editSL.getText().toString().trim(),
                editNum.getText().toString().trim(),
        };
    }

    /**
     * Sends order_type 1, form_id 3, the host's identifiers, the action code and the JSON data
     * string. Only onSuccess is overridden here. It refreshes the other screens, shows the
     * server's status message and finishes the activity, with a null check because the fragment
     * may already be detached.
     */
    private void request(String data, int action) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_type", 1);
        map.put("form_id", 3);
        map.put("order_id", context.orderId);
        map.put("job_id", context.jobId);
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
     * Tests the raw, untrimmed text, so a value made only of spaces counts as filled.
     */
    private boolean checkOrderNumIsOk(){
        String num = editNum.getText().toString();
        return !TextUtils.isEmpty(num);
    }

    /**
     * Validation only: it sends nothing and returns true when the delivery number is present.
     */
    private boolean request() {
        if (checkOrderNumIsOk()){
            return true;
        }else {
            ToastUtils.show(getActivity(), "外向交货单号不可以为空");
            return false;
        }

    }

    /**
     * Each screen held on the application singleton is null-checked, because it may not be
     * registered at the time this runs.
     */
    private void refresh() {
        if (SHApplication.getInstance().mGouYouFragment != null) {
            SHApplication.getInstance().mGouYouFragment.refresh();
        }
        if (SHApplication.getInstance().mToExamineActivity != null) {
            SHApplication.getInstance().mToExamineActivity.refresh();
        }
    }

    /**
     * All three values go in as strings, for example {"volume":"20","fy":"A1","content":"ok"}.
     * Putting string values under fixed keys does not reach the catch.
     */
    private String toJson(String p1, String p2, String content) {
        JSONObject js = new JSONObject();
        try {
            js.put("volume", p1);
            js.put("fy", p2);
            js.put("content", content);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return js.toString();
    }

    /**
     * Stops at the first empty entry. Index 0 (volume) and index 1 (number) each have their own
     * message, so with "", "" only the volume message appears.
     */
    private boolean checkParams(String[] p) {
        for (int i = 0; i < p.length; i++) {
            if (TextUtils.isEmpty(p[i])) {
                if (i == 0) {
                    ToastUtils.show(getActivity(), "吨数不可以为空");
                } else if (i == 1) {
                    ToastUtils.show(getActivity(), "提油单号不可以为空");
                }
                return false;
            }
        }
        return true;
    }


}
