/*
 * Exercises the combo promotions: buying a ready-made combo by the share, building an own combo
 * from an oil plus extra goods, and ordering the cart either as one bill with freight for an
 * address or by the share through the default depot. Pages run under Robolectric against
 * StandInServer, and the asserts compare the totals on screen with the JSON posted to
 * cuxiao_buy_you or cuxiao_buy_you1. shopWithOil hosts NewZuHeFragment and picks the first oil, so
 * the cart starts at 10 t at 7000. ordered waits for the posted request and the confirmation page.
 * Each test logs in after the class has started the server.
 */
package com.ixbero.shihua.activity.index.cuxiao.zuhe;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.CuXiaoGouYouOrderOkActivity;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.index.cuxiao.PromoSteps;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewZuHeCuXiaoActivity;
import com.ixbero.shihua.bean.ZuHe;
import com.ixbero.shihua.fragment.index.cuxiao.zuhe.NewZuHeFragment;
import com.ixbero.shihua.fragment.pcenter.newcuxiao.NewZuHeLiangPiaoFragment;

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
import static com.ixbero.shihua.activity.index.cuxiao.PromoSteps.text;
import static com.ixbero.shihua.activity.index.cuxiao.PromoSteps.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class ComboTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Before
    public void login() throws Exception {
        DepotTestSupport.logIn();
    }

    /** The pick-your-own combo page with the oil chosen (10 t at 7000, its least). */
    private static FragmentActivity shopWithOil() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment synchronously, so its views exist for the findViewById
        // that follows.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewZuHeFragment()).commitNow();
        final RecyclerView oils = host.findViewById(R.id.fg_newzuhe_yp);
        // The oils arrive asynchronously, and clicking before a row exists would fail, so the wait
        // holds until the list has a child.
        StandInServer.waitFor(() -> oils.getChildCount() > 0);
        oils.getChildAt(0).performClick();
        // The volume field filling with 10 after the click is what shows that the oil was chosen.
        assertEquals("10", text(host, R.id.fg_newzuhe_sl));
        return host;
    }

    /**
     * The caller must take before ahead of its submit click. The condition needs both a new
     * request on path and a started activity, and getNextStartedActivity consumes that activity
     * when checking that it is the confirmation page.
     */
    private static void ordered(Activity form, String path, int before) throws Exception {
        StandInServer.waitFor(() -> StandInServer.requests(path).size() > before && shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(CuXiaoGouYouOrderOkActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void comboFromTheHomePageIsBoughtByTheShare() throws Exception {
        ZuHe combo = PromoSteps.standInRecord("zuhe_list", ZuHe.class);
        // The detail page is built straight from the zuhe_list record, and row 1 of its item
        // layout is expected to be the lubricant box.
        GouYouZuHeActivity detail = Robolectric.buildActivity(GouYouZuHeActivity.class,
                new Intent().putExtra("zuhe", combo).putExtra("state", "1")).setup().get();
        LinearLayout rows = detail.findViewById(R.id.ac_gouyouzuhe_layout);
        assertEquals("润滑油一箱", ((TextView) rows.getChildAt(1).findViewById(R.id.name)).getText().toString());
        assertEquals("70500.0元", text(detail, R.id.ac_gouyouzuhe_jiage));
        detail.findViewById(R.id.ac_gouyouzuhe_woyaogoumai).performClick();

        ZuHeTianXieComterActivity form = (ZuHeTianXieComterActivity) DepotTestSupport.next(detail);
        waitText(form, R.id.ac_jj_txkh_kehu, "东方物流有限公司");
        form.findViewById(R.id.ac_jj_txkh_btn).performClick();
        // An empty share count only toasts. The request count is taken after this, so the refused
        // click cannot be mistaken for an order.
        assertEquals("购买份数不能为空", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ac_jj_txkh_sl)).setText("2");
        // Two shares give 141400.0, which is 70700 a share. buy_volume is sent as 20, which is
        // shares times the combo's volume; the fractional test confirms the same rule with 2 × 2.5
        // = 5.
        assertEquals("141400.0", text(form, R.id.ac_jj_txkh_zje));
        int before = StandInServer.requests("cuxiao_buy_you").size();
        form.findViewById(R.id.ac_jj_txkh_btn).performClick();
        ordered(form, "cuxiao_buy_you", before);
        JSONObject sent = lastOrder("cuxiao_buy_you");
        assertEquals("ZUHE2601", sent.getString("goods_id"));
        assertEquals("20", sent.getString("buy_volume"));
        assertEquals("141400.0", sent.getString("total_amount"));
    }

    @Test
    public void ownComboCartCarriesItsAmountsIntoTheOrder() throws Exception {
        FragmentActivity shop = shopWithOil();
        final RecyclerView extras = shop.findViewById(R.id.fg_newzuhe_fysp);
        // At least two extras must be loaded because row 1 is clicked.
        StandInServer.waitFor(() -> extras.getChildCount() > 1);
        extras.getChildAt(1).performClick();
        // 10 t of oil at 7000 is 70000, and adding the extra's 450 gives 70450, matching the
        // goods_amount later sent for ZX2602.
        assertEquals("￥：70450元", text(shop, R.id.fg_newzuhe_countPrice));
        shop.findViewById(R.id.fg_newzuhe_qrgm).performClick();

        NewZuHeTianXieComterActivity1 form = (NewZuHeTianXieComterActivity1) DepotTestSupport.next(shop);
        waitText(form, R.id.ac_jj_txkh_kehu, "东方物流有限公司");
        // The form starts at 70650, which is 200 above the cart: 10 t at 7020 plus 450. This is
        // consistent with the 70200 the share order shows for the default depot 北郊油库.
        assertEquals("70650", text(form, R.id.ac_jj_txkh_zje));
        form.findViewById(R.id.ac_jj_txkh_btn).performClick();
        // Submitting without an address only toasts. The address then comes back as a RESULT_OK
        // intent from the picker that the button starts.
        assertEquals("请选择配送地址", ShadowToast.getTextOfLatestToast());
        form.findViewById(R.id.ac_ypjs_select_address).performClick();
        shadowOf(form).receiveResult(shadowOf(form).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("address", "山东省济南市历城区工业北路8号").putExtra("addressid", "AD2601"));
        form.findViewById(R.id.ac_jj_txkh_youku_rl).performClick();
        // Choosing depot 1 raises the total to 70800, which is 10 × 7035 + 450 and matches the
        // oil_price sent.
        GouYouTestSupport.pick(1);
        assertEquals("70800", text(form, R.id.ac_jj_txkh_zje));

        int before = StandInServer.requests("cuxiao_buy_you1").size();
        form.findViewById(R.id.ac_jj_txkh_btn).performClick();
        ordered(form, "cuxiao_buy_you1", before);
        JSONObject sent = lastOrder("cuxiao_buy_you1");
        // The total is posted with two decimals, while the screen shows none.
        assertEquals("70800.00", sent.getString("total_amount"));
        assertEquals("7035.0", sent.getString("oil_price"));
        assertEquals("ZX2602", sent.getJSONArray("item").getJSONObject(0).getString("goods_id"));
        assertEquals("450.0", sent.getJSONArray("item").getJSONObject(0).getString("goods_amount"));
    }

    @Test
    public void oneBillOrderOfTheCartAddsFreightToTheOil() throws Exception {
        FragmentActivity shop = shopWithOil();
        shop.findViewById(R.id.fg_newzuhe_rl_gwc).performClick();
        // The cart opens as a dialog, and its confirm button reuses the shop page's id
        // fg_newzuhe_qrgm.
        Dialog cart = ShadowDialog.getLatestDialog();
        cart.findViewById(R.id.fg_newzuhe_qrgm).performClick();

        NewZuHeCuXiaoActivity order = (NewZuHeCuXiaoActivity) DepotTestSupport.next(shop);
        waitText(order, R.id.ac_ypjs_kehu, "东方物流有限公司");
        // Before freight is fetched, the one-bill total is the bare 10 t at 7000.
        assertEquals("70000", text(order, R.id.ac_ypjs_count_money));
        PromoSteps.chooseAddress(order);
        PromoSteps.fetchFreight(order);
        // Freight of 336 is spread over the 10 t: 7000 + 33.6 = 7053.6 a tonne, and 10 × 7053.6 =
        // 70536 in total.
        assertEquals("336", text(order, R.id.ac_ypjs_yunfei));
        assertEquals("7053.6", text(order, R.id.ac_ypjs_xiaoshou_jiage));
        assertEquals("70536", text(order, R.id.ac_ypjs_count_money));

        order.findViewById(R.id.ac_ypjs_btn).performClick();
        // This page finishes itself after the order is sent, so the wait is on isFinishing rather
        // than on a request count.
        StandInServer.waitFor(order::isFinishing);
        JSONObject sent = lastOrder("cuxiao_buy_you");
        assertEquals("70536.00", sent.getString("total_amount"));
        assertEquals("336", sent.getString("trans_cost"));
        assertTrue(sent.getString("buy_address").startsWith("山东省济南市"));
    }

    @Test
    public void comboOfAFractionalVolumeIsOrdered() throws Exception {
        ZuHe combo = PromoSteps.standInRecord("zuhe_list", ZuHe.class);
        // A volume of 2.5 a share with 2 shares typed must send buy_volume 5, so the fractional
        // part of the volume is kept in the product.
        combo.setVolume("2.5");
        ZuHeTianXieComterActivity form = Robolectric.buildActivity(ZuHeTianXieComterActivity.class,
                new Intent().putExtra("zuhe", combo)).setup().get();
        waitText(form, R.id.ac_jj_txkh_kehu, "东方物流有限公司");
        ((EditText) form.findViewById(R.id.ac_jj_txkh_sl)).setText("2");
        int before = StandInServer.requests("cuxiao_buy_you").size();
        form.findViewById(R.id.ac_jj_txkh_btn).performClick();
        ordered(form, "cuxiao_buy_you", before);
        assertEquals("5", lastOrder("cuxiao_buy_you").getString("buy_volume"));
    }

    @Test
    public void volumeTypedAndClearedBeforeTheOilsArriveLeavesThePageUsable() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NewZuHeFragment()).commitNow();
        EditText volume = host.findViewById(R.id.fg_newzuhe_sl);
        // Typing and then clearing the volume while the oils are still loading tests the page's
        // handling of an empty volume before any oil exists. The page must still load its oils and
        // leave the field empty.
        volume.setText("5");
        volume.setText("");
        final RecyclerView oils = host.findViewById(R.id.fg_newzuhe_yp);
        StandInServer.waitFor(() -> oils.getChildCount() > 0);
        assertEquals("", text(host, R.id.fg_newzuhe_sl));
    }

    @Test
    public void shareOrderOfTheCartCountsTheDefaultDepotsDifference() throws Exception {
        FragmentActivity shop = shopWithOil();
        // The cart dialog is the latest one Robolectric recorded, and its confirm button is
        // clicked through ShadowView.clickOn.
        ShadowView.clickOn(shop.findViewById(R.id.fg_newzuhe_rl_gwc));
        ShadowView.clickOn(ShadowDialog.getLatestDialog().findViewById(R.id.fg_newzuhe_qrgm));

        NewZuHeCuXiaoActivity order = (NewZuHeCuXiaoActivity) DepotTestSupport.next(shop);
        // The default depot's name appearing shows that its data has arrived before the total is
        // read.
        waitText(order, R.id.ac_jj_txkh_youku, "北郊油库");
        // 70200 is 10 t at 7020, the default depot's price, with no freight added for the share
        // order.
        assertEquals("70200", text(order, R.id.ac_jj_txkh_zje));
        // The address button lives in the NewZuHeLiangPiaoFragment tab, so it is found through
        // inTab rather than on the activity.
        ShadowView.clickOn(PromoSteps.inTab(order, NewZuHeLiangPiaoFragment.class, R.id.ac_ypjs_select_address));
        shadowOf(order).receiveResult(shadowOf(order).getNextStartedActivity(), Activity.RESULT_OK,
                new Intent().putExtra("address", "山东省济南市历城区工业北路8号").putExtra("addressid", "AD2601"));
        int before = StandInServer.requests("cuxiao_buy_you1").size();
        ShadowView.clickOn(order.findViewById(R.id.ac_jj_txkh_btn));
        // Only the request is awaited here; the confirmation page is not checked.
        StandInServer.waitFor(() -> StandInServer.requests("cuxiao_buy_you1").size() > before);
        assertEquals("70200.00", lastOrder("cuxiao_buy_you1").getString("total_amount"));
    }
}
