/*
 * Shows a paged, searchable list of stock-transfer orders awaiting approval from YIKUORDERLIST. A
 * tap opens YikuDaiBanShenHeActivity for the chosen row. requestList builds and fires a new Pager
 * in a single chain, starting at page 1 with user_type and an optional query_str. Results come
 * back through load, refresh and loadMore. The queryStr field is shared by the Enter key, the
 * search button and the text watcher. onResume reloads every time the screen returns to the
 * foreground.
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
import com.ixbero.shihua.activity.pcenter.yiku.shenpi.YikuDaiBanShenHeActivity;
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
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

public class YiKuShenHeListActivity extends BaseActivity implements Pager.OnPageListener{

    @ViewInject(R.id.ac_gouyoushenhe_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_gysh_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_gysh_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;


    /**
     * Null until the first load; refresh and loadMore check it to decide between building the
     * adapter and updating it.
     */
    private SHYiKuAdapter mAdatper;
    /**
     * Current filter text, null until the user searches; sent as query_str only when non-empty.
     */
    private String queryStr;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yikushenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("换库待办审核");
    }

    @Override
    protected void initData() {

        requestList();
    }

    private void requestList(){
        HashMap<String,Object> map =new HashMap<>();
        if(SHApplication.getInstance().getUser_2()!=null){
            map.put("user_type",SHApplication.getInstance().getUser_2().getUser_type());
        }
        // An empty or null filter omits query_str, so the server returns the unfiltered list.
        if(!TextUtils.isEmpty(queryStr)){
            map.put("query_str",queryStr);
        }
        // The Pager is not stored; it is built, given this activity as its listener, and asked to
        // request in one chain.
        new Pager()
                .newBuidler()
                .putParams(map)
                .setUrl(Contants.API.YIKUORDERLIST)
                .setLoadMore(true)
                .setOnPageListener(YiKuShenHeListActivity.this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<YiKuOrder>>(){}.getType())
                .request();

    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // 判断事件类型为按下发送键
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getCurrentFocus()
                                    .getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr = editSearch.getText().toString().trim();
                    requestList();
                    return true;
                }
                return false;

            }
        });




        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // A cleared or all-space box reloads the full list immediately; other edits only
                // update queryStr.
                queryStr = editable.toString().trim();
                if (TextUtils.isEmpty(queryStr)) {
                    queryStr = "";
                    requestList();
                }
            }
        });


        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                queryStr = editSearch.getText().toString().trim();
                requestList();
            }
        });
    }



    @Override
    public void load(List datas, int totalPage) {
        // Rebuilds the adapter with item_shenhe_yiku rows; the click handler reads order_id,
        // JOBID, approve_id and level_id from the adapter's current list at the tapped position.
        mAdatper = new SHYiKuAdapter(YiKuShenHeListActivity.this, R.layout.item_shenhe_yiku, datas);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(YiKuShenHeListActivity.this, YikuDaiBanShenHeActivity.class);
                intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
                intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
                intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
                intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
                startActivity(intent);
            }
        });
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // A refresh arriving before any adapter exists goes through load; otherwise the rows are
        // replaced in place and the list scrolls to the top.
        if(mAdatper==null){
            load(datas, totalPage);
            return;
        }
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        if(mAdatper==null){
            load(datas, totalPage);
            return;
        }
        // After appending, the list scrolls to the new last index, for example to 14 when 10 rows
        // grow to 15.
        mAdatper.loadMoreData(datas);
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    @Override
    protected void onResume() {
        // Unlike the sibling screens there is no isNoNeedFlush check, so every resume issues a
        // fresh page-1 request with the current queryStr.
        super.onResume();
        requestList();
    }

}
