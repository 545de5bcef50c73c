/*
 * Binds customer entries to a selection row that shows the customer name, unit name and customer
 * id, plus the manager name when one is present.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.BuyForm;

import java.util.List;

public class KehuAdapter extends SimpleAdapter<BuyForm.DataBean.CustomerListBean> {
    public KehuAdapter(Context context, int layoutId, List<BuyForm.DataBean.CustomerListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, BuyForm.DataBean.CustomerListBean data) {
        holder.getTextView(R.id.item_select_user_name).setText(data.getCustomer_name());
        // An empty or null manager name hides its TextView; the else branch makes it visible again
        // because the row may be recycled from a customer whose manager name was hidden.
        if(TextUtils.isEmpty(data.getManager_name())){
            holder.getTextView(R.id.item_select_name).setVisibility(View.GONE);
        }else{
            holder.getTextView(R.id.item_select_name).setVisibility(View.VISIBLE);
            holder.getTextView(R.id.item_select_name).setText(data.getManager_name());
        }
        holder.getTextView(R.id.item_select_ltd).setText(data.getUnit_name());
        holder.getTextView(R.id.item_customer_id).setText(data.getCustomer_id());
    }
}
