/*
 * Fetches one order's approval history and lists it. init takes the hosting
 * MyTiYouOrderShenHedActivity, whose approveId, orderType and orderId become the request
 * parameters, and posts them to the approval-history endpoint. On success, the history list from
 * the response fills a ListView through NewShenpiedStutesAdapter. Without an approveId, no request
 * is made.
 */
package com.ixbero.shihua.fragment.pcenter.mytiyouorder;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.mytiyouorder.MyTiYouOrderShenHedActivity;
import com.ixbero.shihua.adapter.NewShenpiedStutesAdapter;
import com.ixbero.shihua.bean.NewShenPi;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 审批状态界面
 */
@ContentView(R.layout.fragment_gouyou_shenpied_stetus)
public class MyTiYouShenPiStetusedFragment extends BaseFragment {
    /**
     * Set in init before initData runs, because the request reads approveId, orderType and orderId
     * from it; the cast throws ClassCastException under any other host activity.
     */
    private MyTiYouOrderShenHedActivity context;
    @ViewInject(R.id.fg_shenpied_list)
    private ListView mListView;
    private NewShenpiedStutesAdapter mAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        context = (MyTiYouOrderShenHedActivity) getActivity();
        initData();
    }

    private void initData() {

        requestShenpiStetusData();
    }

    private void requestShenpiStetusData() {

        HashMap<String, Object> httpParams = new HashMap<>();
        // A null or empty approveId ends here with a toast, so no request is sent and the ListView
        // gets no adapter.
        if (TextUtils.isEmpty(context.approveId)) {
            ToastUtils.show(getActivity(), "没有审批记录");
            return;
        } else {
            httpParams.put("approve_id", context.approveId);
        }
        httpParams.put("order_type", context.orderType);
        httpParams.put("order_id", context.orderId);
        okHttpHelper.post(Contants.API.APPROVEHISSTATE, httpParams, new SpotsCallback<NewShenPi>(getActivity()) {
            @Override
            public void onSuccess(String msg, NewShenPi stringResultPage) throws IOException {
                // The callback is typed to NewShenPi, so the body arrives parsed; the history_list
                // under its data becomes the rows.
                initListViewShenpied(stringResultPage.getData().getHistory_list());
            }

            @Override
            public void onError(String msg, int error_code) {

            }
        });
    }

    private void initListViewShenpied(List<NewShenPi.DataBean.HistoryListBean> historyList) {
        // A new adapter is made for each successful response, replacing any earlier one on the
        // ListView.
        mAdapter = new NewShenpiedStutesAdapter(getActivity(), historyList);
        mListView.setAdapter(mAdapter);
    }
}
