/*
 * Checks the Validation patterns. Mobiles are 11 digits with an allowed second digit, and phones
 * accept those or landlines with or without an area code. ID cards need a real birth date and a
 * matching check digit, and plates need a province sign, a letter and five or six more signs.
 */
package com.ixbero.shihua.utils;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class ValidationTest {

    @Test
    public void mobileNumbers() {
        assertTrue(Validation.isMobile("13812345678"));
        assertTrue(Validation.isMobile("19912345678"));
        assertFalse(Validation.isMobile("12812345678"));
        assertFalse(Validation.isMobile("1381234567"));
        assertFalse(Validation.isMobile("138123456789"));
        assertFalse(Validation.isMobile(""));
    }

    @Test
    public void phoneNumbersAreMobilesOrLandlines() {
        assertTrue(Validation.isPhone("010-12345678"));
        assertTrue(Validation.isPhone("075512345678"));
        assertTrue(Validation.isPhone("0755-1234567"));
        assertTrue(Validation.isPhone("12345678"));
        assertTrue(Validation.isPhone("13812345678"));
        assertFalse(Validation.isPhone("12812345678"));
        assertFalse(Validation.isPhone("010-123"));
        assertFalse(Validation.isPhone(null));
    }

    @Test
    public void idCardsNeedAValidBirthDateAndCheckDigit() {
        // The final X is the check digit, and it matches in either case.
        assertTrue(Validation.isIdCard("11010519491231002X"));
        assertTrue(Validation.isIdCard("11010519491231002x"));
        assertTrue(Validation.isIdCard("440300199001011238"));
        // These are the same 17 digits as above with 1 as the check digit, so only the checksum
        // fails.
        assertFalse(Validation.isIdCard("110105194912310021"));
        // Month 13 makes the birth date invalid.
        assertFalse(Validation.isIdCard("110105194913310021"));
        // The old 15-digit form, with a two-digit year and no check digit, is accepted, but 17
        // digits are not.
        assertTrue(Validation.isIdCard("110105491231002"));
        assertFalse(Validation.isIdCard("11010519491231002"));
    }

    @Test
    public void platesHaveProvinceLetterAndFiveOrSixSigns() {
        assertTrue(Validation.isChePaiHao("京A12345"));
        assertTrue(Validation.isChePaiHao("粤BD12345"));
        assertTrue(Validation.isChePaiHao("鲁A1234挂"));
        assertFalse(Validation.isChePaiHao("京A1234"));
        assertFalse(Validation.isChePaiHao("A12345"));
        assertFalse(Validation.isChePaiHao("京I12345"));
    }
}
