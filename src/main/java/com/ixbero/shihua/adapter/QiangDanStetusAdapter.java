/*
 * Lists status notes in a ListView, highlighting the first row in orange with the main_yuan marker
 * and the rest in gray with huiyuan. Notes whose note_type is "1" show a tappable prompt that
 * opens ShowLuXianPathActivity with the order id taken from the hosting QiangDanStetusActivity. A
 * ViewHold is kept as each row's tag, so a recycled row reuses its holder.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.qiangdan.ShowLuXianPathActivity;
import com.ixbero.shihua.activity.qiangdan.stetus.QiangDanStetusActivity;
import com.ixbero.shihua.bean.QiangDanStetusForm;

import java.util.List;

public class QiangDanStetusAdapter extends android.widget.BaseAdapter {
	private static final String TAG = "QiangDanStetusAdapter";

	private Context context;
	private List<QiangDanStetusForm.DataBean> list;


	public QiangDanStetusAdapter(Context context, List<QiangDanStetusForm.DataBean> list) {
		this.context = context;
		this.list = list;
	}

	@Override
	public int getCount() {
		if (list != null){
			return list.size();
		}
		return 0;
	}

	@Override
	public Object getItem(int position) {
		if (list != null){
			return list.get(position);
		}
		return null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ViewHold vh;
		if (convertView == null) {
			vh = new ViewHold();
			view = LayoutInflater.from(context).inflate(R.layout.item_qiangdan_stetus, null);
			view.setTag(vh);
		} else {
			view = convertView;
			vh = (ViewHold) view.getTag();
		}

		// The lookups run on every bind, so the holder always refers to the children of the view
		// being returned.
		vh.content = (TextView) view.findViewById(R.id.item_shenpi_status_jiedian);
		vh.luxian = (TextView) view.findViewById(R.id.item_shenpi_status_chakan_img);
		vh.jiedian = (ImageView) view.findViewById(R.id.item_jiedian);

		// Color and marker are set in both branches, because a recycled view may arrive styled for
		// another position.
		if (position == 0) {
			vh.content.setTextColor(context.getResources().getColor(R.color.orange));
			vh.jiedian.setImageResource(R.drawable.main_yuan);
		} else {
			vh.content.setTextColor(context.getResources().getColor(R.color.gray));
			vh.jiedian.setImageResource(R.drawable.huiyuan);
		}
		vh.content.setText(list.get(position).getNote_content());
		// note_type must be non-null. Visibility is reset to GONE for other types so that a reused
		// row does not keep the prompt.
		if (list.get(position).getNote_type().equals("1")){
			vh.luxian.setVisibility(View.VISIBLE);
			vh.luxian.setText("点击可查看车辆轨迹！");
			vh.luxian.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					Intent intent = new Intent(context,ShowLuXianPathActivity.class);
					// The cast requires the adapter's context to be a QiangDanStetusActivity; any
					// other context throws ClassCastException on tap.
					intent.putExtra("order_id",((QiangDanStetusActivity)context).orderID);
					context.startActivity(intent);
				}
			});
		}else{
			vh.luxian.setVisibility(View.GONE);
		}
		return view;
	}

	static class ViewHold {
		public TextView content;
		public ImageView jiedian;
		public TextView luxian;
	}
}
