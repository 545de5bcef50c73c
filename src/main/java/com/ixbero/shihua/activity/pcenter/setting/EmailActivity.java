/*
 * Collects an email address and returns it to the calling activity. Confirming with the right
 * title button puts the trimmed text under the key email and finishes with RESULT_OK. Going back
 * finishes without a result, so the caller sees RESULT_CANCELED.
 */
package com.ixbero.shihua.activity.pcenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.view.CustomTitleText;

import org.xutils.view.annotation.ViewInject;

public class EmailActivity extends BaseActivity {

    @ViewInject(R.id.ac_email_title)
    private CustomTitleText mCustomTitle;

    @ViewInject(R.id.ac_email_et_email)
    private EditText textEmail;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_email);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("邮箱地址");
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
        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callBackEmail();
            }
        });
    }

    private void callBackEmail(){
        // The address is not validated; blank input is returned as an empty string.
        String userEmail = textEmail.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("email", userEmail);
        // setResult runs before finish so the caller's onActivityResult can read the email extra.
        setResult(RESULT_OK,intent);
        finish();
    }
}
