package com.ixbero.shihua.fragment.pcenter.jiandang;

import com.ixbero.shihua.fragment.newdetail.DangAnDetailFragment;
import com.ixbero.shihua.http.Contants;

/**
 * 修改建档详情: the changed customer file of the hosting approval screen's order_id extra, shown as
 * the file detail.
 */
public class ModifyJianDangfDetailFragment extends DangAnDetailFragment {

    @Override
    public void init() {
        request(Contants.API.JIANDANGXIUGAI3);
    }
}
