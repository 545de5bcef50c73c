/*
 * Binds activity icon rows: an image loaded from a URL, a title and a description, with the title
 * color chosen by row position.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.Icon1;

import java.util.List;

/**
 * 活动图标列表的适配器
 */
public class HDAdapter extends SimpleAdapter<Icon1.DataBean> {


	public HDAdapter(Context context, int itemLayoutId, List<Icon1.DataBean> datas) {
		super(context, itemLayoutId, datas);
	}

	@Override
	protected void convert(BaseViewHolder holder, Icon1.DataBean item) {

		// An empty URL skips loading, so a recycled view keeps its earlier image. Picasso loads
		// the image into the view asynchronously.
		if (!TextUtils.isEmpty(item.getIcon_img_url())){
			Picasso.with(context).load(item.getIcon_img_url()).into(holder.getImageView(R.id.item_huileyuan_huodong_iv));
		}
		//设置字体颜色
		if(position == 0) {
			holder.getTextView(R.id.item_huileyuan_huodong_name).setTextColor(context.getResources().getColor(R.color.one));
		} else
		if(position == 1) {
			holder.getTextView(R.id.item_huileyuan_huodong_name).setTextColor(context.getResources().getColor(R.color.two));
		} else
		if(position == 2) {
			holder.getTextView(R.id.item_huileyuan_huodong_name).setTextColor(context.getResources().getColor(R.color.three));
		} else
		if(position == 3) {
			holder.getTextView(R.id.item_huileyuan_huodong_name).setTextColor(context.getResources().getColor(R.color.four));
		}

		holder.getTextView(R.id.item_huileyuan_huodong_name).setText(item.getIcon_title());

		holder.getTextView(R.id.item_huileyuan_huodong_desc).setText(item.getIcon_description());



	}
}
