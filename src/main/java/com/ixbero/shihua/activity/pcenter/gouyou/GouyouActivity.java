/*
 * Entry screen for placing an order online, with two settlement choices: one-invoice settlement
 * opens NewYPJSForLXRActivity and two-invoice settlement opens NewLPZTForLXRActivity. Both buttons
 * read the current user from the application singleton, and both do nothing while getUser_2
 * returns null.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

public class GouyouActivity extends BaseActivity {

	@ViewInject(R.id.ac_gouyou_title)
	private CustomTitle mCustomTitle;
	@ViewInject(R.id.ac_gouyou_btn_yipiao)
	private TextView mButtonO;
	@ViewInject(R.id.ac_gouyou_btn_liangpiao)
	private TextView mButtonT;
	
	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_gouyou);
	}
	
	@Override
	protected void initView(Bundle savedInstanceState) {
		mCustomTitle.setTitle("在线下单");
	}
	
	@Override
	protected void initData() {
	}
	
	@Override
	protected void initListener() {
		mButtonO.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Returning early when no user is held keeps getUser_type from being called on
				// null.
				if(SHApplication.getInstance().getUser_2() == null) {
					return;
				}
				if(SHApplication.getInstance().getUser_2().getUser_type().equals("2")){
					start(new Intent(GouyouActivity.this, NewYPJSForLXRActivity.class), true);//一票结算
				}else{
                    start(new Intent(GouyouActivity.this, NewYPJSForLXRActivity.class), true);//一票结算
                }
			}
		});
		mButtonT.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Same guard as the first button; the two-invoice path also needs a user before it
				// reads the user type.
				if(SHApplication.getInstance().getUser_2() == null) {
					return;
				}
				if(SHApplication.getInstance().getUser_2().getUser_type().equals("2")){
					start(new Intent(GouyouActivity.this, NewLPZTForLXRActivity.class), true);//两票制
				}else{
                    start(new Intent(GouyouActivity.this, NewLPZTForLXRActivity.class), true);//两票制
                }
			}
		});
		//左上角的返回
		mCustomTitle.setOnClickListener(new View.OnClickListener() {

		    @Override
		    public void onClick(View v) {
		        finish();
		    }
		});
	}
}
