/*
 * Robolectric tests for the settings area: version check and log-out, the about page, feedback,
 * the in-app service chat, the two share screens, closing a conversation, and account unbinding.
 * Most tests log in, open one activity through PcenterSteps.open, click its views, and assert on
 * toasts, started intents, or request bodies read back by name with sent. The unbinding test reads
 * the captcha and the SMS code from StandInServer's log, counting log lines before each request so
 * that only codes logged afterwards are picked up.
 */
package com.ixbero.shihua.activity.pcenter.setting;

import android.content.DialogInterface;
import android.content.Intent;
import android.app.AlertDialog;
import android.widget.ListView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.zhanghaojiebang.ZHJBOneActivity;
import com.ixbero.shihua.activity.pcenter.zhanghaojiebang.ZHJBTwoActivity;
import com.ixbero.shihua.activity.rongcloud.ConversationActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.view.CustomTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.sharesdk.onekeyshare.OnekeyShare;

import static com.ixbero.shihua.activity.pcenter.PcenterSteps.*;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Settings: version and log-out, about, feedback, customer service chat, share, conversation; account unbinding. */
@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    static {
        // Started once in the static initializer and shared by all tests in the class.
        StandInServer.start();
    }

    @Test
    public void settingsCheckTheVersionAndLogOut() throws Exception {
        DepotTestSupport.logIn();
        SettingActivity settings = open(SettingActivity.class, new Intent());
        // The version label must equal the application's own version name.
        assertEquals(SHApplication.getInstance().getVersionName(), text(settings, R.id.ac_setting_bb));
        settings.findViewById(R.id.ac_setting_update_rl).performClick();
        toast("当前是最新版本");
        // Exit asks for confirmation first; the next line presses that dialog's positive button.
        settings.findViewById(R.id.ac_setting_btn_exit).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        StandInServer.waitFor(settings::isFinishing);
        // Logging out must clear the current user and send a logout body containing "isbund".
        assertNull(SHApplication.getInstance().getUser_2());
        assertTrue(sent("logout"), sent("logout").contains("isbund"));
    }

    @Test
    public void aboutDialsTheServiceNumber() throws Exception {
        DepotTestSupport.logIn();
        AboutActivity about = open(AboutActivity.class, new Intent());
        about.findViewById(R.id.ac_kefu_text).performClick();
        // The service number opens the dialler with ACTION_DIAL rather than placing a call.
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4000000001", dial.getDataString());
    }

    @Test
    public void feedbackIsSentWithItsText() throws Exception {
        DepotTestSupport.logIn();
        UseFKActivity feedback = open(UseFKActivity.class, new Intent());
        // An empty submission is refused, and the screen stays open.
        feedback.findViewById(R.id.ac_use_tijiao_btn).performClick();
        toast("请输入反馈意见");
        type(feedback, R.id.ac_use_fk_content, "希望增加夜间配送");
        feedback.findViewById(R.id.ac_use_tijiao_btn).performClick();
        toast("感谢您的反馈");
        assertTrue(feedback.isFinishing());
        assertTrue(sent("use_fk"), sent("use_fk").contains("希望增加夜间配送"));
    }

    @Test
    public void customerServiceAnswersEachQuestion() throws Exception {
        DepotTestSupport.logIn();
        ZaiXianKeFuActivity chat = open(ZaiXianKeFuActivity.class, new Intent());
        ListView messages = chat.findViewById(R.id.ac_zaixiankefu_list);
        // The chat starts with one message before anything is typed.
        assertEquals(1, messages.getAdapter().getCount());
        chat.findViewById(R.id.ac_zaixiankefu_send).performClick();
        // Sending empty input is refused, and nothing is added to the list.
        toast("不允许输入空内容");
        type(chat, R.id.ac_zaixiankefu_input, "怎么提油");
        chat.findViewById(R.id.ac_zaixiankefu_send).performClick();
        // Each sent question adds two items, the question and its answer, so one question gives 1
        // + 2 = 3. The answer is at index 2.
        assertEquals(3, messages.getAdapter().getCount());
        assertEquals("在示例商城下方点击购油输入条件，等待订单审核",
                ((com.ixbero.shihua.bean.Kefu) messages.getAdapter().getItem(2)).getContent());
    }

    @Test
    public void downloadLinkIsShared() throws Exception {
        DepotTestSupport.logIn();
        for (Class<? extends android.app.Activity> type : new Class[]{XiaZaiShareActivity.class, NewXiaZaiShareActivity.class}) {
            // lastShown is cleared on each pass, so the check cannot pass on the value left by the
            // previous screen.
            OnekeyShare.lastShown = null;
            android.app.Activity share = open(type, new Intent());
            share.findViewById(R.id.ac_xiazai_share_btn).performClick();
            // Both screens must share the same link, built from Contants.SERVER.
            assertEquals(Contants.SERVER + "web/H5Views/html/shareDownLoadLink.html", OnekeyShare.lastShown.get("url"));
        }
    }

    @Test
    public void conversationClosesFromItsTitle() throws Exception {
        DepotTestSupport.logIn();
        ConversationActivity talk = open(ConversationActivity.class, new Intent());
        CustomTitle title = talk.findViewById(R.id.activity_cv_title);
        // The title's back button alone must finish the conversation.
        title.getBack().performClick();
        assertTrue(talk.isFinishing());
    }

    @Test
    public void accountIsUnboundWithTheTextedCode() throws Exception {
        // No login step; the screen is reached from the menu entry.
        ZHJBOneActivity one = (ZHJBOneActivity) DepotTestSupport.openFromMenu("账号解绑");
        type(one, R.id.ac_wangjipwd_phone_num, "lisi");
        // The log line count taken before each request lets awaitCode return only a code logged
        // after it. The captcha is read first, then the SMS code.
        int logged = StandInServer.logLines();
        one.findViewById(R.id.ac_wangjipwd_yzm).performClick();
        String captcha = StandInServer.awaitCode("captcha", logged);
        type(one, R.id.ac_wangjipwd_name, "李四");
        type(one, R.id.ac_wangjipwd_tx_vcode, captcha);
        logged = StandInServer.logLines();
        one.findViewById(R.id.ac_wangjipwd_get_sms_yzm).performClick();
        String sms = StandInServer.awaitCode("sms", logged);
        ZHJBTwoActivity two = (ZHJBTwoActivity) DepotTestSupport.next(one);
        two.findViewById(R.id.ac_wangjipwd_two_ok).performClick();
        // Confirming without the SMS code is refused with this prompt.
        toast("请输入验证码");
        type(two, R.id.ac_wangjipwd_two_vcode, sms);
        two.findViewById(R.id.ac_wangjipwd_two_ok).performClick();
        StandInServer.waitFor(two::isFinishing);
        assertEquals("密码修改成功", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        // The account lisi is expected to resolve to user U1002 in the change request.
        assertTrue(sent("change_password"), sent("change_password").contains("\"user_id\": \"U1002\""));
    }
}
