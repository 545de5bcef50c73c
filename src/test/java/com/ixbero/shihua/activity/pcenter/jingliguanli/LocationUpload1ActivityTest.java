/*
 * Drives LocationUpload1Activity directly, with the place passed in its extras. It checks the
 * missing-visitor toast first, then fills the form and reads back the bf_customer request.
 * DepotTestSupport supplies the login and the captured request, and GouYouTestSupport answers the
 * customer chooser. StandInServer.waitFor polls first until the screen's loading dialog closes and
 * later until the form finishes.
 */
package com.ixbero.shihua.activity.pcenter.jingliguanli;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 外勤拜访 (the older form, which no screen opens): the visitor is required; the customer picked
 * from 选择客户 and the typed visit are sent with the place.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationUpload1ActivityTest {

    @Test
    public void sendsTheVisitWithThePickedCustomer() throws Exception {
        DepotTestSupport.logIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), LocationUpload1Activity.class)
                .putExtra("location", "云南省昆明市官渡区春城路88号").putExtra("longitude", "102.7351").putExtra("latitude", "25.0214");
        LocationUpload1Activity form = Robolectric.buildActivity(LocationUpload1Activity.class, open).setup().get();
        // The latest dialog right after setup is the one the screen opened while loading, and the
        // first submit tap waits for it to close.
        Dialog loading = ShadowDialog.getLatestDialog();
        StandInServer.waitFor(() -> !loading.isShowing());
        form.findViewById(R.id.ac_location_upload1_tijiao).performClick();
        // Submitting with an empty visitor field must be refused with this toast, even though no
        // customer has been picked either.
        assertEquals("请填写拜访对象", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.ac_location_upload1_name)).setText("王经理");
        form.findViewById(R.id.ac_location_upload1_select).performClick();
        // Row 1 of the chooser is picked, and the label check ties that row to customer id C2002
        // in the sent request.
        GouYouTestSupport.pick(1);
        assertEquals("曲靖宏达物流", ((TextView) form.findViewById(R.id.ac_location_upload1_ltd)).getText().toString());
        ((EditText) form.findViewById(R.id.ac_location_upload1_zhuyao)).setText("了解配送需求");
        form.findViewById(R.id.ac_location_upload1_tijiao).performClick();
        // The form finishing marks a completed upload, so lastRequest is only read after it.
        StandInServer.waitFor(form::isFinishing);
        String sent = DepotTestSupport.lastRequest("bf_customer");
        // The request is matched by substring, so only the street part of the place is checked and
        // the customer is checked by its id.
        assertTrue(sent, sent.contains("王经理") && sent.contains("C2002") && sent.contains("了解配送需求") && sent.contains("春城路88号"));
    }
}
