/*
 * Drives the pending approval screen for order YK202612010001 through one rejection. It waits for
 * the detail fragment on page 2 to show the customer name. It then taps the reject button on page
 * 0 twice, first with an empty opinion and then with one filled in. The test counts the approve
 * requests before the taps and reads the first new one afterwards.
 */
package com.ixbero.shihua.activity.pcenter.yiku.shenpi;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.shenpi.ApprovalTestSupport;
import com.ixbero.shihua.fragment.newdetail.YiKuDetailFragment;
import com.ixbero.shihua.fragment.pcenter.yiku.YikuShenheFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Pending transfer: the detail page shows the order; rejecting needs a reason, which goes to
 * approve with order type 3 and action 2.
 */
@RunWith(RobolectricTestRunner.class)
public class YikuDaiBanShenHeActivityTest {

    @Test
    public void showsTheOrderAndRejectsWithAReason() throws Exception {
        GouYouTestSupport.logIn();
        Intent start = new Intent().putExtra("order_id", "YK202612010001").putExtra("JOBID", "J301")
                .putExtra("approve_id", "A301").putExtra("level_id", 1);
        final YikuDaiBanShenHeActivity activity = Robolectric.buildActivity(YikuDaiBanShenHeActivity.class, start).setup().get();

        final View detail = ApprovalTestSupport.page(activity, R.id.ac_daibanshenhe_cvp, 2, YiKuDetailFragment.class);
        StandInServer.waitFor(() -> "试用客户1".equals(((TextView) detail.findViewById(R.id.fg_tiyou_sh_lp_kehuname)).getText().toString()));

        View form = ApprovalTestSupport.page(activity, R.id.ac_daibanshenhe_cvp, 0, YikuShenheFragment.class);
        assertEquals("部门经理审批", ((TextView) form.findViewById(R.id.fg_shenpi_caozuo)).getText().toString());
        // Taking the count first lets get(before) pick out the request this test caused, even if
        // approve calls were made earlier.
        int before = StandInServer.requests("approve").size();
        form.findViewById(R.id.fg_shenpi_not_ok).performClick();
        // The empty tap must only show this toast and leave the screen open. The later get(before)
        // check, which looks for 运距有误, also shows that this tap sent no approve request.
        assertEquals("请填写不同意的理由", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) form.findViewById(R.id.fg_shenpi_yijian)).setText("运距有误");
        form.findViewById(R.id.fg_shenpi_not_ok).performClick();
        // Finishing is awaited before the list is read, so the entry at index before exists when
        // it is fetched.
        StandInServer.waitFor(activity::isFinishing);
        String sent = StandInServer.requests("approve").get(before);
        // The body is matched as plain text, so the spacing in "\"action\": \"2\"" must match the
        // way the request is written out.
        assertTrue(sent, sent.contains("\"action\": \"2\"") && sent.contains("\"order_type\": \"3\"") && sent.contains("运距有误"));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
    }
}
