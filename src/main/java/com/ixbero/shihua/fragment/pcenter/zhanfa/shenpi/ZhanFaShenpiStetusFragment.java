/*
 * Shows an order's approval history and flow in a list. The fragment can be hosted by either the
 * pending-approval activity or ZhanFaShenHedActivity, and init keeps a typed reference to
 * whichever host it is. The request takes the approve id and order id from that host, and the
 * success callback passes the returned history and flow lists to ShenpiStutesAdapter on the
 * ListView.
 */
package com.ixbero.shihua.fragment.pcenter.zhanfa.shenpi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.zhanfa.ZhanFaDaiBanShenHeActivity;
import com.ixbero.shihua.activity.pcenter.zhanfa.ZhanFaShenHedActivity;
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
public class ZhanFaShenpiStetusFragment extends BaseFragment {
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    //审批状态
    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;

    /**
     * After init, exactly one of these two host references is set.
     */
    private ZhanFaDaiBanShenHeActivity context;
    private ZhanFaShenHedActivity context1;
    private ShenpiStutesAdapter mAdapter;

    @Override
    public void init() {
        if(getActivity() instanceof ZhanFaDaiBanShenHeActivity) {
            context = (ZhanFaDaiBanShenHeActivity) getActivity();
        } else {
            // Any host other than the pending-approval activity is cast to ZhanFaShenHedActivity,
            // which throws ClassCastException for a third type.
            context1 = (ZhanFaShenHedActivity) getActivity();
        }
        initData();
    }

    private void initData() {
        requestShenpiStetusData();
    }

    private void requestShenpiStetusData() {
        HashMap<String, Object> map = new HashMap<>();
        // The pending-approval host is checked first; its ids are used whenever it is the host.
        map.put("approve_id", context != null ? context.approveId : context1.approveId);
        // Sent as the string "8" here, while the approval request sends the integer 8.
        map.put("order_type", "8");
        map.put("order_id", context != null ? context.orderId : context1.orderId);
        okHttpHelper.post(Contants.API.APPROVESTATE, map, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String url, ShenPi shenPi) throws IOException {
                // Assumes the response carries a data bean; both lists come from that one bean.
                initListViewShenpi(shenPi.getData().getHistory_list(), shenPi.getData().getFlow_list());
            }
        });
    }

    /**
     * A new adapter is built for each response, replacing the previous contents of the list.
     */
    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> historyListBeanList, List<String> flowListBeanList) {
        mAdapter = new ShenpiStutesAdapter(getContext(), historyListBeanList, flowListBeanList);
        mListView.setAdapter(mAdapter);
    }
}
