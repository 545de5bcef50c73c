/*
 * Shows a bundled HTML page in a WebView and links it to native code. initData calls initWebView,
 * which loads the asset page and configures the settings. It then registers this activity as the
 * script object "JSInterface" and installs download, progress and navigation handlers. After each
 * page finishes, the device UUID is passed into the page through getIphoneCode, and the page can
 * call jumpToPrimitive to open the photo screen. The back key steps through the WebView history
 * before the activity finishes with RESULT_OK, and onDestroy clears the activity reference kept on
 * the application object.
 */
package com.ixbero.shihua.activity.index;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.qianfeng.QianFenPaiZhaoActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.utils.DeviceUuidFactory;
import com.ixbero.shihua.utils.LogU;

import org.xutils.view.annotation.ViewInject;

public class TestWebViewActivity extends BaseActivity{
	@ViewInject(R.id.ac_ad_wb)
	private WebView mWebView;
	@ViewInject(R.id.ac_ad_progress)
	private ProgressBar mProgressBar;
	private static final String TAG = "WebViewActivity";
	@Override
	protected void initListener() {
	}

	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_adwebview);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
	}

	@Override
	protected void initData() {
		initWebView();
	}

	/**
	 * WebView的加载
	 */
	private void initWebView() {
		String str="file:///android_asset/test.html";
		mWebView.loadUrl(str);
		LogU.e("WebViewActivity","url"+str);
		//垂直滚动条一直覆盖在内容上不会占用网页本身显示位置。
		mWebView.setVerticalScrollbarOverlay(true);
		WebSettings webSettings = mWebView.getSettings();
		//设置此属性，可任意比例缩放。大视图模式
		webSettings.setUseWideViewPort(true);
		//和setUseWideViewPort(true)一起解决网页自适应问题
		webSettings.setLoadWithOverviewMode(true);
		//支持js
		webSettings.setJavaScriptEnabled(true);
		//设置是否支持缩放
		webSettings.setBuiltInZoomControls(true);
		//允许加载网络图片
		webSettings.setBlockNetworkImage(false);
		//设置开启DOM存储功能，JS才能获取到值
		webSettings.setDomStorageEnabled(true);
		//设置能支持缩放
		webSettings.setSupportZoom(true);
		//允许混合内容
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
		}
		// Exposes this activity's @JavascriptInterface methods to page scripts as
		// window.JSInterface, so the page calls JSInterface.jumpToPrimitive(...).
		mWebView.addJavascriptInterface(this, "JSInterface");
		//WebView下载监听
		mWebView.setDownloadListener(new DownloadListener() {
			@Override
			public void onDownloadStart(String uri, String userAgent, String contentDisposition, String mimetype,long contentLength) {
				// Downloads are not handled in the app: the URL goes to any app that can view it,
				// and if none exists the ActivityNotFoundException is swallowed and the tap does
				// nothing.
				Uri uri2 = Uri.parse(uri);
				Intent intent = new Intent(Intent.ACTION_VIEW,uri2);
				try {
					startActivity(intent);
				} catch (ActivityNotFoundException ignored) {
				}
			}
		});
		//WebView加载的客户端
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				// At 100 the bar is hidden instead of being filled; earlier values only advance
				// it.
				if (newProgress == 100) {
					mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
				} else {
					mProgressBar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}
		});
		//WebView复写shouldOverrideUrlLoading方法
		mWebView.setWebViewClient(new WebViewClient() {

			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				if(!url.startsWith("http:") && !url.startsWith("https:")
						|| !TextUtils.equals(Uri.parse(url).getHost(), Uri.parse(Contants.SERVER).getHost())){
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW,Uri.parse(url));
						startActivity(intent);
					} catch (Exception ignored) {
					}
				}else {   
					view.loadUrl(url);
				}
				// Both branches return true, so the WebView never navigates by itself; same-host
				// pages are loaded explicitly through loadUrl.
				return true;
			}

			// 页面加载完成后要做的事情
			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);

				//获取当前设备唯一标志
				String deviceId = ""+new DeviceUuidFactory(TestWebViewActivity.this).getUuid();
				//安卓H5交互
				Log.e(TAG,"设备唯一标志：" + deviceId);
				// Runs after every finished page and calls the page's getIphoneCode with the id
				// wrapped as a double-quoted JavaScript string literal.
				view.loadUrl("javascript:getIphoneCode(\"" + deviceId + "\")");
			}
		});
	}
	
	/**
	 * 重写手机按键点击事件
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Only the back key is handled here; every other key goes to the default handling.
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		if(keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()){
			mWebView.goBack();//根据返回键返回上一个页面
			return true;
		}
		// When the WebView has no history left, back closes the screen and reports RESULT_OK to
		// the caller with an empty Intent.
		this.setResult(RESULT_OK, new Intent());
		finish();
		return true;
	}
	
	@Override
	protected void onDestroy() {
		// Drops the application's reference to the web activity so it no longer points at this
		// destroyed instance.
		SHApplication.getInstance().mWebViewActivity = null;
		super.onDestroy();
	}

	public void refresh() {
			// Loads the URL currently stored in the application's url field, replacing the page on
			// display.
			String url = SHApplication.getInstance().url;
			LogU.e("WebViewActivity","url"+url);
			mWebView.loadUrl(url);
	}

	/**
	 * 供页面JS调用，跳转到拍照页面
	 */
	@JavascriptInterface
	public void jumpToPrimitive(String iconTitle, String orderId, String opType, String orderType, String orderId1) {
		// Of the five script arguments, only iconTitle, orderType and orderId1 are forwarded, as
		// icon_title, op_type and order_id. The method is invoked from page script on a WebView
		// thread, not the UI thread.
		Intent intent = new Intent(this,QianFenPaiZhaoActivity.class);
		intent.putExtra("icon_title", iconTitle);
		intent.putExtra("op_type", orderType);
		intent.putExtra("order_id", orderId1);
		this.startActivity(intent);
	}

}
