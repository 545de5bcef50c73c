/*
 * Collects an order number, three star ratings and a free-text remark for an order evaluation, and
 * posts them to the server. initData reads the order id and order type from the launching Intent.
 * The confirm button checks each required field in turn and stops at the first missing one with a
 * toast. request then sends the values as strings and opens PJOkActivity on success.
 */
package com.ixbero.shihua.activity.index;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;

/**
 * 销售评价
 */
public class SalePjActivity extends BaseActivity {


    @ViewInject(R.id.ac_sale_title)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_sale_order_num)
    private EditText editOrderNum;

    @ViewInject(R.id.ac_sale_bar_fuwu)
    private RatingBar starBarFW;

    @ViewInject(R.id.ac_sale_bar_order)
    private RatingBar starBarOrder;

    @ViewInject(R.id.ac_sale_bar_hezuo)
    private RatingBar starBarHZ;

    @ViewInject(R.id.ac_sale_bar_shenpi)
    private EditText editShenPi;

    @ViewInject(R.id.ac_sale_ok)
    private Button buttonOk;

    @ViewInject(R.id.ac_sale_pj_er)
    private TextView textEr;

    @ViewInject(R.id.ac_sale_pj_san)
    private TextView textSan;

    /**
     * The order type from the Intent extras, 2 when absent. A value of 1 switches the labels of
     * the second and third ratings, and their prompts, to order and cooperation wording; any other
     * value keeps the delivery wording.
     */
    private int orderType;

    @Override
    protected void initLayout(Bundle sah) {
        setContentView(R.layout.activity_sale_pj);
    }

    @Override
    protected void initView(Bundle sah) {
        mCustomTitle.setTitle("订单评价");
    }

    @Override
    protected void initData() {
        String order_id = getIntent().getExtras().getString("order_id");
        orderType = getIntent().getExtras().getInt("order_type", 2);
        if (orderType == 1) {
            textEr.setText("订单满意度");
            textSan.setText("合作满意度");
        }
        if (!TextUtils.isEmpty(order_id)) {
            editOrderNum.setText(order_id);
            // A supplied order id is locked: the field can no longer take focus by touch, so the
            // user cannot edit it.
            editOrderNum.setFocusableInTouchMode(false);
            editOrderNum.clearFocus();
        }
    }

    @Override
    protected void initListener() {
        buttonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                String orderNum = editOrderNum.getText().toString().trim();
                String shenPi = editShenPi.getText().toString().trim();
                if (TextUtils.isEmpty(orderNum)) {
                    ToastUtils.show(SalePjActivity.this, "请输入订单号");
                    return;
                }
                // getRating returns a float and the cast truncates it, so 0.5 stars becomes 0 and
                // is rejected like no rating, while 3.5 is sent as 3.
                int fw_point = (int) starBarFW.getRating();
                if (fw_point <= 0) {
                    ToastUtils.show(SalePjActivity.this, "请评价服务星级");
                    return;
                }
                int order_point = (int) starBarOrder.getRating();
                if (order_point <= 0) {
                    if (orderType == 1) {
                        ToastUtils.show(SalePjActivity.this, "请评价订单星级");
                    } else {
                        ToastUtils.show(SalePjActivity.this, "请评价配送准确星级");
                    }
                    return;
                }
                int hz_point = (int) starBarHZ.getRating();
                if (hz_point <= 0) {
                    if (orderType == 1) {
                        ToastUtils.show(SalePjActivity.this, "请评价合作星级");
                    } else {
                        ToastUtils.show(SalePjActivity.this, "请评价配送时效星级");
                    }
                    return;
                }

                // Each score becomes a String by concatenation, so 4 is sent as "4".
                request(orderNum, fw_point + "", order_point + "", hz_point + "", shenPi);
            }
        });
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void request(String order_id, String point1, String point2, String point3, String remark) {

        HashMap<String, Object> pm = new HashMap<>();
        pm.put("order_id", order_id);
        pm.put("point1", point1);
        pm.put("point2", point2);
        pm.put("point3", point3);
        // remark can be an empty string, since the remark field is not checked.
        pm.put("remark", remark);
        okHttpHelper.post(Contants.API.ADDPJ, pm, new SpotsCallback<BaseBean<Object>>(SalePjActivity.this) {
            @Override
            public void onSuccess(String hint, BaseBean<Object> response) throws IOException {
                // This screen is not finished on success; the exits of PJOkActivity lead to
                // IndexActivity.
                startActivity(new Intent(SalePjActivity.this, PJOkActivity.class));
            }


        });
    }
}
