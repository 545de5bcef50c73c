/*
 * Lists drivers from the JSYLIST endpoint in a paged, pull-to-refresh RecyclerView with a text
 * search. Every fetch goes through requestData, which builds a new Pager with the current query
 * and registers this fragment as its page listener, so load, refresh and loadMore are the
 * callbacks that receive the rows. The search box, the search label and the public refresh method
 * all lead into requestData through the shared queryStr field. The fragment publishes itself on
 * the application singleton in init and clears that reference in onDestroyView.
 */
package com.ixbero.shihua.fragment.pcenter.car;

import android.content.Context;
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
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.JiaShiYuanGuanLi1Adapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.JiaShiYuan;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_jiashiyuanguanli)
public class JiaShiYuanGuanLiFragment extends BaseFragment implements Pager.OnPageListener, BaseAdapter.OnItemClickListener  {
    @ViewInject(R.id.ac_jiashiyuanguanli_trl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.ac_jiashiyuanguanli_rlv)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_jiashiyuanguanli_serach)
    private EditText editSearch;
    @ViewInject(R.id.ac_sousuo_text)
    private TextView textSearch;

    private JiaShiYuanGuanLi1Adapter mAdapter;
    /**
     * Last query the user entered; null until a search happens, which requestData treats the same
     * as an empty query.
     */
    private String queryStr;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Makes this instance reachable through the application object so refresh() can be called
        // from outside; onDestroyView clears it again.
        SHApplication.getInstance().mJiaShiYuanGuanLiFragment = this;

        initData();
    }

    private void initData() {
        // queryStr is still null here, so the first request carries no drive_value filter.
        requestData(queryStr);
        initListener();
    }

    /**
     * A null or empty query leaves drive_value out of the map, so the server gets an unfiltered
     * request instead of a match on an empty string; each call builds its own Pager rather than
     * reusing one.
     */
    private void requestData(String queryString) {
        HashMap<String, Object> params = new HashMap<>();
        if(!TextUtils.isEmpty(queryString)){
            params.put("drive_value", queryString);
        }
        new Pager()
                .newBuidler()
                .putParams(params)
                .setUrl(Contants.API.JSYLIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<JiaShiYuan>>(){}.getType())
                .request();
    }

    /**
     * Creates the adapter from the first page and wires up the list; refresh and loadMore call
     * into mAdapter, so they depend on this callback having run first.
     */
    @Override
    public void load(List datas, int totalPage) {
        mAdapter = new JiaShiYuanGuanLi1Adapter(getActivity(), R.layout.item_jiashiyuanguanli, datas, this);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdapter.loadMoreData(datas);
        // Scrolls to the last row of the combined list, e.g. 20 old rows plus 10 new ones lands on
        // index 29.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    protected void initListener() {
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent event) {
                // Only the key-up of Enter searches, so one press sends one request rather than
                // one for down and one for up.
                if(event.getKeyCode() == KeyEvent.KEYCODE_ENTER  && event.getAction() == KeyEvent.ACTION_UP){
                    InputMethodManager imm = (InputMethodManager)getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr = editSearch.getText().toString().trim();
                    requestData(queryStr);
                    // Returning true consumes Enter so the EditText does not also handle it.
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
                // Typing only updates queryStr; a request goes out on Enter or a tap on the search
                // label, except when the field becomes empty, which reloads the unfiltered list at
                // once.
                queryStr = s.toString().trim();
                if (TextUtils.isEmpty(queryStr)) {
                    queryStr = "";
                    requestData(queryStr);
                }
            }
        });

        textSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                queryStr = editSearch.getText().toString().trim();
                requestData(queryStr);
            }
        });

    }

    /**
     * Re-runs the current search with whatever queryStr holds.
     */
    public void refresh() {
        requestData(queryStr);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onDestroyView() {
        // Drops the global reference before the view is destroyed, so nothing calls refresh on a
        // fragment without views.
        SHApplication.getInstance().mJiaShiYuanGuanLiFragment = null;
        super.onDestroyView();
    }
}
