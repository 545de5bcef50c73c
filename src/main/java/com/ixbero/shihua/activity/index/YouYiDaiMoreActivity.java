/*
 * Shows a grid of category icons on a financial-services screen. initData sends one POST to the
 * icon-list endpoint, and on success the returned list is bound to a five-column grid through
 * FenLeiAdapter. Tapping an icon passes its page name, action URL and forbid flag to the inherited
 * startActivityForPageName. The error and JSON-error callbacks do nothing, so a failed request
 * leaves the grid empty. The back arrow in the custom title closes the activity.
 */
package com.ixbero.shihua.activity.index;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.FenLeiAdapter;
import com.ixbero.shihua.bean.Icon1;
import com.ixbero.shihua.bean.StartBean;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyGridLayoutManager;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

/**
 * 邮易贷更多
 * 金融服务
 */
public class YouYiDaiMoreActivity extends BaseActivity {

    @ViewInject(R.id.ac_more_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.fg_index_recyclerview_hot)
    private RecyclerView mRecyclerViewHot;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_more);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("金融服务");
    }

    @Override
    protected void initData() {
        requestRecyclerViewHotData();
    }

    public void requestRecyclerViewHotData(){
        HashMap<String, Object> params = new HashMap<>();
        // page_no goes out as a literal string rather than a number; ZuLinMoreActivity sends "1_3"
        // to the same endpoint.
        params.put("page_no", "1_98");
        okHttpHelper.post(Contants.API.ICONLIST, params, new SpotsCallback<Icon1>(this) {
            @Override
            public void onBeforeRequest(Request request) {
            }

            @Override
            public void onSuccess(String responseString, Icon1 response) throws IOException {
                List<Icon1.DataBean> data = response.getData();
                initRecyclerViewFL(data);
            }

            @Override
            public void onError(String errorCode, int errorMsg) {
            }

            @Override
            public void onJsonError(Response response, int errorType, Exception e) {
            }
        });
    }

    /**分类图标列表*/
    private void initRecyclerViewFL(final List<Icon1.DataBean> datas) {
        // The adapter is final so the click listener below can read its data, and the grid is
        // rebuilt from scratch each time a reply arrives.
        final FenLeiAdapter mAdatper = new FenLeiAdapter(YouYiDaiMoreActivity.this, R.layout.item_index_hot, datas);
        mRecyclerViewHot.setHasFixedSize(true);
        mRecyclerViewHot.setLayoutManager(new FullyGridLayoutManager(YouYiDaiMoreActivity.this, 5));
        mRecyclerViewHot.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The page name comes from the list passed in, while the URL and forbid flag come
                // from the adapter's getDatas. These refer to the same item only while both lists
                // hold the same items in the same order.
                startActivityForPageName(new StartBean(datas.get(pos).getPage_name()
                        , mAdatper.getDatas().get(pos).getIcon_act_url(), mAdatper.getDatas().get(pos).getIs_forbid_item()));
            }
        });
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v) {
                    finish();
            }
        });
    }
}
