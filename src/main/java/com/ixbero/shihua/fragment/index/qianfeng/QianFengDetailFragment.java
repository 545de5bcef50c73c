/*
 * Shows an order's H5 details page in a WebView, with a progress bar that follows the loading.
 */
package com.ixbero.shihua.fragment.index.qianfeng;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.index.qianfeng.QianFenPaiZhaoActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 铅封页的“订单详情”标签：显示宿主第一个订单（first_order_id）的 H5 详情页。
 */
@ContentView(R.layout.fragment_qianfeng_detail)
public class QianFengDetailFragment extends BaseFragment {

    @ViewInject(R.id.ac_ad_progress)
    private ProgressBar mProgressBar;

    @ViewInject(R.id.fg_webview)
    private WebView mWebView;

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return x.view().inject(this, inflater, container);
    }

    @Override
    public void init() {
        // The host must be QianFenPaiZhaoActivity, or this cast throws. Its first_order_id field
        // supplies the order.
        QianFenPaiZhaoActivity context = (QianFenPaiZhaoActivity) getActivity();
        // The URL carries the current user's token and the order id as query parameters.
        String url = Contants.API.WEB + "/H5Views/html/Details_Page.html?token="
                + SHApplication.getInstance().getUser_2().getToken() + "&order_id=" + context.first_order_id;
        WebSettings setting = mWebView.getSettings();
        // Wide viewport plus overview mode lays the page out at its viewport width and zooms it
        // out to fit the screen. JavaScript is turned on for the page.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; below that it shows the current percentage.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // A plain WebViewClient keeps navigation inside this WebView rather than handing links to
        // another app.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
    }
}
