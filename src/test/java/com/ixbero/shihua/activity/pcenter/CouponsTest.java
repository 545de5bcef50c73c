/*
 * Checks the coupon screens of the personal centre, most of them built directly through
 * PcenterSteps.open with the customer or order extras they read. Each screen loads its coupons
 * from StandInServer, so tests wait for rows before tapping. They then check a toast, the coupon
 * in the result intent, or the request logged for a path. The pickers hand back the picked coupon
 * as a serializable coupon extra once the title's right button is pressed.
 */
package com.ixbero.shihua.activity.pcenter;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.bean.KeYongYouHuiQuan;
import com.ixbero.shihua.bean.NewKeYongYouHuiQuan;
import com.ixbero.shihua.view.CustomTitleText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static com.ixbero.shihua.activity.pcenter.PcenterSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Coupons: my coupons of a picked customer, the coupon centre, expired coupons, and the pickers the orders open. */
@RunWith(RobolectricTestRunner.class)
public class CouponsTest {
    static {
        StandInServer.start();
    }

    /**
     * C1001 is the customer that the customer-based screens here read from customer_id.
     */
    private static Intent customer() {
        return new Intent().putExtra("customer_id", "C1001");
    }

    /**
     * Waits for the adapter to fill before asking for a holder, which would be null before that.
     */
    private static View row(RecyclerView list, int position) throws Exception {
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(list));
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myCouponsOfAPickedCustomer() throws Exception {
        MyYouHuiQuanActivity mine = (MyYouHuiQuanActivity) DepotTestSupport.openFromMenu("我的优惠券");
        ((CustomTitleText) mine.findViewById(R.id.ac_myyouhuiquan_title)).getRightButton().performClick();
        // The title's right button is refused while no customer has been picked.
        toast("请选择客户");
        mine.findViewById(R.id.ac_myyouhuiquan_ltd).performClick();
        // The customer row starts CustomerActivity, whose first customer is tapped and handed back
        // to the coupon screen.
        answer(mine, CustomerActivity.class, c -> DepotTestSupport.tapWhenLoaded(c.findViewById(R.id.ac_customer_rlv), 0));
        assertEquals(2, rows(mine.findViewById(R.id.ac_myyouhuiquan_rlv)));
        // The banner counts the coupons that can still be received.
        assertEquals("有2张可以领券的优惠券", text(mine, R.id.ac_myyouhuiquan_get));
        mine.findViewById(R.id.ac_myyouhuiquan_get).performClick();
        // The receive banner passes the picked customer on to the next screen.
        assertEquals("C1001", shadowOf(mine).getNextStartedActivity().getStringExtra("customer_id"));
    }

    @Test
    public void couponCentreReceivesACoupon() throws Exception {
        DepotTestSupport.logIn();
        GetQuanCenterActivity centre = open(GetQuanCenterActivity.class, customer());
        // Receiving the first listed coupon sends its template id T301 together with the customer.
        row(centre.findViewById(R.id.ac_getquancenter_rlv), 0).findViewById(R.id.item_getyouhuiquan_get).performClick();
        toast("领取成功");
        String sent = sent("get_quan");
        assertTrue(sent, sent.contains("\"template_id\": \"T301\"") && sent.contains("C1001"));
    }

    @Test
    public void expiredCouponsAreListed() throws Exception {
        DepotTestSupport.logIn();
        ShiXiaoQuanActivity expired = open(ShiXiaoQuanActivity.class, customer());
        assertEquals(2, rows(expired.findViewById(R.id.ac_shixiaoquan_rlv)));
        // The field is spelled vaild_type in the request, and value 3 selects expired coupons.
        assertTrue(sent("youhuiquan"), sent("youhuiquan").contains("\"vaild_type\": \"3\""));
    }

    @Test
    public void orderCouponIsPicked() throws Exception {
        DepotTestSupport.logIn();
        SelectYouHuiQuanActivity pick = open(SelectYouHuiQuanActivity.class, new Intent().putExtra("order_id", "O9").putExtra("volume", "12"));
        // The check box of the second coupon marks it, and the title button returns it.
        row(pick.findViewById(R.id.ac_select_youhuiquan_rlv), 1).findViewById(R.id.item_muyouhuiquan_cb).performClick();
        ((CustomTitleText) pick.findViewById(R.id.ac_select_youhuiquan_title)).getRightButton().performClick();
        assertEquals("K102", ((KeYongYouHuiQuan) shadowOf(pick).getResultIntent().getSerializableExtra("coupon")).getCoupon_id());
        // modify_buy_volume carries the volume extra, 12.
        assertTrue(sent("keyong_youhuiquan"), sent("keyong_youhuiquan").contains("\"modify_buy_volume\": \"12\""));
    }

    @Test
    public void contactCouponIsPicked() throws Exception {
        DepotTestSupport.logIn();
        SelectYouHuiQuanForLXRActivity pick = open(SelectYouHuiQuanForLXRActivity.class,
                customer().putExtra("volume", "20").putExtra("youpinid", "OIL0").putExtra("youkuid", "S1"));
        row(pick.findViewById(R.id.ac_select_youhuiquan_rlv), 0).findViewById(R.id.item_muyouhuiquan_cb).performClick();
        ((CustomTitleText) pick.findViewById(R.id.ac_select_youhuiquan_title)).getRightButton().performClick();
        assertEquals("K201", ((KeYongYouHuiQuan) shadowOf(pick).getResultIntent().getSerializableExtra("coupon")).getCoupon_id());
        // The contact picker queries by oil, sending the youpinid extra as oil_item_id.
        assertTrue(sent("keyong_youhuiquan1"), sent("keyong_youhuiquan1").contains("\"oil_item_id\": \"OIL0\""));
    }

    /**
     * One set of extras for both new pickers, built on the customer extra, so the two tests differ
     * only in the screen they open.
     */
    private static Intent order() {
        return customer().putExtra("volume", "30").putExtra("youpinid", "OIL0").putExtra("youkuid", "S1").putExtra("branch_code", "U01")
                .putExtra("youhuiquan_id", "").putExtra("promotion_id", "").putExtra("lowest_price_id", "")
                .putExtra("totaljine", "180000").putExtra("yugujuli", "35").putExtra("yuguyunfei", "1200").putExtra("chengyunshang", "")
                .putExtra("oil_ton_fare", "40").putExtra("original_oiltonfare", "40");
    }

    @Test
    public void usableCouponIsPickedAndAnotherReceived() throws Exception {
        DepotTestSupport.logIn();
        NewSelectYouHuiQuanForLXRActivity pick = open(NewSelectYouHuiQuanForLXRActivity.class, order());
        final ListView list = pick.findViewById(R.id.lv_main);
        // The ListView's adapter is set only when the reply arrives, so both its presence and its
        // count are polled.
        StandInServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Item 1 is a coupon not yet received, so tapping it is refused rather than picked.
        list.performItemClick(null, 1, 1);
        toast("该优惠券还未领取，请先领取优惠券后使用");
        // getView builds a fresh row view for position 1, and its see-more view receives coupon
        // R302 through coupon_receive.
        list.getAdapter().getView(1, null, list).findViewById(R.id.textview_see_more).performClick();
        StandInServer.waitFor(() -> sent("coupon_receive").contains("R302"));
        // Item 0 is already usable and is picked directly.
        list.performItemClick(null, 0, 0);
        ((CustomTitleText) pick.findViewById(R.id.ac_select_youhuiquan_title)).getRightButton().performClick();
        assertEquals("N301", ((NewKeYongYouHuiQuan) shadowOf(pick).getResultIntent().getSerializableExtra("coupon")).getCoupon_id());
    }

    @Test
    public void freightCouponNotYetReceivedIsRefused() throws Exception {
        DepotTestSupport.logIn();
        NewSelectYunFeiQuanForLXRActivity pick = open(NewSelectYunFeiQuanForLXRActivity.class, order());
        final ListView list = pick.findViewById(R.id.lv_main);
        StandInServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        list.performItemClick(null, 1, 1);
        toast("该运费券还未领取，请先领取运费券后使用");
        // coupon_type 2 marks the freight coupon query.
        assertTrue(sent("keyong_youhuiquan3"), sent("keyong_youhuiquan3").contains("\"coupon_type\": \"2\""));
    }

    @Test
    public void orderCouponConfirmedBeforeTheListArrivesKeepsTheScreen() throws Exception {
        DepotTestSupport.logIn();
        // Only create runs, so the coupon list has not been loaded when the title button is
        // pressed.
        SelectYouHuiQuanActivity pick = Robolectric.buildActivity(SelectYouHuiQuanActivity.class,
                new Intent().putExtra("order_id", "O9").putExtra("volume", "12")).create().get();
        ((CustomTitleText) pick.findViewById(R.id.ac_select_youhuiquan_title)).getRightButton().performClick();
        rows(pick.findViewById(R.id.ac_select_youhuiquan_rlv));
        // Confirming before any coupon is loaded leaves the screen open.
        assertFalse(pick.isFinishing());
    }
}
