/*
 * Thin wrappers over android.util.Log at four levels; each call logs only while the public static
 * isShow flag is true, which any code can set to silence all four.
 */
package com.ixbero.shihua.utils;

import android.util.Log;

public class LogU {
    public static boolean isShow = true;

    public static void d(String tag,String info) {
        if (isShow) {
            Log.d(tag,info);
        }
    }
    public static void i(String tag,String info) {
        if (isShow) {
            Log.i(tag,info);
        }
    }
    public static void w(String tag,String info) {
        if (isShow) {
            Log.w(tag,info);
        }
    }
    public static void e(String tag,String info) {
        if (isShow) {
            Log.e(tag,info);
        }
    }
}
