/*
 * Binds each order assessment entry into a list row, with its description as the title and its
 * point score on a RatingBar that only displays.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RatingBar;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ChaXunPJ;

import java.util.List;

public class ChaXunPJAdapter extends SimpleAdapter<ChaXunPJ.DataBean.OrderAssessListBean> {


    public ChaXunPJAdapter(Context context, int layoutId, List<ChaXunPJ.DataBean.OrderAssessListBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChaXunPJ.DataBean.OrderAssessListBean item) {
        holder.getTextView(R.id.title).setText(item.getAssess_description());
        final RatingBar ratingBar = (RatingBar) holder.getView(R.id.ac_sale_bar_fuwu);
        // Indicator mode ignores touches, so the bar shows the stored score and users cannot
        // change it.
        ratingBar.setIsIndicator(true);
        // An empty or null point string skips setRating; otherwise "4" parses to 4.0f stars, and a
        // non-numeric string throws NumberFormatException.
        if (!TextUtils.isEmpty(item.getAssess_point())){
            ratingBar.setRating(Float.parseFloat(item.getAssess_point()));
        }

    }
}
