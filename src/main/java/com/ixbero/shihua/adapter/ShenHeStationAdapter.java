/*
 * Shows each PayListBean as a numbered "采购油库" label, its pay name and its pay ID.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.YikuForm;

import java.util.List;

public class ShenHeStationAdapter extends SimpleAdapter<YikuForm.DataBean.PayListBean> {

    public ShenHeStationAdapter(Context context, int layoutId, List<YikuForm.DataBean.PayListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, YikuForm.DataBean.PayListBean item) {

        // Adding 1 to the zero-based position gives labels that start at 1, for example "采购油库1"
        // for row 0.
        holder.getTextView(R.id.item_shenhe_youku_name).setText("采购油库" + (position + 1));
        holder.getTextView(R.id.item_shenhe_youku_name1).setText(item.getPay_name());
        holder.getTextView(R.id.item_shenhe_youku_juli).setText(item.getPay_id());
    }
}
