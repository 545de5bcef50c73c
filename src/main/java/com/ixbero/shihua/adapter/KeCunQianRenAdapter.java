/*
 * Binds a KeCunQianRen into a row with customer name and id, then either a stored volume or a fund
 * amount, chosen by the adapter-wide isKc flag. It also shows a sign-status badge whose colour,
 * background and text follow getIs_sign().
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.KeCunQianRen;

import java.util.List;

public class KeCunQianRenAdapter extends SimpleAdapter<KeCunQianRen> {

    /**
     * isKc is set once in the constructor, which overwrites the default. true shows
     * getTotal_rest_volume() with "吨"; false shows getTotal_rest_amount() with "元".
     */
    private boolean isKc = true;

    public KeCunQianRenAdapter(Context context, int layoutId, List<KeCunQianRen> list, boolean isKc) {
        super(context, layoutId, list);
        this.isKc = isKc;
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, KeCunQianRen item) {

        viewHoder.getTextView(R.id.item_kecunqianren_ltd).setText(item.getCustomer_name());
        viewHoder.getTextView(R.id.item_kecunqianren_customer_id).setText(item.getCustomer_id());
        if (isKc){
            viewHoder.getTextView(R.id.item_kecunqianren_kcl).setText("客存量："+item.getTotal_rest_volume()+"吨");
        }else{
            viewHoder.getTextView(R.id.item_kecunqianren_kcl).setText("资金："+item.getTotal_rest_amount()+"元");
        }

        // "0" gives the orange "未签认" badge. Every other value, including unknown codes, gives the
        // grey "已签认" badge. Both branches set colour, background and text, so no styling carries
        // over from an earlier bind. getIs_sign() must not be null.
        if (item.getIs_sign().equals("0")){
            viewHoder.getTextView(R.id.item_kecunqianren_isqr).setTextColor(context.getResources().getColor(R.color.main_orgen));
            viewHoder.getTextView(R.id.item_kecunqianren_isqr).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.orange));
            viewHoder.getTextView(R.id.item_kecunqianren_isqr).setText("未签认");
        }else{
            viewHoder.getTextView(R.id.item_kecunqianren_isqr).setTextColor(context.getResources().getColor(R.color.gray));
            viewHoder.getTextView(R.id.item_kecunqianren_isqr).setBackgroundDrawable(context.getResources().getDrawable(R.drawable.gray_k));
            viewHoder.getTextView(R.id.item_kecunqianren_isqr).setText("已签认");
        }

    }
}
