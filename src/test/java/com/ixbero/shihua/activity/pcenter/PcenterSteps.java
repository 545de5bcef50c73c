package com.ixbero.shihua.activity.pcenter;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.robolectric.Shadows.shadowOf;

/** Steps of the personal-centre tests: open a screen, type, read, answer a screen opened for a result, wait for a message. */
public final class PcenterSteps {

    private PcenterSteps() {
    }

    public static <T extends Activity> T open(Class<T> type, Intent intent) {
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    public static void type(Activity screen, int id, String text) {
        ((EditText) screen.findViewById(id)).setText(text);
    }

    public static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Waits until the latest message shown is the given one. */
    public static void toast(final String message) throws Exception {
        StandInServer.waitFor(() -> message.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Waits until the list shows rows and returns how many it holds. */
    public static int rows(final RecyclerView list) throws Exception {
        StandInServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() > 0);
        return list.getAdapter().getItemCount();
    }

    /** Opens the screen that from asked for a result, lets act work on it, then hands its result back. */
    public static <T extends Activity> T answer(Activity from, Class<T> type, Step<T> act) throws Exception {
        Intent asked = shadowOf(from).getNextStartedActivityForResult().intent;
        T to = open(type, asked);
        act.on(to);
        shadowOf(from).receiveResult(asked, shadowOf(to).getResultCode(), shadowOf(to).getResultIntent());
        return to;
    }

    /** The parameters of the last request of a path. */
    public static String sent(String path) throws Exception {
        return DepotTestSupport.lastRequest(path);
    }

    public interface Step<T> {
        void on(T screen) throws Exception;
    }
}
