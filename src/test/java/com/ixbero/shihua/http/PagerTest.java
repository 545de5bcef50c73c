/*
 * Opens SystemMessageActivity with title and msg_type extras, waits for its first rows, then pulls
 * the refresh layout down and up with synthetic touches. Each pull sends one message_list request.
 * Requests are counted from the total seen before the pulls, so earlier tests do not matter. The
 * first new request must ask for page_no 1 and the second for page_no 2. After the second, the
 * adapter holds 4 rows.
 */
package com.ixbero.shihua.http;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.message.SystemMessageActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** Pulling a paged list down asks for page 1 again; pulling it up asks for the next page and appends it. */
@RunWith(RobolectricTestRunner.class)
public class PagerTest {

    /**
     * Sends a DOWN, two MOVEs to the same target, and an UP, 1 ms apart at x=100. A down pull goes
     * from a smaller to a larger y; for example, 100 to 500 is 400 px down.
     */
    private static void pull(View layout, int fromY, int toY) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, fromY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 1, MotionEvent.ACTION_MOVE, 100, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 2, MotionEvent.ACTION_MOVE, 100, toY, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 3, MotionEvent.ACTION_UP, 100, toY, 0));
    }

    @Test
    public void pullDownReloadsAndPullUpLoadsNextPage() throws Exception {
        GouYouTestSupport.logIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), SystemMessageActivity.class)
                .putExtra("title", "系统消息").putExtra("msg_type", "1");
        SystemMessageActivity list = Robolectric.buildActivity(SystemMessageActivity.class, open).setup().get();
        final RecyclerView rows = list.findViewById(R.id.ac_system_refresh_recyclerView);
        final View layout = list.findViewById(R.id.ac_sys_mrl);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows));
        final int before = StandInServer.requests("message_list").size();

        pull(layout, 100, 500);
        // The reload counts as done only when the request has arrived and the list has slid back
        // to translationY 0, so the up pull starts from rest.
        StandInServer.waitFor(() -> StandInServer.requests("message_list").size() == before + 1 && rows.getTranslationY() == 0);
        pull(layout, 500, 100);
        // A count of 4 is the reloaded first page plus the next page appended to it.
        StandInServer.waitFor(() -> rows.getAdapter().getItemCount() == 4);
        List<String> sent = StandInServer.requests("message_list");
        assertTrue(sent.get(before).contains("\"page_no\": \"1\""));
        assertTrue(sent.get(before + 1).contains("\"page_no\": \"2\""));
        // Exactly two new requests are expected, one per pull and none extra.
        assertEquals(before + 2, sent.size());
    }
}
