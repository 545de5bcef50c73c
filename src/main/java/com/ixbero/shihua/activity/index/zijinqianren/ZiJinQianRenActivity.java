/*
 * Lists the fund sign-off records for one month, one page at a time, and opens a detail screen for
 * the record the user taps. requestMonth first asks the server for a base date, shows that date
 * shifted by monthOffset, makes the arrows visible and only then calls requestData. requestData
 * sends the user type and the displayed date text through a Pager, which hands results back
 * through load, refresh and loadMore and failures through error. The arrows change monthOffset,
 * recompute the label from the stored base date and request again, so the label is always the
 * month being queried.
 */
package com.ixbero.shihua.activity.index.zijinqianren;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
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
 * Implements the three Pager and adapter callbacks itself, so each request passes this activity as
 * listener, error handler and item-click target.
 */
public class ZiJinQianRenActivity extends BaseActivity implements Pager.OnPageListener, BaseAdapter.OnItemClickListener
        , Pager.LoadError {

    @ViewInject(R.id.ac_kecunqianren_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_kecunqianren_date)
    private TextView textDate;
    @ViewInject(R.id.ac_kecunqianren_zuo)
    private ImageView imageViewZuo;
    @ViewInject(R.id.ac_kecunqianren_you)
    private ImageView imageViewYou;
    @ViewInject(R.id.ac_kecunqianren_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_kecunqianren_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    private KeCunQianRenAdapter mAdapter;

    /**
     * Months away from the server's base date: 0 is the base month, and each arrow press moves it
     * by one with no bound in either direction.
     */
    private int monthOffset = 0;
    /**
     * Base date from the server; it stays null until requestMonth succeeds, and every label is
     * computed from it plus monthOffset.
     */
    private String month;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kecunqianren);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("资金签认");
    }

    @Override
    protected void initData() {
        requestMonth();

    }

    private void requestMonth() {
        // Posts with no parameters; the reply carries the date that all later month labels are
        // offset from.
        okHttpHelper.post(Contants.API.KECUNGUANLIMONTH, null, new SpotsCallback<SignMonth>(this) {
            @Override
            public void onSuccess(String response, SignMonth monthBean) throws IOException {

                month = monthBean.getRest_sign_date();
                textDate.setText(CalendarUtils.getBeforeDateForMonth1(
                        monthOffset, month));
                imageViewYou.setVisibility(View.VISIBLE);
                imageViewZuo.setVisibility(View.VISIBLE);
                // Runs only after textDate is set above, because requestData reads its query month
                // from that label.
                requestData();
            }
        });
    }

    private void requestData(){
        HashMap<String, Object> params = new HashMap<>();
        // Without a logged-in user no request is sent and the list keeps what it showed before.
        if (SHApplication.getInstance().getUser_2()==null ) return;
        params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        // The month parameter is the label text itself, so what the user sees and what is queried
        // cannot differ.
        params.put("time",textDate.getText().toString().trim());
        // Builds a new Pager on every call, with load-more on and the refresh layout attached,
        // typed to parse pages of KeCunQianRen.
        new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.ZIJINQIANREN)
                .setLoadError(this)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<KeCunQianRen>>(){}.getType())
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
        mCustomTitle.setRightButtonBgRes(R.mipmap.chaxun_sousuo);
        mCustomTitle.getRightButton().setVisibility(View.GONE);
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        imageViewZuo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Left arrow goes back one month; for example offset 0 becomes -1, and the label
                // is recomputed from the stored base date before requesting that month.
                monthOffset--;
                textDate.setText(CalendarUtils.getBeforeDateForMonth1(monthOffset,month));
                requestData();
            }
        });

        imageViewYou.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Right arrow goes forward one month and reloads the same way.
                monthOffset ++;
                textDate.setText(CalendarUtils.getBeforeDateForMonth1(monthOffset,month));
                requestData();
            }
        });

    }

    @Override
    public void load(List datas, int total_page) {

        mAdapter = new KeCunQianRenAdapter(this,R.layout.item_kecunqianren,datas,false);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int total_page) {
        // Swaps in fresh data and jumps to the top.
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int total_page) {
        mAdapter.loadMoreData(datas);
        // Scrolls to the last row of the grown list, so the newly appended items are in view.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    @Override
    public void onItemClick(View view, int position) {
        // The tapped row supplies the customer name, id and total rest amount, and the current
        // label supplies the month, as extras for the next screen.
        Intent intent = new Intent(this,SelectFenLtdForZiJinActivity.class);
        intent.putExtra("time",textDate.getText().toString().trim());
        intent.putExtra("name",mAdapter.getDatas().get(position).getCustomer_name());
        intent.putExtra("customer_id",mAdapter.getItem(position).getCustomer_id());
        intent.putExtra("totaljine",mAdapter.getItem(position).getTotal_rest_amount());
        startActivity(intent);
    }

    @Override
    public void error() {
        // On a failed request the list is rebuilt through load with null data and zero pages.
        load(null,0);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes this screen directly and consumes the event.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
