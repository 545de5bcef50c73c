/*
 * Lists usable coupons with their amount, title, content and validity dates, and makes a tap on a
 * coupon's check box select that coupon alone.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.KeYongYouHuiQuan;

import java.util.List;

public class SelectYouHuiQuanAdapter extends SimpleAdapter<KeYongYouHuiQuan> {
    public SelectYouHuiQuanAdapter(Context context, int layoutResId, List<KeYongYouHuiQuan> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder vh, final KeYongYouHuiQuan item) {
            // Concatenating with an empty string hands setText text rather than a number, which
            // setText would read as a resource id.
            vh.getTextView(R.id.item_muyouhuiquan_money).setText(""+item.getAmount());
            vh.getTextView(R.id.item_muyouhuiquan_title).setText(item.getTitle());
            vh.getTextView(R.id.item_muyouhuiquan_content).setText(item.getContent());
            vh.getTextView(R.id.item_muyouhuiquan_date).setText("有效期：" + item.getEffe_date() + "到" + item.getExp_date());
            vh.getTextView(R.id.item_muyouhuiquan_quantype).setText("优惠券");
            CheckBox checkBox = (CheckBox) vh.getView(R.id.item_muyouhuiquan_cb);
            // The check box is always set from isSel, so what it shows comes from the data and not
            // from the last tap.
            checkBox.setChecked(item.isSel());
            checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (KeYongYouHuiQuan it : datas) {
                        it.setSel(false);
                    }
                    item.setSel(true);
                    notifyDataSetChanged();
                }
            });
    }
}
