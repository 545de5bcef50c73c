/*
 * Binds each RiBaoTongJi daily report into a row. The row shows an avatar, the first work-content
 * entry, daily sale, area price, visit count, remark, up to three tappable images, the manager's
 * name and score, and the report date. Image taps open ImgChaKanActivity with the full URL array
 * from listToArray.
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
import com.ixbero.shihua.bean.RiBaoTongJi;
import com.ixbero.shihua.view.CircleImageView;

import java.util.List;

public class YiRiBaoTongJiAdapter extends SimpleAdapter<RiBaoTongJi> {
    public YiRiBaoTongJiAdapter(Context context, int layoutId, List<RiBaoTongJi> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, RiBaoTongJi bean) {
        CircleImageView civ=(CircleImageView)holder.getView(R.id.item_huileyuan_kehujl_touxiang);
        // Falling back to the default image when the URL is empty keeps a reused row from showing
        // the previous report's avatar.
        if (!TextUtils.isEmpty(bean.getPic_url())) {
            Picasso.with(context).load(bean.getPic_url()).into(civ);
        }else {
            civ.setImageResource(R.mipmap.touxiang);
        }
        final ImageView updat[]=new ImageView[3];
        // These three work-item blocks are hidden here and never shown again in this method, so
        // only text_other_jobs carries work content.
        View layout1[]=new View[3];
        layout1[0]=holder.getView(R.id.item_gongzuo_jilu_gz1_ll);
        layout1[0].setVisibility(View.GONE);
        layout1[1]=holder.getView(R.id.item_gongzuo_jilu_gz2_ll);
        layout1[1].setVisibility(View.GONE);
        layout1[2]=holder.getView(R.id.item_gongzuo_jilu_gz3_ll);
        layout1[2].setVisibility(View.GONE);
        // These lookups fetch the views without setting anything on them.
        holder.getTextView(R.id.item_gongzuo_jilu_gz1);
        holder.getTextView(R.id.item_gongzuo_jilu_gz2);
        holder.getTextView(R.id.item_gongzuo_jilu_gz3);
        // Only the first entry of work_contents is shown, cast to CharSequence. An empty list
        // throws at get(0).
        holder.getTextView(R.id.text_other_jobs).setText((CharSequence) bean.getWork_contents().get(0));

        holder.getTextView(R.id.text_daily_sale).setText(bean.getDaily_sale());
        holder.getTextView(R.id.text_area_price).setText(bean.getArea_price());
        holder.getTextView(R.id.text_daily_visit_customer).setText(bean.getDaily_visit_customer());
        holder.getTextView(R.id.text_beizhu).setText(bean.getRemark());
        updat[0]=holder.getImageView(R.id.item_gongzuo_jilu_img0);
        // The image slots are hidden first so that reused rows drop any images beyond this
        // report's count.
        updat[0].setVisibility(View.GONE);
        updat[1]=holder.getImageView(R.id.item_gongzuo_jilu_img1);
        updat[1].setVisibility(View.GONE);
        updat[2]=holder.getImageView(R.id.item_gongzuo_jilu_img2);
        updat[2].setVisibility(View.GONE);
        final List<String> imgs1=bean.getImgs();
        final String[] imgs=listToArray(imgs1);
        // Assumes no more than three images per report, because a fourth would index past updat.
        for (int j = 0; j < imgs1.size(); j++) {
            updat[j].setVisibility(View.VISIBLE);
            updat[j].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(context,ImgChaKanActivity.class);
                    // Each tap sends the whole array under "img", so the viewer receives every
                    // image of the report.
                    intent.putExtra("img",imgs);
                    context.startActivity(intent);
                }
            });
            Picasso.with(context).load(imgs1.get(j)).into(updat[j]);

        }
        holder.getTextView(R.id.item_kehujingli).setText(bean.getManager_name());
        holder.getTextView(R.id.textview_score).setText(""+bean.getManager_score());
        holder.getTextView(R.id.item_time).setText("日报时间："+bean.getRecord_date());

    }
    /**
     * 截取图片路径
     */
    private String[] listToArray(List<String> imgsLists) {
        String[] imgs = new String[imgsLists.size()];
        for (int i = 0; i < imgsLists.size(); i++) {
            imgs[i] = imgsLists.get(i);
        }
        return imgs;
    }
}
