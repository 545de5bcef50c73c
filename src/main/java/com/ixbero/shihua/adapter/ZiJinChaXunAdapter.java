/*
 * Fills a row from a ZiJinShenHe with the customer name, branch name, creation time and payment
 * amount followed by 元, plus an approval ring and its percentage text.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ZiJinShenHe;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

public class ZiJinChaXunAdapter extends SimpleAdapter<ZiJinShenHe> {

    public ZiJinChaXunAdapter(Context context, int layoutId, List<ZiJinShenHe> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ZiJinShenHe he) {
        holder.getTextView(R.id.item_shenhe_zijin_ltd).setText(he.getCustomer_name());
        holder.getTextView(R.id.item_shenhe_zijin_fqr).setText(he.getBranch_name());
        holder.getTextView(R.id.item_shenhe_zijin_date).setText(he.getCreate_time());
        holder.getTextView(R.id.item_shenhe_zijin_zhaiyao).setText(he.getPay_amount()+" 元");
        int progress =0;
        // approve_percent is parsed as an integer, and anything that fails to parse is caught and
        // shown as 0. The ring and the text are both set from this one number, so "60" shows 60 on
        // each and "60.5" shows 0 on each.
        try {
            progress = Integer.valueOf(he.getApprove_percent());
        }catch (Exception e){
            e.printStackTrace();
        }
        RoundProgressBar view = (RoundProgressBar) holder.getView(R.id.item_shenhe_jiayouzhan_prb);
        view.setProgress(progress);
        TextView item_shenhe_zhanfa_jd = holder.getTextView(R.id.item_shenhe_jiayouzhan_jd);
        item_shenhe_zhanfa_jd.setText(progress+"%");

    }


}
