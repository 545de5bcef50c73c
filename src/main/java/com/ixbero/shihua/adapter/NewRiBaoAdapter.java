/*
 * Binds one daily-report row per RiBao, branching on is_leave. The value "0" fills the work
 * fields, score, up to three thumbnails and an edit link. Any other value shows only the date
 * parts, remark and score, with "无" placeholders, and hides the images and the edit link. Tapping
 * any thumbnail opens ImgChaKanActivity with the whole URL array, while the edit link hands the
 * RiBao itself to ModifyGongZuoRiBaoActivity. Because rows are recycled, both branches explicitly
 * hide the images and edit link before or instead of showing them.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.squareup.picasso.Picasso;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.ImgChaKanActivity;
import com.ixbero.shihua.activity.pcenter.jingliguanli.ModifyGongZuoRiBaoActivity;
import com.ixbero.shihua.bean.RiBao;

import java.util.List;

public class NewRiBaoAdapter extends SimpleAdapter<RiBao> {
	public NewRiBaoAdapter(Context context, int itemLayoutResId, List<RiBao> data) {
		super(context, itemLayoutResId, data);
	}

	@Override
	protected void convert(BaseViewHolder holder, final RiBao item) {
		if(item.getIs_leave().equals("0")){
			// im and v only let the three image views and three work-line containers be addressed
			// by index. The containers stay hidden throughout this branch.
			ImageView[] im = new ImageView[3];
			View[] v  = new View[3];
			v[0] = holder.getView(R.id.item_gongzuo_jilu_gz1_ll);
			v[0].setVisibility(View.GONE);
			v[1] = holder.getView(R.id.item_gongzuo_jilu_gz2_ll);
			v[1].setVisibility(View.GONE);
			v[2] = holder.getView(R.id.item_gongzuo_jilu_gz3_ll);
			v[2].setVisibility(View.GONE);

			// These lookups discard their results, and no text is set on the three work text views
			// here.
			holder.getTextView(R.id.item_gongzuo_jilu_gz1);
			holder.getTextView(R.id.item_gongzuo_jilu_gz2);
			holder.getTextView(R.id.item_gongzuo_jilu_gz3);

			TextView gzn = holder.getTextView(R.id.text_other_jobs);
			// Only the first entry of work_contents is displayed.
			gzn.setText(item.getWork_contents().get(0));

			holder.getTextView(R.id.item_gongzuo_jilu_xxt).setText(item.getNeed_coordinate_work());
			// Prepending an empty string turns the score into text, so setText receives a
			// CharSequence whatever the score's type.
			holder.getTextView(R.id.textview_score).setText(""+item.getManager_score());
			im[0] = holder.getImageView(R.id.item_gongzuo_jilu_img0);
			im[0].setVisibility(View.GONE);
			im[1] = holder.getImageView(R.id.item_gongzuo_jilu_img1);
			im[1].setVisibility(View.GONE);
			im[2] = holder.getImageView(R.id.item_gongzuo_jilu_img2);
			im[2].setVisibility(View.GONE);
			// imgs is built once per bind, so every thumbnail's listener passes the same full
			// array rather than only the tapped image.
			final List<String> urls = item.getImgs();
			final String[] imgs = listToArray(urls);
			// The j-th URL goes to the j-th image view. Views beyond the URL count keep the GONE
			// state set just above.
			for (int j = 0; j < urls.size(); j++){
				im[j].setVisibility(View.VISIBLE);
				im[j].setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						Intent intent = new Intent(context, ImgChaKanActivity.class);
						intent.putExtra("img", imgs);
						context.startActivity(intent);
					}
				});
				Picasso.with(context).load(urls.get(j)).into(im[j]);
			}

			// For a record_date shaped "yyyy-MM-dd HH:mm", splitting on "-" gives MM at index 1
			// and a third part starting with dd, of which two characters are kept. Splitting on a
			// space gives HH:mm. The variable day holds MM and is shown with 月, and month holds dd
			// and is shown with 日.
			String day = item.getRecord_date().split("-")[1];
			String month = item.getRecord_date().split("-")[2].substring(0,2);
			holder.getTextView(R.id.item_gongzuo_jilu_day).setText(day+"月");
			holder.getTextView(R.id.item_gongzuo_jilu_month).setText(month+"日");
			String time = item.getRecord_date().split(" ")[1];
			holder.getTextView(R.id.item_gongzuo_jilu_time).setText(time);
			holder.getTextView(R.id.item_gongzuo_jilu_beizhu).setTextColor(context.getResources().getColor(R.color.black));
			holder.getTextView(R.id.text_daily_sale).setText(item.getDaily_sale());         //金额
			holder.getTextView(R.id.text_area_price).setText(item.getArea_price());
			holder.getTextView(R.id.text_daily_visit_customer).setText(item.getDaily_visit_customer());      //拜访客户
			holder.getTextView(R.id.text_beizhu).setText(item.getRemark());
			TextView text_is_edit = holder.getTextView(R.id.text_is_edit);
			// is_edit "0" hides the edit link, and any other value shows it.
			if(item.getIs_edit().equals("0")){          //不可修改
				text_is_edit.setVisibility(View.GONE);
			}else {
				text_is_edit.setVisibility(View.VISIBLE);
			}
			text_is_edit.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
						Intent intent =new Intent(context, ModifyGongZuoRiBaoActivity.class);
						// The whole RiBao is put in the extra, which compiles only because the
						// bean is Serializable or Parcelable.
						intent.putExtra("gongzuoribao",item);
					context.startActivity(intent);
				}
			});

		}else {
			String day = item.getRecord_date().split("-")[1];
			String month = item.getRecord_date().split("-")[2].substring(0,2);
			holder.getTextView(R.id.item_gongzuo_jilu_day).setText(day+"月");
			holder.getTextView(R.id.item_gongzuo_jilu_month).setText(month+"日");
			String time = item.getRecord_date().split(" ")[1];
			holder.getTextView(R.id.item_gongzuo_jilu_time).setText(time);

			holder.getView(R.id.item_gongzuo_jilu_gz1_ll).setVisibility(View.GONE);
			holder.getTextView(R.id.item_gongzuo_jilu_gz1).setText("无");
			holder.getTextView(R.id.item_gongzuo_jilu_xxt).setText("无");
			holder.getTextView(R.id.text_other_jobs).setText("无");
			holder.getTextView(R.id.text_daily_sale).setText("无");             //金额
			holder.getTextView(R.id.text_area_price).setText("无");
			holder.getTextView(R.id.text_daily_visit_customer).setText("无");

			holder.getTextView(R.id.text_beizhu).setText(item.getRemark());
			holder.getTextView(R.id.textview_score).setText(""+item.getManager_score());
			// The remark label turns orange in this branch and black in the other one, which
			// visually marks leave rows.
			holder.getTextView(R.id.item_gongzuo_jilu_beizhu).setTextColor(context.getResources().getColor(R.color.orange));
			holder.getTextView(R.id.text_is_edit).setVisibility(View.GONE);
			holder.getImageView(R.id.item_gongzuo_jilu_img0).setVisibility(View.GONE);
			holder.getImageView(R.id.item_gongzuo_jilu_img1).setVisibility(View.GONE);
			holder.getImageView(R.id.item_gongzuo_jilu_img2).setVisibility(View.GONE);
		}
	}
	/**
	 * Copies the list into a new array of the same length, in order. An empty list yields an empty
	 * array.
	 */
	private String[] listToArray(List<String> urls){
		String[] imgs = new String[urls.size()];
		for(int i= 0; i < urls.size(); i++){
			imgs[i] = urls.get(i);
		}
		return imgs;
	}
}
