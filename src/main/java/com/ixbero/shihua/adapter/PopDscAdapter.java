/*
 * Shows a plain list of strings, each as the text of item_pop_tv.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.helper.ViewHolder;

import java.util.List;

public class PopDscAdapter extends CommonAdapter<String> {
    public PopDscAdapter(Context context, List<String> list, int layoutId) {
        super(context, list, layoutId);
    }

    @Override
    public void current(ViewHolder holder, Object data, int position) {
        TextView tv = (TextView) holder.getView(R.id.item_pop_tv);
        // No conversion is done: the string is set as it is.
        tv.setText((String) data);
    }
}
