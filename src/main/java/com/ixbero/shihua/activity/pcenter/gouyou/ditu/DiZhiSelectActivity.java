/*
 * Lets the user confirm the current position and returns it to the caller through setResult.
 * initData starts a one-shot AMap request that also asks for an address. onLocationChanged stores
 * a successful result in location and shows its address. The OK button sends that result back;
 * while location is still null it restarts the request and asks the user to wait.
 * JianDangDiZhiSelectActivity extends this screen and replaces the OK handler.
 */
package com.ixbero.shihua.activity.pcenter.gouyou.ditu;

import android.content.Intent;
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
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 选择地址：定位到当前位置，确定后把经度 "jingdu"、纬度 "weidu" 和 "dizhi"（"当前地址： " + 地址）交回调用页。
 */
public class DiZhiSelectActivity extends BaseActivity implements AMapLocationListener {
    private static final String TAG = "DiZhiSelectActivity";
    @ViewInject(R.id.ac_dizhi_select_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_dizhi_select_dizhi)
    private TextView textDiZhi;
    @ViewInject(R.id.ac_dizhi_select_ok)
    private Button buttonOk;

    private AMapLocationClient mLocationClient;
    /**
     * Holds the latest successful result only. It stays null until one arrives, and a later failed
     * callback does not clear it.
     */
    private AMapLocation location;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_dizhi_select);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("选择地址");
        textDiZhi.setText("正在定位…");
    }

    @Override
    protected void initData() {
        try {
            // If the client cannot be created, the screen shows the failure and stops here. No
            // listener is set, and mLocationClient stays null.
            mLocationClient = new AMapLocationClient(getApplicationContext());
        } catch (Exception e) {
            LogU.e(TAG, "定位不可用：" + e.getMessage());
            textDiZhi.setText("定位失败");
            return;
        }
        AMapLocationClientOption option = new AMapLocationClientOption();
        // setNeedAddress requests the address text that onLocationChanged shows and the OK button
        // returns.
        option.setNeedAddress(true);
        option.setOnceLocation(true);
        mLocationClient.setLocationOption(option);
        mLocationClient.setLocationListener(this);
        mLocationClient.startLocation();
    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null && aMapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
            location = aMapLocation;
            textDiZhi.setText("当前地址： " + aMapLocation.getAddress());
        } else {
            textDiZhi.setText("定位失败");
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
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no result yet there are two cases. A working client is started again, since
                // the one-shot request has already ended, and the user is told to wait. With no
                // client, the toast reports failure and nothing is retried.
                if (location == null) {
                    if (mLocationClient != null) {
                        textDiZhi.setText("正在定位…");
                        mLocationClient.startLocation();
                    }
                    ToastUtils.show(DiZhiSelectActivity.this, mLocationClient == null ? "定位失败" : "请等待定位完成");
                    return;
                }
                Intent intent = new Intent();
                // Coordinates go back as strings; for example, a longitude of 116.4 becomes
                // "116.4".
                intent.putExtra("jingdu", String.valueOf(location.getLongitude()));
                intent.putExtra("weidu", String.valueOf(location.getLatitude()));
                // The address is read from the label, so it carries the "当前地址： " prefix shown on
                // screen.
                intent.putExtra("dizhi", textDiZhi.getText().toString());
                setResult(RESULT_OK, intent);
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
