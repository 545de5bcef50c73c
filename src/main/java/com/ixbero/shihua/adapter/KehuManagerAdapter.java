/*
 * Fills a selection row with a manager's name and unit name, using the same item_select view ids
 * as the customer rows in KehuAdapter.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.BuyForm;

import java.util.List;

public class KehuManagerAdapter extends SimpleAdapter<BuyForm.DataBean.ManagerListBean> {
    public KehuManagerAdapter(Context context, int layoutId, List<BuyForm.DataBean.ManagerListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, BuyForm.DataBean.ManagerListBean data) {
        holder.getTextView(R.id.item_select_user_name).setText(data.getManager_name());
        holder.getTextView(R.id.item_select_ltd).setText(data.getUnit_name());
    }
}
