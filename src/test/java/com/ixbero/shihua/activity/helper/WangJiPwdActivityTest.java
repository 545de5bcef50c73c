/*
 * Walks the two-screen forgotten-password flow for one account. Step one asks for a captcha, types
 * the name and captcha, requests a text-message code and hands an intent to WangJiPwdTwoActivity.
 * Step two types that code and the new password twice and expects a success toast. The second test
 * removes "realuserid" from the intent, then checks new_password in the last change_password
 * request against Crypto.passwordHash of the joined inputs.
 */
package com.ixbero.shihua.activity.helper;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.utils.Crypto;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class WangJiPwdActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }


    private static void type(android.app.Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /**
     * Written by stepOne and read by stepTwo, so stepTwo must run after stepOne within the same
     * test.
     */
    private static String sms;

    /** Step one for lisi: captcha, name and text message code; returns the intent of step two. */
    private static Intent stepOne() throws Exception {
        final WangJiPwdActivity one = Robolectric.buildActivity(WangJiPwdActivity.class).setup().get();
        type(one, R.id.ac_wangjipwd_phone_num, "lisi");
        // Each code is read from the server log after a line count taken just before the tap that
        // requests it, so the captcha and the text-message code never mix.
        int logged = StandInServer.logLines();
        one.findViewById(R.id.ac_wangjipwd_yzm).performClick();
        String captcha = StandInServer.awaitCode("captcha", logged);
        StandInServer.waitFor(() -> one.findViewById(R.id.ac_tuxing_code).getVisibility() == View.VISIBLE);
        type(one, R.id.ac_wangjipwd_name, "李四");
        type(one, R.id.ac_wangjipwd_tx_vcode, captcha);
        logged = StandInServer.logLines();
        one.findViewById(R.id.ac_wangjipwd_get_sms_yzm).performClick();
        sms = StandInServer.awaitCode("sms", logged);
        StandInServer.waitFor(one::isFinishing);
        Intent next = shadowOf(one).getNextStartedActivity();
        assertEquals("lisi", next.getStringExtra("wangjimima"));
        assertEquals("U1002", next.getStringExtra("realuserid"));
        return next;
    }

    /** Step two: sets the new password NewPass#2025ab. */
    private static void stepTwo(Intent next) throws Exception {
        final WangJiPwdTwoActivity two = Robolectric.buildActivity(WangJiPwdTwoActivity.class, next).setup().get();
        type(two, R.id.ac_wangjipwd_two_vcode, sms);
        type(two, R.id.ac_wangjipwd_two_pwd, "NewPass#2025ab");
        type(two, R.id.ac_wangjipwd_two_xpwd, "NewPass#2025ab");
        two.findViewById(R.id.ac_wangjipwd_two_ok).performClick();
        StandInServer.waitFor(two::isFinishing);
        assertEquals("密码修改成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void forgottenPasswordInTwoSteps() throws Exception {
        stepTwo(stepOne());
    }

    @Test
    public void withoutRealUserIdTheNewPasswordIsSaltedWithTheAccount() throws Exception {
        Intent next = stepOne();
        next.removeExtra("realuserid");
        stepTwo(next);
        List<String> sent = StandInServer.requests("change_password");
        JSONObject params = new JSONObject(sent.get(sent.size() - 1)).getJSONObject("params");
        // Without realuserid, the expected hash input is the account name, then the new password,
        // then "CNCP", joined with no separator. The hash is trimmed before the comparison.
        assertEquals(Crypto.passwordHash("lisiNewPass#2025abCNCP").trim(), params.getString("new_password"));
    }
}
