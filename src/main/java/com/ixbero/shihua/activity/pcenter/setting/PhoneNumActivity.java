/*
 * First step of changing the phone number. The back button closes the screen, and the next button
 * opens ModifyPhoneNumActivity.
 */
package com.ixbero.shihua.activity.pcenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

public class PhoneNumActivity extends BaseActivity{

    @ViewInject(R.id.ac_phone_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_phone_et_cardid)
    private EditText mTextPhone;
    @ViewInject(R.id.ac_phone_num_next)
    private Button mButton;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_phone_name);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("修改手机号码");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This screen is not finished here, so pressing back on the next screen returns to
                // it.
                startActivity(new Intent(PhoneNumActivity.this,ModifyPhoneNumActivity.class));
            }
        });
    }
}
