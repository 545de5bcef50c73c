/*
 * Lists the user's oil pickup orders while tracking the phone's position for the rows' checks
 * against the depot. initData starts two tasks. The first is a location client polling every 10
 * seconds, whose callback writes longitude, latgitude and location. The second is refresh, which
 * posts to GETTAKEOILLIST and stores least_distance and the order list. The adapter receives this
 * activity, and refresh is public so it can be called again from outside this class.
 */
package com.ixbero.shihua.activity.pcenter.mytiyouorder;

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
import com.ixbero.shihua.adapter.MyTiYouOrderCodeAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.MyTiYouOrderCode;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;

/**
 * 我的提油单：提油单列表，在油库 least_distance 米内可获取提油确认码，可填写电子运单号
 */
public class MyTiYouOrderActivity extends BaseActivity implements AMapLocationListener {
    @ViewInject(R.id.ac_my_tiyou_order_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_my_tiyou_order_recyclerView)
    private RecyclerView mRecyclerView;

    /**
     * 当前定位，未定位完成时为空；经纬度由定位回调写入，列表按钮读取
     */
    public String location = "";
    /**
     * longitude and latgitude are written together with location on each successful result and are
     * 0.0 until the first one arrives.
     */
    public double longitude;
    public double latgitude;
    /**
     * 可获取确认码的离油库最远距离（米）
     */
    public String least_distance = "0";

    private MyTiYouOrderCodeAdapter mAdapter;
    private AMapLocationClient mLocationClient;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_my_tiyou_order);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("我的提油单");
        // The list starts empty, and the activity passes itself so the adapter can reach its
        // public fields and methods.
        mAdapter = new MyTiYouOrderCodeAdapter(this, R.layout.item_my_tiyou_order_code,
                new ArrayList<MyTiYouOrderCode.DataBean.TakeoilListBean>(), this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    protected void initData() {
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Continuous polling keeps the position current while the screen stays open, so a
            // driver who moves toward the depot gets a new position within about 10 seconds.
            option.setInterval(10000);
            mLocationClient.setLocationOption(option);
            mLocationClient.setLocationListener(this);
            mLocationClient.startLocation();
        } catch (Exception e) {
            e.printStackTrace();
        }
        refresh();
    }

    public void refresh() {
        HashMap<String, Object> params = new HashMap<>();
        // user_type is sent only when a second user record exists; otherwise the request goes out
        // with an empty map.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        okHttpHelper.post(Contants.API.GETTAKEOILLIST, params, new SpotsCallback<MyTiYouOrderCode>(this) {
            @Override
            public void onSuccess(String json, MyTiYouOrderCode myTiYouOrderCode) throws IOException {
                // A response without data leaves both least_distance and the list unchanged.
                if (myTiYouOrderCode.getData() == null) {
                    return;
                }
                // Replaces the default "0" with the server's maximum pickup distance in metres,
                // still as a string.
                least_distance = myTiYouOrderCode.getData().getLeast_distance();
                if (myTiYouOrderCode.getData().getTakeoil_list() != null) {
                    mAdapter.refreshData(myTiYouOrderCode.getData().getTakeoil_list());
                }
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            longitude = aMapLocation.getLongitude();
            latgitude = aMapLocation.getLatitude();
            // Example: latitude 31.2 and longitude 121.5 give "31.2,121.5", latitude first.
            location = latgitude + "," + longitude;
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
