/*
 * Checks the manager ranking reached from the menu and the review page it opens. The ranking must
 * load, take a sort choice from the title's right button, resend its list request with that
 * choice, and then open the review WebView for the tapped manager. The server starts in a static
 * block, so it is running before any test in the class.
 */
package com.ixbero.shihua.activity.index.dianpin;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.webkit.WebView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.view.CustomTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 经理排行: pick a branch, the managers' ranking loads for it and re-sorts by the picked order, and
 * a manager opens the review page for that manager and branch.
 */
@RunWith(RobolectricTestRunner.class)
public class KehuManagerPaiHanActivityTest {
    static {
        StandInServer.start();
    }


    @Test
    public void branchRankingSortsAndOpensTheReviewPage() throws Exception {
        DianPinForSelectFenGSActivity branches = (DianPinForSelectFenGSActivity) DepotTestSupport.openFromMenu("经理排行");
        // Branch row 1 is tapped, and the ranking's list request is later expected to carry
        // accept_branch B3702.
        DepotTestSupport.tapWhenLoaded(branches.findViewById(R.id.ac_shenhe_list), 1);
        KehuManagerPaiHanActivity ranking = (KehuManagerPaiHanActivity) DepotTestSupport.next(branches);
        RecyclerView managers = ranking.findViewById(R.id.ac_gysh_rlv);
        // The wait also requires the pj_gs_manager_type request, so the sort choices are loaded
        // before the title button opens them.
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(managers) && StandInServer.requests("pj_gs_manager_type").size() > 0);
        ((CustomTitle) ranking.findViewById(R.id.ac_gouyoushenhe_title)).getRightButton().performClick();
        GouYouTestSupport.pick(1);
        // Picker choice 1 is sent as sort_type 2, and the wait ends only once a list request
        // containing it is recorded. The match includes the space after the colon, so it depends
        // on how the request body is written.
        StandInServer.waitFor(() -> DepotTestSupport.lastRequest("dai_pj_manager_list").contains("\"sort_type\": \"2\""));
        assertTrue(DepotTestSupport.lastRequest("dai_pj_manager_list").contains("\"accept_branch\": \"B3702\""));

        DepotTestSupport.tapWhenLoaded(managers, 0);
        DianPinActivity review = (DianPinActivity) DepotTestSupport.next(ranking);
        // The review page loads a URL that names the branch and manager ids, followed by a token
        // parameter.
        String url = shadowOf((WebView) review.findViewById(R.id.ac_ad_wb)).getLastLoadedUrl();
        assertTrue(url, url.contains("leader_assess.html?accept_branch_id=B3701&manager_id=M2001&token="));
    }

    @Test
    public void reviewPageStaysOpenOnAVolumeKeyAndClosesOnBack() throws Exception {
        DepotTestSupport.logIn();
        DianPinActivity review = Robolectric.buildActivity(DianPinActivity.class,
                new Intent().putExtra("brandid", "B3701").putExtra("managerid", "M2001")).setup().get();
        // A volume key leaves the page open, while back finishes it.
        review.onKeyDown(KeyEvent.KEYCODE_VOLUME_DOWN, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_DOWN));
        assertFalse(review.isFinishing());
        review.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(review.isFinishing());
    }
}
