/*
 * Binds a message row: its content goes into an AutoSplitTextView and its create_time into a date
 * text view.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.Msg1;
import com.ixbero.shihua.view.AutoSplitTextView;

import java.util.List;

public class PerMsgAdapter extends SimpleAdapter<Msg1> {
    public PerMsgAdapter(Context context, int layoutId, List<Msg1> list) {
        super(context, layoutId, list);
    }

    /**
     * The content view is looked up with getView and cast, so item_per_text must be an
     * AutoSplitTextView in the layout.
     */
    @Override
    protected void convert(BaseViewHolder holder, Msg1 msg) {
        ((AutoSplitTextView) holder.getView(R.id.item_per_text)).setText(msg.getContent());
        holder.getTextView(R.id.item_per_date).setText(msg.getCreate_time());

    }
}
