/*
 * Older order-complete screen, marked @Deprecated. The title arrow and the hardware back key both
 * open IndexActivity and finish this screen, and the query button opens OrderChaXunActivity.
 */
package com.ixbero.shihua.activity.pcenter.tiyou;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.index.OrderChaXunActivity;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

@Deprecated
public class TiYouOrderOkActivity extends BaseActivity {

	@ViewInject(R.id.ac_tiyou_order_ok_succes_title)
	private CustomTitle mCustomTitle;
	
	@ViewInject(R.id.ac_order_order_jixuxiadan)
	private Button mButtonJX;
	
	@ViewInject(R.id.ac_order_order_chaxun)
	private Button mButtonCX;
	
	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_tiyou_order_ok);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mCustomTitle.setTitle("订单完成");
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initListener() {
		mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startActivitySingleIns(); 
			}
		});
		
		mButtonCX.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(TiYouOrderOkActivity.this,OrderChaXunActivity.class);
				// Sends the literal "singleTask" under qidongmoshi, the same extra
				// NewTiYouOKActivity passes.
				intent.putExtra("qidongmoshi", "singleTask");
				// Unlike the back paths, no finish() follows, so this screen stays in the task
				// beneath the query screen.
				startActivity(intent);
			}
		});
		
		mButtonJX.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the move to the index screen replaces the
		// default finish.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivitySingleIns();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	/**
	 * Opens IndexActivity with no intent flags, then closes this screen.
	 */
	private void startActivitySingleIns() {
		Intent intent = new Intent(this, IndexActivity.class);
		startActivity(intent);
		finish();
	}
	
}
