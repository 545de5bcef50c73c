/*
 * Robolectric tests that drive assorted personal-centre screens against StandInServer, which the
 * static block starts once before any test runs. Each test logs in or opens a screen from the home
 * menu through DepotTestSupport and then acts on its views. It then checks what the screen shows,
 * which screen it starts next, the URL its WebView loaded or the parameters of the last request to
 * a path. Checks that depend on a reply go through the PcenterSteps waits or
 * StandInServer.waitFor, so they run only once the reply's effect is visible. Screens opened with
 * open go through the full Robolectric setup; the last test builds its screen only as far as
 * create.
 */
package com.ixbero.shihua.activity.pcenter;

import android.app.Activity;
import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.ExpandableListView;
import android.widget.GridView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.helper.WebViewActivity;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.edit.MenuManageActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.jiandang.JianDangTestSupport;
import com.ixbero.shihua.activity.pcenter.ocr.OcrActivity;
import com.ixbero.shihua.activity.pcenter.peixun.PeiXunActivity;
import com.ixbero.shihua.activity.pcenter.peixun.PeiXunWebViewActivity;
import com.ixbero.shihua.activity.pcenter.qitachaxun.NewQiTaChaXunActivity;
import com.ixbero.shihua.activity.pcenter.qitachaxun.NewQiTaChaXunDetailsActivity;
import com.ixbero.shihua.activity.pcenter.videotraining.VideoPlayActivity;
import com.ixbero.shihua.activity.wait.KehujlActivity;
import com.ixbero.shihua.activity.wait.KehujlDetailActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static com.ixbero.shihua.activity.pcenter.PcenterSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Bill, daily report, favourites, proactive services, menu editing, training, video, ID card reading, other queries, customer managers. */
@RunWith(RobolectricTestRunner.class)
public class OthersTest {
    static {
        // Runs once when the class is initialised, so the server is up before the first test's
        // screen sends anything.
        StandInServer.start();
    }

    /**
     * Reads, through the WebView's Robolectric shadow, the URL last passed to loadUrl; a view of
     * another type fails the cast.
     */
    private static String loaded(Activity screen, int id) {
        return shadowOf((WebView) screen.findViewById(id)).getLastLoadedUrl();
    }

    @Test
    public void monthBillOpensOnTheStandIn() throws Exception {
        DepotTestSupport.logIn();
        // linkman_id U1001 is not among these extras, yet the test expects it at the end of the
        // bill URL.
        MyZhangDanActivity bill = open(MyZhangDanActivity.class, new Intent().putExtra("unitcode", "U01").putExtra("customer_id", "C1001"));
        String url = loaded(bill, R.id.ac_myzhangdan_wv);
        // Only the prefix and suffix are checked because the date value between them varies from
        // run to run.
        assertTrue(url, url.startsWith(Contants.SERVER + "web/H5Views/html/MonthBill.html?date=") && url.endsWith("&customer_id=C1001&linkman_id=U1001&unit_code=U01"));
    }

    @Test
    public void dailyReportSendsTheTypedPrices() throws Exception {
        DailyNewspaperActivity report = (DailyNewspaperActivity) DepotTestSupport.openFromMenu("每日一报");
        RecyclerView rows = report.findViewById(R.id.expandable_rlv);
        // The reply gives four rows, and the branch label is filled before any submit.
        assertEquals(4, rows(rows));
        assertEquals("东城分公司", text(report, R.id.ac_ypjs_youpin));
        // Submitting with no title is refused with the "please fill in the title" toast, and the
        // test waits for that toast before typing one.
        report.findViewById(R.id.ac_ypjs_btn).performClick();
        toast("请填写标题");
        type(report, R.id.ac_ypjs_goumai_num, "十二月一日报价");
        // Called before reaching into row 0, because findViewHolderForAdapterPosition returns null
        // for a row that is not laid out.
        GouYouTestSupport.hasRows(rows);
        ((TextView) rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.et_xiaoshoujia)).setText("7.85");
        report.findViewById(R.id.ac_ypjs_btn).performClick();
        toast("日报提交成功");
        String sent = sent("mryb_tj");
        // The request must carry the title, the branch code B01 rather than the label checked
        // above, and the price typed into row 0.
        assertTrue(sent, sent.contains("十二月一日报价") && sent.contains("\"accept_branch\": \"B01\"") && sent.contains("sale_price") && sent.contains("7.85"));
    }

    @Test
    public void favouriteOpensItsPage() throws Exception {
        MySCActivity favourites = (MySCActivity) DepotTestSupport.openFromMenu("我的收藏");
        RecyclerView list = favourites.findViewById(R.id.ac_mysc_refresh_recyclerView);
        DepotTestSupport.tapWhenLoaded(list, 1);
        // getNextStartedActivity takes the intent that tapping row 1 started off the shadow's
        // queue.
        Intent page = shadowOf(favourites).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("http://127.0.0.1:8686/h5/news/2.html", page.getStringExtra(Config.URL));
    }

    @Test
    public void proactiveServiceOpensItsPage() throws Exception {
        ZhuDongFuWuActivity services = (ZhuDongFuWuActivity) DepotTestSupport.openFromMenu("主动服务");
        RecyclerView list = services.findViewById(R.id.ac_zhudongfuwu_rlv);
        // Eight services are listed, and row 1 must open the training URL from Config.
        assertEquals(8, rows(list));
        DepotTestSupport.tapWhenLoaded(list, 1);
        assertEquals(Config.RENYUANPXURL, shadowOf(services).getNextStartedActivity().getStringExtra(Config.URL));
    }

    @Test
    public void homeMenusAreArrangedAndSaved() throws Exception {
        MenuManageActivity menus = (MenuManageActivity) DepotTestSupport.openFromMenu("更多编辑");
        final GridView chosen = menus.findViewById(R.id.gridview);
        // The grid of chosen menus is filled from a reply, so the test waits for its two entries
        // before editing.
        StandInServer.waitFor(() -> chosen.getAdapter() != null && chosen.getAdapter().getCount() == 2);
        ExpandableListView all = menus.findViewById(R.id.expandableListView);
        // The top button switches into edit mode, and its label turns to 完成 (done).
        menus.findViewById(R.id.ll_top_sure).performClick();
        assertEquals("完成", text(menus, R.id.tv_top_sure));
        // Child 0 of group 0 has its action hidden, while tapping child 4's action adds it to the
        // grid, taking the grid from 2 to 3 entries.
        assertEquals(View.GONE, all.getExpandableListAdapter().getChildView(0, 0, false, null, all).findViewById(R.id.item_menu_action).getVisibility());
        all.getExpandableListAdapter().getChildView(0, 4, false, null, all).findViewById(R.id.item_menu_action).performClick();
        assertEquals(3, chosen.getAdapter().getCount());
        // Removing grid entry 1 hands it back to the list, whose group 0 then holds 12 children.
        chosen.getAdapter().getView(1, null, chosen).findViewById(R.id.item_menu_action).performClick();
        assertEquals(12, all.getExpandableListAdapter().getChildrenCount(0));
        ((com.ixbero.shihua.drag.DragAdapterInterface) chosen.getAdapter()).reOrder(1, 0);
        menus.findViewById(R.id.ll_top_sure).performClick();
        toast("保存成功");
        // The split keeps only the text after the first "icon_data", so other fields cannot
        // satisfy the check, and a request without that key throws at index 1; the saved list must
        // put I5 ahead of I1 with I2 gone.
        String sent = sent("set_icon").split("icon_data")[1];
        assertTrue(sent, sent.indexOf("I5") < sent.indexOf("I1") && !sent.contains("I2"));
    }

    @Test
    public void trainingShowsItsCategoriesAndSharesAPage() throws Exception {
        PeiXunActivity training = (PeiXunActivity) DepotTestSupport.openFromMenu("平台培训");
        final TabLayout tabs = training.findViewById(R.id.fg_huizhengce_layout);
        // The tabs come from a reply; the first must read 安全培训 (safety training).
        StandInServer.waitFor(() -> tabs.getTabCount() == 2);
        assertEquals("安全培训", tabs.getTabAt(0).getText().toString());
        // With istoken set, the page must load the given URL with the user's token appended as a
        // query parameter.
        PeiXunWebViewActivity page = open(PeiXunWebViewActivity.class, new Intent()
                .putExtra(Config.URL, Contants.SERVER + "h5/peixun/1.html").putExtra("huizhengce_title", "安全培训").putExtra("istoken", true));
        assertEquals(Contants.SERVER + "h5/peixun/1.html?token=" + SHApplication.getInstance().getUser_2().getToken(), loaded(page, R.id.ac_ad_wb));
        // The share button must share the URL exactly as passed in, without the token.
        page.findViewById(R.id.rightbuttonres).performClick();
        assertEquals(Contants.SERVER + "h5/peixun/1.html", OnekeyShare.lastShown.get("url"));
    }

    @Test
    public void videoScreenAsksTheStandInForItsStore() throws Exception {
        DepotTestSupport.logIn();
        open(VideoPlayActivity.class, new Intent());
        // The only check in this test: after login the screen must request store details for store
        // 468A.
        StandInServer.waitFor(() -> sent("pub/v1/store_detail").contains("\"store_id\": \"468A\""));
    }

    @Test
    public void idCardPhotoIsRead() throws Exception {
        DepotTestSupport.logIn();
        OcrActivity ocr = open(OcrActivity.class, new Intent());
        ocr.findViewById(R.id.ac_ocr_select).performClick();
        JianDangTestSupport.pickPhoto();
        // Selecting and picking a photo must fill the identity field from the reading, and the
        // name field is checked only after that.
        StandInServer.waitFor(() -> "530102199003033456".equals(text(ocr, R.id.ac_ocr_id)));
        assertEquals("赵师傅", text(ocr, R.id.ac_ocr_name));
    }

    @Test
    public void otherQueryListsFunds() throws Exception {
        NewQiTaChaXunActivity queries = (NewQiTaChaXunActivity) DepotTestSupport.openFromMenu("其他查询");
        // Row 0 of the query list opens the funds detail screen, which must list rows before the
        // search.
        DepotTestSupport.tapWhenLoaded(queries.findViewById(R.id.ac_shenhe_list), 0);
        NewQiTaChaXunDetailsActivity funds = (NewQiTaChaXunDetailsActivity) DepotTestSupport.next(queries);
        assertTrue(rows(funds.findViewById(R.id.fg_yk_order_refresh_recyclerView)) > 0);
        type(funds, R.id.ac_jiashiyuanguanli_serach, "华北");
        funds.findViewById(R.id.ac_sousuo_text).performClick();
        // The typed search text 华北 must go out as query_value in zijin_chaxun_list.
        StandInServer.waitFor(() -> sent("zijin_chaxun_list").contains("\"query_value\": \"华北\""));
    }

    @Test
    public void customerManagersByBranchAndTheirDetail() throws Exception {
        DepotTestSupport.logIn();
        KehujlActivity managers = open(KehujlActivity.class, new Intent());
        RecyclerView list = managers.findViewById(R.id.ac_kehujl_recyclerView);
        // Waits for the first load of managers so that picking a branch works on a filled list.
        rows(list);
        managers.findViewById(R.id.ac_kehujl_ltd).performClick();
        GouYouTestSupport.pick(1);
        assertEquals("西城分公司", text(managers, R.id.ac_kehujl_ltd));
        // Picking row 1 shows the branch name 西城分公司, but the request carries its code B02 as
        // area_name.
        StandInServer.waitFor(() -> sent("manager_yijian").contains("\"area_name\": \"B02\""));
        DepotTestSupport.tapWhenLoaded(list, 0);
        KehujlDetailActivity detail = (KehujlDetailActivity) DepotTestSupport.next(managers);
        // Row 0 opens the detail screen, whose name field carries the 姓名： (name:) prefix before
        // the manager's name.
        assertEquals("姓名：张三", text(detail, R.id.item_kehujl_name));
    }

    @Test
    public void monthBillStaysOpenOnAVolumeKey() throws Exception {
        DepotTestSupport.logIn();
        MyZhangDanActivity bill = open(MyZhangDanActivity.class, new Intent().putExtra("unitcode", "U01").putExtra("customer_id", "C1001"));
        // The key press goes straight to onKeyDown, and a volume key must not start finishing the
        // bill screen.
        bill.onKeyDown(KeyEvent.KEYCODE_VOLUME_UP, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_VOLUME_UP));
        assertFalse(bill.isFinishing());
    }

    @Test
    public void branchTappedBeforeTheBranchesLoad() throws Exception {
        DepotTestSupport.logIn();
        // Built only through create, unlike open, which runs the full setup, so the branch tap
        // comes before the branch data can arrive.
        KehujlActivity managers = Robolectric.buildActivity(KehujlActivity.class, new Intent()).create().get();
        managers.findViewById(R.id.ac_kehujl_ltd).performClick();
        // There is no assertion: the test passes if the early tap does not throw and the list
        // still fills.
        rows(managers.findViewById(R.id.ac_kehujl_recyclerView));
    }
}
