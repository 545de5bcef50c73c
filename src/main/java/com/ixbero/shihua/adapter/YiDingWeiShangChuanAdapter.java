/*
 * Builds one row per manager: an avatar loaded by Picasso (or a default image when the URL is
 * empty), the manager's name and score, then a nested list of visit records. For each visit it
 * inflates a gridview_layout child, fills it from the visit bean, shows up to three thumbnails and
 * adds the child to layout_child. Tapping any thumbnail opens ImgChaKanActivity with that visit's
 * whole image array, which listToArray builds from the visit's image list.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.bean.YiDingWeiShangChuan;
import com.ixbero.shihua.view.CircleImageView;

import java.util.List;

public class YiDingWeiShangChuanAdapter extends SimpleAdapter<YiDingWeiShangChuan> {
    public YiDingWeiShangChuanAdapter(Context context, int layoutId, List<YiDingWeiShangChuan> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, YiDingWeiShangChuan bean) {
        CircleImageView civ=(CircleImageView)holder.getView(R.id.item_huileyuan_kehujl_touxiang);
        if (!TextUtils.isEmpty(bean.getManager_pic_url())) {
            Picasso.with(context).load(bean.getManager_pic_url()).into(civ);
        }else {
            civ.setImageResource(R.mipmap.touxiang);
        }
        holder.getTextView(R.id.item_kehujingli).setText(bean.getManager_name());
        holder.getTextView(R.id.textview_score).setText(""+bean.getManager_score());

        LinearLayout layout_child=(LinearLayout)holder.getView(R.id.layout_child);
        List<YiDingWeiShangChuan.ManagerVisitListBean> list=bean.getManager_visit_list();
        // Clearing first is needed because rows are reused. Without it, a recycled row would keep
        // the previous manager's visit views and append the new ones after them.
        layout_child.removeAllViews();
        for (final YiDingWeiShangChuan.ManagerVisitListBean bean1:list) {

            // With a null parent, the root layout parameters of the inflated layout are not
            // applied before addView.
            View view = TextView.inflate(context, R.layout.gridview_layout, null);
            ImageView [] upload_imgs=new ImageView[3];
            // Splitting on '-' gives year, month, and day-plus-time, and the day is cut to its
            // first two characters, which drops the time. A date with fewer than two dashes, or a
            // day part shorter than two characters, throws here.
            String month=bean1.getPosition_date().split("-")[1];
            String day=bean1.getPosition_date().split("-")[2].substring(0,2);
            ((TextView) view.findViewById(R.id.item_upload_jilu_day)).setText(month+"月");
            ((TextView) view.findViewById(R.id.item_upload_jilu_month)).setText(day+"日");
            // The time is the part after the first space, so a date with no space throws here.
            String time=bean1.getPosition_date().split(" ")[1];
            ((TextView)view. findViewById(R.id.text_kehuxingzhi)).setText(bean1.getCustomer_type_name());
            ((TextView) view.findViewById(R.id.text_baifangfangshi)).setText(bean1.getVisit_type_name());
            ((TextView)view. findViewById(R.id.text_kehumingcheng)).setText(bean1.getVister());
            ((TextView)view. findViewById(R.id.text_baifangmudi)).setText(bean1.getMatter());
            ((TextView)view. findViewById(R.id.text_baifangjieguo)).setText(bean1.getResult());
            ((TextView)view. findViewById(R.id.item_upload_jilu_beizhu)).setText(bean1.getRemark());
            ((TextView) view.findViewById(R.id.item_upload_jilu_time)).setText(time);
            ((TextView) view.findViewById(R.id.item_upload_jilu_address)).setText(bean1.getAddress());
            upload_imgs[0]=(ImageView) view.findViewById(R.id.item_upload_jilu_img0);
            // Each slot starts hidden, and the loop below reveals only as many slots as there are
            // images.
            upload_imgs[0].setVisibility(View.GONE);
            upload_imgs[1]=(ImageView) view.findViewById(R.id.item_upload_jilu_img1);
            upload_imgs[1].setVisibility(View.GONE);
            upload_imgs[2]=(ImageView) view.findViewById(R.id.item_upload_jilu_img2);
            upload_imgs[2].setVisibility(View.GONE);
            final List<String> imgs1=bean1.getImgs();
            // The array form of the image list is what the tap listener puts into the intent.
            final String[] imgs=listToArray(imgs1);
            // Assumes at most three images per visit, because a fourth would index past
            // upload_imgs.
            for (int i = 0; i < imgs1.size(); i++) {
                upload_imgs[i].setVisibility(View.VISIBLE);
                upload_imgs[i].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        Intent intent=new Intent(context,ImgChaKanActivity.class);
                        // Every thumbnail passes the full array under the key "img", not just its
                        // own image.
                        intent.putExtra("img",imgs);
                        context.startActivity(intent);
                    }
                });
                Picasso.with(context).load(imgs1.get(i)).into(upload_imgs[i]);

            }
            // Visits are appended in list order, so the child order matches
            // getManager_visit_list().
            layout_child.addView(view);
        }
    }
    /**
     * 截取图片路径
     */
    private String[] listToArray(List<String> imgsLists) {
        // Copies the list element by element, in order, into a new array of the same size. An
        // empty list yields an empty array.
        String[] imgs = new String[imgsLists.size()];
        for (int i = 0; i < imgsLists.size(); i++) {
            imgs[i] = imgsLists.get(i);
        }
        return imgs;
    }
}
