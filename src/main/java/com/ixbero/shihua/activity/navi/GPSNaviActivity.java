/*
 * Shows the start and end coordinates passed in as double extras and the straight-line distance
 * between them in kilometres. Everything is computed once in initData; no location client runs
 * here.
 */
package com.ixbero.shihua.activity.navi;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 导航：从起点（startNaviLat/startNaviLng）到终点（endNaviLat/endNaviLng）。
 * 导航引擎不在本工程内，这里展示起终点与两点直线距离。
 */
public class GPSNaviActivity extends BaseActivity {
    @ViewInject(R.id.ac_gps_navi_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_gps_navi_start)
    private TextView textStart;
    @ViewInject(R.id.ac_gps_navi_end)
    private TextView textEnd;
    @ViewInject(R.id.ac_gps_navi_juli)
    private TextView textJuli;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_gps_navi);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("导航");
    }

    @Override
    protected void initData() {
        // A missing extra defaults to 0, so an absent coordinate becomes latitude or longitude 0
        // rather than an error.
        LatLng start = new LatLng(getIntent().getDoubleExtra("startNaviLat", 0), getIntent().getDoubleExtra("startNaviLng", 0));
        LatLng end = new LatLng(getIntent().getDoubleExtra("endNaviLat", 0), getIntent().getDoubleExtra("endNaviLng", 0));
        textStart.setText("起点：" + start.latitude + "," + start.longitude);
        textEnd.setText("终点：" + end.latitude + "," + end.longitude);
        // 米转千米，保留一位小数
        float juli = AMapUtils.calculateLineDistance(start, end);
        // Example: calculateLineDistance returns 12345.6 metres, dividing by 1000 gives 12.3456,
        // and the text shows 12.3. String.format uses the default locale, which decides the
        // decimal separator.
        textJuli.setText("直线距离约" + String.format("%.1f", juli / 1000) + "千米");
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
