/*
 * Fills one row of a selectable pickup-order list from a QFOrder. The checkbox mirrors the item's
 * isSel flag, and the settlement type picks the label, badge and colours. The other views show
 * volume, oil type, plate number, customer, order number, creation time and a grab badge.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.QFOrder;

import java.util.List;

public class NewQianFenAdapter extends SimpleAdapter<QFOrder> {
    /**
     * Reassigned on every bind, so it holds the checkbox of whichever row was bound last, not that
     * of any particular item.
     */
    public CheckBox checkBox;
    /**
     * Keeps the context passed to the constructor; the resource lookups in convert read this
     * field.
     */
    private Context context;

    public NewQianFenAdapter(Context context, int layoutId, List<QFOrder> data) {
        super(context, layoutId, data);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder holder, QFOrder item) {

        TextView order_type = holder.getTextView(R.id.item_shenhe_tiyou_order_cheliang);
        TextView oil_type = holder.getTextView(R.id.item_shenhe_oil_type);
        TextView ds_tv = holder.getTextView(R.id.item_shenhe_tiyou_oil_shuliang);
        TextView show_tiyou = holder.getTextView(R.id.show_tiyou);
        TextView keyi_tiyou_tv = holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds);
        // The checked state is reset from isSel on every bind. This adapter attaches no listener
        // to the box, so the selection lives in the item.
        checkBox = holder.getCheckBox(R.id.item_muyouhuiquan_cb);
        if (item.isSel()) {
            checkBox.setChecked(true);
        } else {
            checkBox.setChecked(false);
        }
        // "1" gives the red_s badge with hs colours and "2" the qs_s badge with qs colours; other
        // values leave these views styled as they were.
        if (item.getApply_order_type().equals("1")) {
            order_type.setText("一票结算");
            order_type.setBackground(context.getResources().getDrawable(R.drawable.red_s));
            oil_type.setTextColor(context.getResources().getColor(R.color.hs));
            ds_tv.setTextColor(context.getResources().getColor(R.color.hs));
            show_tiyou.setTextColor(context.getResources().getColor(R.color.hs));
            keyi_tiyou_tv.setTextColor(context.getResources().getColor(R.color.hs));
        } else if (item.getApply_order_type().equals("2")) {
            order_type.setText("两票自提");
            order_type.setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            oil_type.setTextColor(context.getResources().getColor(R.color.qs));
            ds_tv.setTextColor(context.getResources().getColor(R.color.qs));
            show_tiyou.setTextColor(context.getResources().getColor(R.color.qs));
            keyi_tiyou_tv.setTextColor(context.getResources().getColor(R.color.qs));
        }

        // The take volume is concatenated as is, without FloatUtil formatting, before the tonne
        // suffix.
        holder.getTextView(R.id.item_shenhe_gouyou_ketiyou_ds).setText(item.getTake_volume() + "吨");
        holder.getTextView(R.id.item_shenhe_oil_type).setText(item.getBuy_oil_type());
        holder.getTextView(R.id.item_tiyou_gouyou_cph).setText("车牌号：" + item.getPlate_number());
        holder.getTextView(R.id.item_tiyou_gouyou_custom).setText(item.getCustomer_name());
        holder.getTextView(R.id.item_tiyou_gouyou_tiyounum).setText("提油单号：" + item.getApply_order_no());
        holder.getTextView(R.id.item_tiyou_gouyou_date).setText(item.getCreate_time());
        // Only the string "1" shows the qiang image; other values hide it.
        if (item.getIs_grab().equals("1")) {
            holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.VISIBLE);
            holder.getImageView(R.id.item_shenhe_iv_back).setImageResource(R.mipmap.qiang);
        } else {
            holder.getImageView(R.id.item_shenhe_iv_back).setVisibility(View.GONE);
        }
    }
}
