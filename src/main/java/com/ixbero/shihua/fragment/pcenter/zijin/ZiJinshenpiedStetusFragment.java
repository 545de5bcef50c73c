/*
 * Shows the approval history of an already handled order hosted by ZiJinShenHedActivity. It posts
 * the host's approve and order IDs with order type 5 to APPROVEHISSTATE, and on success it lists
 * the returned history entries and flow steps through ShenpiedStutesAdapter.
 */
package com.ixbero.shihua.fragment.pcenter.zijin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.zijin.ZiJinShenHedActivity;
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
public class ZiJinshenpiedStetusFragment extends BaseFragment {
    private ZiJinShenHedActivity context;
    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;
    private ShenpiedStutesAdapter mAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {

        // Any other host activity makes this cast throw ClassCastException.
        context = (ZiJinShenHedActivity) getActivity();
        initData();
    }

    private void initData() {
        requestShenpiStetusData();
    }

    private void requestShenpiStetusData() {
        HashMap<String, Object> params = new HashMap<>();
        // context must be set in init before this request is built.
        params.put("approve_id", context.approveId);
        params.put("order_type", 5);
        params.put("order_id", context.orderId);

        okHttpHelper.post(Contants.API.APPROVEHISSTATE, params, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String response, ShenPi shenpi) throws IOException {
                // Each successful response replaces the list's adapter.
                initListViewShenpi(shenpi.getData().getHistory_list(), shenpi.getData().getFlow_list());
            }
        });
    }

    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> list, List<String> flow_list) {
        mAdapter = new ShenpiedStutesAdapter(getContext(), list, flow_list);
        mListView.setAdapter(mAdapter);
    }
}
