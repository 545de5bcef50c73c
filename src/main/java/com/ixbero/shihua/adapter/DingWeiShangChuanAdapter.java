/*
 * Binds per-branch visit totals into a row: the branch name, the visited count and the not-visited
 * count.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.GongZuoJiLu;

import java.util.List;

public class DingWeiShangChuanAdapter extends SimpleAdapter<GongZuoJiLu> {

    public DingWeiShangChuanAdapter(Context context, int layoutId, List<GongZuoJiLu> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, GongZuoJiLu item) {
        holder.getTextView(R.id.item_fengongsi).setText(item.getBranch_name());
        // The counts are joined into fixed text; a sign_count of 5 shows "已拜访：5人".
        holder.getTextView(R.id.item_yiqiandao).setText("已拜访："+item.getSign_count()+"人");
        holder.getTextView(R.id.item_weiqiandao).setText("未拜访："+item.getUn_sign_count()+"人");
    }
}
