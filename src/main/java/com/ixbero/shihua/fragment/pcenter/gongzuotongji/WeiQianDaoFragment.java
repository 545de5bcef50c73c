/*
 * Shows a paged list for the host activity's branch code, time and menu id, titled "未签到" with the
 * response's date_desc in brackets. The host must be a QianDaoTongJiActivity, whose public fields
 * supply the three request values. A single Pager is built and started in requestData, and its
 * OnPageListener callbacks drive the list. load makes the adapter and sets the title from the
 * pager's raw json. refresh replaces the rows and loadMore appends them, both through that same
 * adapter.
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
import com.ixbero.shihua.adapter.WeiQianDaoTongJiAdapter;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.WeiQianDaoTongJi;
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

@ContentView(R.layout.fragment_weiqiandao)
public class WeiQianDaoFragment extends BaseFragment implements Pager.OnPageListener {


    @ViewInject(R.id.fg_yk_order_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_yk_order_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.title)
    private TextView textTitle;
    private WeiQianDaoTongJiAdapter mAdapter;

    private QianDaoTongJiActivity context;
    /**
     * Held so load can read pager.json, the raw text of the response that produced the rows.
     */
    private Pager pager;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The cast throws ClassCastException when this fragment sits in any other activity.
        context = (QianDaoTongJiActivity) getActivity();
        initData();
    }

    protected void initData() {
        requestData(context.fengongsiCode, context.time, context.menuId);
    }

    private void requestData(String code, String time, String menu_id) {
        HashMap<String, Object> params = new HashMap<>();
        // The map keys are the form fields sent to Contants.API.WEIQIANDAO. A null code, time or
        // menu id is still put into the map.
        params.put("accept_branch", code);
        params.put("time", time);
        params.put("menu_id", menu_id);

        // mRefreshLayout must already be injected here, because the pager receives it. The
        // anonymous TypeToken subclass keeps the generic type Page<WeiQianDaoTongJi> available at
        // runtime for parsing.
        pager = new Pager().newBuidler()
                .putParams(params)
                .setUrl(Contants.API.WEIQIANDAO)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<WeiQianDaoTongJi>>() {
                }.getType());
        pager.request();
    }

    @Override
    public void load(List datas, int totalPage) {
        // The title is set before the adapter, from the same response that supplies datas.
        initSignDay(pager.json);
        mAdapter = new WeiQianDaoTongJiAdapter(getActivity(), R.layout.item_weiqiandao, datas);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Relies on load having created mAdapter; before that the field is null.
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdapter.loadMoreData(datas);
        // Moves to index size-1 of all rows held; for example, 15 rows after appending 5 gives
        // position 14.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    private void initSignDay(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // A missing date_desc or unparsable json throws JSONException, which is only printed,
            // so the title stays as laid out.
            textTitle.setText("未签到" + "(" + jsonObject.getString("date_desc") + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
