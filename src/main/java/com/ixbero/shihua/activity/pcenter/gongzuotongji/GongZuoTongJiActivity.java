/*
 * Shows a menu of views fetched from the server: the first entry is shown at once, and a dialog
 * switches between entries. Menu ids "1", "2" and "3" show a date field and a list. Each list
 * comes from one shared endpoint, filtered by menu_id and the chosen date, and a row tap opens a
 * matching detail screen. Any other id shows a WebView that loads the entry's page URL with a
 * token added. Pages call back through a JavaScript bridge to close the screen, open other
 * screens, download images or pick a photo, and the pending chooser callbacks wait in fields until
 * onActivityResult answers them.
 */
package com.ixbero.shihua.activity.pcenter.gongzuotongji;

import android.content.ClipData;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.smtt.export.external.interfaces.SslError;
import com.tencent.smtt.export.external.interfaces.SslErrorHandler;
import com.tencent.smtt.sdk.ValueCallback;
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.kunlunbank.KunLunBankActivity;
import com.ixbero.shihua.adapter.BaseAdapter;
import com.ixbero.shihua.adapter.DingWeiShangChuanAdapter;
import com.ixbero.shihua.adapter.GongZuoTongJiAdapter;
import com.ixbero.shihua.adapter.ManagerPriceListAdapter;
import com.ixbero.shihua.adapter.RiBaoTongJiAdapter;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.bean.GongZuoJiLu;
import com.ixbero.shihua.bean.Menu;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.http.Pager;
import com.ixbero.shihua.http.SpotsCallback;
import com.ixbero.shihua.utils.DonwloadSaveImg;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.TimeUtils;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import org.xutils.view.annotation.ViewInject;

/**
 * 工作统计页面
 */
public class GongZuoTongJiActivity extends BaseActivity {

	/**
	 * Tag passed to LogU for the URL logs in initWebView and refresh.
	 */
	private static final String TAG = "GongZuoTongJiActivity";
	/**
	 * Hosts the page for menu ids other than "1" to "3", and is also the target of the JSInterface
	 * bridge.
	 */
	@ViewInject(R.id.ac_ad_wb)
	private WebView mWebView;
	/**
	 * Container that is visible only in web mode and hidden whenever a list mode is chosen.
	 */
	@ViewInject(R.id.layout_web_show)
	private LinearLayout layoutWebShow;
	@ViewInject(R.id.ac_ad_progress)
	private ProgressBar mProgressBar;

	/**
	 * Finishes the activity outright, unlike the back key, which first walks the web history.
	 */
	@ViewInject(R.id.rl_back)
	private RelativeLayout back;

	/**
	 * Steps back one page in the web history, if there is one; it is shown only in web mode.
	 */
	@ViewInject(R.id.rl_close)
	private RelativeLayout close;

	//切换菜单
	@ViewInject(R.id.ac_newqitachaxun_select)
	private LinearLayout layoutSelect;
	//菜单标题
	@ViewInject(R.id.ac_newqitachaxun_title)
	private TextView title;

	//其他查询部分
	@ViewInject(R.id.ac_jiashiyuanguanli_serach)
	private EditText editSearch;
	/**
	 * Its trimmed text is the "time" parameter of every list request and is passed on to detail
	 * screens, so it must hold the chosen date before a request is made.
	 */
	@ViewInject(R.id.ac_time)
	private TextView tvTime;
	/**
	 * List shown for menu ids "1" to "3"; each response gives it a new adapter and layout manager.
	 */
	@ViewInject(R.id.fg_yk_order_refresh_recyclerView)
	private RecyclerView mRecyclerView;
	private Pager pager;
	/**
	 * Each of the four adapter fields is replaced on every successful response of its request, and
	 * the row click handlers read their rows through the field.
	 */
	private GongZuoTongJiAdapter mAdatper;
	private DingWeiShangChuanAdapter mAdatper1;
	private RiBaoTongJiAdapter mAdatper2;
	private ManagerPriceListAdapter mAdatper3;
	/**
	 * Callback of the single-Uri file chooser, stored by the openFileChooser variants; it is
	 * answered at most once and then cleared.
	 */
	private ValueCallback<Uri> uploadMessage;
	/**
	 * Callback of the multi-Uri chooser, stored by onShowFileChooser; it is answered at most once
	 * and then cleared.
	 */
	private ValueCallback<Uri[]> uploadMessageAboveL;
	/**
	 * The two request codes tell gallery results from camera results in onActivityResult.
	 */
	private static final int FILE_CHOOSER_RESULT_CODE = 1;
	private static final int FILE_CAMERA_RESULT_CODE = 2;
	private String query_value;

	/**
	 * Replaced whole when the menu arrives; its order must match the names array, because the
	 * dialog item index is used to look up the entry.
	 */
	private List<Menu> menuList = new ArrayList<>();
	/**
	 * Stays "" until the menu arrives, and "" matches none of "1", "2" or "3". So confirming a
	 * date before then takes the web branch, finds menuURL null and only swaps the views.
	 */
	private String menuId = "";
	private String orderId = "";
	private String timeNow;
	/**
	 * Page URL of the selected entry, loaded only in web mode.
	 */
	private String menuURL;
	/**
	 * The camera writes to this file name in DCIM and the result is read back from the same path,
	 * so each capture replaces the one before.
	 */
	private static final String IMAGE_FILE_NAME = "image.jpg";

	@Override
	protected void initLayout(Bundle savedInstanceState) {
		setContentView(R.layout.activity_gongzuotongji);
	}

	@Override
	protected void initView(Bundle savedInstanceState) {
		// Publishes this instance on the application object; onDestroy clears it.
		SHApplication.getInstance().mGongZuoTongJiActivity = this;
	}


	@Override
	protected void initData() {
		// The starting date comes from TimeUtils; later the date picker rewrites it in its own
		// format.
		timeNow = TimeUtils.getCurrentDate();
		tvTime.setText(timeNow);
		requestMenuData();
	}

	private void requestMenuData() {
		// Sent with no parameters. A null data list becomes an empty list, so initTitle returns
		// early and does not index into null.
		okHttpHelper.post(Contants.API.GONGZUOTONGJI, null, new SpotsCallback<BaseBean<Menu>>(this) {
			@Override
			public void onSuccess(String s, BaseBean<Menu> baseBean) throws IOException {
				menuList = baseBean.getData() != null ? baseBean.getData() : new ArrayList<Menu>();
				initTitle();
			}
		});
	}


	@Override
	protected void initListener() {
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Does nothing when there is no web history, for example in list mode.
				if (mWebView.canGoBack()) {
					mWebView.goBack();
				}
			}
		});

		tvTime.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showDateDialog();
			}
		});

		layoutSelect.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The names are rebuilt on each tap, so they always follow the current menuList.
				showMenuList(menuListBeanListDataToArray());
			}
		});

	}

	/**
	 * Opens a picker that starts at today and cannot go past the current time. Confirming writes
	 * the date, then reruns the current menu's request, which reads that date from tvTime.
	 */
	private void showDateDialog() {
		Calendar calendar = Calendar.getInstance();
		int year = calendar.get(Calendar.YEAR);
		int month = calendar.get(Calendar.MONTH);
		int day = calendar.get(Calendar.DATE);
		View view = View.inflate(GongZuoTongJiActivity.this, R.layout.dialog_date, null);
		final DatePicker datePicker = (DatePicker) view.findViewById(R.id.dialog_pcenter_dp);
		datePicker.init(year, month, day, null);
		datePicker.setMaxDate(System.currentTimeMillis());
		new AlertDialog.Builder(GongZuoTongJiActivity.this).setTitle("选择日期").setView(view)
				.setNegativeButton("取消", null).setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				// Months from the picker start at 0, hence the +1, and no zero padding is added.
				// This must run before the request below, because the request reads tvTime.
				tvTime.setText(datePicker.getYear() + "-" + (datePicker.getMonth() + 1) + "-" + datePicker.getDayOfMonth());

				// The same id-to-mode dispatch as in initTitle and showMenuList; a new mode has to
				// be added in all three places.
				if (menuId.equals("1")) {
					layoutWebShow.setVisibility(View.GONE);
					close.setVisibility(View.GONE);
					tvTime.setVisibility(View.VISIBLE);
					mRecyclerView.setVisibility(View.VISIBLE);
					requestQiTaData("1");
				} else if ((menuId.equals("2"))) {
					layoutWebShow.setVisibility(View.GONE);
					close.setVisibility(View.GONE);
					tvTime.setVisibility(View.VISIBLE);
					mRecyclerView.setVisibility(View.VISIBLE);
					requestDangAnData("2");
				} else if ((menuId.equals("3"))) {
					layoutWebShow.setVisibility(View.GONE);
					close.setVisibility(View.GONE);
					tvTime.setVisibility(View.VISIBLE);
					mRecyclerView.setVisibility(View.VISIBLE);
					requestJiaYouZhanData("3");
				} else {
					layoutWebShow.setVisibility(View.VISIBLE);
					close.setVisibility(View.VISIBLE);
					tvTime.setVisibility(View.GONE);
					mRecyclerView.setVisibility(View.GONE);
					// An entry with an empty URL switches to web mode but loads nothing.
					if (!TextUtils.isEmpty(menuURL)){
						initWebView(menuURL);
					}
				}
			}
		}).show();
	}

	//初始化标题
	private void initTitle() {
		// With no entries, menuId and menuURL keep their old values and the views stay as the
		// layout set them.
		if (menuList == null || menuList.size() == 0) {
			return;
		}
		// The first entry is the default selection.
		menuId = menuList.get(0).getMenu_id();
		title.setText(menuList.get(0).getMenu_name());
		menuURL = menuList.get(0).getPage_url();
		//第一种签到
		if (menuId.equals("1")) {
			layoutWebShow.setVisibility(View.GONE);
			close.setVisibility(View.GONE);
			tvTime.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.VISIBLE);
			requestQiTaData("1");
			//第二种档案
		} else if ((menuId.equals("2"))) {
			layoutWebShow.setVisibility(View.GONE);
			close.setVisibility(View.GONE);
			tvTime.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.VISIBLE);
			requestDangAnData("2");
		} else if ((menuId.equals("3"))) {
			layoutWebShow.setVisibility(View.GONE);
			close.setVisibility(View.GONE);
			tvTime.setVisibility(View.VISIBLE);
			mRecyclerView.setVisibility(View.VISIBLE);
			requestJiaYouZhanData("3");
		} else {
			layoutWebShow.setVisibility(View.VISIBLE);
			close.setVisibility(View.VISIBLE);
			tvTime.setVisibility(View.GONE);
			mRecyclerView.setVisibility(View.GONE);
			if (!TextUtils.isEmpty(menuURL)){
				initWebView(menuURL);
			}
		}
	}
	/**
	 * The index "which" is valid in menuList because ss was built from it in the same order.
	 */
	private void showMenuList(final String[] ss) {
		new AlertDialog.Builder(GongZuoTongJiActivity.this).setItems(ss, new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				menuId = menuList.get(which).getMenu_id();
				title.setText(menuList.get(which).getMenu_name());
				menuURL = menuList.get(which).getPage_url();

				menuId = menuList.get(which).getMenu_id();
				//第一种签到
				if (menuId.equals("1")) {
					layoutWebShow.setVisibility(View.GONE);
					close.setVisibility(View.GONE);
					tvTime.setVisibility(View.VISIBLE);
					mRecyclerView.setVisibility(View.VISIBLE);
					requestQiTaData("1");
					//第二种档案
				} else if ((menuId.equals("2"))) {
					layoutWebShow.setVisibility(View.GONE);
					close.setVisibility(View.GONE);
					tvTime.setVisibility(View.VISIBLE);
					mRecyclerView.setVisibility(View.VISIBLE);
					requestDangAnData("2");
				} else if ((menuId.equals("3"))) {
					layoutWebShow.setVisibility(View.GONE);
					close.setVisibility(View.GONE);
					tvTime.setVisibility(View.VISIBLE);
					mRecyclerView.setVisibility(View.VISIBLE);
					requestJiaYouZhanData("3");
				} else {
					layoutWebShow.setVisibility(View.VISIBLE);
					close.setVisibility(View.VISIBLE);
					tvTime.setVisibility(View.GONE);
					mRecyclerView.setVisibility(View.GONE);
					if (!TextUtils.isEmpty(menuURL)){
						initWebView(menuURL);
					}
				}
			}
		}).show();
	}

	/**
	 * The names are copied in list order, so index i of the array is entry i of menuList.
	 */
	private String[] menuListBeanListDataToArray() {
		int size = menuList.size();
		String[] ss = new String[size];
		for (int index = 0; index < size; index++) {
			ss[index] = menuList.get(index).getMenu_name();
		}
		return ss;
	}

	/**
	 * All list requests post to GONGZUOTONGJILIST and differ only in menu_id; the response is then
	 * drawn with a different adapter.
	 */
	private void requestQiTaData(String menuId) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("menu_id", menuId);
		params.put("time", tvTime.getText().toString().trim());
		okHttpHelper.post(Contants.API.GONGZUOTONGJILIST, params, new SpotsCallback<BaseBean<GongZuoJiLu>>(this) {
			@Override
			public void onSuccess(String response, BaseBean<GongZuoJiLu> data) throws IOException {
				initRecyclerViewPower(data.getData());
			}
		});
	}

	/**
	 * Builds a new adapter each time, so the list never mixes rows from an earlier date or menu.
	 */
	private void initRecyclerViewPower(List<GongZuoJiLu> gongZuoJiLuList) {
		mAdatper = new GongZuoTongJiAdapter(GongZuoTongJiActivity.this, R.layout.item_qiandao_chaxun, gongZuoJiLuList);
		mRecyclerView.setAdapter(mAdatper);
		mRecyclerView.setLayoutManager(new LinearLayoutManager(GongZuoTongJiActivity.this));
		mAdatper.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
			@Override
			public void onItemClick(View view, int position) {
				Intent intent = new Intent(GongZuoTongJiActivity.this, QianDaoTongJiActivity.class);
				// The tapped row's branch_code, the shown date and the fixed menu id "1" go to the
				// detail screen.
				intent.putExtra("branch_code", mAdatper.getDatas().get(position).getBranch_code());
				intent.putExtra("time", tvTime.getText().toString().trim());
				intent.putExtra("menu_id", "1");
				startActivity(intent);
			}
		});
	}

	private void requestJiaYouZhanData(String menuId) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("menu_id", menuId);
		params.put("time", tvTime.getText().toString().trim());
		okHttpHelper.post(Contants.API.GONGZUOTONGJILIST, params, new SpotsCallback<BaseBean<GongZuoJiLu>>(this) {
			@Override
			public void onSuccess(String response, BaseBean<GongZuoJiLu> data) throws IOException {
				// A menu "3" response is drawn with DingWeiShangChuanAdapter; a tapped row passes
				// its branch_code, the date and menu id "3".
				mAdatper1 = new DingWeiShangChuanAdapter(GongZuoTongJiActivity.this, R.layout.item_qiandao_chaxun, data.getData());
				mRecyclerView.setAdapter(mAdatper1);
				mRecyclerView.setLayoutManager(new LinearLayoutManager(GongZuoTongJiActivity.this));
				mAdatper1.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						Intent intent = new Intent(GongZuoTongJiActivity.this, DingWeiShangChuanActivity.class);
						intent.putExtra("branch_code", mAdatper1.getDatas().get(position).getBranch_code());
						intent.putExtra("time", tvTime.getText().toString().trim());
						intent.putExtra("menu_id", "3");
						startActivity(intent);
					}
				});
			}
		});
	}

	private void requestDangAnData(String menuId) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("menu_id", menuId);
		params.put("time", tvTime.getText().toString().trim());
		okHttpHelper.post(Contants.API.GONGZUOTONGJILIST, params, new SpotsCallback<BaseBean<GongZuoJiLu>>(this) {
			@Override
			public void onSuccess(String response, BaseBean<GongZuoJiLu> data) throws IOException {
				// A menu "2" response is drawn with RiBaoTongJiAdapter; a tapped row passes its
				// branch_code, the date and menu id "2".
				mAdatper2 = new RiBaoTongJiAdapter(GongZuoTongJiActivity.this, R.layout.item_qiandao_chaxun, data.getData());
				mRecyclerView.setAdapter(mAdatper2);
				mRecyclerView.setLayoutManager(new LinearLayoutManager(GongZuoTongJiActivity.this));
				mAdatper2.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
						Intent intent = new Intent(GongZuoTongJiActivity.this, RiBaoTongJiActivity.class);
						intent.putExtra("branch_code", mAdatper2.getDatas().get(position).getBranch_code());
						intent.putExtra("time", tvTime.getText().toString().trim());
						intent.putExtra("menu_id", "2");
						startActivity(intent);
					}
				});
			}
		});
	}

	private void requestPriceData(String menuId) {
		HashMap<String, Object> params = new HashMap<String, Object>();
		params.put("menu_id", menuId);
		params.put("time", tvTime.getText().toString().trim());
		okHttpHelper.post(Contants.API.GONGZUOTONGJILIST, params, new SpotsCallback<BaseBean<GongZuoJiLu>>(this) {
			@Override
			public void onSuccess(String response, BaseBean<GongZuoJiLu> data) throws IOException {
				// The response is drawn with ManagerPriceListAdapter, and a tapped row does
				// nothing.
				mAdatper3 = new ManagerPriceListAdapter(GongZuoTongJiActivity.this, R.layout.item_qiandao_chaxun, data.getData());
				mRecyclerView.setAdapter(mAdatper3);
				mRecyclerView.setLayoutManager(new LinearLayoutManager(GongZuoTongJiActivity.this));
				mAdatper3.setOnItemClickListener(new BaseAdapter.OnItemClickListener() {
					@Override
					public void onItemClick(View view, int position) {
					}
				});
			}
		});
	}


	/**
	 * Reads "query_name" from a JSON string and sets the hint "请输入" plus that name. Bad JSON or a
	 * missing key is printed, and the hint is left as it was.
	 */
	private void initHint(String data) {
		JSONObject jsonObject = null;
		String query_name = "";
		try {
			jsonObject = new JSONObject(data);
			query_name = jsonObject.getString("query_name");
			editSearch.setHint("请输入" + query_name);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}


	/**
	 * 初始化WebView
	 */
	private void initWebView(String url) {
		// Clearing the history here stops back navigation from returning to a page of a menu
		// selected earlier.
		mWebView.clearCache(true);
		mWebView.clearHistory();
		// The hour:minute value goes in the random parameter.
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat("HH:mm");
		String time = simpleDateFormat.format(new Date(System.currentTimeMillis()));
		// With no user the URL keeps its form and gets no token. With a user, "page?a=1" gets
		// "&token=", "page" gets "?token=", and a URL already ending in "token=" has the token
		// appended directly; each then ends with "&random=" and the time.
		if (SHApplication.getInstance().getUser_2() != null) {
			if (TextUtils.isEmpty(url)) {
				url = "";
			} else if (url.substring(url.length() - 6, url.length()).equals("token=")) {
				url = url + SHApplication.getInstance().getUser_2().getToken() + "&random=" + time;
			} else {
				url = url + (url.contains("?") ? "&token=" : "?token=") + SHApplication.getInstance().getUser_2().getToken() + "&random=" + time;
			}
		}
		LogU.e(TAG, url);
		mWebView.loadUrl(url);
		LogU.e(TAG, "url" + url);
		mWebView.setVerticalScrollbarOverlay(true);
		WebSettings settings = mWebView.getSettings();
		// Appends ";Sale" to the default user agent string.
		settings.setUserAgentString(settings.getUserAgentString() + ";" + "Sale");
		settings.setUseWideViewPort(true);
		settings.setLoadWithOverviewMode(true);
		//允许JavaScript
		settings.setJavaScriptEnabled(true);
		// 用于开启/禁用 WebView 使用其内置的变焦机制。设置成true, 这个WebView使用可以缩放。
		settings.setBuiltInZoomControls(true);
		settings.setBlockNetworkImage(false);
		// 设置DOM存储开关
		settings.setDomStorageEnabled(true);
		// 支持缩放
		settings.setSupportZoom(true);
		settings.setAllowContentAccess(true);
		settings.setAllowFileAccess(true);
		// Always loads from the network, never from the cache.
		settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		settings.setAllowFileAccessFromFileURLs(false);
		settings.setAllowUniversalAccessFromFileURLs(false);
		//设置垂直滚动条
		mWebView.setVerticalScrollbarOverlay(true);
		//添加js接口类
		mWebView.addJavascriptInterface(this, "JSInterface");
		mWebView.setWebChromeClient(new WebChromeClient() {
			@Override
			public void onProgressChanged(WebView view, int newProgress) {
				//newProgress 0-100之间变化
				if (newProgress == 100) {
					mProgressBar.setVisibility(View.GONE);
				} else {
					mProgressBar.setVisibility(View.VISIBLE);
					mProgressBar.setProgress(newProgress);
				}
				super.onProgressChanged(view, newProgress);
			}

			// These chooser hooks only store the callback. The picker itself opens when the page
			// calls getFileChooserType.
			public void openFileChooser(ValueCallback<Uri> uploadMsg) {
				uploadMessage = uploadMsg;
			}

			public void openFileChooser(ValueCallback valueCallback, String acceptType) {
				uploadMessage = valueCallback;
			}

			@Override
			public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
				uploadMessage = uploadMsg;
			}

			@Override
			public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, WebChromeClient.FileChooserParams fileChooserParams) {
				// Returning true takes the request; the callback stays pending until
				// onActivityResult answers it.
				uploadMessageAboveL = filePathCallback;
				return true;
			}
		});
		// Host of the final URL with the token added; same-host http(s) links stay in the WebView.
		final String pageHost = Uri.parse(url).getHost();
		mWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				String uri = url;

				// A link leaves for an ACTION_VIEW intent if it is not http(s), if the page has no
				// host, or if its host differs; a tel: link, for example, goes out. A failed
				// launch is ignored. Both branches return true.
				if (!(uri.startsWith("http:") || uri.startsWith("https:"))
						|| pageHost == null || !pageHost.equalsIgnoreCase(Uri.parse(uri).getHost())) {
					try {
						Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
						startActivity(intent);
					} catch (Exception e) {
					}
					return true;
				} else {
					view.loadUrl(url);

					return true;
				}

			}

			/**
			 * 证书错误时取消加载
			 */
			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				// Any certificate error stops the load.
				handler.cancel();
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				super.onPageFinished(view, url);
			}

		});
		mWebView.loadUrl(url);
	}


	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The back key first walks the web history. Only when that is empty does it set RESULT_OK
		// and finish; other keys get default handling.
		if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
			mWebView.goBack();
			return true;
		}
		if (keyCode != KeyEvent.KEYCODE_BACK) {
			return super.onKeyDown(keyCode, event);
		}
		setResult(RESULT_OK, new Intent());
		finish();
		return true;
	}

	@Override
	protected void onDestroy() {
		// Clears the application reference so it no longer points at a destroyed activity.
		SHApplication.getInstance().mGongZuoTongJiActivity = null;
		super.onDestroy();
	}


	@JavascriptInterface
	@Override
	public void closePage() {
		LogU.e("调用h5界面的方法", "===调用该方法了closePage！");
		finish();
	}

	/**
	 * Opens KunLunBankActivity with the page-supplied URL as its "url" extra.
	 */
	@JavascriptInterface
	public void myZh(String saleUrl) {
		LogU.e("测试h5调用安卓方法=", "调用成功了！");

		Intent intent = new Intent(GongZuoTongJiActivity.this, KunLunBankActivity.class);
		intent.putExtra("url", saleUrl);
		startActivity(intent);
	}

	/**
	 * Type 1 opens the camera and 0 the gallery; any other value opens nothing and leaves the
	 * stored callback pending.
	 */
	@JavascriptInterface
	public void getFileChooserType(int type) {
		LogU.e("调用h5界面的方法", "调用该方法了getFileChooserType！");
		if (type == 1) {
			takeCamera();
		} else if (type == 0) {
			takePhoto();
		}
	}

	/**
	 * Lets the user pick one image; the result comes back under FILE_CHOOSER_RESULT_CODE.
	 */
	private void takePhoto() {
		// 类型为图片
		Intent i = new Intent(Intent.ACTION_GET_CONTENT);
		i.addCategory(Intent.CATEGORY_OPENABLE);
		i.setType("image/*"); // 也可以写成"*/*",那样支持一切文件类型
		// 这里如果想支持多文件可以在后面加个参数Intent.EXTRA_ALLOW_MULTIPLE,true
		// 但是回传也要做相应更改
		startActivityForResult(Intent.createChooser(i, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
	}

	/**
	 * With storage mounted, the camera is told to write DCIM/image.jpg. Without it, no output path
	 * is given and onActivityResult later shows a toast.
	 */
	private void takeCamera() {

		Intent takeIntent = new Intent(android.provider.MediaStore.ACTION_IMAGE_CAPTURE);
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
						/* 用照相机取得相片 */
			File pictureDir = Environment
					.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
			File imageFile = new File(pictureDir, IMAGE_FILE_NAME);
			Uri pictureUri = Uri.fromFile(imageFile);
			takeIntent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT,
					pictureUri);
		}
		startActivityForResult(takeIntent, FILE_CAMERA_RESULT_CODE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
		super.onActivityResult(requestCode, resultCode, intent);
		// Results with no pending callback are dropped.
		if (null == uploadMessage && null == uploadMessageAboveL) return;
		// On cancel, both callbacks get null and are cleared, so the page can ask again.
		if (resultCode != RESULT_OK) {
			if (uploadMessageAboveL != null) {
				uploadMessageAboveL.onReceiveValue(null);
				uploadMessageAboveL = null;
			}
			if (uploadMessage != null) {
				uploadMessage.onReceiveValue(null);
				uploadMessage = null;
			}
			return;
		}
		//拍照的情况
		if (requestCode == FILE_CAMERA_RESULT_CODE) {
			Uri result = null;
			if (Environment.getExternalStorageState().equals(
					Environment.MEDIA_MOUNTED)) {
				File pictureDir = Environment
						.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM);
				File photo = new File(pictureDir, IMAGE_FILE_NAME);
				result = Uri.fromFile(photo);
			} else {
				Toast.makeText(getApplicationContext(), "未找到存储卡，无法存储照片！",
						Toast.LENGTH_SHORT).show();
			}

			if (uploadMessageAboveL != null) {
				uploadMessageAboveL.onReceiveValue(new Uri[]{result});
				uploadMessageAboveL = null;
			} else if (uploadMessage != null) {
				uploadMessage.onReceiveValue(result);
				uploadMessage = null;
			}
		//表单的情况
		} else if (requestCode == FILE_CHOOSER_RESULT_CODE) {
			Uri result = intent == null ? null : intent.getData();
			if (uploadMessageAboveL != null) {
				onActivityResultAboveL(intent);
			} else if (uploadMessage != null) {
				uploadMessage.onReceiveValue(result);
				uploadMessage = null;
			}
		}
	}

	/**
	 * Clip items are read first, but a non-null data string replaces them with one Uri. So two
	 * clip items and no data string give two URIs, and a null intent delivers null.
	 */
	private void onActivityResultAboveL(Intent intent) {
		Uri[] results = null;
		if (intent != null) {
			String dataString = intent.getDataString();
			ClipData clipData = intent.getClipData();
			if (clipData != null) {
				results = new Uri[clipData.getItemCount()];
				for (int i = 0; i < clipData.getItemCount(); i++) {
					ClipData.Item item = clipData.getItemAt(i);
					results[i] = item.getUri();

				}
			}
			if (dataString != null)
				results = new Uri[]{Uri.parse(dataString)};
		}
		uploadMessageAboveL.onReceiveValue(results);
		uploadMessageAboveL = null;
	}

	/**
	 * Reloads the URL kept on the application object as it is, with no token added.
	 */
	public void refresh() {
		String url = SHApplication.getInstance().url;
		LogU.e(TAG, "url" + url);
		mWebView.loadUrl(url);
	}
	// H5界面跳转H5界面方法
	@JavascriptInterface
	public void jumpH5Activity() {
		LogU.e("测试h5调用安卓方法=" ,"跳转到另一个h5界面");
		// Starts JumpH5Activity with no extras.
		Intent intent = new Intent(GongZuoTongJiActivity.this, JumpH5Activity.class);
		startActivity(intent);
	}
	/**
	 * 下载保存图片到本地
	 */
	@JavascriptInterface
	public void donwloadSaveImg(String url) {
		LogU.e( "测试h5调用安卓方法=","下载保存图片");
		// Hands the page-supplied image URL to DonwloadSaveImg.
		DonwloadSaveImg.donwloadImg(GongZuoTongJiActivity.this, url);
	}

}
