/*
 * Shows one tab of MiaoSha items for a date_states type and follows the same flow as
 * JJChildFragment. The type comes from arguments set by newInstance, init labels the countdown and
 * starts a Pager request, load builds the adapter and the countdown, and refresh and loadMore
 * reuse that adapter. Any item tap opens GouYouMiaoShaActivity with the item and the tab type.
 */
package com.ixbero.shihua.fragment.index.cuxiao.miaosha;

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
import com.ixbero.shihua.activity.index.cuxiao.miaosha.GouYouMiaoShaActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.MiaoShaAdapter;
import com.ixbero.shihua.bean.MiaoSha;
import com.ixbero.shihua.bean.Page;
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
public class MSChildFragment extends BaseFragment implements BaseAdapter.OnItemClickListener , Pager.OnPageListener {

    public static final String ARGUMENT = "argument";

    // "1": in progress, "2": not yet started, "3": ended
    private String queryType;

    @ViewInject(R.id.fg_jj_child_trl)
    private MaterialRefreshLayout mRefreshLayout;

    @ViewInject(R.id.fg_jj_child_rlv)
    private RecyclerView mRecyclerView;

    /**
     * Created only in load; refresh, loadMore and onItemClick need load to have run first.
     */
    private MiaoShaAdapter mAdatper;

    @ViewInject(R.id.fg_zhchild_time_desc)
    private TextView textTimeDesc;

    @ViewInject(R.id.fg_ms_child_ll)
    private LinearLayout layoutLL;
    @ViewInject(R.id.fg_ms_child_time)
    private LinearLayout layoutTimeDown;
    /**
     * Storing the type as an argument lets it survive the framework recreating the fragment.
     */
    public static MSChildFragment newInstance(String type) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT,type);
        MSChildFragment msChildFragment = new MSChildFragment();
        msChildFragment.setArguments(bundle);
        return msChildFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // queryType stays null without arguments, and init, load and onItemClick call equals on
        // it, so instances should be built with newInstance.
        if (bundle!=null){
        queryType = bundle.getString(ARGUMENT);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this,inflater,container);
    }

    @Override
    public void init() {
        // Type "3" sets no label here; load hides the whole countdown row for that type.
        if(queryType.equals("1")){
            textTimeDesc.setText("剩余时间：");
        }else if(queryType.equals("2")){
            textTimeDesc.setText("距开始：");
        }
        initData();
        initListener();

    }

    private void initData() {
        request();
    }

    private void request() {
        // The TypeToken makes Pager parse each response as a Page of MiaoSha, and setRefreshLayout
        // gives Pager the pull-to-refresh view.
        new Pager().newBuidler()
                  .putParam("date_states",queryType)
                  .setUrl(Contants.API.MIAOSHALIST)
                  .setLoadMore(true)
                  .setOnPageListener(this)
                  .setRefreshLayout(mRefreshLayout)
                  .build(getActivity(), new TypeToken<Page<MiaoSha>>(){}.getType()).request();
    }

    private void initListener() {

    }

    @Override
    public void onItemClick(View view, int position) {
        // There is no item state check here: every item on every tab opens the same activity, with
        // the tab type passed as "state".
        Intent intent = new Intent(getActivity(),GouYouMiaoShaActivity.class);
        intent.putExtra("miaosha",mAdatper.getItem(position));
        intent.putExtra("state",queryType);
        startActivity(intent);

    }

    @Override
    public void load(List datas, int totalPage) {
        // An empty page leaves the countdown row as it was and only swaps the adapter.
        if(datas.size()>0){
            if( queryType.equals("3")){
                layoutLL.setVisibility(View.GONE);
            }else{
                layoutLL.setVisibility(View.VISIBLE);
            }
            // Only the first item's dates drive the countdown: effe_date on tab "2" and exp_date
            // on "1" and "3", converted to a long by TimeUtils.dateToTimec2.
            String exp_date = ((MiaoSha)datas.get(0)).getExp_date();
            String effe_date = ((MiaoSha)datas.get(0)).getEffe_date();
            long timeMillis = TimeUtils.dateToTimec2(queryType.equals("2")?effe_date:exp_date);
            initTimeDown(timeMillis);

        }
        // Each load replaces the adapter, so the click listener is attached to the new one.
        mAdatper = new MiaoShaAdapter(getActivity(),R.layout.item_ms_child,datas);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

    }

    @Override
    public void refresh(List datas, int totalPage) {
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdatper.loadMoreData(datas);
        // Targets the last position of the merged list, so 15 existing items plus 15 new ones
        // scroll to 29.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }
    /**
     * Wraps the TimerUtils view for the given time in gray text on a transparent background, with
     * wrap-content size and zero margins.
     */
    private void initTimeDown(long datetime) {
        TextView mDateTv = TimerUtils.getTimer(3, getActivity(), datetime,
                "dd天HH时mm分ss秒", 0).getmDateTv();
        mDateTv.setTextColor(getResources().getColor(R.color.gray));
        mDateTv.setBackgroundResource(R.color.transparent);

        LinearLayout.LayoutParams layoutParams =  new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,0,0,0);
        mDateTv.setLayoutParams(layoutParams);

        // Removing the old views first keeps one countdown in the row when load runs again.
        layoutTimeDown.removeAllViews();
        layoutTimeDown.addView(mDateTv);

    }

}
