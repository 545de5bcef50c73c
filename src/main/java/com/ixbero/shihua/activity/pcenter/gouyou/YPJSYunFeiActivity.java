/*
 * Shows a paged, refreshable list of records for one customer and lets the user open a record or
 * start a new request for that customer. The customer comes in the launching intent and can be
 * replaced later by a pick result, and each change reruns requestData. Pager does the loading and
 * hands pages back through load, refresh and loadMore. While alive, the activity is stored on the
 * application singleton and the reference is cleared in onDestroy. Other code can therefore reach
 * it and call the public refresh().
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.app.Activity;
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
import com.ixbero.shihua.adapter.NewQianZhiShenPiAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.NewQZSPCustomer;
import com.ixbero.shihua.bean.NewQianZhiShenPi;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class YPJSYunFeiActivity extends BaseActivity implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {
    @ViewInject(R.id.ac_ypjs_yunfei_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_ypjs_yunfei_trl)
    private MaterialRefreshLayout mRefreshLayout;

    @ViewInject(R.id.ac_ypjs_yunfei_rlv)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_ypjs_yunfei_ltd)
    private TextView textLtd;

    /**
     * Created in load; refresh and loadMore use it directly, so they depend on load having run
     * first.
     */
    private NewQianZhiShenPiAdapter mAdapter;
    /**
     * Sent with every list request and checked before a new request form opens; it changes on
     * launch and after each customer pick.
     */
    private String customerId;


    @Override
    protected void initLayout(Bundle savedIns) {
        setContentView(R.layout.activity_ypjs_yunfei);
    }

    @Override
    protected void initView(Bundle savedIns) {

        mCustomTitle.setTitle("一票申请");
        mCustomTitle.setRightButtonBgRes(R.mipmap.cheliang_jia);

    }

    @Override
    protected void initData() {

        // Published on the application singleton so other screens can reach this instance;
        // onDestroy sets it back to null.
        SHApplication.getInstance().mYpjsYunFeiActivity = this;
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // The launching intent must carry a serializable customer under "customer"; without it the
        // next line throws a NullPointerException.
        NewQZSPCustomer.DataBean customer = (NewQZSPCustomer.DataBean) extras.getSerializable("customer");
        customerId = customer.getCustomer_id();
        textLtd.setText(customer.getCustomer_name());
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
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null or empty id stops here with a toast, so the form is never opened without
                // a customer.
                if (TextUtils.isEmpty(customerId)) {
                    ToastUtils.show(YPJSYunFeiActivity.this, "请先选择客户！");
                    return;
                }
                Intent intent = new Intent(YPJSYunFeiActivity.this, NewYPJSYunFeiActivity1.class);
                intent.putExtra("customer_id", customerId);
                // The name passed on is the label's trimmed text, which initData and
                // onActivityResult keep in step with customerId.
                intent.putExtra("customer", textLtd.getText().toString().trim());
                startActivity(intent);
            }
        });
    }

    /**
     * Each call builds a fresh Pager with the current customer_id, the list URL, load-more enabled
     * and the refresh layout. The first page after a customer change therefore comes back through
     * load.
     */
    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        params.put("customer_id", customerId);
        new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.QIANZHISP)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<NewQianZhiShenPi>>() {
                }.getType())
                .request();
    }

    @Override
    public void load(List datas, int total_pages) {


        // A new adapter replaces any earlier one, so a new customer's list does not mix with the
        // previous rows.
        mAdapter = new NewQianZhiShenPiAdapter(this, R.layout.item_new_ypjs_yunfei, datas);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());


        // Replaces the listener set just above. A tap opens the detail screen with the tapped
        // row's order_id.
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Reads the adapter's current data, so rows appended by loadMore can be tapped as
                // well.
                List<NewQianZhiShenPi> datas = mAdapter.getDatas();
                NewQianZhiShenPi newQianZhiShenPi = datas.get(position);
                Intent intent = new Intent(YPJSYunFeiActivity.this, YPJSYunFeiActivity2.class);
                intent.putExtra("order_id", newQianZhiShenPi.getOrder_id());
                startActivity(intent);
            }
        });

    }

    @Override
    public void refresh(List datas, int total_pages) {
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);

    }

    /**
     * Public entry that reruns requestData with the current customer. Because a new Pager is
     * built, the list starts again from its first load.
     */
    public void refresh() {
        requestData();
    }

    @Override
    public void loadMore(List datas, int total_pages) {
        mAdapter.loadMoreData(datas);
        // Jumps to the last row after appending, e.g. with 30 rows in the adapter it scrolls to
        // position 29.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // CUSTOMER is the request code for a customer pick. The result must carry "customer", which
        // replaces the current customer and reloads the list.
        if (requestCode == ActivitySign.Result.CUSTOMER && resultCode == Activity.RESULT_OK) {
            // data must be non-null here and carry the "customer" extra, just as the launching
            // intent does in initData.
            Intent intent = data;
            Bundle extras = intent.getExtras();
            NewQZSPCustomer.DataBean customer = (NewQZSPCustomer.DataBean) extras.getSerializable("customer");
            textLtd.setText(customer.getCustomer_name());
            customerId = customer.getCustomer_id();
            requestData();
        }
    }

    /**
     * Left empty: load installs its own anonymous listener, which handles taps in its place.
     */
    @Override
    public void onItemClick(View v, int postion) {

    }

    @Override
    protected void onDestroy() {
        // Clearing the shared reference before super.onDestroy stops the application singleton
        // from holding a destroyed activity.
        SHApplication.getInstance().mYpjsYunFeiActivity = null;
        super.onDestroy();

    }
}
