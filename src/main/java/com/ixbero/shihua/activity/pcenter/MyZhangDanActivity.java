/*
 * Shows a monthly bill page in a WebView for one customer and unit. The customer id and unit code
 * come from the launching intent, and the bill URL is built from the server base, a date, those
 * ids and the logged-in user's id. The first load uses the current date; the calendar button opens
 * a date picker whose choice reloads the same page with that date. Back steps through the WebView
 * history first, and only finishes with RESULT_OK once there is no page left to go back to.
 */
package com.ixbero.shihua.activity.pcenter;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.DatePicker;
import android.widget.ProgressBar;

import com.ixbero.shihua.R;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.TimeUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.util.Calendar;

import org.xutils.view.annotation.ViewInject;

public class MyZhangDanActivity extends BaseActivity {

    private static final String TAG = "MyZhangDanActivity";

    @ViewInject(R.id.ac_myzhangdan_titel)
    private CustomTitle mCustomTitle;

    @ViewInject(R.id.ac_ad_progress)
    private ProgressBar mProgressBar;

    @ViewInject(R.id.ac_myzhangdan_wv)
    private WebView mWebView;

    /**
     * Both values are read once from the intent extras and reused by the date dialog to rebuild
     * the URL.
     */
    private String unitCode;
    private String customerId;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_myzhangdan);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

        mCustomTitle.setTitle("我的账单");
        mCustomTitle.setRightButtonBgRes(R.mipmap.jifen_rli);

    }

    @Override
    protected void initData() {


        // Reads the extras directly, so the activity must be started with a bundle. Both keys must
        // be non-empty, and a user must be logged in, before any page loads.
        unitCode = getIntent().getExtras().getString("unitcode");
        customerId = getIntent().getExtras().getString("customer_id");

        if (SHApplication.getInstance().getUser_2() != null && ! TextUtils.isEmpty(unitCode)&& ! TextUtils.isEmpty(customerId)) {


            // Loads the bill for the current date. If any of the three conditions fails, the
            // WebView stays empty.
            initWebView(Contants.SERVER + "web/H5Views/html/MonthBill.html?date=" + TimeUtils.getCurrentDate() + "&customer_id=" + customerId + "&linkman_id=" + SHApplication.getInstance().getUser_2().getUser_id() + "&unit_code=" + unitCode);

            // Logs the same URL, so the exact request can be checked in the log output.
            LogU.e(TAG,Contants.SERVER + "web/H5Views/html/MonthBill.html?date=" + TimeUtils.getCurrentDate() + "&customer_id=" + customerId + "&linkman_id=" + SHApplication.getInstance().getUser_2().getUser_id() + "&unit_code=" + unitCode);

        }


    }

    @Override
    protected void initListener() {

        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();
            }
        });

        mCustomTitle.getRightButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                showDateDialog();
            }
        });
    }



    /**
     * Called again for every date chosen, so the settings and both clients are reapplied on each
     * call. loadUrl is issued first, and the settings and clients are applied right after it.
     */
    private void initWebView(String url){

        mWebView.loadUrl(url);
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings settings = mWebView.getSettings();
        //自适应屏幕
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // JavaScript is switched on because the bill is an HTML page under web/H5Views.
        settings.setJavaScriptEnabled(true);

        //设置webview缩放
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        //设置WebChromeClient显示进度条
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar is hidden; any lower value shows it and moves it to that
                // percentage.
                if (newProgress == 100) {

                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {

                    mProgressBar.setVisibility(View.VISIBLE);
                    mProgressBar.setProgress(newProgress);//加载中更新进度条


                }
                super.onProgressChanged(view, newProgress);
            }
        });

        //设置监听去控制页面内的链接跳转
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads every link inside this WebView and returns true, so links never open in an
                // outside browser and the back history stays in this view.
                view.loadUrl(url);
                return true;
            }
        });
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back walks the WebView history while there is any; other keys fall through to the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
            mWebView.goBack();

            return true;

        }

        if (keyCode != KeyEvent.KEYCODE_BACK) {
            return super.onKeyDown(keyCode, event);
        }

        // With no page left to go back to, back finishes the activity with RESULT_OK and an empty
        // intent.
        Intent it = new Intent();
        setResult(RESULT_OK,it);
        finish();
        return true;

    }

    /**
     * Opens a date picker that starts at today and is capped at the current time, so only today or
     * earlier dates can be chosen.
     */
    private void showDateDialog() {

        Calendar calendar = Calendar.getInstance();
        int year1 = calendar.get(Calendar.YEAR);
        int month1 = calendar.get(Calendar.MONTH);
        int day1 = calendar.get(Calendar.DATE);

        View dialog_date = View.inflate(this, R.layout.dialog_date, null);
        final DatePicker datePicker = (DatePicker) dialog_date.findViewById(R.id.dialog_pcenter_dp);
        datePicker.init(year1, month1, day1, null);
        datePicker.setMaxDate(System.currentTimeMillis());

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setTitle("账单月份")
                .setView(dialog_date)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                        int year = datePicker.getYear();
                        // DatePicker months are zero-based, so one is added. For example, year Y
                        // with month index 2 and day 5 gives Y-3-5, with no zero padding.
                        int month = datePicker.getMonth() + 1;
                        int day = datePicker.getDayOfMonth();
                        String date = year + "-" + month + "-" + day;
                        // Reloads only when a user is present, and reuses the customer and unit
                        // read from the intent.
                        if (SHApplication.getInstance().getUser_2() != null) {

                            initWebView(Contants.SERVER + "web/H5Views/html/MonthBill.html?date=" + date + "&customer_id=" + customerId + "&linkman_id=" + SHApplication.getInstance().getUser_2().getUser_id() + "&unit_code=" + unitCode);
                        }

                    }
                })
                .show();

    }
}
