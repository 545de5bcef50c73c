/*
 * Drives the pending purchase approval screen. openForm starts it with order and approval extras
 * and polls the fragment manager until GouYouShenPiFragment1 has a view. It shares the controller
 * and activity with each test through fields. Approve and reject are read back from the "approve"
 * requests, and the activity finishing marks that the reply came. The last test destroys the
 * screen while the order detail is still loading, then waits for the detail text to arrive.
 */
package com.ixbero.shihua.activity.pcenter.gouyou.shenpi;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.fragment.newdetail.GouYouDetailFragment;
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouShenPiFragment1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * Pending purchase approval: the form chosen by the server shows the coupon prices; approving with
 * no opinion sends the button's word 同意; rejecting needs a reason, which goes to approve with action 2;
 * leaving before the order detail came does not bring the app down.
 */
@RunWith(RobolectricTestRunner.class)
public class GouYouDaiBanShenHeActivityTest {

    /**
     * The controller is kept so the third test can drive the lifecycle through to destroy after
     * openForm.
     */
    private ActivityController<GouYouDaiBanShenHeActivity> screen;
    private GouYouDaiBanShenHeActivity activity;

    private View openForm() throws Exception {
        GouYouTestSupport.logIn();
        Intent start = new Intent().putExtra("order_type", 1).putExtra("order_id", "GY202612010001")
                .putExtra("JOBID", "J1").putExtra("approve_id", "A1").putExtra("level_id", 1);
        screen = Robolectric.buildActivity(GouYouDaiBanShenHeActivity.class, start).setup();
        activity = screen.get();
        // A one-element array lets the lambda, which can only capture effectively final locals,
        // hand the found view back out.
        final View[] form = new View[1];
        StandInServer.waitFor(() -> {
            // The form fragment is added only after the server has chosen it, so it is looked for
            // again on every poll.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof GouYouShenPiFragment1) form[0] = f.getView();
            }
            return form[0] != null;
        });
        return form[0];
    }

    @Test
    public void approvesWithNoOpinionAsAgreed() throws Exception {
        View form = openForm();
        final int before = StandInServer.requests("approve").size();
        form.findViewById(R.id.fg_shenpi_ok).performClick();
        StandInServer.waitFor(activity::isFinishing);
        String sent = StandInServer.requests("approve").get(before);
        // With the opinion box empty, the content sent is the button's word 同意, wrapped as an
        // escaped JSON object; action 1 marks approval.
        assertTrue(sent, sent.contains("\"action\": \"1\"") && sent.contains("{\\\"content\\\":\\\"同意\\\"}"));
    }

    @Test
    public void rejectsWithAReason() throws Exception {
        View form = openForm();
        assertEquals("部门经理审批", ((TextView) form.findViewById(R.id.fg_shenpi_caozuo)).getText().toString());
        assertEquals("7600", ((TextView) form.findViewById(R.id.fg_shenpi_zzdj)).getText().toString());

        final int before = StandInServer.requests("approve").size();
        form.findViewById(R.id.fg_shenpi_not_ok).performClick();
        // The empty-reason check stops before any request, so the activity stays open and no
        // approve request is added.
        assertEquals("请填写不同意的理由", ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());

        ((EditText) form.findViewById(R.id.fg_shenpi_yijian)).setText("价格偏高");
        form.findViewById(R.id.fg_shenpi_not_ok).performClick();
        StandInServer.waitFor(activity::isFinishing);
        String sent = StandInServer.requests("approve").get(before);
        // A rejection is action 2 and must carry the typed reason and the order_id from the start
        // intent.
        assertTrue(sent, sent.contains("\"action\": \"2\"") && sent.contains("价格偏高") && sent.contains("GY202612010001"));
    }

    @Test
    public void leavingBeforeTheOrderDetailCameKeepsTheAppUp() throws Exception {
        openForm();
        ((ViewPager) activity.findViewById(R.id.ac_daibanshenhe_cvp)).setCurrentItem(2, false);
        TextView order = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof GouYouDetailFragment) order = f.getView().findViewById(R.id.fg_dindandetail_order);
        }
        // The screen is destroyed before the detail reply is handled, so the reply arrives at a
        // destroyed screen. The test passes only if that reply still fills the view without
        // bringing the process down.
        screen.pause().stop().destroy();
        final TextView shown = order;
        StandInServer.waitFor(() -> "GY202612010001".equals(shown.getText().toString()));
    }
}
