/*
 * Binds nothing, so every row shows its layout exactly as inflated.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import java.util.List;

public class SelectUserAdapter extends SimpleAdapter<Object> {
    public SelectUserAdapter(Context context, int layoutResId, List<Object> datas) {
        super(context, layoutResId, datas);
    }

    /**
     * Left empty: items of any type are accepted but never read.
     */
    @Override
    protected void convert(BaseViewHolder vh, Object o) {

    }
}
