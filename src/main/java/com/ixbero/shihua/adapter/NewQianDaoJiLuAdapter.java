/*
 * Fills one sign-in record row from a NewQianDaoJilu, choosing between two layouts by the leave
 * flag. A normal sign-in ("0") shows address, score and a black title, plus up to three
 * Picasso-loaded photos that open ImgChaKanActivity. A leave record shows "无" as the address, an
 * orange title and no photos. Both cases split the sign date into month, day and time.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.bean.NewQianDaoJilu;

import java.util.List;

public class NewQianDaoJiLuAdapter extends SimpleAdapter<NewQianDaoJilu> {
    public NewQianDaoJiLuAdapter(Context context, int layoutId, List<NewQianDaoJilu> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final NewQianDaoJilu item) {
        // Any value other than "0" takes the leave branch.
        if (item.getIs_leave().equals("0")) {
            // Three slots, one for each image view in the row layout.
            final ImageView[] ivs = new ImageView[3];

            holder.getTextView(R.id.item_upload_jilu_address).setText(item.getSign_address());
            holder.getTextView(R.id.textview_score).setText("" + item.getManager_score());
            holder.getTextView(R.id.item_upload_jilu_ltd).setText(item.getSign_title());
            holder.getTextView(R.id.item_upload_jilu_ltd).setTextColor(context.getResources().getColor(R.color.black));
            ivs[0] = holder.getImageView(R.id.item_upload_jilu_img0);
            // All slots are hidden first and only those with a URL are shown again, so a record
            // with one photo shows slot 0 alone.
            ivs[0].setVisibility(View.GONE);
            ivs[1] = holder.getImageView(R.id.item_upload_jilu_img1);
            ivs[1].setVisibility(View.GONE);
            ivs[2] = holder.getImageView(R.id.item_upload_jilu_img2);
            ivs[2].setVisibility(View.GONE);

            final List<String> list = item.getImgs();
            final String[] lists = listToArray(list);
            for (int i = 0; i < list.size(); i++) {
                ivs[i].setVisibility(View.VISIBLE);
                // Each listener sends the whole URL array rather than the tapped index, so every
                // slot opens the same photo set.
                ivs[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ImgChaKanActivity.class);
                        intent.putExtra("img", lists);
                        context.startActivity(intent);
                    }
                });
                Picasso.with(context).load(list.get(i)).into(ivs[i]);
            }

            // The date is split on "-". For a value shaped like year-month-day hour:minute:second,
            // index 1 is the month and the first two characters of index 2 are the day; splitting
            // on the space gives the time part. The view named day receives the month and the view
            // named month receives the day.
            String date = item.getSign_date().split("-")[1];
            String date1 = item.getSign_date().split("-")[2].substring(0, 2);
            holder.getTextView(R.id.item_upload_jilu_day).setText(date + "月");
            holder.getTextView(R.id.item_upload_jilu_month).setText(date1 + "日");
            String s = item.getSign_date().split(" ")[1];
            holder.getTextView(R.id.item_upload_jilu_time).setText(s);
        } else {
            String date = item.getSign_date().split("-")[1];
            String date1 = item.getSign_date().split("-")[2].substring(0, 2);
            holder.getTextView(R.id.item_upload_jilu_day).setText(date + "月");
            holder.getTextView(R.id.item_upload_jilu_month).setText(date1 + "日");
            String s = item.getSign_date().split(" ")[1];
            holder.getTextView(R.id.item_upload_jilu_time).setText(s);
            holder.getTextView(R.id.item_upload_jilu_address).setText("无");
            holder.getTextView(R.id.textview_score).setText("" + item.getManager_score());
            holder.getTextView(R.id.item_upload_jilu_ltd).setTextColor(context.getResources().getColor(R.color.orange));
            holder.getImageView(R.id.item_upload_jilu_img0).setVisibility(View.GONE);
            holder.getImageView(R.id.item_upload_jilu_img1).setVisibility(View.GONE);
            holder.getImageView(R.id.item_upload_jilu_img2).setVisibility(View.GONE);
            holder.getTextView(R.id.item_upload_jilu_ltd).setText(item.getSign_title());
        }
    }

    /**
     * Copies the URL list, in order, into an array of the same size, which is the form putExtra
     * carries to the photo viewer.
     */
    private String[] listToArray(List<String> list) {
        String[] strings = new String[list.size()];
        for (int i = 0; i < list.size(); i++) {
            strings[i] = list.get(i);
        }
        return strings;
    }
}
