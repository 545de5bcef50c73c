/*
 * Wraps one private SharedPreferences file with typed put and get helpers. Every call looks the
 * file up again by name, and each put writes through commit.
 */
package com.ixbero.shihua.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 本地保存的键值（登录用户、推送 id 等），都在一个 SharedPreferences 文件里
 */
public class PreferencesUtils {

    public static final String PREFERENCE_NAME = "shihua";

    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(PREFERENCE_NAME, Context.MODE_PRIVATE);
    }

    public static boolean putString(Context context, String key, String value) {
        // commit writes synchronously and returns whether the write succeeded. A caller on the
        // main thread therefore waits for the disk.
        return get(context).edit().putString(key, value).commit();
    }

    /**
     * 没存过时为 null
     */
    public static String getString(Context context, String key) {
        return get(context).getString(key, null);
    }

    /**
     * 没存过时为 ""，不会是 null
     */
    public static String getStringForNotError(Context context, String key) {
        return get(context).getString(key, "");
    }

    public static boolean putBoolean(Context context, String key, boolean value) {
        return get(context).edit().putBoolean(key, value).commit();
    }

    /**
     * 没存过时为 false
     */
    public static boolean getBoolean(Context context, String key) {
        return get(context).getBoolean(key, false);
    }
}
