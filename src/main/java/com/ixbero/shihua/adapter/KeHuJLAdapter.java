/*
 * Binds a KeHuJLPath.DataBean into a row that shows the manager name and the unit name in two
 * TextViews.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.KeHuJLPath;

import java.util.List;

public class KeHuJLAdapter extends SimpleAdapter<KeHuJLPath.DataBean> {

    public KeHuJLAdapter(Context context, int layoutId,List<KeHuJLPath.DataBean> list) {
        super(context, layoutId,list);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, KeHuJLPath.DataBean item) {

        viewHoder.getTextView(R.id.item_select_name).setText(item.getManager_name());
        viewHoder.getTextView(R.id.item_select_unit).setText(item.getUnit_name());

    }
}
