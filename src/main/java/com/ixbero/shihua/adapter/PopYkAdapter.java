/*
 * Shows oil-store entries from KeCunGuanLiForm by item_name, one text view per row.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.KeCunGuanLiForm;
import com.ixbero.shihua.helper.ViewHolder;

import java.util.List;

public class PopYkAdapter extends CommonAdapter<KeCunGuanLiForm.DataBean.OilStoreListBean> {
    public PopYkAdapter(Context context, List<KeCunGuanLiForm.DataBean.OilStoreListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void current(ViewHolder holder, Object data, int position) {
        TextView tv= (TextView) holder.getView(R.id.item_pop_tv);
        // The cast to OilStoreListBean relies on the list type given to the constructor.
        tv.setText(((KeCunGuanLiForm.DataBean.OilStoreListBean)data).getItem_name());
    }
}
