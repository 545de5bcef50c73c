/*
 * Binds NewWaiQinBaiFang.DataBean entries to rows that show a manager's avatar, name and visit
 * count. The avatar is loaded with Picasso from the item's URL, or falls back to the touxiang
 * mipmap.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.NewWaiQinBaiFang;
import com.ixbero.shihua.view.CircleImageView;

import java.util.List;

public class NewWaiQinBFAdapter extends SimpleAdapter<NewWaiQinBaiFang.DataBean> {
    public NewWaiQinBFAdapter(Context context, int layoutId, List<NewWaiQinBaiFang.DataBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewWaiQinBaiFang.DataBean item) {
        CircleImageView item_huileyuan_kehujl_touxiang = (CircleImageView) holder.getView(R.id.item_huileyuan_kehujl_touxiang);
        if (!TextUtils.isEmpty(item.getManager_pic_url())){
            Picasso.with(context).load(item.getManager_pic_url()).into(item_huileyuan_kehujl_touxiang);
        }else {
            // Cancelling first stops a load started for an earlier item on this reused view from
            // replacing the placeholder when it finishes.
            Picasso.with(context).cancelRequest(item_huileyuan_kehujl_touxiang);
            item_huileyuan_kehujl_touxiang.setImageResource(R.mipmap.touxiang);
        }
        holder.getTextView(R.id.item_kehujingli).setText(item.getManager_name());
        // A visit count of 5, for example, shows as 拜访 5 次.
        holder.getTextView(R.id.qiandaoshu).setText("拜访 "+item.getVisit_count()+" 次");
    }
}
