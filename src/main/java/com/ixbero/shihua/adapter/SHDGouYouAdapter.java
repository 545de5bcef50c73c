/*
 * Binds oil-purchase review orders into rows. Each row shows a passed or rejected icon from the
 * approval percentage, a type label with matching text colours, a one-to-three-star customer level
 * icon, the oil type, the volume in tonnes, the customer, the manager and the creation time.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.GYOrder;

import java.util.List;

public class SHDGouYouAdapter extends SimpleAdapter<GYOrder> {
    public SHDGouYouAdapter(Context context, int layoutId, List<GYOrder> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, GYOrder item) {
        // Only a value of exactly 100 counts as passed, so for example 99 shows the rejected icon.
        if (item.getApprove_percent() == 100) {
            holder.getImageView(R.id.item_shenhed_img).setImageResource(R.mipmap.shenhetongguo);
        } else {
            holder.getImageView(R.id.item_shenhed_img).setImageResource(R.mipmap.shenhebohui);
        }
        // Types 1 and 2 set the label, its background and the text colours. Any other type leaves
        // the label empty with no background and the colours gray.
        holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("");
        holder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(null);
        holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.gray));
        holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.gray));
        if (item.getBuy_order_type() == 1) {
            TextView textView = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
            textView.setText("一票结算");
            textView.setBackground(context.getResources().getDrawable(R.drawable.red_s));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
        } else if (item.getBuy_order_type() == 2) {
            TextView textView = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
            textView.setText("两票自提");
            textView.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
        }
        //1：1星，2：2星，3：3星
        if (item.getCustomer_level().equals("1")) {
            holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing1);
        } else if (item.getCustomer_level().equals("2")) {
            holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing2);
        } else if (item.getCustomer_level().equals("3")) {
            holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing3);
        }
        holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setText(item.getBuy_oil_type());
        // The volume is shown with the unit "吨" after it, so 30 reads "30吨".
        holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(item.getBuy_volume() + "吨");
        holder.getTextView(R.id.item_shenhe_gouyou_custom).setText(item.getCustomer_name());
        holder.getTextView(R.id.item_shenhe_gouyou_sqr).setText(item.getManager_name());
        holder.getTextView(R.id.item_shenhe_gouyou_date).setText(item.getCreate_time());
    }
}
