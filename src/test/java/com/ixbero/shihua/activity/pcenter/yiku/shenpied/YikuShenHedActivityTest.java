/*
 * Opens an already approved transfer screen and waits for the history list on page 0 to hold three
 * entries. It then follows the title bar's right button to MoreForYiKuActivity and taps its cancel
 * action. Robolectric only records the started intent, so the test builds the second activity
 * itself from that intent and checks the cx_order request it sends.
 */
package com.ixbero.shihua.activity.pcenter.yiku.shenpied;

import android.content.Intent;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.shenpi.ApprovalTestSupport;
import com.ixbero.shihua.fragment.pcenter.yikued.YiKushenpiedStetusFragment;
import com.ixbero.shihua.view.CustomTitleText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Approved transfer: the history of the approval shows, and "更多操作" cancels the order.
 */
@RunWith(RobolectricTestRunner.class)
public class YikuShenHedActivityTest {

    @Test
    public void showsTheHistoryAndCancelsTheOrder() throws Exception {
        GouYouTestSupport.logIn();
        Intent start = new Intent().putExtra("order_type", 3).putExtra("order_id", "YK202611200001").putExtra("JOBID", "J309")
                .putExtra("approve_id", "A309").putExtra("level_id", 1).putExtra("approvestate", "2");
        YikuShenHedActivity activity = Robolectric.buildActivity(YikuShenHedActivity.class, start).setup().get();
        final ListView history = ApprovalTestSupport.page(activity, R.id.ac_daibanshenhe_cvp, 0, YiKushenpiedStetusFragment.class)
                .findViewById(R.id.fg_shenpi_listview);
        // The adapter is null until the history loads. Waiting for exactly 3 entries ties the test
        // to the number of steps returned for this order.
        StandInServer.waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() == 3);

        ((CustomTitleText) activity.findViewById(R.id.ac_daibanshenhe_title)).getRightButton().performClick();
        // getNextStartedActivity hands back the intent without launching anything, which is why
        // MoreForYiKuActivity is built by hand from it two lines below.
        Intent more = shadowOf(activity).getNextStartedActivity();
        assertEquals(MoreForYiKuActivity.class.getName(), more.getComponent().getClassName());
        MoreForYiKuActivity moreActivity = Robolectric.buildActivity(MoreForYiKuActivity.class, more).setup().get();
        // This is final so the lambdas below can read it. Indexing from this count skips any
        // cx_order requests made before the tap.
        final int before = StandInServer.requests("cx_order").size();
        moreActivity.findViewById(R.id.ac_more_gouyou_cx).performClick();
        StandInServer.waitFor(() -> StandInServer.requests("cx_order").size() > before);
        String sent = StandInServer.requests("cx_order").get(before);
        assertTrue(sent, sent.contains("YK202611200001") && sent.contains("\"order_type\": \"3\""));
        // The toast is awaited rather than asserted at once because it only shows after the cancel
        // reply has been handled.
        StandInServer.waitFor(() -> "撤销成功".equals(ShadowToast.getTextOfLatestToast()));
    }
}
