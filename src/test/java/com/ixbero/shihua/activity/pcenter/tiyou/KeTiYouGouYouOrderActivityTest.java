/*
 * Robolectric tests for social-vehicle pickup orders. The first test starts the order list from an
 * intent of flags, taps the first order, and builds the delivery form from the very intent the
 * list started. It then checks the vehicle and depot the form loads, that a missing quantity is
 * refused, and that a complete form sends one takeoil request and opens NewTiYouOKActivity. The
 * second test opens the form directly. After picking another carrier, the form must demand a
 * vehicle again and send nothing.
 */
package com.ixbero.shihua.activity.pcenter.tiyou;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 提油, social vehicle delivery: the order list opens the delivery form, the form carries the
 * order's vehicle, an empty quantity is refused, and the order goes to takeoil.
 */
@RunWith(RobolectricTestRunner.class)
public class KeTiYouGouYouOrderActivityTest {

    @Test
    public void ordersPickupForListedOrder() throws Exception {
        GouYouTestSupport.logIn();
        // These extras select the list's mode; "shorys" is an int while the others are strings or
        // a boolean.
        Intent start = new Intent().putExtra("shorys", 1).putExtra("yporlp", "2").putExtra("shehuiziti", false)
                .putExtra("delivery_type", "1").putExtra("zitiflag", "2").putExtra("tiyou_type", "1");
        KeTiYouGouYouOrderActivity list = Robolectric.buildActivity(KeTiYouGouYouOrderActivity.class, start).setup().get();
        final RecyclerView rows = list.findViewById(R.id.ac_gouyou_refresh_recyclerView);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows));
        GouYouTestSupport.tapRow(rows, 0);
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(ShehuiCarLPActivity.class.getName(), next.getComponent().getClassName());

        // The form is built from the list's started intent, so it receives exactly the extras the
        // list passed.
        final ShehuiCarLPActivity form = Robolectric.buildActivity(ShehuiCarLPActivity.class, next).setup().get();
        final TextView plate = form.findViewById(R.id.ac_shehuicar_chepai);
        // The plate arrives asynchronously; the depot check that follows assumes it is filled by
        // then.
        StandInServer.waitFor(() -> "冀J·A3721".equals(plate.getText().toString()));
        assertEquals("天津南疆油库", ((TextView) form.findViewById(R.id.ac_shehuicar_tiyouyk)).getText().toString());

        form.findViewById(R.id.ac_shehuicar_btn).performClick();
        // Submitting before a quantity is entered is refused.
        assertEquals("提油量必须大于0", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.ac_shehuicar_tiyouliang)).setText("15");
        // With 15 entered, the vehicle type shows 20吨罐车.
        assertEquals("20吨罐车", ((TextView) form.findViewById(R.id.ac_shehuicar_car_type)).getText().toString());
        ((TextView) form.findViewById(R.id.ac_shehuicar_songdadate)).setText("2099-1-5");
        ((TextView) form.findViewById(R.id.ac_shehuicar_songdatime)).setText("09:00");
        // Date and time are set directly on their text views rather than through pickers; a year
        // of 2099 keeps the date in the future. Counting before the click makes index before this
        // submission.
        final int before = StandInServer.requests("takeoil").size();
        form.findViewById(R.id.ac_shehuicar_btn).performClick();
        StandInServer.waitFor(form::isFinishing);
        String sent = StandInServer.requests("takeoil").get(before);
        // The body must hold the order, the plate, and the date and time joined by one space,
        // "2099-1-5 09:00".
        assertTrue(sent, sent.contains("FY20261201001") && sent.contains("冀J·A3721") && sent.contains("2099-1-5 09:00"));
        // After sending, the form finishes and starts the success screen.
        assertEquals(NewTiYouOKActivity.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void anotherCarrierNeedsAnotherVehicle() throws Exception {
        GouYouTestSupport.logIn();
        // The order id comes in as "tiyou_order", so the form opens without the list.
        Intent start = new Intent().putExtra("tiyou_order", "FY20261201001").putExtra("shehuiziti", false)
                .putExtra("yporlp", "1").putExtra("order_id", "1").putExtra("delivery_type", "1");
        ShehuiCarLPActivity form = Robolectric.buildActivity(ShehuiCarLPActivity.class, start).setup().get();
        final TextView plate = form.findViewById(R.id.ac_shehuicar_chepai);
        StandInServer.waitFor(() -> "冀J·A3721".equals(plate.getText().toString()));
        form.findViewById(R.id.ac_shehuicar_thcys_rl).performClick();
        // The second carrier in the picker is chosen.
        GouYouTestSupport.pick(1);
        assertEquals("津运物流有限公司", ((TextView) form.findViewById(R.id.ac_shehuicar_thcys)).getText().toString());

        ((EditText) form.findViewById(R.id.ac_shehuicar_tiyouliang)).setText("15");
        ((TextView) form.findViewById(R.id.ac_shehuicar_songdadate)).setText("2099-1-5");
        ((TextView) form.findViewById(R.id.ac_shehuicar_songdatime)).setText("09:00");
        // The plate loaded for the first carrier does not count for the new one, so submitting
        // must stop at the vehicle prompt.
        final int before = StandInServer.requests("takeoil").size();
        form.findViewById(R.id.ac_shehuicar_btn).performClick();
        assertEquals("请选择车辆", ShadowToast.getTextOfLatestToast());
        // An unchanged count proves no takeoil request was sent.
        assertEquals(before, StandInServer.requests("takeoil").size());
    }
}
