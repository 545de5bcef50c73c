/*
 * Shows one row per branch with its name and the numbers of people who have and have not submitted
 * a daily report.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.GongZuoJiLu;

import java.util.List;

public class RiBaoTongJiAdapter extends SimpleAdapter<GongZuoJiLu> {
    public RiBaoTongJiAdapter(Context context, int layoutId, List<GongZuoJiLu> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, GongZuoJiLu record) {
        holder.getTextView(R.id.item_fengongsi).setText(record.getBranch_name());
        // The counts are shown with a label in front and the unit "人" after them, for example a
        // sign count of 12 reads "已提交日报：12人".
        holder.getTextView(R.id.item_yiqiandao).setText("已提交日报："+record.getSign_count()+"人");
        holder.getTextView(R.id.item_weiqiandao).setText("未提交日报："+record.getUn_sign_count()+"人");
    }
}
