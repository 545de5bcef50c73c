/*
 * Robolectric tests that drive the member's personal-data screens, mostly after
 * DepotTestSupport.logIn. Each test opens an activity through the PcenterSteps helpers and acts on
 * its views. It then checks either the text the screen shows or the body recorded for a named
 * request through sent. Screens that an activity starts are reached in one of two ways:
 * DepotTestSupport.next, on the activity that started them, or answer, which hands the started
 * screen to a lambda so it can act there before control comes back. All tests share one
 * StandInServer, started once when the class is initialized.
 */
package com.ixbero.shihua.activity.pcenter.setting;

import android.content.Intent;
import android.os.Looper;
import android.view.ViewConfiguration;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.pcenter.PcenterSteps;
import com.ixbero.shihua.activity.pcenter.fapiao.FaPiaoXinxiWeiHuActivity;
import com.ixbero.shihua.activity.pcenter.jiandang.JianDangTestSupport;
import com.ixbero.shihua.activity.helper.CustomerActivity;
import com.ixbero.shihua.utils.Crypto;
import com.ixbero.shihua.view.CustomTitleText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import static com.ixbero.shihua.activity.pcenter.PcenterSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Personal data: the member rows and their edit screens, phone number, profile, password, addresses, invoice data. */
@RunWith(RobolectricTestRunner.class)
public class PersonalDataTest {
    static {
        // The server is started in the static initializer, so it runs once for the test class
        // rather than once per test.
        StandInServer.start();
    }

    @Test
    public void editedRowsComeBackToTheProfile() throws Exception {
        DepotTestSupport.logIn();
        PersonCenterActivity person = open(PersonCenterActivity.class, new Intent());
        // Each inner array keeps the same order of ids: the profile row to click, the edit field
        // on the opened screen, that screen's title bar whose right button saves, and the profile
        // text that must show the result. Row i belongs with screens[i].
        int[][] rows = {{R.id.ac_person_center_name_rl, R.id.ac_hy_et_name, R.id.ac_hy_title, R.id.ac_person_center_name_text},
                {R.id.ac_person_center_email_rl, R.id.ac_email_et_email, R.id.ac_email_title, R.id.ac_person_center_email_text},
                {R.id.ac_person_center_card_number_rl, R.id.ac_card_et_cardid, R.id.ac_card_title, R.id.ac_person_center_cardid_text},
                {R.id.ac_person_center_fapiao_rl, R.id.ac_fapiao_et_name, R.id.ac_fapiao_title, R.id.ac_person_center_fapiao_text}};
        // The order must match rows; a swapped entry would hand the lambda a screen that has none
        // of that row's ids.
        Class<?>[] screens = {HYNameActivity.class, EmailActivity.class, CardIDActivity.class, FaPiaoActivity.class};
        for (int i = 0; i < rows.length; i++) {
            // A final copy is taken so the lambda can capture this iteration's row.
            final int[] row = rows[i];
            person.findViewById(row[0]).performClick();
            // asSubclass narrows Class<?> to an Activity subtype for answer, and fails at once if
            // an entry is not an Activity.
            answer(person, screens[i].asSubclass(android.app.Activity.class), s -> {
                // The typed value has a space on each side and contains the field's id, so each
                // row's text differs. The expected text below has no spaces, so the saved value
                // must come back trimmed.
                type(s, row[1], " 值" + row[1] + " ");
                ((CustomTitleText) s.findViewById(row[2])).getRightButton().performClick();
            });
            // Only the trimmed value, for example "值" followed by the id, may show on the profile
            // after the edit screen returns.
            assertEquals("值" + row[1], text(person, row[3]));
        }
    }

    @Test
    public void newPhoneNumberIsCheckedThenLeadsHome() throws Exception {
        DepotTestSupport.logIn();
        PhoneNumActivity phone = open(PhoneNumActivity.class, new Intent());
        phone.findViewById(R.id.ac_phone_num_next).performClick();
        // next returns the activity started by phone, here the modify screen; the cast fails if
        // another screen was started.
        ModifyPhoneNumActivity modify = (ModifyPhoneNumActivity) DepotTestSupport.next(phone);
        // "12345" has too few digits, so requesting a code must be refused with the format
        // message.
        type(modify, R.id.ac_modify_phone_num, "12345");
        modify.findViewById(R.id.ac_modify_phone_get_vcode).performClick();
        toast("您输入的手机号码格式有误");
        // An eleven-digit number is accepted, and the success screen follows straight from the
        // code request.
        type(modify, R.id.ac_modify_phone_num, "13912345678");
        modify.findViewById(R.id.ac_modify_phone_get_vcode).performClick();
        ModifyPhoneNumSuccesActivity done = (ModifyPhoneNumSuccesActivity) DepotTestSupport.next(modify);
        done.findViewById(R.id.ac_phone_num_succes_btn).performClick();
        // The success button must start IndexActivity and finish the success screen, so it does
        // not stay on the back stack.
        assertEquals(IndexActivity.class.getName(), shadowOf(done).getNextStartedActivity().getComponent().getClassName());
        assertTrue(done.isFinishing());
    }

    @Test
    public void profileShowsTheUserAndBuyingEntities() throws Exception {
        DepotTestSupport.logIn();
        NewPersonCenterActivity profile = open(NewPersonCenterActivity.class,
                new Intent().putExtra("huiyuandengji", "金卡会员").putExtra("newweburl", ""));
        // The name arrives asynchronously, so the test waits for it; the phone and buying-entity
        // checks after it assume those fields are filled by then.
        StandInServer.waitFor(() -> "张三".equals(text(profile, R.id.ac_person_center_name_text)));
        assertEquals("13800000001", text(profile, R.id.ac_person_center_phone));
        assertEquals("华北物流有限公司", text(profile, R.id.gouyouzhuti));
        assertEquals("金卡会员", text(profile, R.id.ac_ypjs_youpin_cgyk));
    }

    @Test
    public void passwordIsChangedWithTheCodesHashes() throws Exception {
        DepotTestSupport.logIn();
        // A real login as wangwu switches the session to user U1003, whose id is part of both
        // expected hashes.
        com.ixbero.shihua.activity.helper.LoginActivity login = open(com.ixbero.shihua.activity.helper.LoginActivity.class, new Intent());
        type(login, R.id.ac_login_et_user, "wangwu");
        type(login, R.id.ac_login_et_pwd, "Wangwu@2024ab");
        ((android.widget.CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        // The login is tried only with the checkbox set.
        login.findViewById(R.id.ac_login_btn).performClick();
        // The wait ends when the application's current user is U1003, so the password screen below
        // uses that user.
        StandInServer.waitFor(() -> com.ixbero.shihua.application.SHApplication.getInstance().getUser_2() != null
                && "U1003".equals(com.ixbero.shihua.application.SHApplication.getInstance().getUser_2().getUser_id()));
        ModifyLoginPwdActivity pwd = open(ModifyLoginPwdActivity.class, new Intent());
        // The field with the phone id takes the old password.
        type(pwd, R.id.ac_modify_login_pwd_phone, "Wangwu@2024ab");
        type(pwd, R.id.ac_modify_login_pwd_pwd, "Wangwu#2025xyz");
        // The confirmation differs from the new password only in its last character, so the first
        // save must be refused as a mismatch.
        type(pwd, R.id.ac_modify_login_pwd_pwd_once, "Wangwu#2025xyw");
        pwd.findViewById(R.id.ac_modify_login_pwd_ok).performClick();
        toast("两次输入的密码不一致");
        type(pwd, R.id.ac_modify_login_pwd_pwd_once, "Wangwu#2025xyz");
        pwd.findViewById(R.id.ac_modify_login_pwd_ok).performClick();
        // Finishing is the sign that the change went through.
        StandInServer.waitFor(pwd::isFinishing);
        String sent = sent("modify_login_pwd");
        // The expected value is the hash of user id, password and "CNCP" joined, for example
        // "U1003" + "Wangwu@2024ab" + "CNCP". Line breaks are removed from the hash so it can be
        // found in the single-line body.
        assertTrue(sent, sent.contains(Crypto.passwordHash("U1003Wangwu@2024abCNCP").replaceAll("\r|\n", "")));
        // The new password is hashed the same way, so both hashes must be in one request.
        assertTrue(sent, sent.contains(Crypto.passwordHash("U1003Wangwu#2025xyzCNCP").replaceAll("\r|\n", "")));
    }

    @Test
    public void addressIsPickedOrAdded() throws Exception {
        DepotTestSupport.logIn();
        // customer_id C1001 selects this customer's addresses; the tests below expect exactly two
        // rows.
        ShouHuoAdrActivity list = open(ShouHuoAdrActivity.class, new Intent().putExtra("customer_id", "C1001"));
        final ListView rows = list.findViewById(R.id.ac_shouhuo_adr_listview);
        StandInServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        list.findViewById(R.id.ac_shouhuo_adr_add).performClick();
        AddNewAdrActivity add = (AddNewAdrActivity) DepotTestSupport.next(list);
        ((CustomTitleText) add.findViewById(R.id.ac_add_new_adr_titles)).getRightButton().performClick();
        // Saving before anything is filled in must be refused, starting with the consignee name.
        toast("请填写收货人");
        type(add, R.id.ac_add_new_adr_person, "赵六");
        type(add, R.id.ac_add_new_adr_phone_num, "13911112222");
        add.findViewById(R.id.ac_add_new_adr_diqu_rl).performClick();
        // The region picker is started for a result, and is answered here with RESULT_OK,
        // coordinates and an address. The "当前地址： " prefix must be dropped, because the check below
        // expects the region and the detail joined directly.
        shadowOf(add).receiveResult(shadowOf(add).getNextStartedActivityForResult().intent, android.app.Activity.RESULT_OK,
                new Intent().putExtra("jingdu", "116.4").putExtra("weidu", "39.9").putExtra("dizhi", "当前地址： 北京市东城区"));
        type(add, R.id.ac_add_new_adr_address, "建国路2号");
        ((CustomTitleText) add.findViewById(R.id.ac_add_new_adr_titles)).getRightButton().performClick();
        toast("地址保存成功");
        String sent = sent("save_address");
        // The body must name the customer, the consignee and the region followed by the detail
        // typed at 125.
        assertTrue(sent, sent.contains("C1001") && sent.contains("赵六") && sent.contains("北京市东城区建国路2号"));

        // A touch on the name in the second visible row selects it.
        JianDangTestSupport.touch(rows.getChildAt(1).findViewById(R.id.item_shouhuo_name));
        // Idling for the pressed-state duration lets the click that follows the touch run before
        // the result is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration()));
        // The picked row's result joins its address parts into one string.
        assertEquals("北京市北京市海淀区中关村大街8号", shadowOf(list).getResultIntent().getStringExtra("address"));
    }

    @Test
    public void addressIsMadeDefaultAndEdited() throws Exception {
        DepotTestSupport.logIn();
        ShouHuoAdrActivity list = open(ShouHuoAdrActivity.class, new Intent().putExtra("customer_id", "C1001"));
        final ListView rows = list.findViewById(R.id.ac_shouhuo_adr_listview);
        StandInServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // getView builds a fresh view for row 1 from the adapter; its buttons still act on that
        // row's address.
        android.view.View row = rows.getAdapter().getView(1, null, rows);
        row.findViewById(R.id.item_shouhuo_moren).performClick();
        // This request records addr_id with spaced JSON quoting, unlike the escaped form checked
        // at 151.
        StandInServer.waitFor(() -> sent("default_address").contains("\"addr_id\": \"2\""));
        row.findViewById(R.id.item_shouhuo_edit).performClick();
        AddNewAdrActivity edit = (AddNewAdrActivity) DepotTestSupport.next(list);
        type(edit, R.id.ac_add_new_adr_phone_num, "13700000002");
        ((CustomTitleText) edit.findViewById(R.id.ac_add_new_adr_titles)).getRightButton().performClick();
        // Only the phone was changed; the other fields come from the stored row.
        toast("地址保存成功");
        String sent = sent("save_address");
        // addr_id appears with escaped quotes, because the address travels as a JSON string inside
        // the body. The unchanged name 周主管 must be sent along with the new phone.
        assertTrue(sent, sent.contains("\\\"addr_id\\\":\\\"2\\\"") && sent.contains("周主管") && sent.contains("13700000002"));
    }

    @Test
    public void invoiceDataOfAPickedCustomerIsSaved() throws Exception {
        // No login step here; the invoice screen is opened from the menu entry.
        FaPiaoXinxiWeiHuActivity invoice = (FaPiaoXinxiWeiHuActivity) DepotTestSupport.openFromMenu("发票信息");
        // Saving before a customer is picked must be refused.
        invoice.findViewById(R.id.ac_fapiaoxinxiweihu_btn_ok).performClick();
        toast("请选择客户");
        invoice.findViewById(R.id.ac_fapiaoxinxiweihu_select).performClick();
        // The first customer is tapped once the list has loaded, and the invoice screen fills in
        // from it.
        answer(invoice, CustomerActivity.class, c -> DepotTestSupport.tapWhenLoaded(c.findViewById(R.id.ac_customer_rlv), 0));
        // The tax number is the last field to arrive, so the test waits for it before typing.
        StandInServer.waitFor(() -> "91110000MA0000001X".equals(text(invoice, R.id.ac_fapiaoxinxiweihu_sbh)));
        type(invoice, R.id.ac_fapiaoxinxiweihu_sprname, "王会计");
        invoice.findViewById(R.id.ac_fapiaoxinxiweihu_btn_ok).performClick();
        toast("发票信息保存成功");
        String sent = sent("edit_fapiao");
        // The body must carry the picked customer's id and name together with the typed name.
        assertTrue(sent, sent.contains("C1001") && sent.contains("王会计") && sent.contains("华北物流有限公司"));
    }

    @Test
    public void editedAddressDetailIsSentOnlyOnce() throws Exception {
        DepotTestSupport.logIn();
        ShouHuoAdrActivity list = open(ShouHuoAdrActivity.class, new Intent().putExtra("customer_id", "C1001"));
        final ListView rows = list.findViewById(R.id.ac_shouhuo_adr_listview);
        StandInServer.waitFor(() -> rows.getAdapter() != null && rows.getAdapter().getCount() == 2);
        // Row 1 is the address whose detail was 中关村大街8号, as seen at 133.
        rows.getAdapter().getView(1, null, rows).findViewById(R.id.item_shouhuo_edit).performClick();
        AddNewAdrActivity edit = (AddNewAdrActivity) DepotTestSupport.next(list);
        type(edit, R.id.ac_add_new_adr_address, "中关村大街9号");
        ((CustomTitleText) edit.findViewById(R.id.ac_add_new_adr_titles)).getRightButton().performClick();
        toast("地址保存成功");
        String sent = sent("save_address");
        // The new detail must replace the stored one rather than be added to it, so the old text
        // may not appear anywhere in the body.
        assertTrue(sent, sent.contains("中关村大街9号") && !sent.contains("中关村大街8号"));
    }
}
