/*
 * Checks CalendarUtils date arithmetic: day and month offsets must roll over month and year ends
 * and give zero-padded results, and the signing date must be an HTTP date in GMT.
 */
package com.ixbero.shihua.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class CalendarUtilsTest {

    @Test
    public void dayOffsetsCrossMonthAndYearEnds() {
        // Input without zero padding is still read, and because 2019 has no February 29, one day
        // back from March 1 is the 28th.
        assertEquals("2019-02-28", CalendarUtils.getBeforeDateForDay("2019-3-1", -1));
        assertEquals("2020-02-24", CalendarUtils.getBeforeDateForDay("2020-03-01", -6));
        assertEquals("2018-12-03", CalendarUtils.getBeforeDateForDay("2019-01-01", -29));
    }

    @Test
    public void monthOffsetsFromTheServerMonthCrossYearEnds() {
        assertEquals("2018-12", CalendarUtils.getBeforeDateForMonth1(-1, "2019-01"));
        assertEquals("2020-01", CalendarUtils.getBeforeDateForMonth1(1, "2019-12"));
        assertEquals("2019-03", CalendarUtils.getBeforeDateForMonth1(0, "2019-03"));
    }

    @Test
    public void signingDateIsAnHttpDateInGmt() {
        assertTrue(CalendarUtils.getGLDate().matches("[A-Z][a-z]{2}, \\d{2} [A-Z][a-z]{2} \\d{4} \\d{2}:\\d{2}:\\d{2} GMT"));
    }
}
