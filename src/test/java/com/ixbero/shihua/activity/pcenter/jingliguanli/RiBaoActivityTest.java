/*
 * Works with 日报's two fragments: the write fragment and the records list held by
 * NewGongZuoJiLuFragment. The first test checks what a record row shows and edits the first record
 * in the form that its 修改 control starts. It then waits for the write fragment to fill in today's
 * sales and sends a new report; each send is read back as the last ribao request. The second test
 * reverses the adapter's data list in place and rebinds it, to check that the edit control follows
 * the record rather than the row position.
 */
package com.ixbero.shihua.activity.pcenter.jingliguanli;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.adapter.NewRiBaoAdapter;
import com.ixbero.shihua.fragment.pcenter.jingliguanli.NewGongZuoJiLuFragment;
import com.ixbero.shihua.fragment.pcenter.jingliguanli.NewRiBaoFragment;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 日报: a record shows its work, not the work-line rows the adapter hides, and a leave record
 * offers no 修改; an earlier report is changed from the records tab, then today's report is
 * written and sent.
 */
@RunWith(RobolectricTestRunner.class)
public class RiBaoActivityTest {

    @Test
    public void changesAReportThenWritesTodays() throws Exception {
        RiBaoActivity screen = (RiBaoActivity) DepotTestSupport.openFromMenu("日报");
        NewRiBaoFragment write = ManagerTestSupport.fragment(screen, NewRiBaoFragment.class);
        RecyclerView list = ManagerTestSupport.fragment(screen, NewGongZuoJiLuFragment.class).getView()
                .findViewById(R.id.ac_gongzuo_jilu_recyclerView);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(list));
        View record = list.findViewHolderForAdapterPosition(0).itemView;
        // Row 0 must show its other-jobs text while its first work-line field stays hidden.
        assertTrue(record.findViewById(R.id.text_other_jobs).isShown() && !record.findViewById(R.id.item_gongzuo_jilu_gz1).isShown());
        assertFalse(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_is_edit).isShown());
        // Tapping 修改 on row 0 starts the change form, which must be filled from that record.
        record.findViewById(R.id.text_is_edit).performClick();
        Activity change = DepotTestSupport.next(screen);
        assertEquals("拜访昆明东站加油站，沟通月度用油计划", ((TextView) change.findViewById(R.id.ac_other_jobs)).getText().toString());
        ((EditText) change.findViewById(R.id.ac_location_upload1_beizhu)).setText("已补充回款情况");
        change.findViewById(R.id.fg_ribao_tijiao).performClick();
        StandInServer.waitFor(change::isFinishing);
        String changed = DepotTestSupport.lastRequest("ribao");
        // The change is sent as a ribao request that carries the record's number and the new note.
        assertTrue(changed, changed.contains("RB20261215001") && changed.contains("已补充回款情况"));

        EditText sales = write.getView().findViewById(R.id.ac_today_sales);
        // Today's sales are loaded into the write fragment after it opens, and the report is only
        // submitted once the field reads 36.5, so the sent report carries that figure.
        StandInServer.waitFor(() -> "36.5".equals(sales.getText().toString()));
        ((EditText) write.getView().findViewById(R.id.ac_other_jobs)).setText("走访曲靖宏达物流");
        write.getView().findViewById(R.id.fg_ribao_tijiao).performClick();
        // This time the whole screen finishes rather than a separate form, because today's report
        // is written in a tab of the screen itself.
        StandInServer.waitFor(screen::isFinishing);
        assertEquals("日报提交成功", ShadowToast.getTextOfLatestToast());
        String sent = DepotTestSupport.lastRequest("ribao");
        assertTrue(sent, sent.contains("走访曲靖宏达物流") && sent.contains("36.5"));
    }

    @Test
    public void leaveRecordShownInAnEditableRecordsRowOffersNoChange() throws Exception {
        RiBaoActivity screen = (RiBaoActivity) DepotTestSupport.openFromMenu("日报");
        RecyclerView list = ManagerTestSupport.fragment(screen, NewGongZuoJiLuFragment.class).getView()
                .findViewById(R.id.ac_gongzuo_jilu_recyclerView);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(list));
        // Before the swap, row 0 holds the editable record.
        assertTrue(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_is_edit).isShown());
        // the records come back in the other order, so the leave record takes the editable record's row
        Collections.reverse(((NewRiBaoAdapter) list.getAdapter()).getDatas());
        list.getAdapter().notifyDataSetChanged();
        // Its result is not checked here; the call only comes between the rebind and the holder
        // lookups below.
        GouYouTestSupport.hasRows(list);
        assertFalse(list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_is_edit).isShown());
        // With two records, the editable one now sits at row 1, and its edit control must be shown
        // there.
        assertTrue(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_is_edit).isShown());
    }
}
