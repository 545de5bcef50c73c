package com.ixbero.shihua.activity.pcenter.shenpi;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.ixbero.shihua.StandInServer;

/**
 * Shared step of the approval tests: bring a page of a tabbed approval screen into being and
 * wait until its view exists.
 */
public final class ApprovalTestSupport {

    private ApprovalTestSupport() {
    }

    public static View page(final FragmentActivity activity, int pagerId, int index, final Class<? extends Fragment> type) throws Exception {
        final ViewPager pager = activity.findViewById(pagerId);
        StandInServer.waitFor(() -> pager.getAdapter() != null);
        pager.setCurrentItem(index, false);
        final View[] view = new View[1];
        StandInServer.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (type.isInstance(f) && f.getView() != null) view[0] = f.getView();
            }
            return view[0] != null;
        });
        return view[0];
    }
}
