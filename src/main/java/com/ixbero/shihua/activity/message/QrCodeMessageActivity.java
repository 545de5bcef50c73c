/*
 * Shows a paged list of messages of one type, where both the type and the screen title come from
 * the launching intent's extras. initData starts a Pager request to the message list API, with
 * msg_type as a parameter and this activity as the page listener. The Pager then calls back load,
 * refresh or loadMore with row lists. load builds the adapter and wires up the RecyclerView, and
 * refresh and loadMore reuse that adapter, so they depend on load having run first. When the
 * extras report unread messages, a second request marks messages of that type through the mark
 * API.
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
import com.ixbero.shihua.adapter.QrCodeMessageAdapter;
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

public class QrCodeMessageActivity extends BaseActivity implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    @ViewInject(R.id.ac_message_content_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_tiyou_refresh_recyclerView)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.ac_tiyou_mrl)
    private MaterialRefreshLayout mRefreshLayout;
    /**
     * Built anew on each load call and then shared with refresh and loadMore, which only feed it
     * new rows.
     */
    private QrCodeMessageAdapter mAdapter;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tiyou_message);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        String title = getIntent().getExtras().getString("title");
        mCustomTitle.setTitle(title);
    }

    @Override
    protected void initData() {
        String msgtype = getIntent().getExtras().getString("msg_type");
        // With no message type, neither request goes out, so the list never gets an adapter.
        if (TextUtils.isEmpty(msgtype)) return;
        requestData(msgtype);
        // Bundle.getInt yields 0 for a missing key, so only a positive count sends the mark
        // request: 3 sends it, while 0 or an absent key does not.
        if (getIntent().getExtras().getInt("unread_count") > 0){
            requestMarkMessgae(msgtype);
        }
    }

    private void requestMarkMessgae(String msgtype) {
        // Posts msg_id 0 together with the current msg_type, and the empty onSuccess leaves the
        // response unused.
        HashMap<String,Object> paramsMap = new HashMap<>();
        paramsMap.put("msg_id",0);
        paramsMap.put("msg_type",msgtype);
        okHttpHelper.post(Contants.API.MARKMESSAGE, paramsMap,new SpotsCallback<String>(this) {
            @Override
            public void onSuccess(String response, String msg) throws IOException {

            }
        });
    }

    private void requestData(String msgtype) {
        // The builder gets the mRefreshLayout field, so view injection must be done before
        // initData runs. The TypeToken subclass carries the full generic type Page<Msg1>, which a
        // plain Page.class could not express.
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
                // The back control inside the custom title closes this screen.
                finish();
            }
        });
    }

    @Override
    public void onItemClick(View v, int position) {

    }

    @Override
    public void load(List datas, int totalPage) {
        // Each load call wraps datas in a fresh adapter and registers this activity as the
        // item-click listener.
        mAdapter = new QrCodeMessageAdapter(QrCodeMessageActivity.this,R.layout.item_qrcode_message,datas);
        mAdapter.setOnItemClickListener(this);

        mRecyclerView.setAdapter(mAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(QrCodeMessageActivity.this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
    }

    @Override
    public void refresh(List datas, int totalPage) {
        // Replaces the shown rows with datas, then jumps to the top so the reloaded first rows are
        // in view.
        mAdapter.refreshData(datas);
        mRecyclerView.scrollToPosition(0);//scrollToPosition只是简单地快速跳转到列表中的指定位置，没有处理滚动。而smoothScrollToPosition是平滑地滚动，有一个滚动过程
    }

    @Override
    public void loadMore(List datas, int totalPage) {
        // Appends datas after the existing rows, so getDatas then holds the combined list that the
        // scroll target is taken from.
        mAdapter.loadMoreData(datas);
        // Target is the last row after appending, e.g. 10 shown plus 10 loaded gives position 19.
        mRecyclerView.scrollToPosition(mAdapter.getDatas().size() - 1);
    }
}
