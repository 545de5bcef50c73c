/*
 * Binds coupon items into rows through the SimpleAdapter convert hook, filling the amount, title,
 * content, expiry and type texts and a checkbox. A click on a checkbox rewrites every item's sel
 * flag so that the tapped coupon becomes the only selected one, then redraws the list.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.ixbero.shihua.R;
import com.ixbero.shihua.bean.NewKeYongYouHuiQuan;

import java.util.List;

public class NewSelectYouHuiQuanAdapter extends SimpleAdapter<NewKeYongYouHuiQuan> {
	
	public NewSelectYouHuiQuanAdapter(Context context, int resId, List<NewKeYongYouHuiQuan> datas) {
		super(context, resId, datas);
	}

	@Override
	protected void convert(BaseViewHolder helper, final NewKeYongYouHuiQuan item) {
		
		
		
		helper.getTextView(R.id.item_muyouhuiquan_money).setText(item.getAmount() + "");
		helper.getTextView(R.id.item_muyouhuiquan_title).setText(item.getTitle() );
		helper.getTextView(R.id.item_muyouhuiquan_content).setText(item.getContent()); 
		helper.getTextView(R.id.item_muyouhuiquan_date).setText("有效期至 " + item.getExp_date());
		helper.getTextView(R.id.item_muyouhuiquan_quantype).setText(item.getCoupon_type_name());
		
		final CheckBox view= (CheckBox) helper.getView(R.id.item_muyouhuiquan_cb);
		view.setChecked(item.isSel());
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				
				//自由设置选中状态
				//实现单选  全部变为false  将当前变为true
				for (NewKeYongYouHuiQuan team : datas) {
					team.setSel(false);
				}
				if (item.isSel()) {
					item.setSel(false);
				} else {
					item.setSel(true);
				}
				
				notifyDataSetChanged();
			}
		});
		
		
		
	}

}
