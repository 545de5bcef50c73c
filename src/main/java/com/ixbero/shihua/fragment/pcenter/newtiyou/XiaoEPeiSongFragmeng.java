/*
 * Shows a paged, pull-to-refresh list of QRSHXiaoEPeiSongForm orders and opens one of two detail
 * screens on tap. request builds a Pager with the user type, the QRSHLISTV2 URL and the refresh
 * layout. The Pager returns pages through load, refresh and loadMore. load creates the adapter and
 * its click handler, so refresh and loadMore need load to have run first. The list is requested in
 * init, in onResume and through the public refresh().
 */
package com.ixbero.shihua.fragment.pcenter.newtiyou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.querenshouhuo.NewSHDDOrderDetailsActivity;
import com.ixbero.shihua.activity.index.querenshouhuo.SHDDOrderDetailsActivity1;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.NewQRSHOrderAdapter1;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.QRSHXiaoEPeiSongForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_xiaoepeisong)
public class XiaoEPeiSongFragmeng extends BaseFragment implements Pager.OnPageListener {

    @ViewInject(R.id.ac_per_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_per_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    /**
     * Created in load; refresh and loadMore call it without a null check.
     */
    private NewQRSHOrderAdapter1 mAdatper;
    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        initData();
        initListener();
    }

    private void initData() {
        request();
    }
    private void request() {
        HashMap<String, Object> param = new HashMap<>();
        // user_type is added only when a user is stored; with no user the parameter map stays
        // empty.
        if (SHApplication.getInstance().getUser_2() != null) {
            param.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        // The TypeToken keeps Page<QRSHXiaoEPeiSongForm> as a full generic type for parsing,
        // despite erasure.
        Type type = new TypeToken<Page<QRSHXiaoEPeiSongForm>>() {
        }.getType();
        // Each call builds a new Pager instance with this fragment as the listener for its
        // results.
        new Pager().newBuidler()
                .putParams(param)
                .setUrl(Contants.API.QRSHLISTV2)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), type)
                .request();
    }

    @Override
    public void load(List datas, int totalPage) {

        // Each load replaces the adapter and its click handler. Rows use the
        // item_new_querenshouhuo layout.
        mAdatper = new NewQRSHOrderAdapter1(getActivity(), R.layout.item_new_querenshouhuo, datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                            // Only the exact string "1" from getIs_grab opens
                            // NewSHDDOrderDetailsActivity. Any other value opens
                            // SHDDOrderDetailsActivity1. Both pass the tapped row's order_id.
                            if (mAdatper.getItem(position).getIs_grab().equals("1")) {

                                //已抢
                                Intent intent = new Intent(getActivity(), NewSHDDOrderDetailsActivity.class);
                                // getItem and getDatas are indexed by the same position, so both
                                // read the tapped row.
                                intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
                                startActivity(intent);

                            } else {
                                //未抢
                                Intent intent = new Intent(getActivity(), SHDDOrderDetailsActivity1.class);
                                intent.putExtra("order_id", mAdatper.getDatas().get(position).getOrder_id());
                                startActivity(intent);

                        }
            }
        });

    }

    @Override
    public void refresh(List datas, int totalPage) {

        // Swaps in the fresh first page and scrolls back to the top.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);

    }

    @Override
    public void loadMore(List datas, int totalPage) {

        mAdatper.loadMoreData(datas);
        // After appending, scrolls to the last row. For example, 20 rows plus 5 new ones give
        // position 24.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }
    /**
     * Public hook for the host to reload the list; it sends the same request as init and onResume.
     */
    public  void refresh(){
        request();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every return to the foreground requests the list again, so the rows reflect the server
        // after coming back from a detail screen.
        request();
    }

    private void initListener() {

    }
}
