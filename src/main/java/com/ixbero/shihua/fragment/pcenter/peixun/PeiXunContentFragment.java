/*
 * Shows a paged list of training entries for one training id passed in by the caller, loaded
 * through the Pager helper into a RecyclerView. newInstance stores the id in the arguments,
 * onCreate reads it back into mArgument, and init starts the first page request. Pager then calls
 * back load for the first result, refresh for a reload and loadMore for further pages, so load
 * must run before the other two because only it creates mAdatper. Tapping an item posts a save
 * request for that item, then reloads the list and opens the item's page in a web view.
 */
package com.ixbero.shihua.fragment.pcenter.peixun;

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
import com.ixbero.shihua.activity.pcenter.peixun.PeiXunWebViewActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.PeiXunContentAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.PeiXunListForm;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.Config;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_peixuncontent)
public class PeiXunContentFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    /**
     * Key under which newInstance stores the training id and onCreate reads it back.
     */
    public static final String ARGUMENT = "argument";
    private String mArgument;
    private PeiXunContentAdapter mAdatper;

    @ViewInject(R.id.fg_content_refresh_view)
    private MaterialRefreshLayout mRefreshLayout;

    @ViewInject(R.id.fg_content_rlv)
    private RecyclerView mRecyclerView;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // If no arguments were set, mArgument stays null and that null is what gets sent as
            // training_id.
            mArgument = bundle.getString(ARGUMENT);
        }
    }

    public static PeiXunContentFragment newInstance(String argument) {
        Bundle bundle = new Bundle();
        bundle.putString(ARGUMENT, argument);
        PeiXunContentFragment fragment = new PeiXunContentFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        requestData(mArgument);
    }

    /**
     * Builds a fresh Pager for page 1 on every call, so a later call restarts from the first page;
     * load more is enabled and the refresh layout is handed over for Pager to drive. The TypeToken
     * tells it to parse each response as a Page of PeiXunListForm.
     */
    private void requestData(String content) {
        new Pager().newBuidler()
                .putParam("training_id", content)
                .setUrl(Contants.API.PINGTAIPEIXUNLIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<PeiXunListForm>>() {
                }.getType())
                .request();
    }

    @Override
    public void load(List datas, int total_page) {
        // Rebuilds the adapter, layout manager and animator on every first-page result rather than
        // reusing the old ones.
        mAdatper = new PeiXunContentAdapter(getContext(), R.layout.item_peixun_content, datas);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // This anonymous listener replaces the fragment itself as the click handler set just
        // above, so taps go to request with the tapped item's id, url and title.
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                request(mAdatper.getItem(position).getInfo_id(),
                        mAdatper.getItem(position).getInfo_act_url(),
                        mAdatper.getItem(position).getInfo_title());
            }
        });

    }

    @Override
    public void refresh(List datas, int total_page) {
        // Relies on mAdatper from an earlier load call; replaces the rows and jumps back to the
        // top.
        mAdatper.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int total_page) {
        // Appends the new page to the rows the adapter already holds.
        mAdatper.loadMoreData(datas);
        // The target is the last index: with 30 items it scrolls to position 29.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }


    /**
     * Records the tapped item on the server with fixed info_type and operate_type of "1"; only on
     * success does it reload the list and open PeiXunWebViewActivity with the item's url and
     * title, so a failed post opens nothing.
     */
    private void request(String info_id, final String info_act_url, final String tital) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("info_id", info_id);
        params.put("info_type", "1");
        params.put("operate_type", "1");
        OkHttpHelper.getInstance().post(Contants.API.SAVEPINGTAIPEIXUN, params, new SpotsCallback<BaseBean<Object>>(getActivity()) {
            @Override
            public void onSuccess(String message, BaseBean<Object> dataBeanBaseBean) throws IOException {
                refresh();
                Intent intent = new Intent(getActivity(), PeiXunWebViewActivity.class);
                intent.putExtra(Config.URL, info_act_url);
                intent.putExtra("huizhengce_title", tital);
                startActivity(intent);
            }
        });
    }

    /**
     * Re-requests the list for the same training id, starting again from page 1.
     */
    private void refresh() {
        requestData(mArgument);
    }

    /**
     * Left empty because item taps are handled by the anonymous listener installed in load.
     */
    @Override
    public void onItemClick(View view, int position) {

    }
}
