/*
 * Lists the vehicle approval states of the order shown by the host NewSHDDOrderDetailsActivity.
 * init casts the host activity to read its orderId, posts that id to the driver state endpoint,
 * and on success fills the ListView with a CheLiangStatusAdapter built from the returned rows. The
 * cast in init means the fragment only works inside that activity.
 */
package com.ixbero.shihua.fragment.pcenter.querenshouhuo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.querenshouhuo.NewSHDDOrderDetailsActivity;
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

@ContentView(R.layout.fragment_qrsh_order_car)
public class QRSHOrderCarFragment extends BaseFragment {
    private NewSHDDOrderDetailsActivity context;

    @ViewInject(R.id.fg_shenpi_listview)
    private ListView listView;

    private CheLiangStatusAdapter mAdapter;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Must run before initData, since the request reads orderId through this host reference.
        context = (NewSHDDOrderDetailsActivity) getActivity();
        initData();
        initListener();
    }

    private void initData() {
        requestShenpiStetusData();
    }

    /**
     * 运单审批状态
     */
    private void requestShenpiStetusData() {

        HashMap<String, Object> params = new HashMap<String, Object>();
        params.put("order_id", context.orderId);
        okHttpHelper.post(Contants.API.DRIVERSTATE, params, new SpotsCallback<QiangDanStetusForm>(getActivity()) {
            @Override
            public void onSuccess(String message, QiangDanStetusForm data) throws IOException {
                initListViewShenpi(data.getData());
            }
        });

    }

    /**
     * A new adapter is built on each successful response, and the order id is passed along with
     * the rows.
     */
    private void initListViewShenpi(List<QiangDanStetusForm.DataBean> data) {
        mAdapter = new CheLiangStatusAdapter(getActivity(), data, context.orderId);
        listView.setAdapter(mAdapter);
    }

    /**
     * Called from init but registers nothing.
     */
    private void initListener() {

    }
}
