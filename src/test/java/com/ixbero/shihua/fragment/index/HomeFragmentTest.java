/*
 * Exercises IndexActivity's home page and tabs on a screen of w360dp-h640dp at xxhdpi, which is
 * 1080x1920 pixels. Native graphics are on, so layout sizes and touch positions are real. The
 * first test waits for each piece of home data, then touches the oil price entry and the order
 * button. It drags the button and checks where it settles, taps the first menu tile, and switches
 * through the bottom tabs, waiting for each fragment's content. The second test waits until both
 * menu grids have a laid-out child for every adapter item, then touches the last tile on the mine
 * page.
 */
package com.ixbero.shihua.fragment.index;

import android.support.design.widget.TabLayout;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.helper.NewWebViewActivity4;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.index.MeiRiYiBaoActivity;
import com.ixbero.shihua.activity.index.YouPinDensityActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.jiandang.JianDangTestSupport;
import com.ixbero.shihua.activity.pcenter.maptrack.MapTrackActivity;
import com.ixbero.shihua.view.autotext.AutoTextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/**
 * 首页 at 1080x1920: marquee, balance, oil price line and menu icons from the stand-in; 今日油价 and
 * the 订单通知 button beside it open their pages when touched, and the button dragged left rests at
 * the left edge; a menu icon opens its screen; the 我的, 惠乐园 and 惠政策 tabs show their data; the
 * home and 我的 menu grids lay out every entry, and the 我的 page scrolls to its last one.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class HomeFragmentTest {

    /**
     * Used inside wait conditions, so the text is read afresh on each check.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void homeAndTabsShowTheirData() throws Exception {
        GouYouTestSupport.logIn();
        final IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        final View home = index.homeFragment.getView();
        final RecyclerView menu = home.findViewById(R.id.fg_index_recyclerview_hot);
        final AutoTextView oil = home.findViewById(R.id.fg_home_mv);
        // Balance, marquee, oil line and menu arrive separately, so each has its own wait instead
        // of one combined check.
        StandInServer.waitFor(() -> "120000.00".equals(text(home, R.id.ac_text_my_balance)));
        StandInServer.waitFor(() -> text(home, R.id.tv_marque).startsWith("12月18日起"));
        // Robolectric's ViewAnimator shadow keeps its own shown index, so TextSwitcher.setText
        // writes every line into the second child.
        StandInServer.waitFor(() -> "92号汽油 7850元/吨".equals(((TextView) oil.getChildAt(1)).getText().toString()));
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(menu));

        // Each touch is followed by reading the next started activity from IndexActivity, which
        // hosts the home fragment.
        JianDangTestSupport.touch(home.findViewById(R.id.fg_index_jinriyoujia));
        assertEquals(YouPinDensityActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        JianDangTestSupport.touch(home.findViewById(R.id.order_dragLayout));
        assertEquals(NewWebViewActivity4.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());
        View order = home.findViewById(R.id.order_dragLayout);
        int[] at = new int[2];
        order.getLocationInWindow(at);
        // getLocationInWindow fills at with x then y, so the drag starts from the button's centre
        // in window coordinates.
        float x = at[0] + order.getWidth() / 2f, y = at[1] + order.getHeight() / 2f;
        long t = SystemClock.uptimeMillis();
        // Sends eleven events for i from 0 to 10, spaced 10 ms apart: DOWN at 0, UP at 10, and
        // MOVE in between. x moves linearly from the centre to 100 px while y rises 30 px per
        // step, 300 px in all. For a centre at x=980, step 5 gives 980 + (100 - 980) * 5 / 10 =
        // 540.
        for (int i = 0; i <= 10; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 10 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            // Events go to the root view, so the parent layouts see them as they would a real
            // finger.
            order.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, action, x + (100 - x) * i / 10, y - 30 * i, 0));
        }
        // One second of looper time lets the button settle. It ends with its left edge at 0 even
        // though the finger stopped at x=100.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0, order.getLeft());
        // Tapping row 0 of the home menu opens MeiRiYiBaoActivity, so the first menu entry leads
        // to that screen.
        GouYouTestSupport.tapRow(menu, 0);
        assertEquals(MeiRiYiBaoActivity.class.getName(), shadowOf(index).getNextStartedActivity().getComponent().getClassName());

        index.findViewById(R.id.index_tab_mine).performClick();
        // A tab's fragment field can still be null right after the click, so each condition tests
        // for null before reading the view.
        StandInServer.waitFor(() -> index.newMineFragment1 != null && "油站大佬".equals(text(index.newMineFragment1.getView(), R.id.textView)));
        index.findViewById(R.id.index_tab_huishangpin).performClick();
        StandInServer.waitFor(() -> index.huiShangPinFragment != null && index.huiShangPinFragment.isVisible());
        index.findViewById(R.id.index_tab_huileyuan).performClick();
        StandInServer.waitFor(() -> index.huiLeYuanFragment != null
                && GouYouTestSupport.hasRows(index.huiLeYuanFragment.getView().findViewById(R.id.fg_huileyuan_kehu_rlv)));
        index.findViewById(R.id.index_tab_huizhengce).performClick();
        // The policy tab counts as ready once its TabLayout holds 2 tabs.
        StandInServer.waitFor(() -> index.huizhengceFragment != null
                && ((TabLayout) index.huizhengceFragment.getView().findViewById(R.id.fg_huizhengce_layout)).getTabCount() == 2);
    }

    @Test
    public void menuGridsLayOutEveryEntryAndThePageScrollsToThem() throws Exception {
        DepotTestSupport.logIn();
        final IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        final RecyclerView menu = index.homeFragment.getView().findViewById(R.id.fg_index_recyclerview_hot);
        // RecyclerView lays out only the children that fit, so equal counts mean the whole home
        // menu fits on the 1920-pixel screen.
        StandInServer.waitFor(() -> menu.getAdapter() != null && menu.getChildCount() == menu.getAdapter().getItemCount());
        JianDangTestSupport.touch(index.findViewById(R.id.index_tab_mine));
        StandInServer.waitFor(() -> index.newMineFragment1 != null && index.newMineFragment1.getView() != null);
        final RecyclerView grid = index.newMineFragment1.getView().findViewById(R.id.fg_mine_rl_power);
        StandInServer.waitFor(() -> grid.getAdapter() != null && grid.getChildCount() == grid.getAdapter().getItemCount());
        DepotTestSupport.started();
        // The last child of the mine grid is touched, and its screen is MapTrackActivity.
        JianDangTestSupport.touch(grid.getChildAt(grid.getChildCount() - 1));
        assertEquals(MapTrackActivity.class.getName(), DepotTestSupport.nextIntent(index).getComponent().getClassName());
    }
}
