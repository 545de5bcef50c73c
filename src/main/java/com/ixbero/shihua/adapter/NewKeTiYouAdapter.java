/*
 * Fills one purchase-order row from a NewGYOrder through SimpleAdapter's convert hook. The buy
 * order type picks the label, badge and text colours: 11 for station delivery and 12 for station
 * pickup. In both of those cases the volume is shown in litres, and a pay_mode of "100" shows a
 * coloured icon. Customer, apply order number, creation time, oil type and frozen volume are set
 * for every order.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.NewGYOrder;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class NewKeTiYouAdapter extends SimpleAdapter<NewGYOrder> {

    public NewKeTiYouAdapter(Context context, int layoutId, List<NewGYOrder> datas) {
        super(context, layoutId, datas);
    }


    @Override
    protected void convert(BaseViewHolder holder, NewGYOrder newGYOrder) {
        // Shown for every order; its frozen-volume text is set at the end of this method.
        final TextView itemShenheGouyouZffsTV = holder.getTextView(R.id.item_shenhe_gouyou_zffs);
        itemShenheGouyouZffsTV.setVisibility(View.VISIBLE);
        final TextView itemKetiyouGouyouOrderTypeTV = holder.getTextView(R.id.item_ketiyou_gouyou_order_type);
        final TextView itemKetiyouGouyoOilTypeTV = holder.getTextView(R.id.item_ketiyou_gouyou_oil_type);
        final ImageView itemGouyouIV = holder.getImageView(R.id.item_shenhe_gouyou_iv);
        final ImageView itemShenheIvDaiIV = holder.getImageView(R.id.item_shenhe_iv_dai);
        final TextView keTiYouShuTV = holder.getTextView(R.id.ketiyoushu);
        final TextView itemShenheGouYouKeTiYouDsTV = holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds);

        final TextView itemShenheKeTiYouGouYouDate1TV = holder.getTextView(R.id.item_shenhe_ketiyou_gouyou_date1);
        itemShenheKeTiYouGouYouDate1TV.setVisibility(View.GONE);

        itemGouyouIV.setVisibility(View.GONE);
        // Orders with a type other than 11 or 12 go through neither branch, so this method leaves
        // their type label, colours, volume text and icon as they were.
        if (newGYOrder.getBuy_order_type() == 11) {
            itemKetiyouGouyouOrderTypeTV.setText("加油站配送");
            itemKetiyouGouyouOrderTypeTV.setBackground(context.getResources().getDrawable(R.drawable.red_s));
            itemKetiyouGouyoOilTypeTV.setTextColor(context.getResources().getColor(R.color.hs));
            keTiYouShuTV.setTextColor(context.getResources().getColor(R.color.hs));
            itemShenheGouYouKeTiYouDsTV.setTextColor(context.getResources().getColor(R.color.hs));
            holder.getTextView(R.id.item_shenhe_ketiyou_gouyou_date1).setText("单价：" + newGYOrder.getOil_price() + "元/升");
            holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(FloatUtil.subZeroAndDot("" + newGYOrder.getBuy_volume()) + "升");
            // The null check comes first, so an order without a pay mode just hides the icon. Only
            // the exact string "100" shows it, with a different drawable for each order type.
            if (newGYOrder.getPay_mode() != null && newGYOrder.getPay_mode().equals("100")) {
                itemShenheIvDaiIV.setVisibility(View.VISIBLE);
                itemShenheIvDaiIV.setImageResource(R.drawable.dai_hong);
            } else {
                itemShenheIvDaiIV.setVisibility(View.GONE);
            }
        } else if (newGYOrder.getBuy_order_type() == 12) {
            itemKetiyouGouyouOrderTypeTV.setText("加油站自提");
            itemKetiyouGouyouOrderTypeTV.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            itemKetiyouGouyoOilTypeTV.setTextColor(context.getResources().getColor(R.color.qs));
            keTiYouShuTV.setTextColor(context.getResources().getColor(R.color.qs));
            itemShenheGouYouKeTiYouDsTV.setTextColor(context.getResources().getColor(R.color.qs));
            holder.getTextView(R.id.item_shenhe_ketiyou_gouyou_date1).setText("单价：" + newGYOrder.getOil_price() + "元/升");
            holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(FloatUtil.subZeroAndDot("" + newGYOrder.getBuy_volume()) + "升");
            if (newGYOrder.getPay_mode() != null && newGYOrder.getPay_mode().equals("100")) {
                itemShenheIvDaiIV.setVisibility(View.VISIBLE);
                itemShenheIvDaiIV.setImageResource(R.drawable.dai_lan);
            } else {
                itemShenheIvDaiIV.setVisibility(View.GONE);
            }
        }
        itemKetiyouGouyoOilTypeTV.setText(newGYOrder.getBuy_oil_type());//油品种类 oil_type
        holder.getTextView(R.id.item_ketiyou_gouyou_custom).setText(newGYOrder.getCustomer_name());
        holder.getTextView(R.id.item_ketiyou_gouyou_tiyounum).setText("提油单号：" + newGYOrder.getApply_order_no());
        holder.getTextView(R.id.item_shenhe_ketiyou_gouyou_date).setText(newGYOrder.getCreate_time());

        // Frozen volume is shown in tons, while the buy volume above is shown in litres.
        itemShenheGouyouZffsTV.setText("冻结油量：" + newGYOrder.getLa_frozen_volume() + "吨");
    }
}
