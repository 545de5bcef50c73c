/*
 * Shows each GouYouForm CreateUnitListBean as a one-text row whose only text comes from
 * getPay_name().
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.GouYouForm;

import java.util.List;

public class KaiFaLtdAdapter extends SimpleAdapter<GouYouForm.DataBean.CreateUnitListBean> {

    public KaiFaLtdAdapter(Context context, int layoutId, List<GouYouForm.DataBean.CreateUnitListBean> list) {
        super(context, layoutId, list);
    }

    @Override
    protected void convert(BaseViewHolder viewHoder, GouYouForm.DataBean.CreateUnitListBean item) {
        viewHoder.getTextView(R.id.item_kaifadanwei_tv).setText(item.getPay_name());

    }
}
