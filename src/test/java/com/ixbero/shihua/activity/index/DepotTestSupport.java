package com.ixbero.shihua.activity.index;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.adapter.FenLeiAdapter;
import com.ixbero.shihua.bean.Icon1;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps shared by the depot tests: log in as zhangsan, open a menu entry of the "更多" grid, follow
 * the screen an activity starts, wait for list rows, draw a signature.
 */
public final class DepotTestSupport {

    private DepotTestSupport() {
    }

    /** Grants the permissions the screens ask for, then logs in as zhangsan. */
    public static void logIn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE);
        GouYouTestSupport.logIn();
        started();
    }

    /** Logs in, opens "更多" and taps the icon named pageName; returns the screen it started. */
    public static Activity openFromMenu(String pageName) throws Exception {
        logIn();
        MoreActivity more = Robolectric.buildActivity(MoreActivity.class).setup().get();
        final RecyclerView grid = more.findViewById(R.id.fg_index_recyclerview_hot);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(grid));
        tapEntry(grid, pageName);
        return next(more);
    }

    /** Taps the entry named pageName in a menu grid that FenLeiAdapter fills. */
    public static void tapEntry(RecyclerView grid, String pageName) {
        List<Icon1.DataBean> icons = ((FenLeiAdapter) grid.getAdapter()).getDatas();
        for (int i = 0; i < icons.size(); i++) {
            if (pageName.equals(icons.get(i).getPage_name())) {
                grid.scrollToPosition(i);
                GouYouTestSupport.hasRows(grid);
                GouYouTestSupport.tapRow(grid, i);
                return;
            }
        }
        throw new AssertionError("no menu entry " + pageName);
    }

    /** Takes every start asked for so far and returns the last screen among them (null for none). */
    public static Intent started() {
        Intent last = null;
        for (Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity(); i != null;
                i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) {
            last = i.getComponent() != null ? i : last;
        }
        return last;
    }

    /** Waits until a screen is started (by from) and returns it. */
    public static Intent nextIntent(Activity from) throws Exception {
        final Intent[] found = new Intent[1];
        StandInServer.waitFor(() -> (found[0] = started()) != null);
        return found[0];
    }

    /** Starts the screen that from started last (waiting for it when a request comes first). */
    public static Activity next(final Activity from) throws Exception {
        Intent intent = nextIntent(from);
        @SuppressWarnings("unchecked")
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Waits until the list shows rows, then taps the given one. */
    public static void tapWhenLoaded(final RecyclerView list, int position) throws Exception {
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(list));
        GouYouTestSupport.tapRow(list, position);
    }

    /** The last logged request of a path ("" for none). */
    public static String lastRequest(String path) throws Exception {
        List<String> lines = StandInServer.requests(path);
        return lines.isEmpty() ? "" : lines.get(lines.size() - 1);
    }

    /** Draws a stroke of 40 moves across the signature pad. */
    public static void sign(View pad) {
        long t = SystemClock.uptimeMillis();
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 5, 5, 0));
        for (int i = 1; i <= 40; i++) {
            pad.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, 5 + i * 3, 5 + i, 0));
        }
        pad.dispatchTouchEvent(MotionEvent.obtain(t, t + 41, MotionEvent.ACTION_UP, 125, 45, 0));
    }
}
