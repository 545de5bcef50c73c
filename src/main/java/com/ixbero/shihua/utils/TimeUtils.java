/*
 * Formats the current date and time as strings and turns date strings into Date objects or epoch
 * milliseconds, all in the device's default time zone. Each call creates its own SimpleDateFormat,
 * since that class is not thread-safe to share. dateToTime also backs dateToTimec2, which turns a
 * target time into the milliseconds left before it.
 */
package com.ixbero.shihua.utils;

import android.text.TextUtils;

import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * 时间工具类
 */
public class TimeUtils {

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"
     */
    public static String getCurrentTime() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    /**
     * 当前日期 "yyyy-MM-dd"
     */
    public static String getCurrentDate() {
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date());
    }

    /**
     * 当前时间 "yyyy-MM-dd HH:mm:ss"（签到时间）
     */
    public static String getCurrentDate2() {
        return getCurrentTime();
    }

    /**
     * 当前月份 "yyyy-MM"
     */
    public static String getCurrentDate3() {
        return new SimpleDateFormat("yyyy-MM").format(new Date());
    }

    /**
     * 当前时刻 "HH:mm"
     */
    public static String getCurrentOnlyTime() {
        return new SimpleDateFormat("HH:mm").format(new Date());
    }

    public static int getYear() {
        return Calendar.getInstance().get(Calendar.YEAR);
    }

    /**
     * 当前月份，与 Calendar.MONTH 一样从 0 开始
     */
    public static int getMonth() {
        // Example: in March this returns 2, so add 1 before showing the month to a user.
        return Calendar.getInstance().get(Calendar.MONTH);
    }

    /**
     * 当月的第几天，从 1 开始
     */
    public static int getMonthDay() {
        return Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
    }

    /**
     * "yyyy-MM-dd"（月、日可不补零）转为 Date，格式不对时为 null
     */
    public static Date dateToDateFormat(String date) {
        try {
            // This parser is lenient and stops at the end of the pattern. A day 30 in February
            // rolls over into March, and any text after the date is ignored.
            return new SimpleDateFormat("yyyy-MM-dd").parse(date);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 日期时间字符串转为毫秒：接受 "yyyy-MM-dd HH:mm:ss"、"yyyy-MM-dd HH:mm" 和 "yyyy-MM-dd"，
     * 月、日、时可不补零（如 "2019-3-5 9:00"）；为空或格式不对时为 0
     */
    public static long dateToTime(String date) {
        if (TextUtils.isEmpty(date)) {
            return 0;
        }
        String s = date.trim();
        // The pattern is chosen by the string's shape. No space means a date only, one colon means
        // hours and minutes, and two colons add seconds. For example, "9:00" after the date has
        // one colon and selects "yyyy-MM-dd HH:mm".
        String pattern = s.indexOf(' ') < 0 ? "yyyy-MM-dd"
                : s.indexOf(':') == s.lastIndexOf(':') ? "yyyy-MM-dd HH:mm" : "yyyy-MM-dd HH:mm:ss";
        SimpleDateFormat format = new SimpleDateFormat(pattern);
        // Strict parsing rejects out-of-range fields, such as month 13, instead of rolling them
        // over.
        format.setLenient(false);
        ParsePosition position = new ParsePosition(0);
        Date d = format.parse(s, position);
        // The parse position must reach the end of the string, so text trailing a valid date-only
        // value gives 0 rather than the date.
        return d == null || position.getIndex() != s.length() ? 0 : d.getTime();
    }

    /**
     * 距某个时间还有多少毫秒（倒计时用），已过去的为 0
     */
    public static long dateToTimec2(String date) {
        // Example: a time 5000 ms ahead gives 5000. A past time, or a string that fails to parse
        // and so yields 0, gives 0.
        long left = dateToTime(date) - System.currentTimeMillis();
        return left > 0 ? left : 0;
    }
}
