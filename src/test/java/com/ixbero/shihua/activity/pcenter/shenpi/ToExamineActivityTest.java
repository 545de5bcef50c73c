/*
 * Robolectric tests for the two to-do screens. After login, each waits for the tab labels or the
 * tab count to reflect the loaded counts. It then brings one tab's page into being with
 * ApprovalTestSupport.page, waits for its rows, and taps the first row. The activity's next
 * started intent must name the matching approval screen and carry that row's order id.
 */
package com.ixbero.shihua.activity.pcenter.shenpi;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.yiku.shenpi.YikuDaiBanShenHeActivity;
import com.ixbero.shihua.activity.pcenter.zhanfa.ZhanFaDaiBanShenHeActivity;
import com.ixbero.shihua.fragment.pcenter.yiku.YikuFragment;
import com.ixbero.shihua.fragment.pcenter.zhanfa.shenpi.ZhanFaFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * To-do tabs: the counts of dingdan_count label the tabs, and a row of a tab opens its approval.
 */
@RunWith(RobolectricTestRunner.class)
public class ToExamineActivityTest {

    @Test
    public void transferTabCountsAndOpens() throws Exception {
        GouYouTestSupport.logIn();
        ToExamineActivity activity = Robolectric.buildActivity(ToExamineActivity.class).setup().get();
        final TextView yiku = activity.findViewById(R.id.ac_to_ex_tab_yiku_text);
        // The label gains its count in brackets once the counts arrive; here the transfer count is
        // 2.
        StandInServer.waitFor(() -> yiku.getText().toString().endsWith("(2)"));
        // This screen always shows four tabs, whatever the counts.
        assertEquals(4, ((TabLayout) activity.findViewById(R.id.ac_to_ex_tab_layout)).getTabCount());

        // Page index 2 must hold YikuFragment; page waits until that fragment has a view.
        View page = ApprovalTestSupport.page(activity, R.id.ac_to_ex_cvp, 2, YikuFragment.class);
        final RecyclerView rows = page.findViewById(R.id.fg_yiku_refresh_recyclerView);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows));
        GouYouTestSupport.tapRow(rows, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(YikuDaiBanShenHeActivity.class.getName(), open.getComponent().getClassName());
        // The tapped row's order id is passed on as "order_id".
        assertEquals("YK202612010001", open.getStringExtra("order_id"));
    }

    @Test
    public void otherKindsGetATabPerNonZeroCount() throws Exception {
        GouYouTestSupport.logIn();
        QiTaToExamineActivity activity = Robolectric.buildActivity(QiTaToExamineActivity.class).setup().get();
        final TabLayout tabs = activity.findViewById(R.id.ac_to_ex_tab_layout);
        // On the other-kinds screen a tab is added only for each non-zero count, so five tabs
        // follow from the counts returned.
        StandInServer.waitFor(() -> tabs.getTabCount() == 5);
        // With five tabs, index 3 is the station-dispatch tab, labelled with its count of 2.
        assertEquals("站发(2)", tabs.getTabAt(3).getText().toString());

        // The page index must match the tab index checked above.
        View page = ApprovalTestSupport.page(activity, R.id.ac_to_ex_cvp, 3, ZhanFaFragment.class);
        final RecyclerView rows = page.findViewById(R.id.fg_pur_of_oil_refresh_recyclerView);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows));
        GouYouTestSupport.tapRow(rows, 0);
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(ZhanFaDaiBanShenHeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("ZF202612010001", open.getStringExtra("order_id"));
    }
}
