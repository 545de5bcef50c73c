/*
 * Drives the 工作统计 screen under Robolectric against StandInServer: it opens the screen from the
 * menu, waits for the branch list and reads row text through the private text and firstRow
 * helpers. The first test changes the statistic with the select button and its list dialog, then
 * follows a tapped branch row into the screen that statistic opens, down to one person's visit
 * list. The other tests pick the fourth entry to reach the report WebView and check which links
 * stay inside it, and check that a volume key leaves the screen open. Waiting is done by polling
 * StandInServer.waitFor with GouYouTestSupport.hasRows, which lays the list out so that row
 * holders exist before any text is read.
 */
package com.ixbero.shihua.activity.pcenter.gongzuotongji;

import android.app.Activity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.jingliguanli.ManagerTestSupport;
import com.ixbero.shihua.fragment.pcenter.gongzuotongji.WeiQianDaoFragment;
import com.ixbero.shihua.fragment.pcenter.gongzuotongji.YiDingWeiShangChuanFragment;
import com.ixbero.shihua.fragment.pcenter.gongzuotongji.YiQianDaoFragment;
import com.ixbero.shihua.fragment.pcenter.gongzuotongji.YiRiBaoFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** 工作统计: per branch counts of each statistic, the signed/not signed, reported and visited people behind them. */
@RunWith(RobolectricTestRunner.class)
public class GongZuoTongJiActivityTest {

    @Test
    public void showsEachStatisticDownToTheVisits() throws Exception {
        // With no statistic picked yet, the list shows the signed-in count, and the request behind
        // it must carry menu_id "1".
        GongZuoTongJiActivity stats = (GongZuoTongJiActivity) DepotTestSupport.openFromMenu("工作统计");
        RecyclerView branches = stats.findViewById(R.id.fg_yk_order_refresh_recyclerView);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(branches));
        assertEquals("已签到：12人", text(branches, 0, R.id.item_yiqiandao));
        // lastRequest returns the latest gongzuo_tongji_list request body, so the expected text
        // keeps the space after the colon.
        assertTrue(DepotTestSupport.lastRequest("gongzuo_tongji_list").contains("\"menu_id\": \"1\""));
        GouYouTestSupport.tapRow(branches, 0);
        // next returns the screen that the row tap started from stats, so the tap must come first.
        Activity signed = DepotTestSupport.next(stats);
        assertEquals("张三", firstRow(signed, YiQianDaoFragment.class, R.id.ac_upload_jilu_recyclerView, R.id.item_kehujingli));
        // The signed and not-signed tabs use different list ids, so each is read through firstRow
        // with its own id.
        assertEquals("王五", firstRow(signed, WeiQianDaoFragment.class, R.id.fg_yk_order_refresh_recyclerView, R.id.item_kehujingli));

        stats.findViewById(R.id.ac_newqitachaxun_select).performClick();
        GouYouTestSupport.pick(1);
        // Waiting for rows alone is not enough here, because the old rows stay until the reload
        // lands; the label change shows that the picked statistic has loaded.
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(branches) && "已提交日报：12人".equals(text(branches, 0, R.id.item_yiqiandao)));
        GouYouTestSupport.tapRow(branches, 0);
        Activity reported = DepotTestSupport.next(stats);
        assertEquals("张三", firstRow(reported, YiRiBaoFragment.class, R.id.ac_upload_jilu_recyclerView, R.id.item_kehujingli));

        stats.findViewById(R.id.ac_newqitachaxun_select).performClick();
        GouYouTestSupport.pick(2);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(branches) && "已拜访：12人".equals(text(branches, 0, R.id.item_yiqiandao)));
        GouYouTestSupport.tapRow(branches, 0);
        Activity visited = DepotTestSupport.next(stats);
        // The visited tab shows a visit count per person rather than a name, so this reads the
        // qiandaoshu field.
        assertEquals("拜访 2 次", firstRow(visited, YiDingWeiShangChuanFragment.class, R.id.fg_yk_order_refresh_recyclerView, R.id.qiandaoshu));
        // The same tab's list is fetched again so that its first person can be tapped, which opens
        // that person's visits.
        RecyclerView people = ManagerTestSupport.fragment((android.support.v4.app.FragmentActivity) visited, YiDingWeiShangChuanFragment.class)
                .getView().findViewById(R.id.fg_yk_order_refresh_recyclerView);
        GouYouTestSupport.tapRow(people, 0);
        Activity details = DepotTestSupport.next(visited);
        RecyclerView visits = details.findViewById(R.id.fg_yk_order_refresh_recyclerView);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(visits));
        assertEquals("昆明东川运输有限公司", text(visits, 0, R.id.text_kehumingcheng));
        // The visit request must name the tapped person's manager_id.
        assertTrue(DepotTestSupport.lastRequest("dingwei_shangchuan").contains("\"manager_id\": \"M1001\""));
    }

    /**
     * Needs a bound holder at that position; without the layout done by hasRows,
     * findViewHolderForAdapterPosition returns null and this throws.
     */
    private static String text(RecyclerView list, int position, int id) {
        return ((TextView) list.findViewHolderForAdapterPosition(position).itemView.findViewById(id)).getText().toString();
    }

    /**
     * Finds the tab's fragment in the screen and waits until its list has a first row before
     * reading it.
     */
    private static String firstRow(Activity screen, Class<? extends Fragment> tab, int listId, int textId) throws Exception {
        View page = ManagerTestSupport.fragment((android.support.v4.app.FragmentActivity) screen, tab).getView();
        RecyclerView list = page.findViewById(listId);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(list));
        return text(list, 0, textId);
    }

    @Test
    public void opensLinksToOtherSitesOutsideTheReportPage() throws Exception {
        GongZuoTongJiActivity stats = (GongZuoTongJiActivity) DepotTestSupport.openFromMenu("工作统计");
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(stats.findViewById(R.id.fg_yk_order_refresh_recyclerView)));
        stats.findViewById(R.id.ac_newqitachaxun_select).performClick();
        GouYouTestSupport.pick(3);
        WebView page = (WebView) ((com.tencent.smtt.sdk.WebView) stats.findViewById(R.id.ac_ad_wb)).getView();
        // Both URLs go through the client; the local report page is expected to load in place, and
        // the other site is expected to leave it.
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://127.0.0.1:8686/h5/tongji/day.html");
        shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "https://other.example/a.html");
        assertEquals("http://127.0.0.1:8686/h5/tongji/day.html", shadowOf(page).getLastLoadedUrl());
        // The outside link is handed to a new activity as its data instead of loading in the page.
        assertEquals("https://other.example/a.html", shadowOf(stats).getNextStartedActivity().getDataString());
    }

    @Test
    public void staysOpenOnAVolumeKey() throws Exception {
        GongZuoTongJiActivity stats = (GongZuoTongJiActivity) DepotTestSupport.openFromMenu("工作统计");
        RecyclerView branches = stats.findViewById(R.id.fg_yk_order_refresh_recyclerView);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(branches));
        // onKeyDown is called directly with a volume-up press, so nothing but the activity's own
        // key handling decides whether it finishes.
        stats.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(stats.isFinishing());
    }
}
