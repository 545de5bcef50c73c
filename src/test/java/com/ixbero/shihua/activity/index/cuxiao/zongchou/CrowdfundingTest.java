/*
 * Drives the crowdfunding purchase flow under Robolectric against StandInServer, checking the
 * figures each page shows and the body posted to canyu_zongchou. One test walks from the
 * promotions list through the fund detail page to the order form. The other builds the join form
 * straight from a record and checks that it refuses an empty tonnage. The server is started once
 * for the class and each test logs in first, so every page has a session before it loads. The
 * submitted helper clicks submit and waits for both the posted request and the confirmation page.
 */
package com.ixbero.shihua.activity.index.cuxiao.zongchou;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ProgressBar;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.CuXiaoGouYouOrderOkActivity;
import com.ixbero.shihua.activity.index.cuxiao.CuXiaoGouYouActivity;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.index.cuxiao.PromoSteps;
import com.ixbero.shihua.activity.pcenter.newcuxiao.NewZhongChouCuXiaoActivity;
import com.ixbero.shihua.bean.ZongChou;
import com.ixbero.shihua.fragment.index.cuxiao.zongchou.ZCFragment;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static com.ixbero.shihua.activity.index.cuxiao.PromoSteps.lastOrder;
import static com.ixbero.shihua.activity.index.cuxiao.PromoSteps.tabList;
import static com.ixbero.shihua.activity.index.cuxiao.PromoSteps.text;
import static com.ixbero.shihua.activity.index.cuxiao.PromoSteps.waitText;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CrowdfundingTest {

    @BeforeClass
    public static void server() {
        StandInServer.start();
    }

    @Before
    public void login() throws Exception {
        DepotTestSupport.logIn();
    }

    /**
     * The caller takes the request count before the click, so the wait only ends once this
     * submission is recorded, not an earlier one. It also waits for a started activity because the
     * confirmation page opens after the response; getNextStartedActivity then consumes that
     * activity while checking which page it is.
     */
    private static void submitted(Activity form, int before) throws Exception {
        form.findViewById(R.id.ac_jj_txkh_btn).performClick();
        StandInServer.waitFor(() -> StandInServer.requests("canyu_zongchou").size() > before
                && shadowOf(form).peekNextStartedActivity() != null);
        assertEquals(CuXiaoGouYouOrderOkActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void crowdfundingFromTheListJoinsWithTheTonnesTyped() throws Exception {
        CuXiaoGouYouActivity promos = PromoSteps.openPromotions();
        promos.findViewById(R.id.ac_cuxiaogouyou_zc).performClick();
        // Row 0 of the crowdfunding tab opens the fund whose supporter count and progress are
        // checked below.
        tabList(promos, ZCFragment.class).getChildAt(0).performClick();

        GouYouZongChouActivity fund = (GouYouZongChouActivity) DepotTestSupport.next(promos);
        assertEquals("12人", text(fund, R.id.ac_gouyouzongchou_zhichirenshu));
        assertEquals(60, ((ProgressBar) fund.findViewById(R.id.ac_gouyouzongchou_jindu)).getProgress());
        fund.findViewById(R.id.ac_gouyouzongchou_woyaocy).performClick();

        NewZhongChouCuXiaoActivity order = (NewZhongChouCuXiaoActivity) DepotTestSupport.next(fund);
        waitText(order, R.id.ac_jj_txkh_kehu, "东方物流有限公司");
        ((EditText) order.findViewById(R.id.ac_jj_txkh_sl)).setText("12.5");
        // 12.5 t giving 84000 here and 3.25 t giving 21840 in the next test both match 6720 a
        // tonne, so the total is tonnage times that unit price, shown without decimals.
        assertEquals("84000", text(order, R.id.ac_jj_txkh_zje));
        // The count is read before submitted clicks, so only the request caused by that click
        // satisfies its wait.
        submitted(order, StandInServer.requests("canyu_zongchou").size());
        JSONObject sent = lastOrder("canyu_zongchou");
        assertEquals("ZC2601", sent.getString("goods_id"));
        assertEquals("12.5", sent.getString("buy_volume"));
        assertEquals("84000", sent.getString("total_amount"));
    }

    @Test
    public void joinFormRefusesMissingTonnesThenSendsThem() throws Exception {
        ZongChou fund = PromoSteps.standInRecord("zongchou_list", ZongChou.class);
        ZongChouTianXieComterActivity form = Robolectric.buildActivity(ZongChouTianXieComterActivity.class,
                new Intent().putExtra("zongchou", fund)).setup().get();
        waitText(form, R.id.ac_jj_txkh_kehu, "东方物流有限公司");
        int before = StandInServer.requests("canyu_zongchou").size();
        // With the tonnage empty the click only toasts and sends nothing, which is why the before
        // count taken above is still valid for the later submission.
        form.findViewById(R.id.ac_jj_txkh_btn).performClick();
        assertEquals("购买吨数不能为空", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.ac_jj_txkh_sl)).setText("3.25");
        assertEquals("21840", text(form, R.id.ac_jj_txkh_zje));
        submitted(form, before);
        assertEquals("21840", lastOrder("canyu_zongchou").getString("total_amount"));
    }
}
