/*
 * Shows the approval history of the current pickup order as a list. init casts the host to
 * TiYouShenHedActivity, and the request reads the host's approveId and orderId. If approveId is
 * empty, nothing is sent and the list keeps no adapter. Otherwise the approval-history API is
 * called, and on success the history entries and flow steps are handed together to a new
 * ShenpiedStutesAdapter on the ListView.
 */
package com.ixbero.shihua.fragment.pcenter.tiyoued;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.tiyou.shenpied.TiYouShenHedActivity;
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

@ContentView(R.layout.fragment_gouyou_shenpied_stetus)
public class TiYouShenPiStetusedFragment extends BaseFragment {
      /**
       * Host activity; its approveId and orderId are read when the request is built.
       */
      private TiYouShenHedActivity context;
    private ShenpiedStutesAdapter mAdapter;
    @ViewInject(R.id.fg_shenpied_list)
    private ListView mListView;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds the layout and the injected ListView, which must exist before the adapter is set.
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        context=(TiYouShenHedActivity) getActivity();
        initData();
    }

    private void initData() {
        requestShenpiStetusData();
    }

    private void requestShenpiStetusData() {
        HashMap<String, Object> params = new HashMap<>();
        // An empty or null approveId stops here, so the screen stays blank and no network call is
        // made.
        if(TextUtils.isEmpty(context.approveId)){

            return;
        }
        params.put("approve_id", context.approveId);
        // order_type is always sent as the integer 2 together with both ids.
        params.put("order_type", 2);
        params.put("order_id", context.orderId);
        okHttpHelper.post(Contants.API.APPROVEHISSTATE, params, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String message, ShenPi shenPi) throws IOException {
                // Both lists come from the same response data and are passed on unchanged.
                initListViewShenpied(shenPi.getData().getHistory_list(), shenPi.getData().getFlow_list());
            }

            // The empty onError body replaces SpotsCallback's inherited error handling, so a
            // failure leaves the list as it was.
            @Override
            public void onError(String message, int type) {
            }
        });
    }

    /**
     * A new adapter is built on every call, replacing any earlier one rather than updating it.
     */
    private void initListViewShenpied(List<ShenPi.DataBean.HistoryListBean> history_list, List<String> flow_list) {
        mAdapter = new ShenpiedStutesAdapter(getActivity(), history_list,flow_list);
        mListView.setAdapter(mAdapter);
    }
}
