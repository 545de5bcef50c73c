package com.ixbero.shihua.activity.pcenter;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.shenpi.ApprovalTestSupport;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Steps of the funds, fuel card, station, discount and bank tests: open an approval from the first
 * row of its to-do list, read what a tab page shows once its data came, pick from list and date
 * dialogs.
 */
public final class ApprovalSteps {

    private ApprovalSteps() {
    }

    /** Logs in as zhangsan, opens the to-do list and taps its first row; returns the screen it starts. */
    public static FragmentActivity fromList(Class<? extends Activity> list) throws Exception {
        DepotTestSupport.logIn();
        Activity screen = Robolectric.buildActivity(list).setup().get();
        DepotTestSupport.tapWhenLoaded(screen.findViewById(R.id.ac_gysh_rlv), 0);
        return (FragmentActivity) DepotTestSupport.next(screen);
    }

    /** The text of view id on tab page index (a fragment of type), once it is filled. */
    public static String text(FragmentActivity activity, int index, Class<? extends Fragment> type, final int id) throws Exception {
        final View page = ApprovalTestSupport.page(activity, R.id.ac_daibanshenhe_cvp, index, type);
        final TextView[] view = new TextView[1];
        StandInServer.waitFor(() -> (view[0] = page.findViewById(id)) != null && view[0].length() > 0);
        return view[0].getText().toString();
    }

    /** Taps a choice row until its list dialog has entries (they come from the server), then picks one. */
    public static void choose(final View row, int which) throws Exception {
        StandInServer.waitFor(() -> {
            row.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
            boolean loaded = dialog.getListView().getCount() > 0;
            if (!loaded) dialog.dismiss();
            return loaded;
        });
        GouYouTestSupport.pick(which);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Confirms the date dialog a row opens (today). */
    public static void today(View row) {
        row.performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The last logged request of a path. */
    public static String sent(String path) throws Exception {
        return DepotTestSupport.lastRequest(path);
    }
}
