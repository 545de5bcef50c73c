/*
 * Loads a paged list of JiaYouKaShenHe records from Contants.API.JIAYOUKALIST and shows them in a
 * RecyclerView. A tap on an item opens JiaYoukaDaiBanShenHeActivity with that item's ids and
 * flags. requestData hands paging to a Pager, with this fragment as its OnPageListener. The
 * adapter is built in load, replaced in refresh and appended to in loadMore. While the view
 * exists, the fragment is stored on the SHApplication singleton as mJiaYouKaFragment.
 */
package com.ixbero.shihua.fragment.pcenter.jiayouka.shenpi;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jiayouka.JiaYoukaDaiBanShenHeActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.JiaYouKaListAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.JiaYouKaShenHe;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;

import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(value = R.layout.fragment_lingshou_shenhe)
public class JiaYouKaFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    @ViewInject(R.id.fg_pur_of_oil_refresh_view)
    private MaterialRefreshLayout mRefreshLayout;

    @ViewInject(R.id.fg_pur_of_oil_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    /**
     * Assigned only in load, and rebuilt on every load call. refresh and loadMore dereference it,
     * so they rely on load having run first.
     */
    private JiaYouKaListAdapter mAdatper;

    @Override
    public View createView(LayoutInflater layoutInflater, ViewGroup containerO, Bundle savedInstanceArg) {
        return x.view().inject(this, layoutInflater, containerO);
    }

    @Override
    public void init() {
        // Publishes this fragment on the application singleton before the first request;
        // onDestroyView sets the same field back to null.
        SHApplication.getInstance().mJiaYouKaFragment = this;
        requestData();
    }

    /**
     * 请求数据
     */
    private void requestData() {
        HashMap<String, Object> params = new HashMap<>();
        // user_type is sent only when getUser_2 returns a user; otherwise the request goes out
        // with an empty parameter map.
        if(SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        // Paging starts at page 1 with load-more enabled, and the refresh layout is passed in so
        // the Pager can drive it.
        new Pager().newBuidler()
                .setUrl(Contants.API.JIAYOUKALIST)
                .putParams(params)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<JiaYouKaShenHe>>() {
                }.getType())
                .request();
    }

    @Override
    public void load(List datas, int totalPage) {
        mAdatper = new JiaYouKaListAdapter(getContext(),R.layout.item_shenhe_jiayouka,datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The click handler looks items up in the adapter's current list, so after refresh or
        // loadMore a position still maps to the row shown.
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Intent intent = new Intent(getActivity(), JiaYoukaDaiBanShenHeActivity.class);
                // order_type is the fixed string "6" for every row. The remaining extras are
                // copied from the JiaYouKaShenHe at the clicked position.
                intent.putExtra("order_type","6");
                intent.putExtra("order_id",mAdatper.getDatas().get(position).getOrder_id());
                intent.putExtra("JOBID",mAdatper.getDatas().get(position).getJob_id());
                intent.putExtra("approve_id",mAdatper.getDatas().get(position).getApprove_id());
                intent.putExtra("level_id",mAdatper.getDatas().get(position).getLevel_id());
                intent.putExtra("iskaika",mAdatper.getDatas().get(position).getIs_open_card());
                intent.putExtra("isxyh",mAdatper.getDatas().get(position).getIs_new_customer());
                startActivity(intent);
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void refresh(List datas, int totalPage) {
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        mAdatper.loadMoreData(datas);
        // Scrolls to the last item after appending; for example, 20 items in total gives position
        // 19.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }

    public void refresh() {
    }

    @Override
    public void onDestroyView() {
        // Cleared before super.onDestroyView so the singleton does not keep pointing at a fragment
        // whose views are gone.
        SHApplication.getInstance().mJiaYouKaFragment = null;
        super.onDestroyView();
    }
}
