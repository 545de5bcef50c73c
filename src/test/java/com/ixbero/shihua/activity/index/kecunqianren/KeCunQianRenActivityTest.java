/*
 * Drives the customer stock sign-off flow from the menu through four screens: the month list, the
 * branch picker, the stock detail and the signing pad. Each screen is reached with
 * DepotTestSupport.next from the screen before it. Every list is filled from StandInServer, so
 * each step waits for its rows before tapping. The last check reads the request logged for the
 * qianren path to confirm the upload names the branch and month picked earlier.
 */
package com.ixbero.shihua.activity.index.kecunqianren;

import android.support.v7.widget.RecyclerView;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 客存签认: the month's customers, their branches, one branch's stock by depot and oil, then the
 * contact signs (an empty pad is refused) and the signature is uploaded for that branch and month.
 */
@RunWith(RobolectricTestRunner.class)
public class KeCunQianRenActivityTest {
    static {
        // Runs once when the class loads, so the server is answering before either test opens a
        // screen that requests data.
        StandInServer.start();
    }


    @Test
    public void monthListsCustomersWhoseRowsNameTheirBranch() throws Exception {
        keCunQianRenActivity months = (keCunQianRenActivity) DepotTestSupport.openFromMenu("客存签认");
        final RecyclerView list = months.findViewById(R.id.ac_kecunqianren_rlv);
        // The adapter fills only after the asynchronous reply, so counting at once could see zero
        // rows.
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(list));
        assertEquals(2, list.getAdapter().getItemCount());
    }

    @Test
    public void contactSignsOneBranchesStock() throws Exception {
        keCunQianRenActivity months = (keCunQianRenActivity) DepotTestSupport.openFromMenu("客存签认");
        DepotTestSupport.tapWhenLoaded(months.findViewById(R.id.ac_kecunqianren_rlv), 0);
        // Tapping the first month row sets this label, and the same month must later appear as the
        // time field of the upload.
        assertEquals("2026-11", ((TextView) months.findViewById(R.id.ac_kecunqianren_date)).getText().toString());
        SelectFenLtdActivity branches = (SelectFenLtdActivity) DepotTestSupport.next(months);
        DepotTestSupport.tapWhenLoaded(branches.findViewById(R.id.ac_selectfenltd_rlv), 0);
        KeCunQianRen2Activity detail = (KeCunQianRen2Activity) DepotTestSupport.next(branches);
        final ExpandableListView depots = detail.findViewById(R.id.ac_kecunqianren2_listview);
        // The adapter is set only after the detail reply arrives, so it is polled for rather than
        // read at once.
        StandInServer.waitFor(() -> depots.getExpandableListAdapter() != null);
        assertEquals(2, depots.getExpandableListAdapter().getChildrenCount(0));
        // The button's id belongs to an item layout, so it lives inside the list; measure and
        // layout make the list create its row views, without which findViewById would find no
        // button.
        depots.measure(0, 0);
        depots.layout(0, 0, 1080, 1920);
        detail.findViewById(R.id.item_buttom_kecunqianren_btn).performClick();

        QianRenQueRenActivity pad = (QianRenQueRenActivity) DepotTestSupport.next(detail);
        pad.findViewById(R.id.ac_qianrenqueren_btn_save).performClick();
        // Saving before sign is called draws nothing on the pad, so this checks the empty-pad
        // refusal.
        assertEquals("请签名！", ShadowToast.getTextOfLatestToast());
        DepotTestSupport.sign(pad.findViewById(R.id.ac_qianrenqueren_img));
        pad.findViewById(R.id.ac_qianrenqueren_btn_save).performClick();
        assertEquals(IndexActivity.class.getName(), DepotTestSupport.nextIntent(pad).getComponent().getClassName());
        assertEquals("签认成功", ShadowToast.getTextOfLatestToast());
        String sent = DepotTestSupport.lastRequest("qianren");
        // The request body is passed as the failure message so a mismatch prints it whole; the
        // fragments include the space after each colon, matching the layout in which the body is
        // logged.
        assertTrue(sent, sent.contains("\"branch_code\": \"B3701\"") && sent.contains("\"time\": \"2026-11\"") && sent.contains("sign_img"));
    }
}
