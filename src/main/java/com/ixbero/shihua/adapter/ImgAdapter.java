/*
 * Binds image rows on top of SimpleAdapter from a list of strings, loading each one with Picasso
 * as either a URL or a local file path.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;

import java.io.File;
import java.util.List;

public class ImgAdapter extends SimpleAdapter<String> {
    /**
     * The three-argument constructor leaves this false, so those items are treated as file paths
     * and wrapped in File.
     */
    private boolean isUrl;

    public ImgAdapter(Context context, int layoutId,
                      List<String> datas) {
        super(context, layoutId, datas);
    }

    public ImgAdapter(Context context, int layoutId,
                      List<String> datas, boolean isUrl) {
        super(context, layoutId, datas);
        this.isUrl = isUrl;
    }

    @Override
    protected void convert(BaseViewHolder holder, String item) {
        // 网络地址或本地文件路径
        if (isUrl) {
            // When isUrl is true the string goes straight to Picasso, for example a remote image
            // address.
            Picasso.with(context).load(item).into(holder.getImageView(R.id.item_use_fk_img));
        } else {
            Picasso.with(context).load(new File(item)).into(holder.getImageView(R.id.item_use_fk_img));
        }
    }
}
