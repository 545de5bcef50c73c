/*
 * Fills a row from one ZuiHui record through CommonAdapter's current callback. Oil name, total
 * volume in 吨, favored price in 元/吨 and sold volume go into text views, the numbers first passing
 * through FloatUtil.subZeroAndDot; the product image is loaded with Glide with a full-image
 * fallback. sale_percent drives a ProgressBar and its label, capped at 100, and a badge is shown
 * only for sale_state "0". Each view is fetched from the helper ViewHolder by id and cast to its
 * widget type where it is used.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.ViewTarget;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ZuiHui;
import com.ixbero.shihua.helper.ViewHolder;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

/**
 * 最惠购油页面
 */

public class ZuiHuiAdapter extends CommonAdapter<ZuiHui> {

    /**
     * Takes the data list before the layout id, the order in which CommonAdapter's constructor
     * receives them.
     */
    public ZuiHuiAdapter(Context context, List<ZuiHui> datas, int layoutId) {
        super(context, datas, layoutId);
    }

    @Override
    public void current(ViewHolder holder, Object itemBean, int position) {
        // itemBean arrives as Object and is cast to ZuiHui, so each item passed in must be a
        // ZuiHui; the local is final so the Glide callbacks can read it after current returns.
        // position is unused.
        final ZuiHui item = (ZuiHui) itemBean;

        ((TextView) holder.getView(R.id.item_ms_child_title)).setText(item.getOil_name());
        ((TextView) holder.getView(R.id.item_ms_child_sl)).setText
                (FloatUtil.subZeroAndDot(item.getTotal_volume() + "") + "吨");
        ((TextView) holder.getView(R.id.item_ms_child_jg)).setText(FloatUtil.subZeroAndDot(item
                .getFavored_price() + "") + "元/吨");
        ((TextView) holder.getView(R.id.item_ms_child_yq)).setText("已惠：" +
                FloatUtil.subZeroAndDot(item.getSaled_volume() + "") + "吨");
        // 设置商品图标
        if (!TextUtils.isEmpty(item.getGoods_thumb_url())) {
            // Load the thumbnail first and set it by hand on success. On failure, fall back to the
            // full image URL loaded directly into the ImageView, unless that URL is empty. The target
            // is tied to the ImageView, so a recycled row cancels its earlier load. With no
            // thumbnail URL a pending load is cancelled and the ImageView keeps its image.
            Glide.with(context).load(item.getGoods_thumb_url())
                    .into(new ViewTarget<ImageView, GlideDrawable>((ImageView) holder.getView(R.id.item_ms_child_img)) {
                              // The drawable is set directly and glideAnimation is ignored, so no
                              // transition plays.
                              @Override
                              public void onResourceReady(GlideDrawable glideDrawable, GlideAnimation<? super
                                      GlideDrawable> glideAnimation) {
                                  ((ImageView) (holder.getView(R.id.item_ms_child_img))).setImageDrawable
                                          (glideDrawable);
                              }

                              @Override
                              public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                  super.onLoadFailed(e, errorDrawable);
                                  if (!TextUtils.isEmpty(item.getGoods_img_url())) {
                                      Glide.with(context).load(item.getGoods_img_url()).into
                                              (((ImageView) (holder.getView(R.id.item_ms_child_img))));
                                  }
                              }
                          }
                    );
        } else {
            Glide.clear((ImageView) holder.getView(R.id.item_ms_child_img));
        }
        //设置百分比进度
        if (!TextUtils.isEmpty(item.getSale_percent())){
            // Above 100, e.g. "150", label and bar are capped at 100. Otherwise the label shows
            // the raw text and the bar the value truncated to int, so "33.9" gives 33.9% and a bar
            // at 33; null or empty shows 0%.
            if (Double.parseDouble(item.getSale_percent()) > 100) {
                ((TextView) holder.getView(R.id.item_ms_child_jdtext)).setText("100%");
                ((ProgressBar) (holder.getView(R.id.item_ms_child_jd))).setProgress(100);
            } else {
                ((TextView) holder.getView(R.id.item_ms_child_jdtext)).setText(item.getSale_percent() + "%");
                ((ProgressBar) (holder.getView(R.id.item_ms_child_jd))).setProgress((int) Double.parseDouble(item.getSale_percent
                        ()));
            }
        }else {
            ((TextView)holder.getView(R.id.item_ms_child_jdtext)).setText("0%");
            ((ProgressBar)holder.getView(R.id.item_ms_child_jd)).setProgress(0);
        }


        // Only "0" shows the badge, with cuxiao_gaoqing; "1", "2" and every other value hide it,
        // so an earlier image never lingers.
        if(item.getSale_state().equals("0")){
            ((ImageView)(holder.getView(R.id.item_ms_child_state_img))).setVisibility(View.VISIBLE);
            ((ImageView) (holder.getView(R.id.item_ms_child_state_img))).setImageResource(R.mipmap.cuxiao_gaoqing);
        }else {
            holder.getView(R.id.item_ms_child_state_img).setVisibility(View.GONE);
        }
    }

}
