/*
 * Offers extra actions for a depot order. A cancel entry posts the order to the CXORDER endpoint,
 * and an evaluate entry opens SalePjActivity. The order id and type come from the launching intent
 * and are stored in fields that both click handlers read. After a successful cancel, the server's
 * status message is shown as a toast and an analytics event is logged.
 */
package com.ixbero.shihua.activity.pcenter.yiku.shenpied;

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

/**
 * 油库订单的更多操作页面
 */
public class MoreForYiKuActivity extends BaseActivity {
    @ViewInject(R.id.ac_more_gy_title)
    private CustomTitle customTitle;

    @ViewInject(R.id.ac_more_gouyou_cx)
    private TextView textCx;
    @ViewInject(R.id.ac_more_gouyou_pj)
    private TextView textPJ;

    private String orderId;
    private int orderType;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_more_gouyou);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The evaluate entry is hidden here, so the click listener set in initListener only
        // matters if the view is shown again.
        textPJ.setVisibility(View.GONE);
        customTitle.setTitle("更多操作");
    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        Bundle bundle = intent.getExtras();
        orderId = bundle.getString("order_id");
        // getInt gives 0 if order_type is missing; both reviewed screens that start this activity
        // pass 3.
        orderType = bundle.getInt("order_type");
    }

    @Override
    protected void initListener() {
        textPJ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MoreForYiKuActivity.this,SalePjActivity.class);
                intent.putExtra("order_id",orderId);
                intent.putExtra("order_type",orderType);
                startActivity(intent);
            }
        });

        textCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cxOrder(orderId,orderType);
            }
        });
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Sends order_id and order_type as given; only success is overridden, so failures get
     * SpotsCallback's own handling.
     */
    private void cxOrder(String order_id,int order_type) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("order_id",order_id);
        params.put("order_type",order_type);
        okHttpHelper.post(Contants.API.CXORDER, params, new SpotsCallback<BaseBean<Object>>(this) {

            @Override
            public void onSuccess(String msg, BaseBean<Object> o) throws IOException {
                ToastUtils.show(MoreForYiKuActivity.this,o.getStatus().getMessage());
                // Logs transfer_order_cancel through Umeng after the toast, with no extra
                // attributes.
                MobclickAgent.onEventObject(MoreForYiKuActivity.this,"transfer_order_cancel",null);
            }


        });
    }
}
