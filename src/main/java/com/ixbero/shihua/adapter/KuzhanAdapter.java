/*
 * Binds store entries to rows that show the store name, the straight-line distance from the
 * caller's position, and three click targets. The position given to the constructor, or later to
 * setLatLng, is read at bind time for the distance and at click time as the navigation start.
 * Clicks open GPSNaviActivity with start and end coordinates, open YouKuDetailActivity with the
 * store id, or copy the store's reference name to the clipboard.
 */
package com.ixbero.shihua.adapter;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.YouKuDetailActivity;
import com.ixbero.shihua.activity.navi.GPSNaviActivity;
import com.ixbero.shihua.bean.KuZhan;

import java.util.List;

public class KuzhanAdapter extends SimpleAdapter<KuZhan> {

    /**
     * Caller's position in degrees, 0 until set; with the defaults, distances are measured from
     * latitude 0, longitude 0.
     */
    private double lat = 0;//纬度
    private double lng = 0;//经度
    /**
     * Kept here so the click listeners can start activities and reach the clipboard service.
     */
    private Context context;

    public KuzhanAdapter(Context context, int layoutId, List<KuZhan> datas, double lat, double lng) {
        super(context, layoutId, datas);
        this.lat = lat;
        this.lng = lng;
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, final KuZhan data) {

        holder.getTextView(R.id.item_kuzhan_navi_name).setText(data.getStore_name());
        TextView fuzhidizhi_text = holder.getTextView(R.id.fuzhidizhi_text);
        // Store latitude and longitude are strings; a row whose coordinates do not parse as
        // numbers shows no distance.
        String juliText = "";
        try {
            float dingweijuli = getJuli(new LatLng(lat, lng),new LatLng(new Double(data.getStore_latitude()),new Double(data.getStore_longitude())));
            // Metres become whole kilometres by truncation: 12,950 m shows as 12, and anything
            // under 1,000 m shows as 0.
            int juli = (int) (dingweijuli / 1000);
            juliText = "距离您直线距离约" + juli + "千米";
        } catch (Exception e) {
            juliText = "";
        }
        holder.getTextView(R.id.item_kuzhan_navi_juli).setText(juliText);
        holder.getTextView(R.id.item_kuzhan_navi_daohang).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转地图
                if (!TextUtils.isEmpty(data.getStore_latitude()) && !TextUtils.isEmpty(data.getStore_longitude())) {
                    Intent intent = new Intent(context, GPSNaviActivity.class);
                    // The start point is the adapter's lat and lng at click time, so a later
                    // setLatLng changes where navigation begins even without re-binding.
                    intent.putExtra("startNaviLat", lat);
                    intent.putExtra("startNaviLng", lng);
                    // The end coordinates are parsed from the store's strings when the button is
                    // clicked, not when the row is bound.
                    intent.putExtra("endNaviLat", new Double(data.getStore_latitude()));
                    intent.putExtra("endNaviLng", new Double(data.getStore_longitude()));
                    context.startActivity(intent);
                }
            }
        });
        fuzhidizhi_text.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //此处点击复制
                onClickCopy(data.getReference_name());
            }
        });
        holder.getView(R.id.item_youkudetail).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //跳转详情
                Intent intent = new Intent(context, YouKuDetailActivity.class);
                // YouKuDetailActivity receives the store under the extra key store_id.
                intent.putExtra("store_id",data.getStore_id());
                context.startActivity(intent);
            }
        });
    }
    /**
     * 根据两点间经纬度坐标，计算两点间距离
     *
     * @param latLng1
     * @param latLng2
     * @return 距离：单位：米
     */
    private float getJuli(LatLng latLng1, LatLng latLng2) {

        float distance = AMapUtils.calculateLineDistance(latLng1, latLng2);
        return distance;
    }
    /**
     * Changes the origin for later binds and clicks only; distances already on screen stay as they
     * are until the rows are bound again.
     */
    public void setLatLng(double lat,double lng) {
        this.lat  = lat;
        this.lng = lng;
    }

    private double getLatLng(String latLng) {
        //将字符串变为数组
        String strArray[] = latLng.split("\\.");
        double d = new Double(strArray[0]) + new Double(strArray[1])/60.0 + new Double(strArray[2])/3600.0;
        return d;
    }
    /**
     *复制
     * @param content 需要复制的内容
     */
    public void onClickCopy(String content) {
        //获取剪贴板管理器：
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // 将内容放到系统剪贴板里。
        cm.setText(content);
        // The toast is shown after the text has been placed on the clipboard.
        Toast.makeText(context, "复制成功", Toast.LENGTH_LONG).show();
    }
}
