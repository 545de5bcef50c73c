/*
 * A Robolectric test for the pending station-dispatch distance approval. The activity is built
 * from an intent carrying the order, job, approval, level and customer. Its detail page must list
 * the stations. On the form page, revoking is refused until a reason is entered, and then sends
 * one approve request with action 3, order type 14 and the reason, after which the activity
 * finishes.
 */
package com.ixbero.shihua.activity.pcenter.smallfreight.shenpi;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.shenpi.ApprovalTestSupport;
import com.ixbero.shihua.fragment.pcenter.smallfreight.SmallFreightDetailFragment;
import com.ixbero.shihua.fragment.pcenter.smallfreight.SmallFreightFragment1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Pending station dispatch distance: the detail page lists the stations; revoking needs a reason,
 * which goes to approve with order type 14 and action 3.
 */
@RunWith(RobolectricTestRunner.class)
public class SmallFreightDaiBanShenHeActivityTest {

    @Test
    public void showsTheStationsAndRevokesWithAReason() throws Exception {
        GouYouTestSupport.logIn();
        Intent start = new Intent().putExtra("order_id", "XE202612010001").putExtra("JOBID", "J141").putExtra("approve_id", "A141")
                .putExtra("level_id", 1).putExtra("customer_id", "C201");
        final SmallFreightDaiBanShenHeActivity activity = Robolectric.buildActivity(SmallFreightDaiBanShenHeActivity.class, start).setup().get();

        // The detail page is index 2; it is opened first so the station list can load while the
        // form is used.
        final View detail = ApprovalTestSupport.page(activity, R.id.ac_daibanshenhe_cvp, 2, SmallFreightDetailFragment.class);
        StandInServer.waitFor(() -> ((TextView) detail.findViewById(R.id.fg_smallfreight_detail_station)).getText().toString().contains("人民路加油站"));

        // Page 0 holds the approval form with the revoke button and the reason field.
        View form = ApprovalTestSupport.page(activity, R.id.ac_daibanshenhe_cvp, 0, SmallFreightFragment1.class);
        form.findViewById(R.id.fg_shenpi_chexiao).performClick();
        // Without a reason, revoking must only show this prompt.
        assertEquals("请填写撤销订单的理由", ShadowToast.getTextOfLatestToast());

        // Counting before the click makes index before the revoke request.
        int before = StandInServer.requests("approve").size();
        ((EditText) form.findViewById(R.id.fg_shenpi_yijian)).setText("客户取消");
        form.findViewById(R.id.fg_shenpi_chexiao).performClick();
        StandInServer.waitFor(activity::isFinishing);
        String sent = StandInServer.requests("approve").get(before);
        // The JSON is matched with a space after each colon, so the body's formatting matters.
        assertTrue(sent, sent.contains("\"action\": \"3\"") && sent.contains("\"order_type\": \"14\"") && sent.contains("客户取消"));
    }
}
