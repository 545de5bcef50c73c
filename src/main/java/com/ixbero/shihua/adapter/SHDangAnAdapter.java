/*
 * Binds customer-record review orders into rows. Each row shows the approval percentage on a round
 * progress bar and as text, the customer id or a placeholder when it is empty, the customer type
 * and name, the accepting branch and the creation date.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.DangAnOrder;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

public class SHDangAnAdapter extends SimpleAdapter<DangAnOrder> {
    public SHDangAnAdapter(Context context, int layoutId, List<DangAnOrder> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, DangAnOrder item) {
        // A percentage string that does not parse as an integer leaves progress at 0 after
        // printing the trace, so the bar and its "0%" text still render.
        int progress=0;
        try {
            progress=Integer.valueOf(item.getApprove_percent());
        } catch (Exception e) {
            e.printStackTrace();
        }
        RoundProgressBar roundProgressBar= (RoundProgressBar) holder.getView(R.id.item_shenhe_dangan_prb);
        roundProgressBar.setProgress(progress);
        roundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.main_orgen));
        holder.getTextView(R.id.item_shenhe_dangan_text).setText(progress + "%");
        // An empty or null customer id shows the placeholder "无客户编号" instead of an empty field.
        if(TextUtils.isEmpty(item.getCustomer_id())){
            holder.getTextView(R.id.item_shenhe_dangan_name).setText("无客户编号");
        }else {
            holder.getTextView(R.id.item_shenhe_dangan_name).setText(item.getCustomer_id());
        }
        holder.getTextView(R.id.item_shenhe_dangan_hy).setText(item.getCustomer_type_name());
        holder.getTextView(R.id.item_shenhe_dangan_ltd).setText(item.getCustomer_name());
        holder.getTextView(R.id.item_shenhe_dangan_sqr).setText("所属分公司："+item.getAccept_branch_name());
        holder.getTextView(R.id.item_shenhe_dangan_date).setText(item.getCreate_date());
    }
}
