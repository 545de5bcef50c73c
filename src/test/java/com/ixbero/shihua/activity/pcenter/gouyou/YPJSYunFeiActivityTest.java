/*
 * Follows the freight approval path across two screens. NewQZSPCustomerForNewLCActivity loads its
 * customer list, a search sends query_value, and a tap on the first row yields an intent. The test
 * builds YPJSYunFeiActivity from that intent itself, because Robolectric only records started
 * activities. That screen must show the customer name, request qianzhi_sp with the customer's id
 * and list records; tapping a record opens YPJSYunFeiActivity2 with its order_id.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 运费审批: a customer searched and picked from the list opens its freight pre-approvals, and a
 * record opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
public class YPJSYunFeiActivityTest {

    @Test
    public void customerOpensItsFreightRecords() throws Exception {
        GouYouTestSupport.logIn();
        NewQZSPCustomerForNewLCActivity customers = Robolectric.buildActivity(NewQZSPCustomerForNewLCActivity.class).setup().get();
        final RecyclerView list = customers.findViewById(R.id.ac_gysh_rlv);
        // Waiting for the first load before taking the count keeps the initial list request from
        // being read in place of the search.
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(list));
        final int searches = StandInServer.requests("new_qzsp_customer_list").size();
        ((EditText) customers.findViewById(R.id.ac_gouyou_order_search)).setText("华北");
        customers.findViewById(R.id.ac_sousuo_text).performClick();
        StandInServer.waitFor(() -> StandInServer.requests("new_qzsp_customer_list").size() > searches);
        assertTrue(StandInServer.requests("new_qzsp_customer_list").get(searches).contains("\"query_value\": \"华北\""));
        // Row 0 is expected to be the customer whose name and id C1001 the next screen checks.
        GouYouTestSupport.tapRow(list, 0);
        Intent open = shadowOf(customers).getNextStartedActivity();

        // The count is taken before the screen is built because its request goes out during setup.
        final int before = StandInServer.requests("qianzhi_sp").size();
        YPJSYunFeiActivity records = Robolectric.buildActivity(YPJSYunFeiActivity.class, open).setup().get();
        assertEquals("华北物流有限公司", ((TextView) records.findViewById(R.id.ac_ypjs_yunfei_ltd)).getText().toString());
        final RecyclerView rows = records.findViewById(R.id.ac_ypjs_yunfei_rlv);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows));
        assertTrue(StandInServer.requests("qianzhi_sp").get(before).contains("\"customer_id\": \"C1001\""));
        // findViewHolderForAdapterPosition gives a holder only for rows that are laid out, so this
        // relies on the hasRows wait above.
        TextView row = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_ypjs_yunfei_ltd);
        assertEquals("已审运费客户", row.getText().toString());

        GouYouTestSupport.tapRow(rows, 0);
        Intent detail = shadowOf(records).getNextStartedActivity();
        assertEquals(YPJSYunFeiActivity2.class.getName(), detail.getComponent().getClassName());
        // order_id is the extra that identifies the chosen record to the detail screen.
        assertEquals("YF202611200001", detail.getStringExtra("order_id"));
    }
}
