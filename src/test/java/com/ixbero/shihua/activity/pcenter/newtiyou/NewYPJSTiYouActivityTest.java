/*
 * Builds NewWebViewActivity and calls its goTakeOil with a one-ticket order's JSON, as the page
 * would. It then builds the activity that call started and reads that screen's public fields and
 * views to check the order type, the order number and the two-tab pager.
 */
package com.ixbero.shihua.activity.pcenter.newtiyou;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.NewWebViewActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.view.ViewPagerCompat;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 一票结算提油: the web page's take-oil call for a one-ticket order opens the pick-up screen with both tabs. */
@RunWith(RobolectricTestRunner.class)
public class NewYPJSTiYouActivityTest {

    @Test
    public void oneTicketOrderOpensTakeOil() throws Exception {
        GouYouTestSupport.logIn();
        Intent page = new Intent().putExtra("newweburl", "https://h5.example/order?token=");
        NewWebViewActivity web = Robolectric.buildActivity(NewWebViewActivity.class, page).setup().get();
        // buy_order_type 1 marks a one-ticket order, and apply_order_no is the number the take-oil
        // screen must keep.
        web.goTakeOil("{\"buy_order_type\":\"1\",\"order_id\":\"G1001\",\"apply_order_no\":\"TY1001\"}");

        Intent open = shadowOf(web).getNextStartedActivity();
        assertEquals(NewYPJSTiYouActivity.class.getName(), open.getComponent().getClassName());
        NewYPJSTiYouActivity takeOil = Robolectric.buildActivity(NewYPJSTiYouActivity.class, open).setup().get();
        // yporlp must be 1 for this one-ticket order.
        assertEquals("1", takeOil.yporlp);
        assertEquals("TY1001", takeOil.tiyouOrderNum0);
        // Two pages are expected in the pager for this order type.
        assertEquals(2, ((ViewPagerCompat) takeOil.findViewById(R.id.ac_to_ex_cvp)).getAdapter().getCount());
        // The title sits in an included header, so detail_tittle is looked up inside
        // ac_to_examine_title.
        assertEquals("提油", ((TextView) takeOil.findViewById(R.id.ac_to_examine_title).findViewById(R.id.detail_tittle)).getText().toString());
    }
}
