/*
 * Shows a searchable, paged list of withdrawal orders awaiting approval, and opens the approval
 * screen for a tapped row. requestList builds a Pager from the user type and the optional search
 * text. The Pager then calls back into load, refresh or loadMore with the fetched rows. The
 * adapter is created on the first callback that finds none and is reused afterwards. queryStr is
 * the shared state that every search path writes before it re-requests, and onResume also
 * re-requests, so the list reloads whenever the screen comes back to the foreground.
 */
package com.ixbero.shihua.newshenhe;

import com.ixbero.shihua.http.Contants;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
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
import com.ixbero.shihua.activity.pcenter.tiyou.shenpi.TiYouDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SHTiYouAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.TiYouOrder;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 提油待办审核页面
 */
public class TiYouShenHeListActivity extends BaseActivity implements Pager.OnPageListener {
    @ViewInject(R.id.ac_gysh_mrl)
    private MaterialRefreshLayout mRefreshLayout;

    @ViewInject(R.id.ac_gysh_rlv)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;

    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;

    @ViewInject(R.id.ac_gouyoushenhe_title)
    private CustomTitle mCustomTitle;
    private SHTiYouAdapter mAdatper;

    /**
     * Current search text: null until the first edit or search, and sent as query_str only when it
     * is non-empty.
     */
    private String queryStr;

    @Override
    protected void initLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_tiyoushenhe);
    }

    @Override
    protected void initView(@Nullable Bundle savedInstanceState) {

        mCustomTitle.setTitle("提油待办审核");

    }

    @Override
    protected void initData() {
        requestList();
    }

    //刷新bean信息
    private void requestList() {
        HashMap<String, Object> params = new HashMap<>();
        // user_type is added only when a user object exists; otherwise the request is sent without
        // it.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        if (!TextUtils.isEmpty(queryStr)) {
            params.put("query_str", queryStr);
        }

        // Each call builds a new Pager that starts at page 1, with load-more enabled and this
        // activity receiving the load, refresh and loadMore results.
        Pager pager = new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.SERVER + "hgy/v1/approve_withdraw_list")
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .build(TiYouShenHeListActivity.this, new TypeToken<Page<TiYouOrder>>() {
                }.getType());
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
                // Only the Enter key-up event starts a search, so one press does not fire for both
                // down and up; returning true consumes it.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // The keyboard is hidden through the focused view's window token before the
                    // query is read and sent.
                    imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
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
                queryStr = editable.toString().trim();
                // Clearing the box reloads the unfiltered list at once; non-empty text only
                // updates queryStr and waits for Enter or the search button.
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
        // load replaces the adapter and resets the layout manager and animator; refresh and
        // loadMore fall back to it while no adapter exists yet.
        mAdatper = new SHTiYouAdapter(TiYouShenHeListActivity.this, R.layout.item_shenhe_tiyou, datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        //设置item动画
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(TiYouShenHeListActivity.this, TiYouDaiBanShenHeActivity.class);
                // Each extra is read from the row at the tapped position in the adapter's current
                // data list.
                intent.putExtra("order_type",mAdatper.getDatas().get(position).getBuy_order_type());
                intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
                intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
                intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
                intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
                intent.putExtra("shehuiziti", mAdatper.getDatas().get(position).getIs_since());
                intent.putExtra("car_type", mAdatper.getDatas().get(position).getDelivery_type());
                startActivity(intent);
            }

        });
    }

    @Override
    public void refresh(List datas, int totalPage) {
        if (mAdatper == null) {
            load(datas, totalPage);
        } else {
            mAdatper.refreshData(datas);
            // A refreshed first page is shown from the top.
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        if (mAdatper == null) {
            load(datas, totalPage);
        } else {
            mAdatper.loadMoreData(datas);
            // After appending, the list jumps to the last row: 20 loaded rows plus 10 more scroll
            // to index 29.
            mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-fetches on every return to the foreground, so the list reflects changes made while
        // away, such as after coming back from the approval screen.
        requestList();
    }
}
