/*
 * Shows the ZongChou items for one date state as a paged list with a countdown header. newInstance
 * stores the state in the fragment arguments, onCreate copies it into queryType, and init sets the
 * countdown label and starts the request. Pager reports results back through load, refresh and
 * loadMore. load builds the adapter and the countdown from the first row, and the other two
 * callbacks reuse that adapter. Tapping a row opens GouYouZongChouActivity with that item and the
 * state.
 */
package com.ixbero.shihua.fragment.index.cuxiao.zongchou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.cuxiao.zongchou.GouYouZongChouActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ZongChouAdapter;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.ZongChou;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.utils.time.utils.TimerUtils;

import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_mschild)
public class ZCChildFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    /**
     * Bundle key that newInstance writes and onCreate reads; both must use the same key or
     * queryType stays null.
     */
    public static final String ARGUMENT = "argument";

    @ViewInject(R.id.fg_jj_child_rlv)
    private RecyclerView mRecyclerView;

    @ViewInject(R.id.fg_jj_child_trl)
    private MaterialRefreshLayout mRefreshLayout;

    @ViewInject(R.id.fg_ms_child_time)
    private LinearLayout layoutTimeDown; //倒计时

    @ViewInject(R.id.fg_zhchild_time_desc)
    private TextView textTimeDesc; //倒计时描述

    @ViewInject(R.id.fg_ms_child_ll)
    private LinearLayout layoutLL;


    private ZongChouAdapter mAdatper;

    // "1" running, "2" upcoming, "3" finished
    private String queryType;

    public ZCChildFragment() {

    }

    /**
     * The state goes through the arguments Bundle, not a constructor, so it is still there when
     * the system recreates the fragment through the empty constructor.
     */
    public static ZCChildFragment newInstance(String queryType) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, queryType);
        ZCChildFragment childFragment = new ZCChildFragment();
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
        // queryType must be non-null here, which holds only when the fragment came from
        // newInstance; otherwise equals throws. State "3" keeps whatever label the layout defines.
        if (queryType.equals("1")) {
            textTimeDesc.setText("剩余时间：");
        } else if (queryType.equals("2")) {
            textTimeDesc.setText("距开始：");
        }


        initData();
        initListener();
    }

    private void initData() {
        request();
    }


    private void request() {
        // Asks ZONGCHOULIST for rows whose date_states matches this tab, with load-more on. The
        // anonymous TypeToken keeps the generic type Page<ZongChou> so Gson can parse the page.
        // The refresh layout is handed to Pager, which then drives the load, refresh and loadMore
        // callbacks.
        new Pager().newBuidler()
                .putParam("date_states", queryType)
                .setUrl(Contants.API.ZONGCHOULIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<ZongChou>>() {
                }.getType())
                .request();
    }


    private void initListener() {

    }


    @Override
    public void onItemClick(View itemView, int position) {
        // The item and its tab state both go to the detail screen, so it knows which date state
        // the item was listed under.
        Intent intent = new Intent(getActivity(), GouYouZongChouActivity.class);
        intent.putExtra("zongchou", mAdatper.getItem(position));
        intent.putExtra("state", queryType);

        startActivity(intent);
    }

    @Override
    public void load(List datas, int totalPage) {
        // With no rows, the header's visibility and the countdown are left as they were.
        if (datas.size() > 0) {
            if (queryType.equals("3")) {
                layoutLL.setVisibility(View.GONE);
            } else {
                layoutLL.setVisibility(View.VISIBLE);
            }
            // Only the first row drives the countdown. Tab "2" counts down to its effe_date and
            // tabs "1" and "3" to its exp_date; for example, on tab "1" the timer targets the
            // first row's exp_date.
            String finish = ((ZongChou) datas.get(0)).getExp_date();
            String start = ((ZongChou) datas.get(0)).getEffe_date();
            if (queryType.equals("2")) {
                initTimeDown(TimeUtils.dateToTimec2(start));
            } else {
                initTimeDown(TimeUtils.dateToTimec2(finish));
            }
        }


        // A new adapter is made on every load. refresh and loadMore use this field, so they depend
        // on load having run first.
        mAdatper = new ZongChouAdapter(getActivity(), R.layout.item_zc_child, datas);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }


    @Override
    public void refresh(List datas, int totalPage) {
        mAdatper.refreshData(datas);
        // After the rows are replaced, the list jumps back to the first row.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdatper.loadMoreData(datas);
        // Scrolls to the last row, which after loadMoreData is the end of the newly appended page.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }


    private void initTimeDown(long timeStamp) {
        // The timer's TextView is recoloured, given a transparent background and zero margins so
        // it fits the header row.
        TextView mDateTv = TimerUtils.getTimer(3, getActivity(), timeStamp, "dd天HH时mm分ss秒", 0).getmDateTv();

        mDateTv.setTextColor(getResources().getColor(R.color.gray));
        mDateTv.setBackgroundResource(R.color.transparent);

        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        mDateTv.setLayoutParams(params);
        // Clearing the container first means each load replaces the earlier timer view instead of
        // adding a second one.
        layoutTimeDown.removeAllViews();
        layoutTimeDown.addView(mDateTv);
    }


}
