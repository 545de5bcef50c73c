/*
 * Shows the user's favourites in a paged, pull-to-refresh list. Pager fetches pages from the
 * favourites endpoint and calls back load for the first page, refresh on pull and loadMore for
 * later pages. Tapping an item opens WebViewActivity with that item's address. mAdatper is created
 * only in load, so refresh and loadMore depend on load having run first.
 */
package com.ixbero.shihua.activity.pcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.WebViewActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.MyScAdapter;
import com.ixbero.shihua.bean.Favorite;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.utils.Config;
import com.ixbero.shihua.view.CustomTitle;

import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MySCActivity extends BaseActivity implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {
    @ViewInject(R.id.ac_mysc_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_mysc_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_mysc_mrl)
    private MaterialRefreshLayout mRefreshLayout;

    /**
     * Null until load runs; refresh, loadMore and onItemClick all use it.
     */
    private MyScAdapter mAdatper;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_mysc);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("我的收藏");
    }

    @Override
    protected void initData() {
        requestData();
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void requestData(){
        // Load-more paging is on and the refresh layout is handed to Pager, so Pager drives the
        // pull gestures; the TypeToken makes each page parse as Page<Favorite>.
        new Pager().newBuidler()
                .setUrl(Contants.API.MYSC)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this,new TypeToken<Page<Favorite>>(){}.getType())
                .request();
    }

    @Override
    public void load(List datas, int totalPage) {
        // A new adapter is built from the first page, and later pages go through refreshData or
        // loadMoreData on this instance.
        mAdatper = new MyScAdapter(this, R.layout.item_mysc, datas);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        mAdatper.refreshData(datas);
        // After the data is replaced the list jumps back to the top.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdatper.loadMoreData(datas);
        // Scrolls to the last item of the combined list, e.g. 10 items plus 10 more gives position
        // 19.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent(this,WebViewActivity.class);
        // The clicked Favorite's info_act_url is passed under Config.URL for WebViewActivity to
        // open.
        intent.putExtra(Config.URL,mAdatper.getItem(position).getInfo_act_url());
        startActivity(intent);
    }
}
