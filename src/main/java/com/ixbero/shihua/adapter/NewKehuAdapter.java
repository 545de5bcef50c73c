/*
 * Binds one customer row in a selection list. convert copies the customer's name, unit and id into
 * the row, shows the manager name when there is one, and then picks a level badge from the
 * customer level string. Manager name and level are the only fields with handling for empty
 * values, and each hides its view when empty.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.BuyForm;

import java.util.List;

public class NewKehuAdapter extends SimpleAdapter<BuyForm.DataBean.CustomerListBean> {


    public NewKehuAdapter(Context context, int layoutId, List<BuyForm.DataBean.CustomerListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, BuyForm.DataBean.CustomerListBean customerListBean) {
        // Customer name, unit and id are written on every bind without any empty check.
        viewHolder.getTextView(R.id.item_select_user_name).setText(customerListBean.getCustomer_name());
        // A null or empty manager name hides the manager view. The other branch shows it and sets
        // the text.
        if (TextUtils.isEmpty(customerListBean.getManager_name())){
            viewHolder.getTextView(R.id.item_select_name).setVisibility(View.GONE);
        }else {
            viewHolder.getTextView(R.id.item_select_name).setVisibility(View.VISIBLE);
            viewHolder.getTextView(R.id.item_select_name).setText(customerListBean.getManager_name());
        }
        viewHolder.getTextView(R.id.item_select_ltd).setText(customerListBean.getUnit_name());
        viewHolder.getTextView(R.id.item_customer_id).setText(customerListBean.getCustomer_id());

        // An empty or null level makes the badge INVISIBLE rather than GONE, so it still keeps its
        // space in the row layout.
        if (TextUtils.isEmpty(customerListBean.getCustomer_level())){
            viewHolder.getImageView(R.id.imageview).setVisibility(View.INVISIBLE);
        }else {
            viewHolder.getImageView(R.id.imageview).setVisibility(View.VISIBLE);
            // Levels "0" to "5" each pick their own mipmap. Any other non-empty value falls back
            // to the same image as "0", so "7" shows putonghuiyuan1.
            if (customerListBean.getCustomer_level().equals("0")){
                viewHolder.getImageView(R.id.imageview).setImageResource(R.mipmap.putonghuiyuan1);
            }else if (customerListBean.getCustomer_level().equals("1")){
                viewHolder.getImageView(R.id.imageview).setImageResource(R.mipmap.youzhandalao1);
            }else if (customerListBean.getCustomer_level().equals("2")){
                viewHolder.getImageView(R.id.imageview).setImageResource(R.mipmap.youkudaka1);
            }else if (customerListBean.getCustomer_level().equals("3")){
                viewHolder.getImageView(R.id.imageview).setImageResource(R.mipmap.youtiandae1);
            }else if (customerListBean.getCustomer_level().equals("4")){
                viewHolder.getImageView(R.id.imageview).setImageResource(R.mipmap.lianchangdawan1);
            }else if (customerListBean.getCustomer_level().equals("5")){
                viewHolder.getImageView(R.id.imageview).setImageResource(R.mipmap.youtiandaheng1);
            }else{
                viewHolder.getImageView(R.id.imageview).setImageResource(R.mipmap.putonghuiyuan1);
            }
        }
    }
}
