/*
 * Fills a customer-selection row from a ZiJinForm customer bean: the customer id goes into the
 * item_select_user_name view and the customer name into item_select_ltd.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ZiJinForm;

import java.util.List;

public class ZiJinKehuAdapter extends SimpleAdapter<ZiJinForm.DataBean.CustomerListBean>  {
    public ZiJinKehuAdapter(Context context, int layoutId, List<ZiJinForm.DataBean.CustomerListBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, ZiJinForm.DataBean.CustomerListBean item) {
        viewHoder.getTextView(R.id.item_select_user_name).setText(item.getCustomer_id());
        // Hidden on every bind; nothing in this adapter shows it again.
        viewHoder.getTextView(R.id.item_select_name).setVisibility(View.GONE);
        viewHoder.getTextView(R.id.item_select_ltd).setText(item.getCustomer_name());
    }
}
