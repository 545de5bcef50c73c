/*
 * Logs in, opens the 惠政策 tab of IndexActivity, and waits until a child ContentFragment of the tab
 * fragment shows a policy list with rows. Tapping the first row must send a v2/save_sc request
 * with that policy's info_id and must start HuiZhengCeWebViewActivity. That intent is then started
 * on its own to check the shown title and the page its WebView loaded.
 */
package com.ixbero.shihua.activity.helper;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.fragment.ContentFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 惠政策: a policy of the tab is recorded as read and opens its page under its title.
 */
@RunWith(RobolectricTestRunner.class)
public class HuiZhengCeWebViewActivityTest {

    @Test
    public void policyOpensItsPage() throws Exception {
        GouYouTestSupport.logIn();
        final IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        index.findViewById(R.id.index_tab_huizhengce).performClick();
        // A one-element array lets the lambda below hand back the list it finds, because a lambda
        // can only capture effectively final locals.
        final RecyclerView[] rows = new RecyclerView[1];
        StandInServer.waitFor(() -> {
            // The tab fragment may not exist yet right after the click, so the condition stays
            // false until it does. Any ContentFragment whose view has been built supplies the
            // list.
            if (index.huizhengceFragment == null) return false;
            for (Fragment f : index.huizhengceFragment.getChildFragmentManager().getFragments()) {
                if (f instanceof ContentFragment && f.getView() != null) rows[0] = f.getView().findViewById(R.id.fg_content_rlv);
            }
            return rows[0] != null && GouYouTestSupport.hasRows(rows[0]);
        });

        // The number of save_sc requests before the tap is the index the tap's own request will
        // have, which get(before) reads below.
        final int before = StandInServer.requests("v2/save_sc").size();
        GouYouTestSupport.tapRow(rows[0], 0);
        final Intent[] next = new Intent[1];
        // The started intent is assigned inside the condition, so the test keeps it once it has a
        // component.
        StandInServer.waitFor(() -> (next[0] = shadowOf(index).getNextStartedActivity()) != null && next[0].getComponent() != null);
        assertTrue(StandInServer.requests("v2/save_sc").get(before).contains("\"info_id\": \"I1\""));
        assertEquals(HuiZhengCeWebViewActivity.class.getName(), next[0].getComponent().getClassName());

        HuiZhengCeWebViewActivity page = Robolectric.buildActivity(HuiZhengCeWebViewActivity.class, next[0]).setup().get();
        assertEquals("冬季柴油价格优惠", ((TextView) page.findViewById(R.id.detail_tittle)).getText().toString());
        assertEquals("http://127.0.0.1:8686/h5/hzc/1.html", shadowOf((WebView) page.findViewById(R.id.ac_ad_wb)).getLastLoadedUrl());
    }
}
