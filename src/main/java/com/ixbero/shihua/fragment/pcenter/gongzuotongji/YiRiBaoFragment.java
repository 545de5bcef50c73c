/*
 * Shows a paged list for the host's branch code and time, titled "已写日报" with the response's
 * date_desc. The host must be a RiBaoTongJiActivity; its fengongsiCode and time feed requestData.
 * requestData starts a Pager against Contants.API.RIBAOTONGJI with this class as listener. load
 * sets the title from pager.json and installs a YiRiBaoTongJiAdapter. refresh and loadMore work on
 * that adapter, so they assume load has already run.
 */
package com.ixbero.shihua.fragment.pcenter.gongzuotongji;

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
import com.ixbero.shihua.activity.pcenter.gongzuotongji.RiBaoTongJiActivity;
import com.ixbero.shihua.adapter.YiRiBaoTongJiAdapter;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.RiBaoTongJi;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_ribaotongji)
public class YiRiBaoFragment extends BaseFragment implements Pager.OnPageListener {

    @ViewInject(R.id.ac_upload_jilu_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_upload_jilu_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.title)
    private TextView textTitle;
    private YiRiBaoTongJiAdapter mAdapter;

    private RiBaoTongJiActivity context;
    /**
     * Kept so the load callback can read the raw json of the response.
     */
    private Pager pager;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Throws ClassCastException when the fragment is placed in a different activity.
        context = (RiBaoTongJiActivity) getActivity();
        initData();
    }

    protected void initData() {
        requestData(context.fengongsiCode, context.time);
    }

    private void requestData(String code, String time) {

        HashMap<String, Object> params = new HashMap<>();
        // Sends branch_code and time, unchecked; the host's menuId is not part of this request.
        params.put("branch_code", code);
        params.put("time", time);

        // The pager parses responses as Page<RiBaoTongJi> and uses the injected mRefreshLayout, so
        // the views must be bound before this runs.
        pager = new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.RIBAOTONGJI)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<RiBaoTongJi>>() {
                }.getType());
        pager.request();

    }

    @Override
    public void load(List datas, int totalPage) {
        initSignDay(pager.json);
        // A new adapter with item_yitijiaoribao rows replaces any earlier one on each load.
        mAdapter = new YiRiBaoTongJiAdapter(getActivity(), R.layout.item_yitijiaoribao, datas);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // mAdapter is null until load runs, so a refresh before that throws.
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdapter.loadMoreData(datas);
        // Scrolls to the last combined row; for example, 12 rows plus 6 appended gives position
        // 17.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    private void initSignDay(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // Bad json or a missing date_desc is caught as JSONException and logged, and the title
            // keeps its previous text.
            textTitle.setText("已写日报" + "(" + jsonObject.getString("date_desc") + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
