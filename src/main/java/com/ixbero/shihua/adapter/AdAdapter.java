/*
 * Binds each ad entry to a row by loading its link image path into the row's image view with
 * Glide.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.AdResult;

import java.util.List;

public class AdAdapter extends SimpleAdapter<AdResult.AdBean> {
    public AdAdapter(Context context, int layoutId, List<AdResult.AdBean> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(BaseViewHolder holder, AdResult.AdBean ad) {
        ImageView imageView = holder.getImageView(R.id.img);
        Glide.with(context).load(ad.getLink_img_path()).into(imageView);
    }


}
