/*
 * Binds a KeCunGuanLiDetail into a row: store name, total rest volume formatted by FloatUtil with
 * the "总客存量：" prefix and "吨" suffix, and oil name after "油品：".
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.KeCunGuanLiDetail;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class KeCunGuanLiDetailAdapter extends SimpleAdapter<KeCunGuanLiDetail>{

    public KeCunGuanLiDetailAdapter(Context context, int layoutId, List<KeCunGuanLiDetail> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, KeCunGuanLiDetail item) {
        viewHoder.getTextView(R.id.item_kecunguanlidetail_oil_store).setText(item.getStore_name());
        viewHoder.getTextView(R.id.item_kecunguanlidetail_oil_sl).setText("总客存量："+FloatUtil.subZeroAndDot(item.getRest_volume()+"")+"吨");
        viewHoder.getTextView(R.id.item_kecunguanlidetail_oil_type).setText("油品："+item.getOil_name());

    }
}
