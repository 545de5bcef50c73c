/*
 * Confirmation screen shown after a purchase request. The title back button, the return-home text
 * and the hardware back key all lead to the same exit: start the index screen and finish this one.
 */
package com.ixbero.shihua.activity.pcenter.gouyou;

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

public class WoYaoGouYouOkActivity extends BaseActivity {

    @ViewInject(R.id.ac_woyaogouyou_title)
    private CustomTitle customTitle;

    @ViewInject(R.id.ac_woyaogouyou_back_index)
    private TextView textFHSY;

    @Override
    protected void initLayout(Bundle savedIns) {
        setContentView(R.layout.activity_woyaogouyouok);
    }

    @Override
    protected void initView(Bundle savedIns) {
        customTitle.setTitle("我要购油");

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

    /**
     * The back key is consumed by returning true, so the default finish does not run; the screen
     * goes to the index instead of back to the form.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivitySingleIns();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Starts the index screen with a plain intent that sets no flags, then finishes this screen so
     * it cannot be returned to.
     */
    private void startActivitySingleIns() {
        Intent intent = new Intent(this, IndexActivity.class);
        startActivity(intent);
        finish();
    }
}
