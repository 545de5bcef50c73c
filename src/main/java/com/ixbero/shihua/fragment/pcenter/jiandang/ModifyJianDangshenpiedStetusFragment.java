/*
 * Fetches the history state of an approval that has already been processed and lists its history
 * entries and flow steps. The host must be the processed-approval activity, which supplies the
 * approve and order ids. The ListView gets its adapter only after a successful response.
 */
package com.ixbero.shihua.fragment.pcenter.jiandang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jiandang.ModifyJianDangShenHedActivity;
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
public class ModifyJianDangshenpiedStetusFragment extends BaseFragment {
    private ModifyJianDangShenHedActivity context;
    //ListView
    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;
    //listview适配器
    private ShenpiedStutesAdapter mAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Any other host type throws ClassCastException here.
        this.context = (ModifyJianDangShenHedActivity) getActivity();
        initData();
    }


    private void initData() {
        requestShenpiStetusData();
    }

    /**
     * 审批已办的进度
     */
    private void requestShenpiStetusData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("approve_id", context.approveId);
        // The order_type is fixed at 19, matching the other screens for this kind of record.
        params.put("order_type", 19);
        params.put("order_id", context.orderId);
        okHttpHelper.post(Contants.API.APPROVEHISSTATE, params, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String url, ShenPi response) throws IOException {
                // Both lists of the response feed one adapter, which is created anew on each
                // successful request.
                initListViewShenpi(response.getData().getHistory_list(), response.getData().getFlow_list());
            }
        });
    }


    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> listData, List<String> flowList) {
        mAdapter = new ShenpiedStutesAdapter(getContext(), listData, flowList);
        mListView.setAdapter(mAdapter);
    }
}
