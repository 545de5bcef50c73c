/*
 * Binds one approval-list row per NewQianZhiShenPi. It shows the customer name, up to three
 * purchasing oil-store labels, a status icon chosen from approve_state and the purchase address.
 * It also wires a tap target that opens YPJSYunFeiActivity2 for the row's order. Every branch sets
 * the visibility of each store label it leaves out, so a reused row never keeps labels from an
 * earlier item.
 */
package com.ixbero.shihua.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.pcenter.gouyou.YPJSYunFeiActivity2;
import com.ixbero.shihua.bean.NewQianZhiShenPi;

import java.util.List;

public class NewQianZhiShenPiAdapter extends SimpleAdapter<NewQianZhiShenPi> {
	public NewQianZhiShenPiAdapter(Context context, int itemLayoutResId, List<NewQianZhiShenPi> data) {
		super(context, itemLayoutResId, data);
	}

	/**
	 * Store labels are filled from index 0 upward, and label n is shown only when the list has at
	 * least n entries. For example, a two-entry list shows labels 1 and 2 and hides label 3.
	 */
	@Override
	protected void convert(BaseViewHolder holder, final NewQianZhiShenPi item) {
		holder.getTextView(R.id.item_ypjs_yunfei_ltd).setText(item.getCustomer_name());
		if (item.getOil_store_list().size()>0){
			holder.getTextView(R.id.item_ypjs_yunfei_cgyk1).setVisibility(View.VISIBLE);
			holder.getTextView(R.id.item_ypjs_yunfei_cgyk1).setText("采购油库1："+item.getOil_store_list().get(0).getStore_name());
			if (item.getOil_store_list().size()>1){
				// The second and third labels are also hidden when that store's name is empty, but
				// they still receive their text. The first label is shown whenever the list is
				// non-empty, whatever its name.
				if (!TextUtils.isEmpty(item.getOil_store_list().get(1).getStore_name())){
					holder.getTextView(R.id.item_ypjs_yunfei_cgyk2).setVisibility(View.VISIBLE);
				}else {
					holder.getTextView(R.id.item_ypjs_yunfei_cgyk2).setVisibility(View.GONE);
				}
				holder.getTextView(R.id.item_ypjs_yunfei_cgyk2).setText("采购油库2："+item.getOil_store_list().get(1).getStore_name());
				if (item.getOil_store_list().size()>2){
					if (!TextUtils.isEmpty(item.getOil_store_list().get(2).getStore_name())){
						holder.getTextView(R.id.item_ypjs_yunfei_cgyk3).setVisibility(View.VISIBLE);
					}else {
						holder.getTextView(R.id.item_ypjs_yunfei_cgyk3).setVisibility(View.GONE);
					}
					holder.getTextView(R.id.item_ypjs_yunfei_cgyk3).setText("采购油库3："+item.getOil_store_list().get(2).getStore_name());
				}else {
					holder.getTextView(R.id.item_ypjs_yunfei_cgyk3).setVisibility(View.GONE);
				}
			}else {
				holder.getTextView(R.id.item_ypjs_yunfei_cgyk2).setVisibility(View.GONE);
				holder.getTextView(R.id.item_ypjs_yunfei_cgyk3).setVisibility(View.GONE);
			}
		}else {
			holder.getTextView(R.id.item_ypjs_yunfei_cgyk1).setVisibility(View.GONE);
			holder.getTextView(R.id.item_ypjs_yunfei_cgyk2).setVisibility(View.GONE);
			holder.getTextView(R.id.item_ypjs_yunfei_cgyk3).setVisibility(View.GONE);
		}
		holder.getImageView(R.id.item_ypjs_yunfei_status).setImageResource(R.mipmap.shenhe_tongguo);
		// approve_state "1" and "2" select two different approved icons. Any other value falls
		// through to the rejected icon.
		if(item.getApprove_state().equals("1")){
			holder.getImageView(R.id.item_ypjs_yunfei_status).setImageResource(R.mipmap.shenhe_tongguo_0);
		}else if(item.getApprove_state().equals("2")){
			holder.getImageView(R.id.item_ypjs_yunfei_status).setImageResource(R.mipmap.shenhe_tongguo);
		}else {
			holder.getImageView(R.id.item_ypjs_yunfei_status).setImageResource(R.mipmap.shenhe_bohui);
		}
		holder.getTextView(R.id.item_ypjs_yunfei_address).setText(item.getBuy_address());
		holder.getTextView(R.id.item_ypjs_yunfei_chakan).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The order id travels under the "order_id" extra. The listener captures the final
				// item, so each row opens the order it was most recently bound to.
				Intent intent = new Intent(context, YPJSYunFeiActivity2.class);
				intent.putExtra("order_id", item.getOrder_id());
				context.startActivity(intent);
			}
		});
	}
}
