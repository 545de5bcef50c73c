package com.ixbero.shihua.fragment.newdetail;

import com.ixbero.shihua.fragment.pcenter.zhanfa.shenpi.ZhanFaDindanDetailFragment;

/**
 * 站发订单详情: the detail page of the station dispatch approval screens (pending and approved).
 */
public class ZhanFaDetailFragment extends ZhanFaDindanDetailFragment {
}
