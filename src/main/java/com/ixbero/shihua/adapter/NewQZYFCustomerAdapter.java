/*
 * Fills one customer-selection row from a NewQZSPCustomer.DataBean, showing the customer name,
 * unit name and customer id.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.NewQZSPCustomer;

import java.util.List;

public class NewQZYFCustomerAdapter extends SimpleAdapter<NewQZSPCustomer.DataBean> {
    public NewQZYFCustomerAdapter(Context context, int layoutId, List<NewQZSPCustomer.DataBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewQZSPCustomer.DataBean item) {
        holder.getTextView(R.id.item_select_user_name).setText(item.getCustomer_name());
        // The ltd line is hidden on every row, so only the name, unit and id views carry data.
        holder.getTextView(R.id.item_select_ltd).setVisibility(View.GONE);
        holder.getTextView(R.id.item_select_name).setText(item.getUnit_name());
        holder.getTextView(R.id.item_customer_id).setText(item.getCustomer_id());
    }
}
