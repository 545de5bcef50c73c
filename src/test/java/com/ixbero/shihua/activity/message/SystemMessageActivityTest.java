/*
 * Opens the message kinds list, taps its first kind, and builds SystemMessageActivity by hand from
 * the intent that tap started. Opening the list must both fill its rows and send a mark_message
 * request for that kind.
 */
package com.ixbero.shihua.activity.message;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * 个人消息: the message kinds list opens 系统消息, which lists that kind and marks it read.
 */
@RunWith(RobolectricTestRunner.class)
public class SystemMessageActivityTest {

    @Test
    public void opensKindAndMarksItRead() throws Exception {
        GouYouTestSupport.logIn();
        MessageActivity kinds = Robolectric.buildActivity(MessageActivity.class).setup().get();
        final RecyclerView kindRows = kinds.findViewById(R.id.ac_message_recyclerView);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(kindRows));
        GouYouTestSupport.tapRow(kindRows, 0);
        Intent open = shadowOf(kinds).getNextStartedActivity();
        assertEquals(SystemMessageActivity.class.getName(), open.getComponent().getClassName());

        // Counting the earlier mark_message requests keeps those from satisfying the wait, and
        // makes get(before) the first request this screen sent.
        final int before = StandInServer.requests("mark_message").size();
        SystemMessageActivity list = Robolectric.buildActivity(SystemMessageActivity.class, open).setup().get();
        final RecyclerView rows = list.findViewById(R.id.ac_system_refresh_recyclerView);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows) && StandInServer.requests("mark_message").size() > before);
        TextView first = rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_sys_text);
        assertTrue(first.getText().toString().startsWith("您的购油订单G2001已审核通过"));
        // The first new request marks message type 1 as read.
        assertTrue(StandInServer.requests("mark_message").get(before).contains("\"msg_type\": \"1\""));
    }
}
