/*
 * Robolectric test of the pending customer file approval screen against StandInServer. It reads
 * page 2 of the pager for the filed customer's details and page 0 for the approval form, both
 * through ApprovalTestSupport.page. Rejecting is tried first with no reason and then with one. The
 * approve request count is taken between the two tries, so the request read is the one the second
 * reject sends.
 */
package com.ixbero.shihua.activity.pcenter.dangan;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.shenpi.ApprovalTestSupport;
import com.ixbero.shihua.fragment.newdetail.DangAnDetailFragment;
import com.ixbero.shihua.fragment.pcenter.dangan.DangAnShenheFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Pending customer file: the detail page shows the filed customer; rejecting needs a reason,
 * which goes to approve with order type 11 and action 2.
 */
@RunWith(RobolectricTestRunner.class)
public class DangAnDaiBanShenHeActivityTest {

    @Test
    public void showsTheFileAndRejectsWithAReason() throws Exception {
        GouYouTestSupport.logIn();
        Intent start = new Intent().putExtra("order_id", "DA202612010001").putExtra("JOBID", "J1")
                .putExtra("approve_id", "A1").putExtra("level_id", "1");
        final DangAnDaiBanShenHeActivity activity = Robolectric.buildActivity(DangAnDaiBanShenHeActivity.class, start).setup().get();

        final View detail = ApprovalTestSupport.page(activity, R.id.ac_daibanshenhe_cvp, 2, DangAnDetailFragment.class);
        // The detail page is filled from a reply, so the test waits for the customer name and only
        // then checks the account manager field.
        StandInServer.waitFor(() -> "建档客户1".equals(((TextView) detail.findViewById(R.id.fg_dangan_detail_kehumc)).getText().toString()));
        assertEquals("张经理", ((TextView) detail.findViewById(R.id.fg_dangan_detail_khjl)).getText().toString());

        View form = ApprovalTestSupport.page(activity, R.id.ac_daibanshenhe_cvp, 0, DangAnShenheFragment.class);
        form.findViewById(R.id.fg_shenpi_not_ok).performClick();
        // Rejecting with an empty opinion is refused at once with 请填写不同意的理由 (give a reason for
        // disagreeing).
        assertEquals("请填写不同意的理由", ShadowToast.getTextOfLatestToast());

        // Counted after the refused attempt, so get(before) reads the request made by the second
        // reject.
        int before = StandInServer.requests("approve").size();
        ((EditText) form.findViewById(R.id.fg_shenpi_yijian)).setText("营业执照已过期");
        form.findViewById(R.id.fg_shenpi_not_ok).performClick();
        // The request and toast are read only after the screen finishes.
        StandInServer.waitFor(activity::isFinishing);
        String sent = StandInServer.requests("approve").get(before);
        // Rejecting must send action 2 and order_type 11, together with the order id and the typed
        // reason 营业执照已过期 (business licence expired).
        assertTrue(sent, sent.contains("\"action\": \"2\"") && sent.contains("\"order_type\": \"11\"")
                && sent.contains("DA202612010001") && sent.contains("营业执照已过期"));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
    }
}
