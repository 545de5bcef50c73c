/*
 * Shows a paged list of orders fetched from QRSHLIST and opens one of two detail screens for a
 * tapped order, chosen by its is_grab value. While it exists, the activity registers itself in
 * SHApplication.mNewQRSHOrderActivity and clears that field in onDestroy. Code that reaches it
 * through the application can call the public refresh() to send the request again. The Pager
 * callbacks fill the list: load creates the adapter, and refresh and loadMore assume it already
 * exists.
 */
package com.ixbero.shihua.activity.pcenter.newtiyou;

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
import com.ixbero.shihua.activity.index.querenshouhuo.NewSHDDOrderDetailsActivity;
import com.ixbero.shihua.activity.index.querenshouhuo.SHDDOrderDetailsActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.NewQRSHOrderAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.MyGTYOrder;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/*
* 确认收货选择提油订单
* */
public class NewQRSHOrderActivity extends BaseActivity implements Pager.OnPageListener {

    /**
     * Assigned only in load; refresh(List, int) and loadMore dereference it.
     */
    private NewQRSHOrderAdapter mAdatper;

    @ViewInject(R.id.ac_message_content_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_per_refresh_recyclerView)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_per_mrl)
    private MaterialRefreshLayout mRefreshLayout;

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
        // Registration pairs with the reset in onDestroy, so the field points at this screen only
        // while it is alive.
        SHApplication.getInstance().mNewQRSHOrderActivity = this;
        request();
    }

    private void request() {
        HashMap<String, Object> params = new HashMap<>();
        // With no getUser_2 result the request goes out with no user_type parameter at all.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        // The TypeToken keeps the generic type Page<MyGTYOrder> so Gson builds MyGTYOrder items.
        // setLoadMore(true) enables further pages.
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
                finish();
            }
        });
    }

    @Override
    public void load(List datas, int totalPage) {
        // A new adapter replaces the old one on each load, which is why the click listener below
        // is attached here and not in initListener.
        mAdatper = new NewQRSHOrderAdapter(NewQRSHOrderActivity.this, R.layout.item_my_tiyou_order, datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(NewQRSHOrderActivity.this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only the exact string "1" selects NewSHDDOrderDetailsActivity. For example "0"
                // or "2" opens SHDDOrderDetailsActivity.
                if (mAdatper.getItem(position).getIs_grab().equals("1")) {
                    Intent intent = new Intent(NewQRSHOrderActivity.this, NewSHDDOrderDetailsActivity.class);
                    // Both branches pass the order under the same "order_id" key and differ only
                    // in the target activity.
                    intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(NewQRSHOrderActivity.this, SHDDOrderDetailsActivity.class);
                    intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Replaces the list contents and scrolls to the top.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdatper.loadMoreData(datas);
        // Scrolls to the last row, at index size - 1.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    /**
     * Differs from the refresh(List, int) callback: it builds a new Pager request with the current
     * user type rather than updating the adapter directly.
     */
    public void refresh() {
        request();
    }

    @Override
    protected void onDestroy() {
        // The reference is cleared before super.onDestroy so the application no longer points at a
        // finishing screen.
        SHApplication.getInstance().mNewQRSHOrderActivity = null;
        super.onDestroy();
    }
}
