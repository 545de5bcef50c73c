/*
 * Binds each station in a dispatch form's station list to a row by showing only the station name.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ZhanFaXEPSForm;

import java.util.List;

public class XEZFJiaYouZhanAdapter extends SimpleAdapter<ZhanFaXEPSForm.DataBean.StationListBean> {

    public XEZFJiaYouZhanAdapter(Context context, int layoutId, List<ZhanFaXEPSForm.DataBean.StationListBean> datas) {
        super(context, layoutId, datas);
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param jiYouZhan
     */
    @Override
    protected void convert(BaseViewHolder holder, ZhanFaXEPSForm.DataBean.StationListBean jiYouZhan) {
        holder.getTextView(R.id.item_select_name).setText(jiYouZhan.getStation_name());
    }
}
