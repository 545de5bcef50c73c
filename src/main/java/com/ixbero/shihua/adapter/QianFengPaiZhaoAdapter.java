/*
 * Shows each QianFengBean's seal content in a RecyclerView row, with a status area that is visible
 * only while the item is checked.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.QianFengBean;

import java.util.List;

public class QianFengPaiZhaoAdapter extends SimpleAdapter<QianFengBean>{

	RecyclerView recyclerView;
	public QianFengPaiZhaoAdapter(Context mContext, int mLayoutId, boolean mSelectable, List<QianFengBean> mList,RecyclerView recyclerView)  {
		super(mContext, mLayoutId, mSelectable, mList);
		this.recyclerView = recyclerView;
	}

	//QianFengBean有没有被选中，决定了是否显示状态区域
	@Override
	protected void convert(BaseViewHolder holder,QianFengBean item) {
		
		// Holders are never recycled, so each row keeps the views that were bound for its own
		// item.
		holder.setIsRecyclable(false);
		
		holder.getTextView(R.id.content).setText(item.getSeal_content());
		
		// INVISIBLE keeps the status area's space, so the row height does not change with
		// selection.
		holder.getView(R.id.status_layout).setVisibility(item.isChecked()?View.VISIBLE:View.INVISIBLE);
	}
	
}
