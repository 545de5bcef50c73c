/*
 * Confirmation screen shown after a submission, with exits that each finish it: the title back
 * arrow and the hardware back key both go to IndexActivity through startActivitySingleIns, the
 * query button opens OrderChaXunActivity, and the continue button opens NewTiYouListActivity. No
 * data is loaded, and the title text is fixed.
 */
package com.ixbero.shihua.activity.pcenter.tiyou;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.index.OrderChaXunActivity;
import com.ixbero.shihua.activity.pcenter.newtiyou.NewTiYouListActivity;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

public class NewTiYouOKActivity extends BaseActivity {
	
	@ViewInject(R.id.ac_woyaogouyou_title)
	private CustomTitle mCustomTitle;
	
	@ViewInject(R.id.ac_order_order_jixuxiadan)
	private Button mButtonJX;
	
	@ViewInject(R.id.ac_order_order_chaxun)
	private Button mButtonCX;
	
	@ViewInject(R.id.show_text)
	private TextView mTextView;

	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_new_tiyou_ok);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		mCustomTitle.setTitle("提交成功");
	}

	@Override
	protected void initData() {
		
	}

	@Override
	protected void initListener() {
		mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Routes to the index screen instead of a plain finish(), the same as the hardware
				// back key handling below.
				startActivitySingleIns(); 
			}
		});
		
		mButtonCX.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(NewTiYouOKActivity.this,OrderChaXunActivity.class);
				// Passes the literal "singleTask" under the key qidongmoshi; the receiving screen
				// decides what to do with it.
				intent.putExtra("qidongmoshi", "singleTask");
				startActivity(intent);
				finish();
			}
		});
		
		mButtonJX.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(NewTiYouOKActivity.this, NewTiYouListActivity.class);
				// Empty strings are sent rather than leaving the extras out, so a receiver calling
				// getString on these keys gets "" instead of null.
				intent.putExtra("tiyou_order", "");
				intent.putExtra("tiyou_type", "");
				startActivity(intent);
				finish();
			}
		});
	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the back key, so the jump to the index screen replaces the
		// default finish of this screen alone; other keys go to the superclass.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivitySingleIns();
			return true;
		} else {
			return super.onKeyDown(keyCode, event);
		}
	}
	/**
	 * Used by both back paths: opens IndexActivity with a plain intent, with no flags, then
	 * finishes this screen.
	 */
	private void startActivitySingleIns() {
		Intent intent = new Intent(this, IndexActivity.class);
		startActivity(intent);
		finish();
	}
}
