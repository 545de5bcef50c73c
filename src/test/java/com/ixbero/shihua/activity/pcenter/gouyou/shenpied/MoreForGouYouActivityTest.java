/*
 * Follows an order from the query screen to its 更多 actions. OrderChaXunActivity is polled until
 * GouYouOrderChaXunFragment shows rows. The first row's tap gives the intent for
 * GouYouShenHedActivity, whose details fragment must show the customer and amount, and its
 * right-hand title button opens MoreForGouYouActivity. That screen shows or hides buttons as the
 * server reply allows, and 撤销 sends cx_order with the order's id. A second test opens the same
 * screens from an intent built by hand for an approved order.
 */
package com.ixbero.shihua.activity.pcenter.gouyou.shenpied;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.OrderChaXunActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.fragment.index.GouYouOrderChaXunFragment;
import com.ixbero.shihua.fragment.newdetail.GouYouDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * An order from 订单查询: its details tab shows the order, 订单管理 opens the 更多 screen with the
 * buttons the server allows, and 撤销 cancels the order.
 */
@RunWith(RobolectricTestRunner.class)
public class MoreForGouYouActivityTest {

    @Test
    public void opensOrderDetailsAndCancelsFromMore() throws Exception {
        GouYouTestSupport.logIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrderChaXunActivity.class).putExtra("qidongmoshi", "");
        final OrderChaXunActivity chaxun = Robolectric.buildActivity(OrderChaXunActivity.class, start).setup().get();
        final RecyclerView[] list = new RecyclerView[1];
        StandInServer.waitFor(() -> {
            for (Fragment f : chaxun.getSupportFragmentManager().getFragments()) {
                // The poll needs both the fragment's view and loaded rows, since either may be
                // missing on an early pass.
                if (f instanceof GouYouOrderChaXunFragment) list[0] = f.getView().findViewById(R.id.fg_gty_order_refresh_recyclerView);
            }
            return list[0] != null && GouYouTestSupport.hasRows(list[0]);
        });
        list[0].findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_shenhe_gouyou_bg).performClick();
        // This is the intent the tap started; its order_id is reused at the end to check the
        // cancel request.
        Intent opened = shadowOf(chaxun).getNextStartedActivity();
        final GouYouShenHedActivity order = Robolectric.buildActivity(GouYouShenHedActivity.class, opened).setup().get();
        final View[] detail = new View[1];
        StandInServer.waitFor(() -> {
            for (Fragment f : order.getSupportFragmentManager().getFragments()) {
                if (f instanceof GouYouDetailFragment) detail[0] = f.getView();
            }
            // The customer name shows that the detail reply has been applied, and the amount
            // checked next comes from the same reply.
            return detail[0] != null && "购油客户1".equals(((TextView) detail[0].findViewById(R.id.fg_dindandetail_kehuname)).getText().toString());
        });
        assertEquals("20吨", ((TextView) detail[0].findViewById(R.id.fg_dindandetail_goumainum)).getText().toString());

        order.findViewById(R.id.rl_right).performClick();
        final MoreForGouYouActivity more = Robolectric.buildActivity(MoreForGouYouActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        // fapiao turning visible marks that the allowed-button reply has been applied, so the GONE
        // and text checks after it read settled state.
        StandInServer.waitFor(() -> more.findViewById(R.id.fapiao).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, more.findViewById(R.id.youpinpeisongdan).getVisibility());
        assertEquals("撤销", ((TextView) more.findViewById(R.id.ac_more_gouyou_cx)).getText().toString());

        final int before = StandInServer.requests("cx_order").size();
        more.findViewById(R.id.ac_more_gouyou_cx).performClick();
        // Success shows only as a toast, so the wait polls the latest toast text.
        StandInServer.waitFor(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()));
        String sent = StandInServer.requests("cx_order").get(before);
        // The cancel body must carry the same order_id that the list tap put in the intent.
        assertTrue(sent, sent.contains(opened.getStringExtra("order_id")));
    }

    @Test
    public void moreOpensForAnOrderFromTheApprovedList() throws Exception {
        GouYouTestSupport.logIn();
        // Built by hand with order_type, order_id, approve_id and progress, so no list screen is
        // opened first.
        Intent approved = new Intent(RuntimeEnvironment.getApplication(), GouYouShenHedActivity.class)
                .putExtra("order_type", 1).putExtra("order_id", "G2001").putExtra("approve_id", "1").putExtra("progress", 100);
        GouYouShenHedActivity order = Robolectric.buildActivity(GouYouShenHedActivity.class, approved).setup().get();
        order.findViewById(R.id.rl_right).performClick();
        MoreForGouYouActivity more = Robolectric.buildActivity(MoreForGouYouActivity.class, shadowOf(order).getNextStartedActivity()).setup().get();
        // The check runs right after setup, with no wait for a server reply, so ac_more_gouyou_pj
        // must already be hidden at that point.
        assertEquals(View.GONE, more.findViewById(R.id.ac_more_gouyou_pj).getVisibility());
    }
}
