/*
 * Shows the approval progress of an order. It can sit in either ZiJinDaiBanShenHeActivity or
 * ZiJinShenHedActivity and takes the approve and order IDs from whichever one hosts it. It posts
 * them with order type 5 to APPROVESTATE, and on success it lists the history entries and flow
 * steps through ShenpiStutesAdapter.
 */
package com.ixbero.shihua.fragment.pcenter.zijin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.zijin.ZiJinDaiBanShenHeActivity;
import com.ixbero.shihua.activity.pcenter.zijin.ZiJinShenHedActivity;
import com.ixbero.shihua.adapter.ShenpiStutesAdapter;
import com.ixbero.shihua.bean.ShenPi;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_tiyou_shenpi_stetus)
public class ZiJinshenpiStetusFragment extends BaseFragment {
    /**
     * Set only when that activity hosts the fragment; context1 is used otherwise.
     */
    private ZiJinDaiBanShenHeActivity context;
    private ZiJinShenHedActivity context1;
    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;
    private ShenpiStutesAdapter mAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Any host that is not ZiJinDaiBanShenHeActivity is cast to ZiJinShenHedActivity, which
        // throws ClassCastException for any other activity.
        if (getActivity() instanceof ZiJinDaiBanShenHeActivity) {
            context = (ZiJinDaiBanShenHeActivity) getActivity();
        } else {
            context1 = (ZiJinShenHedActivity) getActivity();
        }
        initData();
    }

    private void initData() {
        requestShenpiStetusData();
    }

    private void requestShenpiStetusData() {
        HashMap<String, Object> params = new HashMap<>();
        // The null check picks whichever host was stored in init.
        params.put("approve_id", context != null ? context.approveId : context1.approveId);
        params.put("order_type", 5);
        params.put("order_id", context != null ? context.orderId : context1.orderId);

        okHttpHelper.post(Contants.API.APPROVESTATE, params, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String response, ShenPi shenpi) throws IOException {
                // A new adapter is built for each successful response.
                initListViewShenpi(shenpi.getData().getHistory_list(), shenpi.getData().getFlow_list());
            }
        });
    }

    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> list, List<String> flow_list) {
        mAdapter = new ShenpiStutesAdapter(getContext(), list, flow_list);
        mListView.setAdapter(mAdapter);
    }
}
