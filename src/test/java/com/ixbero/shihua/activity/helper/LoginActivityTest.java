/*
 * Drives LoginActivity against StandInServer through four cases: a correct password, repeated
 * wrong passwords, a password shorter than the length rule fetched from the server, and empty
 * fields. The tests compare StandInServer.logLines before and after a tap to show that refused
 * input never reaches the server. They read SHApplication's stored user and the "userinfo"
 * preferences to see whether a login took effect.
 */
package com.ixbero.shihua.activity.helper;

import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.TokenData;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }


    /**
     * Builds a fresh activity, fills user and password, checks the agreement box and taps login.
     * The caller decides what to wait for, because any request finishes after this returns.
     */
    private LoginActivity fill(String user, String pwd) {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ac_login_et_user)).setText(user);
        ((EditText) login.findViewById(R.id.ac_login_et_pwd)).setText(pwd);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.ac_login_btn).performClick();
        return login;
    }

    @Test
    public void goodPasswordStoresUserAndCloses() throws Exception {
        final LoginActivity login = fill("zhangsan", "Shihua@123456");
        // The test treats the activity finishing as the end of a successful login, and only after
        // that reads the stored user.
        StandInServer.waitFor(login::isFinishing);
        TokenData.DataBean user = SHApplication.getInstance().getUser_2();
        assertEquals("U1001", user.getUser_id());
        assertFalse(user.getToken().isEmpty());
        assertEquals("zhangsan", login.getSharedPreferences("userinfo", Context.MODE_PRIVATE).getString("uname", null));
    }

    @Test
    public void wrongPasswordsShowServerMessageThenCaptchaIsRequired() throws Exception {
        LoginActivity login = null;
        // Each attempt uses a new activity, so the failure count that shows the captcha row after
        // three tries must outlive a single screen. Each round waits for the login button to
        // become clickable again before it reads the server's toast.
        for (int i = 0; i < 3; i++) {
            login = fill("lisi", "Wrong@1234567");
            final LoginActivity current = login;
            StandInServer.waitFor(() -> current.findViewById(R.id.ac_login_btn).isClickable());
            assertEquals("用户名或密码错误", ShadowToast.getTextOfLatestToast());
        }
        assertEquals(View.VISIBLE, login.findViewById(R.id.ac_login_vcode_ll).getVisibility());
        int logged = StandInServer.logLines();
        ((EditText) login.findViewById(R.id.ac_login_et_code)).setText("????");
        login.findViewById(R.id.ac_login_btn).performClick();
        assertEquals("您的验证码有误", ShadowToast.getTextOfLatestToast());
        assertEquals(logged, StandInServer.logLines());
        assertFalse(login.isFinishing());
        assertNull(SHApplication.getInstance().getUser_2());
    }

    @Test
    public void errorCountAppliesTheServersPasswordLengthRule() throws Exception {
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        EditText user = login.findViewById(R.id.ac_login_et_user);
        EditText pwd = login.findViewById(R.id.ac_login_et_pwd);
        // A pwd_count request is expected once focus moves from the user field to the password
        // field. Waiting for a new one, then sleeping and idling the main looper, lets its reply
        // set the minimum length before the short password is tried.
        int asked = StandInServer.requests("pwd_count").size();
        user.requestFocus();
        user.setText("zhangsan");
        pwd.requestFocus();
        StandInServer.waitFor(() -> StandInServer.requests("pwd_count").size() > asked);
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        int logged = StandInServer.logLines();
        // This password has eleven characters, so with the rule in place it must be refused with
        // the length error and no request.
        pwd.setText("Short@12345");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.ac_login_btn).performClick();
        assertEquals("密码长度最低12位", pwd.getError().toString());
        assertEquals(logged, StandInServer.logLines());
    }

    @Test
    public void emptyFieldsAreRefusedBeforeAnyRequest() throws Exception {
        int logged = StandInServer.logLines();
        LoginActivity login = fill("", "Shihua@123456");
        assertEquals("请输入用户名", ((EditText) login.findViewById(R.id.ac_login_et_user)).getError().toString());
        login = fill("zhangsan", "");
        assertEquals("密码不能为空", ((EditText) login.findViewById(R.id.ac_login_et_pwd)).getError().toString());
        assertEquals(logged, StandInServer.logLines());
        assertTrue(!login.isFinishing() && SHApplication.getInstance().getUser_2() == null);
    }
}
