/*
 * Binds one recharge review record to each list row. It writes the business type, customer id and
 * name, the recharge amount in 万元, the recharge method, the creation time, the company and the
 * applicant into fixed text views. It then shows the approval percentage on a RoundProgressBar and
 * in a text label.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.YouHuiShenHe;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

public class YouHuiListAdapter extends SimpleAdapter<YouHuiShenHe>
{
    public YouHuiListAdapter(Context context, int layoutId, List<YouHuiShenHe> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder holder, YouHuiShenHe bean) {
        holder.getTextView(R.id.item_shenhe_youhui_xz).setText(bean.getBusiness_type());
        holder.getTextView(R.id.item_shenhe_youhui_num).setText(bean.getCustomer_id1());
        holder.getTextView(R.id.item_shenhe_youhui_custom).setText(bean.getCustomer_name());
        holder.getTextView(R.id.item_shenhe_youhui_je).setText("充值金额："+bean.getRecharge_amount()+"万元");
        holder.getTextView(R.id.item_shenhe_youhui_fs).setText("充值方式："+bean.getRecharge_type());
        holder.getTextView(R.id.item_shenhe_youhui_date).setText(bean.getCreate_time());
        holder.getTextView(R.id.item_shenhe_youhui_fgs).setText(bean.getCompany_name());
        holder.getTextView(R.id.item_shenhe_youhui_cjr).setText("申请人："+bean.getCreate_user_name());
        // If converting the approval percent throws, s stays 0 and both the ring and the label
        // show 0%. A value of 40 gives progress 40 and the label "40%".
        int s=0;
        try {
            s =Integer.valueOf(bean.getApprove_percent());
        }catch (Exception e){
            e.printStackTrace();
        }
        ((RoundProgressBar)holder.getView(R.id.item_shenhe_prb)).setProgress(s);
        holder.getTextView(R.id.item_shenhe_youhui_jd_text).setText(s+"%");
    }
}
