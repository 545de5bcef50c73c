/*
 * Fills one menu tile from a Menu: the menu name goes into the title and, when an image URL is
 * present, Glide loads it into the icon.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.Menu;

import java.util.List;

public class NewQiTaChaXunAdapter extends SimpleAdapter<Menu> {
    public NewQiTaChaXunAdapter(Context context, int layoutId, List<Menu> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Menu item) {
        holder.getTextView(R.id.item_hot_cart_title).setText(item.getMenu_name());
        ImageView iv = holder.getImageView(R.id.iv);
        // With a null or empty URL no load is started, so the icon keeps whatever it already
        // shows.
        if (!TextUtils.isEmpty(item.getImg_url())) {
            Glide.with(context).load(item.getImg_url()).into(iv);
        }
    }
}
