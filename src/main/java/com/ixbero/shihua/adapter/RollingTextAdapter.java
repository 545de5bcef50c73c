package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;

/**
 * 滚动文本适配器
 */

public abstract class RollingTextAdapter {
    /**
     * Returns the number of views for rolling.
     */
    public abstract int getCount();

    /**
     * Builds the view for the given index. Implementations may reuse convertView.
     */
    public abstract View getView(Context context, View convertView, int index);
}
