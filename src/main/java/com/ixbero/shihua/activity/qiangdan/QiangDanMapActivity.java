/*
 * Shows a map that centers on the device's location and draws grab-order entries as markers around
 * wherever the user has moved the map. When a camera move ends, the new center is stored and a
 * three-second CountDownTimer is restarted. When the timer finishes, getData posts that center to
 * the order-list endpoint, and the success callback replaces dataBeanList and calls addMarker to
 * redraw. Tapping a marker opens a bottom dialog built from the order object stored on that
 * marker, and its details link starts QiangDanDetailsActivity. The timer is cancelled on the title
 * back button, the back key path and onDestroy, so no fetch fires after the screen closes.
 */
package com.ixbero.shihua.activity.qiangdan;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.LocationSource;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.bean.QiangDanListForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

/**
 * 在地图上显示抢单的位置，以及地图跟随移动而改变数据
 */
public class QiangDanMapActivity extends BaseActivity implements LocationSource, AMapLocationListener, AMap.OnCameraChangeListener{
    private static final String TAG = QiangDanMapActivity.class.getSimpleName();

    @ViewInject(R.id.title_qiangdan)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.map_qiangdan)
    private MapView mapView;

    /**
     * Holds the last successful fix; it is written only in onLocationChanged.
     */
    private double latgitude;
    private double longitude;
    private AMap aMap;

    private OnLocationChangedListener mListener;
    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * Holds the map center as strings. onCameraChangeFinish captures it and the timer reads it
     * when it fires, so the request uses the center from the last move, not the first.
     */
    private String jingdu;
    private String weidu;
    private String title;
    private LatLng latLng;
    private Marker marker;
    /**
     * Holds the orders from the latest successful response; each response replaces the whole list
     * rather than merging into it.
     */
    private List<QiangDanListForm.DataBean> dataBeanList = new ArrayList<>();
    /**
     * Holds the markers currently drawn, so addMarker can remove them before it draws the next
     * set.
     */
    private List<Marker> markerList = new ArrayList<>();

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.map_qiangdan);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("抢单");
        // The MapView must receive the saved state before the map is used, so this call runs
        // before initMap.
        mapView.onCreate(savedInstanceState);
        initMap();
    }

    /**
     * 初始化地图 以及地图中的相关数据，也就是定位的显示，地图缩放的设置
     */
    private void initMap() {
        aMap = mapView.getMap();
        // This listener drives data loading; without it onCameraChangeFinish never fires and no
        // orders are fetched.
        aMap.setOnCameraChangeListener(QiangDanMapActivity.this);

        // Setting the location source and enabling my-location makes the map call activate, which
        // starts the location client.
        aMap.setLocationSource(this);//设置定位监听
        aMap.getUiSettings().setMyLocationButtonEnabled(true);//显示默认的定位按钮
        aMap.setMyLocationEnabled(true);//可触发定位并显示当前位置
        // The map starts at zoom level 8. The order query sends only the center and a fixed
        // radius, never the zoom.
        aMap.moveCamera(CameraUpdateFactory.zoomTo(8));
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {//设置抢单页面返回按钮的点击事件监听
            @Override
            public void onClick(View view) {
                // Cancels a pending fetch before finishing. Unlike the back key, this button
                // closes the screen without opening IndexActivity.
                oncancel();
                finish();
            }
        });
    }

    /**
     * Each lifecycle override forwards its callback to the MapView, as the AMap MapView requires
     * of its host.
     */
    @Override
    public void onResume() {
        super.onResume();
        mapView.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
        mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        mapView.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
        // The null check is needed because deactivate may already have destroyed and cleared the
        // client.
        if (mlocationClient != null) {//关闭对服务的监听
            mlocationClient.onDestroy();
        }
        oncancel();
    }

    /**
     * 向地图上添加mark
     */
    private void addMarker() {
         // Old markers are removed first so that each response replaces the drawn set instead of
         // adding to it.
         for (Marker oldMarker : markerList) {
            oldMarker.remove();
         }
         markerList.clear();
         for (QiangDanListForm.DataBean dataBean : dataBeanList) {
            // Entries with a null or empty latitude are skipped and get no marker.
            if (dataBean.getAddr_latitude() != null && !dataBean.getAddr_latitude().equals("")) {
                LatLng position = new LatLng(Double.parseDouble(dataBean.getAddr_latitude()), Double.parseDouble(dataBean.getAddr_longitude()));

                MarkerOptions options = new MarkerOptions();
                options.position(position);
                options.title(dataBean.getCustomer_name());
                options.icon(BitmapDescriptorFactory.fromResource(R.mipmap.che));
                options.draggable(true);
                Marker addedMarker = aMap.addMarker(options);
                // The order object is attached to the marker so the click handler can read it back
                // without a lookup.
                addedMarker.setObject(dataBean);
                markerList.add(addedMarker);
         }
        }
        // The listener is set again on each call and replaces the previous one.
        aMap.setOnMarkerClickListener(new AMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                QiangDanListForm.DataBean dataBean = null;
                try {
                    // The cast reads back the object attached in the loop above. If it fails, the
                    // error is logged and the dialog receives null.
                    dataBean = (QiangDanListForm.DataBean) marker.getObject();
                } catch (Exception e) {
                    Log.d("异常原因", "dd" + e);
                }
                showDetailDialog(dataBean);
                // Returning true tells the map that the click has been handled.
                return true;
            }
        });
    }

    /**
     * 激活定位
     */
    @Override
    public void activate(OnLocationChangedListener listener) {
        mListener = listener;
        // Only one client is created; while one exists, a later activation just stores the new
        // listener.
        if (mlocationClient == null) {
            try {
                mlocationClient = new AMapLocationClient(this);
            } catch (Exception e) {
                // 定位服务不可用时不定位
                e.printStackTrace();
                // If the client cannot be built, no fix is requested and the map never gets a
                // location.
                return;
            }
            mLocationOption = new AMapLocationClientOption();
            //设置定位监听
            mlocationClient.setLocationListener(this);
            //设置为高精度定位模式
            mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
            //设置定位参数
            mlocationClient.setLocationOption(mLocationOption);
            //只定位一次
            mLocationOption.setOnceLocation(true);
            // The option is applied again after the once-location flag is set, so the client picks
            // up that flag and delivers a single fix.
            mlocationClient.setLocationOption(mLocationOption);//设置定位参数
            mlocationClient.startLocation();//开始定位
        }
    }

    /**
     * 停止定位
     */
    @Override
    public void deactivate() {
        // Clearing the listener makes onLocationChanged ignore any callback that arrives late.
        mListener = null;
        if (mlocationClient != null) {//关闭对服务的监听
            mlocationClient.stopLocation();
            mlocationClient.onDestroy();
        }
        // Nulling the client lets a later activate build a fresh one.
        mlocationClient = null;
    }

    /**
     * 定位监听
     */
    @Override
    public void onLocationChanged(AMapLocation amapLocation) {
        // Callbacks that arrive after deactivate, or without a location, are dropped.
        if (mListener != null && amapLocation != null) {
            // Only a successful fix is stored and passed to the map listener. A failure is logged
            // with its error code and message, and the map position is not updated.
            if (amapLocation != null && amapLocation.getErrorCode() == AMapLocation.LOCATION_SUCCESS) {
                longitude = amapLocation.getLongitude();
                latgitude = amapLocation.getLatitude();
                mListener.onLocationChanged(amapLocation);// 显示系统小蓝点
            } else {
                LogU.e("AmapErr", "定位失败," + amapLocation.getErrorCode() + ": " + amapLocation.getErrorInfo());
            }
        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {
        double jingdu = cameraPosition.target.longitude;
        double weidu = cameraPosition.target.latitude;

    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        LatLng target = cameraPosition.target;
        jingdu = String.valueOf(target.longitude);
        weidu = String.valueOf(target.latitude);

        // Cancelling and then starting restarts the three-second countdown, so a run of moves
        // leads to one fetch. For example, moves ending at 0 s and 2 s produce a single request at
        // 5 s that uses the center from the second move.
        timer.cancel();
        timer.start();
    }

    /*
       创建一个详情dialog当点击marker查看细节
       */
    private void showDetailDialog(final QiangDanListForm.DataBean dataBean) {
        // Each marker tap inflates a new dialog. It sits full-width at the bottom of the screen
        // and closes on back or on a touch outside it.
        View view = View.inflate(this, R.layout.dialog_qiangdan, null);
        Dialog mDialog = new Dialog(this, R.style.ActionSheetBottomDialogStyle);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        mDialog.setContentView(view);
        Window dialogWindow = mDialog.getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setAttributes(lp);
        mDialog.show();

        //控制dialog内容的点击事件
        TextView tvChexing = (TextView) view.findViewById(R.id.dialog_chexing);//车型
        TextView tvKuanhao = (TextView) view.findViewById(R.id.dialog_youpin);//汽油款号
        TextView tvYoukuname = (TextView) view.findViewById(R.id.qiangdan_youku_name);//油库名称
        TextView tvAddress = (TextView) view.findViewById(R.id.qiangdan_address);//送达地址
        TextView tvLiCheng = (TextView) view.findViewById(R.id.qiangdan_price_km);//里程和价格
        TextView tvTiyouTime = (TextView) view.findViewById(R.id.qiangdan_tiyou_time);//提油时间
        TextView tvPubTime = (TextView) view.findViewById(R.id.qiangdan_time);//发布时间
        TextView tvChakanxq = (TextView) view.findViewById(R.id.dialog_chakanxiangqing);//查看详情

        // Each field is filled straight from the order, with its label and unit added as text.
        tvChexing.setText("需求车型：" + dataBean.getTanker_type());
        tvKuanhao.setText(dataBean.getOil_item_name() + "  " + dataBean.getTake_volume() + "吨");
        tvYoukuname.setText(dataBean.getTake_store_name());
        tvAddress.setText(dataBean.getDelivery_address());
        tvLiCheng.setText("预估距离：" + dataBean.getGuess_distance() + "公里  " + "预估费用：" + dataBean.getTrans_cost() + "元");
        tvTiyouTime.setText("预计提油时间：" + dataBean.getSchdule_time());
        tvPubTime.setText(dataBean.getCreate_time());
        tvChakanxq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each order field goes into a separate extra under the keys below, rather than
                // passing the order object itself.
                Intent intent = new Intent(QiangDanMapActivity.this, QiangDanDetailsActivity.class);
                intent.putExtra("kehumingcheng", dataBean.getCustomer_name());
                intent.putExtra("goumaiyoupin", dataBean.getOil_item_name());
                intent.putExtra("tiyouliang", dataBean.getTake_volume());
                intent.putExtra("xuqiuchexing", dataBean.getTanker_type());
                intent.putExtra("yujitiyoushijian", dataBean.getSchdule_time());
                intent.putExtra("beizhu", dataBean.getRemark());
                intent.putExtra("kaishidizhi", dataBean.getTake_store_name());
                intent.putExtra("songdadizhi", dataBean.getDelivery_address());
                intent.putExtra("yugujuli", dataBean.getGuess_distance());
                intent.putExtra("yuguyunfei", dataBean.getTrans_cost());
                intent.putExtra("order_id", dataBean.getOrder_id());
                intent.putExtra("youkujingdu", dataBean.getStore_longitude());
                intent.putExtra("youkuweidu", dataBean.getStore_latitude());
                intent.putExtra("dizhijingdu", dataBean.getAddr_longitude());
                intent.putExtra("dizhiweidu", dataBean.getAddr_latitude());

                intent.putExtra("manager_name", dataBean.getManager_name());
                intent.putExtra("manager_phone", dataBean.getManager_phone());
                startActivity(intent);
            }
        });
    }

    /**
     * Fires once, three seconds after start. The one-second ticks do nothing, so the timer serves
     * only as a delay before getData.
     */
    private CountDownTimer timer = new CountDownTimer(3000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }
        @Override
        public void onFinish() {
            getData(jingdu, weidu);
        }
    };

    /**
     * Posts the center with radius "0" to the order-list endpoint. In this code, only the success
     * callback touches dataBeanList and the markers.
     */
    private void getData(String jingdu, String weidu) {

        HashMap<String, Object> params = new HashMap<>();
        params.put("centre_longitude", jingdu);
        params.put("centre_latitude", weidu);
        params.put("radius", "0");

        okHttpHelper.post(Contants.API.QIANGDANLIST, params, new SpotsCallback<QiangDanListForm>(this) {
            @Override
            public void onSuccess(String message, QiangDanListForm response) throws IOException {
                dataBeanList = response.getData();
                addMarker();
            }
        });
    }

    /**
     * Stops a pending fetch so that no request or marker redraw follows after the screen is left.
     */
    public void oncancel() {
        timer.cancel();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key opens IndexActivity rather than only closing this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回键的事件监听
            startActivitySingleIns();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回首页
     */
    private void startActivitySingleIns() {
        startActivity(new Intent(QiangDanMapActivity.this, IndexActivity.class));
        oncancel();
        finish();
    }
}
