/*
 * Builds a depot list with KuzhanAdapter on a bare host activity, with the viewer fixed at 39.90,
 * 116.40, and checks both the row and the navigation screen its button opens. The navigate
 * button's intent is passed to GPSNaviActivity by hand, and that screen shows the end point and a
 * straight-line distance.
 */
package com.ixbero.shihua.activity.navi;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.adapter.KuzhanAdapter;
import com.ixbero.shihua.bean.KuZhan;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 库站导航: a depot's navigate button opens the route from here to the depot. */
@RunWith(RobolectricTestRunner.class)
public class GPSNaviActivityTest {

    @Test
    public void depotRowOpensRouteWithItsDistance() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = depotList(host, "S01", "东郊油库", "39.90", "116.50");
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_kuzhan_navi_daohang).performClick();

        Intent open = shadowOf(host).getNextStartedActivity();
        GPSNaviActivity navi = Robolectric.buildActivity(GPSNaviActivity.class, open).setup().get();
        // The end point is shown as parsed numbers, so the strings 39.90 and 116.50 appear as 39.9
        // and 116.5.
        assertEquals("终点：39.9,116.5", ((TextView) navi.findViewById(R.id.ac_gps_navi_end)).getText().toString());
        // 0.1 degree of longitude at 39.9°N is about 8.5 km
        assertEquals("直线距离约8.5千米", ((TextView) navi.findViewById(R.id.ac_gps_navi_juli)).getText().toString());
    }

    @Test
    public void depotWithoutCoordinatesIsListedWithoutDistance() {
        // A depot with empty coordinates must still be listed, with its distance label left empty.
        RecyclerView list = depotList(Robolectric.buildActivity(Activity.class).setup().get(), "S02", "西郊油库", "", "");
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("西郊油库", ((TextView) row.findViewById(R.id.item_kuzhan_navi_name)).getText().toString());
        assertEquals("", ((TextView) row.findViewById(R.id.item_kuzhan_navi_juli)).getText().toString());
    }

    /** The navigation list with one depot at the given coordinates, seen from 39.90, 116.40. */
    private static RecyclerView depotList(Activity host, String id, String name, String latitude, String longitude) {
        KuZhan depot = new KuZhan();
        depot.setStore_id(id);
        depot.setStore_name(name);
        depot.setStore_latitude(latitude);
        depot.setStore_longitude(longitude);
        // Built by hand rather than from a layout, so the list and its one row exist without any
        // screen of the app.
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        // The last two arguments are the viewer's latitude and longitude; the depot in the first
        // test sits 0.1 degree east of them.
        list.setAdapter(new KuzhanAdapter(host, R.layout.item_kuzhan_navi, new ArrayList<>(Arrays.asList(depot)), 39.90, 116.40));
        host.setContentView(list);
        // Measure and layout give the list a size so it creates its row views; without them
        // findViewHolderForAdapterPosition returns null.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list;
    }
}
