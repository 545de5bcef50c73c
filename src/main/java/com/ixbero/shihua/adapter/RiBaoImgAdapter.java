/*
 * Shows one thumbnail per image path, loaded with Picasso either from a URL or from a local file.
 * A delete button appears only when a DeleteListener was passed in, and tapping it hands that
 * row's path string back to the listener, which is expected to remove it from the data.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;

import java.io.File;
import java.util.List;

public class RiBaoImgAdapter extends SimpleAdapter<String> {
    DeleteListener deleteListener;
    public RiBaoImgAdapter(Context context, DeleteListener deleteListener, int layoutId, List<String> datas) {
        super(context, layoutId, datas);
        this.deleteListener=deleteListener;
    }
    @Override
    protected void convert(BaseViewHolder holder, final String item) {
        // Paths starting with "http" are loaded as remote URLs. Anything else is treated as a
        // local file path.
        if(item.startsWith("http")) {
            Picasso.with(context).load(item).into(holder.getImageView(R.id.item_use_fk_img));
        }else {
            Picasso.with(context).load(new File(item)).into(holder.getImageView(R.id.item_use_fk_img));
        }
        // Passing null for the listener turns the adapter into a read-only viewer by hiding the
        // delete button.
        holder.getImageView(R.id.delete).setVisibility(deleteListener==null?View.GONE:View.VISIBLE);
        holder.getImageView(R.id.delete).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteListener.delete(item);
            }
        });
    }

    public interface DeleteListener {
        void delete(String data);
    }
}
