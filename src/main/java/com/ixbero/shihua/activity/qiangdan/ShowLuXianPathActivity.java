/*
 * Shows one order's driving track on an AMap map and redraws it every 15 seconds. initData reads
 * the order id and calls getData. getData clears the map and posts the id to the track endpoint.
 * For each returned data entry it buffers the points in tempList, sums the distance between
 * consecutive points, draws them as a textured polyline and adds a time marker on the last point.
 * getData needs mAMap, so initView, which calls init, must run first. The repeating timer is
 * cancelled in onDestroy, and the MapView lifecycle calls are forwarded from the activity's own.
 */
package com.ixbero.shihua.activity.qiangdan;

import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMap;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.MapView;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.LatLngBounds;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.maps.model.Polyline;
import com.amap.api.maps.model.PolylineOptions;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.bean.GetAmapPath;
import com.ixbero.shihua.bean.KeHuJLPath;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

/**
 * 查看路线图
 */
public class ShowLuXianPathActivity extends BaseActivity {

    /**
     * The map view whose lifecycle calls this activity forwards; mAMap is taken from it once, in
     * init.
     */
    private MapView mMapView;
    private AMap mAMap;
    private Polyline mPolyline;
    private CustomTitle title;
    /**
     * Entries from the latest response, replaced on each successful refresh.
     */
    private List<GetAmapPath.DataBean> getAmapPath = new ArrayList<>();
    private String managerID, pathTime, orderID, total, title1, orderId;
    private List<KeHuJLPath.DataBean> keHuJLPaths = new ArrayList<>();
    /**
     * Points of the entry being processed; after getData's loop it holds the last entry's points,
     * which time() uses for the end marker.
     */
    private List<GetAmapPath.DataBean.LocationsArrayBean> locationsArrayBeen = new ArrayList<>();
    /**
     * Point buffer for one entry: getData fills it, readLatLngs converts it, and
     * addPolylineInPlayGround empties it so the next entry starts from nothing.
     */
    private List<GetAmapPath.DataBean.LocationsArrayBean> tempList = new ArrayList<>();
    private List<GetAmapPath.DataBean.LocationsArrayBean> visitList = new ArrayList<>();
    /**
     * Total meters over all entries of one response; getData resets it first, so refreshes do not
     * add up.
     */
    double sum = 0;
    private TextView showJL;
    /**
     * latgitude1/longitude1 end as the last point processed in getData, which time() centers the
     * camera on.
     */
    private double latgitude, longitude, latgitude0, longitude0, latgitude1, longitude1;
    private double betweenDis, total1;

    private DecimalFormat df;
    /**
     * time1 is the record time of the last processed point and becomes the end marker's title.
     */
    private String time1, time0;

    /*当第一次计时结束后，继续计时*/
    private CountDownTimer timer = new CountDownTimer(15000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {

        }

        // Fetches again and restarts this timer; with the empty onTick, the 15000 ms countdown
        // acts as a repeating refresh until oncancel stops it.
        @Override
        public void onFinish() {
            getData(orderId);
            timer.start();
        }
    };

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_luxianpath);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mMapView = (MapView) findViewById(R.id.map);
        title = (CustomTitle) findViewById(R.id.ac_select_user_title);
        title.setTitle("查看轨迹");
        // Forwarded so the MapView can create its map before init reads the AMap from it.
        mMapView.onCreate(savedInstanceState);// 此方法必须重写
        init();
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        // Keeps a single AMap instance if init runs again.
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    /**
     * 方法必须重写
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        // Stops the refresh; otherwise onFinish would keep calling getData, and with it
        // mAMap.clear, after the map view is destroyed.
        oncancel();
    }

    /**
     * Lets the user pick a day no later than today, starting at today, and on confirm writes it to
     * textView and pathTime.
     */
    private void showDateDialog(final TextView textView) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        //加载日期View
        View mDateView = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) mDateView.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year, month, day, null);
        datePicker.setMaxDate(System.currentTimeMillis());
        new AlertDialog.Builder(this).setTitle("选择日期")
                .setView(mDateView)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // DatePicker months are zero-based, hence the +1; there is no zero
                        // padding, so the fifth day of the first month reads as year-1-5.
                        textView.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                        pathTime = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                    }
                })
                .show();
    }


    /**
     * Draws the points buffered in tempList as one polyline with the custtexture image, gradient
     * on and width 18, then fits the camera to them.
     */
    private void addPolylineInPlayGround() {
        List<LatLng> list = readLatLngs();
        List<Integer> colorList = new ArrayList<Integer>();
        List<BitmapDescriptor> textureList = new ArrayList<BitmapDescriptor>();

        int[] colors = new int[]{Color.argb(255, 0, 255, 0),
                Color.argb(255, 255, 255, 0),
                Color.argb(255, 255, 0, 0)
        };

        List<BitmapDescriptor> bitmapDescriptors = new ArrayList<BitmapDescriptor>();
        BitmapDescriptor ts1 = BitmapDescriptorFactory
                .fromResource(R.drawable.custtexture);
        bitmapDescriptors.add(ts1);

        List<Integer> indexs = new ArrayList<Integer>();
        indexs.add(Integer.valueOf(0));
        indexs.add(Integer.valueOf(1));
        indexs.add(Integer.valueOf(2));

        BitmapDescriptor pt = bitmapDescriptors.get(0);
        Random random = new Random();
        for (int i = 0; i < list.size(); i++) {
            // 生成随机数
            int index = random.nextInt(3);

            colorList.add(colors[index]);
            textureList.add(pt);
        }
        // The polyline is added before the empty check, so an entry without points still adds an
        // empty polyline.
        mPolyline = mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture))
                .addAll(list).useGradient(true)
                .width(18));
        // With no points there are no bounds to build, so the camera is left alone.
        if (list.size() <= 0) {
            return;
        }
        LatLngBounds.Builder builder = new LatLngBounds.Builder();
        for (int i = 0; i < list.size(); i++) {
            builder.include(list.get(i));
        }
        // 15 is the padding passed with the bounds to newLatLngBounds.
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 15));
        /*为了防止下次请求到的数据，将之前的数据清除掉*/
        tempList.removeAll(tempList);
    }

    @Override
    protected void initData() {
        /*获取上一个界面的传过来的值*/
        Bundle bundle = getIntent().getExtras();
        // Expects the starting intent to carry extras with "order_id"; getData uses mAMap, so
        // initView must have run before this.
        orderId = bundle.getString("order_id");
        getData(orderId);
        // The first fetch happens at once; the timer then refetches every 15 seconds.
        timer.start();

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

    private List<LatLng> readLatLngs() {
        List<LatLng> list = new ArrayList<LatLng>();
        for (int i = 0; i < tempList.size(); i++) {
            // Coordinates arrive as strings; Double.parseDouble throws on null, on an empty string
            // and on non-numeric text.
            list.add(new LatLng(Double.parseDouble(tempList.get(i).getLatitude()),
                    Double.parseDouble(tempList.get(i).getLongitude())));
        }
        return list;
    }

    public void setUpMap(List<LatLng> list) {
        if (list.size() > 1) {
            PolylineOptions polylineOptions = new PolylineOptions();
            for (int i = 0; i < list.size(); i++) {
                polylineOptions.add(list.get(i));
            }
            polylineOptions.width(100).geodesic(true).color(
                    Color.RED);
            mAMap.addPolyline(polylineOptions);
        } else {
            Toast.makeText(this, "没有移动轨迹", Toast.LENGTH_SHORT).show();
        }
    }

    /*请求地图数据，拿到经纬度，返回来进行绘制*/
    private void getData(String orderId) {
        sum = 0;
        // Clearing removes the previous response's polylines and markers, so each refresh redraws
        // from scratch.
        mAMap.clear();
        HashMap<String, Object> keHuJlMap = new HashMap<>();
        keHuJlMap.put("order_id", orderId);
        okHttpHelper.post(Contants.API.GETDRIVERTRACK, keHuJlMap, new SpotsCallback<GetAmapPath>(this) {
            @Override
            public void onSuccess(String response, GetAmapPath getAmapPataBean) throws IOException {
                getAmapPath = getAmapPataBean.getData();
                // An empty or missing result only shows a toast, and the map stays cleared.
                if (getAmapPath == null || getAmapPath.size() == 0) {
                    Toast.makeText(ShowLuXianPathActivity.this, "暂时没有移动轨迹可绘制", Toast.LENGTH_SHORT).show();
                }
                if (getAmapPath != null && getAmapPath.size() > 0) {
                    for (int i = 0; i < getAmapPath.size(); i++) {
                        locationsArrayBeen = getAmapPath.get(i).getLocations_array();
                        if (locationsArrayBeen != null && locationsArrayBeen.size() > 0) {
                            for (int j = 0; j < locationsArrayBeen.size(); j++) {
                                tempList.add(locationsArrayBeen.get(j));
                                // These always read index 0, so latgitude0/longitude0/time0 hold
                                // the entry's first point whatever j is.
                                latgitude0 = Double.parseDouble(locationsArrayBeen.get(0).getLatitude());
                                longitude0 = Double.parseDouble(locationsArrayBeen.get(0).getLongitude());
                                time0 = locationsArrayBeen.get(0).getRecord_time();


                                latgitude1 = Double.parseDouble(locationsArrayBeen.get(j).getLatitude());
                                longitude1 = Double.parseDouble(locationsArrayBeen.get(j).getLongitude());
                                time1 = locationsArrayBeen.get(j).getRecord_time();

                                // A distance needs a previous point, so index 0 adds nothing; for
                                // points A, B and C, sum gains AB and then BC. No distance is
                                // added across the gap between two entries.
                                if (j >= 1) {
                                    LatLng latLng1 = new LatLng(Double.valueOf(locationsArrayBeen.get(j - 1).getLatitude()),
                                            Double.valueOf(locationsArrayBeen.get(j - 1).getLongitude()));
                                    LatLng latLng2 = new LatLng(Double.valueOf(locationsArrayBeen.get(j).getLatitude()),
                                            Double.valueOf(locationsArrayBeen.get(j).getLongitude()));

                                    // calculateLineDistance gives the straight-line distance in
                                    // meters.
                                    betweenDis = AMapUtils.calculateLineDistance(latLng1, latLng2);
                                    sum += betweenDis;

                                }

                            }
                        }

                        // total is recomputed after each entry, so it is a running total. For
                        // example, sum 1234 is at least 1000 and gives "1.23千米", while 850 gives
                        // "850.00米"; the pattern always keeps two decimals.
                        df = new DecimalFormat("######0.00");
                        total1 = sum;
                        if (total1 >= 1000) {
                            total = df.format(sum / 1000) + "千米";
                        } else {
                            total = df.format(sum) + "米";
                        }

                        // Drawing runs once per entry and each call empties tempList, so every
                        // entry becomes its own polyline and is never joined to the next.
                        addPolylineInPlayGround();
                        time();
                    }
                }
                // Logs the point count of the last entry processed, or 0 when its list is null.
                LogU.e("locationsArrayBeen.size----------->", "" + (locationsArrayBeen == null ? 0 : locationsArrayBeen.size()));
            }

        });
    }

    /*显示标记点，遇到经纬度为空的点时停止*/
    private void showAmap() {

        // The loop condition stops at the first entry whose latitude or longitude is an empty
        // string, so later entries get no marker even if they are valid.
        for (int i = 0; i < visitList.size()
                && !visitList.get(i).getLatitude().equals("")
                && !visitList.get(i).getLongitude().equals(""); i++) {
            latgitude = Double.parseDouble(visitList.get(i).getLatitude());
            longitude = Double.parseDouble(visitList.get(i).getLongitude());
            title1 = visitList.get(i).getCustomer_name();
            LatLng gps84ToGcj02 = new LatLng(latgitude, longitude);
            // Each marker uses the dian_dian icon with the customer name as its title, and on
            // every pass the camera is re-centered on the first entry at zoom 18.
            Marker marker = mAMap.addMarker(new MarkerOptions()
                    .draggable(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.dian_dian))
                    .title(title1)
                    .position(gps84ToGcj02));

            /*调整地图中画面移动到屏幕中间*/
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(Double.parseDouble(visitList.get(0).getLatitude()), Double.parseDouble(visitList.get(0).getLongitude())), 18));
            if (!marker.isInfoWindowShown()) {
                marker.showInfoWindow();
            }
        }
    }

    /*在最后一个定位点添加显示时间的标记*/
    private void time() {

        // There is nothing to mark when the last processed entry has no points.
        if (locationsArrayBeen == null || locationsArrayBeen.isEmpty()) {
            return;
        }
        LatLng gps84ToGcj02 = null;
        // The loop leaves gps84ToGcj02 at the entry's last point.
        for(int i = 0;i < locationsArrayBeen.size();i++){
            gps84ToGcj02 = new LatLng(Double.parseDouble(locationsArrayBeen.get(i).getLatitude()),
                    Double.parseDouble(locationsArrayBeen.get(i).getLongitude()));
        }

        // The title uses time1, the record time of that same point as set in getData's loop.
        Marker marker = mAMap.addMarker(new MarkerOptions()
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.dian))
                .title("时间：" + time1)
                .position(gps84ToGcj02));


        /*调整地图中画面移动到屏幕中间*/
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latgitude1, longitude1), 18));
        // Before this, the camera centers at zoom 18 on latgitude1/longitude1, the same last
        // point; the info window is opened only if it is not already showing.
        if (marker.isInfoWindowShown()) {
            return;
        } else {
            marker.showInfoWindow();
        }
    }

    //停止定时刷新
    public void oncancel(){
        // Called from onDestroy; cancelling drops the pending onFinish, which would otherwise
        // restart the timer.
        timer.cancel();
    }

}
