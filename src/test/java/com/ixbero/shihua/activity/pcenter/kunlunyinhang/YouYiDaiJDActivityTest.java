/*
 * Walks the 优易贷解冻 flow from the menu entry yydjd through three screens. Each screen is reached
 * with DepotTestSupport.next after row 0 is tapped once its list has loaded. The customer id
 * travels to the orders screen in the intent. Tapping an order both sends a caiwu_h5 request, read
 * with ApprovalSteps.sent, and closes the orders screen.
 */
package com.ixbero.shihua.activity.pcenter.kunlunyinhang;

import android.app.Activity;
import android.webkit.WebView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.ApprovalSteps;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Bank loan: 优易贷解冻 picks a customer, then one of its frozen orders, and opens the bank page the
 * finance server names for it (type 5).
 */
@RunWith(RobolectricTestRunner.class)
public class YouYiDaiJDActivityTest {

    @Test
    public void unfreezesAnOrderOnTheBankPage() throws Exception {
        Activity customers = DepotTestSupport.openFromMenu("yydjd");
        DepotTestSupport.tapWhenLoaded(customers.findViewById(R.id.fg_yk_order_refresh_recyclerView), 0);
        Activity orders = DepotTestSupport.next(customers);
        // The first customer row carries id C501 into the orders screen's intent.
        assertEquals("C501", orders.getIntent().getStringExtra("customer_id"));

        DepotTestSupport.tapWhenLoaded(orders.findViewById(R.id.ac_gysh_rlv), 0);
        Activity bank = DepotTestSupport.next(orders);
        String sent = ApprovalSteps.sent("caiwu_h5");
        // This body is matched with a space after each colon; it must carry type 5, the order
        // number and the customer id.
        assertTrue(sent, sent.contains("\"type\": \"5\"") && sent.contains("GY202612010009") && sent.contains("C501"));
        assertTrue(orders.isFinishing());
        WebView page = bank.findViewById(R.id.ac_kunlun_bank_webview);
        // The web view must load exactly the address that the finance answer named for this
        // customer.
        assertEquals("https://bank.example/h5/loan?customer=C501", shadowOf(page).getLastLoadedUrl());
    }
}
