/*
 * Runs the funds confirmation flow from the menu: customers, then branches with a total, then
 * either a signed branch's record or an unsigned branch's statement page. On the statement, the
 * clear button opens a reason dialog whose confirm needs text, and the save button opens a signing
 * pad. Both outcomes post to zijin_qianren_dz and return to IndexActivity. They are told apart by
 * op_type, 0 for a disagreement and 1 for a signature.
 */
package com.ixbero.shihua.activity.index.zijinqianren;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.index.IndexActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 资金签认: a signed branch shows its record; an unsigned one shows the statement, where the
 * contact disagrees with a reason (an empty one is refused) or signs and confirms.
 */
@RunWith(RobolectricTestRunner.class)
public class ZiJinQianRenActivityTest {
    static {
        StandInServer.start();
    }


    @Test
    public void contactDisagreesOrSignsTheFundsStatement() throws Exception {
        ZiJinQianRenActivity customers = (ZiJinQianRenActivity) DepotTestSupport.openFromMenu("资金签认");
        DepotTestSupport.tapWhenLoaded(customers.findViewById(R.id.ac_kecunqianren_rlv), 0);
        SelectFenLtdForZiJinActivity branches = (SelectFenLtdForZiJinActivity) DepotTestSupport.next(customers);
        // Read straight after the screen opens, so the total is already in place then, without
        // waiting for the list.
        assertEquals("1280000 元", ((TextView) branches.findViewById(R.id.show_total_jine)).getText().toString());
        RecyclerView list = branches.findViewById(R.id.ac_selectfenltd_rlv);
        // Row 1 is an already signed branch, so it opens the record screen rather than the
        // statement.
        DepotTestSupport.tapWhenLoaded(list, 1);
        final NewZiJinQianRenedActivity signed = (NewZiJinQianRenedActivity) DepotTestSupport.next(branches);
        // The record's amount arrives from the server, so the label is polled until it shows the
        // signed amount.
        StandInServer.waitFor(() -> "签认金额：420000元".equals(((TextView) signed.findViewById(R.id.text_total_amount)).getText().toString()));

        // The branch list is still open under the record screen and is reused; row 0 is the
        // unsigned branch B3701.
        DepotTestSupport.tapWhenLoaded(list, 0);
        ZiJinKuanXiangActivity statement = (ZiJinKuanXiangActivity) DepotTestSupport.next(branches);
        String url = shadowOf((WebView) statement.findViewById(R.id.fg_webview)).getLastLoadedUrl();
        // The branch code and month follow the token as query parameters.
        assertTrue(url, url.contains("Confirm.html?token=") && url.contains("&branch_code=B3701&time=2026-11"));
        statement.findViewById(R.id.ac_qianrenqueren_btn_clear).performClick();
        // Confirming the reason dialog with nothing typed must be refused; the dialog is then
        // opened again for a real reason.
        ShadowDialog.getLatestDialog().findViewById(R.id.item_btn_code).performClick();
        assertEquals("请输入不同意签认意见", ShadowToast.getTextOfLatestToast());
        statement.findViewById(R.id.ac_qianrenqueren_btn_clear).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        ((EditText) reason.findViewById(R.id.ac_use_fk_content)).setText("11月回款未计入");
        reason.findViewById(R.id.item_btn_code).performClick();
        assertEquals(IndexActivity.class.getName(), DepotTestSupport.nextIntent(statement).getComponent().getClassName());
        assertEquals("提交成功", ShadowToast.getTextOfLatestToast());
        String sent = DepotTestSupport.lastRequest("zijin_qianren_dz");
        assertTrue(sent, sent.contains("\"disagree_reason\": \"11月回款未计入\"") && sent.contains("\"op_type\": \"0\""));

        // The same statement screen is used after the disagreement, and its save button opens the
        // signing pad.
        statement.findViewById(R.id.ac_qianrenqueren_btn_save).performClick();
        NewZiJinQianRenQueRenActivity pad = (NewZiJinQianRenQueRenActivity) DepotTestSupport.next(statement);
        DepotTestSupport.sign(pad.findViewById(R.id.ac_qianrenqueren_img));
        pad.findViewById(R.id.ac_qianrenqueren_btn_save).performClick();
        // A signed save asks for confirmation in a dialog before anything is sent.
        ShadowDialog.getLatestDialog().findViewById(R.id.item_btn_code).performClick();
        assertEquals(IndexActivity.class.getName(), DepotTestSupport.nextIntent(pad).getComponent().getClassName());
        sent = DepotTestSupport.lastRequest("zijin_qianren_dz");
        // Customer C10086 comes from the customer row tapped at the start, carried through the
        // branch list, the statement and the pad.
        assertTrue(sent, sent.contains("\"op_type\": \"1\"") && sent.contains("sign_img") && sent.contains("\"customer_id\": \"C10086\""));
    }
}
