/*
 * Binds daily work-report records into rows through SimpleAdapter's convert hook. A record with
 * is_leave "0" is a work report: it shows up to three work-content lines and up to three
 * thumbnails, the coordination and unfinished-work text, the remark in black, and an edit link
 * that opens ModifyGongZuoRiBaoActivity with the record. Any other record is shown as a leave
 * entry with placeholder text, an orange remark, and no images or edit link. Both branches cut the
 * month, the day and the time out of the same record_date string. Each branch sets every view it
 * uses, because holders are reused across records of both kinds.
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
import com.ixbero.shihua.activity.pcenter.jingliguanli.ModifyGongZuoRiBaoActivity;
import com.ixbero.shihua.bean.RiBao;

import java.util.List;

public class RiBaoAdapter extends SimpleAdapter<RiBao> {
    public RiBaoAdapter(Context context, int layoutId, List<RiBao> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, final RiBao item) {
        // The views are looked up and hidden first. The loop then shows one slot per work-content
        // entry, so a record with two entries shows the first two slots and leaves the third
        // hidden. Each array has three slots, so at most three entries fit.
        if(item.getIs_leave().equals("0")) {
            ImageView[] imageViews = new ImageView[3];
            View[] views = new View[3];
            TextView[] textViews = new TextView[3];

            views[0] = holder.getView(R.id.item_gongzuo_jilu_gz1_ll);
            views[0].setVisibility(View.GONE);

            views[1] = holder.getView(R.id.item_gongzuo_jilu_gz2_ll);
            views[1].setVisibility(View.GONE);

            views[2] = holder.getView(R.id.item_gongzuo_jilu_gz3_ll);
            views[2].setVisibility(View.GONE);


            textViews[0] = holder.getTextView(R.id.item_gongzuo_jilu_gz1);
            textViews[1] = holder.getTextView(R.id.item_gongzuo_jilu_gz2);
            textViews[2] = holder.getTextView(R.id.item_gongzuo_jilu_gz3);
            for (int i = 0; i < item.getWork_contents().size(); i++) {
                views[i].setVisibility(View.VISIBLE);
                textViews[i].setText(item.getWork_contents().get(i));
            }

            holder.getTextView(R.id.item_gongzuo_jilu_xxt).setText(item.getNeed_coordinate_work());
            holder.getTextView(R.id.item_gongzuo_jilu_wwc).setText(item.getUnfinished_work());
            imageViews[0] = holder.getImageView(R.id.item_gongzuo_jilu_img0);
            imageViews[0].setVisibility(View.GONE);

            imageViews[1] = holder.getImageView(R.id.item_gongzuo_jilu_img1);
            imageViews[1].setVisibility(View.GONE);


            imageViews[2] = holder.getImageView(R.id.item_gongzuo_jilu_img2);
            imageViews[2].setVisibility(View.GONE);

            // The image list is copied into an array so that every thumbnail's click handler can
            // send the full set of image URLs to ImgChaKanActivity under "img", not just the one
            // that was tapped.
            final List<String> ls = item.getImgs();
            final String[] imgs = listToArray(ls);

            // Like the work-content slots, only as many of the three thumbnails as there are image
            // URLs are shown, each loaded by Picasso.
            for (int i = 0; i < ls.size(); i++) {
                imageViews[i].setVisibility(View.VISIBLE);
                imageViews[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent = new Intent(context, ImgChaKanActivity.class);
                        intent.putExtra("img", imgs);
                        context.startActivity(intent);
                    }
                });

                Picasso.with(context).load(ls.get(i)).into(imageViews[i]);

            }
            // record_date is expected in the form yyyy-MM-dd HH:mm. Splitting on "-" gives the
            // month as the second part, the day is the first two characters of the third part, and
            // splitting on a space gives the time as the second part. A value without two dashes
            // and a space would throw here.
            String vv[] = item.getRecord_date().split("-");
            String vvv = vv[1];
            String vvvv = vv[2].substring(0, 2);
            holder.getTextView(R.id.item_gongzuo_jilu_day).setText(vvv + "月");
            holder.getTextView(R.id.item_gongzuo_jilu_month).setText(vvvv + "日");
            String[] ghjj = item.getRecord_date().split(" ");
            String vvvvv = ghjj[1];
            holder.getTextView(R.id.item_gongzuo_jilu_time).setText(vvvvv);
            // The black colour is set again on every bind because the leave branch turns this view
            // orange, and a recycled holder would keep that colour.
            holder.getTextView(R.id.item_gongzuo_jilu_beizhu).setTextColor(context.getResources().getColor(R.color.black));
            holder.getTextView(R.id.item_gongzuo_jilu_beizhu).setText(item.getRemark());
            final TextView textM = holder.getTextView(R.id.text_is_edit);
            // An is_edit value of "0" hides the edit link. Any other value shows it.
            if (item.getIs_edit().equals("0")) {//0代表不显示，1代表显示
                textM.setVisibility(View.GONE);
            } else {
                textM.setVisibility(View.VISIBLE);
            }
            textM.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(context, ModifyGongZuoRiBaoActivity.class);
                    intent.putExtra("gongzuoribao", item);
                    context.startActivity(intent);

                }
            });
        }else {//当显示的是请假信息时
            // Leave records parse the date the same way but show "无" in the first work slot and in
            // both text fields, and hide the other slots, the images and the edit link.
            String vv[] = item.getRecord_date().split("-");
            String vvv = vv[1];
            String vvvv = vv[2].substring(0, 2);
            holder.getTextView(R.id.item_gongzuo_jilu_day).setText(vvv + "月");
            holder.getTextView(R.id.item_gongzuo_jilu_month).setText(vvvv + "日");
            String[] ghjj = item.getRecord_date().split(" ");
            String vvvvv = ghjj[1];
            holder.getTextView(R.id.item_gongzuo_jilu_time).setText(vvvvv);
            holder.getView(R.id.item_gongzuo_jilu_gz1_ll).setVisibility(View.VISIBLE);
            holder.getView(R.id.item_gongzuo_jilu_gz2_ll).setVisibility(View.GONE);
            holder.getView(R.id.item_gongzuo_jilu_gz3_ll).setVisibility(View.GONE);
            holder.getTextView(R.id.item_gongzuo_jilu_gz1).setText("无");
            holder.getTextView(R.id.item_gongzuo_jilu_wwc).setText("无");
            holder.getTextView(R.id.item_gongzuo_jilu_xxt).setText("无");
            holder.getTextView(R.id.item_gongzuo_jilu_beizhu).setText(item.getRemark());
            holder.getTextView(R.id.item_gongzuo_jilu_beizhu).setTextColor(context.getResources().getColor(R.color.orange));
            holder.getTextView(R.id.text_is_edit).setVisibility(View.GONE);
            holder.getImageView(R.id.item_gongzuo_jilu_img0).setVisibility(View.GONE);
            holder.getImageView(R.id.item_gongzuo_jilu_img1).setVisibility(View.GONE);
            holder.getImageView(R.id.item_gongzuo_jilu_img2).setVisibility(View.GONE);
        }
    }

    /**
     * Copies the list element by element into an array of the same size.
     */
    private String[] listToArray(List<String> dd) {
        String[] bb = new String[dd.size()];
        for (int i = 0; i < dd.size(); i++) {
            bb[i] = dd.get(i);
        }
        return bb;
    }
}
