/*
 * Covers the 站发小额 delivery form and the customer address list it uses. The first test waits for
 * the buy_form reply to fill in the customer and checks that buy_order_type 11 was sent. It then
 * opens NewShouHuoAdrActivity with that customer's id, taps the second of two addresses and feeds
 * the result back to the form. The second test taps the edit, delete and default buttons inside
 * list rows with real touch events. Delete and default must each send their address id and the
 * customer, and each is followed by a reload of address_list.
 */
package com.ixbero.shihua.activity.pcenter.gouyou.yidanyiti;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.jiandang.JianDangTestSupport;
import com.ixbero.shihua.activity.pcenter.setting.AddNewAdrActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 站发小额: the station delivery form takes its only customer from the buy form, and the address
 * picked from that customer's addresses comes back into the form.
 */
@RunWith(RobolectricTestRunner.class)
public class NewJiaYouZhanPSActivityTest {

    @Test
    public void customerAndPickedAddressFillTheForm() throws Exception {
        GouYouTestSupport.logIn();
        // The count is taken before setup because the buy_form request goes out while the form is
        // being created.
        final int before = StandInServer.requests("buy_form").size();
        NewJiaYouZhanPSActivity form = Robolectric.buildActivity(NewJiaYouZhanPSActivity.class).setup().get();
        final TextView customer = form.findViewById(R.id.ac_ypjs_kehu);
        StandInServer.waitFor(() -> "华北物流有限公司".equals(customer.getText().toString()));
        assertTrue(StandInServer.requests("buy_form").get(before).contains("\"buy_order_type\": \"11\""));

        form.findViewById(R.id.ac_ypjs_select_address).performClick();
        Intent pickAddress = shadowOf(form).getNextStartedActivity();
        // The customer id forwarded here comes from the buy_form reply, so the list shows that
        // customer's addresses.
        assertEquals("C1001", pickAddress.getStringExtra("customer_id"));
        NewShouHuoAdrActivity addresses = Robolectric.buildActivity(NewShouHuoAdrActivity.class, pickAddress).setup().get();
        final ListView list = addresses.findViewById(R.id.ac_shouhuo_adr_listview);
        // The list is expected to hold exactly two addresses once loaded.
        StandInServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // Position 1 selects the second address; the screen sets its result at once, as the next
        // line checks.
        list.performItemClick(null, 1, 1);
        assertEquals(Activity.RESULT_OK, shadowOf(addresses).getResultCode());

        // The test hands the result back itself, because under Robolectric the form does not
        // receive it on its own.
        shadowOf(form).receiveResult(pickAddress, Activity.RESULT_OK, shadowOf(addresses).getResultIntent());
        // The picked address comes back as one joined string in the form's address field.
        assertEquals("北京市北京市海淀区中关村大街8号", ((TextView) form.findViewById(R.id.ac_ypjs_address)).getText().toString());
    }

    @Test
    public void rowEditDeleteAndDefaultWorkOnThisList() throws Exception {
        GouYouTestSupport.logIn();
        NewShouHuoAdrActivity addresses = Robolectric.buildActivity(NewShouHuoAdrActivity.class,
                new Intent().putExtra("customer_id", "C1001")).setup().get();
        final ListView list = addresses.findViewById(R.id.ac_shouhuo_adr_listview);
        StandInServer.waitFor(() -> list.getAdapter() != null && list.getAdapter().getCount() == 2);
        // touch sends real down and up events at the button's centre, so the button inside the row
        // gets the tap, not the list's item click.
        JianDangTestSupport.touch(list.getChildAt(1).findViewById(R.id.item_shouhuo_edit));
        Intent edit = shadowOf(addresses).getNextStartedActivity();
        assertEquals(AddNewAdrActivity.class.getName(), edit.getComponent().getClassName());
        assertEquals("C1001", edit.getStringExtra("customer_id"));

        final int reloads = StandInServer.requests("address_list").size();
        JianDangTestSupport.touch(list.getChildAt(1).findViewById(R.id.item_shouhuo_delete));
        // The wait on the address_list count marks that the delete reply came back and the list
        // reloaded; lastRequest then reads the delete body.
        StandInServer.waitFor(() -> StandInServer.requests("address_list").size() > reloads);
        String deleted = DepotTestSupport.lastRequest("delete_address");
        // Row 1 is the address with addr_id 2, sent together with the customer id.
        assertTrue(deleted, deleted.contains("\"addr_id\": \"2\"") && deleted.contains("C1001"));

        final int again = StandInServer.requests("address_list").size();
        // The reload rebuilds the rows, so the test waits for a child to exist again before it
        // touches one.
        StandInServer.waitFor(() -> list.getChildAt(0) != null);
        JianDangTestSupport.touch(list.getChildAt(0).findViewById(R.id.item_shouhuo_moren));
        StandInServer.waitFor(() -> StandInServer.requests("address_list").size() > again);
        String made = DepotTestSupport.lastRequest("default_address");
        // Row 0 is the address with addr_id 1, so making it the default must send that id and the
        // customer.
        assertTrue(made, made.contains("\"addr_id\": \"1\"") && made.contains("C1001"));
    }
}
