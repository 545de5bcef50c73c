/*
 * Binds EmptyPayload items to rows; convert does nothing, so each row keeps whatever the inflated
 * layout shows.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.bean.EmptyPayload;

import java.util.List;

public class OAdapter extends SimpleAdapter<EmptyPayload> {
    public OAdapter(Context context, int layoutId, List<EmptyPayload> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, EmptyPayload item) {

    }
}
