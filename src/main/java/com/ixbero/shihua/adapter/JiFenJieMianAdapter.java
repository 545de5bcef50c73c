/*
 * Binds points-menu rows on top of SimpleAdapter, showing a local drawable, a name and a
 * description for each entry.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.JiFenJieMian;

import java.util.List;

public class JiFenJieMianAdapter extends SimpleAdapter<JiFenJieMian> {
    public JiFenJieMianAdapter(Context context, int layoutId, List<JiFenJieMian> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, JiFenJieMian item) {

        // Despite its name, getImgUrl is passed to setImageResource, so it must return a drawable
        // resource id rather than a URL.
        holder.getImageView(R.id.item_jifen_image).setImageResource(item.getImgUrl());
        holder.getTextView(R.id.item_jifen_title).setText(item.getName());
        holder.getTextView(R.id.item_jifen_desc).setText(item.getDesc());

    }

}
