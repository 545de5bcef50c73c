/*
 * Formats and shifts dates with a new SimpleDateFormat and Calendar on each call, in the device's
 * time zone. The exception is the header date, which is fixed to GMT and US English. Input that
 * cannot be parsed, null included, falls back to the current date or month instead of throwing.
 */
package com.ixbero.shihua.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/**
 * 日期计算工具类
 */
public class CalendarUtils {

    /**
     * 当前时间的格林尼治（GMT）写法，HTTP 的 Date 头和 HMAC 签名用，如 "Tue, 05 Mar 2019 08:00:00 GMT"
     */
    public static String getGLDate() {
        SimpleDateFormat format = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        // The US locale keeps day and month names in English whatever the device language is,
        // which the HTTP date format needs.
        format.setTimeZone(TimeZone.getTimeZone("GMT"));
        return format.format(new Date());
    }

    /**
     * 日期 "yyyy-MM-dd"（月、日可不补零）前后推 day 天（负数往前），结果为 "yyyy-MM-dd"；
     * 日期格式不对时以今天为准
     */
    public static String getBeforeDateForDay(String date, int day) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Calendar calendar = Calendar.getInstance();
        try {
            // Parsing is lenient and reads only the leading date. Trailing text is ignored, and
            // out-of-range values roll over, so month 13 becomes January of the next year.
            calendar.setTime(format.parse(date));
        } catch (Exception e) {
            // 用今天
        }
        // Adding days carries across months and years: the last day of a month plus 1 gives the
        // first day of the next.
        calendar.add(Calendar.DAY_OF_MONTH, day);
        return format.format(calendar.getTime());
    }

    /**
     * 本月前后推 month 个月（负数往前），结果为 "yyyy-MM"
     */
    public static String getBeforeDateForMonth(int month) {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, month);
        return new SimpleDateFormat("yyyy-MM").format(calendar.getTime());
    }

    /**
     * 月份 "yyyy-MM"（如服务器给的月份）前后推 month 个月，结果为 "yyyy-MM"；格式不对时以本月为准
     */
    public static String getBeforeDateForMonth1(int month, String date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(format.parse(date));
        } catch (Exception e) {
            // 用本月
        }
        calendar.set(Calendar.DAY_OF_MONTH, 1);
        calendar.add(Calendar.MONTH, month);
        return format.format(calendar.getTime());
    }
}
