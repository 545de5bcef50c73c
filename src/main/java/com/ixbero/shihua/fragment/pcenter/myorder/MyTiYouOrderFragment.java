/*
 * Shows the user's orders from the shared order-list endpoint with query_type 2, using the same
 * Pager flow as the query_type 1 fragment. init takes the hosting MyOrder1Activity and starts the
 * request. load creates the adapter and sets up the RecyclerView, and refresh and loadMore reuse
 * that adapter, so they rely on load having run first. Unlike the query_type 1 list, pages go to
 * the adapter as delivered, with no apply_order_no filter and no null check.
 */
package com.ixbero.shihua.fragment.pcenter.myorder;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.myorder.MyOrder1Activity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.MyTiYouOrderAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.MyGTYOrder;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 提油订单
 */
@ContentView(R.layout.fragment_mygouyouorder)
public class MyTiYouOrderFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    @ViewInject(R.id.ac_mygouyouorder_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_mygouyouorder_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    private MyTiYouOrderAdapter mAdatper;
    private MyOrder1Activity context;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {

        // Must be set before requestData, which reads customerId from it; the cast throws
        // ClassCastException under any other host activity.
        context = (MyOrder1Activity) getActivity();
        requestData();
    }

    private void requestData() {
        HashMap<String, Object> httpParams = new HashMap<>();
        // Value 2 is what separates this list from the other two fragments calling QUERYLIST.
        httpParams.put("query_type", 2);
        httpParams.put("customer_id", context.customerId);
        // user_type is added only when getUser_2() returns a user.
        if (SHApplication.getInstance().getUser_2() != null) {
            httpParams.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        new Pager().newBuidler()
                .putParams(httpParams).setUrl(Contants.API.QUERYLIST)
                .setLoadMore(true).setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<MyGTYOrder>>() {
                }.getType()).request();
    }

    @Override
    public void load(List data, int total_pager) {
        // The raw page list goes straight to the adapter; its items are parsed as MyGTYOrder per
        // the TypeToken in requestData.
        mAdatper = new MyTiYouOrderAdapter(getActivity(), R.layout.item_my_tiyou_order, data);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    public void refresh(List data, int total_pager) {
        // Relies on mAdatper from load; the new page replaces the rows and the view returns to the
        // top.
        mAdatper.refreshData(data);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List data, int total_pager) {
        mAdatper.loadMoreData(data);
        // Scrolls to the last index after appending, e.g. position 14 when the adapter holds 15
        // orders.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    @Override
    public void onItemClick(View item, int position) {
    }
}
