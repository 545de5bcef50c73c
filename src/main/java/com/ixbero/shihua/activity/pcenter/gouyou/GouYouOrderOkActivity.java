/*
 * Order-completed screen shown after an oil order is placed. Its two buttons open the order query
 * screen or a new order screen and leave this screen open beneath them. Both the title back button
 * and the hardware back key go through startActivitySingleIns, which opens IndexActivity and
 * closes this screen instead of simply popping back.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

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

/**
 * 类的作用：下单完成页
 */
public class GouYouOrderOkActivity extends BaseActivity {

	@ViewInject(R.id.ac_order_ok_succes_title)
	private CustomTitle mCustomTitle;//标题
	@ViewInject(R.id.ac_order_order_chaxun)
	private Button mButtonCX;//查询订单
	@ViewInject(R.id.ac_order_order_jixuxiadan)
	private Button mButtonJX;//继续下单
	
	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_gouyou_order_ok);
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
		//左上角的返回
		mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {

		    @Override
		    public void onClick(View v) {
		        startActivitySingleIns();
		    }
		});
		mButtonCX.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				Intent intent = new Intent(GouYouOrderOkActivity.this, OrderChaXunActivity.class);
				// Unlike the back path, no finish follows here, so returning from the query screen
				// lands back on this one.
				intent.putExtra("qidongmoshi", "singleTask");
				startActivity(intent);
			}
		});
		mButtonJX.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent = new Intent(GouYouOrderOkActivity.this, NewGouYouActivity1.class);
				startActivity(intent);
			}
		});
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Returning true consumes the key, so the default back handling never runs and leaving
		// always goes through startActivitySingleIns.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivitySingleIns();
			//返回true表示在这里拦截
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * A plain intent with no flags: the home screen is pushed on top, and finish then removes only
	 * this screen.
	 */
	private void startActivitySingleIns() {
		Intent intent = new Intent(this, IndexActivity.class);
		startActivity(intent);
		finish();
	}
}
