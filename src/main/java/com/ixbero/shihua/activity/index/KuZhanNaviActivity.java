/*
 * Shows the oil depot list and, once a single location result arrives, lets the adapter show each
 * depot's distance from the user. initData starts two independent tasks, a one-shot AMap location
 * request and a post to OILSTORE, and either may finish first. The list callback fills the adapter
 * through refreshData, and the location callback hands the coordinates over with setLatLng and
 * redraws. The location client is kept in a field so onDestroy can release it.
 */
package com.ixbero.shihua.activity.index;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.adapter.KuzhanAdapter;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.KuZhan;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

/**
 * 库站导航：油库列表，显示离当前位置的直线距离，可导航、复制地址、看详情
 */
public class KuZhanNaviActivity extends BaseActivity implements AMapLocationListener {
    @ViewInject(R.id.ac_kuzhan_navi_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_kuzhan_navi_recyclerView)
    private RecyclerView mRecyclerView;

    private List<KuZhan> datas = new ArrayList<>();
    private KuzhanAdapter mAdapter;
    private AMapLocationClient mLocationClient;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kuzhan_navi);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("库站导航");
        // The last two arguments start at 0, 0; the real coordinates reach the adapter later
        // through setLatLng in onLocationChanged.
        mAdapter = new KuzhanAdapter(this, R.layout.item_kuzhan_navi, datas, 0, 0);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        // A failure while creating or starting the location client only prints the trace. The
        // depot list is still requested, and mLocationClient may stay null, which onDestroy
        // checks.
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // One position is enough for straight-line distances, so the client stops after the
            // first result instead of polling.
            option.setOnceLocation(true);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No request parameters are sent; a response with empty data leaves the list as it was.
        okHttpHelper.post(Contants.API.OILSTORE, null, new SpotsCallback<BaseBean<KuZhan>>(this) {
            @Override
            public void onSuccess(String json, BaseBean<KuZhan> kuZhanBaseBean) throws IOException {
                if (kuZhanBaseBean.getData() != null) {
                    mAdapter.refreshData(kuZhanBaseBean.getData());
                }
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        // A null or failed result is ignored, so the adapter keeps the starting coordinates.
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            mAdapter.setLatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
            // Every row is redrawn because each distance depends on the new position, whether or
            // not the list has already arrived.
            mAdapter.notifyDataSetChanged();
        }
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

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
