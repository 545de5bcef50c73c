/*
 * Shows a searchable customer stock list that loads page by page and opens a customer's detail
 * screen when a row is tapped. Each search runs requestData, which builds a new Pager for the list
 * endpoint; Pager then calls back into load, refresh or loadMore through OnPageListener. Only load
 * creates mAdatper, so refresh and loadMore need load to have run first on this screen. The
 * queryStr field is shared by the key listener and the text watcher.
 */
package com.ixbero.shihua.activity.index.kecunguanli;

import android.content.Context;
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
import com.ixbero.shihua.adapter.KeCunGuanLiAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.KeCunGuanLi;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class KeCunGuanLiActivity extends BaseActivity implements Pager.OnPageListener{
    @ViewInject(R.id.ac_kecunguanli_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_kecunguanli_mrl)
    private MaterialRefreshLayout mMaterialRefreshLayout;
    @ViewInject(R.id.ac_kecunguanli_serach)
    private EditText editSearch;
    private KeCunGuanLiAdapter mAdatper;
    @ViewInject(R.id.ac_kecunguanli_rlv)
    private RecyclerView mRecyclerView;
    /**
     * Holds the last trimmed search text. It is shadowed by the parameter of requestData, so that
     * method uses only what it is passed.
     */
    private String queryStr;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kecunguanli);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("客存管理");

    }

    @Override
    protected void initData() {
        requestData("");

    }

    /**
     * Each call builds a new Pager. user_type is sent only when a logged-in user object exists,
     * and query_value only for non-empty text, so an empty string requests the unfiltered list.
     */
    private void requestData(String queryStr) {
        HashMap<String, Object> paramsMap = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null)
            paramsMap.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        if (!TextUtils.isEmpty(queryStr)){
            paramsMap.put("query_value", queryStr);
        }
        new Pager().newBuidler()
                .putParams(paramsMap)
                .setUrl(Contants.API.KECUNGUANLILIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mMaterialRefreshLayout)
                .build(this, new TypeToken<Page<KeCunGuanLi>>() {}.getType())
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

        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Acts only on the Enter key's ACTION_UP so one press starts a single search.
                // Other keys and the ACTION_DOWN event return false and are left to the default
                // handling.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // 先隐藏键盘
                   ((InputMethodManager) KeCunGuanLiActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(KeCunGuanLiActivity.this.getCurrentFocus()
                                            .getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr = editSearch.getText().toString().trim();
                    // 在这里写搜索的操作,异步
                    requestData(queryStr);
                    // Returning true consumes the Enter release, so the EditText does not also
                    // handle it.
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
                // Typing alone never searches, and a search waits for Enter. Only when the trimmed
                // text becomes empty is the full list reloaded. For example, deleting "abc" down
                // to "" sends a request without query_value.
                queryStr = s.toString().trim();
                if(TextUtils.isEmpty(queryStr)){
                    requestData(queryStr);
                }

            }
        });

    }

    @Override
    public void load(List datas, int totalPage) {
        // A new adapter is created each time load runs, which replaces any earlier list and click
        // listener.
        mAdatper = new KeCunGuanLiAdapter(this, R.layout.item_kecunguanli, datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(KeCunGuanLiActivity.this,KeCunGuanLiDetailActivity.class);
                // Passes the tapped row's customer_id as the detail screen's only extra. The
                // position comes from the adapter that received this batch of data.
                intent.putExtra("customer_id",mAdatper.getItem(position).getCustomer_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Replaces the adapter's rows with the new page and jumps back to the top.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        // Appends the next page after the rows already shown.
        mAdatper.loadMoreData(datas);
        // Scrolls to the last row; for example, 20 items after appending gives position 19.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }
}
