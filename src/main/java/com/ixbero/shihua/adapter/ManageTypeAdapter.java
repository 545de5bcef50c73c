/*
 * Shows each manage-type option as a button-like TextView whose text colour and background show
 * whether the item is selected.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.CarForm;

import java.util.List;

public class ManageTypeAdapter extends SimpleAdapter<CarForm.DataBean.ManageTypeListBean>{

    public ManageTypeAdapter(Context context,int layoutId,List<CarForm.DataBean.ManageTypeListBean> datas){
        super(context,layoutId,datas);
    }
    @Override
    protected void convert(BaseViewHolder holder, CarForm.DataBean.ManageTypeListBean data) {
        TextView v = holder.getTextView(R.id.item_btn);
        v.setText(data.getItem_name());
        // Selection is read from the bean on every bind, so changing isSelected and refreshing the
        // adapter redraws the row; both branches set colour and background so a recycled view
        // never keeps another item's style.
        if(data.isSelected()) {
            v.setTextColor(context.getResources().getColor(R.color.white));
            v.setBackground(context.getResources().getDrawable(R.drawable.oranges));
        }else{
            v.setTextColor(context.getResources().getColor(R.color.main_orgen));
            v.setBackground(context.getResources().getDrawable(R.drawable.orange));
        }
    }
}
