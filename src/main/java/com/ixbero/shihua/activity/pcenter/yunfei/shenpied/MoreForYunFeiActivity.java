/*
 * Shows a "more actions" screen for one order and lets the user cancel it by posting the order id
 * and type to the server. initData copies the "order_id" and "order_type" intent extras into
 * fields. The click listeners set in initListener read those fields: the cancel entry passes them
 * to cxOrder, and the evaluation entry forwards them to SalePjActivity. The title's back button
 * closes the screen.
 */
package com.ixbero.shihua.activity.pcenter.yunfei.shenpied;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.SalePjActivity;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;

public class MoreForYunFeiActivity extends BaseActivity {
    @ViewInject(R.id.ac_more_gy_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.ac_more_gouyou_pj)
    private TextView textPJ;
    @ViewInject(R.id.ac_more_gouyou_cx)
    private TextView textCx;
    /**
     * Comes from the "order_id" extra. It is forwarded unchanged both to the evaluation screen and
     * to the cancel request.
     */
    private String orderId;
    /**
     * Read with getInt, so a missing "order_type" extra gives 0. YunFeiShenHedActivity launches
     * this screen with the value 4.
     */
    private int orderType;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_more_gouyou);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The evaluation entry starts out GONE, so its listener below cannot receive taps until
        // something makes the view visible.
        textPJ.setVisibility(View.GONE);
        customTitle.setTitle("更多操作");
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        orderId = bundle.getString("order_id");
        orderType = bundle.getInt("order_type");
    }

    @Override
    protected void initListener() {
        textPJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //跳转销售员评价页面
                Intent intent = new Intent(MoreForYunFeiActivity.this, SalePjActivity.class);
                intent.putExtra("order_id", orderId);
                intent.putExtra("order_type", orderType);
                startActivity(intent);
            }
        });

        textCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                cxOrder(orderId,orderType);
            }
        });

        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /**
     * Puts order_id and order_type in a params map and posts it to the CXORDER endpoint. The
     * SpotsCallback is bound to this activity, and only the success path is overridden here.
     */
    private void cxOrder(String orderId, int orderType) {
        HashMap<String, Object> parms = new HashMap<>();
        parms.put("order_id", orderId);
        parms.put("order_type", orderType);
        okHttpHelper.post(Contants.API.CXORDER, parms, new SpotsCallback<BaseBean<Object>>(this) {

            @Override
            public void onSuccess(String message, BaseBean<Object> baseBean) throws IOException {
                // On success a toast shows the server's status message, and then the
                // "distance_order_cancel" analytics event is logged with no attributes. The screen
                // is not closed afterwards.
                ToastUtils.show(MoreForYunFeiActivity.this, baseBean.getStatus().getMessage());
                MobclickAgent.onEventObject(MoreForYunFeiActivity.this, "distance_order_cancel", null);
            }
        });
    }
}
