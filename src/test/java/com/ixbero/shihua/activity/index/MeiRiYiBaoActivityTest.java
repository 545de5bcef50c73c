/*
 * Logs in, waits for the daily report list to fill from StandInServer and checks the first row's
 * title, then taps that row and builds the report page from the intent the tap started. The
 * expected page URL ends with the token of the user that SHApplication holds after the log-in
 * step.
 */
package com.ixbero.shihua.activity.index;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.helper.MeiRiYiBaoWebViewActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.application.SHApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 日报查看: the reports are listed and one opens its page with the user's token added.
 */
@RunWith(RobolectricTestRunner.class)
public class MeiRiYiBaoActivityTest {

    @Test
    public void listsAndOpensReport() throws Exception {
        GouYouTestSupport.logIn();
        MeiRiYiBaoActivity reports = Robolectric.buildActivity(MeiRiYiBaoActivity.class).setup().get();
        final RecyclerView rows = reports.findViewById(R.id.ac_gysh_rlv);
        // The list loads asynchronously, so the test polls until rows exist; before then
        // findViewHolderForAdapterPosition(0) could return null.
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows));
        assertEquals("12月16日油品市场日报", ((TextView) rows.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_content_title)).getText().toString());

        GouYouTestSupport.tapRow(rows, 0);
        // getNextStartedActivity hands back the started intent without launching anything, so the
        // next step builds the page from that same intent and whatever extras the row put on it.
        Intent open = shadowOf(reports).getNextStartedActivity();
        assertEquals(MeiRiYiBaoWebViewActivity.class.getName(), open.getComponent().getClassName());
        MeiRiYiBaoWebViewActivity page = Robolectric.buildActivity(MeiRiYiBaoWebViewActivity.class, open).setup().get();
        assertEquals("http://127.0.0.1:8686/h5/ribao/1216.html?token=" + SHApplication.getInstance().getUser_2().getToken(),
                shadowOf((WebView) page.findViewById(R.id.ac_ad_wb)).getLastLoadedUrl());
    }
}
