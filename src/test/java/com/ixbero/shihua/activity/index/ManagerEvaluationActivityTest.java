/*
 * Tests the rating screen for two order types, each started directly with an order id, a type and
 * a title extra. For type 1 it waits for the order and manager lists and checks that submitting
 * without stars shows the warning toast. It then rates every row and adds an opinion, and expects
 * an add_pj request with the id, the opinion and the markers o1 and m2, followed by a start of
 * PJOkActivity. For type 2, two more lists must load, and the request must carry the scores given
 * to the last of them.
 */
package com.ixbero.shihua.activity.index;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.RatingBar;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;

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
 * 购油评价: submitting without stars shows the code's message; rated, the stars and opinion are
 * sent and the thank-you screen opens.
 */
@RunWith(RobolectricTestRunner.class)
public class ManagerEvaluationActivityTest {

    /**
     * Sets the same star count on every row's RatingBar. The rows must already be laid out,
     * because findViewHolderForAdapterPosition returns null for a row that has no view holder.
     */
    private static void rate(RecyclerView rows, int stars) {
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            ((RatingBar) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ac_sale_bar_fuwu)).setRating(stars);
        }
    }

    @Test
    public void ratesAndSubmits() throws Exception {
        GouYouTestSupport.logIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ManagerEvaluationActivity.class)
                .putExtra("order_id", "G2001").putExtra("order_type", 1).putExtra("gouyoupingjia", "购油评价");
        ManagerEvaluationActivity pj = Robolectric.buildActivity(ManagerEvaluationActivity.class, start).setup().get();
        final RecyclerView order = pj.findViewById(R.id.recycler);
        final RecyclerView manager = pj.findViewById(R.id.recycler_layout2);
        // Both lists are filled from requests, so rating before they have rows would leave nothing
        // to rate and the submit would be refused.
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(order) && GouYouTestSupport.hasRows(manager));

        pj.findViewById(R.id.ac_sale_ok).performClick();
        assertEquals("订单评价未完成，请对订单评价", ShadowToast.getTextOfLatestToast());

        rate(order, 5);
        rate(manager, 4);
        ((EditText) pj.findViewById(R.id.ac_sale_bar_shenpi)).setText("送货准时");
        // The add_pj count before the tap is the index of the request this tap sends.
        final int before = StandInServer.requests("add_pj").size();
        pj.findViewById(R.id.ac_sale_ok).performClick();
        StandInServer.waitFor(() -> StandInServer.requests("add_pj").size() > before);
        String sent = StandInServer.requests("add_pj").get(before);
        assertTrue(sent, sent.contains("\"order_id\": \"G2001\"") && sent.contains("送货准时") && sent.contains("o1") && sent.contains("m2"));
        // peekNextStartedActivity checks without taking the intent, so the following
        // getNextStartedActivity still finds it.
        StandInServer.waitFor(() -> shadowOf(pj).peekNextStartedActivity() != null);
        assertEquals(PJOkActivity.class.getName(), shadowOf(pj).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void takeOilOrderSendsTheOilStoreScores() throws Exception {
        GouYouTestSupport.logIn();
        Intent start = new Intent(RuntimeEnvironment.getApplication(), ManagerEvaluationActivity.class)
                .putExtra("order_id", "T2001").putExtra("order_type", 2).putExtra("gouyoupingjia", "提油评价");
        ManagerEvaluationActivity pj = Robolectric.buildActivity(ManagerEvaluationActivity.class, start).setup().get();
        final RecyclerView order = pj.findViewById(R.id.recycler);
        final RecyclerView manager = pj.findViewById(R.id.recycler_layout2);
        final RecyclerView driver = pj.findViewById(R.id.recycler_jiayouzhan);
        final RecyclerView store = pj.findViewById(R.id.recycler_youku);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(order) && GouYouTestSupport.hasRows(manager)
                && GouYouTestSupport.hasRows(driver) && GouYouTestSupport.hasRows(store));

        rate(order, 5);
        rate(manager, 4);
        rate(driver, 5);
        rate(store, 3);
        final int before = StandInServer.requests("add_pj").size();
        pj.findViewById(R.id.ac_sale_ok).performClick();
        StandInServer.waitFor(() -> StandInServer.requests("add_pj").size() > before);
        String sent = StandInServer.requests("add_pj").get(before);
        // The depot scores travel as a JSON string nested inside the JSON body, so their quotes
        // appear escaped. Both s1 and s2 must carry 3, the only star count given here, which went
        // to the store list.
        assertTrue(sent, sent.contains("\"order_id\": \"T2001\"") && sent.contains("\\\"s1\\\":3") && sent.contains("\\\"s2\\\":3"));
    }
}
