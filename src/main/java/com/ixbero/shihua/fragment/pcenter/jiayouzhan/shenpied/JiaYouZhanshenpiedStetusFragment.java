/*
 * Lists the approval history of the current order. init reads approveId and orderId from the host
 * JiaYouZhanShenHedActivity and posts them with a fixed order_type of 7 to APPROVEHISSTATE. The
 * success callback passes the history list and the flow list to a new ShenpiedStutesAdapter set on
 * the ListView.
 */
package com.ixbero.shihua.fragment.pcenter.jiayouzhan.shenpied;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jiayouzhan.shenpied.JiaYouZhanShenHedActivity;
import com.ixbero.shihua.adapter.ShenpiedStutesAdapter;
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
public class JiaYouZhanshenpiedStetusFragment extends BaseFragment{

    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;

    private ShenpiedStutesAdapter mAdapter;

    /**
     * Set in init by casting getActivity(); any other host throws ClassCastException.
     */
    private JiaYouZhanShenHedActivity context;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        context = (JiaYouZhanShenHedActivity) getActivity();

        initData();
    }

    private void initData() {

        requestShenpiStetusData();
    }

    private void requestShenpiStetusData() {

        HashMap<String, Object> params = new HashMap<>();
        params.put("approve_id", context.approveId);
        // order_type is sent as the constant 7, while both ids come from the activity.
        params.put("order_type", 7);
        params.put("order_id", context.orderId);

        okHttpHelper.post(Contants.API.APPROVEHISSTATE, params, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String response, ShenPi shenPi) throws IOException {

                // Both lists come from the same data block and go to the adapter together in one
                // step.
                initListViewShenpi(shenPi.getData().getHistory_list(),shenPi.getData().getFlow_list());
            }
        });

    }

    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> data,List<String> flow_list) {

        // Each response builds a fresh adapter, which replaces any earlier one on the ListView.
        mAdapter = new ShenpiedStutesAdapter(getContext(),data,flow_list);
        mListView.setAdapter(mAdapter);

    }
}
