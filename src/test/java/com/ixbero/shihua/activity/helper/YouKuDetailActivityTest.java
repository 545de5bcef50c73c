/*
 * Binds one depot, holding only an id and coordinates, to KuzhanAdapter inside a bare host
 * Activity, taps its row and starts the intent the host recorded. YouKuDetailActivity must then
 * show the name and price the server returns, and its last oil_store request must contain the
 * depot id.
 */
package com.ixbero.shihua.activity.helper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.adapter.KuzhanAdapter;
import com.ixbero.shihua.bean.KuZhan;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 库站导航: a depot row opens the depot's detail with its listed prices. */
@RunWith(RobolectricTestRunner.class)
public class YouKuDetailActivityTest {

    @Test
    public void depotRowOpensItsDetail() throws Exception {
        // The server is started inside the test because the class has no @BeforeClass setup, and
        // the detail screen's request needs it.
        StandInServer.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        KuZhan depot = new KuZhan();
        depot.setStore_id("S01");
        depot.setStore_latitude("39.90");
        depot.setStore_longitude("116.50");
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(new KuzhanAdapter(host, R.layout.item_kuzhan_navi, new ArrayList<>(Arrays.asList(depot)), 0, 0));
        host.setContentView(list);
        // Measuring and laying out the list makes it create the row's view holder, which the tap
        // needs.
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(0).itemView.performClick();

        Intent open = shadowOf(host).getNextStartedActivity();
        YouKuDetailActivity detail = Robolectric.buildActivity(YouKuDetailActivity.class, open).setup().get();
        final TextView name = detail.findViewById(R.id.ac_youku_detail_name);
        // The name stays empty until the reply arrives, so the wait ends as soon as text appears.
        StandInServer.waitFor(() -> name.getText().length() > 0);
        assertEquals("东郊油库", name.getText().toString());
        assertTrue(((TextView) detail.findViewById(R.id.ac_youku_detail_price)).getText().toString().startsWith("92号汽油：7850元/吨"));
        java.util.List<String> asked = StandInServer.requests("oil_store");
        assertTrue(asked.get(asked.size() - 1).contains("S01"));
    }
}
