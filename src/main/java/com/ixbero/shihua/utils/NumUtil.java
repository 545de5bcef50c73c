/*
 * Formats a numeric string, including exponent form, to exactly two decimals, e.g. "1.5E3" becomes
 * "1500.00"; empty, null or unparseable input is returned unchanged.
 */
package com.ixbero.shihua.utils;

import android.text.TextUtils;

import java.math.BigDecimal;
import java.text.DecimalFormat;

public class NumUtil {
    public static String etostr(String num) {

        if (TextUtils.isEmpty(num)) {
            return num;
        }
        try {
            BigDecimal decimal = new BigDecimal(num);
            num = new DecimalFormat("0.00")
                    .format(decimal);
        } catch (Exception e) {
        }

        return num;
    }

}
