/*
 * Lists customers, showing the customer name in one text view and the customer number, labelled
 * 客户编号 (customer number), in the other. No click handling is set here.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.JianDangCustomerForm;

import java.util.List;

public class JianDangCustomerAdapter extends SimpleAdapter<JianDangCustomerForm> {
    public JianDangCustomerAdapter(Context context, int layoutResId, List<JianDangCustomerForm> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, JianDangCustomerForm item) {
        helper.getTextView(R.id.item_select_user_name).setText(item.getCustomer_name());
        helper.getTextView(R.id.item_select_name).setText("客户编号："+item.getCustomer_id());
    }
}
