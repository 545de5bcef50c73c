package com.ixbero.shihua.fragment.newdetail;

import com.ixbero.shihua.fragment.pcenter.yiku.YikuDindanDetailFragment;

/**
 * 移库订单详情: the detail page of the transfer approval screens (pending and approved).
 */
public class YiKuDetailFragment extends YikuDindanDetailFragment {
}
