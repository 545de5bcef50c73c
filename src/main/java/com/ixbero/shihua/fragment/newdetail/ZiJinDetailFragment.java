package com.ixbero.shihua.fragment.newdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.zijin.ZiJinShenHedActivity;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.zijin.ZiJinDindanDetailFragment;
import com.ixbero.shihua.fragment.pcenter.zijin.ZiJinDindanedDetailFragment;

/**
 * 资金订单详情: the order detail tab of the funds approval screens, the page of its host:
 * ZiJinDindanedDetailFragment on the approved screen, ZiJinDindanDetailFragment on the pending one.
 */
public class ZiJinDetailFragment extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(getActivity());
        frame.setId(R.id.fg_detail_frame);
        return frame;
    }

    @Override
    public void init() {
        BaseFragment detail = getActivity() instanceof ZiJinShenHedActivity ? new ZiJinDindanedDetailFragment() : new ZiJinDindanDetailFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fg_detail_frame, detail).commit();
    }
}
