/*
 * Robolectric tests of the order-query screen. Every test starts through page(), which logs in,
 * starts the activity, taps one tab and waits until that tab's fragment is attached and its list
 * has rows. The filter tests count StandInServer's recorded requests for a path before acting.
 * They then wait for a newer one and read that exact entry by index, so requests from the initial
 * load can't satisfy the check. The middle test edits an order in the adapter's own data, setting
 * by hand the state under test.
 */
package com.ixbero.shihua.activity.index;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.adapter.GouYouChaXunAdapter;
import com.ixbero.shihua.bean.GYOrder;
import com.ixbero.shihua.fragment.index.GouYouOrderChaXunFragment;
import com.ixbero.shihua.fragment.pcenter.yunfeied.YunFeiOrderChaXunFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 订单查询: the purchase tab lists the orders and an order type picked from its menu queries again;
 * the freight tab queries again with the manager picked from its menu.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderChaXunActivityTest {

    @Test
    public void listsOrdersAndFiltersByType() throws Exception {
        final View page = page(R.id.ac_order_gouyou, GouYouOrderChaXunFragment.class, R.id.fg_gty_order_refresh_recyclerView);

        // Taking the count first makes get(before) the first query_list request sent after the
        // pick. For example, if the initial load left one entry, before is 1 and index 1 is the
        // refiltered query.
        final int before = StandInServer.requests("query_list").size();
        page.findViewById(R.id.fg_gty_order_type).performClick();
        // The order-type menu opens as a popup window, so its ListView is reached through the
        // application shadow's latest popup rather than the fragment's view.
        ListView types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        // Menu position 1 is expected to show 直销订单 on the type button and to send order_type "2".
        types.performItemClick(null, 1, 1);
        assertEquals("直销订单", ((TextView) page.findViewById(R.id.fg_gty_order_type)).getText().toString());
        StandInServer.waitFor(() -> StandInServer.requests("query_list").size() > before);
        assertTrue(StandInServer.requests("query_list").get(before).contains("\"order_type\": \"2\""));
    }

    @Test
    public void approvedOrderWithoutDelayStateIsSelectedForDelay() throws Exception {
        final View page = page(R.id.ac_order_gouyou, GouYouOrderChaXunFragment.class, R.id.fg_gty_order_refresh_recyclerView);
        RecyclerView list = page.findViewById(R.id.fg_gty_order_refresh_recyclerView);
        // an approved order the server sends without a storage-delay approval state
        GYOrder order = ((GouYouChaXunAdapter) list.getAdapter()).getDatas().get(0);
        // Approve state "2" with a null delay-approval state is the combination under test. The
        // order must still become selectable after the 延期 button is tapped and its row's checkbox
        // area is clicked.
        order.setApprove_state("2");
        order.setStorage_delay_approve_state(null);
        page.findViewById(R.id.yanqi).performClick();
        GouYouTestSupport.hasRows(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.checkbox_layout).performClick();
        assertTrue(order.isSelected());
    }

    @Test
    public void freightTabSendsThePickedManager() throws Exception {
        final View page = page(R.id.ac_order_yunfei, YunFeiOrderChaXunFragment.class, R.id.fg_yk_order_refresh_recyclerView);
        // This uses the same before/after counting as the type filter, on qianzhi_sp requests;
        // manager menu position 1 is expected to send manager_id M1.
        final int before = StandInServer.requests("qianzhi_sp").size();
        page.findViewById(R.id.fg_yk_order_khjl).performClick();
        ListView managers = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        managers.performItemClick(null, 1, 1);
        StandInServer.waitFor(() -> StandInServer.requests("qianzhi_sp").size() > before);
        assertTrue(StandInServer.requests("qianzhi_sp").get(before).contains("\"manager_id\": \"M1\""));
    }

    /** Logs in, opens 订单查询, taps the tab and returns its page once its orders are listed. */
    private static View page(int tab, final Class<?> kind, final int list) throws Exception {
        GouYouTestSupport.logIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), OrderChaXunActivity.class).putExtra("qidongmoshi", "");
        final OrderChaXunActivity chaxun = Robolectric.buildActivity(OrderChaXunActivity.class, start).setup().get();
        chaxun.findViewById(tab).performClick();
        // A one-element array lets the lambda store the found view, since locals captured by a
        // lambda must be effectively final.
        final View[] page = new View[1];
        StandInServer.waitFor(() -> {
            // The fragment list is rescanned on each poll because the tapped tab's fragment may
            // not be attached yet. The last fragment of the wanted class wins, and its view may
            // still be null, which the return check covers.
            for (Fragment f : chaxun.getSupportFragmentManager().getFragments()) {
                if (kind.isInstance(f)) page[0] = f.getView();
            }
            return page[0] != null && GouYouTestSupport.hasRows(page[0].findViewById(list));
        });
        return page[0];
    }
}
