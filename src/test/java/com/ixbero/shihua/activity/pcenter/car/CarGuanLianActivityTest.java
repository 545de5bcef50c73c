package com.ixbero.shihua.activity.pcenter.car;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;
import com.ixbero.shihua.activity.pcenter.gouyou.GouYouTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import static org.junit.Assert.assertEquals;

/**
 * 车辆驾驶员: the screen opens from the menu and lists the stand-in's personal cars.
 */
@RunWith(RobolectricTestRunner.class)
public class CarGuanLianActivityTest {

    @Test
    public void listsCarsFromTheMenu() throws Exception {
        CarGuanLianActivity screen = (CarGuanLianActivity) DepotTestSupport.openFromMenu("车辆驾驶员");
        final RecyclerView cars = screen.findViewById(R.id.ac_shehuicar_rlv);
        StandInServer.waitFor(() -> GouYouTestSupport.hasRows(cars));
        assertEquals("云A12345", ((TextView) cars.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.item_gl_car_chepai)).getText().toString());
    }
}
