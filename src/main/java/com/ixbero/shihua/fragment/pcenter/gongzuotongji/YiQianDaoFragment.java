/*
 * Shows a paged list for the host's branch code and time, titled "已签到" with the response's
 * date_desc. init casts the host to QianDaoTongJiActivity and starts a Pager against
 * Contants.API.YIQIANDAO. The Pager's callbacks then fill a YiQianDaoTongJiAdapter. load creates
 * the adapter and sets the title from pager.json. refresh replaces the rows and loadMore appends
 * them, both through the adapter load created.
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
import com.ixbero.shihua.activity.pcenter.gongzuotongji.QianDaoTongJiActivity;
import com.ixbero.shihua.adapter.YiQianDaoTongJiAdapter;
import com.ixbero.shihua.bean.NewQianDaoJilu;
import com.ixbero.shihua.bean.Page;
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

@ContentView(R.layout.fragment_yiqiandao_tongji)
public class YiQianDaoFragment extends BaseFragment implements Pager.OnPageListener {

    @ViewInject(R.id.ac_upload_jilu_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_upload_jilu_mrl)
    private MaterialRefreshLayout mRefreshLayout;

    @ViewInject(R.id.title)
    private TextView textTitle;
    private YiQianDaoTongJiAdapter mAdapter;

    private QianDaoTongJiActivity context;
    /**
     * Keeps the pager so that load can read the json of the response.
     */
    private Pager pager;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // This cast fails with ClassCastException if the host is not a QianDaoTongJiActivity.
        context = (QianDaoTongJiActivity) getActivity();

        initData();
    }

    protected void initData() {
        requestData(context.fengongsiCode, context.time);
    }

    private void requestData(String code, String time) {
        HashMap<String, Object> params = new HashMap<>();
        // Only branch_code and time are sent; menuId from the host is not used here.
        params.put("branch_code", code);
        params.put("time", time);

        // Responses are parsed as Page<NewQianDaoJilu>. mRefreshLayout must already be injected
        // when it is passed in.
        pager = new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.YIQIANDAO)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<NewQianDaoJilu>>() {
                }.getType());
        pager.request();
    }

    @Override
    public void load(List datas, int totalPage) {
        initSignDay(pager.json);
        // Every load call installs a fresh adapter with item_qiandaotongji rows, discarding the
        // previous one.
        mAdapter = new YiQianDaoTongJiAdapter(getActivity(), R.layout.item_qiandaotongji, datas);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Depends on load having set mAdapter first; the field is null until then.
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdapter.loadMoreData(datas);
        // Jumps to the final index after appending; for example, 30 rows plus 10 gives position
        // 39.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    private void initSignDay(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // If the json is invalid or has no date_desc, JSONException is caught and printed, and
            // the title is not changed.
            textTitle.setText("已签到" + "(" + jsonObject.getString("date_desc") + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

}
