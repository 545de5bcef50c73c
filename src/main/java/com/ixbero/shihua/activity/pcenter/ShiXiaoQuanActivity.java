/*
 * Shows a customer's invalid coupons as a read-only list. initData takes the customer id from the
 * intent, and requestYouHuiQuanData posts it with vaild_type 3 to the coupon-list endpoint. On
 * success the returned list goes straight into a new adapter for the RecyclerView. Nothing is
 * selected or returned; the only action is the back button, which finishes the activity.
 */
package com.ixbero.shihua.activity.pcenter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ShiXiaoYouHuiQuanAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.YouHuiQuan;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 失效券
 */
public class ShiXiaoQuanActivity extends BaseActivity {
    @ViewInject(R.id.ac_shixiaoquan_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_shixiaoquan_rlv)
    private RecyclerView mRecyclerView;

    /**
     * Read from the "customer_id" extra in initData and sent as the only other request parameter.
     */
    private String customerId;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_shixiaoquan);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("失效券");
    }

    @Override
    protected void initData() {
        customerId = getIntent().getExtras().getString("customer_id");
        requestYouHuiQuanData();
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void requestYouHuiQuanData() {
        HashMap<String, Object> params = new HashMap<>();
        // The value 3 is put in as an Integer, while customer_id goes in as a String.
        params.put("vaild_type", 3);
        params.put("customer_id", customerId);
        okHttpHelper.post(Contants.API.YOUHUIQUAN, params, new SpotsCallback<BaseBean<YouHuiQuan>>(this) {
            @Override
            public void onSuccess(String msg, BaseBean<YouHuiQuan> datas) throws IOException {
                // The list is not kept in a field; only the adapter built for this response holds
                // it.
                initRecyclerView(datas.getData());
            }
        });
    }

    private void initRecyclerView(List<YouHuiQuan> list) {
        ShiXiaoYouHuiQuanAdapter adapter = new ShiXiaoYouHuiQuanAdapter(this, R.layout.item_shixiaoquan, list);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Empty listener, so tapping a row does nothing.
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }
}
