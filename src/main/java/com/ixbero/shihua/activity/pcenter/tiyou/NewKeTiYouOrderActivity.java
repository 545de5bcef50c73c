/*
 * Lists purchase orders in a searchable, paged list and opens a station pickup or station delivery
 * screen for the tapped order. initData reads shorys, shehuiziti and yporlp from the Intent and
 * sends the first request. requestData builds a Pager for the TAKELIST endpoint, and the Pager
 * calls load, refresh and loadMore with each page. load creates the adapter, which refresh,
 * loadMore and onItemClick then use. Searching runs on Enter, and clearing the box reloads the
 * unfiltered list.
 */
package com.ixbero.shihua.activity.pcenter.tiyou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.NewKeTiYouAdapter;
import com.ixbero.shihua.bean.NewGYOrder;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

/**
 * 购油订单选择界面
 */

public class NewKeTiYouOrderActivity extends BaseActivity implements Pager.OnPageListener, BaseAdapter.OnItemClickListener {

    private String TAG = "NewKeTiYouOrderActivity";
    @ViewInject(R.id.ac_gouyou_order_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    @ViewInject(R.id.ac_gouyou_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_gouyou_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    private NewKeTiYouAdapter mAdatper;
    private String queryStr;
    /**
     * Read from the Intent but not used anywhere in this class.
     */
    private int shorys;
    private boolean isSince;
    private String yporlp;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_ketiyou);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("选择购油订单");
    }

    @Override
    protected void initData() {
        shorys = getIntent().getExtras().getInt("shorys");
        isSince = getIntent().getExtras().getBoolean("shehuiziti");
        yporlp = getIntent().getExtras().getString("yporlp");
        // queryStr is null on this first call, so no query_str filter is sent.
        requestData(queryStr, yporlp);
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP gives one search per Enter press instead of one each
                // for the down and up events.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr = editSearch.getText().toString().trim();
                    requestData(queryStr, yporlp);
                    return true;
                }
                return false;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                queryStr = s.toString().trim();
                // Only an empty box sends a request: typing alone does not search, while clearing
                // restores the full list.
                if (TextUtils.isEmpty(queryStr)) {
                    requestData(queryStr, yporlp);
                }
            }
        });
    }


    private void requestData(String queryStr, String yporlpStr) {
        HashMap<String, Object> params = new HashMap<>();
        if (!TextUtils.isEmpty(queryStr)) {
            params.put("query_str", queryStr);
        }
        // Unlike the pickup list, only buy_order_type and the optional query_str are sent; no
        // delivery_type or pay_mode_type is added.
        params.put("buy_order_type", yporlpStr);
        // The Pager is used once and not kept, so no later code can reach the request.
        new Pager()
                .newBuidler()
                .putParams(params)
                .setUrl(Contants.API.TAKELIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<NewGYOrder>>() {
                }.getType())
                .request();
    }

    @Override
    public void load(List datas, int totalPage) {
        // Each first page builds a new adapter, so the results of a new search replace the old
        // list.
        mAdatper = new NewKeTiYouAdapter(this, R.layout.item_ketiyou_order, datas);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdatper.loadMoreData(datas);
        // After appending, scrolls to the last row: 15 rows means position 14.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent mIntent;
        NewGYOrder gyOrder = mAdatper.getItem(position);
        // An is_expire of "1" blocks the order with a toast before any routing happens.
        if (gyOrder.getIs_expire().equals("1")) {
            ToastUtils.show(NewKeTiYouOrderActivity.this, "该付油单号已过期，请前往erp系统内延期");
            return;
        }
        // buy_order_type 12 opens the station pickup screen and 11 opens the station delivery
        // screen; any other value does nothing. Both screens get the same extras, including
        // issplit.
        if (gyOrder.getBuy_order_type() == 12) {
            mIntent = new Intent(this, JiaYouZhanZiTiActivity.class);
            mIntent.putExtra("tiyou_order", "" + gyOrder.getApply_order_no());
            mIntent.putExtra("shehuiziti", isSince);
            mIntent.putExtra("yporlp", yporlp);
            mIntent.putExtra("order_id", gyOrder.getOrder_id());
            mIntent.putExtra("issplit",gyOrder.getIs_split());
            startActivity(mIntent);
        } else if (gyOrder.getBuy_order_type() == 11) {

            mIntent = new Intent(this, JiaYouZhanPeiSongActivity.class);
            mIntent.putExtra("tiyou_order", "" + gyOrder.getApply_order_no());
            mIntent.putExtra("yporlp", yporlp);
            mIntent.putExtra("shehuiziti", isSince);
            mIntent.putExtra("order_id", gyOrder.getOrder_id());
            mIntent.putExtra("issplit",gyOrder.getIs_split());
            startActivity(mIntent);

        }
    }
}
