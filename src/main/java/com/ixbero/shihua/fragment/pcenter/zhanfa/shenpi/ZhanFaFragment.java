/*
 * Shows a paged list of approval orders and opens the approval screen for a tapped order. init
 * registers this fragment in the application singleton, so other screens can reach it while its
 * views exist, and onDestroyView removes it again. requestData builds a Pager that fetches page 1
 * and parses each page as Page<ZhanFaShenHe>. The Pager then calls load, refresh or loadMore with
 * the rows. load builds the adapter and the click listener that launches the approval activity
 * with the tapped row's ids.
 */
package com.ixbero.shihua.fragment.pcenter.zhanfa.shenpi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.zhanfa.ZhanFaDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ZhanFaListAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.ZhanFaShenHe;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Taps are handled by the listener set in load, not by this class's own onItemClick, which is
 * empty.
 */
@ContentView(R.layout.fragment_lingshou_shenhe)
public class ZhanFaFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {
    @ViewInject(R.id.fg_pur_of_oil_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_pur_of_oil_refresh_view)
    private MaterialRefreshLayout mRefreshLayout;
    /**
     * Created in load; refresh and loadMore call it directly, so they depend on load having run
     * first.
     */
    private ZhanFaListAdapter mAdatper;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Registration is cleared in onDestroyView, so the field is non-null only while this
        // fragment's view exists.
        SHApplication.getInstance().mZhanFaFragment=this;
        requestData();
    }

    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        // user_type is sent only when getUser_2 returns a user; otherwise the list request carries
        // no user_type.
        if(SHApplication.getInstance().getUser_2()!=null){
            params.put("user_type",SHApplication.getInstance().getUser_2().getUser_type());
        }
        // Paging starts at page 1 with load-more enabled, and the refresh layout is handed to the
        // Pager so pull gestures trigger its refresh and loadMore callbacks.
        new Pager().newBuidler()
                .setUrl(Contants.API.ZHANFALIST)
                .putParams(params)
                .setLoadMore(true)
                .setOnPageListener(ZhanFaFragment.this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<ZhanFaShenHe>>() {
                }.getType()).request();
    }

    @Override
    public void load(List datas, int totalPage) {
        // Each call builds a new adapter over the given rows, replacing whatever list was shown
        // before.
        mAdatper = new ZhanFaListAdapter(getContext(), R.layout.item_shenhe_zhanfa, datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), ZhanFaDaiBanShenHeActivity.class);
                // Order type "8" is the same value the approval and status fragments send for
                // these orders.
                intent.putExtra("order_type", "8");
                // Rows are read from the adapter's current list at tap time, so positions stay
                // valid after refresh or loadMore replace or extend it.
                intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
                intent.putExtra("JOBID", mAdatper.getDatas().get(position).getJob_id());
                intent.putExtra("approve_id", mAdatper.getDatas().get(position).getApprove_id());
                intent.putExtra("level_id", mAdatper.getDatas().get(position).getLevel_id());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {
    }

    @Override
    public void refresh(List datas, int totalPage) {
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdatper.loadMoreData(datas);
        // Scrolls to the last row after appending; with 25 rows in total it scrolls to position
        // 24.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    @Override
    public void onDestroyView() {
        // Cleared before the view is torn down, so the approval screen's refresh no longer reaches
        // this fragment.
        SHApplication.getInstance().mZhanFaFragment=null;
        super.onDestroyView();
    }

    public void refresh(){
    }
}
