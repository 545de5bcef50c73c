/*
 * Test screen that lists customer entries in a paged RecyclerView whose rows carry checkboxes,
 * according to the class comment. requestList builds a Pager with the activity itself as the page
 * listener. load creates the adapter, and refresh and loadMore update it. The list is requested
 * from initData and again from onResume.
 */
package com.ixbero.shihua.activity.index;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.TestAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.TestForm1;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 测试用。。
 * 列表条目可以中复选框勾选
 *
 */
@Deprecated
public class TestActivity extends BaseActivity implements Pager.OnPageListener {


    @ViewInject(R.id.ac_gouyoushenhe_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_gysh_mrl)
    private MaterialRefreshLayout mMaterialRefreshLayout;

    @ViewInject(R.id.ac_gysh_rlv)
    private RecyclerView mRecyclerView;

    private TestAdapter mAdatper;

    @Override
    protected void initLayout(Bundle sah) {
        setContentView(R.layout.activity_test_list);
    }

    @Override
    protected void initView(Bundle sah) {
        mCustomTitle.setTitle("测试列表加复选框");
    }

    @Override
    protected void initData() {
        requestList();
    }

    private void requestList() {
        final HashMap<String, Object> pm = new HashMap<>();
        // user_type is sent only when SHApplication's getUser_2 returns a user; otherwise the
        // request goes out without it.
        if (SHApplication.getInstance().getUser_2() != null) {
            pm.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }

        // page_no is set to 1 on every call, so each request reloads the list from the first page.
        new Pager().newBuidler()
                .setUrl(Contants.API.NEWQZSPCUSTOMERLIST)
                .putParams(pm)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mMaterialRefreshLayout)
                .build(this, new TypeToken<Page<TestForm1.DataBean>>() {
                }.getType())
                .request();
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

    @Override
    public void load(List datas, int totalPage) {
        mAdatper = new TestAdapter(this, R.layout.item_piliang_shenhe_gouyou, datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Item clicks get an empty handler, so tapping a row does nothing beyond what the adapter
        // itself does.
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
            }
        });
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to this screen reloads the first page. Together with
        // initData, this can request the list more than once.
        requestList();
    }


    @Override
    public void refresh(List datas, int totalPage) {
        // If a refresh arrives before any load has created the adapter, it is handled as a first
        // load instead.
        if (mAdatper == null) {
            load(datas, totalPage);
            return;
        }
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        // loadMore has the same fallback. Otherwise the new page is appended and the view scrolls
        // to the last row, for example index 29 when 30 rows are held.
        if (mAdatper == null) {
            load(datas, totalPage);
            return;
        }
        mAdatper.loadMoreData(datas);
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

}
