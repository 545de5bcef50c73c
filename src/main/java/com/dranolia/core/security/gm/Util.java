/*
 * Converts between byte arrays and hex strings with Bouncy Castle's Hex encoder; output is always
 * in upper case.
 */
package com.dranolia.core.security.gm;

import org.bouncycastle.util.encoders.Hex;

/**
 * 十六进制与字节数组转换
 */
final class Util {

	/**
	 * 字节数组转大写十六进制字符串
	 */
	public static String byteToHex(byte[] b) {
		return Hex.toHexString(b).toUpperCase();
	}

	/**
	 * 十六进制字符串(大小写均可)转字节数组
	 */
	public static byte[] hexToByte(String hex) {
		// Throws Bouncy Castle's DecoderException on input that is not hex.
		return Hex.decode(hex);
	}

	/**
	 * 打印用的十六进制字符串
	 */
	public static String getHexString(byte[] b) {
		return byteToHex(b);
	}

	public static byte[] hexStringToBytes(String hex) {
		return hexToByte(hex);
	}
}
