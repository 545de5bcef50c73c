/*
 * Shows a searchable, paged list of customers and opens ZijinDetailActivity for the one tapped.
 * Each search calls requestData, which builds a new Pager over the customer-list API with the user
 * type and an optional query string, wired to the refresh layout with load-more enabled. The Pager
 * reports back through the OnPageListener methods: load builds the adapter, and refresh and
 * loadMore reuse it, so load has to run before either. A search runs on the keyboard Enter key or
 * the search text view, or when the box is cleared, which reloads the unfiltered list.
 */
package com.ixbero.shihua.activity.index;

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
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ChooseKeHuAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.ChooseKeHu;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

public class ChooseKeHuActivity extends BaseActivity implements Pager.OnPageListener {

    private static final String TAG = ChooseKeHuActivity.class.getSimpleName();

    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;

    @ViewInject(R.id.ac_choose_kehu_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_choose_kehu_serach)
    private EditText editSearch;

    @ViewInject(R.id.ac_choose_kehu_rlv)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_choose_kehu_mrl)
    private MaterialRefreshLayout mMaterialRefreshLayout;

    private ChooseKeHuAdapter mAdatper;

    /**
     * Holds the last search text; requestData's parameter shadows this field, so each request uses
     * whatever value is passed in.
     */
    private String queryStr;  // 搜索条件


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_choose_kehu);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("选择客户");
    }

    @Override
    protected void initData() {
        // An empty string adds no query_str parameter, so the first page is the unfiltered list.
        requestData("");
    }

    private void requestData(String queryStr) {

        HashMap<String, Object> params = new HashMap<>();

        // user_type is sent only when a user object is present; otherwise the list is requested
        // without it.
        if (null != SHApplication.getInstance().getUser_2()) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }

        if (!TextUtils.isEmpty(queryStr)) {
            params.put("query_str", queryStr);
        }

        new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.ICBC_CUSTOMER_LIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mMaterialRefreshLayout)
                .build(this, new TypeToken<Page<ChooseKeHu>>() {
                }.getType())
                .request();
    }

    @Override
    protected void initListener() {

        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ChooseKeHuActivity.this.finish();
            }
        });


        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acting only on ACTION_UP runs the search once per Enter press; the matching
                // ACTION_DOWN falls through and returns false.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {

                    //隐藏键盘
                    ((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE)).hideSoftInputFromWindow
                            (getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);

                    String keyWorld = editSearch.getText().toString().trim();
                    queryStr = keyWorld;
                    requestData(queryStr);
                    // Returning true consumes the Enter key so the edit box does not also handle
                    // it.
                    return true;
                }
                return false;
            }
        });

        // 搜索框的内容变化的监听
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing text only records it here; a request is sent only when the box becomes
                // empty or whitespace, which restores the full list.
                queryStr = s.toString().trim();
                if (TextUtils.isEmpty(queryStr)) {
                    queryStr = "";
                    requestData(queryStr);
                }
            }
        });


        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryStr = editSearch.getText().toString().trim();
                requestData(queryStr);
            }
        });



    }

    @Override
    public void load(List datas, int totalPage) {

        // 加载完成以后直接更新UI
        mAdatper = new ChooseKeHuAdapter(this, R.layout.item_choose_kehu, datas);
        // Every first-page load creates a new adapter, so the click listener and rows start fresh
        // for each search.
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(ChooseKeHuActivity.this, ZijinDetailActivity.class);
                // The detail screen receives the tapped row's customer id, its unit code as
                // accept_branch, and its ERP code.
                intent.putExtra("customer_id", mAdatper.getItem(position).getCustomer_id());
                intent.putExtra("accept_branch", mAdatper.getItem(position).getUnit_code());
                intent.putExtra("erp_code", mAdatper.getItem(position).getErp_code());
                startActivity(intent);
            }
        });
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // A refreshed first page replaces the rows, then the view jumps back to the top so the new
        // first item is visible.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdatper.loadMoreData(datas);
        // After appending, the view scrolls to the last row: if the list now holds 20 rows, it
        // scrolls to position 19.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }
}
