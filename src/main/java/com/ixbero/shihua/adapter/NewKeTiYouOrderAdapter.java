/*
 * Binds one pick-up order per list row. convert reads a GYOrder and uses its buy order type to
 * choose a label, a background and a text colour set, and it shows a badge when the payment mode
 * is "100". It then fills the oil type, customer, order number, creation time, volume and frozen
 * volume. Types 1 and 11 share one drawable and colour set, and types 2 and 12 share the other.
 * Types 11 and 12 also switch the volume unit from tonnes to litres. Every value comes from the
 * item passed in and the inherited context.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.GYOrder;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class NewKeTiYouOrderAdapter extends SimpleAdapter<GYOrder> {


    public NewKeTiYouOrderAdapter(Context context, int layoutId, List<GYOrder> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, GYOrder finalData) {



        // This view is set visible on every bind, so the frozen-volume line written at the end
        // shows for each order.
        TextView textView = viewHolder.getTextView(R.id.item_shenhe_gouyou_zffs);
        textView.setVisibility(View.VISIBLE);
        TextView orderType = viewHolder.getTextView(R.id.item_ketiyou_gouyou_order_type);
        TextView oilType = viewHolder.getTextView(R.id.item_ketiyou_gouyou_oil_type);
        ImageView iv_dai = viewHolder.getImageView(R.id.item_shenhe_iv_dai);
        TextView ketiyouliang = viewHolder.getTextView(R.id.item_ketiyouliang);
        TextView kt_ds = viewHolder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds);

        // Each branch sets the label text and background and gives one colour to the oil type,
        // volume and quantity views. Only types 1, 2, 11 and 12 match, so any other type changes
        // none of these views or the badge.
        if (finalData.getBuy_order_type() == 1) {
            orderType.setText("一票结算");
            orderType.setBackground(context.getResources().getDrawable(R.drawable.red_s));
            oilType.setTextColor(context.getResources().getColor(R.color.hs));
            ketiyouliang.setTextColor(context.getResources().getColor(R.color.hs));
            kt_ds.setTextColor(context.getResources().getColor(R.color.hs));
            // The null check comes first, so a missing pay mode hides the badge instead of
            // throwing. Only the exact string "100" shows it, with dai_hong in the type 1 and 11
            // branches and dai_lan in the type 2 and 12 branches.
            if (finalData.getPay_mode() != null && finalData.getPay_mode().equals("100")) {
                iv_dai.setVisibility(View.VISIBLE);
                iv_dai.setImageResource(R.drawable.dai_hong);
            } else {
                iv_dai.setVisibility(View.GONE);
            }
        } else if (finalData.getBuy_order_type() == 2) {
            orderType.setText("两票自提");
            orderType.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            oilType.setTextColor(context.getResources().getColor(R.color.qs));
            ketiyouliang.setTextColor(context.getResources().getColor(R.color.qs));
            kt_ds.setTextColor(context.getResources().getColor(R.color.qs));
            if (finalData.getPay_mode() != null && finalData.getPay_mode().equals("100")) {
                iv_dai.setVisibility(View.VISIBLE);
                iv_dai.setImageResource(R.drawable.dai_lan);
            } else {
                iv_dai.setVisibility(View.GONE);
            }
        } else if (finalData.getBuy_order_type() == 11) {
            orderType.setText("加油站配送");
            orderType.setBackground(context.getResources().getDrawable(R.drawable.red_s));
            oilType.setTextColor(context.getResources().getColor(R.color.hs));
            ketiyouliang.setTextColor(context.getResources().getColor(R.color.hs));
            kt_ds.setTextColor(context.getResources().getColor(R.color.hs));
            if (finalData.getPay_mode() != null && finalData.getPay_mode().equals("100")) {
                iv_dai.setVisibility(View.VISIBLE);
                iv_dai.setImageResource(R.drawable.dai_hong);
            } else {
                iv_dai.setVisibility(View.GONE);
            }
        } else if (finalData.getBuy_order_type() == 12) {
            orderType.setText("加油站自提");
            orderType.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            oilType.setTextColor(context.getResources().getColor(R.color.qs));
            ketiyouliang.setTextColor(context.getResources().getColor(R.color.qs));
            kt_ds.setTextColor(context.getResources().getColor(R.color.qs));
            if (finalData.getPay_mode() != null && finalData.getPay_mode().equals("100")) {
                iv_dai.setVisibility(View.VISIBLE);
                iv_dai.setImageResource(R.drawable.dai_lan);
            } else {
                iv_dai.setVisibility(View.GONE);
            }
        }
        // The oil type text is set after the type switch, so it is written for every order,
        // including those with unmatched types.
        oilType.setText(finalData.getBuy_oil_type());

        viewHolder.getTextView(R.id.item_ketiyou_gouyou_custom).setText(finalData.getCustomer_name());

        viewHolder.getTextView(R.id.item_ketiyou_gouyou_tiyounum).setText("提油单号：" + finalData.getApply_order_no());
        viewHolder.getTextView(R.id.item_shenhe_ketiyou_gouyou_date).setText(finalData.getCreate_time());
        viewHolder.getTextView(R.id.item_shenhe_ketiyou_gouyou_date).setText(finalData.getCreate_time());
        // Types 11 and 12 get "升" (litres) after the volume and every other type gets "吨"
        // (tonnes). For example, type 2 ends in 吨 and type 11 ends in 升. In both cases the volume
        // is turned into a string by concatenation with "" and passed through
        // FloatUtil.subZeroAndDot before the unit is added.
        if (finalData.getBuy_order_type() != 11 && finalData.getBuy_order_type() != 12) {
            viewHolder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(FloatUtil.subZeroAndDot("" + finalData.getBuy_volume()) + "吨");
        } else {
            viewHolder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(FloatUtil.subZeroAndDot("" + finalData.getBuy_volume()) + "升");
        }
        // The frozen volume is concatenated as is, without the subZeroAndDot step that the buy
        // volume gets, and it is always labelled in tonnes, even for types 11 and 12.
        textView.setText("冻结油量：" + finalData.getLa_frozen_volume() + " 吨");


    }
}
