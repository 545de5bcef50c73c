/*
 * Fetches and lists the approval history and flow of an order, for either of two host activities.
 * init records the host in context or context1 depending on its type. requestShenpiStetusData
 * takes the approve and order ids from whichever was set, posts them to APPROVESTATE, and hands
 * the returned history and flow lists to a new ShenpiStutesAdapter on the ListView.
 */
package com.ixbero.shihua.fragment.pcenter.youhui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.youhui.YouHuiDaiBanShenHeActivity;
import com.ixbero.shihua.activity.pcenter.youhui.YouHuiShenHedActivity;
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
public class YouHuishenpiStetusFragment extends BaseFragment {

    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;

    private ShenpiStutesAdapter mAdapter;
    /**
     * Exactly one of context and context1 is set by init; the other stays null.
     */
    private YouHuiDaiBanShenHeActivity context;
    private YouHuiShenHedActivity context1;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        if(getActivity() instanceof YouHuiDaiBanShenHeActivity){
            context = (YouHuiDaiBanShenHeActivity) getActivity();
        }else{
            // Any host that is not a YouHuiDaiBanShenHeActivity is cast to YouHuiShenHedActivity,
            // which throws for other types.
            context1 = (YouHuiShenHedActivity) getActivity();
        }

        initData();
    }

    private void initData() {
        requestShenpiStetusData();
    }

    private void requestShenpiStetusData() {
        HashMap<String, Object> map = new HashMap<>();
        // context is tested first, so a YouHuiDaiBanShenHeActivity host supplies both ids.
        map.put("approve_id", context != null ? context.approveId : context1.approveId);
        // Same order_type value that YouHuiShenheFragment sends with its approve request.
        map.put("order_type", 9);
        map.put("order_id", context != null ? context.orderId : context1.orderId);
        okHttpHelper.post(Contants.API.APPROVESTATE, map, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String message, ShenPi response) throws IOException {
                initListViewShenpi(response.getData().getHistory_list(), response.getData().getFlow_list());
            }
        });
    }

    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> data, List<String> flow) {

        // A new adapter is built for every response, replacing the list rather than appending to
        // it.
        mAdapter = new ShenpiStutesAdapter(this.getContext(), data, flow);

        mListView.setAdapter(mAdapter);

    }
}
