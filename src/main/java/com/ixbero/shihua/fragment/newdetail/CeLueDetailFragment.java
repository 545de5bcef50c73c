/*
 * Loads the details page for the order named by the host activity's order_id intent extra into a
 * WebView. A progress bar tracks the load.
 */
package com.ixbero.shihua.fragment.newdetail;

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
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;

import org.xutils.view.annotation.ContentView;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 策略详情: the H5 detail page of the strategy whose id is the hosting approval screen's order_id extra.
 */
@ContentView(R.layout.fragment_celue_detail)
public class CeLueDetailFragment extends BaseFragment {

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
        // The current user's token and the order_id extra go into the query string. A missing
        // extra is appended as the text null, by Java string concatenation.
        String url = Contants.API.WEB + "/H5Views/html/Details_Page.html?token="
                + SHApplication.getInstance().getUser_2().getToken() + "&order_id=" + getActivity().getIntent().getStringExtra("order_id");
        WebSettings setting = mWebView.getSettings();
        // The page is laid out at its viewport width and scaled to fit the screen, with JavaScript
        // enabled.
        setting.setUseWideViewPort(true);
        setting.setLoadWithOverviewMode(true);
        setting.setJavaScriptEnabled(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // The bar is hidden once loading reaches 100; until then it takes each percentage.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);
                } else {
                    mProgressBar.setProgress(newProgress);
                }
                super.onProgressChanged(view, newProgress);
            }
        });
        // The default client keeps link loads in this view.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
    }
}
