/*
 * Shows one evaluation icon per item, loaded by Picasso from the item's URL.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.ManagerPJForm;

import java.util.List;

public class ManagerPJAdapter extends SimpleAdapter<ManagerPJForm.DataBean.EvaluationIconListBean> {
    public ManagerPJAdapter(Context context,int layoutId,List<ManagerPJForm.DataBean.EvaluationIconListBean> datas){
        super(context,layoutId,datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, ManagerPJForm.DataBean.EvaluationIconListBean data) {
        ImageView fuwu1 = holder.getImageView(R.id.image);
        // An empty URL makes the image INVISIBLE, which keeps its space in the layout, and the
        // VISIBLE branch restores a recycled view that was hidden before.
        if(TextUtils.isEmpty(data.getIcon_img_url())) {
            fuwu1.setVisibility(View.INVISIBLE);
        }else{
            fuwu1.setVisibility(View.VISIBLE);
            Picasso.with(context).load(data.getIcon_img_url()).into(fuwu1);
        }
    }
}
