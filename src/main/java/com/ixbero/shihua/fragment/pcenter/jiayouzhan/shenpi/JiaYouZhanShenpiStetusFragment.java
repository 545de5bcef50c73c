/*
 * Shows the approval status of a gas-station order in either of two host activities. init keeps a
 * reference to whichever host it is in. requestShenpiStetusData takes the approval and order IDs
 * from that host and posts them with order type "7" to APPROVESTATE. The returned history and flow
 * lists then fill the list through a ShenpiStutesAdapter.
 */
package com.ixbero.shihua.fragment.pcenter.jiayouzhan.shenpi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jiayouzhan.shenpi.JiaYouZhanDaiBanShenHeActivity;
import com.ixbero.shihua.activity.pcenter.jiayouzhan.shenpied.JiaYouZhanShenHedActivity;
import com.ixbero.shihua.adapter.ShenpiStutesAdapter;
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
public class JiaYouZhanShenpiStetusFragment extends BaseFragment {
    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;
    private ShenpiStutesAdapter mAdapter;
    private JiaYouZhanDaiBanShenHeActivity context;
    private JiaYouZhanShenHedActivity context1;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Any host other than JiaYouZhanDaiBanShenHeActivity is cast to JiaYouZhanShenHedActivity,
        // so a third kind of host would throw a ClassCastException. After init, exactly one of
        // context and context1 is set.
        if (getActivity() instanceof JiaYouZhanDaiBanShenHeActivity) {
            context = (JiaYouZhanDaiBanShenHeActivity) getActivity();
        } else {
            context1 = (JiaYouZhanShenHedActivity) getActivity();
        }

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
        // Reads the ID from context when it is set, and otherwise from context1. The same choice
        // is made for order_id below.
        params.put("approve_id", context != null ? context.approveId : context1.approveId);//审批ID
        // The order type is sent as the string "7" here.
        params.put("order_type", "7");//订单类型
        params.put("order_id", context != null ? context.orderId : context1.orderId);//订单ID
        okHttpHelper.post(Contants.API.APPROVESTATE, params, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String response, ShenPi shenPi) throws IOException {
                initListViewShenpi(shenPi.getData().getHistory_list(), shenPi.getData().getFlow_list());

            }
        });
    }

    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> list, List<String> flowList) {
        // Each response builds a new adapter that replaces the previous one on the list view.
        mAdapter = new ShenpiStutesAdapter(getContext(), list, flowList);
        mListView.setAdapter(mAdapter);
    }
}
