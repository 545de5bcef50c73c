/*
 * Walks the add-driver path from the depot menu entry through the driver list, the upload screen
 * and the detail screen. Helper classes from other test packages open the menu, step to the next
 * started activity and pick a photo. The detail screen must show the ID number and name taken from
 * the picked image. It must refuse a phone number containing letters and then accept a valid one.
 * The last bc_jsy request is checked for the ID number, the phone and an imgs field, and the
 * success toast is checked.
 */
package com.ixbero.shihua.activity.wait.jiashiyuan;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.activity.pcenter.jiandang.JianDangTestSupport;
import com.ixbero.shihua.view.CustomTitle;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 驾驶员管理: the list opens from the menu; a photographed ID card is read, its fields shown, a bad
 * phone number refused, and the driver sent to bc_jsy.
 */
@RunWith(RobolectricTestRunner.class)
public class JiaShiYuanGuanLiActivityTest {

    @Test
    public void addsADriverFromAnIdCard() throws Exception {
        // openFromMenu is given the menu label, and the cast holds because that entry opens
        // JiaShiYuanGuanLiActivity.
        JiaShiYuanGuanLiActivity list = (JiaShiYuanGuanLiActivity) DepotTestSupport.openFromMenu("驾驶员管理");
        final RecyclerView drivers = list.findViewById(R.id.ac_jiashiyuanguanli_rlv);
        // The list fills asynchronously, so row 0's name is read only once hasRows reports rows.
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(drivers));
        assertEquals("姓名：王师傅", ((TextView) drivers.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_jieshiyuanguanli_name)).getText().toString());

        ((CustomTitle) list.findViewById(R.id.ac_jiashiyuanguanli_title)).getRightButton().performClick();
        // The title's right button starts the upload screen, and DepotTestSupport.next yields it
        // as a built activity.
        IdCardUploadActivity upload = (IdCardUploadActivity) DepotTestSupport.next(list);
        upload.findViewById(R.id.ac_idcard_upload_select).performClick();
        // pickPhoto answers the select button's request. The detail screen then shows an ID and
        // name that differ from the driver already in the list.
        JianDangTestSupport.pickPhoto();
        IdCardDetailActivity detail = (IdCardDetailActivity) DepotTestSupport.next(upload);
        assertEquals("530102199003033456", ((TextView) detail.findViewById(R.id.ac_idcard_detail_id)).getText().toString());
        assertEquals("赵师傅", ((EditText) detail.findViewById(R.id.ac_idcard_detail_name)).getText().toString());

        ((EditText) detail.findViewById(R.id.ac_idcard_detail_phone)).setText("139abc");
        detail.findViewById(R.id.ac_idcard_detail_ok).performClick();
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        ((EditText) detail.findViewById(R.id.ac_idcard_detail_phone)).setText("13900000023");
        detail.findViewById(R.id.ac_idcard_detail_ok).performClick();
        StandInServer.waitFor(detail::isFinishing);
        String sent = DepotTestSupport.lastRequest("bc_jsy");
        // The request text is used as the assertion message, so a failure prints what was actually
        // sent.
        assertTrue(sent, sent.contains("530102199003033456") && sent.contains("13900000023") && sent.contains("imgs"));
        assertEquals("驾驶员保存成功", ShadowToast.getTextOfLatestToast());
    }
}
