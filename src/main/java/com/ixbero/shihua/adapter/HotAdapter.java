/*
 * Binds hot-item rows on top of SimpleAdapter, filling each row's title text and loading its image
 * URL with Picasso.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.Hot;

import java.util.List;

public class HotAdapter extends SimpleAdapter<Hot> {

    public HotAdapter(Context context, int layoutId, List<Hot> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, Hot item) {
        holder.getTextView(R.id.item_hot_cart_title).setText(item.getTitle());
        ImageView imageView = holder.getImageView(R.id.iv);
        // Unlike the HGY adapters, the URL is passed to Picasso unconditionally, with no
        // empty-string check.
        Picasso.with(context).load(item.getImgUrl()).into(imageView); //在java代码加载图片
    }
}
