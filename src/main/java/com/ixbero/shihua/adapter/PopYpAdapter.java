/*
 * Binds each oil-type entry of a KeCunGuanLiForm popup list to one row by writing its item_name
 * into item_pop_tv; CommonAdapter supplies the row inflation and the holder lookup.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.KeCunGuanLiForm;
import com.ixbero.shihua.helper.ViewHolder;

import java.util.List;

public class PopYpAdapter extends CommonAdapter<KeCunGuanLiForm.DataBean.OilTypeListBean>{
    public PopYpAdapter(Context context, List<KeCunGuanLiForm.DataBean.OilTypeListBean> list, int itemID) {
        super(context, list, itemID);
    }

    @Override
    public void current(ViewHolder holder, Object bean, int position) {
        ((TextView) holder.getView(R.id.item_pop_tv)).setText(((KeCunGuanLiForm.DataBean.OilTypeListBean)bean).getItem_name());
    }
}
