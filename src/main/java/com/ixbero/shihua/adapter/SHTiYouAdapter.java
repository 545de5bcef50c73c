/*
 * Fills one row of the oil pickup order review list from a TiYouOrder: a vehicle or delivery
 * label, a round approval progress ring, a settlement type, the volume with its unit, a grab
 * marker, a customer level badge and several text fields. All of the work happens in convert,
 * which reads the order and the inherited context and writes only to views fetched from the holder
 * by id. The order type decides three things: it can override the delivery label, it picks the
 * colours of the ring and several texts, and it picks the volume unit. Fields the code tests with
 * equals, such as is_grab, must be non-null, while is_since and delivery_type are checked with
 * TextUtils.isEmpty first.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.TiYouOrder;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

public class SHTiYouAdapter extends SimpleAdapter<TiYouOrder> {
    public SHTiYouAdapter(Context context, int LayoutId, List<TiYouOrder> datas) {
        super(context, LayoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, TiYouOrder tiYouOrder) {

        // The payment text view is set to GONE on every row before anything else runs. The text
        // given to it at the end of convert therefore fills a view that stays hidden.
        TextView payWay = viewHolder.getTextView(R.id.item_shenhe_gouyou_zffs);
        payWay.setVisibility(View.GONE);
        // is_since is tested before delivery_type, so an order with is_since "1" gets the
        // self-pickup label even if its delivery_type is also "1". A null or empty is_since falls
        // through to the next test without throwing.
        if (!TextUtils.isEmpty(tiYouOrder.getIs_since()) && tiYouOrder.getIs_since().equals("1")) {
            viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("社会车辆自提");
            viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            // The same override for types 11 and 12 repeats in all three branches, so these types
            // always end with a station label, whatever the vehicle flags hold. For example,
            // is_since "1" with type 11 first writes 社会车辆自提 on qs_s and then replaces it with
            // 加油站配送 on red_s.
            if(tiYouOrder.getBuy_order_type() == 11){
                viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站配送");
                viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.red_s));
            }else if(tiYouOrder.getBuy_order_type() == 12){
                viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站自提");
                viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            }
        } else if (!TextUtils.isEmpty(tiYouOrder.getDelivery_type()) && tiYouOrder.getDelivery_type().equals("1")) {
            viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("社会车辆配送");
            viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            if(tiYouOrder.getBuy_order_type() == 11){
                viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站配送");
                viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.red_s));
            }else if(tiYouOrder.getBuy_order_type() == 12){
                viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站自提");
                viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            }
        } else {
            // This default covers every order where neither flag is "1", including null or empty
            // values, and it uses the red_s background.
            viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("中油车辆配送");
            viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.red_s));
            if(tiYouOrder.getBuy_order_type() == 11){
                viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站配送");
                viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.red_s));
            }else if(tiYouOrder.getBuy_order_type() == 12){
                viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站自提");
                viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            }
        }

        // The ring and the percent text near the end of convert both show approve_percent, so they
        // always agree.
        RoundProgressBar view = (RoundProgressBar) viewHolder.getView(R.id.item_shenhe_prb);
        view.setProgress(tiYouOrder.getApprove_percent());


        //油品数量
        if (tiYouOrder.getBuy_order_type() == 1) {
            // Types 1 and 2 add 吨 to the volume, while types 11 and 12 add 升. For any other type,
            // the ring colour, the settlement text and the volume views are not touched. The
            // volume is turned into a string with + "" and passed through FloatUtil.subZeroAndDot
            // before the unit is added.
            view.setCricleProgressColor(context.getResources().getColor(R.color.qs));
            viewHolder.getTextView(R.id.item_shenhe_tiyou_js_type).setText("一票结算");
            viewHolder.getTextView(R.id.item_shenhe_tiyou_js_type).setTextColor(context.getResources().getColor(R.color.hs));
            viewHolder.getTextView(R.id.item_shenhe_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
            viewHolder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
            viewHolder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(tiYouOrder.getBuy_volume() + "") + "吨");
        } else if (tiYouOrder.getBuy_order_type() == 2) {
            // Type 2 swaps the qs and hs colours of type 1: the ring and the volume use hs, and
            // the settlement text uses qs.
            view.setCricleProgressColor(context.getResources().getColor(R.color.hs));
            viewHolder.getTextView(R.id.item_shenhe_tiyou_js_type).setText("两票自提");
            viewHolder.getTextView(R.id.item_shenhe_tiyou_js_type).setTextColor(context.getResources().getColor(R.color.qs));
            viewHolder.getTextView(R.id.item_shenhe_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
            viewHolder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));

            viewHolder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(tiYouOrder.getBuy_volume() + "") + "吨");
        } else if (tiYouOrder.getBuy_order_type() == 11) {
            view.setCricleProgressColor(context.getResources().getColor(R.color.hs));
            viewHolder.getTextView(R.id.item_shenhe_tiyou_js_type).setText("加油站配送");
            viewHolder.getTextView(R.id.item_shenhe_tiyou_js_type).setTextColor(context.getResources().getColor(R.color.hs));
            viewHolder.getTextView(R.id.item_shenhe_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
            viewHolder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
            viewHolder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(tiYouOrder.getBuy_volume() + "") + "升");
        } else if (tiYouOrder.getBuy_order_type() == 12) {
            view.setCricleProgressColor(context.getResources().getColor(R.color.qs));
            viewHolder.getTextView(R.id.item_shenhe_tiyou_js_type).setText("加油站自提");
            viewHolder.getTextView(R.id.item_shenhe_tiyou_js_type).setTextColor(context.getResources().getColor(R.color.qs));
            viewHolder.getTextView(R.id.item_shenhe_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
            viewHolder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
            viewHolder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(tiYouOrder.getBuy_volume() + "") + "升");
        }

        // is_grab is compared with equals on the field itself, so it must be non-null. Any value
        // other than "1" hides the marker image.
        if (tiYouOrder.getIs_grab().equals("1")){
            viewHolder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.VISIBLE);
            viewHolder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.qiang);
        }else{
            viewHolder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
        }
        // A null level hides the badge. A non-null value
        // outside "1" to "5" makes the badge visible without choosing an image.
        if (tiYouOrder.getCustomer_level() != null){
            viewHolder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.VISIBLE);
            if (tiYouOrder.getCustomer_level().equals("1")){
                viewHolder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing1);
            }else if (tiYouOrder.getCustomer_level().equals("2")){
                viewHolder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing2);
            }else if (tiYouOrder.getCustomer_level().equals("3")){
                viewHolder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing3);
            }else if (tiYouOrder.getCustomer_level().equals("4")){
                viewHolder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing4);
            }else if (tiYouOrder.getCustomer_level().equals("5")){
                // Level "5" shows the vip image instead of a fifth star image.
                viewHolder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.vip);
            }
        }else{
            viewHolder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.GONE);
        }

        viewHolder.getTextView(R.id.item_shenhe_oil_type).setText(tiYouOrder.getBuy_oil_type());
        viewHolder.getTextView(R.id.item_tiyou_gouyou_custom).setText(tiYouOrder.getCustomer_name());
        // The order number gets the prefix 提油单号： (pickup order number), and the creation time
        // below is shown as the raw string.
        viewHolder.getTextView(R.id.item_tiyou_gouyou_tiyounum).setText("提油单号：" + tiYouOrder.getApply_order_no());
        viewHolder.getTextView(R.id.item_tiyou_gouyou_date).setText(tiYouOrder.getCreate_time());
        // approve_percent is joined with "%" as written, so a value of 75 shows as "75%".
        viewHolder.getTextView(R.id.item_shenhe_tiyou_type).setText(tiYouOrder.getApprove_percent() + "%");
        viewHolder.getTextView(R.id.item_tiyou_gouyou_fgs).setText(tiYouOrder.getAccept_branch());
        // The prefix 支付方式： (payment method) is put in front of la_mode_str on the hidden payment
        // view.
        payWay.setText("支付方式：" + tiYouOrder.getLa_mode_str());
    }
}
