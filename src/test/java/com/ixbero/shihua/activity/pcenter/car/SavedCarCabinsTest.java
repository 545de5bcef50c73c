/*
 * Robolectric test that opens each of two car forms on the same saved car and saves it with only
 * the loading mode picked. For each form it records how many save_base_tanker requests
 * StandInServer already holds, taps row 0 of the loading mode and saves. It then reads the first
 * request after that count. The check is that the compartment quantities set on the car,
 * petrol_cap_1 10 and diesel_cap_2 8, reach the request.
 */
package com.ixbero.shihua.activity.pcenter.car;

import android.app.Activity;
import android.content.Intent;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.bean.JiChuCar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertTrue;

/**
 * 增加自提车辆 and 增加配送车辆 opened on a saved car: saved as it stands (only the loading mode
 * picked), the car keeps its compartment quantities.
 */
@RunWith(RobolectricTestRunner.class)
public class SavedCarCabinsTest {

    @Test
    public void savingAnEditedCarKeepsItsCabins() throws Exception {
        DepotTestSupport.logIn();
        JiChuCar car = new JiChuCar();
        car.setPlate_number("云A12345");
        car.setHas_pump("1");
        car.setCabin_count("2");
        car.setTanker_type("20");
        car.setPetrol_cap_1("10");
        car.setDiesel_cap_2("8");
        // Both forms run the same steps with the same car object.
        for (Class<? extends Activity> form : Arrays.asList(AddZiTiCarActivity.class, AddPeiSongCarActivity.class)) {
            Intent open = new Intent().putExtra("car", car).putExtra("belong_flag", "3");
            final Activity screen = Robolectric.buildActivity(form, open).setup().get();
            // Counted before saving, so get(before) below reads the request made by this form's
            // save.
            final int before = StandInServer.requests("public/v2/save_base_tanker").size();
            // Waits until the loading mode view exists before tapping its row 0.
            StandInServer.waitFor(() -> screen.findViewById(R.id.ac_addcar_sxz) != null);
            DepotTestSupport.tapWhenLoaded(screen.findViewById(R.id.ac_addcar_sxz), 0);
            screen.findViewById(R.id.ac_add_car_ok).performClick();
            StandInServer.waitFor(() -> StandInServer.requests("public/v2/save_base_tanker").size() > before);
            // The tanker fields arrive as escaped JSON inside the request, so each \" becomes a
            // single quote: \"petrol_cap_1\":\"10\" turns into 'petrol_cap_1':'10'.
            String sent = StandInServer.requests("public/v2/save_base_tanker").get(before).replace("\\\"", "'");
            assertTrue(sent, sent.contains("'petrol_cap_1':'10'") && sent.contains("'diesel_cap_2':'8'"));
        }
    }
}
