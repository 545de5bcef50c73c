/*
 * Lists branch entries (FenLtd) with each branch's name, either its remaining volume in tons or
 * its remaining funds in yuan, and a signed or unsigned badge. The constructor flag fixes the mode
 * for the whole adapter.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.FenLtd;

import java.util.List;

public class SelectLtdAdapter extends SimpleAdapter<FenLtd> {

    /**
     * True shows rest_volume and false shows rest_amount; the constructor always overwrites this
     * default.
     */
    private boolean isKc = true;

    public SelectLtdAdapter(Context context, int layoutResId, List<FenLtd> datas, boolean isKucun) {
        super(context, layoutResId, datas);
        this.isKc = isKucun;
    }

    @Override
    protected void convert(BaseViewHolder vh, FenLtd o) {
        vh.getTextView(R.id.item_select_fen_ltd).setText(o.getBranch_name());
        // For example, a rest_volume of 12.5 shows as 客存量：12.5吨.
        if (isKc) {
            vh.getTextView(R.id.item_select_fen_kcl).setText("客存量：" + o.getRest_volume() + "吨");
        } else {
            vh.getTextView(R.id.item_select_fen_kcl).setText("资金：" + o.getRest_amount() + "元");
        }
        // Only the string "0" counts as unsigned and gets the orange style; any other value gets
        // the gray signed badge. is_sign must not be null, since equals is called on it.
        if (o.getIs_sign().equals("0")) {
            vh.getTextView(R.id.item_select_fen_isqr).setTextColor(context.getResources().getColor(R.color.main_orgen));
            vh.getTextView(R.id.item_select_fen_isqr).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.orange));
            vh.getTextView(R.id.item_select_fen_isqr).setText("未签认");
        } else {
            vh.getTextView(R.id.item_select_fen_isqr).setTextColor(context.getResources().getColor(R.color.gray));
            vh.getTextView(R.id.item_select_fen_isqr).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.gray_k));
            vh.getTextView(R.id.item_select_fen_isqr).setText("已签认");
        }
    }
}
