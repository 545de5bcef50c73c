/*
 * Lists one manager's YiDingWeiShangChuan records for a branch and time in a paged,
 * pull-to-refresh list. initData takes the branch code, time and manager id from the intent, and
 * requestData builds a Pager around them. The Pager then reports results through the
 * OnPageListener callbacks. load creates the adapter and wires up the RecyclerView, refresh
 * replaces the rows and jumps to the top, and loadMore appends rows. refresh and loadMore use the
 * adapter that load created, so they rely on load having been called earlier.
 */
package com.ixbero.shihua.activity.pcenter.gongzuotongji;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.YiDingWeiShangChuanAdapter;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.YiDingWeiShangChuan;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class WaiQinBaiFangDetailsActivity extends BaseActivity implements Pager.OnPageListener {

    @ViewInject(R.id.ac_location_upload_title)
    private  CustomTitle mCustomTitle;
    @ViewInject(R.id.fg_yk_order_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_yk_order_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.title)
    private  TextView textTitle;
    private Pager pager;
    private String fengongsiCode;
    private String time;
    private String managerID;

    private YiDingWeiShangChuanAdapter mAdapter;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_wqbf_details);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("外勤拜访详情");
    }

    @Override
    protected void initData() {
        fengongsiCode = getIntent().getExtras().getString("branch_code");
        time = getIntent().getExtras().getString("time");
        // Read under the extra key "managerid" but sent to the server as "manager_id" in
        // requestData.
        managerID = getIntent().getExtras().getString("managerid");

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

    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("branch_code",fengongsiCode);
        params.put("time",time);
        params.put("manager_id",managerID);
        // The anonymous TypeToken subclass keeps the full generic type Page<YiDingWeiShangChuan>,
        // which erasure would otherwise lose, so responses can be parsed into pages of that
        // element type. Load-more support, this listener and the refresh layout are all handed to
        // the Pager.
        pager = new Pager()
                .newBuidler()
                .putParams(params)
                .setUrl(Contants.API.DINGWEISHANGCHUAN)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken< Page< YiDingWeiShangChuan>>(){}.getType());
        pager.request();
    }

    @Override
    public void load(List datas, int totalPage) {
        // Each call builds a fresh adapter, so any rows shown before are replaced rather than
        // merged.
        mAdapter = new YiDingWeiShangChuanAdapter(this, R.layout.item_yi_dingweishangchuan, datas);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Throws if load has not yet created mAdapter.
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);

    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdapter.loadMoreData(datas);
        // After appending, scrolls to the last index, which is the end of
        // the list.
        int position = mAdapter.getDatas().size() - 1;
        mRecyclerView.scrollToPosition(position);
    }
}
