package com.ixbero.shihua.fragment.newdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.youhui.YouHuiShenHedActivity;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.youhui.YouHuiDindanDetailFragment;
import com.ixbero.shihua.fragment.pcenter.youhui.YouHuiDindanedDetailFragment;

/**
 * 优惠订单详情: the order detail tab of the discount approval screens, the page of its host:
 * YouHuiDindanedDetailFragment on the approved screen, YouHuiDindanDetailFragment on the pending one.
 */
public class YouHuiDetailFragment extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(getActivity());
        frame.setId(R.id.fg_detail_frame);
        return frame;
    }

    @Override
    public void init() {
        BaseFragment detail = getActivity() instanceof YouHuiShenHedActivity ? new YouHuiDindanedDetailFragment() : new YouHuiDindanDetailFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fg_detail_frame, detail).commit();
    }
}
