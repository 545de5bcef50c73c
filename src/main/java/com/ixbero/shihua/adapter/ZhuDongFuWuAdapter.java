/*
 * Fills each row with a ZhuDongFuWu's name and description, and passes getImg directly to
 * setImageResource as a drawable resource id.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ZhuDongFuWu;

import java.util.List;

public class ZhuDongFuWuAdapter extends SimpleAdapter<ZhuDongFuWu> {

    public ZhuDongFuWuAdapter(Context context, int layoutId, List<ZhuDongFuWu> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZhuDongFuWu he) {
        holder.getTextView(R.id.item_zdfw_name).setText(he.getName());
        holder.getTextView(R.id.item_zdfw_desc).setText(he.getDesc());
        holder.getImageView(R.id.item_zdfw_img).setImageResource(he.getImg());

    }

}
