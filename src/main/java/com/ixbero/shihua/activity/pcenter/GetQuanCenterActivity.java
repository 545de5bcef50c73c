/*
 * Shows the coupons available to the customer named by the "customer_id" intent extra. initData
 * reads that extra and then posts a request with vaild_type 2 and the customer id, and the
 * returned list is bound to a new adapter. refresh is public so other code can run the same
 * request again, which rebuilds the adapter from the new response.
 */
package com.ixbero.shihua.activity.pcenter;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.GetYouHuiQuanAdapter;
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
 * 领券中心
 */
public class GetQuanCenterActivity extends BaseActivity {
    /**
     * Set in initData before the first request and reused by every refresh.
     */
    public String customerId;
    @ViewInject(R.id.ac_getquancenter_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_getquancenter_rlv)
    private RecyclerView mRecyclerView;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_getquancenter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("领券中心");
    }

    @Override
    protected void initData() {
        // The extra must be read before requestYouHuiQuanData, because the request sends this
        // value.
        customerId = getIntent().getExtras().getString("customer_id");
        requestYouHuiQuanData();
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

    /**
     * 请求优惠券数据
     */
    private void requestYouHuiQuanData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("vaild_type", 2);
        params.put("customer_id",customerId);
        okHttpHelper.post(Contants.API.YOUHUIQUAN, params, new SpotsCallback<BaseBean<YouHuiQuan>>(this) {
            @Override
            public void onSuccess(String url, BaseBean<YouHuiQuan> youHuiQuanBaseBean) throws IOException {
                // The data list from the response is passed straight to the adapter.
                List<YouHuiQuan> youHuiQuans = youHuiQuanBaseBean.getData();
                initRecyclerView(youHuiQuans);
            }
        });
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecyclerView(List<YouHuiQuan> youHuiQuans) {
        // Each call creates a new adapter and layout manager, so a refresh replaces the list
        // instead of merging into it.
        GetYouHuiQuanAdapter adapter = new GetYouHuiQuanAdapter(this, R.layout.item_getyouhuiquan, youHuiQuans);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * Re-runs the coupon request with the stored customerId.
     */
    public void refresh() {
        requestYouHuiQuanData();
    }
}
