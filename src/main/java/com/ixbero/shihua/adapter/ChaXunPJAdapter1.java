/*
 * Binds each manager assessment entry into a row, putting its description in the title and its
 * point score on a display-only RatingBar.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.widget.RatingBar;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ChaXunPJ;

import java.util.List;

public class ChaXunPJAdapter1 extends SimpleAdapter<ChaXunPJ.DataBean.ManagerAssessListBean> {


    public ChaXunPJAdapter1(Context context, int layoutId, List<ChaXunPJ.DataBean.ManagerAssessListBean> data) {
        super(context, layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ChaXunPJ.DataBean.ManagerAssessListBean item) {
        holder.getTextView(R.id.title).setText(item.getAssess_description());
        final RatingBar ratingBar = (RatingBar) holder.getView(R.id.ac_sale_bar_fuwu);
        // Indicator mode turns off touch input, so the bar reflects the stored score only.
        ratingBar.setIsIndicator(true);
        // TextUtils.isEmpty covers both null and "", and either one skips the parse; "2.5" becomes
        // 2.5f stars, and a non-numeric value throws NumberFormatException.
        if (!TextUtils.isEmpty(item.getAssess_point())){
            ratingBar.setRating(Float.parseFloat(item.getAssess_point()));
        }

    }
}
