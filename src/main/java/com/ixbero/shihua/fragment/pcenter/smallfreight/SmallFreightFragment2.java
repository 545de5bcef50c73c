/*
 * Approval screen for a small-freight form that also lists gas stations with editable estimated
 * distances, plus the carrier companies. initData builds one row per pay-list entry into
 * linearLayoutYK and binds the carrier list to a RecyclerView. Approving reads up to three
 * distances back from those rows and sends them with the opinion. Reject and revoke require an
 * opinion and send empty distances. Every request goes to the approve endpoint with form_id fixed
 * at 2, and a successful reply is toasted and closes the host activity.
 */
package com.ixbero.shihua.fragment.pcenter.smallfreight;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.smallfreight.shenpi.SmallFreightDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.ShenHeCYSAdapter;
import com.ixbero.shihua.adapter.ShenHeYouKuAdapter;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.bean.YikuForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_smallfreight2)
public class SmallFreightFragment2 extends BaseFragment {
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;

    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;

    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;

    @ViewInject(R.id.fg_shenpi_rlv_cys)
    private RecyclerView mRecyclerViewCYS;

    @ViewInject(R.id.fg_shenpi_rlv_yk)
    private RecyclerView mRecyclerViewYK;

    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;

    @ViewInject(R.id.fg_shenpi_yijian)
    private EditText textYijian;

    @ViewInject(R.id.fg_shenpi_yk_ll)
    private LinearLayout linearLayoutYK;

    private SmallFreightDaiBanShenHeActivity context;
    /**
     * Holds the distances read on the last approve click, one slot each for the JSON fields
     * guess_distance, guess_distance2 and guess_distance3; a slot with no matching row stays null.
     */
    private String[] juli = new String[3];

    /**
     * Copied from the host and used only to pick which buttons are visible.
     */
    private int action;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // This must run first, because initData reads the host's form to build the rows.
        context = (SmallFreightDaiBanShenHeActivity) getActivity();
        initData();
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //判断是否填写意见
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    // An empty opinion does not block approval; the button caption becomes the
                    // content.
                    textYijian.setText(mButtonOk.getText().toString());
                }
                // Every child of linearLayoutYK is a row added by initYK1, so each one holds an
                // item_shenhe_youku_juli field. Row i fills slot i, for as many rows as there are slots.
                int childCount = linearLayoutYK.getChildCount();

                for (int i = 0; i < childCount && i < juli.length; i++) {
                    EditText juli1 = (EditText) linearLayoutYK.getChildAt(i).findViewById(R.id.item_shenhe_youku_juli);
                    // Rows beyond the third are ignored. With two rows, slot 2 keeps null and
                    // JSONObject.put drops that key, so guess_distance3 is absent from the body.
                    juli[i] = juli1.getText().toString().trim();
                }

                // Action 1 is approve; for example, opinion "同意" with distances 12 and 30 gives
                // {"content":"同意","guess_distance":"12","guess_distance2":"30"}.
                request(toJson(textYijian.getText().toString().trim(), juli[0], juli[1], juli[2]), 1);
            }
        });

        mButtonNotOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写不同意的理由");
                    return;
                }
                // Rejecting requires a reason and is sent as action 2; the distance fields go as
                // empty strings rather than being omitted.
                request(toJson(textYijian.getText().toString().trim(), "", "", ""), 2);
            }
        });

        mButtonCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (TextUtils.isEmpty(textYijian.getText().toString().trim())) {
                    ToastUtils.show(getActivity(), "请填写撤销订单的理由");
                    return;
                }
                // Revoke is action 3, with the same empty distances.
                request(toJson(textYijian.getText().toString().trim(), "", "", ""), 3);
            }
        });
    }

    private void initView() {
        // Indexes 0, 1 and 2 map to approve, reject and revoke; isShow decides each one from the
        // host action, and GONE removes the button from the layout.
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());

        //拿到需要渲染的指定内容，做相应的渲染
        initYK1(context.mForm.getData().getPay_list());
        // The carriers are a plain string list shown through ShenHeCYSAdapter.
        initCYS(context.mForm.getData().getTrans_companys());

    }

    private void initYK1(List<YikuForm.DataBean.PayListBean> data) {
        // A null pay list adds no rows; an approve request then carries no distance keys, since
        // every slot is still null.
        if (data == null) {
            return;
        }
        for (int i = 0; i < data.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.item_shenhe_youku, null);
            TextView mName = (TextView) view.findViewById(R.id.item_shenhe_youku_name);
            // Labels are numbered from 1, so the third entry reads 加油站3.
            mName.setText("加油站" + (i + 1));
            TextView name = (TextView) view.findViewById(R.id.item_shenhe_youku_name1);
            name.setText(data.get(i).getPay_name());
            EditText juli = (EditText) view.findViewById(R.id.item_shenhe_youku_juli);
            // The distance field starts out with the entry's pay_id value.
            juli.setText(data.get(i).getPay_id());
            // When is_modify is "0" the field cannot take touch focus, so its value is effectively
            // read-only; any other value leaves it editable.
            if (context.mForm.getData().getIs_modify().equals("0")) {
                juli.setFocusableInTouchMode(false);
                juli.clearFocus();
            }
            // Rows are appended in list order, which the approve handler relies on to map row i to
            // slot i.
            linearLayoutYK.addView(view);
        }
    }

    private void initCYS(List<String> data) {
        ShenHeCYSAdapter mAdapter = new ShenHeCYSAdapter(getActivity(), R.layout.item_shenhe_cys, data);

        // setHasFixedSize tells RecyclerView that adapter changes will not alter its own size.
        mRecyclerViewCYS.setHasFixedSize(true);
        mRecyclerViewCYS.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerViewCYS.setAdapter(mAdapter);
    }

    private void initYK(List<YikuForm.DataBean.PayListBean> data) {
        ShenHeYouKuAdapter mAdapter = new ShenHeYouKuAdapter(getActivity(), R.layout.item_shenhe_youku, data);

        mRecyclerViewYK.setHasFixedSize(true);
        mRecyclerViewYK.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerViewYK.setAdapter(mAdapter);
    }

    /**
     * 提交审批操作
     */
    private void request(final String data, final int action) {
        // Same body as the other approval screen, except that form_id is always 2 instead of being
        // taken from the form.
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_type", 14);
        params.put("form_id", 2);
        params.put("order_id", context.orderId);
        params.put("job_id", context.jobId);
        params.put("approve_id", context.approveId);
        params.put("level_id", context.levelId);
        params.put("action", action);
        params.put("data", data);

        okHttpHelper.post(Contants.API.APPROVE, params, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String response, Approve approve) throws IOException {
                ToastUtils.show(SmallFreightFragment2.this.context, approve.getStatus().getMessage());
                // Finish only while the fragment is still attached, since the reply can arrive
                // after it has detached.
                if (getActivity() != null) {
                    getActivity().finish();
                }
            }
        });

    }

    /**
     * Writes all four keys, but a null distance removes its key instead of storing it; a
     * JSONException is only logged.
     */
    private String toJson(String content, String juli1, String juli2, String juli3) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("content", content);
            jsonObject.put("guess_distance", juli1);
            jsonObject.put("guess_distance2", juli2);
            jsonObject.put("guess_distance3", juli3);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jsonObject.toString();
    }
}
