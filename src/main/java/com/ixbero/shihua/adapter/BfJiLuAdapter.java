/*
 * Binds visit records to RecyclerView rows through SimpleAdapter.convert, choosing between two
 * kinds of content by getIs_leave(). When it is "0" the row shows address, visitor, company,
 * matter, result, a black remark, up to three thumbnails and an edit link shown unless
 * getIs_edit() is "0"; any other value fills the fields with a fixed placeholder, turns the remark
 * orange and hides the images and edit link. Both branches parse getPosition_date() for month, day
 * and time. Tapping a thumbnail opens ImgChaKanActivity with every image URL, and the edit link
 * opens ModifyWaiQinBaiFangActivity with the record.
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

public class BfJiLuAdapter extends SimpleAdapter<BfJiLu>
{
    public BfJiLuAdapter(Context context, int layoutRes, List<BfJiLu> data)
    {
        super(context, layoutRes, data);
    }

    @Override
    protected void convert(final BaseViewHolder holder, final BfJiLu item)
    {
        // getIs_leave() must be non-null; only an exact "0" selects the full branch.
        if (item.getIs_leave().equals("0"))
        {
            holder.getTextView(R.id.item_upload_jilu_address).setText(item.getAddress());
            holder.getTextView(R.id.item_upload_jilu_kehu).setText(item.getVister());
            holder.getTextView(R.id.item_upload_jilu_ltd).setText(item.getCustomer_name());
            holder.getTextView(R.id.item_upload_jilu_beizhu).setTextColor(context.getResources().getColor(R.color.black));
            holder.getTextView(R.id.item_upload_jilu_zhuyao).setText(item.getMatter());
            holder.getTextView(R.id.item_upload_jilu_jieguo).setText(item.getResult());
            holder.getTextView(R.id.item_upload_jilu_beizhu).setText(item.getRemark());
            // All three are hidden first because holders are reused: a row with one image bound
            // after a row with three would otherwise keep two stale thumbnails.
            final ImageView[] imgs = new ImageView[3];
            imgs[0] = holder.getImageView(R.id.item_upload_jilu_img0);
            imgs[0].setVisibility(View.GONE);
            imgs[1] = holder.getImageView(R.id.item_upload_jilu_img1);
            imgs[1].setVisibility(View.GONE);
            imgs[2] = holder.getImageView(R.id.item_upload_jilu_img2);
            imgs[2].setVisibility(View.GONE);

            final List<String> imgList = item.getImgs();
            final String[] imgArray = listToArray(imgList);
            // imgs has three slots, so this loop relies on getImgs() holding at most three URLs;
            // each visible thumbnail sends the same full array, not just its own URL.
            for (int i = 0; i < imgList.size(); i++)
            {
                imgs[i].setVisibility(View.VISIBLE);
                imgs[i].setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Intent intent = new Intent(context, ImgChaKanActivity.class);
                        intent.putExtra("img", imgArray);
                        context.startActivity(intent);
                    }
                });
                // Picasso loads asynchronously into the reused ImageView.
                Picasso.with(context).load(imgList.get(i)).into(imgs[i]);
            }
            //控制日期显示
            String month = item.getPosition_date().split("-")[1];
            // For a value shaped "yyyy-MM-dd HH:mm:ss", split("-")[1] is the MM part,
            // split("-")[2] is "dd HH:mm:ss" and substring(0, 2) trims it to dd; a value without
            // two dashes throws.
            String day = item.getPosition_date().split("-")[2].substring(0, 2);
            holder.getTextView(R.id.item_upload_jilu_day).setText(month + "月");
            holder.getTextView(R.id.item_upload_jilu_month).setText(day + "日");
            //控制时间显示
            String time = item.getPosition_date().split(" ")[1];

            // split(" ")[1] takes the HH:mm:ss part of the same string, so the value must contain
            // a space.
            holder.getTextView(R.id.item_upload_jilu_time).setText(time);

            //控制编辑按钮的显示
            TextView tvEdit = holder.getTextView(R.id.text_is_edit);
            String isEdit = item.getIs_edit();
            // isEdit must be non-null; the listener is attached even when the link is hidden,
            // since a GONE view receives no taps.
            if (isEdit.equals("0"))
            {
                tvEdit.setVisibility(View.GONE);
            } else
            {
                tvEdit.setVisibility(View.VISIBLE);
            }
            tvEdit.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    Intent intent = new Intent(context, ModifyWaiQinBaiFangActivity.class);
                    intent.putExtra("waiqinbaifang", item);
                    context.startActivity(intent);
                }
            });


        } else
        {
            //控制日期显示
            String month = item.getPosition_date().split("-")[1];
            // Same date parsing as the full branch, so the same format is required.
            String day = item.getPosition_date().split("-")[2].substring(0, 2);
            holder.getTextView(R.id.item_upload_jilu_day).setText(month + "月");
            holder.getTextView(R.id.item_upload_jilu_month).setText(day + "日");
            //控制时间显示
            String time = item.getPosition_date().split(" ")[1];
            holder.getTextView(R.id.item_upload_jilu_time).setText(time);

            //显示离开内容
            holder.getTextView(R.id.item_upload_jilu_address).setText("无");
            holder.getTextView(R.id.item_upload_jilu_kehu).setText("无");
            holder.getTextView(R.id.item_upload_jilu_ltd).setText("无");
            holder.getTextView(R.id.item_upload_jilu_zhuyao).setText("无");
            holder.getTextView(R.id.item_upload_jilu_jieguo).setText("无");
            // The remark is the only record text kept here; its colour is set in both branches so
            // a reused holder never carries the other branch's colour.
            holder.getTextView(R.id.item_upload_jilu_beizhu).setText(item.getRemark());
            holder.getTextView(R.id.item_upload_jilu_beizhu).setTextColor(context.getResources().getColor(R.color.orange));
            holder.getImageView(R.id.item_upload_jilu_img0).setVisibility(View.GONE);
            holder.getImageView(R.id.item_upload_jilu_img1).setVisibility(View.GONE);
            holder.getImageView(R.id.item_upload_jilu_img2).setVisibility(View.GONE);
            holder.getTextView(R.id.text_is_edit).setVisibility(View.GONE);
        }

    }

    private String[] listToArray(List<String> list)
    {
        String[] array = new String[list.size()];
        for (int i = 0; i < list.size(); i++)
        {
            array[i] = list.get(i);
        }
        return array;
    }
}
