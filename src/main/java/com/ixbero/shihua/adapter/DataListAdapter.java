/*
 * Binds each data record to a row that shows only its record time.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.DataListedBean;

import java.util.List;

public class DataListAdapter extends SimpleAdapter<DataListedBean.DataBean>{

    public DataListAdapter(Context context, int layoutId, List<DataListedBean.DataBean> data) {
        super(context, layoutId, data);
    }
    @Override
    protected void convert(BaseViewHolder holder, DataListedBean.DataBean item) {
        // The time string is shown as returned, with no formatting.
        holder.getTextView(R.id.data_list).setText(item.getRecord_time());

    }
}
