/*
 * Round-trips a byte array holding both ends of the signed byte range through the Base64, hex and
 * BCD converters.
 */
package com.dranolia.core.security.common;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConverterTest {

	@Test
	public void roundTrips() throws Exception {
		byte[] data = { 0, 1, (byte) 0x7f, (byte) 0x80, (byte) 0xfb, (byte) 0xff };
		assertEquals("AAF/gPv/", MSConverter.bytesToBase64(data));
		assertArrayEquals(data, MSConverter.base64ToBytes("AAF/gPv/"));
		assertEquals("00017f80fbff", MSConverter.bytesToHex(data));
		// hexToBytes accepts upper case although bytesToHex writes lower case.
		assertArrayEquals(data, MSConverter.hexToBytes("00017F80FBFF"));
		assertArrayEquals(data, MSBase64.decode(MSBase64.encode(data, true), true));
		assertEquals("20261217", MSBCD.encode(new byte[] { 0x20, 0x26, 0x12, 0x17 }));
		// An odd digit count gets a leading zero nibble: "123" becomes 0x01 0x23.
		assertArrayEquals(new byte[] { 0x01, 0x23 }, MSBCD.decode("123"));
		assertArrayEquals(data, MSBCD.decode(MSBCD.encode(data)));
	}
}
