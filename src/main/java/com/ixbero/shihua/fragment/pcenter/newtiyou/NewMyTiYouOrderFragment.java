/*
 * Lists the current customer's orders in a paged, pull-to-refresh RecyclerView. init takes the
 * host MyOrder1Activity, then requestData builds a Pager from the query parameters, the list URL
 * and the refresh layout. The Pager hands parsed pages back through the three OnPageListener
 * methods. load creates the adapter and sets up the list. refresh and loadMore reuse that adapter,
 * so they depend on load having run first.
 */
package com.ixbero.shihua.fragment.pcenter.newtiyou;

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
import com.ixbero.shihua.adapter.NewMyTiYouOrderAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.MyGTYOrder;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_mygouyouorder)
public class NewMyTiYouOrderFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {


    @ViewInject(R.id.ac_mygouyouorder_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_mygouyouorder_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    private NewMyTiYouOrderAdapter mAdatper;

    /**
     * Host activity, set once in init and used to read customerId for the request.
     */
    private MyOrder1Activity context;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {

        // The cast requires MyOrder1Activity as the host; any other activity throws
        // ClassCastException here.
        context = (MyOrder1Activity) getActivity();
        requestData();
    }

    private void requestData() {
        HashMap<String, Object> param = new HashMap<>();
        param.put("query_type", 2);
        // customer_id is read from the host activity at the moment the request is built.
        param.put("customer_id", context.customerId);
        // user_type is sent only when a user is stored; otherwise the request goes out without it.
        if (SHApplication.getInstance().getUser_2() != null) {
            param.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        // The TypeToken keeps the generic Page<MyGTYOrder> type, which erasure would drop, so the
        // response is parsed into MyGTYOrder items.
        Type type = new TypeToken<Page<MyGTYOrder>>() {
        }.getType();
        new Pager().newBuidler()
                .putParams(param)
                .setUrl(Contants.API.QUERYLIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), type)
                .request();

    }

    @Override
    public void load(List datas, int totalPage) {

        // Every load builds a new adapter and replaces any earlier one, together with the layout
        // manager and animator.
        mAdatper = new NewMyTiYouOrderAdapter(getActivity(), R.layout.item_my_tiyou_order, datas);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {

        // Replaces the adapter's rows with the new page and jumps back to the top.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);

    }

    @Override
    public void loadMore(List datas, int totalPage) {

        mAdatper.loadMoreData(datas);
        // Appends the page and scrolls to the last row. For example, 10 rows plus 10 new ones give
        // size 20, so position 19.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    @Override
    public void onItemClick(View view, int position) {

    }
}
