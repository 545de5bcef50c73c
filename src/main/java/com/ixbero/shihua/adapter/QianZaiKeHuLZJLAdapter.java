/*
 * Feeds a ListView with DataBean entries and picks one of two row layouts per entry. An entry
 * whose is_current equals "1" gets the header layout labelled 当前开发客户经理; any other entry gets the
 * status layout labelled 历史开发客户经理. Both kinds show the manager name and the operation content, and
 * their child views are fetched through ViewHolderUtils.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.QianZaiKeHuLZJLForm;
import com.ixbero.shihua.utils.ViewHolderUtils;

import java.util.List;

public class QianZaiKeHuLZJLAdapter extends android.widget.BaseAdapter{
	private static final String TAG = "QianZaiKeHuLZJLAdapter";
	private Context context;
	private List<QianZaiKeHuLZJLForm.DataBean> data;

	public QianZaiKeHuLZJLAdapter(Context con,List<QianZaiKeHuLZJLForm.DataBean> list) {
		this.context = con;
		this.data = list;
	}

	@Override
	public int getCount() {
		// A null list gives zero rows, so getView, which reads data without a null check, is
		// reached only when the list exists.
		return data != null? data.size() : 0;
	}

	@Override
	public Object getItem(int position) {
		return data != null? data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	/**
	 * 显示两种状态
	 * 1，头部显示  '当前开发客户经理'，下方显示操作内容
	 * 2，其余显示  '历史开发客户经理'，下方显示操作内容
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;

		// is_current must be non-null, since equals is called on it.
		if (data.get(position).getIs_current().equals("1")){
			// No view types are declared, so a recycled view may come from either row kind; its
			// root class is checked, and a mismatched view is inflated afresh.
			if (convertView == null || !(convertView instanceof RelativeLayout)){
				view = View.inflate(context, R.layout.item_qianzaikehu_header,null);
			}else{
				view = convertView;
			}
			TextView jiedian = ViewHolderUtils.getView(view,R.id.item_shenpi_status_header_jiedian);
			jiedian.setText("当前开发客户经理："+data.get(position).getManager_name());
			TextView beizhu = ViewHolderUtils.getView(view,R.id.item_shenpi_status_header_person);
			beizhu.setText(data.get(position).getOp_content());
		}else{
			if (convertView == null || !(convertView instanceof LinearLayout)){
				view = View.inflate(context, R.layout.item_qianzaikehu_status,null);
			}else{
				view = convertView;
			}
			QianZaiKeHuLZJLForm.DataBean d = data.get(position);
			TextView jiedian = ViewHolderUtils.getView(view,R.id.item_shenpi_status_jiedian);
			jiedian.setText("历史开发客户经理："+d.getManager_name());
			TextView txtDate = ViewHolderUtils.getView(view,R.id.item_shenpi_status_person);
			txtDate.setText(d.getOp_content());
			// The image is hidden only on the last position, e.g. position 2 of 3 entries. It is
			// made visible elsewhere so that a reused view does not keep a hidden image.
			if (position == data.size()-1){
				ImageView imageView = ViewHolderUtils.getView(view, R.id.item_shenpi_status_img1);
				imageView.setVisibility(View.INVISIBLE);
			}else{
				ImageView imageView = ViewHolderUtils.getView(view, R.id.item_shenpi_status_img1);
				imageView.setVisibility(View.VISIBLE);
			}
		}
		return view;
	}
}
