/*
 * Keeps user-related values in preferences, one fixed key string per value. The two user beans are
 * written as JSON under their own keys and parsed back on read. Push ids, the image URL and the
 * unread flag are stored as plain strings or booleans. Each getter must use exactly the same key
 * as its putter, or it reads nothing.
 */
package com.ixbero.shihua.utils;

import android.content.Context;
import android.text.TextUtils;

import com.ixbero.shihua.bean.TokenData;

/**
 * 保存缓存在本地的数据
 */
public class UserLocalData {

    /**
     * Replaces any earlier user in full. A later getUser parses this JSON back into a new bean.
     */
    public static void putUser(Context context, TokenData.DataBean u) {
        PreferencesUtils.putString(context, "user_json", JSONUtil.toJSON(u));
    }

    /**
     * Despite the method name, this stores a whole user bean as JSON, under its own key separate
     * from "user_json".
     */
    public static void putIsShowView(Context context, TokenData.DataBean u){
        PreferencesUtils.putString(context,"is_show_linkManPage",JSONUtil.toJSON(u));
    }

    public static void putImgUrl(Context context,String rul){
        PreferencesUtils.putString(context,"imgurl",rul);
    }

    public static void putUnread(Context context,boolean isUnread){
        PreferencesUtils.putBoolean(context,"unread",isUnread);
    }

    public static void putJpushId(Context context,String jpushId){
        PreferencesUtils.putString(context,"jpushid",jpushId);
    }

    public static void putTinker(Context context,String code){
        PreferencesUtils.putString(context,"tinker",code);
    }

    /**
     * The push-id getters and this one read through getStringForNotError, while getUser, getImgUrl
     * and getIsShowView use getString. Keep each value on the same reader when changing it.
     */
    public static String getTinker(Context context){
        return PreferencesUtils.getStringForNotError(context, "tinker");
    }

    public static void putXinGeId(Context context,String code){
        PreferencesUtils.putString(context,"xingeid",code);
    }

    public static void putTSP(Context context,String code){
        PreferencesUtils.putString(context,"tsp",code);
    }

    public static String getJpushId(Context context){
        return PreferencesUtils.getStringForNotError(context,"jpushid");
    }

    public static String getXinGeId(Context context){
        return PreferencesUtils.getStringForNotError(context,"xingeid");
    }

    public static String getTSP(Context context){
        return PreferencesUtils.getStringForNotError(context,"tsp");
    }

    public static void putHuaweiId(Context context,String code){
        PreferencesUtils.putString(context,"huaweiid",code);
    }

    public static String getHuaweiId(Context context){
        return PreferencesUtils.getStringForNotError(context,"huaweiid");
    }

    public static boolean getUnread(Context context){
        return PreferencesUtils.getBoolean(context,"unread");
    }

    public static TokenData.DataBean getUser(Context context) {
        String userJson = PreferencesUtils.getString(context, "user_json");
        // An empty or missing value means no user, so the caller gets null and must check for it
        // before use.
        if (TextUtils.isEmpty(userJson)) {
            return null;
        } else {
            return JSONUtil.fromJson(userJson, TokenData.DataBean.class);
        }
    }

    public static String getImgUrl(Context context){
        return PreferencesUtils.getString(context,"imgurl");
    }

    /**
     * This writes an empty string rather than removing the key. getUser treats that as empty and
     * returns null.
     */
    public static void clearUser(Context context) {
        PreferencesUtils.putString(context, "user_json", "");
    }

    public static void clearIsShowView(Context context){
        PreferencesUtils.putString(context,"is_show_linkManPage","");
    }

    /**
     * Resetting to false rather than removing gives getUnread a definite value after a clear.
     */
    public static void clearUnread(Context context){
        PreferencesUtils.putBoolean(context,"unread",false);
    }

    /**
     * This mirrors getUser but reads the "is_show_linkManPage" key, returning null when that value
     * was cleared or never stored.
     */
    public static TokenData.DataBean  getIsShowView(Context context){
        String userJson = PreferencesUtils.getString(context, "is_show_linkManPage");
        if (TextUtils.isEmpty(userJson)) {
            return null;
        } else {
            return JSONUtil.fromJson(userJson, TokenData.DataBean.class);
        }
    }
}
