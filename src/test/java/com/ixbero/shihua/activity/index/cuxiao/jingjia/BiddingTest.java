/*
 * Robolectric tests of the auction (竞价) flow. StandInServer is started once per class, and a
 * log-in happens before each test. The first two tests go through the promotion screen's bidding
 * tab. A running auction opens GouYouJingjiaActivity, whose bid sheet checks customer and price
 * before posting a jingjia request. A finished auction opens the result screen, whose order form
 * posts cuxiao_buy_you. The remaining tests build screens directly from the first jingjia_list
 * record, altered per test: a market price with cents, an expired auction, a customer with no
 * manager, and the winner's one-bill order. Sent orders are read back through lastOrder, which
 * parses the data field of the last request to a path.
 */
package com.ixbero.shihua.activity.index.cuxiao.jingjia;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeView;
import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.activity.index.CuXiaoGouYouOrderOkActivity;
import com.ixbero.shihua.activity.index.cuxiao.CuXiaoGouYouActivity;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.index.cuxiao.PromoSteps;
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewJingJiaCuXiaoActivity;
import com.ixbero.shihua.bean.BuyForm;
import com.ixbero.shihua.bean.JingJia;
import com.ixbero.shihua.activity.pcenter.shenpi.ApprovalTestSupport;
import com.ixbero.shihua.fragment.index.cuxiao.jinjia.JJFragment;
import com.ixbero.shihua.fragment.pcenter.newcuxiao.NewJingJiaYiPiaoFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowView;

import static com.ixbero.shihua.activity.index.cuxiao.PromoSteps.lastOrder;
import static com.ixbero.shihua.activity.index.cuxiao.PromoSteps.tabList;
import static com.ixbero.shihua.activity.index.cuxiao.PromoSteps.text;
import static com.ixbero.shihua.activity.index.cuxiao.PromoSteps.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BiddingTest {

    @BeforeClass
    public static void server() {
        // The server runs for the whole class, so recorded requests pile up across tests; checks
        // therefore read the last request or compare against counts taken beforehand.
        StandInServer.start();
    }

    @Before
    public void login() throws Exception {
        DepotTestSupport.logIn();
    }

    private RecyclerView bids(CuXiaoGouYouActivity promos) throws Exception {
        // The bidding tab has to be tapped first; only then does tabList find a JJFragment to wait
        // on.
        promos.findViewById(R.id.ac_cuxiaogouyou_jj).performClick();
        return tabList(promos, JJFragment.class);
    }

    @Test
    public void runningBidShowsItsRecordsAndPlacesABidForTheChosenCustomer() throws Exception {
        CuXiaoGouYouActivity promos = PromoSteps.openPromotions();
        RecyclerView list = bids(promos);
        // Row 0 of the served list is expected to be the running auction and row 1 the finished
        // one, which the second test opens.
        assertEquals("正在进行", ((TextView) list.getChildAt(0).findViewById(R.id.item_jj_child_status)).getText().toString());
        list.getChildAt(0).performClick();

        final GouYouJingjiaActivity bid = (GouYouJingjiaActivity) DepotTestSupport.next(promos);
        waitText(bid, R.id.ac_gouyoujingjia_jiage, "￥6560");
        assertEquals("当前人数：3", text(bid, R.id.ac_gouyoujingjia_dqrs));
        MarqueeView records = bid.findViewById(R.id.ac_gouyoujingjia_mv);
        // Each bid record in the marquee reads as time, customer and price per ton, separated by
        // four spaces.
        assertEquals("2026-12-16 10:20    东方物流有限公司    6560元/吨", ((TextView) records.getChildAt(0)).getText().toString());

        bid.findViewById(R.id.ac_gouyoujingjia_wyjj).performClick();
        final Dialog sheet = ShadowDialog.getLatestDialog();
        // Pressing ok with no customer chosen only shows 请选择客户 and leaves the sheet open, so the
        // same dialog is used for the later steps.
        sheet.findViewById(R.id.ok).performClick();
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());
        sheet.findViewById(R.id.select_customer).performClick();
        Intent picker = shadowOf(bid).getNextStartedActivity();
        assertEquals(CustomerActivity.class.getName(), picker.getComponent().getClassName());
        // The picker screen is never run; its result is fed straight back with customer C2601,
        // whose manager is U1001, 张三.
        shadowOf(bid).receiveResult(picker, Activity.RESULT_OK, PromoSteps.pickedCustomer());
        // The manager name fills in asynchronously after the picked customer is received, hence
        // the wait.
        StandInServer.waitFor(() -> "张三".equals(((TextView) sheet.findViewById(R.id.select_manager)).getText().toString()));
        EditText price = sheet.findViewById(R.id.sl_num);
        // An empty price field gets the same refusal as a price not above the current ￥6560.
        price.setText("");
        sheet.findViewById(R.id.ok).performClick();
        assertEquals("竞拍价格必须大于当前价格", ShadowToast.getTextOfLatestToast());
        // 6600 is above the current 6560, so the next ok is accepted and posted.
        price.setText("6600");

        sheet.findViewById(R.id.ok).performClick();
        StandInServer.waitFor(() -> "竞价成功".equals(ShadowToast.getTextOfLatestToast()));
        // The posted bid ties auction JJ2601 to the picked customer and that customer's manager,
        // with the typed price kept as the string 6600.
        JSONObject sent = lastOrder("jingjia");
        assertEquals("JJ2601", sent.getString("goods_id"));
        assertEquals("C2601", sent.getString("customer_id"));
        assertEquals("U1001", sent.getString("manager_id"));
        assertEquals("6600", sent.getString("price"));
        assertFalse(sheet.isShowing());
    }

    @Test
    public void finishedBidShowsTheWinnerWhoFillsInTheOrder() throws Exception {
        CuXiaoGouYouActivity promos = PromoSteps.openPromotions();
        bids(promos).getChildAt(1).performClick();

        GouYouJingJiaJieShuActivity result = (GouYouJingJiaJieShuActivity) DepotTestSupport.next(promos);
        waitText(result, R.id.ac_gouyoujingjiajieshu_yingjia, "赢家：东方物流有限公司");
        assertEquals("活动已结束", text(result, R.id.ac_showtime));
        result.findViewById(R.id.ac_gouyoujingjiajieshu_txkhxx).performClick();

        NewJingJiaCuXiaoActivity order = (NewJingJiaCuXiaoActivity) DepotTestSupport.next(result);
        waitText(order, R.id.ac_jj_txkh_kehu, "东方物流有限公司");
        // The form shows the total with one decimal, 131600.0, while the posted order carries two,
        // 131600.00.
        assertEquals("131600.0", text(order, R.id.ac_jj_txkh_zje));
        order.findViewById(R.id.ac_jj_txkh_btn).performClick();
        // Submitting is asynchronous; peekNextStartedActivity waits without consuming the intent,
        // which getNextStartedActivity then reads.
        StandInServer.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        assertEquals(CuXiaoGouYouOrderOkActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        JSONObject sent = lastOrder("cuxiao_buy_you");
        assertEquals("JJ2602", sent.getString("goods_id"));
        assertEquals("C2601", sent.getString("customer_id"));
        assertEquals("131600.00", sent.getString("total_amount"));
    }

    /** The bidding screen as the running tab opens it for the stand-in's first auction. */
    private static GouYouJingjiaActivity runningBid(JingJia auction) {
        // The auction record travels as the jingjia extra, and state "1" is the value that opens
        // the screen as a running auction.
        return Robolectric.buildActivity(GouYouJingjiaActivity.class,
                new Intent().putExtra("jingjia", auction).putExtra("state", "1")).setup().get();
    }

    @Test
    public void bidDialogOpensForAMarketPriceWithCents() throws Exception {
        JingJia auction = PromoSteps.standInRecord("jingjia_list", JingJia.class);
        // With a market price of 7000.50, tapping the bid button must still open the sheet; the
        // presence of its addsub control shows that it did.
        auction.setNormal_price("7000.50");
        GouYouJingjiaActivity bid = runningBid(auction);
        bid.findViewById(R.id.ac_gouyoujingjia_wyjj).performClick();
        assertTrue(ShadowDialog.getLatestDialog().findViewById(R.id.addsub) != null);
    }

    @Test
    public void expiredAuctionTakesNoBid() throws Exception {
        JingJia auction = PromoSteps.standInRecord("jingjia_list", JingJia.class);
        // With an expiry in the past, the bid button gets no click listener at all, instead of one
        // that refuses the bid.
        auction.setExp_date("2020-01-01 00:00:00");
        GouYouJingjiaActivity bid = runningBid(auction);
        assertFalse(bid.findViewById(R.id.ac_gouyoujingjia_wyjj).hasOnClickListeners());
    }

    @Test
    public void customerWithoutManagerLeavesTheManagerToChoose() throws Exception {
        GouYouJingjiaActivity bid = runningBid(PromoSteps.standInRecord("jingjia_list", JingJia.class));
        bid.findViewById(R.id.ac_gouyoujingjia_wyjj).performClick();
        final Dialog sheet = ShadowDialog.getLatestDialog();
        sheet.findViewById(R.id.select_customer).performClick();
        Intent customer = PromoSteps.pickedCustomer();
        ((BuyForm.DataBean.CustomerListBean) customer.getSerializableExtra("customer")).setManager_id(null);
        int before = StandInServer.requests("manager_list").size();
        // ++idled[0] only runs once the manager_list request is recorded, because &&
        // short-circuits. The wait therefore lasts 11 more polls after the request appears.
        final int[] idled = {0};
        shadowOf(bid).receiveResult(shadowOf(bid).getNextStartedActivity(), Activity.RESULT_OK, customer);
        // The manager list is asked for; its answer is let in before the bid is placed.
        StandInServer.waitFor(() -> StandInServer.requests("manager_list").size() > before && ++idled[0] > 10);
        sheet.findViewById(R.id.ok).performClick();
        // With no manager chosen, ok is refused with 请选择客户经理.
        assertEquals("请选择客户经理", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void winnersOneBillOrderSendsTheBidPricePlusTheDepotDifferenceOnce() throws Exception {
        JingJia auction = PromoSteps.standInRecord("jingjia_list", JingJia.class);
        // The winning price 6600 and winning customer C2601 arrive as extras, in the form the
        // result screen passes them on.
        NewJingJiaCuXiaoActivity order = Robolectric.buildActivity(NewJingJiaCuXiaoActivity.class, new Intent().putExtra("jingjia", auction)
                .putExtra("current_price", "6600").putExtra("current_yingjia", "C2601")).setup().get();
        // The one-bill page, NewJingJiaYiPiaoFragment, is brought up in the ac_to_ex_cvp pager
        // before its customer, address and freight steps.
        ApprovalTestSupport.page(order, R.id.ac_to_ex_cvp, 1, NewJingJiaYiPiaoFragment.class);
        waitText(order, R.id.ac_ypjs_kehu, "东方物流有限公司");
        PromoSteps.chooseAddress(order);
        PromoSteps.fetchFreight(order);
        ShadowView.clickOn(order.findViewById(R.id.ac_ypjs_btn));
        StandInServer.waitFor(() -> shadowOf(order).peekNextStartedActivity() != null);
        // The expected 6620 is the bid of 6600 plus a depot price difference of 20, added once;
        // adding it twice would give 6640.
        assertEquals("6620", lastOrder("cuxiao_buy_you").getString("oil_price"));
    }
}
