/*
 * Shows a points ledger inside its host activity. On init it casts the host to
 * JiFenLiuShuiActivity, shows that activity's yzJF total, and requests records of point_type "2".
 * The date range ends at the activity's startTime and starts at a date that
 * CalendarUtils.getBeforeDateForDay derives from startTime with an offset of -6. Pager posts the
 * request, drives the refresh layout, and calls back into load for the first result, then refresh
 * or loadMore for later ones. The public refresh() sends the same query again.
 */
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
 * 有赞积分流水
 */
@ContentView(R.layout.fragment_youzanjifen)
public class YouZanJiFenFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    /**
     * Host activity, set in init and read again by refresh(), so refresh() only works after init
     * has run.
     */
    private JiFenLiuShuiActivity context;

    @ViewInject(R.id.fg_youzanjifen_jifen)
    private TextView textJifen;

    @ViewInject(R.id.fg_youzanjifen_mrl)
    private MaterialRefreshLayout mRefreshLayout;

    @ViewInject(R.id.fg_youzanjifen_rlv)
    private RecyclerView mRecyclerView;

    private JiFenAdapter mAdatper;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        context = (JiFenLiuShuiActivity) getActivity();
        // Appending "" turns the number into a string, so setText(CharSequence) is chosen rather
        // than setText(int), which would treat the value as a resource id.
        textJifen.setText(context.yzJF + "");

        requestData("2", CalendarUtils.getBeforeDateForDay(context.startTime, -6), context.startTime);
    }

    /**
     * Builds the three query parameters and hands them to a Pager with load-more enabled. The
     * anonymous TypeToken subclass keeps the generic Page<JiFen> type at runtime, so the response
     * can be parsed into typed JiFen items.
     */
    private void requestData(String point_type, String startTime, String endTime) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("point_type", point_type);
        map.put("start_time", startTime);
        map.put("end_time", endTime);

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
    public void load(List data, int pageTotal) {
        // Builds a new adapter, layout manager and animator on every first-page callback. refresh
        // and loadMore work on the adapter created here, so they need load to have run first.
        mAdatper = new JiFenAdapter(getActivity(), R.layout.item_huigouyou_jifen_liushui, data);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List data, int pageTotal) {
        // Swaps in the fresh page and jumps back to the first row so the user sees the newest
        // data.
        mAdatper.refreshData(data);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List data, int pageTotal) {
        mAdatper.loadMoreData(data);
        // Scrolls to the last row after appending so the list moves to its end.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    /**
     * Row taps are ignored.
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    /**
     * Reads context.startTime at call time, so a changed start time in the activity is used by the
     * next query.
     */
    public void refresh() {
        requestData("2", CalendarUtils.getBeforeDateForDay(context.startTime, -6), context.startTime);
    }

}
