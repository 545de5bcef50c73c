/*
 * Holds two tests of the pickup flow. The first builds NewTiYouListActivity with type 1 and picks
 * the first oil from its filter. It waits for a fresh take_list request and for rows, then opens
 * NewZiTiActivity from row 0 and polls that screen's fragments until the pickup form shows the
 * customer. The second builds NewZiTiActivity for a distribution order whose form has no data. It
 * waits for v2/take_form and for the loading dialog to close, then taps the store row.
 */
package com.ixbero.shihua.activity.pcenter.newtiyou;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.fragment.pcenter.newtiyou.NewTiYouQiangDanFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowView;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 提油服务: the oil filter narrows take_list, a two-ticket order opens 两票自提, whose 我要找车 tab
 * loads the order's pickup form.
 */
@RunWith(RobolectricTestRunner.class)
public class NewTiYouListActivityTest {

    @Test
    public void filtersAndOpensSelfPickup() throws Exception {
        GouYouTestSupport.logIn();
        Intent start = new Intent().putExtra("tiyou_order", "").putExtra("tiyou_type", "1");
        NewTiYouListActivity list = Robolectric.buildActivity(NewTiYouListActivity.class, start).setup().get();
        final RecyclerView rows = list.findViewById(R.id.ac_kecunguanlidetail_rlv);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows));

        // Counting take_list requests first lets the wait below find the request the filter sends.
        final int before = StandInServer.requests("take_list").size();
        list.findViewById(R.id.ac_kecunguanlidetail_ltd).performClick();
        GouYouTestSupport.pick(0);
        assertEquals("0号柴油", ((TextView) list.findViewById(R.id.ac_kecunguanlidetail_ltd)).getText().toString());
        // Both conditions are needed, because rows left from the first load would satisfy hasRows
        // alone.
        StandInServer.waitFor(() -> StandInServer.requests("take_list").size() > before && GouYouTestSupport.hasRows(rows));
        String sent = StandInServer.requests("take_list").get(before);
        // The chosen oil is sent as grade code 301, not under its shown name.
        assertTrue(sent, sent.contains("\"oil_grade\": \"301\""));

        GouYouTestSupport.tapRow(rows, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        // Row 0 is the two-ticket order, so the tap must start NewZiTiActivity.
        assertEquals(NewZiTiActivity.class.getName(), next.getComponent().getClassName());
        final NewZiTiActivity ziti = Robolectric.buildActivity(NewZiTiActivity.class, next).setup().get();
        final View[] page = new View[1];
        StandInServer.waitFor(() -> {
            for (Fragment f : ziti.getSupportFragmentManager().getFragments()) {
                // Each poll keeps the last matching fragment and reads its view again, since the
                // view may be created after the first poll.
                if (f instanceof NewTiYouQiangDanFragment) page[0] = f.getView();
            }
            return page[0] != null && "华北物流有限公司".equals(((TextView) page[0].findViewById(R.id.ac_shehuicar_kehu)).getText().toString());
        });
    }

    @Test
    public void storeRowOfAFormWithoutDataDoesNotCrash() throws Exception {
        GouYouTestSupport.logIn();
        final int before = StandInServer.requests("v2/take_form").size();
        Intent start = new Intent().putExtra("yporlp", "2").putExtra("tiyou_order", "A2001")
                .putExtra("order_id", "G2001").putExtra("is_distribution_order", "1");
        NewZiTiActivity ziti = Robolectric.buildActivity(NewZiTiActivity.class, start).setup().get();
        // The test waits for both the form request and the closed loading dialog, so the tap lands
        // after the form answer has been handled.
        StandInServer.waitFor(() -> StandInServer.requests("v2/take_form").size() > before
                && !ShadowDialog.getLatestDialog().isShowing());
        // The store row is tapped while the form holds no data, and the screen must still be open
        // afterwards.
        ShadowView.clickOn(ziti.findViewById(R.id.ac_shehuicar_tiyouyk_rl));
        assertFalse(ziti.isFinishing());
    }
}
