/*
 * Lists stock-move orders with paging, pull-to-refresh and a search box, and opens the approval
 * screen for a tapped row. init registers the fragment on the application object, so the approval
 * screens can reach it, then requests page 1 and wires the search listeners. A Pager built in
 * requestData posts the query and calls back load, refresh or loadMore, which create or update the
 * adapter. onDestroyView clears the registration so no other screen holds a reference to a
 * destroyed view.
 */
package com.ixbero.shihua.fragment.pcenter.yiku;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.yiku.shenpi.YikuDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SHYiKuAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.YiKuOrder;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 移库订单列表
 */
@ContentView(R.layout.fragment_yiku)
public class YikuFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {
    @ViewInject(R.id.fg_yiku_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_yiku_refresh_view)
    private MaterialRefreshLayout mRefreshLayout;
    private SHYiKuAdapter mAdatper;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    /**
     * The current search text; it is sent only when non-empty and is kept across refresh and
     * load-more requests.
     */
    private String queryStr;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The approval screens check this reference for null before using it; onDestroyView sets
        // it back to null.
        SHApplication.getInstance().mYikuFragment = this;
        requestData();
        initListener();
    }

    private void initListener() {
        //软键盘回车监听
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // The check on ACTION_UP makes one Enter press run a single search instead of one
                // for the key-down and one for the key-up.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    //屏蔽输入法
                    ((InputMethodManager) getActivity().getSystemService(
                            getActivity().INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr = editSearch.getText().toString().trim();
                    requestData();
                    return true;
                }
                return false;
            }
        });

        //监听输入框中的值发生变化
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                // Typing alone does not search; the list reloads here only when the box becomes
                // empty, which drops the filter. Any other text waits for Enter.
                queryStr = editable.toString().trim();
                if (TextUtils.isEmpty(queryStr)) {
                    queryStr = "";
                    requestData();
                }
            }
        });
    }

    private void requestData() {
        HashMap<String, Object> map = new HashMap<>();
        // user_type is sent only when a second user object exists, and query_str only for
        // non-blank search text.
        if (SHApplication.getInstance().getUser_2() != null)
            map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        if (!TextUtils.isEmpty(queryStr)) {
            map.put("query_str", queryStr);
        }
        // Every call starts a new Pager at page 1 with load-more enabled and this fragment as its
        // page listener.
        new Pager().newBuidler().putParams(map).setUrl(Contants.API.YIKUORDERLIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<YiKuOrder>>() {
                }.getType()).request();
    }

    public void refresh() {
    }

    @Override
    public void onItemClick(View item, int position) {
        // The extras come from the row at the tapped position. The job id goes under the key
        // "JOBID", while the other ids use their API field names.
        Intent intent = new Intent(getActivity(), YikuDaiBanShenHeActivity.class);
        intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
        intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
        intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
        intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
        startActivity(intent);
    }

    @Override
    public void load(List datas, int total_pages) {
        // A new adapter is created and attached on each load, together with a fresh layout manager
        // and animator.
        mAdatper = new SHYiKuAdapter(getContext(), R.layout.item_shenhe_yiku, datas);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int total_pages) {
        // Replaces the adapter's rows with the new first page and scrolls to the top so the fresh
        // results are shown.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int total_pages) {
        mAdatper.loadMoreData(datas);
        // Scrolls to the last row of the grown list, so the newly appended page is in view.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    @Override
    public void onDestroyView() {
        SHApplication.getInstance().mYikuFragment = null;
        super.onDestroyView();

    }

}
