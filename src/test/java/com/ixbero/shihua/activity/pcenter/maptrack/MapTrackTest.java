/*
 * Opens three menu screens in turn: 客户分布, 轨迹查看 and 我的足迹. The map screens' private fields marker
 * and total are read with ReflectionHelpers. The private answer helper plays the pickers that the
 * track screen starts for results. It builds each started activity from its intent, taps a row
 * once the list has loaded, and hands that activity's result code and intent back to the track
 * screen.
 */
package com.ixbero.shihua.activity.pcenter.maptrack;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.amap.api.maps.model.Marker;
import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Map tracks: the customers on the map, a manager's track of a chosen day, one's own track. */
@RunWith(RobolectricTestRunner.class)
public class MapTrackTest {

    @Test
    public void showsCustomersAndTracksOnTheMap() throws Exception {
        KuHuFenBuActivity map = (KuHuFenBuActivity) DepotTestSupport.openFromMenu("客户分布");
        // This toast is shown when some managers have no coordinates to draw, and the test waits
        // on it before reading the marker.
        StandInServer.waitFor(() -> "部分客户经理的经纬度为空无法绘制".equals(ShadowToast.getTextOfLatestToast()));
        Marker last = ReflectionHelpers.getField(map, "marker");
        // The marker field must hold the marker titled with the expected customer.
        assertEquals("曲靖宏达物流", last.getTitle());

        ShowMapPathActivity track = (ShowMapPathActivity) DepotTestSupport.openFromMenu("轨迹查看");
        track.findViewById(R.id.ac_shijian_rl).performClick();
        // A time cannot be chosen before a manager is chosen, so this tap only shows the toast.
        assertEquals("请先选择客户经理", ShadowToast.getTextOfLatestToast());

        track.findViewById(R.id.ac_kehujingli_rl).performClick();
        // Row 0 of the manager picker is tapped, and that manager's name must then appear on the
        // track screen.
        answer(track, R.id.ac_select_user_rlv, 0);
        assertEquals("张三", ((TextView) track.findViewById(R.id.tv_kehujingli)).getText().toString());
        track.findViewById(R.id.ac_shijian_rl).performClick();
        answer(track, R.id.ac_kecunqianren_rlv, 0);
        // total is set once the track answer has been handled, so the wait on it covers both
        // requests checked below.
        StandInServer.waitFor(() -> ReflectionHelpers.getField(track, "total") != null);
        assertTrue(DepotTestSupport.lastRequest("data_list").contains("\"manager_id\": \"M1001\""));
        String asked = DepotTestSupport.lastRequest("take_manager_track");
        // The track request must carry the chosen manager's id and the picked day.
        assertTrue(asked, asked.contains("\"manager_id\": \"M1001\"") && asked.contains("\"time\": \"2026-12-15\""));
        assertEquals("2.58千米", ReflectionHelpers.getField(track, "total"));

        // Counting the earlier take_manager_track requests lets the wait below tell a new request
        // from the one already sent.
        int tracks = StandInServer.requests("take_manager_track").size();
        DepotTestSupport.openFromMenu("我的足迹");
        StandInServer.waitFor(() -> StandInServer.requests("take_manager_track").size() > tracks);
        // 我的足迹 asks for the logged-in user's own track, U1001, rather than for the chosen
        // manager's.
        assertTrue(DepotTestSupport.lastRequest("take_manager_track").contains("\"manager_id\": \"U1001\""));
    }

    /** Opens the list screen that from asked for a result, waits for its rows, taps one and hands the answer back. */
    private static void answer(Activity from, int listId, int position) throws Exception {
        // Takes the next activity that from started for a result; the intent's component names the
        // picker's class.
        ShadowActivity.IntentForResult open = shadowOf(from).getNextStartedActivityForResult();
        Activity picker = Robolectric.buildActivity(Class.forName(open.intent.getComponent().getClassName()).asSubclass(Activity.class),
                open.intent).setup().get();
        RecyclerView list = picker.findViewById(listId);
        DepotTestSupport.tapWhenLoaded(list, position);
        // The picker's result code and intent are delivered against the original intent, so from
        // receives them under the request code it used.
        shadowOf(from).receiveResult(open.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
    }
}
