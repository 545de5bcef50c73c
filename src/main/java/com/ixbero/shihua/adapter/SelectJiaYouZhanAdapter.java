/*
 * Lists ReserveListBean entries from a TiYouShenPiForm, showing only each entry's pay_name.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.TiYouShenPiForm;

import java.util.List;

public class SelectJiaYouZhanAdapter extends SimpleAdapter<TiYouShenPiForm.DataBean.ReserveListBean> {
    public SelectJiaYouZhanAdapter(Context context, int layoutResId, List<TiYouShenPiForm.DataBean.ReserveListBean> datas) {
        super(context, layoutResId, datas);
    }

    /**
     * Writes pay_name into item_kaifadanwei_tv, so the row layout must contain that id.
     */
    @Override
    protected void convert(BaseViewHolder vh, TiYouShenPiForm.DataBean.ReserveListBean dataBean) {
        vh.getTextView(R.id.item_kaifadanwei_tv).setText(dataBean.getPay_name());
    }
}
