/*
 * Copies five fields of each QianZaiKeHuJianDangForm into fixed text views of a SimpleAdapter row:
 * branch name, customer type, customer name, creator and creation date.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.QianZaiKeHuJianDangForm;

import java.util.List;

public class QianZaiKeHuJianDangAdapter extends SimpleAdapter<QianZaiKeHuJianDangForm> {
	public QianZaiKeHuJianDangAdapter(Context mContext, int mLayoutId, List<QianZaiKeHuJianDangForm> mList) {
		super(mContext, mLayoutId, mList);
	}

	@Override
	protected void convert(BaseViewHolder holder, QianZaiKeHuJianDangForm item) {
		holder.getTextView(R.id.item_shenhe_dangan_name).setText(item.getAccept_branch_name());
		holder.getTextView(R.id.item_shenhe_dangan_hy).setText(item.getCustomer_type_name());
		holder.getTextView(R.id.item_shenhe_dangan_ltd).setText(item.getCustomer_name());
		// Only the creator line gets a label prefix; the other values, including the date string,
		// are shown exactly as the form holds them.
		holder.getTextView(R.id.item_shenhe_dangan_sqr).setText("创建人："+item.getCreate_user_name());
		holder.getTextView(R.id.item_shenhe_dangan_date).setText(item.getCreate_date());
	}
}
