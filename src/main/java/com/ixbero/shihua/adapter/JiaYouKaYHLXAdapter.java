/*
 * Renders each consume-type option as a button labelled with the item name. The item's selected
 * flag picks white text on the oranges drawable, while unselected items get main_orgen text on the
 * orange drawable. The flag is only read here, so a change in selection appears once the row is
 * rebound.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.JiaYouKaOld;

import java.util.List;

public class JiaYouKaYHLXAdapter extends SimpleAdapter<JiaYouKaOld.DataBean.ConsumeTypeListBean> {
    /**
     * Builds the adapter without an initial list.
     */
    public JiaYouKaYHLXAdapter(Context context, int layoutResId) {
        super(context, layoutResId);
    }

    public JiaYouKaYHLXAdapter(Context context, int layoutResId, List<JiaYouKaOld.DataBean.ConsumeTypeListBean> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiaYouKaOld.DataBean.ConsumeTypeListBean item) {
        TextView tv=helper.getTextView(R.id.item_btn);
        tv.setText(item.getItem_name());

        // Each branch sets both colour and background, so a recycled view carries nothing over
        // from its last item.
        if (item.isSelected()){
            tv.setTextColor(context.getResources().getColor(R.color.white));
            tv.setBackground(context.getResources().getDrawable(R.drawable.oranges));
        }else {
            tv.setTextColor(context.getResources().getColor(R.color.main_orgen));
            tv.setBackground(context.getResources().getDrawable(R.drawable.orange));
        }
    }
}
