/*
 * Checks the address pick round trip. The new-address form's region row starts DiZhiSelectActivity
 * for a result. A location fix is then passed straight to its onLocationChanged, with no real
 * location source. Confirming returns RESULT_OK with the coordinates as strings, and that result,
 * handed back to the form, must fill its address text.
 */
package com.ixbero.shihua.activity.pcenter.gouyou.ditu;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.setting.AddNewAdrActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

/** 选择地址: the located address goes back to the new-address form with its coordinates. */
@RunWith(RobolectricTestRunner.class)
public class DiZhiSelectActivityTest {

    @Test
    public void locatedAddressFillsTheAddressForm() {
        Intent add = new Intent().putExtra("customer_id", "C1001");
        AddNewAdrActivity form = Robolectric.buildActivity(AddNewAdrActivity.class, add).setup().get();
        form.findViewById(R.id.ac_add_new_adr_diqu_rl).performClick();
        // The recorded request intent is reused in receiveResult so Robolectric can match the
        // result to the request code the form used.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();

        DiZhiSelectActivity select = Robolectric.buildActivity(DiZhiSelectActivity.class, pick.intent).setup().get();
        AMapLocation here = new AMapLocation("gps");
        here.setLatitude(39.9);
        here.setLongitude(116.4);
        here.setAddress("北京市东城区东长安街1号");
        // Calling the listener by hand stands in for a location update, so the coordinates and
        // address set above are all the screen knows.
        select.onLocationChanged(here);
        select.findViewById(R.id.ac_dizhi_select_ok).performClick();

        Intent result = shadowOf(select).getResultIntent();
        assertEquals(Activity.RESULT_OK, shadowOf(select).getResultCode());
        // jingdu carries the longitude 116.4 and weidu the latitude 39.9, each as text.
        assertEquals("116.4", result.getStringExtra("jingdu"));
        assertEquals("39.9", result.getStringExtra("weidu"));
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, result);
        assertEquals("北京市东城区东长安街1号", ((TextView) form.findViewById(R.id.ac_add_new_adr_diqu)).getText().toString());
    }
}
