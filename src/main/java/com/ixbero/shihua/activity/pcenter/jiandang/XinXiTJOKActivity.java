/*
 * Confirmation screen titled 提交成功. The title back button, the return-home text and the hardware
 * Back key all open IndexActivity and close this screen.
 */
package com.ixbero.shihua.activity.pcenter.jiandang;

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

public class XinXiTJOKActivity extends BaseActivity {

    @ViewInject(R.id.ac_woyaogouyou_title)
    private CustomTitle customTitle;

    @ViewInject(R.id.ac_woyaogouyou_back_index)
    private TextView textFHSY;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_tijiao_ok);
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
                //返回
                startActivitySingleIns();
            }
        });
        textFHSY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //返回首页
                startActivitySingleIns();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // Back is consumed so that it goes to IndexActivity instead of returning to the previous
        // screen; every other key keeps default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //返回首页
            startActivitySingleIns();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * Starts IndexActivity with a plain Intent that sets no flags, then finishes so this screen
     * does not stay on the back stack.
     */
    private void startActivitySingleIns() {
        Intent intent = new Intent(XinXiTJOKActivity.this, IndexActivity.class);
        startActivity(intent);
        finish();
    }

}
