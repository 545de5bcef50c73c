/*
 * Binds one review row per TiYouOrder. A round progress bar and a percentage label come from
 * approve_percent, and a type label with a matching colour scheme comes from buy_order_type. A
 * grab badge comes from is_grab and a membership image from customer_level. The row also shows the
 * order's oil type, volume, customer, order number, creation time and branch. The payment-method
 * view is hidden at the start of each bind and afterwards only has its text set.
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

public class NewSHTiYouAdapter extends SimpleAdapter<TiYouOrder> {
    public NewSHTiYouAdapter(Context context, int itemLayoutResId, List<TiYouOrder> data) {
        super(context, itemLayoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TiYouOrder item) {
        TextView item_shenhe_gouyou_zffs = holder.getTextView(R.id.item_shenhe_gouyou_zffs);
        item_shenhe_gouyou_zffs.setVisibility(View.GONE);
        TextView item_shenhe_tiyou_order_cheliang = holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang);
        TextView item_shenhe_oil_type = holder.getTextView(R.id.item_shenhe_oil_type);
        TextView item_shenhe_tiyou_oil_shuliang = holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang);
        // The ring and the percentage text both read approve_percent, so the two always agree.
        RoundProgressBar item_shenhe_prb = (RoundProgressBar) holder.getView(R.id.item_shenhe_prb);
        item_shenhe_prb.setProgress(item.getApprove_percent());
        // Type 1 uses the red_s drawable and hs colour for the label, oil text and ring, and type
        // 2 uses qs_s and qs. For any other value, this method sets no label text, background or
        // colours.
        if (item.getBuy_order_type()==1){
            item_shenhe_tiyou_order_cheliang.setText("一票结算");
            item_shenhe_tiyou_order_cheliang.setBackground(context.getResources().getDrawable(R.drawable.red_s));
            item_shenhe_oil_type.setTextColor(context.getResources().getColor(R.color.hs));
            item_shenhe_tiyou_oil_shuliang.setTextColor(context.getResources().getColor(R.color.hs));
            item_shenhe_prb.setCricleProgressColor(context.getResources().getColor(R.color.hs));
        }else if (item.getBuy_order_type() == 2){
            item_shenhe_tiyou_order_cheliang.setText("两票自提");
            item_shenhe_tiyou_order_cheliang.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            item_shenhe_oil_type.setTextColor(context.getResources().getColor(R.color.qs));
            item_shenhe_tiyou_oil_shuliang.setTextColor(context.getResources().getColor(R.color.qs));
            item_shenhe_prb.setCricleProgressColor(context.getResources().getColor(R.color.qs));
        }
        // is_grab "1" shows the badge image, and any other value hides it.
        if (item.getIs_grab().equals("1")){
            holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.qiang);

        }else {
            holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);

        }
        // An empty or null level hides the image. A level from "0" to "5" picks its own image, and
        // any other non-empty value falls back to the same image as "0".
        if (!TextUtils.isEmpty(item.getCustomer_level())){
            holder.getImageView(R.id.bg_imageview).setVisibility(View.VISIBLE);
            if(item.getCustomer_level().equals("0")){
                holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.putonghuiyuan1);
            }else if(item.getCustomer_level().equals("1")){
                holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.youzhandalao1);
            }else if(item.getCustomer_level().equals("2")){
                holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.youkudaka1);
            }else if(item.getCustomer_level().equals("3")){
                holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.youtiandae1);
            }else if(item.getCustomer_level().equals("4")){
                holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.lianchangdawan1);
            }else if(item.getCustomer_level().equals("5")){
                holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.youtiandaheng1);
            }else{
                holder.getImageView(R.id.bg_imageview).setImageResource(R.mipmap.putonghuiyuan1);
            }
        }else {
            holder.getImageView(R.id.bg_imageview).setVisibility(View.GONE);
        }
        holder.getTextView(R.id.item_shenhe_oil_type).setText(item.getBuy_oil_type());
        // The volume is concatenated into a string and passed through FloatUtil.subZeroAndDot
        // before the ton suffix is appended.
        holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getBuy_volume()+"")+"吨");
        holder.getTextView(R.id.item_tiyou_gouyou_custom).setText(item.getCustomer_name());
        holder.getTextView(R.id.item_tiyou_gouyou_tiyounum).setText("提油单号："+item.getApply_order_no());
        holder.getTextView(R.id.item_tiyou_gouyou_date).setText(item.getCreate_time());
        holder.getTextView(R.id.item_shenhe_tiyou_type).setText(item.getApprove_percent()+"%");
        holder.getTextView(R.id.item_tiyou_gouyou_fgs).setText(item.getAccept_branch());
        // The payment text is set while the view is still GONE from the start of this bind, so it
        // stays hidden within this method.
        item_shenhe_gouyou_zffs.setText("支付方式："+item.getLa_mode_str());
    }
}
