/*
 * Binds each oil-store assessment entry into a row, with its description as the title and its
 * point score on a RatingBar the user cannot change.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.RatingBar;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ChaXunPJ;

import java.util.List;

public class ChaXunPJAdapter3 extends SimpleAdapter<ChaXunPJ.DataBean.OilstoreAssessListBean> {


    public ChaXunPJAdapter3(Context context, int layoutId, List<ChaXunPJ.DataBean.OilstoreAssessListBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChaXunPJ.DataBean.OilstoreAssessListBean item) {
        holder.getTextView(R.id.title).setText(item.getAssess_description());
        final RatingBar ratingBar = (RatingBar) holder.getView(R.id.ac_sale_bar_fuwu);
        // Indicator mode makes the bar display-only.
        ratingBar.setIsIndicator(true);
        // Only "" skips setRating; a value such as "5" becomes 5.0f, and any non-numeric string
        // throws NumberFormatException.
        if (!item.getAssess_point().equals("")){
            ratingBar.setRating(Float.parseFloat(item.getAssess_point()));
        }

    }
}
