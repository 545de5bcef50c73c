/*
 * Lists Condition entries by item_name in item_pop_tv, one per row.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.Condition;
import com.ixbero.shihua.helper.ViewHolder;

import java.util.List;

public class PopConditionAdapter extends CommonAdapter<Condition> {
    public PopConditionAdapter(Context context, List<Condition> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void current(ViewHolder holder, Object data, int position) {
        // The cast assumes the list holds only Condition objects, as the constructor's type
        // requires.
        Condition status=(Condition) data;
        TextView tv = (TextView) holder.getView(R.id.item_pop_tv);
        tv.setText(status.getItem_name());
    }
}
