/*
 * Fills a combination row from one ZuHe: oil name and combination price in 元, then one child view
 * per entry of getCombinationitemlist, each with the item name and its price in 元, stacked in a
 * LinearLayout.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ZuHe;

import java.util.List;

public class ZuHeAdapter extends SimpleAdapter<ZuHe> {

    public ZuHeAdapter(Context context, int layoutId, List<ZuHe> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, ZuHe item) {
        viewHoder.getTextView(R.id.item_zuhe_child_title).setText(item.getOil_name());
        viewHoder.getTextView(R.id.item_zuhe_child_jg).setText(item.getCombination_price() + "元");
        LinearLayout item_child_layout = (LinearLayout) viewHoder.getView(R.id.item_zuhe_child_layout);
        List<ZuHe.CombinationitemlistBean> list = item.getCombinationitemlist();
        // Removing old children first stops entries from an earlier bind of this layout from
        // piling up; an empty list leaves the layout empty.
        item_child_layout.removeAllViews();
        for (ZuHe.CombinationitemlistBean bean : list) {
            View view = TextView.inflate(context, R.layout.item_item_cuxiaogouyou, null);
            TextView name = (TextView) view.findViewById(R.id.name);
            TextView price = (TextView) view.findViewById(R.id.price);
            name.setText(bean.getItem_name());
            price.setText(bean.getItem_price() + "元");
            item_child_layout.addView(view);
        }

    }

}
