/*
 * Pickup screen that sets its title, copies the order number and the yporlp value from the
 * launching intent into fields, and lets the title back arrow finish it.
 */
package com.ixbero.shihua.activity.pcenter.tiyou;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

public class NewYPJSTYActivity extends BaseActivity {

	@ViewInject(R.id.ac_tiyou_title)
	private CustomTitle mCustomTitle;
	
	@ViewInject(R.id.ac_tiyou_btn_ys_ll)
	private LinearLayout layoutY;
	
	@ViewInject(R.id.ac_tiyou_btn_sh_ll)
	private LinearLayout layoutS;
	
	private String orderNum;
	
	private String yporlp;

	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_new_ypjs_ty);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mCustomTitle.setTitle("提油");
	}

	@Override
	protected void initData() {
		// Both values come from getExtras(), so the screen expects to be started with an extras
		// bundle; a missing key gives null.
		orderNum = getIntent().getExtras().getString("tiyou_order");
		yporlp = getIntent().getExtras().getString("yporlp");
	}

	@Override
	protected void initListener() {
		mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The back arrow only finishes, returning to whatever screen launched this one.
				finish();
			}
		});
		
	}
}
