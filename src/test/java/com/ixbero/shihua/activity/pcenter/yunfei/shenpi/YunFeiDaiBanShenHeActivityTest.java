/*
 * Opens the pending freight screen for order YF202612010001 and waits until the detail fragment on
 * page 2 shows the distance. It then taps approve on page 0 without typing an opinion. It counts
 * the approve requests before the tap, so once the activity finishes, the request made by that tap
 * is read by index and checked.
 */
package com.ixbero.shihua.activity.pcenter.yunfei.shenpi;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.shenpi.ApprovalTestSupport;
import com.ixbero.shihua.fragment.newdetail.YunFeiDetailFragment;
import com.ixbero.shihua.fragment.pcenter.yunfei.YunFeiShenheFragment1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertTrue;

/**
 * Pending freight: the detail page shows distance and fare; approving with no opinion sends the
 * button's label as the opinion, with order type 4 and action 1.
 */
@RunWith(RobolectricTestRunner.class)
public class YunFeiDaiBanShenHeActivityTest {

    @Test
    public void showsTheFareAndApproves() throws Exception {
        GouYouTestSupport.logIn();
        Intent start = new Intent().putExtra("order_id", "YF202612010001").putExtra("JOBID", "J401").putExtra("approve_id", "A401")
                .putExtra("level_id", 1).putExtra("customer_id", "C101").putExtra("is_old_data", "0");
        final YunFeiDaiBanShenHeActivity activity = Robolectric.buildActivity(YunFeiDaiBanShenHeActivity.class, start).setup().get();

        final View detail = ApprovalTestSupport.page(activity, R.id.ac_daibanshenhe_cvp, 2, YunFeiDetailFragment.class);
        // Waiting for the distance text means the order has loaded before the form on page 0 is
        // used.
        StandInServer.waitFor(() -> "35公里".equals(((TextView) detail.findViewById(R.id.fg_yunfeidindandetail_juli)).getText().toString()));

        View form = ApprovalTestSupport.page(activity, R.id.ac_daibanshenhe_cvp, 0, YunFeiShenheFragment1.class);
        // Indexing from this count skips approve requests made before the tap.
        int before = StandInServer.requests("approve").size();
        form.findViewById(R.id.fg_shenpi_ok).performClick();
        StandInServer.waitFor(activity::isFinishing);
        String sent = StandInServer.requests("approve").get(before);
        // The opinion is an escaped JSON object inside the body, so the match needs a backslash
        // before each inner quote. 同意 is expected here even though nothing was typed into the
        // opinion field.
        assertTrue(sent, sent.contains("\"action\": \"1\"") && sent.contains("\"order_type\": \"4\"") && sent.contains("{\\\"content\\\":\\\"同意\\\"}"));
    }
}
