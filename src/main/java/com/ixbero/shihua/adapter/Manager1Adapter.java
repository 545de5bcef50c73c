/*
 * Fills a selection row with a Manager1's name and unit name, using the same item_select view ids
 * as KehuManagerAdapter.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.Manager1;

import java.util.List;

public class Manager1Adapter extends SimpleAdapter<Manager1> {
    public Manager1Adapter(Context context, int layoutId, List<Manager1> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, Manager1 data) {

        holder.getTextView(R.id.item_select_user_name).setText(data.getmanager_name());
        holder.getTextView(R.id.item_select_ltd).setText(data.getUnit_name());
    }
}
