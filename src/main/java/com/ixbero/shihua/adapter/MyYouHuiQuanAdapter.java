/*
 * Binds each coupon to a row that shows its amount, title, content, validity range and a type
 * label.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.MyYouHuiQuan;

import java.util.List;

/**
 * 我的优惠券
 */
public class MyYouHuiQuanAdapter extends SimpleAdapter<MyYouHuiQuan.DataBean> {

    public MyYouHuiQuanAdapter(Context context, int layoutId, List<MyYouHuiQuan.DataBean> datas) {
        super(context, layoutId, datas);
    }
    @Override
    protected void convert(BaseViewHolder holder, final MyYouHuiQuan.DataBean item) {
        holder.getTextView(R.id.item_muyouhuiquan_money).setText(item.getAmount());
        holder.getTextView(R.id.item_muyouhuiquan_title).setText(item.getTitle());
        holder.getTextView(R.id.item_muyouhuiquan_content).setText(item.getContent());
        // The validity line joins the two dates with 到 (to) after the 有效期 (valid) prefix.
        holder.getTextView(R.id.item_muyouhuiquan_date).setText("有效期："+item.getEffe_date()+"到"+item.getExp_date());
        // Coupon type 1 is labelled 抵扣券 (deduction coupon) and type 2 消费券 (consumption coupon).
        // Any other value clears the label, so a recycled row never keeps an earlier label.
        if(item.getCoupon_type().equals("1")){
            holder.getTextView(R.id.item_muyouhuiquan_quantype).setText("抵扣券");
        }else if(item.getCoupon_type().equals("2")){
            holder.getTextView(R.id.item_muyouhuiquan_quantype).setText("消费券");
        }else{
            holder.getTextView(R.id.item_muyouhuiquan_quantype).setText("");
        }
    }
}
