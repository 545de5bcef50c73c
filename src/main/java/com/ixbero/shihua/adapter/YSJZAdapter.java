/*
 * Renders each delivery oil type from a CarForm as a single button-like text, with colors that
 * follow the bean's selected flag.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.CarForm;

import java.util.List;

public class YSJZAdapter  extends SimpleAdapter<CarForm.DataBean.DeliveryOilTypeListBean> {

    public YSJZAdapter(Context context, int layoutId, List<CarForm.DataBean.DeliveryOilTypeListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, CarForm.DataBean.DeliveryOilTypeListBean bean) {
        TextView tv = holder.getTextView(R.id.item_btn);
        tv.setText(bean.getItem_name());
        // Both branches set the text color and the background, so a reused row never keeps the
        // other state's look. Selected rows get white text on oranges, and unselected rows get
        // main_orgen text on orange.
        if (bean.isSelected()) {
            tv.setTextColor(context.getResources().getColor(R.color.white));
            tv.setBackground(context.getResources().getDrawable(R.drawable.oranges));
        } else {
            tv.setTextColor(context.getResources().getColor(R.color.main_orgen));
            tv.setBackground(context.getResources().getDrawable(R.drawable.orange));

        }
    }
}
