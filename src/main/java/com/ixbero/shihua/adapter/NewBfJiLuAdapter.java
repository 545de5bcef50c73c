/*
 * Binds visit records to list rows through the convert hook of SimpleAdapter. When is_leave is
 * "0", the row gets the record's text fields, its date and time cut from position_date, and up to
 * three Picasso thumbnails. Tapping a thumbnail opens ImgChaKanActivity with all image URLs. An
 * edit link, shown unless is_edit is "0", opens ModifyWaiQinBaiFangActivity with the record. Any
 * other is_leave value fills the content fields with the placeholder 无, shows only date, remark
 * and score, and hides the images and the edit link.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.activity.pcenter.jingliguanli.ModifyWaiQinBaiFangActivity;
import com.ixbero.shihua.bean.BfJiLu;

import java.util.List;

public class NewBfJiLuAdapter extends SimpleAdapter<BfJiLu> {

    public NewBfJiLuAdapter(Context context, int layoutId, List<BfJiLu> dataList) {
        super(context, layoutId, dataList);
    }

    @Override
    protected void convert(BaseViewHolder holder, final BfJiLu item) {
        // equals is called on getIs_leave(), so it must not be null; any value other than "0"
        // takes the short branch below.
        if (item.getIs_leave().equals("0")) {
            ImageView[] mImageView = new ImageView[3];
            //来访地址
            holder.getTextView(R.id.item_upload_jilu_address).setText(item.getAddress());
            //评分
            holder.getTextView(R.id.textview_score).setText(item.getManager_score() + "");
            //主题
            holder.getTextView(R.id.item_upload_jilu_zhuyao).setText(item.getMatter());
            //结果
            holder.getTextView(R.id.item_upload_jilu_jieguo).setText(item.getResult());
            //备注
            holder.getTextView(R.id.item_upload_jilu_beizhu).setText(item.getRemark());
            // The other branch paints the remark orange, so black is set here explicitly, or a
            // reused row would keep that color.
            holder.getTextView(R.id.item_upload_jilu_beizhu).setTextColor(context.getResources().getColor(R.color.black));

            //客户性质
            holder.getTextView(R.id.text_kehuxingzhi).setText(item.getCustomer_type_name());
            //拜访方式
            holder.getTextView(R.id.text_baifangfangshi).setText(item.getVisit_type_name());
            //客户名称
            holder.getTextView(R.id.text_kehumingcheng).setText(item.getVister());
            //来访目的
            holder.getTextView(R.id.text_baifangmudi).setText(item.getMatter());
            //来访结果
            holder.getTextView(R.id.text_baifangjieguo).setText(item.getResult());
            //图片
            mImageView[0] = holder.getImageView(R.id.item_upload_jilu_img0);
            // All three slots are hidden first so that only slots with a URL become visible, and a
            // row reused from an item with more images shows no stale pictures.
            mImageView[0].setVisibility(View.GONE);
            mImageView[1] = holder.getImageView(R.id.item_upload_jilu_img1);
            mImageView[1].setVisibility(View.GONE);
            mImageView[2] = holder.getImageView(R.id.item_upload_jilu_img2);
            mImageView[2].setVisibility(View.GONE);

            // URL i goes straight into slot i, so the list is expected to hold at most three URLs;
            // the array copy is what the viewer receives.
            final List<String> imgs1 = item.getImgs();
            final String[] imgs = listToArray(imgs1);
            for (int i = 0; i < imgs1.size(); i++) {
                mImageView[i].setVisibility(View.VISIBLE);
                mImageView[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(context, ImgChaKanActivity.class);
                        // Every thumbnail passes the same full URL array, whichever image is
                        // tapped.
                        intent.putExtra("img", imgs);
                        context.startActivity(intent);
                    }
                });
                Picasso.with(context).load(imgs1.get(i)).into(mImageView[i]);
            }

            // For a value shaped like YYYY-MM-DD hh:mm:ss, the second dash field (MM) gets the
            // suffix 月, the first two characters of the third field (DD) get 日, and the text after
            // the space (hh:mm:ss) is shown as the time. A value lacking two dashes or a space
            // throws ArrayIndexOutOfBoundsException.
            String day_ = item.getPosition_date().split("-")[1];
            String month_ = item.getPosition_date().split("-")[2].substring(0, 2);
            holder.getTextView(R.id.item_upload_jilu_day).setText(day_ + "月");
            holder.getTextView(R.id.item_upload_jilu_month).setText(month_ + "日");
            String time = item.getPosition_date().split(" ")[1];
            holder.getTextView(R.id.item_upload_jilu_time).setText(time);


            TextView modifyTextV = holder.getTextView(R.id.text_is_edit);
            // Only "0" hides the edit link; the click listener below is attached either way.
            if (item.getIs_edit().equals("0")) {
                modifyTextV.setVisibility(View.GONE);
            } else {
                modifyTextV.setVisibility(View.VISIBLE);
            }

            modifyTextV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(context, ModifyWaiQinBaiFangActivity.class);
                    // Passing the whole record as an extra requires BfJiLu to be Serializable or
                    // Parcelable.
                    intent.putExtra("waiqinbaifang", item);
                    context.startActivity(intent);
                }
            });


        } else {
            String day_ = item.getPosition_date().split("-")[1];
            String month_ = item.getPosition_date().split("-")[2].substring(0, 2);
            holder.getTextView(R.id.item_upload_jilu_day).setText(day_ + "月");
            holder.getTextView(R.id.item_upload_jilu_month).setText(month_ + "日");
            String time = item.getPosition_date().split(" ")[1];
            holder.getTextView(R.id.item_upload_jilu_time).setText(time);

            // Every visit field is overwritten with 无, so a reused row keeps no values from a full
            // record.
            holder.getTextView(R.id.item_upload_jilu_address).setText("无");
            holder.getTextView(R.id.item_upload_jilu_zhuyao).setText("无");
            holder.getTextView(R.id.item_upload_jilu_jieguo).setText("无");

            holder.getTextView(R.id.text_kehuxingzhi).setText("无");
            holder.getTextView(R.id.text_baifangfangshi).setText("无");
            holder.getTextView(R.id.text_baifangmudi).setText("无");
            holder.getTextView(R.id.text_baifangjieguo).setText("无");
            holder.getTextView(R.id.text_kehumingcheng).setText("无");


            holder.getTextView(R.id.item_upload_jilu_beizhu).setText(item.getRemark());
            holder.getTextView(R.id.textview_score).setText(item.getManager_score() + "");

            holder.getTextView(R.id.item_upload_jilu_beizhu).setTextColor(context.getResources().getColor(R.color.orange));

            holder.getImageView(R.id.item_upload_jilu_img0).setVisibility(View.GONE);
            holder.getImageView(R.id.item_upload_jilu_img1).setVisibility(View.GONE);
            holder.getImageView(R.id.item_upload_jilu_img2).setVisibility(View.GONE);
            // No listeners are set in this branch, and the hidden images and edit link cannot be
            // tapped.
            holder.getTextView(R.id.text_is_edit).setVisibility(View.GONE);

        }
    }

    /**
     * Copies element by element into a new array of the same length; an empty list gives an empty
     * array.
     */
    private String[] listToArray(List<String> imgs) {
        String[] imgs1 = new String[imgs.size()];
        for (int i = 0; i < imgs.size(); i++) {
            imgs1[i] = imgs.get(i);
        }
        return imgs1;
    }
}
