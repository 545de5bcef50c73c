/*
 * Binds Mall items by showing only their picture, loading pic_url with Picasso, or the
 * huizhengcezanweitu placeholder when pic_url is null or empty.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.Mall;

import java.util.List;

public class NewCuXiaoGouYouAdapter extends SimpleAdapter<Mall> {
    public NewCuXiaoGouYouAdapter(Context context, int layoutId, List<Mall> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, Mall item) {
        ImageView imageView = holder.getImageView(R.id.item_content_img);
        if (!TextUtils.isEmpty(item.getPic_url())) {
            Picasso.with(context).load(item.getPic_url()).into(imageView);

        } else {
            // The placeholder is set explicitly so that a reused row does not keep the previous
            // item's picture.
            imageView.setImageResource(R.mipmap.huizhengcezanweitu);
        }


    }

}
