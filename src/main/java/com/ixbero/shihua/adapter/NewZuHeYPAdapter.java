/*
 * Binds NewZuHeYp goods to selectable tiles that show the name, original price and image, with a
 * background that marks the isSel state.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.NewZuHeYp;
import com.ixbero.shihua.utils.FloatUtil;

import java.util.List;

public class NewZuHeYPAdapter extends SimpleAdapter<NewZuHeYp> {
    public NewZuHeYPAdapter(Context context, int layoutId, List<NewZuHeYp> datas) {
        super(context, layoutId, datas);
    }

    @Override
    protected void convert(BaseViewHolder holder, NewZuHeYp item) {
        TextView tv_name = holder.getTextView(R.id.item_index_ms_tv_title);
        tv_name.setText(item.getGoods_name());
        TextView item_index_ms_tv_yj = holder.getTextView(R.id.item_index_ms_tv_yj);
        // The struck-through view is hidden but still filled, so the price appears only in the
        // plain view below, as ￥： followed by the formatted price and 元.
        item_index_ms_tv_yj.setVisibility(View.GONE);
        // setFlags replaces every paint flag with just strike-through and anti-aliasing.
        item_index_ms_tv_yj.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        item_index_ms_tv_yj.setText("￥：" + FloatUtil.subZeroAndDot(item.getOriginal_price() + "") + "元");

        TextView item_index_ms_tv_yuanjian = holder.getTextView(R.id.item_index_ms_tv_yuanjian);
        item_index_ms_tv_yuanjian.setText("￥：" + FloatUtil.subZeroAndDot(item.getOriginal_price() + "") + "元");
        // The image loads only when a URL is present. Otherwise any pending load is cancelled and
        // the view is cleared.
        if (!TextUtils.isEmpty(item.getGoods_img_url())) {
            Picasso.with(context).load(item.getGoods_img_url()).into(holder.getImageView(R.id.item_index_ms_img));
        } else {
            Picasso.with(context).cancelRequest(holder.getImageView(R.id.item_index_ms_img));
            holder.getImageView(R.id.item_index_ms_img).setImageDrawable(null);
        }
        // Both branches set a background, so a reused tile never keeps the previous item's
        // selection look.
        if (item.isSel()) {
            holder.getView(R.id.item_new_zuhe_layout).setBackground(context.getResources().getDrawable(R.drawable.zuhe_selected));
        } else {
            holder.getView(R.id.item_new_zuhe_layout).setBackground(context.getResources().getDrawable(R.drawable.message_content));
        }
    }
}
