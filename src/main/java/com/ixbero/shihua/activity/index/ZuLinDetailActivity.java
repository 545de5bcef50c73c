/*
 * Lists leasing goods for one category, with pull-to-refresh and paging. initView reads goods_id
 * and title from the intent, and initData sends that goods_id as the page_name parameter when it
 * builds a Pager for the goods-list endpoint starting at page 1. The Pager calls back load,
 * refresh or loadMore, which create or update a single XianZhiZlAdapter. Tapping an item opens
 * NewWebViewActivity4 with either the item's jump URL or an equipment-detail path.
 */
package com.ixbero.shihua.activity.index;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.cjj.MaterialRefreshLayout;
import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity4;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.XianZhiZlAdapter;
import com.ixbero.shihua.bean.Page;
import com.ixbero.shihua.bean.ZlGoods;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.view.CustomTitle;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 租赁设备 分类列表
 */
public class ZuLinDetailActivity extends BaseActivity implements Pager.OnPageListener {

    @ViewInject(R.id.ac_gouyoushenhe_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_zl_more_2)
    private RecyclerView mRecyclerView;
    
    @ViewInject(R.id.ac_gysh_mrl)
    private MaterialRefreshLayout mRefreshLayout;

    private XianZhiZlAdapter mAdatper;
    private String goodsName;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zl_detail);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
            // goods_id here carries a category page name, as put by ZuLinMoreActivity. Both values
            // must be read before initData uses goodsName.
            goodsName = getIntent().getExtras().getString("goods_id");
            String title = getIntent().getExtras().getString("title");
            mCustomTitle.setTitle(title);
    }

    @Override
    protected void initData() {
        requestRecyclerViewZLData();
    }

    public void requestRecyclerViewZLData(){
        HashMap<String, Object> params = new HashMap<>();
        // The category arrives under the goods_id extra, but it is sent to the server under the
        // page_name key.
        params.put("page_name", goodsName);
        // Pager drives paging and the refresh layout and reports results through the three
        // OnPageListener methods of this activity.
        new Pager().newBuidler()
                .putParams(params) //参数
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
        mAdatper = new XianZhiZlAdapter(ZuLinDetailActivity.this, R.layout.item_index_xzjj, datas);
        mRecyclerView.setAdapter(mAdatper);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                Intent intent = new Intent(ZuLinDetailActivity.this, NewWebViewActivity4.class);
                String newUrl = null;
                try {
                    // An item with a skid id opens an in-app detail path with the id URL-encoded,
                    // so a space becomes "+". An item without one opens its own jump URL.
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
        // Replaces the shown items with the new set and jumps back to the top.
        if (mAdatper == null) {
            load(datas, allSize);
        } else {
            mAdatper.refreshData(datas);
            mRecyclerView.scrollToPosition(0);
        }
    }

    @Override
    public void loadMore(List datas, int allSize) {
        // Appends the new page to the existing items.
        if (mAdatper == null) {
            load(datas, allSize);
        } else {
            mAdatper.loadMoreData(datas);
            // After loadMoreData, the size is the new total count, so the list scrolls to its last item.
            mRecyclerView.scrollToPosition(mAdatper.getDatas().size() - 1);
        }
    }
}
