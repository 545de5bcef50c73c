/*
 * Renders each loading-mode option as a button-like text whose colours follow the item's selected
 * flag. The adapter only reads that flag, so whoever owns the list must set it and refresh.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.CarForm;

import java.util.List;

public class SzxzAdapter extends SimpleAdapter<CarForm.DataBean.LoadingModeListBean> {
    public SzxzAdapter(Context context, int layoutId, List<CarForm.DataBean.LoadingModeListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarForm.DataBean.LoadingModeListBean item) {
        TextView tvName = holder.getTextView(R.id.item_btn);
        tvName.setText(item.getItem_name());
        // Both branches set the text colour and the background together, so a recycled row never
        // mixes selected and unselected styling.
        if (item.isSelected()) {
            tvName.setTextColor(context.getResources().getColor(R.color.white));
            tvName.setBackground(context.getResources().getDrawable(R.drawable.oranges));
        } else {
            tvName.setTextColor(context.getResources().getColor(R.color.main_orgen));
            tvName.setBackground(context.getResources().getDrawable(R.drawable.orange));
        }
    }
}
