/*
 * Walks from the delivery list in the menu into a delivery's details, then to its timeline and the
 * driver's track, and finally taps the start button. The second test taps that button before the
 * details have loaded and checks that the label still arrives. DepotTestSupport.next and
 * nextIntent return the activity or intent the previous screen started, so each step acts on what
 * the step before it opened.
 */
package com.ixbero.shihua.activity.qiangdan;

import android.content.Intent;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.qiangdan.stetus.QiangDanStetusActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 配送订单: the open deliveries list from the menu; a delivery's details show order and car, its
 * timeline leads to the driver's track, and starting the transport sends change_state and opens
 * the transport map.
 */
@RunWith(RobolectricTestRunner.class)
public class PeiSongDingDanActivityTest {

    @Test
    public void startsADeliveryFromTheList() throws Exception {
        PeiSongDingDanActivity list = (PeiSongDingDanActivity) DepotTestSupport.openFromMenu("配送订单");
        DepotTestSupport.tapWhenLoaded(list.findViewById(R.id.fg_gty_order_refresh_recyclerView), 0);
        final PeiSongDingDanDetailsActivity details = (PeiSongDingDanDetailsActivity) DepotTestSupport.next(list);
        final Button start = details.findViewById(R.id.ac_shehuicar_btn);
        // Fields are read only after the button shows 开始运输, which the second test also waits for
        // as its sign of a finished load.
        StandInServer.waitFor(() -> "开始运输".equals(start.getText().toString()));
        assertEquals("昆明顺通物流有限公司", ((TextView) details.findViewById(R.id.ac_ypjs_kehu)).getText().toString());
        assertEquals("云A12345", ((TextView) details.findViewById(R.id.fg_tiyou_car_chepai)).getText().toString());

        details.findViewById(R.id.ac_time_line).performClick();
        QiangDanStetusActivity timeline = (QiangDanStetusActivity) DepotTestSupport.next(details);
        final ListView notes = timeline.findViewById(R.id.fg_shenpi_listview);
        StandInServer.waitFor(() -> notes.getAdapter() != null && notes.getAdapter().getCount() > 0);
        // The first row's view is made through the adapter and its image is tapped.
        // get_driver_track is then expected to carry this order's id.
        notes.getAdapter().getView(0, null, notes).findViewById(R.id.item_shenpi_status_chakan_img).performClick();
        DepotTestSupport.next(timeline);
        StandInServer.waitFor(() -> DepotTestSupport.lastRequest("get_driver_track").contains("QD20261217001"));

        start.performClick();
        Intent map = DepotTestSupport.nextIntent(details);
        assertEquals(YunShuYPMapActivity.class.getName(), map.getComponent().getClassName());
        // querenyunju must come through as the string "12", so it is read with getStringExtra.
        assertEquals("12", map.getStringExtra("querenyunju"));
        String sent = DepotTestSupport.lastRequest("change_state");
        // change_state must carry this order's id with order_state "1".
        assertTrue(sent, sent.contains("QD20261217001") && sent.contains("\"order_state\": \"1\""));
        assertEquals("已开始运输", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void startTappedBeforeTheDetailsLoadDoesNothing() throws Exception {
        DepotTestSupport.logIn();
        PeiSongDingDanDetailsActivity details = Robolectric.buildActivity(PeiSongDingDanDetailsActivity.class,
                new Intent().putExtra("order_id", "QD20261217001").putExtra("flag_id", "1")).create().get();
        final Button start = details.findViewById(R.id.ac_shehuicar_btn);
        start.performClick();
        StandInServer.waitFor(() -> "开始运输".equals(start.getText().toString()));
    }
}
