/*
 * Shows a list of images, each with a delete icon. A single isUrl flag, shared by every row,
 * decides whether Picasso loads each item from its network URL or from its local file path.
 * Tapping delete removes that item from the backing list, redraws, and posts a QinaFengImgEvent
 * carrying the item's local path on the default EventBus, so other code can react to the removal.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ImagePath;
import com.ixbero.shihua.bean.QinaFengImgEvent;

import java.io.File;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class JieFengImgAdapter extends SimpleAdapter<ImagePath> {

    /**
     * Applies to all rows at once; rows already drawn keep their image until they are bound again.
     */
    private boolean isUrl;

    public JieFengImgAdapter(Context context, int layoutResId, List<ImagePath> datas) {
        super(context, layoutResId, datas);
    }

    public boolean isUrl() {
        return isUrl;
    }

    public void setUrl(boolean url) {
        isUrl = url;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ImagePath item) {


        if (isUrl){
            Picasso.with(context).load(item.getNet_url()).into(helper.getImageView(R.id.img));
        }else {
            Picasso.with(context).load(new File(item.getLocal_path())).into(helper.getImageView(R.id.img));
        }

        helper.getImageView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                datas.remove(item);
                notifyDataSetChanged();
                // The event always carries the local path, even when the images were loaded from
                // URLs.
                EventBus.getDefault().post(new QinaFengImgEvent(item.getLocal_path()));
            }
        });
    }
}
