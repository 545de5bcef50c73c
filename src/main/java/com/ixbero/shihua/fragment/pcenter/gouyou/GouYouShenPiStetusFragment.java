/*
 * Loads and lists the approval history of one fuel-purchase order. init records the host as one of
 * three approval activities. requestShenpiStetusData reads approve_id and order_id from whichever
 * host was set and posts them to the approval-state API. On success it hands the history list and
 * flow list to ShenpiStutesAdapter for the ListView.
 */
package com.ixbero.shihua.fragment.pcenter.gouyou;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.shenpi.GouYouDaiBanShenHeActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.shenpied.GouYouShenHedActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.yidanyiti.NewJYZDaiBanShenHeActivity;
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

/**
 * 审批状态
 */
@ContentView(R.layout.fragment_gouyou_shenpi_stetus)
public class GouYouShenPiStetusFragment extends BaseFragment {


    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;


    /**
     * Set only when the host is GouYouDaiBanShenHeActivity.
     */
    private GouYouDaiBanShenHeActivity context;
    /**
     * Fallback host, set when the host is neither of the other two types.
     */
    private GouYouShenHedActivity context1;
    private NewJYZDaiBanShenHeActivity context2;

    private ShenpiStutesAdapter mAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Exactly one of context, context2 and context1 is set, by the type of the host.
        if (getActivity() instanceof GouYouDaiBanShenHeActivity) {
            context = (GouYouDaiBanShenHeActivity) getActivity();
        } else if (getActivity() instanceof NewJYZDaiBanShenHeActivity) {
            context2 = (NewJYZDaiBanShenHeActivity) getActivity();
        } else {
            // Any host that matches neither earlier check must be GouYouShenHedActivity, or this
            // cast throws ClassCastException.
            context1 = (GouYouShenHedActivity) getActivity();
        }
        initData();
    }


    private void initData() {
        requestShenpiStetusData();
    }


    private void requestShenpiStetusData() {
        HashMap<String, Object> map = new HashMap<>();
        // These ternaries rely on that rule: context1 is read only when the other two are null.
        map.put("approve_id", context != null ? context.approveId : context2 != null ? context2.approveId : context1.approveId);
        // order_type is fixed at 1.
        map.put("order_type", 1);
        map.put("order_id", context != null ? context.orderId : context2 != null ? context2.orderId : context1.orderId);
        okHttpHelper.post(Contants.API.APPROVESTATE, map, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String response, ShenPi shenPi) throws IOException {
                // Runs only on success; each load replaces the adapter rather than updating it.
                initListViewShenpi(shenPi.getData().getHistory_list(), shenPi.getData().getFlow_list());
            }
        });
    }

    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> historyListBeans, List<String> stringList_user_name) {
        // History entries and the flow's user names go to the adapter as separate lists.
        mAdapter = new ShenpiStutesAdapter(getContext(), historyListBeans, stringList_user_name);
        mListView.setAdapter(mAdapter);
    }

}
