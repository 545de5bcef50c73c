/*
 * Defines a deprecated paged list screen built on an injected MaterialRefreshLayout and
 * RecyclerView. requestData configures a Pager for Contants.API.BANNER with load-more enabled and
 * the refresh layout attached, parsing each page as Page<Objects>. It handles the Pager's load,
 * refresh and loadMore callbacks, which keep the adapter and allDatas in step. The item click
 * handler opens GouYouDaiBanShenHeActivity and ignores which row was tapped.
 */
package com.ixbero.shihua.fragment.pcenter.yikued;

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
import com.ixbero.shihua.activity.pcenter.gouyou.shenpi.GouYouDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SHGouYouAdapter;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@Deprecated
@ContentView(R.layout.fragment_yiku)
public class YikuedFragment extends BaseFragment implements BaseAdapter.OnItemClickListener {


    @ViewInject(R.id.fg_yiku_refresh_view)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.fg_yiku_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    private SHGouYouAdapter mAdatper;
    /**
     * This list mirrors the adapter's items: it is cleared on refresh and appended to on load and
     * loadMore, so it grows with every page.
     */
    private List<Objects> allDatas = new ArrayList<>();

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this,inflater,container);
    }
    @Override
    public void init() {
    }

    private void requestData() {
        new Pager().newBuidler()
                .setUrl(Contants.API.BANNER)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener() {
                    @Override
                    public void load(List data, int total) {
                        // This callback builds the adapter from this page only and sets it, the
                        // layout manager and the animator on the list. refresh and loadMore use
                        // mAdatper, so they need load to have run first or they hit a null
                        // adapter.
                        allDatas.addAll(data);
                        mAdatper = new SHGouYouAdapter(getContext(),R.layout.item_shenhe_yunfei,data,true);
                        mAdatper.setOnItemClickListener(YikuedFragment.this);
                        mRecyclerView.setAdapter(mAdatper);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    }

                    @Override
                    public void refresh(List data, int total) {
                        allDatas.clear();
                        allDatas.addAll(data);
                        mAdatper.clear();
                        mAdatper.addData(data);
                        // The rows are replaced in place instead of building a new adapter, then
                        // the list returns to the top.
                        mRecyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void loadMore(List data, int total) {
                        allDatas.addAll(data);
                        // New rows are inserted at the current end of the adapter list, and the
                        // list scrolls to the new last row. For example, with 10 rows held and 5
                        // arriving, they go to positions 10 to 14 and the list scrolls to 14.
                        mAdatper.addData(mAdatper.getDatas().size(),data);
                        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
                    }
                })
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<Objects>>(){}.getType())
                .request();
    }

    @Override
    public void onItemClick(View view, int position) {
        startActivity(new Intent(getActivity(), GouYouDaiBanShenHeActivity.class));
    }
}
