/*
 * Tests JYZPSForLXRActivity through two helpers: filledForm logs in, builds the form, picks the
 * address record through SelectYPJSYunFeiActivity and then carrier, oil and depot from list
 * dialogs, and types quantity and price; ordered submits it and returns the buy request after
 * checking the record's address and the chosen carrier in it. One test orders as filled, the other
 * first picks a coupon in SelectYouHuiQuanForLXRActivity through PcenterSteps.answer.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.PcenterSteps;
import com.ixbero.shihua.activity.pcenter.SelectYouHuiQuanForLXRActivity;
import com.ixbero.shihua.view.CustomTitleText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 加油站配送: the freight record picked as the address brings its carriers; the order goes to buy
 * with the record's address and the carrier chosen, with a coupon too.
 */
@RunWith(RobolectricTestRunner.class)
public class JYZPSForLXRActivityTest {

    @Test
    public void ordersWithACarrierOfThePickedAddress() throws Exception {
        String sent = ordered(filledForm());
        // 76000 is the quantity 10 times the price 7600 typed in filledForm.
        assertTrue(sent, sent.contains("76000"));
    }

    @Test
    public void orderWithACouponKeepsTheAddressAndCarrier() throws Exception {
        JYZPSForLXRActivity form = filledForm();
        form.findViewById(R.id.fg_shenpi3_yhmoney1).performClick();
        // The picker ticks the first coupon's checkbox and confirms with the title button, which
        // sends the pick back to the form.
        PcenterSteps.answer(form, SelectYouHuiQuanForLXRActivity.class, pick -> {
            RecyclerView rows = pick.findViewById(R.id.ac_select_youhuiquan_rlv);
            StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows));
            rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_muyouhuiquan_cb).performClick();
            ((CustomTitleText) pick.findViewById(R.id.ac_select_youhuiquan_title)).getRightButton().performClick();
        });
        String sent = ordered(form);
        // The order JSON is nested as a string inside the request, so its quotes show up escaped
        // as backslash-quote.
        assertTrue(sent, sent.contains("\\\"coupon_id\\\":\\\"K201\\\""));
    }

    private static JYZPSForLXRActivity filledForm() throws Exception {
        GouYouTestSupport.logIn();
        JYZPSForLXRActivity form = Robolectric.buildActivity(JYZPSForLXRActivity.class).setup().get();
        final TextView customer = form.findViewById(R.id.ac_ypjs_kehu);
        // The customer name appears once the form's data has loaded; before that the dialogs below
        // would have nothing to offer.
        StandInServer.waitFor(() -> "华北物流有限公司".equals(customer.getText().toString()));
        form.findViewById(R.id.ac_ypjs_select_address).performClick();
        PcenterSteps.answer(form, SelectYPJSYunFeiActivity.class, addresses -> {
            RecyclerView rows = addresses.findViewById(R.id.ac_ypjs_yunfei_rlv);
            StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows));
            GouYouTestSupport.tapRow(rows, 0);
        });
        form.findViewById(R.id.ac_ypjs_youpin_cys_rl).performClick();
        GouYouTestSupport.pick(0);
        // The carrier dialog offers the carriers of the picked record, so this only passes once
        // the record's pick has reached the form.
        assertEquals("顺达运输", ((TextView) form.findViewById(R.id.ac_ypjs_youpin_cys)).getText().toString());

        form.findViewById(R.id.ac_ypjs_youpin_rl).performClick();
        GouYouTestSupport.pick(0);
        form.findViewById(R.id.ac_ypjs_youku_rl).performClick();
        GouYouTestSupport.pick(0);
        ((EditText) form.findViewById(R.id.ac_ypjs_goumai_num)).setText("10");
        ((EditText) form.findViewById(R.id.ac_ypjs_jiage)).setText("7600");
        ((CheckBox) form.findViewById(R.id.ac_gouyou_xieyi_cb)).setChecked(true);
        return form;
    }

    /** Submits the form and returns the buy request, checked for the record's address and carrier. */
    private static String ordered(JYZPSForLXRActivity form) throws Exception {
        // Index of the buy request this submit will add.
        final int before = StandInServer.requests("buy").size();
        form.findViewById(R.id.ac_ypjs_btn).performClick();
        StandInServer.waitFor(() -> StandInServer.requests("buy").size() > before);
        String sent = StandInServer.requests("buy").get(before);
        // The address must come from the picked record and the carrier id from the first dialog
        // entry.
        assertTrue(sent, sent.contains("\\\"buy_address\\\":\\\"江苏省南京市鼓楼区中山路1号\\\"")
                && sent.contains("\\\"trans_company\\\":\\\"T1\\\""));
        return sent;
    }
}
