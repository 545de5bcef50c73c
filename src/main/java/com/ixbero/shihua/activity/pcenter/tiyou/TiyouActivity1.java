/*
 * Lets the user choose how an oil pickup is delivered: social-vehicle self pickup, social-vehicle
 * delivery, or the layoutY delivery option. The yporlp value from the launch intent selects the
 * one-ticket ("1") or two-ticket ("2") button labels, and "2" also shows the self pickup row. With
 * no order number, each option starts KeTiYouGouYouOrderActivity to create an order, with extras
 * that encode the chosen mode. With an order number, openActivity opens an existing-order screen
 * picked by which row was tapped.
 */
package com.ixbero.shihua.activity.pcenter.tiyou;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

public class TiyouActivity1 extends BaseActivity {

	@ViewInject(R.id.ac_tiyou_title)
	private CustomTitle mCustomTitle;
	
	@ViewInject(R.id.ac_tiyou_btn_ys_ll)
	private LinearLayout layoutY;
	
	@ViewInject(R.id.ac_tiyou_btn_ys)
	private TextView mButtonY;
	
	@ViewInject(R.id.ac_tiyou_btn_sh_ll)
	private LinearLayout layoutS;
	
	@ViewInject(R.id.ac_tiyou_btn_sh)
	private TextView mButtonS;
	
	@ViewInject(R.id.ac_tiyou_btn_shzt_ll)
	private LinearLayout layoutSHZT;
	
	@ViewInject(R.id.ac_tiyou_btn_shzt)
	private TextView mButtonSHZT;
	
	private String orderNum;
	private String tiyouType;
	
	private String yporlp;

	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_tiyou1);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mCustomTitle.setTitle("提油");
	}

	@Override
	protected void initData() {
		tiyouType = getIntent().getExtras().getString("tiyou_type");
		orderNum = getIntent().getExtras().getString("tiyou_order");
		yporlp = getIntent().getExtras().getString("yporlp");
		// Only "1" and "2" change the labels; any other value keeps the texts from the layout.
		if (yporlp.equals("1")) {
			mButtonS.setText("社会车辆一票配送");
			mButtonY.setText("中油车辆一票配送");
		} else if (yporlp.equals("2")) {
			mButtonS.setText("社会车辆两票配送");
			mButtonY.setText("中油车辆两票配送");
		}
	}

	@Override
	protected void initListener() {
		mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		
		// The self pickup row is made visible only in the two-ticket case; otherwise its
		// visibility stays as the layout sets it.
		if(yporlp.equals("2")){//两票
			layoutSHZT.setVisibility(View.VISIBLE);
		}
		//社会车辆自提
		layoutSHZT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// A null or empty orderNum means a new order. The extras are shorys 1, shehuiziti
				// true, delivery_type "1" and zitiflag "1", the only combination here with
				// zitiflag "1".
				if (TextUtils.isEmpty(orderNum)) {//新建
					Intent intent = new Intent(TiyouActivity1.this, KeTiYouGouYouOrderActivity.class);
					intent.putExtra("shorys", 1);
					intent.putExtra("yporlp", yporlp);
					intent.putExtra("shehuiziti", true);
					intent.putExtra("delivery_type", "1");
					intent.putExtra("zitiflag", "1");
					intent.putExtra("tiyou_type", tiyouType);
					start(intent,true);
				} else {//修改
					openActivity(layoutSHZT, yporlp, true);
				}
			}
		});
		
		
		//社会车辆配送
		layoutS.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(orderNum)) {//新建
					Intent intent = new Intent(TiyouActivity1.this, KeTiYouGouYouOrderActivity.class);
					intent.putExtra("shorys", 1);
					intent.putExtra("yporlp", yporlp);
					// Same as self pickup except that shehuiziti is false and zitiflag is "2";
					// shorys stays 1 and delivery_type stays "1".
					intent.putExtra("shehuiziti", false);
					intent.putExtra("delivery_type", "1");
					intent.putExtra("zitiflag", "2");
					intent.putExtra("tiyou_type", tiyouType);
					start(intent,true);
				} else {//修改
					openActivity(layoutS, yporlp, false);
				}
			}
		});
		
		//中油车辆配送
		layoutY.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if (TextUtils.isEmpty(orderNum)) {//新建
					Intent intent = new Intent(TiyouActivity1.this, KeTiYouGouYouOrderActivity.class);
					// Differs from social-vehicle delivery only by shorys 2 and delivery_type "2".
					intent.putExtra("shorys", 2);
					intent.putExtra("yporlp", yporlp);
					intent.putExtra("shehuiziti", false);
					intent.putExtra("delivery_type", "2");
					intent.putExtra("zitiflag", "2");
					intent.putExtra("tiyou_type", tiyouType);
					start(intent,true);
				} else {//修改
					openActivity(layoutY, yporlp, false);
				}
			}
		});
	}
	
	/**
	 * Chooses the target by the tapped layout's id. Both social rows go to ShehuiCarLPActivity
	 * with delivery_type "1" and the given shehuiziti flag, and the layoutY row goes to
	 * YunShuCarLPActivity with delivery_type "2" and no shehuiziti extra. The "1" and "2" branches
	 * send identical extras, and any other type opens nothing. For example, tapping layoutS with
	 * an order number and yporlp "2" opens ShehuiCarLPActivity with shehuiziti false and
	 * delivery_type "1". These calls use startActivity directly rather than start(intent, true).
	 */
	private void openActivity(LinearLayout layout, String type, boolean shehuiziti) {
		
		if (layout.getId() == R.id.ac_tiyou_btn_shzt_ll ||  layout.getId() == R.id.ac_tiyou_btn_sh_ll) {
			if (type.equals("1")) {//一票社会车辆
				Intent intent = new Intent(TiyouActivity1.this, ShehuiCarLPActivity.class);
				intent.putExtra("tiyou_order", orderNum);
				intent.putExtra("shehuiziti", shehuiziti);
				intent.putExtra("yporlp", yporlp);
				intent.putExtra("delivery_type", "1");
				startActivity(intent);
			} else if (type.equals("2")) {//两票
				Intent intent = new Intent(TiyouActivity1.this, ShehuiCarLPActivity.class);
				intent.putExtra("tiyou_order", orderNum);
				intent.putExtra("yporlp", yporlp);
				intent.putExtra("shehuiziti", shehuiziti);
				intent.putExtra("delivery_type", "1");
				startActivity(intent);
			} 
		} else {
			if (type.equals("1")) {//一票中油车辆
				Intent intent = new Intent(TiyouActivity1.this, YunShuCarLPActivity.class);
				intent.putExtra("yporlp", yporlp);
				intent.putExtra("tiyou_order", orderNum);
				intent.putExtra("delivery_type", "2");
				startActivity(intent);
			} else if (type.equals("2")) {//两票中油车辆
				Intent intent = new Intent(TiyouActivity1.this,YunShuCarLPActivity.class);
				intent.putExtra("yporlp", yporlp);
				intent.putExtra("tiyou_order", orderNum);
				intent.putExtra("delivery_type", "2");
				startActivity(intent);
			}
		}
	}
}
