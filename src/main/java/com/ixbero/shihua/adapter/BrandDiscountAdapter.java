/*
 * Row adapter typed on java.util.Objects whose convert binds nothing, so each row shows its layout
 * as inflated.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import java.util.Objects;

public class BrandDiscountAdapter extends SimpleAdapter<Objects> {
    public BrandDiscountAdapter(Context context, int layoutRes) {
        super(context, layoutRes);
    }

    @Override
    protected void convert(BaseViewHolder holder, Objects item) {

    }
}
