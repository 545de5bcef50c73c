/*
 * Fills one row of a pickup-order list from a MyGTYOrder, all inside convert. The delivery chip
 * (item_shenhe_tiyou_order_cheliang) takes its label and background from is_since, delivery_type
 * and buy_order_type. The settlement label, the colours and the volume unit come from
 * apply_order_type. The remaining fields are copied as text, and a grab badge is shown or hidden
 * from is_grab. No state is kept between rows, so each row depends only on the order passed in and
 * on any views a branch leaves unset.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.MyGTYOrder;

import java.util.List;

public class QRSHOrderAdapter extends SimpleAdapter<MyGTYOrder> {

    public QRSHOrderAdapter(Context context, int itemID, List<MyGTYOrder> datas) {
        super(context, itemID, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyGTYOrder order) {
        // Self-pickup orders (is_since "1") first get the social-vehicle self-pickup label on
        // qs_s. The buy_order_type check below runs afterwards so that it can replace that label.
        // A null is_since falls through to the delivery-type branch.
        if (order.getIs_since()!=null && order.getIs_since().equals("1")){
            //自提取货
            holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("社会车辆自提");
            holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));

            //自提类型判断
            if (order.getBuy_order_type()==11){//加油站送货
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站配送");
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.red_s));
            }else if (order.getBuy_order_type()==12){//加油站自提
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站自提");
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            }
        }else {
            //判断车辆类型
            if (order.getDelivery_type()!=null && order.getDelivery_type().equals("1")){
                //社会车辆
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("社会车辆配送");
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));

                //配送类型判断
                if (order.getBuy_order_type()==11){//加油站送货
                    holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站配送");
                    holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.red_s));
                }else if (order.getBuy_order_type()==12){//加油站自提
                    holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站自提");
                    holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                }
            }else if (order.getDelivery_type()!=null && order.getDelivery_type().equals("2")){
                //中石油车辆
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("中油车辆配送");
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.red_s));

                //配送类型判断
                if (order.getBuy_order_type()==11){//加油站送货
                    holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站配送");
                    holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.red_s));
                }else if (order.getBuy_order_type()==12){//加油站自提
                    holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站自提");
                    holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
                }
            }else {
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("");
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(null);
            }
        }


        // equals is called on apply_order_type directly, so the order must carry a non-null value.
        // Types 1 and 2 show take_volume in tonnes (吨), and 11 and 12 show it in litres (升). Any
        // other value leaves the settlement label, the colours and the volume text as they were
        // before this call.
        if (order.getApply_order_type().equals("1")){
            // For type 1 the settlement label is hs while oil type and quantity are qs. Type 2
            // swaps those colours, 11 uses hs throughout, and 12 uses qs throughout.
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setText("一票结算");
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setTextColor(context.getResources().getColor(R.color.hs));

            holder.getTextView(R.id.item_shenhe_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(order.getTake_volume()+"吨");
        }else if (order.getApply_order_type().equals("2")){
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setText("两票自提");
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setTextColor(context.getResources().getColor(R.color.qs));

            holder.getTextView(R.id.item_shenhe_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(order.getTake_volume()+"吨");
        }else if (order.getApply_order_type().equals("11")){
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setText("加油站配送");
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setTextColor(context.getResources().getColor(R.color.hs));

            holder.getTextView(R.id.item_shenhe_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(order.getTake_volume()+"升");
        }else if (order.getApply_order_type().equals("12")){
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setText("加油站自提");
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setTextColor(context.getResources().getColor(R.color.qs));

            holder.getTextView(R.id.item_shenhe_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(order.getTake_volume()+"升");
        }

        //油品类型
        holder.getTextView(R.id.item_shenhe_oil_type).setText(order.getBuy_oil_type());

        // Customer, order number (with a fixed prefix) and creation time are copied straight from
        // the order without formatting.
        holder.getTextView(R.id.item_tiyou_gouyou_custom).setText(order.getCustomer_name());
        holder.getTextView(R.id.item_tiyou_gouyou_tiyounum).setText("提油单号："+order.getApply_order_no());
        holder.getTextView(R.id.item_tiyou_gouyou_date).setText(order.getCreate_time());

        // is_grab must be non-null. "1" shows the qiang badge, and any other value hides it with
        // GONE so it takes no layout space.
        if (order.getIs_grab().equals("1")){//已抢单
            holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.qiang);
        }else {
            holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
        }
    }
}
