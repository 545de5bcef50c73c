/*
 * Shows the approval history and flow of a stock-move order in a list. The host is either the
 * pending-approval or the approved-list activity, and that activity supplies the approve and order
 * ids. init picks the host, posts the status request, and on success builds a new adapter from the
 * history list and the flow list.
 */
package com.ixbero.shihua.fragment.pcenter.yiku;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.yiku.shenpi.YikuDaiBanShenHeActivity;
import com.ixbero.shihua.activity.pcenter.yiku.shenpied.YikuShenHedActivity;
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

/**
 * 审批状态详情
 */
@ContentView(R.layout.fragment_tiyou_shenpi_stetus)
public class YiKushenpiStetusFragment extends BaseFragment {
    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;
    private ShenpiStutesAdapter mAdapter;
    /**
     * Exactly one of context and context1 is set, depending on the host; the request reads its ids
     * from whichever is non-null.
     */
    private YikuDaiBanShenHeActivity context;
    private YikuShenHedActivity context1;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        if (getActivity() instanceof YikuDaiBanShenHeActivity) {
            context = (YikuDaiBanShenHeActivity) getActivity();
        } else {
            // Any host that is not YikuDaiBanShenHeActivity is cast to YikuShenHedActivity, so the
            // host must be one of these two types.
            context1 = (YikuShenHedActivity) getActivity();
        }
        initData();
    }

    private void initData() {
        requestShenpiStetusData();
    }

    private void requestShenpiStetusData() {
        HashMap<String, Object> map = new HashMap<>();
        map.put("approve_id", context != null ? context.approveId : context1.approveId);
        // order_type is fixed at 3 here, while approve_id and order_id come from the host.
        map.put("order_type", 3);
        map.put("order_id", context != null ? context.orderId : context1.orderId);
        okHttpHelper.post(Contants.API.APPROVESTATE, map, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String response, ShenPi shenpiState) throws IOException {
                initListViewShenpi(shenpiState.getData().getHistory_list(), shenpiState.getData().getFlow_list());//刷新数据
            }
        });

    }

    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> list, List<String> arry) {
        // A new adapter is made on each response, so the list always shows only the latest history
        // and flow data.
        mAdapter = new ShenpiStutesAdapter(getContext(), list, arry);
        mListView.setAdapter(mAdapter);
    }


}
