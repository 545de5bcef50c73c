/*
 * Validates phone numbers, licence plates and ID card numbers with regular expressions, and every
 * check returns false for null or empty input. isIdCard also checks the birth date against the
 * calendar through the strict isDate parser. For 18-digit numbers it also checks a weighted check
 * digit.
 */
package com.ixbero.shihua.utils;

import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;

/**
 * 输入校验：手机号、固定电话、车牌号、身份证号
 */
public class Validation {

    /**
     * 手机号：1 开头，第二位 3-9，共 11 位数字
     */
    public static boolean isMobile(String str) {
        return !TextUtils.isEmpty(str) && str.matches("^1[3-9]\\d{9}$");
    }

    /**
     * 电话号码：手机号，或固定电话（可带 3-4 位以 0 开头的区号，区号后可有 "-"，号码 7-8 位，首位不为 0）
     */
    public static boolean isPhone(String str) {
        // && binds tighter than ||, so this reads as: mobile, or else non-empty and landline. A
        // landline passes with an area code and dash, with an area code and no dash, or with no
        // area code at all.
        return isMobile(str) || !TextUtils.isEmpty(str) && str.matches("^(0\\d{2,3}-?)?[1-9]\\d{6,7}$");
    }

    /**
     * 车牌号：省份简称 + 发牌机关字母 + 5 位（新能源 6 位）字母或数字，字母不含 I、O；
     * 末位也可为 挂/学/警/港/澳
     */
    public static boolean isChePaiHao(String str) {
        // The plate is seven or eight characters in all: province, authority letter, four or five
        // middle characters and a final one.
        return !TextUtils.isEmpty(str) && str.matches("^[京津沪渝冀豫云辽黑湘皖鲁新苏浙赣鄂桂甘晋蒙陕吉闽贵粤青藏川宁琼]"
                + "[A-HJ-NP-Z][A-HJ-NP-Z0-9]{4,5}[A-HJ-NP-Z0-9挂学警港澳]$");
    }

    /**
     * 身份证号：18 位（前 17 位数字，出生日期有效，末位校验码按 GB 11643 计算，可为 X）或 15 位老号码
     */
    public static boolean isIdCard(String str) {
        if (TextUtils.isEmpty(str)) {
            return false;
        }
        if (str.matches("^\\d{15}$")) {
            // A 15-digit number holds a two-digit year at positions 6 and 7, so "19" is prefixed
            // before the date check.
            return isDate("19" + str.substring(6, 12));
        }
        if (!str.matches("^\\d{17}[0-9Xx]$") || !isDate(str.substring(6, 14))) {
            return false;
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String codes = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            // Each of the first 17 digits is multiplied by its weight and the products are summed.
            // sum % 11 picks the expected last character from codes; a remainder of 2, for
            // example, expects 'X'. A lowercase x is accepted because the comparison is done in
            // upper case.
            sum += (str.charAt(i) - '0') * weights[i];
        }
        return codes.charAt(sum % 11) == Character.toUpperCase(str.charAt(17));
    }

    private static boolean isDate(String yyyyMMdd) {
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing makes impossible dates, such as a 13th month or day 32, fail instead
        // of rolling over.
        format.setLenient(false);
        try {
            return format.parse(yyyyMMdd) != null;
        } catch (ParseException e) {
            return false;
        }
    }
}
