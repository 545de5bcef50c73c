/*
 * Abstract adapter that only forwards its constructor arguments to SimpleAdapter, giving
 * sliding-menu item adapters a common base type.
 */
package com.ixbero.shihua.view;

import android.content.Context;

import com.ixbero.shihua.adapter.SimpleAdapter;

import java.util.List;

public abstract class SlidingMenuAdatapte<T> extends SimpleAdapter<T> {

    public SlidingMenuAdatapte(Context context, int layoutId, boolean filter, List<T> data) {
        super(context, layoutId, filter, data);
    }
}
