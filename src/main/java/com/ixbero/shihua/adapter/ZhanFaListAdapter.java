/*
 * Fills a row from a ZhanFaShenHe with the station name, the volume in liters, the refuel count,
 * two dates, the applicant and the company, plus an approval ring whose percentage is parsed from
 * approve_percent.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ZhanFaShenHe;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

public class ZhanFaListAdapter extends SimpleAdapter<ZhanFaShenHe> {

    public ZhanFaListAdapter(Context context, int layoutId, List<ZhanFaShenHe> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZhanFaShenHe he) {



        holder.getTextView(R.id.item_shenhe_zhanfa_ltd).setText(he.getStation_name());
        holder.getTextView(R.id.item_shenhe_zhanfa_ss).setText(FloatUtil.subZeroAndDot(he.getTake_volume())+"升");
        holder.getTextView(R.id.item_shenhe_zhanfa_cs).setText(he.getRefuel_times()+"次数");
        holder.getTextView(R.id.item_shenhe_zhanfa_time).setText(he.getTake_date());
        holder.getTextView(R.id.item_shenhe_zhanfa_sqr).setText(he.getApplicant());
        // The type label is hidden for every row this adapter binds.
        holder.getTextView(R.id.item_shenhe_zhanfa_lx).setVisibility(View.GONE);
        holder.getTextView(R.id.item_shenhe_zhanfa_date).setText(he.getCreate_date());
        holder.getTextView(R.id.item_shenhe_zhanfa_fgs).setText(he.getCompany_name());
        int progress =0;
        // Any value that Integer.valueOf rejects, such as "75.5" or an empty string, throws and is
        // caught, which leaves progress at 0, while "80" gives 80. The ring and the text both use
        // the parsed number, so they always agree.
        try {
            progress = Integer.valueOf(he.getApprove_percent());
        }catch (Exception e){
            e.printStackTrace();
        }

        RoundProgressBar view = (RoundProgressBar) holder.getView(R.id.item_shenhe_zhanfa_prb);
        view.setProgress(progress);
        TextView item_shenhe_zhanfa_jd = holder.getTextView(R.id.item_shenhe_zhanfa_jd);
        item_shenhe_zhanfa_jd.setText(progress+"%");


    }

}
