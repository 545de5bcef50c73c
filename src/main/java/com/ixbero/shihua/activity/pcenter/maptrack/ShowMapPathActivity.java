/*
 * Shows a chosen manager's movement for a chosen day on an AMap map. The manager row opens
 * ManagerListActivity and the date row opens ShowPathListActivity, both for a result;
 * onActivityResult stores the manager id, or for a picked day sets the date label and calls
 * getData. getData posts manager_id and the day, then walks the returned entries. An entry with
 * visit_flag "0" is drawn as a track line with its total distance and an end-time marker; any
 * other entry becomes customer markers. The lifecycle overrides pass each activity step on to the
 * MapView.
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
import com.ixbero.shihua.bean.DataListedBean;
import com.ixbero.shihua.bean.GetAmapPath;
import com.ixbero.shihua.bean.KeHuJLPath;
import com.ixbero.shihua.helper.ActivitySign;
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
 * 查看地图的轨迹
 */

public class ShowMapPathActivity extends BaseActivity
{

    private RelativeLayout layoutKHJL, layoutTime;

    private TextView textKHJL;

    private TextView textTime;

    private MapView mMapView;

    private AMap mAMap;

    private CustomTitle title;

    /**
     * Day sent as "time"; getData always reloads it from textTime before posting, so whatever was
     * stored here earlier is replaced by the label text.
     */
    private String pathTime;

    /**
     * Set only from the manager picker result and passed both to ShowPathListActivity and to the
     * track request; it stays null until a manager is chosen.
     */
    private String managerID;

    /**
     * 获得移动轨迹数据
     */

    private List<GetAmapPath.DataBean> getAmapPath = new ArrayList<>();
    /**
     * 客户经理数据
     */
    private List<KeHuJLPath.DataBean> keHuJLPaths = new ArrayList<>();

    /**
     * Location list of the latest visit_flag "0" entry; time() reads it after getData's loop to
     * place the end marker.
     */
    private List<GetAmapPath.DataBean.LocationsArrayBean> locationsArrayBeen = new ArrayList<>();

    /**
     * Points of the track being drawn: getData appends to it, and addPolylineInPlayGround turns it
     * into a line and then empties it, so separate tracks are not joined.
     */
    private List<GetAmapPath.DataBean.LocationsArrayBean> tempList = new ArrayList<GetAmapPath.DataBean.LocationsArrayBean>();

    /**
     * Visit points of the latest entry whose visit_flag is not "0", read by showAmap.
     */
    private List<GetAmapPath.DataBean.LocationsArrayBean> visitList = new ArrayList<GetAmapPath.DataBean.LocationsArrayBean>();

    private Polyline mPolyline;

    private double latgitude, longitude;

    private String title1;

    /**
     * Metres between two consecutive track points, from AMapUtils.calculateLineDistance.
     */
    private double betweenDis;

    private DecimalFormat df;

    private String total;

    private TextView showJL;

    /**
     * Running track length in metres. It is reset only at the start of getData, so when one
     * response holds several visit_flag "0" entries each shown total also includes the earlier
     * ones.
     */
    double sum = 0;

    /**
     * Record time of the last point of the latest track, left by getData's loop for the title of
     * time()'s marker.
     */
    private String time1;

    /**
     * After getData's loop the 0 pair holds the first point and the 1 pair the last point of the
     * latest track; time() centres the camera on the 1 pair.
     */
    private double latgitude0, longitude0, latgitude1, longitude1;

    private double total1;

    private String time0;

    @Override
    protected void initLayout(Bundle savedInstanceState)
    {
        setContentView(R.layout.activity_show_map_path);
    }

    @Override
    protected void initView(Bundle savedInstanceState)
    {
        mMapView = (MapView) this.findViewById(R.id.map);
        layoutKHJL = (RelativeLayout) this.findViewById(R.id.ac_kehujingli_rl);
        textKHJL = (TextView) this.findViewById(R.id.tv_kehujingli);
        layoutTime = (RelativeLayout) this.findViewById(R.id.ac_shijian_rl);
        textTime = (TextView) this.findViewById(R.id.tv_shijian);
        title = (CustomTitle) this.findViewById(R.id.ac_select_user_title);
        title.setTitle("查看轨迹");
        showJL = (TextView) this.findViewById(R.id.show_juli);

        // 在activity执行onCreate时执行mMapView.onCreate(savedInstanceState)，创建地图
        mMapView.onCreate(savedInstanceState);
        // 初始化地图控制器对象
        init();
    }

    @Override
    protected void initData()
    {

    }

    /**
     * 初始化AMap对象
     */
    private void init()
    {
        // Fetches the controller once; later calls keep the same AMap instance.
        if (mAMap == null)
        {
            mAMap = mMapView.getMap();
        }
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // Each lifecycle override forwards the same step to the map view so its state follows the
        // activity's.
        mMapView.onResume();
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        mMapView.onPause();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState)
    {
        super.onSaveInstanceState(outState);
        mMapView.onSaveInstanceState(outState);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        mMapView.onDestroy();
    }

    private void showDateDialog(final TextView textView)
    {
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);

        View view = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
        // Starts on the current day, and setMaxDate stops a future day from being picked.
        datePicker.init(year, month, day, null);
        datePicker.setMaxDate(System.currentTimeMillis());
        new AlertDialog.Builder(this)
                .setTitle("选择日期")
                .setView(view)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // DatePicker months count from 0, hence the +1. Parts are not zero-padded,
                        // so month index 2 and day 5 give year-3-5.
                        textView.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());
                        pathTime = datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth();
                        // getData reads the day from textTime, not from pathTime.
                        getData();
                    }
                }).show();
    }


    /**
     * 绘折线
     */
    private void addPolylineInPlayGround()
    {
        // Points come from tempList, which getData fills just before this call.
        List<LatLng> list = readLatLngs();
        List<Integer> colorList = new ArrayList<Integer>();
        List<BitmapDescriptor> bitmapDescriptors = new ArrayList<BitmapDescriptor>();

        int[] colors = new int[]{Color.argb(255, 0, 255, 0), Color.argb(255, 255, 255, 0),
                Color.argb(255, 255, 0, 0)};
        List<BitmapDescriptor> textureList = new ArrayList<BitmapDescriptor>();
        textureList.add(BitmapDescriptorFactory.fromResource(R.drawable.custtexture));
        List<Integer> texIndexList = new ArrayList<Integer>();
        texIndexList.add(0);
        texIndexList.add(1);
        texIndexList.add(2);

        Random random = new Random();
        for (int i = 0; i < list.size(); i++)
        {
            int p = random.nextInt(3);
            colorList.add(colors[p]);
            bitmapDescriptors.add(textureList.get(0));
        }
        // Textured gradient line, width 18; it is added even when list is empty.
        mPolyline = mAMap.addPolyline(new PolylineOptions().
                setCustomTexture(BitmapDescriptorFactory.fromResource(R.drawable.custtexture)).addAll(list)
                .useGradient(true).width(18));
        // With no points there is no area to fit, and tempList is already empty.
        if (list.size() <= 0)
        {
            return;
        }
        // Builds the smallest box that holds every point, then animates the camera to it with 15
        // pixels of padding.
        LatLngBounds.Builder b = new LatLngBounds.Builder();
        for (int i = 0; i < list.size(); i++)
        {
            b.include(list.get(i));
        }
        mAMap.animateCamera(CameraUpdateFactory.newLatLngBounds(b.build(), 15));
        // Empties tempList so the next track in the same response starts a new line.
        tempList.removeAll(tempList);
    }

    @Override
    protected void initListener()
    {
        layoutKHJL.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                Intent intent = new Intent(ShowMapPathActivity.this, ManagerListActivity.class);
                // Request codes MANAGERPATH and DATA must match the branches in onActivityResult.
                startActivityForResult(intent, ActivitySign.Result.MANAGERPATH);
            }
        });

        layoutTime.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The date list needs managerID, so it opens only once the manager label no longer
                // reads this placeholder.
                if (textKHJL.getText().toString().trim().equals("请选择客户经理"))
                {
                    Toast.makeText(ShowMapPathActivity.this, "请先选择客户经理", Toast.LENGTH_LONG).show();
                } else
                {
                    Intent intent = new Intent(ShowMapPathActivity.this, ShowPathListActivity.class);
                    intent.putExtra("managerid", managerID);
                    startActivityForResult(intent, ActivitySign.Result.DATA);
                }
            }
        });

        title.getBack().setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
    }

    /**
     * 根据自定义的Polyline的经纬度数组绘制  画折线
     *
     * @return
     */
    private List<LatLng> readLatLngs()
    {
        List<LatLng> points = new ArrayList<LatLng>();
        for (int i = 0; i < tempList.size(); i++)
        {
            // Coordinates arrive as strings; a blank or non-numeric value throws
            // NumberFormatException here.
            points.add(new LatLng(Double.parseDouble(tempList.get(i).getLatitude()), Double.parseDouble(tempList.get(i).getLongitude())));
        }
        return points;
    }

    /**
     * 绘制轨迹
     */
    public void setUpMap(List<LatLng> list)
    {
        // A line needs at least two points; with one or none only a toast is shown.
        if (list.size() > 1)
        {
            PolylineOptions polylineOptions = new PolylineOptions();
            for (int i = 0; i < list.size(); i++)
            {
                polylineOptions.add(list.get(i));
            }
            // Red geodesic line, width 100.
            polylineOptions.width(100).geodesic(true).color(Color.RED);
            mAMap.addPolyline(polylineOptions);
        } else
        {
            Toast.makeText(this, "没有移动轨迹", Toast.LENGTH_SHORT).show();
        }
    }

    private void getData()
    {
        // Reset so the new day's distance does not add onto the previous request's.
        sum = 0;
        pathTime = textTime.getText().toString().trim();
        // Removes the old lines and markers before the response redraws.
        mAMap.clear();
        HashMap<String, Object> params = new HashMap<>();
        params.put("manager_id", managerID);
        params.put("time", pathTime);

        okHttpHelper.post(Contants.API.TAKEMANAGERTRACK, params, new SpotsCallback<GetAmapPath>(this)
        {

            @Override
            public void onSuccess(String result, GetAmapPath s) throws IOException
            {
                //获得定位经纬度
                getAmapPath = s.getData();
                // A missing or empty list only gets this toast; nothing is drawn, and the map
                // stays cleared.
                if (getAmapPath == null || getAmapPath.size() == 0)
                {
                    Toast.makeText(ShowMapPathActivity.this, "暂时没有移动轨迹可绘制", Toast.LENGTH_SHORT).show();
                }
                if (getAmapPath == null || getAmapPath.size() <= 0)
                {
                } else
                {
                    for (int i = 0; i < getAmapPath.size(); i++)
                    {

                        // visit_flag "0" marks a track segment; any other value marks customer
                        // visit points.
                        if (getAmapPath.get(i).getVisit_flag().equals("0"))
                        {
                            locationsArrayBeen = getAmapPath.get(i).getLocations_array();
                            if (locationsArrayBeen == null || locationsArrayBeen.size() <= 0)
                            {
                            } else
                            //显示出多股轨迹
                            {
                                // Each point is appended to tempList for drawing. From the second
                                // point on, the straight-line distance to the previous point is
                                // added to sum, so points A, B and C give d(A,B)+d(B,C).
                                for (int m = 0; m < locationsArrayBeen.size(); m++)
                                {
                                    tempList.add(locationsArrayBeen.get(m));
                                    // These first-point and current-point fields are overwritten
                                    // on every pass, so after the loop they hold the first and
                                    // last points of this track.
                                    latgitude0 = Double.parseDouble(locationsArrayBeen.get(0).getLatitude());
                                    longitude0 = Double.parseDouble(locationsArrayBeen.get(0).getLongitude());

                                    time0 = locationsArrayBeen.get(0).getRecord_time();

                                    latgitude1 = Double.parseDouble(locationsArrayBeen.get(m).getLatitude());
                                    longitude1 = Double.parseDouble(locationsArrayBeen.get(m).getLongitude());

                                    time1 = locationsArrayBeen.get(m).getRecord_time();
                                    if (m >= 1)
                                    {
                                        //计算总距离
                                        LatLng point = new LatLng(Double.valueOf(locationsArrayBeen.get(m - 1).getLatitude()),
                                                Double.valueOf(locationsArrayBeen.get(m - 1).getLongitude()));
                                        LatLng point1 = new LatLng(Double.valueOf(locationsArrayBeen.get(m).getLatitude()),
                                                Double.valueOf(locationsArrayBeen.get(m).getLongitude()));
                                        betweenDis = AMapUtils.calculateLineDistance(point, point1);
                                        sum += betweenDis;
                                    }
                                    LogU.e(".getLatitude()============" + m, locationsArrayBeen.get(m).getLatitude());
                                    LogU.e(".getLongitude()===========", locationsArrayBeen.get(m).getLongitude());
                                    LogU.e("betweenDis============", sum + "");
                                }
                            }
                            // Totals of 1000 m or more are shown in kilometres with two decimals:
                            // 1500 m becomes 1.50千米, and 856.7 m becomes 856.70米.
                            df = new DecimalFormat("######0.00");
                            total1 = sum;
                            if (total1 >= 1000)
                            {
                                total = df.format(sum / 1000) + "千米";
                            } else
                            {
                                total = df.format(sum) + "米";
                            }
                            showJL.setText(total);
                            // Order matters: the line consumes and clears tempList, and time()
                            // then uses the last-point fields left by the loop above.
                            addPolylineInPlayGround();
                            time();
                        } else
                        {
                            // Visit points are logged and then drawn as customer markers by
                            // showAmap.
                            visitList = getAmapPath.get(i).getLocations_array();
                            if (visitList != null && visitList.size() > 0)
                            {
                                for (int m = 0; m < visitList.size(); m++)
                                {
                                    LogU.e(".getLatitude()======定位======" + m, visitList.get(m).getLatitude());
                                    LogU.e(".getLongitude()======定位=====", visitList.get(m).getLongitude());
                                }
                                //执行绘点
                                showAmap();
                            }
                        }
                    }
                }
                LogU.e("locationsArrayBeen.size----------->", (locationsArrayBeen == null ? 0 : locationsArrayBeen.size()) + "");
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // A new manager makes the shown day meaningless, so the date label is reset and the map
        // cleared.
        if (requestCode == ActivitySign.Result.MANAGERPATH && resultCode == RESULT_OK)
        {
            //接受到从客户经理界面传来的数据  并显示在当前页面
            KeHuJLPath.DataBean dataBean = (KeHuJLPath.DataBean) data.getExtras().get("manager_list");
            textKHJL.setText(dataBean.getManager_name());
            managerID = dataBean.getManager_id();
            textTime.setText("请选择日期");
            mAMap.clear();
        } else if (requestCode == ActivitySign.Result.DATA && resultCode == RESULT_OK)
        {
            // The picked record_time becomes the date label, which getData then sends as time.
            DataListedBean.DataBean dataBean = (DataListedBean.DataBean) data.getExtras().get("datalist");
            textTime.setText(dataBean.getRecord_time());
            getData();
        }
    }

    /**
     * 绘点，遇到经纬度为空的点即跳过
     */
    private void showAmap()
    {
        // Adds one marker per visit point, titled with the customer name. A point with an empty
        // latitude or longitude is skipped. The camera is centered on the first drawn visit point
        // at zoom 18.
        LatLng latLng = null;
        LatLng first = null;
        for (int i = 0; i < visitList.size(); i++)
        {
            // equals is called on the values directly, so a null latitude or longitude throws here
            // instead of being skipped.
            if (visitList.get(i).getLatitude().equals("") || visitList.get(i).getLongitude().equals(""))
            {
                continue;
            }
            latgitude = Double.parseDouble(visitList.get(i).getLatitude());
            longitude = Double.parseDouble(visitList.get(i).getLongitude());
            title1 = visitList.get(i).getCustomer_name();
            latLng = new LatLng(latgitude, longitude);
            if (first == null)
            {
                first = latLng;
            }
            final Marker marker = mAMap.addMarker(new MarkerOptions().draggable(true)
                    .icon(BitmapDescriptorFactory
                            .fromResource(R.mipmap.dian_dian))
                    .title(title1).position(latLng));
            mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(first, 18));
            // Each new marker opens its info window, showing the customer name.
            if (!marker.isInfoWindowShown())
            {
                // 显示InfoWindow
                marker.showInfoWindow();
            }
        }
    }

    private void time()
    {
        // Runs after getData's loop; only the last point of the track gets a marker.
        if (locationsArrayBeen == null)
        {
            return;
        }
        LatLng latLng = null;
        // Keeps only the last point. An empty list leaves latLng null, and no marker is added.
        for (int i = 0; i < locationsArrayBeen.size(); i++)
        {
            latLng = new LatLng(Double.parseDouble(locationsArrayBeen.get(i).getLatitude()), Double.parseDouble(locationsArrayBeen.get(i).getLongitude()));
        }
        if (latLng == null)
        {
            return;
        }
        // Titled with time1, the record time of that same last point.
        final Marker marker = mAMap.addMarker(new MarkerOptions().draggable(true)
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.dian))
                .title("时间：" + time1).position(latLng));
        // latgitude1 and longitude1 also hold the last point, so the camera zooms to 18 on this
        // marker.
        mAMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(latgitude1, longitude1), 18));
        if (!marker.isInfoWindowShown())
        {
            // 显示InfoWindow
            marker.showInfoWindow();
        }
    }
}
