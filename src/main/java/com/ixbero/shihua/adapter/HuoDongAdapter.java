/*
 * Binds activity rows on top of SimpleAdapter, showing the reward unit type names, the activity
 * name and its description. It has no click handling.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.HuoDongBean;

import java.util.List;

public class HuoDongAdapter extends SimpleAdapter<HuoDongBean> {


    public HuoDongAdapter(Context context, int layoutId,
                          boolean enableEmptyView,
                          List<HuoDongBean> datas) {
        // enableEmptyView is handed to SimpleAdapter, which decides what it does.
        super(context, layoutId, enableEmptyView, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, HuoDongBean item) {

        holder.getTextView(R.id.name_tv).setText(item.getReward_unit_type_names());
        holder.getTextView(R.id.activity_name_tv).setText(item.getActivity_name());
        holder.getTextView(R.id.desc_tv).setText(item.getActivity_desc());
    }
}
