/*
 * Binds order assessment items to rows with a description and a star RatingBar, and keeps each
 * item's b1 score in step with its bar.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.RatingBar;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ManagerEvaluation;

import java.util.List;

public class OrderAssessAdapter extends SimpleAdapter<ManagerEvaluation.DataBean.OrderAssessListBean> {

    /**
     * b1 keeps the last rating from any row and is shared by all of them; each item stores its own
     * value through setB1.
     */
    int b1 = 0;
    int b2 = 0;
    int b3 = 0;

    public OrderAssessAdapter(Context context, int layoutId, List<ManagerEvaluation.DataBean.OrderAssessListBean> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ManagerEvaluation.DataBean.OrderAssessListBean item) {
        holder.getTextView(R.id.title).setText(item.getAssess_description());
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.ac_sale_bar_fuwu);
        // Removing the old listener first stops setRating from writing this item's score into the
        // item previously shown on this reused row.
        ratingBar.setOnRatingBarChangeListener(null);
        ratingBar.setRating(item.getB1());
        // Ratings are stored on the item through setB1, truncated to whole stars, e.g. 4.5 becomes 4.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                b1 = (int) ratingBar.getRating();
                item.setB1(b1);
            }
        });
    }
}
