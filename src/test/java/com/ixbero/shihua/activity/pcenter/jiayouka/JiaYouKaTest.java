/*
 * Three fuel-card tests. The first fills the new-customer application page reached from the 加油卡
 * menu. The second refuses a pending application opened from its approval list. The third opens an
 * approved application by intent and reads its detail. Pager pages are picked by index, and the
 * detail fragment sits at index 2 on the pending screen but at index 1 on the approved one. Sent
 * bodies are read through ApprovalSteps.sent and matched as text.
 */
package com.ixbero.shihua.activity.pcenter.jiayouka;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.EditText;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.ApprovalSteps;
import com.ixbero.shihua.activity.pcenter.shenpi.ApprovalTestSupport;
import com.ixbero.shihua.activity.pcenter.zijin.XinXiTiJiaoActivity;
import com.ixbero.shihua.fragment.newdetail.JiaYouKaDetailFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouka.NewKeHuFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouka.shenpi.JiaYouKaShenheFragment;
import com.ixbero.shihua.newshenhe.JiaYouKaShenHeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Fuel cards: a new customer without a card applies from the 加油卡 menu; a pending application
 * shows the page of its customer kind and is rejected with a reason for the form the server named; an
 * approved one shows its order.
 */
@RunWith(RobolectricTestRunner.class)
public class JiaYouKaTest {

    @Test
    public void newCustomerWithoutACardApplies() throws Exception {
        FragmentActivity screen = (FragmentActivity) DepotTestSupport.openFromMenu("加油卡");
        View form = ApprovalTestSupport.page(screen, R.id.ac_to_ex_cvp, 1, NewKeHuFragment.class);
        // After this tap the layout_kaoxitongbianhao row must be gone.
        form.findViewById(R.id.ac_fapiaoxinxiweihu_zzs_tv).performClick();
        assertEquals(View.GONE, form.findViewById(R.id.layout_kaoxitongbianhao).getVisibility());
        ((EditText) form.findViewById(R.id.fg_kehumingcheng_et)).setText("新油卡客户");
        ((EditText) form.findViewById(R.id.fg_lianxidianhua_et)).setText("12345");
        form.findViewById(R.id.fg_tijiao_btn).performClick();
        // Five digits fail the phone check, while 021-62345678 below passes it, so an area code
        // with a dash is accepted.
        assertEquals("请输入正确的电话号码", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.fg_lianxidianhua_et)).setText("021-62345678");
        ((EditText) form.findViewById(R.id.fg_yjxfje_et)).setText("8");
        ((EditText) form.findViewById(R.id.fg_yjxfl_et)).setText("200");
        // Both lists fill in after the page opens, so each tap waits for the rows before choosing
        // position 1.
        DepotTestSupport.tapWhenLoaded(form.findViewById(R.id.fg_xiaofeileixing_recycler), 1);
        DepotTestSupport.tapWhenLoaded(form.findViewById(R.id.fg_muqianyouhuiedu_recycler), 1);
        ((EditText) form.findViewById(R.id.fg_xzbl_et)).setText("3");
        ((EditText) form.findViewById(R.id.fg_txdj_et1)).setText("0.2");
        ApprovalSteps.choose(form.findViewById(R.id.fg_yhxs1_rl), 0);
        // Index 5 of the validity picker must come out as apply_perfer_delay 6 in the body.
        ApprovalSteps.choose(form.findViewById(R.id.fg_yhyxq_rl), 5);
        form.findViewById(R.id.fg_tijiao_btn).performClick();
        StandInServer.waitFor(screen::isFinishing);
        String sent = ApprovalSteps.sent("jiayouka_tijiao_old");
        // Keys and values carry escaped quotes because the form travels as a JSON string inside
        // the request body.
        assertTrue(sent, sent.contains("新油卡客户") && sent.contains("021-62345678") && sent.contains("\\\"is_open_card\\\":\\\"0\\\"")
                && sent.contains("\\\"apply_oil_type\\\":\\\"12\\\"") && sent.contains("\\\"apply_perfer_delay\\\":\\\"6\\\""));
        assertEquals("加油卡申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(XinXiTiJiaoActivity.class.getName(), DepotTestSupport.started().getComponent().getClassName());
    }

    @Test
    public void pendingApplicationIsRejectedWithAReason() throws Exception {
        FragmentActivity screen = ApprovalSteps.fromList(JiaYouKaShenHeListActivity.class);
        // The pending screen's detail page at index 2 shows the card-opening date and the result
        // line.
        assertEquals("2026-11-20", ApprovalSteps.text(screen, 2, JiaYouKaDetailFragment.class, R.id.fg_dindandetail_kaikashijian));
        assertEquals("新客户已开卡", ApprovalSteps.text(screen, 2, JiaYouKaDetailFragment.class, R.id.fg_dindandetail_jieguo));

        View page = ApprovalTestSupport.page(screen, R.id.ac_daibanshenhe_cvp, 0, JiaYouKaShenheFragment.class);
        page.findViewById(R.id.fg_shenpi_not_ok).performClick();
        // Refusing without a reason stops at this toast, before any request.
        assertEquals("请填写不同意的理由", ShadowToast.getTextOfLatestToast());
        ((JiaYoukaDaiBanShenHeActivity) screen).mForm.getData().setForm_id(2);
        ((EditText) page.findViewById(R.id.fg_shenpi_yijian)).setText("资料不全");
        page.findViewById(R.id.fg_shenpi_not_ok).performClick();
        StandInServer.waitFor(screen::isFinishing);
        String sent = ApprovalSteps.sent("approve");
        // The body must carry order_type 6 and action 2; the agreeing approvals in these tests
        // send action 1.
        assertTrue(sent, sent.contains("\"order_type\": \"6\"") && sent.contains("\"action\": \"2\"") && sent.contains("资料不全")
                && sent.contains("\"form_id\": \"2\""));
    }

    @Test
    public void approvedApplicationShowsItsOrder() throws Exception {
        DepotTestSupport.logIn();
        // Besides the order and step, the extras pass approvestate, isxyh and iskaika, which this
        // screen reads when it starts.
        Intent start = new Intent().putExtra("order_type", "6").putExtra("order_id", "JYK202612010001").putExtra("JOBID", "J1")
                .putExtra("approve_id", "A1").putExtra("level_id", "1").putExtra("approvestate", "3")
                .putExtra("isxyh", "1").putExtra("iskaika", "0");
        FragmentActivity screen = Robolectric.buildActivity(JiaYouKaShenHedActivity.class, start).setup().get();
        // Here the detail page sits at index 1, and the validity chosen as index 5 in the first
        // test reads 6个月.
        assertEquals("油卡客户1", ApprovalSteps.text(screen, 1, JiaYouKaDetailFragment.class, R.id.fg_dindandetail_tiyoudanhao));
        assertEquals("6个月", ApprovalSteps.text(screen, 1, JiaYouKaDetailFragment.class, R.id.fg_dindandetail_yhyxq));
    }
}
