package com.dranolia.core.security.common;

import com.dranolia.core.security.exception.MSInvalidParameterException;

import org.bouncycastle.util.encoders.Base64;
import org.bouncycastle.util.encoders.UrlBase64;

/**
 * Base64 Encoding class, all methods are static
 */
public final class MSBase64 {

	/**
	 * Encode the byte array to Base64, encode to bytes
	 *
	 * @param source : The original binary data to be encoded
	 * @return byte[] encoded Base64 data
	 * @throws MSInvalidParameterException out when the original byte array is null
	 */
	public static byte[] encode(byte[] source) throws MSInvalidParameterException {
		// Uses the standard alphabet, not the URL-safe one.
		return encode(source, false);
	}
	
	/**
	 * Encode the byte array to Base64, encode to bytes
	 *
	 * @param source : The original binary data to be encoded
	 * @param isUrl : whether to use the URL-safe Base64 alphabet
	 * @return byte[] encoded Base64 data
	 * @throws MSInvalidParameterException out when the original byte array is null
	 */
	public static byte[] encode(byte[] source, boolean isUrl) throws MSInvalidParameterException {
		// Only null is rejected. An empty array encodes to empty output, and 3 bytes encode to 4
		// characters.
		if (source == null) {
			throw new MSInvalidParameterException("MPCM001");
		}		
		
		if(isUrl) {
			// URL-safe output is not interchangeable with standard Base64. Decode it with the same
			// isUrl flag.
			return UrlBase64.encode(source);
		}

		return Base64.encode(source);
	}

	/**
	 * Base64 encoding data, decode into bytes
	 *
	 * @param source receives the Base64 data to be decoded
	 * @return byte[] return data array
	 * @throws MSInvalidParameterException when the data is null
	 */
	public static byte[] decode(byte[] source) throws MSInvalidParameterException {
		return decode(source, false);
	}
	
	/**
	 * Decode the Base64 encoded data into bytes
	 *
	 * @param source The Base64 data to be decoded
	 * @param isUrl : whether the data uses the URL-safe Base64 alphabet
	 * @return byte[] return data array
	 * @throws MSInvalidParameterException when the data is null
	 */
	public static byte[] decode(byte[] source, boolean isUrl) throws MSInvalidParameterException {
		// Only null gets this exception. Malformed Base64 makes Bouncy Castle throw its own
		// unchecked decoder exception instead.
		if (source == null) {
			throw new MSInvalidParameterException("MPCM002");
		}		

		if(isUrl) {
			return UrlBase64.decode(source);
		}

		return Base64.decode(source);
	}	
	
	
}
