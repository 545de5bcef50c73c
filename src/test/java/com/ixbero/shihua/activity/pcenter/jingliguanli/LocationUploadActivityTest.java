/*
 * Covers two ways into the visit form: through the 定位上传 menu screen, and by building
 * NewLocationUpload1Activity directly from an intent that carries the place. The first test
 * reaches the records tab and the locate tab with ManagerTestSupport.fragment and feeds a
 * hand-made AMapLocation to the locate fragment. It follows the started form with
 * DepotTestSupport.next and answers its three choosers with GouYouTestSupport.pick. The second
 * test answers the same choosers with ApprovalSteps.choose. Both tests wait for the form to finish
 * and then read the last bf_customer request.
 */
package com.ixbero.shihua.activity.pcenter.jingliguanli;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.ApprovalSteps;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.fragment.pcenter.jingliguanli.LocationUploadFragment;
import com.ixbero.shihua.fragment.pcenter.jingliguanli.NewUploadJiLuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/**
 * 定位上传: a leave record offers no 修改; located, the visit form is filled from the stand-in's
 * choices and sent with the place.
 */
@RunWith(RobolectricTestRunner.class)
public class LocationUploadActivityTest {

    @Test
    public void uploadsAVisitAtThePlace() throws Exception {
        LocationUploadActivity screen = (LocationUploadActivity) DepotTestSupport.openFromMenu("定位上传");
        RecyclerView list = ManagerTestSupport.fragment(screen, NewUploadJiLuFragment.class).getView()
                .findViewById(R.id.ac_upload_jilu_recyclerView);
        // Rows are bound asynchronously, so view holders are only looked up once the list has
        // some.
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(list));
        assertEquals("月度用油计划", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.text_baifangmudi)).getText().toString());
        // isShown is false when the view is gone or invisible, or when a parent is hidden, so this
        // holds however the row hides its edit control.
        assertFalse(list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.text_is_edit).isShown());

        LocationUploadFragment locate = ManagerTestSupport.fragment(screen, LocationUploadFragment.class);
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(25.0214);
        here.setLongitude(102.7351);
        here.setAddress("云南省昆明市官渡区春城路88号");
        // Calling onLocationChanged directly gives the fragment a fix without a location client,
        // and the address set here is what the form must show.
        locate.onLocationChanged(here);
        locate.getView().findViewById(R.id.fg_location_upload_baifang).performClick();
        // The form is whatever activity the 拜访 tap started, and the location check below shows
        // that the fix was passed on to it.
        Activity form = DepotTestSupport.next(screen);
        assertEquals("云南省昆明市官渡区春城路88号", ((TextView) form.findViewById(R.id.ac_location_upload1_location)).getText().toString());
        form.findViewById(R.id.ac_location_upload1_tijiao).performClick();
        // Nothing has been chosen yet, so the first check to fail is the customer type.
        assertEquals("请选择客户类型", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.layout_qyxz_rl).performClick();
        GouYouTestSupport.pick(0);
        // The second visit-way row is picked, and the sent request must later carry visit_type 2.
        form.findViewById(R.id.layout_bffs_rl).performClick();
        GouYouTestSupport.pick(1);
        form.findViewById(R.id.ac_location_upload1_select1).performClick();
        GouYouTestSupport.pick(1);
        ((EditText) form.findViewById(R.id.ac_location_upload1_zhuyao)).setText("了解配送需求");
        ((EditText) form.findViewById(R.id.ac_location_upload1_jieguo)).setText("协调下周配送");
        form.findViewById(R.id.ac_location_upload1_tijiao).performClick();
        StandInServer.waitFor(form::isFinishing);
        assertEquals("拜访记录上传成功", ShadowToast.getTextOfLatestToast());
        String sent = DepotTestSupport.lastRequest("bf_customer");
        // The request body holds JSON that has been escaped once more, so keys and values appear
        // with backslash-escaped quotes; each Java literal here reads as a backslash followed by a
        // quote.
        assertTrue(sent, sent.contains("曲靖宏达物流") && sent.contains("了解配送需求") && sent.contains("102.7351")
                && sent.contains("\\\"visit_type\\\":\\\"2\\\""));
    }

    @Test
    public void sendsThePickedCustomersId() throws Exception {
        DepotTestSupport.logIn();
        Intent open = new Intent(RuntimeEnvironment.getApplication(), NewLocationUpload1Activity.class)
                .putExtra("location", "云南省昆明市官渡区春城路88号").putExtra("longitude", "102.7351").putExtra("latitude", "25.0214");
        NewLocationUpload1Activity form = Robolectric.buildActivity(NewLocationUpload1Activity.class, open).setup().get();
        // ApprovalSteps.choose is handed the row to tap and uses the same positions as the
        // menu-driven test, so both paths pick the same customer.
        ApprovalSteps.choose(form.findViewById(R.id.layout_qyxz_rl), 0);
        ApprovalSteps.choose(form.findViewById(R.id.layout_bffs_rl), 1);
        ApprovalSteps.choose(form.findViewById(R.id.ac_location_upload1_select1), 1);
        ((EditText) form.findViewById(R.id.ac_location_upload1_zhuyao)).setText("了解配送需求");
        ((EditText) form.findViewById(R.id.ac_location_upload1_jieguo)).setText("协调下周配送");
        form.findViewById(R.id.ac_location_upload1_tijiao).performClick();
        StandInServer.waitFor(form::isFinishing);
        String sent = DepotTestSupport.lastRequest("bf_customer");
        // Here the customer's id must go out under customer_id, alongside the customer's name.
        assertTrue(sent, sent.contains("曲靖宏达物流") && sent.contains("\\\"customer_id\\\":\\\"C2002\\\""));
    }
}
