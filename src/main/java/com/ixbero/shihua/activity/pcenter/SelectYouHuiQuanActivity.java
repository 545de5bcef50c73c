/*
 * Shows the coupons available for an existing order and returns the one the user picked. initData
 * reads the order id and volume from the intent, and requestYouHuiQuanData posts them. On success
 * the list is kept in data and shown in a RecyclerView. The confirm button returns the first
 * coupon whose isSel flag is set. It does nothing when the list has not arrived or nothing is
 * selected.
 */
package com.ixbero.shihua.activity.pcenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SelectYouHuiQuanAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.KeYongYouHuiQuan;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitleText;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 选择优惠券
 */
public class SelectYouHuiQuanActivity extends BaseActivity {
    @ViewInject(R.id.ac_select_youhuiquan_title)
    private CustomTitleText mCustomTitle;
    @ViewInject(R.id.ac_select_youhuiquan_rlv)
    private RecyclerView mRecyclerView;

    /**
     * Read from the "order_id" and "volume" extras; volume is sent under the key
     * "modify_buy_volume".
     */
    private String orderId, volume;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_youhuiquan);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("选择优惠券");
        mCustomTitle.setRightTitle("确认");
    }

    @Override
    protected void initData() {
        orderId = getIntent().getExtras().getString("order_id");
        volume = getIntent().getExtras().getString("volume");
        requestYouHuiQuanData();
    }

    /**
     * Null until the request succeeds, which is why the confirm handler checks it first.
     */
    private List<KeYongYouHuiQuan> data;

    private void requestYouHuiQuanData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id", orderId);
        params.put("modify_buy_volume", volume);
        okHttpHelper.post(Contants.API.KEYONGYOUHUIQUAN, params, new SpotsCallback<BaseBean<KeYongYouHuiQuan>>(this) {
            @Override
            public void onSuccess(String msg, BaseBean<KeYongYouHuiQuan> datas) throws IOException {
                data = datas.getData();
                initRecyclerView();
            }
        });
    }

    private void initRecyclerView() {
        SelectYouHuiQuanAdapter adapter = new SelectYouHuiQuanAdapter(this, R.layout.item_select_youhuiquan, data);
        // setHasFixedSize lets the RecyclerView skip re-measuring itself when only the adapter's
        // contents change. A new adapter is built on each successful response.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // The item click listener is empty, so this class never changes any isSel flag itself.
        adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both early returns leave the screen open with no result set. The back button, by
                // contrast, finishes without setting a result.
                KeYongYouHuiQuan coupon = null;
                if (data == null) {
                    return;
                }
                for (KeYongYouHuiQuan youhuiquan : data) {
                    if (youhuiquan.isSel()) {
                        coupon = youhuiquan;
                        break;
                    }
                }
                if (coupon == null) {
                    return;
                }
                Intent intent = new Intent();
                intent.putExtra("coupon", coupon);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
