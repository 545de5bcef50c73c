/*
 * Robolectric test of the 中油车辆 screen's two car lists and their filters, run against
 * StandInServer. It waits until both lists have rows, then calls pick once for each filter. pick
 * clicks the filter and taps a row in the popup window that Robolectric recorded last. It then
 * checks the filter's new label and the first jichu_car request sent after the click. Each pick
 * counts the requests again, so the four filters are checked in turn against one shared request
 * log.
 */
package com.ixbero.shihua.activity.pcenter.car;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 中油车辆: both pages list the cars, and a cabin or pump option picked from a page's popup lists
 * them again filtered by it.
 */
@RunWith(RobolectricTestRunner.class)
public class MyHeZuoCarActivityTest {

    @Test
    public void cabinAndPumpPicksFilterTheCars() throws Exception {
        final Activity screen = DepotTestSupport.openFromMenu("中油车辆");
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(screen.findViewById(R.id.ac_shehuicar_rlv))
                && GouYouTestSupport.hasRows(screen.findViewById(R.id.ac_yunshucar_rlv)));
        // Row indexes differ per filter: on the first page row 2 gives 双仓 (two cabins, cabin_count
        // 2) and 不带泵 (no pump, has_pump 0), and on the second page row 1 gives 单仓 and 带泵.
        pick(screen, R.id.ac_shehuicar_dsc, 2, "双仓", "\"cabin_count\": \"2\"");
        pick(screen, R.id.ac_shehuicar_db, 2, "不带泵", "\"has_pump\": \"0\"");
        pick(screen, R.id.ac_yunshucar_dsc, 1, "单仓", "\"cabin_count\": \"1\"");
        pick(screen, R.id.ac_yunshucar_db, 1, "带泵", "\"has_pump\": \"1\"");
    }

    /** Opens the filter's popup, picks its row and checks the label and the next car request. */
    private static void pick(Activity screen, int filter, int row, String label, String sent) throws Exception {
        // Counted before the click, so get(before) below is the first request this pick caused;
        // with 3 earlier requests it reads index 3.
        final int before = StandInServer.requests("jichu_car").size();
        screen.findViewById(filter).performClick();
        // The options live in a popup, which is found through the application shadow's latest
        // popup window.
        ListView rows = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.lv);
        // The item click passes a null view, with the row as both the position and the id.
        rows.performItemClick(null, row, row);
        assertEquals(label, ((TextView) screen.findViewById(filter)).getText().toString());
        // Waits for at least one new jichu_car request before reading it.
        StandInServer.waitFor(() -> StandInServer.requests("jichu_car").size() > before);
        String request = StandInServer.requests("jichu_car").get(before);
        assertTrue(request, request.contains(sent));
    }
}
