/*
 * Computes SM3 digests of bytes or strings as 32-byte arrays; encrypt returns the digest as
 * upper-case hex through Util.
 */
package com.dranolia.core.security.gm;

import org.bouncycastle.crypto.digests.SM3Digest;

/**
 * SM3 摘要
 */
final class SM3 {

	/**
	 * @return 摘要的大写十六进制字符串, data 为空时为 null
	 */
	public static String encrypt(byte[] data) {
		if (data == null) {
			return null;
		}
		return Util.byteToHex(getHashByBytes(data));
	}

	public static byte[] getHashByString(String data) {
		// Uses the platform default charset, so the same text can hash differently where the
		// defaults differ.
		return getHashByBytes(data.getBytes());
	}

	public static byte[] getHashByBytes(byte[] data) {
		SM3Digest sm3 = new SM3Digest();
		sm3.update(data, 0, data.length);
		byte[] hash = new byte[32];
		sm3.doFinal(hash, 0);
		return hash;
	}
}
