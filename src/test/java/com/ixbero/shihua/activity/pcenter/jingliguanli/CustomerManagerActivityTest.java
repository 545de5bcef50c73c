/*
 * Opens 经理管理, finds the 定位上传 tool in its grid by page name, and follows it to the visit-record
 * list. There the first record's edit button opens the change form. The form is submitted once
 * with an empty result to see the check fail, then with a longer result. The bf_customer request
 * is read last.
 */
package com.ixbero.shihua.activity.pcenter.jingliguanli;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.adapter.FenLeiAdapter;
import com.ixbero.shihua.fragment.pcenter.jingliguanli.NewUploadJiLuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 经理管理: its tool grid leads to the visit records, where a visit is corrected and sent again. */
@RunWith(RobolectricTestRunner.class)
public class CustomerManagerActivityTest {

    @Test
    public void correctsAVisitFromTheManagerTools() throws Exception {
        CustomerManagerActivity tools = (CustomerManagerActivity) DepotTestSupport.openFromMenu("经理管理");
        RecyclerView grid = tools.findViewById(R.id.ac_customer_manager_recyclerview);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(grid));
        int position = 0;
        // The tool is found by its page name rather than a fixed position, so it may sit anywhere
        // in the grid.
        while (!"定位上传".equals(((FenLeiAdapter) grid.getAdapter()).getDatas().get(position).getPage_name())) {
            position++;
        }
        // The row is scrolled into view before the tap, since rows off screen have no view holder.
        grid.scrollToPosition(position);
        GouYouTestSupport.hasRows(grid);
        GouYouTestSupport.tapRow(grid, position);
        LocationUploadActivity screen = (LocationUploadActivity) DepotTestSupport.next(tools);
        // The record list lives in a fragment of the screen, so it is reached through that
        // fragment's view.
        RecyclerView list = ManagerTestSupport.fragment(screen, NewUploadJiLuFragment.class).getView()
                .findViewById(R.id.ac_upload_jilu_recyclerView);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(list));
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.text_is_edit).performClick();

        Activity change = DepotTestSupport.next(screen);
        EditText result = change.findViewById(R.id.ac_location_upload1_jieguo);
        // The change form opens filled with the record's earlier result.
        assertEquals("同意增加柴油采购", result.getText().toString());
        result.setText("");
        change.findViewById(R.id.ac_location_upload1_tijiao).performClick();
        // An emptied result is refused at submit with this toast.
        assertEquals("请填写拜访结果", ShadowToast.getTextOfLatestToast());
        result.setText("同意增加柴油采购，下月起执行");
        change.findViewById(R.id.ac_location_upload1_tijiao).performClick();
        StandInServer.waitFor(change::isFinishing);
        assertEquals("拜访记录上传成功", ShadowToast.getTextOfLatestToast());
        String sent = DepotTestSupport.lastRequest("bf_customer");
        // The body carries the record id BF20261215001 and the new text, so the change is sent for
        // that same record.
        assertTrue(sent, sent.contains("BF20261215001") && sent.contains("下月起执行"));
    }
}
