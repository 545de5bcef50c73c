/*
 * Runs the customer file form from start to end. The first test opens it from the menu, waits for
 * the manager name to load, and submits at each stage to check the order of the checks: name, then
 * registered address, then contact name. Between submits it takes the name from
 * CRMCustomerActivity, a location through JianDangTestSupport.pickAddress, an option on six choice
 * rows, bank data and four photos. It then checks the file_report_tj body, the success toast and
 * the confirmation screen. The second test binds TagInputAdapter and TagSelectAdapter to a bare
 * RecyclerView and checks that edits land in the beans.
 */
package com.ixbero.shihua.activity.pcenter.jiandang;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.adapter.TagInputAdapter;
import com.ixbero.shihua.adapter.TagSelectAdapter;
import com.ixbero.shihua.bean.KeHuJianDangV2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 档案提报: the form opens from the menu with the stand-in's options; a missing name and a missing
 * address are refused; a customer picked from the CRM list, a located address, the choices tapped
 * on their rows, bank data, photos and the contact go to file_report_tj (no placeholder word), and
 * the confirmation screen follows. A typed tag and a picked tag option are kept in their row's bean
 * beside its label.
 */
@RunWith(RobolectricTestRunner.class)
public class KeHuJianDangV2ActivityTest {

    @Test
    public void filesACustomerFromTheMenu() throws Exception {
        final KeHuJianDangV2Activity form = (KeHuJianDangV2Activity) DepotTestSupport.openFromMenu("档案提报");
        final TextView manager = form.findViewById(R.id.ac_xuanze_kehujingli_tv);
        // The manager name comes from a reply, so waiting for it makes sure the form's data has
        // loaded before any check is tested.
        StandInServer.waitFor(() -> "张经理".equals(manager.getText().toString()));
        form.findViewById(R.id.ac_tijiao_btn).performClick();
        // Nothing is filled yet, so the name check is the first to fire.
        assertEquals("请输入客户名称！", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.ac_ypjs_select).performClick();
        ShadowActivity.IntentForResult crm = shadowOf(form).getNextStartedActivityForResult();
        CRMCustomerActivity customers = Robolectric.buildActivity(CRMCustomerActivity.class, crm.intent).setup().get();
        // tapWhenLoaded waits for the CRM list and taps row 0, which is expected to supply the
        // name checked next.
        DepotTestSupport.tapWhenLoaded(customers.findViewById(R.id.ac_gysh_rlv), 0);
        shadowOf(form).receiveResult(crm.intent, Activity.RESULT_OK, shadowOf(customers).getResultIntent());
        assertEquals("昆明顺通物流有限公司", ((EditText) form.findViewById(R.id.ac_kehumingcheng_et)).getText().toString());

        form.findViewById(R.id.ac_tijiao_btn).performClick();
        // With the name in place, the next refusal is the missing registered address.
        assertEquals("请选择注册地址！", ShadowToast.getTextOfLatestToast());
        JianDangTestSupport.touch(form.findViewById(R.id.ac_txdz_tv));
        // The tap above started the address picker for a result; pickAddress answers it with a
        // fixed Kunming location and passes the result back to the form.
        JianDangTestSupport.pickAddress(form);
        int[] rows = {R.id.ac_fengongsi1_tv, R.id.ac_jituankehu1_tv, R.id.ac_zhongdiankehu1_tv, R.id.ac_qyxz_tv,
                R.id.ac_khdl_tv, R.id.ac_xylb_tv};
        // picks[i] is the option index taken in the picker that a touch on rows[i] opens; for
        // example, the second row gets option 1.
        int[] picks = {0, 1, 1, 1, 0, 0};
        for (int i = 0; i < rows.length; i++) {
            JianDangTestSupport.touch(form.findViewById(rows[i]));
            GouYouTestSupport.pick(picks[i]);
        }
        ((EditText) form.findViewById(R.id.ac_kaihuhang_et1)).setText("昆明顺通物流有限公司");
        ((EditText) form.findViewById(R.id.ac_yhzh_et1)).setText("6222020200998877");
        ((EditText) form.findViewById(R.id.ac_kaihuhang2_tv1)).setText("工商银行昆明分行");
        // Each photo view must already show a drawable before its tap, and pickPhoto answers the
        // picker with a newly written 8x8 PNG.
        for (int photo : new int[]{R.id.ac_use_fk_add1, R.id.ac_use_fk_add2, R.id.ac_use_fk_gaokehushu, R.id.ac_use_fk_add0}) {
            assertNotNull(((ImageView) form.findViewById(photo)).getDrawable());
            JianDangTestSupport.touch(form.findViewById(photo));
            JianDangTestSupport.pickPhoto();
        }
        form.findViewById(R.id.ac_tijiao_btn).performClick();
        // With everything else filled, the last refusal is the missing 下单业务联系人 name.
        assertEquals("请填写下单业务联系人姓名！", ShadowToast.getTextOfLatestToast());
        ((EditText) form.findViewById(R.id.ac_xdywlxrxm_et)).setText("赵业务");
        ((EditText) form.findViewById(R.id.ac_xdywlxrdh_et)).setText("13900000012");

        // The count is taken just before the submit so that get(before) reads this submit's body.
        int before = StandInServer.requests("file_report_tj").size();
        form.findViewById(R.id.ac_tijiao_btn).performClick();
        StandInServer.waitFor(form::isFinishing);
        String sent = StandInServer.requests("file_report_tj").get(before);
        // The body must carry the picked customer, bank account, located address, option ids and
        // photo field. The absence of 请选择 shows that no choice row sent its prompt text in place
        // of a value.
        assertTrue(sent, sent.contains("昆明顺通物流有限公司") && sent.contains("CRM001") && sent.contains("6222020200998877")
                && sent.contains("云南省昆明市五华区人民中路1号") && sent.contains("B01") && sent.contains("T21")
                && sent.contains("L1") && sent.contains("business_licence_img") && !sent.contains("请选择"));
        assertEquals("建档提报成功", ShadowToast.getTextOfLatestToast());
        Intent next = DepotTestSupport.started();
        assertEquals(XinXiTJOKActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void tagRowsKeepWhatIsTypedAndPicked() throws Exception {
        GouYouTestSupport.logIn();
        // The form serves only as a context for the adapters; its own rows are not used.
        KeHuJianDangV2Activity form = Robolectric.buildActivity(KeHuJianDangV2Activity.class).setup().get();
        KeHuJianDangV2.DataBean.TagInputListBean input = new KeHuJianDangV2.DataBean.TagInputListBean();
        input.setTag_name("车队规模");
        KeHuJianDangV2.DataBean.TagSelectListBean select = new KeHuJianDangV2.DataBean.TagSelectListBean();
        select.setTag_name("结算周期");
        KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean weekly = new KeHuJianDangV2.DataBean.TagSelectListBean.TagDataBean();
        weekly.setId("W");
        weekly.setText("周结");
        select.setTag_data(Arrays.asList(weekly));
        // A separate RecyclerView binds only the bean under test, apart from the form's layout.
        RecyclerView list = new RecyclerView(form);
        list.setLayoutManager(new LinearLayoutManager(form));

        list.setAdapter(new TagInputAdapter(form, R.layout.item_taginput, Arrays.asList(input)));
        // The return value is not checked here; the call is relied on to lay out the rows before
        // the holder lookup.
        GouYouTestSupport.hasRows(list);
        // The input row reuses the ac_kehumingcheng_et id for its text field.
        EditText field = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ac_kehumingcheng_et);
        assertEquals("", field.getText().toString());
        field.setText("30辆");
        // Typing writes straight into the bean: the label stays as set, and tag_value takes the
        // text.
        assertEquals("车队规模", input.getTag_name());
        assertEquals("30辆", input.getTag_value());

        list.setAdapter(new TagSelectAdapter(form, R.layout.item_tagselect, Arrays.asList(select)));
        GouYouTestSupport.hasRows(list);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        row.findViewById(R.id.select_tag).performClick();
        // Option 0 of the dialog is 周结, whose text fills the row and whose id W becomes the bean's
        // tag_value.
        GouYouTestSupport.pick(0);
        assertEquals("周结", ((TextView) row.findViewById(R.id.select_textview)).getText().toString());
        assertEquals("W", select.getTag_value());
    }
}
