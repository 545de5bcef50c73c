package com.ixbero.shihua.adapter;

import android.content.Context;

import java.util.List;

/**
 * BaseAdapter whose rows use the plain BaseViewHolder: subclasses only bind an item in convert.
 */
public abstract class SimpleAdapter<T> extends BaseAdapter<T, BaseViewHolder> {

    public SimpleAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public SimpleAdapter(Context context, int layoutResId, List<T> datas) {
        super(context, layoutResId, datas);
    }

    public SimpleAdapter(Context context, int layoutResId, boolean enableEmptyView, List<T> datas) {
        super(context, layoutResId, enableEmptyView, datas);
    }
}
