/*
 * Wraps an AMap GeoFenceClient that watches the fence found by searching for the order's
 * accepting-branch name, and forwards results to the caller's handler. The constructor sets the
 * trigger actions and registers a broadcast receiver for the same action the client's pending
 * intent uses, then requests the fence. onGeoFenceCreateFinished fills fenceList, which
 * drawFenceToMap reads, so drawFenceToMap is useful only after the what 0 message. The receiver
 * stays registered on the application context until removeAll runs.
 */
package com.ixbero.shihua.utils.map.dianziweilan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.amap.api.fence.GeoFence;
import com.amap.api.fence.GeoFenceClient;
import com.amap.api.fence.GeoFenceListener;
import com.ixbero.shihua.bean.TiYouOrder;

import java.util.ArrayList;
import java.util.List;

/**
 * 提油单受理油库的地理围栏：以受理单位名称查到的地点为围栏，进入或离开时把状态文字交给 handler。
 * handler 收到的消息：what 0 围栏已建好（可 drawFenceToMap），1 建围栏失败（arg1 为错误码），
 * 2 围栏状态文字（obj，"进入围栏"/"离开围栏"/"停留在围栏内"）
 */
public class AMapGeoFence implements GeoFenceListener {

    /**
     * Must be the same in createPendingIntent and the IntentFilter, otherwise status broadcasts
     * never reach the receiver.
     */
    private static final String GEOFENCE_BROADCAST_ACTION = "com.ixbero.shihua.geofence";

    private final Context context;
    private final Handler handler;
    private final GeoFenceClient fenceClient;
    private final List<GeoFence> fenceList = new ArrayList<>();
    private BroadcastReceiver receiver;

    public AMapGeoFence(Context context, Handler handler, TiYouOrder order) {
        // The application context outlives any screen, and removeAll needs this same context to
        // unregister the receiver.
        this.context = context.getApplicationContext();
        this.handler = handler;
        fenceClient = new GeoFenceClient(this.context);
        fenceClient.setActivateAction(GeoFenceClient.GEOFENCE_IN | GeoFenceClient.GEOFENCE_OUT | GeoFenceClient.GEOFENCE_STAYED);
        fenceClient.setGeoFenceListener(this);
        fenceClient.createPendingIntent(GEOFENCE_BROADCAST_ACTION);
        receiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context c, Intent intent) {
                Bundle bundle = intent.getExtras();
                if (bundle == null) {
                    return;
                }
                int status = bundle.getInt(GeoFence.BUNDLE_KEY_FENCESTATUS);
                // Any other fence status is dropped, so the handler only ever gets the three
                // texts.
                if (status != GeoFence.STATUS_IN && status != GeoFence.STATUS_STAYED
                        && status != GeoFence.STATUS_OUT) {
                    return;
                }
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = status == GeoFence.STATUS_IN ? "进入围栏"
                        : status == GeoFence.STATUS_STAYED ? "停留在围栏内" : "离开围栏";
                AMapGeoFence.this.handler.sendMessage(msg);
            }
        };
        this.context.registerReceiver(receiver, new IntentFilter(GEOFENCE_BROADCAST_ACTION));
        // Keyword search with an empty POI type and city, at most one result, tagged with the
        // order id as the custom id.
        fenceClient.addGeoFence(order.getAccept_branch(), "", "", 1, order.getOrder_id());
    }

    @Override
    public void onGeoFenceCreateFinished(List<GeoFence> list, int errorCode, String customId) {
        Message msg = Message.obtain();
        if (errorCode == GeoFence.ADDGEOFENCE_SUCCESS) {
            // Replacing the list rather than adding to it keeps only the latest set of fences.
            fenceList.clear();
            fenceList.addAll(list);
            msg.what = 0;
        } else {
            msg.what = 1;
            msg.arg1 = errorCode;
        }
        handler.sendMessage(msg);
    }

    /**
     * 围栏已建好：还没有收到状态变化时按当前位置报一次（在围栏内为"进入围栏"）
     */
    public void drawFenceToMap() {
        for (GeoFence fence : fenceList) {
            // If no fence is in or stayed, or the list is empty, nothing is sent.
            if (fence.getStatus() == GeoFence.STATUS_IN || fence.getStatus() == GeoFence.STATUS_STAYED) {
                Message msg = Message.obtain();
                msg.what = 2;
                msg.obj = "进入围栏";
                handler.sendMessage(msg);
                return;
            }
        }
    }

    /**
     * 删除全部围栏，不再监听
     */
    public void removeAll() {
        fenceClient.removeGeoFence();
        fenceList.clear();
        // The null check lets removeAll run twice, because unregistering a receiver that is not
        // registered throws IllegalArgumentException.
        if (receiver != null) {
            context.unregisterReceiver(receiver);
            receiver = null;
        }
    }
}
