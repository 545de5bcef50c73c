/*
 * Trims trailing zeros after a decimal point from a numeric string for display.
 */
package com.ixbero.shihua.utils;

/**
 * 数字显示工具类
 */
public class FloatUtil {

    /**
     * 去掉小数末尾多余的0和小数点：如 "30.50" 为 "30.5"，"30.0" 为 "30"；没有小数点的原样返回
     */
    public static String subZeroAndDot(String s) {
        // The check needs a dot after position 0, so ".50", "100" and null come back unchanged.
        // Without this check the zeros of "100" would be stripped.
        if (s != null && s.indexOf(".") > 0) {
            // The reluctant 0+? is still anchored at the end, so it removes every trailing zero:
            // "2.000" becomes "2." and then "2".
            s = s.replaceAll("0+?$", "");//去掉多余的0
            s = s.replaceAll("[.]$", "");//如最后一位是.则去掉
        }
        return s;
    }
}
