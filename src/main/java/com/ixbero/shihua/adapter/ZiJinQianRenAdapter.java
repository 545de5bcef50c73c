/*
 * Fills a branch row from one ZiJinQianRenForm.DataBean: branch name, remaining amount shown as
 * 资金：…元, and a badge whose colour, background and text follow getIs_sign().
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ZiJinQianRenForm;

import java.util.List;

public class ZiJinQianRenAdapter extends SimpleAdapter<ZiJinQianRenForm.DataBean> {
    public ZiJinQianRenAdapter(Context context, int layoutId, List<ZiJinQianRenForm.DataBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, ZiJinQianRenForm.DataBean item) {
        viewHoder.getTextView(R.id.item_select_fen_ltd).setText(item.getBranch_name());
        // The amount is concatenated as returned, so 1200 shows as 资金：1200元 with no formatting.
        viewHoder.getTextView(R.id.item_select_fen_kcl).setText("资金："+item.getRest_amount()+"元");
        // Only the exact string "0" gives the orange 未签认 badge; any other value, "" included,
        // gives the gray 已签认 badge. Each branch sets colour, background and text, so nothing from
        // an earlier item remains.
        if (item.getIs_sign().equals("0")) {
            viewHoder.getTextView(R.id.item_select_fen_isqr).setTextColor(context.getResources().getColor
                    (R.color.main_orgen));
            viewHoder.getTextView(R.id.item_select_fen_isqr).setBackgroundDrawable(context.getResources()
                    .getDrawable(R.drawable.orange));
            viewHoder.getTextView(R.id.item_select_fen_isqr).setText("未签认");
        } else {
            viewHoder.getTextView(R.id.item_select_fen_isqr).setTextColor(context.getResources().getColor(R
                    .color.gray));
            viewHoder.getTextView(R.id.item_select_fen_isqr).setBackgroundDrawable(context.getResources().
                    getDrawable(R.drawable.gray_k));
            viewHoder.getTextView(R.id.item_select_fen_isqr).setText("已签认");
        }
    }

}
