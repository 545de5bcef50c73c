/*
 * Edits an invoice title and passes it back to the activity that opened this screen. The right
 * title button sends the trimmed text as the extra fapiao with RESULT_OK and closes the screen.
 * The back button closes without data, leaving the default RESULT_CANCELED for the caller.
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

public class FaPiaoActivity extends BaseActivity {

    @ViewInject(R.id.ac_fapiao_title)
    private CustomTitleText mCustomTitle;

    @ViewInject(R.id.ac_fapiao_et_name)
    private EditText textFapiao;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_fapiao);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("发票抬头");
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
                callBackFapiao();
            }
        });
    }

    private void callBackFapiao(){
        // Whatever was typed is returned after trimming, including an empty string, since nothing
        // checks it here.
        String userFapiao = textFapiao.getText().toString().trim();
        Intent intent = new Intent();
        intent.putExtra("fapiao", userFapiao);
        // The result must be set before finish, or the caller would get no fapiao extra.
        setResult(RESULT_OK,intent);
        finish();
    }
}
