/*
 * Shows a paged list of customer-store sign records for one month and lets the user step between
 * months. requestMonth fetches the server's sign month, writes that month shifted by monthOffset
 * into textDate, reveals the arrow buttons and then calls requestData. requestData reads the month
 * back from textDate, so textDate must be set before each request. The arrows change monthOffset
 * and request again, and a tapped row opens the detail screen with the same month text. Pages come
 * back through load, refresh and loadMore, and error reuses load with null data.
 */
package com.ixbero.shihua.activity.index.kecunqianren;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.KeCunQianRenAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.KeCunQianRen;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.SignMonth;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 客存签认的Activity
 */
public class keCunQianRenActivity extends BaseActivity implements Pager.OnPageListener , BaseAdapter.OnItemClickListener,Pager.LoadError {


    @ViewInject(R.id.ac_kecunqianren_title)  // 自定义标题
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_kecunqianren_rlv)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_kecunqianren_mrl)
    private MaterialRefreshLayout mRefreshLayout;

    private KeCunQianRenAdapter mAdapter;

    @ViewInject(R.id.ac_kecunqianren_date)
    private TextView textDate;

    @ViewInject(R.id.ac_kecunqianren_zuo)
    private ImageView imageViewZuo;

    @ViewInject(R.id.ac_kecunqianren_you)
    private ImageView imageViewYou;

    // months relative to the sign month returned by the server
    private int monthOffset = 0;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kecunqianren);
    }


    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("客存签认");
    }

    @Override
    protected void initData() {
        requestMonth();
    }

    /**
     * Raw sign date from the server, and the base that every arrow click offsets from; it stays
     * null until requestMonth succeeds.
     */
    private String month;

    /**
     * Posts with no parameters. On success the date text is set first, because requestData sends
     * that text as its time parameter.
     */
    private void requestMonth(){
        okHttpHelper.post(Contants.API.KECUNGUANLIMONTH, null, new SpotsCallback<SignMonth>(this) {
            @Override
            public void onSuccess(String json, SignMonth signMonth) throws IOException {
                month = signMonth.getRest_sign_date();
                // On the first load monthOffset is still 0, so the month shown is the server's
                // month with no shift.
                textDate.setText(CalendarUtils.getBeforeDateForMonth1(monthOffset, month));
                imageViewYou.setVisibility(View.VISIBLE);
                imageViewZuo.setVisibility(View.VISIBLE);
                requestData();
            }
        });
    }

    /**
     * Does nothing when there is no user_2. Each call builds a new Pager and passes this activity
     * as page listener, load-error handler and owner.
     */
    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() == null)
            return;
        params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.put("time",textDate.getText().toString().trim());
        new Pager().newBuidler().putParams(params).setUrl(Contants.API.KECUNQIANREN)
                .setLoadError(this)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<KeCunQianRen>>() {
                }.getType())
                .request();
    }


    /**
     * The right title button gets a search icon but is hidden and its click does nothing, so only
     * back and the two arrows react.
     */
    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mCustomTitle.setRightButtonBgRes(R.mipmap.chaxun_sousuo) ;
        mCustomTitle.getRightButton().setVisibility(View.GONE);
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });

        imageViewZuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The date is always recomputed from the stored server month rather than from the
                // text on screen. Two left clicks give offset -2, then one right click gives -1.
                monthOffset -= 1;
                textDate.setText(CalendarUtils.getBeforeDateForMonth1(monthOffset, month));
                requestData();
            }
        });

        imageViewYou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                monthOffset += 1;
                textDate.setText(CalendarUtils.getBeforeDateForMonth1(monthOffset, month));
                requestData();
            }
        });

    }

    /**
     * Builds a new adapter on every first-page load, so switching months replaces the whole list
     * instead of appending to it.
     */
    @Override
    public void load(List datas, int totalPage) {
        mAdapter = new KeCunQianRenAdapter(this, R.layout.item_kecunqianren, datas, true);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Uses the adapter made in load, so load must have run at least once before a refresh
        // arrives.
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdapter.loadMoreData(datas);
        // Scrolls to the last item after appending, so the newly loaded rows come into view.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);

    }

    @Override
    public void onItemClick(View view, int postion) {
        // Sends the month now on screen and the row's customer id, so the detail screen shows the
        // same month as the list.
        Intent intent = new Intent(this, SelectFenLtdActivity.class);
        intent.putExtra("time", textDate.getText().toString().trim());
        intent.putExtra("customer_id", mAdapter.getItem(postion).getCustomer_id());
        startActivity(intent);
    }

    @Override
    public void error() {
        // An error shows an adapter built from null data and a total of 0 in place of the previous
        // rows.
        load(null, 0);
    }
}
