/*
 * Walks the receipt confirmation list into its two kinds of detail screen. Row 2 opens the web
 * detail page and row 3 the tabbed page, which first requests the vehicle's driver state. Both
 * confirm with the same fg_shenpi_ok button, both end on QRSHSuccessActivity, and both post to
 * queren_shouhuo_dingdan, checked through the request last logged for that path.
 */
package com.ixbero.shihua.activity.index.querenshouhuo;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 确认收货: an order opens its detail page (web page, or tabs with the vehicle's progress for a
 * grabbed order) and confirming receipt sends the order and shows the success screen.
 */
@RunWith(RobolectricTestRunner.class)
public class SHDDOrderDetailsActivityTest {
    static {
        StandInServer.start();
    }


    @Test
    public void confirmsReceiptOfAnOrder() throws Exception {
        Activity orders = DepotTestSupport.openFromMenu("确认收货");
        RecyclerView list = orders.findViewById(R.id.ac_per_refresh_recyclerView);
        // Position 2 is an order that opens the web detail screen; position 3, used below, opens
        // the tabbed one.
        DepotTestSupport.tapWhenLoaded(list, 2);
        SHDDOrderDetailsActivity detail = (SHDDOrderDetailsActivity) DepotTestSupport.next(orders);
        // The page address carries the session token and the order id as query parameters.
        String url = shadowOf((WebView) detail.findViewById(R.id.fg_webview)).getLastLoadedUrl();
        assertTrue(url, url.contains("Details_Page.html?token=") && url.contains("&order_id=DD202612010001"));
        detail.findViewById(R.id.fg_shenpi_ok).performClick();
        assertEquals(QRSHSuccessActivity.class.getName(), DepotTestSupport.nextIntent(detail).getComponent().getClassName());
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertTrue(DepotTestSupport.lastRequest("queren_shouhuo_dingdan").contains("\"order_id\": \"DD202612010001\""));

        // The same list screen is tapped again, so both detail screens are started from one list.
        DepotTestSupport.tapWhenLoaded(list, 3);
        NewSHDDOrderDetailsActivity tabs = (NewSHDDOrderDetailsActivity) DepotTestSupport.next(orders);
        // Confirming waits until the driver state request for this order has gone out, so the tabs
        // have loaded.
        StandInServer.waitFor(() -> DepotTestSupport.lastRequest("driver_state").contains("DD202612020002"));
        tabs.findViewById(R.id.fg_shenpi_ok).performClick();
        assertEquals(QRSHSuccessActivity.class.getName(), DepotTestSupport.nextIntent(tabs).getComponent().getClassName());
        assertTrue(DepotTestSupport.lastRequest("queren_shouhuo_dingdan").contains("\"order_id\": \"DD202612020002\""));
    }
}
