/*
 * Shows the approval history and flow list of an order with order_type 4. The host can be either
 * YunFeiDaiBanShenHeActivity or YunFeiShenHedActivity: init stores it in one of two fields, and
 * the request reads approve_id and order_id from whichever field is set. Each init posts one
 * request to APPROVESTATE, and the response installs a new list adapter.
 */
package com.ixbero.shihua.fragment.pcenter.yunfei;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.yunfei.shenpi.YunFeiDaiBanShenHeActivity;
import com.ixbero.shihua.activity.pcenter.yunfei.shenpied.YunFeiShenHedActivity;
import com.ixbero.shihua.adapter.ShenpiStutesAdapter;
import com.ixbero.shihua.bean.ShenPi;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_tiyou_shenpi_stetus)
public class YunFeishenpiStetusFragment extends BaseFragment {

    private YunFeiDaiBanShenHeActivity context;
    private YunFeiShenHedActivity context1;
    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;
    private ShenpiStutesAdapter mAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Any host that is not YunFeiDaiBanShenHeActivity is cast to YunFeiShenHedActivity, so a
        // host of a third type fails with ClassCastException here.
        if (getActivity() instanceof YunFeiDaiBanShenHeActivity)
            context = (YunFeiDaiBanShenHeActivity) getActivity();
        else
            context1 = (YunFeiShenHedActivity) getActivity();
        initData();
    }

    private void initData() {
        requestShenpiStetusData();
    }

    private void requestShenpiStetusData() {
        HashMap<String, Object> map = new HashMap<>();
        // After init, exactly one of context and context1 is non-null, so the ids always come from
        // the actual host.
        map.put("approve_id", context != null ? context.approveId : context1.approveId);
        map.put("order_type", 4);
        map.put("order_id", context != null ? context.orderId : context1.orderId);
        okHttpHelper.post(Contants.API.APPROVESTATE, map, new SpotsCallback<ShenPi>(getActivity()) {
            @Override

            public void onSuccess(String response, ShenPi shenPi) throws IOException {
                // The history entries and the flow list go to the adapter together, and a fresh
                // adapter replaces the previous one on every response.
                initListViewShenpi(shenPi.getData().getHistory_list(), shenPi.getData().getFlow_list());
            }
        });
    }

    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> list, List<String> approves) {
        mAdapter = new ShenpiStutesAdapter(getContext(), list, approves);
        mListView.setAdapter(mAdapter);
    }
}
