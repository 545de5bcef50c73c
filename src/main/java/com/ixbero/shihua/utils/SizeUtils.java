/*
 * Converts dp to pixels by passing the value to DensityUtil.dip2px unchanged.
 */
package com.ixbero.shihua.utils;

import android.content.Context;

/**
 * 尺寸换算
 */
public class SizeUtils {

    /**
     * dp 转 px，四舍五入
     */
    public static int dip2px(Context context, float dp) {
        return DensityUtil.dip2px(context, dp);
    }
}
