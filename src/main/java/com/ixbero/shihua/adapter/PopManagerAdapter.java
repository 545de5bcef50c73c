/*
 * Shows manager-list entries from OrderQueryForm by manager name in item_pop_tv.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.OrderQueryForm;
import com.ixbero.shihua.helper.ViewHolder;

import java.util.List;

public class PopManagerAdapter extends CommonAdapter<OrderQueryForm.DataBean.ManagerListBean> {
    public PopManagerAdapter(Context context, List<OrderQueryForm.DataBean.ManagerListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void current(ViewHolder holder, Object data, int position) {
        TextView tv = (TextView) holder.getView(R.id.item_pop_tv);
        // Uses getmanager_name rather than item_name, unlike the other pop adapters; data must be
        // a ManagerListBean.
        tv.setText(((OrderQueryForm.DataBean.ManagerListBean) data).getmanager_name());
    }
}
