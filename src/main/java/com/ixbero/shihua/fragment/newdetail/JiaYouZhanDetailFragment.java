package com.ixbero.shihua.fragment.newdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.jiayouzhan.shenpied.JiaYouZhanShenHedActivity;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouzhan.shenpi.JiaYouZhanDDXQFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouzhan.shenpied.JiaYouZhanedDDXQFragment;

/**
 * 加油站订单详情: the order detail tab of the petrol station approval screens, the page of its host:
 * JiaYouZhanedDDXQFragment on the approved screen, JiaYouZhanDDXQFragment on the pending one.
 */
public class JiaYouZhanDetailFragment extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(getActivity());
        frame.setId(R.id.fg_detail_frame);
        return frame;
    }

    @Override
    public void init() {
        BaseFragment detail = getActivity() instanceof JiaYouZhanShenHedActivity ? new JiaYouZhanedDDXQFragment() : new JiaYouZhanDDXQFragment();
        getChildFragmentManager().beginTransaction().replace(R.id.fg_detail_frame, detail).commit();
    }
}
