/*
 * Confirms a completed order and moves the user on to CuXiaoGouYouActivity. The title back button,
 * the query button and the hardware back key all call startActivitySingleIns, which starts that
 * screen and finishes this one.
 */
package com.ixbero.shihua.activity.index;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.cuxiao.CuXiaoGouYouActivity;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

// 下单成功界面
public class CuXiaoGouYouOrderOkActivity extends BaseActivity {

    @ViewInject(R.id.ac_order_ok_succes_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_order_order_chaxun)
    private Button mButtonCX;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_cuxiao_gouyou_order_ok);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("订单完成");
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

        // 查询
        mButtonCX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivitySingleIns();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Consuming the back key skips the default navigation, so back opens CuXiaoGouYouActivity
        // instead of showing the screen beneath this one.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivitySingleIns();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void startActivitySingleIns() {
        startActivity(new Intent(CuXiaoGouYouOrderOkActivity.this, CuXiaoGouYouActivity.class));
        // Finishing after the start removes this confirmation page, so leaving
        // CuXiaoGouYouActivity does not bring it back.
        finish();
    }


}
