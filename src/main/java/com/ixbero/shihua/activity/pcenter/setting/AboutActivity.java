/*
 * Shows a static about screen titled 关于我们 with a back control and two text rows. Tapping either
 * row hands that row's own displayed text to PhoneUtils.startPhone; nothing is loaded, so initData
 * stays empty.
 */
package com.ixbero.shihua.activity.pcenter.setting;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.utils.PhoneUtils;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

public class AboutActivity extends BaseActivity {

    @ViewInject(R.id.ac_about_ct)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_kefu_text)
    private TextView mTextViewKF;
    @ViewInject(R.id.ac_hezuo_text)
    private TextView mTextViewHZ;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_about);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("关于我们");
    }

    @Override
    protected void initListener() {
        //返回
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //客服
        mTextViewKF.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The value sent is whatever text the layout shows, trimmed. Editing that text in
                // the layout changes what startPhone receives, and no format check is made here.
                PhoneUtils.startPhone(AboutActivity.this, mTextViewKF.getText().toString().trim());
            }
        });
        //合作
        mTextViewHZ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This works like the customer-service row but reads the cooperation row's own
                // text.
                PhoneUtils.startPhone(AboutActivity.this, mTextViewHZ.getText().toString().trim());
            }
        });
    }

    @Override
    protected void initData() {

    }
}
