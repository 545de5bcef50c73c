/*
 * Shows the approval history and flow list of an order with order_type 4, hosted only by
 * YunFeiShenHedActivity. The host's approveId and orderId are posted once to APPROVEHISSTATE from
 * init. The response's history and flow lists then go into a new ShenpiedStutesAdapter on the
 * injected ListView.
 */
package com.ixbero.shihua.fragment.pcenter.yunfeied;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.yunfei.shenpied.YunFeiShenHedActivity;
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
public class YunFeishenpiedStetusFragment extends BaseFragment {

    private YunFeiShenHedActivity context;
    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;
    private ShenpiedStutesAdapter mAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Unlike YunFeishenpiStetusFragment, this fragment accepts only this host, and any other
        // activity fails the cast.
        context = (YunFeiShenHedActivity) getActivity();
        initData();
    }

    private void initData() {
        requestShenpiStetusData();
    }

    private void requestShenpiStetusData() {
        HashMap<String, Object> map = new HashMap<>();
        // approveId and orderId are read from the host at request time, so the host must have set
        // them before this fragment's init runs.
        map.put("approve_id", context.approveId);
        map.put("order_type", 4);
        map.put("order_id", context.orderId);
        okHttpHelper.post(Contants.API.APPROVEHISSTATE, map, new SpotsCallback<ShenPi>(getActivity()) {
            @Override

            public void onSuccess(String response, ShenPi shenPi) throws IOException {
                // Each response builds a new adapter rather than updating the old one.
                initListViewShenpi(shenPi.getData().getHistory_list(), shenPi.getData().getFlow_list());
            }
        });
    }

    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> list, List<String> approves) {
        mAdapter = new ShenpiedStutesAdapter(getContext(), list, approves);
        mListView.setAdapter(mAdapter);
    }
}
