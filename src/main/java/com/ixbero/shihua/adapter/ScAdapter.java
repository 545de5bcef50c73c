/*
 * Fills one cabin count chip per CarForm cabin entry, showing its item name and a selected or
 * unselected style taken from the entry's own isSelected flag.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.CarForm;

import java.util.List;

public class ScAdapter extends SimpleAdapter<CarForm.DataBean.CabinCountListBean> {
    public ScAdapter(Context context, int LayoutId, List<CarForm.DataBean.CabinCountListBean> datas) {
        super(context, LayoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, CarForm.DataBean.CabinCountListBean cabinCountListBean) {
        TextView sc = viewHolder.getTextView(R.id.item_btn);
        sc.setText(cabinCountListBean.getItem_name());

        // Each branch sets both the text colour and the background. Because of this, a row's look
        // depends only on isSelected, never on what was drawn before. A selected chip gets white
        // text on oranges, and an unselected one gets main_orgen text on orange.
        if (cabinCountListBean.isSelected()) {
            sc.setTextColor(context.getResources().getColor(R.color.white));
            sc.setBackground(context.getResources().getDrawable(R.drawable.oranges));
        } else {
            sc.setTextColor(context.getResources().getColor(R.color.main_orgen));
            sc.setBackground(context.getResources().getDrawable(R.drawable.orange));
        }
    }
}
