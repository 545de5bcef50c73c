/*
 * Robolectric tests of the personal-car screens that run against StandInServer and read the toasts
 * and requests it records. The first test walks the add form through its checks in order: no
 * driver, then no road transport photo, then a full save. Each refusal toast is read right after
 * the click, with no wait. The driver comes from answering the form's startActivityForResult by
 * hand: the driver screen is built from the form's intent, and its result intent is fed back. The
 * second test opens the form on a saved car and waits for its driver list.
 */
package com.ixbero.shihua.activity.pcenter.car;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.jiandang.JianDangTestSupport;
import com.ixbero.shihua.activity.pcenter.newcheliang.AddZiTiCarActivity1;
import com.ixbero.shihua.activity.wait.jiashiyuan.JiaShiYuanGuanLiActivity;
import com.ixbero.shihua.bean.JiChuCar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 车辆驾驶员: the screen opens from the menu and lists the stand-in's personal cars; its add button
 * opens the personal car form, which asks for a driver, then sends plate, options, cabins, driver
 * and road transport photo to add_jichu_car.
 */
@RunWith(RobolectricTestRunner.class)
public class CarGuanLianActivityTest {

    @Test
    public void listsAndAddsAPersonalCar() throws Exception {
        CarGuanLianActivity screen = (CarGuanLianActivity) DepotTestSupport.openFromMenu("车辆驾驶员");
        final RecyclerView cars = screen.findViewById(R.id.ac_shehuicar_rlv);
        // Waits until the list has rows; row 0 must show plate 云A12345.
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(cars));
        assertEquals("云A12345", ((TextView) cars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_gl_car_chepai)).getText().toString());

        screen.findViewById(R.id.ac_car_guanlian_tianjia).performClick();
        // The add button must start the personal car form.
        AddZiTiCarActivity1 form = (AddZiTiCarActivity1) DepotTestSupport.next(screen);
        form.findViewById(R.id.ac_add_car_ok).performClick();
        // Read at once without a wait, so the driver check must happen on the click itself.
        assertEquals("必须关联驾驶员", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.ac_addcar_gl).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        JiaShiYuanGuanLiActivity drivers = Robolectric.buildActivity(JiaShiYuanGuanLiActivity.class, pick.intent).setup().get();
        DepotTestSupport.tapWhenLoaded(drivers.findViewById(R.id.ac_jiashiyuanguanli_rlv), 0);
        // The result code is given as RESULT_OK rather than read from the driver screen; only the
        // driver screen's result intent is passed on.
        shadowOf(form).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(drivers).getResultIntent());

        ((EditText) form.findViewById(R.id.ac_add_car_cph)).setText("云A54321");
        // In each of the five option views, row 0 is tapped once that view has loaded.
        for (int options : new int[]{R.id.ac_addcar_sxz, R.id.ac_addcar_db, R.id.ac_addcar_yunshujiezhi, R.id.ac_addcar_sc, R.id.ac_addcar_ds}) {
            DepotTestSupport.tapWhenLoaded(form.findViewById(options), 0);
        }
        ((EditText) form.findViewById(R.id.cw1_sl)).setText("10");
        ((EditText) form.findViewById(R.id.ac_add_car_dunshu)).setText("10");
        ((EditText) form.findViewById(R.id.ac_add_car_yehumingcheng)).setText("王建国");
        form.findViewById(R.id.ac_add_car_ok).performClick();
        // With everything else filled in, the form still refuses to save without the road
        // transport photo.
        assertEquals("请提交道路运输证", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.ac_use_fk_add0).performClick();
        JianDangTestSupport.pickPhoto();
        form.findViewById(R.id.ac_add_car_ok).performClick();
        // The request is read only after the form finishes.
        StandInServer.waitFor(form::isFinishing);
        String sent = DepotTestSupport.lastRequest("add_jichu_car");
        // The request must carry the new plate, the driver's identity number and
        // road_transport_img.
        assertTrue(sent, sent.contains("云A54321") && sent.contains("530102198001011234") && sent.contains("road_transport_img"));
        assertEquals("车辆添加成功", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void opensASavedPersonalCarWithItsDrivers() throws Exception {
        DepotTestSupport.logIn();
        JiChuCar car = new JiChuCar();
        car.setPlate_number("云A12345");
        // A car extra together with belong_flag "3" opens the form on a saved car.
        Intent open = new Intent().putExtra("car", car).putExtra("belong_flag", "3");
        AddZiTiCarActivity1 form = Robolectric.buildActivity(AddZiTiCarActivity1.class, open).setup().get();
        ListView drivers = form.findViewById(R.id.ac_guanlianjiashiyuan_lv);
        StandInServer.waitFor(() -> drivers.getAdapter().getCount() > 1);
        // The plate field must show the saved car's plate once the driver list holds more than one
        // row.
        assertEquals("云A12345", ((EditText) form.findViewById(R.id.ac_add_car_cph)).getText().toString());
    }
}
