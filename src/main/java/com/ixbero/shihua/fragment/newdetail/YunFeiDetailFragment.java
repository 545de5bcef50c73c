package com.ixbero.shihua.fragment.newdetail;

import com.ixbero.shihua.fragment.pcenter.yunfei.YunFeiDindanDetailFragment;

/**
 * 运费订单详情: the detail page of the freight approval screens (pending and approved).
 */
public class YunFeiDetailFragment extends YunFeiDindanDetailFragment {
}
