/*
 * Shows a paged list of purchased-oil orders in a RecyclerView and opens an approval detail screen
 * when a row is tapped. init starts one Pager request for page 1, and the results arrive through
 * the OnPageListener methods load, refresh and loadMore. load creates the adapter that refresh,
 * loadMore and onItemClick all use, so those three depend on load having run first. The adapter's
 * data list is the shared state: clicks read it by position, and refresh and loadMore replace it
 * or add to it.
 */
package com.ixbero.shihua.fragment.pcenter.gouyoued;

import android.content.Intent;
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
import com.ixbero.shihua.activity.pcenter.gouyou.shenpied.GouYouShenHedActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SHDGouYouAdapter;
import com.ixbero.shihua.bean.GYOrder;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 购油管理-已购油
 */
@ContentView(R.layout.fragment_purchased_of_oil)
public class GouYouedFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {


    @ViewInject(R.id.fg_pur_of_oil_refresh_view)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.fg_pur_of_oil_refresh_recyclerView)
    private RecyclerView mRecyclerView;

    private SHDGouYouAdapter mAdatper;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        requestData();
    }


    /**
     * 请求
     */
    private void requestData() {
        // Starts at page 1 with load-more enabled and hands the Pager the refresh layout. The
        // TypeToken keeps the full generic type Page<GYOrder> for Gson, which a plain class
        // literal would lose to erasure.
        new Pager().newBuidler().setUrl(Contants.API.HISBUYLIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<GYOrder>>() {
                }.getType())
                .request();
    }


    @Override
    public void onItemClick(View view, int position) {
        // The position indexes the adapter's current list, so it matches the row on screen only
        // while that list is the one being displayed.
        Intent intent = new Intent(getActivity(), GouYouShenHedActivity.class);
        intent.putExtra("order_type", mAdatper.getDatas().get(position).getBuy_order_type());
        intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
        intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
        intent.putExtra("progress", mAdatper.getDatas().get(position).getApprove_percent());
        startActivity(intent);
    }

    @Override
    public void load(List datas, int totalPage) {
        // Each call builds a fresh adapter over the given list and attaches it again, replacing
        // whatever adapter was there before.
        mAdatper = new SHDGouYouAdapter(getContext(), R.layout.item_shenhed_gouyou, datas);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        mAdatper.refreshData(datas);
        // After new data replaces the list, the view jumps back to the first row.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdatper.loadMoreData(datas);
        // Scrolls to the last row after appending; for example, a list that grows to 30 items
        // scrolls to position 29.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }
}
