/*
 * Lists pick-up orders awaiting confirmation of receipt, with paged, pull-to-refresh loading
 * through Pager. The request sends the user's type when a user is present, and Pager calls back
 * load, refresh or loadMore with each page. load creates the adapter, so refresh and loadMore rely
 * on it having run first. While alive, the activity registers itself in SHApplication so a detail
 * screen can ask it to reload. Tapping a row opens either the tab detail screen or the web detail
 * screen, depending on the order's is_grab flag.
 */
package com.ixbero.shihua.activity.index.querenshouhuo;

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
import com.ixbero.shihua.adapter.QRSHOrderAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.MyGTYOrder;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class QRSHOrderActivity extends BaseActivity implements Pager.OnPageListener {

    @ViewInject(R.id.ac_per_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_per_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    private QRSHOrderAdapter mAdatper;

    @ViewInject(R.id.ac_message_content_title)
    private CustomTitle mCustomTitle;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qrshorder);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("确认收货-选择提油订单");
    }

    @Override
    protected void initData() {
        // Published on the application object so SHDDOrderDetailsActivity can call refresh() after
        // a receipt is confirmed; onDestroy clears it again.
        SHApplication.getInstance().mQRSHOrderActivity=QRSHOrderActivity.this;
        request();
    }

    private void request() {
        HashMap<String, Object> params = new HashMap<>();
        if(SHApplication.getInstance().getUser_2()!=null){
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }

        // Each call builds a new Pager with the same URL, params and callbacks instead of reusing
        // an earlier one.
        new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.QRSHLIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<MyGTYOrder>>() {
                }.getType())
                .request();
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QRSHOrderActivity.this.finish();
            }
        });
    }

    /**
     * 加载数据
     *
     * @param data
     * @param page
     */
    @Override
    public void load(List data, int page) {
        // The adapter, layout manager and animator are replaced on every load call, so the list
        // shows just the rows passed in here.
        mAdatper = new QRSHOrderAdapter(this, R.layout.item_my_tiyou_order, data);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        //adapter的条目点击事件
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                String is_grab = mAdatper.getItem(position).getIs_grab();
                // "1" opens NewSHDDOrderDetailsActivity with its details and vehicle tabs, and any
                // other value opens the web page in SHDDOrderDetailsActivity; both receive the
                // row's order_id.
                if(is_grab.equals("1")){
                    Intent intent = new Intent(QRSHOrderActivity.this, NewSHDDOrderDetailsActivity.class);
                    intent.putExtra("order_id", mAdatper.getDatas()
                            .get(position).getOrder_id());
                    startActivity(intent);

                }else{
                    Intent intent = new Intent(QRSHOrderActivity.this, SHDDOrderDetailsActivity.class);
                    intent.putExtra("order_id", mAdatper.getDatas()
                            .get(position).getOrder_id());
                    startActivity(intent);
                }
            }
        });
    }

    /**
     * 刷新数据
     *
     * @param data
     * @param page
     */
    @Override
    public void refresh(List data, int page) {
        // Replaces the rows with the new data and returns to the top of the list.
        mAdatper.refreshData(data);
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * 加载更多数据
     *
     * @param data
     * @param page
     */
    @Override
    public void loadMore(List data, int page) {
        // Appends the page; e.g. 20 rows plus 10 gives 30, so the scroll below targets index 29.
        mAdatper.loadMoreData(data);
        // Scrolls to the last row of the grown list.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    /**
     * Public entry that SHDDOrderDetailsActivity reaches through the application reference to
     * reissue the list request.
     */
    public void refresh() {
        request();
    }

    @Override
    protected void onDestroy() {
        // Cleared so that later confirmations find null and skip the reload.
        SHApplication.getInstance().mQRSHOrderActivity=null;
        super.onDestroy();
    }
}
