/*
 * Lists the user's message categories and opens the matching detail screen when one is tapped. The
 * categories come from a post to MESSAGETYPELIST that runs in onResume, so the list is fetched on
 * first display and again each time the user comes back. onItemClick reads the tapped Msg's
 * display_type to choose one of four activities and passes the category name, type and unread
 * count along.
 */
package com.ixbero.shihua.activity.message;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.MsgAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.Msg;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 个人消息：各类消息的最新一条和未读数，点开进入该类消息列表
 */
public class MessageActivity extends BaseActivity implements BaseAdapter.OnItemClickListener {
    @ViewInject(R.id.ac_message_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_message_recyclerView)
    private RecyclerView mRecyclerView;

    private List<Msg> datas = new ArrayList<>();
    private MsgAdapter mAdapter;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_message);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("个人消息");
        mAdapter = new MsgAdapter(this, R.layout.item_message, datas);
        // The activity itself receives row clicks through onItemClick.
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    /**
     * Nothing is loaded here: onResume also runs right after creation and already calls
     * requestMsg, so a request here would fetch the list twice.
     */
    @Override
    protected void initData() {
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 从某类消息返回时刷新未读数
        requestMsg();
    }

    private void requestMsg() {
        // An empty parameter map is sent; a response with null data keeps the previous rows.
        okHttpHelper.post(Contants.API.MESSAGETYPELIST, new HashMap<String, Object>(), new SpotsCallback<BaseBean<Msg>>(this) {
            @Override
            public void onSuccess(String json, BaseBean<Msg> msgBaseBean) throws IOException {
                if (msgBaseBean.getData() != null) {
                    mAdapter.refreshData(msgBaseBean.getData());
                }
            }
        });
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * display_type 决定列表样式："2"-提油，"3"-移库，"4"-二维码，其余为系统消息
     */
    @Override
    public void onItemClick(View v, int position) {
        // The item is read from the adapter's own list, so it matches the row that was tapped.
        Msg msg = mAdapter.getDatas().get(position);
        Class<?> target;
        // Because the literal comes first, a null display_type falls through to
        // SystemMessageActivity without throwing. For example, "3" opens YikuMessageActivity and
        // "7" opens SystemMessageActivity.
        if ("2".equals(msg.getDisplay_type())) {
            target = TiYouMessageActivity.class;
        } else if ("3".equals(msg.getDisplay_type())) {
            target = YikuMessageActivity.class;
        } else if ("4".equals(msg.getDisplay_type())) {
            target = QrCodeMessageActivity.class;
        } else {
            target = SystemMessageActivity.class;
        }
        Intent intent = new Intent(this, target);
        // Each detail screen receives the category name, the type key and the unread count under
        // these extra names.
        intent.putExtra("title", msg.getMsg_type_name());
        intent.putExtra("msg_type", msg.getMsg_type());
        intent.putExtra("unread_count", msg.getUnread_count());
        startActivity(intent);
    }
}
