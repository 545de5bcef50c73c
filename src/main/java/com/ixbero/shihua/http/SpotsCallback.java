/*
 * Base HTTP callback that wraps requests in a modal loading dialog and shared user feedback. The
 * dialog opens in onBeforeRequest and closes on response, failure, error or JSON error. Network
 * failures and server errors appear as toasts, and a JSON status code of 456 shows the server's
 * message. A token error, or a JSON error with code 401, clears the stored user, broadcasts a
 * login event and opens the login screen; this is throttled to once every three seconds across all
 * instances.
 */
package com.ixbero.shihua.http;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.LoginActivity;
import com.ixbero.shihua.activity.index.IndexActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.bean.MessageEvent;
import com.ixbero.shihua.utils.EventBusUtil;
import com.ixbero.shihua.utils.LogU;
import com.ixbero.shihua.utils.ToastUtils;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Request;
import okhttp3.Response;

import org.json.JSONObject;

public abstract class SpotsCallback<T> extends BaseCallback<T> {
    private Dialog loadingDialog;
    private Context context;
    private static final String TAG = "SpotsCallback";

    /**
     * When false, showDialog does nothing and dismissDialog never dismisses.
     */
    private boolean isShow = true;//是否显示dialog


    public SpotsCallback(Context context) {
        this.context = context;
    }

    public SpotsCallback(Context context, boolean isShow) {
        this.context = context;
        this.isShow = isShow;
    }

    @Override
    public void onBeforeRequest(Request request) {
        //请求前弹出加载窗
        showDialog();
    }

    @Override
    public void onFailure(Call request, Exception e) {
        // Wrapped so a failure in the toast or dialog cleanup is only printed and does not escape
        // the network callback.
        try {
            ToastUtils.show(context, "网络异常，请检查网络");
            e.printStackTrace();
            dismissDialog();
        } catch (Exception ex) {
            ex.printStackTrace();
        }


    }

    @Override
    public void onResponse(Response response) {
        //请求返回后，隐藏加载dialog
        dismissDialog();

    }

    @Override
    public void onSuccess(String s, T t) throws IOException {
        try {
            JSONObject jsonObject = new JSONObject(s);
            // Expects a body shaped like {status:{code, message}}; a missing field throws and is
            // only printed.
            String code = jsonObject.getJSONObject("status").getString("code").trim();
            String msg = jsonObject.getJSONObject("status").getString("message");
            if (code.equals("456") && !TextUtils.isEmpty(msg)) {
                ToastUtils.show(context, msg);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String msg, int code) {
        try {
            dismissDialog();
            Toast.makeText(context, msg, Toast.LENGTH_LONG).show();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onJsonError(Response response, int code, Exception e) {
        dismissDialog();
        e.printStackTrace();
        LogU.e(TAG, "json解析失败");

        // Only a 401 status is treated as an expired session; other parse failures just log.
        if (code == 401) {
            onTokenError(null, code);
        }

    }

    /**
     * Static so the three-second throttle is shared by every callback instance; it is stamped only
     * when a redirect to login actually happens.
     */
    private static long currentTime;

    @Override
    public void onTokenError(String msg, int code) {
        dismissDialog();

        // 3秒内只处理一次
        if ((System.currentTimeMillis() - currentTime) <= 3000) {
            return;
        }
        // The logout event is only broadcast when a user was actually stored.
        if (SHApplication.getInstance().getUser_2() != null) {
            SHApplication.getInstance().clearUser();
            EventBusUtil.postLogin(new MessageEvent("login_or_out"));

        }
        ToastUtils.show(context, TextUtils.isEmpty(msg) ? "您的身份已经过期" : msg);


        Intent intent = new Intent(context, LoginActivity.class);
        currentTime = System.currentTimeMillis();
        intent.putExtra("shenfenguoqi", true);
        // Starting an activity from a non-Activity context requires a new task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    protected void showDialog() {
        if (!isShow) {
            return;
        }
        // IndexActivity never gets the dialog, and a null context is skipped.
        if (context != null && !(context instanceof IndexActivity) ) {
            View loadingView = View.inflate(context, R.layout.loading_dialog, null);
            ImageView loadImg = (ImageView) loadingView.findViewById(R.id.loading_dialog_img);
            loadImg.setBackgroundResource(R.drawable.loading);
            AnimationDrawable animationDrawable = (AnimationDrawable) loadImg.getBackground();
            animationDrawable.start();
            loadingDialog = new Dialog(context, R.style.loading_dialog);
            loadingDialog.setCancelable(true);
            loadingDialog.setContentView(loadingView, new LinearLayout.LayoutParams
                    (LinearLayout.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.MATCH_PARENT));
            loadingDialog.show();
        }
    }

    protected void dismissDialog() {
        try {

            // The cast throws for non-Activity contexts; the catch swallows it, so the dialog is
            // then left as it is.
            if (loadingDialog != null && !((Activity) context).isFinishing()) {
                if (loadingDialog.isShowing() && isShow) {
                    loadingDialog.dismiss();
                }
            }
        } catch (Exception e) {
            // context 不是 Activity 时忽略
        }

    }
}
