/*
 * Fills each row with an order's purchase store, pickup store, customer, applicant and creation
 * time, plus its approval percentage.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.MyGTYOrder;

import java.util.List;

/**
 * 我的易库订单
 */

public class MyYiKuOrderAdapter extends SimpleAdapter<MyGTYOrder> {

    public MyYiKuOrderAdapter(Context context, int layoutId, List<MyGTYOrder> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, MyGTYOrder item) {
        holder.getTextView(R.id.item_shenhe_yiku_order_one).setText(item.getBuy_store());
        holder.getTextView(R.id.item_shenhe_yiku_order_two).setText(item.getTake_store());
        holder.getTextView(R.id.item_shenhe_yiku_order_ltd).setText(item.getCustomer_name());
        holder.getTextView(R.id.item_shenhe_yiku_order_name).setText("申请人："+item.getManager_name());
        holder.getTextView(R.id.item_shenhe_yiku_order_date).setText(item.getCreate_time());
        // The approval percentage is shown as given with a % sign appended, so 60 shows as 60%.
        holder.getTextView(R.id.item_shenhe_num).setText(item.getApprove_percent()+"%");
    }
}
