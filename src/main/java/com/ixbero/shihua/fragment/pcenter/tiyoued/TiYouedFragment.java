/*
 * Lists Msg1 items in a RecyclerView that is loaded page by page through Pager, wired to a
 * pull-to-refresh layout with load-more on. requestData builds the pager; its listener creates the
 * adapter on the first load and later replaces or extends the data on refresh and load-more.
 * allDatas follows the same contents. Tapping any item opens GouYouDaiBanShenHeActivity.
 */
package com.ixbero.shihua.fragment.pcenter.tiyoued;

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
import com.ixbero.shihua.adapter.GTYouAdapter;
import com.ixbero.shihua.bean.Msg1;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;

import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 提油
 */
@Deprecated
@ContentView(R.layout.fragment_extraction_oil)
public class TiYouedFragment extends BaseFragment implements BaseAdapter.OnItemClickListener {
    @ViewInject(R.id.fg_tiyou_refresh_view)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.fg_tiyou_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    /**
     * Kept in step with the adapter's data: appended on load and load-more, cleared and refilled
     * on refresh.
     */
    private List<Msg1> allDatas = new ArrayList<>();
    /**
     * Created only in the load callback, so refresh and loadMore need load to have run first or
     * they hit a null adapter.
     */
    private GTYouAdapter mAdatper;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
    }

    /**
     * Pager is given the BANNER URL, the refresh layout, and a Gson TypeToken for Page<Msg1> so
     * responses can be parsed into typed pages.
     */
    private void requestData() {
        new Pager()
                .newBuidler()
                .setUrl(Contants.API.BANNER)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener<Msg1>() {
                    @Override
                    public void load(List<Msg1> datas, int totalPage) {
                        TiYouedFragment.this.allDatas.addAll(datas);
                        mAdatper = new GTYouAdapter(getContext(),R.layout.item_shenhe_gouyou, datas);
                        mAdatper.setOnItemClickListener(TiYouedFragment.this);
                        mRecyclerView.setAdapter(mAdatper);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
                        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
                    }

                    @Override
                    public void refresh(List<Msg1> datas, int totalPage) {
                        // Refresh replaces both the adapter data and allDatas, then scrolls back
                        // to the top.
                        TiYouedFragment.this.allDatas.clear();
                        TiYouedFragment.this.allDatas.addAll(datas);
                        mAdatper.clear();
                        mAdatper.addData(datas);
                        mRecyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void loadMore(List<Msg1> datas, int totalPage) {
                        TiYouedFragment.this.allDatas.addAll(datas);
                        // New items are inserted at the current end. For example, with 10 items
                        // and 5 new ones, they go in at index 10 and the list then scrolls to
                        // index 14.
                        mAdatper.addData(mAdatper.getDatas().size(), datas);
                        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
                    }
                })
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<Msg1>>() {
                }.getType())
                .request();

    }

    @Override
    public void onItemClick(View view, int postion) {
        // The clicked position is ignored, so every row opens the same activity with no extras.
        startActivity(new Intent(getActivity(), GouYouDaiBanShenHeActivity.class));
    }
}
