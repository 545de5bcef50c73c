/*
 * Binds each GYOrder in a list to one row layout through SimpleAdapter's convert hook, choosing
 * icons, labels, colours and text from the order's string codes. The isDisplay flag, fixed at
 * construction, switches between two row variants: when true, rows show the bargain or percent
 * text, refund badge, customer-level badge and store name; when false, they show the percent and
 * the sale type, with no refund badge and no level badge. Most choices key on buy_mode together
 * with buy_order_type, which decide the colour family (red, blue or purple) and whether prices and
 * volumes read in tons or litres. Every view is set in one pass per row, and both try blocks drop
 * any exception so a failure ends that block's updates without leaving convert.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.GYOrder;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

/**
 * Adapter over GYOrder rows; all per-row work happens in convert, and the only state it adds is
 * the isDisplay flag.
 */
public class SHGouYouAdapter extends SimpleAdapter<GYOrder> {

    /**
     * Set once in the constructor and read on every convert call; true selects the fuller row with
     * badges, store name and bargain text, false the compact row with the sale type.
     */
    private boolean isDisplay;
    /**
     * context, layoutResId and data go straight to SimpleAdapter and only isDisplay is kept here,
     * so switching the row variant needs a new adapter.
     */
    public SHGouYouAdapter(Context context, int layoutResId, List<GYOrder> data,boolean isDisplay) {
        super(context, layoutResId, data);
        this.isDisplay=isDisplay;
    }

    @Override
    protected void convert(BaseViewHolder holder, GYOrder order) {
        // Runs apart from the main block so any exception here is dropped and the main block still
        // runs; buy_mode "A" shows only piling, "B" only ling_pi, and anything else, null or empty
        // hides both.
        try {
            holder.getImageView(R.id.piling).setVisibility(!TextUtils.isEmpty(order.getBuy_mode())&&order.getBuy_mode().equals("A")?View.VISIBLE:View.GONE);
            holder.getImageView(R.id.ling_pi).setVisibility(!TextUtils.isEmpty(order.getBuy_mode())&&order.getBuy_mode().equals("B")?View.VISIBLE:View.GONE);
        }catch (Exception e){
        }
        // Any exception in this block is dropped, and every view after the failing call keeps
        // whatever it showed before convert ran.
        try {
            /**    支付方式  start ***/
            TextView daizhifu = holder.getTextView(R.id.item_shenhe_gouyou_zffs);
            // The payment-method text is hidden for every order; its text is still set near the
            // end of convert but nothing here makes it visible again.
            daizhifu.setVisibility(View.GONE);
            //待付款图标
            ImageView daiIv = holder.getImageView(R.id.item_shenhe_iv_dai);

            /*****    支付方式  end *****/
            /********退款标志start********/
            if (isDisplay){
                // 议价 or 提交百分比
                if(order.getNeed_bargain()!=null) {
                    // need_bargain "1" shows the bargain label instead of the approve percent; any
                    // other value, or null in the else below, shows e.g. an approve_percent of 80
                    // as "80%".
                    if(order.getNeed_bargain().equals("1")) {
                        holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText("议价");
                    }else {
                        holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText(order.getApprove_percent() + "%");
                    }
                }else {
                    holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText(order.getApprove_percent() + "%");
                }
                //退款标识
                if(order.getUndo_flag()!=null && order.getUndo_flag().equals("1")){
                    // The refund badge colour follows the same rule as the pay icon further down:
                    // buy_mode "0" with type 1 is red, with type 2 blue, and every other
                    // combination, including any buy_mode other than "0", purple.
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.VISIBLE);
                    //设置不同颜色退款标示

                    if(order.getBuy_mode()!=null && order.getBuy_mode().equals("0") && order.getBuy_order_type()==1) {
                        //（红色）一票结算
                        holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.tui_hong);
                    }else if (order.getBuy_mode()!=null && order.getBuy_mode().equals("0") && order.getBuy_order_type() == 2) {
                        //（蓝色）两票自提
                        holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.tui_lan);
                    } else {
                        //其他（紫色）
                        holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.tui_zi);
                    }
                } else {
                    // Hidden explicitly so the refund badge shows only when undo_flag is "1".
                    holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
                }
            }else{
                // Without isDisplay both need_bargain and undo_flag are ignored: the text is
                // always the percent and the refund badge is hidden.
                holder.getTextView(R.id.item_shenhe_gouyou_jd_text).setText(order.getApprove_percent() + "%");
                holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
            }

            /********退款标志end********/
            //支付方式
            if(order.getPay_mode()!=null && order.getPay_mode().equals("100")) {
                // Only pay_mode "100" shows the pending-payment icon; e.g. buy_mode "0" with type
                // 2 picks dai_lan, while buy_mode "3" with any type picks dai_zi.
                daiIv.setVisibility(View.VISIBLE);
                //一票结算
                if(order.getBuy_mode()!=null && order.getBuy_mode().equals("0") && order.getBuy_order_type() == 1) {
                    daiIv.setImageResource(R.drawable.dai_hong);
                }else if (order.getBuy_mode()!=null && order.getBuy_mode().equals("0") && order.getBuy_order_type() == 2) {
                    //两票自提
                    daiIv.setImageResource(R.drawable.dai_lan);
                } else {
                    daiIv.setImageResource(R.drawable.dai_zi);
                }

            } else {
                // A null pay_mode or any value other than "100" hides the icon.
                daiIv.setVisibility(View.GONE);
            }

            // The ring shows approve_percent, the same number printed as text above; its colour is
            // set below from buy_mode and buy_order_type.
            RoundProgressBar progressBar = (RoundProgressBar) holder.getView(R.id.item_shenhe_prb);
            progressBar.setProgress(order.getApprove_percent());

            // Price unit for the unit price line; only buy_mode "0" with type 11 or 12 switches it
            // to yuan per litre, so buy_mode "1" with type 11 keeps yuan per ton here even though
            // the volume further down prints in litres.
            String danwei = "元/吨";
            // Only buy_mode "0" with types 1, 2, 11 or 12, or buy_mode 1 to 5, or "9" with types 1
            // and 2, set the progress colour, the type label and the text colours. Any other
            // combination, including a null buy_mode, gets an empty label and the purple colours.
            progressBar.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            holder.getTextView(R.id.item_shenhe_gouyou_order_type).setText("");
            holder.getTextView(R.id.item_shenhe_gouyou_order_type).setBackground(null);
            holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            // Under buy_mode "0" the type sets both the colour family and the unit: types 1 and 11
            // use colour hs with the red_s background, types 2 and 12 use qs with qs_s; any other
            // type keeps the purple defaults and empty label.
            if (order.getBuy_mode()!=null && order.getBuy_mode().equals("0")) {
                //buy_order_type:1 一票结算   2 两票自提   11 加油站配送 12 加油站自提
                if(order.getBuy_order_type() == 1) {
                    progressBar.setCricleProgressColor(context.getResources().getColor(R.color.hs));
                    TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                    tv.setText("一票结算");
                    tv.setBackground(context.getResources().getDrawable(R.drawable.red_s));
                    holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
                    holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
                } else if (order.getBuy_order_type() == 2) {
                    progressBar.setCricleProgressColor(context.getResources().getColor(R.color.qs));
                    TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                    tv.setText("两票自提");
                    tv.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                    holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
                    holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
                } else if (order.getBuy_order_type() == 11) {
                    progressBar.setCricleProgressColor(context.getResources().getColor(R.color.hs));
                    TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                    tv.setText("加油站配送");
                    tv.setBackground(context.getResources().getDrawable(R.drawable.red_s));
                    danwei = "元/升";
                    holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
                    holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
                } else if (order.getBuy_order_type() == 12) {
                    progressBar.setCricleProgressColor(context.getResources().getColor(R.color.qs));
                    TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                    tv.setText("加油站自提");
                    tv.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                    danwei = "元/升";
                    holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
                    holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
                }

            }else if(order.getBuy_mode()!=null && order.getBuy_mode().equals("1")){  //buy_mode:  1 限时秒杀  2 最惠星期四  3 众筹购油  4 竞价购油  5 组合购油  9 柴汽
                // Buy modes "1" to "4" share one pattern: purple ring and text, zs_s background,
                // and a label that adds a one-ticket or two-ticket suffix for types 1 and 2 and
                // stays plain for any other type.
                progressBar.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                if(order.getBuy_order_type()==1){
                    tv.setText("限时秒杀(一票)");
                }else if (order.getBuy_order_type()==2){
                    tv.setText("限时秒杀（两票）");
                }else{
                    tv.setText("限时秒杀");
                }
                tv.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            }else if(order.getBuy_mode()!=null && order.getBuy_mode().equals("2")){

                progressBar.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);

                if(order.getBuy_order_type()==1){
                    tv.setText("最惠星期四（一票）");
                }else if (order.getBuy_order_type()==2){
                    tv.setText("最惠星期四（两票）");
                }else{
                    tv.setText("最惠星期四");
                }
                tv.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            }else if(order.getBuy_mode()!=null && order.getBuy_mode().equals("3")){

                progressBar.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                if(order.getBuy_order_type()==1){
                    tv.setText("众筹购油（一票）");
                }else if (order.getBuy_order_type()==2){
                    tv.setText("众筹购油（两票）");
                }else{
                    tv.setText("众筹购油");
                }
                tv.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            }else if(order.getBuy_mode()!=null && order.getBuy_mode().equals("4")){

                progressBar.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);

                if(order.getBuy_order_type()==1){
                    tv.setText("竞价购油（一票）");
                }else if (order.getBuy_order_type()==2){
                    tv.setText("竞价购油（两票）");
                }else{
                    tv.setText("竞价购油");
                }
                tv.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            }else if(order.getBuy_mode()!=null && order.getBuy_mode().equals("5")){
                progressBar.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);

                if(order.getBuy_order_type()==1){
                    // All three type branches give the same label, so buy_mode "5" shows 组合购油
                    // whatever buy_order_type is.
                    tv.setText("组合购油");
                }else if (order.getBuy_order_type()==2){
                    tv.setText("组合购油");
                }else{
                    tv.setText("组合购油");
                }
                tv.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            }else if(order.getBuy_mode()!=null && order.getBuy_mode().equals("9")){

                // Only types 1 and 2 get a label for buy_mode "9"; any other type keeps the empty
                // label and purple colours set before the chain.
                if(order.getBuy_order_type() == 1) {
                    progressBar.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                    tv.setText("一票结算(柴汽)");
                    tv.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                    holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                }else if (order.getBuy_order_type() == 2) {
                    progressBar.setCricleProgressColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                    tv.setText("两票自提(柴汽)");
                    tv.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                    holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                    holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                }
            }

            // A null customer_level hides the badge. Any value
            // outside "0" to "5" falls back to the same image as "0". The image is set even when
            // isDisplay hides the badge.
            if(order.getCustomer_level()!=null){
                // Once a level exists, badge visibility depends only on isDisplay, while the image
                // chosen below depends only on the level string.
                if(isDisplay){
                    holder.getImageView(R.id.bg_imageview).setVisibility(View.VISIBLE);
                }else{
                    holder.getImageView(R.id.bg_imageview).setVisibility(View.GONE);
                }
                if(order.getCustomer_level().equals("0")){
                    holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.putonghuiyuan1);
                }else if(order.getCustomer_level().equals("1")){
                    holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.youzhandalao1);
                }else if(order.getCustomer_level().equals("2")){
                    holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.youkudaka1);
                }else if(order.getCustomer_level().equals("3")){
                    holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.youtiandae1);
                }else if(order.getCustomer_level().equals("4")){
                    holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.lianchangdawan1);
                }else if(order.getCustomer_level().equals("5")){
                    holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.youtiandaheng1);
                }else{
                    holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.putonghuiyuan1);
                }
            }else{
                holder.getImageView(R.id.bg_imageview).setVisibility(View.GONE);
            }
            // The oil type text goes on the view whose colour was chosen above; the text itself
            // does not depend on buy_mode.
            holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setText(order.getBuy_oil_type());
            // The volume unit depends only on buy_order_type, not buy_mode: 11 and 12 print
            // litres, anything else tons. The volume is turned into a string with +"" before
            // FloatUtil.subZeroAndDot formats it.
            if (order.getBuy_order_type()==11 || order.getBuy_order_type()==12) {
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(order.getBuy_volume()+"")+"升");
            } else {
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(order.getBuy_volume()+"")+"吨");
            }
            holder.getTextView(R.id.item_shenhe_gouyou_custom).setText(order.getCustomer_name());
            if(isDisplay){
                // With isDisplay the store comes before the unit price; otherwise sale_type goes
                // in brackets after it. danwei here is the unit picked in the buy_mode block
                // above.
                holder.getTextView(R.id.item_shenhe_gouyou_sqr).setText(order.getBuy_store()+"    单价："+FloatUtil.subZeroAndDot(order.getSale_price())+danwei);
            }else{
                holder.getTextView(R.id.item_shenhe_gouyou_sqr).setText("单价："+FloatUtil.subZeroAndDot(order.getSale_price())+danwei+"    （"+order.getSale_type()+"）");
            }

            TextView tv = holder.getTextView(R.id.show_original_oil_price);
            //oil_price 油品原价，discount_price 优惠
            if (TextUtils.isEmpty(order.getOil_price()) || order.getOil_price() == null){
                tv.setVisibility(View.GONE);
            }else {
                tv.setVisibility(View.VISIBLE);
                tv.setText("油品原价："+order.getOil_price()+"元/吨"+" 优惠："+order.getDiscount_price()+"元/吨");
            }
            // Branch and manager name are joined with four spaces; Java string concatenation
            // prints a null value as "null".
            holder.getTextView(R.id.item_shenhe_gouyou_fgs).setText(order.getAccept_branch()+"    "+order.getManager_name());
            holder.getTextView(R.id.item_shenhe_gouyou_date).setText(order.getCreate_time());

            //支付方式
            daizhifu.setText("支付方式： ");

            TextView textView = holder.getTextView(R.id.gouyoudingdan);
            // Only is_lowest_price "1" shows the floor-price label; null, empty or any other value
            // hides the view and also clears its text.
            if (!TextUtils.isEmpty(order.getIs_lowest_price()) && order.getIs_lowest_price().equals("1")){
                textView.setVisibility(View.VISIBLE);
                textView.setText("底价权益");
            }else {
                textView.setVisibility(View.GONE);
                textView.setText("");
            }

        }catch (Exception e){

        }

    }
}
