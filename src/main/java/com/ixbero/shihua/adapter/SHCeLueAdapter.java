/*
 * Binds strategy review orders into rows. Each row shows the order's approval percentage on a
 * round progress bar and as text, followed by the strategy type, the order id, the title, the
 * creator and the creation time.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.CeLueOrder;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

public class SHCeLueAdapter extends SimpleAdapter<CeLueOrder> {
    public SHCeLueAdapter(Context context, int layoutId, List<CeLueOrder> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, CeLueOrder item) {
        // The approval percentage arrives as a string. If it does not parse as an integer,
        // progress stays 0 and the stack trace is printed, so "75" gives a bar at 75 and the text
        // "75%", while a blank value gives "0%".
        int progress=0;
        try {
            progress=Integer.valueOf(item.getApprove_percent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RoundProgressBar roundProgressBar = (RoundProgressBar) holder.getView(R.id.item_shenhe_tousu_prb);
        roundProgressBar.setProgress(progress);
        roundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.main_orgen));
        holder.getTextView(R.id.item_shenhe_tousu_text).setText(progress + "%");
        holder.getTextView(R.id.item_shenhe_tousu_type).setText(item.getStrategy_type());
        holder.getTextView(R.id.item_shenhe_tousu_bianhao).setText(item.getOrder_id());
        holder.getTextView(R.id.item_shenhe_tousu_ltd).setText(item.getStrategy_title());
        holder.getTextView(R.id.item_shenhe_tousu_sqr).setText(item.getCreate_user_name());
        holder.getTextView(R.id.item_shenhe_tousu_date).setText(item.getCreate_time());
        holder.getTextView(R.id.item_shenhe_tousu_date).setText(item.getCreate_time());
    }
}
