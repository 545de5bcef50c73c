/*
 * Fills one list row per purchase order: an evaluation button, an order-type badge with matching
 * text colors, a hidden level icon, and the oil, volume, customer, price, branch and date text.
 * The hosting SimpleAdapter calls convert for each row, handing over a holder and the order. The
 * badge block also sets the unit string danwei, which the price line reads later, so the badge
 * logic must run before the price text is built. The isDisplay flag is fixed at construction and
 * only changes how the price line is worded.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.ManagerEvaluationActivity;
import com.ixbero.shihua.activity.index.ViewEvaluationActivity;
import com.ixbero.shihua.bean.PJOrder;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

/**
 * Row binder for purchase orders, shown as the screen's evaluation list; every view is filled in
 * convert from the PJOrder alone, plus the isDisplay flag.
 */
public class PJGouYouAdapter  extends SimpleAdapter<PJOrder> {
    /**
     * When true, the price line starts with buy_store and drops sale_type; when false, it shows
     * only the price plus sale_type in full-width parentheses. The level icon is hidden whichever
     * value is passed.
     */
    private boolean isDisplay;
    public PJGouYouAdapter(Context context, int layoutResId, List<PJOrder> data, boolean isDisplay) {
        super(context, layoutResId, data);
        this.isDisplay=isDisplay;

    }

    /**
     * Every branch below sets text, background and colors on the same view ids, so each path must
     * set or reset all of them to keep one order's look from showing on another.
     */
    @Override
    protected void convert(BaseViewHolder holder, final PJOrder item) {
        // The back arrow in the shared item layout is hidden for every order row.
        holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
        TextView tv = holder.getTextView(R.id.item_shenhe_gouyou_jd_text);

        //评价或者查看评价

        if(item.getIs_assess().equals("1")){
            tv.setText(" 查看评价");
            // Gray frame and gray text mark a finished evaluation; the orange branch below sets
            // the same three properties, so a reused view always gets a full restyle.
            tv.setBackground(context.getResources().getDrawable(R.drawable.gray_k));
            tv.setTextColor(context.getResources().getColor(R.color.gray));
            Drawable drawable= context.getResources().getDrawable(R.drawable.chakan);
            // setCompoundDrawables draws the icon within its bounds, so the bounds must be set
            // from the minimum size first or the icon has no area and is not drawn.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(drawable, null,null,null);
            // The listener captures the final item, so a click opens the order bound last to this
            // view; each bind replaces the previous listener.
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Both branches send the same three extras: order_id, order_type fixed at 1,
                    // and the purchase-evaluation label. Only the target activity differs.
                    Intent intent = new Intent(context, ViewEvaluationActivity.class);
                    intent.putExtra("order_id", item.getOrder_id());
                    intent.putExtra("order_type",1);
                    intent.putExtra("gouyoupingjia", "购油评价");
                    context.startActivity(intent);
                }

            });
        }else{
            tv.setText(" 点击评价");
            tv.setBackground(context.getResources().getDrawable(R.drawable.orange));
            tv.setTextColor(context.getResources().getColor(R.color.main_orgen));
            Drawable drawable= context.getResources().getDrawable(R.drawable.pingjia);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tv.setCompoundDrawables(drawable, null,null,null);
            tv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                        // Opens the activity for writing an evaluation, with the same extras as
                        // the view branch.
                        Intent intent = new Intent(context, ManagerEvaluationActivity.class);
                        intent.putExtra("order_id", item.getOrder_id());
                        intent.putExtra("order_type",1);
                        intent.putExtra("gouyoupingjia", "购油评价");
                        context.startActivity(intent);

                }

            });
        }

        //  购油不同的订单类型展示
        String danwei="元/吨";
        // The label, background and colors are set only for known buy_mode and order-type pairs.
        // With buy_mode "0" and an order type other than 1, 2, 11 or 12, with buy_mode "9" and a
        // type other than 1 or 2, or with a null or other buy_mode, the label is left empty with
        // no background and the colors fall back to gray.
        TextView orderTypeView = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
        orderTypeView.setText("");
        orderTypeView.setBackground(null);
        holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.gray));
        holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.gray));
        // buy_mode is null-checked before each equals, but buy_order_type is not, so it must be
        // non-null whenever buy_mode matches a handled mode. Example: mode "0" with type "11"
        // gives the delivery label, red badge, hs colors and danwei 元/升.
        if(item.getBuy_mode() !=null && item.getBuy_mode().equals("0")){
            // In mode "0", types "1" and "11" share the red badge and hs colors, while "2" and
            // "12" share the qs badge and colors.
            if(item.getBuy_order_type().equals("1")){
                TextView textView = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                textView.setText("一票结算");
                textView.setBackground(context.getResources().getDrawable(R.drawable.red_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
            }else if(item.getBuy_order_type().equals("2")){
                TextView textView = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                textView.setText("两票自提");
                textView.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
            }else if(item.getBuy_order_type().equals("11")){
                TextView textView = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                textView.setText("加油站配送");
                textView.setBackground(context.getResources().getDrawable(R.drawable.red_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
                // Only types "11" and "12" under mode "0" switch the price unit to per litre;
                // every other mode and type keeps 元/吨.
                danwei="元/升";
            }else if(item.getBuy_order_type().equals("12")){
                TextView textView = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                textView.setText("加油站自提");
                textView.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
                danwei="元/升";
            }
        }else if(item.getBuy_mode() !=null && item.getBuy_mode().equals("1")){
            //限时秒杀(一票) 限时秒杀（两票）
            TextView textView = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
            // Modes "1" to "4" share one pattern: type "1" or "2" adds a one-ticket or two-ticket
            // suffix, any other type shows the bare mode name, and the purple badge and colors
            // apply whatever the type.
            if(item.getBuy_order_type().equals("1")){
                textView.setText("限时秒杀(一票)");
            }else if(item.getBuy_order_type().equals("2")){
                textView.setText("限时秒杀（两票）");
            }else{
                textView.setText("限时秒杀");
            }
            textView.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));


        }else if(item.getBuy_mode() !=null && item.getBuy_mode().equals("2")){
            //最惠星期四(一票) 最惠星期四（两票）
            TextView textView = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
            if(item.getBuy_order_type().equals("1")){
                textView.setText("最惠星期四(一票)");
            }else if(item.getBuy_order_type().equals("2")){
                textView.setText("最惠星期四（两票）");
            }else{
                textView.setText("最惠星期四");
            }
            textView.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));

        }else if(item.getBuy_mode() !=null && item.getBuy_mode().equals("3")){
            //众筹购油(一票) 众筹购油（两票）
            TextView textView = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
            if(item.getBuy_order_type().equals("1")){
                textView.setText("众筹购油(一票)");
            }else if(item.getBuy_order_type().equals("2")){
                textView.setText("众筹购油（两票）");
            }else{
                textView.setText("众筹购油");
            }
            textView.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));

        }else if(item.getBuy_mode() !=null && item.getBuy_mode().equals("4")){
            //竞价购油(一票) 竞价购油（两票）
            TextView textView = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
            if(item.getBuy_order_type().equals("1")){
                textView.setText("竞价购油(一票)");
            }else if(item.getBuy_order_type().equals("2")){
                textView.setText("竞价购油（两票）");
            }else{

                textView.setText("竞价购油");
            }
            textView.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));

        }else if(item.getBuy_mode() !=null && item.getBuy_mode().equals("5")){

            //组合购油
            TextView textView = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
            // All three branches set the same text, so mode "5" shows one label for every order
            // type.
            if(item.getBuy_order_type().equals("1")){
                textView.setText("组合购油");
            }else if(item.getBuy_order_type().equals("2")){
                textView.setText("组合购油");
            }else{
                textView.setText("组合购油");
            }
            textView.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
      }else if(item.getBuy_mode() !=null && item.getBuy_mode().equals("9")){
            // Unlike modes "1" to "5", mode "9" styles only types "1" and "2"; other types keep
            // the cleared badge and gray colors.
            if(item.getBuy_order_type().equals("1")){
                TextView textView = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                textView.setText("一票结算(柴汽)");
                textView.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            }else if(item.getBuy_order_type().equals("2")){
                TextView textView = holder.getTextView(R.id.item_shenhe_gouyou_order_type);
                textView.setText("两票自提(柴汽)");
                textView.setBackground(context.getResources().getDrawable(R.drawable.zs_s));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
                holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.daibanshenhe_zise));
            }
        }

        if(item.getCustomer_level() != null){
            // Both branches hide the level icon. The image chosen below is still assigned but
            // stays invisible. When the level is null, the icon is hidden too.
            if (isDisplay){
                holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.GONE);//设成不可见
            }else{
                holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.GONE);//设成不可见
            }
            // Levels "1" to "5" each pick an image. Any other value keeps whatever image the view
            // already had, which does not show because the icon is hidden.
            if(item.getCustomer_level().equals("1")){
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing1);
            }else if(item.getCustomer_level().equals("2")){
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing2);
            }else if(item.getCustomer_level().equals("3")){
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing3);
            }else if(item.getCustomer_level().equals("4")){
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.shenhe_xing4);
            }else if(item.getCustomer_level().equals("5")){
                holder.getImageView(R.id.item_shenhe_iv_level).setImageResource(R.mipmap.vip);
            }
        }else{
            holder.getImageView(R.id.item_shenhe_iv_level).setVisibility(View.GONE);
        }

        // Oil type text comes straight from the order; its color was chosen in the badge block
        // above.
        holder.getTextView(R.id.item_shenhe_gouyou_oil_type).setText(item.getBuy_oil_type());
        // The volume unit depends on order type alone, not buy_mode. Example: buy_mode "1" with
        // type "11" shows the volume in 升, yet its price keeps 元/吨 because only mode "0" changed
        // danwei.
        if(item.getBuy_order_type().equals("11") || item.getBuy_order_type().equals("12"))
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(""+item.getBuy_volume()) + "升");
        else
            holder.getTextView(R.id.item_shenhe_gouyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(""+item.getBuy_volume()) + "吨");
        // Customer name is shown as given; a null value is handed to setText unchanged.
        holder.getTextView(R.id.item_shenhe_gouyou_custom).setText(item.getCustomer_name());
        // Example with price "300", danwei 元/吨 and sale_type "A": true gives the store, four
        // spaces, then 单价：300元/吨 (after subZeroAndDot on the price), and false gives 单价：300元/吨
        // followed by four spaces and （A）.
        if(isDisplay){
            holder.getTextView(R.id.item_shenhe_gouyou_sqr).setText(item.getBuy_store() + "    单价：" + FloatUtil.subZeroAndDot(item.getSale_price()) + danwei );
        }else{
            holder.getTextView(R.id.item_shenhe_gouyou_sqr).setText("单价：" + FloatUtil.subZeroAndDot(item.getSale_price()) + danwei + "    （" + item.getSale_type()+"）");
        }
        // Branch and manager name share one line, separated by four spaces; a null part shows as
        // the text null because of string concatenation.
        holder.getTextView(R.id.item_shenhe_gouyou_fgs).setText(item.getAccept_branch() + "    " + item.getManager_name());
        // Creation time is shown as received, with no formatting.
        holder.getTextView(R.id.item_shenhe_gouyou_date).setText(item.getCreate_time());
    }
}
