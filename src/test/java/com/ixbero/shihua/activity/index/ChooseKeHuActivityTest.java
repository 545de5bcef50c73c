/*
 * Logs in, waits for the customer list of ChooseKeHuActivity, taps the first customer and starts
 * the detail screen that tap asks for. ZijinDetailActivity must then request payment progress for
 * that customer, list two payments and show the balance from the reply.
 */
package com.ixbero.shihua.activity.index;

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
 * 资金到账: a customer picked on the list shows its payments and balance.
 */
@RunWith(RobolectricTestRunner.class)
public class ChooseKeHuActivityTest {

    @Test
    public void customerShowsPaymentsAndBalance() throws Exception {
        GouYouTestSupport.logIn();
        ChooseKeHuActivity customers = Robolectric.buildActivity(ChooseKeHuActivity.class).setup().get();
        final RecyclerView rows = customers.findViewById(R.id.ac_choose_kehu_rlv);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows));
        GouYouTestSupport.tapRow(rows, 0);
        // The started intent is read at once, so the tap must start the detail screen without
        // waiting for any request.
        Intent open = shadowOf(customers).getNextStartedActivity();

        // The request count is taken before the detail screen is built because the screen sends
        // its request during setup; get(before) then reads that request.
        final int before = StandInServer.requests("query_icbc_progress").size();
        final ZijinDetailActivity detail = Robolectric.buildActivity(ZijinDetailActivity.class, open).setup().get();
        final RecyclerView payments = detail.findViewById(R.id.ck_zijindetail_rlv);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(payments));
        assertEquals(2, payments.getAdapter().getItemCount());
        assertEquals("52000.00", ((TextView) detail.findViewById(R.id.ck_zijindetail_erp)).getText().toString());
        assertTrue(StandInServer.requests("query_icbc_progress").get(before).contains("\"customer_id\": \"C1001\""));
    }
}
