/*
 * Binds each DangAnOrder to a list row. The parsed approval percent drives a progress ring in one
 * fixed colour and its text, followed by the customer id, type, name, branch and creation date.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.DangAnOrder;
import com.ixbero.shihua.view.RoundProgressBar;

import java.util.List;

public class SHModifyJianDangAdapter extends SimpleAdapter<DangAnOrder>{
    public SHModifyJianDangAdapter(Context context, int layoutId, List<DangAnOrder> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, DangAnOrder item) {
        // Falls back to 0 when approve_percent does not parse as an int. "85" gives 85 and shows
        // "85%", while "85.5" or null throws inside the try, prints the trace and leaves 0.
        int approve_percent = 0;
        try{
             approve_percent = Integer.valueOf(item.getApprove_percent());
        }catch (Exception e){
            e.printStackTrace();
        }
        RoundProgressBar roundProgressBar = (RoundProgressBar) holder.getView(R.id.item_shenhe_dangan_prb);
        roundProgressBar.setProgress(approve_percent);
        roundProgressBar.setCricleProgressColor(context.getResources().getColor(R.color.main_orgen));
        holder.getTextView(R.id.item_shenhe_dangan_text).setText(approve_percent+"%");
        // isEmpty treats null and "" alike, and both show the placeholder text.
        if(TextUtils.isEmpty(item.getCustomer_id())){
            holder.getTextView(R.id.item_shenhe_dangan_name).setText("无客户编号");
        }else{
            holder.getTextView(R.id.item_shenhe_dangan_name).setText(item.getCustomer_id());
        }
        holder.getTextView(R.id.item_shenhe_dangan_hy).setText(item.getCustomer_type_name());
        holder.getTextView(R.id.item_shenhe_dangan_ltd).setText(item.getCustomer_name());
        holder.getTextView(R.id.item_shenhe_dangan_sqr).setText("所属分公司："+item.getAccept_branch_name());
        holder.getTextView(R.id.item_shenhe_dangan_date).setText(item.getCreate_date());
    }
}
