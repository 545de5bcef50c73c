/*
 * Tests a pick-and-return round trip between two screens. Tapping the customer header on
 * AddressGuanLiActivity starts CustomerActivity for a result. There a search narrows two customers
 * to one, and tapping that one finishes the screen. Its result intent is fed back with
 * receiveResult. The address screen must then show the customer's name, send an address_list
 * request with its id, and list two addresses.
 */
package com.ixbero.shihua.activity.index;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 配送地址: the customer is searched and picked on 客户, handed back, and its addresses load.
 */
@RunWith(RobolectricTestRunner.class)
public class AddressGuanLiActivityTest {

    @Test
    public void picksCustomerAndListsItsAddresses() throws Exception {
        GouYouTestSupport.logIn();
        final AddressGuanLiActivity addresses = Robolectric.buildActivity(AddressGuanLiActivity.class).setup().get();
        addresses.findViewById(R.id.item_header_customer_add_tv).performClick();
        // getNextStartedActivityForResult keeps the request intent, which receiveResult needs
        // later to match the reply to this request.
        ShadowActivity.IntentForResult pick = shadowOf(addresses).getNextStartedActivityForResult();
        assertEquals(CustomerActivity.class.getName(), pick.intent.getComponent().getClassName());

        CustomerActivity customers = Robolectric.buildActivity(CustomerActivity.class, pick.intent).setup().get();
        final RecyclerView rows = customers.findViewById(R.id.ac_customer_rlv);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows));
        assertEquals(2, rows.getAdapter().getItemCount());
        ((EditText) customers.findViewById(R.id.ac_gouyou_order_search)).setText("平安");
        // The row count is checked right after the search tap with no wait, so the filter is
        // expected to run on the rows already loaded.
        customers.findViewById(R.id.ac_sousuo_text).performClick();
        assertTrue(GouYouTestSupport.hasRows(rows));
        assertEquals(1, rows.getAdapter().getItemCount());
        GouYouTestSupport.tapRow(rows, 0);
        assertTrue(customers.isFinishing());

        // Counting address_list requests before the result is delivered lets get(before) read
        // exactly the request that the result triggered.
        final int before = StandInServer.requests("address_list").size();
        shadowOf(addresses).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(customers).getResultIntent());
        final ListView list = addresses.findViewById(R.id.ac_address_guanli_lv);
        StandInServer.waitFor(() -> StandInServer.requests("address_list").size() > before && list.getAdapter().getCount() == 2);
        assertEquals("平安运输集团", ((TextView) addresses.findViewById(R.id.item_header_customer_add_tv)).getText().toString());
        assertTrue(StandInServer.requests("address_list").get(before).contains("\"customer_id\": \"C1002\""));
    }
}
