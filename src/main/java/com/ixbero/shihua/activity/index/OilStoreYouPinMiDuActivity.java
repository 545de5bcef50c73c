/*
 * Fetches oil-depot product density records and lists them in a RecyclerView.
 * requestOilDensityData posts to the density API with no parameters. On success, it hands a
 * non-empty data list to initRecyclerView, which builds the adapter and attaches it.
 */
package com.ixbero.shihua.activity.index;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.YouPinDensityAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.YouPinDensity;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;
import com.ixbero.shihua.view.FullyLinearLayoutManager;

import java.io.IOException;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class OilStoreYouPinMiDuActivity extends BaseActivity {

    @ViewInject(R.id.ac_jinriyoujia_title)
    private CustomTitle customTitle;

    @ViewInject(R.id.ac_youpin_density_rlv)
    private RecyclerView mRecyclerView;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_oilstore_youpin_midu);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("油库油品密度");
    }

    @Override
    protected void initData() {
        requestOilDensityData();
    }


    @Override
    protected void initListener() {
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }


    /**
     * 油库油品密度
     */
    private void requestOilDensityData() {
        okHttpHelper.post(Contants.API.OILDENSITY, null, new SpotsCallback<BaseBean<YouPinDensity>>(this) {
            @Override
            public void onSuccess(String message, BaseBean<YouPinDensity> youPinDensityBaseBean) throws IOException {
                List<YouPinDensity> mData = youPinDensityBaseBean.getData();
                // A null or empty list never reaches initRecyclerView, so the RecyclerView gets no
                // adapter and shows no rows.
                if (mData != null && mData.size() > 0){
                    initRecyclerView(mData);
                }
            }
        });


    }


    private void initRecyclerView(List<YouPinDensity> mData) {
        // A new adapter is created for each successful response, binding every YouPinDensity to an
        // item_youpin_density row.
        final YouPinDensityAdapter mAdapter = new YouPinDensityAdapter(this, R.layout.item_youpin_density, mData);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new FullyLinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }
}
