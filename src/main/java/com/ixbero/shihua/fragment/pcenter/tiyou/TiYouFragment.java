/*
 * Shows a searchable, paged list of orders and opens a detail activity when a row is tapped. init
 * registers the fragment in SHApplication.mTiYouFragment, requests page 1 and attaches the search
 * listeners. onDestroyView clears that registration again. requestData builds a new Pager for each
 * request; as its OnPageListener, this fragment receives results through load, refresh and
 * loadMore. Only load creates mAdatper, so refresh, loadMore and onItemClick all depend on load
 * having run first. Search runs when Enter is released, or automatically when the box is emptied.
 */
package com.ixbero.shihua.fragment.pcenter.tiyou;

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
import com.ixbero.shihua.activity.pcenter.tiyou.shenpi.TiYouDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SHTiYouAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.TiYouOrder;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.utils.LogU;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_tiyou)
public class TiYouFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    @ViewInject(R.id.fg_tiyou_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_tiyou_trl)
    private MaterialRefreshLayout mRefreshLayout;
    /**
     * Created and replaced in load. Its data list is what onItemClick indexes by position.
     */
    private SHTiYouAdapter mAdatper;
    @ViewInject(R.id.ac_gouyou_order_search)
    private EditText editSearch;
    /**
     * Holds the current search text. It is sent as query_str only when it is non-empty, so null or
     * "" gives the unfiltered list.
     */
    private String queryStr;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Publishes this instance on the application so other code can reach the live list.
        // onDestroyView sets the reference back to null.
        SHApplication.getInstance().mTiYouFragment = this;
        //请求数据
        requestData();
        // 搜索键与编辑框文本变化监听
        initListener();
    }

    //搜索键与编辑框文本变化监听
    private void initListener() {
        //搜索键点监听
        editSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Matching only ACTION_UP means one Enter press, which delivers both a down and an
                // up event, sends a single request. Returning true consumes the key.
                if (event.getKeyCode() == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_UP) {
                    ((InputMethodManager) getActivity().getSystemService(getActivity().INPUT_METHOD_SERVICE))
                            .hideSoftInputFromWindow(getActivity().getCurrentFocus()
                                    .getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                    // Re-reads the box at submit time, then requests page 1 with the trimmed text
                    // as the filter.
                    queryStr = editSearch.getText().toString().trim();
                    requestData();
                    return true;
                }
                return false;
            }
        });

        //监听编辑框文本变化
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Each edit updates queryStr, but only an empty box triggers a request. For
                // example, deleting "ab" down to "" reloads the unfiltered list, while typing "ab"
                // waits for Enter.
                queryStr = s.toString().trim();
                if (TextUtils.isEmpty(queryStr)){
                    queryStr = "";
                    requestData();
                }
            }
        });

    }

    //请求数据
    private void requestData() {
        // The map is rebuilt on every call, so a cleared query leaves no stale query_str.
        // user_type is added only when getUser_2() returns a user.
        HashMap<String, Object> params = new HashMap<>();
        if (SHApplication.getInstance().getUser_2() != null)
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        if (!TextUtils.isEmpty(queryStr))
            params.put("query_str", queryStr);

        //分页
        new Pager().newBuidler().putParams(params).setUrl(Contants.API.TIYOUORDER)
                .setLoadMore(true).setOnPageListener(this)
                .setPage_no(1).setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<TiYouOrder>>() {
                }.getType()).request();
    }

    //item点击事件
    @Override
    public void onItemClick(View v, int position) {
        // position indexes into the adapter's current list, so the extras describe the row that
        // was actually tapped.
        Intent intent = new Intent(getActivity(), TiYouDaiBanShenHeActivity.class);
        intent.putExtra("order_type", mAdatper.getDatas().get(position).getBuy_order_type()); //订单类型
        intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
        intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
        intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
        intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
        startActivity(intent);
    }

    //加载数据
    @Override
    public void load(List datas, int totalPage) {
        LogU.e(TAG, "调用啦");
        // Each call replaces the adapter along with its data. That is why the click listener is
        // attached again here.
        mAdatper = new SHTiYouAdapter(getContext(), R.layout.item_shenhe_tiyou, datas);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        // The layout manager and item animator are set again every time load runs.
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    //刷新数据
    @Override
    public void refresh(List datas, int totalPage) {
        LogU.e(TAG, "调用刷新");
        // Replaces the adapter's rows with the new result and scrolls back to the first row.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);

    }

    //加载更多
    @Override
    public void loadMore(List datas, int totalPage) {
        LogU.e(TAG, "调用加载");
        mAdatper.loadMoreData(datas);
        // Appends the next page and scrolls to the last row, at index size-1, so the new items
        // come into view.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);

    }

    public void refresh() {
    }

    @Override
    public void onDestroyView() {
        // The global reference is cleared before super.onDestroyView, so other code stops reaching
        // this fragment before its views are released.
        SHApplication.getInstance().mTiYouFragment = null;
        super.onDestroyView();
    }
}
