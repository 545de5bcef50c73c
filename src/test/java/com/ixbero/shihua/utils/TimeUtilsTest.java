/*
 * Checks how TimeUtils.dateToTime turns the date texts built by the screens into epoch
 * milliseconds, matched against SimpleDateFormat in the default time zone. It must return 0 for
 * text it cannot read and for countdowns to past times.
 */
package com.ixbero.shihua.utils;

import static org.junit.Assert.assertEquals;

import java.text.SimpleDateFormat;

import org.junit.Test;

public class TimeUtilsTest {

    private static long millis(String pattern, String text) throws Exception {
        return new SimpleDateFormat(pattern).parse(text).getTime();
    }

    @Test
    public void dateToTimeReadsTheFormsTheScreensBuild() throws Exception {
        // date picker text is not zero padded; slots are "HH:00"
        assertEquals(millis("yyyy-MM-dd HH:mm", "2019-03-05 09:00"), TimeUtils.dateToTime("2019-3-5 09:00"));
        // server times carry seconds, which must not be dropped
        assertEquals(millis("yyyy-MM-dd HH:mm:ss", "2019-03-05 09:00:59"), TimeUtils.dateToTime("2019-03-05 09:00:59"));
        assertEquals(millis("yyyy-MM-dd", "2019-03-05"), TimeUtils.dateToTime("2019-03-05"));
    }

    @Test
    public void dateToTimeGivesZeroForWhatItCannotRead() {
        assertEquals(0, TimeUtils.dateToTime(""));
        assertEquals(0, TimeUtils.dateToTime(null));
        // Month 13 and trailing text both give 0, so the parse is strict: it neither rolls over
        // into the next year nor stops at the last part it understood.
        assertEquals(0, TimeUtils.dateToTime("2019-13-05 09:00"));
        assertEquals(0, TimeUtils.dateToTime("2019-03-05 09:00x"));
    }

    @Test
    public void countdownToAPastTimeIsZero() {
        assertEquals(0, TimeUtils.dateToTimec2("2000-01-01 00:00:00"));
    }
}
