/*
 * Binds driver assessment rows with an editable RatingBar. The stars the user picks are written
 * back into the item's d1 value, so the data list holds the chosen ratings.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.RatingBar;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ManagerEvaluation;

import java.util.List;

public class DriversAdapter extends SimpleAdapter<ManagerEvaluation.DataBean.DriverAssessListBean> {
    /**
     * Shared by all rows; it keeps only the last rating any row reported.
     */
    int rating=0;
    public DriversAdapter(Context context, int layoutId, List<ManagerEvaluation.DataBean.DriverAssessListBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ManagerEvaluation.DataBean.DriverAssessListBean item) {
        holder.getTextView(R.id.title).setText(item.getAssess_description());
        final RatingBar ratingBar = (RatingBar) holder.getView(R.id.ac_sale_bar_fuwu);
        // Detach the old listener first. Otherwise setRating on a recycled bar would fire the
        // previous row's listener and write this rating into that row's item.
        ratingBar.setOnRatingBarChangeListener(null);
        ratingBar.setRating(item.getD1());
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating2, boolean fromUser) {
                // The value is truncated to an int, so 3.5 stars is stored as 3.
                rating = (int) ratingBar.getRating();
                item.setD1(rating);
            }
        });

    }
}
