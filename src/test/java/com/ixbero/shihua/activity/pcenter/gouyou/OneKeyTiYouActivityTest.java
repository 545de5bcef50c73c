/*
 * Opens OneKeyTiYouActivity with the extras of a just-placed pickup order and drives its timers by
 * idling the main looper: the 立即提油 button starts disabled, a buy_order_status check for the order
 * runs within the next 30 seconds, and once the button is enabled, tapping it starts
 * NewZiTiActivity with the pickup number from the answer.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.content.Intent;
import android.os.Looper;
import android.widget.Button;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.newtiyou.NewZiTiActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 立即提油 after a pickup order: the button stays off while the order waits, the status check 30
 * seconds on finds it approved, and the button then opens the pickup with the order's pickup number.
 */
@RunWith(RobolectricTestRunner.class)
public class OneKeyTiYouActivityTest {

    @Test
    public void pickupOpensOnceTheOrderIsApproved() throws Exception {
        GouYouTestSupport.logIn();
        Intent placed = new Intent(RuntimeEnvironment.getApplication(), OneKeyTiYouActivity.class)
                .putExtra("order_id", "GY202612170001").putExtra("wait_time", "60").putExtra("is_gouyou_type", "2")
                .putExtra("customer_id", "C1001").putExtra("c_belong_unit", "B01")
                .putExtra("remark", "订单已提交审批").putExtra("expect_gain_score", "76").putExtra("is_first_order", "0");
        OneKeyTiYouActivity page = Robolectric.buildActivity(OneKeyTiYouActivity.class, placed).setup().get();
        // Idling one second runs the work the screen posts on start, so the button has its text
        // and state before they are checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        final Button tiyou = page.findViewById(R.id.ac_order_order_tiyou);
        assertEquals("立即提油", tiyou.getText().toString());
        // The order is still waiting for approval, so the button is off.
        assertFalse(tiyou.isEnabled());

        final int before = StandInServer.requests("buy_order_status").size();
        // Moving the clock 30 seconds ahead lets the status check run; the count taken before
        // locates its request.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
        StandInServer.waitFor(tiyou::isEnabled);
        assertTrue(StandInServer.requests("buy_order_status").get(before).contains("GY202612170001"));
        tiyou.performClick();
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(NewZiTiActivity.class.getName(), next.getComponent().getClassName());
        // tiyou_order is the pickup number from the status answer, not the order id.
        assertEquals("TY202612170001", next.getStringExtra("tiyou_order"));
    }
}
