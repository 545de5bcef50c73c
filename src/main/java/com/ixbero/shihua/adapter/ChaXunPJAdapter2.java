/*
 * Binds each driver assessment entry into a row, with its description as the title and its point
 * score shown on a RatingBar the user cannot edit.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.widget.RatingBar;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ChaXunPJ;

import java.util.List;

public class ChaXunPJAdapter2 extends SimpleAdapter<ChaXunPJ.DataBean.DriverAssessListBean> {


    public ChaXunPJAdapter2(Context context, int layoutId, List<ChaXunPJ.DataBean.DriverAssessListBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChaXunPJ.DataBean.DriverAssessListBean item) {
        holder.getTextView(R.id.title).setText(item.getAssess_description());
        final RatingBar ratingBar = (RatingBar) holder.getView(R.id.ac_sale_bar_fuwu);
        // Indicator mode keeps the bar read-only.
        ratingBar.setIsIndicator(true);
        // Only an exactly empty string skips the parse; "3.5" becomes 3.5f stars, and text that is
        // not a number throws NumberFormatException.
        if (!item.getAssess_point().equals("")){
            ratingBar.setRating(Float.parseFloat(item.getAssess_point()));
        }

    }
}
