/*
 * Displays a paged list of messages under a fixed title, with the message type and unread count
 * read from the intent extras. initData asks a Pager to load the message list API for that
 * msg_type, and the Pager answers through this activity's load, refresh and loadMore. load creates
 * the adapter without any item-click listener, and the other two callbacks reuse that adapter, so
 * load must come first. A positive unread count additionally posts a mark request for the same
 * msg_type.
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
import com.ixbero.shihua.adapter.YikuMsgAdapter;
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

public class YikuMessageActivity extends BaseActivity implements Pager.OnPageListener {

    @ViewInject(R.id.ac_message_content_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_yiku_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_yiku_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    /**
     * Created in load, replaced on each load call, and used afterwards by refresh and loadMore.
     */
    private YikuMsgAdapter mAdapter;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_yiku_message);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // A fixed title string is used instead of an intent extra.
        mCustomTitle.setTitle("换库消息");
    }

    @Override
    protected void initData() {
        String msgtype = getIntent().getExtras().getString("msg_type");
        // An empty msg_type ends setup, so nothing is fetched or marked.
        if (TextUtils.isEmpty(msgtype)) return;
        requestData(msgtype);
        // Absent or 0 counts skip marking, because getInt falls back to 0, so a count of 4 sends
        // the request and 0 does not.
        if (getIntent().getExtras().getInt("unread_count") > 0){
            requestMarkMessgae(msgtype);
        }
    }

    private void requestMarkMessgae(String msgtype) {
        HashMap<String,Object> paramsMap = new HashMap<>();
        // The mark post pairs msg_id 0 with the message type, and the reply is not used.
        paramsMap.put("msg_id",0);
        paramsMap.put("msg_type",msgtype);
        okHttpHelper.post(Contants.API.MARKMESSAGE, paramsMap,new SpotsCallback<String>(this) {
            @Override
            public void onSuccess(String response, String msg) throws IOException {

            }
        });
    }

    private void requestData(String msgtype) {
        // mRefreshLayout is handed to the Pager here, so it must be injected before initData runs.
        // The TypeToken keeps the generic Page<Msg1> type for build.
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
        // The listener is set on the whole title view, so a tap anywhere on it finishes the
        // activity.
        mCustomTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void load(List datas, int totalPage) {
        // A new adapter is built on every load, and no click listener is attached here.
        mAdapter = new YikuMsgAdapter(YikuMessageActivity.this,R.layout.item_yiku_message,datas);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Swaps in datas as the full row set and jumps to the top row.
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        // loadMoreData appends the page, so the list read for the scroll target already includes
        // it.
        mAdapter.loadMoreData(datas);
        // Target is the last row after appending, e.g. 12 plus 6 loaded gives 17.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }
}
