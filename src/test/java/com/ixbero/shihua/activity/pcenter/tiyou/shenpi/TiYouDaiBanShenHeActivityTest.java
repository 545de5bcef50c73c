/*
 * A Robolectric test for rejecting a pending pickup approval. It builds the activity from an
 * intent with the order type, order id, job, approval and level. It waits for the
 * TiYouShenPiFragment1 view, then checks the step and arrival date shown on it. Rejecting without
 * a reason must only show a prompt and keep the activity open. With a reason, one approve request
 * is sent with action 2, the reason and the order id, and the activity finishes.
 */
package com.ixbero.shihua.activity.pcenter.tiyou.shenpi;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.fragment.pcenter.tiyou.TiYouShenPiFragment1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Pending pickup approval: form 1 shows the step and the arrival date; rejecting needs a reason,
 * and the reason goes to approve with action 2.
 */
@RunWith(RobolectricTestRunner.class)
public class TiYouDaiBanShenHeActivityTest {

    @Test
    public void rejectsWithAReason() throws Exception {
        GouYouTestSupport.logIn();
        // order_type and level_id are ints; the other extras are strings.
        Intent start = new Intent().putExtra("order_type", 2).putExtra("order_id", "TY8001")
                .putExtra("JOBID", "J2").putExtra("approve_id", "APTY8001").putExtra("level_id", 2);
        final TiYouDaiBanShenHeActivity activity = Robolectric.buildActivity(TiYouDaiBanShenHeActivity.class, start).setup().get();
        final View[] form = new View[1];
        // The fragment is found by scanning the manager until an instance with a view appears,
        // since the form is added after setup.
        StandInServer.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof TiYouShenPiFragment1) form[0] = f.getView();
            }
            return form[0] != null;
        });
        // The step label and the arrival date are loaded for order TY8001.
        assertEquals("客户经理审批", ((TextView) form[0].findViewById(R.id.fg_shenpi_tiyou_caozuo)).getText().toString());
        assertEquals("2099-12-20", ((TextView) form[0].findViewById(R.id.fg_shenpi_tiyou_sddate)).getText().toString());

        // Counting before the first click also proves the refused click sends nothing, as index
        // before is the one request read.
        final int before = StandInServer.requests("approve").size();
        form[0].findViewById(R.id.fg_shenpi_not_ok).performClick();
        assertEquals("请填写不同意的理由", ShadowToast.getTextOfLatestToast());
        // A refused rejection leaves the activity running.
        assertFalse(activity.isFinishing());

        ((EditText) form[0].findViewById(R.id.fg_shenpi_tiyou_yijian)).setText("车辆未年检");
        // With a reason entered, the same button sends the rejection.
        form[0].findViewById(R.id.fg_shenpi_not_ok).performClick();
        StandInServer.waitFor(activity::isFinishing);
        String sent = StandInServer.requests("approve").get(before);
        // Action 2 marks a rejection, and the body must also carry the reason and the order id.
        assertTrue(sent, sent.contains("\"action\": \"2\"") && sent.contains("车辆未年检") && sent.contains("TY8001"));
    }
}
