/*
 * Shows a pick-up order's details as a web page and lets the user confirm receipt. initData builds
 * the page address from Contants.API.WEB, a relative page path, the user's token, the order id and
 * the current hour and minute. It loads that address into a WebView with JavaScript, zoom and
 * viewport fitting turned on. The confirm button posts the order to the receipt endpoint. On
 * success it asks the registered QRSHOrderActivity to reload, shows the server message, records an
 * analytics event, opens QRSHSuccessActivity and finishes.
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

import com.umeng.analytics.MobclickAgent;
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

public class SHDDOrderDetailsActivity extends BaseActivity {
    @ViewInject(R.id.ac_person_center_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.fg_webview)
    private WebView mWebView;
    @ViewInject(R.id.ac_ad_progress)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;


    /**
     * Relative page path; initData replaces it with the absolute address by prefixing
     * Contants.API.WEB.
     */
    private String url = "/H5Views/html/Details_Page.html";
    public String orderId;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_details);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("订单详情");
        LogU.e("直销确认收货订单详情界面", "SHDDOrderDetailsActivity");

    }

    @Override
    protected void initData() {

        Bundle bundle = this.getIntent().getExtras();
        // Requires extras that carry order_id; the same id goes into the page query and into the
        // confirm request.
        orderId = bundle.getString("order_id");
        SimpleDateFormat formatter = new SimpleDateFormat ("HH:mm");
        Date curDate = new Date(System.currentTimeMillis());//获取当前时间
        // Hour and minute, e.g. "14:05", sent as random, so the query string differs from one
        // minute to the next.
        String   random = formatter.format(curDate);
        url = Contants.API.WEB+url;

        // Precondition: getUser_2() is non-null here, since its token is read directly. E.g. order
        // 88 at 14:05 gives WEB + path + "?token=<token>&order_id=88&random=14:05".
        String mUrl = url+"?token="+SHApplication.getInstance().getUser_2().getToken()+"&order_id="+orderId+"&random="+random;
        initWebView(mUrl);
        // The logged address leaves out the token.
        Log.e("url=======",url+"?order_id="+orderId+"&random="+random);


    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                SHDDOrderDetailsActivity.this.finish();
            }
        });
        //确认收货
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                agreeOrder();
            }
        });
    }
    private void refresh() {
        // The list screen is registered only while it is alive, so a confirmation made after it is
        // destroyed skips the reload.
        if (SHApplication.getInstance().mQRSHOrderActivity != null) {
            SHApplication.getInstance().mQRSHOrderActivity.refresh();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }


    /**
     * 初始化WebView
     */
    private void initWebView(String mUrl) {
        mWebView.loadUrl(mUrl);
        mWebView.setVerticalScrollbarOverlay(true);//指定垂直滚动条有叠加样式
        WebSettings webSettings = mWebView.getSettings();
        // Viewport support and overview mode together scale the page to the screen width.
        webSettings.setUseWideViewPort(true);//设定支持viewport
        webSettings.setLoadWithOverviewMode(true);   // 缩放至屏幕的大小
        webSettings.setJavaScriptEnabled(true);//指定WebView是否需要支持javascript,默认值是false
        webSettings.setBuiltInZoomControls(true);
        webSettings.setSupportZoom(true);
        //设置进度条
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value updates its progress.
                if (newProgress == 100) {
                    //网页加载完毕，隐藏进度条
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    //网页正在加载,更新进度条
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }

        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the link in the same WebView and returning true keeps navigation inside
                // this screen instead of passing the link to another app.
                view.loadUrl(url);
                return true;
            }
        });

    }



    //确认收货
    private void agreeOrder() {
        HashMap<String, Object> map = new HashMap<>();
        if(SHApplication.getInstance().getUser_2()!=null){
            // user_type is sent only when a user object exists, while order_id is always sent.
            map.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        map.put("order_id", orderId);
        okHttpHelper.post(Contants.API.QUERENSHOUHUODINGDAN, map, new SpotsCallback<Approve>(SHDDOrderDetailsActivity.this) {

            @Override
            public void onSuccess(String content, Approve approve) throws IOException {
                // The list reloads first, so the confirmed order shows its new state when the user
                // returns there.
                refresh();//刷新订单列表数据
                ToastUtils.show(SHDDOrderDetailsActivity.this, approve.getStatus().getMessage());
                MobclickAgent.onEventObject(SHDDOrderDetailsActivity.this,"confirm_receipt",null);
                Intent intent=new Intent(SHDDOrderDetailsActivity.this,QRSHSuccessActivity.class);
                intent.putExtra("order_id", orderId);
                startActivity(intent);
                // Because this screen finishes, backing out of the success screen does not return
                // to this detail page.
                SHDDOrderDetailsActivity.this.finish();

            }
        });
    }

    private void initDetail(TiYouOrderDetail.DataBean detail) {

    }

}
