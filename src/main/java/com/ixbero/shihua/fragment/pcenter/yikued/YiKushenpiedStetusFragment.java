/*
 * Lists the approval history of one order. On init it reads approveId and orderId from the hosting
 * YikuShenHedActivity and posts them with order_type 3 to APPROVEHISSTATE. On success it hands the
 * returned history list and flow list to a new ShenpiedStutesAdapter on the injected ListView.
 */
package com.ixbero.shihua.fragment.pcenter.yikued;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.yiku.shenpied.YikuShenHedActivity;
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
public class YiKushenpiedStetusFragment extends BaseFragment {

    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;
    private ShenpiedStutesAdapter mAdapter;


    private YikuShenHedActivity context;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }
    @Override
    public void init() {
        // This needs a YikuShenHedActivity host, because the cast fails otherwise and both ids in
        // the request come from it.
        context=(YikuShenHedActivity)getActivity();
        initData();
    }

    private void initData() {

        requestShenpiStetusData();


    }

    private void requestShenpiStetusData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("approve_id", context.approveId);
        // order_type is fixed at 3 for every request from this fragment, while the two ids are
        // passed without checks.
        params.put("order_type", 3);
        params.put("order_id", context.orderId);
        okHttpHelper.post(Contants.API.APPROVEHISSTATE, params, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String code, ShenPi data) throws IOException {
                initListViewShenpi(data.getData().getHistory_list(), data.getData().getFlow_list());
            }
        });

    }

    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> list, List<String> flow_list) {
        // A new adapter is built for each response rather than updated, so a repeated request
        // replaces the whole list.
        mAdapter = new ShenpiedStutesAdapter(getContext(), list, flow_list);
        mListView.setAdapter(mAdapter);
    }

}
