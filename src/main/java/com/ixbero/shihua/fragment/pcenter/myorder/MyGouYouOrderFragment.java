/*
 * Shows the user's orders from the shared order-list endpoint with query_type 1, paged through
 * Pager into a RecyclerView. init takes the hosting MyOrder1Activity, whose customerId goes into
 * the request, and then starts the request. The Pager calls back into load, refresh and loadMore.
 * load builds the adapter and sets up the list, and refresh and loadMore reuse that adapter, so
 * they depend on load having run first. Each callback drops orders with an empty apply_order_no
 * before handing them on.
 */
package com.ixbero.shihua.fragment.pcenter.myorder;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.myorder.MyOrder1Activity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.MyGouYouOrderAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.MyGTYOrder;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 购油订单
 */
@ContentView(R.layout.fragment_mygouyouorder)
public class MyGouYouOrderFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    @ViewInject(R.id.ac_mygouyouorder_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_mygouyouorder_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    private MyGouYouOrderAdapter mAdatper;
    /**
     * Hosting activity, set in init before requestData runs, because the request reads customerId
     * from it.
     */
    private MyOrder1Activity context;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The cast throws ClassCastException if the fragment is attached to any other activity.
        context = (MyOrder1Activity) getActivity();
        requestData();
    }

    private void requestData() {
        HashMap<String, Object> httpParams = new HashMap<>();
        // Only this query_type value differs among the three order fragments in this package; they
        // share QUERYLIST, the page type and the other parameters.
        httpParams.put("query_type", 1);
        httpParams.put("customer_id", context.customerId);
        // user_type is sent only when getUser_2() returns a user; otherwise the key is left out of
        // the map.
        if (SHApplication.getInstance().getUser_2() != null) {
            httpParams.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }

        // The TypeToken gives the Pager the Page<MyGTYOrder> type to parse into, which is why the
        // callbacks can cast each item to MyGTYOrder.
        new Pager().newBuidler()
                .putParams(httpParams).setUrl(Contants.API.QUERYLIST)
                .setLoadMore(true).setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<MyGTYOrder>>() {
                }.getType()).request();
    }

    @Override
    public void load(List data, int total_pager) {
        // A null page is treated as empty, so the adapter is still created, with no rows.
        if (data == null) {
            data = new ArrayList();
        }
        // Keeps only orders whose apply_order_no is neither null nor empty: a page of 10 orders
        // where 3 lack a number yields 7 rows.
        List<MyGTYOrder> data2 = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (!TextUtils.isEmpty(((MyGTYOrder) data.get(i)).getApply_order_no())) {
                data2.add(((MyGTYOrder) data.get(i)));
            }
        }
        mAdatper = new MyGouYouOrderAdapter(getActivity(), R.layout.item_gouyou_order, data2);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    public void refresh(List data, int total_pager) {
        if (data == null) {
            data = new ArrayList();
        }
        List<MyGTYOrder> data2 = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (!TextUtils.isEmpty(((MyGTYOrder) data.get(i)).getApply_order_no())) {
                data2.add(((MyGTYOrder) data.get(i)));
            }
        }
        // Uses the adapter made in load; the filtered page replaces the shown rows and the view
        // returns to the first row.
        mAdatper.refreshData(data2);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List data, int total_pager) {
        if (data == null) {
            data = new ArrayList();
        }
        List<MyGTYOrder> data2 = new ArrayList<>();
        for (int i = 0; i < data.size(); i++) {
            if (!TextUtils.isEmpty(((MyGTYOrder) data.get(i)).getApply_order_no())) {
                data2.add(((MyGTYOrder) data.get(i)));
            }
        }
        mAdatper.loadMoreData(data2);
        // Scrolls to the last index of the adapter's list after appending, e.g. position 19 when
        // it holds 20 orders.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    @Override
    public void onItemClick(View item, int position) {
    }
}
