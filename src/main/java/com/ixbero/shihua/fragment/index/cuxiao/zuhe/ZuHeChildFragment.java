/*
 * Shows the ZuHe items for one date state as a paged list. newInstance stores the state in the
 * arguments, onCreate copies it into queryType, and init starts the Pager request. Pager reports
 * results back through load, refresh and loadMore. load creates the adapter, and the other two
 * callbacks reuse it. Tapping a row opens GouYouZuHeActivity with that item and the state.
 */
package com.ixbero.shihua.fragment.index.cuxiao.zuhe;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.cuxiao.zuhe.GouYouZuHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ZuHeAdapter;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.ZuHe;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_mschild)
public class ZuHeChildFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    /**
     * Bundle key shared by newInstance and onCreate for carrying the date state.
     */
    public static final String ARGUMENT = "argument";

    @ViewInject(R.id.fg_jj_child_rlv)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.fg_jj_child_trl)
    private MaterialRefreshLayout mRefreshLayout;

    @ViewInject(R.id.fg_ms_child_time)
    private LinearLayout layoutTimeDown; //倒计时

    @ViewInject(R.id.fg_ms_child_ll)
    private LinearLayout layoutLL;


    private ZuHeAdapter mAdatper;

    private String queryType;

    public ZuHeChildFragment() {

    }

    /**
     * Passing the state through arguments means it survives when the system recreates the fragment
     * through the empty constructor.
     */
    public static ZuHeChildFragment newInstance(String queryType) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, queryType);
        ZuHeChildFragment childFragment = new ZuHeChildFragment();
        childFragment.setArguments(bundle);
        return childFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            queryType = bundle.getString(ARGUMENT);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Unlike the ZongChou tab, init sets no label, so queryType is only read when the request
        // and item clicks use it.
        initData();
        initListener();
    }

    private void initData() {
        request();
    }

    private void request() {
        // Asks ZUHELIST for rows whose date_states matches this tab, with load-more on. The
        // TypeToken keeps the generic type Page<ZuHe> so Gson can parse the page, and the refresh
        // layout lets Pager drive the paging callbacks.
        new Pager().newBuidler()
                .putParam("date_states", queryType)
                .setUrl(Contants.API.ZUHELIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<ZuHe>>() {
                }.getType())
                .request();
    }


    private void initListener() {

    }


    @Override
    public void onItemClick(View itemView, int position) {
        Intent intent = new Intent(getActivity(), GouYouZuHeActivity.class);
        // The item is sent under the key "zuhe" along with its tab state.
        intent.putExtra("zuhe", mAdatper.getItem(position));
        intent.putExtra("state", queryType);

        startActivity(intent);
    }

    @Override
    public void load(List datas, int totalPage) {
        // The adapter is rebuilt on each load. refresh and loadMore use this field, so they depend
        // on load having run first.
        mAdatper = new ZuHeAdapter(getActivity(), R.layout.item_zuhe_child, datas);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    @Override
    public void refresh(List datas, int totalPage) {
        // After the rows are replaced, the list jumps back to the top.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdatper.loadMoreData(datas);
        // Scrolls to the last row, which is the end of the page just appended.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }


}
