/*
 * Fetches the approval progress of one order and shows its history entries and flow steps in a
 * ListView. The host activity is one of two types, and init stores it in whichever of the two
 * fields matches. The request then reads the approve and order ids from whichever field was set.
 * The list gets its adapter only when the server answers successfully.
 */
package com.ixbero.shihua.fragment.pcenter.jiandang;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jiandang.ModifyJianDangDaiBanShenHeActivity;
import com.ixbero.shihua.activity.pcenter.jiandang.ModifyJianDangShenHedActivity;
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

@ContentView(R.layout.fragment_tiyou_shenpi_stetus)
public class ModfiyJianDangshenpiStetusFragment extends BaseFragment {
    /**
     * Set only when the host is the pending-approval activity; otherwise it stays null and
     * context1 is used.
     */
    private ModifyJianDangDaiBanShenHeActivity context;
    private ModifyJianDangShenHedActivity context1;
    //ListView
    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;
    //listview适配器
    private ShenpiStutesAdapter mAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Any host that is not the first activity type is cast to the second type. A host of some
        // other type therefore throws ClassCastException here.
        if ((getActivity()) instanceof ModifyJianDangDaiBanShenHeActivity) {
            this.context = (ModifyJianDangDaiBanShenHeActivity) getActivity();
        } else {
            this.context1 = (ModifyJianDangShenHedActivity) getActivity();
        }
        initData();
    }


    private void initData() {
        requestShenpiStetusData();
    }

    /**
     * 审批进度
     */
    private void requestShenpiStetusData() {
        HashMap<String, Object> params = new HashMap<>();
        // A non-null context means the first host type supplied the ids; otherwise they come from
        // context1. The order_type is fixed at 19 for this screen.
        params.put("approve_id", context != null ? context.approveId : context1.approveId);
        params.put("order_type", 19);
        params.put("order_id", context != null ? context.orderId : context1.orderId);
        okHttpHelper.post(Contants.API.APPROVESTATE, params, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String url, ShenPi response) throws IOException {
                // The adapter is built from both lists of the response. Until the request
                // succeeds, the ListView has no adapter and shows nothing.
                initListViewShenpi(response.getData().getHistory_list(), response.getData().getFlow_list());
            }
        });
    }


    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> listData, List<String> flowList) {
        mAdapter = new ShenpiStutesAdapter(getContext(), listData, flowList);
        mListView.setAdapter(mAdapter);
    }
}
