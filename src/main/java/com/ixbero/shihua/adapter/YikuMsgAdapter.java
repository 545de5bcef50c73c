/*
 * Shows each Msg1 message as a row with its content and creation time, both set as plain text with
 * no formatting.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.Msg1;

import java.util.List;

public class YikuMsgAdapter extends SimpleAdapter<Msg1> {
    public YikuMsgAdapter(Context context, int layoutId, List<Msg1> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, Msg1 bean) {
        holder.getTextView(R.id.item_yiku_text).setText(bean.getContent());
        holder.getTextView(R.id.item_yiku_date).setText(bean.getCreate_time());
    }
}
