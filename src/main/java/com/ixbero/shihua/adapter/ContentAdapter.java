/*
 * Binds info list rows with the title, source, date, read state, thumbnail and a favorite heart.
 * Tapping the heart without a logged-in user opens login. With a user, the tap flips the item's
 * is_favorite flag and icon locally, then posts the item's ID and toasts the server's status
 * message. The hideFavorite flag chosen at construction hides the heart on every row.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.LoginActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.HZC;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class ContentAdapter extends SimpleAdapter<HZC> {

    /**
     * Stays false with the three-argument constructor, so the heart shows by default.
     */
    private boolean hideFavorite;

    public ContentAdapter(Context context, int layoutId, List<HZC> data) {
        super(context, layoutId, data);
    }

    public ContentAdapter(Context context, int layoutId, List<HZC> data, boolean hideFavorite) {
        super(context, layoutId, data);
        this.hideFavorite = hideFavorite;
    }


    @Override
    protected void convert(BaseViewHolder holder, final HZC item) {
        final ImageView imageView = holder.getImageView(R.id.item_is_sc);
        holder.getTextView(R.id.item_content_title).setText(item.getInfo_title());
        holder.getTextView(R.id.item_content_souce).setText(item.getInfo_sourse());
        holder.getTextView(R.id.item_content_date).setText(item.getCreate_time());
        TextView msgRead_num = holder.getTextView(R.id.item_hot_cart_msg);
        // "0" marks the row unread: dark title and a visible marker. Any other value counts as
        // read, with a gray title and the marker INVISIBLE, which keeps its space.
        if (item.getIs_look_over().equals("0")) {//未读
            holder.getTextView(R.id.item_content_title).setTextColor(context.getResources().getColor(R.color.peixun_hei));
            msgRead_num.setVisibility(View.VISIBLE);
        } else {//已读
            holder.getTextView(R.id.item_content_title).setTextColor(context.getResources().getColor(R.color.peixun_hui));
            msgRead_num.setVisibility(View.INVISIBLE);
        }

        String info_img_url = item.getInfo_img_url();
        // A null or empty URL shows the placeholder mipmap instead of starting a Picasso load.
        if (!TextUtils.isEmpty(info_img_url)) {
            Picasso.with(context).load(info_img_url).into(holder.getImageView(R.id.item_content_img));
        } else {
            holder.getImageView(R.id.item_content_img).setImageResource(R.mipmap.huizhengcezanweitu);
        }
        if (!hideFavorite) {
            imageView.setVisibility(View.VISIBLE);
            // Only "1" (filled icon) and "0" (outline icon) change the image.
            if (item.getIs_favorite().equals("1")) {
                imageView.setImageResource(R.mipmap.zhengce_ai);
            } else if (item.getIs_favorite().equals("0")) {
                imageView.setImageResource(R.mipmap.zhengce_xin);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }

        // The listener is attached even when the heart is hidden; a GONE view gets no taps.
        holder.getImageView(R.id.item_is_sc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no user, the flag and icon stay untouched and the login screen opens.
                if (SHApplication.getInstance().getUser_2() == null) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // The flag and icon change before the request is sent, so the UI updates right
                    // away. "0" goes to "1" with the filled icon, and "1" goes back.
                    if (item.getIs_favorite().equals("0")) {
                        imageView.setImageResource(R.mipmap.zhengce_ai);
                        item.setIs_favorite("1");
                    } else if (item.getIs_favorite().equals("1")) {
                        item.setIs_favorite("0");
                        imageView.setImageResource(R.mipmap.zhengce_xin);
                    }
                    // Sent after either toggle direction with the same parameters.
                    request(item.getInfo_id());
                }
            }
        });
    }

    /**
     * Posts info_id from the row, with info_type and operate_type both fixed at "0". On success, a
     * toast shows the message from the response status.
     */
    private void request(String id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("info_id", id);
        params.put("info_type", "0");
        params.put("operate_type", "0");

        OkHttpHelper.getInstance().post(Contants.API.SAVESCV2, params, new SpotsCallback<BaseBean<Object>>(context) {
            @Override
            public void onSuccess(String response, BaseBean<Object> o) throws IOException {
                ToastUtils.show(context, o.getStatus().getMessage());
            }
        });
    }
}
