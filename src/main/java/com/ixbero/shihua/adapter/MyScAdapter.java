/*
 * Fills one saved-favorite row with the policy name, date, source and title, and shows either the
 * item's image loaded by URL through Picasso or a fixed mipmap when the URL is empty.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.Favorite;

import java.util.List;

public class MyScAdapter extends SimpleAdapter<Favorite> {
    public MyScAdapter(Context context, int layoutId, List<Favorite> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, Favorite favorite) {
        holder.getTextView(R.id.item_mysc_name).setText(favorite.getPolicy_name());
        holder.getTextView(R.id.item_mysc_date).setText(favorite.getCreate_time());
        holder.getTextView(R.id.item_mysc_souce).setText(favorite.getInfo_sourse());
        holder.getTextView(R.id.item_mysc_title).setText(favorite.getInfo_title());
        String info_img_url = favorite.getInfo_img_url();
        // TextUtils.isEmpty treats null and "" alike, so both show the shoucang mipmap. Both
        // branches set the image view to VISIBLE, so it is never hidden.
        if (!TextUtils.isEmpty(info_img_url)) {
            holder.getImageView(R.id.item_mysc_img).setVisibility(View.VISIBLE);
            Picasso.with(context).load(info_img_url).into(holder.getImageView(R.id.item_mysc_img));
        } else {
            holder.getImageView(R.id.item_mysc_img).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.item_mysc_img).setImageResource(R.mipmap.shoucang);
        }
    }
}
