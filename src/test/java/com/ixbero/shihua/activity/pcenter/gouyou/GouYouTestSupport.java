package com.ixbero.shihua.activity.pcenter.gouyou;

import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.helper.LoginActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.utils.SP;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * Shared steps of the purchase tests: log in as the stand-in user zhangsan through the login
 * screen, pick an entry of the latest list dialog, tap a list row.
 */
public final class GouYouTestSupport {

    private GouYouTestSupport() {
    }

    /** Logs in as zhangsan, who has seen the first-login guide already. */
    public static void logIn() throws Exception {
        StandInServer.start();
        SP.initSP(RuntimeEnvironment.getApplication());
        SP.write("isGuide", true);
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) login.findViewById(R.id.ac_login_et_user)).setText("zhangsan");
        ((EditText) login.findViewById(R.id.ac_login_et_pwd)).setText("Shihua@123456");
        ((CheckBox) login.findViewById(R.id.checkbox)).setChecked(true);
        login.findViewById(R.id.ac_login_btn).performClick();
        StandInServer.waitFor(() -> SHApplication.getInstance().getUser_2() != null);
    }

    public static void pick(int which) {
        ((AlertDialog) ShadowDialog.getLatestDialog()).getListView().performItemClick(null, which, which);
    }

    public static boolean hasRows(RecyclerView list) {
        list.measure(0, 0);
        list.layout(0, 0, 1080, 1920);
        return list.getAdapter() != null && list.getAdapter().getItemCount() > 0 && list.findViewHolderForAdapterPosition(0) != null;
    }

    public static void tapRow(RecyclerView list, int position) {
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
    }
}
