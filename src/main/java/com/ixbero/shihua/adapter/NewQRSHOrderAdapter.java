/*
 * Fills one row of the oil pickup order list from a MyGTYOrder, using the holder and context that
 * the SimpleAdapter base supplies. The settlement type picks the label text, badge background and
 * colour scheme. The pickup volume is shown in tonnes, and a grab flag toggles a badge image.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.MyGTYOrder;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class NewQRSHOrderAdapter extends SimpleAdapter<MyGTYOrder> {
    public NewQRSHOrderAdapter(Context context, int layoutId, List<MyGTYOrder> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyGTYOrder item) {
        TextView order_type = holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang);
        TextView oil_type = holder.getTextView(R.id.item_shenhe_oil_type);
        TextView ds_tv = holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang);
        TextView show_tiyou = holder.getTextView(R.id.show_tiyou);
        TextView keyi_tiyou_tv = holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds);

        // The quantity view is hidden on every row, though its colour and text are still set
        // below; the available-volume view shows the same figure.
        ds_tv.setVisibility(View.GONE);
        // Type "1" gets the red_s badge and hs colours, and type "2" the qs_s badge and qs
        // colours. Any other value leaves the label text, background and colours as the views
        // already had them.
        if (item.getApply_order_type().equals("1")) {
            order_type.setText("一票结算");
            order_type.setBackground(context.getResources().getDrawable(R.drawable.red_s));
            oil_type.setTextColor(context.getResources().getColor(R.color.hs));
            ds_tv.setTextColor(context.getResources().getColor(R.color.hs));
            show_tiyou.setTextColor(context.getResources().getColor(R.color.hs));
            keyi_tiyou_tv.setTextColor(context.getResources().getColor(R.color.hs));
        } else if (item.getApply_order_type().equals("2")) {
            order_type.setText("两票自提");
            order_type.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            oil_type.setTextColor(context.getResources().getColor(R.color.qs));
            ds_tv.setTextColor(context.getResources().getColor(R.color.qs));
            show_tiyou.setTextColor(context.getResources().getColor(R.color.qs));
            keyi_tiyou_tv.setTextColor(context.getResources().getColor(R.color.qs));
        }

        // The volume is turned into a string by concatenation before FloatUtil.subZeroAndDot, then
        // the tonne unit is appended. Both volume views receive identical text.
        holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setText(FloatUtil.subZeroAndDot("" + item.getTake_volume()) + "吨");
        holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(FloatUtil.subZeroAndDot("" + item.getTake_volume()) + "吨");
        holder.getTextView(R.id.item_shenhe_oil_type).setText(item.getBuy_oil_type());
        holder.getTextView(R.id.item_tiyou_gouyou_custom).setText(item.getCustomer_name());
        holder.getTextView(R.id.item_tiyou_gouyou_tiyounum).setText("提油单号：" + item.getApply_order_no());
        holder.getTextView(R.id.item_tiyou_gouyou_date).setText(item.getCreate_time());
        // Only the exact string "1" shows the qiang image; any other value hides the image view.
        if (item.getIs_grab().equals("1")) {
            holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.qiang);
        } else {
            holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
        }
    }
}
