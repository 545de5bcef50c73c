/*
 * Shows each manager's avatar and name in a row. The avatar is loaded from a URL when one exists,
 * and the name's colour and suffix reflect whether the manager is on leave.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.WeiQianDaoTongJi;
import com.ixbero.shihua.view.CircleImageView;

import java.util.List;

public class WeiQianDaoTongJiAdapter extends SimpleAdapter<WeiQianDaoTongJi> {

    public WeiQianDaoTongJiAdapter(Context context, int layoutId, List<WeiQianDaoTongJi> datas) {
        super(context, layoutId, datas);
    }

    /**
     * 绑定数据
     *
     * @param holder
     * @param weiQianDaoTongJi
     */
    @Override
    protected void convert(BaseViewHolder holder, WeiQianDaoTongJi weiQianDaoTongJi) {

        CircleImageView mHead = (CircleImageView) holder.getView(R.id.item_huileyuan_kehujl_touxiang);
        // An empty URL falls back to the default avatar resource, so a reused row never keeps
        // another manager's picture.
        if (!TextUtils.isEmpty(weiQianDaoTongJi.getPic_url())) {
            Picasso.with(context).load(weiQianDaoTongJi.getPic_url()).into(mHead);
        }else{
            mHead.setImageResource(R.mipmap.touxiang);
        }

        // Only "0" counts as present and gives a black name; any other value, such as "1", turns
        // the name orange and appends the on-leave suffix.
        if(weiQianDaoTongJi.getIs_leave().equals("0")){
            holder.getTextView(R.id.item_kehujingli).setTextColor(context.getResources().getColor(R.color.black));
            holder.getTextView(R.id.item_kehujingli).setText(weiQianDaoTongJi.getManager_name());
        }else{
            holder.getTextView(R.id.item_kehujingli).setTextColor(context.getResources().getColor(R.color.orange));
            holder.getTextView(R.id.item_kehujingli).setText(weiQianDaoTongJi.getManager_name()+"     请假");
        }

    }
}
