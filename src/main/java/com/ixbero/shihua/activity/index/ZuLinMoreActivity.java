/*
 * Shows the leasing home screen, with two lists filled by independent requests that initData
 * starts together. A POST to the icon-list endpoint fills a four-column category grid. Tapping a
 * category opens ZuLinDetailActivity for it, unless the item is flagged as forbidden, in which
 * case warnLogin is called. A Pager over the goods-list endpoint fills the paged goods list
 * through load, refresh and loadMore, which share the mAdatper field. Taps on goods open
 * NewWebViewActivity4 the same way as in ZuLinDetailActivity.
 */
package com.ixbero.shihua.activity.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity4;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.FenLeiAdapter;
import com.ixbero.shihua.adapter.XianZhiZlAdapter;
import com.ixbero.shihua.bean.Icon1;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.ZlGoods;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyGridLayoutManager;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import okhttp3.Request;
import okhttp3.Response;

import org.xutils.view.annotation.ViewInject;

/**
 * 租赁设备 更多
 */
public class ZuLinMoreActivity extends BaseActivity implements Pager.OnPageListener {

    @ViewInject(R.id.ac_gouyoushenhe_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_zl_more_1)
    private RecyclerView mRecyclerViewHot;

    @ViewInject(R.id.ac_zl_more_2)
    private RecyclerView mRecyclerView;
    
    @ViewInject(R.id.ac_gysh_mrl)
    private MaterialRefreshLayout mRefreshLayout;

    private XianZhiZlAdapter mAdatper;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zl_more);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("租赁详情");
    }

    @Override
    protected void initData() {
        // Each request binds only its own RecyclerView, so either one may finish first.
        requestRecyclerViewHotData();
        requestRecyclerViewZLData();
    }

    public void requestRecyclerViewHotData(){
        HashMap<String, Object> params = new HashMap<>();
        // This icon list uses page_no "1_3", unlike the "1_98" that YouYiDaiMoreActivity sends to
        // the same endpoint.
        params.put("page_no", "1_3");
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

    public void requestRecyclerViewZLData(){

        // No page_name parameter is put here, unlike in ZuLinDetailActivity, so the request
        // carries no category.
        new Pager().newBuidler()
                .setUrl(Contants.API.GETGOODSLIST) //URL
                .setLoadMore(true) //是否直接加载更多
                .setOnPageListener(this) //实现OnPageListener回调
                .setPage_no(1) //初始页码
                .setRefreshLayout(mRefreshLayout) //刷新控件
                .build(this, new TypeToken<Page<ZlGoods>>() {}.getType()) //Class or type
                .request();
    }

    @Override
    public void load(final List datas, int page) {
        // Rebuilds the adapter over the given list. The click listener indexes this passed-in
        // list, not the adapter's current data.
        mAdatper = new XianZhiZlAdapter(ZuLinMoreActivity.this, R.layout.item_index_xzjj, datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(ZuLinMoreActivity.this, NewWebViewActivity4.class);
                String newUrl = null;

                try {
                    // If a skid id is present, the item opens the encoded in-app detail path. If
                    // it is null, the item's own jump URL is used.
                    newUrl = ((ZlGoods) datas.get(pos)).getSkid_id();
                    if(newUrl==null){
                        intent.putExtra("newweburl4", ((ZlGoods) datas.get(pos)).getGoods_jump_url());
                    }else {
                        intent.putExtra("newweburl4", "/hgy_h5/#/EquipmentInfoDetail/" + URLEncoder.encode(newUrl, "utf-8"));
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
                startActivity(intent);
            }
        });
    }

    /**分类图标列表*/
    private void initRecyclerViewFL(final List<Icon1.DataBean> datas) {
        // This local adapter shadows the goods-list field, so refresh and loadMore never see the
        // grid's adapter.
        final FenLeiAdapter mAdatper = new FenLeiAdapter(ZuLinMoreActivity.this, R.layout.item_index_hot, datas);
        mRecyclerViewHot.setHasFixedSize(true);
        mRecyclerViewHot.setLayoutManager(new FullyGridLayoutManager(ZuLinMoreActivity.this, 4));
        mRecyclerViewHot.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {

                // Only an is_forbid_item equal to "1" blocks the tap. A null, empty or other
                // value, such as "0", lets the tap through to the category screen.
                if(TextUtils.isEmpty(mAdatper.getDatas().get(pos).getIs_forbid_item()) || !mAdatper.getDatas().get(pos).getIs_forbid_item().equals("1")){
                    Intent intent = new Intent(ZuLinMoreActivity.this, ZuLinDetailActivity.class);
                    // The category's page name is passed under goods_id, which ZuLinDetailActivity
                    // sends on as page_name.
                    intent.putExtra("goods_id", mAdatper.getItem(pos).getPage_name());//商品分类page_name
                    intent.putExtra("title", mAdatper.getItem(pos).getIcon_title());//商品标题
                    startActivity(intent);

                }else {
                    // Forbidden categories call warnLogin instead of navigating.
                    warnLogin(null,false);
                }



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

    @Override
    public void refresh(List datas, int allSize) {
        // Until load has created the adapter, the first result is routed there. Later results
        // reuse the adapter and scroll back to the top.
        if (mAdatper == null) {
            load(datas, allSize);
        } else {
            mAdatper.refreshData(datas);
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void loadMore(List datas, int allSize) {
        if (mAdatper == null) {
            load(datas, allSize);
        } else {
            mAdatper.loadMoreData(datas);
            mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
        }
    }
}
