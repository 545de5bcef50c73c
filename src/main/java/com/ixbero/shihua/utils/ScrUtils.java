package com.ixbero.shihua.utils;

import android.content.Context;

/**
 * 屏幕单位换算
 */
public class ScrUtils {

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }
}
