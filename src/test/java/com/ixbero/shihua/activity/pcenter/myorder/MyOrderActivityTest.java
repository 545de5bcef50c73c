/*
 * Logs in, builds MyOrderActivity and waits for its customer rows. It then taps the first row and
 * builds MyOrder1Activity from the intent that tap started. The orders list lives in a
 * MyGouYouOrderFragment, so each poll searches the fragment manager for it. Finally the first
 * query_list request sent after the earlier count is checked for the customer id.
 */
package com.ixbero.shihua.activity.pcenter.myorder;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.fragment.pcenter.myorder.MyGouYouOrderFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 我的订单: customers with their totals, and a customer's orders by the customer's id.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    @Test
    public void showsCustomersAndTheirOrders() throws Exception {
        GouYouTestSupport.logIn();
        MyOrderActivity customers = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
        final RecyclerView rows = customers.findViewById(R.id.ac_order_rlv);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows));
        TextView name = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_my_order_ltd);
        assertEquals("华北物流有限公司", name.getText().toString());

        GouYouTestSupport.tapRow(rows, 0);
        // The row tap only records a started intent, and the test builds the next screen from it.
        Intent next = shadowOf(customers).getNextStartedActivity();
        assertEquals("C1001", next.getStringExtra("customer_id"));
        // Requests are counted before the orders screen is built, so get(before) below is the
        // first query that screen sent.
        final int before = StandInServer.requests("query_list").size();
        final MyOrder1Activity orders = Robolectric.buildActivity(MyOrder1Activity.class, next).setup().get();
        // A one-element array lets the lambda store the list it finds, since a captured local
        // cannot be reassigned.
        final RecyclerView[] list = new RecyclerView[1];
        StandInServer.waitFor(() -> {
            for (Fragment f : orders.getSupportFragmentManager().getFragments()) {
                // The fragment's view may not exist yet on early polls, so it is only searched
                // once it is non-null.
                if (f instanceof MyGouYouOrderFragment && f.getView() != null) list[0] = f.getView().findViewById(R.id.ac_mygouyouorder_refresh_recyclerView);
            }
            return list[0] != null && GouYouTestSupport.hasRows(list[0]);
        });
        String sent = StandInServer.requests("query_list").get(before);
        assertTrue(sent, sent.contains("C1001"));
    }
}
