package com.ixbero.shihua.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.wait.JiFenLiuShuiActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.JiFenAdapter;
import com.ixbero.shihua.bean.JiFen;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.utils.CalendarUtils;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * Points ledger tab. It must be hosted by JiFenLiuShuiActivity, whose balance and start time it
 * reads.
 */
@ContentView(R.layout.fragment_huigouyoujifen)
public class HuiGouYouJiFenFragment extends BaseFragment implements Pager.OnPageListener, BaseAdapter.OnItemClickListener {

    @ViewInject(R.id.fg_huigouyoujifen_rlv)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.fg_huigouyoujifen_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.fg_huigouyoujifen_jifen)
    private TextView textJifen;//积分
    private JiFenAdapter mAdatper;
    private JiFenLiuShuiActivity context;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Any other host activity throws ClassCastException here.
        context = (JiFenLiuShuiActivity) getActivity();
        // Appending "" makes the value text, so a numeric field is not passed to setText(int) as a
        // resource id.
        textJifen.setText(context.hgyJF + "");
        // Point type "1", from startTime offset by -29 days up to startTime.
        requestData("1", CalendarUtils.getBeforeDateForDay(context.startTime, -29), context.startTime);
    }

    private void requestData(String pointStatas, String statestime, String endTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("point_type", pointStatas);
        map.put("start_time", statestime);
        map.put("end_time", endTime);
        // Pager does the paging and the refresh layout. load receives the first page, and refresh
        // and loadMore receive later results.
        new Pager().newBuidler()
                .putParams(map)
                .setUrl(Contants.API.JFBG)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<JiFen>>() {
                }.getType())
                .request();
    }

    @Override
    public void load(List data, int total_page) {
        // The adapter is created only here; refresh and loadMore depend on load having run first.
        mAdatper = new JiFenAdapter(getActivity(), R.layout.item_huigouyou_jifen_liushui, data);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List data, int total_page) {
        mAdatper.refreshData(data);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List data, int total_page) {
        mAdatper.loadMoreData(data);
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * 下拉刷新
     */
    public void refresh() {
        // Reloads with the same -29 day offset used in init.
        requestData("1", CalendarUtils.getBeforeDateForDay(context.startTime, -29), context.startTime);
    }
}
