/*
 * Two Robolectric tests of the oil price screens. The first logs in, opens the price/density
 * activity and checks the first depot's price row. It then taps that row and checks that the next
 * jiage_qushi request names store S01 and oil O92. Finally it switches to the density tab and
 * waits for that fragment's depot list. The second starts StandInServer without logging in, opens
 * today's prices from the home fragment and checks that tapping the second row requests the trend
 * for oil D0.
 */
package com.ixbero.shihua.activity.index;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.fragment.index.YouPinDensityFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 油价密度: the first depot's prices per ton, a tapped oil asks for its price trend, the density tab
 * lists the depots.
 */
@RunWith(RobolectricTestRunner.class)
public class YouPinDensityActivityTest {

    @Test
    public void pricesTrendAndDensity() throws Exception {
        GouYouTestSupport.logIn();
        final YouPinDensityActivity activity = Robolectric.buildActivity(YouPinDensityActivity.class).setup().get();
        // The price list sits in the view of the activity's jinriyoujiaFragment, not in the
        // activity layout, so it is looked up there.
        final RecyclerView prices = activity.jinriyoujiaFragment.getView().findViewById(R.id.ac_jinriyoujia_rlv);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(prices));
        View first = prices.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("7850元/吨", ((TextView) first.findViewById(R.id.item_jinriyoujia_oil_price)).getText().toString());

        // Counting jiage_qushi requests before the tap makes get(before) the request caused by
        // this tap and no earlier one.
        final int before = StandInServer.requests("jiage_qushi").size();
        first.performClick();
        StandInServer.waitFor(() -> StandInServer.requests("jiage_qushi").size() > before);
        String sent = StandInServer.requests("jiage_qushi").get(before);
        // The sent body is the assertion message, so a failure shows exactly what was posted.
        assertTrue(sent, sent.contains("\"store_id\": \"S01\"") && sent.contains("\"oil_item_id\": \"O92\""));

        activity.findViewById(R.id.ac_jinriyoujia_oil_density).performClick();
        final RecyclerView[] depots = new RecyclerView[1];
        // The density fragment is searched for on every poll until it has a view and its list has
        // rows, because tapping the tab attaches it later.
        StandInServer.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof YouPinDensityFragment && f.getView() != null) depots[0] = f.getView().findViewById(R.id.ac_youpin_density_rlv);
            }
            return depots[0] != null && GouYouTestSupport.hasRows(depots[0]);
        });
        assertEquals("北京市东郊", ((TextView) depots[0].findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_youpindensity_oil_address)).getText().toString());
    }

    @Test
    public void loggedOutHomeOpensTodaysPricesAndATappedOilsTrend() throws Exception {
        // Only the server is started and no log-in happens, so this covers the logged-out route
        // from the home page.
        StandInServer.start();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.homeFragment.getView().findViewById(R.id.fg_index_jinriyoujia).performClick();
        // The cast fails the test if the home page's price button starts any screen other than
        // YouJiaActivity.
        YouJiaActivity today = (YouJiaActivity) DepotTestSupport.next(index);
        final RecyclerView prices = today.findViewById(R.id.ac_jinriyoujia_rlv);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(prices));
        // Row index 1 is used, so the second price row must be 0号柴油 and send oil_item_id D0.
        View diesel = prices.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("0号柴油", ((TextView) diesel.findViewById(R.id.item_jinriyoujia_oil_name)).getText().toString());
        final int before = StandInServer.requests("jiage_qushi").size();
        diesel.performClick();
        StandInServer.waitFor(() -> StandInServer.requests("jiage_qushi").size() > before);
        assertTrue(StandInServer.requests("jiage_qushi").get(before).contains("\"oil_item_id\": \"D0\""));
    }
}
