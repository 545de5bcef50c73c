/*
 * Opens the phone dialer with a number filled in, or shows a toast when the number is empty.
 */
package com.ixbero.shihua.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

/**
 * 拨打电话
 */
public class PhoneUtils {

    /**
     * 打开拨号界面并填入号码；号码为空时提示
     */
    public static void startPhone(Context context, String phone) {
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(context, "电话号码为空");
            return;
        }
        // ACTION_DIAL only fills in the dialer and the user still places the call.
        // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context start it.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
