/*
 * Covers the potential-customer list and the conversion form. The first test reads rows 0 and 1,
 * sends a give-up for row 1 and a develop for row 0, and reads both requests from one saved count.
 * It then opens the trail screen for row 0 and the web form from the title button. The second test
 * opens the form by intent, submits, answers the dialog with 提交, and checks that a second submit
 * request goes out marked as forced.
 */
package com.ixbero.shihua.activity.pcenter.jiandang;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.helper.NewWebViewActivity1;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.view.CustomTitleText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 潜在客户建档: the list shows the stand-in's potential customers, each with only the action its
 * bind_type allows; "放弃开发" and "我要开发" are confirmed and sent with op_type 2 and 1; "开发记录"
 * lists the current and earlier managers; "新建" opens the H5 form. 转为正式客户, answered 6241 and
 * confirmed, is sent again forced.
 */
@RunWith(RobolectricTestRunner.class)
public class NewQianZaiKeHuJianDangActivityTest {

    @Test
    public void developsAPotentialCustomerAndShowsItsTrail() throws Exception {
        NewQianZaiKeHuJianDangActivity list = (NewQianZaiKeHuJianDangActivity) DepotTestSupport.openFromMenu("潜在客户建档");
        final RecyclerView rows = list.findViewById(R.id.fg_yk_order_refresh_recyclerView);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(rows));
        // Row 0 is read through its view holder, which exists only once the list has laid out its
        // rows.
        View first = rows.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("潜在客户甲", ((TextView) first.findViewById(R.id.item_shenhe_dangan_ltd)).getText().toString());

        View second = rows.findViewHolderForAdapterPosition(1).itemView;
        // Row 0 shows only the develop button and row 1 only the give-up button, as each row's
        // data decides.
        assertTrue(first.findViewById(R.id.item_gl_car_dadianhua).isShown() && !first.findViewById(R.id.item_gl_jiechubangding).isShown());
        assertTrue(!second.findViewById(R.id.item_gl_car_dadianhua).isShown() && second.findViewById(R.id.item_gl_jiechubangding).isShown());

        // One count serves both sends: get(before) is the give-up and get(before + 1) the develop,
        // so the two taps must stay in this order.
        int before = StandInServer.requests("qianzai_kehu_bind").size();
        second.findViewById(R.id.item_gl_jiechubangding).performClick();
        // Each action asks for confirmation first, and the request is awaited only after 确定 is
        // tapped.
        JianDangTestSupport.tapText(null, "确定");
        StandInServer.waitFor(() -> StandInServer.requests("qianzai_kehu_bind").size() > before);
        String gaveUp = StandInServer.requests("qianzai_kehu_bind").get(before);
        assertTrue(gaveUp, gaveUp.contains("QZ202612020002") && gaveUp.contains("\"op_type\": \"2\""));

        first.findViewById(R.id.item_gl_car_dadianhua).performClick();
        JianDangTestSupport.tapText(null, "确定");
        StandInServer.waitFor(() -> StandInServer.requests("qianzai_kehu_bind").size() > before + 1);
        String sent = StandInServer.requests("qianzai_kehu_bind").get(before + 1);
        assertTrue(sent, sent.contains("QZ202612010001") && sent.contains("\"op_type\": \"1\""));
        // The toast is polled because it follows the server's answer, which comes later than the
        // recorded request.
        StandInServer.waitFor(() -> "开发成功".equals(ShadowToast.getTextOfLatestToast()));

        DepotTestSupport.started();
        first.findViewById(R.id.item_gl_car_edit).performClick();
        // The edit button on row 0 opens the trail screen, which lists that customer's managers.
        QianZaiKeHuLZJLActivity trail = (QianZaiKeHuLZJLActivity) DepotTestSupport.next(list);
        final ListView managers = trail.findViewById(R.id.fg_shenpi_listview);
        // Exactly two entries are expected, and the current manager comes first.
        StandInServer.waitFor(() -> managers.getAdapter() != null && managers.getAdapter().getCount() == 2);
        // getView with a null convert view builds row 0 straight from the adapter, so its text can
        // be read without the list laying it out.
        TextView current = managers.getAdapter().getView(0, null, managers).findViewById(R.id.item_shenpi_status_header_jiedian);
        assertEquals("当前开发客户经理：张经理", current.getText().toString());

        DepotTestSupport.started();
        ((CustomTitleText) list.findViewById(R.id.ac_customer_title)).getRightButton().performClick();
        assertEquals(NewWebViewActivity1.class.getName(), DepotTestSupport.started().getComponent().getClassName());
    }

    @Test
    public void conversionConfirmedAfter6241IsSentAgainForced() throws Exception {
        GouYouTestSupport.logIn();
        // Only the order id is passed, and the form loads the rest of the customer by itself.
        Intent start = new Intent().putExtra("order_id", "QZ202612010001");
        final ModifyQianZaiKeHuJianDangActivity form = Robolectric.buildActivity(ModifyQianZaiKeHuJianDangActivity.class, start).setup().get();
        StandInServer.waitFor(() -> "潜在客户甲".equals(((TextView) form.findViewById(R.id.ac_kehumingcheng_et)).getText().toString()));
        final int before = StandInServer.requests("qianzai_kehu_jiandang_tijiao").size();
        form.findViewById(R.id.ac_tijiao_btn1).performClick();
        // The first submit's answer opens a dialog instead of finishing the form, so the test
        // waits for the dialog before tapping 提交.
        StandInServer.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
        JianDangTestSupport.tapText(ShadowAlertDialog.getLatestAlertDialog().getWindow().getDecorView(), "提交");
        // A size above before + 1 means two requests were sent, the first submit and the resend,
        // and the resend sits at index before + 1.
        StandInServer.waitFor(() -> StandInServer.requests("qianzai_kehu_jiandang_tijiao").size() > before + 1);
        String again = StandInServer.requests("qianzai_kehu_jiandang_tijiao").get(before + 1);
        // The resend must carry is_forced_order 1.
        assertTrue(again, again.contains("\"is_forced_order\": \"1\""));
    }
}
