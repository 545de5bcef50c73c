/*
 * Shows the signed-in user's movement for one day on an AMap map. initData puts today's date into
 * textTime and calls getData, which posts the user id and that date, then splits the returned
 * entries by visit flag. For entries flagged "0" (tracks), the points are copied into tempList and
 * their distance is summed into sum; addPolylineInPlayGround then draws and empties tempList, and
 * time() marks the last point. Entries with any other flag are visits, which showAmap draws as
 * named markers. textTime is the single source of the request date, so each path that changes the
 * date writes it there before getData runs.
 */
package com.ixbero.shihua.activity.pcenter.maptrack;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.DatePicker;
import android.widget.RelativeLayout;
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
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.DataListedBean;
import com.ixbero.shihua.bean.GetAmapPath;
import com.ixbero.shihua.bean.KeHuJLPath;
import com.ixbero.shihua.helper.ActivitySign;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Random;

//我的足迹

public class MyZuJiActivity extends BaseActivity {
    /**
     * latgitude and longitude hold the last visit drawn by showAmap; latgitude1 and longitude1 are
     * left by getData at the last point of the latest track entry, and time() centres the camera
     * on them.
     */
    private double latgitude, longitude, latgitude0, longitude0, latgitude1, longitude1;

    // mapView 显示我的足迹和轨迹
    private MapView mMapView;
    private AMap mAMap;

    private CustomTitle title;
    private Polyline mPolyline;

    /**
     * time1 is the record time of that same last track point; kukejingli is the user id sent as
     * manager_id; managerID is only set from a MANAGERPATH result.
     */
    private String time0, time1, managerID, kukejingli, title1;

    /**
     * Data list of the latest TAKEMANAGERTRACK response, replaced on each success.
     */
    private List<GetAmapPath.DataBean> getAmapPath = new ArrayList<>();

    private List<KeHuJLPath.DataBean> keHuJLPaths = new ArrayList<>();
    /**
     * Points of the track entry being processed; getData resets it to an empty list before each
     * request and fills it, and time() reads it afterwards.
     */
    private List<GetAmapPath.DataBean.LocationsArrayBean> locationsArrayBeen = new ArrayList<>();
    /**
     * Filled by getData from one track entry and emptied by addPolylineInPlayGround after drawing,
     * so each track entry becomes its own polyline.
     */
    private List<GetAmapPath.DataBean.LocationsArrayBean> tempList = new ArrayList<>();//轨迹

    /**
     * Points of the latest visit entry, read by showAmap, which skips blank coordinates.
     */
    private List<GetAmapPath.DataBean.LocationsArrayBean> visitList = new ArrayList<>();//定位

    private Marker marker;
    /**
     * total is the formatted track length, such as "850.20米" or "1.23千米"; timeNow is the date
     * string sent as time.
     */
    private String total, timeNow, pathTime;
    private double betweenDis, total1;
    private DecimalFormat df;
    private RelativeLayout layoutKHJL, layoutTime;
    private TextView textKHJL, textTime, showJL;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_show_map_path);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mMapView = (MapView) findViewById(R.id.map);
        layoutKHJL = (RelativeLayout) findViewById(R.id.ac_kehujingli_rl);
        // The account-manager row stays hidden on this screen; only the date row is used.
        layoutKHJL.setVisibility(View.GONE);
        textKHJL = (TextView) findViewById(R.id.tv_kehujingli);
        layoutTime = (RelativeLayout) findViewById(R.id.ac_shijian_rl);
        textTime = (TextView) findViewById(R.id.tv_shijian);

        title = (CustomTitle) findViewById(R.id.ac_select_user_title);
        title.setTitle("我的足迹");

        // 此方法必须重写
        mMapView.onCreate(savedInstanceState);
        // Must run after mMapView.onCreate, because the map object is taken from the created view.
        init();
    }

    /**
     * 初始化AMap对象
     */
    private void init() {
        if (mAMap == null) {
            mAMap = mMapView.getMap();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 此方法必须重写
        mMapView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 此方法必须重写
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // 此方法必须重写
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // 此方法必须重写
        mMapView.onDestroy();
    }


    /**
     * 绘制轨迹折线
     */
    private void addPolylineInPlayGround() {
        // Points come from tempList, which getData has just filled with one track entry.
        List<LatLng> list = readLatLngs();
        List<Integer> colorList = new ArrayList<Integer>();
        List<BitmapDescriptor> textureList = new ArrayList<BitmapDescriptor>();

        int[] colors = new int[3];
        colors[0] = Color.argb(255, 0, 255, 0);    //green
        colors[1] = Color.argb(255, 255, 255, 0);  //yellow
        colors[2] = Color.argb(255, 255, 0, 0);    //red

        List<BitmapDescriptor> bitmapDescriptors = new ArrayList<BitmapDescriptor>();
        bitmapDescriptors.add(BitmapDescriptorFactory.fromResource(R.drawable.custtexture));

        List<Integer> index = new ArrayList<Integer>();
        index.add(0);
        index.add(1);
        index.add(2);

        Random random = new Random();
        for (int j = 0; j < list.size(); j++) {
            int currentindex = random.nextInt(3);
            colorList.add(colors[currentindex]);
            textureList.add(bitmapDescriptors.get(0));
        }

        // The polyline uses the custtexture bitmap as its texture, a gradient and width 18; it is
        // added even for an empty list, since the size check comes after.
        mPolyline = mAMap.addPolyline(new PolylineOptions()
                .setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture))
                .addAll(list)
                .useGradient(true)
                .width(18));
        /**
         * 定位聚焦
         */

        if (list.size() <= 0) {
            // With no points there are no bounds to build, so the camera is left where it is.
            return;
        }
        // 构造 LatLngBounds
        LatLngBounds.Builder builder = new LatLngBounds.Builder();

        for (int i = 0; i < list.size(); i++) {
            builder.include(list.get(i));
        }
        // The bounds span every point of this track, so the camera fits the whole route; time()
        // then moves the camera to the last point at zoom 18 on the same pass.
        LatLngBounds bounds = builder.build();
        // 四周留出15个像素的边距
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(bounds, 15));
        // Emptying tempList here keeps the next track entry from redrawing this one's points.
        tempList.removeAll(tempList);
    }

    @Override
    protected void initData() {
        /**
         * 获取个人信息
         */
        if (SHApplication.getInstance().getUser_2().getUser_id() != null) {
            kukejingli = SHApplication.getInstance().getUser_2().getUser_id();
        }

        // The date must be in textTime before getData, because getData reads the request date from
        // that view, not from timeNow.
        timeNow = TimeUtils.getCurrentDate();
        textTime.setText(timeNow);
        getData();
    }

    @Override
    protected void initListener() {
        title.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layoutTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MyZuJiActivity.this, ShowPathListActivity.class);
                intent.putExtra("managerid", kukejingli);
                // The result comes back in onActivityResult under request code DATA.
                startActivityForResult(intent, ActivitySign.Result.DATA);


            }
        });

    }

    /**
     * Builds a date picker that opens on today and allows no later day. On confirm it writes the
     * date as year-month-day without zero padding, raising DatePicker's zero-based month by one,
     * so month index 2 and day 5 end in "-3-5". It then calls getData, but getData rereads
     * textTime, so the picked date only reaches the request when textview is textTime.
     */
    private void showDateDialog(final TextView textview) {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int monthOfYear = calendar.get(Calendar.MONTH);
        int dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH);

        View view = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);

        datePicker.init(year, monthOfYear, dayOfMonth, null);
        datePicker.setMaxDate(System.currentTimeMillis());
        new AlertDialog.Builder(this)
                .setTitle("选择日期")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        textview.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1)
                                + "-" + datePicker.getDayOfMonth());
                        timeNow = datePicker.getYear() + "-" + (datePicker.getMonth() + 1)
                                + "-" + datePicker.getDayOfMonth();
                        getData();
                    }
                })
                .show();
    }

    /**
     * Converts tempList's string coordinates into map points in order; unlike showAmap there is no
     * blank check, and Double.parseDouble throws NumberFormatException on a blank or non-numeric
     * value.
     */
    private List<LatLng> readLatLngs() {
        List<LatLng> points = new ArrayList<LatLng>();
        for (int i = 0; i < tempList.size(); i++) {
            points.add(new LatLng(Double.parseDouble(tempList.get(i).getLatitude()), Double.parseDouble(tempList.get(i).getLongitude())));
        }
        return points;
    }

    private void getData() {
        // sum is reset only here, once per request, so when a response holds several track
        // entries, each later total includes the distance of the earlier ones.
        sum = 0;
        timeNow = textTime.getText().toString().trim();
        // Clearing removes the previous date's polylines and markers before the new ones are
        // drawn.
        mAMap.clear();
        locationsArrayBeen = new ArrayList<>();
        visitList = new ArrayList<>();

        HashMap<String, Object> params = new HashMap<>();
        params.put("manager_id", kukejingli);
        params.put("time", timeNow);
        okHttpHelper.post(Contants.API.TAKEMANAGERTRACK, params, new SpotsCallback<GetAmapPath>(this) {
            @Override
            public void onSuccess(String response, GetAmapPath getAmapPaths) throws IOException {
                getAmapPath = getAmapPaths.getData();
                if (getAmapPath == null || getAmapPath.size() == 0) {
                    Toast.makeText(MyZuJiActivity.this, "暂时没有移动轨迹可绘制", Toast.LENGTH_SHORT).show();
                }
                if (getAmapPath != null && getAmapPath.size() > 0) {
                    for (int j = 0; j < getAmapPath.size(); j++) {
                        // Entries are handled in response order; flag "0" marks a track, and any
                        // other flag marks a set of visits.
                        if (getAmapPath.get(j).getVisit_flag().equals("0")) {
                            locationsArrayBeen = getAmapPath.get(j).getLocations_array();
                            if (locationsArrayBeen == null) {
                                // A null location list is swapped for an empty one, so the size
                                // checks below and time() see no points.
                                locationsArrayBeen = new ArrayList<>();
                            }
                            if (locationsArrayBeen != null && locationsArrayBeen.size() > 0) {
                                for (int i = 0; i < locationsArrayBeen.size(); i++) {
                                    tempList.add(locationsArrayBeen.get(i));

                                    // The first point is reread on every pass, while the point-i
                                    // values end the loop holding the last point, which time()
                                    // uses for its title and camera.
                                    latgitude0 = Double.parseDouble(locationsArrayBeen.get(0).getLatitude());
                                    longitude0 = Double.parseDouble(locationsArrayBeen.get(0).getLongitude());
                                    time0 = locationsArrayBeen.get(0).getRecord_time();

                                    latgitude1 = Double.parseDouble(locationsArrayBeen.get(i).getLatitude());
                                    longitude1 = Double.parseDouble(locationsArrayBeen.get(i).getLongitude());
                                    time1 = locationsArrayBeen.get(i).getRecord_time();

                                    // A distance needs a previous point, so the first point adds
                                    // nothing; for points A, B and C the sum is AB plus BC, in
                                    // metres.
                                    if (i >= 1) {
                                        // 累加相邻两点之间的距离
                                        LatLng onePoint = new LatLng(Double.valueOf(locationsArrayBeen.get(i - 1).getLatitude()), Double.valueOf(locationsArrayBeen.get(i - 1).getLongitude()));
                                        LatLng twoPoint = new LatLng(Double.valueOf(locationsArrayBeen.get(i).getLatitude()), Double.valueOf(locationsArrayBeen.get(i).getLongitude()));
                                        betweenDis = AMapUtils.calculateLineDistance(onePoint, twoPoint);
                                        sum = sum + betweenDis;
                                    }
                                    LogU.e(".getLatitude()============" + i, locationsArrayBeen.get(i).getLatitude());
                                    LogU.e(".getLongitude()===========", locationsArrayBeen.get(i).getLongitude());
                                    LogU.e("betweenDis============", "" + sum);
                                }
                            }
                            df = new DecimalFormat("######0.00");
                            total1 = sum;
                            // Lengths of 1000 m or more switch to kilometres: sum 1234.567 gives
                            // df.format(1.234567), so "1.23千米"; sum 850.2 gives "850.20米".
                            if (total1 >= 1000) {
                                total = df.format(sum / 1000) + "千米";
                            } else {
                                total = df.format(sum) + "米";
                            }
                            // Each entry draws only its own kind of data: a track entry draws its
                            // polyline and time marker, a visit entry its customer markers.
                            addPolylineInPlayGround();
                            time();
                        } else {
                            // A visit entry replaces visitList, so showAmap draws only this
                            // entry's points.
                            visitList = getAmapPath.get(j).getLocations_array();
                            if (visitList != null && visitList.size() > 0) {
                                for (int i = 0; i < visitList.size(); i++) {
                                    LogU.e(".getLatitude()======定位======" + i, visitList.get(i).getLatitude());
                                    LogU.e(".getLongitude()======定位=====", visitList.get(i).getLongitude());
                                }
                                showAmap();
                            }
                        }
                    }
                }
                // After the loop this logs the size of the last track entry, or 0 when none came
                // back, since getData reset the list.
                LogU.e("locationsArrayBeen.size----------->", "" + locationsArrayBeen.size());
            }
        });
    }

    /**
     * Running distance in metres, summed from AMapUtils.calculateLineDistance.
     */
    double sum = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A MANAGERPATH result sets the manager name and id; nothing shown here reloads the map on
        // it.
        if (requestCode == ActivitySign.Result.MANAGERPATH && resultCode == RESULT_OK) {
            KeHuJLPath.DataBean manager_list = (KeHuJLPath.DataBean) data.getExtras().get("manager_list");
            textKHJL.setText(manager_list.getManager_name());
            managerID = manager_list.getManager_id();
        } else if (requestCode == ActivitySign.Result.DATA && resultCode == RESULT_OK) {
            // The chosen record's time becomes the new date in textTime, and getData picks it up
            // from there.
            DataListedBean.DataBean datalist = (DataListedBean.DataBean) data.getExtras().get("datalist");
            textTime.setText(datalist.getRecord_time());
            getData();
        }
    }

    private void showAmap() {

        // Each usable visit gets a marker titled with its customer name and the dian_dian icon.
        int k = visitList.size();
        LatLng first = null;
        for (int j = 0; j < k; j++) {
            // A visit with a blank coordinate is skipped; later visits still get markers.
            if (visitList.get(j).getLatitude().equals("") || visitList.get(j).getLongitude().equals("")) {
                continue;
            }
            latgitude = Double.parseDouble(visitList.get(j).getLatitude());
            longitude = Double.parseDouble(visitList.get(j).getLongitude());
            title1 = visitList.get(j).getCustomer_name();
            LatLng self = new LatLng(latgitude, longitude);
            // first is taken from the earliest visit that has coordinates, so a skipped blank
            // entry never becomes the camera target.
            if (first == null) {
                first = self;
            }
            Marker marker = mAMap.addMarker(new MarkerOptions()
                    .draggable(true)
                    .icon(BitmapDescriptorFactory.fromResource(R.mipmap.dian_dian))
                    .title(title1)
                    .position(self));
            // Every pass recentres on the first drawn visit at zoom 18, whichever marker was just
            // added.
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 18));
            // The info window is opened right away, so the customer name shows without a tap.
            if (!marker.isInfoWindowShown()) {
                marker.showInfoWindow();
            }
        }
    }

    private void time() {
        LatLng self = null;
        // The loop keeps only the last parsed point; an empty list leaves self null, and nothing
        // is drawn.
        int k = locationsArrayBeen.size();
        for (int j = 0; j < k; j++) {
            self = new LatLng(Double.parseDouble(locationsArrayBeen.get(j).getLatitude()), Double.parseDouble(locationsArrayBeen.get(j).getLongitude()));
        }
        if (self == null) {
            return;
        }

        // 只在最后一个轨迹点上标注时间
        Marker marker = mAMap.addMarker(new MarkerOptions()
                .draggable(true)
                .icon(BitmapDescriptorFactory.fromResource(R.mipmap.dian))
                .title("时间：" + time1)
                .position(self));
        // Centres at zoom 18 on latgitude1 and longitude1, which getData left at this same last
        // point.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latgitude1, longitude1), 18));
        if (!marker.isInfoWindowShown()) {
            marker.showInfoWindow();
        }
    }
}
