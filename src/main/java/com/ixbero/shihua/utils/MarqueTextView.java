/*
 * A TextView that scrolls its single line as a marquee without needing focus.
 */
package com.ixbero.shihua.utils;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 跑马灯: a single line that scrolls without needing the focus.
 */
public class MarqueTextView extends TextView {

    public MarqueTextView(Context context) {
        this(context, null);
    }

    public MarqueTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setSingleLine();
        setEllipsize(TextUtils.TruncateAt.MARQUEE);
        // -1 repeats the marquee without end.
        setMarqueeRepeatLimit(-1);
    }

    @Override
    public boolean isFocused() {
        // The marquee runs only while the view reports focus or selection. Always reporting focus
        // keeps it scrolling even when another view holds focus.
        return true;
    }
}
