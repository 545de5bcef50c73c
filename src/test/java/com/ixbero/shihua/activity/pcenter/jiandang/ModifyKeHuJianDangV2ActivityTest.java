/*
 * Opens the sent-back customer file by intent in two tests, both with the same four extras. The
 * first corrects the name and follows one submit through two requests, file_report_tj and then
 * approve. The second empties the bank field and checks that nothing is sent. Each test waits for
 * the form to show its loaded values before editing, so the edits land on a filled form.
 */
package com.ixbero.shihua.activity.pcenter.jiandang;

import android.content.Intent;
import android.widget.EditText;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 修改档案 (a pending file sent back to its filer): the file loads by order, the corrected file goes
 * to file_report_tj, then the order is passed on through approve with form 100.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyKeHuJianDangV2ActivityTest {

    @Test
    public void correctsAFileAndPassesItOn() throws Exception {
        GouYouTestSupport.logIn();
        Intent start = new Intent().putExtra("approve_id", "A1").putExtra("order_id", "DA202612010001")
                .putExtra("JOBID", "J1").putExtra("level_id", "1");
        final ModifyKeHuJianDangV2Activity form = Robolectric.buildActivity(ModifyKeHuJianDangV2Activity.class, start).setup().get();
        final EditText name = form.findViewById(R.id.ac_kehumingcheng_et);
        StandInServer.waitFor(() -> "建档客户1".equals(name.getText().toString()));

        name.setText("建档客户1（更正）");
        DepotTestSupport.started();
        int before = StandInServer.requests("file_report_tj").size();
        // Both lists are counted because one tap sends two requests; each saved count then serves
        // as the index of this tap's request in its own list.
        int approvals = StandInServer.requests("approve").size();
        form.findViewById(R.id.ac_tijiao_btn).performClick();
        StandInServer.waitFor(form::isFinishing);
        String sent = StandInServer.requests("file_report_tj").get(before);
        // The body must hold the corrected name together with the order id taken from the intent.
        assertTrue(sent, sent.contains("建档客户1（更正）") && sent.contains("DA202612010001"));
        String approve = StandInServer.requests("approve").get(approvals);
        // form_id 100 and order_type 11 are not among the intent's extras, so this checks values
        // the submit sets by itself.
        assertTrue(approve, approve.contains("\"form_id\": \"100\"") && approve.contains("\"order_type\": \"11\""));
        assertEquals("审批成功", ShadowToast.getTextOfLatestToast());
        // After the approval the screen that opens is the confirmation page, read from the launch
        // that started() reports.
        assertEquals(XinXiTJOKActivity.class.getName(), DepotTestSupport.started().getComponent().getClassName());
    }

    @Test
    public void refusesAnEmptiedBankName() throws Exception {
        GouYouTestSupport.logIn();
        Intent start = new Intent().putExtra("approve_id", "A1").putExtra("order_id", "DA202612010001")
                .putExtra("JOBID", "J1").putExtra("level_id", "1");
        final ModifyKeHuJianDangV2Activity form = Robolectric.buildActivity(ModifyKeHuJianDangV2Activity.class, start).setup().get();
        final EditText bank = form.findViewById(R.id.ac_kaihuhang2_tv1);
        // The bank name must be loaded before it is cleared; otherwise the emptied field could be
        // refilled.
        StandInServer.waitFor(() -> "工商银行昆明分行".equals(bank.getText().toString()));

        bank.setText("");
        int before = StandInServer.requests("file_report_tj").size();
        form.findViewById(R.id.ac_tijiao_btn).performClick();
        // An empty bank name is refused with this toast at submit time.
        assertEquals("请选择开户行！", ShadowToast.getTextOfLatestToast());
        // An unchanged count shows that the check stopped the submit before any file_report_tj
        // request went out.
        assertEquals(before, StandInServer.requests("file_report_tj").size());
    }
}
