/*
 * Binds daily-report entries to a row with the title, company name and creation time, taken
 * straight from the bean.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.MeiRiYB;

import java.util.List;

public class MeiRiYiBaoAdapter extends SimpleAdapter<MeiRiYB> {

    public MeiRiYiBaoAdapter(Context context, int layoutId, List<MeiRiYB> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, final MeiRiYB data) {
        holder.getTextView(R.id.item_content_title).setText(data.getTitle());
        holder.getTextView(R.id.item_content_souce).setText(data.getCompany_name());
        holder.getTextView(R.id.item_content_date).setText(data.getCreate_time());
    }
}
