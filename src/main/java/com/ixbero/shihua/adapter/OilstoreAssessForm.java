/*
 * Binds oil store assessment items to rows with a description and a star RatingBar, and keeps each
 * item's o1 score in step with its bar.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.RatingBar;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ManagerEvaluation;

import java.util.List;

public class OilstoreAssessForm extends SimpleAdapter<ManagerEvaluation.DataBean.OilstoreAssessListBean> {

    /**
     * Holds the last rating written by any row; it is shared across all rows, and each item keeps
     * its own value through setO1.
     */
    int o1 = 0;

    public OilstoreAssessForm(Context context, int layoutId, List<ManagerEvaluation.DataBean.OilstoreAssessListBean> datas) {
        super(context, layoutId, true, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, final ManagerEvaluation.DataBean.OilstoreAssessListBean item) {
        holder.getTextView(R.id.title).setText(item.getAssess_description());
        RatingBar ratingBar = (RatingBar) holder.getView(R.id.ac_sale_bar_fuwu);
        // Clearing the listener before setRating keeps this rating from firing a listener still
        // bound to the previous item on this reused row and overwriting that item's score.
        ratingBar.setOnRatingBarChangeListener(null);
        ratingBar.setRating(item.getO1());
        // Ratings are written back to the item, truncated to whole stars, e.g. 3.5 is stored as 3.
        ratingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float v, boolean b) {
                o1 = (int) ratingBar.getRating();
                item.setO1(o1);
            }
        });
    }
}
