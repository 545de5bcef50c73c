package com.ixbero.shihua.fragment.pcenter.yiku;

/**
 * 大单移库订单详情: a big transfer order is read from the same transfer order detail.
 */
public class DaDanYiKuDetailFragment extends YikuDindanDetailFragment {
}
