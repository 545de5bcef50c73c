/*
 * Binds each MiaoSha record to a list row. The row shows the name, total and sold tonnage, the
 * unit price, a sale-progress bar with its label, a thumbnail, and a badge whose visibility
 * follows the sale state. Tonnage is a share count multiplied by the per-share volume. The
 * thumbnail loads asynchronously with Glide: the image view is tagged with the URL it should show,
 * and both load callbacks compare against that tag so a recycled row does not show another item's
 * picture. When the thumbnail fails, a second load from the larger image URL follows.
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
import com.bumptech.glide.request.target.SimpleTarget;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.MiaoSha;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class MiaoShaAdapter extends SimpleAdapter<MiaoSha>{
    public MiaoShaAdapter(Context context, int layoutId, List<MiaoSha> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(final BaseViewHolder viewHoder, final MiaoSha item) {
        viewHoder.getTextView(R.id.item_ms_child_title).setText(item.getOil_name());
        // Total tonnage is total_share times volume converted to Float. For example, 5 shares ×
        // "30" gives 150.0, whose string form goes through FloatUtil.subZeroAndDot before "吨" is
        // appended. The sold line below uses saled_share the same way.
        viewHoder.getTextView(R.id.item_ms_child_sl).setText(FloatUtil.subZeroAndDot(item.getTotal_share()*new Float(item.getVolume())+"")+"吨");
        viewHoder.getTextView(R.id.item_ms_child_jg).setText(FloatUtil.subZeroAndDot(item.getSeckill_price()+"")+"元/吨");
        viewHoder.getTextView(R.id.item_ms_child_yq).setText("已售："+FloatUtil.subZeroAndDot(item.getSaled_share()*new Float(item.getVolume())+"")+"吨");
        final ImageView thumbView = viewHoder.getImageView(R.id.item_ms_child_img);
        // The view may be recycled from another row. Glide.clear cancels that row's pending
        // request, and clearing the drawable stops its old picture from lingering while the new
        // one loads.
        Glide.clear(thumbView);
        thumbView.setImageDrawable(null);
        // The tag is keyed by the view id and records which URL this row wants now; the callbacks
        // read it back.
        thumbView.setTag(R.id.item_ms_child_img, item.getGoods_thumb_url());
        // An empty or null thumbnail URL starts no load, so the view stays blank.
        if(!TextUtils.isEmpty(item.getGoods_thumb_url())){
            Glide.with(context).load(item.getGoods_thumb_url()).into(new SimpleTarget<GlideDrawable>() {
                @Override
                public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> glideAnimation) {
                    // If the row was rebound to another item before this load finished, the tag
                    // holds a different URL and the result is dropped.
                    if(!item.getGoods_thumb_url().equals(thumbView.getTag(R.id.item_ms_child_img))){
                        return;
                    }
                    thumbView.setImageDrawable(resource);
                }

                @Override
                public void onLoadFailed(Exception e, Drawable errorDrawable) {
                    super.onLoadFailed(e, errorDrawable);
                    if(!item.getGoods_thumb_url().equals(thumbView.getTag(R.id.item_ms_child_img))){
                        return;
                    }
                    //当用小图加载失败之后，用大图在加载一次
                    if(!TextUtils.isEmpty(item.getGoods_img_url())){
                        // The fallback request goes straight into the view through Glide's view
                        // target rather than through a tag-checking callback.
                        Glide.with(context).load(item.getGoods_img_url()).into(viewHoder.getImageView(R.id.item_ms_child_img));
                    }
                }
            });
        }

        if(!TextUtils.isEmpty(item.getSale_percent())){

            // Sale_percent is parsed as a decimal number. Anything above 100 shows as 100 on both
            // the label and the bar, e.g. "120" becomes "100%".
            if(Double.parseDouble(item.getSale_percent())>100){
                viewHoder.getTextView(R.id.item_ms_child_jdtext).setText("100%");
                ((ProgressBar)viewHoder.getView(R.id.item_ms_child_jd)).setProgress(100);
            }else{
                // The label keeps the raw string while the bar gets the truncated integer. For
                // example, "45.7" shows "45.7%" with progress 45.
                viewHoder.getTextView(R.id.item_ms_child_jdtext).setText(item.getSale_percent()+"%");
                ((ProgressBar)viewHoder.getView(R.id.item_ms_child_jd)).setProgress((int) Double.parseDouble(item.getSale_percent()));
            }

        }else{
            // An empty or null percentage resets both label and bar, so values from a recycled row
            // do not carry over.
            viewHoder.getTextView(R.id.item_ms_child_jdtext).setText("0%");
            ((ProgressBar)viewHoder.getView(R.id.item_ms_child_jd)).setProgress(0);
        }


        //销售状态为0时显示高清标识
        if(item.getSale_state().equals("0")){

            viewHoder.getImageView(R.id.item_ms_child_state_img).setVisibility(View.VISIBLE);
            viewHoder.getImageView(R.id.item_ms_child_state_img).setImageResource(R.mipmap.cuxiao_gaoqing);
        }else{
            // Hiding the badge in the else branch keeps a recycled row from showing the previous
            // item's badge.
            viewHoder.getImageView(R.id.item_ms_child_state_img).setVisibility(View.GONE);
        }




    }
}
