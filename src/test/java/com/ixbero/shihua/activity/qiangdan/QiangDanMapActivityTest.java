/*
 * Drives the grab flow from the map, with AMap replaced by two Robolectric shadows: ShadowAMap
 * keeps the marker click listener the activity registers, and ShadowMarker keeps the last marker
 * given an object. The test moves the camera, lets the delayed work run, and then calls the kept
 * listener with the kept marker, as a tap would. From there it goes through the details, car
 * picker, date dialog and time list to the qiangdan_tj request and the confirmation screen.
 */
package com.ixbero.shihua.activity.qiangdan;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.DatePicker;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Calendar;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 订单抢单: the map loads the open orders around its centre; tapping an order's marker shows it,
 * its details refuse a grab without a car, and a picked car, day and hour go to qiangdan_tj,
 * after which the manager is shown.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {QiangDanMapActivityTest.ShadowAMap.class, QiangDanMapActivityTest.ShadowMarker.class},
        instrumentedPackages = {"com.amap.api.maps.AMap", "com.amap.api.maps.model.Marker"})
public class QiangDanMapActivityTest {

    @Test
    public void grabsAnOrderFromTheMap() throws Exception {
        QiangDanMapActivity map = (QiangDanMapActivity) DepotTestSupport.openFromMenu("订单抢单");
        // Calling onCameraChangeFinish directly acts as if the map had been moved. The centre
        // 25.04, 102.71 is what qiangdan_list must then report as its longitude.
        map.onCameraChangeFinish(new CameraPosition(new LatLng(25.04, 102.71), 10, 0, 0));
        // Idling the looper for three seconds runs work posted with a delay after the camera
        // change, before the markers are awaited.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        StandInServer.waitFor(() -> ShadowMarker.last != null);
        assertTrue(DepotTestSupport.lastRequest("qiangdan_list").contains("\"centre_longitude\": \"102.71\""));
        // markerClick is null unless the activity registered a listener, so this line also relies
        // on that registration.
        ShadowAMap.markerClick.onMarkerClick(ShadowMarker.last);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_chakanxiangqing).performClick();
        QiangDanDetailsActivity details = (QiangDanDetailsActivity) DepotTestSupport.next(map);
        assertEquals("昆明顺通物流有限公司", ((TextView) details.findViewById(R.id.ac_ypjs_kehu)).getText().toString());
        details.findViewById(R.id.ac_shehuicar_btn).performClick();
        // A grab without a picked car must be refused with this toast.
        assertEquals("请选择车辆！", ShadowToast.getTextOfLatestToast());

        details.findViewById(R.id.xuanzecheliang).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(details).getNextStartedActivityForResult();
        // The car list is built from the intent that details started for a result. Its result
        // intent is then handed back to details as RESULT_OK.
        NewMyCarActivity cars = Robolectric.buildActivity(NewMyCarActivity.class, pick.intent).setup().get();
        DepotTestSupport.tapWhenLoaded(cars.findViewById(R.id.ac_shehuicar_rlv), 0);
        shadowOf(details).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(cars).getResultIntent());
        details.findViewById(R.id.ac_shehuicar_songdadate).performClick();
        AlertDialog date = (AlertDialog) ShadowDialog.getLatestDialog();
        Calendar tomorrow = Calendar.getInstance();
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        ((DatePicker) date.findViewById(R.id.dialog_pcenter_dp)).updateDate(tomorrow.get(Calendar.YEAR), tomorrow.get(Calendar.MONTH), tomorrow.get(Calendar.DAY_OF_MONTH));
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling runs what the positive button posted before the time list is opened.
        shadowOf(Looper.getMainLooper()).idle();
        details.findViewById(R.id.ac_shehuicar_songdatime).performClick();
        GouYouTestSupport.pick(0);

        // The return value is discarded. The call comes before the tap so that next(details) deals
        // with what the tap starts.
        DepotTestSupport.started();
        details.findViewById(R.id.ac_shehuicar_btn).performClick();
        QiangDanOKActivity ok = (QiangDanOKActivity) DepotTestSupport.next(details);
        String sent = DepotTestSupport.lastRequest("qiangdan_tj");
        // The body must carry the order id, the picked car 云A12345 and the time from the first
        // time entry.
        assertTrue(sent, sent.contains("QD20261217001") && sent.contains("云A12345") && sent.contains("08:00"));
        assertEquals("客户经理姓名：张经理", ((TextView) ok.findViewById(R.id.ac_kehujinglimingcheng)).getText().toString());
    }

    /** Keeps the marker click listener the screen gives the map (the engine calls it on a tap). */
    @Implements(AMap.class)
    public static class ShadowAMap {
        /**
         * This is static so the test method can reach the listener the activity set on its own
         * AMap.
         */
        static AMap.OnMarkerClickListener markerClick;

        @Implementation
        protected void setOnMarkerClickListener(AMap.OnMarkerClickListener listener) {
            // The real setter never runs, so this stored listener is the only way a marker click
            // reaches the activity.
            markerClick = listener;
        }
    }

    /** Keeps the object bound to the last marker placed. */
    @Implements(Marker.class)
    public static class ShadowMarker {
        static Marker last;
        @RealObject
        Marker real;
        Object object;

        @Implementation
        protected void setObject(Object o) {
            object = o;
            // Each setObject call overwrites last, so it ends as the most recent marker that was
            // given an object, and that is the marker the test clicks.
            last = real;
        }

        @Implementation
        protected Object getObject() {
            // Because setObject is shadowed and the real one never runs, getObject must be
            // shadowed too and return the value kept here.
            return object;
        }
    }
}
