/*
 * Opens a pending change of a customer file by intent after logging in. It waits for the detail
 * page to show the customer name, then taps 同意 on the approval page and checks the approve request
 * and the toast. Pages are reached by their index in ac_daibanshenhe_cvp: index 2 holds the detail
 * and index 0 the approval form.
 */
package com.ixbero.shihua.activity.pcenter.jiandang;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.shenpi.ApprovalTestSupport;
import com.ixbero.shihua.fragment.pcenter.jiandang.ModifyJianDangShenheFragment;
import com.ixbero.shihua.fragment.pcenter.jiandang.ModifyJianDangfDetailFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Pending change of a customer file: the detail page shows the changed file; agreeing goes to
 * approve with order type 19 and action 1.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyJianDangDaiBanShenHeActivityTest {

    @Test
    public void showsTheChangedFileAndAgrees() throws Exception {
        GouYouTestSupport.logIn();
        Intent start = new Intent().putExtra("order_id", "XG202612010001").putExtra("JOBID", "J1")
                .putExtra("approve_id", "A1").putExtra("level_id", "1");
        // The four extras name the order and the approval step; the order id shows up again in the
        // approve body below.
        final ModifyJianDangDaiBanShenHeActivity activity = Robolectric.buildActivity(ModifyJianDangDaiBanShenHeActivity.class, start).setup().get();

        final View detail = ApprovalTestSupport.page(activity, R.id.ac_daibanshenhe_cvp, 2, ModifyJianDangfDetailFragment.class);
        // The detail fills in after the activity starts, so the test polls for the name instead of
        // reading it at once.
        StandInServer.waitFor(() -> "修改建档客户1".equals(((TextView) detail.findViewById(R.id.fg_dangan_detail_kehumc)).getText().toString()));

        View form = ApprovalTestSupport.page(activity, R.id.ac_daibanshenhe_cvp, 0, ModifyJianDangShenheFragment.class);
        assertEquals("同意", ((TextView) form.findViewById(R.id.fg_shenpi_ok)).getText().toString());
        // Counting the approve requests before the tap lets get(before) pick the one this tap
        // sends.
        int before = StandInServer.requests("approve").size();
        form.findViewById(R.id.fg_shenpi_ok).performClick();
        // The activity finishing marks that the answer has been handled, so the request list and
        // the toast are read only after it.
        StandInServer.waitFor(activity::isFinishing);
        String sent = StandInServer.requests("approve").get(before);
        // The body is matched as text, so the spacing in "key": "value" must match what the app
        // writes.
        assertTrue(sent, sent.contains("\"action\": \"1\"") && sent.contains("\"order_type\": \"19\"") && sent.contains("XG202612010001"));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
    }
}
