/*
 * Shows the status rows for one order in a list. When init runs, it casts the hosting activity and
 * reads its orderId. It posts that id to Contants.API.DRIVERSTATE, and on success it builds a new
 * adapter from the returned rows and attaches it to the list view. The order id is the only state
 * shared between the activity, the request and the adapter.
 */
package com.ixbero.shihua.fragment.qiangdan;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.tiyou.shenpied.TiYouShenHedActivity;
import com.ixbero.shihua.adapter.CheLiangStatusAdapter;
import com.ixbero.shihua.bean.QiangDanStetusForm;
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

@ContentView(R.layout.fragment_cheliang_status)
public class CheLiangStatusFragment extends BaseFragment {

    @ViewInject(R.id.fg_shenpi_listview)
    private ListView listView;
    /**
     * This is the hosting activity, cast in init. Its orderId is read both for the request and for
     * the adapter.
     */
    private TiYouShenHedActivity context;
    private CheLiangStatusAdapter mAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // xUtils inflates the layout named in @ContentView and fills the @ViewInject fields, so
        // listView is set once this returns.
        return x.view().inject(this,inflater,container);
    }

    @Override
    public void init() {
        // The cast throws ClassCastException if the fragment sits in any other activity. It must
        // come before initData, because the request reads context.orderId.
        context = (TiYouShenHedActivity) getActivity();
        initData();
        initListener();
    }

    private void initData() {
        requestShenpiStetusData();
    }

    private void requestShenpiStetusData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", context.orderId);
        okHttpHelper.post(Contants.API.DRIVERSTATE, params, new SpotsCallback<QiangDanStetusForm>(getActivity()) {
            @Override
            public void onSuccess(String msg, QiangDanStetusForm qiangDanStetusForm) throws IOException {
                // getData() supplies the rows. Each successful response builds a new list rather
                // than adding to the old one.
                initListViewShenpi(qiangDanStetusForm.getData());
            }
        });
    }

    private void initListViewShenpi(List<QiangDanStetusForm.DataBean> datas) {
        // The adapter gets the order id as well as the rows.
        mAdapter = new CheLiangStatusAdapter(getActivity(), datas, context.orderId);
        listView.setAdapter(mAdapter);
    }

    private void initListener() {

    }

}
