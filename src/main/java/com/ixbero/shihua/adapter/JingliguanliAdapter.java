/*
 * Fills each row with a HuoDong's name and an image. The value from getImgUrl() is passed to
 * setImageResource, so it is used as a drawable resource id, not as a URL.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.HuoDong;

import java.util.List;

public class JingliguanliAdapter extends SimpleAdapter<HuoDong>{

    public JingliguanliAdapter(Context context, int layoutId,List<HuoDong> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, HuoDong item) {
        viewHoder.getTextView(R.id.item_hot_cart_title).setText(item.getName());
        viewHoder.getImageView(R.id.iv).setImageResource(item.getImgUrl());
    }
}
