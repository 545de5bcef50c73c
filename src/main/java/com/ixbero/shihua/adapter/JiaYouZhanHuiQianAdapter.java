/*
 * Fills each row's item_select_name text with the station's name. No other station field is shown
 * and no click handling is attached here, so any selection behaviour comes from the code that owns
 * the list.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.JiaYouZhanHuiQianForm;

import java.util.List;

public class JiaYouZhanHuiQianAdapter extends SimpleAdapter<JiaYouZhanHuiQianForm.DataBean.StationListBean> {
    public JiaYouZhanHuiQianAdapter(Context context, int layoutResId, List<JiaYouZhanHuiQianForm.DataBean.StationListBean> datas) {
        super(context, layoutResId, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, JiaYouZhanHuiQianForm.DataBean.StationListBean item) {
        helper.getTextView(R.id.item_select_name).setText(item.getStation_name());
    }
}
