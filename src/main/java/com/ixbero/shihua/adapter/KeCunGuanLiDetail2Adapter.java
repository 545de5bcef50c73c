/*
 * Binds a KeCunGuanLiDetail2 into a row: store name, formatted rest volume, apply order number,
 * orderable and frozen volumes, and an action button. The button's look and click behaviour depend
 * on getIs_can_take(). "0" makes it grey with no listener. Any other value makes it orange, and a
 * click opens TiyouActivity1 with the row's buy order type and apply order number as extras.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.tiyou.TiyouActivity1;
import com.ixbero.shihua.bean.KeCunGuanLiDetail2;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class KeCunGuanLiDetail2Adapter extends SimpleAdapter<KeCunGuanLiDetail2> {
    public KeCunGuanLiDetail2Adapter(Context context, int layoutId, List<KeCunGuanLiDetail2> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, final KeCunGuanLiDetail2 item) {

        viewHoder.getTextView(R.id.item_kecunguanlidetail2_oil_store).setText(item.getStore_name());
        viewHoder.getTextView(R.id.item_kecunguanlidetail2_oil_sl).setText("客存量："+FloatUtil.subZeroAndDot(""+item.getRest_volume())+"吨");
        viewHoder.getTextView(R.id.item_kecunguanlidetail2_oil_num).setText("提油单号："+item.getApply_order_no());

        // The orderable and frozen volumes on this and the next bound line are shown raw, without
        // FloatUtil formatting, unlike the rest volume above.
        viewHoder.getTextView(R.id.item_ketiyouliang_sl).setText("可提油量："+item.getCan_order_volume()+"吨");

        viewHoder.getTextView(R.id.item_dongjieliang_sl).setText("冻结量："+item.getFrozen_volume()+"吨");

        // Passing null to setOnClickListener drops a listener left by an earlier convert call on
        // the same view, so a grey button does nothing. getIs_can_take() must not be null.
        if (item.getIs_can_take().equals("0")){
            viewHoder.getTextView(R.id.item_kecunguanlidetail2_oil_tiyou).setBackgroundResource(R.drawable.gray_k);
            viewHoder.getTextView(R.id.item_kecunguanlidetail2_oil_tiyou).setTextColor(context.getResources().getColor(R.color.gray));
            viewHoder.getTextView(R.id.item_kecunguanlidetail2_oil_tiyou).setOnClickListener(null);
        }else{
            viewHoder.getTextView(R.id.item_kecunguanlidetail2_oil_tiyou).setTextColor(context.getResources().getColor(R.color.main_orgen));
            viewHoder.getTextView(R.id.item_kecunguanlidetail2_oil_tiyou).setBackgroundResource(R.drawable.orange);
            viewHoder.getTextView(R.id.item_kecunguanlidetail2_oil_tiyou).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // item is final, so the listener reads this row's order when the button is
                    // clicked.
                    Intent intent = new Intent(context, TiyouActivity1.class);
                    // The buy order type is concatenated with "" so the "yporlp" extra is a
                    // String; for example, type 2 is sent as "2".
                    intent.putExtra("yporlp", ""+item.getBuy_order_type());
                    intent.putExtra("tiyou_order", item.getApply_order_no());
                    context.startActivity(intent);
                }
            });
        }
    }
}
