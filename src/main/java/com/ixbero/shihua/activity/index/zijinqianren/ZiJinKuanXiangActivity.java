/*
 * Shows a confirmation page in a WebView and lets the user either go on to sign it or reject it
 * with a reason. initData prepends Contants.API.WEB to a relative page path and appends the token,
 * customer_id, branch_code, time and a clock stamp as query parameters, loading the page only when
 * a current user exists. The agree button passes the three intent extras on to
 * NewZiJinQianRenQueRenActivity. The disagree button opens a dialog, and a confirmed reason is
 * posted by request with op_type "0", signed the same way as the upload in TiJiaoZJQRActivity. A
 * "200" status returns to IndexActivity.
 */
package com.ixbero.shihua.activity.index.zijinqianren;

import android.content.ClipboardManager;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.BaseActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.BaseBean;
import com.ixbero.shihua.http.Contants;
import com.ixbero.shihua.utils.CalendarUtils;
import com.ixbero.shihua.utils.HMACTest;
import com.ixbero.shihua.utils.JSONUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.MD5Util;
import com.ixbero.shihua.utils.ToastUtils;
import com.ixbero.shihua.view.CustomTitle;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.view.annotation.ViewInject;
import org.xutils.x;

/**
 * 往来款项确认
 */
public class ZiJinKuanXiangActivity extends BaseActivity {

    @ViewInject(R.id.ac_person_center_title)
    private CustomTitle mCustomTitle;
    @ViewInject(R.id.fg_webview)
    private WebView mWebView;
    @ViewInject(R.id.ac_qianrenqueren_btn_save)
    private Button btnQR;
    @ViewInject(R.id.ac_qianrenqueren_btn_clear)
    private Button btnBTY;
    @ViewInject(R.id.ac_ad_progress)
    private ProgressBar mProgressBar;
    @ViewInject(R.id.ac_fuzhi)
    private TextView textFZ;
    /**
     * tempProgress keeps the last progress value reported by the WebView; tempUrl keeps the full
     * address built in initData, or stays null when there is no user.
     */
    private int tempProgress;
    private String tempUrl;
    /**
     * A relative path at first; initData prepends Contants.API.WEB to it in place.
     */
    private String url = "/H5Views/html/Confirm.html";
    private String customerId;
    private String code;
    private String time;

    @Override
    protected void initLayout(Bundle savedInstanceState) {
        setContentView(R.layout.activity_zijinkuanxiang);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        mCustomTitle.setTitle("往来款项确认书");
    }

    @Override
    protected void initData() {
        Bundle bundle = getIntent().getExtras();
        customerId = bundle.getString("customer_id");
        code = bundle.getString("ltdcode");
        time = bundle.getString("time");

        // The "random" parameter is the current time as HH:mm:ss, for example 14:05:09, so pages
        // opened in different seconds get different addresses.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ss");
        Date date = new Date(System.currentTimeMillis());
        String random = sdf.format(date);

        url = Contants.API.WEB + url;
        // Without a current user the page is not loaded and tempUrl stays null.
        if (SHApplication.getInstance().getUser_2() != null) {
            // The values are appended as they are, without URL encoding.
            initWebView(url + "?token=" + SHApplication.getInstance().getUser_2().getToken() + "&customer_id=" + customerId + "&branch_code=" + code + "&time=" + time + "&random=" + random);
            tempUrl = url + "?token=" + SHApplication.getInstance().getUser_2().getToken() + "&customer_id=" + customerId + "&branch_code=" + code + "&time=" + time + "&random=" + random;
        }
        // 日志中不输出 token
        Log.e("url=======", url + "?customer_id=" + customerId + "&branch_code=" + code + "&time=" + time + "&random=" + random);

    }

    @Override
    protected void initListener() {
        mCustomTitle.getBack().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        /**
         * 签认确认
         */
        btnQR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the extras on under the same keys this screen read, so the next screen
                // can read customer_id, ltdcode and time the same way.
                Intent intent = new Intent(ZiJinKuanXiangActivity.this, NewZiJinQianRenQueRenActivity.class);
                intent.putExtra("customer_id", customerId);
                intent.putExtra("ltdcode", code);
                intent.putExtra("time", time);
                startActivity(intent);
            }
        });
        /**
         * 不同意
         */
        btnBTY.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog's confirm button decides whether anything is sent.
                showIDCard(customerId, code, time);
            }
        });

    }

    private void initWebView(String url) {
        mWebView.loadUrl(url);
        mWebView.setVerticalScrollbarOverlay(true);
        WebSettings settings = mWebView.getSettings();
        // Wide viewport plus overview mode fit the page to the screen width; JavaScript and pinch
        // zoom are turned on for it.
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setBuiltInZoomControls(true);
        settings.setSupportZoom(true);
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                tempProgress = newProgress;
                // At 100 the bar is hidden; later page loads in this view never make it visible
                // again.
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
                // Every link the page follows opens inside this WebView; returning true tells the
                // WebView the load was handled here.
                view.loadUrl(url);
                return true;
            }
        });
    }

    /**
     * 字体点击复制传递过来的值
     */
    public void onClickCopy(String textView) {
        // Puts the given string on the system clipboard as plain text and confirms with a long
        // toast.
        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        cmb.setText(textView);
        Toast.makeText(ZiJinKuanXiangActivity.this, "复制成功", Toast.LENGTH_LONG).show();
    }

    /**
     * 点击弹出不签认理由
     */
    private void showIDCard(final String customerId, final String branchCode, final String time) {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        LayoutInflater inflater = LayoutInflater.from(this);
        View item = inflater.inflate(R.layout.item_zijinqianren_dialog1, null);
        builder.setView(item);
        // show() creates and shows the dialog at once; the returned instance is what both buttons
        // close.
        final AlertDialog dialog = builder.show();
        // Views are looked up in the inflated dialog layout, not in the activity layout.
        final EditText editText = (EditText) item.findViewById(R.id.ac_use_fk_content);
        Button btnQuXiao = (Button) item.findViewById(R.id.item_btn_cancel_code);
        Button btnQueDing = (Button) item.findViewById(R.id.item_btn_code);

        btnQueDing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog closes before the reason is checked, so with an empty reason the user
                // only sees a toast and has to tap disagree again.
                dialog.dismiss();
                String reason = editText.getText().toString();
                if (TextUtils.isEmpty(reason)) {
                    ToastUtils.show(ZiJinKuanXiangActivity.this, "请输入不同意签认意见");
                } else {
                    request(Contants.API.ZIJINQIANRENDZ, customerId, branchCode, time, reason);
                }

            }
        });
        btnQuXiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    /**
     * 提交不同意签认
     *
     * @param url            接口地址
     * @param customerId     客户编号
     * @param branchCode     支行号
     * @param time           日期
     * @param disagreeReason 不同意签认理由
     */
    private void request(String url, String customerId, String branchCode, String time, String disagreeReason) {
        showDialog();
        // Unlike the agreeing upload, disagree_reason is part of the hashed map, so five fields
        // are covered by Content-MD5.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        hashMap.put("customer_id", customerId);
        hashMap.put("branch_code", branchCode);
        hashMap.put("time", time);
        hashMap.put("disagree_reason", disagreeReason);
        String Md5 = JSONUtil.toJSON(hashMap);
        String content = MD5Util.getMD5String(Md5);
        String gmtStr = CalendarUtils.getGLDate();
        // Same three-line signing string and header order as in TiJiaoZJQRActivity; the server
        // checks the two requests the same way.
        String string = "date" + ": " + gmtStr + "\n" + "content-md5" + ": " + content + "\n" + "authorization" + ": " + "Bearer " + SHApplication.getInstance().getUser_2().getToken();
        String key = HMACTest.stringToSign(string);
        String proxyString = "hmac username=\"YOUR_HMAC_USERNAME\", algorithm=\"hmac-sha1\", headers=\"date content-md5 authorization\", signature=\"" + key + "\"";
        // Not multipart: attach_img and remark go out as empty strings, and op_type "0" marks the
        // rejection.
        RequestParams params = new RequestParams(url);
        params.addHeader("Authorization", "Bearer " + SHApplication.getInstance().getUser_2().getToken());
        params.addHeader("Proxy-Authorization", proxyString);
        params.addHeader("Content-MD5", content);
        params.addHeader("Date", gmtStr);
        params.addBodyParameter("user_type", SHApplication.getInstance().getUser_2().getUser_type());
        params.addBodyParameter("customer_id", customerId);
        params.addBodyParameter("branch_code", branchCode);
        params.addBodyParameter("time", time);
        params.addBodyParameter("disagree_reason", disagreeReason);
        params.addBodyParameter("remark", "");
        params.addBodyParameter("op_type", "0");
        params.addBodyParameter("attach_img", "");
        x.http().post(params, new Callback.CommonCallback<String>() {
            @Override
            public void onSuccess(String result) {

                LogU.e("ZiJinKuanXiangActivity", result);
                // Parsed with Gson through a TypeToken into BaseBean<Object>; only the status code
                // and message are read.
                BaseBean<Object> baseBean = (BaseBean<Object>) JSONUtil.fromJson(result, new TypeToken<BaseBean<Object>>() {
                }.getType());
                if (baseBean.getStatus().getCode().equals("200")) {
                    ToastUtils.show(ZiJinKuanXiangActivity.this, baseBean.getStatus().getMessage());
                    startActivity(new Intent(ZiJinKuanXiangActivity.this, IndexActivity.class));
                    finish();
                } else {
                    ToastUtils.show(ZiJinKuanXiangActivity.this, baseBean.getStatus().getMessage());
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                // The progress dialog is left open here; onFinished closes it.
                ex.printStackTrace();
                ToastUtils.show(ZiJinKuanXiangActivity.this, "提交失败，请检查网络后重试");
            }

            @Override
            public void onCancelled(Callback.CancelledException cex) {

                dismissDialog();
            }

            @Override
            public void onFinished() {
                // xUtils calls onFinished after success, error or cancel, so this closes the
                // progress dialog in every case.
                dismissDialog();
            }
        });
    }
}
