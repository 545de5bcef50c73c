/*
 * Lists paged records for one customer, sending a tapped record's order id on to
 * SmallFreightActivity2. The customer arrives as a serialized extra and can be replaced through
 * onActivityResult, which re-runs requestData. The title's right button opens
 * SmallFreightActivity1 for the current customer. While the screen is alive it sits in
 * SHApplication, so code holding that reference can reload it through refresh().
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SmallFreightAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.NewQZSPCustomer;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.XEPSYJForm;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

public class SmallFreightActivity extends BaseActivity implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    @ViewInject(R.id.ac_ypjs_yunfei_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_ypjs_yunfei_trl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_ypjs_yunfei_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_ypjs_yunfei_ltd)
    private TextView textLtd;

    private SmallFreightAdapter mAdapter;


    private String customerId;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_small_freight);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("站发运距");
        mCustomTitle.setRightButtonBgRes(R.mipmap.cheliang_jia);
    }

    @Override
    protected void initData() {
        // Registered in application state so refresh() can be reached from elsewhere; cleared in
        // onDestroy so the reference does not outlive the screen.
        SHApplication.getInstance().mSmallFreightActivity = this;
        Bundle bundle = getIntent().getExtras();
        // The extras must carry "customer". Its id drives every request, and its name fills
        // textLtd.
        NewQZSPCustomer.DataBean cus = (NewQZSPCustomer.DataBean) bundle.getSerializable("customer");
        customerId = cus.getCustomer_id();
        textLtd.setText(cus.getCustomer_name());
        requestData();
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SmallFreightActivity.this.finish();
            }
        });
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty customer id stops navigation and shows a toast instead.
                if (TextUtils.isEmpty(customerId)) {
                    ToastUtils.show(SmallFreightActivity.this, "请先选择客户！");
                } else {
                    // Passes both the id and the displayed name to the next screen.
                    Intent intent = new Intent(SmallFreightActivity.this, SmallFreightActivity1.class);
                    intent.putExtra("customer_id", customerId);
                    intent.putExtra("customer", textLtd.getText().toString().trim());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    private void requestData() {
        HashMap<String, Object> paramps = new HashMap<>();
        // The customer id is the only parameter; a new Pager is built on each call.
        paramps.put("customer_id", customerId);
        new Pager().newBuidler()
                .putParams(paramps)
                .setUrl(Contants.API.XEPSYJLIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<XEPSYJForm>>() {
                }.getType())
                .request();
    }

    @Override
    public void load(List datas, int totalPage) {
        // The adapter is created for the first page; refresh and loadMore use it afterwards, so
        // this callback must come first.
        mAdapter = new SmallFreightAdapter(this, R.layout.item_new_ypjs_yunfei, datas);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // A row tap opens SmallFreightActivity2 with the order id of the tapped row. The id is
        // read from the adapter's current data, so rows added by loadMore are included.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(SmallFreightActivity.this, SmallFreightActivity2.class);
                XEPSYJForm xepsyjForm = mAdapter.getDatas().get(position);
                String orderId = xepsyjForm.getOrder_id();
                intent.putExtra("order_id", orderId);
                startActivity(intent);
            }
        });
    }

    @Override
    public void refresh(List datas, int totalPage) {
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    /**
     * Runs requestData again with the current customerId.
     */
    public void refresh() {
        requestData();
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdapter.loadMoreData(datas);
        // Appends the page and scrolls to the last row.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result with request code CUSTOMER and RESULT_OK carries a newly chosen "customer". The name
        // and id are both replaced before the list is requested again.
        if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == RESULT_OK) {
            Bundle bundle = data.getExtras();
            NewQZSPCustomer.DataBean cus = (NewQZSPCustomer.DataBean) bundle.getSerializable("customer");
            textLtd.setText(cus.getCustomer_name());
            customerId = cus.getCustomer_id();
            requestData();
        }
    }

    @Override
    protected void onDestroy() {
        // Clears the application reference before the base class tears down.
        SHApplication.getInstance().mSmallFreightActivity = null;
        super.onDestroy();
    }
}
