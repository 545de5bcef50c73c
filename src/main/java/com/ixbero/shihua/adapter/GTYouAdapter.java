/*
 * Binds message rows with date, title and content. When a message has images, it fills a nested
 * grid of thumbnails, and tapping any thumbnail opens ImgChaKanActivity with all of the message's
 * image urls as a String array under the "img" extra. Without images the grid, the progress bar
 * and its label are all hidden.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.bean.Msg1;

import java.util.List;

public class GTYouAdapter extends SimpleAdapter<Msg1>{

    public GTYouAdapter(Context context, int layoutId, List<Msg1> datas) {
        super(context, layoutId, datas);
    }

    /**
     * Nested adapters are created again on each bind, so a recycled row always shows the current
     * item's images.
     */
    @Override
    protected void convert(BaseViewHolder holder, final Msg1 item) {
        holder.getTextView(R.id.item_tgyou_date_text).setText(item.getCreate_time());
        holder.getTextView(R.id.item_tgyou_title_text).setText(item.getTitle());
        holder.getTextView(R.id.item_tgyou_msg_text).setText(item.getContent());
        RecyclerView rv = (RecyclerView) holder.getView(R.id.ac_use_fk_recycleview);
        ProgressBar pb = (ProgressBar) holder.getView(R.id.item_tgyou_sp_pb);
        TextView tv=holder.getTextView(R.id.item_tgyou_sp_pb_text);
        if (item.getImgs() != null && item.getImgs().size() > 0) {
            rv.setVisibility(View.VISIBLE);
            tv.setVisibility(View.GONE);
            pb.setVisibility(View.GONE);
            ImgAdapter adapter = new ImgAdapter(context,R.layout.item_use_fk,item.getImgs(),true);
            rv.setHasFixedSize(true);
            // The span count equals the image count, so every image sits in one row; three images
            // give three columns.
            rv.setLayoutManager(new GridLayoutManager(context,item.getImgs().size()));
            rv.setAdapter(adapter);

            adapter.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    Intent intent = new Intent(context, ImgChaKanActivity.class);
                    // The tapped position is not passed; the viewer always gets the full list in
                    // order.
                    intent.putExtra("img", listToArray(item.getImgs()));
                    context.startActivity(intent);
                }
            });
        }else{
            tv.setVisibility(View.GONE);
            pb.setVisibility(View.GONE);
            rv.setVisibility(View.GONE);
            // The label and bar still receive the approval percentage, for example 45 gives
            // "进度：45%" and progress 45, though both stay hidden here.
            tv.setText("进度："+item.getApprove_precent()+"%");
            pb.setProgress(item.getApprove_precent());
        }

    }
    /**
     * Copies the urls into an array of the same length and order, the form the intent extra
     * carries.
     */
    private String[] listToArray(List<String> list) {
        String[] imgs = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            imgs[i] = list.get(i);
        }
        return imgs;
    }

}
