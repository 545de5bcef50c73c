/*
 * Shows each station from the countersign form as one line holding its station name in
 * item_select_name. No other field is bound and no clicks are handled.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.JiaYouZhanHuiQianForm;

import java.util.List;

public class JiaYouZhanXZAdapter extends SimpleAdapter<JiaYouZhanHuiQianForm.DataBean.StationListBean>{

    public JiaYouZhanXZAdapter(Context context, int layoutResId, List<JiaYouZhanHuiQianForm.DataBean.StationListBean> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiaYouZhanHuiQianForm.DataBean.StationListBean item) {
        helper.getTextView(R.id.item_select_name).setText(item.getStation_name());
    }
}
