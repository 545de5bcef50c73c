/*
 * Renders an approval form from data that YunFeiDaiBanShenHeActivity already holds: the operation
 * name, one editable row per pay-list entry and a list of companies. The user can then approve,
 * disagree or revoke. init fills the injected views, so it runs after createView. initData must
 * come before initView, because button visibility depends on the action copied from the host. Each
 * button builds a JSON payload with toJson and posts it through request. On success, request
 * refreshes the screens registered on SHApplication and closes the host.
 */
package com.ixbero.shihua.fragment.pcenter.yunfei;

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
import com.ixbero.shihua.activity.pcenter.yunfei.shenpi.YunFeiDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.ShenHeCYSAdapter;
import com.ixbero.shihua.adapter.ShenHeYouKuAdapter;
import com.ixbero.shihua.application.SHApplication;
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

@ContentView(R.layout.fragment_yiku_shenpi2)
public class YunFeiShenheFragment2 extends BaseFragment {

    /**
     * Copied from the host in initData, then passed to isShow with indexes 0, 1 and 2 to decide
     * which of the three buttons appear.
     */
    private int action;
    private YunFeiDaiBanShenHeActivity context;
    /**
     * Holds the distance text read from at most the first three rows on each approve click. A slot
     * with no matching row keeps its earlier value, which is null before any click.
     */
    private String juli[] = new String[3];

    @ViewInject(R.id.fg_shenpi_chexiao)
    private Button mButtonCx;
    @ViewInject(R.id.fg_shenpi_not_ok)
    private Button mButtonNotOk;
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    @ViewInject(R.id.fg_shenpi_caozuo)
    private TextView textCZ;
    @ViewInject(R.id.fg_shenpi_yk_ll)
    private LinearLayout linearLayoutYK;
    @ViewInject(R.id.fg_shenpi_yijian)
    private EditText textYijian;
    @ViewInject(R.id.fg_shenpi_rlv_yk)
    private RecyclerView mRecyclerViewYK;
    @ViewInject(R.id.fg_shenpi_rlv_cys)
    private RecyclerView mRecyclerViewCYS;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The cast requires the host to be YunFeiDaiBanShenHeActivity, because initData reads that
        // activity's public fields directly.
        context = (YunFeiDaiBanShenHeActivity) getActivity();
        initData();
        // initView comes last among the data steps, since before initData runs, action still holds
        // its default 0.
        initView();
        initLisener();
    }

    private void initLisener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty comment on approval is replaced by the approve button's own label, so
                // content is never blank. The other two buttons instead stop and ask for a typed
                // reason.
                if (TextUtils.isEmpty(textYijian.getText().toString().trim()))
                    textYijian.setText(mButtonOk.getText().toString());
                int childCount = linearLayoutYK.getChildCount();
                // Both bounds matter, because the container may hold more rows than the three
                // slots, or fewer. With two rows, juli[2] is left untouched and sent as it is.
                for (int i = 0; i < childCount && i < juli.length; i++) {
                    View view = linearLayoutYK.getChildAt(i);
                    EditText editText = ((EditText) view.findViewById(R.id.item_shenhe_youku_juli));
                    String juliStr = editText.getText().toString().trim();
                    juli[i] = juliStr;
                }
                // Action code 1 is sent only by this button. The disagree and revoke buttons below
                // send 2 and 3, always with empty distances.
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
                request(toJson(textYijian.getText().toString().trim(), "", "", ""), 3);
            }
        });
    }

    private void initView() {
        mButtonOk.setVisibility(isShow(action, 0) ? View.VISIBLE : View.GONE);
        mButtonNotOk.setVisibility(isShow(action, 1) ? View.VISIBLE : View.GONE);
        mButtonCx.setVisibility(isShow(action, 2) ? View.VISIBLE : View.GONE);
    }

    private void initData() {
        // Reads the host's mForm and action directly, so the host must have them loaded before
        // this fragment's init. A null pay list leaves the row container empty.
        action = context.action;
        textCZ.setText(context.mForm.getData().getJob_name());
        initYK1(context.mForm.getData().getPay_list());
        initCYS(context.mForm.getData().getTrans_companys());
    }

    private void initYK1(List<YikuForm.DataBean.PayListBean> list) {
        if (list == null)
            return;
        for (int i = 0; i < list.size(); i++) {
            View view = View.inflate(getActivity(), R.layout.item_shenhe_youku, null);
            TextView textName = (TextView) view.findViewById(R.id.item_shenhe_youku_name);
            // Rows are numbered from 1, so the third entry is labelled 采购油库3.
            textName.setText("采购油库" + (i + 1));
            TextView textView1 = (TextView) view.findViewById(R.id.item_shenhe_youku_name1);
            textView1.setText(list.get(i).getPay_name());
            EditText editText = (EditText) view.findViewById(R.id.item_shenhe_youku_juli);
            // The distance field starts out holding the entry's pay id. The approve click sends
            // that value back as a guess distance unless the user edits it.
            editText.setText(list.get(i).getPay_id());
            // When is_modify is "0", the field can no longer gain focus by touch, so the initial
            // value is sent unchanged.
            if (context.mForm.getData().getIs_modify().equals("0")) {
                editText.setFocusableInTouchMode(false);
                editText.clearFocus();
            }
            linearLayoutYK.addView(view);
        }
    }

    private void initCYS(List<String> list) {
        ShenHeCYSAdapter adapter = new ShenHeCYSAdapter(getActivity(), R.layout.item_shenhe_cys, list);
        mRecyclerViewCYS.setHasFixedSize(true);
        mRecyclerViewCYS.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerViewCYS.setAdapter(adapter);
    }

    private void initYK(List<YikuForm.DataBean.PayListBean> list) {
        ShenHeYouKuAdapter adapter = new ShenHeYouKuAdapter(getActivity(), R.layout.item_shenhe_youku, list);
        mRecyclerViewYK.setHasFixedSize(true);
        mRecyclerViewYK.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerViewYK.setAdapter(adapter);
    }

    /**
     * order_type 4 and form_id 2 are fixed for this screen, and the other ids come from the host.
     * action is the button code, and data is the JSON string from toJson.
     */
    private void request(String str, int code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_type", 4);
        map.put("form_id", 2);
        map.put("order_id", context.orderId);
        map.put("job_id", context.jobId);
        map.put("approve_id", context.approveId);
        map.put("level_id", context.levelId);
        map.put("action", code);
        map.put("data", str);
        okHttpHelper.post(Contants.API.APPROVE, map, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String response, Approve approve) throws IOException {
                // The other screens are refreshed before the toast and finish. The null check
                // covers a fragment already detached when the response arrives.
                refresh();
                ToastUtils.show(context, approve.getStatus().getMessage());
                if (getActivity() != null)
                    getActivity().finish();
            }
        });
    }

    /**
     * Both paths return jo.toString(). On a JSONException, the result holds only the keys put
     * before the failure.
     */
    private String toJson(String content, String guess_distance1, String guess_distance2, String guess_distance3) {
        JSONObject jo = new JSONObject();
        try {
            jo.put("content", content);
            jo.put("guess_distance1", guess_distance1);
            jo.put("guess_distance2", guess_distance2);
            jo.put("guess_distance3", guess_distance3);
            return jo.toString();
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return jo.toString();
    }

    /**
     * SHApplication keeps references to a list fragment and a review activity, and each one is
     * refreshed only if it is currently set.
     */
    private void refresh() {
        if (SHApplication.getInstance().mYunFeiFragment != null)
            SHApplication.getInstance().mYunFeiFragment.refresh();
        if (SHApplication.getInstance().mToExamineActivity != null)
            SHApplication.getInstance().mToExamineActivity.refresh();
    }
}
