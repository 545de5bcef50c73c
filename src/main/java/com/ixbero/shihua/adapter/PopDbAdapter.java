/*
 * Shows pump-list entries from CarForm by item_name, one text view per row.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.CarForm;
import com.ixbero.shihua.helper.ViewHolder;

import java.util.List;

public class PopDbAdapter extends CommonAdapter<CarForm.DataBean.PumpListBean> {
    public PopDbAdapter(Context context, List<CarForm.DataBean.PumpListBean> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void current(ViewHolder holder, Object data, int position) {
        TextView tv= (TextView) holder.getView(R.id.item_pop_tv);
        // The cast to PumpListBean relies on the list type given to the constructor.
        tv.setText(((CarForm.DataBean.PumpListBean)data).getItem_name());
    }
}
