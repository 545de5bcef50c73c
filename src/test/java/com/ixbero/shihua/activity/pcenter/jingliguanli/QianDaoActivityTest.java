/*
 * Opens 签到 from the menu and uses both of its fragments. The records fragment's list is checked
 * for its first title. The sign-in fragment is given a location fix and a photo, which starts the
 * upload form. The form is refused once for lacking a title, then given a title and a second photo
 * and sent, after which the manager_sign request is read back.
 */
package com.ixbero.shihua.activity.pcenter.jingliguanli;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;
import com.ixbero.shihua.fragment.pcenter.jingliguanli.NewQianDaoFragment;
import com.ixbero.shihua.fragment.pcenter.jingliguanli.NewQianDaoJiLuFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/** 签到: located, photo taken, title typed and sent; the records tab shows the stand-in's sign-ins. */
@RunWith(RobolectricTestRunner.class)
public class QianDaoActivityTest {

    @Test
    public void signsInWithPhotoAndTitle() throws Exception {
        QianDaoActivity screen = (QianDaoActivity) DepotTestSupport.openFromMenu("签到");
        NewQianDaoFragment sign = ManagerTestSupport.fragment(screen, NewQianDaoFragment.class);
        NewQianDaoJiLuFragment records = ManagerTestSupport.fragment(screen, NewQianDaoJiLuFragment.class);
        RecyclerView list = records.getView().findViewById(R.id.ac_upload_jilu_recyclerView);
        // The test waits for the list to bind rows before reading position 0.
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(list));
        assertEquals("早会签到", ((TextView) list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_upload_jilu_ltd)).getText().toString());

        AMapLocation here = new AMapLocation("gps");
        // Only the address is set on the fix, and the sent request is later checked for part of
        // it.
        here.setAddress("云南省昆明市五华区人民中路1号");
        sign.onLocationChanged(here);
        sign.getView().findViewById(R.id.fg_qiandao_paizhao).performClick();
        // The 拍照 tap leads into the photo picker, and takePhoto answers it before
        // DepotTestSupport.next reads the screen the flow started.
        ManagerTestSupport.takePhoto();
        Activity upload = DepotTestSupport.next(screen);
        upload.findViewById(R.id.ac_location_upload_qiandao).performClick();
        // The title is checked before anything is sent, so an empty title gives this toast.
        assertEquals("请填写标题！", ShadowToast.getTextOfLatestToast());

        ((EditText) upload.findViewById(R.id.ac_title)).setText("客户现场签到");
        // Another photo is taken through the form's own add control before submitting.
        upload.findViewById(R.id.ac_use_fk_add1).performClick();
        ManagerTestSupport.takePhoto();
        upload.findViewById(R.id.ac_location_upload_qiandao).performClick();
        // The form finishing marks a completed sign-in, so the toast and the request are read only
        // after it.
        StandInServer.waitFor(upload::isFinishing);
        assertEquals("签到成功", ShadowToast.getTextOfLatestToast());
        String sent = DepotTestSupport.lastRequest("manager_sign");
        assertTrue(sent, sent.contains("客户现场签到") && sent.contains("人民中路1号"));
    }
}
