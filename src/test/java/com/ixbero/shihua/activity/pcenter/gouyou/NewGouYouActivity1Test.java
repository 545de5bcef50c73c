/*
 * Runs the 在线下单 screen under Robolectric against StandInServer: each test logs in, builds
 * NewGouYouActivity1 and polls its fragment manager until the wanted tab's view exists and has its
 * data. The pickup test shows the oil-before-depot toast, picks oil and the second depot, and
 * leaves the quantity field to fetch the price; it then submits and checks both the v4/buy request
 * and the screen started next. The delivered test shows the address toast, then picks a customer
 * and a freight record through PcenterSteps.answer and checks the address and remark in the
 * request.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.PcenterSteps;
import com.ixbero.shihua.fragment.pcenter.gouyou.newgouyou.NewLPZTGouYouFragment1;
import com.ixbero.shihua.fragment.pcenter.gouyou.newgouyou.NewYPJSGouYouFragment1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 在线下单, two-ticket pickup tab: the buy form fills the only customer, oil and depot are picked,
 * the quantity fetches the price, the total is price × quantity, and the order goes to v4/buy with the
 * remark typed. Delivered tab: no address gives its toast; customer and freight record picked, the
 * order goes out with the record's address and the remark.
 */
@RunWith(RobolectricTestRunner.class)
public class NewGouYouActivity1Test {

    @Test
    public void placesPickupOrderAtServerPrice() throws Exception {
        GouYouTestSupport.logIn();
        final NewGouYouActivity1 activity = Robolectric.buildActivity(NewGouYouActivity1.class).setup().get();
        // A one-slot array lets the polling lambda hand the found view back out.
        final View[] page = new View[1];
        StandInServer.waitFor(() -> {
            // Fragments are looked up again on every poll, because the tab may not be attached on
            // the first check.
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof NewLPZTGouYouFragment1) page[0] = f.getView();
            }
            return page[0] != null && "华北物流有限公司".equals(((TextView) page[0].findViewById(R.id.ac_ypjs_kehu)).getText().toString());
        });
        View form = page[0];

        form.findViewById(R.id.ac_ypjs_youku_rl).performClick();
        // Opening the depot list before any oil is picked only shows this toast.
        assertEquals("请先选择油品", ShadowToast.getTextOfLatestToast());

        form.findViewById(R.id.ac_ypjs_youpin_rl).performClick();
        GouYouTestSupport.pick(0);
        form.findViewById(R.id.ac_ypjs_youku_rl).performClick();
        // Entry 1 is the second depot, so the picked text must change to its name.
        GouYouTestSupport.pick(1);
        assertEquals("二号油库", ((TextView) form.findViewById(R.id.ac_ypjs_youku)).getText().toString());

        EditText quantity = form.findViewById(R.id.ac_ypjs_goumai_num);
        quantity.setText("20");
        // The focus listener is called directly; leaving the quantity field is what asks for the
        // price.
        quantity.getOnFocusChangeListener().onFocusChange(quantity, false);
        final TextView total = form.findViewById(R.id.ac_ypjs_count_money);
        // The total is price times quantity: 7600 × 20 = 152000.
        StandInServer.waitFor(() -> "152000".equals(total.getText().toString()));
        assertEquals("7600", ((EditText) form.findViewById(R.id.ac_ypjs_jiage)).getText().toString());

        ((EditText) form.findViewById(R.id.ac_ypjs_beizhu)).setText("上午提货");
        final int before = StandInServer.requests("v4/buy").size();
        form.findViewById(R.id.ac_ypjs_btn).performClick();
        // Submitting also closes the screen, so the wait covers both the request and isFinishing.
        StandInServer.waitFor(() -> StandInServer.requests("v4/buy").size() > before && activity.isFinishing());
        String sent = StandInServer.requests("v4/buy").get(before);
        assertTrue(sent, sent.contains("C1001") && sent.contains("S2") && sent.contains("152000"));
        // No referee was picked, so referee_unit goes out empty.
        assertTrue(sent, sent.contains("\\\"remark\\\":\\\"上午提货\\\"") && sent.contains("\\\"referee_unit\\\":\\\"\\\""));
        Intent next = shadowOf(activity).getNextStartedActivity();
        // After the order the screen opens OneKeyTiYouActivity with the order_id from the buy
        // answer.
        assertEquals(OneKeyTiYouActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("GY202612170001", next.getStringExtra("order_id"));
    }

    @Test
    public void placesDeliveredOrderToPickedAddress() throws Exception {
        GouYouTestSupport.logIn();
        final NewGouYouActivity1 activity = Robolectric.buildActivity(NewGouYouActivity1.class).setup().get();
        final View[] page = new View[1];
        StandInServer.waitFor(() -> {
            for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof NewYPJSGouYouFragment1) page[0] = f.getView();
            }
            // The delivered tab counts as ready once a buy_form request has been sent.
            return page[0] != null && StandInServer.requests("buy_form").size() > 0;
        });
        View form = page[0];
        form.findViewById(R.id.ac_ypjs_select).performClick();
        PcenterSteps.answer(activity, NewCustomerActivity.class, customers -> {
            RecyclerView rows = customers.findViewById(R.id.ac_customer_rlv);
            StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows));
            GouYouTestSupport.tapRow(rows, 0);
        });
        ((EditText) form.findViewById(R.id.ac_ypjs_beizhu)).setText("下午送达");
        form.findViewById(R.id.ac_ypjs_btn).performClick();
        // Only the customer is set, so submitting is refused with the address toast and no
        // request.
        assertEquals("请选择配送地址", ShadowToast.getTextOfLatestToast());
        Thread.sleep(1000); // the submit button answers once a second

        form.findViewById(R.id.ac_ypjs_select_address).performClick();
        PcenterSteps.answer(activity, SelectYPJSYunFeiActivity.class, addresses -> {
            RecyclerView rows = addresses.findViewById(R.id.ac_ypjs_yunfei_rlv);
            StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows));
            GouYouTestSupport.tapRow(rows, 0);
        });
        // Picking the freight record also fills the carrier.
        assertEquals("顺达运输", ((TextView) form.findViewById(R.id.ac_ypjs_youpin_cys)).getText().toString());
        form.findViewById(R.id.ac_ypjs_youpin_rl).performClick();
        // The oil dialog is waited for before the pick, since pick reads whichever dialog is
        // latest.
        StandInServer.waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog && ShadowDialog.getLatestDialog().isShowing());
        GouYouTestSupport.pick(0);
        EditText quantity = form.findViewById(R.id.ac_ypjs_goumai_num);
        quantity.setText("20");
        quantity.getOnFocusChangeListener().onFocusChange(quantity, false);
        final TextView total = form.findViewById(R.id.ac_ypjs_count_money);
        // Any total text shows that the price has come back for the typed quantity.
        StandInServer.waitFor(() -> total.getText().length() > 0);

        final int before = StandInServer.requests("v4/buy").size();
        form.findViewById(R.id.ac_ypjs_btn).performClick();
        StandInServer.waitFor(() -> StandInServer.requests("v4/buy").size() > before);
        String sent = StandInServer.requests("v4/buy").get(before);
        // The address comes from the picked record and the remark from the typed field.
        assertTrue(sent, sent.contains("江苏省南京市鼓楼区中山路1号") && sent.contains("\\\"remark\\\":\\\"下午送达\\\"")
                && sent.contains("\\\"referee_unit\\\":\\\"\\\""));
    }
}
