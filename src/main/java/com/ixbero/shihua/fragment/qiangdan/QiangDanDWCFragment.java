/*
 * Shows a searchable list of orders fetched from Contants.API.DRIVERORDER with order_type "1".
 * init calls requestList, which builds a Pager starting at page 1 with this fragment as its
 * OnPageListener and the refresh layout attached. load then builds a fresh adapter whose item
 * click opens PeiSongDingDanDetailsActivity with that row's order id and flag_id "1". queryStr is
 * state shared by the two search listeners and requestList. Pressing Enter searches with the
 * trimmed text, while emptying the box reloads without a filter.
 */
package com.ixbero.shihua.fragment.qiangdan;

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
import com.ixbero.shihua.activity.qiangdan.PeiSongDingDanDetailsActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.QiangdanDriverAdapter;
import com.ixbero.shihua.bean.DriverOrderForm;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_qiangdan_dwc)
public class QiangDanDWCFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {
    public static final String ARGUMENT = "argument";

    @ViewInject(R.id.fg_gty_order_mrl)
    private MaterialRefreshLayout mRefreshLayout;

    @ViewInject(R.id.fg_gty_order_refresh_recyclerView)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;

    /**
     * Holds the current search text, written by both listeners. When it is null or empty, no
     * query_str parameter is sent.
     */
    private String queryStr;

    /**
     * This is replaced on every load. The click handler reads rows from whichever adapter is
     * current.
     */
    private QiangdanDriverAdapter mAdatper;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this,inflater,container);
    }

    @Override
    public void init() {
        initData();
        initListener();
    }

    private void initData() {
        requestList();
    }

    private void requestList() {
        HashMap<String, Object> paramsList = new HashMap<>();
        // This is the fixed filter for this list. The sibling fragment sends "2" to the same
        // endpoint.
        paramsList.put("order_type", "1");
        // For example, typing " abc " and pressing Enter sets queryStr to "abc", so query_str=abc
        // is sent. After the box is cleared, queryStr is "" and the key is left out.
        if (!TextUtils.isEmpty(queryStr)) {
            paramsList.put("query_str", queryStr);
        }
        // The anonymous TypeToken subclass keeps the generic type Page<DriverOrderForm> at
        // runtime, so the Pager receives the full element type.
        Type type = new TypeToken<Page<DriverOrderForm>>() {
        }.getType();
        // Every search builds a new Pager at page 1, so a new query always restarts from the first
        // page.
        Pager pager = new Pager().newBuidler()
                .setUrl(Contants.API.DRIVERORDER)
                .putParams(paramsList)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(),type);
        pager.request();
    }

    private void initListener() {
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int keyCode, KeyEvent keyEvent) {
                // Only the key-up of Enter searches, so one press sends one request instead of one
                // for key-down and another for key-up.
                if (keyEvent.getKeyCode() == KeyEvent.KEYCODE_ENTER && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    //关闭键盘
                    InputMethodManager imm = (InputMethodManager) (getActivity().getSystemService(Context.INPUT_METHOD_SERVICE));
                    // HIDE_NOT_ALWAYS leaves a keyboard that was force-shown still open.
                    imm.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    queryStr = editSearch.getText().toString().trim();
                    requestList();
                    // Returning true consumes the Enter key-up so the EditText does not also
                    // handle it.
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
                // Every edit updates queryStr, but only an edit that leaves the box empty or
                // whitespace-only reloads. Non-empty text waits for Enter.
                queryStr = editable.toString().trim();
                if (TextUtils.isEmpty(queryStr)) {
                    queryStr = "";
                    requestList();
                }
            }
        });
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public void refresh(List datas, int totalPage) {

    }

    @Override
    public void load(List datas, int totalPage) {
        // Each load discards the previous adapter. The list then holds exactly the rows passed in.
        mAdatper = new QiangdanDriverAdapter(getActivity(), R.layout.item_qiangdan_driver, datas);
        mRecyclerView.setAdapter(mAdatper);
        // The layout manager is set again on each load, giving a vertical linear list.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), PeiSongDingDanDetailsActivity.class);
                // position indexes the current adapter's data. The order id and flag_id "1" are
                // the extras passed to the details screen.
                intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
                intent.putExtra("flag_id", "1");
                startActivity(intent);
            }
        });
    }

    @Override
    public void loadMore(List datas, int totalPage) {

    }
}
