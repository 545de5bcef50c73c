/*
 * Shows a list of seal entries, each row only a QianFengBean's seal_content, through the
 * SimpleAdapter constructor that also takes isOpen.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.QianFengBean;

import java.util.List;

public class QianFengNoticeAdapter extends SimpleAdapter<QianFengBean> {
    public QianFengNoticeAdapter(Context context, int itemID, boolean isOpen, List<QianFengBean> datas) {
        super(context, itemID, isOpen, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, QianFengBean bean) {
        holder.getTextView(R.id.content).setText(bean.getSeal_content());
    }
}
