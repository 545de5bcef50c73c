/*
 * Lists messages of one type in a RecyclerView, with the type, the title and an unread count all
 * read from the intent extras. initData asks a Pager to fetch the message list API pages for that
 * msg_type and to report results back through this activity's OnPageListener methods. The first
 * result goes to load, which creates the adapter. Later refreshes and extra pages go to refresh
 * and loadMore, which only work once load has created it. A positive unread count also triggers a
 * post to the mark API for the same msg_type.
 */
package com.ixbero.shihua.activity.message;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.SysMsgAdapter;
import com.ixbero.shihua.bean.Msg1;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class SystemMessageActivity extends BaseActivity implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    public static final String TAG = "SystemMessage";
    @ViewInject(R.id.ac_message_content_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_system_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_sys_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    /**
     * Set only inside load, and every load call replaces it.
     */
    private SysMsgAdapter mAdapter;

    @Override
    protected void initLayout(Bundle savedInstanceState) {

        setContentView(R.layout.activity_system_message);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        String title = getIntent().getExtras().getString("title");
        mCustomTitle.setTitle(title);
    }

    @Override
    protected void initData() {

        String msgtype = getIntent().getExtras().getString("msg_type");
        // An empty or missing type stops here, so no list request and no mark request are sent.
        if (TextUtils.isEmpty(msgtype)) return;
        requestData(msgtype);
        // A missing unread_count reads as 0 and skips marking, so the request is made only when
        // the count is above 0, such as 1.
        if (getIntent().getExtras().getInt("unread_count") > 0){
            requestMarkMessgae(msgtype);
        }
    }

    /**
     * The parameters are msg_id fixed at 0 and the msg_type passed in, and the callback ignores
     * what comes back.
     */
    private void requestMarkMessgae(String msgtype) {
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("msg_id",0);
        paramsMap.put("msg_type",msgtype);
        okHttpHelper.post(Contants.API.MARKMESSAGE, paramsMap,new SpotsCallback<String>(this) {
            @Override
            public void onSuccess(String response, String msg) throws IOException {

            }
        });
    }

    private void requestData(final String msgtype) {
        // The Pager is configured for load-more and bound to mRefreshLayout, which therefore has
        // to be injected before initData. The TypeToken keeps Page<Msg1> as the generic type given
        // to build.
        new Pager().newBuidler()
                .putParam("msg_type",msgtype)
                .setUrl(Contants.API.MESSAGELIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<Msg1>>() {}.getType())
                .request();
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the title's back view ends the activity.
                finish();
            }
        });
    }

    /**
     * 以下为条目点击处理
     * @param view
     * @param position
     */
    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void load(List datas, int totalPage) {
        // A new adapter is built from datas on each load, and this activity becomes its click
        // listener.
        mAdapter = new SysMsgAdapter(this,R.layout.item_system_message,datas);
        mAdapter.setOnItemClickListener(this);

        // The adapter and the vertical LinearLayoutManager are set together, so the first page
        // appears at once.
        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        mAdapter.refreshData(datas);
        // After rows are swapped in by refreshData, the list returns to position 0.
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        // loadMoreData adds the rows at the end, and the scroll below reads the enlarged list.
        mAdapter.loadMoreData(datas);
        // After appending, the target is the last row: 15 shown plus 5 loaded gives 19.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }

}
