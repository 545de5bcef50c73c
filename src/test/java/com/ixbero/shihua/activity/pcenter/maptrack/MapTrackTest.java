package com.ixbero.shihua.activity.pcenter.maptrack;

import com.amap.api.maps.model.Marker;
import com.ixbero.shihua.StandInServer;
import com.ixbero.shihua.activity.index.DepotTestSupport;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

/** Map tracks: the customers on the map. */
@RunWith(RobolectricTestRunner.class)
public class MapTrackTest {

    @Test
    public void marksTheCustomersThatHaveAPlace() throws Exception {
        KuHuFenBuActivity map = (KuHuFenBuActivity) DepotTestSupport.openFromMenu("客户分布");
        StandInServer.waitFor(() -> "部分客户经理的经纬度为空无法绘制".equals(ShadowToast.getTextOfLatestToast()));
        Marker last = ReflectionHelpers.getField(map, "marker");
        assertEquals("曲靖宏达物流", last.getTitle());
    }
}
