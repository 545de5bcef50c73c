/*
 * Lists work-record counts per branch: the branch name, the number reported and the number not
 * reported, each count followed by 人.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.GongZuoJiLu;

import java.util.List;

/**
 * 客户经理的  工作记录
 */

public class ManagerPriceListAdapter extends SimpleAdapter<GongZuoJiLu> {
    public ManagerPriceListAdapter(Context context, int layoutId, List<GongZuoJiLu> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, GongZuoJiLu data) {
        holder.getTextView(R.id.item_fengongsi).setText(data.getBranch_name());
        holder.getTextView(R.id.item_yiqiandao).setText("已上报："+data.getSign_count()+"人");
        holder.getTextView(R.id.item_weiqiandao).setText("未上报："+data.getUn_sign_count()+"人");
    }
}
