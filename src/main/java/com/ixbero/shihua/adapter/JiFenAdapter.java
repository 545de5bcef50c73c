/*
 * Binds points-history rows on top of SimpleAdapter, filling the description, amount and creation
 * time of each record.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.JiFen;

import java.util.List;

public class JiFenAdapter extends SimpleAdapter<JiFen> {
    public JiFenAdapter(Context context, int layoutId,
                        List<JiFen> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, JiFen item) {
        // All three values are set with setText directly from the getters, so the amount and the
        // date appear exactly as the bean holds them.
        holder.getTextView(R.id.item_hgy_jfls_content).setText(item.getDescription());
        holder.getTextView(R.id.item_hgy_jfls_amount).setText(item.getAmount());
        holder.getTextView(R.id.item_hgy_jfls_date).setText(item.getCreated_time());

    }
}
