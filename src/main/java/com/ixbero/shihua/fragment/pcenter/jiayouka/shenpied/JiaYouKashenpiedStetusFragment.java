/*
 * Shows the approval history of one order inside JiaYouKaShenHedActivity. On init it takes the
 * approval and order IDs from the host activity and posts them with order type 6 to the
 * approval-history endpoint. It then feeds the returned history list and flow list into a
 * ShenpiedStutesAdapter on the list view.
 */
package com.ixbero.shihua.fragment.pcenter.jiayouka.shenpied;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jiayouka.JiaYouKaShenHedActivity;
import com.ixbero.shihua.adapter.ShenpiedStutesAdapter;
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
public class JiaYouKashenpiedStetusFragment extends BaseFragment {
    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;
    private ShenpiedStutesAdapter mAdapter;
    private JiaYouKaShenHedActivity context;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The cast requires the host to be JiaYouKaShenHedActivity, otherwise a ClassCastException
        // is thrown. The request below reads approveId and orderId from it, so it must be set
        // before initData runs.
        context = (JiaYouKaShenHedActivity) getActivity();
        initData();
    }


    private void initData() {
        requestShenpiStetusData();
    }

    /**
     * 请求审批状态
     **/
    private void requestShenpiStetusData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("approve_id", context.approveId);//审批ID
        // The order type is fixed at 6 for this screen and is sent as an int.
        params.put("order_type", 6);//订单类型
        params.put("order_id", context.orderId);//订单ID
        okHttpHelper.post(Contants.API.APPROVEHISSTATE, params, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String response, ShenPi shenPi) throws IOException {
                // Both lists come from the same data bean, and the adapter receives them side by
                // side.
                initListViewShenpi(shenPi.getData().getHistory_list(), shenPi.getData().getFlow_list());

            }
        });
    }

    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> list, List<String> flowlist) {
        // Each successful response builds a new adapter that replaces the previous one, so the
        // list always reflects the latest reply.
        mAdapter = new ShenpiedStutesAdapter(getContext(), list, flowlist);
        mListView.setAdapter(mAdapter);
    }
}
