/*
 * Binds one pick-up order row from a MyGTYOrder. The buy order type picks the label, background
 * and colours, and then the volume, oil type, customer, order number and creation time are filled
 * in. Only types 1 and 2 are styled, while the remaining fields are set for every order.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.MyGTYOrder;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class NewMyTiYouOrderAdapter extends SimpleAdapter<MyGTYOrder> {


    public NewMyTiYouOrderAdapter(Context context, int layoutId, List<MyGTYOrder> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, MyGTYOrder finalData) {

        // car_number holds the order-type label. It receives the type text and background below.
        TextView car_number = viewHolder.getTextView(R.id.item_shenhe_tiyou_order_cheliang);
        TextView oil_type = viewHolder.getTextView(R.id.item_shenhe_oil_type);
        TextView oil_shuliang = viewHolder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang);
        TextView show_tiyou = viewHolder.getTextView(R.id.show_tiyou);
        TextView show_shuliang = viewHolder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds);

        // Type 1 uses red_s with colour hs on the four oil and volume views, and type 2 uses qs_s
        // with qs. Other types leave all of these views untouched.
        if (finalData.getBuy_order_type() == 1) {
            car_number.setText("一票结算");
            car_number.setBackground(context.getResources().getDrawable(R.drawable.red_s));
            oil_type.setTextColor(context.getResources().getColor(R.color.hs));
            oil_shuliang.setTextColor(context.getResources().getColor(R.color.hs));
            show_tiyou.setTextColor(context.getResources().getColor(R.color.hs));
            show_shuliang.setTextColor(context.getResources().getColor(R.color.hs));

        } else if (finalData.getBuy_order_type() == 2) {
            car_number.setText("两票自提");
            car_number.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            oil_type.setTextColor(context.getResources().getColor(R.color.qs));
            oil_shuliang.setTextColor(context.getResources().getColor(R.color.qs));
            show_tiyou.setTextColor(context.getResources().getColor(R.color.qs));
            show_shuliang.setTextColor(context.getResources().getColor(R.color.qs));

        }

        // The same tonnes string goes into two views. The volume is concatenated with "" and
        // passed through subZeroAndDot, and then "吨" is appended for each view.
        viewHolder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang).setText(FloatUtil.subZeroAndDot("" + finalData.getBuy_volume()) + "吨");
        viewHolder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(FloatUtil.subZeroAndDot("" + finalData.getBuy_volume()) + "吨");

        viewHolder.getTextView(R.id.item_shenhe_oil_type).setText(finalData.getBuy_oil_type());

        viewHolder.getTextView(R.id.item_tiyou_gouyou_custom).setText(finalData.getCustomer_name());

        viewHolder.getTextView(R.id.item_tiyou_gouyou_tiyounum).setText("提油单号：" + finalData.getApply_order_no());
        viewHolder.getTextView(R.id.item_tiyou_gouyou_date).setText(finalData.getCreate_time());


    }
}
