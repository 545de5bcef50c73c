/*
 * Lists the coupons a customer can use when buying a given oil item from a given depot, and
 * returns the chosen one. initData copies the customer, oil item, depot and volume extras into
 * fields. requestYouHuiQuanData posts them with buy_mode fixed at "0". On success the returned
 * list replaces data and is bound to a RecyclerView, and confirming returns the first coupon
 * marked selected. Unlike SelectYouHuiQuanActivity, it needs no order id, posts to a different
 * endpoint and starts with an empty list instead of null.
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 选择优惠券
 */
public class SelectYouHuiQuanForLXRActivity extends BaseActivity {
    @ViewInject(R.id.ac_select_youhuiquan_title)
    private CustomTitleText mCustomTitle;
    @ViewInject(R.id.ac_select_youhuiquan_rlv)
    private RecyclerView mRecyclerView;

    /**
     * Set from the "customer_id", "volume", "youpinid" and "youkuid" extras. A missing extra
     * leaves the field null, and it is sent as null.
     */
    private String kehuId, volume, ypId, ykId;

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
        kehuId = getIntent().getExtras().getString("customer_id");
        volume = getIntent().getExtras().getString("volume");
        ypId = getIntent().getExtras().getString("youpinid");
        ykId = getIntent().getExtras().getString("youkuid");
        requestYouHuiQuanData();
    }

    /**
     * Empty rather than null, so the confirm loop runs without a null check and simply finds
     * nothing before the response arrives.
     */
    private List<KeYongYouHuiQuan> data = new ArrayList<>();

    private void requestYouHuiQuanData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", kehuId);
        params.put("oil_item_id", ypId);
        params.put("store_id", ykId);
        params.put("buy_volume", volume);
        params.put("buy_mode", "0");
        okHttpHelper.post(Contants.API.KEYONGYOUHUIQUAN1, params, new SpotsCallback<BaseBean<KeYongYouHuiQuan>>(this) {
            @Override
            public void onSuccess(String msg, BaseBean<KeYongYouHuiQuan> datas) throws IOException {
                // Replaces the empty list with the server's list; the confirm handler reads
                // whichever list is current when it is clicked.
                data = datas.getData();
                initRecyclerView();
            }
        });
    }

    private void initRecyclerView() {
        // A fresh adapter and layout manager are set on each successful response, bound to the
        // list just received.
        SelectYouHuiQuanAdapter adapter = new SelectYouHuiQuanAdapter(this, R.layout.item_select_youhuiquan, data);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(adapter);
        // Left empty, so this class never changes any selection flag.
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
                // The first selected coupon is returned with result RESULT_OK. If
                // none is selected, the click does nothing.
                KeYongYouHuiQuan coupon = null;
                for (KeYongYouHuiQuan youhuiquan : data) {
                    if (youhuiquan.isSel()) {
                        coupon = youhuiquan;
                        break;
                    }
                }
                if (coupon == null) return;
                Intent intent = new Intent();
                intent.putExtra("coupon", coupon);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }
}
