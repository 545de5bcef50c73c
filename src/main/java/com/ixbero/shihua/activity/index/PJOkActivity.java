/*
 * Confirmation screen shown after an evaluation is submitted. The title's back button, the
 * return-home text and the hardware Back key all go through startActivitySingleIns, which opens
 * IndexActivity and finishes this screen.
 */
package com.ixbero.shihua.activity.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

public class PJOkActivity extends BaseActivity {

    @ViewInject(R.id.ac_woyaogouyou_back_index)
    private TextView textFHSY;

    @ViewInject(R.id.ac_woyaogouyou_title)
    private CustomTitle customTitle;

    @Override
    protected void initLayout(Bundle sah) {
        setContentView(R.layout.activity_pjok);
    }

    @Override
    protected void initView(Bundle sah) {
        customTitle.setTitle("订单评价");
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
        // Returning true stops the default Back handling, which leaves startActivitySingleIns as
        // the only exit.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivitySingleIns();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startActivitySingleIns() {
        startActivity(new Intent(PJOkActivity.this, IndexActivity.class));
        // Finishing here keeps this screen from staying below IndexActivity on the back stack.
        finish();
    }

}
