/*
 * Binds one JingJia record into a list row: oil name, volume, start and market prices (each passed
 * through FloatUtil.subZeroAndDot with "元/吨" appended), a status label picked from the
 * auction-state code, and a picture. The picture is loaded with Glide from the thumb URL and falls
 * back to the full image URL if that load fails. When there is no thumb URL, the view's Glide
 * request is cleared instead. After that, an oil-type check can set a bundled mipmap directly on
 * the same ImageView.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.ViewTarget;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.JingJia;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class JingJiaAdapter extends SimpleAdapter<JingJia> {

    public JingJiaAdapter(Context context, int layoutId, List<JingJia> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(final BaseViewHolder viewHoder, final JingJia item) {

        viewHoder.getTextView(R.id.item_jj_child_title).setText(item.getOil_name());
        viewHoder.getTextView(R.id.item_jj_child_sl).setText(item.getVolume() +"吨");
        // getStart_price() is made into a String by concatenation with "" before formatting, while
        // getNormal_price() is passed as returned.
        viewHoder.getTextView(R.id.item_jj_child_qpj).setText(FloatUtil.subZeroAndDot(""+item.getStart_price())+"元/吨");
        viewHoder.getTextView(R.id.item_jj_child_scj).setText("市场价："+FloatUtil.subZeroAndDot(item.getNormal_price())+"元/吨");

        // Codes "0" to "3" map to four labels. Any other code leaves the status view with the text
        // it already held. getAuction_states() must not be null, because equals is called on it.
        if (item.getAuction_states().equals("0")){
            viewHoder.getTextView(R.id.item_jj_child_status).setText("正在进行");
        }else if (item.getAuction_states().equals("1")){
            viewHoder.getTextView(R.id.item_jj_child_status).setText("竞价完成");
        }else if (item.getAuction_states().equals("2")){
            viewHoder.getTextView(R.id.item_jj_child_status).setText("竞价成功");
        }else if (item.getAuction_states().equals("3")){
            viewHoder.getTextView(R.id.item_jj_child_status).setText("竞价失败");
        }

        if (!TextUtils.isEmpty(item.getGoods_thumb_url())){
            // A custom ViewTarget is used so the callbacks below decide what is shown. On success
            // the drawable is set directly on the row's ImageView.
            Glide.with(context).load(item.getGoods_thumb_url()).into(new ViewTarget<ImageView, GlideDrawable>(viewHoder.getImageView(R.id.item_jj_child_img)) {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    viewHoder.getImageView(R.id.item_jj_child_img).setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    // The superclass handler runs first. The full image URL is tried only when it
                    // is non-empty; otherwise the view keeps whatever it showed.
                    super.onLoadFailed(e, errorDrawable);
                    if (!TextUtils.isEmpty(item.getGoods_img_url()))
                        Glide.with(context).load(item.getGoods_img_url()).into(viewHoder.getImageView(R.id.item_jj_child_img));
                }
            });
        }else{
            // Clearing cancels any Glide request still bound to this ImageView, so a load started
            // for an earlier item does not finish onto this row.
            Glide.clear(viewHoder.getImageView(R.id.item_jj_child_img));
        }

        // An oil type equal to "300591" sets R.mipmap.you_97 synchronously, right after the Glide
        // load was started. getOil_type() must not be null.
        if(item.getOil_type().equals("300591")){
                viewHoder.getImageView(R.id.item_jj_child_img).setImageResource(R.mipmap.you_97);
        }else
        if(item.getOil_type().equals("300591")){
            viewHoder.getImageView(R.id.item_jj_child_img).setImageResource(R.mipmap.you_97);
        }else
        if(item.getOil_type().equals("300591")){
            viewHoder.getImageView(R.id.item_jj_child_img).setImageResource(R.mipmap.you_97);
        }else
        if(item.getOil_type().equals("300591")){
            viewHoder.getImageView(R.id.item_jj_child_img).setImageResource(R.mipmap.you_97);
        }

    }
}
