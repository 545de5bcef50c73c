/*
 * Lists approval records for one customer and one product in a pull-to-refresh, pageable list, and
 * returns the tapped record to the screen that opened it. initData reads the customer and product
 * ids from the intent, and requestData builds a Pager request with them. The Pager reports data
 * through the three OnPageListener methods. load creates mAdapter, and refresh and loadMore reuse
 * it, so those two rely on load having run first. A tap sets RESULT_OK with the record and closes
 * the screen.
 */
package com.ixbero.shihua.activity.pcenter.newcuxiao;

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

import org.xutils.view.annotation.ViewInject;

public class SelectYPJSYunFeiCuXiaoActivity extends BaseActivity implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    @ViewInject(R.id.ac_ypjs_yunfei_rlv)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_ypjs_yunfei_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_ypjs_yunfei_trl)
    private MaterialRefreshLayout mRefreshLayout;

    private QianZhiShenPiAdapter mAdapter;
    /**
     * Read from the "youpinid" extra and sent as oil_item_id.
     */
    private String youpinId;
    /**
     * Read from the "customer_id" extra and sent unchanged as the request's customer_id.
     */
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
        customerId = getIntent().getExtras().getString("customer_id");
        youpinId = getIntent().getExtras().getString("youpinid");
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

    /*
    * 加载前置审批列表
    * */
    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        // The values are only stored in the map; a missing extra puts null under its key.
        params.put("customer_id", customerId);
        //一票审批状态
        params.put("approve_state", "2");
        //商品id
        params.put("oil_item_id", youpinId);

        // setLoadMore(true) turns on paging and the refresh layout is passed so Pager can drive
        // it. The TypeToken gives Gson the full generic type Page<QianZhiShenPi>, so items are
        // parsed as QianZhiShenPi objects instead of generic maps.
        new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.CUXIAOQIANZHISP)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<QianZhiShenPi>>() {
                }.getType())
                .request();
    }

    @Override
    public void load(List datas, int totalPage) {
        // A new adapter is built on every load call, so the click listener has to be attached
        // again each time.
        mAdapter = new QianZhiShenPiAdapter(this, R.layout.item_ypjs_yunfei, datas);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Replaces the shown records and jumps back to the first row.
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdapter.loadMoreData(datas);
        // Scrolls to the last row after appending: with 20 records in total it scrolls to position
        // 19.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent intent = new Intent();
        // putExtra accepts the item only as Serializable or Parcelable, so QianZhiShenPi must stay
        // one of those for this line to compile.
        intent.putExtra("qianzhishenpi", mAdapter.getItem(position));
        // The caller receives the record under "qianzhishenpi" in its activity result.
        setResult(RESULT_OK, intent);
        finish();
    }
}
