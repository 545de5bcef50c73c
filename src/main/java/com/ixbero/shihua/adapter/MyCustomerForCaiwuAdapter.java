/*
 * Binds each MyCustomerForCaiwu record to a SimpleAdapter row, filling a single text view with the
 * customer name; no other field of the record is shown.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.bean.MyCustomerForCaiwu;

import java.util.List;

public class MyCustomerForCaiwuAdapter extends SimpleAdapter<MyCustomerForCaiwu> {
    public MyCustomerForCaiwuAdapter(Context mContext, int mLayoutResId, List<MyCustomerForCaiwu> mDatas) {
        super(mContext, mLayoutResId, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyCustomerForCaiwu caiwu) {
        holder.getTextView(com.ixbero.shihua.R.id.mycustomerforcaiwu_text).setText(caiwu.getCustomer_name());
    }
}
