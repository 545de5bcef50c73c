package com.ixbero.shihua.fragment.newdetail;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.ixbero.shihua.R;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouka.shenpi.JiaYouKaNewWBKDDXQFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouka.shenpi.JiaYouKaNewYKKDDXQFragment;
import com.ixbero.shihua.fragment.pcenter.jiayouka.shenpi.JiaYouKaOldDDXQFragment;

/**
 * 加油卡订单详情: the order detail tab of the fuel card approval screens. The host's "isxyh" (new
 * customer) and "iskaika" (card opened) extras pick the page: a new customer without a card, a new
 * customer with a card, or an old customer.
 */
public class JiaYouKaDetailFragment extends BaseFragment {

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        FrameLayout frame = new FrameLayout(getActivity());
        frame.setId(R.id.fg_detail_frame);
        return frame;
    }

    @Override
    public void init() {
        Intent intent = getActivity().getIntent();
        BaseFragment detail;
        if (!"1".equals(intent.getStringExtra("isxyh"))) {
            detail = new JiaYouKaOldDDXQFragment();
        } else if ("1".equals(intent.getStringExtra("iskaika"))) {
            detail = new JiaYouKaNewYKKDDXQFragment();
        } else {
            detail = new JiaYouKaNewWBKDDXQFragment();
        }
        getChildFragmentManager().beginTransaction().replace(R.id.fg_detail_frame, detail).commit();
    }
}
