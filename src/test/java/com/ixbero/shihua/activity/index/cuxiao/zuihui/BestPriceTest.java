/*
 * Covers the best-price promotion in three flows: choosing an offer from the promotions list,
 * ordering it as one bill with freight for a picked address, and ordering through the share form,
 * which caps the tonnage at what is left. Pages run under Robolectric against StandInServer. The
 * asserts compare the shown figures with the freight request and with the body posted to
 * cuxiao_buy_you. Each test logs in before running.
 */
package com.ixbero.shihua.activity.index.cuxiao.zuihui;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.CuXiaoGouYouOrderOkActivity;
import com.ixbero.shihua.activity.index.cuxiao.CuXiaoGouYouActivity;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.index.cuxiao.PromoSteps;
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewZuiHuiCuXiaoActivity;
import com.ixbero.shihua.bean.ZuiHui;
import com.ixbero.shihua.fragment.index.cuxiao.zuihui.ZHFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static com.ixbero.shihua.activity.index.cuxiao.PromoSteps.inTab;
import static com.ixbero.shihua.activity.index.cuxiao.PromoSteps.lastOrder;
import static com.ixbero.shihua.activity.index.cuxiao.PromoSteps.text;
import static com.ixbero.shihua.activity.index.cuxiao.PromoSteps.waitText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class BestPriceTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Before
    public void login() throws Exception {
        DepotTestSupport.logIn();
    }

    @Test
    public void bestPriceOneBillOrderTakesTheFreightOfThePickedAddress() throws Exception {
        CuXiaoGouYouActivity promos = PromoSteps.openPromotions();
        promos.findViewById(R.id.ac_cuxiaogouyou_zh).performClick();
        // A one-element array lets the lambda keep the list it finds, because the tab's ListView
        // only exists once the fragment has loaded. The wait needs at least two rows because row 1
        // is clicked.
        final ListView[] list = new ListView[1];
        StandInServer.waitFor(() -> (list[0] = inTab(promos, ZHFragment.class, R.id.fg_jj_child_lv)) != null && list[0].getCount() > 1);
        // performItemClick needs a view, so the adapter builds a fresh one for position 1 and the
        // list's click listener receives a real row.
        list[0].performItemClick(list[0].getAdapter().getView(1, null, list[0]), 1, 1);

        GouYouZuiHuiActivity offer = (GouYouZuiHuiActivity) DepotTestSupport.next(promos);
        // Only the countdown label's prefix is checked.
        assertEquals("距结束：", text(offer, R.id.ac_showtime));
        offer.findViewById(R.id.ac_gouyoumiaosha_woyaoqg).performClick();

        NewZuiHuiCuXiaoActivity order = (NewZuiHuiCuXiaoActivity) DepotTestSupport.next(offer);
        waitText(order, R.id.ac_ypjs_kehu, "东方物流有限公司");
        PromoSteps.chooseAddress(order);
        assertEquals("北郊油库", text(order, R.id.ac_ypjs_youpin_cgyk));
        ((EditText) order.findViewById(R.id.ac_ypjs_goumai_num)).setText("12");
        PromoSteps.fetchFreight(order);
        // Freight of 403.2 over 12 t is 33.6 a tonne, so the sale price 6703.6 is 6670 + 33.6 and
        // the total is 12 × 6703.6 = 80443.2.
        assertEquals("403.2", text(order, R.id.ac_ypjs_yunfei));
        assertEquals("6703.6", text(order, R.id.ac_ypjs_xiaoshou_jiage));
        assertEquals("80443.2", text(order, R.id.ac_ypjs_count_money));
        // Each recorded request body is JSON with a params object, and the last one is the lookup
        // made for this order.
        List<String> asked = StandInServer.requests("v2/yunfei_detail");
        JSONObject freight = new JSONObject(asked.get(asked.size() - 1)).getJSONObject("params");
        assertEquals("T2601", freight.getString("company_id"));
        assertEquals("S2601", freight.getString("buy_store_id"));

        order.findViewById(R.id.ac_ypjs_btn).performClick();
        // The order page finishes after posting, and only then is the confirmation activity read.
        StandInServer.waitFor(order::isFinishing);
        JSONObject sent = lastOrder("cuxiao_buy_you");
        assertEquals("80443.20", sent.getString("total_amount"));
        assertEquals("6703.6", sent.getString("sale_price"));
        assertEquals("12", sent.getString("buy_volume"));
        assertEquals(CuXiaoGouYouOrderOkActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void orderFormRefusesMoreThanIsLeftThenSendsTheOrder() throws Exception {
        ZuiHui offer = PromoSteps.standInRecord("zuihui_list", ZuiHui.class);
        ZuiHuiTianXieComterActivity form = Robolectric.buildActivity(ZuiHuiTianXieComterActivity.class,
                new Intent().putExtra("zuihui", offer)).setup().get();
        waitText(form, R.id.ac_jj_txkh_kehu, "东方物流有限公司");
        form.findViewById(R.id.ac_jj_txkh_btn).performClick();
        assertEquals("购买份数不能为空", ShadowToast.getTextOfLatestToast());
        EditText tonnes = form.findViewById(R.id.ac_jj_txkh_sl);
        // 400 t is more than is left, so the form toasts and clears the field as soon as it is
        // typed, before any submit.
        tonnes.setText("400");
        assertEquals("购买吨数不可大于剩余吨数", ShadowToast.getTextOfLatestToast());
        assertEquals("", tonnes.getText().toString());

        tonnes.setText("12");
        // 12 t without freight is 12 × 6670 = 80040, which is posted as 80040.00.
        assertEquals("80040", text(form, R.id.ac_jj_txkh_zje));
        int before = StandInServer.requests("cuxiao_buy_you").size();
        form.findViewById(R.id.ac_jj_txkh_btn).performClick();
        StandInServer.waitFor(() -> StandInServer.requests("cuxiao_buy_you").size() > before
                && shadowOf(form).peekNextStartedActivity() != null);
        assertEquals("80040.00", lastOrder("cuxiao_buy_you").getString("total_amount"));
        assertEquals("12", lastOrder("cuxiao_buy_you").getString("buy_volume"));
        assertTrue(shadowOf(form).getNextStartedActivity().getComponent().getClassName().endsWith("CuXiaoGouYouOrderOkActivity"));
    }

    @Test
    public void fractionalTonnesAreChargedToTheCent() throws Exception {
        ZuiHui offer = PromoSteps.standInRecord("zuihui_list", ZuiHui.class);
        ZuiHuiTianXieComterActivity form = Robolectric.buildActivity(ZuiHuiTianXieComterActivity.class,
                new Intent().putExtra("zuihui", offer)).setup().get();
        waitText(form, R.id.ac_jj_txkh_kehu, "东方物流有限公司");
        ((EditText) form.findViewById(R.id.ac_jj_txkh_sl)).setText("123.456");
        // 123.456 × 6670 = 823451.52 exactly, so the total is shown and posted to the cent with no
        // rounding loss.
        assertEquals("823451.52", text(form, R.id.ac_jj_txkh_zje));
        int before = StandInServer.requests("cuxiao_buy_you").size();
        form.findViewById(R.id.ac_jj_txkh_btn).performClick();
        StandInServer.waitFor(() -> StandInServer.requests("cuxiao_buy_you").size() > before);
        assertEquals("823451.52", lastOrder("cuxiao_buy_you").getString("total_amount"));
    }
}
