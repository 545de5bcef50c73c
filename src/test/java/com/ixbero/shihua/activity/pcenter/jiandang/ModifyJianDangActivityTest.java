/*
 * Drives the customer-file change flow under Robolectric. It opens the screen from the menu, taps
 * the first customer row and waits for the form to fill. It then checks that a submit without an
 * address is stopped. Finally it locates the address, changes the phone number, and reads the
 * request that StandInServer recorded, the toast and the next screen.
 */
package com.ixbero.shihua.activity.pcenter.jiandang;

import android.widget.EditText;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * 建档修改: a customer picked from the list opens its file, loaded by customer, unit and manager;
 * the register address must be located anew; the changed file goes to jiandang_xiugai2 and the
 * confirmation screen follows.
 */
@RunWith(RobolectricTestRunner.class)
public class ModifyJianDangActivityTest {

    @Test
    public void changesThePickedCustomersFile() throws Exception {
        JianDangCustomerActivity customers = (JianDangCustomerActivity) DepotTestSupport.openFromMenu("建档修改");
        DepotTestSupport.tapWhenLoaded(customers.findViewById(R.id.ac_gysh_rlv), 0);
        final ModifyJianDangActivity form = (ModifyJianDangActivity) DepotTestSupport.next(customers);
        final EditText name = form.findViewById(R.id.ac_kehumingcheng_et);
        StandInServer.waitFor(() -> "华北物流有限公司".equals(name.getText().toString()));
        // The load request must carry the picked customer's id, which shows that the form was
        // filled for the tapped row.
        assertTrue(DepotTestSupport.lastRequest("jiandang_xiugai1").contains("C1001"));

        form.findViewById(R.id.ac_tijiao_btn).performClick();
        // A submit before the address is located ends at this toast, and no request is awaited.
        assertEquals("请选择注册地址！", ShadowToast.getTextOfLatestToast());
        JianDangTestSupport.touch(form.findViewById(R.id.ac_txdz_tv));
        JianDangTestSupport.pickAddress(form);
        ((EditText) form.findViewById(R.id.ac_xdywlxrdh_et)).setText("13900000077");
        DepotTestSupport.started();
        // The count is taken before the tap so that get(before) reads exactly the request this
        // submit sends, even when the list already holds earlier ones.
        int before = StandInServer.requests("jiandang_xiugai2").size();
        form.findViewById(R.id.ac_tijiao_btn).performClick();
        StandInServer.waitFor(form::isFinishing);
        String sent = StandInServer.requests("jiandang_xiugai2").get(before);
        // The located address must appear in the body, and no 请选择 placeholder text may remain
        // there.
        assertTrue(sent, sent.contains("华北物流有限公司") && sent.contains("13900000077")
                && sent.contains("云南省昆明市五华区人民中路1号") && !sent.contains("请选择"));
        assertEquals("建档修改已提交", ShadowToast.getTextOfLatestToast());
        assertEquals(XinXiTJOKActivity.class.getName(), DepotTestSupport.started().getComponent().getClassName());
    }
}
