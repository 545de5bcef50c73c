/*
 * Shows each BelongFlagListBean option as a text button and styles it by its own isSelected flag:
 * white text on the oranges drawable when selected, main_orgen text on the orange drawable
 * otherwise. Both branches set colour and background, so a reused holder never keeps the previous
 * option's style.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.CarForm;

import java.util.List;

public class CarTypeAdapter extends SimpleAdapter<CarForm.DataBean.BelongFlagListBean>
{
    public CarTypeAdapter(Context context, int layoutRes, List<CarForm.DataBean.BelongFlagListBean> data)
    {
        super(context, layoutRes, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarForm.DataBean.BelongFlagListBean item)
    {
        TextView textView = holder.getTextView(R.id.item_btn);
        textView.setText(item.getItem_name());
        if (item.isSelected())
        {
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setBackground(context.getResources().getDrawable(R.drawable.oranges));
        } else
        {
            textView.setTextColor(context.getResources().getColor(R.color.main_orgen));
            textView.setBackground(context.getResources().getDrawable(R.drawable.orange));
        }
    }
}
