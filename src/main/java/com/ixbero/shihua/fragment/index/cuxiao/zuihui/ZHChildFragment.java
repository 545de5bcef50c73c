/*
 * Shows one tab of a promotion list. The query type passed to newInstance chooses which records
 * are requested, how the countdown label reads and which date drives the countdown. init sets up
 * the header view and starts a paged request through Pager, and Pager calls back into load,
 * refresh or loadMore. load reads the raw JSON kept on the pager to get the header text and the
 * countdown date. It then installs the adapter that refresh, loadMore and the item click depend
 * on.
 */
package com.ixbero.shihua.fragment.index.cuxiao.zuihui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.cuxiao.zuihui.GouYouZuiHuiActivity;
import com.ixbero.shihua.adapter.ZuiHuiAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.ZuiHui;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.utils.time.utils.TimerUtils;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_zhchild)
public class ZHChildFragment extends BaseFragment implements Pager.OnPageListener {

    @ViewInject(R.id.fg_jj_child_trl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.fg_jj_child_lv)
    private ListView mListView;
    /**
     * Bundle key under which newInstance stores the query type, which onCreate reads back into
     * queryType.
     */
    public static final String ARGUMENT="argument";
    /**
     * Holds "1", "2" or "3" when created by ZHFragment. It is sent as the date_states parameter
     * and also picks the labels, the date field and whether the countdown is visible.
     */
    private String queryType;
    private Pager pager;
    /**
     * Stays null until the first load callback. refresh, loadMore and item clicks all use it,
     * while initView installs a separate placeholder adapter.
     */
    private ZuiHuiAdapter mZuiHuiAdapter;

    /**
     * Passing the type through arguments lets Android rebuild the fragment with the same type
     * after recreation.
     */
    public static ZHChildFragment newInstance(String argument){
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT,argument);
        ZHChildFragment fragment = new ZHChildFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            queryType=bundle.getString(ARGUMENT);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this,inflater,container);
    }

    @Override
    public void init() {
        //防止正在进行中被销毁时不能刷新
        if (queryType.equals("1")){
            // Type "1" publishes itself on the application object so it can be reached from
            // elsewhere. onDestroyView clears the reference again.
            SHApplication.getInstance().mZhChildFragment=this;
            textTimeDesc.setText("剩余时间：");
        }else if (queryType.equals("2")){
            textTimeDesc.setText("距开始：");
        }
        // initView runs first so the header TextView and the list are in place when Pager delivers
        // data to load.
        initView();
        initData();
        initListener();
    }

    private TextView textView;
    private void initView(){
        // Placeholder adapter with no data, so the list has an adapter before the first response
        // arrives. load replaces it.
        ZuiHuiAdapter adapter = new ZuiHuiAdapter(getActivity(), null, R.layout.item_zh_child);
        View view = View.inflate(getActivity(), R.layout.item_top_zuihui, null);
        textView=(TextView) view.findViewById(R.id.tv);
        // The header occupies position 0, so each data row sits one position below its index in
        // the adapter.
        mListView.addHeaderView(view);
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Tapping the header does nothing. For example, list position 3 maps to data index
                // 2.
                if (position <= 0)
                    return;
                int index = position - 1;
                Intent intent = new Intent(getActivity(), GouYouZuiHuiActivity.class);
                intent.putExtra("zuihui", (Serializable)mZuiHuiAdapter.getDatas().get(index));
                intent.putExtra("state",queryType);
                // exp_date is whatever the latest load parsed: the start date for type "2" and the
                // expiry date otherwise.
                intent.putExtra("exp_date",exp_date);
                startActivity(intent);
            }
        });
        mListView.setAdapter(adapter);
    }

    private void initData(){
        request();
    }

    private void request(){
        // Each call builds a new Pager with the same date_states filter and replaces the previous
        // one.
        pager = new Pager().newBuidler()
                .putParam("date_states", queryType)
                .setUrl(Contants.API.ZUIHUILIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<ZuiHui>>() {
                }.getType());
        pager.request();
    }

    private void initListener(){

    }

    @ViewInject(R.id.fg_ms_child_ll)
    private LinearLayout layoutLL;

    @ViewInject(R.id.fg_zhchild_time_desc)
    private TextView  textTimeDesc;

    @ViewInject(R.id.fg_ms_child_time)
    private LinearLayout layoutTimeDown;
    private void initTimeDown(long time){
        // TimerUtils builds the countdown from the parsed time value. Only its TextView is taken
        // and restyled here.
        TextView dateTv = TimerUtils.getTimer(3, getActivity(), time, "dd天HH时mm分ss秒", 0).getmDateTv();
        dateTv.setTextColor(getResources().getColor(R.color.gray));
        dateTv.setBackgroundResource(R.color.transparent);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        dateTv.setLayoutParams(params);
        // Clearing first keeps repeated loads from stacking several countdowns in the container.
        layoutTimeDown.removeAllViews();
        layoutTimeDown.addView(dateTv);
    }

    private String exp_date;
    @Override
    public void load(List datas, int totalPage) {
        // Pager keeps the raw response body in json, and fields outside the page list, such as the
        // description and dates, are read from it.
        String data = pager.json;

        try {
            JSONObject object=new JSONObject(data);
            String group_description = object.getString("group_description");
            // Pipes become line breaks, so "a|b" shows as two lines in the header.
            group_description = group_description.replace("|", "\n");
            // Upcoming items ("2") count down to effe_date; the other types use exp_date.
            if (queryType.equals("2")){
                exp_date=object.getString("effe_date");
            }else {
                exp_date=object.getString("exp_date");
            }

            // With an empty list, the countdown container keeps its current visibility and no
            // timer is started.
            if (datas.size()>0){
                if (queryType.equals("3")){
                    // Ended items ("3") hide the countdown row.
                    layoutLL.setVisibility(View.GONE);
                }else {
                    layoutLL.setVisibility(View.VISIBLE);
                }
                long time=TimeUtils.dateToTimec2(exp_date);
                initTimeDown(time);
            }
            textView.setText(group_description);
        } catch (JSONException e) {
            // A missing key or bad JSON skips the remaining header and countdown steps, but the
            // list is still populated below.
            e.printStackTrace();
        }
        // The adapter is recreated on every load, replacing the placeholder or the previous
        // adapter.
        mZuiHuiAdapter=new ZuiHuiAdapter(getActivity(),datas,R.layout.item_zh_child);
        mListView.setAdapter(mZuiHuiAdapter);
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Both refresh and loadMore depend on load having run first, because mZuiHuiAdapter is
        // only created there.
        mZuiHuiAdapter.refreshData(datas);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mZuiHuiAdapter.loadMoreData(datas);
    }

    @Override
    public void onDestroyView() {
        // Only type "1" registered itself in init, so only it clears the shared reference.
        if (queryType.equals("1")){
            SHApplication.getInstance().mZhChildFragment=null;
        }
        super.onDestroyView();
    }

    /**
     * Reissues the request with a new Pager, for callers that hold this fragment, such as through
     * the application-held reference.
     */
    public void refresh(){
        request();
    }
}
