/*
 * Shows a searchable, pageable list of daily-report entries and opens a tapped entry's detail page
 * in a web view. requestList builds a Pager request for page 1 that carries the current query.
 * Pager hands the results back through the load, refresh and loadMore callbacks that this activity
 * implements. The adapter field is state shared by all three: load creates it, and refresh and
 * loadMore fall back to load while it is still null. The search field sets the query string that
 * requestList sends.
 */
package com.ixbero.shihua.activity.index;

import android.content.Context;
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
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.MeiRiYiBaoWebViewActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.MeiRiYiBaoAdapter;
import com.ixbero.shihua.bean.MeiRiYB;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.utils.Config;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

public class MeiRiYiBaoActivity extends BaseActivity implements Pager.OnPageListener {

    @ViewInject(R.id.ac_gouyoushenhe_title)
    private CustomTitle mCustomTitle;


    @ViewInject(R.id.ac_gysh_search)
    private LinearLayout linearLayout;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;

    @ViewInject(R.id.ac_gysh_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_gysh_mrl)
    private MaterialRefreshLayout mMaterialRefreshLayout;

    /**
     * Null until the first load call; refresh and loadMore check it to choose between building the
     * list and updating it.
     */
    private MeiRiYiBaoAdapter mAdatper;

    /**
     * Holds the trimmed search text; null or empty means no filter is sent.
     */
    private String queryStr;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kehumanagerpaihan);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("每日一报查看");
        linearLayout.setVisibility(View.GONE);
    }

    @Override
    protected void initData() {
        requestList();
    }

    //请求数据
    private void requestList() {
        HashMap<String, Object> params = new HashMap<>();
        // Adds query_str only for non-empty text, so both null and "" request the unfiltered list.
        if (!TextUtils.isEmpty(queryStr)){
            params.put("query_str",queryStr);
        }
        // Each call builds a fresh Pager that starts at page 1, with load-more enabled and the
        // refresh layout attached; the parsed Page of MeiRiYB rows comes back through the
        // OnPageListener methods below.
        new Pager().newBuidler().setUrl(Contants.API.MEIRIYIBAO).putParams(params)
                .setLoadMore(true)
                .setOnPageListener(MeiRiYiBaoActivity.this)
                .setPage_no(1)
                .setRefreshLayout(mMaterialRefreshLayout).build(
                this, new TypeToken<Page<MeiRiYB>>() {}.getType()).request();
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
                // Acts only on the release of Enter, so one press runs one search instead of one
                // for the down event and one for the up event.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //关闭软键盘
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(
                            getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed text becomes the new filter, and returning true consumes the key
                    // so Enter is not handled further by the field.
                    queryStr = editSearch.getText().toString().trim();
                    requestList();
                    return true;
                }
                return false;
            }
        });
        //监听editText什么时候为空
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so queryStr follows the field's text even before Enter is
                // pressed; only text that is empty or whitespace-only triggers a request, which
                // reloads the unfiltered list.
                queryStr = s.toString().trim();
                if (TextUtils.isEmpty(queryStr)) {
                    queryStr = "";
                    //当editText为空的时候，刷新数据
                    requestList();
                }
            }
        });
    }

    @Override
    public void load(List datas, int totalPage) {
        // Replaces any existing adapter with one over the given rows, then sets the layout manager
        // and the item-click handling.
        mAdatper = new MeiRiYiBaoAdapter(MeiRiYiBaoActivity.this, R.layout.item_meiriyibao, datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(MeiRiYiBaoActivity.this));
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(MeiRiYiBaoActivity.this, MeiRiYiBaoWebViewActivity.class);
                // The tapped row's detail URL goes under the Config.URL key, and an "istoken" flag
                // of true is also passed to the web view activity.
                intent.putExtra(Config.URL,mAdatper.getItem(position).getDetail_url());
                intent.putExtra("istoken",true);
                startActivity(intent);
            }
        });
    }

    @Override
    public void refresh(List datas, int totalPage) {
        if (mAdatper == null) {
            load(datas, totalPage);
        } else {
            // Swaps in the new rows and jumps back to the top, which matches a freshly loaded page
            // 1.
            mAdatper.refreshData(datas);
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        if (mAdatper == null) {
            load(datas, totalPage);
        } else {
            mAdatper.loadMoreData(datas);
            // Scrolls to the last row after appending; for example, 20 rows plus 10 appended gives
            // 30 rows, so the target is position 29.
            mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
        }
    }
}
