/*
 * Binds QianZhiShenPi rows with customer, address, store and estimated distance, and picks an
 * approval icon from approve_state. Tapping the view text opens YPJSYunFeiActivity2 for the item's
 * order_id.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.YPJSYunFeiActivity2;
import com.ixbero.shihua.bean.QianZhiShenPi;

import java.util.List;

public class QianZhiShenPiAdapter extends SimpleAdapter<QianZhiShenPi> {
	public QianZhiShenPiAdapter(Context mContext, int mLayoutId, List<QianZhiShenPi> mList) {
		super(mContext, mLayoutId, mList);
	}

	@Override
	protected void convert(BaseViewHolder holder, final QianZhiShenPi item) {
		holder.getTextView(R.id.item_ypjs_yunfei_yk).setText(item.getCustomer_name());
		holder.getTextView(R.id.item_ypjs_yunfei_address).setText(item.getBuy_address());
		// Store and distance share one line, e.g. store S and distance 12 give "S    预估距离：12公里".
		holder.getTextView(R.id.item_ypjs_yunfei_ltd).setText(item.getBuy_store()+"    "+"预估距离："+item.getGuess_distance()+"公里");
		holder.getTextView(R.id.item_ypjs_yunfei_chakan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// The listener captures the final item, so each row opens with its own order_id.
				Intent intent = new Intent(context, YPJSYunFeiActivity2.class);
				intent.putExtra("order_id",item.getOrder_id());
				context.startActivity(intent);
			}
		});

		// This default icon is overwritten below: "1" gives shenhe_tongguo_0, "2" gives
		// shenhe_tongguo, and any other non-null value gives shenhe_bohui. approve_state must not
		// be null.
		holder.getImageView(R.id.item_ypjs_yunfei_status).setImageResource(R.mipmap.shenhe_tongguo);
		if (item.getApprove_state().equals("1")){
			holder.getImageView(R.id.item_ypjs_yunfei_status).setImageResource(R.mipmap.shenhe_tongguo_0);
		}else if (item.getApprove_state().equals("2")){
			holder.getImageView(R.id.item_ypjs_yunfei_status).setImageResource(R.mipmap.shenhe_tongguo);
		}else{
			holder.getImageView(R.id.item_ypjs_yunfei_status).setImageResource(R.mipmap.shenhe_bohui);
		}

		holder.getTextView(R.id.item_ypjs_yunfei_delete).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {

			}
		});
	}
}
