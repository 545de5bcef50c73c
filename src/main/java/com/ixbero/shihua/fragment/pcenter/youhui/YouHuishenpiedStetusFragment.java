/*
 * Shows the approval history and flow of the record hosted by YouHuiShenHedActivity. init reads
 * the host's approveId and orderId and posts them with order_type 9 to APPROVEHISSTATE. On
 * success, the history list and flow list from the response go into a new ShenpiedStutesAdapter,
 * which is set on the ListView. The host must be a YouHuiShenHedActivity whose ids are set before
 * init runs.
 */
package com.ixbero.shihua.fragment.pcenter.youhui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.youhui.YouHuiShenHedActivity;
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

/**
 * 审批进度
 */

@ContentView(R.layout.fragment_tiyou_shenpi_stetus)
public class YouHuishenpiedStetusFragment extends BaseFragment {
    @ViewInject(R.id.fg_shenpi_listview)
    private ListView mListView;

    private ShenpiedStutesAdapter mAdapter;



    /**
     * Host activity cast in init; the request reads its approveId and orderId.
     */
    private YouHuiShenHedActivity context;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }


    @Override
    public void init() {
        // The cast throws ClassCastException if any other activity hosts this fragment.
        context = (YouHuiShenHedActivity) getActivity();
        initData();
    }

    private void initData() {
        requestShenpiStetusData();
    }

    private void requestShenpiStetusData() {
        // Every request from this screen sends the same three keys, and only the two ids vary.
        HashMap<String, Object> map = new HashMap<>();
        map.put("approve_id",context.approveId);//审批id
        map.put("order_type", 9);
        map.put("order_id",context.orderId);
        okHttpHelper.post(Contants.API.APPROVEHISSTATE, map, new SpotsCallback<ShenPi>(getActivity()) {
            @Override
            public void onSuccess(String url, ShenPi entity) throws IOException {

                // Both lists come from the same response data object, and the ListView stays empty
                // until this callback runs.
                initListViewShenpi(entity.getData().getHistory_list(),entity.getData().getFlow_list());
            }
        });
    }

    /**
     *
     * @param list  审批历史
     * @param list1  审批流程
     */
    private void initListViewShenpi(List<ShenPi.DataBean.HistoryListBean> list, List<String> list1) {

        // Each response builds a new adapter that replaces any earlier one, so nothing is merged
        // across responses.
        mAdapter = new ShenpiedStutesAdapter(getContext(),list,list1);
        mListView.setAdapter(mAdapter);

    }


}
