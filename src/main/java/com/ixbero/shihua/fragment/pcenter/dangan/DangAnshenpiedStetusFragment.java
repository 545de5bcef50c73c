/*
 * Shows the approval history of an already-approved file-creation item inside a
 * DangAnShenHedActivity host. On init it posts the host's approve_id and order_id, with order_type
 * 11, to the approve-history-state endpoint. On a successful reply it hands the returned history
 * list and flow list to a ShenpiedStutesAdapter on the list view. Each init fetches again and
 * replaces the adapter.
 */
package com.ixbero.shihua.fragment.pcenter.dangan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.dangan.DangAnShenHedActivity;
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
 * 已审批 界面
 */
@ContentView(R.layout.fragment_tiyou_shenpi_stetus)
public class DangAnshenpiedStetusFragment extends BaseFragment {


    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;
    private ShenpiedStutesAdapter mAdapter;
    /**
     * Host activity, cast in init. The cast assumes this fragment is only placed in a
     * DangAnShenHedActivity.
     */
    private DangAnShenHedActivity context;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return  x.view().inject(this,inflater,container);
    }

    @Override
    public void init() {
        //获取上下文
        context = (DangAnShenHedActivity) getActivity();
        initData();
    }

    private void initData() {
        requestShenpiStetusData();
    }

    /**
     * order_type 11 matches the value sent by the approval form. This request uses APPROVEHISSTATE
     * rather than the APPROVESTATE endpoint used by the pending-status screen.
     */
    private void requestShenpiStetusData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("approve_id", context.approveId);
        map.put("order_type", 11);
        map.put("order_id", context.orderId);

        okHttpHelper.post(Contants.API.APPROVEHISSTATE, map, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String response, ShenPi shenPi) throws IOException {
                initListViewShenpi(shenPi.getData().getHistory_list(), shenPi.getData().getFlow_list());
            }
        });
    }

    /**
     * A new adapter is built for each reply instead of refreshing an existing one, so the list
     * shows only the latest data.
     */
    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> history_list, List<String> flow_list) {
       mAdapter = new ShenpiedStutesAdapter(getContext(),history_list, flow_list);
        mListView.setAdapter(mAdapter);
    }
}
