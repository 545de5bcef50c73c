/*
 * Shows the approval history and flow for one order of type 22. init works out which of two host
 * activities it sits in and keeps that activity. requestShenpiStetusData then reads approveId and
 * orderId from that host and posts them to the approval-state endpoint. The returned history list
 * and flow list go straight into a new ShenpiStutesAdapter on the list view.
 */
package com.ixbero.shihua.fragment.pcenter.yiku;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.yiku.shenpi.DaDanYikuDaiBanShenHeActivity;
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
 * 审批状态
 */

@ContentView(R.layout.fragment_tiyou_shenpi_stetus)
public class DaDanYiKushenpiStetusFragment extends BaseFragment {

    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;
    private ShenpiStutesAdapter mAdapter;
    /**
     * Set only when the host is DaDanYikuDaiBanShenHeActivity; otherwise context1 holds the host,
     * so at most one of the two is non-null.
     */
    private DaDanYikuDaiBanShenHeActivity context;
    private YikuShenHedActivity context1;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Any host that is not DaDanYikuDaiBanShenHeActivity is cast to YikuShenHedActivity, so a
        // third kind of host would throw ClassCastException here.
        if (getActivity() instanceof DaDanYikuDaiBanShenHeActivity) {
            context = (DaDanYikuDaiBanShenHeActivity) getActivity();
        } else {
            context1 = (YikuShenHedActivity) getActivity();
        }
        initData();
    }

    private void initData() {
        requestShenpiStetusData();
    }


    /**
     * 请求当前审核状态的数据
     */
    private void requestShenpiStetusData() {
        HashMap<String, Object> params = new HashMap<>();
        // context is checked first, so the ids come from whichever host init stored. Both
        // approve_id and order_id are read the same way.
        params.put("approve_id", context != null ? context.approveId : context1.approveId);
        params.put("order_type", 22);
        params.put("order_id", context != null ? context.orderId : context1.orderId);
        okHttpHelper.post(Contants.API.APPROVESTATE, params, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String msg, ShenPi data) throws IOException {
                // Each response builds a fresh adapter from both lists rather than updating the
                // old one.
                initListViewShenpi(data.getData().getHistory_list(), data.getData().getFlow_list());
            }
        });
    }

    /***
     * 初始化数据
     */
    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> data, List<String> data2) {
        mAdapter = new ShenpiStutesAdapter(getContext(), data, data2);
        mListView.setAdapter(mAdapter);
    }


}
