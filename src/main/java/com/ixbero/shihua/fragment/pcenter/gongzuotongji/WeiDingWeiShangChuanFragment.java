/*
 * Shows a paged list requested with the host activity's branch code, time and menu id, and titles
 * it "未拜访" followed by the response's date_desc. init casts the host to DingWeiShangChuanActivity
 * and starts one Pager request. The Pager then calls back load, refresh or loadMore through the
 * OnPageListener this class implements. load creates the adapter and reads pager.json for the
 * title. refresh and loadMore reuse that adapter, so load must have run before either of them.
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
import com.ixbero.shihua.activity.pcenter.gongzuotongji.DingWeiShangChuanActivity;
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

@ContentView(R.layout.fragment_weidingweishangchuan)
public class WeiDingWeiShangChuanFragment extends BaseFragment implements Pager.OnPageListener{


    @ViewInject(R.id.fg_yk_order_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_yk_order_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    @ViewInject(R.id.title)
    private TextView textTitle;
    private WeiQianDaoTongJiAdapter mAdapter;

    private DingWeiShangChuanActivity context;
    /**
     * Kept as a field because load reads its json after the request has returned.
     */
    private Pager pager;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Throws ClassCastException if any other activity hosts this fragment; fengongsiCode, time
        // and menuId are read from that host.
        context = (DingWeiShangChuanActivity) getActivity();
        initData();
    }

    protected void initData() {
        requestData(context.fengongsiCode, context.time, context.menuId);
    }

    private void requestData(String code,String time,String menu_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("accept_branch", code);
        params.put("time", time);
        params.put("menu_id", menu_id);

        // The refresh layout passed here comes from view injection, so createView must have run
        // first. The TypeToken makes the pager parse each response as Page<WeiQianDaoTongJi>.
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
        initSignDay(pager.json);
        // Each load call builds a new adapter that replaces the previous one, so the list shows
        // only the rows in datas.
        mAdapter = new WeiQianDaoTongJiAdapter(getActivity(), R.layout.item_weiqiandao, datas);
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // mAdapter is null until load has run, so this throws NullPointerException if refresh
        // arrives first.
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdapter.loadMoreData(datas);
        // Scrolls to the last row of the combined list; for example, 20 rows plus 10 appended
        // gives position 29.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

    private void initSignDay(String json) {
        try {
            JSONObject jsonObject = new JSONObject(json);
            // If the json cannot be parsed or has no date_desc, a JSONException is thrown. The
            // catch only logs it, and the title keeps its layout text.
            textTitle.setText("未拜访" + "(" + jsonObject.getString("date_desc") + ")");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


}
