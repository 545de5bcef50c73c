/*
 * Shows the list of ad entries passed in by the caller and opens the tapped entry's link in a web
 * view. initData casts the serialized "ads" extra to a list, gives it to AdAdapter and sets up the
 * RecyclerView. The item click handler reads that same list by position.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity4;
import com.ixbero.shihua.adapter.AdAdapter;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.bean.AdResult;
import com.ixbero.shihua.view.CustomTitle;

import java.util.ArrayList;

import org.xutils.view.annotation.ViewInject;

public class AdsActivity extends BaseActivity{


    @ViewInject(R.id.ac_kecunguanli_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ads_rc)
    private RecyclerView mRecyclerView;
    /**
     * The empty initial list is replaced in initData by whatever the intent carries; if the "ads"
     * extra is absent, getSerializableExtra returns null and the field becomes null.
     */
    ArrayList<AdResult.AdBean> adBeanArrayList =new ArrayList<>();
     AdAdapter adAdapter;
    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_ads);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("关联产品推荐");
    }

    @Override
    protected void initData() {

        adBeanArrayList= (ArrayList<AdResult.AdBean>) getIntent().getSerializableExtra("ads");
        adAdapter=new AdAdapter(this,R.layout.item_ad,adBeanArrayList);
        mRecyclerView.setAdapter(adAdapter);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());

        adAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

                // The click position indexes the same list the adapter was built from, so position
                // 2 opens the third ad's link_url, passed under the key "newweburl4".
                Intent intent = new Intent(AdsActivity.this, NewWebViewActivity4.class);
                intent.putExtra("newweburl4",adBeanArrayList.get(position).getLink_url());
                startActivity(intent);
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
}
