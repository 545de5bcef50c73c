/*
 * Binds crowdfunding rows on top of SimpleAdapter and caps the list at three rows. Each row shows
 * an image, the oil name, the volume raised in tonnes and a percent label with a progress bar.
 * getItemCount sets the row count, and convert fills each inherited view holder from the item's
 * getters.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ZongChou;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

/**
 * 众筹列表，最多显示3条
 */
public class HGYZongChouAdapter extends SimpleAdapter<ZongChou> {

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

    public HGYZongChouAdapter(Context context, int layoutId,
                              List<ZongChou> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZongChou item) {
        if (!TextUtils.isEmpty(item.getGoods_thumb_url())) {
            ImageView imageView = holder.getImageView(R.id.item_hgy_zc_gouyou_img);
            //在java代码加载图片
            Picasso.with(context).load(item.getGoods_thumb_url()).into(imageView);
        }
        holder.getTextView(R.id.item_hgy_zc_gouyou_oil_type).setText(item.getOil_name());
        // The raised volume is turned into a string and passed through FloatUtil.subZeroAndDot
        // before the 吨 unit is appended.
        holder.getTextView(R.id.item_hgy_zc_gouyou_sl).setText("已筹：" + FloatUtil.subZeroAndDot("" + item
                .getSaled_volume()) + "吨");
        if (!TextUtils.isEmpty(item.getSale_percent())) {
            // The percent is truncated to an int before the comparison. "100.7" becomes 100, is
            // not above 100 and takes the else branch, which still shows "100%" with a full bar.
            // "120.3" becomes 120 and is clamped.
            if ((int) Double.parseDouble(item.getSale_percent()) > 100) {
                holder.getTextView(R.id.item_hgy_zc_gouyou_jd_num).setText("100%");
                ProgressBar progressBar = (ProgressBar) holder.getView(R.id.item_hgy_zc_gouyou_pb);
                progressBar.setProgress(100);
            } else {
                // The label also uses the truncated whole number, so "45.8" shows "45%" and sets
                // progress 45, and the label and the bar always agree.
                holder.getTextView(R.id.item_hgy_zc_gouyou_jd_num).setText((int) Double.parseDouble(item
                        .getSale_percent()) + "%");
                ProgressBar progressBar = (ProgressBar) holder.getView
                        (R.id.item_hgy_zc_gouyou_pb);
                progressBar.setProgress((int) Double.parseDouble(item.getSale_percent()));
            }
        } else {
            // An empty percent shows "0%" with an empty bar.
            holder.getTextView(R.id.item_hgy_zc_gouyou_jd_num).setText("0%");
            ProgressBar progressBar = (ProgressBar) holder.getView(R.id.item_hgy_zc_gouyou_pb);
            progressBar.setProgress(0);

        }
    }
}
