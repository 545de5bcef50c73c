/*
 * Shows a confirmation screen with the customer manager's name, phone number and a message, all
 * read from the starting intent's extras. The title back button, the continue button and the
 * hardware back key each open IndexActivity and finish this screen.
 */
package com.ixbero.shihua.activity.qiangdan;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

/**
 * 抢单成功之后的界面，显示客户经理的姓名和电话
 */
public class QiangDanOKActivity extends BaseActivity {

    @ViewInject(R.id.ac_woyaogouyou_title)
    private CustomTitle customTitle;

    @ViewInject(R.id.ac_order_order_jixuxiadan)
    private Button btnBack;

    @ViewInject(R.id.ac_kehujinglimingcheng)
    private TextView textKHJLMC;
    @ViewInject(R.id.ac_lianxidianhua)
    private TextView textLXDH;
    @ViewInject(R.id.ac_tishi)
    private TextView textTS;

    private String kehujingliMC;
    private String lianxiDH;
    private String tishi;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qiangdan_ok);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("提交成功");
    }

    @Override
    protected void initData() {
        // The three values arrive as string extras under these keys, and each is shown after a
        // fixed label.
        Bundle bundle = getIntent().getExtras();
        kehujingliMC = bundle.getString("kehujinglimingcheng");
        lianxiDH = bundle.getString("lianxidianhua");
        tishi = bundle.getString("tishixinxi");

        textKHJLMC.setText("客户经理姓名：" + kehujingliMC);
        textLXDH.setText("联系电话：" + lianxiDH);
        textTS.setText("提示：" + tishi);
    }

    @Override
    protected void initListener() {
        // The title back button and the continue button lead to the same place.
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {//点击返回的事件监听
            @Override
            public void onClick(View view) {
                startActivitySingleIns();
            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {//点击继续下单的事件监听
            @Override
            public void onClick(View view) {
                startActivitySingleIns();
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key also goes to IndexActivity instead of returning to the previous screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {//点击返回键的事件监听
            startActivitySingleIns();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    /**
     * 返回首页
     */
    private void startActivitySingleIns() {
        // IndexActivity is started and this screen is finished, so the confirmation does not stay
        // on the back stack.
        startActivity(new Intent(QiangDanOKActivity.this, IndexActivity.class));
        finish();
    }

}
