/*
 * Shows the approval flow and history for a file-creation item. It can sit in either the
 * pending-review host or the already-reviewed host. init records whichever host it finds, and the
 * request then reads approve_id and order_id from that host. It sends them with order_type 11 to
 * the approve-state endpoint, and the returned history list and flow list fill a
 * ShenpiStutesAdapter on the list view.
 */
package com.ixbero.shihua.fragment.pcenter.dangan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.dangan.DangAnDaiBanShenHeActivity;
import com.ixbero.shihua.activity.pcenter.dangan.DangAnShenHedActivity;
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
 * 待审批那个状态界面
 */
@ContentView(R.layout.fragment_tiyou_shenpi_stetus)
public class DanganshenpiStetusFragment extends BaseFragment {

    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;
    private ShenpiStutesAdapter mAdapter;
    /**
     * At most one of the two host fields is set, depending on the activity type found in init. The
     * other stays null.
     */
    private DangAnDaiBanShenHeActivity context;
    private DangAnShenHedActivity context1;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {

        // Any host that is not a DangAnDaiBanShenHeActivity is cast to DangAnShenHedActivity, so
        // only these two host types can be used.
        if (getActivity() instanceof DangAnDaiBanShenHeActivity) {
            //获取上下文
            context = (DangAnDaiBanShenHeActivity) getActivity();
        }else {
            context1 = (DangAnShenHedActivity) getActivity();
        }
        initData();

    }

    private void initData() {
        requestShenpiStetusData();
    }

    private void requestShenpiStetusData() {
        HashMap<String, Object> map = new HashMap<>();
        // The ternary reads the ids from whichever host field init filled. For a pending-review
        // host, context is non-null and its ids are sent.
        map.put("approve_id", context != null?context.approveId:context1.approveId);
        map.put("order_type", 11);
        map.put("order_id", context != null?context.orderId:context1.orderId);

        // Same body shape as the history request, but sent to APPROVESTATE. The reply is parsed
        // into the same ShenPi bean.
        okHttpHelper.post(Contants.API.APPROVESTATE, map, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String response, ShenPi shenPi) throws IOException {
                initListViewShenpi(shenPi.getData().getHistory_list(), shenPi.getData().getFlow_list());
            }
        });
    }

    /**
     * Each reply replaces the adapter. ShenpiStutesAdapter is used here, not the
     * ShenpiedStutesAdapter of the approved screen.
     */
    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> history_list, List<String> flow_list) {

        mAdapter = new ShenpiStutesAdapter(getContext(), history_list, flow_list);
        mListView.setAdapter(mAdapter);

    }
}
