/*
 * Lists pending small-amount station purchase approvals fetched page by page from the
 * purchase-list API through Pager, which calls back into load, refresh and loadMore. A query
 * string from the search box is sent with the request, and it is left out when empty. Tapping a
 * row starts NewJYZDaiBanShenHeActivity with that order's type, id, job id, approve id and level
 * id. The list is requested again on every resume unless the application reports that no refresh
 * is needed.
 */
package com.ixbero.shihua.activity.pcenter.gouyou.yidanyiti;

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
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SHGouYouAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.GYOrder;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class NewJYZShenHeListActivity extends BaseActivity implements Pager.OnPageListener {
    @ViewInject(R.id.ac_gysh_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_gysh_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;
    private SHGouYouAdapter mAdatper;
    /**
     * Current search text; it is updated by the Enter key, the search button and the clearing of
     * the box, and read by requestList.
     */
    private String queryStr;
    @ViewInject(R.id.ac_gouyoushenhe_title)
    private CustomTitle mCustomTitle;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_new_jyz_shenhelist);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("站发小额待办审核");
    }

    @Override
    protected void initData() {
        requestList();
    }

    /**
     * Each call builds a fresh Pager starting from page 1, with load-more enabled, and parses
     * responses as Page<GYOrder>; so a new search always restarts paging rather than continuing
     * the old one.
     */
    private void requestList() {
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        if (!TextUtils.isEmpty(queryStr)) {
            params.put("query_str", queryStr);
        }
        Pager pager = new Pager();
        pager.newBuidler().setUrl(Contants.API.BUYLIST).putParams(params).setLoadMore(true).setOnPageListener(this)
                .setPage_no(1).setRefreshLayout(mRefreshLayout).build(this, new TypeToken<Page<GYOrder>>() {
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
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Enter produces both a down and an up event; acting only on ACTION_UP sends one
                // request per press, and returning true consumes it.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    if (event.getAction() == KeyEvent.ACTION_UP) {
                        InputMethodManager manager = ((InputMethodManager) getSystemService(Context
                                .INPUT_METHOD_SERVICE));
                        manager.hideSoftInputFromWindow(NewJYZShenHeListActivity.this.getCurrentFocus()
                                .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                        queryStr = editSearch.getText().toString().trim();
                        requestList();
                        return true;
                    }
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
                // Only clearing the box triggers a request, which reloads the unfiltered list;
                // typing non-empty text waits for Enter or the search button, e.g. deleting "ab"
                // to "" reloads everything.
                if (TextUtils.isEmpty(queryStr)) {
                    queryStr = "";
                    requestList();
                }
            }
        });
        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryStr = editSearch.getText().toString().trim();
                requestList();
            }
        });
    }

    @Override
    public void load(List datas, int totalPage) {
        // A new adapter and layout manager are installed each time this runs, replacing whatever
        // list was shown.
        mAdatper = new SHGouYouAdapter(this, R.layout.item_new_jiayouzhan, datas, true);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Row data comes from the adapter's current list at the clicked position; the
                // extra keys are the ones NewJYZDaiBanShenHeActivity reads back in initData.
                Intent intent = new Intent(NewJYZShenHeListActivity.this, NewJYZDaiBanShenHeActivity.class);
                intent.putExtra("order_type", mAdatper.getDatas().get(position).getBuy_order_type());
                intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
                intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
                intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
                intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // When the application says no refresh is needed for this activity, resuming keeps the
        // current list and its scroll position.
        if (SHApplication.getInstance().isNoNeedFlush(this)) {
            return;
        }
        requestList();
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // The first page can arrive through refresh before any adapter exists, so this falls back
        // to load to create one.
        if (mAdatper == null) {
            load(datas, totalPage);
            return;
        }
        mAdatper.refreshData(datas);
        // After the data is replaced, the list returns to the top so the first result is visible.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        // As in refresh, a missing adapter means nothing was shown yet, so the page is loaded as a
        // fresh list.
        if (mAdatper == null) {
            load(datas, totalPage);
            return;
        }
        mAdatper.loadMoreData(datas);
        // After the new page is appended, scrolls to the index one below the item count, which is
        // the last item of the list.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }
}
