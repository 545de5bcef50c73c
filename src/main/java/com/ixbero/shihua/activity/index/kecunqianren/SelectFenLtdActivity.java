/*
 * Lists the branches for one customer and period, page by page, and opens the sign-off detail for
 * the branch the user taps. requestData hands the user type, customer and time to a Pager bound to
 * the refresh layout. Pager then calls back into load, refresh and loadMore with page data parsed
 * as Page<FenLtd>. load builds the adapter and registers this activity for item clicks, and
 * onItemClick forwards the chosen branch's fields to KeCunQianRen2Activity.
 */
package com.ixbero.shihua.activity.index.kecunqianren;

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
import com.ixbero.shihua.adapter.SelectLtdAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.FenLtd;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class SelectFenLtdActivity extends BaseActivity implements Pager.OnPageListener,
        BaseAdapter.OnItemClickListener {
    @ViewInject(R.id.ac_selectfenltd_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_selectfenltd_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_selectfenltd_mrl)
    private MaterialRefreshLayout mRefreshLayout;

    private SelectLtdAdapter mAdapter;
    /**
     * Read from the extras once and reused for every branch the user opens.
     */
    private String customerId;
    private String time;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_selectfenltd);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("选择分公司");

    }

    @Override
    protected void initData() {
        customerId = getIntent().getExtras().getString("customer_id");
        time = getIntent().getExtras().getString("time");
        requestData(customerId, time);
    }

    @Override
    protected void initListener() {
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void requestData(String customer_id, String time2) {
        HashMap<String, Object> parames = new HashMap<>();
        parames.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        parames.put("customer_id", customer_id);
        parames.put("time", time2);
        new Pager().newBuidler()
                .putParams(parames)
                .setUrl(Contants.API.FENLTD)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<FenLtd>>() {
                }.getType())
                .request();
    }

    @Override
    public void load(List data, int total_page) {
        // Creates the adapter and sets the layout manager anew on each call; refresh and loadMore
        // both depend on mAdapter having been set here first.
        mAdapter = new SelectLtdAdapter(this, R.layout.item_select_fenltd, data, true);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List data, int total_page) {
        mAdapter.refreshData(data);
        // Refreshed data replaces the old list, and the view jumps back to the first row.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List data, int total_page) {
        mAdapter.loadMoreData(data);
        // After appending, the list scrolls to the last row: for example, 20 rows plus 10 loaded
        // rows gives position 29.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    @Override
    public void onItemClick(View view, int position) {
        FenLtd item = mAdapter.getItem(position);
        Intent intent = new Intent(this, KeCunQianRen2Activity.class);
        intent.putExtra("customer_id", customerId);
        intent.putExtra("time", time);

        // KeCunQianRen2Activity compares this value with "0" to decide between the sign and signed
        // states.
        intent.putExtra("isqr", mAdapter.getItem(position).getIs_sign());
        intent.putExtra("ltd", item.getBranch_name());
        // Appending "" turns whatever getRest_volume returns into a String, the type
        // KeCunQianRen2Activity reads with getString for "countsl".
        intent.putExtra("countsl", item.getRest_volume() + "");
        intent.putExtra("ltdcode", item.getBranch_code());
        // May be empty; the detail page shows the reason row only when it is non-empty.
        intent.putExtra("liyou", item.getDisagree_reason());
        startActivity(intent);
    }
}
