/*
 * Walks the recharge-discount form from the 卡充值 menu through its checks in order. First comes a
 * missing business type, then a batch type without the second customer number, then a full submit.
 * Each check is triggered by a submit tap and read from the latest toast, so fields are filled
 * only as far as the next check needs. The final body is read from the recorded
 * jiayouka_youhui_tijiao request.
 */
package com.ixbero.shihua.activity.pcenter.jiayoukarecharge;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.ApprovalSteps;
import com.ixbero.shihua.activity.pcenter.zijin.XinXiTiJiaoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Card recharge discount: a batch recharge asks for the second customer number, then the form is
 * sent as one JSON string.
 */
@RunWith(RobolectricTestRunner.class)
public class JiaYouKaRechargeActivityTest {

    @Test
    public void batchRechargeNeedsBothCustomerNumbers() throws Exception {
        Activity form = DepotTestSupport.openFromMenu("卡充值");
        form.findViewById(R.id.fg_tijiao_btn).performClick();
        // With nothing filled, the first check to fail is the business type.
        assertEquals("请选择业务类型", ShadowToast.getTextOfLatestToast());

        // Choice 1 of the business-type picker shows the ac_kehubianhao row and, as the body check
        // below confirms, sends business_type 3.
        ApprovalSteps.choose(form.findViewById(R.id.ac_ypjs_youpin_rl), 1);
        assertEquals(View.VISIBLE, form.findViewById(R.id.ac_kehubianhao).getVisibility());
        ((EditText) form.findViewById(R.id.fg_kehumingcheng_et)).setText("充值客户7");
        ((EditText) form.findViewById(R.id.fg_jykkh_et)).setText("KH0701");
        form.findViewById(R.id.fg_tijiao_btn).performClick();
        // The second customer number is required only once that row is shown.
        assertEquals("请填写客户编号", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.fg_khbh_et)).setText("KH0709");
        ((EditText) form.findViewById(R.id.fg_tiyoushengshu_et)).setText("5");
        // The recharge date is set to today through its picker.
        ApprovalSteps.today(form.findViewById(R.id.ac_czsj_rl));
        // Choice 1 of the recharge-method picker must come out as recharge_type 2.
        ApprovalSteps.choose(form.findViewById(R.id.ac_czfs_rl), 1);
        ((EditText) form.findViewById(R.id.fg_scczje_et)).setText("2");
        ((EditText) form.findViewById(R.id.fg_zsjfjz_et)).setText("1");
        ((EditText) form.findViewById(R.id.fg_zsjfjykh_et)).setText("9001000011112222");
        // Tapping the female radio button must make is_sign_agreement 0 in the body.
        form.findViewById(R.id.female).performClick();
        form.findViewById(R.id.fg_tijiao_btn).performClick();
        StandInServer.waitFor(form::isFinishing);
        String sent = ApprovalSteps.sent("jiayouka_youhui_tijiao");
        // The body is one JSON string, so its keys appear with escaped quotes.
        assertTrue(sent, sent.contains("\\\"business_type\\\":\\\"3\\\"") && sent.contains("KH0709") && sent.contains("\\\"recharge_type\\\":\\\"2\\\"")
                && sent.contains("\\\"is_sign_agreement\\\":\\\"0\\\""));
        assertEquals("充值优惠申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(XinXiTiJiaoActivity.class.getName(), DepotTestSupport.started().getComponent().getClassName());
    }
}
