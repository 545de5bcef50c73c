/*
 * Checks that TimerUtils.format splits milliseconds into padded days, hours, minutes and seconds,
 * dropping leftover milliseconds and showing negative times as zero.
 */
package com.ixbero.shihua.utils.time.utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class TimerUtilsTest {

    @Test
    public void remainingTimeIsSplitIntoDaysHoursMinutesSeconds() {
        long millis = ((2 * 24 + 3) * 3600 + 4 * 60 + 5) * 1000L + 999;
        assertEquals("02天03时04分05秒", TimerUtils.format(millis, "dd天HH时mm分ss秒"));
        assertEquals("00天00时00分00秒", TimerUtils.format(-1000, "dd天HH时mm分ss秒"));
    }
}
