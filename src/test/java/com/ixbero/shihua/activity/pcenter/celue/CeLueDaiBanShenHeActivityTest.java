/*
 * Robolectric test of the pending strategy approval screen against StandInServer. The screen opens
 * on an order id and approval ids. The test reaches pages of its pager through
 * ApprovalTestSupport.page: page 2 for the detail WebView and page 0 for the approval form.
 * Agreeing closes the screen, and only then is the first approve request after the recorded count
 * read.
 */
package com.ixbero.shihua.activity.pcenter.celue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.shenpi.ApprovalTestSupport;
import com.ixbero.shihua.fragment.newdetail.CeLueDetailFragment;
import com.ixbero.shihua.fragment.pcenter.chelue.CeLueShenheFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Pending strategy: the detail page opens the strategy's H5 detail; agreeing without an opinion
 * sends the button's text with order type 10 and action 1.
 */
@RunWith(RobolectricTestRunner.class)
public class CeLueDaiBanShenHeActivityTest {

    @Test
    public void showsTheStrategyAndAgrees() throws Exception {
        GouYouTestSupport.logIn();
        Intent start = new Intent().putExtra("order_id", "CL202612010001").putExtra("JOBID", "J1")
                .putExtra("approve_id", "A1").putExtra("level_id", "1");
        final CeLueDaiBanShenHeActivity activity = Robolectric.buildActivity(CeLueDaiBanShenHeActivity.class, start).setup().get();

        // Page 2 must hold a CeLueDetailFragment, whose WebView loads the H5 detail page for the
        // order id given in the intent.
        View detail = ApprovalTestSupport.page(activity, R.id.ac_daibanshenhe_cvp, 2, CeLueDetailFragment.class);
        String url = shadowOf((WebView) detail.findViewById(R.id.fg_webview)).getLastLoadedUrl();
        assertTrue(url, url.contains("Details_Page.html") && url.contains("order_id=CL202612010001"));

        View form = ApprovalTestSupport.page(activity, R.id.ac_daibanshenhe_cvp, 0, CeLueShenheFragment.class);
        // Counted before the tap, so get(before) reads the approve request this agreement sends.
        int before = StandInServer.requests("approve").size();
        form.findViewById(R.id.fg_shenpi_ok).performClick();
        // The request and toast are read only after the screen finishes.
        StandInServer.waitFor(activity::isFinishing);
        String sent = StandInServer.requests("approve").get(before);
        // Agreeing must send action 1 and order_type 10 together with the order id.
        assertTrue(sent, sent.contains("\"action\": \"1\"") && sent.contains("\"order_type\": \"10\"") && sent.contains("CL202612010001"));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
    }
}
