/*
 * Robolectric tests of the leasing screen, whose two lists fill from StandInServer: goods in
 * ac_zl_more_2 and kinds in ac_zl_more_1. The tests wait on laid-out child counts instead of
 * adapter rows, then touch rows through JianDangTestSupport.touch and read the intent each touch
 * started. A good opens NewWebViewActivity4 with its page URL in the newweburl4 extra, and a kind
 * opens ZuLinDetailActivity titled with the kind's name. The second test builds the web page from
 * that intent and checks that a volume key doesn't finish it.
 */
package com.ixbero.shihua.activity.index;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.helper.NewWebViewActivity4;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.jiandang.JianDangTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

/**
 * 租赁: goods and leasing kinds are listed; a tap on a good opens its page, on a kind its goods.
 */
@RunWith(RobolectricTestRunner.class)
public class ZuLinMoreActivityTest {

    @Test
    public void listsGoodsAndKinds() throws Exception {
        GouYouTestSupport.logIn();
        ZuLinMoreActivity leasing = Robolectric.buildActivity(ZuLinMoreActivity.class).setup().get();
        final RecyclerView goods = leasing.findViewById(R.id.ac_zl_more_2);
        final RecyclerView kinds = leasing.findViewById(R.id.ac_zl_more_1);
        // As laid out on the screen: both lists show their rows.
        StandInServer.waitFor(() -> goods.getChildCount() == 2 && kinds.getChildCount() == 4);
        // getChildAt is only reliable after the wait above, which ends only when exactly 2 goods
        // and 4 kinds are laid out.
        assertEquals("10吨油罐车", ((TextView) goods.getChildAt(0)
                .findViewById(R.id.item_index_xzjj_name)).getText().toString());

        // The second good, child 1, is expected to carry the page URL ending in 2.html.
        JianDangTestSupport.touch(goods.getChildAt(1));
        Intent page = shadowOf(leasing).getNextStartedActivity();
        assertEquals(NewWebViewActivity4.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8686/h5/zl/2.html", page.getStringExtra("newweburl4"));
        JianDangTestSupport.touch(kinds.getChildAt(0));
        Intent kind = shadowOf(leasing).getNextStartedActivity();
        assertEquals(ZuLinDetailActivity.class.getName(), kind.getComponent().getClassName());
        assertEquals("油罐车", kind.getStringExtra("title"));
    }

    @Test
    public void volumeKeyLeavesTheGoodsPageOpen() throws Exception {
        GouYouTestSupport.logIn();
        ZuLinMoreActivity leasing = Robolectric.buildActivity(ZuLinMoreActivity.class).setup().get();
        final RecyclerView goods = leasing.findViewById(R.id.ac_zl_more_2);
        StandInServer.waitFor(() -> goods.getChildCount() == 2);
        JianDangTestSupport.touch(goods.getChildAt(1));
        NewWebViewActivity4 page = Robolectric.buildActivity(NewWebViewActivity4.class, shadowOf(leasing).getNextStartedActivity()).setup().get();
        // Only an ACTION_DOWN for VOLUME_UP is dispatched; the page has to keep running rather
        // than treat it like the back key.
        page.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(page.isFinishing());
    }
}
