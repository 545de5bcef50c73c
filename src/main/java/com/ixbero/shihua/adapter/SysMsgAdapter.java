/*
 * Shows one system message per row, with its content text and creation time in the row's two text
 * views.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.Msg1;

import java.util.List;

public class SysMsgAdapter extends SimpleAdapter<Msg1> {
    public SysMsgAdapter(Context context, int layoutId, List<Msg1> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, Msg1 item) {
        holder.getTextView(R.id.item_sys_text).setText(item.getContent());
        holder.getTextView(R.id.item_sys_date).setText(item.getCreate_time());
    }
}
