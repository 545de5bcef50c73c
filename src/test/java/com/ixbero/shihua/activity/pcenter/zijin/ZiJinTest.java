/*
 * Covers the funds flow in three tests: applying from the menu, approving a pending application,
 * and viewing an approved one. The application test taps submit three times. This checks that the
 * customer and then the arrival date are demanded before the zijin_sq request goes out. The other
 * two tests reach the approval screens, either through ApprovalSteps.fromList or by building the
 * activity from extras, and read ZiJinDetailFragment on the page each screen uses.
 */
package com.ixbero.shihua.activity.pcenter.zijin;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.ApprovalSteps;
import com.ixbero.shihua.activity.pcenter.shenpi.ApprovalTestSupport;
import com.ixbero.shihua.fragment.newdetail.ZiJinDetailFragment;
import com.ixbero.shihua.fragment.pcenter.zijin.ZiJinShenheFragment1;
import com.ixbero.shihua.fragment.pcenter.zijin.ZiJinshenpiedStetusFragment;
import com.ixbero.shihua.newshenhe.ZiJinShenHeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Funds: the application form takes a customer and sends the form; a pending application shows
 * its order and is approved with order type 5; an approved one shows its history and order.
 */
@RunWith(RobolectricTestRunner.class)
public class ZiJinTest {

    @Test
    public void appliesForFundsFromTheMenu() throws Exception {
        Activity form = DepotTestSupport.openFromMenu("财务资金");
        form.findViewById(R.id.ac_caiwuzj_tijiao_btn).performClick();
        // An empty form is stopped at the customer check first.
        assertEquals("请选择客户", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.ac_caiwuzj_select).performClick();
        // DepotTestSupport.next builds the picker that ac_caiwuzj_select started. After its first
        // row is tapped, its result intent is handed back to the form as RESULT_OK.
        Activity picker = DepotTestSupport.next(form);
        DepotTestSupport.tapWhenLoaded(picker.findViewById(R.id.ac_gysh_rlv), 0);
        shadowOf(form).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("华北物流有限公司", ((TextView) form.findViewById(R.id.ac_caiwuzj_kehu)).getText().toString());
        // Both fields are asserted right after the result is delivered, before anything has been
        // typed.
        assertEquals("银行转账", ((TextView) form.findViewById(R.id.ac_caiwuzj_pay_mode)).getText().toString());
        ((EditText) form.findViewById(R.id.ac_caiwuzj_fmis)).setText("F1001");
        ((EditText) form.findViewById(R.id.ac_caiwuzj_money)).setText("15000");
        ((EditText) form.findViewById(R.id.ac_caiwuzj_pay_zh)).setText("6222000011112222");
        form.findViewById(R.id.ac_caiwuzj_tijiao_btn).performClick();
        // With the customer, fmis, money and account fields filled, only the missing arrival date
        // stops this submit.
        assertEquals("选择到账日期", ShadowToast.getTextOfLatestToast());

        // ApprovalSteps.today fills the arrival date field, which is the last thing the form
        // demands.
        ApprovalSteps.today(form.findViewById(R.id.ac_caiwuzj_kxdz));
        form.findViewById(R.id.ac_caiwuzj_tijiao_btn).performClick();
        StandInServer.waitFor(form::isFinishing);
        String sent = ApprovalSteps.sent("zijin_sq");
        // C1001 is never typed, so its presence shows that the picked customer's id was sent with
        // the typed values.
        assertTrue(sent, sent.contains("C1001") && sent.contains("F1001") && sent.contains("15000") && sent.contains("6222000011112222"));
        assertEquals("资金申请已提交", ShadowToast.getTextOfLatestToast());
        // The start of XinXiTiJiaoActivity is read through DepotTestSupport.started after the
        // success toast.
        assertEquals(XinXiTiJiaoActivity.class.getName(), DepotTestSupport.started().getComponent().getClassName());
    }

    @Test
    public void approvesAPendingApplication() throws Exception {
        FragmentActivity screen = ApprovalSteps.fromList(ZiJinShenHeListActivity.class);
        assertEquals("资金客户1", ApprovalSteps.text(screen, 2, ZiJinDetailFragment.class, R.id.fg_dindandetail_kehuname));
        // On the pending screen the detail fragment is on page 2, as in the other pending tests.
        assertEquals("20000元", ApprovalSteps.text(screen, 2, ZiJinDetailFragment.class, R.id.fg_dindandetail_payje));

        // Approval is given without an opinion, and the body is checked only for order type,
        // action and order id.
        ApprovalTestSupport.page(screen, R.id.ac_daibanshenhe_cvp, 0, ZiJinShenheFragment1.class).findViewById(R.id.fg_shenpi_ok).performClick();
        StandInServer.waitFor(screen::isFinishing);
        String sent = ApprovalSteps.sent("approve");
        assertTrue(sent, sent.contains("\"order_type\": \"5\"") && sent.contains("\"action\": \"1\"") && sent.contains("ZJ202612010001"));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void showsAnApprovedApplication() throws Exception {
        DepotTestSupport.logIn();
        Intent start = new Intent().putExtra("order_type", "5").putExtra("order_id", "ZJ202612010001").putExtra("JOBID", "J1")
                .putExtra("approve_id", "A1").putExtra("level_id", "1").putExtra("approvestate", "2");
        ZiJinShenHedActivity screen = Robolectric.buildActivity(ZiJinShenHedActivity.class, start).setup().get();
        final ListView history = ApprovalTestSupport.page(screen, R.id.ac_daibanshenhe_cvp, 0, ZiJinshenpiedStetusFragment.class)
                .findViewById(R.id.fg_shenpi_listview);
        // Here only a non-empty history is required, not a fixed count as in the transfer test.
        StandInServer.waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() > 0);
        // On the approved screen the detail fragment is on page 1.
        assertEquals("F001", ApprovalSteps.text(screen, 1, ZiJinDetailFragment.class, R.id.fg_dindandetail_fmis));
    }
}
