/*
 * Shows a list of seal images with Picasso, reading each string either as a URL or as a local file
 * path depending on isUrl. A delete icon on each row removes that string from the shared datas
 * list, refreshes the list and posts a QinaFengImgEvent carrying the removed string through the
 * default EventBus.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.QinaFengImgEvent;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 图片显示封装
 */


public class SealImgAdapter extends SimpleAdapter<String> {

    /**
     * This flag applies to every item, so the list must hold only URLs or only file paths. setUrl
     * should be called before the rows are drawn.
     */
    private boolean isUrl;

    public SealImgAdapter(Context context, int LayoutId, List<String> datas) {
        super(context, LayoutId, datas);
    }

    public boolean isUrl() {
        return isUrl;
    }

    public void setUrl(boolean url) {
        isUrl = url;
    }

    @Override
    protected void convert(BaseViewHolder viewHolder, final String item) {

        if (isUrl) {
            Picasso.with(context).load(item).into(viewHolder.getImageView(R.id.img));
        } else {
            Picasso.with(context).load(new File(item)).into(viewHolder.getImageView(R.id.img));
        }
        viewHolder.getImageView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // List.remove(Object) removes the first entry equal to the string. If the same
                // path appears twice, the first copy is removed, even when the other row was
                // tapped.
                datas.remove(item);
                notifyDataSetChanged();
                // The event is posted after the list has been changed, and it carries the removed
                // string.
                EventBus.getDefault().post(new QinaFengImgEvent(item));
            }
        });
    }
}
