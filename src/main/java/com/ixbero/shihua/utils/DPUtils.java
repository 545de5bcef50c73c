/*
 * Converts dp and sp to whole pixels using the application's display metrics; sp uses
 * scaledDensity.
 */
package com.ixbero.shihua.utils;

import com.ixbero.shihua.application.SHApplication;

/**
 * dp工具类
 */
public class DPUtils {

    /**
     * dp转px
     */
    public static int dpToPx(int dp) {
        float density = SHApplication.getInstance().getResources().getDisplayMetrics().density;
        // Rounds half away from zero: 10dp at density 2.75 gives 28, and -3dp at density 1.5 gives
        // -5.
        return (int) (dp * density + (dp >= 0 ? 1 : -1) * 0.5f);
    }

    /**
     * sp转px
     */
    public static int spToPx(int sp) {
        float density = SHApplication.getInstance().getResources().getDisplayMetrics().scaledDensity;
        return (int) (sp * density + (sp >= 0 ? 1 : -1) * 0.5f);
    }

}
