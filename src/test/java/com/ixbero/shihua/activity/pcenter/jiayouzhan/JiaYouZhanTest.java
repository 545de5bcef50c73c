/*
 * Petrol-station tests against StandInServer. The countersign form waits for its branch and checks
 * a missing station. It then finds a station by search in the picker, receives it back and sends
 * the form. Another test shows that a station pick clears dates already chosen. The delivery
 * form's picker must return the element of the shared station list at the tapped position. Pending
 * and approved countersigns are opened from the list or by intent and read by pager index.
 */
package com.ixbero.shihua.activity.pcenter.jiayouzhan;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.ApprovalSteps;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.jiayouzhan.shenpied.JiaYouZhanShenHedActivity;
import com.ixbero.shihua.activity.pcenter.shenpi.ApprovalTestSupport;
import com.ixbero.shihua.activity.pcenter.zhanfa.ZhanFaXEPSActivity;
import com.ixbero.shihua.activity.pcenter.zijin.XinXiTiJiaoActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.fragment.newdetail.JiaYouZhanDetailFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouzhan.shenpi.JiaYouZhanShenheFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouzhan.shenpied.JiaYouZhanshenpiedStetusFragment;
import com.ixbero.shihua.newshenhe.JiaYouZhanHuiQianShenHeListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Petrol stations: a countersign picks its station by a search in the picker and is sent; the
 * small delivery form's picker hands back the tapped station; a pending countersign shows its order
 * and is approved with order type 7; an approved one shows its history and order.
 */
@RunWith(RobolectricTestRunner.class)
public class JiaYouZhanTest {

    @Test
    public void countersignWithAStationFoundBySearch() throws Exception {
        Activity form = DepotTestSupport.openFromMenu("加油站会签");
        final TextView branch = form.findViewById(R.id.ac_xzfgs_tv);
        // The branch is filled from the server after the form opens; the test waits so the body
        // can hold branch_code B01.
        StandInServer.waitFor(() -> "华东分公司".equals(branch.getText().toString()));
        form.findViewById(R.id.bt_tijiao).performClick();
        // With no station picked, the submit stops at this toast.
        assertEquals("请选择加油站", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.ac_jyz_select).performClick();
        Activity picker = DepotTestSupport.next(form);
        EditText search = picker.findViewById(R.id.ac_jiashiyuanguanli_serach);
        search.setText("人民");
        // Focus is set on the search field first, and the search then starts on the Enter key
        // release.
        shadowOf(picker).setCurrentFocus(search);
        search.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        RecyclerView stations = picker.findViewById(R.id.ac_select_user_rlv);
        // Waiting for exactly one row makes sure the searched list, not the first load, is the one
        // tapped.
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(stations) && stations.getAdapter().getItemCount() == 1);
        GouYouTestSupport.tapRow(stations, 0);
        // Robolectric does not pass results between activities by itself, so the picker's result
        // intent is handed to the form by hand.
        shadowOf(form).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        assertEquals("人民路加油站", ((TextView) form.findViewById(R.id.ac_jyz_tv)).getText().toString());

        ApprovalSteps.today(form.findViewById(R.id.ac_sbsj_rl));
        ApprovalSteps.today(form.findViewById(R.id.ac_sqsj_r2));
        // Index 1 of this picker must come out as prefer_type 2.
        ApprovalSteps.choose(form.findViewById(R.id.ac_sqsj_r3), 1);
        ((EditText) form.findViewById(R.id.fg_kehumingcheng_et)).setText("0.3元/升");
        ((EditText) form.findViewById(R.id.fg_dindandetail_lianxidianhua)).setText("新站开业");
        ((EditText) form.findViewById(R.id.fg_dindandetail_shouliltd)).setText("同意直降");
        form.findViewById(R.id.bt_tijiao).performClick();
        StandInServer.waitFor(form::isFinishing);
        String sent = ApprovalSteps.sent("jiayouzhan_tijiao");
        // station_id S2 belongs to the searched station returned by the picker.
        assertTrue(sent, sent.contains("\\\"station_id\\\":\\\"S2\\\"") && sent.contains("\\\"branch_code\\\":\\\"B01\\\"")
                && sent.contains("\\\"prefer_type\\\":\\\"2\\\"") && sent.contains("同意直降"));
        assertEquals("会签申请已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(XinXiTiJiaoActivity.class.getName(), DepotTestSupport.started().getComponent().getClassName());
    }

    @Test
    public void deliveryPickerHandsBackTheTappedStation() throws Exception {
        DepotTestSupport.logIn();
        Activity form = Robolectric.buildActivity(ZhanFaXEPSActivity.class).setup().get();
        // The form loads stations into the application's shared xzjyzList, and the picker is
        // opened only once that list exists.
        StandInServer.waitFor(() -> SHApplication.getInstance().xzjyzList != null);
        form.findViewById(R.id.ac_xzjyz_select).performClick();
        Activity picker = DepotTestSupport.next(form);
        DepotTestSupport.tapWhenLoaded(picker.findViewById(R.id.ac_select_user_rlv), 1);
        assertTrue(picker.isFinishing());
        // assertSame requires the result extra to be the very list element at position 1, the row
        // tapped.
        assertSame(SHApplication.getInstance().xzjyzList.get(1), shadowOf(picker).getResultIntent().getSerializableExtra("jiayouzhan"));
    }

    @Test
    public void pendingCountersignIsApproved() throws Exception {
        FragmentActivity screen = ApprovalSteps.fromList(JiaYouZhanHuiQianShenHeListActivity.class);
        // The pending screen's detail page at index 2 shows the station name.
        assertEquals("中山路加油站", ApprovalSteps.text(screen, 2, JiaYouZhanDetailFragment.class, R.id.fg_dindandetail_tiyoudanhao));

        // Agreeing here must send order_type 7 with action 1 and the order id loaded from the
        // list.
        ApprovalTestSupport.page(screen, R.id.ac_daibanshenhe_cvp, 0, JiaYouZhanShenheFragment.class).findViewById(R.id.fg_shenpi_ok).performClick();
        StandInServer.waitFor(screen::isFinishing);
        String sent = ApprovalSteps.sent("approve");
        assertTrue(sent, sent.contains("\"order_type\": \"7\"") && sent.contains("\"action\": \"1\"") && sent.contains("HQ202612010001"));
    }

    @Test
    public void approvedCountersignShowsHistoryAndOrder() throws Exception {
        DepotTestSupport.logIn();
        Intent start = new Intent().putExtra("order_type", "7").putExtra("order_id", "HQ202612010001").putExtra("JOBID", "J1")
                .putExtra("approve_id", "A1").putExtra("level_id", "1").putExtra("approvestate", "3");
        FragmentActivity screen = Robolectric.buildActivity(JiaYouZhanShenHedActivity.class, start).setup().get();
        // On this screen page 0 holds the history list and page 1 the detail.
        final ListView history = ApprovalTestSupport.page(screen, R.id.ac_daibanshenhe_cvp, 0, JiaYouZhanshenpiedStetusFragment.class)
                .findViewById(R.id.fg_shenpi_listview);
        // The history counts as loaded once its adapter holds at least one entry.
        StandInServer.waitFor(() -> history.getAdapter() != null && history.getAdapter().getCount() > 0);
        assertEquals("华东分公司", ApprovalSteps.text(screen, 1, JiaYouZhanDetailFragment.class, R.id.fg_dindandetail_jieguo));
    }

    @Test
    public void choicesClearedByTheStationPickerAreAskedAgain() throws Exception {
        Activity form = DepotTestSupport.openFromMenu("加油站会签");
        final TextView branch = form.findViewById(R.id.ac_xzfgs_tv);
        StandInServer.waitFor(() -> "华东分公司".equals(branch.getText().toString()));
        // The dates and the choice are set before any station is picked.
        ApprovalSteps.today(form.findViewById(R.id.ac_sbsj_rl));
        ApprovalSteps.today(form.findViewById(R.id.ac_sqsj_r2));
        ApprovalSteps.choose(form.findViewById(R.id.ac_sqsj_r3), 1);

        form.findViewById(R.id.ac_jyz_select).performClick();
        Activity picker = DepotTestSupport.next(form);
        DepotTestSupport.tapWhenLoaded(picker.findViewById(R.id.ac_select_user_rlv), 0);
        // The station comes back after those fields were set, and the fields below are filled
        // afterwards.
        shadowOf(form).receiveResult(picker.getIntent(), Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        ((EditText) form.findViewById(R.id.fg_kehumingcheng_et)).setText("0.3元/升");
        ((EditText) form.findViewById(R.id.fg_dindandetail_lianxidianhua)).setText("新站开业");
        ((EditText) form.findViewById(R.id.fg_dindandetail_shouliltd)).setText("同意直降");
        form.findViewById(R.id.bt_tijiao).performClick();
        // The submit asks for the declared time again, so the station pick cleared it even though
        // it was set above.
        assertEquals("请选择申报时间", ShadowToast.getTextOfLatestToast());
    }
}
