/*
 * Lists contacts, one row per SelectLianXiRen.DataBean, showing the referee's name and phone.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.SelectLianXiRen;

import java.util.List;

public class SelectLianXiRenAdapter extends SimpleAdapter<SelectLianXiRen.DataBean> {
    public SelectLianXiRenAdapter(Context context, int layoutResId, List<SelectLianXiRen.DataBean> datas) {
        super(context, layoutResId, datas);
    }

    /**
     * Binds the name and phone into tv_name and tv_phone; the layout passed to the constructor
     * must contain both ids.
     */
    @Override
    protected void convert(BaseViewHolder vh, SelectLianXiRen.DataBean dataBean) {
        vh.getTextView(R.id.tv_name).setText(dataBean.getReferee_name());
        vh.getTextView(R.id.tv_phone).setText(dataBean.getReferee_phone());
    }
}
