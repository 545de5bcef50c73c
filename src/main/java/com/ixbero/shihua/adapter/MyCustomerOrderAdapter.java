/*
 * Fills a customer ranking row from a CustomerOrder. The customer level string picks a title, an
 * icon and the row background; the customer_seq string picks a rank label and icon. The remaining
 * fields are printed as totals with units and wording around them. Every branch of both chains
 * sets all of its views, so a recycled row never keeps the previous customer's level or rank
 * visuals. Both chains call equals on the getter's result, so level and seq must not be null.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.bean.CustomerOrder;

import java.util.List;

public class MyCustomerOrderAdapter extends SimpleAdapter<CustomerOrder> {
    public MyCustomerOrderAdapter(Context mContext, int mLayoutResId, List<CustomerOrder> mDatas) {
        super(mContext, mLayoutResId, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, CustomerOrder customer) {
        // Levels are compared as exact strings, not numbers, so "05" or " 5" fall through to the
        // final else. Backgrounds are shared: levels 5 and 3 use one, 4 and 2 another, and 1, 0
        // and any unknown level a third.
        if(customer.getCustomer_level().equals("5")){
            holder.getTextView(com.ixbero.shihua.R.id.item_my_order_text_xj).setText("油田大亨");
            holder.getImageView(com.ixbero.shihua.R.id.item_my_order_img_xj).setImageResource(com.ixbero.shihua.R.mipmap.youtiandaheng1);
            holder.getView(com.ixbero.shihua.R.id.item_my_order_ll).setBackgroundResource(com.ixbero.shihua.R.mipmap.xing_sanbeijing);
        }else if(customer.getCustomer_level().equals("4")){
            holder.getTextView(com.ixbero.shihua.R.id.item_my_order_text_xj).setText("炼厂大腕");
            holder.getImageView(com.ixbero.shihua.R.id.item_my_order_img_xj).setImageResource(com.ixbero.shihua.R.mipmap.lianchangdawan1);
            holder.getView(com.ixbero.shihua.R.id.item_my_order_ll).setBackgroundResource(com.ixbero.shihua.R.mipmap.xing_erbeijing);
        }else if(customer.getCustomer_level().equals("3")){
            holder.getTextView(com.ixbero.shihua.R.id.item_my_order_text_xj).setText("油井大鳄");
            holder.getImageView(com.ixbero.shihua.R.id.item_my_order_img_xj).setImageResource(com.ixbero.shihua.R.mipmap.youtiandae1);
            holder.getView(com.ixbero.shihua.R.id.item_my_order_ll).setBackgroundResource(com.ixbero.shihua.R.mipmap.xing_sanbeijing);
        }else if(customer.getCustomer_level().equals("2")){
            holder.getTextView(com.ixbero.shihua.R.id.item_my_order_text_xj).setText("油库大咖");
            holder.getImageView(com.ixbero.shihua.R.id.item_my_order_img_xj).setImageResource(com.ixbero.shihua.R.mipmap.youkudaka1);
            holder.getView(com.ixbero.shihua.R.id.item_my_order_ll).setBackgroundResource(com.ixbero.shihua.R.mipmap.xing_erbeijing);
        }else if(customer.getCustomer_level().equals("1")){
            holder.getTextView(com.ixbero.shihua.R.id.item_my_order_text_xj).setText("油站大佬");
            holder.getImageView(com.ixbero.shihua.R.id.item_my_order_img_xj).setImageResource(com.ixbero.shihua.R.mipmap.youzhandalao1);
            holder.getView(com.ixbero.shihua.R.id.item_my_order_ll).setBackgroundResource(com.ixbero.shihua.R.mipmap.xing_yibeijing);
        }else if(customer.getCustomer_level().equals("0")){
            holder.getTextView(com.ixbero.shihua.R.id.item_my_order_text_xj).setText("普通会员");
            holder.getImageView(com.ixbero.shihua.R.id.item_my_order_img_xj).setImageResource(com.ixbero.shihua.R.mipmap.putonghuiyuan1);
            holder.getView(com.ixbero.shihua.R.id.item_my_order_ll).setBackgroundResource(com.ixbero.shihua.R.mipmap.xing_yibeijing);
        }else {
            // An unknown level, such as "6", shows an empty title but the same icon and background
            // as level 0, so the row still looks complete.
            holder.getTextView(com.ixbero.shihua.R.id.item_my_order_text_xj).setText("");
            holder.getImageView(com.ixbero.shihua.R.id.item_my_order_img_xj).setImageResource(com.ixbero.shihua.R.mipmap.putonghuiyuan1);
            holder.getView(com.ixbero.shihua.R.id.item_my_order_ll).setBackgroundResource(com.ixbero.shihua.R.mipmap.xing_yibeijing);
        }


        // Only "1", "2" and "3" get a numbered rank. Anything else, for example "4" or an empty
        // string, shows the no-rank text.
        if(customer.getCustomer_seq().equals("3")){
            holder.getTextView(com.ixbero.shihua.R.id.item_my_order_text_pm).setText("排名3");
            holder.getImageView(com.ixbero.shihua.R.id.item_my_order_img_pm).setImageResource(com.ixbero.shihua.R.mipmap.xing_paisan);
        }else if(customer.getCustomer_seq().equals("2")){
            holder.getTextView(com.ixbero.shihua.R.id.item_my_order_text_pm).setText("排名2");
            holder.getImageView(com.ixbero.shihua.R.id.item_my_order_img_pm).setImageResource(com.ixbero.shihua.R.mipmap.xing_paier);
        }else if(customer.getCustomer_seq().equals("1")){
            holder.getTextView(com.ixbero.shihua.R.id.item_my_order_text_pm).setText("排名1");
            holder.getImageView(com.ixbero.shihua.R.id.item_my_order_img_pm).setImageResource(com.ixbero.shihua.R.mipmap.xing_paiyi);
        }else{
            holder.getTextView(com.ixbero.shihua.R.id.item_my_order_text_pm).setText("暂无排名");
            // The no-rank case reuses the third-place icon rather than leaving the image from a
            // recycled row.
            holder.getImageView(com.ixbero.shihua.R.id.item_my_order_img_pm).setImageResource(com.ixbero.shihua.R.mipmap.xing_paisan);
        }


        // The numeric fields are concatenated as the bean returns them, with no formatting. For
        // example, a total_buy_volume of 12.5 displays as "12.5吨", and a whole value may display
        // with a trailing ".0" depending on its type.
        holder.getTextView(com.ixbero.shihua.R.id.item_my_order_ltd).setText(customer.getCustomer_name());
        holder.getTextView(com.ixbero.shihua.R.id.item_my_order_zgyl).setText(customer.getTotal_buy_volume()+"吨");
        holder.getTextView(com.ixbero.shihua.R.id.item_my_order_zgyds).setText(customer.getTotal_buy_order()+"单");
        holder.getTextView(com.ixbero.shihua.R.id.item_my_order_zxs_money).setText(customer.getTotal_amount()+"元");

        //下面四个
        holder.getTextView(com.ixbero.shihua.R.id.item_my_order_ztyl).setText("总提油量"+customer.getTotal_taken_volume()+"吨");
        // Both labels embed the count inside fixed wording, e.g. 8 taken orders shows "总提油单数8单".
        holder.getTextView(com.ixbero.shihua.R.id.item_my_order_ztyds).setText("总提油单数"+customer.getTotal_taken_order()+"单");
        holder.getTextView(com.ixbero.shihua.R.id.item_my_order_kcl).setText("客存量"+customer.getTotal_rest_order()+"吨");
        // The advised day count is placed mid-sentence, e.g. 3 becomes "建议3天之后购油".
        holder.getTextView(com.ixbero.shihua.R.id.item_my_order_jy).setText("建议"+customer.getAdvise_days()+"天之后购油");
    }
}
