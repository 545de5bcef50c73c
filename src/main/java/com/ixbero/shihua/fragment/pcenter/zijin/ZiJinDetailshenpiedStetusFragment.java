/*
 * Shows the approval history of a fund order hosted by ZiJinShenPiActivity. init casts the host
 * and calls requestShenpiStetusData, which posts approveId, orderId and order type 5 to
 * APPROVEHISSTATE. The callback forwards the history and flow lists to initListViewShenpi, which
 * installs a ShenpiedStutesAdapter on the injected list view.
 */
package com.ixbero.shihua.fragment.pcenter.zijin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.ZiJinShenPiActivity;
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

/**
 * 已审批状态
 */

@ContentView(R.layout.fragment_tiyou_shenpi_stetus)
public class ZiJinDetailshenpiedStetusFragment extends BaseFragment {

    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;

    private ZiJinShenPiActivity context;

    private ShenpiedStutesAdapter mAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {

        // Host cast; the request reads approveId and orderId from this activity, so their values
        // at init time are what gets sent.
        context = (ZiJinShenPiActivity) getActivity();

        initData();

    }

    private void initData() {

        requestShenpiStetusData();

    }

    private void requestShenpiStetusData() {


        HashMap<String, Object> params = new HashMap<>();

        params.put("approve_id", context.approveId);
        // Same fixed order type and keys as the pending-status fund fragment; only the endpoint
        // and the adapter differ.
        params.put("order_type", 5);
        params.put("order_id", context.orderId);

        okHttpHelper.post(Contants.API.APPROVEHISSTATE, params, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String response, ShenPi shenPi) throws IOException {

                initListViewShenpi(shenPi.getData().getHistory_list(), shenPi.getData().getFlow_list());

            }
        });
    }

    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> historyList, List<String> flowList) {

        // A new adapter is built for each response, so the list shows only the latest history.
        mAdapter = new ShenpiedStutesAdapter(getContext(), historyList, flowList);

        mListView.setAdapter(mAdapter);

    }

}
