/*
 * Confirms a changed phone number and sends the user to the home screen. The title back button,
 * the page button and the hardware back key all go through startActivitySingleIns, so no exit path
 * returns to the previous page.
 */
package com.ixbero.shihua.activity.pcenter.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 修改手机号成功页面
 */

public class ModifyPhoneNumSuccesActivity extends BaseActivity {

    @ViewInject(R.id.ac_phone_num_succes_title)
    private CustomTitle mCustomTitle;//自定义的title

    @ViewInject(R.id.ac_phone_num_succes_btn)
    private Button mToIndexButton;// 返回到首页的按钮

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_phone_num_succes);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("修改手机号");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitySingleIns();
            }
        });
        mToIndexButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitySingleIns();
            }
        });
    }

    private void startActivitySingleIns() {
        // Opens IndexActivity with no intent flags, then finishes so this page is not left behind
        // it.
        startActivity(new Intent(ModifyPhoneNumSuccesActivity.this, IndexActivity.class));
        finish();
    }

    /**
     * 监听物理返回键事件
     * @param keyCode 参数为Key事件code
     * @param event 参数为Key事件
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 重写返回键点击事件
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivitySingleIns();
            // Returning true consumes the back key, so the default finish does not run in place of
            // the home navigation.
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
