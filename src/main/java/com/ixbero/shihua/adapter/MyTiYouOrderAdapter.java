/*
 * Renders one MyGTYOrder into a lifting-order row. The delivery label is set first from is_since
 * or delivery_type, and order types 11 and 12 can then override it. Next, buy_order_type sets the
 * settlement label, the colours of three text views, and the volume with its unit in two views.
 * Finally, the oil type, customer, order number and date are written for every order.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.MyGTYOrder;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class MyTiYouOrderAdapter extends SimpleAdapter<MyGTYOrder> {
    public MyTiYouOrderAdapter(Context context, int layoutId, List<MyGTYOrder> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyGTYOrder myGTYOrder) {
        // is_since "1" wins over delivery_type, which is read only when is_since is not "1".
        // Within each branch, types 11 and 12 then replace the text and background, 11 with red_s
        // and 12 with qs_s. If no branch matches, the delivery label is cleared.
        if (myGTYOrder.getIs_since() != null && myGTYOrder.getIs_since().equals("1")) {
            holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("社会车辆自提");
            holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            // Example: with is_since "1" and type 11, the label is first set to 社会车辆自提 on qs_s and
            // then overwritten to 加油站配送 on red_s. With type 1 or 2, the first text stays.
            if (myGTYOrder.getBuy_order_type() == 11) {
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站配送");
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.red_s));
            }else if (myGTYOrder.getBuy_order_type() == 12) {
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站自提");
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            }
        } else if (myGTYOrder.getDelivery_type() != null && myGTYOrder.getDelivery_type().equals("1")) {
            holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("社会车辆配送");
            holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            if (myGTYOrder.getBuy_order_type() == 11) {
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站配送");
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.red_s));
            }else if (myGTYOrder.getBuy_order_type() == 12) {
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站自提");
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            }
        } else if (myGTYOrder.getDelivery_type() != null && myGTYOrder.getDelivery_type().equals("2")) {
            holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("中油车辆配送");
            holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.red_s));
            if (myGTYOrder.getBuy_order_type() == 11) {
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站配送");
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.red_s));
            }else if (myGTYOrder.getBuy_order_type() == 12) {
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("加油站自提");
                holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            }
        } else {
            // This branch is reached even for types 11 and 12, for example with is_since "0" and
            // delivery_type "3". It leaves an empty label, because the 11 and 12 overrides exist
            // only inside the three matched branches.
            holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setText("");
            holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang).setBackground(null);
        }

        // Types 1 and 2 show the volume in 吨, and types 11 and 12 show it in 升. hs and qs are
        // swapped between the label and the oil-type and quantity views for types 1 and 2, but
        // match for 11 and 12. Any other type leaves the label, these colours and both volume
        // views unchanged.
        if (myGTYOrder.getBuy_order_type() == 1) {
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setText("一票结算");
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
            // The same volume string, passed through FloatUtil.subZeroAndDot after concatenation
            // with "", goes into both the oil_shuliang and ketiyou_ds views.
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(myGTYOrder.getBuy_volume()+"") + "吨");
            holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(FloatUtil.subZeroAndDot(myGTYOrder.getBuy_volume()+"") + "吨");
        } else if (myGTYOrder.getBuy_order_type() == 2) {
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setText("两票自提");
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(myGTYOrder.getBuy_volume()+"") + "吨");
            holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(FloatUtil.subZeroAndDot(myGTYOrder.getBuy_volume()+"") + "吨");
        } else if (myGTYOrder.getBuy_order_type() == 11) {
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setText("加油站配送");
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_oil_type).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(myGTYOrder.getBuy_volume()+"") + "升");
            holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(FloatUtil.subZeroAndDot(myGTYOrder.getBuy_volume()+"") + "升");
        }else if (myGTYOrder.getBuy_order_type() == 12) {
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setText("加油站自提");
            holder.getTextView(R.id.item_shenhe_tiyou_js_type).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_oil_type).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setText(FloatUtil.subZeroAndDot(myGTYOrder.getBuy_volume()+"") + "升");
            holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(FloatUtil.subZeroAndDot(myGTYOrder.getBuy_volume()+"") + "升");
        }

        // The oil type text is written for every order after the branch, so it updates even when
        // no colour was chosen above.
        holder.getTextView(R.id.item_shenhe_oil_type).setText(myGTYOrder.getBuy_oil_type());

        holder.getTextView(R.id.item_tiyou_gouyou_custom).setText(myGTYOrder.getCustomer_name());
        // The order number is prefixed with fixed text. A null number would be appended by string
        // concatenation as "null".
        holder.getTextView(R.id.item_tiyou_gouyou_tiyounum).setText("提油单号：" + myGTYOrder.getApply_order_no());
        holder.getTextView(R.id.item_tiyou_gouyou_date).setText(myGTYOrder.getCreate_time());
    }
}
