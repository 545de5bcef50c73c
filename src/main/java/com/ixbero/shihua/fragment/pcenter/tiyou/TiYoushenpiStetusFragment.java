/*
 * Shows the approval history and the flow steps of one oil-pickup order in a list. init finds out
 * which of two host activities it is in and keeps that reference, and the request reads approve_id
 * and order_id from whichever one is set. The response lists are passed straight to a
 * ShenpiStutesAdapter.
 */
package com.ixbero.shihua.fragment.pcenter.tiyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.tiyou.shenpi.TiYouDaiBanShenHeActivity;
import com.ixbero.shihua.activity.pcenter.tiyou.shenpied.TiYouShenHedActivity;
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
 * 提油：审核流程
 */
@ContentView(R.layout.fragment_tiyou_shenpi_stetus)
public class TiYoushenpiStetusFragment extends BaseFragment {

    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;
    private ShenpiStutesAdapter mAdapter;
    private TiYouDaiBanShenHeActivity context;
    private TiYouShenHedActivity shenHedContext;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //注解
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Any host that is not a TiYouDaiBanShenHeActivity is cast to TiYouShenHedActivity, so
        // only these two hosts are supported; exactly one of the two fields ends up non-null.
        if (getActivity() instanceof TiYouDaiBanShenHeActivity) {
            context = (TiYouDaiBanShenHeActivity) getActivity();
        } else {
            shenHedContext = (TiYouShenHedActivity) getActivity();

        }
        initData();
    }

    private void initData() {

        requestShenpiStetusData();
    }

    private void requestShenpiStetusData() {
        HashMap<String, Object> params = new HashMap<>();
        // order_type 2 is fixed here, the same as in the approve request.
        params.put("approve_id", context != null ? context.approveId : shenHedContext.approveId);
        params.put("order_type", 2);
        params.put("order_id", context != null ? context.orderId : shenHedContext.orderId);

        //使用我们系统自定义的Callback；
        okHttpHelper.post(Contants.API.APPROVESTATE, params, new SpotsCallback<ShenPi>(getActivity()) {

            @Override
            public void onSuccess(String response, ShenPi shenPi) throws IOException {

                initListViewShenpi(shenPi.getData().getHistory_list(), shenPi.getData().getFlow_list());
            }

        });
    }

    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> history, List<String> flowList) {
        // A new adapter is made on each successful response, replacing any earlier one.
        mAdapter = new ShenpiStutesAdapter(getContext(), history, flowList);
        mListView.setAdapter(mAdapter);

    }
}
