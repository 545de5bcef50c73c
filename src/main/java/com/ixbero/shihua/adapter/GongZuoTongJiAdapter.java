/*
 * Binds one work-statistics row per branch, showing the branch name and its signed-in and
 * not-signed-in head counts.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.GongZuoJiLu;

import java.util.List;

public class GongZuoTongJiAdapter extends SimpleAdapter<GongZuoJiLu> {

    public GongZuoTongJiAdapter(Context context, int layoutId, List<GongZuoJiLu> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, GongZuoJiLu item) {
        holder.getTextView(R.id.item_fengongsi).setText(item.getBranch_name());
        // For example, a sign count of 12 renders as "已签到：12人".
        holder.getTextView(R.id.item_yiqiandao).setText("已签到：" + item.getSign_count()+"人");
        holder.getTextView(R.id.item_weiqiandao).setText("未签到：" + item.getUn_sign_count()+"人");
    }
}
