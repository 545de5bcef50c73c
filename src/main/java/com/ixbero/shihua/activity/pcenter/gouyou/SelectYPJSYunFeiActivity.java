/*
 * Shows entries fetched page by page for one customer and returns the one the user taps to the
 * calling screen. requestData hands the query to Pager, which calls back load for the first page
 * and refresh or loadMore later. load creates the adapter that refresh, loadMore and onItemClick
 * all use, so it must run before them.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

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
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.QianZhiShenPiAdapter;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.QianZhiShenPi;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

public class SelectYPJSYunFeiActivity extends BaseActivity implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    @ViewInject(R.id.ac_ypjs_yunfei_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_ypjs_yunfei_trl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_ypjs_yunfei_rlv)
    private RecyclerView mRecyclerView;

    private QianZhiShenPiAdapter mAdapter;

    private String customerId;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_ypjsyunfei);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("一票申请");
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // The customer id comes from the launching intent's extras, which must be present.
        customerId = bundle.getString("customer_id");
        requestData();
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SelectYPJSYunFeiActivity.this.finish();
            }
        });
    }

    private void requestData() {
        HashMap<String, Object> paramps = new HashMap<>();
        paramps.put("customer_id", customerId);
        // approve_state is always "2", sent alongside the customer id on every request.
        paramps.put("approve_state", "2");
        // Pager drives the refresh layout and paging; setLoadMore(true) allows pages after the
        // first.
        new Pager().newBuidler()
                .putParams(paramps)
                .setUrl(Contants.API.QIANZHISP)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<QianZhiShenPi>>() {}.getType())
                .request();
    }

    @Override
    public void load(List datas, int totalPage) {
        // A new adapter is made for the first page, with this activity as its click listener.
        mAdapter = new QianZhiShenPiAdapter(this, R.layout.item_ypjs_yunfei, datas);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Replaces the rows and returns to the top.
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdapter.loadMoreData(datas);
        // Appends and scrolls to the last index; for example, 20 rows plus 10 more gives position
        // 29.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // The tapped item goes back under "qianzhishenpi" with RESULT_OK.
        intent.putExtra("qianzhishenpi", mAdapter.getItem(position));
        setResult(RESULT_OK, intent);
        finish();
    }

}
