/*
 * Runs the app under Robolectric from its launcher screen to the home screen and renders that
 * screen to a PNG file. After the first dialog is confirmed, a loop follows each Intent the
 * current screen starts, building the next activity from it, until IndexActivity appears or six
 * hops pass. If no user is stored by then, it logs in through LoginActivity and rebuilds the home
 * screen.
 */
package com.ixbero.shihua;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixbero.shihua.activity.helper.LoginActivity;
import com.ixbero.shihua.activity.start.MyqqStartActivity;
import com.ixbero.shihua.application.SHApplication;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The README's start command (mvn test -Dtest=LaunchApp): starts the stand-in server and the app
 * from its launcher, agrees, passes the guide and the splash, logs in as zhangsan, prints each
 * screen it reaches and saves the last one as target/screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchApp {
    static {
        // Runs when the class loads, so the server is up before any screen asks it for data.
        StandInServer.start();
    }

    @Test
    public void launch() throws Exception {
        Activity screen = Robolectric.buildActivity(MyqqStartActivity.class).setup().get();
        System.out.println("screen: " + screen.getClass().getSimpleName());
        ShadowDialog.getLatestDialog().findViewById(R.id.sure).performClick();
        // The cap of six stops the loop if the chain never reaches the home screen; the test then
        // carries on with the last screen built.
        for (int step = 0; step < 6 && !(screen instanceof com.ixbero.shihua.activity.index.IndexActivity); step++) {
            if (screen.findViewById(R.id.pager_go) != null) {
                screen.findViewById(R.id.pager_go).performClick();
            }
            final Activity current = screen;
            // Starts can follow a reply that arrives on another thread, so the looper is run until
            // one is queued; waitFor gives up with an AssertionError after 200 tries.
            StandInServer.waitFor(() -> shadowOf(current).peekNextStartedActivity() != null);
            Intent next = shadowOf(current).getNextStartedActivity();
            // The Intent is passed on so the new screen receives its extras.
            screen = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            System.out.println("screen: " + screen.getClass().getSimpleName());
        }
        if (SHApplication.getInstance().getUser_2() == null) {
            Activity home = screen;
            LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
            System.out.println("screen: LoginActivity, logging in as zhangsan");
            ((EditText) login.findViewById(R.id.ac_login_et_user)).setText("zhangsan");
            ((EditText) login.findViewById(R.id.ac_login_et_pwd)).setText("Shihua@123456");
            ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
            login.findViewById(R.id.ac_login_btn).performClick();
            StandInServer.waitFor(login::isFinishing);
            System.out.println("logged in as " + SHApplication.getInstance().getUser_2().getUser_id());
            // Rebuilt with its own Intent because the earlier instance was created before the
            // login.
            screen = Robolectric.buildActivity(home.getClass(), home.getIntent()).setup().get();
        }
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("reached: " + screen.getClass().getName());
        View root = screen.getWindow().getDecorView();
        // createBitmap rejects a zero width or height, so a view that was never laid out still
        // gets a 1 by 1 picture.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File png = new File("target/screen.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("picture: " + png.getAbsolutePath());
    }
}
