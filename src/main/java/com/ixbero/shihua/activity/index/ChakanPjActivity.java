/*
 * Shows the evaluation already given for one order in read-only form: the order number, three star
 * ratings and a remark. initData fills the order number from the intent extras, locks every input
 * and hides the submit button. It then sends one request, and the reply sets the ratings and the
 * remark.
 */
package com.ixbero.shihua.activity.index;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.bean.ChakanPJ;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ViewInject;

public class ChakanPjActivity extends BaseActivity {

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

    private int orderType;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_sale_pj);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("订单评价详情");
    }

    @Override
    protected void initData() {

        // getExtras() is used without a null check, so the activity must be started with extras;
        // order_type falls back to 2 when it is absent.
        String orderId = getIntent().getExtras().getString("order_id");
        orderType = getIntent().getExtras().getInt("order_type", 2);
        // Type 1 relabels the second and third rating rows; any other value keeps the layout's
        // labels.
        if (1 == orderType) {
            textEr.setText("订单满意度");
            textSan.setText("合作满意度");
        }

        // An empty order id leaves the field editable, but the request below is still sent with
        // it.
        if (!TextUtils.isEmpty(orderId)) {
            editOrderNum.setText(orderId);
            editOrderNum.setFocusableInTouchMode(false);
            editOrderNum.clearFocus();
        }

        editShenPi.setFocusableInTouchMode(false);
        editShenPi.clearFocus();

        // Indicator mode lets the bars show a rating without accepting touches.
        starBarFW.setIsIndicator(true);
        starBarOrder.setIsIndicator(true);
        starBarHZ.setIsIndicator(true);

        editShenPi.setHint("");

        buttonOk.setVisibility(View.GONE);

        request(orderId);
    }

    @Override
    protected void initListener() {

        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void request(String orderId) {

        HashMap<String, Object> params = new HashMap<>();

        params.put("order_id", orderId);

        okHttpHelper.post(Contants.API.PJDETAIL, params, new SpotsCallback<ChakanPJ>(this) {
            @Override
            public void onSuccess(String msg, ChakanPJ response) throws IOException {

                // A null reply or null data leaves the bars at their initial values and the remark
                // empty.
                if (null == response) return;

                ChakanPJ.DataBean bean = response.getData();
                if (null == bean) return;

                starBarFW.setRating(bean.getPoint1());
                starBarOrder.setRating(bean.getPoint2());
                starBarHZ.setRating(bean.getPoint3());

                editShenPi.setText(bean.getRemark());

            }
        });
    }


}
