/*
 * Binds combination-offer rows on top of SimpleAdapter and caps the list at three rows. Each row
 * shows an image, the oil name and the combination price in 元.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ZuHe;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.utils.LogU;

import java.util.List;

/**
 * 组合列表，最多显示3条
 */
public class HGYZuHeAdapter extends SimpleAdapter<ZuHe> {

    @Override
    public int getItemCount() {
        int count = 0;
        if (datas != null && datas.size() > 0) {
            count = datas.size();
            if (count < 3) {
                count = datas.size();

            } else {
                count = 3;
            }
        }
        return count;
    }

    public HGYZuHeAdapter(Context context, int layoutId,
                          List<ZuHe> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZuHe item) {
        if (!TextUtils.isEmpty(item.getGoods_thumb_url())) {
            // Logs the image URL under the inherited TAG before Picasso loads it, and only when
            // the URL is non-empty.
            LogU.e(TAG, item.getGoods_thumb_url());
            ImageView imageView = holder.getImageView(R.id.item_hgy_zuhe_gouyou_img);
            //在java代码加载图片
            Picasso.with(context).load(item.getGoods_thumb_url()).into(imageView);
        }
        holder.getTextView(R.id.item_hgy_zuhe_gouyou_oil_type).setText(item.getOil_name());
        // The price is turned into a string and passed through FloatUtil.subZeroAndDot before 元 is
        // appended.
        holder.getTextView(R.id.item_hgy_zuhe_gouyou_sl).setText("组合价格：" + FloatUtil.subZeroAndDot
                ("" + item.getCombination_price()) + "元");
    }
}
