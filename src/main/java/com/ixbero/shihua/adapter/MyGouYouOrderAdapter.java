/*
 * Renders one MyGTYOrder purchase order into a list row by filling the order-type label, the oil
 * type, a badge image, and the customer, order number, date and volume fields. The label text, its
 * background drawable, the oil-type text colour and the badge are chosen first, by buy_mode and
 * then by buy_order_type. Shared fields are written after that. The unit appended to the volume
 * depends only on buy_order_type. The pay_mode check that shows or hides the badge is repeated
 * inside every styled branch, so each branch that sets a label also decides the badge.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.MyGTYOrder;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class MyGouYouOrderAdapter extends SimpleAdapter<MyGTYOrder> {
    public MyGouYouOrderAdapter(Context context, int layoutId, List<MyGTYOrder> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyGTYOrder myGTYOrder) {

        // The three views that change per order type are looked up once and then styled by
        // whichever branch matches below.
        TextView jsType = holder.getTextView(R.id.item_ketiyou_gouyou_order_type);
        TextView oilType = holder.getTextView(R.id.item_ketiyou_gouyou_oil_type);
        ImageView iv_dai = holder.getImageView(R.id.item_shenhe_iv_dai);

        // In buy_mode "0", types 1 and 11 share red_s, hs and dai_hong, and types 2 and 12 share
        // qs_s, qs and dai_lan; only the label text differs. Any other buy_order_type here leaves
        // the label, its background, the oil-type colour and the badge as they were.
        if (myGTYOrder.getBuy_mode() != null && myGTYOrder.getBuy_mode().equals("0")) {
            if (myGTYOrder.getBuy_order_type() == 1) {
                jsType.setText("一票结算");
                jsType.setBackground(context.getResources().getDrawable(R.drawable.red_s));
                oilType.setTextColor(context.getResources().getColor(R.color.hs));

                // Only pay_mode "100" shows the badge; a null pay_mode fails the null check first
                // and falls to GONE, as does any other value.
                if (myGTYOrder.getPay_mode() != null && myGTYOrder.getPay_mode().equals("100")) {
                    iv_dai.setVisibility(View.VISIBLE);
                    iv_dai.setImageResource(R.drawable.dai_hong);
                } else {
                    iv_dai.setVisibility(View.GONE);
                }
            } else if (myGTYOrder.getBuy_order_type() == 2) {
                jsType.setText("两票自提");
                jsType.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                oilType.setTextColor(context.getResources().getColor(R.color.qs));

                if (myGTYOrder.getPay_mode() != null && myGTYOrder.getPay_mode().equals("100")) {
                    iv_dai.setVisibility(View.VISIBLE);
                    iv_dai.setImageResource(R.drawable.dai_lan);
                }else {
                    iv_dai.setVisibility(View.GONE);
                }
            } else if (myGTYOrder.getBuy_order_type() == 11) {
                jsType.setText("加油站配送");
                jsType.setBackground(context.getResources().getDrawable(R.drawable.red_s));
                oilType.setTextColor(context.getResources().getColor(R.color.hs));

                if (myGTYOrder.getPay_mode() != null && myGTYOrder.getPay_mode().equals("100")) {
                    iv_dai.setVisibility(View.VISIBLE);
                    iv_dai.setImageResource(R.drawable.dai_hong);
                } else {
                    iv_dai.setVisibility(View.GONE);
                }
            } else if (myGTYOrder.getBuy_order_type() == 12) {
                jsType.setText("加油站自提");
                jsType.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                oilType.setTextColor(context.getResources().getColor(R.color.qs));

                if (myGTYOrder.getPay_mode() != null && myGTYOrder.getPay_mode().equals("100")) {
                    iv_dai.setVisibility(View.VISIBLE);
                    iv_dai.setImageResource(R.drawable.dai_lan);
                } else {
                    iv_dai.setVisibility(View.GONE);
                }
            }
        } else if (myGTYOrder.getBuy_mode() != null && myGTYOrder.getBuy_mode().equals("1")) {//限时秒杀
            if (myGTYOrder.getBuy_order_type() == 1) {
                jsType.setText("限时秒杀(一票)");
            } else if (myGTYOrder.getBuy_order_type() == 2) {
                jsType.setText("限时秒杀（两票）");
            } else {
                jsType.setText("限时秒杀");
            }

            // Every mode from "1" to "5" uses zs_s, daibanshenhe_zise and dai_zi, whatever the
            // buy_order_type.
            jsType.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
            oilType.setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            if (myGTYOrder.getPay_mode() != null && myGTYOrder.getPay_mode().equals("100")) {
                iv_dai.setVisibility(View.VISIBLE);
                iv_dai.setImageResource(R.drawable.dai_zi);
            }else {
                iv_dai.setVisibility(View.GONE);
            }
        } else if (myGTYOrder.getBuy_mode() != null && myGTYOrder.getBuy_mode().equals("2")) {//星期四
            if (myGTYOrder.getBuy_order_type() == 1) {
                jsType.setText("最惠星期四（一票）");
            } else if (myGTYOrder.getBuy_order_type() == 2) {
                jsType.setText("最惠星期四（两票）");
            } else {
                jsType.setText("最惠星期四");
            }
            jsType.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
            oilType.setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            if (myGTYOrder.getPay_mode() != null && myGTYOrder.getPay_mode().equals("100")) {
                iv_dai.setVisibility(View.VISIBLE);
                iv_dai.setImageResource(R.drawable.dai_zi);
            }else {
                iv_dai.setVisibility(View.GONE);
            }
        } else if (myGTYOrder.getBuy_mode() != null && myGTYOrder.getBuy_mode().equals("3")) {
            if (myGTYOrder.getBuy_order_type() == 1) {
                jsType.setText("众筹购油（一票）");
            } else if (myGTYOrder.getBuy_order_type() == 2) {
                jsType.setText("众筹购油（两票）");
            } else {
                jsType.setText("众筹购油");
            }
            jsType.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
            oilType.setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            if (myGTYOrder.getPay_mode() != null && myGTYOrder.getPay_mode().equals("100")) {
                iv_dai.setVisibility(View.VISIBLE);
                iv_dai.setImageResource(R.drawable.dai_zi);
            }else {
                iv_dai.setVisibility(View.GONE);
            }
        } else if (myGTYOrder.getBuy_mode() != null && myGTYOrder.getBuy_mode().equals("4")) {
            if (myGTYOrder.getBuy_order_type() == 1) {
                jsType.setText("竞价购油（一票）");
            } else if (myGTYOrder.getBuy_order_type() == 2) {
                jsType.setText("竞价购油（两票）");
            } else {
                jsType.setText("竞价购油");
            }
            jsType.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
            oilType.setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            if (myGTYOrder.getPay_mode() != null && myGTYOrder.getPay_mode().equals("100")) {
                iv_dai.setVisibility(View.VISIBLE);
                iv_dai.setImageResource(R.drawable.dai_zi);
            }else {
                iv_dai.setVisibility(View.GONE);
            }
        } else if (myGTYOrder.getBuy_mode() != null && myGTYOrder.getBuy_mode().equals("5")) {
            // Mode "5" gives every buy_order_type the same label, so the type only affects the
            // volume unit further down.
            if (myGTYOrder.getBuy_order_type() == 1) {
                jsType.setText("组合购油");
            } else if (myGTYOrder.getBuy_order_type() == 2) {
                jsType.setText("组合购油");
            } else {
                jsType.setText("组合购油");
            }
            jsType.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
            oilType.setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            if (myGTYOrder.getPay_mode() != null && myGTYOrder.getPay_mode().equals("100")) {
                iv_dai.setVisibility(View.VISIBLE);
                iv_dai.setImageResource(R.drawable.dai_zi);
            } else {
                iv_dai.setVisibility(View.GONE);
            }
        }else if (myGTYOrder.getBuy_mode() != null && myGTYOrder.getBuy_mode().equals("9")) {
            if (myGTYOrder.getBuy_order_type() == 1) {
                jsType.setText("一票结算(柴汽)");
                jsType.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                oilType.setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                if (myGTYOrder.getPay_mode() != null && myGTYOrder.getPay_mode().equals("100")) {
                    iv_dai.setVisibility(View.VISIBLE);
                    iv_dai.setImageResource(R.drawable.dai_zi);
                }else {
                    iv_dai.setVisibility(View.GONE);
                }
            } else if (myGTYOrder.getBuy_order_type() == 2) {
                jsType.setText("两票自提(柴汽)");
                jsType.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                oilType.setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                if (myGTYOrder.getPay_mode() != null && myGTYOrder.getPay_mode().equals("100")) {
                    iv_dai.setVisibility(View.VISIBLE);
                    iv_dai.setImageResource(R.drawable.dai_zi);
                }else {
                    iv_dai.setVisibility(View.GONE);
                }
            }
        }
        // Everything from here on runs for every order, whether or not a branch above matched. The
        // oil type text is therefore always refreshed, even when its colour was not set.
        oilType.setText(myGTYOrder.getBuy_oil_type());

        holder.getTextView(R.id.item_ketiyou_gouyou_custom).setText(myGTYOrder.getCustomer_name());
        // The order number is shown behind a fixed prefix; a null value would be appended by
        // string concatenation as the text "null".
        holder.getTextView(R.id.item_ketiyou_gouyou_tiyounum).setText("提油单号：" + myGTYOrder.getApply_order_no());
        holder.getTextView(R.id.item_shenhe_ketiyou_gouyou_date).setText(myGTYOrder.getCreate_time());
        // The unit is chosen by buy_order_type alone, independent of buy_mode. For example,
        // buy_mode "1" with type 11 shows the bare label 限时秒杀 and a volume in 升. Every other type,
        // including a mode "9" order of type 1, shows 吨.
        if (myGTYOrder.getBuy_order_type() == 11 || myGTYOrder.getBuy_order_type() == 12) {

            // buy_volume is turned into a String by concatenating it with "" before being passed
            // to FloatUtil.subZeroAndDot. The unit is appended after that call returns.
            holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(FloatUtil.subZeroAndDot(myGTYOrder.getBuy_volume()+"") + "升");
        } else {
            holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(FloatUtil.subZeroAndDot(myGTYOrder.getBuy_volume()+"") + "吨");
        }

    }
}
