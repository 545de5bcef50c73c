/*
 * Binds training list entries: title, description and date, a title colour that marks read versus
 * unread, and a favourite icon. Tapping the icon needs a logged-in user; it flips the item's
 * is_favorite and icon locally first, then request posts the info_id and shows the server's
 * message as a toast.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.LoginActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.PeiXunListForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.OkHttpHelper;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;

public class PeiXunContentAdapter extends SimpleAdapter<PeiXunListForm> {
    /**
     * Stays false unless the four-argument constructor passes true; when true, the favourite icon
     * is hidden.
     */
    private boolean hideFavorite;

    public PeiXunContentAdapter(Context context, int layoutId, List<PeiXunListForm> list) {
        super(context, layoutId, list);
    }

    public PeiXunContentAdapter(Context context, int layoutId, List<PeiXunListForm> list, boolean hideFavorite) {
        super(context, layoutId, list);
        this.hideFavorite = hideFavorite;
    }

    @Override
    protected void convert(BaseViewHolder holder, final PeiXunListForm item) {
        final ImageView imageView = holder.getImageView(R.id.item_is_sc);
        holder.getTextView(R.id.item_content_title).setText(item.getInfo_title());
        holder.getTextView(R.id.text_description).setText(item.getInfo_description());
        holder.getTextView(R.id.item_content_date).setText(item.getCreate_time());
        // is_look_over "0" gives peixun_hei; any other value gives peixun_hui.
        if (item.getIs_look_over().equals("0")) {
            holder.getTextView(R.id.item_content_title).setTextColor(context.getResources().getColor(R.color.peixun_hei));
        } else {
            holder.getTextView(R.id.item_content_title).setTextColor(context.getResources().getColor(R.color.peixun_hui));
        }
        if (!hideFavorite) {
            imageView.setVisibility(View.VISIBLE);
            // Values other than "1" or "0" leave the icon image as it was.
            if (item.getIs_favorite().equals("1")) {
                imageView.setImageResource(R.mipmap.zhengce_ai);
            } else if (item.getIs_favorite().equals("0")) {
                imageView.setImageResource(R.mipmap.zhengce_xin);
            }
        } else {
            imageView.setVisibility(View.GONE);
        }

        // The listener is attached on every bind, even when the icon is hidden; a GONE view
        // receives no clicks.
        holder.getImageView(R.id.item_is_sc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Without getUser_2 the login screen opens, and nothing is toggled or sent.
                if (SHApplication.getInstance().getUser_2() == null) {
                    context.startActivity(new Intent(context, LoginActivity.class));
                } else {
                    // The item itself is updated so that a later rebind shows the new state.
                    if (item.getIs_favorite().equals("0")) {
                        imageView.setImageResource(R.mipmap.zhengce_ai);
                        item.setIs_favorite("1");
                    } else if (item.getIs_favorite().equals("1")) {
                        item.setIs_favorite("0");
                        imageView.setImageResource(R.mipmap.zhengce_xin);
                    }
                    request(item.getInfo_id());
                }
            }
        });
    }

    /**
     * Posts info_id with info_type "1" and operate_type "0" through OkHttpHelper; SpotsCallback is
     * given context, and onSuccess shows the message from the response status.
     */
    private void request(String info_id) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("info_id", info_id);
        params.put("info_type", "1");
        params.put("operate_type", "0");
        OkHttpHelper.getInstance().post(Contants.API.SAVEPINGTAIPEIXUN, params, new SpotsCallback<BaseBean<Object>>(context) {
            @Override
            public void onSuccess(String result, BaseBean<Object> bean) throws IOException {
                ToastUtils.show(context, bean.getStatus().getMessage());
            }
        });
    }
}
