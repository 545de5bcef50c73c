/*
 * Binds promotional oil items with the name, a price wrapped as "￥：…元", and a Picasso-loaded
 * product image.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.CuXiaoGouYouForm;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class CuXiaoGouYouAdapter extends SimpleAdapter<CuXiaoGouYouForm.DataBean> {

    public CuXiaoGouYouAdapter(Context context, int layoutId, List<CuXiaoGouYouForm.DataBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CuXiaoGouYouForm.DataBean item) {

        holder.getTextView(R.id.item_index_ms_tv_title).setText(item.getOil_item_name());
        // The price is turned into a string and passed through FloatUtil.subZeroAndDot before the
        // currency text is added around it.
        holder.getTextView(R.id.item_index_ms_tv_yuanjian).setText("￥：" + FloatUtil.subZeroAndDot("" + item.getOil_price()) + "元");
        // With no URL, no load starts and the image view is cleared.
        if (!TextUtils.isEmpty(item.getGoods_img_url())) {
            Picasso.with(context).load(item.getGoods_img_url()).into(holder.getImageView(R.id.item_index_ms_img));
        } else {
            // Cancelling stops a load still pending from this view's earlier row, which could
            // otherwise finish later and put the wrong image into a recycled view.
            Picasso.with(context).cancelRequest(holder.getImageView(R.id.item_index_ms_img));
            holder.getImageView(R.id.item_index_ms_img).setImageDrawable(null);
        }
    }
}
