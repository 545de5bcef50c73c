/*
 * Binds tanker type options as toggle-style buttons that show each item's name and its selected
 * state.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.CarForm;

import java.util.List;

public class DsAdapter  extends SimpleAdapter<CarForm.DataBean.TankerTypeListBean> {
    public DsAdapter(Context context, int layoutId, List<CarForm.DataBean.TankerTypeListBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarForm.DataBean.TankerTypeListBean item) {
        TextView textView = holder.getTextView(R.id.item_btn);
        textView.setText(item.getItem_name());
        // Selected items get white text on the filled drawable, and others get orange text on the
        // outline drawable. Setting both properties every time resets recycled buttons.
        if (item.isSelected()){
            textView.setTextColor(context.getResources().getColor(R.color.white));
            textView.setBackground(context.getResources().getDrawable(R.drawable.oranges));
        }else{
            textView.setTextColor(context.getResources().getColor(R.color.main_orgen));
            textView.setBackground(context.getResources().getDrawable(R.drawable.orange));
        }
    }
}
