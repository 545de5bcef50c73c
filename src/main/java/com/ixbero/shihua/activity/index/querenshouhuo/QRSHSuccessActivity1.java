/*
 * Success screen for a confirmed receipt; it reads the order_id extra and offers two actions. The
 * evaluation button opens ManagerEvaluationActivity with that order id, order_type 14 and a
 * carrier-evaluation label. The home button starts IndexActivity, while the title's back arrow
 * just finishes this screen.
 */
package com.ixbero.shihua.activity.index.querenshouhuo;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.activity.index.ManagerEvaluationActivity;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.view.CustomTitle;

import org.xutils.view.annotation.ViewInject;

public class QRSHSuccessActivity1 extends BaseActivity {
    @ViewInject(R.id.ac_woyaogouyou_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.fg_shenpi_ok)
    private TextView mTextPJOrder;
    @ViewInject(R.id.ac_woyaogouyou_back_index)
    private TextView mTextBackHomePage;

    private String orderId;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_qrsh_success);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData() {
        Bundle bundle = this.getIntent().getExtras();
         // Requires extras that carry order_id; the evaluation button later sends this value.
         orderId = bundle.getString("order_id");
        LogU.e("小额配送确认收货提交成功界面","QRSHSuccessActivity1");
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QRSHSuccessActivity1.this.finish();
            }
        });
        mTextPJOrder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(QRSHSuccessActivity1.this, ManagerEvaluationActivity.class);
                intent.putExtra("order_id",orderId);
                // order_type 14 is the only extra that sets this screen's evaluation apart from
                // QRSHSuccessActivity, which sends 2 and uses the same layout and label.
                intent.putExtra("order_type", 14);
                intent.putExtra("gouyoupingjia","承运商评价");
                startActivity(intent);
            }
        });
        //返回首页
        mTextBackHomePage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts IndexActivity without finishing this screen or setting intent flags, so
                // this screen stays on the back stack beneath it.
                Intent intent = new Intent(QRSHSuccessActivity1.this, IndexActivity.class);
                startActivity(intent);
            }
        });
    }
}
