/*
 * Opens TuijianrenChaXunActivity with a typed name and checks the round trip: the name goes out as
 * referee_name in a referee_list request, the rows load, and tapping the first one finishes the
 * activity with RESULT_OK and a TuiJianRen extra holding that row's id and name.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.bean.TuiJianRen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picking a referee: the typed name is looked up, the rows come from the stand-in and the tapped
 * referee goes back to the order form.
 */
@RunWith(RobolectricTestRunner.class)
public class TuijianrenChaXunActivityTest {

    @Test
    public void returnsTheTappedReferee() throws Exception {
        GouYouTestSupport.logIn();
        // Index of the referee_list request this activity will send.
        final int before = StandInServer.requests("referee_list").size();
        // The tuijianren extra carries the typed name that the lookup uses.
        Intent start = new Intent().putExtra("tuijianren", "王");
        TuijianrenChaXunActivity activity = Robolectric.buildActivity(TuijianrenChaXunActivity.class, start).setup().get();
        final RecyclerView list = activity.findViewById(R.id.ac_select_user_rlv);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(list));
        assertTrue(StandInServer.requests("referee_list").get(before).contains("\"referee_name\": \"王\""));

        GouYouTestSupport.tapRow(list, 0);
        // A row tap alone both sets the result and finishes, with no confirm step.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result carries the picked TuiJianRen under the same tuijianren key that brought the
        // name in.
        TuiJianRen picked = (TuiJianRen) shadowOf(activity).getResultIntent().getSerializableExtra("tuijianren");
        assertEquals("R1", picked.getReferee_id());
        assertEquals("王推荐", picked.getReferee_name());
    }
}
