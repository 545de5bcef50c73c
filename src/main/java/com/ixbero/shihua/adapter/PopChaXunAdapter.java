/*
 * Shows each query-type entry of OrderQueryForm as one line of text in item_pop_tv of the given
 * layout.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.OrderQueryForm;
import com.ixbero.shihua.helper.ViewHolder;

import java.util.List;

public class PopChaXunAdapter extends CommonAdapter<OrderQueryForm.DataBean.QueryTypeListBean> {
    public PopChaXunAdapter(Context context, List<OrderQueryForm.DataBean.QueryTypeListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void current(ViewHolder holder, Object data, int position) {
        // data arrives as Object and is cast, so anything other than a QueryTypeListBean throws
        // ClassCastException.
        OrderQueryForm.DataBean.QueryTypeListBean bean = (OrderQueryForm.DataBean.QueryTypeListBean) data;
        TextView tv = (TextView) holder.getView(R.id.item_pop_tv);
        tv.setText(bean.getItem_name());
    }
}
