/*
 * Fetches one non-paged result for the host's branch code and time, shows "已拜访" with its
 * date_desc, and lists its data rows. init requires a DingWeiShangChuanActivity host. requestData
 * posts through okHttpHelper with a SpotsCallback. On success it sets the title and calls
 * initRecyclerView. Tapping a row opens WaiQinBaiFangDetailsActivity with the host's code and
 * time, the row's manager id and menu_id "3".
 */
package com.ixbero.shihua.fragment.pcenter.gongzuotongji;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gongzuotongji.DingWeiShangChuanActivity;
import com.ixbero.shihua.activity.pcenter.gongzuotongji.WaiQinBaiFangDetailsActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.NewWaiQinBFAdapter;
import com.ixbero.shihua.adapter.YiDingWeiShangChuanAdapter;
import com.ixbero.shihua.bean.NewWaiQinBaiFang;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_yi_dingweishangchuan)
public class YiDingWeiShangChuanFragment extends BaseFragment {


    @ViewInject(R.id.fg_yk_order_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_yk_order_mrl)
    private MaterialRefreshLayout mRefreshLayout;

    @ViewInject(R.id.title)
    private TextView textTitle;

    private DingWeiShangChuanActivity context;
    private Pager pager;
    private YiDingWeiShangChuanAdapter mAdapter;


    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // Throws ClassCastException under any other activity. The stored host is read again in the
        // click handler, for its code and time.
        context = (DingWeiShangChuanActivity) getActivity();

        initData();
    }

    protected void initData() {
        requestData(context.fengongsiCode, context.time);
    }

    private void requestData(String code, String time) {
        HashMap<String, Object> params = new HashMap<>();
        // Sends branch_code and time as the only two fields; there is no paging here.
        params.put("branch_code", code);
        params.put("time", time);

        okHttpHelper.post(Contants.API.NEWDINGWEISHANGCHUAN, params, new SpotsCallback<NewWaiQinBaiFang>(getActivity()) {
            @Override
            public void onSuccess(String response, NewWaiQinBaiFang newWaiQinBaiFang) throws IOException {
                // A null parsed body returns early, so neither the title nor the list is set.
                if (newWaiQinBaiFang == null){
                    return;
                }
                // Runs only after the null check above, so getDate_desc and getData are called on
                // a parsed body.
                textTitle.setText("已拜访" + "(" + newWaiQinBaiFang.getDate_desc() + ")");
                initRecyclerView(newWaiQinBaiFang.getData());
            }
        });
    }

    /**
     * Builds a new NewWaiQinBFAdapter on each call and attaches it, with a click handler that
     * reads rows back from that same adapter.
     */
    private void initRecyclerView(final List<NewWaiQinBaiFang.DataBean> datas) {

        final NewWaiQinBFAdapter mAdatper = new NewWaiQinBFAdapter(getActivity(), R.layout.item_new_waiqinbaifang, datas);
        //RecyclerView性能优化
        mRecyclerView.setHasFixedSize(true);
        // FullyLinearLayoutManager is used here, while the other list fragments use
        // LinearLayoutManager.
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(getActivity()));
        mRecyclerView.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), WaiQinBaiFangDetailsActivity.class);
                intent.putExtra("branch_code", context.fengongsiCode);
                intent.putExtra("time", context.time);
                // position indexes the adapter's current data list; for example, tapping the third
                // row reads index 2 and passes that row's manager id.
                intent.putExtra("managerid", mAdatper.getDatas().get(position).getManager_id());
                intent.putExtra("menu_id", "3");
                startActivity(intent);
            }
        });
    }


}
