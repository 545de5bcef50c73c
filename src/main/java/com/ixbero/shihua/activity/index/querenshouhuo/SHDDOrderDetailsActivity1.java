/*
 * Shows a small-delivery order's details in a WebView and lets the user confirm receipt. initData
 * reads order_id from the launching intent and picks one of two page paths, based on whether the
 * configured web base contains "shopbrand". It then loads that page with the user's token, the
 * order id and an HH:mm stamp as query parameters. The confirm button posts user_type and order_id
 * to the confirm-receipt endpoint. On success it shows the server message, opens the success
 * screen with the same order id and closes this one; orderId, set in initData, is the value shared
 * by the page load and the confirm call.
 */
package com.ixbero.shihua.activity.index.querenshouhuo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.bean.TiYouOrderDetail;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.xutils.view.annotation.ViewInject;

/**
 * 小额配送确认收货订单详情界面
 */

public class SHDDOrderDetailsActivity1 extends BaseActivity {

    @ViewInject(R.id.ac_person_center_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.ac_ad_progress)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.fg_webview)
    private WebView mWebView;
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;
    public String orderId;
    private String url = "";
    private String url1 = "/hgyh5/index.html#/LookSmallorderdetail";
    private String url2 = "/skid/index.html#/LookSmallorderdetail";

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_details2);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("订单详情");
        LogU.e("小额配送确认收货订单详情界面","SHDDOrderDetailsActivity1");
    }

    @Override
    protected void initData() {
        // getExtras() returns null when the intent carries no extras, so this screen must be
        // started with an "order_id" extra or this line throws.
        orderId = getIntent().getExtras().getString("order_id");
        // The stamp only changes once a minute: opening at 14:05 gives random=14:05, so two opens
        // within the same minute build identical URLs.
        SimpleDateFormat format = new SimpleDateFormat("HH:mm");
        Date curDate = new Date(System.currentTimeMillis());
        String random = format.format(curDate);
        // Choosing the path: a base containing "shopbrand" gets the /hgyh5 page, any other base
        // gets the /skid page.
        if (Contants.API.WEB.contains("shopbrand")){
           url = Contants.API.WEB + url1;
        }else
            url = Contants.API.WEB + url2;
        // The query follows a "#" fragment, so by URL rules it becomes part of the fragment and is
        // read by the page's router rather than sent to the server. Example: base +
        // "/skid/index.html#/LookSmallorderdetail?token=T&order_id=42&random=14:05".
        initWebView(url +
                "?token="+ SHApplication.getInstance().getUser_2().getToken()+"&order_id="+orderId+"&random=" + random);
        Log.e("url=======",url +
                "?order_id="+orderId+"&random=" + random);
    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeOrder();
            }
        });
    }

    private void initDetail(TiYouOrderDetail.DataBean dataBean){
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    private void initWebView(String shenpi_url) {
        mWebView.loadUrl(shenpi_url);
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // Once the bar is hidden at 100, nothing makes it visible again, so later
                // navigations inside the page show no progress.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link here and returning true keeps navigation inside this WebView
                // instead of handing the URL to another app.
                view.loadUrl(url);
                return true;
            }
        });

    }


    /**
     * 确认收货
     */
    private void agreeOrder() {
        HashMap<String, Object> params = new HashMap<String, Object>();
        // Without a logged-in user the request carries only order_id.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("order_id", orderId);
        okHttpHelper.post(Contants.API.QUERENSHOUHUODINGDAN, params, new SpotsCallback<Approve>(this) {
            @Override
            public void onSuccess(String response, Approve baseBean) throws IOException {
                // finish() after starting the success screen removes this detail page from the
                // back stack, so going back from the success screen skips it.
                ToastUtils.show(SHDDOrderDetailsActivity1.this, baseBean.getStatus().getMessage());
                Intent intent = new Intent(SHDDOrderDetailsActivity1.this,QRSHSuccessActivity1.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
                finish();
            }
        });
    }
}
