/*
 * Shows one station name per row for a list of StationListBean items taken from a
 * SmallFreightForm.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.SmallFreightForm;

import java.util.List;

public class SelectJYZAdapter extends SimpleAdapter<SmallFreightForm.DataBean.StationListBean> {
    public SelectJYZAdapter(Context context, int layoutResId, List<SmallFreightForm.DataBean.StationListBean> datas) {
        super(context, layoutResId, datas);
    }

    /**
     * Fills item_select_name with the station name and changes nothing else in the row.
     */
    @Override
    protected void convert(BaseViewHolder vh, SmallFreightForm.DataBean.StationListBean dataBean) {
        vh.getTextView(R.id.item_select_name).setText(dataBean.getStation_name());
    }
}
