/*
 * Binds a KeCunGuanLi into a row with customer name, customer id and total stored volume.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.KeCunGuanLi;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class KeCunGuanLiAdapter extends SimpleAdapter<KeCunGuanLi>{

    public KeCunGuanLiAdapter(Context context, int layoutId, List<KeCunGuanLi> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, KeCunGuanLi item) {
        viewHoder.getTextView(R.id.item_kecunguanli_ltd).setText(item.getCustomer_name());
        viewHoder.getTextView(R.id.item_kecunguanli_num).setText(item.getCustomer_id());
        // The volume is turned into a String with + "" before FloatUtil.subZeroAndDot. The result
        // is shown between the prefix "客存量：" and the suffix "吨".
        viewHoder.getTextView(R.id.item_kecunguanli_sl).setText
                ("客存量："+ FloatUtil.subZeroAndDot(item.getTotal_rest_volume()+"")+"吨");

    }
}
