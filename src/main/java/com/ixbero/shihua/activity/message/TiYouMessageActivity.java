/*
 * Shows one message type as a paged RecyclerView list under a fixed title, with the type and
 * unread count taken from the intent extras. initData requests the list through a Pager that
 * reports back via load, refresh and loadMore. load creates the adapter and configures the list,
 * and refresh and loadMore then update that same adapter, so they rely on load having come first.
 * When unread_count is above zero, messages of the same type are also marked through the mark API.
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
import com.ixbero.shihua.adapter.GTYouAdapter;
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

public class TiYouMessageActivity extends BaseActivity implements BaseAdapter.OnItemClickListener, Pager.OnPageListener{

    @ViewInject(R.id.ac_message_content_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_tiyou_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_tiyou_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    /**
     * Assigned in load, replaced on every later load call, and read by refresh and loadMore.
     */
    private GTYouAdapter mAdapter;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tiyou_message);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title is a fixed string here, not read from the extras.
        mCustomTitle.setTitle("提油消息");
    }

    @Override
    protected void initData() {
        String msgtype = getIntent().getExtras().getString("msg_type");
        // With no msg_type, the method returns before any network call, and the list stays without
        // an adapter.
        if (TextUtils.isEmpty(msgtype)) return;
        requestData(msgtype);
        // getInt gives 0 when the key is absent, so only a count such as 2 causes the mark
        // request.
        if (getIntent().getExtras().getInt("unread_count") > 0){
            requestMarkMessgae(msgtype);
        }
    }

    /**
     * The Pager gets msg_type, the list URL, load-more, this listener and mRefreshLayout, so the
     * views must be injected by the time initData calls this. The TypeToken carries Page<Msg1> as
     * the type for build.
     */
    private void requestData(final String msgtype) {
        new Pager().newBuidler()
                .putParam("msg_type",msgtype)
                .setUrl(Contants.API.MESSAGELIST)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setRefreshLayout(mRefreshLayout)
                .build(this, new TypeToken<Page<Msg1>>() {}.getType())
                .request();
    }

    private void requestMarkMessgae(String msgtype) {
        HashMap<String,Object> paramsMap = new HashMap<>();
        // msg_id is always sent as 0 next to the message type, and the success callback does
        // nothing with the reply.
        paramsMap.put("msg_id",0);
        paramsMap.put("msg_type",msgtype);
        okHttpHelper.post(Contants.API.MARKMESSAGE, paramsMap,new SpotsCallback<String>(this) {
            @Override
            public void onSuccess(String response, String msg) throws IOException {

            }
        });
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back view in the custom title finishes the screen.
                finish();
            }
        });
    }

    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void load(List datas, int totalPage) {
        // Each load makes a fresh adapter over datas and sets this activity as its item-click
        // listener.
        mAdapter = new GTYouAdapter(TiYouMessageActivity.this,R.layout.item_tgyou_message,datas);
        mAdapter.setOnItemClickListener(this);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Replaces all rows with datas, then jumps to the first row.
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        // New rows go after the existing ones, and the scroll target below is taken from the
        // combined list.
        mAdapter.loadMoreData(datas);
        // Position is the last row after appending, e.g. 8 plus 8 new rows gives 15.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }
}
