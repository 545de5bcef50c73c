/*
 * Screen listing strategy orders that wait for the user's approval, with a search box. requestList
 * builds a new Pager for Contants.API.CELUELIST starting at page 1, passing the user's user_type
 * and any search text. The Pager hands pages back through load, refresh and loadMore. A search
 * runs on the Enter key, the search button, or when the field is cleared, and every onResume
 * reloads page 1. Tapping a row opens CeLueDaiBanShenHeActivity with that row's order_id, JOBID,
 * approve_id and level_id.
 */
package com.ixbero.shihua.newshenhe;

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
import com.ixbero.shihua.activity.pcenter.celue.CeLueDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SHCeLueAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.CeLueOrder;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

public class CheLueShenHeListActivity extends BaseActivity implements Pager.OnPageListener {

    @ViewInject(R.id.ac_gouyoushenhe_title)
    private CustomTitle mCustomTitle;// 标题
    @ViewInject(R.id.ac_gysh_mrl)
    private MaterialRefreshLayout mMaterialRefreshLayout;// 刷新
    @ViewInject(R.id.ac_gysh_rlv)
    private RecyclerView mRecyclerView;//列表
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;

    /**
     * Kept so that load can read the raw JSON of the latest response.
     */
    private Pager pager;

    private SHCeLueAdapter mAdatper;
    /**
     * Search text; when null or empty, no query_str is sent.
     */
    private String queryStr;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gouyoushenhe);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("策略待办审核");


    }

    @Override
    protected void initData() {
        requestList();
    }

    /**
     * Each call replaces the Pager, so a new search always starts from page 1 instead of appending
     * to the old results.
     */
    private void requestList() {
        HashMap<String, Object> map = new HashMap<>();
        // user_type is sent only when a user is stored.
        if (SHApplication.getInstance().getUser_2() != null)
            map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        if (!TextUtils.isEmpty(queryStr)) {
            map.put("query_str", queryStr);
        }
        pager = new Pager()
                .newBuidler()
                .setUrl(Contants.API.CELUELIST)
                .putParams(map)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mMaterialRefreshLayout)
                .build(this, new TypeToken<Page<CeLueOrder>>() {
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
            public boolean onKey(View v,
                                 int keyCode, KeyEvent event) {
                // Only the Enter key's release triggers a search and is consumed. Every other key
                // event returns false and reaches the field normally.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event
                        .getAction() == KeyEvent.ACTION_UP) {
                    InputMethodManager imm = (InputMethodManager)
                            CheLueShenHeListActivity.this.getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(CheLueShenHeListActivity.this.getCurrentFocus().getWindowToken(), InputMethodManager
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
                // Typing does not search by itself. Only when the field becomes empty is the
                // unfiltered list reloaded, so clearing the box restores all orders.
                queryStr = s.toString().trim();
                if (TextUtils.isEmpty(queryStr)) {
                    queryStr = "";
                    requestList();
                }
            }
        });
        // The search button runs the same query as Enter, but without hiding the keyboard.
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
        // Sets the search hint only if the response carries query_name.
        initHint(pager.json);
        // A new adapter replaces any previous one, so the list shows exactly the rows passed in.
        mAdatper = new SHCeLueAdapter(this, R.layout.item_shenhe_celue, datas);
        mRecyclerView.setAdapter(mAdatper);

        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                Intent intent = new Intent(CheLueShenHeListActivity.this, CeLueDaiBanShenHeActivity.class);
                // The row is looked up by position in the adapter's current data, which includes
                // pages appended by loadMore.
                intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
                intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
                intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
                intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
                startActivity(intent);
            }
        });
    }
    private void initHint(String json) {
        // Any JSON that fails to parse, not only one missing the key, is caught here and leaves
        // the hint unchanged.
        try {
            JSONObject jsonObject = new JSONObject(json);
            // 响应中没有 query_name 时不设置提示
            jsonObject.getString("query_name");
            editSearch.setHint("请输入客户姓名或编号查询");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    @Override
    protected void onResume() {
        super.onResume();
        // Reloads from page 1 each time the screen comes back, so the list is read again after
        // returning from the approval screen.
        requestList();
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // If refresh arrives before any load, the adapter is created through load instead.
        if (mAdatper == null) {
            load(datas, totalPage);
        } else {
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
            // Scrolls to the last row after appending; with 20 rows in total, that is position 19.
            mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
        }
    }
}
