/*
 * Binds each ZlGoods item into a list row through SimpleAdapter's convert hook. The row shows the
 * item's title, its price with the unit appended, and an image loaded by Glide.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ZlGoods;

import java.util.List;

public class XianZhiZlAdapter extends SimpleAdapter<ZlGoods>{
    public XianZhiZlAdapter(Context context, int layoutId, List<ZlGoods> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZlGoods bean) {
        holder.getTextView(R.id.item_index_xzjj_name).setText(bean.getGoods_title());
        // The price and its unit are joined with no separator between them.
        holder.getTextView(R.id.item_index_xzjj_jg).setText(bean.getGoods_price()+bean.getGoods_price_unit());
        // The third text view in this layout is hidden for every row this adapter binds.
        holder.getTextView(R.id.item_index_xzjj_zl).setVisibility(View.GONE);
        ImageView iv_icon=holder.getImageView(R.id.item_index_xzjj_icon);
        // An empty or null URL skips the load, so the image view keeps whatever it already holds.
        if (!TextUtils.isEmpty(bean.getGoods_img_url())){
            Glide.with(context).load(bean.getGoods_img_url()).into(iv_icon);
        }
    }
}
