/*
 * Checks that FloatUtil.subZeroAndDot trims trailing fraction zeros and any dot left bare, keeps
 * the zeros of whole numbers and inner zeros, and passes null through.
 */
package com.ixbero.shihua.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import org.junit.Test;

public class FloatUtilTest {

    @Test
    public void dropsOnlyTheZerosAfterTheDecimalPoint() {
        assertEquals("30.5", FloatUtil.subZeroAndDot("30.50"));
        assertEquals("30", FloatUtil.subZeroAndDot("30.0"));
        assertEquals("0", FloatUtil.subZeroAndDot("0.000"));
        // zeros of a whole number are its value
        assertEquals("300", FloatUtil.subZeroAndDot("300"));
        assertEquals("100.05", FloatUtil.subZeroAndDot("100.05"));
        assertNull(FloatUtil.subZeroAndDot(null));
    }
}
