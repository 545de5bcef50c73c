/*
 * Binds each NewQianDaoJilu sign-in record into a row. The row shows the manager's avatar
 * (Picasso, or a default image when the URL is empty), the address, title, manager name and score,
 * up to three tappable images, and the sign-in time. Every image tap launches ImgChaKanActivity
 * with all of the record's image URLs, built by listToArray.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.bean.NewQianDaoJilu;
import com.ixbero.shihua.view.CircleImageView;

import java.util.List;

public class YiQianDaoTongJiAdapter extends SimpleAdapter<NewQianDaoJilu> {
    public YiQianDaoTongJiAdapter(Context context, int layoutId, List<NewQianDaoJilu> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewQianDaoJilu bean) {

        CircleImageView civ=(CircleImageView)holder.getView(R.id.item_huileyuan_kehujl_touxiang);
        // The else branch matters for reused rows: without resetting to the default image, an
        // empty URL would leave the previous record's avatar in place.
        if (!TextUtils.isEmpty(bean.getManager_pic_url())) {
            Picasso.with(context).load(bean.getManager_pic_url()).into(civ);
        }else {
            civ.setImageResource(R.mipmap.touxiang);
        }
        final ImageView [] upload_imgs=new ImageView[3];
        holder.getTextView(R.id.item_upload_jilu_address).setText(bean.getSign_address());
        holder.getTextView(R.id.item_upload_jilu_ltd).setText(bean.getSign_title());
        holder.getTextView(R.id.item_kehujingli).setText(bean.getManager_name());
        holder.getTextView(R.id.textview_score).setText(""+bean.getManager_score());
        upload_imgs[0]=holder.getImageView(R.id.item_upload_jilu_img0);
        // All three slots are hidden before the loop, so a reused row does not keep images from a
        // record that had more pictures.
        upload_imgs[0].setVisibility(View.GONE);
        upload_imgs[1]=holder.getImageView(R.id.item_upload_jilu_img1);
        upload_imgs[1].setVisibility(View.GONE);
        upload_imgs[2]=holder.getImageView(R.id.item_upload_jilu_img2);
        upload_imgs[2].setVisibility(View.GONE);
        final List<String> imgs1=bean.getImgs();
        final String[] imgs=listToArray(imgs1);
        // Assumes at most three images, because a fourth would index past upload_imgs.
        for (int j = 0; j < imgs1.size(); j++) {
            upload_imgs[j].setVisibility(View.VISIBLE);
            upload_imgs[j].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context,ImgChaKanActivity.class);
                    // Every tap sends the full array under "img", whichever thumbnail was pressed.
                    intent.putExtra("img",imgs);
                    context.startActivity(intent);
                }
            });
            Picasso.with(context).load(imgs1.get(j)).into(upload_imgs[j]);

        }
        holder.getTextView(R.id.item_time).setText("签到时间："+bean.getSign_date());

    }
    /**
     * 截取图片路径
     */
    private String[] listToArray(List<String> imgsLists) {
        // Copies the list, in order, into a same-sized array for the intent extra.
        String[] imgs = new String[imgsLists.size()];
        for (int i = 0; i < imgsLists.size(); i++) {
            imgs[i] = imgsLists.get(i);
        }
        return imgs;
    }
}
