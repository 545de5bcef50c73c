package com.dranolia.core.security.common;

import com.dranolia.core.security.exception.MSInvalidParameterException;

import org.bouncycastle.util.encoders.DecoderException;
import org.bouncycastle.util.encoders.Hex;

/**
 * Hex Encoding class, all methods are static
 */
public final class MSHex {

	/**
	 * Encode the byte array to a lower case hex string
	 *
	 * @param source byte array to be encoded
	 * @return String hex string
	 * @throws MSInvalidParameterException when the byte array is null
	 */
	public static String encode(byte[] source) throws MSInvalidParameterException {
		if (source == null) {
			throw new MSInvalidParameterException("MPCM005");
		}
		return Hex.toHexString(source);
	}

	/**
	 * Decode a hex string into bytes
	 *
	 * @param source hex string to be decoded
	 * @return byte[] decoded bytes
	 * @throws MSInvalidParameterException when the string is null or not hex
	 */
	public static byte[] decode(String source) throws MSInvalidParameterException {
		if (source == null) {
			throw new MSInvalidParameterException("MPCM006");
		}
		try {
			return Hex.decode(source);
		} catch (DecoderException e) {
			throw new MSInvalidParameterException(e, "MPCM006");
		}
	}
}
