/*
 * Binds customer rows: customer name, unit name and customer ID each go into their own text view.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ChooseKeHu;

import java.util.List;

public class ChooseKeHuAdapter extends SimpleAdapter<ChooseKeHu> {

    public ChooseKeHuAdapter(Context context, int layoutId, List<ChooseKeHu> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChooseKeHu item) {
        // The values go in exactly as the getters return them; there is no formatting or empty
        // check.
        holder.getTextView(R.id.item_choose_kehu_ltd).setText(item.getCustomer_name());
        holder.getTextView(R.id.item_choose_kehu_ltd_fen).setText(item.getUnit_name());
        holder.getTextView(R.id.item_choose_kehu_num).setText(item.getCustomer_id());
    }
}
