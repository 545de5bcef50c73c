/*
 * Makes the views of a marquee from string items: each string gets its own new single-line,
 * vertically centred grey TextView, built with the context held by the library superclass.
 */
package com.ixbero.shihua.helper;

import android.content.Context;
import android.view.Gravity;
import android.widget.TextView;

import com.gongwen.marqueen.MarqueeFactory;
import com.ixbero.shihua.R;

/**
 * Marquee factory for one-line text notices: one TextView per item.
 */
public class NoticeMF extends MarqueeFactory<TextView, String> {

    public NoticeMF(Context context) {
        super(context);
    }

    @Override
    protected TextView generateMarqueeItemView(String data) {
        TextView textView = new TextView(mContext);
        textView.setText(data);
        textView.setSingleLine();
        textView.setGravity(Gravity.CENTER_VERTICAL);
        textView.setTextColor(mContext.getResources().getColor(R.color.gray));
        return textView;
    }
}
