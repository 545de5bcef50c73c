/*
 * Fills a row from one ZongChou item. Oil name, price in 元/吨 and raised volume in 吨 go into text
 * views, the price and volume first passing through FloatUtil.subZeroAndDot; the product image is
 * loaded with Glide, with a full-image fallback when the thumbnail fails. sale_percent drives a
 * ProgressBar and its label, capped at 100, and sale_state picks a badge image or hides it. The
 * percent and state branches write their views on every path, so values from an earlier item do
 * not remain on them.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ZongChou;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class ZongChouAdapter extends SimpleAdapter<ZongChou> {
    public ZongChouAdapter(Context context, int layoutId, List<ZongChou> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(final BaseViewHolder viewHoder, final ZongChou item) {
        viewHoder.getTextView(R.id.item_zc_child_title).setText(item.getOil_name());
        // Appending "" hands subZeroAndDot a String whatever type the getter returns; the unit is
        // added after formatting.
        viewHoder.getTextView(R.id.item_zc_child_jg).setText(FloatUtil.subZeroAndDot(item.getOil_price() + "") + "元/吨");
        viewHoder.getTextView(R.id.item_zc_child_yq).setText("已筹：" + FloatUtil.subZeroAndDot(item.getSaled_volume() + "") + "吨");
        // 设置商品图标
        if (!TextUtils.isEmpty(item.getGoods_thumb_url())) {
            // The thumbnail loads into a target tied to the ImageView that sets the drawable itself.
            // If that load fails, the full image URL is loaded straight into the same ImageView. It
            // is skipped when that URL is empty. With no thumbnail URL nothing is requested, a
            // pending load for the ImageView is cancelled, and it keeps whatever image it had.
            Glide.with(context).load(item.getGoods_thumb_url())
                    .into(new ViewTarget<ImageView, GlideDrawable>(viewHoder.getImageView(R.id.item_zc_child_img)) {
                              @Override
                              public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super GlideDrawable> glideAnimation) {
                                  // The drawable is set directly and glideAnimation is ignored, so
                                  // no transition plays.
                                  viewHoder.getImageView(R.id.item_zc_child_img).setImageDrawable(glideDrawable);
                              }

                              @Override
                              public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                  super.onLoadFailed(e, errorDrawable);
                                  if (!TextUtils.isEmpty(item.getGoods_img_url())) {
                                      Glide.with(context).load(item.getGoods_img_url())
                                              .into(viewHoder.getImageView(R.id.item_zc_child_img));
                                  }
                              }
                          }
                    );
        } else {
            Glide.clear(viewHoder.getImageView(R.id.item_zc_child_img));
        }
        //设置百分比进度
        if (!TextUtils.isEmpty(item.getSale_percent())){
            // Above 100, e.g. "135.5", label and bar are both capped at 100. Otherwise the bar
            // gets the value truncated to int while the label keeps the raw text, so "62.8" gives
            // a bar at 62 and the label 62.8%.
            if (Double.parseDouble(item.getSale_percent()) > 100) {
                viewHoder.getTextView(R.id.item_zc_child_jdtext).setText("100%");
                ((ProgressBar) viewHoder.getView(R.id.item_zc_child_jd)).setProgress(100);
            } else {
                ((ProgressBar) viewHoder.getView(R.id.item_zc_child_jd)).setProgress((int) Double.parseDouble(item.getSale_percent()));
                viewHoder.getTextView(R.id.item_zc_child_jdtext).setText(item.getSale_percent() + "%");
            }
        }else {
            // Null or empty sale_percent shows 0% and an empty bar.
            viewHoder.getTextView(R.id.item_zc_child_jdtext).setText("0%");
            ((ProgressBar) viewHoder.getView(R.id.item_zc_child_jd)).setProgress(0);
        }


        // "2" shows cuxiao_shibai and "1" shows cuxiao_jieshu; any other value hides the badge, so
        // it never keeps an earlier image.
        if(item.getSale_state().equals("2")){
            viewHoder.getImageView(R.id.item_zc_child_state_img).setVisibility(View.VISIBLE);
            viewHoder.getImageView(R.id.item_zc_child_state_img).setImageResource(R.mipmap.cuxiao_shibai);
        }else if(item.getSale_state().equals("1")){
            viewHoder.getImageView(R.id.item_zc_child_state_img).setVisibility(View.VISIBLE);
            viewHoder.getImageView(R.id.item_zc_child_state_img).setImageResource(R.mipmap.cuxiao_jieshu);
        }else {
            viewHoder.getImageView(R.id.item_zc_child_state_img).setVisibility(View.GONE);
        }
    }
}
