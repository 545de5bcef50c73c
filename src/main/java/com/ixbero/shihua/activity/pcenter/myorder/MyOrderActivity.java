/*
 * Lists the orders of the signed-in user's customers and opens MyOrder1Activity for the customer
 * that is tapped. initData posts the user type to the customer-order endpoint. The RecyclerView
 * gets its adapter only inside the success callback, so the list stays empty until a response
 * arrives. Each tapped row's customer id travels as the "customer_id" extra, which
 * MyOrder1Activity reads when it starts.
 */
package com.ixbero.shihua.activity.pcenter.myorder;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.MyCustomerOrderAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.CustomerOrder;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class MyOrderActivity extends BaseActivity {
    @ViewInject(R.id.ac_order_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_order_rlv)
    private RecyclerView mRecyclerView;

    @Override
    protected void initLayout(Bundle mSavedInstance) {
        setContentView(R.layout.activity_order);
    }

    @Override
    protected void initView(Bundle mSavedInstance) {
        mCustomTitle.setTitle("我的订单");
    }

    @Override
    protected void initData() {
        request();
    }

    private void request() {
        // The only request parameter is the current user's type, read from the application-wide
        // user object that getUser_2() returns.
        HashMap<String, Object> map = new HashMap<>();
        map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        // SpotsCallback is built with this activity as its context. Only onSuccess is overridden
        // here, so any other outcome is left to SpotsCallback's own handling and leaves the list
        // without an adapter.
        okHttpHelper.post(Contants.API.MYCUSTOMERORDER, map, new SpotsCallback<BaseBean<CustomerOrder>>(this) {
            @Override
            public void onSuccess(String response, BaseBean<CustomerOrder> baseBean) throws IOException {
                // getData() yields the list of CustomerOrder rows that initRecyclerView binds. The
                // adapter is created once per successful response.
                initRecyclerView(baseBean.getData());
            }

        });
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

    private void initRecyclerView(List<CustomerOrder> list) {
        // The adapter is declared final so the click listener below can look up the tapped row by
        // position.
        final MyCustomerOrderAdapter mAdatper = new MyCustomerOrderAdapter(this, R.layout.item_my_order, list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MyOrderActivity.this, MyOrder1Activity.class);
                // This key must match the one MyOrder1Activity reads in its initData.
                intent.putExtra("customer_id", mAdatper.getItem(position).getCustomer_id());
                startActivity(intent);
            }
        });
    }


}
