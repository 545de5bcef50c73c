/*
 * Records location results every 10 seconds while collection is switched on, and shows how many
 * were received and the latest position. initData only configures the AMap client. The button
 * starts and stops the client, using isStarted to tell which action to take. Each successful
 * callback raises pointCount and rewrites the status text. Only the count and the last position
 * are kept, and only on screen.
 */
package com.ixbero.shihua.activity.pcenter.maptrack;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 轨迹采集：开始后每 10 秒记录一次定位，显示已记录的点数和最新位置；再点一次结束
 */
public class MapTrackActivity extends BaseActivity implements AMapLocationListener {
    @ViewInject(R.id.ac_map_track_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_map_track_state)
    private TextView textState;
    @ViewInject(R.id.ac_map_track_btn)
    private Button btnTrack;

    private AMapLocationClient mLocationClient;
    /**
     * Counts successful results since the last start; it is reset to 0 each time collection
     * begins.
     */
    private int pointCount;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_map_track);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("轨迹上传");
    }

    @Override
    protected void initData() {
        try {
            mLocationClient = new AMapLocationClient(getApplicationContext());
            AMapLocationClientOption option = new AMapLocationClientOption();
            // Continuous mode with a 10000 ms interval; for example, a one-minute run gives about
            // six callbacks.
            option.setInterval(10000);
            mLocationClient.setLocationOption(option);
            // The client is configured but not started here; collection begins only from the
            // button.
            mLocationClient.setLocationListener(this);
        } catch (Exception e) {
            e.printStackTrace();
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
        btnTrack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When the client could not be created in initData, the button does nothing.
                if (mLocationClient == null) {
                    return;
                }
                if (mLocationClient.isStarted()) {
                    mLocationClient.stopLocation();
                    btnTrack.setText("开始采集");
                } else {
                    // Starting again resets the count, so each run counts from zero; stopping
                    // leaves the last status text on screen.
                    pointCount = 0;
                    mLocationClient.startLocation();
                    btnTrack.setText("结束采集");
                    textState.setText("正在定位...");
                }
            }
        });
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation == null) {
            return;
        }
        if (aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            // Only LOCATION_SUCCESS results are counted. A failed result shows its error text and
            // leaves the count unchanged.
            pointCount++;
            textState.setText("已记录" + pointCount + "个轨迹点\n最新位置：" + aMapLocation.getLatitude() + "," + aMapLocation.getLongitude());
        } else {
            textState.setText("定位失败：" + aMapLocation.getErrorInfo());
        }
    }

    @Override
    protected void onDestroy() {
        if (mLocationClient != null) {
            mLocationClient.onDestroy();
        }
        super.onDestroy();
    }
}
