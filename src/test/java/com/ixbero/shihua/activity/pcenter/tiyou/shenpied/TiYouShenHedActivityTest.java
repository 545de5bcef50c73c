/*
 * Checks that an approved order screen, started with order type 2 and approval state "2", fills
 * its detail page with the application date. It logs in through GouYouTestSupport, builds the
 * activity from the extras, and then lets ApprovalSteps.text read a TextView from the fragment on
 * page 1.
 */
package com.ixbero.shihua.activity.pcenter.tiyou.shenpied;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.ApprovalSteps;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.fragment.pcenter.tiyoued.TiYouDindanedDetailSheHuiLPFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * Approved pickup order: its detail tab shows the date the order was applied for.
 */
@RunWith(RobolectricTestRunner.class)
public class TiYouShenHedActivityTest {

    @Test
    public void detailShowsTheApplicationDate() throws Exception {
        GouYouTestSupport.logIn();
        // order_type is put as an int, while approvestate and isgrab are strings, so each extra's
        // type must match the getter the activity reads it with.
        Intent start = new Intent().putExtra("order_type", 2).putExtra("order_id", "TY8001")
                .putExtra("approve_id", "APTY8001").putExtra("approvestate", "2").putExtra("isgrab", "0");
        FragmentActivity screen = Robolectric.buildActivity(TiYouShenHedActivity.class, start).setup().get();
        assertEquals("2026-12-02 10:00", ApprovalSteps.text(screen, 1, TiYouDindanedDetailSheHuiLPFragment.class, R.id.fg_tiyou_sh_lp_sqdate));
    }
}
