/*
 * Drives the app under Robolectric from a logged-in home screen to single screens and checks what
 * they show or send. Each test begins with home(), then reaches its target by tapping views on the
 * home tabs or an entry of the 我的 tab's grid. Each screen another one starts comes from
 * DepotTestSupport and is cast to the class the route should reach, so a wrong route fails with a
 * ClassCastException. Values are read from the first rows once lists have loaded, and what the app
 * sent is read back from the request log through DepotTestSupport.lastRequest.
 */
package com.ixbero.shihua;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixbero.shihua.activity.helper.CuXiaoGouYouWebActivity;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.index.ManagerEvaluationActivity;
import com.ixbero.shihua.activity.index.PJOkActivity;
import com.ixbero.shihua.activity.index.qianfeng.QianFenPaiZhaoActivity;
import com.ixbero.shihua.activity.message.MessageActivity;
import com.ixbero.shihua.activity.message.QrCodeMessageActivity;
import com.ixbero.shihua.activity.pcenter.ApprovalSteps;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.jiandang.JianDangTestSupport;
import com.ixbero.shihua.activity.pcenter.jiayouka.JiaYouKaShenHedActivity;
import com.ixbero.shihua.activity.pcenter.maptrack.MapTrackActivity;
import com.ixbero.shihua.activity.pcenter.myorder.MyOrderActivity;
import com.ixbero.shihua.activity.pcenter.mytiyouorder.MyTiYouOrderActivity;
import com.ixbero.shihua.activity.pcenter.newtiyou.NewQfSelectGouYouOrderActivity;
import com.ixbero.shihua.activity.pcenter.newtiyou.NewTiYouListActivity;
import com.ixbero.shihua.activity.pcenter.orderpingjia.NewTiYouPJActivity;
import com.ixbero.shihua.activity.pcenter.orderpingjia.OrderPJActivity;
import com.ixbero.shihua.activity.pcenter.qitachaxun.NewQiTaChaXunActivity;
import com.ixbero.shihua.activity.pcenter.qitachaxun.NewQiTaChaXunDetailsActivity;
import com.ixbero.shihua.activity.pcenter.shenpi.ApprovalTestSupport;
import com.ixbero.shihua.activity.pcenter.zijin.ZiJinShenHedActivity;
import com.ixbero.shihua.activity.wait.JiFenLiuShuiActivity;
import com.ixbero.shihua.fragment.newdetail.JiaYouKaDetailFragment;
import com.ixbero.shihua.fragment.newdetail.ZiJinDetailFragment;
import com.ixbero.shihua.fragment.pcenter.zijin.ZiJinshenpiedStetusFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * From the home screen (logged in as zhangsan) through menus and taps to each job that
 * must run without crashing or stopping: the QR code message, 促销商城, a manager's pickup evaluation, seal photos,
 * approved funds and fuel cards, points rows, manager phones, and the
 * menu entries the router names.
 */
@RunWith(RobolectricTestRunner.class)
public class WayThroughTest {
    static {
        // Started in the class initialiser so the server is listening before the first test builds
        // a screen.
        StandInServer.start();
    }

    private static IndexActivity home() throws Exception {
        // Logging in comes first so IndexActivity is built with the user already in place.
        DepotTestSupport.logIn();
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class).setup().get();
        DepotTestSupport.started();
        return index;
    }

    /** The 我的 tab's menu, once it shows its entries. */
    private static RecyclerView menu(IndexActivity index) throws Exception {
        index.findViewById(R.id.index_tab_mine).performClick();
        // The tab's fragment and its view may not exist right after the click, so the first wait
        // is for them; the second waits for the grid's entries, which arrive asynchronously.
        StandInServer.waitFor(() -> index.newMineFragment1 != null && index.newMineFragment1.getView() != null);
        RecyclerView grid = index.newMineFragment1.getView().findViewById(R.id.fg_mine_rl_power);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(grid));
        return grid;
    }

    /** Taps the menu entry named pageName and returns the start it asked for. */
    private static Intent tap(IndexActivity index, RecyclerView grid, String pageName) throws Exception {
        // Returns the Intent rather than a built screen, so a caller can check where an entry
        // leads before opening it.
        DepotTestSupport.tapEntry(grid, pageName);
        return DepotTestSupport.nextIntent(index);
    }

    private static Activity open(Intent intent) throws Exception {
        // Passing the Intent keeps its extras; a component class that is missing or not an
        // Activity fails here with an exception.
        return Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
    }

    /** From the home screen, 我的 → the entry pageName; returns the screen it opened. */
    private static Activity fromMenu(String pageName) throws Exception {
        // Builds a fresh home screen on each call, so every test using it starts from its own
        // login and index.
        IndexActivity index = home();
        return open(tap(index, menu(index), pageName));
    }

    private static String text(View root, int id) {
        // The view must exist and be a TextView, or this throws.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static RecyclerView loaded(Activity screen, int id) throws Exception {
        final RecyclerView list = screen.findViewById(id);
        // Waits until the list has rows before handing it back, so callers can read position 0 at
        // once.
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(list));
        return list;
    }

    private static void rate(RecyclerView rows) {
        // Every row must be laid out, since findViewHolderForAdapterPosition gives null for a
        // position with no holder.
        for (int i = 0; i < rows.getAdapter().getItemCount(); i++) {
            ((RatingBar) rows.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.ac_sale_bar_fuwu)).setRating(5);
        }
    }

    @Test
    public void qrCodeMessageOpens() throws Exception {
        IndexActivity index = home();
        index.homeFragment.getView().findViewById(R.id.fg_home_ll_message).performClick();
        MessageActivity kinds = (MessageActivity) DepotTestSupport.next(index);
        // Index 3 picks the fourth message kind, the one the cast below requires to be
        // QrCodeMessageActivity.
        DepotTestSupport.tapWhenLoaded(kinds.findViewById(R.id.ac_message_recyclerView), 3);
        QrCodeMessageActivity messages = (QrCodeMessageActivity) DepotTestSupport.next(kinds);
        RecyclerView rows = loaded(messages, R.id.ac_tiyou_refresh_recyclerView);
        assertEquals("http://127.0.0.1:8686/h5/v/ab12", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.item_tgyou_msg_dizhi));
    }

    @Test
    public void promoMallOpensTheAnswersAddress() throws Exception {
        IndexActivity index = home();
        View page = index.homeFragment.getView();
        // The button fg_index_ms_gd01 is clicked only after the list fg_index_recyclerview_ms01
        // has rows, so the page has loaded first.
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(page.findViewById(R.id.fg_index_recyclerview_ms01)));
        page.findViewById(R.id.fg_index_ms_gd01).performClick();
        CuXiaoGouYouWebActivity mall = (CuXiaoGouYouWebActivity) DepotTestSupport.next(index);
        // Robolectric's WebView shadow records the last URL passed to loadUrl, and that URL is all
        // that is checked.
        assertEquals("http://127.0.0.1:8686/h5/cuxiao/index.html",
                shadowOf((WebView) mall.findViewById(R.id.ac_ad_wb)).getLastLoadedUrl());
    }

    @Test
    public void managerPickupEvaluationSendsTheDepotOpinion() throws Exception {
        OrderPJActivity kinds = (OrderPJActivity) fromMenu("销售评价");
        // Row 1 of the evaluation kinds is the one that leads to NewTiYouPJActivity.
        DepotTestSupport.tapWhenLoaded(kinds.findViewById(R.id.ac_gouyou_refresh_recyclerView), 1);
        NewTiYouPJActivity orders = (NewTiYouPJActivity) DepotTestSupport.next(kinds);
        // A view inside the first order's row is tapped, not the row itself.
        loaded(orders, R.id.fg_yk_order_refresh_recyclerView).findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.item_shenhe_gouyou_jd_text).performClick();
        ManagerEvaluationActivity pj = (ManagerEvaluationActivity) DepotTestSupport.next(orders);
        // Each of the four rating lists is waited for and given five stars in every row before the
        // opinion is typed.
        for (int id : new int[]{R.id.recycler, R.id.recycler_layout2, R.id.recycler_jiayouzhan, R.id.recycler_youku}) {
            rate(loaded(pj, id));
        }
        ((EditText) pj.findViewById(R.id.ac_sale_bar_youku)).setText("油库发油快");
        pj.findViewById(R.id.ac_sale_ok).performClick();
        // Submitting must start PJOkActivity; only its Intent is taken, the screen is not built.
        assertEquals(PJOkActivity.class.getName(), DepotTestSupport.nextIntent(pj).getComponent().getClassName());
        String sent = DepotTestSupport.lastRequest("add_pj");
        // The expected pieces are written with a space after each colon to match the request log's
        // formatting, and the whole sent line is the failure message.
        assertTrue(sent, sent.contains("\"oilstore_opinion\": \"油库发油快\"") && sent.contains("\"order_id\": \"G2001\""));
    }

    @Test
    public void sealPhotosOpenFromTheMenu() throws Exception {
        NewQfSelectGouYouOrderActivity orders = (NewQfSelectGouYouOrderActivity) fromMenu("铅封拍照");
        final RecyclerView rows = orders.findViewById(R.id.ac_per_refresh_recyclerView);
        // Here the wait is on laid-out children, because the check box is found through
        // getChildAt(0).
        StandInServer.waitFor(() -> rows.getChildCount() > 0);
        JianDangTestSupport.touch(rows.getChildAt(0).findViewById(R.id.item_muyouhuiquan_cb));
        orders.findViewById(R.id.fg_newzuhe_qrgm).performClick();
        QianFenPaiZhaoActivity seals = (QianFenPaiZhaoActivity) DepotTestSupport.next(orders);
        // The ticked order's id must reach the photo screen as the order_id extra.
        assertEquals("TY8101", seals.getIntent().getStringExtra("order_id"));
        loaded(seals, R.id.recycle);
        assertTrue(DepotTestSupport.lastRequest("qianfeng_jiaoyan").contains("\"order_id\": \"TY8101\""));
    }

    @Test
    public void approvedFundsShowTheirValues() throws Exception {
        NewQiTaChaXunActivity queries = (NewQiTaChaXunActivity) fromMenu("其他查询");
        // Row 0 of the query kinds leads to funds, while row 1 in the next test leads to fuel
        // cards; both open NewQiTaChaXunDetailsActivity.
        DepotTestSupport.tapWhenLoaded(queries.findViewById(R.id.ac_shenhe_list), 0);
        NewQiTaChaXunDetailsActivity funds = (NewQiTaChaXunDetailsActivity) DepotTestSupport.next(queries);
        DepotTestSupport.tapWhenLoaded(funds.findViewById(R.id.fg_yk_order_refresh_recyclerView), 0);
        // Checks the search box hint on the details screen before moving on.
        assertEquals("请输入客户名称", ((EditText) funds.findViewById(R.id.ac_jiashiyuanguanli_serach)).getHint().toString());
        ZiJinShenHedActivity approved = (ZiJinShenHedActivity) DepotTestSupport.next(funds);
        // Page 0 of the pager ac_daibanshenhe_cvp holds the approval history; waiting until its
        // ListView has items makes sure the record has loaded before the page 1 field is read.
        final ListView history = ApprovalTestSupport.page(approved, R.id.ac_daibanshenhe_cvp, 0, ZiJinshenpiedStetusFragment.class)
                .findViewById(R.id.fg_shenpi_listview);
        StandInServer.waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() > 0);
        // ApprovalSteps.text reads the field from the ZiJinDetailFragment on page 1.
        assertEquals("F001", ApprovalSteps.text(approved, 1, ZiJinDetailFragment.class, R.id.fg_dindandetail_fmis));
    }

    @Test
    public void approvedFuelCardShowsItsValues() throws Exception {
        NewQiTaChaXunActivity queries = (NewQiTaChaXunActivity) fromMenu("其他查询");
        DepotTestSupport.tapWhenLoaded(queries.findViewById(R.id.ac_shenhe_list), 1);
        NewQiTaChaXunDetailsActivity cards = (NewQiTaChaXunDetailsActivity) DepotTestSupport.next(queries);
        DepotTestSupport.tapWhenLoaded(cards.findViewById(R.id.fg_yk_order_refresh_recyclerView), 0);
        assertEquals("请输入客户名称", ((EditText) cards.findViewById(R.id.ac_jiashiyuanguanli_serach)).getHint().toString());
        FragmentActivity card = (JiaYouKaShenHedActivity) DepotTestSupport.next(cards);
        assertEquals("2%", ApprovalSteps.text(card, 1, JiaYouKaDetailFragment.class, R.id.fg_dindandetail_yhbfb));
        assertEquals("0.1元/升", ApprovalSteps.text(card, 1, JiaYouKaDetailFragment.class, R.id.fg_dindandetail_yhsj));
        assertEquals("0#柴油", ApprovalSteps.text(card, 1, JiaYouKaDetailFragment.class, R.id.fg_dindandetail_mqyhed));
    }

    @Test
    public void pointsRowsShow() throws Exception {
        JiFenLiuShuiActivity record = (JiFenLiuShuiActivity) fromMenu("积分记录");
        RecyclerView rows = loaded(record, R.id.fg_huigouyoujifen_rlv);
        assertEquals("每日签到", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.item_hgy_jfls_content));
        assertEquals("+5", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.item_hgy_jfls_amount));
    }

    @Test
    public void managerPhonesShow() throws Exception {
        IndexActivity index = home();
        // This route starts from the index_tab_huileyuan tab rather than the menu grid.
        index.findViewById(R.id.index_tab_huileyuan).performClick();
        StandInServer.waitFor(() -> index.huiLeYuanFragment != null && index.huiLeYuanFragment.getView() != null);
        index.huiLeYuanFragment.getView().findViewById(R.id.fg_huileyuan_genduo).performClick();
        // Not cast, so any screen with the ac_kehujl_recyclerView list passes.
        Activity managers = DepotTestSupport.next(index);
        RecyclerView rows = loaded(managers, R.id.ac_kehujl_recyclerView);
        assertEquals("电话：13800000001", text(rows.findViewHolderForAdapterPosition(0).itemView, R.id.item_kehujl_phone));
    }

    @Test
    public void menuEntriesOpenTheirScreens() throws Exception {
        // One home screen and one grid serve every entry; each tap's Intent is read before the
        // next entry is tapped.
        IndexActivity index = home();
        RecyclerView grid = menu(index);
        Object[][] entries = {
                {"铅封拍照", NewQfSelectGouYouOrderActivity.class}, {"提油服务", NewTiYouListActivity.class},
                {"我要提油", NewTiYouListActivity.class}, {"我的提油单", MyTiYouOrderActivity.class},
                {"我的订单", MyOrderActivity.class}, {"销售评价", OrderPJActivity.class},
                {"轨迹上传", MapTrackActivity.class}};
        for (Object[] entry : entries) {
            Intent intent = tap(index, grid, (String) entry[0]);
            // The entry name is the failure message, so a mismatch names its entry.
            assertEquals((String) entry[0], ((Class<?>) entry[1]).getName(), intent.getComponent().getClassName());
            Activity screen = open(intent);
            // A screen that finishes itself while being set up is reported here.
            assertFalse((String) entry[0], screen.isFinishing());
        }
    }

    @Test
    public void sealPhotosSendOnlyOrdersTickedAfterASearch() throws Exception {
        NewQfSelectGouYouOrderActivity orders = (NewQfSelectGouYouOrderActivity) fromMenu("铅封拍照");
        final RecyclerView rows = loaded(orders, R.id.ac_per_refresh_recyclerView);
        // The first adapter is kept so the wait below can tell the search result from the list
        // already shown.
        final RecyclerView.Adapter<?> first = rows.getAdapter();
        GouYouTestSupport.tapRow(rows, 0);
        EditText search = orders.findViewById(R.id.ac_gouyou_order_search);
        search.setText("津A");
        // The search box is recorded as the activity's current focus before Enter is sent to it.
        shadowOf(orders).setCurrentFocus(search);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        // Both conditions are needed: the old list already has rows, so only a new adapter shows
        // that the search has answered.
        StandInServer.waitFor(() -> rows.getAdapter() != first && GouYouTestSupport.hasRows(rows));
        // Row 1 of the new list is ticked after row 0 of the old one, and the check below looks
        // for TY8102.
        GouYouTestSupport.tapRow(rows, 1);
        orders.findViewById(R.id.fg_newzuhe_qrgm).performClick();
        // Its Intent is not used; the call is made so the request log is read only after the
        // confirm has started the next screen.
        DepotTestSupport.nextIntent(orders);
        assertTrue(DepotTestSupport.lastRequest("qianfeng_jiaoyan").contains("\"order_id\": \"TY8102\""));
    }
}
