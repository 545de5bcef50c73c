/*
 * Shows customers as markers on an AMap map. initView forwards the creation state to the MapView
 * and sets the map up at zoom 9. initData posts for the customer list, and its success callback
 * hands the list to showAmap, which drops a marker for each customer that has both coordinates and
 * moves the camera each time. The activity also registers itself as the map's location source, and
 * passes its resume, pause, save and destroy calls to the MapView so the map follows the
 * activity's lifecycle.
 */
package com.ixbero.shihua.activity.pcenter.maptrack;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.LatLonPoint;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.bean.KeHuFenBu;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.xutils.view.annotation.ViewInject;

public class KuHuFenBuActivity extends BaseActivity implements LocationSource,
        AMapLocationListener {


    @ViewInject(R.id.ac_select_user_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.map)
    private MapView mapView;
    /**
     * Obtained from the MapView in initMap and used by showAmap, so initMap has to run before the
     * response arrives.
     */
    private AMap aMap;

    private Bundle savedInstanceState;
    private List<KeHuFenBu.DataBean> kehufenbu =new ArrayList<>();
    private LatLonPoint centerpoint;
    private List<MarkerOptions> markerOptionses = new ArrayList<>();
    /**
     * These fields hold only the values of the customer most recently drawn; showAmap overwrites
     * them on every pass.
     */
    private double latgitude;
    private double longitude;
    private Marker marker;
    private LatLng latLng;
    private String title;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_kehufenbu);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("客户分布");
        // The MapView must receive onCreate before getMap is used in initMap.
        mapView.onCreate(savedInstanceState);
        initMap();

    }

    private void initMap() {
        aMap = mapView.getMap();
        aMap.setLocationSource(this);
        aMap.getUiSettings().setMyLocationButtonEnabled(true);
        // Turning on the my-location layer makes the map call activate on this activity, whose
        // empty body never feeds it a position.
        aMap.setMyLocationEnabled(true);
        aMap.moveCamera(CameraUpdateFactory.zoomTo(9));
    }

    // 获取客户分布 请求
    private void requestZiJinForm() {
        okHttpHelper.post(Contants.API.KEHUFENBU, null, new SpotsCallback<KeHuFenBu>(this) {
            @Override
            public void onSuccess(String response, KeHuFenBu httpsBean) throws IOException {
                // A null data field is swapped for an empty list, so the size call and showAmap's
                // loop run over nothing instead of failing.
                kehufenbu = httpsBean.getData() == null ? new ArrayList<KeHuFenBu.DataBean>() : httpsBean.getData();
                LogU.e("kehufenbu------>", "" + kehufenbu.size());
                if (kehufenbu.size() == 0 || kehufenbu == null) {
                    Toast.makeText(KuHuFenBuActivity.this, "暂时没有客户分布可绘制", Toast.LENGTH_SHORT).show();
                }
                showAmap();

            }
        });
    }

    // 在地图上根据客户分布，绘制对应的marker
    private void showAmap() {
        for (int i = 0; i < kehufenbu.size(); i++) {
            // A customer with an empty latitude or longitude is skipped and the toast shows. For
            // example, with 5 customers where index 2 is empty, 0, 1, 3 and 4 are drawn.
            if (kehufenbu.get(i).getLatitude().equals("") || kehufenbu.get(i).getLongitude().equals("")) {
                Toast.makeText(KuHuFenBuActivity.this, "部分客户经理的经纬度为空无法绘制", Toast.LENGTH_SHORT).show();
                continue;
            }
                // Coordinates arrive as strings; Double.parseDouble throws on any text that is not
                // a number.
                latgitude = Double.parseDouble( kehufenbu.get(i).getLatitude());
                longitude = Double.parseDouble(kehufenbu.get(i).getLongitude());
                title = kehufenbu.get(i).getCustomer_name();

                latLng = new LatLng(latgitude, longitude);
                marker = aMap.addMarker(new MarkerOptions().draggable(true)
                        .icon(BitmapDescriptorFactory.fromResource(R.mipmap.dian))
                        .title(title)
                        .position(latLng));
                // The camera jumps to each drawn marker at zoom 18, so after the loop it rests on
                // the last one drawn; with three drawable customers it ends on the third.
                aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(kehufenbu.get(i).getLatitude()), Double.parseDouble(kehufenbu.get(i).getLongitude())),18));
                if (!marker.isInfoWindowShown()) {
                    marker.showInfoWindow();
                }
            }

        // Returning false leaves marker clicks to the map's default handling.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                return false;
            }
        });

    }


    @Override
    protected void initData() {
        requestZiJinForm();
    }

    @Override
    protected void initListener() {

        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

    }

    /**
     * Both location-source hooks and onLocationChanged are empty, so no location is ever delivered
     * to the map.
     */
    @Override
    public void activate(OnLocationChangedListener onLocationChangedListener) {

    }

    @Override
    public void deactivate() {

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {

    }

    /**
     * 同步MapView生命周期
     */
    @Override
    public void onResume() {
        super.onResume();
        // Each lifecycle call is passed on after super, so the map view resumes, pauses, saves and
        // is destroyed along with the activity.
        mapView.onResume();
    }

    /**
     * 同步MapView生命周期
     */
    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    /**
     * 同步MapView生命周期
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mapView.onSaveInstanceState(outState);
    }

    /**
     * 同步MapView生命周期
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


}
