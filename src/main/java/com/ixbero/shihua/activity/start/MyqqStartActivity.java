/*
 * Decides where a fresh launch goes. On the first start in a task it checks a stored consent flag.
 * Without consent, it shows an agreement dialog whose confirm button saves the flag. With consent,
 * or once consent is given, go() opens either the main screen or a pager screen, depending on
 * whether the stored last version matches the running app version. The go() route finishes this
 * activity, and so does the dialog's cancel button, without opening anything else.
 */
package com.ixbero.shihua.activity.start;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.ixbero.shihua.R;
import com.ixbero.shihua.activity.helper.MainActivity;
import com.ixbero.shihua.activity.pcenter.gouyou.YinSiXieYiActivity;
import com.ixbero.shihua.application.SHApplication;
import com.ixbero.shihua.utils.SP;
import com.ixbero.shihua.utils.ScreenUtils;

public class MyqqStartActivity extends Activity {
    /**
     * Loaded from SP in onCreate; only the dialog's confirm button writes it, always as true.
     */
    private boolean isAgreeXieYi;//是否同意协议

    private String flag = "0";

    /**
     * Applies a freshly defaulted Configuration, which includes a font scale of 1, to the
     * Resources on every call.
     */
    @Override
    public Resources getResources() {//还原字体大小不受系统大小影响
        Resources res = super.getResources();
        Configuration config = new Configuration();
        config.setToDefaults();
        res.updateConfiguration(config, res.getDisplayMetrics());
        return res;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // For example, a second launch while the app already has a task open is finished at once
        // instead of restarting the consent and routing flow.
        if (!isTaskRoot()) {//不执行重复启动
            finish();
            return;
        }

        setContentView(R.layout.start_activity);

        isAgreeXieYi = SP.readBoolean("isAgreeXieYi");

        if (isAgreeXieYi) {
            go();
        } else {
            startXieYiDialog();
        }
    }

    private void startXieYiDialog() {//协议
        AlertDialog dialog = new AlertDialog.Builder(this).create();
        // The dialog is shown first, and its window content is then replaced with the custom
        // agreement layout.
        dialog.show();
        // Because it is non-cancelable, back presses and outside taps do not dismiss it; only
        // confirm, cancel or the agreement link respond.
        dialog.setCancelable(false);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        if (window != null) {
            window.setContentView(R.layout.dialog_xieyi);
            TextView content = (TextView) window.findViewById(R.id.content);
            // Caps the text at two thirds of the screen height using integer math; for example,
            // 1280 px gives 2560 / 3 = 853 px.
            content.setMaxHeight(ScreenUtils.getScreenHeight(this) * 2 / 3);
            // LinkMovementMethod makes links in the HTML text clickable and lets the capped text
            // scroll.
            content.setMovementMethod(LinkMovementMethod.getInstance());
            content.setText(Html.fromHtml("&emsp 欢迎使用畅行客户端软件，畅行客户端使用完全免费，在使用过程中会联网，可能会产生流量费，流量费用请咨询当地运营商。<br />" +
                    "&emsp 为了向您提供全方位的服务，需要<br />" +
                    "&emsp 1，使用位置权限、存储权限、调用相机、麦克风、拨打电话<br />" +
                    "&emsp 2，为了方便程序的版本检测我们需要获取您的应用列表信息<br />" +
                    "&emsp 3，为了您的账号安全我们会收集您的登录设备相关的信息：硬件型号、收取用户应用安装列表、设备ID、MAC地址、IMEI、IMSI、手机品牌、系统版本，该信息的收集用于保障您的账号安全、防盗号、信息安全的功能，我们不会作其他用途使用。"));

            View sureText = window.findViewById(R.id.sure);
            View cancelText = window.findViewById(R.id.cancel);
            window.setGravity(Gravity.CENTER);
            sureText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saving the flag before go() means later launches skip the dialog.
                    SP.write("isAgreeXieYi", true);
                    go();
                }
            });

            window.findViewById(R.id.xieyi).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the agreement page on top; the dialog stays in place behind it and is
                    // still shown on return.
                    startActivity(new Intent(MyqqStartActivity.this, YinSiXieYiActivity.class));
                }
            });

            cancelText.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }
    }

    /**
     * Uses string equality between SP "lastVersion" and the running version. If they match,
     * MainActivity opens. Any mismatch, such as a stored "1.0" against a running "1.1", opens
     * PagerActivity instead.
     */
    void go() {
        if (SP.readString("lastVersion").equals(SHApplication.getInstance().getVersion())) {
            Intent intent = new Intent(this, MainActivity.class);
            overridePendingTransition(0, 0);
            startActivity(intent);
        } else {
            Intent intent = new Intent(this, PagerActivity.class);
            overridePendingTransition(0, 0);
            startActivity(intent);
        }
        // Finishing removes this screen from the back stack, so pressing back from the next screen
        // does not return here.
        finish();
    }
}
