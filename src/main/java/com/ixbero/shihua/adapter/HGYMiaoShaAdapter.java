/*
 * Binds flash-sale rows on top of SimpleAdapter and caps the list at three rows, each showing an
 * image, the oil name, the tonnage sold and a sale-percent label with a progress bar. getItemCount
 * sets how many rows exist, and convert fills the inherited view holder for each of them using the
 * item's getters.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.ProgressBar;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.MiaoSha;

import java.util.List;

/**
 * 秒杀列表，最多显示3条
 */
public class HGYMiaoShaAdapter extends SimpleAdapter<MiaoSha> {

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

    public HGYMiaoShaAdapter(Context context, int layoutId,
                             List<MiaoSha> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, MiaoSha item) {
        // The picture is loaded only when a URL is present; otherwise the ImageView keeps whatever
        // drawable it already has.
        if (!TextUtils.isEmpty(item.getGoods_img_url())) {
            ImageView imageView = holder.getImageView(R.id.item_hgy_ms_gouyou_img);
            //在java代码加载图片
            Picasso.with(context).load(item.getGoods_img_url()).into(imageView);
        }
        holder.getTextView(R.id.item_hgy_ms_gouyou_oil_type).setText(item.getOil_name());
        holder.getTextView(R.id.item_hgy_ms_gouyou_sl).setText("已售：" + item.getSaled_share() + "吨");
        // An empty percent shows "0%" with an empty bar.
        // The string is parsed as a decimal number, so "45" shows 45% while "120" is clamped
        // and both the label and the bar read 100; a fractional value fills the bar to its whole part.
        if (!TextUtils.isEmpty(item.getSale_percent())) {
            // A non-empty value that is not a decimal number makes parseDouble throw
            // NumberFormatException while the row is bound.
            if (Double.parseDouble(item.getSale_percent()) > 100) {
                holder.getTextView(R.id.item_hgy_ms_gouyou_jd_num).setText("100%");
                ProgressBar progressBar = (ProgressBar) holder.getView(R.id.item_hgy_ms_gouyou_pb);
                progressBar.setProgress(100);
            } else {
                // Below the clamp the label shows the raw string, so "45.5" reads "45.5%".
                holder.getTextView(R.id.item_hgy_ms_gouyou_jd_num).setText(item
                        .getSale_percent() + "%");
                ProgressBar progressBar = (ProgressBar) holder.getView
                        (R.id.item_hgy_ms_gouyou_pb);
                progressBar.setProgress((int) Double.parseDouble(item.getSale_percent()));
            }
        } else {
            holder.getTextView(R.id.item_hgy_ms_gouyou_jd_num).setText("0%");
            ProgressBar progressBar = (ProgressBar) holder.getView(R.id.item_hgy_ms_gouyou_pb);
            progressBar.setProgress(0);
        }
    }
}
