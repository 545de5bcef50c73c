package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.bean.Msg;

import java.util.List;

/**
 * Message-list row with icon, type name, time, latest text and an unread badge.
 */
public class MsgAdapter extends SimpleAdapter<Msg> {
    public MsgAdapter(Context mContext, int mLayoutResId, List<Msg> mDatas) {
        super(mContext, mLayoutResId, mDatas);
    }

    @Override
    protected void convert(BaseViewHolder holder, Msg msg) {
        ImageView img = holder.getImageView(com.ixbero.shihua.R.id.item_message_icon);
        // The icon is only loaded when a URL is present. Otherwise the image view is not touched.
        if(!TextUtils.isEmpty(msg.getUrl())){
            Picasso.with(context).load(msg.getUrl()).into(img);
        }
        holder.getTextView(com.ixbero.shihua.R.id.item_message_system_text).setText(msg.getMsg_type_name());
        holder.getTextView(com.ixbero.shihua.R.id.item_message_time).setText(msg.getFirst_date());
        holder.getTextView(com.ixbero.shihua.R.id.item_message_desc).setText(msg.getFirst_msg());

        if(msg.getUnread_count()==0){
            holder.getTextView(com.ixbero.shihua.R.id.item_message_cir).setVisibility(View.GONE);
        }else{
            holder.getTextView(com.ixbero.shihua.R.id.item_message_cir).setVisibility(View.VISIBLE);
            // The count is turned into a String, because setText(int) would treat the number as a
            // resource id.
            holder.getTextView(com.ixbero.shihua.R.id.item_message_cir).setText(msg.getUnread_count()+"");
        }
    }
}
