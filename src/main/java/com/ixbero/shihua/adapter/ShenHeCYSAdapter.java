/*
 * Labels each carrier string with "承运商" and its 1-based row number, for example "承运商1" for row 0.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;

import java.util.List;

public class ShenHeCYSAdapter extends SimpleAdapter<String> {

    public ShenHeCYSAdapter(Context context, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {

        // position is the adapter's inherited row index; adding 1 turns the zero-based index into
        // the label number.
        holder.getTextView(R.id.item_shenhe_youku_name).setText("承运商" + (position + 1));
        holder.getTextView(R.id.item_shenhe_youku_name1).setText(item);
    }
}
