/*
 * Shows a searchable, pull-to-refresh list of pending small-amount station approvals (站发小额) and
 * opens ZhanFaDaiBanShenHeActivity for a tapped row. requestList builds a Pager for page 1 with
 * the user's type and the optional search text, and registers this activity as the page listener.
 * Results arrive through load, refresh and loadMore, which share one adapter once it exists. The
 * search box, the search button and the Enter key set queryStr and request again, and onResume
 * requests again unless SHApplication.isNoNeedFlush(this) is true. No search hint is derived from
 * the response.
 */
package com.ixbero.shihua.newshenhe;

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
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.pcenter.zhanfa.ZhanFaDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ZhanFaListAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.ZhanFaShenHe;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 站发小额待办审核列表
 */
public class ZhanFaShenHeListActivity extends BaseActivity implements Pager.OnPageListener {
    
    /**最上方标题*/
    @ViewInject(R.id.ac_gouyoushenhe_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_gysh_search)
    private LinearLayout linearSearch;
    @ViewInject(R.id.ac_gysh_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_gysh_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    /**
     * Search text; when it is null or empty, query_str is omitted and the unfiltered list is
     * requested.
     */
    private String queryStr;
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;

    /**
     * Created by load; refresh and loadMore fall back to load only while this is still null.
     */
    private ZhanFaListAdapter mAdatper;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gouyoushenhe);
        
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
     * The Pager lives only in a local variable, so nothing reads its raw response afterwards; each
     * call starts a fresh one at page 1.
     */
    private void requestList() {


        HashMap<String, Object> params = new HashMap<String, Object>();
        // user_type is sent only when getUser_2() returns non-null.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        if(!TextUtils.isEmpty(queryStr)){
            params.put("query_str", queryStr);
        }

        // The TypeToken keeps Page<ZhanFaShenHe> at runtime so the response rows parse into that
        // type.
        Pager pager = new Pager().newBuidler()
                .setUrl(Contants.API.ZHANFALIST)
                .putParams(params)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<ZhanFaShenHe>>(){}.getType());
        pager.request();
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
                // Handling only ACTION_UP means one Enter press triggers one search; returning
                // true consumes the event.
                if ((event.getKeyCode() == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    //隐藏虚拟键盘
                    ((InputMethodManager)ZhanFaShenHeListActivity.this.getSystemService(INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(ZhanFaShenHeListActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
                // Only an empty or all-space box triggers a request here, so typing text alone
                // never searches; clearing "x" reloads the unfiltered list once.
                queryStr = s.toString().trim();
                if(TextUtils.isEmpty(queryStr)){
                    queryStr = "";
                    requestList();
                }
            }
        });

        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads and trims the box at click time and always requests, even when the text is
                // unchanged.
                queryStr = editSearch.getText().toString().trim();
                requestList();
            }
        });
    }
    
    @Override
    public void load(List datas, int totalPage) {


        // Each call installs a new adapter and layout manager, replacing the previous list.
        mAdatper = new ZhanFaListAdapter(this,R.layout.item_shenhe_zhanfa, datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(ZhanFaShenHeListActivity.this,ZhanFaDaiBanShenHeActivity.class);
                // order_type is always the fixed string "8" for this list; the remaining extras
                // come from the tapped row in the adapter's current data.
                intent.putExtra("order_type", "8");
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
        /**除非无需刷新，否则重新加载列表*/
        if (!SHApplication.getInstance().isNoNeedFlush(this))
            requestList();
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Falls back to load while no adapter exists; otherwise it replaces the rows in place and
        // scrolls to the top.
        if (mAdatper == null)
            load(datas, totalPage);
        else {
            mAdatper.refreshData(datas);
            mRecyclerView.scrollToPosition(0);
        }
    }
    
    @Override
    public void loadMore(List datas, int totalPage) {
        if (mAdatper == null)
            load(datas, totalPage);
        else {
            mAdatper.loadMoreData(datas);
            // Scrolls to the last row after appending; 10 rows plus 10 more gives index 19.
            mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
        }
    }

}
