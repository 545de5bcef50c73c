/*
 * Shows the details page of the order held by NewSHDDOrderDetailsActivity in a WebView and lets
 * the user confirm receipt. init takes the host activity, builds the page url from the API base,
 * the signed-in user's token, the order id and the current time, loads it, and wires the confirm
 * button. Pressing the button posts the order id and user type; on success it shows the server
 * message, logs an analytics event, opens QRSHSuccessActivity and finishes the host.
 */
package com.ixbero.shihua.fragment.pcenter.querenshouhuo;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import com.umeng.analytics.MobclickAgent;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.querenshouhuo.NewSHDDOrderDetailsActivity;
import com.ixbero.shihua.activity.index.querenshouhuo.QRSHSuccessActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.Approve;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

@ContentView(R.layout.fragment_qrsh_order_details)
public class QRSHOrderDetailsFragment extends BaseFragment {

    private NewSHDDOrderDetailsActivity context;

    @ViewInject(R.id.fg_shenpi_ok)
    private Button mButtonOk;

    @ViewInject(R.id.ac_ad_progress)
    private ProgressBar mProgressBar;

    @ViewInject(R.id.fg_webview)
    private WebView mWebView;
    /**
     * Path relative to Contants.API.WEB; initData prefixes the base onto this field itself.
     */
    private String url = "/H5Views/html/Details_Page.html";

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        context = (NewSHDDOrderDetailsActivity) getActivity();
        initData();
        initListener();
    }

    private void initData() {
        // The random parameter is the current hour and minute, so at 14:05 it is "14:05" and the
        // url only changes once a minute.
        SimpleDateFormat formatter = new SimpleDateFormat("HH:mm");
        long time = System.currentTimeMillis();
        Date randomS = new Date(time);
        String random = formatter.format(randomS);
        url = Contants.API.WEB + url;
        String urlfinal = url + "?token=" + SHApplication.getInstance().getUser_2().getToken() +
                "&order_id=" + context.orderId + "&random=" + random;
        initWebView(urlfinal);
        // The logged url leaves out the token.
        Log.e("url=======", url + "?order_id=" + context.orderId + "&random=" + random);
    }

    protected void initListener() {
        mButtonOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                qiang_dan();
            }
        });
    }

    private void initWebView(String url) {
        // The page starts loading before the settings and clients below are applied.
        mWebView.loadUrl(url);
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings setting = mWebView.getSettings();
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setJavaScriptEnabled(true);
        setting.setBuiltInZoomControls(true);
        setting.setSupportZoom(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any other value just updates its progress.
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
                // Each followed link is loaded into this same WebView, and returning true tells it
                // the load was handled here.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * 确认收货
     */
    private void qiang_dan() {

        HashMap<String, Object> params = new HashMap<String, Object>();
        // user_type is sent only when a user is signed in; otherwise the request carries just the
        // order id.
        if (SHApplication.getInstance().getUser_2() != null) {
            params.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        }
        params.put("order_id", context.orderId);

        okHttpHelper.post(Contants.API.QUERENSHOUHUODINGDAN, params, new SpotsCallback<Approve>(getActivity()) {
            @Override
            public void onSuccess(String message, Approve data) throws IOException {
                ToastUtils.show(getActivity(), data.getStatus().getMessage());
                MobclickAgent.onEventObject(getActivity(), "confirm_receipt", null);
                Intent intent = new Intent(getActivity(), QRSHSuccessActivity.class);
                intent.putExtra("order_id", context.orderId);
                startActivity(intent);
                // Finishes the host activity so going back from the success screen skips this
                // order page.
                context.finish();
            }
        });
    }
}
