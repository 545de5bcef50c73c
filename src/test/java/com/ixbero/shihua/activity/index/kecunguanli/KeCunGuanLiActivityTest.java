/*
 * Follows customer stock management from the menu: the customer list opens one customer's stock
 * grid, a grid row opens one stock record, and a record row can open the oil pickup form. The
 * detail page stays alive while the record is open, so its oil filter is tested after the record
 * has started. The oil choice resends kecun_guanli_detail_list for the same customer. The server
 * starts in a static block.
 */
package com.ixbero.shihua.activity.index.kecunguanli;

import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.tiyou.TiyouActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 客存管理: customers' stock, one customer's stock by branch, oil and depot (filtered through the
 * pop-up lists), and one stock record with the branches it belongs to.
 */
@RunWith(RobolectricTestRunner.class)
public class KeCunGuanLiActivityTest {
    static {
        StandInServer.start();
    }


    @Test
    public void customerStockFiltersAndShowsOneRecord() throws Exception {
        KeCunGuanLiActivity list = (KeCunGuanLiActivity) DepotTestSupport.openFromMenu("客存管理");
        DepotTestSupport.tapWhenLoaded(list.findViewById(R.id.ac_kecunguanli_rlv), 0);
        KeCunGuanLiDetailActivity detail = (KeCunGuanLiDetailActivity) DepotTestSupport.next(list);
        final RecyclerView grid = detail.findViewById(R.id.ac_kecunguanlidetail_rlv);
        DepotTestSupport.tapWhenLoaded(grid, 0);
        KeCunGuanLiDetail2Activity record = (KeCunGuanLiDetail2Activity) DepotTestSupport.next(detail);

        TextView oil = detail.findViewById(R.id.ac_kecunguanlidetail_yp);
        oil.performClick();
        // The choices appear in a PopupWindow, which Robolectric records on the application, and
        // item 1 is chosen without a view.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ListView choices = popup.getContentView().findViewById(R.id.lv);
        choices.performItemClick(null, 1, 1);
        assertEquals("0#柴油", oil.getText().toString());
        // Choice 1, 0#柴油, is sent as oil_type O0 together with the customer id of the first
        // customer.
        StandInServer.waitFor(() -> DepotTestSupport.lastRequest("kecun_guanli_detail_list").contains("\"oil_type\": \"O0\""));
        assertTrue(DepotTestSupport.lastRequest("kecun_guanli_detail_list").contains("\"customer_id\": \"C10086\""));

        assertEquals("236.5吨", ((TextView) record.findViewById(R.id.ac_kecunguanlidetail2_sl)).getText().toString());
        // The record's branch layout fills asynchronously with two rows, one for each branch the
        // stock belongs to.
        StandInServer.waitFor(() -> ((LinearLayout) record.findViewById(R.id.ac_kecunguanlidetail_layout)).getChildCount() == 2);
        assertTrue(DepotTestSupport.lastRequest("kecun_guanli_detail_list2").contains("\"store_id\": \"S01\""));

        final RecyclerView stock = record.findViewById(R.id.ac_kecunguanlidetail_rlv);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(stock) && stock.getChildCount() == 2);
        // This call clears any started activity already pending, so the null check below only sees
        // what the row-1 click started.
        DepotTestSupport.started();
        stock.getChildAt(1).findViewById(R.id.item_kecunguanlidetail2_oil_tiyou).performClick();
        // Row 1's pickup button starts nothing, while row 0's opens TiyouActivity1.
        assertNull(DepotTestSupport.started());
        stock.getChildAt(0).findViewById(R.id.item_kecunguanlidetail2_oil_tiyou).performClick();
        TiyouActivity1 pickup = (TiyouActivity1) DepotTestSupport.next(record);
        pickup.findViewById(R.id.ac_tiyou_btn_sh_ll).performClick();
        DepotTestSupport.next(pickup);
        // Submitting the pickup form opens a next page and posts take_form with the application
        // number.
        StandInServer.waitFor(() -> DepotTestSupport.lastRequest("take_form").contains("\"apply_order_no\": \"TY202611050001\""));
    }
}
