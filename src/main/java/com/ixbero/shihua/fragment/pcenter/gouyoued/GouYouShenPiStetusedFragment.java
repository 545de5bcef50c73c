/*
 * Shows the approval history of one order as a list. init takes approveId and orderId from the
 * hosting GouYouShenHedActivity, and requestShenpiStetusData posts them with order_type 1 to the
 * APPROVEHISSTATE endpoint. On success, the response's history list and flow list go to a new
 * ShenpiedStutesAdapter, which is set on the injected ListView.
 */
package com.ixbero.shihua.fragment.pcenter.gouyoued;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.shenpied.GouYouShenHedActivity;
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
 * x.view().inject inflates this layout and binds mListView to the view with the fg_shenpied_list
 * id.
 */
@ContentView(R.layout.fragment_gouyou_shenpied_stetus)
public class GouYouShenPiStetusedFragment extends BaseFragment {
    @ViewInject(R.id.fg_shenpied_list)
    private ListView mListView;
    private GouYouShenHedActivity context;
    /**
     * Replaced by a new adapter on each successful response.
     */
    private ShenpiedStutesAdapter mAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }
    @Override
    public void init() {
        // The cast fails with ClassCastException under any other host, and it must run before the
        // request reads approveId and orderId.
        context = (GouYouShenHedActivity) this.getActivity();
        initData();
    }

    private void initData() {
        requestShenpiStetusData();
    }

    private void requestShenpiStetusData() {
        HashMap<String,Object>params = new HashMap<>();
        params.put("approve_id",context.approveId);
        params.put("order_type",1);
        params.put("order_id",context.orderId);
        okHttpHelper.post(Contants.API.APPROVEHISSTATE,params,new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String msg, ShenPi shenPi) throws IOException {
                // Both lists come from the same getData() result; the history list is passed
                // first, then the flow list of strings.
                initListViewShenpied(shenPi.getData().getHistory_list(),shenPi.getData().getFlow_list());
            }
        });
    }

    private void initListViewShenpied(List<ShenPi.DataBean.HistoryListBean> data,List<String> mData) {
        // Built with the activity and both lists; setAdapter then swaps out any adapter the
        // ListView had before.
        mAdapter = new ShenpiedStutesAdapter(getActivity(),data,mData);
        mListView.setAdapter(mAdapter);
    }
}
