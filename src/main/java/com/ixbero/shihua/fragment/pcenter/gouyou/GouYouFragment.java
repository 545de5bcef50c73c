/*
 * Lists buy orders page by page and opens the approval screen for a tapped order. init registers
 * the fragment in the SHApplication singleton so the approval fragments can reach it, then
 * requests page 1 and wires the search box; onDestroyView clears that reference. requestData
 * builds the query parameters from the current user type and search text and hands them to a new
 * Pager, which reports results back through load, refresh and loadMore. The adapter is created in
 * load, so refresh and loadMore depend on load having run first.
 */
package com.ixbero.shihua.fragment.pcenter.gouyou;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.ixbero.shihua.activity.pcenter.gouyou.shenpi.GouYouDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SHGouYouAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.GYOrder;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_purchase_of_oil)
public class GouYouFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {
    @ViewInject(R.id.fg_pur_of_oil_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_pur_of_oil_refresh_view)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    private SHGouYouAdapter mAdatper;
    private String queryStr;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Set before the first request so GouYouShenPiFragment1 and GouYouShenPiFragment10 can
        // reach this instance through SHApplication while its view exists.
        SHApplication.getInstance().mGouYouFragment = this;
        requestData();
        initListener();
    }

    /**
     * 初始化控件事件
     */
    private void initListener() {
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the key-up half of Enter is handled, so one press sends one request;
                // returning true consumes the key so the EditText does not also act on it.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    // 隐藏键盘
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                            getActivity().getCurrentFocus().getWindowToken(),
                            InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr = editSearch.getText().toString().trim();
                    requestData();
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
                // Typing only updates queryStr without reloading; a reload happens here only when
                // the box becomes empty (whitespace-only text trims to empty too), which brings
                // back the unfiltered list.
                queryStr = s.toString().trim();
                if (TextUtils.isEmpty(queryStr)) {//清空了
                    queryStr = "";
                    requestData();
                }
            }
        });
    }

    /**
     * Every call starts again from page 1 with a fresh parameter map, so a new search replaces the
     * list rather than extending it.
     */
    private void requestData() {
        HashMap<String, Object> map = new HashMap<>();
        // user_type is sent only when a user object exists, and query_str only when the search
        // text is non-empty, so an empty search sends no filter.
        if (SHApplication.getInstance().getUser_2() != null)
            map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        if (!TextUtils.isEmpty(queryStr))
            map.put("query_str", queryStr);
        new Pager().newBuidler()
                .setUrl(Contants.API.BUYLIST)
                .putParams(map)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<GYOrder>>() {
                }.getType()).request();
    }

    @Override
    public void load(List datas, int totalPage) {
        // A new adapter and click listener are built on each load, replacing whatever list was
        // shown before.
        mAdatper = new SHGouYouAdapter(getContext(), R.layout.item_shenhe_gouyou, datas, true);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), GouYouDaiBanShenHeActivity.class);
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
    public void refresh(List datas, int totalPage) {
        // Refreshed data starts again at the first page, so the list jumps back to the top.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        // New items are appended and the list scrolls to the new last item; for example, with 20
        // items shown and 10 more loaded, it scrolls to position 29.
        mAdatper.loadMoreData(datas);
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    public void refresh() {

    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onDestroyView() {
        // Cleared so the null checks in the approval fragments skip this instance once its view is
        // gone.
        SHApplication.getInstance().mGouYouFragment = null;
        super.onDestroyView();
    }
}
