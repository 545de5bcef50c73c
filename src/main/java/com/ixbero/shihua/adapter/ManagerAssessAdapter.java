/*
 * Shows each assessment item with its description and a RatingBar that is bound both ways to the
 * item's M1 score. User changes are written back into the bean, so the caller can read the scores
 * from the list.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.RatingBar;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ManagerEvaluation;

import java.util.List;

/**
 * 经理评价
 */

public class ManagerAssessAdapter extends SimpleAdapter<ManagerEvaluation.DataBean.ManagerAssessListBean> {
    /**
     * Holds the last rating written by any row; the value for each item lives in the bean's M1.
     */
    int rating = 0;
    int unusedRating = 0;

    public ManagerAssessAdapter(Context context, int layoutId, List<ManagerEvaluation.DataBean.ManagerAssessListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ManagerEvaluation.DataBean.ManagerAssessListBean data) {
        holder.getTextView(R.id.title).setText(data.getAssess_description());
        RatingBar bar = holder.getView(R.id.ac_sale_bar_fuwu);
        // The old listener is removed before setRating, so restoring this bean's value on a
        // recycled bar doesn't fire a listener that still points at the previous item and
        // overwrite its score.
        bar.setOnRatingBarChangeListener(null);
        bar.setRating(data.getM1());
        //评价星级
        bar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {

            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                // The float rating is cast to int, so a half star such as 3.5 is stored as 3.
                rating = (int) ratingBar.getRating();
                data.setM1(rating);
            }
        });
    }
}
