/*
 * Shows one policy category's paged list of items and records each opened item with the server.
 * newInstance packs an HZCTitle into the arguments, and onCreate pulls out its policy id, unread
 * count and click-forbidden flag. init then asks Pager for page 1, which answers through load,
 * refresh and loadMore. Tapping an item greys it once the list lays out again, posts the view
 * record, updates the local unread count, and then opens the item in HuiZhengCeWebViewActivity.
 * Coming back from that screen reloads the first page.
 */
package com.ixbero.shihua.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.HuiZhengCeWebViewActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.ContentAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.HZC;
import com.ixbero.shihua.bean.HZCTitle;
import com.ixbero.shihua.bean.MessageEvent;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.Config;
import com.ixbero.shihua.utils.LogU;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_content)
public class ContentFragment extends BaseFragment implements BaseAdapter.OnItemClickListener, Pager.OnPageListener {

    public static final String ARGUMENT = "argument";
    public static final String HZC = "huizhengce";
    public static final String WEIDUNCOUNT = "unread_count";
    private String mArgument;
    private String unreadCount;
    /**
     * Request code for the web view screen; onActivityResult reloads the list only for this code.
     */
    final int OPENHUIZHENGCE = 10;
    @ViewInject(R.id.fg_content_rlv)
    private RecyclerView mRecyclerView;
    @ViewInject(R.id.fg_content_refresh_view)
    private MaterialRefreshLayout mRefreshLayout;

    private ContentAdapter mAdatper;

    /**
     * Unread count for this category, seeded from the arguments and lowered in request as unread
     * items are opened.
     */
    private int weiduCount;
    private String hzcTitle, title;

    private String is_forbid_item;//是否被禁止点击

    public static ContentFragment newInstance(HZCTitle hzcTitle) {
        Bundle args = new Bundle();
        args.putSerializable("hzcTitle", hzcTitle);
        ContentFragment fragment = new ContentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.get("hzcTitle") != null) {
                HZCTitle hzcTitle = (HZCTitle) bundle.getSerializable("hzcTitle");
                mArgument = hzcTitle.getPolicy_id();

                unreadCount = hzcTitle.getUnread_count();
                // unread_count must be a numeric string; anything else throws
                // NumberFormatException here.
                weiduCount = Integer.parseInt(unreadCount);
                this.hzcTitle = hzcTitle.getPolicy_id();
                is_forbid_item = hzcTitle.getIs_forbid_item();
                LogU.e("展示未读信息======", unreadCount + "");
            }
        }
    }

    public ContentFragment() {
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = x.view().inject(this, inflater, container);
        return view;
    }

    @Override
    public void init() {
        requestData(mArgument);
    }

    private void requestData(String id) {
        // Asks for page 1 of this policy's items with load-more enabled and parses the response as
        // a Page of HZC. Pager drives mRefreshLayout and reports back through this fragment's
        // OnPageListener methods.
        new Pager().newBuidler()
                .putParam("policy_id", id)
                .setUrl(Contants.API.HZC)
                .setLoadMore(true)
                .setOnPageListener(this)
                .setPage_no(1)
                .setRefreshLayout(mRefreshLayout)
                .build(getActivity(), new TypeToken<Page<HZC>>() {
                }.getType())
                .request();
    }

    @Override
    public void load(List datas, int totalPage) {
        // A new adapter and layout manager are created on every first-page load, so earlier items
        // and click listeners are discarded.
        mAdatper = new ContentAdapter(getContext(), R.layout.item_content, datas);
        mAdatper.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, final int position) {
                if (!TextUtils.isEmpty(is_forbid_item) && is_forbid_item.equals("1")) {
                    ((BaseActivity) getActivity()).warnLogin(null, true);
                    return;
                }
                // Greys the row in a one-shot global layout listener. It runs on the layout that
                // follows notifyDataSetChanged below, so the change lands after the rows are
                // rebound, and it removes itself after that first run.
                mRecyclerView.getViewTreeObserver()
                        .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                            @Override
                            public void onGlobalLayout() {
                                View view1 = mRecyclerView.getLayoutManager().findViewByPosition(position);//取出当前position的view
                                TextView mItemHotCartMsg = (TextView) view1.findViewById(R.id.item_hot_cart_msg);//取到“未读”view
                                TextView mItemContentTitle = (TextView) view1.findViewById(R.id.item_content_title);//取到标题view
                                mItemHotCartMsg.setVisibility(View.INVISIBLE);//把已读的item“未读”隐藏
                                mItemContentTitle.setTextColor(getContext().getResources().getColor(R.color.peixun_hui));//标题置灰色
                                mAdatper.getItem(position).setIs_look_over("1");
                                mRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);//取消全局监听
                            }
                        });
                mAdatper.notifyDataSetChanged();
                LogU.e("惠政策打印日志----policy_id", mArgument);
                // getIs_look_over is read here, before the layout callback sets it to "1". An
                // unread item therefore still passes "0", so request can lower weiduCount.
                request(mAdatper.getItem(position).getInfo_id(), mAdatper.getItem(position).getInfo_act_url()
                        , mAdatper.getItem(position).getInfo_title(), mAdatper.getItem(position).getInfo_img_url(),
                        mAdatper.getItem(position).getIs_look_over());
            }
        });
    }

    @Override
    public void refresh(List datas, int totalPage) {
        mAdatper.refreshData(datas);
        // Replaces the list with the refreshed page and jumps back to the top.
        mRecyclerView.scrollToPosition(0);

    }


    @Override
    public void loadMore(List datas, int totalPage) {
        mAdatper.loadMoreData(datas);
        // Appends the next page and scrolls to the last item at index size minus one, e.g. 20
        // items loaded ends on index 19.
        mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
    }


    @Override
    public void onItemClick(View view, int position) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Returning from the web view reloads page 1, so read markers and the list reflect the
        // server again.
        if (requestCode == OPENHUIZHENGCE) {
            requestData(mArgument);
        }
    }

    /**
     * 惠政策采集接口
     */
    private void request(String id, String url, String title, String img_url, String is_look_over) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("info_id", id);
        // info_type "0" and operate_type "1" are fixed for every item opened from this list.
        params.put("info_type", "0");
        params.put("operate_type", "1");
        OkHttpHelper.getInstance().post(Contants.API.SAVESCV2, params, new SpotsCallback<BaseBean<Object>>(getActivity()) {
            @Override
            public void onSuccess(String msg, BaseBean<Object> bean) throws IOException {
                // Only an item that was unread before the tap lowers the count, e.g. 3 unread and
                // one unread tap leaves 2.
                if (is_look_over.equals("0")) {
                    weiduCount--;
                    LogU.e("点击未读信息后展示未读数======", weiduCount + "");
                }

                // Checked on every successful record. Once the count reaches 0, each further tap,
                // read or not, stores this policy id in SHApplication.weiduShu and posts the
                // click_huizhengce_msg event again.
                if (weiduCount == 0) {
                    SHApplication.getInstance().weiduShu = hzcTitle;
                    MessageEvent messageEvent = new MessageEvent("click_huizhengce_msg");
                    EventBus.getDefault().post(messageEvent);
                }

                // The web view opens only after the record call succeeds. It is started for result
                // with OPENHUIZHENGCE so the list reloads on return.
                Intent intent = new Intent(getActivity(), HuiZhengCeWebViewActivity.class);
                intent.putExtra(Config.URL, url);
                intent.putExtra("huizhengce_title", title);
                intent.putExtra("huizhengce_url", img_url);
                intent.putExtra("huizhengce_id", mArgument + "");
                startActivityForResult(intent, OPENHUIZHENGCE);
            }
        });
    }

}
