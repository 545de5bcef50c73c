/*
 * Shows TakePhoto entries in which an entry flagged "0" acts as a camera button and the others
 * show images with a delete control. isLoading is fixed at construction and decides two things.
 * When true, the url is loaded as a URI string and delete taps are ignored. When false, the url is
 * loaded as a local File path and deleting works. Removing an entry edits datas and redraws every
 * row.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import cn.finalteam.galleryfinal.GalleryFinal;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.TakePhoto;
import com.ixbero.shihua.utils.LogU;

import java.io.File;
import java.util.List;

public class TakePhotoAdapter extends SimpleAdapter<TakePhoto> {
    private boolean isLoading;
    private GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback;

    public TakePhotoAdapter(Context context, int layoutId, List<TakePhoto> datas, GalleryFinal.OnHanlderResultCallback mOnHanlderResultCallback, boolean isLoading) {
        super(context, layoutId, datas);
        this.mOnHanlderResultCallback = mOnHanlderResultCallback;
        this.isLoading = isLoading;
    }

    @Override
    protected void convert(BaseViewHolder holder, final TakePhoto item) {
        ImageView imageView = holder.getImageView(R.id.item_take_photo_img);
        ImageView delete = holder.getImageView(R.id.item_take_photo_delete);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(isLoading){
                    return;
                }
                // Removes this exact item from datas and then redraws all rows, so the positions
                // of later entries shift down by one.
                datas.remove(item);
                notifyDataSetChanged();
            }
        });
        // Flag "0" marks the placeholder cell that opens the camera
        if (item.getFlag().equals("0")) {
            imageView.setImageDrawable(context.getResources().getDrawable(R.drawable.paizhao));
            // The camera cell never shows a delete control.
            delete.setVisibility(View.GONE);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The captured photo goes to the callback passed into the constructor; this
                    // adapter never adds it to datas itself.
                    GalleryFinal.openCamera(1000, mOnHanlderResultCallback);
                }
            });
        } else {
            if(isLoading) {
                Picasso.with(context).load(item.getUrl()).into(imageView);
            } else{
                Picasso.with(context).load(new File(item.getUrl())).into(imageView);
            }
            LogU.e(TAG, item.getUrl());
            delete.setVisibility(View.VISIBLE);
            // An empty listener replaces the camera listener a recycled cell may still carry, so
            // tapping a photo does nothing.
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                }
            });
        }
    }
}
