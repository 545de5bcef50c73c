/*
 * Binds units to rows that show only the unit name.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.PjLtd;

import java.util.List;

public class DianPinAdapter extends SimpleAdapter<PjLtd> {

    public DianPinAdapter(Context context, int layoutId, List<PjLtd> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, PjLtd item) {
        // Rows with no unit name clear the text view and return early.
        if (TextUtils.isEmpty(item.getUnit_name())){
            // Setting "" is needed because a recycled row would otherwise keep the previous unit's
            // name.
            holder.getTextView(R.id.item_dianpin_text).setText("");
            return;
        }
        holder.getTextView(R.id.item_dianpin_text).setText(item.getUnit_name());
    }
}
