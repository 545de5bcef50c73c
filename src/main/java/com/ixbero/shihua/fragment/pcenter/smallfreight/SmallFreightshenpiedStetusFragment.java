/*
 * Loads and shows the approval history of a small-freight order that has already been processed,
 * hosted only by SmallFreightShenHedActivity. init reads the host, then posts its approve and
 * order ids to APPROVEHISSTATE. The reply's history and flow lists feed a ShenpiedStutesAdapter on
 * the list view.
 */
package com.ixbero.shihua.fragment.pcenter.smallfreight;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.smallfreight.shenpied.SmallFreightShenHedActivity;
import com.ixbero.shihua.adapter.ShenpiedStutesAdapter;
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
public class SmallFreightshenpiedStetusFragment extends BaseFragment {
    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;

    /**
     * Set in init from the host; it supplies the ids for the request.
     */
    private SmallFreightShenHedActivity context;

    private ShenpiedStutesAdapter mAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        context = (SmallFreightShenHedActivity) getActivity();
        initData();
    }

    private void initData() {
        requestShenpiStetusData();
    }

    /**
     * 获取审批进度
     */
    private void requestShenpiStetusData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("approve_id", context.approveId);
        // order_type 14 is the same value the approval screens send.
        params.put("order_type", 14);
        params.put("order_id", context.orderId);

        okHttpHelper.post(Contants.API.APPROVEHISSTATE, params, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String response, ShenPi shenPi) throws IOException {
                // Both lists come from the reply's data object and are passed unchanged to the
                // adapter.
                List<ShenPi.DataBean.HistoryListBean> historyList = shenPi.getData().getHistory_list();
                List<String> flowList = shenPi.getData().getFlow_list();
                initListViewShenpi(historyList, flowList);
            }
        });
    }

    /**
     * 初始化审批历史
     */
    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> historyList, List<String> flowList) {
        // Replaces any previous adapter with one built over this reply's lists.
        mAdapter = new ShenpiedStutesAdapter(getContext(), historyList, flowList);
        mListView.setAdapter(mAdapter);
    }
}
