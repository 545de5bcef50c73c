/*
 * Drives the launch sequence under Robolectric. MyqqStartActivity shows an agreement dialog, and
 * agreeing leads to PagerActivity. The button on the pager's last page leads to MainActivity,
 * which finishes into IndexActivity. Each step builds the next activity from the Intent the
 * previous one started, so the test follows the same intents the app sends. A second test checks
 * that the dialog's link opens YinSiXieYiActivity and that cancel finishes without recording
 * agreement. A third shows that an already-agreed user on the current version goes straight to
 * MainActivity.
 */
package com.ixbero.shihua.activity.start;

import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.helper.MainActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.YinSiXieYiActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.utils.SP;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MyqqStartActivityTest {

    @BeforeClass
    public static void server() throws Exception {
        StandInServer.start();
    }


    @Test
    public void agreeGuideAndSplashReachHome() throws Exception {
        MyqqStartActivity start = Robolectric.buildActivity(MyqqStartActivity.class).setup().get();
        // The agreement dialog is the latest dialog once setup returns. Clicking its sure view
        // must set isAgreeXieYi and start the guide screen.
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.sure).performClick();
        assertTrue(SP.readBoolean("isAgreeXieYi"));
        Intent guide = shadowOf(start).getNextStartedActivity();
        assertEquals(PagerActivity.class.getName(), guide.getComponent().getClassName());

        // setCurrentItem(2) moves to the third page, where pager_go is clicked. Afterwards
        // lastVersion must equal the app's version, the same value the third test writes
        // beforehand to skip the guide.
        PagerActivity pager = Robolectric.buildActivity(PagerActivity.class, guide).setup().get();
        ((ViewPager) pager.findViewById(R.id.pager)).setCurrentItem(2);
        pager.findViewById(R.id.pager_go).performClick();
        assertEquals(SHApplication.getInstance().getVersion(), SP.readString("lastVersion"));
        Intent splash = shadowOf(pager).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), splash.getComponent().getClassName());

        final MainActivity main = Robolectric.buildActivity(MainActivity.class, splash).setup().get();
        // Each check of the condition advances the main looper by 500 ms of virtual time. This
        // lets MainActivity's timed work run until it finishes and starts IndexActivity.
        StandInServer.waitFor(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            return main.isFinishing();
        });
        Intent home = shadowOf(main).getNextStartedActivity();
        assertEquals(IndexActivity.class.getName(), home.getComponent().getClassName());
        IndexActivity index = Robolectric.buildActivity(IndexActivity.class, home).setup().get();
        // A non-null homeFragment shows that IndexActivity built its home page during setup.
        assertNotNull(index.homeFragment);
    }

    @Test
    public void privacyLinkOpensAndCancelClosesWithoutAgreeing() {
        MyqqStartActivity start = Robolectric.buildActivity(MyqqStartActivity.class).setup().get();
        // Clicking xieyi opens YinSiXieYiActivity, and the same latest-dialog lookup still finds
        // the cancel view afterwards.
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.xieyi).performClick();
        assertEquals(YinSiXieYiActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());

        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.cancel).performClick();
        assertTrue(start.isFinishing());
        // After cancel nothing else is queued and isAgreeXieYi reads false, so declining leaves
        // the first-run path in place for the next launch.
        assertNull(shadowOf(start).getNextStartedActivity());
        assertFalse(SP.readBoolean("isAgreeXieYi"));
    }

    @Test
    public void agreedAndSameVersionSkipsGuide() {
        // SP.initSP is called on the application first, because these writes happen before any
        // activity is built.
        SP.initSP(SHApplication.getInstance());
        SP.write("isAgreeXieYi", true);
        SP.write("lastVersion", SHApplication.getInstance().getVersion());
        // With both values written beforehand, setup alone starts MainActivity and finishes the
        // start screen, with no dialog click and no guide.
        MyqqStartActivity start = Robolectric.buildActivity(MyqqStartActivity.class).setup().get();
        assertEquals(MainActivity.class.getName(),
                shadowOf(start).getNextStartedActivity().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }
}
