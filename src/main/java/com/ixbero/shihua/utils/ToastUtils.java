/*
 * Shows toasts through the application context and skips a null context.
 */
package com.ixbero.shihua.utils;

import android.content.Context;
import android.widget.Toast;

/**
 * Toast工具类
 */
public class ToastUtils {

    /**
     * 短时间显示一条提示；context 为空时不显示
     */
    public static void show(Context context, CharSequence text) {
        show(context, text, Toast.LENGTH_SHORT);
    }

    /**
     * @param duration Toast.LENGTH_SHORT 或 Toast.LENGTH_LONG
     */
    public static void show(Context context, CharSequence text, int duration) {
        if (context == null) {
            return;
        }
        // Using the application context keeps the toast from holding on to an Activity that may
        // close while it shows.
        Toast.makeText(context.getApplicationContext(), text, duration).show();
    }
}
