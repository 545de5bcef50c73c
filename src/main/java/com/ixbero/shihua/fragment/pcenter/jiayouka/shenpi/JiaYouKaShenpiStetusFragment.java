/*
 * Loads the approval history and approval flow for one fuel-card order and shows them in a list.
 * init finds out which of two approval activities hosts the fragment. requestShenpiStetusData then
 * posts that host's approve_id and order_id, with order_type "6", to the approval-state API. On
 * success, both lists from the response go into a new ShenpiStutesAdapter bound to the ListView.
 */
package com.ixbero.shihua.fragment.pcenter.jiayouka.shenpi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jiayouka.JiaYouKaShenHedActivity;
import com.ixbero.shihua.activity.pcenter.jiayouka.JiaYoukaDaiBanShenHeActivity;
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
public class JiaYouKaShenpiStetusFragment extends BaseFragment {
    /**
     * Only one of these is set in init, depending on the host's type. The request picks its ids
     * from whichever is non-null.
     */
    private JiaYoukaDaiBanShenHeActivity context;
    private JiaYouKaShenHedActivity context1;
    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;
    private ShenpiStutesAdapter mAdapter;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        if (getActivity() instanceof JiaYoukaDaiBanShenHeActivity) {
            context = (JiaYoukaDaiBanShenHeActivity) getActivity();
        } else {
            context1 = (JiaYouKaShenHedActivity) getActivity();
        }
        initData();
    }

    private void initData() {
            requestShenpiStetusData();
    }

    private void requestShenpiStetusData() {
        HashMap<String, Object> params = new HashMap<>();
        // Both ids come from the same host, so they always describe the same order.
        params.put("approve_id", context!=null?context.approveId:context1.approveId);
        params.put("order_type", "6");
        params.put("order_id",context!=null?context.orderId:context1.orderId);
        okHttpHelper.post(Contants.API.APPROVESTATE, params, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String message, ShenPi bean) throws IOException {
                // The history and flow lists go into the adapter together. The response's data
                // must be present, because it is dereferenced here without a check.
                initListViewShenpi(bean.getData().getHistory_list(), bean.getData().getFlow_list());
            }
        });
    }

    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> historyListBeen, List<String> flowListBeens) {
        // Each successful response builds a fresh adapter and replaces the old one, so the list
        // shows only the latest server state.
        mAdapter = new ShenpiStutesAdapter(getContext(), historyListBeen, flowListBeens);
        mListView.setAdapter(mAdapter);
    }

}
