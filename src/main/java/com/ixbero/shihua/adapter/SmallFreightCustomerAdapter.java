/*
 * Fills a selection row from a NewQZSPCustomer.DataBean with the customer name, unit name and
 * customer id.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.NewQZSPCustomer;

import java.util.List;

public class SmallFreightCustomerAdapter extends SimpleAdapter<NewQZSPCustomer.DataBean> {
    public SmallFreightCustomerAdapter(Context context, int layoutId, List<NewQZSPCustomer.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewQZSPCustomer.DataBean item) {
        holder.getTextView(R.id.item_select_user_name).setText(item.getCustomer_name());
        // This adapter always hides this line of the shared row layout, whatever the item holds.
        holder.getTextView(R.id.item_select_ltd).setVisibility(View.GONE);
        holder.getTextView(R.id.item_select_name).setText(item.getUnit_name());
        holder.getTextView(R.id.item_customer_id).setText(item.getCustomer_id());
    }
}
