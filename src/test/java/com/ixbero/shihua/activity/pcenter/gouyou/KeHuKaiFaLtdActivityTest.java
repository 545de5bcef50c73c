package com.ixbero.shihua.activity.pcenter.gouyou;

import android.support.v7.widget.RecyclerView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.GouYouForm;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Collections;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Picking a customer unit: the units handed over by the approval page are still listed after the
 * picker is recreated by a rotation, and the tapped unit goes back.
 */
@RunWith(RobolectricTestRunner.class)
public class KeHuKaiFaLtdActivityTest {

    @Test
    public void unitsOutlastARotation() throws Exception {
        GouYouForm.DataBean.CreateUnitListBean unit = new GouYouForm.DataBean.CreateUnitListBean();
        unit.setPay_name("东城分公司");
        SHApplication.getInstance().unitList = Collections.singletonList(unit);
        ActivityController<KeHuKaiFaLtdActivity> picker = Robolectric.buildActivity(KeHuKaiFaLtdActivity.class).setup().recreate();
        RecyclerView list = picker.get().findViewById(R.id.ac_kehujl_recyclerView);
        assertTrue(GouYouTestSupport.hasRows(list));
        GouYouTestSupport.tapRow(list, 0);
        assertSame(unit, shadowOf(picker.get()).getResultIntent().getSerializableExtra("khdw"));
    }
}
