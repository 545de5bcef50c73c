/*
 * Confirmation screen shown after a successful submission. The title back button, the return-home
 * text and the hardware back key all open IndexActivity and close this screen, so going back never
 * returns to the submitted form.
 */
package com.ixbero.shihua.activity.pcenter.zijin;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

public class XinXiTiJiaoActivity extends BaseActivity {
    @ViewInject(R.id.ac_woyaogouyou_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_woyaogouyou_back_index)
    private TextView textFHSY;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_xinxitijiao);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("提交成功");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitySingleIns();
            }
        });

        textFHSY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitySingleIns();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true consumes the back key, so the default finish does not run in place of the
        // home navigation.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivitySingleIns();
                return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Calling finish after startActivity removes this screen once the index screen is launched.
     */
    private void startActivitySingleIns() {
        startActivity(new Intent(XinXiTiJiaoActivity.this, IndexActivity.class));
        finish();
    }
}
