/*
 * Lists gas-station orders awaiting review in a paged, pull-to-refresh RecyclerView, and opens the
 * review screen for a tapped row. init registers this fragment in the SHApplication singleton so
 * other screens can reach it. It then builds a Pager that posts the user type to JIAYOUZHANLIST,
 * starting at page 1. The Pager reports results through load, refresh and loadMore. load creates
 * the adapter that the other two then reuse. onDestroyView clears the singleton reference again.
 */
package com.ixbero.shihua.fragment.pcenter.jiayouzhan.shenpi;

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
import com.ixbero.shihua.activity.pcenter.jiayouzhan.shenpi.JiaYouZhanDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.JiaYouZhanListAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.JiaYouZhanShenHe;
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

@ContentView(R.layout.fragment_lingshou_shenhe)
public class JiaYouZhanFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {
    @ViewInject(R.id.fg_pur_of_oil_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_pur_of_oil_refresh_view)
    private MaterialRefreshLayout mRefreshLayout;
    private JiaYouZhanListAdapter mAdatper;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The reference stays in the application object until onDestroyView, where it is set back
        // to null.
        SHApplication.getInstance().mJiaYouZhanFragment = this;
        requestData();
    }

    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();

        // user_type is added only when getUser_2 returns a user. Otherwise the list is requested
        // with empty parameters.
        if (SHApplication.getInstance().getUser_2() != null)
            params.put("user_type", SHApplication.getInstance().getUser_2()
                    .getUser_type());
        new Pager().newBuidler()
                .setUrl(Contants.API.JIAYOUZHANLIST)
                .putParams(params)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)//当前第一页
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<JiaYouZhanShenHe>>() {
                }.getType())
                .request();
    }

    @Override
    public void load(List datas, int totalPage) {
        // load builds a fresh adapter and layout manager. refresh and loadMore dereference
        // mAdatper, so they depend on load having run first.
        mAdatper = new JiaYouZhanListAdapter(getContext(), R.layout.item_shenhe_jiayouzhan, datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), JiaYouZhanDaiBanShenHeActivity.class);
                // The review screen receives the order type as the string "7" and the row's IDs
                // under these keys.
                intent.putExtra("order_type", "7");
                // Rows are read from the adapter's current data at click time, so the position
                // matches the list after any refresh or loadMore.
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
        mAdatper.refreshData(datas);
        // After refreshing, the view jumps back to the first row.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdatper.loadMoreData(datas);
        // Scrolls to the last row after appending. For example, 20 rows plus 20 more gives a size
        // of 40, so it scrolls to index 39.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    public void refresh() {

    }

    @Override
    public void onDestroyView() {
        // Clearing the application's reference before the view goes away stops other screens from
        // calling into this destroyed fragment.
        SHApplication.getInstance().mJiaYouZhanFragment = null;
        super.onDestroyView();
    }
}
