/*
 * Takes a member name from the user and returns it as an activity result. Pressing the right title
 * button returns the trimmed text under the key name with RESULT_OK and finishes. The back button
 * finishes with no data, so the caller gets RESULT_CANCELED.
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

public class HYNameActivity extends BaseActivity {

    @ViewInject(R.id.ac_hy_title)
    private CustomTitleText mCustomTitle;

    @ViewInject(R.id.ac_hy_et_name)
    private EditText mTextName;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hyname);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("会员姓名");
    }

    @Override
    protected void initData() {

    }

    private void callBackName(){
        // The name is not checked, so an empty field is sent back as an empty string.
        String userName = mTextName.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("name", userName);
        // Setting the result before finish is what lets the caller read the name extra in
        // onActivityResult.
        setResult(RESULT_OK,intent);
        finish();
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
                callBackName();
            }
        });
    }
}
