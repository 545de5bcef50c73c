/*
 * Logs in, opens ShenHeActivity and waits for its tile grid, which must hold 14 tiles. Tapping the
 * tile at position 2 starts YiKuShenHeListActivity, which is built from the started Intent.
 * Tapping that screen's second row starts YikuDaiBanShenHeActivity with the row's order_id and
 * level_id.
 */
package com.ixbero.shihua.newshenhe;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.yiku.shenpi.YikuDaiBanShenHeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * To-do grid: one tile per kind with its count; the transfer tile opens the transfer list, whose
 * row opens that order's approval.
 */
@RunWith(RobolectricTestRunner.class)
public class ShenHeActivityTest {

    @Test
    public void opensTheTransferListAndAnOrdersApproval() throws Exception {
        GouYouTestSupport.logIn();
        ShenHeActivity grid = Robolectric.buildActivity(ShenHeActivity.class).setup().get();
        final RecyclerView tiles = grid.findViewById(R.id.ac_shenhe_list);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(tiles));
        // 14 is the tile count for the to-do data StandInServer returns after this login.
        assertEquals(14, tiles.getAdapter().getItemCount());

        // Position 2 is the third tile, the transfer kind.
        GouYouTestSupport.tapRow(tiles, 2);
        Intent list = shadowOf(grid).getNextStartedActivity();
        assertEquals(YiKuShenHeListActivity.class.getName(), list.getComponent().getClassName());

        YiKuShenHeListActivity yiku = Robolectric.buildActivity(YiKuShenHeListActivity.class, list).setup().get();
        final RecyclerView rows = yiku.findViewById(R.id.ac_gysh_rlv);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows));
        // Row 1 is the second order, so its id ends in 0002 and its level is 1. The default of 0
        // in getIntExtra would reveal a missing extra.
        GouYouTestSupport.tapRow(rows, 1);
        Intent open = shadowOf(yiku).getNextStartedActivity();
        assertEquals(YikuDaiBanShenHeActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("YK202612010002", open.getStringExtra("order_id"));
        assertEquals(1, open.getIntExtra("level_id", 0));
    }
}
