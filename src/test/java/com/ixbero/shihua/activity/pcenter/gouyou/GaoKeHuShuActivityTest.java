/*
 * Checks that GaoKeHuShuActivity, opened for customer C1001 with pjfgs set to "2", asks dianzi_ht
 * for that customer's pages and shows two of them once the adapter is set.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 告客户书: the customer's contract pages of the asked kind are loaded and shown one tile each.
 */
@RunWith(RobolectricTestRunner.class)
public class GaoKeHuShuActivityTest {

    @Test
    public void showsTheCustomersContractPages() throws Exception {
        GouYouTestSupport.logIn();
        final int before = StandInServer.requests("dianzi_ht").size();
        // pjfgs "2" is the kind asked for; the request below must carry it as img_type "2".
        Intent start = new Intent().putExtra("customer_id", "C1001").putExtra("accept_branch", "U01").putExtra("pjfgs", "2");
        GaoKeHuShuActivity activity = Robolectric.buildActivity(GaoKeHuShuActivity.class, start).setup().get();
        final RecyclerView pages = activity.findViewById(R.id.ac_ypjs_yunfei1_recycleview);
        // The adapter is only set once the answer is in, so its presence marks the load as done.
        StandInServer.waitFor(() -> pages.getAdapter() != null);
        assertEquals(2, pages.getAdapter().getItemCount());
        // Index before picks the first dianzi_ht request this activity sent.
        String sent = StandInServer.requests("dianzi_ht").get(before);
        assertTrue(sent, sent.contains("\"img_type\": \"2\"") && sent.contains("\"customer_id\": \"C1001\""));
    }
}
