/*
 * Shows one H5 page in a WebView built in code. getInstance stores the page path in the arguments.
 * init joins that path to Contants.API.WEBV3, adds the logged-in user's token, enables JavaScript
 * and DOM storage, and loads the page.
 */
package com.ixbero.shihua.fragment.pcenter.newcuxiao;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.fragment.helper.BaseFragment;
import com.ixbero.shihua.http.Contants;

/**
 * A page of H5: shows Contants.API.WEBV3 + the given path, with the user's token, in a WebView.
 */
public class BaseWebviewFragment extends BaseFragment {

    private WebView mWebView;

    /**
     * Use this factory rather than the constructor, because init reads "path" from the arguments
     * set here.
     */
    public static BaseWebviewFragment getInstance(String path) {
        BaseWebviewFragment fragment = new BaseWebviewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("path", path);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // No layout is inflated; the WebView itself is the fragment's root view.
        mWebView = new WebView(getActivity());
        return mWebView;
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    @Override
    public void init() {
        String url = Contants.API.WEBV3 + getArguments().getString("path");
        if (SHApplication.getInstance().getUser_2() != null) {
            // The token is appended after "?". Without a logged-in user the page loads with no
            // token.
            url = url + "?token=" + SHApplication.getInstance().getUser_2().getToken();
        }
        WebSettings settings = mWebView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        mWebView.addJavascriptInterface(this, "JSInterface");
        // Setting a plain WebViewClient keeps link navigation inside this WebView.
        mWebView.setWebViewClient(new WebViewClient());
        mWebView.loadUrl(url);
    }
}
