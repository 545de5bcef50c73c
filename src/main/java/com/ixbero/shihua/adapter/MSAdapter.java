/*
 * Binds flash-sale items to a row with the oil name, the seckill price and a product image loaded
 * by Picasso.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.MiaoSha;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class MSAdapter extends SimpleAdapter<MiaoSha> {
    public MSAdapter(Context context,int layoutId,List<MiaoSha> datas){
        super(context,layoutId,datas);
    }
    @Override
    protected void convert(BaseViewHolder holder, MiaoSha data) {
        holder.getTextView(R.id.item_index_ms_tv_title).setText(data.getOil_name());
        // The price becomes a string by concatenation, passes through FloatUtil.subZeroAndDot, and
        // then gets the ￥ prefix and 元 suffix.
        holder.getTextView(R.id.item_index_ms_tv_yuanjian).setText("￥："+ FloatUtil.subZeroAndDot(data.getSeckill_price()+"")+"元");
        // An empty URL skips loading and clears the image a recycled ImageView had before.
        if(!TextUtils.isEmpty(data.getGoods_img_url()))
            Picasso.with(context).load(data.getGoods_img_url()).into(holder.getImageView(R.id.item_index_ms_img));
        else {
            // Cancelling first stops an earlier load for this recycled ImageView from landing
            // after the image has been cleared.
            Picasso.with(context).cancelRequest(holder.getImageView(R.id.item_index_ms_img));
            holder.getImageView(R.id.item_index_ms_img).setImageDrawable(null);
        }
    }
}
