/*
 * Binds a NewOrderCount.DataBean to a grid cell: description text, an optional image loaded with
 * Glide, and an unread badge. The badge shows the count as text for 1–99, shows an image instead
 * above 99, and hides both for zero or less.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.NewOrderCount;

import java.util.List;

public class ShenHeAdapter extends SimpleAdapter<NewOrderCount.DataBean> {
    public ShenHeAdapter(Context context, int layoutId, List<NewOrderCount.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewOrderCount.DataBean item) {
        holder.getTextView(R.id.item_hot_cart_title).setText(item.getDescription_str());
        ImageView iv = holder.getImageView(R.id.iv);
        // An empty image URL skips the Glide load entirely.
        if (!TextUtils.isEmpty(item.getImg_url())) {
            Glide.with(context).load(item.getImg_url()).into(iv);
        }
        //未读信息的展示
        if (new Integer(item.getCount()).intValue() > 0 && new Integer(item.getCount()).intValue() <= 99) {
            holder.getImageView(R.id.item_hot_cart_iv).setVisibility(View.GONE);
            holder.getTextView(R.id.item_hot_cart_msg).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.item_hot_cart_msg).setText(item.getCount());
        } else if (new Integer(item.getCount()).intValue() >= 99) {
            holder.getImageView(R.id.item_hot_cart_iv).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.item_hot_cart_msg).setVisibility(View.GONE);
        } else {
            holder.getTextView(R.id.item_hot_cart_msg).setVisibility(View.GONE);
            holder.getImageView(R.id.item_hot_cart_iv).setVisibility(View.GONE);
        }
    }
}
