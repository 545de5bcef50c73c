/*
 * Binds each CRMCustomerForm to a row by putting its customer name and customer id into two text
 * views through SimpleAdapter.convert.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.CRMCustomerForm;

import java.util.List;

public class CRMCustomerAdapter extends SimpleAdapter<CRMCustomerForm> {
    public CRMCustomerAdapter(Context context, int layoutRes, List<CRMCustomerForm> data) {
        super(context, layoutRes, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CRMCustomerForm item) {
        holder.getTextView(R.id.item_select_user_name).setText(item.getCustomer_name());
        holder.getTextView(R.id.item_customer_id).setText(item.getCustomer_id());
    }
}
