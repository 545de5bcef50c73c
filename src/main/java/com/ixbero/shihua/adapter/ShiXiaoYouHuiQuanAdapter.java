/*
 * Binds one coupon to a list row in SimpleAdapter's convert callback. It sets the amount, title,
 * content, a validity range, a type label and a state label.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.YouHuiQuan;

import java.util.List;

public class ShiXiaoYouHuiQuanAdapter extends SimpleAdapter<YouHuiQuan> {
    public ShiXiaoYouHuiQuanAdapter(Context context, int layoutResId, List<YouHuiQuan> data) {
        super(context, layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, YouHuiQuan item) {

        helper.getTextView(R.id.item_shixiaoquan_money).setText(item.getAmount());
        helper.getTextView(R.id.item_shixiaoquan_title).setText(item.getTitle());
        helper.getTextView(R.id.item_shixiaoquan_content).setText(item.getContent());
        // The validity text joins effe_date and exp_date with "到" after the "有效期：" prefix.
        helper.getTextView(R.id.item_shixiaoquan_date).setText("有效期：" + (item.getEffe_date()+"到"+ item.getExp_date()));
        // Only types "1" and "2" have a type label; any other value clears it.
        // getCoupon_type() must not return null.
        if (item.getCoupon_type().equals("1")){
            helper.getTextView(R.id.item_shixiaoquan_quantype).setText("抵扣券");
        }else if (item.getCoupon_type().equals("2")){
            helper.getTextView(R.id.item_shixiaoquan_quantype).setText("消费券");
        }else{
            helper.getTextView(R.id.item_shixiaoquan_quantype).setText("");
        }
        // When is_used is "0", the row shows the expired label. Otherwise only type "1" coupons
        // get the used label, and for any other type this method leaves the state text unset.
        // getIs_used() must not return null.
        if (item.getIs_used().equals("0")){
            helper.getTextView(R.id.item_shixiaoquan_state).setText("已过期");
        }else {
            if (item.getCoupon_type().equals("1")){
                helper.getTextView(R.id.item_shixiaoquan_state).setText("已使用");
            }

        }
    }
}
