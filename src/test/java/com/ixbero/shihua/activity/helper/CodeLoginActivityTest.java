/*
 * Runs a text-message login end to end against StandInServer. Tapping the code button makes the
 * activity request a code, and the test reads that code from the server's log. It types the code,
 * checks the agreement box and submits. The activity must then finish with CODE_LOGIN_SUCCESS, and
 * the logged-in user must be stored on SHApplication.
 */
package com.ixbero.shihua.activity.helper;

import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Command;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class CodeLoginActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }


    @Test
    public void textMessageCodeLogsIn() throws Exception {
        Intent intent = new Intent().putExtra("phone", "13800000001");
        final CodeLoginActivity login = Robolectric.buildActivity(CodeLoginActivity.class, intent).setup().get();
        // The log line count taken before the tap is a starting point for awaitCode, so the code
        // it returns is the one this tap produced and not one left by an earlier test.
        int logged = StandInServer.logLines();
        login.findViewById(R.id.getCode).performClick();
        String code = StandInServer.awaitCode("sms", logged);

        ((EditText) login.findViewById(R.id.ac_login_et_pwd)).setText(code);
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.ac_login_btn).performClick();
        StandInServer.waitFor(login::isFinishing);
        assertEquals(Command.CODE_LOGIN_SUCCESS, shadowOf(login).getResultCode());
        assertEquals("U1001", SHApplication.getInstance().getUser_2().getUser_id());
    }
}
