/*
 * Binds account-manager entries to a card with labelled name, id, level, area and phone, plus an
 * avatar. The phone TextView is tinted and made clickable, and a click hands the number to
 * PhoneUtils.startPhone with the adapter's context.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.Manager;
import com.ixbero.shihua.utils.PhoneUtils;

import java.util.List;

/**
 * @describe: 客户经理
 */

public class ManagerAdapter extends SimpleAdapter<Manager> {
    public ManagerAdapter(Context context, int layoutId, List<Manager> datas)
    {
        super(context,layoutId,datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, final Manager data) {
        holder.getTextView(R.id.item_kehujl_name).setText("姓名："+data.getManager_name());
        holder.getTextView(R.id.item_kehujl_bianhao).setText("编号："+data.getManager_id());
        holder.getTextView(R.id.item_kehujl_level).setText("等级："+data.getManager_level());
        holder.getTextView(R.id.item_kehujl_xiaqu).setText("责任辖区："+data.getArea_name());
        holder.getTextView(R.id.item_kehujl_phone).setText("电话："+data.getManager_phone());
        holder.getTextView(R.id.item_kehujl_phone).setTextColor(context.getResources().getColor(R.color.blue_vcode));
        // The listener is replaced on every bind, so a recycled row always dials the number of the
        // item it now shows.
        holder.getTextView(R.id.item_kehujl_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PhoneUtils.startPhone(context,data.getManager_phone());
            }
        });
        // With no picture URL the default touxiang mipmap is set, which replaces any avatar left
        // over from a recycled row.
        if(!TextUtils.isEmpty(data.getPic_url()))
            Picasso.with(context).load(data.getPic_url()).into(holder.getImageView(R.id.item_kehujl_touxiang));
        else
            holder.getImageView(R.id.item_kehujl_touxiang).setImageResource(R.mipmap.touxiang);
    }
}
