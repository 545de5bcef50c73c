/*
 * Robolectric tests of the points screens against StandInServer, which the static block starts
 * once before any test runs. Each test logs in or opens a screen from the menu and waits for a
 * toast or a list through PcenterSteps. It then checks counts, fields, loaded URLs, the requests
 * sent or the result intent a screen hands back. The deduction test follows the screen's required
 * order of steps: confirm a typed amount, let gouyou_jifen answer, and only then use it.
 */
package com.ixbero.shihua.activity.pcenter;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.Button;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.wait.JiFenCenterActivity;
import com.ixbero.shihua.activity.wait.JiFenLiuShuiActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.GouYouJiFenForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.utils.Config;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static com.ixbero.shihua.activity.pcenter.PcenterSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Points: the points centre, the points record, the draw, the daily sign-in and points used on an order. */
@RunWith(RobolectricTestRunner.class)
public class PointsTest {
    static {
        // Runs once when the class is initialised, so the server is up before the first test's
        // screen sends anything.
        StandInServer.start();
    }

    @Test
    public void pointsCentreShowsGoodsAndOpensTheMall() throws Exception {
        DepotTestSupport.logIn();
        JiFenCenterActivity centre = open(JiFenCenterActivity.class, new Intent());
        RecyclerView goods = centre.findViewById(R.id.ac_jifencenter_rlv);
        // Four goods are listed, and tapping row 1 must open Config.WEBURL.
        assertEquals(4, rows(goods));
        GouYouTestSupport.hasRows(goods);
        GouYouTestSupport.tapRow(goods, 1);
        assertEquals(Config.WEBURL, shadowOf(centre).getNextStartedActivity().getStringExtra(Config.URL));
    }

    @Test
    public void pointsRecordShowsBothTotals() throws Exception {
        JiFenLiuShuiActivity record = (JiFenLiuShuiActivity) DepotTestSupport.openFromMenu("积分记录");
        // Both totals, 1280 and 360, are read only after the query's success toast appears, and
        // the screen must then show two tabs.
        toast("油分子总数查询成功");
        assertEquals(1280, record.hgyJF);
        assertEquals(360, record.yzJF);
        assertEquals(2, ((TabLayout) record.findViewById(R.id.ac_jifenliushui_layout)).getTabCount());
    }

    @Test
    public void drawPageOpensWithTheUsersToken() throws Exception {
        JiFenChouJiangActivity draw = (JiFenChouJiangActivity) DepotTestSupport.openFromMenu("积分抽奖");
        String url = shadowOf((WebView) draw.findViewById(R.id.fg_webview)).getLastLoadedUrl();
        // startsWith leaves room for further parameters after the token.
        assertTrue(url, url.startsWith(Contants.API.WEB + "/H5Views/slot-machine/?token=" + SHApplication.getInstance().getUser_2().getToken()));
    }

    @Test
    public void dailySignInIsSent() throws Exception {
        MeiRiQianDaoActivity sign = (MeiRiQianDaoActivity) DepotTestSupport.openFromMenu("每日签到");
        // Waits until a sign_list request has been recorded, so the tap comes after the screen's
        // first load.
        StandInServer.waitFor(() -> !sent("sign_list").isEmpty());
        sign.findViewById(R.id.ac_meiriqiandao_sign).performClick();
        // The success toast reports 5 points gained, and sign_in must carry user_type 2.
        toast("签到成功，获得5个油分子");
        assertTrue(sent("sign_in"), sent("sign_in").contains("\"user_type\": \"2\""));
    }

    @Test
    public void pointsDeductionIsConfirmedBeforeUse() throws Exception {
        DepotTestSupport.logIn();
        YouFenZiDeductionActivity deduct = open(YouFenZiDeductionActivity.class,
                new Intent().putExtra("customer_id", "C1001").putExtra("volume", "20").putExtra("max_use_score", "500"));
        // The extras allow up to 500; the amount field must first show 300, with 980 shown as
        // remaining.
        StandInServer.waitFor(() -> "300".equals(text(deduct, R.id.ac_ypjs_goumai_num)));
        assertEquals("980", text(deduct, R.id.text_dikou_shengyu_ge1));
        Button use = deduct.findViewById(R.id.ac_shehuicar_btn);
        use.performClick();
        // Using the points before confirming is refused with 请先点击确定 (tap confirm first).
        toast("请先点击确定");
        assertEquals("确定", text(deduct, R.id.ac_ypjs_select));
        type(deduct, R.id.ac_ypjs_goumai_num, "");
        deduct.findViewById(R.id.ac_ypjs_select).performClick();
        // Confirming an empty field is refused with a toast asking for the number of points.
        toast("请输入油分子个数");
        type(deduct, R.id.ac_ypjs_goumai_num, "200");
        deduct.findViewById(R.id.ac_ypjs_select).performClick();
        // Confirming 200 sends gouyou_jifen with use_score 200, and use is tapped only once that
        // button is enabled.
        StandInServer.waitFor(use::isEnabled);
        assertTrue(sent("gouyou_jifen"), sent("gouyou_jifen").contains("\"use_score\": \"200\""));
        use.performClick();
        // The result intent must carry "300" under youfenzi1 and, under youfenzi, the form bean
        // whose discount amount is "30".
        assertEquals("300", shadowOf(deduct).getResultIntent().getStringExtra("youfenzi1"));
        assertEquals("30", ((GouYouJiFenForm.DataBean) shadowOf(deduct).getResultIntent().getSerializableExtra("youfenzi")).getScore_discount_amount());
    }
}
