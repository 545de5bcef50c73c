/*
 * Checks the edit path for a driver. An AddCarAdapter row's edit view starts IdCardEditActivity
 * with that driver's data, and confirming a changed phone sends one more bc_jsy request. A plain
 * Activity hosts a ListView so the adapter has a parent for its row. The Intent that host starts
 * is then used to build the edit screen. StandInServer.requests is counted before and after the
 * save, so the check holds however many bc_jsy calls ran earlier.
 */
package com.ixbero.shihua.activity.wait.jiashiyuan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.adapter.AddCarAdapter;
import com.ixbero.shihua.bean.JiaShiYuan;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** 编辑驾驶员: a car's driver row opens the driver, and the changed phone is saved as a change (type 1). */
@RunWith(RobolectricTestRunner.class)
public class IdCardEditActivityTest {

    @Test
    public void driverRowOpensEditAndSavesTheChange() throws Exception {
        // StandInServer.start is called inside the test because this class has no setup method.
        StandInServer.start();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        JiaShiYuan driver = new JiaShiYuan();
        driver.setDriver_id("110101199003074514");
        driver.setDriver_name("王师傅");
        driver.setDriver_phone("13800138000");
        driver.setDriver_default("1");
        ListView list = new ListView(host);
        // The list holds a single driver, so row 0 is that driver.
        AddCarAdapter adapter = new AddCarAdapter(host, new ArrayList<>(Arrays.asList(driver)), R.layout.item_addcar);
        list.setAdapter(adapter);
        adapter.getView(0, null, list).findViewById(R.id.item_jieshiyuanguanli_edit).performClick();

        Intent open = shadowOf(host).getNextStartedActivity();
        IdCardEditActivity edit = Robolectric.buildActivity(IdCardEditActivity.class, open).setup().get();
        // The name is an EditText while the ID is a TextView, so only name and phone can be
        // changed on this screen.
        assertEquals("王师傅", ((EditText) edit.findViewById(R.id.ac_idcard_detail_name)).getText().toString());
        assertEquals("110101199003074514", ((TextView) edit.findViewById(R.id.ac_idcard_detail_id)).getText().toString());
        ((EditText) edit.findViewById(R.id.ac_idcard_detail_phone)).setText("13900139000");
        // The count is taken just before the click, so the difference isolates this one save.
        final int before = StandInServer.requests("bc_jsy").size();
        edit.findViewById(R.id.ac_idcard_detail_ok).performClick();

        StandInServer.waitFor(() -> edit.isFinishing());
        List<String> saved = StandInServer.requests("bc_jsy");
        String request = saved.get(saved.size() - 1);
        assertEquals(before + 1, saved.size());
        // The recorded request text is matched with a space after the colon, so the type check
        // depends on that spacing. A type of "1" marks this save as a change rather than an
        // addition.
        assertTrue(request.contains("\"type\": \"1\""));
        assertTrue(request.contains("13900139000"));
    }
}
