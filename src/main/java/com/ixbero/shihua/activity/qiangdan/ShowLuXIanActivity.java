/*
 * Draws two markers and a straight line between them on an AMap MapView, then fits the camera to
 * both points. Coordinates arrive as string extras, with latitude in the weidu keys and longitude
 * in the jingdu keys. toLatLng turns each pair into a point or null. The MapView lifecycle is
 * forwarded from onCreate, onResume, onPause and onDestroy. Subclasses can change the title and
 * supply the end marker's description through endSnippet.
 */
package com.ixbero.shihua.activity.qiangdan;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.PolylineOptions;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.view.CustomTitle;

/**
 * 查看路线：油库（qidian，youkujingdu/youkuweidu）到送达地址（zhongdian，dizhijingdu/dizhiweidu）
 */
public class ShowLuXIanActivity extends BaseActivity {
    protected MapView mMapView;
    protected AMap mAMap;
    protected CustomTitle title;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_luxianpath);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mMapView = (MapView) findViewById(R.id.map);
        title = (CustomTitle) findViewById(R.id.ac_select_user_title);
        title.setTitle("查看路线");
        // The MapView has to receive onCreate before getMap is used.
        mMapView.onCreate(savedInstanceState);
        mAMap = mMapView.getMap();
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        // A point is null when either of its strings is empty or missing; that point then gets no
        // marker.
        LatLng start = toLatLng(bundle.getString("youkuweidu"), bundle.getString("youkujingdu"));
        LatLng end = toLatLng(bundle.getString("dizhiweidu"), bundle.getString("dizhijingdu"));
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        if (start != null) {
            mAMap.addMarker(new MarkerOptions().position(start).title(bundle.getString("qidian")));
            builder.include(start);
        }
        if (end != null) {
            mAMap.addMarker(new MarkerOptions().position(end).title(bundle.getString("zhongdian")).snippet(endSnippet(bundle)));
            builder.include(end);
        }
        // The line and the camera move need both points. With only one, its marker is drawn but
        // the camera keeps its default view.
        if (start != null && end != null) {
            mAMap.addPolyline(new PolylineOptions().add(start, end).width(18));
            // 15 is the padding in pixels around the bounds that hold both points.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 15));
        }
    }

    /**
     * 终点标记的说明，查看路线时没有
     */
    protected String endSnippet(Bundle bundle) {
        return null;
    }

    private LatLng toLatLng(String weidu, String jingdu) {
        if (TextUtils.isEmpty(weidu) || TextUtils.isEmpty(jingdu)) {
            return null;
        }
        // Latitude comes first in LatLng. Double.parseDouble throws NumberFormatException for text
        // that is not a number.
        return new LatLng(Double.parseDouble(weidu), Double.parseDouble(jingdu));
    }

    @Override
    protected void initListener() {
        title.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
    }
}
