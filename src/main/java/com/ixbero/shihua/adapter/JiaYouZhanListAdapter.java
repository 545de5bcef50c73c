/*
 * Binds one fuel-station approval entry per row: station name, report date, apply date, preference
 * type name, applicant, creation date, company name and an approval-percentage ring with its
 * percent text.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.JiaYouZhanShenHe;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

public class JiaYouZhanListAdapter extends SimpleAdapter<JiaYouZhanShenHe> {
    public JiaYouZhanListAdapter(Context context, int layoutResId, List<JiaYouZhanShenHe> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiaYouZhanShenHe item) {
        helper.getTextView(R.id.item_shenhe_jiayouzhan_ltd).setText(item.getStation_name());
        helper.getTextView(R.id.item_shenhe_jiayouzhan_sb).setText(item.getReport_date());
        helper.getTextView(R.id.item_shenhe_jiayouzhan_sq).setText(item.getApply_date());
        helper.getTextView(R.id.item_shenhe_jiayouzhan_type).setText(item.getPrefer_type_name());
        helper.getTextView(R.id.item_shenhe_jiayouzhan_sqr).setText(item.getApplicant());
        // Hidden on every bind, so this field of the shared row layout never appears in this list.
        helper.getTextView(R.id.item_shenhe_jiayouzhan_lx).setVisibility(View.GONE);
        helper.getTextView(R.id.item_shenhe_jiayouzhan_date).setText(item.getCreate_date());
        helper.getTextView(R.id.item_shenhe_jiayouzhan_fgs).setText(item.getCompany_name());
        // A non-integer, empty or null approve_percent is caught, so the ring and its label show
        // 0; a value like "40" shows 40%.
        int progress=0;
        try {
            progress=Integer.valueOf(item.getApprove_percent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RoundProgressBar prb=(RoundProgressBar)helper.getView(R.id.item_shenhe_jiayouzhan_prb);
        prb.setProgress(progress);
        helper.getTextView(R.id.item_shenhe_jiayouzhan_jd).setText(progress+"%");

    }
}
