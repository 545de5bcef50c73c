/*
 * Offers the follow-up actions for an oil-purchase order: cancel, issue invoice, issue settlement,
 * open the delivery note and evaluate. The evaluation button is set up at once from the assess
 * extra and the current user's type. The invoice, settlement and delivery buttons are shown or
 * hidden only after the more-operations request returns its flags. Cancel, invoice and settlement
 * each post the order id to their own endpoint and toast the server's status message on success,
 * while the delivery button opens the URL from the response in a web view.
 */
package com.ixbero.shihua.activity.pcenter.gouyou.shenpied;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.helper.NewWebViewActivity;
import com.ixbero.shihua.activity.index.ManagerEvaluationActivity;
import com.ixbero.shihua.activity.index.ViewEvaluationActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.OrderGuanLiForm;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;

public class MoreForGouYouActivity extends BaseActivity {

    @ViewInject(R.id.ac_more_gy_title)
    private CustomTitle customTitle;
    @ViewInject(R.id.fapiao)
    private TextView textKJFP;//开具发票
    @ViewInject(R.id.jiesuandan)
    private TextView textKJJSD;//开具结算单
    @ViewInject(R.id.youpinpeisongdan)
    private TextView textYPPSD;//油品配送单
    @ViewInject(R.id.ac_more_gouyou_cx)
    private TextView textCx;  //撤消
    @ViewInject(R.id.ac_more_gouyou_pj)
    private TextView textPJ;//评价
    private String orderId;
    private int orderType;
    /**
     * The flags arrive as strings in the response; "1" shows the matching button and any other
     * value hides it.
     */
    private String invoice_button; //1开具发票。0不开具发票按钮
    private String invoice_button_url;
    private String settle_button;//1开具结算单。0不开具结算单
    private String settle_button_url;
    private String billdelivery_button;//1跳转油品配送单。0不跳转
    private String billdelivery_button_url;
    private String assess;


    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_more_gouyou1);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        customTitle.setTitle("订单管理");
    }

    @Override
    protected void initData() {
        Bundle mBundle = getIntent().getExtras();
        orderId = mBundle.getString("order_id");
        orderType = mBundle.getInt("order_type");
        assess = mBundle.getString("assess");// 0 未评价 1已评价
        // This call is asynchronous: the button flags and URLs are filled in later by onSuccess,
        // and the evaluation setup below does not wait for it.
        requestData(orderId);
        //只有用户类型为 2 时才显示评价
        if (SHApplication.getInstance().getUser_2() != null
                && SHApplication.getInstance().getUser_2().getUser_type().equals("2")) {
            // "0" shows the evaluate image and opens ManagerEvaluationActivity, and "1" shows the
            // view-evaluation image and opens ViewEvaluationActivity. Null or any other value
            // hides the button and sets no listener.
            if ("0".equals(assess)) {
                textPJ.setVisibility(View.VISIBLE);
                textPJ.setBackground(getResources().getDrawable(R.mipmap.pingjia));
            } else if ("1".equals(assess)) {
                textPJ.setVisibility(View.VISIBLE);
                textPJ.setBackground(getResources().getDrawable(R.mipmap.chakanpingjia));
            } else {
                textPJ.setVisibility(View.GONE);
            }
            if ("0".equals(assess)) {
                textPJ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MoreForGouYouActivity.this, ManagerEvaluationActivity.class);
                        intent.putExtra("order_id", orderId);
                        intent.putExtra("order_type", orderType);
                        intent.putExtra("gouyoupingjia", "购油评价");
                        startActivity(intent);
                    }
                });
            } else if ("1".equals(assess)) {
                textPJ.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both evaluation screens get the same three extras; only the target
                        // activity differs.
                        Intent intent = new Intent(MoreForGouYouActivity.this, ViewEvaluationActivity.class);
                        intent.putExtra("order_id", orderId);
                        intent.putExtra("order_type", orderType);
                        intent.putExtra("gouyoupingjia", "购油评价");
                        startActivity(intent);
                    }
                });
            }
        } else {
            // Users of any other type, and sessions with no user object, never see the evaluation
            // button.
            textPJ.setVisibility(View.GONE);
        }
    }

    private void requestData(String orderId) {

        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        // order_type goes out as the string "1" whatever the order_type extra is, while cxOrder
        // sends the int received in the intent.
        map.put("order_type", "1");
        okHttpHelper.post(Contants.API.MOREOPERATIONS, map, new SpotsCallback<OrderGuanLiForm>(this) {
            @Override
            public void onSuccess(String msg, OrderGuanLiForm form) throws IOException {
                // The URLs are stored in fields, and the click handlers in initListener read them
                // at click time, so values arriving after the listeners are registered still
                // apply.
                invoice_button = form.getData().getInvoice_button();
                invoice_button_url = form.getData().getInvoice_button_url();
                settle_button = form.getData().getSettle_button();
                settle_button_url = form.getData().getSettle_button_url();
                billdelivery_button = form.getData().getBilldelivery_button();
                billdelivery_button_url = form.getData().getBilldelivery_button_url();
                // For example, invoice_button "1", settle_button "0" and billdelivery_button "1"
                // show the invoice and delivery buttons and hide the settlement button.
                if (invoice_button.equals("1")) {
                    textKJFP.setVisibility(View.VISIBLE);
                } else {
                    textKJFP.setVisibility(View.GONE);
                }

                if (settle_button.equals("1")) {
                    textKJJSD.setVisibility(View.VISIBLE);
                } else {
                    textKJJSD.setVisibility(View.GONE);
                }

                if (billdelivery_button.equals("1")) {
                    textYPPSD.setVisibility(View.VISIBLE);
                } else {
                    textYPPSD.setVisibility(View.GONE);
                }
            }

            @Override
            public void onError(String msg, int errorCode) {
                // Only the base error handling runs, and the three buttons keep the visibility the
                // layout gave them.
                super.onError(msg, errorCode);

            }
        });
    }

    @Override
    protected void initListener() {
        customTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        textCx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cxOrder(orderId, orderType);
            }
        });
        textYPPSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Before the request succeeds, or when the server sends an empty URL, the field is
                // null or empty, so a failure toast is shown instead of opening the web view.
                if (!TextUtils.isEmpty(billdelivery_button_url)) {
                    Intent intentS = new Intent(MoreForGouYouActivity.this, NewWebViewActivity.class);
                    intentS.putExtra("newweburl", billdelivery_button_url);
                    startActivity(intentS);
                } else {
                    ToastUtils.show(MoreForGouYouActivity.this, "跳转油品配送单界面失败");
                }
            }
        });
        textKJFP.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kaijufapiao(orderId);
            }
        });
        textKJJSD.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                kaijujiesuandan(orderId);
            }
        });
    }

    private void cxOrder(String orderId, int orderType) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        map.put("order_type", orderType);
        // On success the server's message is toasted and an analytics event is recorded. Nothing
        // else on this screen changes, and it stays open.
        okHttpHelper.post(Contants.API.CXORDER, map, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String msg, BaseBean<Object> t) throws IOException {
                ToastUtils.show(MoreForGouYouActivity.this, t.getStatus().getMessage());
                MobclickAgent.onEventObject(MoreForGouYouActivity.this, "buy_oil_order_cancel", null);
            }

        });
    }


    private void kaijujiesuandan(String orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        // Only order_id is sent, and the response is used just for its status message.
        okHttpHelper.post(Contants.API.KAIJUJIESUANDAN, map, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String msg, BaseBean<Object> t) throws IOException {
                ToastUtils.show(MoreForGouYouActivity.this, t.getStatus().getMessage());
            }

        });
    }

    private void kaijufapiao(String orderId) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("order_id", orderId);
        // Follows the same flow as kaijujiesuandan, but against the invoice endpoint.
        okHttpHelper.post(Contants.API.KAIJUFAPIAO, map, new SpotsCallback<BaseBean<Object>>(this) {
            @Override
            public void onSuccess(String msg, BaseBean<Object> t) throws IOException {
                ToastUtils.show(MoreForGouYouActivity.this, t.getStatus().getMessage());
            }

        });
    }
}
