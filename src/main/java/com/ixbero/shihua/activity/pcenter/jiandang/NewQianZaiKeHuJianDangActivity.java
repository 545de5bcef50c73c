/*
 * Shows a searchable, paged list of potential-customer records and opens a web page for creating
 * or viewing one. Every load path (initData, the Enter key, clearing the search box, the search
 * button, refresh and onResume) ends in requestData. requestData builds a fresh Pager for the
 * current query, stores it in the pager field and requests it. That Pager's listener creates the
 * adapter on the first page and reuses it for refresh and load-more. initHint reads the search
 * hint from the same pager's raw JSON.
 */
package com.ixbero.shihua.activity.pcenter.jiandang;

import android.content.Intent;
import android.os.Bundle;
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
import com.ixbero.shihua.activity.helper.NewWebViewActivity1;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.NewQianZaiKeHuJianDangAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.QianZaiKeHuJianDangForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitleText;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

/**
 * 潜在客户建档
 */

public class NewQianZaiKeHuJianDangActivity extends BaseActivity {


    @ViewInject(R.id.ac_customer_title)
    private CustomTitleText mCustomTitle;
    @ViewInject(R.id.ac_jiashiyuanguanli_serach)
    private EditText editSearch;
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;
    @ViewInject(R.id.fg_yk_order_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_yk_order_mrl)
    private MaterialRefreshLayout mRefreshLayout;

    /**
     * Pager from the latest requestData call; it is replaced on every new search or reload.
     */
    private Pager pager;

    /**
     * Trimmed search text used for the last request. An empty string means no filter, since
     * requestData then sends no query_value parameter.
     */
    private String query_value = "";

    /**
     * Web page used both for creating a record (empty order_id) and for opening an existing one
     * (the clicked item's order_id).
     */
    private String url = Contants.API.WEBV3 + "/hgy_h5/index.html#/QianzaiCustomerrecord";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qianzaikehujiandang_list);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("潜在客户建档");
        mCustomTitle.setRightTitle("新建");
    }

    @Override
    protected void initData() {
        query_value=editSearch.getText().toString().trim();
        requestData(query_value);
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // New-record button: passes an empty order_id, unlike an item click, which passes that
        // item's id.
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewQianZaiKeHuJianDangActivity.this, NewWebViewActivity1.class);
                intent.putExtra("newweburl", url);
                intent.putExtra("order_id", "");
                startActivity(intent);

            }
        });

        editSearch.setOnKeyListener(new View.OnKeyListener() {//监听回车键
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter produces a down event and an up event, and only the up event runs the
                // search, so one press gives one request; returning true consumes it. Every other
                // key, and the Enter down event, return false so normal handling continues.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                        // getCurrentFocus is dereferenced here, so a view must hold focus when
                        // Enter arrives.
                        imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);//隐藏输入键盘
                        query_value = editSearch.getText().toString().trim();
                        requestData(query_value);
                        return true;
                    }
                }
                return false;
            }
        });

        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Typing alone does not search. Only when the trimmed text becomes empty, for
                // example after deleting every letter or leaving only spaces, is the unfiltered
                // list reloaded.
                query_value = s.toString().trim();
                if (TextUtils.isEmpty(query_value)){
                    query_value = "";
                    requestData(query_value);
                }
            }
        });

        // Search button: makes the same request as Enter, but does not hide the keyboard.
        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                query_value = editSearch.getText().toString().trim();
                requestData(query_value);
            }
        });

    }


    private void requestData(String query_Value) {
        HashMap<String, Object> params = new HashMap<>();
        // An empty query leaves the map empty, so the list request carries no filter.
        if (!TextUtils.isEmpty(query_Value)){
            params.put("query_value", query_Value);
        }
        // A one-slot array lets the anonymous listener read the very pager it belongs to, because
        // the pager field may already point to a newer Pager when a later response arrives.
        final Pager[] ownPager = new Pager[1];
        pager = ownPager[0] = new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.QIANZAIKEHUJIANDANGLIST)
                .setLoadMore(true)
                .setOnPageListener(new Pager.OnPageListener() {
                    private NewQianZaiKeHuJianDangAdapter mAdatper;
                    @Override
                    public void load(List datas, int totalPage) {
                        // The hint comes from this pager's own raw response JSON, not from the
                        // newest pager's.
                        initHint(ownPager[0].json);
                        // On the first page, a new adapter and layout manager replace whatever the
                        // previous search showed. mAdatper is assigned only here, so refresh and
                        // loadMore on this listener rely on load having run first.
                        mAdatper = new NewQianZaiKeHuJianDangAdapter(NewQianZaiKeHuJianDangActivity.this, R.layout.item_new_qianzaikehujiandang, datas);
                        mRecyclerView.setAdapter(mAdatper);
                        mRecyclerView.setLayoutManager(new LinearLayoutManager(NewQianZaiKeHuJianDangActivity.this));
                        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(View view, int position) {
                                Intent intent = new Intent(NewQianZaiKeHuJianDangActivity.this, NewWebViewActivity1.class);
                                intent.putExtra("newweburl", url);
                                // position indexes the adapter's current data, which includes
                                // pages appended by loadMore.
                                intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
                                startActivity(intent);
                            }
                        });
                    }

                    @Override
                    public void refresh(List datas, int totalPage) {
                        mAdatper.refreshData(datas);
                        // Refreshed data starts over, so the view jumps back to the top.
                        mRecyclerView.scrollToPosition(0);
                    }

                    @Override
                    public void loadMore(List datas, int totalPage) {
                        mAdatper.loadMoreData(datas);
                        // Scrolls to the last loaded item; with 10 rows plus a loaded page of 10,
                        // the target is position 19.
                        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
                    }
                }).setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<QianZaiKeHuJianDangForm>>() {
                }.getType());
        pager.request();
    }

    /**
     * Sets the search hint to 请输入 followed by the response's query_name. If the JSON cannot be
     * parsed or lacks that key, the exception is printed and the previous hint stays.
     */
    private void initHint(String string) {
        try {
            JSONObject object = new JSONObject(string);
            String query_name = object.getString("query_name");
            editSearch.setHint("请输入" + query_name);
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    /**
     * Reloads the list using the current trimmed search text, the same request initData makes.
     */
    public void refresh() {
        query_value=editSearch.getText().toString().trim();
        requestData(query_value);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When SHApplication reports that no refresh is needed for this activity, the list is left
        // as it is. Otherwise the list is reloaded with the current search text on every resume.
        if (SHApplication.getInstance().isNoNeedFlush(this)) {
            return;
        }

        query_value=editSearch.getText().toString().trim();
        requestData(query_value);
    }
}
