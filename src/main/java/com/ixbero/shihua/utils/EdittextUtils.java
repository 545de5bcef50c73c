/*
 * Caps the number of decimal places an EditText accepts by installing an InputFilter that checks
 * the whole text an edit would produce. to2, to3 and to4 differ only in the limit they pass to
 * limitDecimals.
 */
package com.ixbero.shihua.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.widget.EditText;

/**
 * 限制输入框里小数的位数
 */
public class EdittextUtils {

    /**
     * 金额：最多两位小数
     */
    public static void to2(EditText editText) {
        limitDecimals(editText, 2);
    }

    /**
     * 数量（吨）：最多三位小数
     */
    public static void to3(EditText editText) {
        limitDecimals(editText, 3);
    }

    /**
     * 最多四位小数
     */
    public static void to4(EditText editText) {
        limitDecimals(editText, 4);
    }

    /**
     * setFilters replaces the view's whole filter array, so any filter set earlier, such as a
     * length limit, no longer applies after this call.
     */
    private static void limitDecimals(EditText editText, final int digits) {
        editText.setFilters(new InputFilter[]{new InputFilter() {
            @Override
            public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
                // Rebuilds the text as it would read after the edit: the part before the replaced
                // range, then the new characters, then the rest.
                String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                        + dest.subSequence(dend, dest.length());
                // Returning "" refuses the edit and returning null accepts it unchanged. Deletions
                // are checked too, so removing the digits before a dot, which would leave ".5", is
                // refused.
                if (result.startsWith(".")) {
                    return "";//不能以小数点开头
                }
                int dot = result.indexOf('.');
                // Example with digits 2: typing "5" after "12.34" gives "12.345", which has three
                // decimals, so the edit is refused. A second dot anywhere is refused as well.
                if (dot >= 0 && (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > digits)) {
                    return "";//只能有一个小数点，小数位数不能超过 digits
                }
                return null;
            }
        }});
    }
}
