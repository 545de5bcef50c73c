/*
 * Lists purchase price items by name, with alternating row backgrounds so adjacent rows can be
 * told apart.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.GouYouForm;

import java.util.List;

public class ShenHeGouYou12Adapter extends SimpleAdapter<GouYouForm.DataBean.PriceListBean> {

    public ShenHeGouYou12Adapter(Context context, int layoutId, List<GouYouForm.DataBean.PriceListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, GouYouForm.DataBean.PriceListBean item) {
        // Even rows (0, 2, …) get white and odd rows get text_gouyoushenhe; both are reset on
        // every bind, so a recycled row never keeps the other colour.
        if (position % 2 == 0) {
            holder.getView(R.id.layout).setBackgroundResource(R.color.white);
        } else {
            holder.getView(R.id.layout).setBackgroundResource(R.color.text_gouyoushenhe);
        }
        holder.getTextView(R.id.item_shenhe_youku_name1).setText(item.getItem_name());
    }
}
