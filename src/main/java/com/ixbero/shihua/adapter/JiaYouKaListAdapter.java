/*
 * Binds one fuel-card approval entry per row: customer number, monthly average volume in tons,
 * customer name, applicant, creation date and an approval-percentage ring with its text. Rows
 * whose is_new_customer flag is "0" get the hs colour and red_s badge labelled 老客户 (existing
 * customer). Any other value gets the qs colour and qs_s badge labelled 新客户 (new customer). Both
 * branches set the ring colour, the badge and two text colours, so a recycled row keeps no styling
 * from its previous item.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.JiaYouKaShenHe;
import com.ixbero.shihua.utils.FloatUtil;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

public class JiaYouKaListAdapter extends SimpleAdapter<JiaYouKaShenHe> {
    public JiaYouKaListAdapter(Context context, int layoutResId, List<JiaYouKaShenHe> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiaYouKaShenHe item) {
        RoundProgressBar prb=(RoundProgressBar) helper.getView(R.id.item_shenhe_jiayouka_prb);

        // Only the exact string "0" counts as an existing customer; every other value, including
        // an empty string, takes the new-customer branch.
        if (item.getIs_new_customer().equals("0")){
            prb.setCricleProgressColor(context.getResources().getColor(R.color.hs));
            helper.getTextView(R.id.item_shenhe_jiayouka_kh).setBackground(context.getResources().getDrawable(R.drawable.red_s));


            helper.getTextView(R.id.item_shenhe_jiayouka_kh).setText("老客户");

            helper.getTextView(R.id.item_shenhe_jiayouka_kahao).setTextColor(context.getResources().getColor(R.color.hs));
            helper.getTextView(R.id.item_shenhe_jiayouka_oil_shuliang).setTextColor(context.getResources().getColor(R.color.hs));

        }else {
            prb.setCricleProgressColor(context.getResources().getColor(R.color.qs));

            helper.getTextView(R.id.item_shenhe_jiayouka_kahao).setTextColor(context.getResources().getColor(R.color.qs));
            helper.getTextView(R.id.item_shenhe_jiayouka_oil_shuliang).setTextColor(context.getResources().getColor(R.color.qs));

            helper.getTextView(R.id.item_shenhe_jiayouka_kh).setBackground(context.getResources().getDrawable(R.drawable.qs_s));
            helper.getTextView(R.id.item_shenhe_jiayouka_kh).setText("新客户");
        }

        helper.getTextView(R.id.item_shenhe_jiayouka_kahao).setText(item.getCustomer_id());

        // The monthly average goes through FloatUtil.subZeroAndDot before the 吨 (ton) unit is
        // appended.
        helper.getTextView(R.id.item_shenhe_jiayouka_oil_shuliang).setText(FloatUtil.subZeroAndDot(item.getVolume_month_avg()) + "吨");
        helper.getTextView(R.id.item_shenhe_jiayouka_custom).setText(item.getCustomer_name());
        helper.getTextView(R.id.item_shenhe_jiayouka_sqr).setText(item.getCreate_user_name());
        helper.getTextView(R.id.item_shenhe_jiayouka_date).setText(item.getCreate_date());
        // Integer.valueOf accepts only a whole-number string. For example, "75" gives a 75% ring,
        // while "75.5", an empty string or null is caught and the ring and its label fall back to
        // 0.
        int progress = 0;
        try {
            progress=Integer.valueOf(item.getApprove_percent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        prb.setProgress(progress);
        helper.getTextView(R.id.item_shenhe_jiayouka_jd_text).setText(progress+"%");
    }


}
