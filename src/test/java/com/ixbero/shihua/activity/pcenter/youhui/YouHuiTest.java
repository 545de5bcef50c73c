/*
 * Covers two discount screens. The first test reaches a pending order through
 * ApprovalSteps.fromList and reads the customer from the detail fragment on page 2. It then taps
 * revoke on page 0 without a reason and again with one, and checks the approve body that
 * ApprovalSteps.sent returns. The second test builds the approved screen directly from extras and
 * reads the amount and customer number from page 1.
 */
package com.ixbero.shihua.activity.pcenter.youhui;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.ApprovalSteps;
import com.ixbero.shihua.activity.pcenter.shenpi.ApprovalTestSupport;
import com.ixbero.shihua.fragment.newdetail.YouHuiDetailFragment;
import com.ixbero.shihua.fragment.pcenter.youhui.YouHuiShenheFragment;
import com.ixbero.shihua.newshenhe.YouHuiShenHeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Discounts: a pending recharge discount shows its order and is revoked with a reason (order type
 * 9); an approved one shows its order.
 */
@RunWith(RobolectricTestRunner.class)
public class YouHuiTest {

    @Test
    public void pendingDiscountIsRevokedWithAReason() throws Exception {
        FragmentActivity screen = ApprovalSteps.fromList(YouHuiShenHeListActivity.class);
        assertEquals("优惠客户1", ApprovalSteps.text(screen, 2, YouHuiDetailFragment.class, R.id.fg_youhui_order_kehuname));

        View page = ApprovalTestSupport.page(screen, R.id.ac_daibanshenhe_cvp, 0, YouHuiShenheFragment.class);
        page.findViewById(R.id.fg_shenpi_chexiao).performClick();
        // The first revoke tap, made with the opinion field empty, is expected to end in this
        // toast asking for a reason.
        assertEquals("请填写撤销订单的理由", ShadowToast.getTextOfLatestToast());
        ((EditText) page.findViewById(R.id.fg_shenpi_yijian)).setText("客户取消");
        page.findViewById(R.id.fg_shenpi_chexiao).performClick();
        StandInServer.waitFor(screen::isFinishing);
        String sent = ApprovalSteps.sent("approve");
        // Revoking uses the same approve endpoint as approving and rejecting. Action "3" tells it
        // apart from the "1" and "2" checked in the other approval tests.
        assertTrue(sent, sent.contains("\"order_type\": \"9\"") && sent.contains("\"action\": \"3\"") && sent.contains("客户取消"));
    }

    @Test
    public void approvedDiscountShowsItsOrder() throws Exception {
        DepotTestSupport.logIn();
        // Unlike the transfer tests, every extra here is a string, order_type and level_id
        // included.
        Intent start = new Intent().putExtra("order_type", "9").putExtra("order_id", "YH202612010001").putExtra("JOBID", "J1")
                .putExtra("approve_id", "A1").putExtra("level_id", "1").putExtra("approvestate", "1");
        FragmentActivity screen = Robolectric.buildActivity(YouHuiShenHedActivity.class, start).setup().get();
        // On this approved screen the detail fragment is on page 1, whereas the pending screen in
        // the first test has it on page 2.
        assertEquals("5万元", ApprovalSteps.text(screen, 1, YouHuiDetailFragment.class, R.id.fg_youhui_order_czje));
        assertEquals("YK601", ApprovalSteps.text(screen, 1, YouHuiDetailFragment.class, R.id.fg_youhui_order_kehu_num));
    }
}
