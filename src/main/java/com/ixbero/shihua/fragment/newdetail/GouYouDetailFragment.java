/*
 * Picks the order id from whichever of three purchase approval activities hosts this tab, and
 * passes it to the inherited request.
 */
package com.ixbero.shihua.fragment.newdetail;

import android.app.Activity;

import com.ixbero.shihua.activity.pcenter.gouyou.shenpi.GouYouDaiBanShenHeActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.shenpied.GouYouShenHedActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.yidanyiti.NewJYZDaiBanShenHeActivity;
import com.ixbero.shihua.fragment.pcenter.gouyou.GouYouDindanDetailYPFragment;

/**
 * 订单详情: the order detail tab of the purchase approval screens, loaded by the host's orderId.
 */
public class GouYouDetailFragment extends GouYouDindanDetailYPFragment {

    @Override
    public void init() {
        Activity host = getActivity();
        // Each host type exposes its own orderId field; any other host sends no request.
        if (host instanceof GouYouDaiBanShenHeActivity) {
            request(((GouYouDaiBanShenHeActivity) host).orderId);
        } else if (host instanceof GouYouShenHedActivity) {
            request(((GouYouShenHedActivity) host).orderId);
        } else if (host instanceof NewJYZDaiBanShenHeActivity) {
            request(((NewJYZDaiBanShenHeActivity) host).orderId);
        }
    }
}
