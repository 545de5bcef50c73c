/*
 * Binds each referee to a row by showing the referee's name and organisation.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.TuiJianRen;

import java.util.List;

public class TuiJianRenAdapter extends SimpleAdapter<TuiJianRen> {

    public TuiJianRenAdapter(Context context, int layoutId, List<TuiJianRen> datas) {
        super(context, layoutId, datas);
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param tuiJianRen
     */
    @Override
    protected void convert(BaseViewHolder holder, TuiJianRen tuiJianRen) {
        holder.getTextView(R.id.item_select_user_name).setText(tuiJianRen.getReferee_name());
        holder.getTextView(R.id.item_select_ltd).setText(tuiJianRen.getReferee_unit());
    }
}
