/*
 * Exercises the small amount form and the pending approval for station dispatch. Both form tests
 * use openForm, which logs in and waits for the branch name, and pickStation, which answers the
 * station picker with an entry from SHApplication's xzjyzList. Each form test fills the fields in
 * a fixed order, taps submit, and then checks either a toast or the zfxeps_tijiao_btn request
 * counted from before the tap. The approval test reads detail page 2 and sends approve from page
 * 0.
 */
package com.ixbero.shihua.activity.pcenter.zhanfa;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.shenpi.ApprovalTestSupport;
import com.ixbero.shihua.activity.pcenter.zijin.XinXiTiJiaoActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.fragment.newdetail.ZhanFaDetailFragment;
import com.ixbero.shihua.fragment.pcenter.zhanfa.shenpi.ZhanFaShenheFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Station dispatch: the small amount form checks its choices and sends them; a pending dispatch
 * shows its order and is approved with order type 8.
 */
@RunWith(RobolectricTestRunner.class)
public class ZhanFaXEPSActivityTest {

    @Test
    public void checksTheChoicesAndSendsTheForm() throws Exception {
        ZhanFaXEPSActivity activity = openForm();
        activity.findViewById(R.id.fg_tijiao_btn).performClick();
        // An untouched form is stopped at the station check first, so this is the toast expected.
        assertEquals("请选择加油站", ShadowToast.getTextOfLatestToast());

        // Here the station is picked before the oil. The last test picks them the other way round
        // and expects the oil to be demanded.
        pickStation(activity);
        activity.findViewById(R.id.ac_ypjs_youpin_rl).performClick();
        GouYouTestSupport.pick(0);
        ((EditText) activity.findViewById(R.id.fg_kehumingcheng_et)).setText("站发客户9");
        ((EditText) activity.findViewById(R.id.fg_jykkh_et)).setText("10001132000009");
        ((EditText) activity.findViewById(R.id.fg_tiyoushengshu_et)).setText("300");
        ((EditText) activity.findViewById(R.id.fg_scczje_et)).setText("21");
        activity.findViewById(R.id.fg_tijiao_btn).performClick();
        // With 21 in fg_scczje_et the submit is refused with the count toast, while 3 in the same
        // field passes later. The test relies on 21 being outside the accepted range and 3 inside
        // it.
        assertEquals("加油次数填写不正确", ShadowToast.getTextOfLatestToast());

        ((EditText) activity.findViewById(R.id.fg_scczje_et)).setText("3");
        activity.findViewById(R.id.fg_sbsj_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs whatever the positive button posted before the next field is
        // picked.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ac_shehuicar_songdatime).performClick();
        // pick(0) chooses the first entry of the list the previous click opened. It is used for
        // ac_shehuicar_songdatime here and for ac_yhzk_rl two lines below.
        GouYouTestSupport.pick(0);
        activity.findViewById(R.id.ac_yhzk_rl).performClick();
        GouYouTestSupport.pick(0);
        int before = StandInServer.requests("zfxeps_tijiao_btn").size();
        activity.findViewById(R.id.fg_tijiao_btn).performClick();
        StandInServer.waitFor(activity::isFinishing);
        String sent = StandInServer.requests("zfxeps_tijiao_btn").get(before);
        // ST2, O92, P95 and 08:00 are never typed, so their presence in the body shows that every
        // pick reached the request. The card number checks a typed field.
        assertTrue(sent, sent.contains("ST2") && sent.contains("O92") && sent.contains("P95") && sent.contains("08:00")
                && sent.contains("10001132000009"));
        boolean submitted = false;
        // Several activities may have been started. The loop empties Robolectric's queue and marks
        // success if any of them is XinXiTiJiaoActivity, so the order in which they started does
        // not matter.
        for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
            submitted |= next.getComponent() != null && XinXiTiJiaoActivity.class.getName().equals(next.getComponent().getClassName());
        }
        assertTrue(submitted);
    }

    @Test
    public void approvesAPendingDispatch() throws Exception {
        GouYouTestSupport.logIn();
        // Here level_id is a string, while the transfer and freight tests pass it as an int.
        Intent start = new Intent().putExtra("order_type", "8").putExtra("order_id", "ZF202612010001").putExtra("JOBID", "J801")
                .putExtra("approve_id", "A801").putExtra("level_id", "1");
        final ZhanFaDaiBanShenHeActivity activity = Robolectric.buildActivity(ZhanFaDaiBanShenHeActivity.class, start).setup().get();
        final View detail = ApprovalTestSupport.page(activity, R.id.ac_daibanshenhe_cvp, 2, ZhanFaDetailFragment.class);
        // Waiting for the amount with its unit means the detail has loaded before the form on page
        // 0 is used.
        StandInServer.waitFor(() -> "200升".equals(((TextView) detail.findViewById(R.id.fg_tiyou_sh_lp_sldw)).getText().toString()));

        View form = ApprovalTestSupport.page(activity, R.id.ac_daibanshenhe_cvp, 0, ZhanFaShenheFragment.class);
        int before = StandInServer.requests("approve").size();
        ((EditText) form.findViewById(R.id.fg_shenpi_yijian)).setText("同意发放");
        form.findViewById(R.id.fg_shenpi_ok).performClick();
        StandInServer.waitFor(activity::isFinishing);
        String sent = StandInServer.requests("approve").get(before);
        // The typed opinion must reach the body unchanged, next to action 1 and order type 8.
        assertTrue(sent, sent.contains("\"action\": \"1\"") && sent.contains("\"order_type\": \"8\"") && sent.contains("同意发放"));
    }

    @Test
    public void oilIsAskedAgainAfterTheStationChanges() throws Exception {
        ZhanFaXEPSActivity activity = openForm();
        // Oil is picked first and the station after it. Every other field is then filled exactly
        // as in the first test, so the only difference is the order of those two picks.
        activity.findViewById(R.id.ac_ypjs_youpin_rl).performClick();
        GouYouTestSupport.pick(0);
        pickStation(activity);
        ((EditText) activity.findViewById(R.id.fg_kehumingcheng_et)).setText("站发客户9");
        ((EditText) activity.findViewById(R.id.fg_jykkh_et)).setText("10001132000009");
        ((EditText) activity.findViewById(R.id.fg_tiyoushengshu_et)).setText("300");
        ((EditText) activity.findViewById(R.id.fg_scczje_et)).setText("3");
        activity.findViewById(R.id.fg_sbsj_tv).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.ac_shehuicar_songdatime).performClick();
        GouYouTestSupport.pick(0);
        activity.findViewById(R.id.ac_yhzk_rl).performClick();
        GouYouTestSupport.pick(0);
        int before = StandInServer.requests("zfxeps_tijiao_btn").size();
        activity.findViewById(R.id.fg_tijiao_btn).performClick();
        assertEquals("请选择油品", ShadowToast.getTextOfLatestToast());
        // The unchanged count shows that the refused submit sent nothing.
        assertEquals(before, StandInServer.requests("zfxeps_tijiao_btn").size());
    }

    /** Logs in and opens the small amount form once its branch has loaded. */
    private static ZhanFaXEPSActivity openForm() throws Exception {
        GouYouTestSupport.logIn();
        ZhanFaXEPSActivity activity = Robolectric.buildActivity(ZhanFaXEPSActivity.class).setup().get();
        final TextView branch = activity.findViewById(R.id.ac_xzfgs_tv);
        // Waiting for the branch name keeps the tests from tapping fields before the form's first
        // load has come back.
        StandInServer.waitFor(() -> "华东分公司".equals(branch.getText().toString()));
        return activity;
    }

    /** Picks the stand-in's second station in the station picker. */
    private static void pickStation(ZhanFaXEPSActivity activity) {
        activity.findViewById(R.id.ac_xzjyz_select).performClick();
        // The picker activity is never built; its result is fed straight back with the second
        // entry of xzjyzList, so that list must hold at least two stations.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK,
                new Intent().putExtra("jiayouzhan", SHApplication.getInstance().xzjyzList.get(1)));
    }
}
