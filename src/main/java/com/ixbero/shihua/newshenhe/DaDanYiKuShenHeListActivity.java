/*
 * Screen listing the orders shown under the title 换库提油待办审核, fetched from
 * Contants.API.YIKUBIGORDERLIST, with a search box. requestList starts a fresh Pager at page 1
 * with the user's user_type and any search text, and the Pager delivers pages to load, refresh and
 * loadMore. A search runs on the Enter key, the search button, or when the field is emptied, and
 * each onResume reloads page 1. Tapping a row opens DaDanYikuDaiBanShenHeActivity with that row's
 * order_id, JOBID, approve_id and level_id.
 */
package com.ixbero.shihua.newshenhe;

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
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.yiku.shenpi.DaDanYikuDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SHYiKuAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.YiKuOrder;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class DaDanYiKuShenHeListActivity extends BaseActivity implements Pager.OnPageListener {
    @ViewInject(R.id.ac_gouyoushenhe_title)
    private CustomTitle mCustomTitle;// 标题
    @ViewInject(R.id.ac_gysh_mrl)
    private MaterialRefreshLayout mRefreshLayout;// 刷新
    @ViewInject(R.id.ac_gysh_rlv)
    private RecyclerView mRecyclerView;//列表
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;
    /**
     * Null until the first load; refresh and loadMore test it to decide whether to build it.
     */
    private SHYiKuAdapter mAdatper;

    /**
     * Current search text; when null or empty, requestList leaves out query_str.
     */
    private String queryStr;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yikushenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("换库提油待办审核");

    }

    @Override
    protected void initData() {
        requestList();
    }

    /**
     * The Pager is not kept in a field: each call builds one, fires it and drops it, always from
     * page 1.
     */
    private void requestList() {
        HashMap<String, Object> map = new HashMap<>();
        // Without a stored user, the request carries no user_type.
        if (SHApplication.getInstance().getUser_2() != null)
            map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        if (!TextUtils.isEmpty(queryStr)) {
            map.put("query_str", queryStr);
        }
        new Pager()
                .newBuidler()
                .putParams(map)
                .setUrl(Contants.API.YIKUBIGORDERLIST)

                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<YiKuOrder>>() {
                }.getType()).request();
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
            public boolean onKey(View v,
                                 int keyCode, KeyEvent event) {
                // On Enter's key-up, hides the keyboard, reads the trimmed text and reloads.
                // Returning true stops the key from reaching the field, while other events return
                // false.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event
                        .getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager)
                            DaDanYiKuShenHeListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(DaDanYiKuShenHeListActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager
                            .HIDE_NOT_ALWAYS);
                    queryStr = editSearch.getText().toString().trim();
                    requestList();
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
                // Only an emptied field reloads here, bringing back the unfiltered list; non-empty
                // text waits for Enter or the button.
                queryStr = s.toString().trim();
                if (TextUtils.isEmpty(queryStr)) {
                    // Normalises to empty so that requestList omits query_str.
                    queryStr = "";
                    requestList();
                }
            }
        });
        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same as Enter, but the keyboard is left open.
                queryStr = editSearch.getText().toString().trim();
                requestList();
            }
        });
    }

    @Override
    public void load(List datas, int totalPage) {
        // Each load builds a fresh adapter, replacing whatever the list showed before.
        mAdatper = new SHYiKuAdapter(this, R.layout.item_shenhe_yiku, datas);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(DaDanYiKuShenHeListActivity.this, DaDanYikuDaiBanShenHeActivity.class);
                // Reads the row from the adapter's current list, so rows added by loadMore are
                // reachable by position.
                intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
                intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
                intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
                intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdatper);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // DefaultItemAnimator animates rows when the adapter reports item changes.
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // A refresh before the first load falls back to load, which creates the adapter.
        if (mAdatper == null) {
            load(datas, totalPage);
        } else {
            mAdatper.refreshData(datas);
            // After a refresh, the list jumps back to the top.
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        if (mAdatper == null) {
            load(datas, totalPage);
        } else {
            mAdatper.loadMoreData(datas);
            // Scrolls to the final row after appending; 35 rows in total means position 34.
            mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Every resume reloads page 1, so the list is read again after coming back from the
        // approval screen.
        requestList();
    }
}
