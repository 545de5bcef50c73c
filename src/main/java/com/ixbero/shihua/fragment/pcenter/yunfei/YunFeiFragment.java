/*
 * Shows a paged, searchable list of orders fetched from YOUFEIORDERLIST and opens the approval
 * screen for a tapped row. init registers this instance in SHApplication, starts page 1 through
 * Pager and wires the search box. Pager reports results through load, refresh and loadMore. load
 * creates the adapter that refresh, loadMore and onItemClick then use, so they depend on load
 * having run first. Pressing Enter in the search box, or clearing it, reissues the request with
 * the current query, and onDestroyView drops the registration.
 */
package com.ixbero.shihua.fragment.pcenter.yunfei;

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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.yunfei.shenpi.YunFeiDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.YouFeiShenPiAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.QianZhiShenPi;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_yiku)
public class YunFeiFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    @ViewInject(R.id.fg_yiku_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_yiku_refresh_view)
    private MaterialRefreshLayout mRefreshLayout;

    /**
     * Null until load runs; refresh, loadMore and onItemClick dereference it.
     */
    private YouFeiShenPiAdapter mAdatper;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;//查询

    /**
     * Null until the user searches; only a non-empty value is sent as query_str.
     */
    private String queryStr; //搜索字段


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Lets other screens reach this fragment through SHApplication; cleared in onDestroyView.
        SHApplication.getInstance().mYunFeiFragment = this;
        requestData();
        initListener();

    }

    private void initListener() {
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Handles only the Enter key's release, so one press sends one search instead of
                // one on key down and another on key up.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) { //修改回车键功能
                    // 先隐藏键盘
                    ((InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(),
                                    InputMethodManager.HIDE_NOT_ALWAYS);
                    // The trimmed text becomes the query, so a box holding only spaces searches
                    // with no query_str.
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
                // Typing only updates queryStr. A request is sent here only when the box becomes
                // empty, which reloads the list without a filter. Non-empty text waits for Enter.
                queryStr = s.toString().trim();
                if (TextUtils.isEmpty(queryStr)) {
                    queryStr = "";
                    requestData();
                }
            }
        });

    }



    private void requestData() {
        HashMap<String, Object> map = new HashMap<>();

       // user_type is sent only when getUser_2() returns non-null. Otherwise the request goes
       // without it.
       if(SHApplication.getInstance().getUser_2() != null){
           // user_type comes from the same application-wide user object that is checked just
           // above.
           map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
       }

        if (!TextUtils.isEmpty(queryStr)) {
            map.put("query_str", queryStr); //搜索内容
        }


        // Each call builds a new Pager from page 1 with the current filters, so every search
        // restarts at the first page.
        new Pager().newBuidler()
                .putParams(map)
                .setUrl(Contants.API.YOUFEIORDERLIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<QianZhiShenPi>>() {
                }.getType())
                .request();
    }

    @Override
    public void onItemClick(View view, int position) {
        Intent i = new Intent(getActivity(), YunFeiDaiBanShenHeActivity.class);
        // Items are QianZhiShenPi to match the Page<QianZhiShenPi> TypeToken used in
        // requestData. position indexes the adapter's current data.
        i.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
        // The receiver must read the same keys: JOBID is upper case, while the other three are
        // snake_case.
        i.putExtra("JOBID",mAdatper.getDatas().get(position).getJob_id());
        i.putExtra("approve_id",mAdatper.getDatas().get(position).getApprove_id());
        i.putExtra("level_id",mAdatper.getDatas().get(position).getLevel_id());
        startActivity(i);
    }

    @Override
    public void load(List datas, int totalPage) {
        // Builds a fresh adapter, layout manager and animator on every load, replacing the list
        // shown before, and routes row clicks back to this fragment.
        mAdatper = new YouFeiShenPiAdapter(getContext(), R.layout.item_shenhe_yunfei, datas);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this.getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Replaces the rows with the new data and jumps back to the top.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdatper.loadMoreData(datas);
        // Appends the new page and scrolls to the last row, at index size − 1; e.g. 20 rows plus
        // 10 new scrolls to index 29.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    /**
     * No-argument overload that YunFeiShenheFragment1 calls through SHApplication after an
     * approval succeeds; it is separate from the Pager refresh(List, int) callback.
     */
    public void refresh() {

    }

    @Override
    public void onDestroyView() {
        // Cleared before the views go away; callers such as YunFeiShenheFragment1 check for null
        // before using it.
        SHApplication.getInstance().mYunFeiFragment = null;
        super.onDestroyView();
    }
}
