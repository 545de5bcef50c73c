/*
 * Builds OrderPJActivity, waits until its icon list has exactly two rows, and taps the second one.
 * The intent that tap started is checked and then used to build NewTiYouPJActivity. That screen's
 * first pj_order_list request after the earlier count is then examined.
 */
package com.ixbero.shihua.activity.pcenter.orderpingjia;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 评价类型: the pickup evaluation entry opens 提油评价, which lists the orders of the first menu
 * condition.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderPJActivityTest {

    @Test
    public void opensPickupEvaluations() throws Exception {
        GouYouTestSupport.logIn();
        OrderPJActivity types = Robolectric.buildActivity(OrderPJActivity.class).setup().get();
        final RecyclerView icons = types.findViewById(R.id.ac_gouyou_refresh_recyclerView);
        // Waiting for both entries, not just for any row, keeps the tap on position 1 from running
        // ahead of the list.
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(icons) && icons.getAdapter().getItemCount() == 2);
        // Position 1 is the pickup evaluation entry, and the title extra it passes is checked
        // next.
        GouYouTestSupport.tapRow(icons, 1);
        Intent next = shadowOf(types).getNextStartedActivity();
        assertEquals(NewTiYouPJActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("提油评价", next.getStringExtra("title"));

        final int before = StandInServer.requests("pj_order_list").size();
        final NewTiYouPJActivity orders = Robolectric.buildActivity(NewTiYouPJActivity.class, next).setup().get();
        final RecyclerView rows = orders.findViewById(R.id.fg_yk_order_refresh_recyclerView);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows));
        // The header reads 购油订单, the first menu condition, even though the screen was opened as
        // 提油评价.
        assertEquals("购油订单", ((TextView) orders.findViewById(R.id.ac_newqitachaxun_title)).getText().toString());
        String sent = StandInServer.requests("pj_order_list").get(before);
        // The first request must ask for query type 2 under condition 1.
        assertTrue(sent, sent.contains("\"query_type\": \"2\"") && sent.contains("\"query_condition\": \"1\""));
    }
}
